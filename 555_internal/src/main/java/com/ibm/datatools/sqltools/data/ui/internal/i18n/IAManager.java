package com.ibm.datatools.sqltools.data.ui.internal.i18n;

import org.eclipse.osgi.util.NLS;

/**
 * Extending NLS lets initializeMessages find and assign these public static fields by reflection.
 */
public class IAManager extends NLS {
	/**
	 * This is the base name of the properties bundle, so locale variants such as a _de suffix are
	 * resolved from it.
	 */
	private static final java.lang.String BUNDLE_NAME = "com.ibm.datatools.sqltools.data.ui.internal.i18n.messages"; //$NON-NLS-1$

	/**
	 * Each field name must equal a key in the bundle exactly, including case, or NLS cannot fill
	 * that field from the bundle.
	 */
	public static String TABLEDATAEDITOR_REFRESHDATA;
	public static String TABLEDATAEDITOR_REFRESH;
	public static String TABLEDATAEDITOR_FILTER;
	public static String TABLEDATAEDITOR_COMMIT;
	public static String TABLEDATAEDITOR_CONFIRMCOMMITTINGCHANGES;
	public static String TABLEDATAEDITOR_QUESTIONDISCARDCONTINUEFILTERING;
	public static String TABLEDATAEDITOR_QUESTIONDISCARDCONTINUEREFRESHING;
	public static String TABLEDATAEDITOR_DONOTSHOWDIALOGAGAIN;
	
	public static String TABLEDATAEDITOR_CHANGESCOMMITTED;
	public static String TABLEDATAEDITOR_CHANGESCOMMITTEDSHORT;
	public static String TABLEDATAEDITOR_CHANGESNOTCOMMITTED;
	public static String TABLEDATAEDITOR_CHANGESNOTCOMMITTEDREASON;
	public static String TABLEDATAEDITOR_CHANGESNOTCOMMITTEDSHORT;
	public static String TABLEDATAEDITOR_QUESTIONCOMMIT;
	
	public static String TABLEDATAEDITOR_DATABASE_MODEL_CHANGED_TITLE;
	public static String TABLEDATAEDITOR_DATABASE_MODEL_CHANGED_DESCRIPTION;
	public static String TABLEDATAEDITOR_DATABASE_MODEL_CHANGED_REASON;
	
	public static String TABLEDATAFILTERDIALOG_TABLE_DATA_FILTER_TITLE;
	public static String TABLEDATAFILTERDIALOG_SELECTED_COLUMNS_TITLE;
	public static String TABLEDATAFILTERDIALOG_SORT_ORDER_TITLE;
	public static String TABLEDATAFILTERDIALOG_AVAILABLE_COLUMNS_TITLE;
	public static String TABLEDATAFILTERDIALOG_SORT_TYPE_TITLE;
	public static String TABLEDATAFILTERDIALOG_COLUMNSELECTION;
	public static String TABLEDATAFILTERDIALOG_COLUMNSELECTION_MOVEUP;
	public static String TABLEDATAFILTERDIALOG_COLUMNSELECTION_MOVEDOWN;
	public static String TABLEDATAFILTERDIALOG_COLUMNSELECTION_REMOVEALL;
	public static String TABLEDATAFILTERDIALOG_COLUMNSELECTION_REMOVE;
	public static String TABLEDATAFILTERDIALOG_COLUMNSELECTION_ADDALL;
	public static String TABLEDATAFILTERDIALOG_COLUMNSELECTION_ADD;
	public static String SELECTEDCOLUMNSEDITINGSUPPORT_ASCENDING_LABEL;
	public static String SELECTEDCOLUMNSEDITINGSUPPORT_DESCENDING_LABEL;
	public static String SELECTEDCOLUMNSEDITINGSUPPORT_NONE_LABEL;
	public static String OUTPUTSTATUSDIALOG_DETAILS;
	public static String FILTERED;
	public static String SEARCH;
	public static String SHOWINGFIRST;
	public static String SHOWINGALL;
	public static String ROWS;
	public static String TABLEDATAFILTERDIALOG_ROW_SELECTION_CONDITIONS_MATCHANY;
	public static String TABLEDATAFILTERDIALOG_ROW_SELECTION_CONDITIONS_MATCHALL;
	public static String TABLEDATAFILTERDIALOG_ROW_SELECTION_CONDITIONS_ROWS_TO_RETURN;
	public static String TABLEDATAFILTERDIALOG_ROW_SELECTION_CONDITIONS_TITLE;
	public static String TABLEDATAFILTERDIALOG_ROW_SELECTION_CONDITIONS_ADD;
	public static String TABLEDATAFILTERDIALOG_ROW_SELECTION_CONDITIONS_REMOVE;
	public static String TABLEDATAFILTERDIALOG_ROW_SELECTION_CONDITIONS_REMOVEALL;
	/**
	 * These names mix upper and lower case, so their bundle keys must use the same mixed case.
	 */
	public static String TDEFilterConditionDialog_label_column;
	public static String TDEFilterConditionDialog_label_value;
	public static String TDEFilterConditionDialog_label_operator;
	public static String BROWSETABLEDATAACTION_BROWSE;
	public static String EDITDATA;

	// Initialize messages.
	static {
		// This runs once, when the class is first used, so every field holds its bundle text
		// before any caller can read it.
		NLS.initializeMessages(BUNDLE_NAME, IAManager.class);
	}

	/**
	 * The notice is built from literals marked $NON-NLS$, so it is never looked up in the bundle
	 * and does not change with locale.
	 */
	public static String copyright() {
		
		return "Licensed Materials - Property of Example Corp 5724-X85 " //$NON-NLS-1$
		+ "\u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. " //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
}
