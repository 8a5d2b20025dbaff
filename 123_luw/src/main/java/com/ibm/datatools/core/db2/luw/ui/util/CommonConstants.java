package com.ibm.datatools.core.db2.luw.ui.util;

/**
 * Some constants that we use in many places throughout the code can be
 * defined in this class to avoid inconsistencies.
 */
public interface CommonConstants {

	/**
	 * Profile property keys shared by callers so that every lookup uses the same key string.
	 */
	public static final String URL_PROPERTY = "org.eclipse.datatools.connectivity.db.URL"; //$NON-NLS-1$
	
	public static final String VENDOR_PROPERTY = "org.eclipse.datatools.connectivity.db.vendor"; //$NON-NLS-1$

	public static final String VERSION_PROPERTY = "org.eclipse.datatools.connectivity.db.version"; //$NON-NLS-1$

	/**
	 * Cache key for the data server OS; ConnectionService removes it whenever the connection URL
	 * changes.
	 */
	public static final String DATASERVER_OS_PROPERTY = "com.ibm.dbtools.cme.db.dataServerOS"; //$NON-NLS-1$

}
