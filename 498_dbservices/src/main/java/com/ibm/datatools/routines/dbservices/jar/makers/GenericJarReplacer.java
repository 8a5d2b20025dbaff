/*
 * Replaces an already installed database jar with the current contents of its file. The file is
 * loaded into a Blob and sent with the schema-qualified jar id to the replace call, with replace
 * start, completion and failure notifications around it. The current schema is switched before the
 * call and restored in every outcome. run() swallows and reports errors and releases the
 * connection, whereas runInCurrentThread() rethrows and does not release it.
 */
package com.ibm.datatools.routines.dbservices.jar.makers;

import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.db.models.db2.DB2Jar;

import java.sql.Blob;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Replaces a database Jar with a new one in a given connection
 * 
 */
public class GenericJarReplacer extends BasicJarReplacer {

	public GenericJarReplacer(ConnectionInfo info, DB2Jar jar)
			throws Exception {
		super(info, jar);
	}

	public void run() {

		try {
			this.replaceStarted();
			
			this.setCurrentSchema();

			// The file is read fresh on each call, so the replacement uses whatever the file holds
			// at that moment.
			Blob content = BuildUtilities.convertFile2Blob(myJar
					.getFileName());

			String jarId = Utility.getSchemaNameWithSeparator(myJar) + myJar.getName();
			BuildUtilities.callDB2ReplaceJar(myCon, content, jarId);
			
			this.replaceCompleted();

		} catch (Exception e) {
			this.replaceFailed(e);
		} finally {
			
			try {	
				// A failed restore is ignored; the replace result has already been signalled.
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
			this.replaceStarted();
			
			this.setCurrentSchema();

			Blob content = BuildUtilities.convertFile2Blob(myJar
					.getFileName());

			String jarId = Utility.getSchemaNameWithSeparator(myJar) + myJar.getName();
			BuildUtilities.callDB2ReplaceJar(myCon, content, jarId);
			
			this.replaceCompleted();

		} catch (Exception e) {
			this.replaceFailed(e);
			// Rethrowing makes a failed replace visible to a caller running on this thread.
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
