/*
 * Holds the UI's translatable strings. The static block has NLS load the messages bundle for this
 * package and assign each value to the public static field whose name matches its key. getMessage
 * fills placeholders into one of those loaded patterns.
 */
package com.ibm.datatools.dsoe.tap.ui;

import java.text.MessageFormat;

import org.eclipse.osgi.util.NLS;

/**
 * This class work as a template for i18n, all UI elements should access their language based content from here
 */
public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.ibm.datatools.dsoe.tap.ui.messages"; //$NON-NLS-1$

    /**
     * Each field is assigned by name from the bundle when the class loads; renaming a field
     * without renaming its key breaks the lookup.
     */
    public static String EXPORT_ITEM_LABEL;
    public static String EXPORT_ITEM_TOOLTIP;
    public static String EXPORT_PATH_SELECTION_DIALOG_TITLE;
    public static String HIGHLIGHT_INFLOW_ITEM_LABEL;
    public static String HIGHLIGHT_INFLOW_ITEM_TOOLTIP;
    public static String HIGHLIGHT_OUTFLOW_ITEM_LABEL;
    public static String HIGHLIGHT_OUTFLOW_ITEM_TOOLTIP;
    public static String MAIN_TABLE_PLAIN_TABLE_TYPE;
    public static String NO_LABEL;
    public static String YES_LABEL;

    public static String Save_Replace_Confirm_Dialog_Message;
    public static String Save_Replace__Confirm_Dialog_Title;

    public static String VIEW_SQL_STATEMENT_ITEM_LABEL;
    public static String VIEW_SQL_STATEMENT_ITEM_TOOLTIP;

    public static String SQLVIEW_DIALOG_TITLE;
    public static String SQLVIEW_DIALOG_SAVE_SQL_STATEMENT_LINK;
    public static String SQLVIEW_DIALOG_SAVE_SQL_STATEMENT_LINK_TOOLTIP;
    public static String SQLVIEW_DIALOG_PRINT_SQL_STATEMENT_LINK;
    public static String SQLVIEW_DIALOG_PRINT_SQL_STATEMENT_LINK_TOOLTIP;
    public static String SQLVIEW_DIALOG_PRINT_HEADER_TITLE;
    public static String SQLVIEW_DIALOG_PRINT_FOOTER_TITLE;
    public static String SQLVIEW_DIALOG_PRINT_JOB_NAME;
    public static String OK;
    public static String CANCEL;
    public static String ERROR_MESSAGE;
    public static String SQLVIEW_DIALOG_SAVE;
    public static String ORIGINAL_SQL_STATEMENT_TAB_TITLE;
    public static String OPTIMIZED_SQL_STATEMENT_TAB_TITLE;
    public static String EXPLAINED_SQL_STATEMENT_TAB_TITLE;

    static {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private, so the class is used only through its static fields and methods.
     */
    private Messages() {
    }

    /**
     * MessageFormat replaces {0}, {1} and so on with the tokens in order; the pattern "Export to
     * {0}" with the token "a.csv" gives "Export to a.csv". A single apostrophe quotes text, so a
     * literal apostrophe must be written twice.
     */
    public static String getMessage(String msg, Object[] tokens) {
        return MessageFormat.format(msg, tokens);
    }
}
