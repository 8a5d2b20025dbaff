/*
 * Describes one monitored database to the profiler, with host, port, name, type and schema name.
 * It is built either by copying fields from a managed-database object, which then also answers the
 * unique ID and connection name, or from an explicit host, port, name and instance number.
 */
package com.ibm.datatools.appmgmt.profiler.opm;

import com.ibm.datatools.appmgmt.profiler.opm.api.OPMMonitoredDatabase;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.profile.DatabaseType;

public class OPMMonitoredDatabaseImpl implements OPMMonitoredDatabase {

	private String dbName = null;
	private String hostName = null;
	private Integer port = null;
	/**
	 * Stays 0 when built from a managed database, so the schema name is then DB2PM_0.
	 */
	private int instanceID = 0;
	private DatabaseType dbType;
	private IManagedDatabase opmManagedDatabase;
	
	public OPMMonitoredDatabaseImpl(IManagedDatabase opmManagedDatabase) {
		this.opmManagedDatabase = opmManagedDatabase;
		hostName = opmManagedDatabase.getHostName();
		port = opmManagedDatabase.getPort();
		dbName = opmManagedDatabase.getDatabaseName();
		dbType = opmManagedDatabase.getDatabaseType();
	}

	/**
	 * No managed database is kept here, so dbType stays null, getUniqueID returns -1 and
	 * getConnectionName returns an empty string.
	 */
	public OPMMonitoredDatabaseImpl(String hostName, 
									Integer port, 
									String dbName, 
									int instanceID) {
		this.hostName = hostName;
		this.port = port;
		this.dbName = dbName;
		this.instanceID = instanceID;
	}

	@Override
	public String getDbName() {
		return dbName;
	}

	@Override
	public String getHostName() {
		return hostName;
	}

	@Override
	public Integer getPort() { return port; }

	@Override
	public DatabaseType getDbType() { return dbType; }
	
	@Override
	public String getDbTypeString() {
		if (dbType != null) {
			return dbType.toString();
		}
		else {
			return "";
		}
	}

	@Override
	public String getOPMSchemaName() {		
		// Instance number 3 gives "DB2PM_3".
		return "DB2PM_" + String.valueOf( this.instanceID );
	}

	@Override
	public int getUniqueID() {
		if (opmManagedDatabase != null) {
			return opmManagedDatabase.getUniqueID();
		}
		return -1;
	}

	@Override
	public String getConnectionName() {
		if (opmManagedDatabase != null) {
			return opmManagedDatabase.getConnectionName();
		}
		return "";
	}

}
