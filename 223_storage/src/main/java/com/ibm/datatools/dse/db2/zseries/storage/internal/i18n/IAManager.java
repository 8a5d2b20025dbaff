/*
 * Holds localized UI strings as public static fields that NLS fills from a properties bundle when
 * the class is first loaded. Each field is filled from the bundle key with the same name. The
 * FlatFolder_ fields are the folder labels and the ListView_ fields are the list view labels.
 * Adding a string needs both a field here and a matching key in the bundle.
 */
package com.ibm.datatools.dse.db2.zseries.storage.internal.i18n;

import org.eclipse.osgi.util.NLS;

/**
 * A class to manage Strings found in the messages.properties file.
 */
public class IAManager extends NLS {

	/**
	 * Base name of the resource bundle. NLS resolves it to messages.properties in this package,
	 * together with any locale variants.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.dse.db2.zseries.storage.internal.i18n.messages";//$NON-NLS-1$

	/**
	 * Filled by NLS from the bundle key of the same name. A key missing from the bundle leaves a
	 * placeholder message in the field instead of null.
	 */
	public static String FlatFolder_tablespaces;

	public static String ListView_blocksize;

	public static String ListView_createtype;

	public static String ListView_num_block_pages;

	public static String ListView_pagesize;

	public static String ListView_size;

	public static String ListView_is_automatic;

	public static String ListView_is_extended_storage;

	public static String ListView_buffer_pool;

	public static String ListView_is_system_object;

	public static String FlatFolder_storage_groups;

	public static String FlatFolder_VCATs;

	public static String FlatFolder_aux_tables;

	public static String ListView_vcat;

	public static String ListView_volumes;

	public static String ListView_database;

	public static String FlatFolder_db_Instances;

	public static String ListView_index_bp;

	public static String ListView_storage_grp;

	public static String ListView_tbspaces;

	public static String ListView_db_inst;

	public static String ListView_tbspace_type;

	public static String ListView_lock_max;

	public static String ListView_max_rows;

	public static String ListView_seg_size;

	public static String ListView_ds_size;
	
	public static String ListView_partitions;
	
	public static String ListView_is_insertable;

	public static String ListView_is_updatable;

	/**
	 * ListView_is_system_obj and ListView_is_system_object are separate keys, and each needs its
	 * own bundle entry.
	 */
	public static String ListView_is_system_obj;

	public static String ListView_tbspace;

	public static String ListView_schema;

	public static String ListView_partition;

	public static String ListView_encoding_scheme;

	public static String ListView_lob_tbspace;

	public static String ListView_location;

	public static String ListView_host_name;

	public static String ListView_user_name;

	public static String ListView_version;

	public static String ListView_vendor;

	public static String ListView_port;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, IAManager.class);
	}

	/**
	 * Returns the Copyright string for this class.
	 * 
	 * @return The Copyright string for this class
	 */
	public static String copyright() {
		// Returns a fixed legal notice that is not read from the bundle.
		return "Licensed Materials - Property of Northwind Labs 5724-X85 \u00a9 Copyright Northwind Labs 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";
	}

}
