/*
 * Holds one city's id, name, and longitude and latitude as strings; CustomListCities shows and
 * filters by name.
 */
package garteLor;

public class DataInCities {
	 
    public int id;
	public String name ,longi ,lati;
    public DataInCities() {
    }
 
    public DataInCities(String Longitude ,String Latitude ,String Name ,int Id) {
        this.longi = Longitude ;
        this.lati = Latitude;
        this.name = Name;
        this.id = Id;
    }

}
