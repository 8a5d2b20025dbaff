package com.ibm.datatools.dse.ui.internal.databases.listview;

import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyConstants;

/**
 * Property keys for the databases list view, added to the keys inherited from PropertyConstants.
 */
interface DatabasePropertyConstants extends PropertyConstants {

	/**
	 * The connection name.
	 */
	public static final String PROP_CONNECTION_NAME = "name"; //$NON-NLS-1$
	
	/**
	 * The host name of the machine running the database server.
	 */
	public static final String PROP_HOST_NAME = "host_name"; //$NON-NLS-1$
	
	/**
	 * The name of the database instance.
	 */
	public static final String PROP_INSTANCE = "instance"; //$NON-NLS-1$
	
	/**
	 * The alias of the database.
	 */
	public static final String PROP_ALIAS = "alias"; //$NON-NLS-1$
	
}
