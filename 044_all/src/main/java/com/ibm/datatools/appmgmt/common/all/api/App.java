package com.ibm.datatools.appmgmt.common.all.api;

/**
* An Application object managed by the AppManager from @see ManagerFactory#getAppManager(Connection, String)
* 
*/
public interface App
{
    /**
     * Name of the application
     * 
     * @return The name
     */
    String getName();
    
    /**
     * Version of the application
     * @return The version
     */
    String getVersion();
}
