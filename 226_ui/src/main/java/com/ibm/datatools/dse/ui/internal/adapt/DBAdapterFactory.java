/*
 * Adapts between database models and connection profiles in both directions. A Database request
 * returns the object itself or, for a connected profile, the shared database from its connection
 * info; a profile request returns the object itself or scans every known profile for the one whose
 * adapted Database is the same instance. The reverse path reuses getAdapter, so only connected
 * profiles can ever match.
 */
package com.ibm.datatools.dse.ui.internal.adapt;

import com.ibm.datatools.uom.ConnectionService;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class DBAdapterFactory implements IAdapterFactory {

  /*
   * (non-Javadoc)
   * 
   * @see
   * org.eclipse.core.runtime.IAdapterFactory#getAdapter(java.lang.Object,
   * java.lang.Class)
   */
  public Object getAdapter(Object adaptableObject, Class adapterType) {

    // isAssignableFrom also routes supertypes of Database, such as Object, into this branch.
    if (adapterType.isAssignableFrom(Database.class)) {
      if (adaptableObject instanceof Database)
        return adaptableObject;
      else {
        if (!(adaptableObject instanceof IConnectionProfile))
          return null;
        IConnectionProfile cp = (IConnectionProfile) adaptableObject;
        // A disconnected profile yields null instead of opening a connection.
        if (IConnectionProfile.CONNECTED_STATE != cp.getConnectionState())
          return null;
        ConnectionInfo ci = ConnectionService.getConnectionInfo(cp);
        if (ci != null)
          return ci.getSharedDatabase();
      }
    } else if (adapterType.isAssignableFrom(IConnectionProfile.class)) {
      if (adaptableObject instanceof IConnectionProfile)
        return adaptableObject;
      if (!(adaptableObject instanceof Database))
        return null;
      ProfileManager pm = ProfileManager.getInstance();
      IConnectionProfile profiles[] = pm.getProfiles();
      for (IConnectionProfile profile : profiles) {
        // Identity comparison: the profile must hand back the very same shared instance.
        if (adaptableObject == getAdapter(profile, Database.class))
          return profile;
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
    // Lists the two types getAdapter's branches can return.
    return new Class[] { Database.class, IConnectionProfile.class };
  }

  public static String copyright() {
    return "Licensed Materials - Property of Acme Software 5724-X85 " +//$NON-NLS-1$
        "© Copyright Acme Software 2005, 2010. All Rights Reserved. " +//$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +//$NON-NLS-1$
        "GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$
  }
}
