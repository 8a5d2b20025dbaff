/*
 * Defines the property id strings that the storage list-view providers compare with requested ids
 * using equals. Each value must exactly match the id the list view passes for a column. Because
 * the interface extends the general property constants, implementers see both sets of ids.
 */
package com.ibm.datatools.dse.db2.zseries.storage.internal.listview;

import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyConstants;

/**
 * Package-private, so only types in this package can implement it and use these ids unqualified.
 */
interface ZSeriesStoragePropertyConstants extends PropertyConstants {

	public static final String PROP_INSTANCE = "instance"; //$NON-NLS-1$
	public static final String PROP_HOSTNAME = "host_name"; //$NON-NLS-1$
	public static final String PROP_USER_NAME = "user_name"; //$NON-NLS-1$
	public static final String PROP_PORT = "port"; //$NON-NLS-1$
	/**
	 * Values are lower-case with underscores, such as index_buffer_pool, and a difference in case
	 * or spelling makes a provider return null for that column.
	 */
	public static final String PROP_VCAT = "vcat";//$NON-NLS-1$
	public static final String PROP_VOLUMES = "volumes";//$NON-NLS-1$
	public static final String PROP_INDEX_BUFFER_POOL = "index_buffer_pool";//$NON-NLS-1$
	public static final String PROP_STORAGE_GROUP = "storage_group";//$NON-NLS-1$
	public static final String PROP_ENCODING = "encoding";//$NON-NLS-1$
	public static final String PROP_TABLESPACES = "tablespaces";//$NON-NLS-1$

	public static final String PROP_LOCATION = "location";//$NON-NLS-1$

	public static final String PROP_PARTITIONS = "partitions";//$NON-NLS-1$
	public static final String PROP_DS_SIZE = "ds_size";//$NON-NLS-1$
	public static final String PROP_LOCK_MAX = "lock_max";//$NON-NLS-1$
	public static final String PROP_MAX_ROWS = "max_rows";//$NON-NLS-1$
	public static final String PROP_SEGMENT_SIZE = "segment_size";//$NON-NLS-1$

	public static final String PROP_PARTITION = "partition";//$NON-NLS-1$

	public static final String PROP_SYSTEM_OBJECT = "system_object"; //$NON-NLS-1$
	public static final String PROP_UPDATABLE = "updatable"; //$NON-NLS-1$
	public static final String PROP_INSERTABLE = "insertable"; //$NON-NLS-1$
}
