/*
 * Holds one place's name, text and string coordinates, with integer ids for itself, its city and
 * its section.
 */
package garteLor;

public class DataInPlaces {
	 
    public int id ,cityid ,secid;
	public String name ,longi ,lati ,text ;
    public DataInPlaces() {
    }
 
    /**
     * Arguments come coordinates first, then name and text, then the place, city and section ids.
     */
    public DataInPlaces(String Longitude ,String Latitude ,String Name ,String Text ,int Id ,int CityId ,int SecId) {
        this.longi = Longitude ;
        this.lati = Latitude;
        this.name = Name;
        this.secid = SecId ;
        this.cityid = CityId ;
        this.text = Text ;
        this.id = Id;
    }

}
