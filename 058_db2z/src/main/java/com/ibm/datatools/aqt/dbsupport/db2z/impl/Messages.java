/*
 * Loads localized strings for this package from a properties bundle. The static initializer passes
 * the class to NLS.initializeMessages, which fills each public static String field from the bundle
 * key of the same name. Callers read the fields directly, and the private constructor means no
 * instance is created.
 */
package com.ibm.datatools.aqt.dbsupport.db2z.impl;

import org.eclipse.osgi.util.NLS;

/**
 * String externalization manager for com.ibm.datatools.aqt.dbsupport.db2z.impl.messages.
 */
public class Messages extends NLS {


	/**
	 * This is the bundle's base name, which must match the properties file's location on the
	 * classpath.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.dbsupport.db2z.impl.messages"; //$NON-NLS-1$
	
	private static final String COPYRIGHT = "*************************************************************\nLicensed Materials - Property of Acme Software\n5697-DA6\n(C) Copyright Acme Software 2010, 2016.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Acme Software\n*************************************************************"; //$NON-NLS-1$
	
	public static String DB2UnsupportedColumnsProvider_CreatingCacheFailed;
	
	public static String PartitionedTableUtilsForDB2_MonitorPartitionReadingText;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Constructor (empty, for NLS class instantiation)
	 */
	private Messages() {
	}
}
