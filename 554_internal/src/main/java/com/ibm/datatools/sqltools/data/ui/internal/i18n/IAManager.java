package com.ibm.datatools.sqltools.data.ui.internal.i18n;

import org.eclipse.osgi.util.NLS;

/**
 * Message holder for this package. The static initializer below has NLS fill every public static
 * String field from the bundle when the class loads, so the fields are set before any caller can
 * read them.
 */
public class IAManager extends NLS {

	/**
	 * Resolves to messages.properties and its locale variants in this package, so it must follow
	 * the package name if the class moves.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.sqltools.data.ui.internal.i18n.messages"; //$NON-NLS-1$

	/**
	 * This is a method rather than a field, so NLS never fills it from the bundle and the text is
	 * not translated.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd " +
		"Copyright IBM Corp. 2005, 2011. All Rights Reserved. US Government Users Restricted Rights - " +
		"Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
	/**
	 * Each field name must match a bundle key exactly, including case. If a field is renamed
	 * without its key, NLS puts a missing-message text in the field instead of failing. Fields
	 * must stay public, static and non-final because NLS assigns them by reflection.
	 */
	public static String BROWSETABLEDATAACTION_BROWSE;
	public static String EDITDATA;
	public static String NEW_SELECT_SCRIPT;
	public static String SAMPCONTENTS;

	public static String FILTERED;
	public static String OUTPUTSTATUSDIALOG_DETAILS;
	public static String SEARCH;
	public static String SELECTEDCOLUMNSEDITINGSUPPORT_ASCENDING_LABEL;
	public static String SELECTEDCOLUMNSEDITINGSUPPORT_DESCENDING_LABEL;
	public static String SELECTEDCOLUMNSEDITINGSUPPORT_NONE_LABEL;
	// ///////////////////////////////////////
	// PAGING AND HEADINGS
	// ///////////////////////////////////////
	public static String SHOWINGALL;
	public static String SHOWINGFIRST;
	public static String ROWS;
	
	/**
	 * For the 'commit' dialog, value: {@value}
	 */
	public static String TABLEDATAEDITOR_CHANGESCOMMITTED;
	/**
	 * For the 'commit' dialog, value: {@value}
	 */
	public static String TABLEDATAEDITOR_CHANGESCOMMITTEDSHORT;
	/**
	 * For the 'commit' dialog, value: {@value}
	 */
	public static String TABLEDATAEDITOR_CHANGESNOTCOMMITTED;
	/**
	 * For the 'commit' dialog, value: {@value}
	 */
	public static String TABLEDATAEDITOR_CHANGESNOTCOMMITTEDREASON;
	/**
	 * For the 'commit' dialog, value: {@value}
	 */
	public static String TABLEDATAEDITOR_CHANGESNOTCOMMITTEDSHORT;

	public static String TABLEDATAEDITOR_COMMIT;
	/**
	 * For the 'Commit' dialog, value: {@value}
	 */
	public static String TABLEDATAEDITOR_CONFIRMCOMMITTINGCHANGES;
	public static String TABLEDATAEDITOR_DATABASE_MODEL_CHANGED_DESCRIPTION;
	/**
	 * Define the possible reasons for a database model changed
	 */
	public static String TABLEDATAEDITOR_DATABASE_MODEL_CHANGED_REASON;
	public static String TABLEDATAEDITOR_DATABASE_MODEL_CHANGED_TITLE;
	public static String TABLEDATAEDITOR_DONOTSHOWDIALOGAGAIN;
	public static String TABLEDATAEDITOR_FILTER;
	public static String TABLEDATAEDITOR_QUESTIONCOMMIT;
	/**
	 * Used as question in a message to the user, value: {@value}
	 */
	public static String TABLEDATAEDITOR_QUESTIONDISCARDCONTINUEFILTERING;
	/**
	 * Used as question in a message to the user, value: {@value}
	 */
	public static String TABLEDATAEDITOR_QUESTIONDISCARDCONTINUEREFRESHING;

	public static String TABLEDATAEDITOR_REFRESH;
	public static String TABLEDATAEDITOR_REFRESHDATA;

	/**
	 * Displayed in the first 'shuttle' used in the filtering dialog, value:
	 * {@value}
	 */
	public static String TABLEDATAFILTERDIALOG_AVAILABLE_COLUMNS_TITLE;
	public static String TABLEDATAFILTERDIALOG_COLUMNSELECTION;

	public static String TABLEDATAFILTERDIALOG_COLUMNSELECTION_ADD;
	public static String TABLEDATAFILTERDIALOG_COLUMNSELECTION_ADDALL;
	public static String TABLEDATAFILTERDIALOG_COLUMNSELECTION_MOVEDOWN;
	public static String TABLEDATAFILTERDIALOG_COLUMNSELECTION_MOVEUP;
	public static String TABLEDATAFILTERDIALOG_COLUMNSELECTION_REMOVE;
	public static String TABLEDATAFILTERDIALOG_COLUMNSELECTION_REMOVEALL;

	/**
	 * Button name, value: {@value}
	 */
	public static String TABLEDATAFILTERDIALOG_ROW_SELECTION_CONDITIONS_ADD;
	/**
	 * Value: {@value}
	 */
	public static String TABLEDATAFILTERDIALOG_ROW_SELECTION_CONDITIONS_MATCHALL;
	/**
	 * Value: {@value}
	 */
	public static String TABLEDATAFILTERDIALOG_ROW_SELECTION_CONDITIONS_MATCHANY;
	/**
	 * Button name, value: {@value}
	 */
	public static String TABLEDATAFILTERDIALOG_ROW_SELECTION_CONDITIONS_REMOVE;
	/**
	 * Button name, value: {@value}
	 */
	public static String TABLEDATAFILTERDIALOG_ROW_SELECTION_CONDITIONS_REMOVEALL;
	/**
	 * Value: {@value}
	 */
	public static String TABLEDATAFILTERDIALOG_ROW_SELECTION_CONDITIONS_ROWS_TO_RETURN;
	public static String TABLEDATAFILTERDIALOG_ROW_SELECTION_CONDITIONS_TITLE;

	public static String TABLEDATAFILTERDIALOG_SELECTED_COLUMNS_TITLE;
	/**
	 * Frame title, value: {@value}
	 */
	public static String TABLEDATAFILTERDIALOG_SORT_ORDER_TITLE;
	/**
	 * Frame title, value: {@value}
	 */
	public static String TABLEDATAFILTERDIALOG_SORT_TYPE_TITLE;
	/**
	 * Default title for filter dialog, value: {@value}
	 */
	public static String TABLEDATAFILTERDIALOG_TABLE_DATA_FILTER_TITLE;
	
	/**
	 * Warning text shown when no column is selected, value: {@value}
	 */
	public static String NO_COLUMN_SELECTED_ERROR_TEXT;
	public static String TOO_MANY_COLUMNS_DIALOG_TITLE;
	public static String TOO_MANY_COLUMNS_ERROR_TEXT;
	
	/**
	 * These mixed-case names follow the same exact-match rule, so the bundle keys must use the
	 * same casing.
	 */
	public static String TDEFilterConditionDialog_label_column;
	public static String TDEFilterConditionDialog_label_value;
	public static String TDEFilterConditionDialog_label_operator;
	
	/**
	* For DATA_MENU, the text caption
	*/
	public static String DISPLAYOPTIONS_LABEL;	
	/**
	* For DATA_MENU, the tooltip for the menu item
	*/
	public static String DISPLAYOPTIONS_TOOLTIP;
	/**
	* For DATA_MENU, the text caption
	*/
	public static String DATA_MENU;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, IAManager.class);
	}


}
