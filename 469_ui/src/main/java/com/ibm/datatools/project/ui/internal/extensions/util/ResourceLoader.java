/*
 * Gives the plug-in its translated UI strings through the Eclipse NLS mechanism. When the class is
 * first loaded, its static block hands the bundle base name and this class to NLS, which reads the
 * matching properties file for the current locale. NLS then assigns each value to the public
 * static String field whose name equals that key. Callers read the fields directly and never
 * create an instance.
 */
package com.ibm.datatools.project.ui.internal.extensions.util;

import org.eclipse.osgi.util.NLS;

/**
 * This class holds strings in a central location.
 */
public final class ResourceLoader extends NLS {

	/**
	 * Base name of the properties bundle, with dots standing for folders; NLS looks for
	 * locale-specific variants of this file first and falls back to the plain one.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.project.ui.extensions.l10n.DatatoolsProjectUIExtensions"; //$NON-NLS-1$
	/**
	 * Each field below is filled by reflection, so it must stay public, static and non-final, and
	 * its name must match a key in the bundle exactly; renaming a field without renaming the key
	 * leaves it without its text.
	 */
	public static String DATATOOL_PROJECT_UI_EXPLORER_ROOT_FOLDER;
	public static String DATATOOLS_PROJECT_UI_DIAGRAM_DELETE;
	public static String DATATOOLS_PROJECT_UI_EXPLORER_DIAGRAM;
	public static String DATATOOLS_PROJECT_UI_EXPLORER_DIAGRAM_FOLDER;
	public static String DATATOOLS_PROJECT_UI_EXPLORER_OVERVIEW_STORAGE_SUBTASK;
	public static String DATATOOLS_PROJECT_UI_EXPLORER_OVERVIEW_STORAGE_TASK;
	public static String DATATOOLS_PROJECT_UI_EXPLORER_OVERVIEW_STORAGE;
	public static String DATATOOLS_PROJECT_UI_EXTENSIONS_CUT;
	public static String DATATOOLS_PROJECT_UI_EXTENSIONS_COPY;
	public static String DATATOOLS_PROJECT_UI_EXTENSIONS_PASTE;
	
	public static String COM_IBM_DATATOOLS_DIAGRAM_DELETE;
	public static String COM_IBM_DATATOOLS_STATEMENT_DELETE;
	public static String COM_IBM_DATATOOLS_EXPLORER_FOLDER_SQL_STATEMENT;
	public static String COM_IBM_DATATOOLS_EXPLORER_DND_MODEL_CREATION;
	public static String COM_IBM_DATATOOLS_EXPLORER_DND_PACKAGE_NAME;
	public static String COM_IBM_DATATOOLS_EXPLORER_FOLDER_SQL_STATEMENT_ERROR_TITLE;
	public static String COM_IBM_DATATOOLS_EXPLORER_FOLDER_MQT;
	public static String COM_IBM_DATATOOLS_EXPLORER_FOLDER_VIEW;
	public static String COM_IBM_DATATOOLS_EXPLORER_FOLDER_SQL_STATEMENT_ERROR_MESSAGE;

	public static String DATATOOLS_PROJECT_UI_EXTENSIONS_COMPRESS_DIAGRAMS_PROMPT_TITLE;
	public static String DATATOOLS_PROJECT_UI_EXTENSIONS_COMPRESS_DIAGRAMS_PROMPT_MESSAGE;
	public static String DATATOOLS_PROJECT_UI_EXTENSIONS_COMPRESS_DIAGRAMS_PROMPT_DONT_ASK_AGAIN;
	public static String DATATOOLS_PROJECT_UI_EXTENSIONS_UPDATE_DIAGRAMS_OPENING_DIAGRAM_PROGRESS;
	public static String DATATOOLS_PROJECT_UI_EXTENSIONS_UPDATE_DIAGRAMS_COMPRESSING_DIAGRAMS_PROGRESS;
	public static String DATATOOLS_PROJECT_UI_EXTENSIONS_UPDATE_DIAGRAMS_UPDATING_DIAGRAMS_PROGRESS;
	public static String DATATOOLS_PROJECT_UI_EXTENSIONS_UPDATE_DIAGRAMS_SUBTASK_CREATE_VIEW_COMPARTMENT_ITEMS;
	public static String DATATOOLS_PROJECT_UI_EXTENSIONS_UPDATE_DIAGRAMS_SUBTASK_REMOVE_VIEW_COMPARTMENT_ITEMS;
	public static String DATATOOLS_PROJECT_UI_EXTENSIONS_UPDATE_DIAGRAMS_SUBTASK_UPDATE_VIEW_COMPARTMENTS;
		
	public static String DATATOOLS_PROJECT_UI_EXTENSIONS_UPDATE_DIAGRAMS_SUBTASK_DIAGRAM_COLON_DIAGRAMNAME;
	public static String DATATOOLS_PROJECT_UI_EXTENSIONS_COMPRESS_DIAGRAMS_ERROR;
	public static String DATATOOLS_PROJECT_UI_EXTENSIONS_UPDATING_DIAGRAMS_ERROR;
	public static String DATATOOLS_PROJECT_UI_EXTENSIONS_UPDATING_DIAGRAM_ERROR;
	public static String DATATOOLS_PROJECT_UI_MENU_NONE;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
	}

	/**
	 * Private so the class serves only as a holder of static message fields and cannot be
	 * instantiated.
	 */
	private ResourceLoader() {
	}
}
