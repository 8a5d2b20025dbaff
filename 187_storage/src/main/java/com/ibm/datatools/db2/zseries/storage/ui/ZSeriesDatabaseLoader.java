/*
 * Returns the database instances of the database shared by a connection, and null whenever they
 * cannot be read.
 */
package com.ibm.datatools.db2.zseries.storage.ui;

import com.ibm.datatools.core.internal.ui.wizards.IDatabaseLoader;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.emf.common.util.EList;

/**
 * A loader to get zSeries-specific database information.
 * 
 *
 */
public class ZSeriesDatabaseLoader implements IDatabaseLoader {
	 /** (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.wizards.IDatabaseLoader#getDatabases(org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo)
	 */
    public EList getDatabases(ConnectionInfo connection) {
        // Stays null in three cases: the connection is null, the shared database is not a
        // ZSeriesDatabase (the cast throws and the exception is swallowed), or any other exception
        // occurs. Callers must therefore check for null.
        EList databases = null;
        
        try {
            if (connection != null) {
                databases = ((ZSeriesDatabase) connection.getSharedDatabase()).getDatabaseInstances();
            }
        } catch (Exception ignored) {}
        
        return databases;
    }
}
