package com.ibm.datatools.adm.explorer.ui.workingsets;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * DBAdapterFactory is used by the Admin Explorer to adapt
 * <code>Database</code> objects and connection profiles to one another.
 * 
 */
public class DBAdapterFactory implements IAdapterFactory {

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.IAdapterFactory#getAdapter(java.lang.Object,
	 *      java.lang.Class)
	 */
	public Object getAdapter(Object adaptableObject, Class adapterType) {
    
		// isAssignableFrom sends requests for Database or any of its supertypes, such as Object,
		// into this branch. An Object request therefore yields a Database, never a profile.
		if (adapterType.isAssignableFrom(Database.class)) {
			// Given a Database or connection profile, return a Database
			if (adaptableObject instanceof Database) {
				return adaptableObject;
      }
      else if (!(adaptableObject instanceof IConnectionProfile)) {
				return null;
			} else {
				// This was a connection profile check it's state
				IConnectionProfile cp = (IConnectionProfile) adaptableObject;
				// A profile that is not connected never yields a Database, and no connection is
				// opened here.
				if (IConnectionProfile.CONNECTED_STATE != cp.getConnectionState()) {
					// Do no return a Database for a connection profile that is
					// not currently connected
					return null;
				}
				ConnectionInfo ci = ConnectionService.getConnectionInfo(cp);
				if (ci != null) {
          return (Database) ci.getSharedDatabase();
        } else {
          return null;
        }
      }
    } 
    else if (adapterType.isAssignableFrom(IConnectionProfile.class)) {
      // Given a Database or connection profile, return a connection profile
      if (adaptableObject instanceof IConnectionProfile) {
        return adaptableObject;
      } else if (!(adaptableObject instanceof Database)) {
        return null;
      } 
      else {
        // This is a Database, return a connection profile.
        // There is no direct relationship between a database object and
        // its connection profile, so compare with each profile's database.
        ProfileManager pm = ProfileManager.getInstance();
        IConnectionProfile[] profiles = pm.getProfiles();
        for (IConnectionProfile profile : profiles) {
          // Compares by identity against each connected profile's shared Database, scanning all
          // profiles. A Database whose profile is disconnected finds no match, and null is
          // returned.
          if (adaptableObject == getAdapter(profile, Database.class))
            return profile;
        }
        return null;
      }
    }
    return null;
  }

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.IAdapterFactory#getAdapterList()
	 */
	public Class[] getAdapterList() {
		// Database and IConnectionProfile
		return new Class[] { Database.class, IConnectionProfile.class };
  }

  public static String copyright()
  {
    return "Licensed Materials - Property of Example 5724-X85 \u00a9 Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }
}
