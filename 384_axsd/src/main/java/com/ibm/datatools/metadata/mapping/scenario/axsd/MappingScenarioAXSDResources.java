/*
 * Holds the plug-in's language-dependent strings as public static fields. The static initializer
 * at the end has Eclipse NLS set each public static String field from the properties bundle entry
 * whose key matches the field's name, so any field is ready to read once the class is loaded.
 * Renaming a field therefore also needs the same key renamed in the properties file.
 */
package com.ibm.datatools.metadata.mapping.scenario.axsd;

import org.eclipse.osgi.util.NLS;

/**
 * Retrieves and stores language-dependent messages for the plugin.
 * 
 */
public final class MappingScenarioAXSDResources extends NLS
{
	// Private constructor prevents class from being instantiated 
	private MappingScenarioAXSDResources()
	{
	}
	
	/**
	 * Base name of the properties bundle, resolved through the class loader like a class name, so
	 * it must match the package path and file name of the properties file.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.metadata.mapping.scenario.axsd.MappingScenarioAXSDResources"; //$NON-NLS-1$

	/**
	 * Any messages must be added here; they are filled in from the properties file.
	 * 
	 */
	public static String scenario_name;
	public static String AXSD_editor_name;
	/**
	 * AXSDEditor.loadModel throws an IOException with this text when the file's project lacks the
	 * database development nature.
	 */
	public static String AXSD_editor_init_error_noddp;
	/**
	 * The load dialog title and message are used by GenerationMessageDialog, which binds the
	 * message with the file name as argument {0}.
	 */
	public static String AXSD_loaddialog_title;
	public static String AXSD_loaddialog_message;
	/**
	 * Texts for problems found while loading a mapping.
	 */
	public static String loading_error_redefined_defaultSQLSchema;
	public static String loading_error_missing_table_SQLSchema;
	public static String loading_error_missing_table_rowSet;
	public static String loading_error_missing_rowSet_attribute;
	public static String loading_error_missing_rowSet_element;
	public static String loading_error_rowSet_missing_defaultSQLSchema;
	public static String loading_error_invalid_locpath;
	public static String loading_error_invalid_contentHandling;
	public static String loading_error_invalid_truncate;
	public static String loading_error_invalid_normalization;
	public static String loading_warning_missing_locpath;
	public static String loading_warning_generic;
	public static String loading_error_generic;
	public static String validation_error_missing_condition;
	public static String generic_error_recursive_element_detected;
	public static String connection_error_title;
	public static String connection_error_message;
	public static String AXSD_savedialog_title;
	public static String AXSD_savedialog_message;
	
	/**
	 * Each property section has a pair of strings: a Label and an UndoRedoLabel.
	 */
	public static String NormalizationSection_Label;
	public static String NormalizationSection_UndoRedoLabel;
	public static String ContentHandlingSection_Label;
	public static String ContentHandlingSection_UndoRedoLabel;
	public static String TruncateSection_Label;
	public static String TruncateSection_UndoRedoLabel;
	public static String ExpressionSection_Label;
	public static String ExpressionSection_UndoRedoLabel;
	public static String ConditionSection_Label;
	public static String ConditionSection_UndoRedoLabel;
	
	/**
	 * DDPResourceLoader puts this text before ="name", where name is the part of the spec root
	 * after its last slash.
	 */
	public static String resourceloader_display_schema;
	
	public static String actions_annotate_openerror;
	public static String actions_annotate_label;
	public static String actions_openwith_label;
	/**
	 * The action bar contributor uses the removesource text when the schema side is 1, and the
	 * removetarget text for any other side.
	 */
	public static String actions_removeschema_removesource;
	public static String actions_removeschema_removetarget;
	public static String actions_addschema_addsource;
	public static String actions_addschema_addtarget;
	public static String actions_addsourcedialog_title;
	public static String actions_addsourcedialog_message;
	public static String actions_addsourcedialog_emptymessage;
	public static String actions_addtargetdialog_title;
	public static String actions_addtargetdialog_message;
	public static String actions_addtargetdialog_emptymessage;
	public static String actions_addtargetdialog_xml_unavailable_title;
	public static String actions_addtargetdialog_xml_unavailable_message;
	public static String actions_addcondition_label;
	public static String actions_addcondition_undoRedoLabel;
	public static String actions_delete_lastmapping_dialog;
	
	public static String com_ibm_datatools_metadata_discovery_ui_DiscoveryWizard;
	
  /*
   * Initialize the message class to its String properties
   * (never remove this static initializer)
   */
	static
	{
		// load messageBundle resources
		NLS.initializeMessages(BUNDLE_NAME, MappingScenarioAXSDResources.class);
	}

}
