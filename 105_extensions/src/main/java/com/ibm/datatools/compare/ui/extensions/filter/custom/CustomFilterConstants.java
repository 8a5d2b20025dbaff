/*
 * Holds the element and attribute names of the custom filter XML file, that file's name and path
 * segments, the text of a new empty file, and the id of a preference page.
 */
package com.ibm.datatools.compare.ui.extensions.filter.custom;

/**
 * Define the constant values for the custom filter file definition
 */
public class CustomFilterConstants {
	/**
	 * Also used by INIT_FILTER_FILE_ROOT, so a change here alters the root of newly created files
	 * as well.
	 */
	public static final String ROOT_FILTERS_TAG = "filters";
	public static final String CUSTOM_FILTERS_TAG = "customFilters";
	public static final String FILTER_TAG = "filter";
	public static final String PARENT_TAG = "parent";
	public static final String MODEL_TYPE_ATT = "modelType";
	public static final String VENDOR_ATT = "DBVendor";
	public static final String NAME_ATT = "name";
	public static final String TYPE_ATT = "type";
	public static final String SELECT_ATT = "select";
	public static final String CONTENT_ATT = "content";
	public static final String DESCRIPTION_ATT = "description";
	public static final String ECLASS_ATT = "EClass";
	
	public static final String FILENAME = "IDA_Comparison_Filters.xml";
	
	public static final String FILEURI_METADATA = ".metadata";
	public static final String FILEURI_PLUGINS = ".plugins";
	/**
	 * Same text as Activator.PLUGIN_ID.
	 */
	public static final String FILEURI_PLUGIN_NAME = "com.ibm.datatools.compare.ui.extensions";
	
	/**
	 * Together with INIT_FILTER_FILE_ROOT this gives the smallest valid file: the XML declaration
	 * followed by an empty filters element.
	 */
	public static final String INIT_FILTER_FILE_HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
	public static final String INIT_FILTER_FILE_ROOT = "<"+ROOT_FILTERS_TAG+"></"+ROOT_FILTERS_TAG+">";

	public static final String CUSTOM_FILTER_PREFERENCE_NODEID = "com.ibm.datatools.compare.internal.ui.preferences.CustomFilterPreferencePage";
	
}
