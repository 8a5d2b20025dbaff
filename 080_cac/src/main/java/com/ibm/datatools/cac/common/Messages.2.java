package com.ibm.datatools.cac.common;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {

    public static String VciSocket_2;

    public static String CONNECTION_ERROR_TIMEOUT;

    public static String CONNECT_PROGRESS_CONNECTIING;

    public static String CONNECT_PROGRESS_GETTING_SERVER_INFO;

    public static String EXCHANGE_TIMEOUT_BUTTON_TEXT;

    public static String EXCHANGE_TIMEOUT_PROMPT;

    public static String EXCHANGE_TIMEOUT_PROMPT_HANDLE;

    public static String EXCHANGE_TIMEOUT_TITLE;

    public static String IdmsParser_0;

    public static String IdmsParser_1;

    public static String IdmsParser_3;

    public static String IdmsParser_4;

    public static String IdmsParser_5;

    public static String IdmsParser_6;

    public static String GENERATE_GRANTS;

    public static String GENERATE_GRANTS_DES;

    public static String GENERATE_ALTERS;

    public static String GENERATE_ALTERS_DES;

    public static String CONTINUE_CLAUSE;

    public static String VIEW_MISSING_SQL;

    public static String VIEW_MISSING_NAME;

    public static String COMMENT_TOO_LONG;

    public static String ClassicDdlGenerator_0;

    public static String ClassicDdlGenerator_1;

    public static String ClassicDdlGenerator_2;

    public static String ClassicDdlGenerator_3;

    public static String ClassicDdlGenerator_4;

    public static String ClassicDdlGenerator_5;

    public static String ClassicDdlBuilder_0;

    public static String ClassicDdlBuilder_1;

    public static String ClassicDdlBuilder_3;

    public static String ClassicDdlBuilder_4;

    public static String ClassicDdlBuilder_5;

    public static String ClassicDdlBuilder_6;

    public static String ClassicDdlBuilder_7;

    public static String ClassicDdlBuilder_12;

    public static String ClassicDdlBuilder_13;

    public static String ClassicDdlBuilder_14;

    public static String ClassicDdlBuilder_15;

    public static String ClassicDdlBuilder_16;

    public static String ClassicDdlBuilder_17;

    public static String ClassicDdlBuilder_18;

    public static String ClassicDdlBuilder_19;

    public static String ClassicDdlBuilder_20;

    public static String ClassicDdlBuilder_21;

    public static String ClassicDdlBuilder_22;

    public static String ClassicDdlBuilder_23;

    public static String ClassicDdlBuilder_24;

    public static String ClassicDdlBuilder_25;

    public static String ClassicDdlBuilder_26;

    public static String ClassicDdlBuilder_27;

    public static String ClassicDdlBuilder_28;

    public static String ClassicDdlBuilder_29;

    public static String ClassicDdlBuilder_30;

    public static String ClassicDdlBuilder_31;

    public static String ClassicDdlBuilder_32;

    public static String ClassicDdlBuilder_35;

    public static String ClassicDdlBuilder_36;

    public static String ClassicDdlBuilder_37;

    public static String ClassicDdlBuilder_38;

    public static String ClassicDdlBuilder_39;

    public static String ClassicDdlBuilder_40;

    public static String ClassicDdlBuilder_41;

    public static String ClassicDdlBuilder_42;

    public static String ClassicDdlBuilder_43;

    public static String ClassicDdlBuilder_44;

    public static String ClassicDdlBuilder_45;

    public static String ClassicDdlBuilder_46;

    public static String ClassicDdlBuilder_47;

    public static String ClassicDdlBuilder_Date;

    public static String ClassicDdlBuilder_Time;

    public static String ClassicDdlBuilder_TimeStamp;

    public static String SchemaNameTooLong;

    public static String ViewError;

    public static String ErrorTitle;

    public static String V95ModelOnly;

    public static String AdabasDateFormat_1;

    public static String AdabasFileModifyPassword_0;

    public static String AdabasFileModifyPassword_1;

    public static String AdabasFileModifyPassword_2;

    public static String AdabasFileReadPassword_0;

    public static String AdabasFileReadPassword_1;

    public static String AdabasFileReadPassword_2;

    public static String AdabasModifyPasswordAction_0;

    public static String AdabasModifyPasswordAction_1;

    public static String AdabasReadPasswordAction_0;

    public static String AdabasReadPasswordAction_1;

    public static String AdabasTimeFormat_1;

    public static String AdabasWizard_2;

    public static String AdabasWizardOptionsPage_27;

    public static String AdabasWizardOptionsPage_28;

    public static String AdabasWizardOptionsPage_29;

    public static String AdabasWizardOptionsPage_30;

    public static String AdabasWizardParmsPage_0;

    public static String AdabasWizardParmsPage_33;

    public static String BROWSE;

    public static String BROWSE1;

    public static String BROWSE2;

    public static String BROWSE3;

    public static String CICSApplid_0;

    public static String CICSFileName_0;

    public static String CICSLogMode_0;

    public static String CICSNetName_0;

    public static String CICSTransID_0;

    public static String ColumnClassicDataType_1;

    public static String ColumnClassicDataType_2;

    public static String ColumnConversionExit_1;

    public static String ColumnLength_1;

    public static String ColumnNullValue_1;

    public static String ColumnOffset_1;

    public static String DatacomStatusVersion_1;

    public static String DatacomTableName_1;

    public static String DatacomURTname_1;

    public static String DataSetName_1;

    public static String DataSetType_2;

    public static String Db2Plan_1;

    public static String Db2Subsystem_1;

    public static String IdmsAccessModule_1;

    public static String IdmsDatabase_1;

    public static String IdmsDictionaryDatabase_1;

    public static String IdmsSchemaName_1;

    public static String IdmsSchemaVersion_1;

    public static String IdmsSubschemaName_1;

    public static String ImsJoinPSBName_1;

    public static String ImsStandardPSBName_1;

    public static String ImsSubsystem_1;

    public static String IndexAlternateType_0;

    public static String IndexDataSetType_0;

    public static String IndexParamName_3;

    public static String IndexWizard_2;

    public static String IndexWizard_4;

    public static String IndexWizard_7;

    public static String LocalApplid_1;

    public static String ModifyIDMSTableWizard_1;

    public static String ModifyIDMSTableWizard_11;

    public static String ModifyIDMSTableWizardThirdPage_21;

    public static String ModifyIDMSTableWizardThirdPage_22;

    public static String ModifyIDMSTableWizardThirdPage_23;

    public static String ModifyTableSummaryPage_0;

    public static String PrefixPropertyPage_0;

    public static String PRINT;

    public static String PrivilegeCellModifier_1;

    public static String PrivilegeCellModifier_2;

    public static String PrivilegeCellModifier_3;

    public static String PrivilegeCellModifier_4;

    public static String RecExitMaxLength_0;

    public static String RecordExit_0;

    public static String SetFieldLength;

    public static String TableCICSVSAMPage_0;

    public static String TableDatacomPage_0;

    public static String TableFromCopybookWizard_10;

    public static String TableFromSchemaWizard_11;

    public static String TableSeqPage_0;

    public static String TableVSAMPage_0;

    public static String VSAM_PREFERENCE_DESC;

    public static String ADABAS_PREFERENCE_DESC;

    public static String FTP_PREFERENCE_DESC;

    public static String FTP_PREFERENCE_LABEL;

    public static String COMMAND_ADD_GRANT;

    public static String DBMS;

    public static String DATA_CAPTURE;

    public static String VsamSeqRecordExit_0;

    public static String XM_URL;

    public static String LOG_STREAM_SUFFIX;

    public static String GRANTOR;

    public static String GRANTEE;

    public static String TYPE;

    public static String PRIVILEGE;

    public static String GRANTABLE;

    public static String REVOKE;

    public static String SERVICES;

    public static String DELETE;

    public static String MODIFIED;

    public static String STATUS;

    public static String TASKNAME;

    public static String TASK;

    public static String KNOWN_SERVERS;

    public static String CONFIG_RECORDS;

    public static String CONNECTED;

    public static String DISCONNECTED;

    public static String ImportConnectionWizard_1;

    public static String EDIT_MTO_COMMANDS_WIZARD_TITLE;

    public static String EDIT_MTO_COMMANDS_WIZARD_PAGE_DESCRIPTION;

    public static String IMPORT_MTO_WIZARD_TITLE;

    public static String IMPORT_MTO_WIZARD_PAGE_TITLE;

    public static String IMPORT_MTO_WIZARD_PAGE_DESCRIPTION;

    public static String EXPORT_MTO_WIZARD_TITLE;

    public static String EXPORT_MTO_WIZARD_PAGE_DESCRIPTION;

    public static String EXPORT_MTO_WIZARD_PAGE_VALIDATION_ERROR;

    public static String OVERWRITE_TITLE;

    public static String ImportConnectionPage_1;

    public static String ImportConnectionPage_2;

    public static String ImportConnectionPage_3;

    public static String ImportConnectionPage_4;

    public static String ImportConnectionPage_5;

    public static String CONFIG_VALUE_FORMAT_ERROR;

    public static String RunConsoleMTOcommandsWizard_1;

    public static String RunConsoleMTOcommandsWizard_3;

    public static String RunConsoleMTOcommandsPage1_1;

    public static String RunConsoleMTOcommandsPage1_2;

    public static String RunConsoleMTOcommandsPage1_3;

    public static String RunConsoleMTOcommandsPage1_4;

    public static String RunConsoleMTOcommandsPage1_5;

    public static String RunConsoleMTOcommandsPage1_6;

    public static String RunConsoleMTOcommandsPage1_7;

    public static String RunConsoleMTOcommandsPage1_8;

    public static String RunConsoleMTOcommandsPage1_9;

    public static String RunConsoleMTOcommandsPage1_10;

    public static String RunConsoleMTOcommandsPage1_11;

    public static String RunConsoleMTOcommandsPage1_12;

    public static String RunConsoleMTOcommandsPage1_13;

    public static String RunConsoleMTOcommandsPage1_14;

    public static String RunConsoleMTOcommandsPage1_15;

    public static String RunConsoleMTOcommandsPage1_17;

    public static String RunProjectMTOcommandsPage1_1;

    public static String RunProjectMTOcommandsPage1_2;

    public static String RunProjectMTOcommandsPage1_3;

    public static String RunProjectMTOcommandsPage1_5;

    public static String RunProjectMTOcommandsPage1_6;

    public static String RunProjectMTOcommandsPage1_10;

    public static String RunProjectMTOcommandsPageSelectExisting;

    public static String OperatorInfoContentProvider_1;

    public static String OperatorInfoContentProvider_2;

    public static String OperatorInfoContentProvider_3;

    public static String OperatorInfoContentProvider_4;

    public static String TaskTable_0;

    public static String ConnectedServerDialog_1;

    public static String ConnectedServerDialog_2;

    public static String ConnectedServerDialog_3;

    public static String DELETE_CONNECTION_MSG;

    public static String DELETE_CONNECTION_TITLE;

    public static String STOP_SERVICE_CONFIRMATION;

    public static String STOP_SERVICE_CONFIRMATION2;

    public static String DELETE_USER_RECORDS_CONFIRMATION;

    public static String STOP_SERVICE_AND_USER_CONFIRMATION;

    public static String STOP_SERVICE_TITLE;

    public static String STOP_TASK_CONFIRMATION;

    public static String STOP_TASK_TITLE;

    public static String START_SERVICE_CONFIRMATION;

    public static String START_SERVICE_TITLE;

    public static String Server_0;

    public static String ServiceConfigWizard_0;

    public static String UserConfigWizard_0;

    public static String FIELD;

    public static String VALUE;

    public static String Exception;

    public static String OperatorAction_0;

    public static String OperatorAction_4;

    public static String ConsoleExplorerConfiguration_0;

    public static String ConsoleExplorerConfiguration_1;

    public static String Connection_0;

    public static String Connection_Failed;

    public static String DESCRIPTION;

    public static String USERVALUE;

    public static String SERVICEVALUE;

    public static String USERDIFF;

    public static String PreviewCommands;

    public static String WARNING;

    public static String WARNING_MSG1;

    public static String ConfigSummaryPage_1;

    public static String ConfigSummaryPage_2;

    public static String ConfigListWiz_Title;

    public static String ConfigListPageTitle;

    public static String ConfigListPageDescription;

    public static String ConfigListPage_1;

    public static String ISSUING_COMMAND;

    public static String COMMAND_SUCCESSFUL;

    public static String COMMAND_FAILED;

    public static String COMMAND_WARNING;

    public static String DELETE_SERVICE_CONFIG;

    public static String GenerateMTOCommandsWizard_1;

    public static String GenerateMTOCommandsWizard_2;

    public static String GenerateMTOCommandsWizard_3;

    public static String GenerateMTOCommandsWizard_4;

    public static String GenerateMTOCommandsPage_1;

    public static String GenerateMTOCommandsPage_2;

    public static String GenerateMTOCommandsPage_3;

    public static String GenerateMTOCommandsPage_7;

    public static String GenerateMTOCommandsPage_8;

    public static String GenerateMTOCommandsPage_9;

    public static String GenerateMTOCommandsPage_10;

    public static String GenerateMTOCommandsPage_11;

    public static String GenerateMTOCommandsPage_12;

    public static String GenerateMTOCommandsPage_13;

    public static String RECONNECT_DIALOG_TITLE;

    public static String RECONNECT_DIALOG_USER_ID;

    public static String RECONNECT_DIALOG_PASSWORD;

    public static String CONNECT_PROGRESS_TITLE;

    public static String CONNECT_PROGRESS_SAVE_FAILED;

    public static String CONNECT_PROGRESS_CONNECTED;

    public static String RELOAD_PROGRESS_TITLE;

    public static String RELOAD_PROGRESS_RELOADED;

    public static String Connection_1;

    public static String Server_1;

    public static String Server_2;

    public static String Server_3;

    public static String Server_4;

    public static String Server_5;

    public static String Server_6;

    public static String GlobalConfigWizard_1;

    public static String EditConnectionWizard_1;

    public static String CONNECTION_PAGE_SPECIFY_UNIQUE_HOST_PORT;

    public static String NewConnectionWizard_1;

    public static String CONNECTION_PAGE_USER_INFORMATION;

    public static String CONNECTION_PAGE_USER_ID;

    public static String CONNECTION_PAGE_PASSWORD;

    public static String ConnectionPage_8;

    public static String ChangePasswordDialog_1;

    public static String ChangePasswordDialog_2;

    public static String ChangePasswordDialog_3;

    public static String ChangePasswordDialog_4;

    public static String ChangePasswordDialog_5;

    public static String CONNECTION_PAGE_CONNECTION_NAME;

    public static String CONNECTION_PAGE_HOST;

    public static String CONNECTION_PAGE_PORT_NUMBER;

    public static String ByteArray_0;

    public static String ByteArray_1;

    public static String DTSEncode_1;

    public static String DTSEncode_4;

    public static String CacCmd_0;

    public static String CacCmd_3;

    public static String CacCmd_6;

    public static String CXErr_6;

    public static String OperatorManager_0;

    public static String OPERATOR_MANAGER_MAA_CONNECTION_ERROR;

    public static String SERVER_CONNECTION_ERROR;

    public static String OperServer_0;

    public static String OperServer_1;

    public static String OperServer_10;

    public static String OperServer_11;

    public static String OperServer_12;

    public static String OperServer_2;

    public static String OperServer_4;

    public static String OperServer_5;

    public static String OperServer_6;

    public static String OperServer_7;

    public static String OperServer_8;

    public static String OperServer_9;

    public static String OperServer_Connection_Error;

    public static String OperServer_Generic_Communication_Error;

    public static String OperServer_Generic_Communication_Msg;

    public static String PAARequest_AddRMs_Connecting;

    public static String PAARequest_AddRMs_AddSourceMultipleSegment;

    public static String PAARequest_AddRMs_AddSourceSingleSegment;

    public static String PAARequest_UpdateRM_Error;

    public static String PAARequest_AddRMs_12;

    public static String PAARequest_AddRMs_AddTargetSingleSegment;

    public static String PAARequest_AddRMs_AddTargetMultipleSegment;

    public static String PAARequest_AddRMs_FinishSingleSegment;

    public static String PAARequest_AddRMs_FinishMultipleSegment;

    public static String PAARequest_AddRO_Error;

    public static String PAARequest_AddRM_Error;

    public static String PAARequest_AddSubscription_0;

    public static String PAARequest_AddSubscription_1;

    public static String PAARequest_AddSubscription_14;

    public static String PAARequest_AddSubscription_18;

    public static String PAARequest_AddSubscription_20;

    public static String PAARequest_DeleteRMs_0;

    public static String PAARequest_DeleteRMs_1;

    public static String PAARequest_DeleteRMs_2;

    public static String PAARequest_DeleteRMs_5;

    public static String PAARequest_DeleteRMs_6;

    public static String PAARequest_AccessSourceTarget;

    public static String PAARequest_DeleteSubscription_1;

    public static String PAARequest_DeleteSubscription_2;

    public static String PAARequest_DeleteSubscription_3;

    public static String PAARequest_DiscoverDBDs_0;

    public static String PAARequest_DiscoverDBDs_1;

    public static String PAARequest_DiscoverDBDs_2;

    public static String PAARequest_GeneratePSB_1;

    public static String PAARequest_GeneratePSB_2;

    public static String PAARequest_UpdateRMs_1;

    public static String PAARequest_UpdateRMs_10;

    public static String PAARequest_UpdateRMs_13;

    public static String PAARequest_UpdateRMs_2;

    public static String PAARequest_UpdateRMState_0;

    public static String PAARequest_UpdateRMState_1;

    public static String PAARequest_UpdateRMState_6;

    public static String PAARequest_UpdateSubscription_1;

    public static String PAARequest_UpdateSubscription_3;

    public static String PAARequest_UpdateSubscription_4;

    public static String PAARequest_UpdateSubscription_5;

    public static String PAARequest_UpdateTargetSubscription_0;

    public static String PAARequest_UpdateTargetSubscription_1;

    public static String PAARequest_UpdateTargetSubscription_2;

    public static String PAARequest_ValidateDBDs_0;

    public static String PAARequest_ValidateDBDs_1;

    public static String CICS_PROP_FILENAME;

    public static String CICS_PROP_LUNAME;

    public static String CICS_PROP_LOGMODE;

    public static String CICS_PROP_TRANSID;

    public static String CICS_PROP_NETNAME;

    public static String CICS_PROP_DSNNAME;

    public static String CICS_PROP_DSNAME;

    public static String PROP_RECORD_EXIT;

    public static String PROP_REC_EXIT_MAX_LEN;

    public static String CICS_GROUP_TITLE;

    public static String CICS_FILENAME;

    public static String CICS_SERVER_LUNAME;

    public static String CICS_LUNAME;

    public static String CICS_LOGMODE;

    public static String CICS_TRANSID;

    public static String CICS_NETNAME;

    public static String CICS_DSNNAME;

    public static String CICS_DSNNAME_PREF;

    public static String RECORD_EXIT_GROUP_TITLE;

    public static String RECORD_EXIT_NAME;

    public static String RECORD_EXIT_MAX_LTH;

    public static String IDMS_COL_INDEX_NAME;

    public static String IDMS_COL_INDEX_LENGTH;

    public static String IDMS_COL_INDEX_OFFSET;

    public static String IDMS_COL_INDEX_SORT;

    public static String IDMS_COL_INDEX_ACCESS_METHOD;

    public static String OCCURS_PROCESSING_GROUP_TITLE;

    public static String CREATE_ARRAY;

    public static String EXPAND_OCCURS;

    public static String FIRST_ONLY;

    public static String TT_CREATE_ARRAY;

    public static String TT_EXPAND_OCCURS;

    public static String TT_FIRST_ONLY;

    public static String OCCURSDIALOG_DEFAULT;

    public static String OCCURSDIALOG_CREATE_ARRAY;

    public static String OCCURSDIALOG_EXPAND_OCCURS;

    public static String OCCURSDIALOG_EXPAND_NUM;

    public static String OCCURSDIALOG_TT_DEFAULT;

    public static String OCCURSDIALOG_TT_CREATE_ARRAY;

    public static String OCCURSDIALOG_TT_EXPAND_OCCURS;

    public static String OCCURSDIALOG_TT_EXPAND_NUM;

    public static String CUI_NEWCW_HOST_LBL_UI;

    public static String COL_NATIVEDATATYPE_TEXT;

    public static String COL_FIELDLENGTH_TEXT;

    public static String COL_FIELDOFFSET_TEXT;

    public static String COL_ADABASNAME_TEXT;

    public static String COL_IDMSRECORD_TEXT;

    public static String COL_IDMSELEMENT_TEXT;
}
