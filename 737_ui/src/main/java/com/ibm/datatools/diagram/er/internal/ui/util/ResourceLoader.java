/*
 * Holds the translated texts of the ER diagram UI as public static String fields. NLS fills them
 * from the properties bundle named by BUNDLE_NAME, matching each field name to a key of the same
 * spelling. Callers read the fields directly once the class has loaded.
 */
package com.ibm.datatools.diagram.er.internal.ui.util;

import org.eclipse.osgi.util.NLS;

/*
 *  Resource Loader of the ER diagram UI (actions, filter dialogs)
 */
public final class ResourceLoader extends NLS
{
	/**
	 * The base name NLS uses to find the properties file and its locale variants on the class
	 * path.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.diagram.er.internal.ui.l10n.DatatoolsERUI"; //$NON-NLS-1$

	/**
	 * Each field gets its text from the bundle key spelled exactly like the field. Renaming a
	 * field without renaming its key leaves that field without its text from the bundle.
	 */
	public static String DATATOOLS_ER_UI_ARRANGE_SELECTED_CONNECTORS;
	public static String DATATOOLS_ER_UI_COLUMN_DATATYPE;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_ALL_COMPARTMENT;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_BY_DATATYPE;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_BY_NAME;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_CANCEL_BUTTON_TEXT;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_CRITERIA_LABEL;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_CRITERIA_TEXT;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_FILTER_BUTTON_TEXT;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_FILTER_COLUMN_THAT;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_HIDE_TEXT;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_CONTAIN;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_ENDS_WITH;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_NOT_CONTAIN;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_NOT_ENDS_WITH;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_NOT_STARTS_WITH;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_STARTS_WITH;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_SHOW_TEXT;
	public static String DATATOOLS_ER_UI_DISPLAY_CONNECTIONS_ON_TOP;
	public static String DATATOOLS_ER_UI_DISPLAY_CONNECTIONS_ON_TOP_COMMAND_LABEL;
	public static String DATATOOLS_ER_UI_FILTER_BY_DATATYPE;
	public static String DATATOOLS_ER_UI_FILTER_BY_NAME;
	public static String DATATOOLS_ER_UI_FILTER_NULLABLE;
	public static String DATATOOLS_ER_UI_NAVIGATE_RELATIONSHIP_CHILD_TABLE;
	public static String DATATOOLS_ER_UI_NAVIGATE_RELATIONSHIP_PARENT_TABLE;
	public static String DATATOOLS_ER_UI_SAME_APPEARANCE_ON_DIAGRAMS;
	public static String DATATOOLS_ER_UI_SHOW_ATTRIBUTE_FK;
	public static String DATATOOLS_ER_UI_SHOW_ATTRIBUTE_LABEL;
	public static String DATATOOLS_ER_UI_SORT_SHOW_ALPHABETICAL_DESC;

	static {
		// Runs once, when the class is first used, so every field is set before any caller can
		// read it.
		NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
	}

	/**
	 * Private, so no instance is made. The class exists only for its static fields.
	 */
	private ResourceLoader() {
	}
}
