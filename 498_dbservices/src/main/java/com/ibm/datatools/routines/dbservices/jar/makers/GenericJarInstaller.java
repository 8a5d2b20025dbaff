/*
 * Installs a jar into the database behind the inherited connection. It reads the jar's file into a
 * Blob and passes it, with a schema-qualified jar id, to the install call, sending started,
 * completed or failed notifications around it. Both entry points set the current schema first and
 * restore it afterward. run() also releases the connection, while runInCurrentThread() leaves it
 * open and rethrows any failure.
 */
package com.ibm.datatools.routines.dbservices.jar.makers;

import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.db.models.db2.DB2Jar;

import java.sql.Blob;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Installs a database Jar into the given connection
 * 
 */
public class GenericJarInstaller extends BasicJarInstaller {

	public GenericJarInstaller(ConnectionInfo info, DB2Jar jar)
			throws Exception {
		super(info, jar);
	}

	public void run() {

		try {
			this.installStarted();
			
			this.setCurrentSchema();

			Blob content = BuildUtilities.convertFile2Blob(myJar
					.getFileName());

			// The id is the jar's schema name with its separator prepended to the jar name.
			String jarId = Utility.getSchemaNameWithSeparator(myJar) + myJar.getName();
			BuildUtilities.callDB2InstallJar(myCon, content, jarId);
			
			this.installCompleted();

		} catch (Exception e) {
			this.installFailed(e);
		} finally {
			
			try {	
				// The restore runs after success and after failure; a SQLException here is
				// swallowed so it cannot replace the outcome already reported.
				this.restoreCurrentSchema();
			} catch (SQLException e) {
				// ignore failure to reset schema
			}
			
			// The connection is released only in run(), after the schema restore that still needs
			// it.
			this.releaseConnection();
		}
	}

	@Override
	public void runInCurrentThread() throws Exception {

		try {
			this.installStarted();
			
			this.setCurrentSchema();

			Blob content = BuildUtilities.convertFile2Blob(myJar
					.getFileName());

			String jarId = Utility.getSchemaNameWithSeparator(myJar) + myJar.getName();
			BuildUtilities.callDB2InstallJar(myCon, content, jarId);
			
			this.installCompleted();

		} catch (Exception e) {
			this.installFailed(e);
			// Unlike run(), the failure is rethrown after being reported, so the calling thread
			// sees it.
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
