/*
 * Adapts the iSeries Java procedure services as deploy services. setConInfo stores the connection
 * info, and setRoutine reads the shared connection and the DB2 version from it. That order is the
 * one DeployStatesFilesystemISeries follows.
 */
package com.ibm.datatools.db2.routines.deploy.java.filesystem;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.db2.routines.deploy.filesystem.RoutineDeployServices;
import com.ibm.datatools.routines.dbservices.iseries.ServicesForISeriesJavaSP;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class ServicesForISeriesJavaSPDeploy extends ServicesForISeriesJavaSP implements RoutineDeployServices {

	public ServicesForISeriesJavaSPDeploy() {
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
