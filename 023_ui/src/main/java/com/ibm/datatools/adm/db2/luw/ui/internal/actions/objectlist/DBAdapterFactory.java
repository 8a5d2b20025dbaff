/*
 * Makes a connected connection profile adaptable to the shared Database model object of its live
 * connection. getAdapterList offers Database as the only target type, and getAdapter returns that
 * connection's shared database, or null when the profile cannot supply one.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions.objectlist;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class DBAdapterFactory implements IAdapterFactory {
    public static String copyright() {
        return "Licensed Materials - Property of Examplesoft 5724-X85 \u00a9 Copyright Examplesoft Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.IAdapterFactory#getAdapter(java.lang.Object, java.lang.Class)
     */
    public Object getAdapter(Object adaptableObject, Class adapterType) {
        // The adapterType argument is never checked, so every request made with a connection
        // profile gets the same answer. Any other adaptable object gets null.
        if (adaptableObject instanceof IConnectionProfile) {
            IConnectionProfile cp = (IConnectionProfile) adaptableObject;
            // Only a connected profile is looked up; a disconnected profile falls through to null,
            // with no attempt to connect.
            if (IConnectionProfile.CONNECTED_STATE == cp.getConnectionState()) {
                // grab the Database shared object and return it
                ConnectionInfo ci = Utility.getConnectionInfo(cp.getName());
                return ci.getSharedDatabase();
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
        // This is the single type listed, so requests are expected to be for Database.
        return new Class[] {
            Database.class
        };
    }

}
