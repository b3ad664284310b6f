/*
 * One shared instance, created when the class loads, holds a single string that starts null and is
 * read and replaced through getData and setData.
 */
package helpers;

public class FaceIdHolder {

	private static final FaceIdHolder holder = new FaceIdHolder( );

	private String FaceID ;

	public String getData( ) {
		return FaceID ;
	}

	public void setData( String data ) {
		this.FaceID = data ;
	}
	public static FaceIdHolder getInstance( ) {
		return holder ;
	}
}
