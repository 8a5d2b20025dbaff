/*
 * Attaches the shared DB2 property-set listener to connection profiles at workbench startup.
 * earlyStartup first walks the profiles that already exist. It then registers a profile listener
 * so that profiles added later get the same treatment. Only profiles whose vendor property is
 * exactly "DB2 UDB" or "DB2 ALIAS" get the listener.
 */
package com.ibm.datatools.adm.db2.luw;

import com.ibm.datatools.adm.db2.luw.connection.listener.LUWConnectionProfilePropertySetListener;

import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IProfileListener;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.ui.IStartup;

public class LUWConnectionInformationInitializer implements IStartup{
	public void earlyStartup() {
		// Existing profiles are handled before the add listener is registered, because that
		// listener fires only for profiles added afterwards.
		setListenerOnExistingProfiles();
		ProfileManager profMan = ProfileManager.getInstance();
		profMan.addProfileListener(new IProfileListener() {
			public void profileAdded(IConnectionProfile profile) {
				// Install the connection listener on DB2 profiles
				Properties props = profile.getBaseProperties();
				if(props != null){
					String profileType = props.getProperty("org.eclipse.datatools.connectivity.db.vendor");//$NON-NLS-1$
					// The match is case-sensitive and must stay in step with the identical test in
					// setListenerOnExistingProfiles.
					if(profileType != null && (profileType.equals("DB2 UDB") || profileType.equals("DB2 ALIAS")))//$NON-NLS-1$ //$NON-NLS-2$
						profile.addPropertySetListener(LUWConnectionProfilePropertySetListener.INSTANCE);
				}
			}
			public void profileChanged(IConnectionProfile profile) {
			}
			public void profileDeleted(IConnectionProfile profile) {
			}
		});
	}
	
	/**
	 * Loops through the profiles and adds the connection listener to all DB2
	 * profiles
	 */
	private void setListenerOnExistingProfiles(){
		ProfileManager profMan = ProfileManager.getInstance();

		IConnectionProfile[] profiles = profMan.getProfiles();
		for(int i=0; i < profiles.length; i++){
			Properties props = profiles[i].getBaseProperties();
			// A profile without base properties has no vendor to test, so it is skipped rather
			// than dereferenced.
			if(props == null)
				continue;
			String profileType = props.getProperty("org.eclipse.datatools.connectivity.db.vendor");//$NON-NLS-1$
			if(profileType != null && (profileType.equals("DB2 UDB") || profileType.equals("DB2 ALIAS")))//$NON-NLS-1$ //$NON-NLS-2$
				profiles[i].addPropertySetListener(LUWConnectionProfilePropertySetListener.INSTANCE);
		}
	}
	
	public static String copyright() {
		return com.ibm.datatools.adm.db2.luw.Copyright.IBM_COPYRIGHT;
	}
}
