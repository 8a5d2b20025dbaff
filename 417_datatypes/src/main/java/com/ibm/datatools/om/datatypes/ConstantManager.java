package com.ibm.datatools.om.datatypes;

public class ConstantManager
{
	//constant values
	public static final String MODULE_NAME = "Data Type Mapping";	//$NON-NLS-1$
	
	//Database names
	public static final String Oracle = "Oracle";	//$NON-NLS-1$
	/**
	 * Vendor names are matched ignoring case; DatabaseInfo turns them into the short tags below,
	 * which prefix property keys.
	 */
	public static final String DB2UDB = "DB2 UDB";	//$NON-NLS-1$
	public static final String DB2UDBZOS = "DB2 UDB zSeries";	//$NON-NLS-1$
	public static final String DB2 = "DB2";	//$NON-NLS-1$
	public static final String DB2_ZOS = "DB2_ZOS";	//$NON-NLS-1$
	public static final String SOURCE = "SOURCE";	//$NON-NLS-1$
	public static final String TARGET = "TARGET";	//$NON-NLS-1$
	
	//Database versions
	public static final String V10 = "10";	//$NON-NLS-1$
	public static final String OracleV10 = "OracleV10";	//$NON-NLS-1$
	public static final String V9_5 = "V9.5";	//$NON-NLS-1$
	public static final String DB2V9_5 = "DB2V95";	//$NON-NLS-1$
	
	/**
	 * Key segments used to build lookups in mapping.properties, such as
	 * "<src>.<trgt>.default_mapping.<type>" and "<db>.Type.COUNT".
	 */
	public static final String DefaultMapping = "default_mapping";	//$NON-NLS-1$
	public static final String AllowedMapping = "allowed_mapping";	//$NON-NLS-1$
	public static final String Type = "Type";	//$NON-NLS-1$
	public static final String Count = "COUNT";	//$NON-NLS-1$
	
	public static final String NUMBER = "NUMBER";	//$NON-NLS-1$
	/**
	 * Precision and scale above this value are capped to it when the target type is NUMBER; kept
	 * as a string and parsed on each use.
	 */
	public static final String NUMBER_MAX = "31";	//$NON-NLS-1$
}
