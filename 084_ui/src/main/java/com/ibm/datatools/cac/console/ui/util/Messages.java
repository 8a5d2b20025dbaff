/*
 * Supplies the console UI's translatable text: each public static String field is filled from a
 * properties bundle by Eclipse NLS when the class is first initialized. NLS pairs each field with
 * the bundle key of exactly the same name, so the field list and the keys in every locale file
 * have to stay in step. Callers read the fields directly, for example Messages.CONNECTION_TITLE,
 * since there is no instance and no lookup method. The static block at the end is what writes the
 * values, and nothing here changes them afterwards.
 */
package com.ibm.datatools.cac.console.ui.util;

import org.eclipse.osgi.util.NLS;

/**
 * Extends NLS so the inherited initializeMessages can fill this class. NLS finds its targets by
 * reflection and takes only fields that are public, static and not final. A field declared final
 * or non-static would not be filled, even if a key with its name exists in the bundle.
 */
public final class Messages extends NLS
{
    /**
     * With a private constructor, no instance is ever made, and every string is reached statically
     * through the class name.
     */
    private Messages()
    {
    }

    /**
     * NLS reads this dotted name as the file path
     * com/ibm/datatools/cac/console/ui/l10n/consoleUI.properties. It also looks for
     * locale-suffixed variants such as consoleUI_de.properties, whose keys override the base file
     * for the current locale. If the file is renamed or moved while this constant stays the same,
     * no key is found, and every field holds NLS's missing-message placeholder text instead of
     * null.
     */
    private static final String BUNDLE_NAME = "com.ibm.datatools.cac.console.ui.l10n.consoleUI"; //$NON-NLS-1$

    /**
     * The field name is the key, matched exactly and case-sensitively. For example, this field
     * takes the value of a line ConfigPage_1=... in the bundle. Renaming a field without renaming
     * its key in the base file and every locale file leaves that field showing the placeholder
     * text in the UI.
     */
    public static String        ConfigPage_1;

    public static String        ConfigPage_2;

    public static String        ConfigPage_3;

    public static String        ConfigPage_4;

    public static String        ConfigPage_5;

    public static String        ConfigPage_6;

    public static String        ConfigPage_7;

    public static String        ConfigPage_8;

    /**
     * The numbering jumps from ConfigPage_8 to ConfigPage_10. Each name is matched on its own, so
     * a gap in the suffixes has no effect on loading, and the numbers are part of the key, not an
     * index.
     */
    public static String        ConfigPage_10;

    public static String        ConfigPage_11;

    public static String        ConfigPage_12;

    public static String        ConfigPage_13;

    public static String        ConfigPage_14;

    public static String        ConfigPage_15;

    public static String        ConfigPage_16;

    public static String        ConfigPage_17;

    public static String        ConfigPage_18;

    public static String        ConfigPage_19;

    public static String        ConfigPage_20;

    public static String        ConfigPage_21;

    public static String        ConfigPage_22;

    public static String        ConfigPage_23;

    public static String        ConfigPage_24;

    public static String        ConfigPage_25;

    public static String        ConfigPage_26;

    public static String        ConfigPage_27;

    public static String        ConfigPage_28;

    public static String        ConfigPage_29;

    public static String        ConfigPage_30;

    public static String        ConfigPage_31;

    public static String        ConfigFieldTable_0;

    public static String        ConfigFieldTable_2;

    public static String        ConnectionPage_0;

    public static String        ConnectionPage_1;

    /**
     * ConnectionPage_10 to ConnectionPage_15 are listed before ConnectionPage_2 because the names
     * sort as text. The order in which fields are declared has no effect, since each one is bound
     * by its name alone.
     */
    public static String        ConnectionPage_10;

    public static String        ConnectionPage_11;

    public static String        ConnectionPage_12;

    public static String        ConnectionPage_13;

    public static String        ConnectionPage_14;

    public static String        ConnectionPage_15;

    public static String        ConnectionPage_2;

    public static String        ConnectionPage_3;

    public static String        ConnectionPage_4;

    public static String        ConnectionPage_5;

    public static String        ConnectionPage_6;

    public static String        ConnectionPage_7;

    public static String        ConnectionPage_8;

    public static String        ConnectionPage_9;

    public static String        OperatorAction_0;

    public static String        OperatorAction_4;

    public static String        Server_0;

    public static String        ServiceConfigWizard_0;

    /**
     * Keys without a class prefix, such as TASK and STATUS, are matched the same way. Being upper
     * case only matters in that the bundle key must use the same case.
     */
    public static String        TASK;

    public static String        TASKNAME;

    public static String        STATUS;

    public static String        MODIFIED;

    public static String        FIELD;

    public static String        UserConfigWizard_0;

    public static String        VALUE;

    public static String        DESCRIPTION;

    public static String        EXECUTING_FAILED;

    public static String        DELETE;

    public static String        CONFIG_RECORDS;

    public static String        SERVICES;

    public static String        CONNECT_SERVER;

    public static String        DISCONNECT_SERVER;

    public static String        LAYOUT_OPTIONS;

    public static String        VIRTUAL_FOLDER;

    public static String        HIERARCHICAL;

    public static String        COLLAPSE_ALL;

    public static String        REFRESH;

    public static String        DELETE_MSG;

    public static String        DELETE_CONNECTION_TITLE;

    public static String        ADD_NEW_SERVER_TITLE;

    public static String        ADD_NEW_SERVER_ENTER_INFO;

    public static String        ADD_NEW_SERVER_CONNECTING;

    public static String        ADD_NEW_SERVER_FAILURE;

    public static String        IDENTIFICATION_LABEL;

    public static String        PROVIDER_NOT_FOUND;

    public static String        NULL_CONNECTION;

    public static String        CONNECTION_EXCEPTION;

    public static String        CONNECTION_TITLE;

    public static String        STOP_SERVICE_CONFIRMATION;

    public static String        STOP_SERVICE_CONFIRMATION2;

    public static String        DELETE_USER_RECORDS_CONFIRMATION;
    
    public static String        STOP_SERVICE_AND_USER_CONFIRMATION;

    public static String        STOP_SERVICE_TITLE;

    public static String        STOP_TASK_CONFIRMATION;

    public static String        STOP_TASK_TITLE;

    public static String        START_SERVICE_CONFIRMATION;

    public static String        START_SERVICE_TITLE;

    public static String        CONNECTION_ERROR_TITLE;

    public static String        CONNECTION_ERROR_MESSAGE;
    
    public static String        CONNECTION_SQLEXCEPTION_TITLE;

    public static String        CONNECTION_SQLEXCEPTION_RECONNECT;
    
    public static String        CONNECTION_SQLEXCEPTION_DISCONNECT;
    
    public static String        CONNECTION_SQLEXCEPTION_IGNORE;

    public static String        CONNECTION_SQLEXCEPTION_MESSAGE;
    
    public static String        CONNECTION_SQLEXCEPTION_SQLMESSAGE;
    
    public static String        DISCONNECT_SERVER_TITLE;

    public static String        DISCONNECT_SERVER_SELECTION;

    public static String        DISCONNECT_CONNECTED_SERVERS;

    public static String        KNOWN_SERVERS;

    public static String        DIALOG_EDIT_CONNECTION_TITLE;

    public static String        CONNECTED;

    public static String        DISCONNECTED;

    public static String        ImportConnectionWizard_1;

    public static String        ImportConnectionPage_1;

    public static String        ImportConnectionPage_2;

    public static String        ImportConnectionPage_3;

    public static String        ImportConnectionPage_4;

    public static String        ImportConnectionPage_5;

    public static String        RunConsoleMTOcommandsWizard_1;

    public static String        RunConsoleMTOcommandsWizard_2;

    public static String        RunConsoleMTOcommandsWizard_3;

    public static String        RunConsoleMTOcommandsPage1_1;

    public static String        RunConsoleMTOcommandsPage1_2;

    public static String        RunConsoleMTOcommandsPage1_3;

    public static String        RunConsoleMTOcommandsPage1_4;

    public static String        RunConsoleMTOcommandsPage1_5;

    public static String        RunConsoleMTOcommandsPage1_6;

    public static String        RunConsoleMTOcommandsPage1_7;

    public static String        RunConsoleMTOcommandsPage1_8;

    public static String        RunConsoleMTOcommandsPage1_9;

    public static String        RunConsoleMTOcommandsPage1_10;

    public static String        RunConsoleMTOcommandsPage1_11;

    public static String        RunConsoleMTOcommandsPage1_12;

    public static String        RunConsoleMTOcommandsPage1_13;

    public static String        RunConsoleMTOcommandsPage1_14;

    public static String        RunConsoleMTOcommandsPage1_15;

    public static String        RunConsoleMTOcommandsPage1_16;

    public static String        RunConsoleMTOcommandsPage1_17;

    public static String        RunProjectMTOcommandsPage1_1;

    public static String        RunProjectMTOcommandsPage1_2;

    public static String        RunProjectMTOcommandsPage1_3;

    public static String        RunProjectMTOcommandsPage1_4;

    public static String        RunProjectMTOcommandsPage1_5;

    public static String        RunProjectMTOcommandsPage1_6;

    public static String        RunProjectMTOcommandsPage1_7;

    public static String        RunProjectMTOcommandsPage1_8;

    public static String        RunProjectMTOcommandsPage1_9;

    public static String        RunProjectMTOcommandsPage1_10;

    public static String        RunProjectMTOcommandsPage1_11;

    public static String        OperatorInfoContentProvider_1;

    public static String        OperatorInfoContentProvider_2;

    public static String        OperatorInfoContentProvider_3;

    public static String        OperatorInfoContentProvider_4;

    public static String        TaskTable_0;

    /**
     * This String field is named Exception. Inside this class, a bare Exception in an expression
     * refers to this field, because Java prefers a variable over a type for a simple name. Type
     * positions such as catch clauses still mean java.lang.Exception. Callers elsewhere reach the
     * field as Messages.Exception.
     */
    public static String        Exception;

    public static String        Connection_0;

    public static String        Connection_Failed;

    public static String        USERVALUE;
    
    public static String        SERVICEVALUE;

    public static String        USERDIFF;

    public static String        PreviewCommands;

    public static String        WARNING;

    public static String        WARNING_MSG1;

    public static String        ConfigListWiz_Title;
    
    public static String        ConfigListPageTitle;
    
    public static String        ConfigListPageDescription;
    
    public static String        ConfigListPage_1;
    
    public static String        CONTROLTBLNAME;
    
    public static String        FILTERTBLNAME;
    
    public static String        ISSUING_COMMAND;
    
    public static String        COMMAND_SUCCESSFUL;
    
    public static String        COMMAND_FAILED;

    public static String        COMMAND_WARNING;
    
    public static String        DELETE_SERVICE_CONFIG;
    
    public static String        DiagnosticMetricOptionsPage_0;

    public static String        DiagnosticMetricOptionsPage_1;

    public static String        DiagnosticMetricOptionsPage_2;

    public static String        DiagnosticMetricOptionsPage_6;

    public static String        GenerateMTOCommandsWizard_1;

    public static String        GenerateMTOCommandsWizard_2;

    public static String        GenerateMTOCommandsWizard_3;

    public static String        GenerateMTOCommandsPage_1;

    public static String        GenerateMTOCommandsPage_2;

    public static String        GenerateMTOCommandsPage_3;

    public static String        GenerateMTOCommandsPage_6;
    
    public static String        GenerateMTOCommandsPage_7;
    
    public static String        GenerateMTOCommandsPage_8;
    
    public static String        GenerateMTOCommandsPage_9;
    
    public static String        GenerateMTOCommandsPage_10;
    
    public static String        GenerateMTOCommandsPage_11;
    
    public static String        GenerateMTOCommandsPage_12;
    
    public static String        GenerateMTOCommandsPage_13;
    
    public static String        ReconnectDialog_1;
    
    public static String        ReconnectDialog_2;
    
    public static String        ReconnectDialog_3;
    
    public static String        ConnectedServerDialog_1;

    public static String        ConnectedServerDialog_2;
    
    public static String        ConnectedServerDialog_3;
    
    public static String        RefreshAction_1;
    
    public static String        ConsoleExplorerConfiguration_0;
    
    public static String        ConsoleExplorerConfiguration_1;
    
    public static String        Connection_1;
    
    public static String        Server_1;
    
    public static String        Server_2;
    
    public static String        Server_3;
    
    public static String        Server_4;
    
    public static String        Server_5;
    
    public static String        Server_6;
    
    /**
     * The SubMetricOptionsPage_ fields, like the others, sort as text, so _10 to _19 come before
     * _2, and the spacing of the declaration is just layout. These fields bind only if each name
     * matches its key exactly.
     */
    public static String SubMetricOptionsPage_0;
    
    public static String SubMetricOptionsPage_1;
    
    public static String SubMetricOptionsPage_10;
    
    public static String SubMetricOptionsPage_11;
    
    public static String SubMetricOptionsPage_12;
    
    public static String SubMetricOptionsPage_13;
    
    public static String SubMetricOptionsPage_14;
    
    public static String SubMetricOptionsPage_15;
    
    public static String SubMetricOptionsPage_16;
    
    public static String SubMetricOptionsPage_17;
    
    public static String SubMetricOptionsPage_18;
    
    public static String SubMetricOptionsPage_19;
    
    public static String SubMetricOptionsPage_2;
    
    public static String SubMetricOptionsPage_20;
    
    public static String SubMetricOptionsPage_21;
    
    public static String SubMetricOptionsPage_22;
    
    public static String SubMetricOptionsPage_23;
    
    public static String SubMetricOptionsPage_24;
    
    public static String SubMetricOptionsPage_3;
    
    public static String SubMetricOptionsPage_4;
    
    public static String SubMetricOptionsPage_5;

    public static String SubMetricOptionsPage_6;
    
    public static String SubMetricOptionsPage_7;
    
    public static String SubMetricOptionsPage_8;
    
    public static String SubMetricOptionsPage_9;

    public static String ConfigSummaryPage_1;
    
    public static String ConfigSummaryPage_2;
    
    public static String        GlobalConfigWizard_1;

    public static String        EditConnectionWizard_0;

    public static String        EditConnectionWizard_1;

    public static String        NewConnectionPage_0;

    public static String        NewConnectionWizard_1;

    public static String        ChangePasswordDialog_1;

    public static String        ChangePasswordDialog_2;
    
    public static String        ChangePasswordDialog_3;
    
    public static String        ChangePasswordDialog_4;
    
    public static String        ChangePasswordDialog_5;
    
    public static String        Source;
    
    public static String        SourceAndTarget;
    
    public static String        Target;

    public static String        OVERWRITE_TITLE;
    
    public static String        SUBS;
    
    public static String        METRIC_PREFERENCE_DESC;
    
    // read by the console explorer actions, wizards, dialogs and preference pages
    public static String APPLY_THRESHOLD_HEADING;
    /**
     * From here the fields are packed one per line, but they bind the same way as those above. A
     * bundle key that has no matching field is skipped when the bundle is read. So removing a
     * field here stops its text from being loaded without causing an error.
     */
    public static String APPLY_THRESHOLD_PROBLEM;
    public static String APPLY_THRESHOLD_WARNING;
    public static String CAPTURE_THRESHOLD_HEADING;
    public static String CAPTURE_THRESHOLD_PROBLEM;
    public static String CAPTURE_THRESHOLD_WARNING;
    public static String CONFIG_VALUE_FORMAT_ERROR;
    public static String CONNECTION_PAGE_CONNECTION_DETAILS;
    public static String CONNECTION_PAGE_CONNECTION_IDENTIFICATION;
    public static String CONNECTION_PAGE_CONNECTION_NAME;
    public static String CONNECTION_PAGE_HOST;
    public static String CONNECTION_PAGE_INVALID_PORT_RANGE;
    public static String CONNECTION_PAGE_PASSWORD;
    public static String CONNECTION_PAGE_PORT_NUMBER;
    public static String CONNECTION_PAGE_SAVE_PASSWORD;
    public static String CONNECTION_PAGE_SECURE_CONNECT;
    public static String CONNECTION_PAGE_SPECIFY_HOST;
    public static String CONNECTION_PAGE_SPECIFY_NAME;
    public static String CONNECTION_PAGE_SPECIFY_PORT;
    public static String CONNECTION_PAGE_SPECIFY_UNIQUE_HOST_PORT;
    public static String CONNECTION_PAGE_SPECIFY_UNIQUE_NAME;
    public static String CONNECTION_PAGE_SPECIFY_USER_ID;
    public static String CONNECTION_PAGE_USER_ID;
    public static String CONNECTION_PAGE_USER_INFORMATION;
    public static String CONNECTION_TIMEOUT_PREFERENCE;
    public static String CONNECTION_TIMEOUT_PREFERENCE_NOTE;
    public static String CONNECT_PROGRESS_CONNECTED;
    public static String CONNECT_PROGRESS_SAVE_FAILED;
    public static String CONNECT_PROGRESS_TITLE;
    /**
     * ConfigPage_ keys with word suffixes live in the same namespace as the numbered ConfigPage_
     * keys. Each one needs its own distinct name in the bundle, because a repeated key in a
     * properties file keeps only the last value read.
     */
    public static String ConfigPage_DelimiterAlphanumeric;
    public static String ConfigPage_DelimiterDoubleByte;
    public static String ConfigPage_DelimiterInvalidCharacter;
    public static String ConfigPage_DelimiterInvalidHex;
    public static String ConfigPage_DelimiterNotEmpty;
    public static String ConfigPage_DelimiterNotUnique;
    public static String ConfigPage_DelimiterNotX0EX0F;
    public static String DELETE_CONNECTION_MSG;
    public static String DIRECTORY_VALIDATION_RULE_INVALID;
    public static String EDIT_MTO_COMMANDS_WIZARD_PAGE_DESCRIPTION;
    public static String EDIT_MTO_COMMANDS_WIZARD_TITLE;
    public static String ERROR_FIELD_TABLE;
    public static String ERROR_SERVICE_NAME_INVALID_CHAR;
    public static String ERROR_SERVICE_NAME_TOO_LONG;
    public static String ERROR_USER_NAME_REQUIRED;
    public static String EXPORT_CONNECTIONS_DIALOG_BROWSE;
    public static String EXPORT_CONNECTIONS_DIALOG_DESELECT_ALL;
    public static String EXPORT_CONNECTIONS_DIALOG_DIRECTORY;
    public static String EXPORT_CONNECTIONS_DIALOG_DIRECTORY_EXPORT_DESC;
    public static String EXPORT_CONNECTIONS_DIALOG_FILE_NAME;
    public static String EXPORT_CONNECTIONS_DIALOG_GROUP;
    public static String EXPORT_CONNECTIONS_DIALOG_NO_CONNECTIONS;
    public static String EXPORT_CONNECTIONS_DIALOG_SELECT_ALL;
    public static String EXPORT_CONNECTIONS_DIALOG_TITLE;
    public static String EXPORT_MTO_WIZARD_PAGE_DESCRIPTION;
    public static String EXPORT_MTO_WIZARD_PAGE_VALIDATION_ERROR;
    public static String EXPORT_MTO_WIZARD_TITLE;
    public static String FILENAME_VALIDATION_RULE_REQUIRED;
    public static String IMPORT_CONNECTIONS_DIALOG_DESCRIPTION;
    public static String IMPORT_CONNECTIONS_DIALOG_FILE;
    public static String IMPORT_CONNECTIONS_DIALOG_TITLE;
    public static String IMPORT_MTO_WIZARD_PAGE_DESCRIPTION;
    public static String IMPORT_MTO_WIZARD_PAGE_TITLE;
    public static String IMPORT_MTO_WIZARD_TITLE;
    public static String LATENCY_THRESHOLD_HEADING;
    public static String LATENCY_THRESHOLD_PROBLEM;
    public static String LATENCY_THRESHOLD_WARNING;
    public static String NEW_EDIT_MTO_COMMANDS_PROGRESS;
    public static String OPERATOR_MANAGER_MAA_CONNECTION_ERROR;
    public static String OperatorManager_0;
    public static String RECONNECT_DIALOG_PASSWORD;
    public static String RECONNECT_DIALOG_TITLE;
    public static String RECONNECT_DIALOG_USER_ID;
    public static String RELOAD_PROGRESS_TITLE;
    public static String RunProjectMTOcommandsPageSelectExisting;

    /**
     * This static initializer runs once, when the class is first initialized, usually on the first
     * read of any field, so that read already sees the loaded text. The JVM performs class
     * initialization only once, even if several threads race to touch the class first.
     * Initializers run in textual order, so a field placed below this block with its own
     * initializer would overwrite the loaded value. New fields therefore belong above the block
     * and should have no initializer.
     */
    static
    {
        // initialize resource bundle
        NLS.initializeMessages( BUNDLE_NAME, Messages.class );
    }

}
