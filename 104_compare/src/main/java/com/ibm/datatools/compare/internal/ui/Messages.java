/*
 * Holds the localized UI strings of the compare plug-in as public static fields that the Eclipse
 * NLS class fills from a resource bundle when the class loads. Each field is read directly by code
 * such as the export, filter and element classes, and its name must match a key in the bundle.
 */
package com.ibm.datatools.compare.internal.ui;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS
{
	/**
	 * Base name of the properties bundle in this package; NLS also looks for locale-specific
	 * variants of it.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.compare.internal.ui.messages"; //$NON-NLS-1$

	/**
	 * Field names are the bundle keys, so renaming a field needs the matching key in the
	 * properties file renamed too.
	 */
	public static String ModelCompareEditorInput_DATABASE_MIGRATION;
	public static String ModelCompareEditorInput_LOADING_CATALOG;

	public static String ModelCompareElement_UNNAMED;

	public static String CompareWithEachOther_ERROR_TITLE;
	public static String CompareWithEachOther_ERROR_MESSAGE;

	public static String CompareWithSourceAction_COMPARE_WITH_ORIGINAL_SOURCE;
	public static String CompareWithSourceAction_NO_SOURCE_OBJECT;
	public static String CompareWithSourceAction_OFFLINE_MSG;
	public static String CompareWithSourceAction_STRUCTUAL_COMPARE_NO_DIFF_TITLE;

	public static String DeltaFEWizard_GENERATING_DELTA_DDL;
	public static String DeltaFEWizard_DELTA_DDL_GENERATION;
	public static String DeltaFEWizard_NO_CHANGE;
	public static String DeltaFEWizard_SAVING_DELTA_DDL_FILE;
	public static String DeltaFEWizard_OPEN_DELTA_DDL_FILE;
	public static String DeltaFEWizard_EXECUTING;
	public static String DeltaFEWizard_DDL_GENERATION;
	public static String DeltaFEWizard_GENERATING_DELTA_DDL_TITLE;
	public static String DeltaFEWizard_FILE_LOCATION;
	public static String DeltaFEWizard_MUST_OPEN_EDITOR_TITLE;
	public static String DeltaFEWizard_MUST_OPEN_EDITOR;
	public static String DeltaFEWizard_DATA_PRESERVATION_MUST_OPEN_EDITOR;
	
	public static String SynchronizationCommandFactory_SYNCHRONIZE;

	public static String CCDataModelMergeManager_MERGE_RESULT_SAVED;
	public static String CCDataModelMergeManager_SAVE_MERGE_RESULT;
	public static String CCDataModelCompareInput_MERGE_TITLE;
	public static String MergeCommandFactory_MERGE;

	public static String CompareWithMenu_label;
	public static String CompareWithEachOtherAction_label;
	public static String CompareWithEachOtherAction_tooltip;
	public static String CompareWithAnotherAction_label;
	public static String CompareWithAnotherAction_tooltip;
	public static String CompareWithSourceAction_label;
	public static String CompareWithSourceAction_tooltip;

	public static String ExportAction_Export;
	public static String ExportAction_Export_Dialog;
	public static String ExportAction_Export_ToolTip;
	public static String ExportAction_FileFilter;
	public static String ClearAllFilters;
	public static String SortAscending;
	public static String SortDescending;
	public static String NoSorting;

	public static String ERROR_GENERATE_DDL_TITLE;
	public static String ERROR_GENERATE_DDL_DETAILS;

	/**
	 * The static block assigns every public static String field from the bundle key of the same
	 * name, so the values are set before any field is first read.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor keeps the class from being instantiated; it only holds the strings.
	 */
	private Messages()
	{
	}
}
