/*
 * Opens a JDBC connection for a ConnectionInfo. It reads the driver class, URL and user id and
 * password from the info's connection profile through ConnectionProfileUtility, loads the driver
 * class by name and asks DriverManager for the connection. Entry and exit are traced at FINER
 * under the "actions" option.
 */
package com.ibm.datatools.db2.routines.deploy.filesystem;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.db2.routines.deploy.DeployPlugin;
import com.ibm.datatools.routines.dbservices.util.Connectable;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.logging.Level;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class DeployConConnect implements Connectable {

	public DeployConConnect() {
		super();
	}

	/**
	 * @see com.ibm.datatools.routines.dbservices.util.Connectable#connect(ConnectionInfo)
	 */
	public Connection connect(ConnectionInfo conInfo)
		throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException, Exception {
	
		if(DeployPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {						
			DeployPlugin.getTraceManager().entering(this.getClass().getName(),"connect");
		}	
		Connection connection = null;
		
		// Only the profile is read; the driver name and URL fields of the ConnectionInfo itself
		// are not used, so the profile must be set.
		IConnectionProfile targetProfile = conInfo.getConnectionProfile(); 
		String dname = ConnectionProfileUtility.getDriverClass(targetProfile);
		String conURL = ConnectionProfileUtility.getURL(targetProfile);
		// Element 0 is passed to getConnection as the user and element 1 as the password.
		String[] uidpwd = ConnectionProfileUtility.getUidPwd(targetProfile);
		
		// load driver
		Class driverClass = Class.forName(dname);
		// The driver is instantiated and registered on every call, and deregistered once the
		// connection attempt ends. If connecting fails, the exception escapes and the exit trace is skipped.
		Driver driver = (Driver) driverClass.newInstance();
		DriverManager.registerDriver(driver);
		
		// create the connection
		try {
			connection = DriverManager.getConnection(conURL, uidpwd[0], uidpwd[1]);
		} finally {
			DriverManager.deregisterDriver(driver);
		}
		
		if(DeployPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {						
			DeployPlugin.getTraceManager().exiting(this.getClass().getName(),"connect");
		}	
		
		return connection;
		
	}

}
