/*
 * Points an existing database jar at a new path by calling the alter-Java-path routine with the
 * jar's schema-qualified id and its path. Notifications for start, completion and failure surround
 * the call. The current schema is set before the call and restored afterward. run() reports
 * failures and releases the connection; runInCurrentThread() rethrows failures and keeps the
 * connection.
 */
package com.ibm.datatools.routines.dbservices.jar.makers;

import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.db.models.db2.DB2Jar;

import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Updates a database Jar with a new path
 * 
 */
public class GenericJarPathUpdater extends BasicJarPathUpdater {

	public GenericJarPathUpdater(ConnectionInfo info, DB2Jar jar)
			throws Exception {
		super(info, jar);
	}

	public void run() {

		try {
			this.updatePathStarted();
			
			this.setCurrentSchema();

			String jarId = Utility.getSchemaNameWithSeparator(myJar) + myJar.getName();
			// No jar content is read here; only the id and the model's path value are sent.
			BuildUtilities.callAlterJavaPath(myCon, jarId, myJar.getPath());
			
			this.updatePathCompleted();

		} catch (Exception e) {
			this.updatePathFailed(e);
		} finally {
			
			try {	
				// An error while restoring the schema is ignored so it cannot hide the update's
				// result.
				this.restoreCurrentSchema();
			} catch (SQLException e) {
				// ignore failure to reset schema
			}
			
			this.releaseConnection();
		}
	}

	@Override
	public void runInCurrentThread() throws Exception {

		try {
			this.updatePathStarted();
			
			this.setCurrentSchema();

			String jarId = Utility.getSchemaNameWithSeparator(myJar) + myJar.getName();
			BuildUtilities.callAlterJavaPath(myCon, jarId, myJar.getPath());
			
			this.updatePathCompleted();

		} catch (Exception e) {
			this.updatePathFailed(e);
			// Rethrowing lets the caller react, unlike run(), which only reports.
			throw e;
		} finally {
			
			try {	
				this.restoreCurrentSchema();
			} catch (SQLException e) {
				// ignore failure to reset schema
			}
		}
	}
	

}
