package com.ibm.datatools.server.profile.framework.core.listeners;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

/**
 * Listener for any changes to server profiles.
 * 
 */
public interface IServerProfileListener {

	/**
	 * @param profile
	 */
	public void serverProfileAdded (IServerProfile profile);
	
	/**
	 * @param profile
	 */
	public void serverProfileDeleted (IServerProfile profile);

	/**
	 * @param profile
	 */
	public void serverProfileChanged (IServerProfile profile);

	/**
	 * Called when a profile is renamed.
	 * 
	 * @param profile
	 * @param oldProfileName
	 */
	public void serverProfileRenamed (IServerProfile profile, String oldProfileName);

}
