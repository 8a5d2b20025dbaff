package com.ibm.datatools.changeplan.service.impl;

import com.ibm.datatools.changeplan.model.ChangePlanConnectionListener;

import java.util.HashMap;

import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

/**
 * This class maintains the logic to determine if the ChangePlans are loaded for designed connection.
 * 
 */
public class ChangePlanLoaderManager {
	
	/**
	 * Only the presence of a key is checked, never its value, so any entry counts as loaded. The
	 * map is static and unsynchronized, so its state is shared by every connection and caller.
	 */
	private static HashMap<String, Boolean> loadedConnection = new HashMap<String, Boolean>();
	
	private ChangePlanLoaderManager(){
	}
	
	/**
	 * Check if Change Plans for designed connection have been loaded or not. 
	 * @param profileId, the unique ID belongs to the designed database connection profile
	 * @return boolean
	 */
	public static boolean isChangePlanLoaded(String profileId){
		// A null profileId is a valid HashMap key, so it is looked up like any other id.
		if (loadedConnection.get(profileId) != null) {
			return true;
		} 
		return false;
	}
	
	/**
	 * Put Change Plans for designed connection to be loaded.
	 * @param profileId, the unique ID belongs to the designed database connection profile 
	 */
	public static void setLoaded(String profileId){
		loadedConnection.put(profileId, Boolean.TRUE);
	}
	
	/**
	 * Remove tag for designed connection indicating if Change Plans for it have been loaded. 
	 * @param profileId, the unique ID belongs to the designed database connection profile 
	 */
	public static void resetLoaded(String profileId){
		loadedConnection.remove(profileId);
	}
	
	/**
	 * Load change plans for designed connection.
	 * @param connInfo, the database connection needs to load change plans
	 */
	public static void loadChangePlans(ConnectionInfo connInfo) {
		
		if ( connInfo == null ) {
			return;
		}
		// Throws NullPointerException if the ConnectionInfo has no connection profile.
		String profileId = connInfo.getConnectionProfile().getInstanceID();
			
		// This guard makes loading happen at most once per profile until resetLoaded clears the
		// entry, so repeated calls add no duplicate listeners.
		if(isChangePlanLoaded(profileId)){
			return;
		}
			
		// load change plans for this connection is for the first time
		ChangePlanLoader.getChangePlanByConnection(connInfo.getSharedDatabase());
		// tag as already loaded, keyed by the connection profile id
		setLoaded(profileId);
		
		// Register a connection listener on the profile's managed connection
		IManagedConnection connect = connInfo.getConnectionProfile()
								.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$
		// The listener is added only on the first load; resetting the flag and loading again
		// registers another one. A null managed connection would throw here after the profile was
		// already marked loaded.
		connect.addConnectionListener(new ChangePlanConnectionListener(connInfo.getConnectionProfile()));
	}
	
	public static String copyright() {
  	    return "Licensed Materials - Property of Acme " //$NON-NLS-1$
  	            + "5724-X85 \ufffd Copyright Acme Ltd. 2014. All Rights Reserved. " //$NON-NLS-1$
  	            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted " //$NON-NLS-1$
  	            + "by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$
  	}
	
}
