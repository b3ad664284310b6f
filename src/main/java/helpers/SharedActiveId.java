package helpers;

import android.app.Application;

/**
 * Application subclass holding one string, ActiveMapID, which stays null until setActiveMapID is
 * called.
 */
public class SharedActiveId extends Application {
	private String ActiveMapID;

	public String getActiveMapID() {
		return this.ActiveMapID;
	}

	public void setActiveMapID(String ID) { this.ActiveMapID = ID; }
}
