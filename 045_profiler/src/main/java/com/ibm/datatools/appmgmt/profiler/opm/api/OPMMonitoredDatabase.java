/*
 * Describes one monitored database: where it is, its OPM schema, a unique id and its type. The
 * TYPE_ constants are the toString values of DatabaseType members, so they follow that enum's
 * naming.
 */
package com.ibm.datatools.appmgmt.profiler.opm.api;

import com.ibm.datatools.perf.repository.profile.DatabaseType;

public interface OPMMonitoredDatabase 
{
	public static final String TYPE_DB2_LUW = DatabaseType.DB2_LUW.toString();
    public static final String TYPE_DB2_zOS = DatabaseType.DB2_zOS.toString();
    public static final String TYPE_IDS = DatabaseType.IDS.toString();
    public static final String TYPE_ORACLE = DatabaseType.Oracle.toString();
    public static final String TYPE_SQLServer = DatabaseType.SQLServer.toString();
	
	public String getHostName();
	public String getDbName();
    public Integer getPort();
	public String getOPMSchemaName();
	public int getUniqueID();
    public String getConnectionName();


    public DatabaseType getDbType();

    /*
     *  The method returns the DB type as a string
     */
    public String getDbTypeString();
    
}
