package com.ibm.datatools.modeler.modelanalysis.util.resources;

import org.eclipse.osgi.util.NLS;

/**
 * This class represents resource loader for particular classes
 * 
 * Any new entry into resource bundle should be entered here too
 */
public final class ResourceLoader extends NLS
{
	
	/** name of the message resource bundle */
	private static final String BUNDLE_NAME = "com.ibm.datatools.modeler.modelanalysis.util.l10n.datatoolsModelerCoreUI"; //$NON-NLS-1$

	static
	{
		// Must run before any field below is read; NLS fills each public static String whose name
		// matches a key in the bundle.
		NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
	}

	/* Dialog */
	public static String COL_NAME_TEXT;
	
	/**
	 * Each field name must equal a bundle key exactly; a field without a matching key is not
	 * filled with that key's text.
	 */
	public static String EXPORT_DLG;

	/* Action */
	public static String EXPORT_TEXT;

	/**
	 * Used as both the text and tooltip of the show-in-explorer action.
	 */
	public static String SHOW_IN_EXPLORER_TEXT;

	public static String SHOW_RELATED_DIALOG_TITLE;
	
	public static String SELECTION_TITLE;
	
	public static String OPTION_MESSAGE;
	
	
	public static String SHOW_RELATED_JOB_NAME;
	
	
	public static String WRITE_TO_FILE_ERROR_MESSAGE;

	/** This holds the message body */
	public static String PATH_LOCATION_ERROR_MESSAGE;

	/**
	 * This and the next five fields are read once into the view's column header array, so they
	 * must be loaded before that class initialises.
	 */
	public static String DEPENDENT_OBJECT;

	public static String DEPENDENT_OBJECT_TYPE;

	public static String IMPACTOR_OBJECT;

	public static String IMPACTOR_OBJECT_TYPE;

	public static String RELATIONSHIP;

	public static String COMMENT;
	
	/** show related action menu */
	public static String SHOWRELATED_ACTION_MENU;


	/**
	 * Empty Constructor as the only fields should be public and static
	 */
	private ResourceLoader()
	{
		
	}
}
