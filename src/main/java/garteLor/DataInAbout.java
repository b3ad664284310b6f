/*
 * Holds one entry's id, name, photo, text and method; the empty constructor leaves the strings
 * null and id zero.
 */
package garteLor;

public class DataInAbout {
	 
    public int id;
	public String name ,photo ,text ,method;
    public DataInAbout() {
    }
 
    public DataInAbout(String Photo ,String Text ,String Name ,String Method ,int Id) {
        this.photo = Photo ;
        this.text = Text;
        this.name = Name;
        this.method = Method ;
        this.id = Id;
    }

}
