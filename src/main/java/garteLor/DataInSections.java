package garteLor;

/**
 * Holds one section's id, name, photo and icon; CustomListSections shows the name and loads the
 * photo.
 */
public class DataInSections {
	 
    public int id ;
	public String name ,photo ,icon;
    public DataInSections() {
    }
 
    public DataInSections(String Photo ,String Icon ,String Name ,int Id) {
        this.photo = Photo ;
        this.icon = Icon;
        this.name = Name;
        this.id = Id;
    }

}
