package garteLor;

/**
 * Holds one place with its city and section given by name rather than id, plus the section's icon
 * and photo file names.
 */
public class DataInPlaces2 {
	 
    public int id ;
	public String name ,longi ,lati ,text ,city_name ,sec_name ,sec_icon ,sec_photo;
    public DataInPlaces2() {
    }
 
    /**
     * CustomListPlaces2 reads name for the row text and sec_photo for the row image.
     */
    public DataInPlaces2(String Longitude ,String Latitude ,String Name ,String Text ,int Id ,String cityName ,String SecName ,String SecIco, String Secphoto) {
        this.longi = Longitude ;
        this.lati = Latitude;
        this.name = Name;
        this.text = Text ;
        this.id = Id;
        this.city_name = cityName;
        this.sec_name = SecName;
        this.sec_icon = SecIco;
        this.sec_photo = Secphoto;
    }

}
