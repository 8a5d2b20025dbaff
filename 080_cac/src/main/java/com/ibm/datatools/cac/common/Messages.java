package com.ibm.datatools.cac.common;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	
	public static String NEW_SUBSCRIPTION_NAME;
	public static String NEW_SUBSCRIPTION_DESCRIPTION;
	public static String NEW_SUBSCRIPTION_SERVERS;
	public static String NEW_SUBSCRIPTION_SOURCE;
	public static String NEW_SUBSCRIPTION_TARGET;
	public static String NEW_SUBSCRIPTION_ADVANCED_SETTINGS;
	public static String NEW_SUBSCRIPTION_APPLY_PSB;
	
	public static String SUBSCRIPTION_PROPERTIES_DIALOG_TITLE;
	public static String SUBSCRIPTION_PROPERTIES_INTRODUCTION;

	public static String SUBSCRIPTION_VALIDATION_SPECIFY_NAME;
    public static String DUPLICATE_SUBSCRIPTION_NAME;
    public static String ERROR_SUBSCRIPTION_NAME_INVALID_CHAR;
	public static String ERROR_SUBSCRIPTION_NAME_START_WITH_NUMBER;
	public static String ERROR_SUBSCRIPTION_NAME_START_WITH_UNDERSCORE;
	public static String ERROR_SUBSCRIPTION_NAME_TOO_LONG;
		
	public static String SUBSCRIPTION_VALIDATION_SPECIFY_PSB_NAME;
	public static String SUBSCRIPTION_VALIDATION_SPECIFY_SOURCE_ID;
	public static String ERROR_APPLY_PSB_NAME_TOO_LONG;
	public static String ERROR_APPLY_PSB_NAME_INVALID_CHAR;

	public static String ERROR_SUBSCRIPTION_DESCRIPTION_TOO_LONG;

    public static String DUPLICATE_APPLY_PSB_NAME;
    public static String DUPLICATE_SOURCE_SOURCE_ID;
    public static String DUPLICATE_TARGET_SOURCE_ID;
    public static String ERROR_SUBSCRIPTION_SOURCE_ID_INVALID_CHAR;
	public static String ERROR_SUBSCRIPTION_SOURCE_ID_START_WITH_NUMBER;
	public static String ERROR_SUBSCRIPTION_SOURCE_ID_START_WITH_UNDERSCORE;
	public static String ERROR_SUBSCRIPTION_SOURCE_ID_TOO_LONG;
	public static String ERROR_APPLY_EXIT_INVALID_CHAR;
	public static String ERROR_APPLY_EXIT_MUST_START_LETTER;
	
	public static String DESCRIBING;
	public static String DESCRIBE_WARNING;
	
	public static String ADVANCED_SUBSCRIPTION_SOURCE_SETTINGS;
	public static String ADVANCED_SUBSCRIPTION_INTRODUCTION;
	public static String ADVANCED_SUBSCRIPTION_SOURCE_ID;
	public static String ADVANCED_SUBSCRIPTION_PERSISTENT;
	public static String ADVANCED_SUBSCRIPTION_CACHE;
	public static String ADVANCED_SUBSCRIPTION_CAPTURE_SIZE;
	public static String ADVANCED_SUBSCRIPTION_APPLY_SIZE;
	public static String ADVANCED_SUBSCRIPTION_APPLY_ATTRIBUTES;
	public static String ADVANCED_SUBSCRIPTION_MAXIMUM_PARALLEL_APPLY_PSBS;
	public static String ADVANCED_SUBSCRIPTION_PARALLEL_APPLY_ENABLED;
	public static String ADVANCED_SUBSCRIPTION_APPLY_EXIT;
	public static String ADVANCED_SUBSCRIPTION_SHELL_TITLE;
	
    public static String REPLICATION_PREFERENCE_DESCRIPTION;
    public static String SUBSCRIPTION_REPLICATION_MAPPINGS_PROMPT_PREFERENCE;
    public static String SUBSCRIPTION_REPLICATION_MAPPINGS_PROMPT_PREFERENCE_TITLE;
    public static String SUBSCRIPTION_REPLICATION_MAPPINGS_PROMPT_QUESTION;
    public static String SUBSCRIPTION_REPLICATION_MAPPINGS_PROMPT_STOP;
	
    public static String VALIDATION_INVALID_SEVERITY;
    public static String VALIDATION_NULL_VALIDATION_MESSAGE;
    public static String VALIDATION_DIALOG_TRAY_CLOSE;
    public static String FIELD_MULTIPLE_ERRORS;
    public static String FIELD_ONE_OR_MORE_ERRORS;
    public static String FIELD_REQUIRED;
    
    public static String MESSAGE_ERROR_DIALOG_OK;
    public static String MESSAGE_ERROR_UNKNOWN;
    
	public static final String EMPTY_STRING = "";   //$NON-NLS-1$
	public static final String NEW_LINE		= "\n"; //$NON-NLS-1$
	
	public static String COLLAPSE_ALL;
	public static String EXPAND_ALL;
	
	public static String REPLICATION_MAPPINGS_TITLE;
	
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_TITLE;
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_DESCRIPTION;
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_APPLY_GROUP;
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_ADAPTIVE_APPLY;
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_ADAPTIVE_APPLY_TT;
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_ADAPTIVE_APPLY_DESCRIPTION;
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_STANDARD_APPLY;
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_STANDARD_APPLY_TT;
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_STANDARD_APPLY_DESCRIPTION;
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_LOG_POSITION_GROUP;
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_LOG_POSITION_CHECK;
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_LOG_POSITION_ACTIVATE_CURRENT_CHECK;
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_LOG_POSITION_ACTIVATE_SPECIFIC_CHECK;
    public static String REPLICATION_MAPPINGS_APPLY_TYPE_LOG_POSITION_TIMEZONE;
    public static String REPLICATION_MAPPINGS_APPLY_TYPE_LOG_POSITION_DATE;
    public static String REPLICATION_MAPPINGS_APPLY_TYPE_LOG_POSITION_TIME;
    public static String REPLICATION_MAPPINGS_APPLY_TYPE_LOG_POSITION_MICROSECONDS;
    public static String REPLICATION_MAPPINGS_APPLY_TYPE_LOG_POSITION_SELECTED_TIME;
    public static String REPLICATION_MAPPINGS_APPLY_TYPE_LOG_POSITION_TAIWAN_STANDARD_TIME;
	
    public static String REPLICATION_MAPPINGS_ADD_TITLE;
    public static String REPLICATION_MAPPINGS_ADD_DESCRIPTION_I2I;
    public static String REPLICATION_MAPPINGS_ADD_DESCRIPTION_V2V;
	public static String REPLICATION_MAPPINGS_ADD_ENTER_SEARCH;
	public static String REPLICATION_MAPPINGS_ADD_SEARCH;
	public static String REPLICATION_MAPPINGS_ADD_MATCHED_DBD;
	public static String REPLICATION_MAPPINGS_ADD_MATCHED_DSN;
	public static String REPLICATION_MAPPINGS_ADD_SELECTED_DBD;
	public static String REPLICATION_MAPPINGS_ADD_SELECTED_DSN;
	public static String REPLICATION_MAPPINGS_ADD_ADD_SELECTED_DBD_TOOLTIP;
	public static String REPLICATION_MAPPINGS_ADD_ADD_SELECTED_DSN_TOOLTIP;
	public static String REPLICATION_MAPPINGS_ADD_REMOVE_SELECTED_DBD_TOOLTIP;
	public static String REPLICATION_MAPPINGS_ADD_REMOVE_SELECTED_DSN_TOOLTIP;
	public static String REPLICATION_MAPPINGS_ADD_DISABLE_PARALLEL_APPLY;
	public static String REPLICATION_MAPPINGS_ADD_DISABLE_PARALLEL_APPLY_DESCRIPTION;
	public static String REPLICATION_MAPPINGS_ADD_PROGRESS_DBD_SEARCH;
	public static String REPLICATION_MAPPINGS_ADD_PROGRESS_DSN_SEARCH;
	public static String REPLICATION_MAPPINGS_ADD_PROGRESS_ERROR;
	public static String REPLICATION_MAPPINGS_ADD_PROGRESS_PROCESSING;
	public static String REPLICATION_MAPPINGS_ADD_PROGRESS_TITLE;
	public static String INVALID_VSAM_SEARCH_QUERY;
	
	public static String REPLICATION_MAPPINGS_ADD_SEARCH_COUNT;
	public static String REPLICATION_MAPPINGS_ADD_SEARCH_COUNT_WARNING;
	
	public static String REPLICATION_MAPPINGS_ADD_VIEW_DBD;

	public static String REPLICATION_MAPPINGS_ADD_VIEW_TITLE;
	public static String REPLICATION_MAPPINGS_ADD_VIEW_SELECTED;
	public static String REPLICATION_MAPPINGS_ADD_VIEW_DESCRIPTION;
	public static String REPLICATION_MAPPINGS_ADD_VIEW_NO_SEGMENTS;
	
	public static String REPLICATION_MAPPINGS_ADD_GET_DBD_TITLE;
	public static String REPLICATION_MAPPINGS_ADD_GET_DBD_PROGRESS;
	public static String REPLICATION_MAPPINGS_ADD_GET_DBD_PROGRESS_DONE;

	public static String REPLICATION_MAPPINGS_VALIDATE_TITLE;
	public static String REPLICATION_MAPPINGS_VALIDATE_DESCRIPTION_I2I;
	public static String REPLICATION_MAPPINGS_VALIDATE_DESCRIPTION_V2V;
	public static String REPLICATION_MAPPINGS_VALIDATE_VALIDATE_SELECTED_DBD;
	public static String REPLICATION_MAPPINGS_VALIDATE_VALIDATE_SELECTED_DSN;
	public static String REPLICATION_MAPPINGS_VALIDATE_VALIDATE_ALL;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_DBD;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_DSN;
	public static String REPLICATION_MAPPINGS_VALIDATE_DBD_NAME;
	public static String REPLICATION_MAPPINGS_VALIDATE_DSN_NAME;
	public static String REPLICATION_MAPPINGS_VALIDATE_AUGMENTED;
	public static String REPLICATION_MAPPINGS_VALIDATE_EXISTS;
	public static String REPLICATION_MAPPINGS_VALIDATE_MATCHING_DBD;
	public static String REPLICATION_MAPPINGS_VALIDATE_MATCHING_DSN;
	public static String REPLICATION_MAPPINGS_VALIDATE_LOG_STREAM_ID;
	public static String REPLICATION_MAPPINGS_VALIDATE_PSB_GROUP;
	public static String REPLICATION_MAPPINGS_VALIDATE_GENERATE;
	public static String REPLICATION_MAPPINGS_VALIDATE_PSB_NAME;
    public static String REPLICATION_MAPPINGS_VALIDATE_PSB_LOCATION; 
    public static String REPLICATION_MAPPINGS_VALIDATE_PSB_BROWSE;
    public static String REPLICATION_MAPPINGS_VALIDATE_PSB_OVERWRITE;
    public static String REPLICATION_MAPPINGS_VALIDATE_PSB_INFO;
	public static String REPLICATION_MAPPINGS_VALIDATE_PSB_REQUIRED;
	
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_TITLE_DBD;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_TITLE_DSN;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_SOURCE_DBD;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_TARGET_DBD;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_SOURCE_DSN;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_TARGET_DSN;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_TARGET_DSN_UNKNOWN;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_SEGMENTS;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_ERRORS;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_SOURCE_NOT_EXIST;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_TARGET_NOT_EXIST;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_SEGMENT_NO_MATCH;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_MISMATCH_HIEARCHY;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_NO_MATCH;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_MAX_RECORD_LENGTH;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_DSN_TYPE;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_KEY_LENGTH;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_KEY_OFFSET;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_ATTRIBUTES;
	
	public static String REPLICATION_MAPPINGS_VALIDATE_YES;
	public static String REPLICATION_MAPPINGS_VALIDATE_NO;
	public static String REPLICATION_MAPPINGS_VALIDATE_QUESTION;

	public static String REPLICATION_MAPPINGS_SUMMARY_TITLE;
	public static String REPLICATION_MAPPINGS_SUMMARY_DESCRIPTION;
	public static String REPLICATION_MAPPINGS_SUMMARY_NAME;
	public static String REPLICATION_MAPPINGS_SUMMARY_APPLY_TYPE;
	public static String REPLICATION_MAPPINGS_SUMMARY_LOG_POSITION;
    public static String REPLICATION_MAPPINGS_SUMMARY_LOG_POSITION_PARKED;
    public static String REPLICATION_MAPPINGS_SUMMARY_LOG_POSITION_CURRENT;
	
	public static String ACTIVE_LATENCY_THRESHOLD_WINDOW_TITLE;
    public static String ACTIVE_LATENCY_THRESHOLD_PAGE_DESCRIPTION;
    public static String ACTIVE_LATENCY_THRESHOLD_DIALOG_PARAMETER_HEADER;
    public static String ACTIVE_LATENCY_THRESHOLD_DIALOG_GROUP1_NAME;
    public static String ACTIVE_LATENCY_THRESHOLD_DIALOG_GROUP1_HEADER;
    public static String ACTIVE_LATENCY_THRESHOLD_DIALOG_GROUP2_HEADER;
    public static String ACTIVE_LATENCY_THRESHOLD_DIALOG_GROUP3_HEADER;
    public static String ACTIVE_LATENCY_THRESHOLD_DIALOG_MAXIMUM_TIME;
    public static String ACTIVE_LATENCY_THRESHOLD_DIALOG_RESET_TIME;
    public static String ACTIVE_LATENCY_THRESHOLD_DIALOG_CRITICAL_TIME;
    public static String ACTIVE_LATENCY_THRESHOLD_DIALOG_CONSTRAINED_TIME;
    public static String ACTIVE_LATENCY_THRESHOLD_DIALOG_DISCRETE_TIME;
    public static String ACTIVE_LATENCY_THRESHOLD_DIALOG_HEARTBEAT_TIME;
    public static String ACTIVE_LATENCY_THRESHOLD_DIALOG_MEAN_TIME;
    
    public static String EIF_EVENTS_VIEW_PARAMETER;
    public static String EIF_EVENTS_VIEW_CURRENT_VALUE;
    public static String EIF_EVENTS_VIEW_NUMBER_OF_OCCURRENCES;
    public static String EIF_EVENTS_VIEW_LAST_OCCURRENCE_TIME;
    public static String EIF_EVENTS_VIEW_THRESHOLD_SET_NAME;
    public static String EIF_EVENTS_VIEW_LATENCY_STATE;
    public static String EIF_EVENTS_VIEW_HEARTBEAT_TIME;
    public static String EIF_EVENTS_VIEW_MEAN_TIME;
    public static String EIF_EVENTS_VIEW_MAXIMUM_TIME;
    public static String EIF_EVENTS_VIEW_RESET_TIME;
    public static String EIF_EVENTS_VIEW_CRITICAL_TIME;
    public static String EIF_EVENTS_VIEW_CONSTRAINED_TIME;
    public static String EIF_EVENTS_VIEW_DISCRETE_TIME;
    
	public static String MAX_TIME_RANGE_ERROR;
	public static String MAX_TIME_DISCRETE_ERROR;
	public static String MAX_TIME_RESET_ERROR;
	public static String RESET_TIME_RANGE_ERROR;
	public static String RESET_TIME_PERCENTAGE_ERROR;
	public static String RESET_TIME_MAX_ERROR;
	public static String DISCRETE_TIME_RANGE_ERROR;
	public static String DISCRETE_TIME_MAX_ERROR;
	public static String HEARTBEAT_TIME_RANGE_ERROR;
	public static String MEAN_TIME_RANGE_ERROR;
	public static String NAME_FORMAT_ERROR;
	public static String NAME_FORMAT_ERROR_STARTS_WITH_NUMBER;
	public static String NAME_FORMAT_ERROR_STARTS_WITH_UNDERSCORE;
	public static String NAME_UNIQUENESS_ERROR;
	public static String NAME_LENGTH_ERROR;
	public static String NAME_MISSING_ERROR;


	public static String ACTIVE_LATENCY_THRESHOLD_STATUS_0;
	public static String ACTIVE_LATENCY_THRESHOLD_UPADTE_STATUS_25;
	public static String ACTIVE_LATENCY_THRESHOLD_UPDATE_STATUS_75;
	public static String ACTIVE_LATENCY_THRESHOLD_UPDATE_STATUS_100;
	public static String ACTIVE_LATENCY_THRESHOLD_GET_STATUS_25;
	public static String ACTIVE_LATENCY_THRESHOLD_GET_STATUS_100;
	
	public static String VALIDATION_PAGE_GENERATE_PSB_TITLE;
	public static String VALIDATION_PAGE_GENERATE_PSB_DESCRIPTION;
	public static String VALIDATION_PAGE_PSB_GENERATING;
	public static String VALIDATION_PAGE_PSB_OVERWRITE_PSB_DIALOG_TITLE;
	public static String VALIDATION_PAGE_PSB_OVERWRITE_PSB_DIALOG_MESSAGE;
	public static String VALIDATION_PAGE_PSB_IN_USE_DIALOG_TITLE;
	public static String VALIDATION_PAGE_PSB_IN_USE_DIALOG_MESSAGE;
	public static String VALIDATION_DIALOG_TITLE;
	public static String VALIDATION_DIALOG_DESCRIPTION;
	public static String VALIDATION_PAGE_VALIDATION_IN_PROGRESS;
	
	public static String GENERATE_PSB_DIALOG_TITLE;
	public static String GENERATE_PSB_DIALOG_DESCRIPTION;
	
	public static String GET_DATA_SET_DIALOG_TITLE;
	public static String GET_DATA_SET_DIALOG_MESSAGE;
	public static String GET_DATA_SET_DIALOG_DATASET_LABEL;
	public static String GET_DATA_SET_DIALOG_DATASETS_LABEL;
	public static String GET_DATA_SET_DIALOG_MEMBERS_LABEL;
	public static String GET_DATA_SET_DIALOG_LOOKUP_BUTTON_LABEL;
	public static String GET_DATA_SET_DIALOG_PPOGRESS_CONNECTING;
	public static String GET_DATA_SET_DIALOG_PPOGRESS_UPDATING_DATASETS;
	public static String GET_DATA_SET_DIALOG_PPOGRESS_UPDATING_MEMBERS;
	public static String GET_DATA_SET_DIALOG_RESULT_WARNING;
	public static String GET_DATA_SET_DIALOG_RESULT_FOUND_ONE;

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

	// used by the option pages, dialogs, search bar, support assistant and copybook descriptions
	public static String AdabasOptionsPage_1;
	public static String AdabasOptionsPage_10;
	public static String AdabasOptionsPage_12;
	public static String AdabasOptionsPage_13;
	public static String AdabasOptionsPage_15;
	public static String AdabasOptionsPage_16;
	public static String AdabasOptionsPage_18;
	public static String AdabasOptionsPage_2;
	public static String AdabasOptionsPage_3;
	public static String AdabasOptionsPage_5;
	public static String AdabasOptionsPage_7;
	public static String AdabasOptionsPage_8;
	public static String AdabasOptionsPage_9;
	public static String CANCEL;
	public static String CLOSE;
	public static String CONFIGURABLE_PROGRESS_DIALOG_CANCEL_ABORT_CHANGES;
	public static String CONFIGURABLE_PROGRESS_DIALOG_CANCEL_TITLE;
	public static String CONFIGURABLE_PROGRESS_DIALOG_HIDE_DETAILS;
	public static String CONFIGURABLE_PROGRESS_DIALOG_SHOW_DETAILS;
	public static String CopybookElement_0;
	public static String CopybookElement_10;
	public static String CopybookElement_13;
	public static String FILENAME_VALIDATION_RULE_INVALID_CHARS;
	public static String FILENAME_VALIDATION_RULE_REQUIRED;
	public static String USER_NAME_VALIDATION_RULE_REQUIRED;
	public static String DIRECTORY_VALIDATION_RULE_REQUIRED;
	public static String DIRECTORY_VALIDATION_RULE_INVALID;
	public static String MIGRATION_DIALOG_PROMPT;
	public static String MIGRATION_DIALOG_TITLE;
	public static String MappingOptionsPage_0;
	public static String MappingOptionsPage_10;
	public static String MappingOptionsPage_2;
	public static String MappingOptionsPage_3;
	public static String MappingOptionsPage_4;
	public static String MappingOptionsPage_5;
	public static String MappingOptionsPage_6;
	public static String MappingOptionsPage_7;
	public static String MappingOptionsPage_8;
	public static String MappingOptionsPage_9;
	public static String MappingOptionsPage_LongVarChar;
	public static String MappingOptionsPage_LongVarGraphic;
	public static String MappingOptionsPage_SQLSection;
	public static String MappingOptionsPage_VarChar;
	public static String MappingOptionsPage_VarGraphic;
	public static String PROGRESS_DIALOG_DETAILS;
	public static String PROGRESS_ENDED_WITH_ERROR;
	public static String PROGRESS_HEADER_ERROR;
	public static String PROGRESS_HEADER_WARNING;
	public static String SEARCHBAR_CLEAR_TOOLTIP;
	public static String SEARCHBAR_COMBO_LABEL;
	public static String SEARCHBAR_ENTER_SEARCH;
	public static String SEARCHBAR_NEXT;
	public static String SEARCHBAR_PREVIOUS;
	public static String SUPPORT_ASSISTANT_BROWSE;
	public static String SUPPORT_ASSISTANT_BROWSE_INTRO;
	public static String SUPPORT_ASSISTANT_COLLECTION_ERROR;
	public static String SUPPORT_ASSISTANT_COLLECTION_ERROR_TITLE;
	public static String SUPPORT_ASSISTANT_COLLECT_NOW;
	public static String SUPPORT_ASSISTANT_COMPLETE;
	public static String SUPPORT_ASSISTANT_COMPLETE_LOCATION;
	public static String SUPPORT_ASSISTANT_FOLDER;
	public static String SUPPORT_ASSISTANT_INTRO;
	public static String SUPPORT_ASSISTANT_OUTPUT;
	public static String SUPPORT_ASSISTANT_OUTPUT_DESCRIPTION;
	public static String SUPPORT_ASSISTANT_TITLE;
	public static String TRACING_PREFERENCES_DESCRIPTION;
	public static String TRACING_PREFERENCES_GROUP;
	public static String TRACING_PREFERENCES_MAA_MESSAGE_BUTTON;
	public static String TRACING_PREFERENCES_MAA_MESSAGE_DESCRIPTION;
	public static String TRACING_PREFERENCES_PAA_MESSAGE_BUTTON;
	public static String TRACING_PREFERENCES_PAA_MESSAGE_DESCRIPTION;

	// The console's server and replication labels (079_cac)
	public static String ERROR;
	public static String INFO;
	public static String UNKNOWN;
	public static String SUB_INACTIVE;
	public static String SUB_STARTED;
	public static String SUB_ENDING_CNTL;
	public static String SUB_ENDING_IMMED;
	public static String SUB_REPL_CONT;
	public static String SUB_REPL_NETC;
	public static String SUB_DESCRIBE;
	public static String SUB_REFRESH;
	public static String SUB_REFRESH_B4_REPL;
	public static String SUB_ERROR;
	public static String NORMAL;
	public static String PROBLEM;
	public static String ACTIVE;
	public static String REPLICATE;
	public static String PARKED;
	public static String SPILL_DRAIN;
	public static String SPILL_DISCARD;
	public static String SPILL_ONLY;
	public static String SPILL_APPLY_SPILL;
	public static String SPILL_FAILED;
	public static String STANDARD;
	public static String ADAPTIVE;
	public static String ReplUtilities_0;
	public static String EventLogDetailsDialog_22;
	public static String Source;
	public static String Target;
	public static String SourceAndTarget;
	public static String GET_EVENTS_PROGRESS_MESSAGE_SERVERS;
	public static String GET_EVENTS_PROGRESS_MESSAGE_SUBS;

	// The change capture explorer's labels, wizards and property sections (081_capture)
	public static String ACTIVATE_COMPLETED;
	public static String ACTIVATE_FAILED;
	public static String ACTIVATE_MSG;
	public static String ACTIVATE_STARTED;
	public static String ACTIVATE_SUB_MSG;
	public static String ACTIVATE_TITLE;
	public static String AdministrationQueue_0;
	public static String BEFORE_CHECKBOX;
	public static String CHANGED_CHECKBOX;
	public static String CHANGE_OPTIONS;
	public static String CLASSIC_PUBLICATION;
	public static String CLASSIC_PUBLICATIONQ;
	public static String CaptureState_0;
	public static String CaptureState_1;
	public static String CaptureState_2;
	public static String CaptureState_3;
	public static String CaptureState_4;
	public static String CaptureState_5;
	public static String CaptureState_6;
	public static String CaptureState_7;
	public static String CaptureState_8;
	public static String ChangeCaptureTablesTreeProvider_0;
	public static String ChangeCaptureTablesTreeProvider_10;
	public static String ChangeCaptureTablesTreeProvider_2;
	public static String ChangeCaptureTablesTreeProvider_3;
	public static String ChangeCaptureTablesTreeProvider_4;
	public static String ChangeCaptureTablesTreeProvider_5;
	public static String ChangeCaptureTablesTreeProvider_6;
	public static String ChangeCaptureTablesTreeProvider_7;
	public static String ChangeCaptureTablesTreeProvider_8;
	public static String ChangeCaptureTablesTreeProvider_9;
	public static String CommitInterval_0;
	public static String CommitInterval_1;
	public static String CommitInterval_2;
	public static String CommitInterval_3;
	public static String ConfigureFileMgrPage_0;
	public static String ConfigureMQValuesPage_0;
	public static String ConfigureMQValuesPage_1;
	public static String ConfigureMQValuesPage_10;
	public static String ConfigureMQValuesPage_11;
	public static String ConfigureMQValuesPage_12;
	public static String ConfigureMQValuesPage_13;
	public static String ConfigureMQValuesPage_14;
	public static String ConfigureMQValuesPage_15;
	public static String ConfigureMQValuesPage_16;
	public static String ConfigureMQValuesPage_17;
	public static String ConfigureMQValuesPage_18;
	public static String ConfigureMQValuesPage_3;
	public static String ConfigureMQValuesPage_4;
	public static String ConfigureMQValuesPage_6;
	public static String ConfigureMQValuesPage_7;
	public static String ConfigureMQValuesPage_8;
	public static String ConfigureMQValuesPage_9;
	public static String ConfigurePubTargetWizard_0;
	public static String ConfigurePubTargetWizard_1;
	public static String ConfigurePubTargetWizard_2;
	public static String ConfigurePubTargetWizard_3;
	public static String ConfigurePubTargetWizard_4;
	public static String ConfigurePubTargetWizard_6;
	public static String ConfigurePubTargetWizard_7;
	public static String ConfigurePubTargetWizard_8;
	public static String DBMSName_0;
	public static String FilePrefixError;
	public static String MaxMessageSize_0;
	public static String MessageContent_0;
	public static String MessageContent_1;
	public static String MessageContent_2;
	public static String MessageFormat_0;
	public static String MessageFormat_1;
	public static String MessageFormat_3;
	public static String MessageFormat_4;
	public static String MessageFormat_5;
	public static String NEW_PUB_PAGE1_DESC;
	public static String NEW_PUB_WIZARD;
	public static String NO_PUB_Q_MAP_MSG;
	public static String NO_PUB_Q_MAP_TITLE;
	public static String NewPubQWizardPage_0;
	public static String NewPubQWizardPage_1;
	public static String NewPubQWizardPage_10;
	public static String NewPubQWizardPage_11;
	public static String NewPubQWizardPage_12;
	public static String NewPubQWizardPage_13;
	public static String NewPubQWizardPage_14;
	public static String NewPubQWizardPage_15;
	public static String NewPubQWizardPage_16;
	public static String NewPubQWizardPage_17;
	public static String NewPubQWizardPage_18;
	public static String NewPubQWizardPage_19;
	public static String NewPubQWizardPage_2;
	public static String NewPubQWizardPage_20;
	public static String NewPubQWizardPage_21;
	public static String NewPubQWizardPage_3;
	public static String NewPubQWizardPage_4;
	public static String NewPubQWizardPage_5;
	public static String NewPubQWizardPage_7;
	public static String NewPubQWizardPage_8;
	public static String NewPubQWizardPage_9;
	public static String NewPubWizardPage_12;
	public static String NewPubWizardPage_4;
	public static String NewPubWizardPage_5;
	public static String NewSubPubWizardPage1_22;
	public static String NewSubPubWizardPage1_3;
	public static String NewSubPubWizardPage1_8;
	public static String NewSubPubWizardPage1_9;
	public static String NewSubPubWizardPage2_6;
	public static String NoQuotesAllowed;
	public static String PUB_TARGET_NOT_CFG_MSG;
	public static String PUB_TARGET_NOT_CFG_TITLE;
	public static String PubTargetNotConfiguredMessage_0;
	public static String PublicationsInfo_0;
	public static String PublicationsInfo_1;
	public static String PublicationsInfo_2;
	public static String PublicationsLabelProvider_0;
	public static String PublicationsLabelProvider_1;
	public static String PublicationsLabelProvider_2;
	public static String PublicationsLabelProvider_3;
	public static String QueueManager_0;
	public static String REINITIALIZE_COMPLETED;
	public static String REINITIALIZE_FAILED;
	public static String REINITIALIZE_MSG;
	public static String REINITIALIZE_STARTED;
	public static String REINITIALIZE_TITLE;
	public static String RestartQueue_0;
	public static String SOURCE_LABEL;
	public static String SQLCode;
	public static String SQLMsg;
	public static String SQLState;
	public static String SQL_ERROR;
	public static String SendQueue_0;
	public static String SendQueue_1;
	public static String SendQueue_3;
	public static String SendQueue_4;
	public static String TABLE_DIALOG_TITLE;
	public static String UPDATE_PUB_PAGE1_TITLE;
	public static String UPDATE_PUB_WIZARD;
	public static String UpdatePubQWizard_0;
	public static String UpdatePubWizardPage_0;
	public static String UpdatePubWizardPage_2;
	public static String UpdatePubWizardPage_3;
	public static String UpdatePubWizardPage_5;
	public static String properties_capture_PubName_label;
	public static String properties_capture_desc_label;
	public static String properties_capture_sendQ_label;
	public static String properties_capture_topic_label;

	static {
		NLS.initializeMessages("com.ibm.datatools.cac.i10n.Messages", Messages.class);
	}

	// Apply fields
	public static String SCHEMAFIELDS_THREADS;
	public static String SCHEMAFIELDS_THROTTLE;
	public static String SCHEMAFIELDS_TRACELEVEL;
	public static String SCHEMAFIELDS_UOR;
	public static String SCHEMAFIELDS_USERSUBPOOLMAX;
	public static String SCHEMAFIELDS_VSAMAMPARMS;
	public static String SCHEMAFIELDS_VSAMAPPLYLSR;
	public static String SCHEMAFIELDS_WLMUOW;
	public static String SCHEMAFIELDS_WRITERCONTROL;
	public static String SCHEMAFIELDS_WRITERWORK;
	public static String SCHEMAFIELDS_IMSBOOKMARKDB;  

	
	// Capture fields
	public static String SCHEMAFIELDS_LISTENURL;
	public static String SCHEMAFIELDS_ONSCHEMACHANGE; 
	public static String SCHEMAFIELDS_HEARTBEATTIMEOUT;

	public static String SCHEMAFIELDS_CSDATAVALIDATEAC;
	public static String SCHEMAFIELDS_CSREPORTLOGCOUNT;
	public static String SCHEMAFIELDS_PRUNECHGSENT;
	public static String SCHEMAFIELDS_PRUNETIMEOUT;
	public static String SCHEMAFIELDS_PRUNEUORSSENT;

	public static String SCHEMAFIELDS_NOTIFICATIONURL;
	public static String SCHEMAFIELDS_INACTTHRESHOLD;

	public static String SCHEMAFIELDS_CONNECTINTERVAL;
	public static String SCHEMAFIELDS_RECONNECTWAIT;
	public static String SCHEMAFIELDS_NMICOMMSTRING;
	public static String SCHEMAFIELDS_LOGURL;
	public static String SCHEMAFIELDS_CONSOLELEVEL;
	public static String SCHEMAFIELDS_EVENTLOG;

	public static String SCHEMAFIELDS_SSIDEXCLUDELIST;  // for LRS option!

	public static String SCHEMAFIELDS_LRSV;
	public static String SCHEMAFIELDS_QPLD;
	public static String SCHEMAFIELDS_UORGROUPCOUNT;
	public static String SCHEMAFIELDS_DBCSCODEPAGE;
	public static String SCHEMAFIELDS_DATAVALIDATEACT;
	public static String SCHEMAFIELDS_REPORTLOGCOUNT;
	public static String SCHEMAFIELDS_PRUNECHGSSENT;
	public static String SCHEMAFIELDS_TIMEZONE;
	public static String SCHEMAFIELDS_SEQBUFNOCALC;
	public static String SCHEMAFIELDS_SEQBUFNO;
	public static String SCHEMAFIELDS_URTPOOL;
	public static String SCHEMAFIELDS_OPENTHREADTCB;
	public static String SCHEMAFIELDS_CICSTSQNAME;
	public static String SCHEMAFIELDS_WRITERTHREADS;
	public static String SCHEMAFIELDS_CONFLICTRPTLVL;

	public static String SCHEMAFIELDS_MAXWRITERTHREADS;
	public static String SCHEMAFIELDS_CICSPORT;
	public static String SCHEMAFIELDS_CICSBOOKMARKDB;
	public static String SCHEMAFIELDS_CICSCONINTRVL;
	public static String SCHEMAFIELDS_CICSRECONINTRVL;
	public static String SCHEMAFIELDS_DEPGRAPHMEMORY;
	public static String SCHEMAFIELDS_DEPGRAPHUORLIMIT;
	public static String SCHEMAFIELDS_DEPGRAPHHASHSZ;
	public static String SCHEMAFIELDS_DONEUORTRACKING;
	public static String SCHEMAFIELDS_DONEUORLIMIT;
	public static String SCHEMAFIELDS_USECICSMAPFIRST;
	
	// REST APPLY only
	public static String SCHEMAFIELDS_DEPGRAPHKEYS;  
	public static String SCHEMAFIELDS_IMSV11CMPAT;  
	public static String SCHEMAFIELDS_STRICTVALIDATION;  
	
	
	// Publish fields
	public static String SCHEMAFIELDS_APPLYBUFFERSIZE;  // MQ
	public static String SCHEMAFIELDS_QUEUEMGRNAME;	// MQ, Kafka and Event Hubs
	public static String SCHEMAFIELDS_BOOKMARKQUEUE;
	public static String SCHEMAFIELDS_PUBUTF8;
	public static String SCHEMAFIELDS_COMMITINTERVAL;
		
	public static String SCHEMAFIELDS_PUBBDDIAGLIMIT;
	public static String SCHEMAFIELDS_PUBBDWTOLIMIT;
	public static String SCHEMAFIELDS_PUBBDCOMPAT;
	public static String SCHEMAFIELDS_PUBBDACTION;

	public static String SCHEMAFIELDS_IMSRECSELECT;	// MQ-line publish: REST apply only
	public static String SCHEMAFIELDS_VSAMRECSELECT;	// MQ-line publish: REST apply only
	public static String SCHEMAFIELDS_IMSRECID;	// MQ-line publish: REST apply only
	
	public static String SCHEMAFIELDS_LOGICALORDERING;	// REST apply only
	public static String SCHEMAFIELDS_BOOKMARK;	// REST apply only
	
	public static String SCHEMAFIELDS_EIFEVENTSERVERS;	// CEDA REST only
	public static String SCHEMAFIELDS_MSGLIST;		// CEDA REST only
	
	public static String SCHEMAFIELDS_OLDSPOLICY;  // CEDA REST
	
	// generic fields
	public static String SCHEMAFIELDS_DLIUSELOGALLINFO ;	// REST apply only - but generic!
	public static String SCHEMAFIELDS_DLIMAXOPENTIME;
	public static String SCHEMAFIELDS_MAXTRANSSIZE;
	public static String SCHEMAFIELDS_ESDSRBAVALIDATE;
	public static String SCHEMAFIELDS_CONFLICTEXIT;
	public static String SCHEMAFIELDS_ADMINQPOLLTIME;
	public static String SCHEMAFIELDS_IMSAUDITRECNBR;

	
	// Mainframe REST fields
	public static String SCHEMAFIELDS_STARTUPTIMEOUT;
	public static String SCHEMAFIELDS_CICSSHUTDOWNINT;
	public static String SCHEMAFIELDS_CICSRETRYCOUNT;
	public static String SCHEMAFIELDS_CICSRETRYDELAY;
	public static String sCHEMAFIELDS_CICSOPENENABLEOP ;  
	public static String SCHEMAFIELDS_TRUNCATEWTOMSGS;
	public static String SCHEMAFIELDS_PSBIDLETIMEOUT;
	public static String SCHEMAFIELDS_SCHEDULEBEHAVIOR;
	public static String SCHEMAFIELDS_TRACKINGSCOPE;
	public static String SCHEMAFIELDS_SPILLQROOTNAME;
	public static String SCHEMAFIELDS_SPILLQSEGMENTSZ;
	public static String SCHEMAFIELDS_SHUTDOWNTIMEOUT;
	public static String SCHEMAFIELDS_SUBSTOPTIMEOUT;
	public static String SCHEMAFIELDS_ZOSCODEPAGE;
	
	
	// Fields related to statistics metrics
	public static String METRICCOLUMN_AbsoluteCommitTime;// Absolute commit time of the last UOR
	public static String METRICCOLUMN_ApplyStagedTime;// Time of the most recently staged dependent commit graph
	public static String METRICCOLUMN_Asid; // Address space ID
	public static String METRICCOLUMN_AverageLatencyApply;// Average latency between capture LRS to Apply in seconds
	public static String METRICCOLUMN_AverageLatencyCapture;// Average latency between source to capture LRS subsystem
	public static String METRICCOLUMN_AverageLatencyEndToEnd;// Average latency between source to target
	public static String METRICCOLUMN_AverageLatencyNetwork;// Average latency between capture LRS subsystem and apply
	public static String METRICCOLUMN_BufferSize; // Size of a buffer for LRS buffer pool
	public static String METRICCOLUMN_BuffersRead; // Number of buffers read from LRS buffer pool by the log reader threads
	public static String METRICCOLUMN_BytesApplied; // Number of bytes applied to the target database
	public static String METRICCOLUMN_BytesReceived; // Number of bytes received from capture
	public static String METRICCOLUMN_BytesReturned; // Number of pooled message bytes returned
	public static String METRICCOLUMN_BytesSent; // Number of application message bytes that have been sent
	public static String METRICCOLUMN_CacheBlockThreshold; // Receive cache blocking threshold
	public static String METRICCOLUMN_CacheCurSize; // Current receive cache size
	public static String METRICCOLUMN_CacheMaxSize; // Receive cache maximum limit
	public static String METRICCOLUMN_CachePercentFull; // The percentage of cache that is currently full
	public static String METRICCOLUMN_CacheResumeThreshold; // Receive cache minimum blocking threshold
	public static String METRICCOLUMN_CaptureCache; // Capture cache location with a capture change stream
	public static String METRICCOLUMN_CaptureChangeStream; // Capture change stream currently being used
	public static String METRICCOLUMN_CaptureReceivedTime; // Optional timestamp specifying when the commit was received by the replication capture program
	public static String METRICCOLUMN_CaptureSentTime; // Optional timestamp specifying when the commit was sent from the replication capture program
	public static String METRICCOLUMN_ChangeStreamStartTime; // The start time for the change stream being used
	public static String METRICCOLUMN_ChangeStreamSubscription; // Name of a subscription currently using a change stream
	public static String METRICCOLUMN_Class; // The class of the log stream
	public static String METRICCOLUMN_CommitsApplied; // Number of commit messages that have been applied
	public static String METRICCOLUMN_CommitsReceived; // Number of commit messages that have been received
	public static String METRICCOLUMN_CommitsSent; // Number of commit messages that have been sent
	public static String METRICCOLUMN_ConnectCallCount;
	public static String METRICCOLUMN_ConnectRequests; //  Number of connect requests sent to capture
	public static String METRICCOLUMN_ConsecutiveMOSNoData; // Count of mirror of shadow consecutive read/write attempts with no data
	public static String METRICCOLUMN_ConsecutivePrimaryLEOL; // Count of mirror of shadow primary consecutive leol failure attempts
	public static String METRICCOLUMN_CurrentMsgCount; // Current message count for an application
	public static String METRICCOLUMN_CurrentUser; // Name of the operator making the request if source of request was an Admin API
	public static String METRICCOLUMN_DbmsType; // Target DBMS type
	public static String METRICCOLUMN_DbmsWrittenTime; // Optional timestamp specifying when the commit was applied to the target database
	public static String METRICCOLUMN_DbrcUsedCount; //DBRC used count
	public static String METRICCOLUMN_DeletedUorCount; // Number of deleted dependent UORs
	public static String METRICCOLUMN_DeleteMsgStatedCount; // Number of delete type messages received by apply but not yet sent to the target database
	public static String METRICCOLUMN_DeletesApplied; // Number of deletes that have been applied
	public static String METRICCOLUMN_DeletesReceived; // Number of deletes that have been received from capture
	public static String METRICCOLUMN_DeletesSent; // Number of deletes that have been sent to the target
	public static String METRICCOLUMN_DependencyGraph; // Data consistency graph dependency mode option
	public static String METRICCOLUMN_DisconnectRequests; // Number of disconnect requests sent to capture
	public static String METRICCOLUMN_DliBatchJobsCount; // DLI conversation starting batch jobs count
	public static String METRICCOLUMN_ElementCount; // Current number of elements in the cache
	public static String METRICCOLUMN_ElementMax; // Maximum number of elements allowed in the cache
	public static String METRICCOLUMN_ErrorCode; // The error code of the failure if applicable
	public static String METRICCOLUMN_EWouldBlocks; // Number of empty system-level reads
	public static String METRICCOLUMN_ExcludedDate; // Timestamp indicating when the subsystem was excluded
	public static String METRICCOLUMN_ExcludedIMSSubsystem; // IMS subsystem currently excluded
	public static String METRICCOLUMN_FallSilentEventsCount; //whether the fall silent events were detected twice or more
	public static String METRICCOLUMN_FlowControlState; // File system flow control state of process
	public static String METRICCOLUMN_GraphSize; // Approximate size in bytes of the data consistency graph
	public static String METRICCOLUMN_GroupCount; // Count of the number of received transactions evaluated as a group
	public static String METRICCOLUMN_Hostname; // Host name where the server process is running
	public static String METRICCOLUMN_ID; // ID for that thread
	public static String METRICCOLUMN_ImsShutdown; // Optional flag indicating whether IMS is shutting down
	public static String METRICCOLUMN_IMSSubsystem; // IMS subsystem Id receive data is coming from
	public static String METRICCOLUMN_ImsSubsysTrackedCount; // IMS Subsystem that has been tracked
	public static String METRICCOLUMN_ImsUp; // Optional flag indicating whether IMS is up
	public static String METRICCOLUMN_InFlightUnitOfRecovery; // Count of unit of recoveries with no committed UORs
	public static String METRICCOLUMN_InsertMsgStatedCount; // Number of insert type messages received by apply but not yet sent to the target database
	public static String METRICCOLUMN_InsertsApplied; // Number of inserts that have been applied
	public static String METRICCOLUMN_InsertsReceived; // Number of inserts that have been received from capture
	public static String METRICCOLUMN_InsertsSent; // Number of inserts that have been sent to the target
	public static String METRICCOLUMN_JobName; // MVS job name
	public static String METRICCOLUMN_LastCommittedUorTime; // Absolute commit time of the last committed UOR
	public static String METRICCOLUMN_LastMsgReceivedTime; // Time of the last message received by apply
	public static String METRICCOLUMN_LastMsgSentTime; // Time of the last message processed by apply
	public static String METRICCOLUMN_LastReadRequestTime; // Time stamp of the last read message request
	public static String METRICCOLUMN_LastReadResponseTime; // Time stamp of the last read message response
	public static String METRICCOLUMN_LastRecordReadTime; // Time of the last record that was read
	public static String METRICCOLUMN_LatencyOfPrimary; // Source-to-target end-to-end latency in seconds of the primary commit sequence
	public static String METRICCOLUMN_LatencyWithSecondary; // Source-to-target end-to-end latency in seconds of the secondary application or user
	public static String METRICCOLUMN_LoadModule; // The name of the load module that contains the source code that is running at the time of the error
 	public static String METRICCOLUMN_LogsFound; // Number of subsystem logs found by the log reader threads during initialization based on the start point specified
	public static String METRICCOLUMN_LogsOpened; // Number of subsystem logs opened by the log reader thread that is currently reading the log records
	public static String METRICCOLUMN_LogStreamsActiveCount; // The number of log streams currently active for a specific subsystem
	public static String METRICCOLUMN_LriInitTime; // Total time in seconds spent initializing the LRIs
	public static String METRICCOLUMN_LRSAgent; //LRS agent  section
	public static String METRICCOLUMN_LRSIAgent; //LRSI agent  section
	public static String METRICCOLUMN_LRSIStream; //LRSI data stream  section
	public static String METRICCOLUMN_LrsReceivedTime; // Optional timestamp specifying when the commit was received by the LRS
	public static String METRICCOLUMN_LRSStreams; //LRS data stream  section
	public static String METRICCOLUMN_MainMsgPoolMemCur; // Main message pool current memory usage
	public static String METRICCOLUMN_MainMsgPoolMemHighWater; // Main message pool maximum memory usage (High-water)
	public static String METRICCOLUMN_MainMsgPoolMemSize; // Main message pool maximum memory size
	public static String METRICCOLUMN_MemCurr; // Current memory consumption for storing buffers in a pool (MB)
	public static String METRICCOLUMN_MemMax; // Maximum memory allowed for storing buffers in a pool (MB)
	public static String METRICCOLUMN_MemUsed; // Size of memory allocated from a pool (MB)
	public static String METRICCOLUMN_MemUsedHighWater; // Maximum memory consumption for storing buffers in a pool (High-water mark) (MB)
	public static String METRICCOLUMN_MessagesReceived; // Total messages received from capture
	public static String METRICCOLUMN_MessagesSent; // Total messages sent by apply
	public static String METRICCOLUMN_MsgCacheCurSize; // Current number of messages in message cache
	public static String METRICCOLUMN_MsgCacheInitialSize; // Initial number of message cache elements
	public static String METRICCOLUMN_MsgCacheMaxSize; // Maximum number of messages in message cache
	public static String METRICCOLUMN_MsgCacheSecExtSize; // Message cache secondary exit threshold
	public static String METRICCOLUMN_MsgSentCount; // Count of the number of messages sents
	public static String METRICCOLUMN_MsgsRetrieved; // Number of messages retrieved by the log reader threads from the LRS since the activation of the current subscription set
	public static String METRICCOLUMN_MsgStagedCount;
	public static String METRICCOLUMN_MultiCacheBlockThreshold; // Message cache multi threaded blocking threshold
	public static String METRICCOLUMN_MultiCacheMinThreshold; // Message cache minimum threshold
	public static String METRICCOLUMN_Name; // The name of thread
	public static String METRICCOLUMN_NotificationsReceivedCount; // Notification Published to REST API count
	public static String METRICCOLUMN_ObjectName; // Name of the object being monitored
	public static String METRICCOLUMN_ObjectType; // Type of the object being monitored
	public static String METRICCOLUMN_Operations; // Number of times an operation was requested
	public static String METRICCOLUMN_OperationsHighWater;
	public static String METRICCOLUMN_PacingBlocksReceived; // Number of pacing blocks received from capture
	public static String METRICCOLUMN_PacingBlocksSent; // Number of pacing blocks sent to capture
	public static String METRICCOLUMN_PacingResumesReceived; // Number of pacing resumes received from capture
	public static String METRICCOLUMN_PacingResumesSent; // Number of pacing resumes sent to capture
	public static String METRICCOLUMN_PacingWindowSize; // Number of bytes not acknowledge before pacing occurs with capture
	public static String METRICCOLUMN_PollAttempts; // Count of mirror of shadow general polling attempts
	public static String METRICCOLUMN_ProcessId; // Process ID of the server process
	public static String METRICCOLUMN_PruningCommittedUorTime; // Absolute commit time of the last UOR that was committed and pruned
	public static String METRICCOLUMN_QueryProcessor; // Linear(OS/390 semantics) or Pooled (new semantics pooling multiple similar requests to run together)
	public static String METRICCOLUMN_ReadAttempts; // Count of mirror of shadow primary read attempts (A subset of general polling attempts)
	public static String METRICCOLUMN_RecordsRead; // Total records read from LRS
	public static String METRICCOLUMN_RecordsReceived; // Total records received from capture
	public static String METRICCOLUMN_RecordsReturned; // Number of pooled message record returned
	public static String METRICCOLUMN_RecordsSent; // Total records sent to the target database
	public static String METRICCOLUMN_RollbacksProcessed; // Number of commit unit of recoveries that had rollbacks
	public static String METRICCOLUMN_RowsApplied; // Number of row changes that have been committed to the target database
	public static String METRICCOLUMN_RowsDeleted; // Number of rows deleted in the target database
	public static String METRICCOLUMN_RowsInserted; // Number of rows inserted in the target database
	public static String METRICCOLUMN_RowsRetrieved; // Number of rows retrieved from the LRS
	public static String METRICCOLUMN_RowsSent; // Number of rows sent to the target database
	public static String METRICCOLUMN_RowsUpdated; // Number of rows updated in the target database
	public static String METRICCOLUMN_Server; // Name of the replication server
	public static String METRICCOLUMN_Service; // A unique name identifying a service that is time-critical and must run without interruption. Services typically run on systems distributed across a network and communicate with internal and external subscribers to provide specific business functions
	public static String METRICCOLUMN_ServiceName; // Service with which this thread is associated
	public static String METRICCOLUMN_ServicesRunning; // Count of Internal Services running
	public static String METRICCOLUMN_SessionCount; // Session Count
	public static String METRICCOLUMN_SessionId; // ID of the Replication session
	public static String METRICCOLUMN_SourceReplicationMapping; // Number of source replication mappings being used by all replication subscriptions on the source
	public static String METRICCOLUMN_SourceSubscription; // Name or number of the source subscription Set
	public static String METRICCOLUMN_SourceSystemId; // Optional ID of the system that originally captured the UOR
	public static String METRICCOLUMN_StartTime; // The date and time the source subscription started receiving data from capture for that subscription Set
	public static String METRICCOLUMN_State; // Current state of the threads
	public static String METRICCOLUMN_Statement; // Last SQL Statement executed for the request
	public static String METRICCOLUMN_StatisticsCallTime; // Optional time in seconds spent calling SQLExecDirect to request optional statistics be logged
	public static String METRICCOLUMN_Status; // Status of the subscription 
	public static String METRICCOLUMN_StatusLastChanged; // Timestamp describing when the status was last changed
	public static String METRICCOLUMN_StmtsCreated; // Number of SQL statements created by the apply program
	public static String METRICCOLUMN_StmtsDeleted; // Number of SQL statements deleted by the apply program that are not even the cache any more
	public static String METRICCOLUMN_StreamActRequests; // Number of stream activation requests sent to capture
	public static String METRICCOLUMN_StreamBuffersSent; // Number of stream buffers sent to capture
	public static String METRICCOLUMN_StreamBytesSent; // Number of stream bytes sent to capture
	public static String METRICCOLUMN_StreamDeactRequests; // Number of stream de-activation requests sent to capture
	public static String METRICCOLUMN_StreamName; // Data stream name; For LRS property - LRS_STREAM-N
	public static String METRICCOLUMN_StreamQueueName; // Queue name on the Capture server for this stream
	public static String METRICCOLUMN_StreamRecordsSent; // Number of stream records sent to capture
	public static String METRICCOLUMN_StreamStatus; // Status of the LRS data stream; For LRS property LRS_STREAM-N
	public static String METRICCOLUMN_StreamType; // Data stream type; For LRS property LRS_STREAM-N
	public static String METRICCOLUMN_SubscriptionGraph; // Global subscription graph size in bytes
	public static String METRICCOLUMN_SubscriptionName; // Name of the subscription
	public static String METRICCOLUMN_SubsystemId; // IMS IMSI subsystem id receiving data by this stream
	public static String METRICCOLUMN_SubsystemState; // The state of the log stream
	public static String METRICCOLUMN_SubsystemType; // The MVS subsystem type of the log stream
	public static String METRICCOLUMN_TargetReplicationMapping; // Number of Target replication mappings being used by the application
	public static String METRICCOLUMN_TargetSubscription;	// Name or number of the target subscription Set
	public static String METRICCOLUMN_TargetUrl; // Target IBM MQ URL
	public static String METRICCOLUMN_Task; // Number of mirror of shadow tasks currently being processed by apply
	public static String METRICCOLUMN_TaskId; // Task ID
	public static String METRICCOLUMN_TaskState; // Task state
	public static String METRICCOLUMN_ThreadId; // ID for that thread
	public static String METRICCOLUMN_TotalBuffersSent; // Number of stream buffers total sent to capture
	public static String METRICCOLUMN_TotalDbrcCallCount;// Total DBRC call count
	public static String METRICCOLUMN_TotalDbrcCallTime;// Total time waiting for DBRC calls
	public static String METRICCOLUMN_TotalInitTime; // Total time in seconds spent connecting to the source and target databases
	public static String METRICCOLUMN_TotalLatencyApply; // Total latency (in seconds) between apply LRS stream and apply
	public static String METRICCOLUMN_TotalLatencyCapture; // Total latency (in seconds) between source to LRS stream
	public static String METRICCOLUMN_TotalLatencyEndToEnd; // Total source-to-target end-to-end latency (in seconds)
	public static String METRICCOLUMN_TotalLatencyLrsToNet; // Total timediff between LRS write to capture dbms read that returned this record
	public static String METRICCOLUMN_TotalLatencyNetwork; // Total latency (in seconds) between LRSI agent and apply LRSRCV agent
	public static String METRICCOLUMN_TotalMosTime; // Mirror of shadow task total processing time
	public static String METRICCOLUMN_TotalRecordsKept; // Total records UOR records kept in main message pool after pruning
	public static String METRICCOLUMN_TotalRecordsRead; // Total UOR records read from LRS
	public static String METRICCOLUMN_TotalStatTime; // Optional time in seconds spent calling SQLExecDirect to request optional statistics be logged
	public static String METRICCOLUMN_TransCacheCurSize; // Current number of transient statements
	public static String METRICCOLUMN_TransCacheMaxSize; // Maximum number of transient statements
	public static String METRICCOLUMN_TransFail; // Number of transient SQL statements that have been unable to be resolved
	public static String METRICCOLUMN_TransSuccess; // Number of transient SQL statements that have been resolved to allow apply to continue processing
	public static String METRICCOLUMN_Type; // The type of the database
	public static String METRICCOLUMN_UorRestartTime; // Optional timestamp specifying the earliest time when the UOR begins to run again
	public static String METRICCOLUMN_UorsAvailable; // Current count of the number of committed unit of recoveries available for additional processing
	public static String METRICCOLUMN_UorsAvailableMax; // Percentage of capacity for this wait queue
	public static String METRICCOLUMN_UorsProcessed; // Count of the number of unit of recoveries processed
	public static String METRICCOLUMN_UorsStaged; // The current count of the number of unit of recoveries that are staged
	public static String METRICCOLUMN_UorStartTime; // Optional timestamp specifying the earliest time when the UOR can start running at the target
	public static String METRICCOLUMN_UorsWithNoDep; // Current number of UORs with no dependencies
	public static String METRICCOLUMN_UpdateMsgStatedCount; // Number of update type messages received by apply but not yet sent to the target database
	public static String METRICCOLUMN_UpdatesApplied; // Number of updates that have been applied
	public static String METRICCOLUMN_UpdatesReceived; // Number of updates that have been received from capture
	public static String METRICCOLUMN_UpdatesSent; // Number of updates that have been sent to the target
	public static String METRICCOLUMN_User; // The user associated with the transaction/request
	public static String METRICCOLUMN_UserCount; // Number of users currently connected
	public static String METRICCOLUMN_UserHighWater; // High water mark for connected users
	public static String METRICCOLUMN_UserId; // MVS user name
	public static String METRICCOLUMN_WindowBytesReceived; // Total window bytes received
	public static String METRICCOLUMN_WindowBytesSent;	// Total window bytes sent
	public static String METRICCOLUMN_WindowExpirations; // Total window expirations
	public static String METRICCOLUMN_WindowRenewalsReceived; // Total window renewals received
	public static String METRICCOLUMN_WindowRenewalsSent; // Total window renewals sent
	public static String METRICCOLUMN_WriterAppliedTime; // Time of the most recently applied change from the writer
	public static String METRICCOLUMN_WriterReadTime; // Time of the most recently read record from the writer
	public static String METRICCOLUMN_LogReaderCreateCount;	//Number of LogReader objects created in subpool LOGREADER since statistics reset
	public static String METRICCOLUMN_StreamCreateCount;		//Number of Stream objects created in subpool DELIVER since statistics reset
	public static String METRICCOLUMN_LogReaderDestroyCount;	//Number of LogReader objects destroyed in subpool LOGREADER since statistics reset
	public static String METRICCOLUMN_StreamDestroyCount;		//Number of Stream objects destroyed in subpool DELIVER since statistics reset
	public static String METRICCOLUMN_NumberEOL;				//Number of End-of-Log conditions since statistics reset
	public static String METRICCOLUMN_LogRdrSuspendCount;		//Number of SUSPENDED conditions since statistics reset
	public static String METRICCOLUMN_TotalLogBlocksRead;		//Total blocks read from IMS Log
	public static String METRICCOLUMN_TotalLogRecordsRead;	//Number of IMS LOG records read since statistics reset
	public static String METRICCOLUMN_TotalLogBytesRead;		//Total number of IMS LOG bytes read since statistics reset
	public static String METRICCOLUMN_TotalRecordsSent;		//Number of records sent to the IMS Writer since statistics reset
	public static String METRICCOLUMN_TotalBytesSent;			//Number of bytes sent to the IMS Writer since statistics reset
	public static String METRICCOLUMN_TotalBufferStorage;		//Total storage in LRSBUFFERPOOL available at start of reading
	public static String METRICCOLUMN_TotalCommitsSent;		//Total COMMITS sent by log readers
	public static String METRICCOLUMN_TotalNonLogReplicateRecordsRead; // Number of non-replicate Log records read since statistics reset
	public static String METRICCOLUMN_TotalPreRestartRecordsRead; // Total number of non-LOG records read to verify restarted updates since statistics reset
	public static String METRICCOLUMN_LastRecordSentTime;				// Date and time the last record was sent for replication
	public static String METRICCOLUMN_HighWaterRecordTime;			    // Date and time of the latest committed change found in the LRS
	public static String METRICCOLUMN_LogStreamName;			        // Name of the log stream LRI has been reading
	public static String METRICCOLUMN_LEOLWaitTimems;			        // amount of time that was waited on LEOL for current log block
	public static String METRICCOLUMN_NonrecoverableRecordsSent;  // Total number of non-recoverable records sent to Q-Apply
	public static String METRICCOLUMN_NonrecoverableCommitsSent;  // Total number of non-recoverable commit records sent to Q-Apply
	public static String METRICCOLUMN_NoLRSBuffersAvailable;        // Last timestamp indicating no END OF LOG or no read buffers
	public static String METRICCOLUMN_DiscardUpdMatchBefore; // Total number of updates of same row discarded
	public static String METRICCOLUMN_DiscardNoTieUp;       // Total number of records discarded during tieup
	public static String METRICCOLUMN_ReadLatency;          // Average amount of time per record to read log records
  // compression statistics
	public static String METRICCOLUMN_RunLengthCount;				// The total number of number of run-length-encoded blocks written at this point 
	public static String METRICCOLUMN_RunLengthByteReduction;		// The total number of bytes saved by run-length-encoding at this point 
	public static String METRICCOLUMN_DeltaCount;					// The total number of delta encoded blocks generated so far. 
	public static String METRICCOLUMN_DeltaByteReduction;			// The total number of bytes saved by delta compression so far. 

	private Messages() {}
}
