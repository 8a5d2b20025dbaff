package com.ibm.datatools.appmgmt.common.all.api;

import com.ibm.datatools.appmgmt.common.all.repository.AppManagerImpl;
import com.ibm.datatools.appmgmt.common.all.repository.RepositorySetupManagerImpl;

import java.sql.Connection;

/**
 * A manger factory for different types of managers needed for different case.
 */
public class ManagerFactory
{
    /**
     * @param c Database connection
     * @param mdSchema Schema for the tables
     * @return An implementation of the application manager
     */
     public static AppManager getAppManager(Connection c, String mdSchema)
     {
         // Each call returns a new manager; the connection and schema are passed on as given.
         return new AppManagerImpl(c, mdSchema);
     }
          
     /**
      * @param c Database connection
      * @return An impementation of the repository manager
      */
     public static RepositorySetupManager getRepositorySetupManager(Connection c)
     {
         // No schema is fixed here; it is given later to createRepository and removeRepository.
         return new RepositorySetupManagerImpl(c);
     }    
}
