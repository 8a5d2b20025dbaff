/*
 * Holds the localized texts of the code template preference page; when the class loads, each
 * public static String field gets the text of the same-named key in the messages bundle.
 */
package com.ibm.datatools.codetemplate.ui.preferences;

import org.eclipse.osgi.util.NLS;

public class CodeTemplateUIMessages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.codetemplate.ui.preferences.messages"; //$NON-NLS-1$

	public static String CODETEMPLATE_LABEL;
	public static String PROLOG_GROUP;
	public static String POSTLOG_GROUP;
	public static String INSET_PROLOG_VARIABLE_BUTTON;
	public static String INSET_POSTLOG_VARIABLE_BUTTON;
	public static String INSET_VARIBALE_TITLE;
	public static String INSET_VARIBALE_MESSAGE;
	public static String SCHEMA_DESCRIPTION;
	public static String TABLE_DESCRIPTION;
	public static String VIEW_DESCRIPTION;
	public static String ROUTINE_DESCRIPTION;
	public static String CONSTRAINT_DESCRIPTION;
	public static String TERMINATOR_DESCRIPTION;

	static {
		// Runs once at class load, so every field is filled before any page code reads it.
		NLS.initializeMessages(BUNDLE_NAME, CodeTemplateUIMessages.class);
	}
}
