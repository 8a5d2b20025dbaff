package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.datatools.routines.core.util.SQLAttribute;
import com.ibm.datatools.routines.dbservices.util.JdbcUtil;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class GenSP390Runner extends BasicSPRunner {

	public GenSP390Runner(ConnectionInfo aConInfo, DB2Routine aRoutine)
			throws Exception {
		super(aConInfo, aRoutine);

	}

	/**
	 * Run the routine associated with this runner.  Java routines are only
	 * run on DB2 version 7 or later.
	 */
	public void run() {
		boolean javaSupp = true;
        String myLanguage = (String) new SQLAttribute((DB2Routine) myRoutine, myConnectionInfo).getAttributeValue(3);
        // A Java routine on a server below version 7 is skipped without any message, status
        // callback or connection work.
        if (myLanguage.equalsIgnoreCase("java") && !myDB2Version.isAtLeast(7)) {
			javaSupp = false;
		}
		if (javaSupp)  {
			super.run();
		} else {
			return;
		}
	}

	/**
	 * Set the collection id to use when running.
	 * 
	 * @param collid
	 */
	public void setMyCollid(String collid) {
		myCollid = collid;
	}

	/**
	 * Set the current packageset to the given collection id.
	 */
	public void setCurrentPackageset(String collid) throws SQLException {

			// A null, empty or blank collid leaves the server's current packageset as it is.
			if (collid == null || collid.trim().equals("")) {
				// If empty current packageset on the DB2 server is specified, no need to call this statement				
			} else {
				String sql = null;
				// Escape embedded single quotes for the string literal
				String id  = collid.replace("'", "''"); 
				// For example, collid O'B produces SET CURRENT PACKAGESET 'O''B'.
				sql = new StringBuffer("SET CURRENT PACKAGESET '").append(id).append("'").toString();		
				JdbcUtil.executeUpdateSQL(myCon, sql);
			}
	}
}
