package com.ibm.datatools.sqlxeditor.util;

import com.ibm.datatools.sqlxeditor.SQLXEditor;

import org.eclipse.datatools.connectivity.ConnectEvent;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnectionListener;

/**
 * This class is to listener for any connection profile that closed.
 * If the connection profile for the current editor is closed, clear the connection
 *
 */
public class SQLXEditorConnectionManagerListener implements
		IManagedConnectionListener {

	private SQLXEditor myEditor = null;
	
	public SQLXEditorConnectionManagerListener(SQLXEditor editor)
	{
		myEditor = editor;
	}
	
	/**
	 * @see org.eclipse.datatools.connectivity.IManagedConnectionListener#opened(org.eclipse.datatools.connectivity.ConnectEvent)
	 */
	public void opened(ConnectEvent event) {
		// Do nothing
	}

	/**
	 * @see org.eclipse.datatools.connectivity.IManagedConnectionListener#modified(org.eclipse.datatools.connectivity.ConnectEvent)
	 */
	public void modified(ConnectEvent event) {
		// Do nothing
	}

	/**
	 * @see org.eclipse.datatools.connectivity.IManagedConnectionListener#okToClose(org.eclipse.datatools.connectivity.ConnectEvent)
	 */
	public boolean okToClose(ConnectEvent event) {
		// Closing a profile is never vetoed.
		return true;
	}

	/**
	 * @see org.eclipse.datatools.connectivity.IManagedConnectionListener#aboutToClose(org.eclipse.datatools.connectivity.ConnectEvent)
	 */
	public void aboutToClose(ConnectEvent event) {
		// Do nothing
	}

	/**
	 * @see org.eclipse.datatools.connectivity.IManagedConnectionListener#closed(org.eclipse.datatools.connectivity.ConnectEvent)
	 */
	public void closed(ConnectEvent event) {
		// Profiles are compared by name, not identity. Closing any profile with the same name
		// clears the editor's profile.
		IConnectionProfile currProfile = event.getConnectionProfile();
		
		// If the current profile is closed, clear the profile.
		IConnectionProfile connProfile = myEditor.getConnectionProfile();
 		// If either profile is null, the editor is left unchanged.
 		if (connProfile != null && currProfile != null) {	
		 	if (connProfile.getName().equals(currProfile.getName()))
	 			myEditor.setConnectionProfile(null);
		}
	}

}
