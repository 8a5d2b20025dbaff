package com.ibm.datatools.server.routines.util;

/**
 * Define constants in DB2Routine object
 * 
 */
public class RoutineConstant {
	
	/**
	 * used by db2 package
	 */
	public static final String ZSERIES_PACKAGE = "zSeriesPackage";

	/**
	 * used for creator in db2 package
	 */
	public static final String ZSERIES_PACKAGE_CREATOR = "creator";

	/**
	 * used for bindtime in db2 package
	 */
	public static final String ZSERIES_PACKAGE_BINDTIME = "bindtime";
	
	/**
	 * used for packageId in db2 package
	 */
	public static final String ZSERIES_PACKAGE_ID = "packageId";
	
}
