package com.ibm.datatools.modeler.properties.server;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.jface.viewers.IFilter;

/**
 * Filter for Server details to ensure that this details section is only 
 * shown for Connection Profiles connect to Servers only.
 */
public class ServerNameFilter implements IFilter
{

    /**
     * Constructor for ServerNameFilter
     */
    public ServerNameFilter( )
    {
        super( );

    }
    /**
     * @see IFilter#select(Object)
     */
    public boolean select(Object toTest)
    {

        // Only connection profiles that hold a managed connection of the SQL model ConnectionInfo
        // type pass; any other object, including null, is rejected.
        if (toTest instanceof IConnectionProfile){
            IConnectionProfile cp = (IConnectionProfile)toTest;
            IManagedConnection imc = cp.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
            // A profile without that managed connection is treated like a non-profile and falls
            // through to false.
            if (imc != null)
                return true;
            
        }

        return false; // default to not show the Server section
    }

}
