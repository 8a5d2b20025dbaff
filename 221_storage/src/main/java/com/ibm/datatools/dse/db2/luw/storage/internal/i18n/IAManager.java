package com.ibm.datatools.dse.db2.luw.storage.internal.i18n;

import org.eclipse.osgi.util.NLS;

/**
 * Labels of the DB2 for LUW storage folders of the object list (messages.properties beside this class).
 * Written for this build from its callers: the part held the folders and actions reading it, not the class.
 */
public class IAManager extends NLS {

	private static final String BUNDLE_NAME = "com.ibm.datatools.dse.db2.luw.storage.internal.i18n.messages"; //$NON-NLS-1$

	public static String FlatFolder_tablespaces;
	public static String FlatFolder_partition_groups;
	public static String FlatFolder_buffer_pools;
	public static String FlatFolder_Create_Table_Space;
	public static String FlatFolder_Create_Partition_Group;
	public static String FlatFolder_Create_Buffer_Pool;

	static {
		NLS.initializeMessages(BUNDLE_NAME, IAManager.class);
	}

	private IAManager() {
	}
}
