/*
 * Holds the plug-in's translated UI strings as public static fields that Eclipse NLS fills from a
 * properties bundle. When the class is first initialized, the static block calls
 * NLS.initializeMessages, which looks up the bundle for the current locale and assigns each value
 * to the field whose name equals its key. Code elsewhere reads the fields directly, so the first
 * such read triggers the loading. Because the fields are static, one set of values is shared by
 * the whole plug-in and reflects the locale in effect when the class was loaded.
 */
package com.ibm.datatools.adm.expertassistant.ui.internal.i18n;

import org.eclipse.osgi.util.NLS;

/**
 * A convenience class for managing externalized message strings for NLS support.
 *
 */
public class IAManager extends NLS {

	/**
	 * Base name of the bundle, resolved like a resource path: messages.properties in this package,
	 * with locale-suffixed variants chosen for the current locale.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.adm.expertassistant.ui.internal.i18n.messages"; //$NON-NLS-1$
	
	/**
	 * Each field name is its bundle key, so renaming only the field or only the key breaks the
	 * match; the fields stay non-final because NLS assigns them by reflection.
	 */
	public static String EA_BROWSE_BUTTON;
	public static String EA_COMMAND_SECTION_DESCRIPTION;
	public static String EA_COMMAND_ASSISTANT_SECTION_TITLE;
	public static String EA_MESSAGES_SECTION_STARTING;
	public static String EA_ADVISOR_SECTION_DESCRIPTION;
	public static String EA_SETTINGS_SECTION_PREVIEW;
	public static String EA_SETTINGS_SECTION_PREVIEW_TOOLTIP;
	public static String EA_SETTINGS_SECTION_RUN;
	public static String EA_SETTINGS_SECTION_RUN_TOOLTIP;
	public static String EA_INPUT_ERROR;
	public static String EA_COMMAND_SECTION_SAVEFILE;
	public static String EA_COMMAND_SECTION_SAVEPATH_TOOLTIP;
	public static String EA_COMMAND_SECTION_BROWSE_TOOLTIP;
	public static String EA_COMMAND_SECTION_SAVEBUTTON;
	public static String EA_COMMAND_SECTION_SAVEBUTTON_TOOLTIP;
	public static String EA_MESSAGES_SECTION_SUCCEEDED;
	public static String EA_MESSAGES_SECTION_SUCCEEDED_WARNING;
	public static String EA_MESSAGES_SECTION_FAILED;
	public static String EA_MESSAGES_SECTION_CANCELLED;
	public static String EA_DBAWATCH_QUICKFIX_ACTION_TITLE;
	public static String EA_DBAWATCH_QUICKFIX_RESOLUTIONS_LIST_TITLE;
	public static String EA_DBAWATCH_QUICKFIX_OBJECTS_LIST_TITLE;
	public static String EA_DBAWATCH_QUICKFIX_WIZARD_PAGE_MESSAGE;
	public static String EA_COMMAND_SECTION_WARN_USER_DIALOG_TITLE;
	public static String EA_COMMAND_SECTION_WARN_USER_DIALOG_MESSAGE;
	public static String EA_COMMAND_SECTION_WARN_USER_DIALOG_CONFIRM;
	public static String EA_COMMAND_SECTION_WARN_USER_DIALOG_CANCEL;
	public static String EA_COMMAND_SECTION_IMPORT_SCRIPT_BUTTON_TITLE;
	public static String EA_COMMAND_SECTION_IMPORT_SCRIPT_BUTTON_TOOLTIP;
	public static String EA_DBAWATCH_ERROR_TITLE;
	public static String EA_DBAWATCH_WARNING_TITLE;
	public static String EA_DBAWATCH_ADVICE_TITLE;
	public static String EA_DBAWATCH_SECTION_FORM_TITLE;
	public static String EA_DBAWATCH_SECTION_FORM_SUBTEXT;
	public static String EA_DBAWATCH_SECTION_FORM_SUBTEXT2;
	public static String EA_DBAWATCH_SECTION_FORM_TEXT;
	public static String EA_DBAWATCH_SECTION_CONNECTED_TO;
	public static String EA_DBAWATCH_SECTION_AS_USER;
	public static String EA_ADVISOR_SECTION_VALIDATE_BUTTON_TITLE;
	public static String EA_ADVISOR_SECTION_VALIDATE_BUTTON_TOOLTIP;
	public static String EA_ADVISOR_SECTION_UP_ARROW_TOOLTIP;
	public static String EA_ADVISOR_SECTION_DOWN_ARROW_TOOLTIP;
	public static String EA_ADVISOR_SECTION_LEFT_ARROW_TOOLTIP;
	public static String EA_ADVISOR_SECTION_RIGHT_ARROW_TOOLTIP;
	public static String EA_REMOVE_COMMAND_OBJECTS_RESOLUTION;
	public static String EA_SUBSEQUENT_COMMAND_CREATED;
	public static String EA_DBAWATCH_COMMENTARY_INITIAL_MESSAGE;
	public static String EA_ADIVSOR_TABBED_TITLE;	
	public static String DB_EDITOR_SAVE_DIALOG_OPEN_SQL_EDITOR;
	public static String DB_EDITOR_SQL_EDITOR_DIALOG_TEXT;
	public static String DB_EDITOR_SQL_EDITOR_DIALOG_DO_NOT_SHOW_AGAIN_TEXT;
	public static String SELECT_CONNECTION_PROFILE;
	public static String SELECT_CONNECTION_PROFILE_TO_BE_USED;
	public static String EA_CP_PROPERTIES_CHANGED_ERROR_DIALOG_TITLE;
	public static String EA_CP_PROPERTIES_CHANGED_ERROR_DIALOG_DESCRIPTION;
	public static String EA_CP_PROPERTIES_CHANGED_ERROR_DIALOG_REASON;
    
	public static String EA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
	public static String EA_HELP_LINKS_LEARN_ABOUT;
	public static String EA_PROFILE_SELECTION_DIALOG_TITLE;
	public static String EA_PROFILE_SELECTION_DIALOG_MESSAGE;
	/**
	 * This key keeps its mixed-case spelling; NLS matches field names to keys exactly as written.
	 */
	public static String TVTDateTimeFullFormat;
	public static String DATABASE_MANAGER_WIZARD_LIST_PAGE_TITLE;
	public static String DATABASE_MANAGER_WIZARD_LIST_PAGE_DESCRIPTION;
	public static String DATABASE_MANAGER_WIZARD_LIST_PAGE_DATABASE_MANAGERS;
	public static String DATABASE_MANAGER_WIZARD_LIST_PAGE_FILTER;
	public static String DATABASE_MANAGER_WIZARD_LIST_PAGE_DATABASE_MANAGERS_ERROR;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, IAManager.class);
	}
	  
	  /**
	   * Returns a fixed notice string; it plays no part in loading the messages.
	   */
	  public static String copyright() {
	  	return "Licensed Materials - Property of IBM 5724-L29 \u00a9 Copyright IBM Corp. 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	  }
}
