/*
 * Adapts the Cloudscape Java procedure services for deploy. setConInfo injects the connection
 * info, and setRoutine then takes the connection and the DB2 version from it. setConInfo must run
 * first because setRoutine reads myConnectionInfo.
 */
package com.ibm.datatools.db2.routines.deploy.java.filesystem;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.routines.dbservices.makers.ServicesForIBMCloudscapeJavaSP;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class ServicesForIBMCloudscapeJavaSPDeploy extends
		ServicesForIBMCloudscapeJavaSP {

	public ServicesForIBMCloudscapeJavaSPDeploy() {
		super();
	}
	
	public void setConInfo(ConnectionInfo conInfo) {
		myConnectionInfo = conInfo;
	}
	
	public void setRoutine(Routine aRoutine) {
		myRoutine = aRoutine;
		// The info's shared connection is used; no new connection is opened here.
		myConnection = myConnectionInfo.getSharedConnection();
		myDB2Version = DB2Version.getSharedInstance(myConnectionInfo);
	}



}
