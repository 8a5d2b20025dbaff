package com.ibm.datatools.server.profile.framework.core.listeners;

import com.ibm.datatools.server.profile.framework.core.Activator;
import com.ibm.datatools.server.profile.framework.core.ServerProfileManager;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.io.IOException;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IProfileListener1;

/**
 * This is a listener for the connection profile.
 * When it is added/deleted, we need to compute the valid state change for the shared server profiles.
 *
 */
public class ConnectionProfileListener implements IProfileListener1 {

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.IProfileListener1#profileAdded(org.eclipse.datatools.connectivity.IConnectionProfile)
	 */
	@SuppressWarnings({"deprecation","restriction"})
	@Override
	public void profileAdded(IConnectionProfile profile) {
		// Adding a connection profile can change which server profiles are valid, so their state
		// is recomputed by its name.
		ServerProfileManager.getInstance().computeValidStateChange(profile.getName());		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.IProfileListener1#profileChanged(org.eclipse.datatools.connectivity.IConnectionProfile)
	 */
	@Override
	public void profileChanged(IConnectionProfile profile) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.IProfileListener1#profileDeleted(org.eclipse.datatools.connectivity.IConnectionProfile)
	 */
	@SuppressWarnings({"deprecation","restriction"})
	@Override
	public void profileDeleted(IConnectionProfile profile) {
		ServerProfileManager.getInstance().computeValidStateChange(profile.getName());				
	}

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.IProfileListener1#profileChanged(org.eclipse.datatools.connectivity.IConnectionProfile, java.lang.String, java.lang.String, java.lang.Boolean)
	 */
	@SuppressWarnings({"deprecation","restriction"})
	@Override
	public void profileChanged(IConnectionProfile profile, String oldName, String oldDesc, Boolean oldAutoConnect) {
		// Validity is recomputed under the new name before any profile is repointed to it.
		ServerProfileManager.getInstance().computeValidStateChange(profile.getName());
		
		// Server profiles still hold the connection profile name from before the rename, so they
		// must be looked up by oldName, not by the new name.
		List<IServerProfile> associatedServerProfiles = ServerProfileManager.getInstance().getProfilesByConnectionProfileName(oldName);
		// A null result means no server profile refers to the old name, and nothing is repointed.
		if (associatedServerProfiles != null) {
			// for all associated server profiles, set the connection profilename to the new name of the connection profile
			// and call server profile manager to update the profile
			for (IServerProfile aServerProfile : associatedServerProfiles)
			{
				// Only valid profiles are repointed and saved; invalid ones keep the old
				// connection profile name.
				if (aServerProfile.isValid())
				{
					aServerProfile.setConnectionProfileName(profile.getName());
					try {
						// A failed update is only logged, so the remaining profiles are still
						// updated and the listener never throws.
						ServerProfileManager.getInstance().updateProfile(aServerProfile);
					} catch (IOException e) {
						Activator.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
					}
				}
			}
		}
	}

}
