package com.ibm.datatools.routines.dbservices.informix.spl.service;

import com.ibm.datatools.routines.dbservices.ServiceFactory;
import com.ibm.datatools.routines.dbservices.db.util.DatabaseService;
import com.ibm.datatools.routines.dbservices.db.util.IDSDatabaseService;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * A factory for getting Informix "services" required for certain design
 * time support for Routines.
 *
 */

public class InformixServiceFactory extends ServiceFactory
{
    /**
     * Constructor.
     */
    public InformixServiceFactory()
    {
    }

    /**
     * Get an instance of an implementation of the interface DatabaseService
     * for the Informix database platform.
     */
    protected DatabaseService getDatabaseService(ConnectionInfo conInfo, Connection con) throws Exception {
        // A new service object is created on every call from both the connection info and the live
        // connection; any exception from its constructor reaches the caller.
        return new IDSDatabaseService(conInfo, con);
    }

}
