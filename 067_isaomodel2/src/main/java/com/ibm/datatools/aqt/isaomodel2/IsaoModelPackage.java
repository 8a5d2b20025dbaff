package com.ibm.datatools.aqt.isaomodel2;
import org.eclipse.emf.ecore.EPackage;

/*
 * Integer constants that identify the model's classes and the indices of their features.
 */
public interface IsaoModelPackage extends EPackage {
	/** The feature id for the '<em><b>Ip</b></em>' feature. */
	int DTEST_PING__IP = 0;

	/** The number of structural features of the '<em>DTest Ping</em>' class. */
	int DTEST_PING_FEATURE_COUNT = 1;

	/** The meta object id for the '<em>DTEST VERSION</em>' class. */
	int DTEST_VERSION = 51;

	/** The feature id for the '<em><b>Accelerator</b></em>' feature. */
	int DTEST_VERSION__ACCELERATOR = 0;

	/** The feature id for the '<em><b>Ip</b></em>' feature. */
	int DTEST_VERSION__IP = 1;

	/** The feature id for the '<em><b>Port</b></em>' feature. */
	int DTEST_VERSION__PORT = 2;

	/** The number of structural features of the '<em>DTEST VERSION</em>' class. */
	int DTEST_VERSION_FEATURE_COUNT = 3;

	/** The meta object id for the '<em>EXTERNAL TOOL CALLBACK TYPE</em>' class. */
	int EXTERNAL_TOOL_CALLBACK_TYPE = 52;

	/** The feature id for the '<em><b>Callerid</b></em>' feature. */
	int EXTERNAL_TOOL_CALLBACK_TYPE__CALLERID = 0;

	/** The feature id for the '<em><b>Init Function</b></em>' feature. */
	int EXTERNAL_TOOL_CALLBACK_TYPE__INIT_FUNCTION = 1;

	/** The feature id for the '<em><b>Library</b></em>' feature. */
	int EXTERNAL_TOOL_CALLBACK_TYPE__LIBRARY = 2;

	/** The feature id for the '<em><b>Load Function</b></em>' feature. */
	int EXTERNAL_TOOL_CALLBACK_TYPE__LOAD_FUNCTION = 3;

	/** The feature id for the '<em><b>Terminate Function</b></em>' feature. */
	int EXTERNAL_TOOL_CALLBACK_TYPE__TERMINATE_FUNCTION = 4;

	/** The feature id for the '<em><b>Version Function</b></em>' feature. */
	int EXTERNAL_TOOL_CALLBACK_TYPE__VERSION_FUNCTION = 5;

	/** The number of structural features of the '<em>EXTERNAL TOOL CALLBACK TYPE</em>' class. */
	int EXTERNAL_TOOL_CALLBACK_TYPE_FEATURE_COUNT = 6;

	/** The meta object id for the '<em>EXTERNAL TOOL SPECIFICATION TYPE</em>' class. */
	int EXTERNAL_TOOL_SPECIFICATION_TYPE = 53;

	/** The feature id for the '<em><b>Callback</b></em>' feature. */
	int EXTERNAL_TOOL_SPECIFICATION_TYPE__CALLBACK = 0;

	/** The feature id for the '<em><b>Enforce Table Load Sequence</b></em>' feature. */
	int EXTERNAL_TOOL_SPECIFICATION_TYPE__ENFORCE_TABLE_LOAD_SEQUENCE = 1;

	/** The feature id for the '<em><b>Load Append</b></em>' feature. */
	int EXTERNAL_TOOL_SPECIFICATION_TYPE__LOAD_APPEND = 2;

	/** The feature id for the '<em><b>Name</b></em>' feature. */
	int EXTERNAL_TOOL_SPECIFICATION_TYPE__NAME = 3;

	/** The feature id for the '<em><b>Utility Name Prefix</b></em>' feature. */
	int EXTERNAL_TOOL_SPECIFICATION_TYPE__UTILITY_NAME_PREFIX = 4;

	/** The number of structural features of the '<em>EXTERNAL TOOL SPECIFICATION TYPE</em>' class. */
	int EXTERNAL_TOOL_SPECIFICATION_TYPE_FEATURE_COUNT = 5;

	/** The meta object id for the '<em>MMESSAGE</em>' class. */
	int MMESSAGE = 56;

	/** The meta object id for the '<em>MMESSAGE CONTROL</em>' class. */
	int MMESSAGE_CONTROL = 57;

	/** The meta object id for the '<em>MMESSAGE OUTPUT</em>' class. */
	int MMESSAGE_OUTPUT = 58;

	/** The meta object id for the '<em>MSP ENVIRONMENT</em>' class. */
	int MSP_ENVIRONMENT = 59;

	/** The meta object id for the '<em>MSP ENV VAR</em>' class. */
	int MSP_ENV_VAR = 60;

	/** The meta object id for the '<em>MSP TRACE COMPONENT</em>' class. */
	int MSP_TRACE_COMPONENT = 61;

	/** The meta object id for the '<em>MSP TRACE CONFIG</em>' class. */
	int MSP_TRACE_CONFIG = 62;

	/** The meta object id for the '<em>QACCOUNTING INFORMATION</em>' class. */
	int QACCOUNTING_INFORMATION = 63;

	/** The meta object id for the '<em>QQUERY CLIENT INFORMATION</em>' class. */
	int QQUERY_CLIENT_INFORMATION = 64;

	/** The meta object id for the '<em>QQUERY EXECUTION INFORMATION</em>' class. */
	int QQUERY_EXECUTION_INFORMATION = 65;

	/** The meta object id for the '<em>QQUERY LIST</em>' class. */
	int QQUERY_LIST = 66;

	/** The meta object id for the '<em>QQUERY SELECTION</em>' class. */
	int QQUERY_SELECTION = 67;

	/** The meta object id for the '<em>QQUERY SELECTION FILTER</em>' class. */
	int QQUERY_SELECTION_FILTER = 68;

	/** The meta object id for the '<em>QQUERY SELECTION RESULT</em>' class. */
	int QQUERY_SELECTION_RESULT = 69;

	/** The meta object id for the '<em>QQUERY SHORT INFORMATION</em>' class. */
	int QQUERY_SHORT_INFORMATION = 70;

	/** The meta object id for the '<em>SAPPLY TYPE</em>' class. */
	int SAPPLY_TYPE = 71;

	/** The meta object id for the '<em>SDEPLOYABLE PACKAGE</em>' class. */
	int SDEPLOYABLE_PACKAGE = 72;

	/** The meta object id for the '<em>SDEPLOYABLE PACKAGE LIST</em>' class. */
	int SDEPLOYABLE_PACKAGE_LIST = 73;

	/** The meta object id for the '<em>SDEPLOYED PACKAGES LIST TYPE</em>' class. */
	int SDEPLOYED_PACKAGES_LIST_TYPE = 76;

	/** The meta object id for the '<em>SDESCRIPTION</em>' class. */
	int SDESCRIPTION = 78;

	/** The meta object id for the '<em>LOCALIZED DESCRIPTION TYPE</em>' class. */
	int LOCALIZED_DESCRIPTION_TYPE = 55;

	/** The meta object id for the '<em>SFILE ENTRY</em>' class. */
	int SFILE_ENTRY = 79;

	/** The meta object id for the '<em>SFILES</em>' class. */
	int SFILES = 80;

	/** The meta object id for the '<em>SPACKAGE TARGET LIST</em>' class. */
	int SPACKAGE_TARGET_LIST = 87;

	/** The meta object id for the '<em>SGET DEPLOYED PACKAGES TYPE</em>' class. */
	int SGET_DEPLOYED_PACKAGES_TYPE = 81;

	/** The meta object id for the '<em>SIMPACT</em>' class. */
	int SIMPACT = 82;

	/** The meta object id for the '<em>SINFORMATION</em>' class. */
	int SINFORMATION = 83;

	/** The feature id for the '<em><b>Description</b></em>' feature. */
	int SINFORMATION__DESCRIPTION = 0;

	/** The feature id for the '<em><b>Build Label</b></em>' feature. */
	int SINFORMATION__BUILD_LABEL = 1;

	/** The feature id for the '<em><b>Simple Version</b></em>' feature. */
	int SINFORMATION__SIMPLE_VERSION = 2;

	/** The feature id for the '<em><b>Version</b></em>' feature. */
	int SINFORMATION__VERSION = 3;

	/** The number of structural features of the '<em>SINFORMATION</em>' class. */
	int SINFORMATION_FEATURE_COUNT = 4;

	/** The meta object id for the '<em>INFORMATION INTERNAL TYPE</em>' class. */
	int INFORMATION_INTERNAL_TYPE = 54;

	/** The feature id for the '<em><b>Description</b></em>' feature. */
	int INFORMATION_INTERNAL_TYPE__DESCRIPTION = SINFORMATION__DESCRIPTION;

	/** The feature id for the '<em><b>Build Label</b></em>' feature. */
	int INFORMATION_INTERNAL_TYPE__BUILD_LABEL = SINFORMATION__BUILD_LABEL;

	/** The feature id for the '<em><b>Simple Version</b></em>' feature. */
	int INFORMATION_INTERNAL_TYPE__SIMPLE_VERSION = SINFORMATION__SIMPLE_VERSION;

	/** The feature id for the '<em><b>Version</b></em>' feature. */
	int INFORMATION_INTERNAL_TYPE__VERSION = SINFORMATION__VERSION;

	/** The feature id for the '<em><b>Localized Description</b></em>' feature. */
	int INFORMATION_INTERNAL_TYPE__LOCALIZED_DESCRIPTION = SINFORMATION_FEATURE_COUNT + 0;

	/** The number of structural features of the '<em>INFORMATION INTERNAL TYPE</em>' class. */
	int INFORMATION_INTERNAL_TYPE_FEATURE_COUNT = SINFORMATION_FEATURE_COUNT + 1;

	/** The feature id for the '<em><b>Short</b></em>' feature. */
	int SDESCRIPTION__SHORT = 0;

	/** The feature id for the '<em><b>Long</b></em>' feature. */
	int SDESCRIPTION__LONG = 1;

	/** The number of structural features of the '<em>SDESCRIPTION</em>' class. */
	int SDESCRIPTION_FEATURE_COUNT = 2;

	/** The feature id for the '<em><b>Short</b></em>' feature. */
	int LOCALIZED_DESCRIPTION_TYPE__SHORT = SDESCRIPTION__SHORT;

	/** The feature id for the '<em><b>Long</b></em>' feature. */
	int LOCALIZED_DESCRIPTION_TYPE__LONG = SDESCRIPTION__LONG;

	/** The feature id for the '<em><b>Build Label</b></em>' feature. */
	int LOCALIZED_DESCRIPTION_TYPE__BUILD_LABEL = SDESCRIPTION_FEATURE_COUNT + 0;

	/** The feature id for the '<em><b>Lang</b></em>' feature. */
	int LOCALIZED_DESCRIPTION_TYPE__LANG = SDESCRIPTION_FEATURE_COUNT + 1;

	/** The feature id for the '<em><b>Simple Version</b></em>' feature. */
	int LOCALIZED_DESCRIPTION_TYPE__SIMPLE_VERSION = SDESCRIPTION_FEATURE_COUNT + 2;

	/** The feature id for the '<em><b>Version</b></em>' feature. */
	int LOCALIZED_DESCRIPTION_TYPE__VERSION = SDESCRIPTION_FEATURE_COUNT + 3;

	/** The number of structural features of the '<em>LOCALIZED DESCRIPTION TYPE</em>' class. */
	int LOCALIZED_DESCRIPTION_TYPE_FEATURE_COUNT = SDESCRIPTION_FEATURE_COUNT + 4;

	/** The feature id for the '<em><b>Text</b></em>' feature. */
	int MMESSAGE__TEXT = 0;

	/** The feature id for the '<em><b>Description</b></em>' feature. */
	int MMESSAGE__DESCRIPTION = 1;

	/** The feature id for the '<em><b>Action</b></em>' feature. */
	int MMESSAGE__ACTION = 2;

	/** The feature id for the '<em><b>Reason Code</b></em>' feature. */
	int MMESSAGE__REASON_CODE = 3;

	/** The feature id for the '<em><b>Severity</b></em>' feature. */
	int MMESSAGE__SEVERITY = 4;

	/** The number of structural features of the '<em>MMESSAGE</em>' class. */
	int MMESSAGE_FEATURE_COUNT = 5;

	/** The feature id for the '<em><b>Compatibility Level</b></em>' feature. */
	int MMESSAGE_CONTROL__COMPATIBILITY_LEVEL = 0;

	/** The feature id for the '<em><b>Language</b></em>' feature. */
	int MMESSAGE_CONTROL__LANGUAGE = 1;

	/** The feature id for the '<em><b>Trace Config</b></em>' feature. */
	int MMESSAGE_CONTROL__TRACE_CONFIG = 2;

	/** The feature id for the '<em><b>Environment</b></em>' feature. */
	int MMESSAGE_CONTROL__ENVIRONMENT = 3;

	/** The feature id for the '<em><b>Version</b></em>' feature. */
	int MMESSAGE_CONTROL__VERSION = 4;

	/** The feature id for the '<em><b>Version Only</b></em>' feature. */
	int MMESSAGE_CONTROL__VERSION_ONLY = 5;

	/** The number of structural features of the '<em>MMESSAGE CONTROL</em>' class. */
	int MMESSAGE_CONTROL_FEATURE_COUNT = 6;

	/** The feature id for the '<em><b>Message</b></em>' feature. */
	int MMESSAGE_OUTPUT__MESSAGE = 0;

	/** The feature id for the '<em><b>Version</b></em>' feature. */
	int MMESSAGE_OUTPUT__VERSION = 1;

	/** The number of structural features of the '<em>MMESSAGE OUTPUT</em>' class. */
	int MMESSAGE_OUTPUT_FEATURE_COUNT = 2;

	/** The feature id for the '<em><b>Environment Variable</b></em>' feature. */
	int MSP_ENVIRONMENT__ENVIRONMENT_VARIABLE = 0;

	/** The number of structural features of the '<em>MSP ENVIRONMENT</em>' class. */
	int MSP_ENVIRONMENT_FEATURE_COUNT = 1;

	/** The feature id for the '<em><b>Name</b></em>' feature. */
	int MSP_ENV_VAR__NAME = 0;

	/** The feature id for the '<em><b>Value</b></em>' feature. */
	int MSP_ENV_VAR__VALUE = 1;

	/** The number of structural features of the '<em>MSP ENV VAR</em>' class. */
	int MSP_ENV_VAR_FEATURE_COUNT = 2;

	/** The feature id for the '<em><b>Level</b></em>' feature. */
	int MSP_TRACE_COMPONENT__LEVEL = 0;

	/** The feature id for the '<em><b>Name</b></em>' feature. */
	int MSP_TRACE_COMPONENT__NAME = 1;

	/** The number of structural features of the '<em>MSP TRACE COMPONENT</em>' class. */
	int MSP_TRACE_COMPONENT_FEATURE_COUNT = 2;

	/** The feature id for the '<em><b>Component</b></em>' feature. */
	int MSP_TRACE_CONFIG__COMPONENT = 0;

	/** The feature id for the '<em><b>Force Flush</b></em>' feature. */
	int MSP_TRACE_CONFIG__FORCE_FLUSH = 1;

	/** The feature id for the '<em><b>Keep Trace</b></em>' feature. */
	int MSP_TRACE_CONFIG__KEEP_TRACE = 2;

	/** The feature id for the '<em><b>Location</b></em>' feature. */
	int MSP_TRACE_CONFIG__LOCATION = 3;

	/** The feature id for the '<em><b>Trace File Size In Mb</b></em>' feature. */
	int MSP_TRACE_CONFIG__TRACE_FILE_SIZE_IN_MB = 4;

	/** The number of structural features of the '<em>MSP TRACE CONFIG</em>' class. */
	int MSP_TRACE_CONFIG_FEATURE_COUNT = 5;

	/** The feature id for the '<em><b>Name</b></em>' feature. */
	int QACCOUNTING_INFORMATION__NAME = 0;

	/** The feature id for the '<em><b>Value</b></em>' feature. */
	int QACCOUNTING_INFORMATION__VALUE = 1;

	/** The number of structural features of the '<em>QACCOUNTING INFORMATION</em>' class. */
	int QACCOUNTING_INFORMATION_FEATURE_COUNT = 2;

	/** The feature id for the '<em><b>Accounting Information</b></em>' feature. */
	int QQUERY_CLIENT_INFORMATION__ACCOUNTING_INFORMATION = 0;

	/** The feature id for the '<em><b>Accounting</b></em>' feature. */
	int QQUERY_CLIENT_INFORMATION__ACCOUNTING = 1;

	/** The feature id for the '<em><b>Application</b></em>' feature. */
	int QQUERY_CLIENT_INFORMATION__APPLICATION = 2;

	/** The feature id for the '<em><b>Auth Id</b></em>' feature. */
	int QQUERY_CLIENT_INFORMATION__AUTH_ID = 3;

	/** The feature id for the '<em><b>Collection Id</b></em>' feature. */
	int QQUERY_CLIENT_INFORMATION__COLLECTION_ID = 4;

	/** The feature id for the '<em><b>Conn Name</b></em>' feature. */
	int QQUERY_CLIENT_INFORMATION__CONN_NAME = 5;

	/** The feature id for the '<em><b>Conn Type</b></em>' feature. */
	int QQUERY_CLIENT_INFORMATION__CONN_TYPE = 6;

	/** The feature id for the '<em><b>Corr Id</b></em>' feature. */
	int QQUERY_CLIENT_INFORMATION__CORR_ID = 7;

	/** The feature id for the '<em><b>Data Sharing Group Name</b></em>' feature. */
	int QQUERY_CLIENT_INFORMATION__DATA_SHARING_GROUP_NAME = 8;

	/** The feature id for the '<em><b>Data Sharing Member Name</b></em>' feature. */
	int QQUERY_CLIENT_INFORMATION__DATA_SHARING_MEMBER_NAME = 9;

	/** The feature id for the '<em><b>Location Name</b></em>' feature. */
	int QQUERY_CLIENT_INFORMATION__LOCATION_NAME = 10;

	/** The feature id for the '<em><b>Lu Name</b></em>' feature. */
	int QQUERY_CLIENT_INFORMATION__LU_NAME = 11;

	/** The feature id for the '<em><b>Network Id</b></em>' feature. */
	int QQUERY_CLIENT_INFORMATION__NETWORK_ID = 12;

	/** The feature id for the '<em><b>Package Name</b></em>' feature. */
	int QQUERY_CLIENT_INFORMATION__PACKAGE_NAME = 13;

	/** The feature id for the '<em><b>Plan Name</b></em>' feature. */
	int QQUERY_CLIENT_INFORMATION__PLAN_NAME = 14;

	/** The feature id for the '<em><b>Product Id</b></em>' feature. */
	int QQUERY_CLIENT_INFORMATION__PRODUCT_ID = 15;

	/** The feature id for the '<em><b>Sub System Id</b></em>' feature. */
	int QQUERY_CLIENT_INFORMATION__SUB_SYSTEM_ID = 16;

	/** The feature id for the '<em><b>User</b></em>' feature. */
	int QQUERY_CLIENT_INFORMATION__USER = 17;

	/** The feature id for the '<em><b>Workstation</b></em>' feature. */
	int QQUERY_CLIENT_INFORMATION__WORKSTATION = 18;

	/** The number of structural features of the '<em>QQUERY CLIENT INFORMATION</em>' class. */
	int QQUERY_CLIENT_INFORMATION_FEATURE_COUNT = 19;

	/** The feature id for the '<em><b>Cpu Time Sec</b></em>' feature. */
	int QQUERY_EXECUTION_INFORMATION__CPU_TIME_SEC = 0;

	/** The feature id for the '<em><b>Elapsed Time Sec</b></em>' feature. */
	int QQUERY_EXECUTION_INFORMATION__ELAPSED_TIME_SEC = 1;

	/** The feature id for the '<em><b>Error Description</b></em>' feature. */
	int QQUERY_EXECUTION_INFORMATION__ERROR_DESCRIPTION = 2;

	/** The feature id for the '<em><b>Execution Time Sec</b></em>' feature. */
	int QQUERY_EXECUTION_INFORMATION__EXECUTION_TIME_SEC = 3;

	/** The feature id for the '<em><b>Fetch Time Sec</b></em>' feature. */
	int QQUERY_EXECUTION_INFORMATION__FETCH_TIME_SEC = 4;

	/** The feature id for the '<em><b>Priority</b></em>' feature. */
	int QQUERY_EXECUTION_INFORMATION__PRIORITY = 5;

	/** The feature id for the '<em><b>Progress Percent</b></em>' feature. */
	int QQUERY_EXECUTION_INFORMATION__PROGRESS_PERCENT = 6;

	/** The feature id for the '<em><b>Result Bytes</b></em>' feature. */
	int QQUERY_EXECUTION_INFORMATION__RESULT_BYTES = 7;

	/** The feature id for the '<em><b>Result Rows</b></em>' feature. */
	int QQUERY_EXECUTION_INFORMATION__RESULT_ROWS = 8;

	/** The feature id for the '<em><b>Sql Code</b></em>' feature. */
	int QQUERY_EXECUTION_INFORMATION__SQL_CODE = 9;

	/** The feature id for the '<em><b>Sql State</b></em>' feature. */
	int QQUERY_EXECUTION_INFORMATION__SQL_STATE = 10;

	/** The feature id for the '<em><b>State</b></em>' feature. */
	int QQUERY_EXECUTION_INFORMATION__STATE = 11;

	/** The feature id for the '<em><b>Submit Timestamp</b></em>' feature. */
	int QQUERY_EXECUTION_INFORMATION__SUBMIT_TIMESTAMP = 12;

	/** The feature id for the '<em><b>Wait Time Sec</b></em>' feature. */
	int QQUERY_EXECUTION_INFORMATION__WAIT_TIME_SEC = 13;

	/** The number of structural features of the '<em>QQUERY EXECUTION INFORMATION</em>' class. */
	int QQUERY_EXECUTION_INFORMATION_FEATURE_COUNT = 14;

	/** The feature id for the '<em><b>Query</b></em>' feature. */
	int QQUERY_LIST__QUERY = 0;

	/** The feature id for the '<em><b>Version</b></em>' feature. */
	int QQUERY_LIST__VERSION = 1;

	/** The number of structural features of the '<em>QQUERY LIST</em>' class. */
	int QQUERY_LIST_FEATURE_COUNT = 2;

	/** The feature id for the '<em><b>Filter</b></em>' feature. */
	int QQUERY_SELECTION__FILTER = 0;

	/** The feature id for the '<em><b>Result</b></em>' feature. */
	int QQUERY_SELECTION__RESULT = 1;

	/** The feature id for the '<em><b>Version</b></em>' feature. */
	int QQUERY_SELECTION__VERSION = 2;

	/** The number of structural features of the '<em>QQUERY SELECTION</em>' class. */
	int QQUERY_SELECTION_FEATURE_COUNT = 3;

	/** The feature id for the '<em><b>From Timestamp</b></em>' feature. */
	int QQUERY_SELECTION_FILTER__FROM_TIMESTAMP = 0;

	/** The feature id for the '<em><b>Min Elapsed Time Sec</b></em>' feature. */
	int QQUERY_SELECTION_FILTER__MIN_ELAPSED_TIME_SEC = 1;

	/** The feature id for the '<em><b>Min Execution Time Sec</b></em>' feature. */
	int QQUERY_SELECTION_FILTER__MIN_EXECUTION_TIME_SEC = 2;

	/** The feature id for the '<em><b>Scope</b></em>' feature. */
	int QQUERY_SELECTION_FILTER__SCOPE = 3;

	/** The feature id for the '<em><b>To Timestamp</b></em>' feature. */
	int QQUERY_SELECTION_FILTER__TO_TIMESTAMP = 4;

	/** The feature id for the '<em><b>User</b></em>' feature. */
	int QQUERY_SELECTION_FILTER__USER = 5;

	/** The number of structural features of the '<em>QQUERY SELECTION FILTER</em>' class. */
	int QQUERY_SELECTION_FILTER_FEATURE_COUNT = 6;

	/** The feature id for the '<em><b>Max Rows</b></em>' feature. */
	int QQUERY_SELECTION_RESULT__MAX_ROWS = 0;

	/** The feature id for the '<em><b>Order</b></em>' feature. */
	int QQUERY_SELECTION_RESULT__ORDER = 1;

	/** The number of structural features of the '<em>QQUERY SELECTION RESULT</em>' class. */
	int QQUERY_SELECTION_RESULT_FEATURE_COUNT = 2;

	/** The feature id for the '<em><b>Client Info</b></em>' feature. */
	int QQUERY_SHORT_INFORMATION__CLIENT_INFO = 0;

	/** The feature id for the '<em><b>Execution</b></em>' feature. */
	int QQUERY_SHORT_INFORMATION__EXECUTION = 1;

	/** The feature id for the '<em><b>Task</b></em>' feature. */
	int QQUERY_SHORT_INFORMATION__TASK = 2;

	/** The feature id for the '<em><b>Sql</b></em>' feature. */
	int QQUERY_SHORT_INFORMATION__SQL = 3;

	/** The feature id for the '<em><b>Plan Id</b></em>' feature. */
	int QQUERY_SHORT_INFORMATION__PLAN_ID = 4;

	/** The feature id for the '<em><b>User</b></em>' feature. */
	int QQUERY_SHORT_INFORMATION__USER = 5;

	/** The number of structural features of the '<em>QQUERY SHORT INFORMATION</em>' class. */
	int QQUERY_SHORT_INFORMATION_FEATURE_COUNT = 6;

	/** The feature id for the '<em><b>File Name</b></em>' feature. */
	int SAPPLY_TYPE__FILE_NAME = 0;

	/** The feature id for the '<em><b>Target</b></em>' feature. */
	int SAPPLY_TYPE__TARGET = 1;

	/** The feature id for the '<em><b>Version</b></em>' feature. */
	int SAPPLY_TYPE__VERSION = 2;

	/** The number of structural features of the '<em>SAPPLY TYPE</em>' class. */
	int SAPPLY_TYPE_FEATURE_COUNT = 3;

	/** The feature id for the '<em><b>Information</b></em>' feature. */
	int SDEPLOYABLE_PACKAGE__INFORMATION = 0;

	/** The feature id for the '<em><b>Location</b></em>' feature. */
	int SDEPLOYABLE_PACKAGE__LOCATION = 1;

	/** The feature id for the '<em><b>Target</b></em>' feature. */
	int SDEPLOYABLE_PACKAGE__TARGET = 2;

	/** The number of structural features of the '<em>SDEPLOYABLE PACKAGE</em>' class. */
	int SDEPLOYABLE_PACKAGE_FEATURE_COUNT = 3;

	/** The feature id for the '<em><b>Package</b></em>' feature. */
	int SDEPLOYABLE_PACKAGE_LIST__PACKAGE = 0;

	/** The number of structural features of the '<em>SDEPLOYABLE PACKAGE LIST</em>' class. */
	int SDEPLOYABLE_PACKAGE_LIST_FEATURE_COUNT = 1;

	/** The meta object id for the '<em>SDEPLOYABLE PACKAGE TYPE</em>' class. */
	int SDEPLOYABLE_PACKAGE_TYPE = 74;

	/** The feature id for the '<em><b>Algorithm</b></em>' feature. */
	int SDEPLOYABLE_PACKAGE_TYPE__ALGORITHM = 0;

	/** The feature id for the '<em><b>File Name</b></em>' feature. */
	int SDEPLOYABLE_PACKAGE_TYPE__FILE_NAME = 1;

	/** The feature id for the '<em><b>File Size In Bytes</b></em>' feature. */
	int SDEPLOYABLE_PACKAGE_TYPE__FILE_SIZE_IN_BYTES = 2;

	/** The feature id for the '<em><b>Hash</b></em>' feature. */
	int SDEPLOYABLE_PACKAGE_TYPE__HASH = 3;

	/** The feature id for the '<em><b>Source</b></em>' feature. */
	int SDEPLOYABLE_PACKAGE_TYPE__SOURCE = 4;

	/** The number of structural features of the '<em>SDEPLOYABLE PACKAGE TYPE</em>' class. */
	int SDEPLOYABLE_PACKAGE_TYPE_FEATURE_COUNT = 5;

	/** The meta object id for the '<em>SDEPLOYED PACKAGES LISTING TYPE</em>' class. */
	int SDEPLOYED_PACKAGES_LISTING_TYPE = 75;

	/** The feature id for the '<em><b>Deployed Package</b></em>' feature. */
	int SDEPLOYED_PACKAGES_LISTING_TYPE__DEPLOYED_PACKAGE = 0;

	/** The number of structural features of the '<em>SDEPLOYED PACKAGES LISTING TYPE</em>' class. */
	int SDEPLOYED_PACKAGES_LISTING_TYPE_FEATURE_COUNT = 1;

	/** The feature id for the '<em><b>Package</b></em>' feature. */
	int SDEPLOYED_PACKAGES_LIST_TYPE__PACKAGE = 0;

	/** The number of structural features of the '<em>SDEPLOYED PACKAGES LIST TYPE</em>' class. */
	int SDEPLOYED_PACKAGES_LIST_TYPE_FEATURE_COUNT = 1;

	/** The meta object id for the '<em>SDEPLOYED PACKAGE TYPE</em>' class. */
	int SDEPLOYED_PACKAGE_TYPE = 77;

	/** The feature id for the '<em><b>Activation Impact</b></em>' feature. */
	int SDEPLOYED_PACKAGE_TYPE__ACTIVATION_IMPACT = 0;

	/** The feature id for the '<em><b>Deployment Timestamp</b></em>' feature. */
	int SDEPLOYED_PACKAGE_TYPE__DEPLOYMENT_TIMESTAMP = 1;

	/** The feature id for the '<em><b>File Name</b></em>' feature. */
	int SDEPLOYED_PACKAGE_TYPE__FILE_NAME = 2;

	/** The feature id for the '<em><b>File Size In Bytes</b></em>' feature. */
	int SDEPLOYED_PACKAGE_TYPE__FILE_SIZE_IN_BYTES = 3;

	/** The feature id for the '<em><b>Requires Manual Install</b></em>' feature. */
	int SDEPLOYED_PACKAGE_TYPE__REQUIRES_MANUAL_INSTALL = 4;

	/** The number of structural features of the '<em>SDEPLOYED PACKAGE TYPE</em>' class. */
	int SDEPLOYED_PACKAGE_TYPE_FEATURE_COUNT = 5;

	/** The feature id for the '<em><b>Path</b></em>' feature. */
	int SFILE_ENTRY__PATH = 0;

	/** The feature id for the '<em><b>Permission</b></em>' feature. */
	int SFILE_ENTRY__PERMISSION = 1;

	/** The number of structural features of the '<em>SFILE ENTRY</em>' class. */
	int SFILE_ENTRY_FEATURE_COUNT = 2;

	/** The feature id for the '<em><b>Group</b></em>' feature. */
	int SFILES__GROUP = 0;

	/** The feature id for the '<em><b>Entry</b></em>' feature. */
	int SFILES__ENTRY = 1;

	/** The number of structural features of the '<em>SFILES</em>' class. */
	int SFILES_FEATURE_COUNT = 2;

	/** The feature id for the '<em><b>Target</b></em>' feature. */
	int SPACKAGE_TARGET_LIST__TARGET = 0;

	/** The number of structural features of the '<em>SPACKAGE TARGET LIST</em>' class. */
	int SPACKAGE_TARGET_LIST_FEATURE_COUNT = 1;

	/** The feature id for the '<em><b>Target</b></em>' feature. */
	int SGET_DEPLOYED_PACKAGES_TYPE__TARGET = 0;

	/** The feature id for the '<em><b>Scope</b></em>' feature. */
	int SGET_DEPLOYED_PACKAGES_TYPE__SCOPE = 1;

	/** The number of structural features of the '<em>SGET DEPLOYED PACKAGES TYPE</em>' class. */
	int SGET_DEPLOYED_PACKAGES_TYPE_FEATURE_COUNT = 2;

	/** The feature id for the '<em><b>Text</b></em>' feature. */
	int SIMPACT__TEXT = 0;

	/** The feature id for the '<em><b>Reboot</b></em>' feature. */
	int SIMPACT__REBOOT = 1;

	/** The number of structural features of the '<em>SIMPACT</em>' class. */
	int SIMPACT_FEATURE_COUNT = 2;

	/** The meta object id for the '<em>SLIST PACKAGES TYPE</em>' class. */
	int SLIST_PACKAGES_TYPE = 84;

	/** The feature id for the '<em><b>Target</b></em>' feature. */
	int SLIST_PACKAGES_TYPE__TARGET = 0;

	/** The feature id for the '<em><b>Accelerator Install Prefix</b></em>' feature. */
	int SLIST_PACKAGES_TYPE__ACCELERATOR_INSTALL_PREFIX = 1;

	/** The feature id for the '<em><b>Host Package Directory</b></em>' feature. */
	int SLIST_PACKAGES_TYPE__HOST_PACKAGE_DIRECTORY = 2;

	/** The number of structural features of the '<em>SLIST PACKAGES TYPE</em>' class. */
	int SLIST_PACKAGES_TYPE_FEATURE_COUNT = 3;

	/** The meta object id for the '<em>SMIGRATION</em>' class. */
	int SMIGRATION = 85;

	/** The feature id for the '<em><b>Group</b></em>' feature. */
	int SMIGRATION__GROUP = 0;

	/** The feature id for the '<em><b>Source Product Version</b></em>' feature. */
	int SMIGRATION__SOURCE_PRODUCT_VERSION = 1;

	/** The number of structural features of the '<em>SMIGRATION</em>' class. */
	int SMIGRATION_FEATURE_COUNT = 2;

	/** The meta object id for the '<em>SPACKAGE</em>' class. */
	int SPACKAGE = 86;

	/** The feature id for the '<em><b>Information</b></em>' feature. */
	int SPACKAGE__INFORMATION = 0;

	/** The feature id for the '<em><b>Files</b></em>' feature. */
	int SPACKAGE__FILES = 1;

	/** The feature id for the '<em><b>Migration</b></em>' feature. */
	int SPACKAGE__MIGRATION = 2;

	/** The feature id for the '<em><b>Version</b></em>' feature. */
	int SPACKAGE__VERSION = 3;

	/** The number of structural features of the '<em>SPACKAGE</em>' class. */
	int SPACKAGE_FEATURE_COUNT = 4;

	/** The meta object id for the '<em>SSOFTWARE MAINTENANCE COMMAND</em>' class. */
	int SSOFTWARE_MAINTENANCE_COMMAND = 88;

	/** The feature id for the '<em><b>List Available Packages</b></em>' feature. */
	int SSOFTWARE_MAINTENANCE_COMMAND__LIST_AVAILABLE_PACKAGES = 0;

	/** The feature id for the '<em><b>Deploy Packages</b></em>' feature. */
	int SSOFTWARE_MAINTENANCE_COMMAND__DEPLOY_PACKAGES = 1;

	/** The feature id for the '<em><b>Get Deployed Package Information</b></em>' feature. */
	int SSOFTWARE_MAINTENANCE_COMMAND__GET_DEPLOYED_PACKAGE_INFORMATION = 2;

	/** The feature id for the '<em><b>Activate Deployed Package</b></em>' feature. */
	int SSOFTWARE_MAINTENANCE_COMMAND__ACTIVATE_DEPLOYED_PACKAGE = 3;

	/** The feature id for the '<em><b>Remove Deployed Packages</b></em>' feature. */
	int SSOFTWARE_MAINTENANCE_COMMAND__REMOVE_DEPLOYED_PACKAGES = 4;

	/** The feature id for the '<em><b>Version</b></em>' feature. */
	int SSOFTWARE_MAINTENANCE_COMMAND__VERSION = 5;

	/** The number of structural features of the '<em>SSOFTWARE MAINTENANCE COMMAND</em>' class. */
	int SSOFTWARE_MAINTENANCE_COMMAND_FEATURE_COUNT = 6;

	/** The meta object id for the '<em>SSOFTWARE MAINTENANCE RESULT</em>' class. */
	int SSOFTWARE_MAINTENANCE_RESULT = 89;

	/** The feature id for the '<em><b>Available Packages</b></em>' feature. */
	int SSOFTWARE_MAINTENANCE_RESULT__AVAILABLE_PACKAGES = 0;

	/** The feature id for the '<em><b>Source Product Version</b></em>' feature. */
	int SSOFTWARE_MAINTENANCE_RESULT__SOURCE_PRODUCT_VERSION = 1;

	/** The feature id for the '<em><b>Version</b></em>' feature. */
	int SSOFTWARE_MAINTENANCE_RESULT__VERSION = 2;

	/** The number of structural features of the '<em>SSOFTWARE MAINTENANCE RESULT</em>' class. */
	int SSOFTWARE_MAINTENANCE_RESULT_FEATURE_COUNT = 3;

	/** The meta object id for the '<em>SSOFTWARE UPDATE</em>' class. */
	int SSOFTWARE_UPDATE = 90;

	/** The feature id for the '<em><b>Deploy Package</b></em>' feature. */
	int SSOFTWARE_UPDATE__DEPLOY_PACKAGE = 0;

	/** The feature id for the '<em><b>List Zpackage Directory</b></em>' feature. */
	int SSOFTWARE_UPDATE__LIST_ZPACKAGE_DIRECTORY = 1;

	/** The feature id for the '<em><b>List Deployed Packages</b></em>' feature. */
	int SSOFTWARE_UPDATE__LIST_DEPLOYED_PACKAGES = 2;

	/** The feature id for the '<em><b>Remove Deployed Packages</b></em>' feature. */
	int SSOFTWARE_UPDATE__REMOVE_DEPLOYED_PACKAGES = 3;

	/** The feature id for the '<em><b>Activate Deployed Package</b></em>' feature. */
	int SSOFTWARE_UPDATE__ACTIVATE_DEPLOYED_PACKAGE = 4;

	/** The feature id for the '<em><b>Version</b></em>' feature. */
	int SSOFTWARE_UPDATE__VERSION = 5;

	/** The number of structural features of the '<em>SSOFTWARE UPDATE</em>' class. */
	int SSOFTWARE_UPDATE_FEATURE_COUNT = 6;

	/** The meta object id for the '<em>SSOFTWARE UPDATE ACTIVATE DEPLOYED PACKAGE TYPE</em>' class. */
	int SSOFTWARE_UPDATE_ACTIVATE_DEPLOYED_PACKAGE_TYPE = 91;

	/** The feature id for the '<em><b>File Name</b></em>' feature. */
	int SSOFTWARE_UPDATE_ACTIVATE_DEPLOYED_PACKAGE_TYPE__FILE_NAME = 0;

	/** The number of structural features of the '<em>SSOFTWARE UPDATE ACTIVATE DEPLOYED PACKAGE TYPE</em>' class. */
	int SSOFTWARE_UPDATE_ACTIVATE_DEPLOYED_PACKAGE_TYPE_FEATURE_COUNT = 1;

	/** The meta object id for the '<em>SSOFTWARE UPDATE ACTIVATION IMPACT TYPE</em>' class. */
	int SSOFTWARE_UPDATE_ACTIVATION_IMPACT_TYPE = 92;

	/** The feature id for the '<em><b>Impact Description</b></em>' feature. */
	int SSOFTWARE_UPDATE_ACTIVATION_IMPACT_TYPE__IMPACT_DESCRIPTION = 0;

	/** The feature id for the '<em><b>Estimated Time For Activation In Minutes</b></em>' feature. */
	int SSOFTWARE_UPDATE_ACTIVATION_IMPACT_TYPE__ESTIMATED_TIME_FOR_ACTIVATION_IN_MINUTES = 1;

	/** The number of structural features of the '<em>SSOFTWARE UPDATE ACTIVATION IMPACT TYPE</em>' class. */
	int SSOFTWARE_UPDATE_ACTIVATION_IMPACT_TYPE_FEATURE_COUNT = 2;

	/** The meta object id for the '<em>SSOFTWARE UPDATE LIST DEPLOYED PACKAGES TYPE</em>' class. */
	int SSOFTWARE_UPDATE_LIST_DEPLOYED_PACKAGES_TYPE = 93;

	/** The number of structural features of the '<em>SSOFTWARE UPDATE LIST DEPLOYED PACKAGES TYPE</em>' class. */
	int SSOFTWARE_UPDATE_LIST_DEPLOYED_PACKAGES_TYPE_FEATURE_COUNT = 0;

	/** The meta object id for the '<em>SSOFTWARE UPDATE LIST ZPACKAGE DIRECTORY TYPE</em>' class. */
	int SSOFTWARE_UPDATE_LIST_ZPACKAGE_DIRECTORY_TYPE = 94;

	/** The number of structural features of the '<em>SSOFTWARE UPDATE LIST ZPACKAGE DIRECTORY TYPE</em>' class. */
	int SSOFTWARE_UPDATE_LIST_ZPACKAGE_DIRECTORY_TYPE_FEATURE_COUNT = 0;

	/** The meta object id for the '<em>SSOFTWARE UPDATE REMOVE DEPLOYED PACKAGES TYPE</em>' class. */
	int SSOFTWARE_UPDATE_REMOVE_DEPLOYED_PACKAGES_TYPE = 95;

	/** The feature id for the '<em><b>Package</b></em>' feature. */
	int SSOFTWARE_UPDATE_REMOVE_DEPLOYED_PACKAGES_TYPE__PACKAGE = 0;

	/** The number of structural features of the '<em>SSOFTWARE UPDATE REMOVE DEPLOYED PACKAGES TYPE</em>' class. */
	int SSOFTWARE_UPDATE_REMOVE_DEPLOYED_PACKAGES_TYPE_FEATURE_COUNT = 1;

	/** The meta object id for the '<em>SSOFTWARE UPDATE REMOVE SINGLE PACKAGE TYPE</em>' class. */
	int SSOFTWARE_UPDATE_REMOVE_SINGLE_PACKAGE_TYPE = 96;

	/** The feature id for the '<em><b>File Name</b></em>' feature. */
	int SSOFTWARE_UPDATE_REMOVE_SINGLE_PACKAGE_TYPE__FILE_NAME = 0;

	/** The number of structural features of the '<em>SSOFTWARE UPDATE REMOVE SINGLE PACKAGE TYPE</em>' class. */
	int SSOFTWARE_UPDATE_REMOVE_SINGLE_PACKAGE_TYPE_FEATURE_COUNT = 1;

	/** The meta object id for the '<em>SSOFTWARE UPDATE RESULT</em>' class. */
	int SSOFTWARE_UPDATE_RESULT = 97;

	/** The feature id for the '<em><b>Zpackage Directory Listing</b></em>' feature. */
	int SSOFTWARE_UPDATE_RESULT__ZPACKAGE_DIRECTORY_LISTING = 0;

	/** The feature id for the '<em><b>Deployed Packages Listing</b></em>' feature. */
	int SSOFTWARE_UPDATE_RESULT__DEPLOYED_PACKAGES_LISTING = 1;

	/** The feature id for the '<em><b>Version</b></em>' feature. */
	int SSOFTWARE_UPDATE_RESULT__VERSION = 2;

	/** The number of structural features of the '<em>SSOFTWARE UPDATE RESULT</em>' class. */
	int SSOFTWARE_UPDATE_RESULT_FEATURE_COUNT = 3;

	/** The meta object id for the '<em>SSOURCE VERSION</em>' class. */
	int SSOURCE_VERSION = 98;

	/** The feature id for the '<em><b>Description</b></em>' feature. */
	int SSOURCE_VERSION__DESCRIPTION = 0;

	/** The feature id for the '<em><b>Target Product Version</b></em>' feature. */
	int SSOURCE_VERSION__TARGET_PRODUCT_VERSION = 1;

	/** The feature id for the '<em><b>Build Label</b></em>' feature. */
	int SSOURCE_VERSION__BUILD_LABEL = 2;

	/** The feature id for the '<em><b>File Name</b></em>' feature. */
	int SSOURCE_VERSION__FILE_NAME = 3;

	/** The feature id for the '<em><b>Simple Version</b></em>' feature. */
	int SSOURCE_VERSION__SIMPLE_VERSION = 4;

	/** The feature id for the '<em><b>Target</b></em>' feature. */
	int SSOURCE_VERSION__TARGET = 5;

	/** The feature id for the '<em><b>Version</b></em>' feature. */
	int SSOURCE_VERSION__VERSION = 6;

	/** The number of structural features of the '<em>SSOURCE VERSION</em>' class. */
	int SSOURCE_VERSION_FEATURE_COUNT = 7;

	/** The meta object id for the '<em>STARGET VERSION</em>' class. */
	int STARGET_VERSION = 99;
}
