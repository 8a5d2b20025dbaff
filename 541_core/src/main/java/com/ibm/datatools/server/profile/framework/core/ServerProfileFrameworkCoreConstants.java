package com.ibm.datatools.server.profile.framework.core;

/**
 * This class defines constants used in this plugin
 **/
public interface ServerProfileFrameworkCoreConstants {
	
	/** The ID of the Server Profile nature that DB Connections will use when used within a Java project */
	public static final String JCC_PROPERTIES_NATURE_ID = "com.ibm.datatools.server.profile.framework.core.jccproperties.nature";  //$NON-NLS-1$
    /** The driver class name used by DB2 connections */
    public static final String JCC_DRIVER_CLASS_NAME = "com.ibm.db2.jcc.DB2Driver";  //$NON-NLS-1$
	/** The ID of the nature that DB Connections will use when used within a Java project */
	public static final String DB_CONNECTION_NATURE_ID = "com.ibm.datatools.server.profile.framework.core.dbconnection.nature";  //$NON-NLS-1$
	/** The display name of the DB Connection Nature */
	public static final String DB_CONNECTION_NATURE_NAME = "DB Connection";  //$NON-NLS-1$

	// extension points
	/** Framework Provider extension point id */
	public static final String FRAMEWORK_PROVIDER_EXT_PT_ID = "frameworkProvider";
}
