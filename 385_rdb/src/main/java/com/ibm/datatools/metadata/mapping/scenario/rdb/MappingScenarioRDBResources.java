/*
 * Holds the localized strings for the RDB mapping scenario's editor actions, dialogs and property
 * pages. The static initializer passes the class to Eclipse NLS. NLS reads the message bundle
 * named by BUNDLE_NAME and gives each public static String field the value stored under the key
 * with the same name, so the fields are filled before any caller reads them.
 */
package com.ibm.datatools.metadata.mapping.scenario.rdb;

import org.eclipse.osgi.util.NLS;

public final class MappingScenarioRDBResources  extends NLS {
  /**
   * Fully qualified bundle base name. NLS resolves it to the matching properties file on the class
   * path, so moving or renaming that file means changing this string.
   */
  private static final String BUNDLE_NAME = 
    "com.ibm.datatools.metadata.mapping.scenario.rdb.MappingScenarioRDBResources";

  static {
    // Runs once, when the class is first used. A key missing from the bundle leaves its field
    // holding an NLS placeholder message instead of a translation.
    NLS.initializeMessages(BUNDLE_NAME, MappingScenarioRDBResources.class);
  }
  /**
   * Private so the class is used only through its static fields.
   */
  private MappingScenarioRDBResources () {
  }

	/**
	 * Each field must stay public, static and non-final and must match a bundle key exactly,
	 * because NLS assigns the fields by name through reflection.
	 */
	public static String MAPPING_EDITOR_ACTIONS_CREATECONSTANTMAPPING;
	public static String MAPPING_EDITOR_ACTIONS_TRIMMAPPINGGROUP;
	public static String MAPPING_EDITOR_ACTIONS_ADD;
	public static String MAPPING_EDITOR_ACTIONS_CHANGE;
	public static String MAPPING_EDITOR_ACTIONS_REMOVE;
	public static String MAPPING_EDITOR_TRANSFORMATION_ADD_TITLE;
	public static String MAPPING_EDITOR_TRANSFORMATION_ADD_DESCRIPTION;
	public static String MAPPING_EDITOR_TRANSFORMATION_CHANGE_TITLE;
	public static String MAPPING_EDITOR_TRANSFORMATION_CHANGE_DESCRIPTION;
	public static String MAPPING_EDITOR_CONSTANTINPUT_ADD_TITLE;
	public static String MAPPING_EDITOR_CONSTANTINPUT_ADD_DESCRIPTION;
	public static String MAPPING_EDITOR_FILTER_ADD_TITLE;
	public static String MAPPING_EDITOR_FILTER_ADD_DESCRIPTION;
	public static String MAPPING_EDITOR_FILTER_CHANGE_TITLE;
	public static String MAPPING_EDITOR_FILTER_CHANGE_DESCRIPTION;
	public static String MAPPING_EDITOR_JOIN_ADD_TITLE;
	public static String MAPPING_EDITOR_JOIN_ADD_DESCRIPTION;
	public static String MAPPING_EDITOR_JOIN_CHANGE_TITLE;
	public static String MAPPING_EDITOR_JOIN_CHANGE_DESCRIPTION;
	public static String MAPPING_EDITOR_SORT_ADD_TITLE;
	public static String MAPPING_EDITOR_SORT_ADD_DESCRIPTION;
	public static String MAPPING_EDITOR_SORT_CHANGE_TITLE;
	public static String MAPPING_EDITOR_SORT_CHANGE_DESCRIPTION;
	public static String MAPPING_EDITOR_PROPERTIES_ANNOTATION_NAME;
	public static String MAPPING_EDITOR_PROPERTIES_ANNOTATION_VALUE;
	public static String MAPPING_EDITOR_PROPERTIES_ANNOTATION_NEW;
	public static String MAPPING_EDITOR_PROPERTIES_ANNOTATION_DELETE;
	public static String MAPPING_EDITOR_PROPERTIES_ANNOTATION_NEWPROPERTYNAME;
	public static String MAPPING_EDITOR_PROPERTIES_ANNOTATION_NEWPROPERTYVALUE;
	public static String MAPPING_EDITOR_PROPERTIES_MAPPING_TRANSFORMATION;
	public static String MAPPING_EDITOR_PROPERTIES_MAPPING_CONSTANTVALUE;
	public static String MAPPING_EDITOR_PROPERTIES_MAPPING_LAUNCH;
	public static String MAPPING_EDITOR_PROPERTIES_MAPPING_LAUNCHSORT;
	public static String MAPPING_EDITOR_PROPERTIES_SETMAPPING_STATEMENT;
	public static String MAPPING_EDITOR_PROPERTIES_DOCUMENTATION_UNDOREDO;
}
