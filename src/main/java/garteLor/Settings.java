/*
 * Mutable pair of integers, limit and lastId, both zero until a caller sets them.
 */
package garteLor;

public class Settings {
	 
    public int limit ,lastId;
    public Settings() {
    }

}
