/*
 * Declares the EMF package for an XML document model: an int id for each of 242 classifiers,
 * numbered 0 to 241, with classes at 0–132, enums at 133–184 and data types at 185–241, plus
 * per-class feature indices and feature counts. The typed getters hand out the matching EClass,
 * EAttribute, EReference, EEnum and EDataType objects from the single package instance, and the
 * nested Literals interface caches those same objects as constants. The int ids are compile-time
 * constants that callers inline, whereas eINSTANCE and every Literals field are set during
 * interface initialization from IsaoModelPackageImpl.init(), so reading any of them builds the
 * package first. An id constant and its getter describe one structure from two sides: a feature id
 * is that feature's position in its class, and a class's feature count is one past its last index.
 */
package com.ibm.datatools.aqt.isaomodel2;
import org.eclipse.emf.ecore.EPackage;
import com.ibm.datatools.aqt.isaomodel2.impl.IsaoModelPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EReference;

/*
 * Integer constants that identify the model's classes and the indices of their features.
 */
/**
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects of the model.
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

	/**
	 * The static modifier adds nothing inside an interface: these fields are public static final
	 * exactly like the documented ones above, so each is a compile-time constant that the compiler
	 * copies into every class that reads it, and a changed value reaches those classes only when
	 * they are recompiled. Description sits at index 0 of STARGET_VERSION (class id 99) and, as
	 * getSTargetVersion_Description returns an EReference, it holds an object rather than a plain
	 * value.
	 */
	static int STARGET_VERSION__DESCRIPTION = 0;
	/**
	 * Impact at index 1 is the second reference of this class, per getSTargetVersion_Impact;
	 * indices 2 through 5 that follow are plain attributes.
	 */
	static int STARGET_VERSION__IMPACT = 1;
	static int STARGET_VERSION__BUILD_LABEL = 2;
	/**
	 * Minimum required version is index 3, between build label and simple version. Positions
	 * follow the class's feature list, so slotting a new feature in here would shift every later
	 * index by one and change the count.
	 */
	static int STARGET_VERSION__MINIMUM_REQUIRED_VERSION = 3;
	static int STARGET_VERSION__SIMPLE_VERSION = 4;
	static int STARGET_VERSION__VERSION = 5;
	/**
	 * Six features fill indices 0 to 5, so the count is one past the last index; a loop from 0
	 * while below this value visits each STARGET_VERSION feature exactly once.
	 */
	static int STARGET_VERSION_FEATURE_COUNT = 6;

	/**
	 * From here the class ids are no longer declared in numeric order: 102, 103, 104, 109, 110,
	 * 112, 115, 116 and 121 come first, 100 and 101 appear a few lines on, and most of these
	 * classes have their feature indices declared away from their ids. Look a class up by value,
	 * not by position in this list; ids 0 through 132 are all taken by classes.
	 */
	static int TBACKUP_IMAGE_LIST = 102;
	static int TCOLUMN_REFERENCE = 103;
	static int TCOLUMN_REFERENCE_LIST = 104;
	static int TPARTITION_INFORMATION = 109;
	static int TPARTITION_WITH_DETAILS = 110;
	static int TTABLE_ARCHIVE_INFORMATION = 112;
	static int TTABLE_CHANGE_INFORMATION = 115;
	static int TTABLE_DETAILS = 116;
	/**
	 * TTABLE_REFERENCE, id 121, has only name at 0 and schema at 1, count 2. Several table classes
	 * below begin with name and schema at the same two indices, the layout EMF gives a subclass
	 * whose inherited features come first, as INFORMATION_INTERNAL_TYPE spells out by reusing
	 * SINFORMATION's ids.
	 */
	static int TTABLE_REFERENCE = 121;
	static int TTABLE_REFERENCE__NAME = 0;
	static int TTABLE_REFERENCE__SCHEMA = 1;
	static int TTABLE_REFERENCE_FEATURE_COUNT = 2;
	/**
	 * SYNCHRONIZE_SCHEMA_TABLE, id 100, keeps name at 0 and schema at 1 and adds continue
	 * replication at 2, giving a count of 3. TTABLE_SET_FOR_SYNCHRONIZE_SCHEMA carries a continue
	 * replication feature too, but at index 1, so the two classes cannot share an index for it.
	 */
	static int SYNCHRONIZE_SCHEMA_TABLE = 100;
	static int SYNCHRONIZE_SCHEMA_TABLE__NAME = 0;
	static int SYNCHRONIZE_SCHEMA_TABLE__SCHEMA = 1;
	static int SYNCHRONIZE_SCHEMA_TABLE__CONTINUE_REPLICATION = 2;
	static int SYNCHRONIZE_SCHEMA_TABLE_FEATURE_COUNT = 3;
	/**
	 * Id 101 pairs deployable package at 0, a reference per its getter, with the directory name
	 * attribute at 1, so its count is 2.
	 */
	static int SZ_PACKAGE_DIRECTORY_LISTING_TYPE = 101;
	static int SZ_PACKAGE_DIRECTORY_LISTING_TYPE__DEPLOYABLE_PACKAGE = 0;
	static int SZ_PACKAGE_DIRECTORY_LISTING_TYPE__DIRECTORY_NAME = 1;
	static int SZ_PACKAGE_DIRECTORY_LISTING_TYPE_FEATURE_COUNT = 2;
	/**
	 * The features for ids 102 to 104 declared above start here. Each of those three classes holds
	 * a single feature at index 0 and so has a count of 1: backup image and column name are
	 * attributes, while the column list's column is a reference.
	 */
	static int TBACKUP_IMAGE_LIST__BACKUP_IMAGE = 0;
	static int TBACKUP_IMAGE_LIST_FEATURE_COUNT = 1;
	static int TCOLUMN_REFERENCE__NAME = 0;
	static int TCOLUMN_REFERENCE_FEATURE_COUNT = 1;
	static int TCOLUMN_REFERENCE_LIST__COLUMN = 0;
	static int TCOLUMN_REFERENCE_LIST_FEATURE_COUNT = 1;
	/**
	 * TFEDERATED_TABLE_INPUT, id 105, has eight features, every one an attribute per its getter.
	 * Compare TFEDERATED_TABLE_OUTPUT below: the names mostly match but the positions do not, so
	 * name is 0 here and 1 there, schema is 3 here and 4 there, while valid happens to be 7 in
	 * both. Never copy an index from one of the pair to the other.
	 */
	static int TFEDERATED_TABLE_INPUT = 105;
	static int TFEDERATED_TABLE_INPUT__NAME = 0;
	static int TFEDERATED_TABLE_INPUT__REFERENCE_SYNONYM = 1;
	static int TFEDERATED_TABLE_INPUT__RETURN_CODE = 2;
	static int TFEDERATED_TABLE_INPUT__SCHEMA = 3;
	static int TFEDERATED_TABLE_INPUT__USER_SPECIFIED_AOT_NAME = 4;
	static int TFEDERATED_TABLE_INPUT__USER_SPECIFIED_AOT_SCHEMA = 5;
	static int TFEDERATED_TABLE_INPUT__USER_SPECIFIED_DATABASE = 6;
	static int TFEDERATED_TABLE_INPUT__VALID = 7;
	static int TFEDERATED_TABLE_INPUT_FEATURE_COUNT = 8;
	/**
	 * Output also counts 8 but with a different mix: column list at 0 pushes name, reference
	 * synonym, return code, schema and the two user-specified AOT fields one place later than in
	 * input, and output has no user specified database feature, which is why valid lands at 7
	 * again.
	 */
	static int TFEDERATED_TABLE_OUTPUT = 106;
	static int TFEDERATED_TABLE_OUTPUT__COLUMN_LIST = 0;
	static int TFEDERATED_TABLE_OUTPUT__NAME = 1;
	static int TFEDERATED_TABLE_OUTPUT__REFERENCE_SYNONYM = 2;
	static int TFEDERATED_TABLE_OUTPUT__RETURN_CODE = 3;
	static int TFEDERATED_TABLE_OUTPUT__SCHEMA = 4;
	static int TFEDERATED_TABLE_OUTPUT__USER_SPECIFIED_AOT_NAME = 5;
	static int TFEDERATED_TABLE_OUTPUT__USER_SPECIFIED_AOT_SCHEMA = 6;
	static int TFEDERATED_TABLE_OUTPUT__VALID = 7;
	static int TFEDERATED_TABLE_OUTPUT_FEATURE_COUNT = 8;
	/**
	 * Ids 107 and 108 share one shape, table reference at 0 and version attribute at 1, count 2.
	 * Equal ids across classes say nothing about the features being alike; a feature id only means
	 * something together with its class id.
	 */
	static int TFEDERATED_TABLE_SET_INPUT = 107;
	static int TFEDERATED_TABLE_SET_INPUT__TABLE = 0;
	static int TFEDERATED_TABLE_SET_INPUT__VERSION = 1;
	static int TFEDERATED_TABLE_SET_INPUT_FEATURE_COUNT = 2;
	static int TFEDERATED_TABLE_SET_OUTPUT = 108;
	static int TFEDERATED_TABLE_SET_OUTPUT__TABLE = 0;
	static int TFEDERATED_TABLE_SET_OUTPUT__VERSION = 1;
	static int TFEDERATED_TABLE_SET_OUTPUT_FEATURE_COUNT = 2;
	/**
	 * TPARTITION_INFORMATION, id 109: the column at 0 is a reference and the partitioning type at
	 * 1 an attribute, count 2.
	 */
	static int TPARTITION_INFORMATION__COLUMN = 0;
	static int TPARTITION_INFORMATION__TYPE = 1;
	static int TPARTITION_INFORMATION_FEATURE_COUNT = 2;
	/**
	 * TPARTITION_WITH_DETAILS, id 110, orders archive information, change information, archive
	 * error status, DBMS partition number, ending at and logical partition number as 0 to 5. Its
	 * getters further down are declared in another order, change information first, so take
	 * indices from these constants, never from the order of getters or literals.
	 */
	static int TPARTITION_WITH_DETAILS__ARCHIVE_INFORMATION = 0;
	static int TPARTITION_WITH_DETAILS__CHANGE_INFORMATION = 1;
	static int TPARTITION_WITH_DETAILS__ARCHIVE_ERROR_STATUS = 2;
	static int TPARTITION_WITH_DETAILS__DBMS_PART_NR = 3;
	static int TPARTITION_WITH_DETAILS__ENDING_AT = 4;
	static int TPARTITION_WITH_DETAILS__LOGICAL_PART_NR = 5;
	static int TPARTITION_WITH_DETAILS_FEATURE_COUNT = 6;
	/**
	 * TREMOTE_TABLE, id 111, puts location first, which moves name and schema to 1 and 2 instead
	 * of the 0 and 1 most table classes here use; code assuming name is always 0 would read
	 * location instead.
	 */
	static int TREMOTE_TABLE = 111;
	static int TREMOTE_TABLE__LOCATION = 0;
	static int TREMOTE_TABLE__NAME = 1;
	static int TREMOTE_TABLE__SCHEMA = 2;
	static int TREMOTE_TABLE_FEATURE_COUNT = 3;
	/**
	 * Archive information, id 112, has backup image at 0, archive timestamp at 1 and data size in
	 * MB at 2. TTABLE_CHANGE_INFORMATION further on also has a data size in MB, but at index 1, so
	 * equal names do not imply equal positions.
	 */
	static int TTABLE_ARCHIVE_INFORMATION__BACKUP_IMAGE = 0;
	static int TTABLE_ARCHIVE_INFORMATION__ARCHIVE_TIMESTAMP = 1;
	static int TTABLE_ARCHIVE_INFORMATION__DATA_SIZE_IN_MB = 2;
	static int TTABLE_ARCHIVE_INFORMATION_FEATURE_COUNT = 3;
	/**
	 * Archive, load and restore specifications, ids 113, 119 and 123, share name 0, schema 1 and
	 * partitions 2; load alone adds detect changes at 3 and force full reload at 4, giving it a
	 * count of 5 against 3 for the other two.
	 */
	static int TTABLE_ARCHIVE_SPECIFICATION = 113;
	static int TTABLE_ARCHIVE_SPECIFICATION__NAME = 0;
	static int TTABLE_ARCHIVE_SPECIFICATION__SCHEMA = 1;
	static int TTABLE_ARCHIVE_SPECIFICATION__PARTITIONS = 2;
	static int TTABLE_ARCHIVE_SPECIFICATION_FEATURE_COUNT = 3;
	/**
	 * The plural archiving, restore and load sets share a table reference, a
	 * use-physical-partition-numbers flag and a version. Archiving and restore place them at 0, 1
	 * and 2, while load puts external tool at 0 and shifts them to 1, 2 and 3; for example the
	 * version of a load set is id 3, not 2.
	 */
	static int TTABLE_ARCHIVING_SPECIFICATIONS = 114;
	static int TTABLE_ARCHIVING_SPECIFICATIONS__TABLE = 0;
	static int TTABLE_ARCHIVING_SPECIFICATIONS__USE_PHYSICAL_PARTITION_NUMBERS = 1;
	static int TTABLE_ARCHIVING_SPECIFICATIONS__VERSION = 2;
	static int TTABLE_ARCHIVING_SPECIFICATIONS_FEATURE_COUNT = 3;
	/**
	 * Change information, id 115, holds five attributes: category 0, data size in MB 1, last load
	 * timestamp 2, shared tablespace 3 and type 4. Enum classifiers with similar names appear
	 * among the ids below; those are classifier ids and never index this class's features.
	 */
	static int TTABLE_CHANGE_INFORMATION__CATEGORY = 0;
	static int TTABLE_CHANGE_INFORMATION__DATA_SIZE_IN_MB = 1;
	static int TTABLE_CHANGE_INFORMATION__LAST_LOAD_TIMESTAMP = 2;
	static int TTABLE_CHANGE_INFORMATION__SHARED_TABLESPACE = 3;
	static int TTABLE_CHANGE_INFORMATION__TYPE = 4;
	static int TTABLE_CHANGE_INFORMATION_FEATURE_COUNT = 5;
	/**
	 * TTABLE_DETAILS, id 116, keeps name and schema at 0 and 1, then part information and part,
	 * both references, the archive partition predicate attribute at 4 and change information, a
	 * reference, at 5. Its count of 6 equals TTABLE_INFORMATION's although the features differ.
	 */
	static int TTABLE_DETAILS__NAME = 0;
	static int TTABLE_DETAILS__SCHEMA = 1;
	static int TTABLE_DETAILS__PART_INFORMATION = 2;
	static int TTABLE_DETAILS__PART = 3;
	static int TTABLE_DETAILS__ARCHIVE_PARTITION_PREDICATE = 4;
	static int TTABLE_DETAILS__CHANGE_INFORMATION = 5;
	static int TTABLE_DETAILS_FEATURE_COUNT = 6;
	/**
	 * TTABLE_INFORMATION, id 117, and TTABLE_INFORMATIONS, id 118, differ by one letter: the first
	 * has name and schema followed by the references status, statistics, remote and task at 2 to
	 * 5, the second holds table at 0 and version at 1. Picking the wrong one yields a
	 * valid-looking id of the wrong class.
	 */
	static int TTABLE_INFORMATION = 117;
	static int TTABLE_INFORMATION__NAME = 0;
	static int TTABLE_INFORMATION__SCHEMA = 1;
	static int TTABLE_INFORMATION__STATUS = 2;
	static int TTABLE_INFORMATION__STATISTICS = 3;
	static int TTABLE_INFORMATION__REMOTE = 4;
	static int TTABLE_INFORMATION__TASK = 5;
	static int TTABLE_INFORMATION_FEATURE_COUNT = 6;
	static int TTABLE_INFORMATIONS = 118;
	static int TTABLE_INFORMATIONS__TABLE = 0;
	static int TTABLE_INFORMATIONS__VERSION = 1;
	static int TTABLE_INFORMATIONS_FEATURE_COUNT = 2;
	static int TTABLE_LOAD_SPECIFICATION = 119;
	static int TTABLE_LOAD_SPECIFICATION__NAME = 0;
	static int TTABLE_LOAD_SPECIFICATION__SCHEMA = 1;
	static int TTABLE_LOAD_SPECIFICATION__PARTITIONS = 2;
	/**
	 * Detect changes at 3 and force full reload at 4 belong only to the load specification; the
	 * archive and restore specifications end at partitions, index 2.
	 */
	static int TTABLE_LOAD_SPECIFICATION__DETECT_CHANGES = 3;
	static int TTABLE_LOAD_SPECIFICATION__FORCE_FULL_RELOAD = 4;
	static int TTABLE_LOAD_SPECIFICATION_FEATURE_COUNT = 5;
	static int TTABLE_LOAD_SPECIFICATIONS = 120;
	/**
	 * External tool takes index 0 here, which is why table is 1 in load sets but 0 in the
	 * archiving, restore and remove sets.
	 */
	static int TTABLE_LOAD_SPECIFICATIONS__EXTERNAL_TOOL = 0;
	static int TTABLE_LOAD_SPECIFICATIONS__TABLE = 1;
	static int TTABLE_LOAD_SPECIFICATIONS__USE_PHYSICAL_PARTITION_NUMBERS = 2;
	static int TTABLE_LOAD_SPECIFICATIONS__VERSION = 3;
	static int TTABLE_LOAD_SPECIFICATIONS_FEATURE_COUNT = 4;
	/**
	 * Remove specifications, id 122, keep table at 0 and version last, but put force at 1, the
	 * slot the archiving and restore sets use for their physical-partition flag; an index written
	 * for one set means a different feature in another.
	 */
	static int TTABLE_REMOVE_SPECIFICATIONS = 122;
	static int TTABLE_REMOVE_SPECIFICATIONS__TABLE = 0;
	static int TTABLE_REMOVE_SPECIFICATIONS__FORCE = 1;
	static int TTABLE_REMOVE_SPECIFICATIONS__VERSION = 2;
	static int TTABLE_REMOVE_SPECIFICATIONS_FEATURE_COUNT = 3;
	static int TTABLE_RESTORE_SPECIFICATION = 123;
	static int TTABLE_RESTORE_SPECIFICATION__NAME = 0;
	static int TTABLE_RESTORE_SPECIFICATION__SCHEMA = 1;
	static int TTABLE_RESTORE_SPECIFICATION__PARTITIONS = 2;
	static int TTABLE_RESTORE_SPECIFICATION_FEATURE_COUNT = 3;
	static int TTABLE_RESTORE_SPECIFICATIONS = 124;
	static int TTABLE_RESTORE_SPECIFICATIONS__TABLE = 0;
	static int TTABLE_RESTORE_SPECIFICATIONS__USE_PHYSICAL_PARTITION_NUMBERS = 1;
	static int TTABLE_RESTORE_SPECIFICATIONS__VERSION = 2;
	static int TTABLE_RESTORE_SPECIFICATIONS_FEATURE_COUNT = 3;
	/**
	 * Table set, id 125, and table set details, id 126, share the table-at-0, version-at-1 layout
	 * with count 2; the replication and schema variants at 127 and 128 place a flag between them,
	 * moving version to 2.
	 */
	static int TTABLE_SET = 125;
	static int TTABLE_SET__TABLE = 0;
	static int TTABLE_SET__VERSION = 1;
	static int TTABLE_SET_FEATURE_COUNT = 2;
	static int TTABLE_SET_DETAILS = 126;
	static int TTABLE_SET_DETAILS__TABLE = 0;
	static int TTABLE_SET_DETAILS__VERSION = 1;
	static int TTABLE_SET_DETAILS_FEATURE_COUNT = 2;
	/**
	 * Ids 129 to 132 are declared here, while their feature indices come only after the enum block
	 * and after the ids for 127 and 128.
	 */
	static int TTABLE_SPECIFICATION = 129;
	static int TTABLE_SPECIFICATIONS = 130;
	static int TTABLE_STATISTICS = 131;
	static int TTABLE_STATUS = 132;

	/**
	 * Enum ids 134 to 181 follow in one run; 133 is declared apart further on and 182 to 184 after
	 * that, so the whole enum range is 133 to 184. Enums carry no structural features, so none of
	 * these ids has feature constants or a FEATURE_COUNT.
	 */
	static int CCONTROL_COMMAND_VERSION = 134;
	static int CCONTROL_RESULT_VERSION = 135;
	static int CGET_DEPLOYED_PACKAGES_SCOPE = 136;
	static int CGET_TRACE_DATA_ENUM = 137;
	static int CREPLICATION_SEVERITY = 138;
	static int CREPLICATION_STATE = 139;
	static int CSERVER_STATE = 140;
	static int CSTOP_MODE = 141;
	static int CTRACE_LEVEL = 142;
	static int DDIAGNOSTIC_INPUT_VERSION = 143;
	static int DDIAGNOSTIC_OUTPUT_VERSION = 144;
	static int MMESSAGE_CONTROL_VERSION = 145;
	static int MMESSAGE_OUTPUT_VERSION = 146;
	/**
	 * MSEVERITY, id 147, and CREPLICATION_SEVERITY, id 138, are separate enum classifiers; a
	 * switch over classifier ids must treat them as unrelated despite the shared word.
	 */
	static int MSEVERITY = 147;
	/**
	 * MSP_KEEP_TRACE_ENUM, id 148, is one of three classifiers on the keep-trace stem;
	 * MSP_KEEP_TRACE at 200 and MSP_KEEP_TRACE_ENUM_OBJECT at 201 are the other two.
	 */
	static int MSP_KEEP_TRACE_ENUM = 148;
	static int MSP_TRACE_LEVEL = 149;
	static int QORDER = 150;
	static int QQUERY_LIST_VERSION = 151;
	static int QQUERY_SELECTION_VERSION = 152;
	static int QSCOPE = 153;
	static int QSTATE = 154;
	static int SPACKAGE_TARGET = 155;
	static int SPACKAGE_VERSION = 156;
	static int SSOFTWARE_MAINTENANCE_COMMAND_VERSION = 157;
	static int SSOFTWARE_MAINTENANCE_RESULT_VERSION = 158;
	static int SSOFTWARE_UPDATE_RESULT_VERSION = 159;
	static int SSOFTWARE_UPDATE_VERSION = 160;
	static int TARCHIVE_ERROR_STATUS = 161;
	static int TARCHIVE_SYNCHRONIZATION_STATUS = 162;
	static int TDETECT_CHANGES_ENUM = 163;
	static int TFEDERATED_TABLE_SET_INPUT_VERSION = 164;
	static int TFEDERATED_TABLE_SET_OUTPUT_VERSION = 165;
	static int THASH_ALGORITHM_TYPE_ENUM = 166;
	static int TPACKAGE_SOURCE_TYPE_ENUM = 167;
	static int TPARTITIONING_TYPE_ENUM = 168;
	static int TREPLICATION_DETAILS = 169;
	static int TTABLE_ARCHIVING_SPECIFICATIONS_VERSION = 170;
	static int TTABLE_CHANGE_CATEGORY_ENUM = 171;
	static int TTABLE_CHANGE_INFORMATION_TYPE_ENUM = 172;
	static int TTABLE_INFORMATIONS_VERSION = 173;
	static int TTABLE_INTEGRITY = 174;
	static int TTABLE_LOAD_SPECIFICATIONS_VERSION = 175;
	static int TTABLE_LOAD_STATUS = 176;
	static int TTABLE_REMOVE_SPECIFICATIONS_VERSION = 177;
	static int TTABLE_RESTORE_SPECIFICATIONS_VERSION = 178;
	static int TTABLE_SET_DETAILS_VERSION = 179;
	static int TTABLE_SET_FOR_SET_TABLES_REPLICATION_VERSION = 180;
	static int TTABLE_SET_FOR_SYNCHRONIZE_SCHEMA_VERSION = 181;

	/**
	 * TTABLE_SET_FOR_SET_TABLES_REPLICATION, id 127, holds table at 0, override existing keys at 1
	 * and version at 2, count 3.
	 */
	static int TTABLE_SET_FOR_SET_TABLES_REPLICATION = 127;
	static int TTABLE_SET_FOR_SET_TABLES_REPLICATION__TABLE = 0;
	static int TTABLE_SET_FOR_SET_TABLES_REPLICATION__OVERRIDE_EXISTING_KEYS = 1;
	static int TTABLE_SET_FOR_SET_TABLES_REPLICATION__VERSION = 2;
	static int TTABLE_SET_FOR_SET_TABLES_REPLICATION_FEATURE_COUNT = 3;
	/**
	 * Id 128 is the schema-synchronization variant; its three features follow below, table at 0,
	 * continue replication at 1 and version at 2.
	 */
	static int TTABLE_SET_FOR_SYNCHRONIZE_SCHEMA = 128;

	static int TTABLE_SET_FOR_SYNCHRONIZE_SCHEMA__TABLE = 0;
	static int TTABLE_SET_FOR_SYNCHRONIZE_SCHEMA__CONTINUE_REPLICATION = 1;
	static int TTABLE_SET_FOR_SYNCHRONIZE_SCHEMA__VERSION = 2;
	static int TTABLE_SET_FOR_SYNCHRONIZE_SCHEMA_FEATURE_COUNT = 3;
	/**
	 * Table specification, id 129, keeps name and schema at 0 and 1 and adds distribution key,
	 * organizing key and informational unique key at 2, 3 and 4; all three keys are references, as
	 * their getters return EReference.
	 */
	static int TTABLE_SPECIFICATION__NAME = 0;
	static int TTABLE_SPECIFICATION__SCHEMA = 1;
	static int TTABLE_SPECIFICATION__DISTRIBUTION_KEY = 2;
	static int TTABLE_SPECIFICATION__ORGANIZING_KEY = 3;
	static int TTABLE_SPECIFICATION__INFORMATIONAL_UNIQUE_KEY = 4;
	static int TTABLE_SPECIFICATION_FEATURE_COUNT = 5;
	/**
	 * Table specifications, id 130, wraps table at 0 and version at 1 like the other plural sets.
	 */
	static int TTABLE_SPECIFICATIONS__TABLE = 0;
	static int TTABLE_SPECIFICATIONS__VERSION = 1;
	static int TTABLE_SPECIFICATIONS_FEATURE_COUNT = 2;
	/**
	 * Statistics, id 131, has eight attributes at 0 to 7: archive disk space in MB, archive row
	 * count, capture point timestamp, last load timestamp, organized percent, row count, skew and
	 * used disk space in MB.
	 */
	static int TTABLE_STATISTICS__ARCHIVE_DISK_SPACE_IN_MB = 0;
	static int TTABLE_STATISTICS__ARCHIVE_ROW_COUNT = 1;
	static int TTABLE_STATISTICS__CAPTURE_POINT_TIMESTAMP = 2;
	static int TTABLE_STATISTICS__LAST_LOAD_TIMESTAMP = 3;
	static int TTABLE_STATISTICS__ORGANIZED_PERCENT = 4;
	static int TTABLE_STATISTICS__ROW_COUNT = 5;
	static int TTABLE_STATISTICS__SKEW = 6;
	static int TTABLE_STATISTICS__USED_DISK_SPACE_IN_MB = 7;
	static int TTABLE_STATISTICS_FEATURE_COUNT = 8;
	/**
	 * Status, id 132, is the highest class id; its nine attributes at 0 to 8 cover acceleration,
	 * archive, archive synchronization, integrity, load and replication status plus a type.
	 * Replication details at 6 is an attribute of this class and is a different thing from the
	 * enum classifier TREPLICATION_DETAILS, id 169.
	 */
	static int TTABLE_STATUS__ACCELERATION_STATUS = 0;
	static int TTABLE_STATUS__ARCHIVE_PROBLEM_DETECTED = 1;
	static int TTABLE_STATUS__ARCHIVE_STATUS = 2;
	static int TTABLE_STATUS__ARCHIVE_SYNCHRONIZATION_STATUS = 3;
	static int TTABLE_STATUS__INTEGRITY_STATUS = 4;
	static int TTABLE_STATUS__LOAD_STATUS = 5;
	static int TTABLE_STATUS__REPLICATION_DETAILS = 6;
	static int TTABLE_STATUS__REPLICATION_STATUS = 7;
	static int TTABLE_STATUS__TYPE = 8;
	static int TTABLE_STATUS_FEATURE_COUNT = 9;
	/**
	 * Id 133 opens the enum range even though it is declared here, after the last class features;
	 * enum ids run without gaps from 133 to 184.
	 */
	static int AACCELERATOR_OPTIONS_VERSION = 133;

	/**
	 * Ids 182 to 184 close the enum range, with TTABLE_TYPE at 184 as the last enum.
	 */
	static int TTABLE_SET_VERSION = 182;
	static int TTABLE_SPECIFICATIONS_VERSION = 183;
	static int TTABLE_TYPE = 184;
	/**
	 * From 185 the ids name data types. Each of the 52 enums from 133 to 184 has one data type
	 * with the same name plus _OBJECT, rising in the same order: AACCELERATOR_OPTIONS_VERSION 133
	 * pairs with 185. The gap is 52 up to MSEVERITY_OBJECT at 199, 53 once MSP_KEEP_TRACE is
	 * placed at 200, and 56 after three more plain data types at 203 to 205, so never compute one
	 * id from the other.
	 */
	static int AACCELERATOR_OPTIONS_VERSION_OBJECT = 185;
	static int CCONTROL_COMMAND_VERSION_OBJECT = 186;
	static int CCONTROL_RESULT_VERSION_OBJECT = 187;
	static int CGET_DEPLOYED_PACKAGES_SCOPE_OBJECT = 188;
	static int CGET_TRACE_DATA_ENUM_OBJECT = 189;
	static int CREPLICATION_SEVERITY_OBJECT = 190;
	static int CREPLICATION_STATE_OBJECT = 191;
	static int CSERVER_STATE_OBJECT = 192;
	static int CSTOP_MODE_OBJECT = 193;
	static int CTRACE_LEVEL_OBJECT = 194;
	static int DDIAGNOSTIC_INPUT_VERSION_OBJECT = 195;
	static int DDIAGNOSTIC_OUTPUT_VERSION_OBJECT = 196;
	static int MMESSAGE_CONTROL_VERSION_OBJECT = 197;
	static int MMESSAGE_OUTPUT_VERSION_OBJECT = 198;
	static int MSEVERITY_OBJECT = 199;
	/**
	 * MSP_KEEP_TRACE, id 200, is a data type with no enum partner, sitting between
	 * MSEVERITY_OBJECT and MSP_KEEP_TRACE_ENUM_OBJECT at 201, which pairs with the enum at 148.
	 */
	static int MSP_KEEP_TRACE = 200;
	static int MSP_KEEP_TRACE_ENUM_OBJECT = 201;
	static int MSP_TRACE_LEVEL_OBJECT = 202;
	/**
	 * NAME_TYPE, NZDBG_PARAMETERS_STRING and PARTITION_NUMBER_LIST_TYPE, ids 203 to 205, are data
	 * types without an enum pairing; their getters return EDataType.
	 */
	static int NAME_TYPE = 203;
	static int NZDBG_PARAMETERS_STRING = 204;
	static int PARTITION_NUMBER_LIST_TYPE = 205;
	static int QORDER_OBJECT = 206;
	static int QQUERY_LIST_VERSION_OBJECT = 207;
	static int QQUERY_SELECTION_VERSION_OBJECT = 208;
	static int QSCOPE_OBJECT = 209;
	static int QSTATE_OBJECT = 210;
	static int SPACKAGE_TARGET_OBJECT = 211;
	static int SPACKAGE_VERSION_OBJECT = 212;
	static int SSOFTWARE_MAINTENANCE_COMMAND_VERSION_OBJECT = 213;
	static int SSOFTWARE_MAINTENANCE_RESULT_VERSION_OBJECT = 214;
	static int SSOFTWARE_UPDATE_RESULT_VERSION_OBJECT = 215;
	static int SSOFTWARE_UPDATE_VERSION_OBJECT = 216;
	static int TARCHIVE_ERROR_STATUS_OBJECT = 217;
	static int TARCHIVE_SYNCHRONIZATION_STATUS_OBJECT = 218;
	static int TDETECT_CHANGES_ENUM_OBJECT = 219;
	static int TFEDERATED_TABLE_SET_INPUT_VERSION_OBJECT = 220;
	static int TFEDERATED_TABLE_SET_OUTPUT_VERSION_OBJECT = 221;
	static int THASH_ALGORITHM_TYPE_ENUM_OBJECT = 222;
	static int TPACKAGE_SOURCE_TYPE_ENUM_OBJECT = 223;
	static int TPARTITIONING_TYPE_ENUM_OBJECT = 224;
	static int TREPLICATION_DETAILS_OBJECT = 225;
	static int TTABLE_ARCHIVING_SPECIFICATIONS_VERSION_OBJECT = 226;
	static int TTABLE_CHANGE_CATEGORY_ENUM_OBJECT = 227;
	static int TTABLE_CHANGE_INFORMATION_TYPE_ENUM_OBJECT = 228;

  /**
   * This is the only non-constant field of the outer interface, so the JVM initializes the
   * interface, running IsaoModelPackageImpl.init(), when eINSTANCE is first read, directly or
   * through any Literals field. Reading only the int ids never triggers it because those are
   * inlined. Every getter call in this document is made on this instance, and Literals depends on
   * it being set before its own fields are computed.
   */
  IsaoModelPackage eINSTANCE = IsaoModelPackageImpl.init();

  /**
   * The abstract getters from here return the metadata objects for classifiers and features, and
   * Literals copies each result into a constant. getSFiles_Entry returns the reference at SFILES
   * index 1; the group attribute at index 0 has its getter at the end of the next getter block, so
   * the two features of one class are declared far apart.
   */
  EReference getSFiles_Entry();
  EClass getSGetDeployedPackagesType();
  /**
   * Scope is index 1 of SGET_DEPLOYED_PACKAGES_TYPE, after target at 0; the object returned here
   * is the attribute at that position.
   */
  EAttribute getSGetDeployedPackagesType_Scope();
  /**
   * SIMPACT has text at 0 and reboot at 1, both attributes, count 2.
   */
  EClass getSImpact();
  EAttribute getSImpact_Text();
  EAttribute getSImpact_Reboot();
  /**
   * SINFORMATION's description is a reference at index 0 while build label, simple version and
   * version are attributes at 1 to 3; INFORMATION_INTERNAL_TYPE reuses these four ids verbatim and
   * adds its localized description at 4, which is SINFORMATION_FEATURE_COUNT plus 0.
   */
  EClass getSInformation();
  EReference getSInformation_Description();
  EAttribute getSInformation_BuildLabel();
  EAttribute getSInformation_SimpleVersion();
  EAttribute getSInformation_Version();
  /**
   * SLIST_PACKAGES_TYPE holds target at 0, accelerator install prefix at 1 and host package
   * directory at 2; the two attribute getters that follow return the features at 1 and 2.
   */
  EClass getSListPackagesType();
  EAttribute getSListPackagesType_AcceleratorInstallPrefix();
  EAttribute getSListPackagesType_HostPackageDirectory();
  /**
   * SMIGRATION pairs a group attribute at 0 with a source product version reference at 1;
   * SSOFTWARE_MAINTENANCE_RESULT has a source product version reference too, but at index 1 of a
   * different class.
   */
  EClass getSMigration();
  EAttribute getSMigration_Group();
  EReference getSMigration_SourceProductVersion();
  /**
   * SPACKAGE has three references, information, files and migration at 0 to 2, and its version
   * attribute last at 3.
   */
  EClass getSPackage();
  EReference getSPackage_Information();
  EReference getSPackage_Files();
  EReference getSPackage_Migration();
  EAttribute getSPackage_Version();
  EClass getSPackageTargetList();
  EAttribute getSPackageTargetList_Target();
  /**
   * The maintenance command carries five references at 0 to 4, list available packages, deploy
   * packages, get deployed package information, activate deployed package and remove deployed
   * packages, with its version attribute at 5, count 6.
   */
  EClass getSSoftwareMaintenanceCommand();
  EReference getSSoftwareMaintenanceCommand_ListAvailablePackages();
  EReference getSSoftwareMaintenanceCommand_DeployPackages();
  EReference getSSoftwareMaintenanceCommand_GetDeployedPackageInformation();
  EReference getSSoftwareMaintenanceCommand_ActivateDeployedPackage();
  EReference getSSoftwareMaintenanceCommand_RemoveDeployedPackages();
  EAttribute getSSoftwareMaintenanceCommand_Version();
  /**
   * The maintenance result has available packages and source product version as references at 0
   * and 1 and version as attribute at 2.
   */
  EClass getSSoftwareMaintenanceResult();
  EReference getSSoftwareMaintenanceResult_AvailablePackages();
  EReference getSSoftwareMaintenanceResult_SourceProductVersion();
  EAttribute getSSoftwareMaintenanceResult_Version();
  /**
   * SSOFTWARE_UPDATE also has six features with version at 5, but its order differs from the
   * maintenance command: here remove deployed packages is 3 and activate deployed package 4,
   * whereas the command has activate at 3 and remove at 4. An index copied between the two would
   * pick the opposite operation.
   */
  EClass getSSoftwareUpdate();
  EReference getSSoftwareUpdate_DeployPackage();
  EReference getSSoftwareUpdate_ListZPackageDirectory();
  EReference getSSoftwareUpdate_ListDeployedPackages();
  EReference getSSoftwareUpdate_RemoveDeployedPackages();
  EReference getSSoftwareUpdate_ActivateDeployedPackage();
  EAttribute getSSoftwareUpdate_Version();
  EClass getSSoftwareUpdateActivateDeployedPackageType();
  EAttribute getSSoftwareUpdateActivateDeployedPackageType_FileName();
  EClass getSSoftwareUpdateActivationImpactType();
  EAttribute getSSoftwareUpdateActivationImpactType_ImpactDescription();
  EAttribute getSSoftwareUpdateActivationImpactType_EstimatedTimeForActivationInMinutes();
  /**
   * The list-deployed-packages and list-directory types, ids 93 and 94, have a feature count of 0,
   * so only their EClass is fetched; an instance holds no structural features.
   */
  EClass getSSoftwareUpdateListDeployedPackagesType();
  EClass getSSoftwareUpdateListZPackageDirectoryType();
  /**
   * Remove-deployed-packages holds a package reference at 0, while remove-single-package holds a
   * file name attribute at 0; each class has count 1.
   */
  EClass getSSoftwareUpdateRemoveDeployedPackagesType();
  EReference getSSoftwareUpdateRemoveDeployedPackagesType_Package();
  EClass getSSoftwareUpdateRemoveSinglePackageType();
  EAttribute getSSoftwareUpdateRemoveSinglePackageType_FileName();
  /**
   * The update result holds the directory listing at 0, the deployed packages listing at 1, both
   * references, and version at 2; the listing at 0 has two int names, both equal to 0.
   */
  EClass getSSoftwareUpdateResult();
  EReference getSSoftwareUpdateResult_ZPackageDirectoryListing();
  EReference getSSoftwareUpdateResult_DeployedPackagesListing();
  EAttribute getSSoftwareUpdateResult_Version();
  /**
   * SSOURCE_VERSION has description and target product version as references at 0 and 1, then
   * build label, file name, simple version, target and version as attributes at 2 to 6, count 7.
   */
  EClass getSSourceVersion();
  EReference getSSourceVersion_Description();
  EReference getSSourceVersion_TargetProductVersion();
  EAttribute getSSourceVersion_BuildLabel();
  EAttribute getSSourceVersion_FileName();
  EAttribute getSSourceVersion_SimpleVersion();
  EAttribute getSSourceVersion_Target();
  EAttribute getSSourceVersion_Version();
  /**
   * These six getters pair with the STARGET_VERSION indices at the top of the static block: two
   * references at 0 and 1, four attributes at 2 to 5.
   */
  EClass getSTargetVersion();
  EReference getSTargetVersion_Description();
  EReference getSTargetVersion_Impact();
  EAttribute getSTargetVersion_BuildLabel();
  EAttribute getSTargetVersion_MinimumRequiredVersion();
  EAttribute getSTargetVersion_SimpleVersion();
  EAttribute getSTargetVersion_Version();
  /**
   * SYNCHRONIZE_SCHEMA_TABLE's continue replication is index 2, after name and schema at 0 and 1.
   */
  EClass getSynchronizeSchemaTable();
  EAttribute getSynchronizeSchemaTable_ContinueReplication();
  EClass getSZPackageDirectoryListingType();
  EReference getSZPackageDirectoryListingType_DeployablePackage();
  EAttribute getSZPackageDirectoryListingType_DirectoryName();
  /**
   * Backup image list, column reference and column reference list, ids 102 to 104, each have one
   * feature at index 0, fetched by the getters below.
   */
  EClass getTBackupImageList();
  EAttribute getTBackupImageList_BackupImage();
  EClass getTColumnReference();
  EAttribute getTColumnReference_Name();
  EClass getTColumnReferenceList();
  EReference getTColumnReferenceList_Column();
  /**
   * The federated input getters appear in the same order as their indices 0 to 7; the output
   * getters after them do too, but those indices are shifted by the column list at 0.
   */
  EClass getTFederatedTableInput();
  EAttribute getTFederatedTableInput_Name();
  EAttribute getTFederatedTableInput_ReferenceSynonym();
  EAttribute getTFederatedTableInput_ReturnCode();
  EAttribute getTFederatedTableInput_Schema();
  EAttribute getTFederatedTableInput_UserSpecifiedAotName();
  EAttribute getTFederatedTableInput_UserSpecifiedAotSchema();
  EAttribute getTFederatedTableInput_UserSpecifiedDatabase();
  EAttribute getTFederatedTableInput_Valid();
  EClass getTFederatedTableOutput();
  EAttribute getTFederatedTableOutput_ColumnList();
  EAttribute getTFederatedTableOutput_Name();
  EAttribute getTFederatedTableOutput_ReferenceSynonym();
  EAttribute getTFederatedTableOutput_ReturnCode();
  EAttribute getTFederatedTableOutput_Schema();
  EAttribute getTFederatedTableOutput_UserSpecifiedAotName();
  EAttribute getTFederatedTableOutput_UserSpecifiedAotSchema();
  EAttribute getTFederatedTableOutput_Valid();
  EClass getTFederatedTableSetInput();
  EReference getTFederatedTableSetInput_Table();
  EAttribute getTFederatedTableSetInput_Version();
  EClass getTFederatedTableSetOutput();
  EReference getTFederatedTableSetOutput_Table();
  EAttribute getTFederatedTableSetOutput_Version();
  /**
   * Partition information's column reference is index 0 and its type attribute index 1.
   */
  EClass getTPartitionInformation();
  EReference getTPartitionInformation_Column();
  EAttribute getTPartitionInformation_Type();
  /**
   * These getters appear as change information, archive error status, archive information and then
   * the partition numbers, while the indices run archive information 0, change information 1,
   * archive error status 2; map a getter to its index through the constants only.
   */
  EClass getTPartitionWithDetails();
  EReference getTPartitionWithDetails_ChangeInformation();
  EAttribute getTPartitionWithDetails_ArchiveErrorStatus();
  EReference getTPartitionWithDetails_ArchiveInformation();
  EAttribute getTPartitionWithDetails_DbmsPartNr();
  EAttribute getTPartitionWithDetails_EndingAt();
  EAttribute getTPartitionWithDetails_LogicalPartNr();
  EClass getTRemoteTable();
  EAttribute getTRemoteTable_Location();
  EAttribute getTRemoteTable_Name();
  EAttribute getTRemoteTable_Schema();
  /**
   * Archive information's timestamp is index 1 and data size in MB index 2; index 0 is backup
   * image.
   */
  EClass getTTableArchiveInformation();
  EAttribute getTTableArchiveInformation_ArchiveTimestamp();
  EAttribute getTTableArchiveInformation_DataSizeInMB();
  /**
   * The archive, load and restore specification getters for partitions return index 2 of each
   * class, the first index after name and schema.
   */
  EClass getTTableArchiveSpecification();
  EAttribute getTTableArchiveSpecification_Partitions();
  EClass getTTableArchivingSpecifications();
  EReference getTTableArchivingSpecifications_Table();
  EAttribute getTTableArchivingSpecifications_UsePhysicalPartitionNumbers();
  EAttribute getTTableArchivingSpecifications_Version();
  EClass getTTableChangeInformation();
  EAttribute getTTableChangeInformation_Category();
  EAttribute getTTableChangeInformation_DataSizeInMB();
  EAttribute getTTableChangeInformation_LastLoadTimestamp();
  EAttribute getTTableChangeInformation_SharedTablespace();
  EAttribute getTTableChangeInformation_Type();
  /**
   * TTABLE_DETAILS getters return part information 2, part 3, archive partition predicate 4 and
   * change information 5; indices 0 and 1 hold name and schema.
   */
  EClass getTTableDetails();
  EReference getTTableDetails_PartInformation();
  EReference getTTableDetails_Part();
  EAttribute getTTableDetails_ArchivePartitionPredicate();
  EReference getTTableDetails_ChangeInformation();
  /**
   * The four TTABLE_INFORMATION getters are references at 2 to 5, status, statistics, remote and
   * task, following name and schema.
   */
  EClass getTTableInformation();
  EReference getTTableInformation_Status();
  EReference getTTableInformation_Statistics();
  EReference getTTableInformation_Remote();
  EReference getTTableInformation_Task();
  EClass getTTableInformations();
  EReference getTTableInformations_Table();
  EAttribute getTTableInformations_Version();
  EClass getTTableLoadSpecification();
  EAttribute getTTableLoadSpecification_Partitions();
  EAttribute getTTableLoadSpecification_DetectChanges();
  EAttribute getTTableLoadSpecification_ForceFullReload();
  /**
   * Load specifications order external tool 0, table 1, use physical partition numbers 2 and
   * version 3; the first two are references, the last two attributes.
   */
  EClass getTTableLoadSpecifications();
  EReference getTTableLoadSpecifications_ExternalTool();
  EReference getTTableLoadSpecifications_Table();
  EAttribute getTTableLoadSpecifications_UsePhysicalPartitionNumbers();
  EAttribute getTTableLoadSpecifications_Version();
  EClass getTTableReference();
  EAttribute getTTableReference_Name();
  EAttribute getTTableReference_Schema();
  EClass getTTableRemoveSpecifications();
  EReference getTTableRemoveSpecifications_Table();
  EAttribute getTTableRemoveSpecifications_Force();
  EAttribute getTTableRemoveSpecifications_Version();
  EClass getTTableRestoreSpecification();
  EAttribute getTTableRestoreSpecification_Partitions();
  EClass getTTableRestoreSpecifications();
  EReference getTTableRestoreSpecifications_Table();
  EAttribute getTTableRestoreSpecifications_UsePhysicalPartitionNumbers();
  EAttribute getTTableRestoreSpecifications_Version();
  EClass getTTableSet();
  EReference getTTableSet_Table();
  EAttribute getTTableSet_Version();
  EClass getTTableSetDetails();
  EReference getTTableSetDetails_Table();
  EAttribute getTTableSetDetails_Version();
  /**
   * The three key getters return references at indices 2, 3 and 4 of table specification.
   */
  EClass getTTableSpecification();
  EReference getTTableSpecification_DistributionKey();
  EReference getTTableSpecification_OrganizingKey();
  EReference getTTableSpecification_InformationalUniqueKey();
  EClass getTTableSpecifications();
  EReference getTTableSpecifications_Table();
  EAttribute getTTableSpecifications_Version();
  EClass getTTableStatistics();
  EAttribute getTTableStatistics_ArchiveDiskSpaceInMB();
  EAttribute getTTableStatistics_ArchiveRowCount();
  EAttribute getTTableStatistics_CapturePointTimestamp();
  EAttribute getTTableStatistics_LastLoadTimestamp();
  EAttribute getTTableStatistics_OrganizedPercent();
  EAttribute getTTableStatistics_RowCount();
  EAttribute getTTableStatistics_Skew();
  EAttribute getTTableStatistics_UsedDiskSpaceInMB();
  /**
   * Nine attribute getters for table status, matching indices 0 to 8 in the order the constants
   * declare them.
   */
  EClass getTTableStatus();
  EAttribute getTTableStatus_AccelerationStatus();
  EAttribute getTTableStatus_ArchiveProblemDetected();
  EAttribute getTTableStatus_ArchiveStatus();
  EAttribute getTTableStatus_ArchiveSynchronizationStatus();
  EAttribute getTTableStatus_IntegrityStatus();
  EAttribute getTTableStatus_LoadStatus();
  EAttribute getTTableStatus_ReplicationDetails();
  EAttribute getTTableStatus_ReplicationStatus();
  EAttribute getTTableStatus_Type();
  /**
   * The EEnum getters run in id order from 133 through 181, TTableSetForSynchronizeSchemaVersion;
   * the getters for 182 to 184 come after two class getters placed in between.
   */
  EEnum getAAcceleratorOptionsVersion();
  EEnum getCControlCommandVersion();
  EEnum getCControlResultVersion();
  EEnum getCGetDeployedPackagesScope();
  EEnum getCGetTraceDataEnum();
  EEnum getCReplicationSeverity();
  EEnum getCReplicationState();
  EEnum getCServerState();
  EEnum getCStopMode();
  EEnum getCTraceLevel();
  EEnum getDDiagnosticInputVersion();
  EEnum getDDiagnosticOutputVersion();
  EEnum getMMessageControlVersion();
  EEnum getMMessageOutputVersion();
  EEnum getMSeverity();
  EEnum getMSpKeepTraceEnum();
  EEnum getMSpTraceLevel();
  EEnum getQOrder();
  EEnum getQQueryListVersion();
  EEnum getQQuerySelectionVersion();
  EEnum getQScope();
  EEnum getQState();
  EEnum getSPackageTarget();
  EEnum getSPackageVersion();
  EEnum getSSoftwareMaintenanceCommandVersion();
  EEnum getSSoftwareMaintenanceResultVersion();
  EEnum getSSoftwareUpdateResultVersion();
  EEnum getSSoftwareUpdateVersion();
  EEnum getTArchiveErrorStatus();
  EEnum getTArchiveSynchronizationStatus();
  EEnum getTDetectChangesEnum();
  EEnum getTFederatedTableSetInputVersion();
  EEnum getTFederatedTableSetOutputVersion();
  EEnum getTHashAlgorithmTypeEnum();
  EEnum getTPackageSourceTypeEnum();
  EEnum getTPartitioningTypeEnum();
  EEnum getTReplicationDetails();
  EEnum getTTableArchivingSpecificationsVersion();
  EEnum getTTableChangeCategoryEnum();
  EEnum getTTableChangeInformationTypeEnum();
  EEnum getTTableInformationsVersion();
  EEnum getTTableIntegrity();
  EEnum getTTableLoadSpecificationsVersion();
  EEnum getTTableLoadStatus();
  EEnum getTTableRemoveSpecificationsVersion();
  EEnum getTTableRestoreSpecificationsVersion();
  EEnum getTTableSetDetailsVersion();
  EEnum getTTableSetForSetTablesReplicationVersion();
  EEnum getTTableSetForSynchronizeSchemaVersion();
  /**
   * These EClass getters for ids 128 and 127 sit among the enum getters; they still return
   * classes, whose features use the indices declared with those class ids.
   */
  EClass getTTableSetForSynchronizeSchema();
  EReference getTTableSetForSynchronizeSchema_Table();
  EAttribute getTTableSetForSynchronizeSchema_ContinueReplication();
  EAttribute getTTableSetForSynchronizeSchema_Version();
  EClass getTTableSetForSetTablesReplication();
  EReference getTTableSetForSetTablesReplication_Table();
  EAttribute getTTableSetForSetTablesReplication_OverrideExistingKeys();
  EAttribute getTTableSetForSetTablesReplication_Version();
  EEnum getTTableSetVersion();
  EEnum getTTableSpecificationsVersion();
  EEnum getTTableType();
  /**
   * The EDataType getters run in id order from 185 to 241, ending with getValueType, and each
   * _OBJECT getter matches the enum getter of the same stem above.
   */
  EDataType getAAcceleratorOptionsVersionObject();
  EDataType getCControlCommandVersionObject();
  EDataType getCControlResultVersionObject();
  EDataType getCGetDeployedPackagesScopeObject();
  EDataType getCGetTraceDataEnumObject();
  EDataType getCReplicationSeverityObject();
  EDataType getCReplicationStateObject();
  EDataType getCServerStateObject();
  EDataType getCStopModeObject();
  EDataType getCTraceLevelObject();
  EDataType getDDiagnosticInputVersionObject();
  EDataType getDDiagnosticOutputVersionObject();
  EDataType getMMessageControlVersionObject();
  EDataType getMMessageOutputVersionObject();
  EDataType getMSeverityObject();
  EDataType getMSpKeepTrace();
  EDataType getMSpKeepTraceEnumObject();
  EDataType getMSpTraceLevelObject();
  EDataType getNameType();
  EDataType getNzdbgParametersString();
  EDataType getPartitionNumberListType();
  EDataType getQOrderObject();
  EDataType getQQueryListVersionObject();
  EDataType getQQuerySelectionVersionObject();
  EDataType getQScopeObject();
  EDataType getQStateObject();
  EDataType getSPackageTargetObject();
  EDataType getSPackageVersionObject();
  EDataType getSSoftwareMaintenanceCommandVersionObject();
  EDataType getSSoftwareMaintenanceResultVersionObject();
  EDataType getSSoftwareUpdateResultVersionObject();
  EDataType getSSoftwareUpdateVersionObject();
  EDataType getTArchiveErrorStatusObject();
  EDataType getTArchiveSynchronizationStatusObject();
  EDataType getTDetectChangesEnumObject();
  EDataType getTFederatedTableSetInputVersionObject();
  EDataType getTFederatedTableSetOutputVersionObject();
  EDataType getTHashAlgorithmTypeEnumObject();
  EDataType getTPackageSourceTypeEnumObject();
  EDataType getTPartitioningTypeEnumObject();
  EDataType getTReplicationDetailsObject();
  EDataType getTTableArchivingSpecificationsVersionObject();
  EDataType getTTableChangeCategoryEnumObject();
  EDataType getTTableChangeInformationTypeEnumObject();
  EDataType getTTableInformationsVersionObject();
  EDataType getTTableIntegrityObject();
  EDataType getTTableLoadSpecificationsVersionObject();
  EDataType getTTableLoadStatusObject();
  EDataType getTTableRemoveSpecificationsVersionObject();
  EDataType getTTableRestoreSpecificationsVersionObject();
  EDataType getTTableSetDetailsVersionObject();
  EDataType getTTableSetForSetTablesReplicationVersionObject();
  EDataType getTTableSetForSynchronizeSchemaVersionObject();
  EDataType getTTableSetVersionObject();
  EDataType getTTableSpecificationsVersionObject();
  EDataType getTTableTypeObject();
  /**
   * VALUE_TYPE, id 241, is the highest classifier id, so any table sized by classifier id needs
   * 242 slots.
   */
  EDataType getValueType();
  /**
   * Typed access to the package's factory as IsaoModelFactory, so callers need no cast from the
   * generic EFactory.
   */
  IsaoModelFactory getIsaoModelFactory();

  /**
   * The annotation suppresses the compiler's hiding warnings for this one declaration; the same
   * name is declared again inside Literals as an EClass, and there the nested declaration wins.
   * Qualified as IsaoModelPackage.AACCELERATOR_OPTIONS the name is the int id 0, qualified through
   * Literals it is the class object.
   */
  @SuppressWarnings("hiding")
  	int AACCELERATOR_OPTIONS = 0;
	/**
	 * Class ids 0 to 50 are declared in numeric order in this block, each followed by its features
	 * and count. Accelerator options has its accelerator setting reference at 0 and version
	 * attribute at 1.
	 */
	int AACCELERATOR_OPTIONS__ACCELERATOR_SETTING = 0;
	int AACCELERATOR_OPTIONS__VERSION = 1;
	int AACCELERATOR_OPTIONS_FEATURE_COUNT = 2;
	/**
	 * Accelerator setting has name at 0 and value at 1, count 2.
	 */
	int CACCELERATOR_SETTING = 1;
	int CACCELERATOR_SETTING__NAME = 0;
	int CACCELERATOR_SETTING__VALUE = 1;
	int CACCELERATOR_SETTING_FEATURE_COUNT = 2;
	/**
	 * Accelerator tasks and cancel tasks, ids 2 and 7, each hold one task reference at index 0.
	 */
	int CACCELERATOR_TASKS = 2;
	int CACCELERATOR_TASKS__TASK = 0;
	int CACCELERATOR_TASKS_FEATURE_COUNT = 1;
	/**
	 * Ids 3 and 4, configuration and configurations, have identical layouts, data access
	 * configuration at 0 and analytics engine configuration at 1, but are distinct classes with
	 * their own getters; choose by class id, never by layout.
	 */
	int CADVANCED_ANALYTICS_CONFIGURATION = 3;
	int CADVANCED_ANALYTICS_CONFIGURATION__DATA_ACCESS_CONFIGURATION = 0;
	int CADVANCED_ANALYTICS_CONFIGURATION__ANALYTICS_ENGINE_CONFIGURATION = 1;
	int CADVANCED_ANALYTICS_CONFIGURATION_FEATURE_COUNT = 2;
	int CADVANCED_ANALYTICS_CONFIGURATIONS = 4;
	int CADVANCED_ANALYTICS_CONFIGURATIONS__DATA_ACCESS_CONFIGURATION = 0;
	int CADVANCED_ANALYTICS_CONFIGURATIONS__ANALYTICS_ENGINE_CONFIGURATION = 1;
	int CADVANCED_ANALYTICS_CONFIGURATIONS_FEATURE_COUNT = 2;
	/**
	 * Advanced analytics port has value 0, enabled 1 and external 2. The settings class at id 6
	 * also has an enabled attribute, but at index 2, after its port and secure port references at
	 * 0 and 1.
	 */
	int CADVANCED_ANALYTICS_PORT = 5;
	int CADVANCED_ANALYTICS_PORT__VALUE = 0;
	int CADVANCED_ANALYTICS_PORT__ENABLED = 1;
	int CADVANCED_ANALYTICS_PORT__EXTERNAL = 2;
	int CADVANCED_ANALYTICS_PORT_FEATURE_COUNT = 3;
	int CADVANCED_ANALYTICS_SETTINGS = 6;
	int CADVANCED_ANALYTICS_SETTINGS__PORT = 0;
	int CADVANCED_ANALYTICS_SETTINGS__SECURE_PORT = 1;
	int CADVANCED_ANALYTICS_SETTINGS__ENABLED = 2;
	int CADVANCED_ANALYTICS_SETTINGS_FEATURE_COUNT = 3;
	int CCANCEL_TASKS = 7;
	int CCANCEL_TASKS__TASK = 0;
	int CCANCEL_TASKS_FEATURE_COUNT = 1;
	/**
	 * Certificate has value at 0 and friendly name at 1; certificates, id 9, holds its certificate
	 * reference at 0.
	 */
	int CCERTIFICATE = 8;
	int CCERTIFICATE__VALUE = 0;
	int CCERTIFICATE__FRIENDLY_NAME = 1;
	int CCERTIFICATE_FEATURE_COUNT = 2;
	int CCERTIFICATES = 9;
	int CCERTIFICATES__CERTIFICATE = 0;
	int CCERTIFICATES_FEATURE_COUNT = 1;
	/**
	 * Component version has name at 0 and version at 1; version information at id 40 holds its
	 * component reference at 0.
	 */
	int CCOMPONENT_VERSION = 10;
	int CCOMPONENT_VERSION__NAME = 0;
	int CCOMPONENT_VERSION__VERSION = 1;
	int CCOMPONENT_VERSION_FEATURE_COUNT = 2;
	/**
	 * The control command has seventeen features: references at 0 to 15, each named for a command
	 * from set trace config to set advanced analytics configuration, and the version attribute at
	 * 16, so the count is 17. A command inserted before version would move version to 17 and raise
	 * the count to 18.
	 */
	int CCONTROL_COMMAND = 11;
	int CCONTROL_COMMAND__SET_TRACE_CONFIG = 0;
	int CCONTROL_COMMAND__GET_TRACE_CONFIG = 1;
	int CCONTROL_COMMAND__CLEAR_TRACE_DATA = 2;
	int CCONTROL_COMMAND__GET_TRACE_DATA = 3;
	int CCONTROL_COMMAND__GET_ACCELERATOR_INFO = 4;
	int CCONTROL_COMMAND__GET_ACCELERATOR_TASKS = 5;
	int CCONTROL_COMMAND__CANCEL_TASKS = 6;
	int CCONTROL_COMMAND__START_REPLICATION = 7;
	int CCONTROL_COMMAND__STOP_REPLICATION = 8;
	int CCONTROL_COMMAND__GET_REPLICATION_EVENTS = 9;
	int CCONTROL_COMMAND__WAIT_FOR_REPLICATION = 10;
	int CCONTROL_COMMAND__ENABLE_PROCEDURE_PACKAGE = 11;
	int CCONTROL_COMMAND__DISABLE_PROCEDURE_PACKAGE = 12;
	int CCONTROL_COMMAND__GET_ACTIVATION_LOG = 13;
	int CCONTROL_COMMAND__GET_ADVANCED_ANALYTICS_CONFIGURATION = 14;
	int CCONTROL_COMMAND__SET_ADVANCED_ANALYTICS_CONFIGURATION = 15;
	int CCONTROL_COMMAND__VERSION = 16;
	int CCONTROL_COMMAND_FEATURE_COUNT = 17;
	/**
	 * The control result has references at 0 to 4, accelerator info, trace config, accelerator
	 * tasks, replication events and advanced analytics configuration, and version at 5.
	 */
	int CCONTROL_RESULT = 12;
	int CCONTROL_RESULT__ACCELERATOR_INFO = 0;
	int CCONTROL_RESULT__TRACE_CONFIG = 1;
	int CCONTROL_RESULT__ACCELERATOR_TASKS = 2;
	int CCONTROL_RESULT__REPLICATION_EVENTS = 3;
	int CCONTROL_RESULT__ADVANCED_ANALYTICS_CONFIGURATION = 4;
	int CCONTROL_RESULT__VERSION = 5;
	int CCONTROL_RESULT_FEATURE_COUNT = 6;
	/**
	 * Encryption info holds one reference at 0 for encryption of data in motion; encryption in
	 * motion, id 14, has certificates at 0 and peers at 1, both references.
	 */
	int CENCRYPTION_INFO = 13;
	int CENCRYPTION_INFO__ENCRYPTION_OF_DATA_IN_MOTION = 0;
	int CENCRYPTION_INFO_FEATURE_COUNT = 1;
	int CENCRYPTION_IN_MOTION = 14;
	int CENCRYPTION_IN_MOTION__CERTIFICATES = 0;
	int CENCRYPTION_IN_MOTION__PEERS = 1;
	int CENCRYPTION_IN_MOTION_FEATURE_COUNT = 2;
	/**
	 * Get info tasks has a single include encryption info attribute at 0.
	 */
	int CGET_INFO_TASKS = 15;
	int CGET_INFO_TASKS__INCLUDE_ENCRYPTION_INFO = 0;
	int CGET_INFO_TASKS_FEATURE_COUNT = 1;
	/**
	 * Get replication events orders from timestamp 0, min severity 1 and to timestamp 2, all
	 * attributes; the bounds are not adjacent indices.
	 */
	int CGET_REPLICATION_EVENTS = 16;
	int CGET_REPLICATION_EVENTS__FROM_TIMESTAMP = 0;
	int CGET_REPLICATION_EVENTS__MIN_SEVERITY = 1;
	int CGET_REPLICATION_EVENTS__TO_TIMESTAMP = 2;
	int CGET_REPLICATION_EVENTS_FEATURE_COUNT = 3;
	/**
	 * Get trace data has its content reference at 0 and the keep configuration and output location
	 * attributes at 1 and 2.
	 */
	int CGET_TRACE_DATA = 17;
	int CGET_TRACE_DATA__CONTENT = 0;
	int CGET_TRACE_DATA__KEEP_CONFIGURATION = 1;
	int CGET_TRACE_DATA__OUTPUT_LOCATION = 2;
	int CGET_TRACE_DATA_FEATURE_COUNT = 3;
	/**
	 * Trace data content has a value attribute at 0, followed by component, days, from, spec,
	 * symptom and to at 1 to 6, seven attributes in all.
	 */
	int CGET_TRACE_DATA_CONTENT = 18;
	int CGET_TRACE_DATA_CONTENT__VALUE = 0;
	int CGET_TRACE_DATA_CONTENT__COMPONENT = 1;
	int CGET_TRACE_DATA_CONTENT__DAYS = 2;
	int CGET_TRACE_DATA_CONTENT__FROM = 3;
	int CGET_TRACE_DATA_CONTENT__SPEC = 4;
	int CGET_TRACE_DATA_CONTENT__SYMPTOM = 5;
	int CGET_TRACE_DATA_CONTENT__TO = 6;
	int CGET_TRACE_DATA_CONTENT_FEATURE_COUNT = 7;
	/**
	 * CINFO has sixteen features: references at 0 to 4, version information, accelerator setting,
	 * replication info, procedure packages and encryption information, then eleven attributes at 5
	 * to 15 for active versions, trace profile, timestamps, serial number and state.
	 */
	int CINFO = 19;
	int CINFO__VERSION_INFORMATION = 0;
	int CINFO__ACCELERATOR_SETTING = 1;
	int CINFO__REPLICATION_INFO = 2;
	int CINFO__PROCEDURE_PACKAGES = 3;
	int CINFO__ENCRYPTION_INFORMATION = 4;
	int CINFO__ACTIVE_ACCESS_SERVER_VERSION = 5;
	int CINFO__ACTIVE_FDT_VERSION = 6;
	int CINFO__ACTIVE_HPF_VERSION = 7;
	int CINFO__ACTIVE_NETEZZA_VERSION = 8;
	int CINFO__ACTIVE_REPLICATION_ENGINE_VERSION = 9;
	int CINFO__ACTIVE_TRACE_PROFILE = 10;
	int CINFO__ACTIVE_VERSION = 11;
	int CINFO__AUTHENTICATION_TOKEN_TIMESTAMP = 12;
	int CINFO__CURRENT_ACCELERATOR_TIMESTAMP = 13;
	int CINFO__SERIAL_NUMBER = 14;
	int CINFO__STATE = 15;
	int CINFO_FEATURE_COUNT = 16;
	/**
	 * A peer has its tunnel reference at 0 and cert, name and remote IP attributes at 1 to 3;
	 * peers, id 21, lists peer references at 0.
	 */
	int CPEER = 20;
	int CPEER__TUNNEL = 0;
	int CPEER__CERT = 1;
	int CPEER__NAME = 2;
	int CPEER__REMOTE_IP = 3;
	int CPEER_FEATURE_COUNT = 4;
	int CPEERS = 21;
	int CPEERS__PEER = 0;
	int CPEERS_FEATURE_COUNT = 1;
	/**
	 * Procedure package has enabled 0, name 1 and version 2; procedure package name, id 23, holds
	 * only name at 0, and procedure packages, id 24, holds package references at 0.
	 */
	int CPROCEDURE_PACKAGE = 22;
	int CPROCEDURE_PACKAGE__ENABLED = 0;
	int CPROCEDURE_PACKAGE__NAME = 1;
	int CPROCEDURE_PACKAGE__VERSION = 2;
	int CPROCEDURE_PACKAGE_FEATURE_COUNT = 3;
	int CPROCEDURE_PACKAGE_NAME = 23;
	int CPROCEDURE_PACKAGE_NAME__NAME = 0;
	int CPROCEDURE_PACKAGE_NAME_FEATURE_COUNT = 1;
	int CPROCEDURE_PACKAGES = 24;
	int CPROCEDURE_PACKAGES__PACKAGE = 0;
	int CPROCEDURE_PACKAGES_FEATURE_COUNT = 1;
	/**
	 * The plain agent statistic has delete, insert and update counts at 0 to 2. The extended form,
	 * id 26, repeats those three ids and adds spilled rows at 3 and spilled rows applied at 4,
	 * count 5, and only those two added features get their own getters, the layout EMF uses for
	 * inherited features.
	 */
	int CREPLICATION_AGENT_STATISTIC = 25;
	int CREPLICATION_AGENT_STATISTIC__DELETE_COUNT = 0;
	int CREPLICATION_AGENT_STATISTIC__INSERT_COUNT = 1;
	int CREPLICATION_AGENT_STATISTIC__UPDATE_COUNT = 2;
	int CREPLICATION_AGENT_STATISTIC_FEATURE_COUNT = 3;
	int CREPLICATION_AGENT_STATISTIC_EXTENDED = 26;
	int CREPLICATION_AGENT_STATISTIC_EXTENDED__DELETE_COUNT = 0;
	int CREPLICATION_AGENT_STATISTIC_EXTENDED__INSERT_COUNT = 1;
	int CREPLICATION_AGENT_STATISTIC_EXTENDED__UPDATE_COUNT = 2;
	int CREPLICATION_AGENT_STATISTIC_EXTENDED__SPILLED_ROWS = 3;
	int CREPLICATION_AGENT_STATISTIC_EXTENDED__SPILLED_ROWS_APPLIED = 4;
	int CREPLICATION_AGENT_STATISTIC_EXTENDED_FEATURE_COUNT = 5;
	/**
	 * Replication event has five attributes: id 0, message 1, originator 2, severity 3 and time 4.
	 */
	int CREPLICATION_EVENT = 27;
	int CREPLICATION_EVENT__ID = 0;
	int CREPLICATION_EVENT__MESSAGE = 1;
	int CREPLICATION_EVENT__ORIGINATOR = 2;
	int CREPLICATION_EVENT__SEVERITY = 3;
	int CREPLICATION_EVENT__TIME = 4;
	int CREPLICATION_EVENT_FEATURE_COUNT = 5;
	/**
	 * Replication info has source and target agent references at 0 and 1, then five attributes
	 * ending with state at 6; CINFO also has a state, at index 15.
	 */
	int CREPLICATION_INFO = 28;
	int CREPLICATION_INFO__SOURCE_AGENT = 0;
	int CREPLICATION_INFO__TARGET_AGENT = 1;
	int CREPLICATION_INFO__ACTIVE_ACCESS_SERVER_VERSION = 2;
	int CREPLICATION_INFO__ACTIVE_REPLICATION_ENGINE_VERSION = 3;
	int CREPLICATION_INFO__LAST_CHANGE_TIMESTAMP = 4;
	int CREPLICATION_INFO__LATENCY_IN_SECONDS = 5;
	int CREPLICATION_INFO__STATE = 6;
	int CREPLICATION_INFO_FEATURE_COUNT = 7;
	/**
	 * Status messages, set advanced analytics config and stop replication, ids 29 to 31, each hold
	 * one feature at 0: event, the configuration reference and mode respectively.
	 */
	int CREPLICATION_STATUS_MESSAGES = 29;
	int CREPLICATION_STATUS_MESSAGES__EVENT = 0;
	int CREPLICATION_STATUS_MESSAGES_FEATURE_COUNT = 1;
	int CSET_AA_CONFIG = 30;
	int CSET_AA_CONFIG__ADVANCED_ANALYTICS_CONFIGURATION = 0;
	int CSET_AA_CONFIG_FEATURE_COUNT = 1;
	int CSTOP_REPLICATION = 31;
	int CSTOP_REPLICATION__MODE = 0;
	int CSTOP_REPLICATION_FEATURE_COUNT = 1;
	/**
	 * CTASK has id at 0 and age, progress, progress message, type and user at 1 to 5.
	 * CTASK_IDENTIFIER at id 33 holds only id at 0, and the CTASK getters start at age in seconds,
	 * consistent with id being an inherited first feature.
	 */
	int CTASK = 32;
	int CTASK__ID = 0;
	int CTASK__AGE_IN_SECONDS = 1;
	int CTASK__PROGRESS = 2;
	int CTASK__PROGRESS_MESSAGE = 3;
	int CTASK__TYPE = 4;
	int CTASK__USER = 5;
	int CTASK_FEATURE_COUNT = 6;
	int CTASK_IDENTIFIER = 33;
	int CTASK_IDENTIFIER__ID = 0;
	int CTASK_IDENTIFIER_FEATURE_COUNT = 1;
	/**
	 * Trace component has level at 0 and name at 1, the same order as MSP_TRACE_COMPONENT, though
	 * the two remain separate classes with separate ids.
	 */
	int CTRACE_COMPONENT = 34;
	int CTRACE_COMPONENT__LEVEL = 0;
	int CTRACE_COMPONENT__NAME = 1;
	int CTRACE_COMPONENT_FEATURE_COUNT = 2;
	/**
	 * Trace config holds trace profile at 0 and active trace profile at 1, both references; the
	 * update class, id 36, has remove, add and activate trace profile at 0 to 2.
	 */
	int CTRACE_CONFIG = 35;
	int CTRACE_CONFIG__TRACE_PROFILE = 0;
	int CTRACE_CONFIG__ACTIVE_TRACE_PROFILE = 1;
	int CTRACE_CONFIG_FEATURE_COUNT = 2;
	int CTRACE_CONFIG_UPDATE = 36;
	int CTRACE_CONFIG_UPDATE__REMOVE_TRACE_PROFILE = 0;
	int CTRACE_CONFIG_UPDATE__ADD_TRACE_PROFILE = 1;
	int CTRACE_CONFIG_UPDATE__ACTIVATE_TRACE_PROFILE = 2;
	int CTRACE_CONFIG_UPDATE_FEATURE_COUNT = 3;
	/**
	 * Trace profile has name at 0 and seven more features at 1 to 7, eight in all; trace profile
	 * name at id 38 holds only name at 0, and the profile getters begin with description.
	 */
	int CTRACE_PROFILE = 37;
	int CTRACE_PROFILE__NAME = 0;
	int CTRACE_PROFILE__DESCRIPTION = 1;
	int CTRACE_PROFILE__COMPONENT = 2;
	int CTRACE_PROFILE__NZDBG_PARAMETERS = 3;
	int CTRACE_PROFILE__BACKEND_DBS_DIAGNOSTIC_PARAMETERS = 4;
	int CTRACE_PROFILE__DEFAULT_LEVEL = 5;
	int CTRACE_PROFILE__FORCE_RECORD_FLUSH = 6;
	int CTRACE_PROFILE__TRACE_FILE_SIZE_IN_MB = 7;
	int CTRACE_PROFILE_FEATURE_COUNT = 8;
	int CTRACE_PROFILE_NAME = 38;
	int CTRACE_PROFILE_NAME__NAME = 0;
	int CTRACE_PROFILE_NAME_FEATURE_COUNT = 1;
	/**
	 * Tunnel has value 0, in bytes 1, local IP 2, out bytes 3 and since 4, all attributes.
	 */
	int CTUNNEL = 39;
	int CTUNNEL__VALUE = 0;
	int CTUNNEL__IN_BYTES = 1;
	int CTUNNEL__LOCAL_IP = 2;
	int CTUNNEL__OUT_BYTES = 3;
	int CTUNNEL__SINCE = 4;
	int CTUNNEL_FEATURE_COUNT = 5;
	int CVERSION_INFORMATION = 40;
	int CVERSION_INFORMATION__COMPONENT = 0;
	int CVERSION_INFORMATION_FEATURE_COUNT = 1;
	/**
	 * Wait for replication holds one attribute, the timeout in seconds, at 0.
	 */
	int CWAIT_FOR_REPLICATION = 41;
	int CWAIT_FOR_REPLICATION__TIMEOUT_IN_SECONDS = 0;
	int CWAIT_FOR_REPLICATION_FEATURE_COUNT = 1;
	/**
	 * Diagnostic input carries references ping, connect, MTU path, network speed and version at 0
	 * to 4, plus an attribute named version1 at 5. The reference at 4 and the attribute at 5 are
	 * different features, so use VERSION1 for the plain version value.
	 */
	int DDIAGNOSTIC_INPUT = 42;
	int DDIAGNOSTIC_INPUT__PING = 0;
	int DDIAGNOSTIC_INPUT__CONNECT = 1;
	int DDIAGNOSTIC_INPUT__MTUPATH = 2;
	int DDIAGNOSTIC_INPUT__NETWORK_SPEED = 3;
	int DDIAGNOSTIC_INPUT__VERSION = 4;
	int DDIAGNOSTIC_INPUT__VERSION1 = 5;
	int DDIAGNOSTIC_INPUT_FEATURE_COUNT = 6;
	/**
	 * Diagnostic output has its diagnostics reference at 0 and version attribute at 1.
	 */
	int DDIAGNOSTIC_OUTPUT = 43;
	int DDIAGNOSTIC_OUTPUT__DIAGNOSTICS = 0;
	int DDIAGNOSTIC_OUTPUT__VERSION = 1;
	int DDIAGNOSTIC_OUTPUT_FEATURE_COUNT = 2;
	/**
	 * Diagnostics element puts a mixed-content attribute at 0, then accelerator and stored
	 * procedure references at 1 and 2 and the action and success attributes at 3 and 4.
	 */
	int DDIAGNOSTICS_ELEMENT = 44;
	int DDIAGNOSTICS_ELEMENT__MIXED = 0;
	int DDIAGNOSTICS_ELEMENT__ACCELERATOR = 1;
	int DDIAGNOSTICS_ELEMENT__STORED_PROCEDURE = 2;
	int DDIAGNOSTICS_ELEMENT__ACTION = 3;
	int DDIAGNOSTICS_ELEMENT__SUCCESS = 4;
	int DDIAGNOSTICS_ELEMENT_FEATURE_COUNT = 5;
	/**
	 * Diagnostics version has version information at 0 and setting at 3 as references, with DRDA
	 * protocol level and highest supported compatibility level attributes at 1 and 2.
	 */
	int DDIAGNOSTICS_VERSION = 45;
	int DDIAGNOSTICS_VERSION__VERSION_INFORMATION = 0;
	int DDIAGNOSTICS_VERSION__D_RDA_PROTOCOL_LEVEL = 1;
	int DDIAGNOSTICS_VERSION__HIGHEST_SUPPORTED_COMPATIBILITY_LEVEL = 2;
	int DDIAGNOSTICS_VERSION__SETTING = 3;
	int DDIAGNOSTICS_VERSION_FEATURE_COUNT = 4;
	/**
	 * Document root follows the EMF XML-schema layout: mixed content at 0, the namespace prefix
	 * map at 1 and the schema location at 2, then one reference per top-level element at 3 to 28,
	 * from accelerator options to table specifications, giving a count of 29.
	 */
	int DOCUMENT_ROOT = 46;
	int DOCUMENT_ROOT__MIXED = 0;
	int DOCUMENT_ROOT__X_MLNS_PREFIX_MAP = 1;
	int DOCUMENT_ROOT__X_SI_SCHEMA_LOCATION = 2;
	int DOCUMENT_ROOT__ACCELERATOR_OPTIONS = 3;
	int DOCUMENT_ROOT__CONTROL_COMMAND = 4;
	int DOCUMENT_ROOT__CONTROL_RESULT = 5;
	int DOCUMENT_ROOT__DIAGNOSTIC_COMMAND = 6;
	int DOCUMENT_ROOT__DIAGNOSTIC_OUTPUT = 7;
	int DOCUMENT_ROOT__FEDERATED_TABLE_SET_INPUT = 8;
	int DOCUMENT_ROOT__FEDERATED_TABLE_SET_OUTPUT = 9;
	int DOCUMENT_ROOT__MESSAGE_CONTROL = 10;
	int DOCUMENT_ROOT__MESSAGE_OUTPUT = 11;
	int DOCUMENT_ROOT__PACKAGE = 12;
	int DOCUMENT_ROOT__QUERY_LIST = 13;
	int DOCUMENT_ROOT__QUERY_SELECTION = 14;
	int DOCUMENT_ROOT__SOFTWARE_MAINTENANCE_COMMAND = 15;
	int DOCUMENT_ROOT__SOFTWARE_MAINTENANCE_RESULT = 16;
	int DOCUMENT_ROOT__SOFTWARE_UPDATE = 17;
	int DOCUMENT_ROOT__SOFTWARE_UPDATE_RESULT = 18;
	int DOCUMENT_ROOT__TABLE_INFORMATION = 19;
	int DOCUMENT_ROOT__TABLE_SET = 20;
	int DOCUMENT_ROOT__TABLE_SET_DETAILS = 21;
	int DOCUMENT_ROOT__TABLE_SET_FOR_ARCHIVING = 22;
	int DOCUMENT_ROOT__TABLE_SET_FOR_LOAD = 23;
	int DOCUMENT_ROOT__TABLE_SET_FOR_REMOVE = 24;
	int DOCUMENT_ROOT__TABLE_SET_FOR_RESTORE_ARCHIVING = 25;
	int DOCUMENT_ROOT__TABLE_SET_FOR_SET_TABLES_REPLICATION = 26;
	int DOCUMENT_ROOT__TABLE_SET_FOR_SYNCHRONIZE_SCHEMA = 27;
	int DOCUMENT_ROOT__TABLE_SPECIFICATIONS = 28;
	int DOCUMENT_ROOT_FEATURE_COUNT = 29;
	/**
	 * The diagnostic test classes take ids 47 to 50: connect holds accelerator at 0, MTU path
	 * holds IP and port at 0 and 1, and network speed holds five attributes at 0 to 4.
	 */
	int DTEST_CONNECT = 47;
	int DTEST_CONNECT__ACCELERATOR = 0;
	int DTEST_CONNECT_FEATURE_COUNT = 1;
	int DTEST_MTU_PATH = 48;
	int DTEST_MTU_PATH__IP = 0;
	int DTEST_MTU_PATH__PORT = 1;
	int DTEST_MTU_PATH_FEATURE_COUNT = 2;
	int DTEST_NETWORK_SPEED = 49;
	int DTEST_NETWORK_SPEED__ACCELERATOR = 0;
	int DTEST_NETWORK_SPEED__DATA_BATCH_SIZE = 1;
	int DTEST_NETWORK_SPEED__PARALLEL_CONNECTIONS = 2;
	int DTEST_NETWORK_SPEED__SEED = 3;
	int DTEST_NETWORK_SPEED__TOTAL_NUMBER_BYTES = 4;
	int DTEST_NETWORK_SPEED_FEATURE_COUNT = 5;
	/**
	 * DTEST_PING, id 50, is declared here although its single IP feature and count of 1 sit in the
	 * documented block at the top of the interface; DTEST_VERSION, id 51, follows on from there.
	 */
	int DTEST_PING = 50;
	/**
	 * Both this name and SSOFTWARE_UPDATE_RESULT__ZPACKAGE_DIRECTORY_LISTING equal 0 and name the
	 * directory listing feature, so either resolves to the same index.
	 */
	int SSOFTWARE_UPDATE_RESULT__Z_PACKAGE_DIRECTORY_LISTING = 0;
	/**
	 * Data types 229 to 241 complete the run begun with 185; TTABLE_INFORMATIONS_VERSION_OBJECT at
	 * 229 follows TTABLE_CHANGE_INFORMATION_TYPE_ENUM_OBJECT at 228 directly.
	 */
	int TTABLE_INFORMATIONS_VERSION_OBJECT = 229;
	int TTABLE_INTEGRITY_OBJECT = 230;
	int TTABLE_LOAD_SPECIFICATIONS_VERSION_OBJECT = 231;
	int TTABLE_LOAD_STATUS_OBJECT = 232;
	int TTABLE_REMOVE_SPECIFICATIONS_VERSION_OBJECT = 233;
	int TTABLE_RESTORE_SPECIFICATIONS_VERSION_OBJECT = 234;
	int TTABLE_SET_DETAILS_VERSION_OBJECT = 235;
	int TTABLE_SET_FOR_SET_TABLES_REPLICATION_VERSION_OBJECT = 236;
	int TTABLE_SET_FOR_SYNCHRONIZE_SCHEMA_VERSION_OBJECT = 237;
	int TTABLE_SET_VERSION_OBJECT = 238;
	int TTABLE_SPECIFICATIONS_VERSION_OBJECT = 239;
	int TTABLE_TYPE_OBJECT = 240;
	int VALUE_TYPE = 241;

	/**
	 * Getters for class ids 0 to 50 and their features follow, each returning the metadata object
	 * that the matching index constant points at.
	 */
	EClass getAAcceleratorOptions();
	EReference getAAcceleratorOptions_AcceleratorSetting();
	EAttribute getAAcceleratorOptions_Version();
	EClass getCAcceleratorSetting();
	EAttribute getCAcceleratorSetting_Name();
	EAttribute getCAcceleratorSetting_Value();
	EClass getCAcceleratorTasks();
	EReference getCAcceleratorTasks_Task();
	EClass getCAdvancedAnalyticsConfiguration();
	EReference getCAdvancedAnalyticsConfiguration_DataAccessConfiguration();
	EReference getCAdvancedAnalyticsConfiguration_AnalyticsEngineConfiguration();
	EClass getCAdvancedAnalyticsConfigurations();
	EReference getCAdvancedAnalyticsConfigurations_DataAccessConfiguration();
	EReference getCAdvancedAnalyticsConfigurations_AnalyticsEngineConfiguration();
	EClass getCAdvancedAnalyticsPort();
	EAttribute getCAdvancedAnalyticsPort_Value();
	EAttribute getCAdvancedAnalyticsPort_Enabled();
	EAttribute getCAdvancedAnalyticsPort_External();
	EClass getCAdvancedAnalyticsSettings();
	EReference getCAdvancedAnalyticsSettings_Port();
	EReference getCAdvancedAnalyticsSettings_SecurePort();
	EAttribute getCAdvancedAnalyticsSettings_Enabled();
	EClass getCCancelTasks();
	EReference getCCancelTasks_Task();
	EClass getCCertificate();
	EAttribute getCCertificate_Value();
	EAttribute getCCertificate_FriendlyName();
	EClass getCCertificates();
	EReference getCCertificates_Certificate();
	EClass getCComponentVersion();
	EAttribute getCComponentVersion_Name();
	EAttribute getCComponentVersion_Version();
	/**
	 * The control command getters return references for indices 0 to 15 and the version attribute
	 * at 16, declared in index order.
	 */
	EClass getCControlCommand();
	EReference getCControlCommand_SetTraceConfig();
	EReference getCControlCommand_GetTraceConfig();
	EReference getCControlCommand_ClearTraceData();
	EReference getCControlCommand_GetTraceData();
	EReference getCControlCommand_GetAcceleratorInfo();
	EReference getCControlCommand_GetAcceleratorTasks();
	EReference getCControlCommand_CancelTasks();
	EReference getCControlCommand_StartReplication();
	EReference getCControlCommand_StopReplication();
	EReference getCControlCommand_GetReplicationEvents();
	EReference getCControlCommand_WaitForReplication();
	EReference getCControlCommand_EnableProcedurePackage();
	EReference getCControlCommand_DisableProcedurePackage();
	EReference getCControlCommand_GetActivationLog();
	EReference getCControlCommand_GetAdvancedAnalyticsConfiguration();
	EReference getCControlCommand_SetAdvancedAnalyticsConfiguration();
	EAttribute getCControlCommand_Version();
	/**
	 * Control result getters match indices 0 to 5, the last an attribute.
	 */
	EClass getCControlResult();
	EReference getCControlResult_AcceleratorInfo();
	EReference getCControlResult_TraceConfig();
	EReference getCControlResult_AcceleratorTasks();
	EReference getCControlResult_ReplicationEvents();
	EReference getCControlResult_AdvancedAnalyticsConfiguration();
	EAttribute getCControlResult_Version();
	EClass getCEncryptionInfo();
	EReference getCEncryptionInfo_EncryptionOfDataInMotion();
	EClass getCEncryptionInMotion();
	EReference getCEncryptionInMotion_Certificates();
	EReference getCEncryptionInMotion_Peers();
	EClass getCGetInfoTasks();
	EAttribute getCGetInfoTasks_IncludeEncryptionInfo();
	EClass getCGetReplicationEvents();
	EAttribute getCGetReplicationEvents_FromTimestamp();
	EAttribute getCGetReplicationEvents_MinSeverity();
	EAttribute getCGetReplicationEvents_ToTimestamp();
	EClass getCGetTraceData();
	EReference getCGetTraceData_Content();
	EAttribute getCGetTraceData_KeepConfiguration();
	EAttribute getCGetTraceData_OutputLocation();
	EClass getCGetTraceDataContent();
	EAttribute getCGetTraceDataContent_Value();
	EAttribute getCGetTraceDataContent_Component();
	EAttribute getCGetTraceDataContent_Days();
	EAttribute getCGetTraceDataContent_From();
	EAttribute getCGetTraceDataContent_Spec();
	EAttribute getCGetTraceDataContent_Symptom();
	EAttribute getCGetTraceDataContent_To();
	/**
	 * The CINFO getters follow index order: five references at 0 to 4, then eleven attributes at 5
	 * to 15.
	 */
	EClass getCInfo();
	EReference getCInfo_VersionInformation();
	EReference getCInfo_AcceleratorSetting();
	EReference getCInfo_ReplicationInfo();
	EReference getCInfo_ProcedurePackages();
	EReference getCInfo_EncryptionInformation();
	EAttribute getCInfo_ActiveAccessServerVersion();
	EAttribute getCInfo_ActiveFDTVersion();
	EAttribute getCInfo_ActiveHPFVersion();
	EAttribute getCInfo_ActiveNetezzaVersion();
	EAttribute getCInfo_ActiveReplicationEngineVersion();
	EAttribute getCInfo_ActiveTraceProfile();
	EAttribute getCInfo_ActiveVersion();
	EAttribute getCInfo_AuthenticationTokenTimestamp();
	EAttribute getCInfo_CurrentAcceleratorTimestamp();
	EAttribute getCInfo_SerialNumber();
	EAttribute getCInfo_State();
	EClass getCPeer();
	EReference getCPeer_Tunnel();
	EAttribute getCPeer_Cert();
	EAttribute getCPeer_Name();
	EAttribute getCPeer_RemoteIP();
	EClass getCPeers();
	EReference getCPeers_Peer();
	EClass getCProcedurePackage();
	EAttribute getCProcedurePackage_Enabled();
	EAttribute getCProcedurePackage_Name();
	EAttribute getCProcedurePackage_Version();
	EClass getCProcedurePackageName();
	EAttribute getCProcedurePackageName_Name();
	EClass getCProcedurePackages();
	EReference getCProcedurePackages_Package();
	EClass getCReplicationAgentStatistic();
	EAttribute getCReplicationAgentStatistic_DeleteCount();
	EAttribute getCReplicationAgentStatistic_InsertCount();
	EAttribute getCReplicationAgentStatistic_UpdateCount();
	/**
	 * The extended statistic's own getters return spilled rows and spilled rows applied, indices 3
	 * and 4; indices 0 to 2 share their ids with the plain statistic.
	 */
	EClass getCReplicationAgentStatisticExtended();
	EAttribute getCReplicationAgentStatisticExtended_SpilledRows();
	EAttribute getCReplicationAgentStatisticExtended_SpilledRowsApplied();
	EClass getCReplicationEvent();
	EAttribute getCReplicationEvent_Id();
	EAttribute getCReplicationEvent_Message();
	EAttribute getCReplicationEvent_Originator();
	EAttribute getCReplicationEvent_Severity();
	EAttribute getCReplicationEvent_Time();
	EClass getCReplicationInfo();
	EReference getCReplicationInfo_SourceAgent();
	EReference getCReplicationInfo_TargetAgent();
	EAttribute getCReplicationInfo_ActiveAccessServerVersion();
	EAttribute getCReplicationInfo_ActiveReplicationEngineVersion();
	EAttribute getCReplicationInfo_LastChangeTimestamp();
	EAttribute getCReplicationInfo_LatencyInSeconds();
	EAttribute getCReplicationInfo_State();
	EClass getCReplicationStatusMessages();
	EReference getCReplicationStatusMessages_Event();
	EClass getCSetAAConfig();
	EReference getCSetAAConfig_AdvancedAnalyticsConfiguration();
	EClass getCStopReplication();
	EAttribute getCStopReplication_Mode();
	/**
	 * The CTASK getters return indices 1 to 5; id at 0 matches CTASK_IDENTIFIER__ID.
	 */
	EClass getCTask();
	EAttribute getCTask_AgeInSeconds();
	EAttribute getCTask_Progress();
	EAttribute getCTask_ProgressMessage();
	EAttribute getCTask_Type();
	EAttribute getCTask_User();
	EClass getCTaskIdentifier();
	EAttribute getCTaskIdentifier_Id();
	EClass getCTraceComponent();
	EAttribute getCTraceComponent_Level();
	EAttribute getCTraceComponent_Name();
	EClass getCTraceConfig();
	EReference getCTraceConfig_TraceProfile();
	EReference getCTraceConfig_ActiveTraceProfile();
	EClass getCTraceConfigUpdate();
	EReference getCTraceConfigUpdate_RemoveTraceProfile();
	EReference getCTraceConfigUpdate_AddTraceProfile();
	EReference getCTraceConfigUpdate_ActivateTraceProfile();
	/**
	 * The trace profile getters cover description through trace file size in MB, indices 1 to 7.
	 */
	EClass getCTraceProfile();
	EAttribute getCTraceProfile_Description();
	EReference getCTraceProfile_Component();
	EAttribute getCTraceProfile_NzdbgParameters();
	EAttribute getCTraceProfile_BackendDbsDiagnosticParameters();
	EAttribute getCTraceProfile_DefaultLevel();
	EAttribute getCTraceProfile_ForceRecordFlush();
	EAttribute getCTraceProfile_TraceFileSizeInMB();
	EClass getCTraceProfileName();
	EAttribute getCTraceProfileName_Name();
	EClass getCTunnel();
	EAttribute getCTunnel_Value();
	EAttribute getCTunnel_InBytes();
	EAttribute getCTunnel_LocalIP();
	EAttribute getCTunnel_OutBytes();
	EAttribute getCTunnel_Since();
	EClass getCVersionInformation();
	EReference getCVersionInformation_Component();
	EClass getCWaitForReplication();
	EAttribute getCWaitForReplication_TimeoutInSeconds();
	/**
	 * The diagnostic input version getter returns an EReference while version1 returns an
	 * EAttribute, matching the reference at 4 and attribute at 5.
	 */
	EClass getDDiagnosticInput();
	EReference getDDiagnosticInput_Ping();
	EReference getDDiagnosticInput_Connect();
	EReference getDDiagnosticInput_Mtupath();
	EReference getDDiagnosticInput_NetworkSpeed();
	EReference getDDiagnosticInput_Version();
	EAttribute getDDiagnosticInput_Version1();
	EClass getDDiagnosticOutput();
	EReference getDDiagnosticOutput_Diagnostics();
	EAttribute getDDiagnosticOutput_Version();
	EClass getDDiagnosticsElement();
	EAttribute getDDiagnosticsElement_Mixed();
	EReference getDDiagnosticsElement_Accelerator();
	EReference getDDiagnosticsElement_StoredProcedure();
	EAttribute getDDiagnosticsElement_Action();
	EAttribute getDDiagnosticsElement_Success();
	EClass getDDiagnosticsVersion();
	EReference getDDiagnosticsVersion_VersionInformation();
	EAttribute getDDiagnosticsVersion_DRDAProtocolLevel();
	EAttribute getDDiagnosticsVersion_HighestSupportedCompatibilityLevel();
	EReference getDDiagnosticsVersion_Setting();
	/**
	 * Document root getters in index order: the mixed attribute at 0, then references from 1 to
	 * 28.
	 */
	EClass getDocumentRoot();
	EAttribute getDocumentRoot_Mixed();
	EReference getDocumentRoot_XMLNSPrefixMap();
	EReference getDocumentRoot_XSISchemaLocation();
	EReference getDocumentRoot_AcceleratorOptions();
	EReference getDocumentRoot_ControlCommand();
	EReference getDocumentRoot_ControlResult();
	EReference getDocumentRoot_DiagnosticCommand();
	EReference getDocumentRoot_DiagnosticOutput();
	EReference getDocumentRoot_FederatedTableSetInput();
	EReference getDocumentRoot_FederatedTableSetOutput();
	EReference getDocumentRoot_MessageControl();
	EReference getDocumentRoot_MessageOutput();
	EReference getDocumentRoot_Package();
	EReference getDocumentRoot_QueryList();
	EReference getDocumentRoot_QuerySelection();
	EReference getDocumentRoot_SoftwareMaintenanceCommand();
	EReference getDocumentRoot_SoftwareMaintenanceResult();
	EReference getDocumentRoot_SoftwareUpdate();
	EReference getDocumentRoot_SoftwareUpdateResult();
	EReference getDocumentRoot_TableInformation();
	EReference getDocumentRoot_TableSet();
	EReference getDocumentRoot_TableSetDetails();
	EReference getDocumentRoot_TableSetForArchiving();
	EReference getDocumentRoot_TableSetForLoad();
	EReference getDocumentRoot_TableSetForRemove();
	EReference getDocumentRoot_TableSetForRestoreArchiving();
	EReference getDocumentRoot_TableSetForSetTablesReplication();
	EReference getDocumentRoot_TableSetForSynchronizeSchema();
	EReference getDocumentRoot_TableSpecifications();
	EClass getDTestConnect();
	EAttribute getDTestConnect_Accelerator();
	EClass getDTestMTUPath();
	EAttribute getDTestMTUPath_Ip();
	EAttribute getDTestMTUPath_Port();
	EClass getDTestNetworkSpeed();
	EAttribute getDTestNetworkSpeed_Accelerator();
	EAttribute getDTestNetworkSpeed_DataBatchSize();
	EAttribute getDTestNetworkSpeed_ParallelConnections();
	EAttribute getDTestNetworkSpeed_Seed();
	EAttribute getDTestNetworkSpeed_TotalNumberBytes();
	/**
	 * DTest ping's IP getter returns the attribute at index 0, DTEST_PING__IP.
	 */
	EClass getDTestPing();
	EAttribute getDTestPing_Ip();
	EClass getDTestVersion();
	EAttribute getDTestVersion_Accelerator();
	EAttribute getDTestVersion_Ip();
	EAttribute getDTestVersion_Port();
	EClass getExternalToolCallbackType();
	EAttribute getExternalToolCallbackType_Callerid();
	EAttribute getExternalToolCallbackType_InitFunction();
	EAttribute getExternalToolCallbackType_Library();
	EAttribute getExternalToolCallbackType_LoadFunction();
	EAttribute getExternalToolCallbackType_TerminateFunction();
	EAttribute getExternalToolCallbackType_VersionFunction();
	EClass getExternalToolSpecificationType();
	EReference getExternalToolSpecificationType_Callback();
	EAttribute getExternalToolSpecificationType_EnforceTableLoadSequence();
	EAttribute getExternalToolSpecificationType_LoadAppend();
	EAttribute getExternalToolSpecificationType_Name();
	EAttribute getExternalToolSpecificationType_UtilityNamePrefix();
	/**
	 * The information internal type getter returns only its own localized description at 4;
	 * indices 0 to 3 are SINFORMATION's.
	 */
	EClass getInformationInternalType();
	EReference getInformationInternalType_LocalizedDescription();
	/**
	 * The localized description getters return build label, lang, simple version and version at 2
	 * to 5, computed as SDESCRIPTION_FEATURE_COUNT plus 0 to 3; short and long at 0 and 1 come
	 * from SDESCRIPTION.
	 */
	EClass getLocalizedDescriptionType();
	EAttribute getLocalizedDescriptionType_BuildLabel();
	EAttribute getLocalizedDescriptionType_Lang();
	EAttribute getLocalizedDescriptionType_SimpleVersion();
	EAttribute getLocalizedDescriptionType_Version();
	EClass getMMessage();
	EAttribute getMMessage_Text();
	EAttribute getMMessage_Description();
	EAttribute getMMessage_Action();
	EAttribute getMMessage_ReasonCode();
	EAttribute getMMessage_Severity();
	/**
	 * Message control getters: compatibility level 0 and language 1 are attributes, trace config 2
	 * and environment 3 references, version 4 and version only 5 attributes.
	 */
	EClass getMMessageControl();
	EAttribute getMMessageControl_CompatibilityLevel();
	EAttribute getMMessageControl_Language();
	EReference getMMessageControl_TraceConfig();
	EReference getMMessageControl_Environment();
	EAttribute getMMessageControl_Version();
	EAttribute getMMessageControl_VersionOnly();
	EClass getMMessageOutput();
	EReference getMMessageOutput_Message();
	EAttribute getMMessageOutput_Version();
	EClass getMSpEnvironment();
	EReference getMSpEnvironment_EnvironmentVariable();
	EClass getMSpEnvVar();
	EAttribute getMSpEnvVar_Name();
	EAttribute getMSpEnvVar_Value();
	EClass getMSpTraceComponent();
	EAttribute getMSpTraceComponent_Level();
	EAttribute getMSpTraceComponent_Name();
	EClass getMSpTraceConfig();
	EReference getMSpTraceConfig_Component();
	EAttribute getMSpTraceConfig_ForceFlush();
	EAttribute getMSpTraceConfig_KeepTrace();
	EAttribute getMSpTraceConfig_Location();
	EAttribute getMSpTraceConfig_TraceFileSizeInMB();
	EClass getQAccountingInformation();
	EAttribute getQAccountingInformation_Name();
	EAttribute getQAccountingInformation_Value();
	/**
	 * The query client information getters start with the accounting information reference at 0
	 * and continue through nineteen features to workstation at 18.
	 */
	EClass getQQueryClientInformation();
	EReference getQQueryClientInformation_AccountingInformation();
	EAttribute getQQueryClientInformation_Accounting();
	EAttribute getQQueryClientInformation_Application();
	EAttribute getQQueryClientInformation_AuthID();
	EAttribute getQQueryClientInformation_CollectionID();
	EAttribute getQQueryClientInformation_ConnName();
	EAttribute getQQueryClientInformation_ConnType();
	EAttribute getQQueryClientInformation_CorrID();
	EAttribute getQQueryClientInformation_DataSharingGroupName();
	EAttribute getQQueryClientInformation_DataSharingMemberName();
	EAttribute getQQueryClientInformation_LocationName();
	EAttribute getQQueryClientInformation_LuName();
	EAttribute getQQueryClientInformation_NetworkID();
	EAttribute getQQueryClientInformation_PackageName();
	EAttribute getQQueryClientInformation_PlanName();
	EAttribute getQQueryClientInformation_ProductID();
	EAttribute getQQueryClientInformation_SubSystemID();
	EAttribute getQQueryClientInformation_User();
	EAttribute getQQueryClientInformation_Workstation();
	/**
	 * The query execution information getters return fourteen attributes at 0 to 13, from CPU time
	 * to wait time.
	 */
	EClass getQQueryExecutionInformation();
	EAttribute getQQueryExecutionInformation_CpuTimeSec();
	EAttribute getQQueryExecutionInformation_ElapsedTimeSec();
	EAttribute getQQueryExecutionInformation_ErrorDescription();
	EAttribute getQQueryExecutionInformation_ExecutionTimeSec();
	EAttribute getQQueryExecutionInformation_FetchTimeSec();
	EAttribute getQQueryExecutionInformation_Priority();
	EAttribute getQQueryExecutionInformation_ProgressPercent();
	EAttribute getQQueryExecutionInformation_ResultBytes();
	EAttribute getQQueryExecutionInformation_ResultRows();
	EAttribute getQQueryExecutionInformation_SqlCode();
	EAttribute getQQueryExecutionInformation_SqlState();
	EAttribute getQQueryExecutionInformation_State();
	EAttribute getQQueryExecutionInformation_SubmitTimestamp();
	EAttribute getQQueryExecutionInformation_WaitTimeSec();
	EClass getQQueryList();
	EReference getQQueryList_Query();
	EAttribute getQQueryList_Version();
	/**
	 * Query selection has filter and result references at 0 and 1 and version at 2; the filter and
	 * result classes have their own attribute getters right after.
	 */
	EClass getQQuerySelection();
	EReference getQQuerySelection_Filter();
	EReference getQQuerySelection_Result();
	EAttribute getQQuerySelection_Version();
	EClass getQQuerySelectionFilter();
	EAttribute getQQuerySelectionFilter_FromTimestamp();
	EAttribute getQQuerySelectionFilter_MinElapsedTimeSec();
	EAttribute getQQuerySelectionFilter_MinExecutionTimeSec();
	EAttribute getQQuerySelectionFilter_Scope();
	EAttribute getQQuerySelectionFilter_ToTimestamp();
	EAttribute getQQuerySelectionFilter_User();
	EClass getQQuerySelectionResult();
	EAttribute getQQuerySelectionResult_MaxRows();
	EAttribute getQQuerySelectionResult_Order();
	EClass getQQueryShortInformation();
	EReference getQQueryShortInformation_ClientInfo();
	EReference getQQueryShortInformation_Execution();
	EReference getQQueryShortInformation_Task();
	EAttribute getQQueryShortInformation_Sql();
	EAttribute getQQueryShortInformation_PlanID();
	EAttribute getQQueryShortInformation_User();
	EClass getSApplyType();
	EAttribute getSApplyType_FileName();
	EAttribute getSApplyType_Target();
	EAttribute getSApplyType_Version();
	EClass getSDeployablePackage();
	EReference getSDeployablePackage_Information();
	EAttribute getSDeployablePackage_Location();
	EAttribute getSDeployablePackage_Target();
	EClass getSDeployablePackageList();
	EReference getSDeployablePackageList_Package();
	/**
	 * Deployable package type holds algorithm, file name, file size in bytes, hash and source at 0
	 * to 4, all attributes.
	 */
	EClass getSDeployablePackageType();
	EAttribute getSDeployablePackageType_Algorithm();
	EAttribute getSDeployablePackageType_FileName();
	EAttribute getSDeployablePackageType_FileSizeInBytes();
	EAttribute getSDeployablePackageType_Hash();
	EAttribute getSDeployablePackageType_Source();
	EClass getSDeployedPackagesListingType();
	EReference getSDeployedPackagesListingType_DeployedPackage();
	EClass getSDeployedPackagesListType();
	EReference getSDeployedPackagesListType_Package();
	/**
	 * Deployed package type has its activation impact reference at 0 and four attributes at 1 to
	 * 4.
	 */
	EClass getSDeployedPackageType();
	EReference getSDeployedPackageType_ActivationImpact();
	EAttribute getSDeployedPackageType_DeploymentTimestamp();
	EAttribute getSDeployedPackageType_FileName();
	EAttribute getSDeployedPackageType_FileSizeInBytes();
	EAttribute getSDeployedPackageType_RequiresManualInstall();
	EClass getSDescription();
	EAttribute getSDescription_Short();
	EAttribute getSDescription_Long();
	EClass getSFileEntry();
	EAttribute getSFileEntry_Path();
	EAttribute getSFileEntry_Permission();
	/**
	 * SFILES group at index 0 is fetched here, far from its entry getter at the head of the first
	 * getter block.
	 */
	EClass getSFiles();
	EAttribute getSFiles_Group();

	/**
	 * Every field in this nested interface is implicitly public static final but not a
	 * compile-time constant, so it is computed when Literals is first initialized. Each
	 * initializer reads eINSTANCE, which initializes the outer interface and the package first,
	 * and then stores whatever the named getter returns at that moment.
	 */
	interface Literals {
		/**
		 * Constant order inside Literals is free: each field depends only on eINSTANCE, not on
		 * another literal, so these can be reordered without changing any value.
		 */
		EAttribute CTUNNEL__OUT_BYTES = eINSTANCE.getCTunnel_OutBytes();
		EAttribute CTUNNEL__SINCE = eINSTANCE.getCTunnel_Since();
		EClass CVERSION_INFORMATION = eINSTANCE.getCVersionInformation();
		EReference CVERSION_INFORMATION__COMPONENT = eINSTANCE.getCVersionInformation_Component();
		EClass CWAIT_FOR_REPLICATION = eINSTANCE.getCWaitForReplication();
		EAttribute CWAIT_FOR_REPLICATION__TIMEOUT_IN_SECONDS = eINSTANCE.getCWaitForReplication_TimeoutInSeconds();
		EClass DDIAGNOSTIC_INPUT = eINSTANCE.getDDiagnosticInput();
		EReference DDIAGNOSTIC_INPUT__PING = eINSTANCE.getDDiagnosticInput_Ping();
		EReference DDIAGNOSTIC_INPUT__CONNECT = eINSTANCE.getDDiagnosticInput_Connect();
		EReference DDIAGNOSTIC_INPUT__MTUPATH = eINSTANCE.getDDiagnosticInput_Mtupath();
		EReference DDIAGNOSTIC_INPUT__NETWORK_SPEED = eINSTANCE.getDDiagnosticInput_NetworkSpeed();
		EReference DDIAGNOSTIC_INPUT__VERSION = eINSTANCE.getDDiagnosticInput_Version();
		/**
		 * DDIAGNOSTIC_INPUT__VERSION1 is an EAttribute literal while DDIAGNOSTIC_INPUT__VERSION
		 * just above is an EReference literal; the int ids for the same names are 5 and 4.
		 */
		EAttribute DDIAGNOSTIC_INPUT__VERSION1 = eINSTANCE.getDDiagnosticInput_Version1();
		EClass DDIAGNOSTIC_OUTPUT = eINSTANCE.getDDiagnosticOutput();
		EReference DDIAGNOSTIC_OUTPUT__DIAGNOSTICS = eINSTANCE.getDDiagnosticOutput_Diagnostics();
		EAttribute DDIAGNOSTIC_OUTPUT__VERSION = eINSTANCE.getDDiagnosticOutput_Version();
		EClass DDIAGNOSTICS_ELEMENT = eINSTANCE.getDDiagnosticsElement();
		EAttribute DDIAGNOSTICS_ELEMENT__MIXED = eINSTANCE.getDDiagnosticsElement_Mixed();
		EReference DDIAGNOSTICS_ELEMENT__ACCELERATOR = eINSTANCE.getDDiagnosticsElement_Accelerator();
		EReference DDIAGNOSTICS_ELEMENT__STORED_PROCEDURE = eINSTANCE.getDDiagnosticsElement_StoredProcedure();
		EAttribute DDIAGNOSTICS_ELEMENT__ACTION = eINSTANCE.getDDiagnosticsElement_Action();
		EAttribute DDIAGNOSTICS_ELEMENT__SUCCESS = eINSTANCE.getDDiagnosticsElement_Success();
		EClass DDIAGNOSTICS_VERSION = eINSTANCE.getDDiagnosticsVersion();
		EReference DDIAGNOSTICS_VERSION__VERSION_INFORMATION = eINSTANCE.getDDiagnosticsVersion_VersionInformation();
		EAttribute DDIAGNOSTICS_VERSION__D_RDA_PROTOCOL_LEVEL = eINSTANCE.getDDiagnosticsVersion_DRDAProtocolLevel();
		EAttribute DDIAGNOSTICS_VERSION__HIGHEST_SUPPORTED_COMPATIBILITY_LEVEL = eINSTANCE.getDDiagnosticsVersion_HighestSupportedCompatibilityLevel();
		EReference DDIAGNOSTICS_VERSION__SETTING = eINSTANCE.getDDiagnosticsVersion_Setting();
		/**
		 * Document root literals match the feature ids 0 to 28 declared with DOCUMENT_ROOT, the
		 * first an attribute and the rest references.
		 */
		EClass DOCUMENT_ROOT = eINSTANCE.getDocumentRoot();
		EAttribute DOCUMENT_ROOT__MIXED = eINSTANCE.getDocumentRoot_Mixed();
		EReference DOCUMENT_ROOT__X_MLNS_PREFIX_MAP = eINSTANCE.getDocumentRoot_XMLNSPrefixMap();
		EReference DOCUMENT_ROOT__X_SI_SCHEMA_LOCATION = eINSTANCE.getDocumentRoot_XSISchemaLocation();
		EReference DOCUMENT_ROOT__ACCELERATOR_OPTIONS = eINSTANCE.getDocumentRoot_AcceleratorOptions();
		EReference DOCUMENT_ROOT__CONTROL_COMMAND = eINSTANCE.getDocumentRoot_ControlCommand();
		EReference DOCUMENT_ROOT__CONTROL_RESULT = eINSTANCE.getDocumentRoot_ControlResult();
		EReference DOCUMENT_ROOT__DIAGNOSTIC_COMMAND = eINSTANCE.getDocumentRoot_DiagnosticCommand();
		EReference DOCUMENT_ROOT__DIAGNOSTIC_OUTPUT = eINSTANCE.getDocumentRoot_DiagnosticOutput();
		EReference DOCUMENT_ROOT__FEDERATED_TABLE_SET_INPUT = eINSTANCE.getDocumentRoot_FederatedTableSetInput();
		EReference DOCUMENT_ROOT__FEDERATED_TABLE_SET_OUTPUT = eINSTANCE.getDocumentRoot_FederatedTableSetOutput();
		EReference DOCUMENT_ROOT__MESSAGE_CONTROL = eINSTANCE.getDocumentRoot_MessageControl();
		EReference DOCUMENT_ROOT__MESSAGE_OUTPUT = eINSTANCE.getDocumentRoot_MessageOutput();
		EReference DOCUMENT_ROOT__PACKAGE = eINSTANCE.getDocumentRoot_Package();
		EReference DOCUMENT_ROOT__QUERY_LIST = eINSTANCE.getDocumentRoot_QueryList();
		EReference DOCUMENT_ROOT__QUERY_SELECTION = eINSTANCE.getDocumentRoot_QuerySelection();
		EReference DOCUMENT_ROOT__SOFTWARE_MAINTENANCE_COMMAND = eINSTANCE.getDocumentRoot_SoftwareMaintenanceCommand();
		EReference DOCUMENT_ROOT__SOFTWARE_MAINTENANCE_RESULT = eINSTANCE.getDocumentRoot_SoftwareMaintenanceResult();
		EReference DOCUMENT_ROOT__SOFTWARE_UPDATE = eINSTANCE.getDocumentRoot_SoftwareUpdate();
		EReference DOCUMENT_ROOT__SOFTWARE_UPDATE_RESULT = eINSTANCE.getDocumentRoot_SoftwareUpdateResult();
		EReference DOCUMENT_ROOT__TABLE_INFORMATION = eINSTANCE.getDocumentRoot_TableInformation();
		EReference DOCUMENT_ROOT__TABLE_SET = eINSTANCE.getDocumentRoot_TableSet();
		EReference DOCUMENT_ROOT__TABLE_SET_DETAILS = eINSTANCE.getDocumentRoot_TableSetDetails();
		EReference DOCUMENT_ROOT__TABLE_SET_FOR_ARCHIVING = eINSTANCE.getDocumentRoot_TableSetForArchiving();
		EReference DOCUMENT_ROOT__TABLE_SET_FOR_LOAD = eINSTANCE.getDocumentRoot_TableSetForLoad();
		EReference DOCUMENT_ROOT__TABLE_SET_FOR_REMOVE = eINSTANCE.getDocumentRoot_TableSetForRemove();
		EReference DOCUMENT_ROOT__TABLE_SET_FOR_RESTORE_ARCHIVING = eINSTANCE.getDocumentRoot_TableSetForRestoreArchiving();
		EReference DOCUMENT_ROOT__TABLE_SET_FOR_SET_TABLES_REPLICATION = eINSTANCE.getDocumentRoot_TableSetForSetTablesReplication();
		EReference DOCUMENT_ROOT__TABLE_SET_FOR_SYNCHRONIZE_SCHEMA = eINSTANCE.getDocumentRoot_TableSetForSynchronizeSchema();
		EReference DOCUMENT_ROOT__TABLE_SPECIFICATIONS = eINSTANCE.getDocumentRoot_TableSpecifications();
		EClass DTEST_CONNECT = eINSTANCE.getDTestConnect();
		EAttribute DTEST_CONNECT__ACCELERATOR = eINSTANCE.getDTestConnect_Accelerator();
		EClass DTEST_MTU_PATH = eINSTANCE.getDTestMTUPath();
		EAttribute DTEST_MTU_PATH__IP = eINSTANCE.getDTestMTUPath_Ip();
		EAttribute DTEST_MTU_PATH__PORT = eINSTANCE.getDTestMTUPath_Port();
		EClass DTEST_NETWORK_SPEED = eINSTANCE.getDTestNetworkSpeed();
		EAttribute DTEST_NETWORK_SPEED__ACCELERATOR = eINSTANCE.getDTestNetworkSpeed_Accelerator();
		EAttribute DTEST_NETWORK_SPEED__DATA_BATCH_SIZE = eINSTANCE.getDTestNetworkSpeed_DataBatchSize();
		EAttribute DTEST_NETWORK_SPEED__PARALLEL_CONNECTIONS = eINSTANCE.getDTestNetworkSpeed_ParallelConnections();
		EAttribute DTEST_NETWORK_SPEED__SEED = eINSTANCE.getDTestNetworkSpeed_Seed();
		EAttribute DTEST_NETWORK_SPEED__TOTAL_NUMBER_BYTES = eINSTANCE.getDTestNetworkSpeed_TotalNumberBytes();
		/**
		 * DTEST_PING here is the EClass, while IsaoModelPackage.DTEST_PING is the int 50; the same
		 * name has a different type depending on which interface qualifies it.
		 */
		EClass DTEST_PING = eINSTANCE.getDTestPing();
		EAttribute DTEST_PING__IP = eINSTANCE.getDTestPing_Ip();
		EClass DTEST_VERSION = eINSTANCE.getDTestVersion();
		EAttribute DTEST_VERSION__ACCELERATOR = eINSTANCE.getDTestVersion_Accelerator();
		EAttribute DTEST_VERSION__IP = eINSTANCE.getDTestVersion_Ip();
		EAttribute DTEST_VERSION__PORT = eINSTANCE.getDTestVersion_Port();
		EClass EXTERNAL_TOOL_CALLBACK_TYPE = eINSTANCE.getExternalToolCallbackType();
		EAttribute EXTERNAL_TOOL_CALLBACK_TYPE__CALLERID = eINSTANCE.getExternalToolCallbackType_Callerid();
		EAttribute EXTERNAL_TOOL_CALLBACK_TYPE__INIT_FUNCTION = eINSTANCE.getExternalToolCallbackType_InitFunction();
		EAttribute EXTERNAL_TOOL_CALLBACK_TYPE__LIBRARY = eINSTANCE.getExternalToolCallbackType_Library();
		EAttribute EXTERNAL_TOOL_CALLBACK_TYPE__LOAD_FUNCTION = eINSTANCE.getExternalToolCallbackType_LoadFunction();
		EAttribute EXTERNAL_TOOL_CALLBACK_TYPE__TERMINATE_FUNCTION = eINSTANCE.getExternalToolCallbackType_TerminateFunction();
		EAttribute EXTERNAL_TOOL_CALLBACK_TYPE__VERSION_FUNCTION = eINSTANCE.getExternalToolCallbackType_VersionFunction();
		EClass EXTERNAL_TOOL_SPECIFICATION_TYPE = eINSTANCE.getExternalToolSpecificationType();
		EReference EXTERNAL_TOOL_SPECIFICATION_TYPE__CALLBACK = eINSTANCE.getExternalToolSpecificationType_Callback();
		EAttribute EXTERNAL_TOOL_SPECIFICATION_TYPE__ENFORCE_TABLE_LOAD_SEQUENCE = eINSTANCE.getExternalToolSpecificationType_EnforceTableLoadSequence();
		EAttribute EXTERNAL_TOOL_SPECIFICATION_TYPE__LOAD_APPEND = eINSTANCE.getExternalToolSpecificationType_LoadAppend();
		EAttribute EXTERNAL_TOOL_SPECIFICATION_TYPE__NAME = eINSTANCE.getExternalToolSpecificationType_Name();
		EAttribute EXTERNAL_TOOL_SPECIFICATION_TYPE__UTILITY_NAME_PREFIX = eINSTANCE.getExternalToolSpecificationType_UtilityNamePrefix();
		/**
		 * The information internal type literal list holds its class and its one own feature;
		 * fields shared with SINFORMATION are reached through SINFORMATION's literals.
		 */
		EClass INFORMATION_INTERNAL_TYPE = eINSTANCE.getInformationInternalType();
		EReference INFORMATION_INTERNAL_TYPE__LOCALIZED_DESCRIPTION = eINSTANCE.getInformationInternalType_LocalizedDescription();
		/**
		 * Localized description literals cover its four own attributes; short and long are reached
		 * through the SDESCRIPTION literals further on.
		 */
		EClass LOCALIZED_DESCRIPTION_TYPE = eINSTANCE.getLocalizedDescriptionType();
		EAttribute LOCALIZED_DESCRIPTION_TYPE__BUILD_LABEL = eINSTANCE.getLocalizedDescriptionType_BuildLabel();
		EAttribute LOCALIZED_DESCRIPTION_TYPE__LANG = eINSTANCE.getLocalizedDescriptionType_Lang();
		EAttribute LOCALIZED_DESCRIPTION_TYPE__SIMPLE_VERSION = eINSTANCE.getLocalizedDescriptionType_SimpleVersion();
		EAttribute LOCALIZED_DESCRIPTION_TYPE__VERSION = eINSTANCE.getLocalizedDescriptionType_Version();
		EClass MMESSAGE = eINSTANCE.getMMessage();
		EAttribute MMESSAGE__TEXT = eINSTANCE.getMMessage_Text();
		EAttribute MMESSAGE__DESCRIPTION = eINSTANCE.getMMessage_Description();
		EAttribute MMESSAGE__ACTION = eINSTANCE.getMMessage_Action();
		EAttribute MMESSAGE__REASON_CODE = eINSTANCE.getMMessage_ReasonCode();
		EAttribute MMESSAGE__SEVERITY = eINSTANCE.getMMessage_Severity();
		EClass MMESSAGE_CONTROL = eINSTANCE.getMMessageControl();
		EAttribute MMESSAGE_CONTROL__COMPATIBILITY_LEVEL = eINSTANCE.getMMessageControl_CompatibilityLevel();
		EAttribute MMESSAGE_CONTROL__LANGUAGE = eINSTANCE.getMMessageControl_Language();
		EReference MMESSAGE_CONTROL__TRACE_CONFIG = eINSTANCE.getMMessageControl_TraceConfig();
		EReference MMESSAGE_CONTROL__ENVIRONMENT = eINSTANCE.getMMessageControl_Environment();
		EAttribute MMESSAGE_CONTROL__VERSION = eINSTANCE.getMMessageControl_Version();
		EAttribute MMESSAGE_CONTROL__VERSION_ONLY = eINSTANCE.getMMessageControl_VersionOnly();
		EClass MMESSAGE_OUTPUT = eINSTANCE.getMMessageOutput();
		EReference MMESSAGE_OUTPUT__MESSAGE = eINSTANCE.getMMessageOutput_Message();
		EAttribute MMESSAGE_OUTPUT__VERSION = eINSTANCE.getMMessageOutput_Version();
		EClass MSP_ENVIRONMENT = eINSTANCE.getMSpEnvironment();
		EReference MSP_ENVIRONMENT__ENVIRONMENT_VARIABLE = eINSTANCE.getMSpEnvironment_EnvironmentVariable();
		EClass MSP_ENV_VAR = eINSTANCE.getMSpEnvVar();
		EAttribute MSP_ENV_VAR__NAME = eINSTANCE.getMSpEnvVar_Name();
		EAttribute MSP_ENV_VAR__VALUE = eINSTANCE.getMSpEnvVar_Value();
		EClass MSP_TRACE_COMPONENT = eINSTANCE.getMSpTraceComponent();
		EAttribute MSP_TRACE_COMPONENT__LEVEL = eINSTANCE.getMSpTraceComponent_Level();
		EAttribute MSP_TRACE_COMPONENT__NAME = eINSTANCE.getMSpTraceComponent_Name();
		EClass MSP_TRACE_CONFIG = eINSTANCE.getMSpTraceConfig();
		EReference MSP_TRACE_CONFIG__COMPONENT = eINSTANCE.getMSpTraceConfig_Component();
		EAttribute MSP_TRACE_CONFIG__FORCE_FLUSH = eINSTANCE.getMSpTraceConfig_ForceFlush();
		EAttribute MSP_TRACE_CONFIG__KEEP_TRACE = eINSTANCE.getMSpTraceConfig_KeepTrace();
		EAttribute MSP_TRACE_CONFIG__LOCATION = eINSTANCE.getMSpTraceConfig_Location();
		EAttribute MSP_TRACE_CONFIG__TRACE_FILE_SIZE_IN_MB = eINSTANCE.getMSpTraceConfig_TraceFileSizeInMB();
		EClass QACCOUNTING_INFORMATION = eINSTANCE.getQAccountingInformation();
		EAttribute QACCOUNTING_INFORMATION__NAME = eINSTANCE.getQAccountingInformation_Name();
		EAttribute QACCOUNTING_INFORMATION__VALUE = eINSTANCE.getQAccountingInformation_Value();
		EClass QQUERY_CLIENT_INFORMATION = eINSTANCE.getQQueryClientInformation();
		EReference QQUERY_CLIENT_INFORMATION__ACCOUNTING_INFORMATION = eINSTANCE.getQQueryClientInformation_AccountingInformation();
		EAttribute QQUERY_CLIENT_INFORMATION__ACCOUNTING = eINSTANCE.getQQueryClientInformation_Accounting();
		EAttribute QQUERY_CLIENT_INFORMATION__APPLICATION = eINSTANCE.getQQueryClientInformation_Application();
		EAttribute QQUERY_CLIENT_INFORMATION__AUTH_ID = eINSTANCE.getQQueryClientInformation_AuthID();
		EAttribute QQUERY_CLIENT_INFORMATION__COLLECTION_ID = eINSTANCE.getQQueryClientInformation_CollectionID();
		EAttribute QQUERY_CLIENT_INFORMATION__CONN_NAME = eINSTANCE.getQQueryClientInformation_ConnName();
		EAttribute QQUERY_CLIENT_INFORMATION__CONN_TYPE = eINSTANCE.getQQueryClientInformation_ConnType();
		EAttribute QQUERY_CLIENT_INFORMATION__CORR_ID = eINSTANCE.getQQueryClientInformation_CorrID();
		/**
		 * This literal and SSOFTWARE_UPDATE_RESULT__ZPACKAGE_DIRECTORY_LISTING further down call
		 * the same getter, so both constants hold the object that getter returned at
		 * initialization.
		 */
		EReference SSOFTWARE_UPDATE_RESULT__Z_PACKAGE_DIRECTORY_LISTING = eINSTANCE.getSSoftwareUpdateResult_ZPackageDirectoryListing();

    /**
     * The literals for class ids 0 to 8 and their features follow, each assigned from the getter
     * named after it.
     */
    EClass AACCELERATOR_OPTIONS = eINSTANCE.getAAcceleratorOptions();
    EReference AACCELERATOR_OPTIONS__ACCELERATOR_SETTING = eINSTANCE.getAAcceleratorOptions_AcceleratorSetting();
    EAttribute AACCELERATOR_OPTIONS__VERSION = eINSTANCE.getAAcceleratorOptions_Version();
    EClass CACCELERATOR_SETTING = eINSTANCE.getCAcceleratorSetting();
    EAttribute CACCELERATOR_SETTING__NAME = eINSTANCE.getCAcceleratorSetting_Name();
    EAttribute CACCELERATOR_SETTING__VALUE = eINSTANCE.getCAcceleratorSetting_Value();
    EClass CACCELERATOR_TASKS = eINSTANCE.getCAcceleratorTasks();
    EReference CACCELERATOR_TASKS__TASK = eINSTANCE.getCAcceleratorTasks_Task();
    EClass CADVANCED_ANALYTICS_CONFIGURATION = eINSTANCE.getCAdvancedAnalyticsConfiguration();
    EReference CADVANCED_ANALYTICS_CONFIGURATION__DATA_ACCESS_CONFIGURATION = eINSTANCE.getCAdvancedAnalyticsConfiguration_DataAccessConfiguration();
    EReference CADVANCED_ANALYTICS_CONFIGURATION__ANALYTICS_ENGINE_CONFIGURATION = eINSTANCE.getCAdvancedAnalyticsConfiguration_AnalyticsEngineConfiguration();
    EClass CADVANCED_ANALYTICS_CONFIGURATIONS = eINSTANCE.getCAdvancedAnalyticsConfigurations();
    EReference CADVANCED_ANALYTICS_CONFIGURATIONS__DATA_ACCESS_CONFIGURATION = eINSTANCE.getCAdvancedAnalyticsConfigurations_DataAccessConfiguration();
    EReference CADVANCED_ANALYTICS_CONFIGURATIONS__ANALYTICS_ENGINE_CONFIGURATION = eINSTANCE.getCAdvancedAnalyticsConfigurations_AnalyticsEngineConfiguration();
    EClass CADVANCED_ANALYTICS_PORT = eINSTANCE.getCAdvancedAnalyticsPort();
    EAttribute CADVANCED_ANALYTICS_PORT__VALUE = eINSTANCE.getCAdvancedAnalyticsPort_Value();
    EAttribute CADVANCED_ANALYTICS_PORT__ENABLED = eINSTANCE.getCAdvancedAnalyticsPort_Enabled();
    EAttribute CADVANCED_ANALYTICS_PORT__EXTERNAL = eINSTANCE.getCAdvancedAnalyticsPort_External();
    EClass CADVANCED_ANALYTICS_SETTINGS = eINSTANCE.getCAdvancedAnalyticsSettings();
    EReference CADVANCED_ANALYTICS_SETTINGS__PORT = eINSTANCE.getCAdvancedAnalyticsSettings_Port();
    EReference CADVANCED_ANALYTICS_SETTINGS__SECURE_PORT = eINSTANCE.getCAdvancedAnalyticsSettings_SecurePort();
    EAttribute CADVANCED_ANALYTICS_SETTINGS__ENABLED = eINSTANCE.getCAdvancedAnalyticsSettings_Enabled();
    EClass CCANCEL_TASKS = eINSTANCE.getCCancelTasks();
    EReference CCANCEL_TASKS__TASK = eINSTANCE.getCCancelTasks_Task();
    EClass CCERTIFICATE = eINSTANCE.getCCertificate();
    EAttribute CCERTIFICATE__VALUE = eINSTANCE.getCCertificate_Value();
    EAttribute CCERTIFICATE__FRIENDLY_NAME = eINSTANCE.getCCertificate_FriendlyName();

		/**
		 * The explicit public static final modifiers here add nothing: nested interface fields
		 * carry them implicitly, so these behave exactly like the unmodified literals around them.
		 */
		public static final EClass CCERTIFICATES = eINSTANCE.getCCertificates();
		public static final EReference CCERTIFICATES__CERTIFICATE = eINSTANCE.getCCertificates_Certificate();
		public static final EClass CCOMPONENT_VERSION = eINSTANCE.getCComponentVersion();
		public static final EAttribute CCOMPONENT_VERSION__NAME = eINSTANCE.getCComponentVersion_Name();
		public static final EAttribute CCOMPONENT_VERSION__VERSION = eINSTANCE.getCComponentVersion_Version();
		public static final EClass CCONTROL_COMMAND = eINSTANCE.getCControlCommand();
		public static final EReference CCONTROL_COMMAND__SET_TRACE_CONFIG = eINSTANCE.getCControlCommand_SetTraceConfig();
		public static final EReference CCONTROL_COMMAND__GET_TRACE_CONFIG = eINSTANCE.getCControlCommand_GetTraceConfig();
		public static final EReference CCONTROL_COMMAND__CLEAR_TRACE_DATA = eINSTANCE.getCControlCommand_ClearTraceData();
		public static final EReference CCONTROL_COMMAND__GET_TRACE_DATA = eINSTANCE.getCControlCommand_GetTraceData();
		public static final EReference CCONTROL_COMMAND__GET_ACCELERATOR_INFO = eINSTANCE.getCControlCommand_GetAcceleratorInfo();
		public static final EReference CCONTROL_COMMAND__GET_ACCELERATOR_TASKS = eINSTANCE.getCControlCommand_GetAcceleratorTasks();
		public static final EReference CCONTROL_COMMAND__CANCEL_TASKS = eINSTANCE.getCControlCommand_CancelTasks();
		public static final EReference CCONTROL_COMMAND__START_REPLICATION = eINSTANCE.getCControlCommand_StartReplication();
		public static final EReference CCONTROL_COMMAND__STOP_REPLICATION = eINSTANCE.getCControlCommand_StopReplication();
		public static final EReference CCONTROL_COMMAND__GET_REPLICATION_EVENTS = eINSTANCE.getCControlCommand_GetReplicationEvents();
		public static final EReference CCONTROL_COMMAND__WAIT_FOR_REPLICATION = eINSTANCE.getCControlCommand_WaitForReplication();
		public static final EReference CCONTROL_COMMAND__ENABLE_PROCEDURE_PACKAGE = eINSTANCE.getCControlCommand_EnableProcedurePackage();
		public static final EReference CCONTROL_COMMAND__DISABLE_PROCEDURE_PACKAGE = eINSTANCE.getCControlCommand_DisableProcedurePackage();
		public static final EReference CCONTROL_COMMAND__GET_ACTIVATION_LOG = eINSTANCE.getCControlCommand_GetActivationLog();
		public static final EReference CCONTROL_COMMAND__GET_ADVANCED_ANALYTICS_CONFIGURATION = eINSTANCE.getCControlCommand_GetAdvancedAnalyticsConfiguration();
		public static final EReference CCONTROL_COMMAND__SET_ADVANCED_ANALYTICS_CONFIGURATION = eINSTANCE.getCControlCommand_SetAdvancedAnalyticsConfiguration();
		public static final EAttribute CCONTROL_COMMAND__VERSION = eINSTANCE.getCControlCommand_Version();
		public static final EClass CCONTROL_RESULT = eINSTANCE.getCControlResult();
		public static final EReference CCONTROL_RESULT__ACCELERATOR_INFO = eINSTANCE.getCControlResult_AcceleratorInfo();
		public static final EReference CCONTROL_RESULT__TRACE_CONFIG = eINSTANCE.getCControlResult_TraceConfig();
		public static final EReference CCONTROL_RESULT__ACCELERATOR_TASKS = eINSTANCE.getCControlResult_AcceleratorTasks();
		public static final EReference CCONTROL_RESULT__REPLICATION_EVENTS = eINSTANCE.getCControlResult_ReplicationEvents();
		public static final EReference CCONTROL_RESULT__ADVANCED_ANALYTICS_CONFIGURATION = eINSTANCE.getCControlResult_AdvancedAnalyticsConfiguration();
		public static final EAttribute CCONTROL_RESULT__VERSION = eINSTANCE.getCControlResult_Version();
		public static final EClass CENCRYPTION_INFO = eINSTANCE.getCEncryptionInfo();
		public static final EReference CENCRYPTION_INFO__ENCRYPTION_OF_DATA_IN_MOTION = eINSTANCE.getCEncryptionInfo_EncryptionOfDataInMotion();
		public static final EClass CENCRYPTION_IN_MOTION = eINSTANCE.getCEncryptionInMotion();
		public static final EReference CENCRYPTION_IN_MOTION__CERTIFICATES = eINSTANCE.getCEncryptionInMotion_Certificates();
		public static final EReference CENCRYPTION_IN_MOTION__PEERS = eINSTANCE.getCEncryptionInMotion_Peers();
		public static final EClass CGET_INFO_TASKS = eINSTANCE.getCGetInfoTasks();
		public static final EAttribute CGET_INFO_TASKS__INCLUDE_ENCRYPTION_INFO = eINSTANCE.getCGetInfoTasks_IncludeEncryptionInfo();
		public static final EClass CGET_REPLICATION_EVENTS = eINSTANCE.getCGetReplicationEvents();
		public static final EAttribute CGET_REPLICATION_EVENTS__FROM_TIMESTAMP = eINSTANCE.getCGetReplicationEvents_FromTimestamp();
		public static final EAttribute CGET_REPLICATION_EVENTS__MIN_SEVERITY = eINSTANCE.getCGetReplicationEvents_MinSeverity();
		public static final EAttribute CGET_REPLICATION_EVENTS__TO_TIMESTAMP = eINSTANCE.getCGetReplicationEvents_ToTimestamp();
		public static final EClass CGET_TRACE_DATA = eINSTANCE.getCGetTraceData();
		public static final EReference CGET_TRACE_DATA__CONTENT = eINSTANCE.getCGetTraceData_Content();
		public static final EAttribute CGET_TRACE_DATA__KEEP_CONFIGURATION = eINSTANCE.getCGetTraceData_KeepConfiguration();
		public static final EAttribute CGET_TRACE_DATA__OUTPUT_LOCATION = eINSTANCE.getCGetTraceData_OutputLocation();
		public static final EClass CGET_TRACE_DATA_CONTENT = eINSTANCE.getCGetTraceDataContent();
		public static final EAttribute CGET_TRACE_DATA_CONTENT__VALUE = eINSTANCE.getCGetTraceDataContent_Value();
		public static final EAttribute CGET_TRACE_DATA_CONTENT__COMPONENT = eINSTANCE.getCGetTraceDataContent_Component();
		public static final EAttribute CGET_TRACE_DATA_CONTENT__DAYS = eINSTANCE.getCGetTraceDataContent_Days();
		public static final EAttribute CGET_TRACE_DATA_CONTENT__FROM = eINSTANCE.getCGetTraceDataContent_From();
		public static final EAttribute CGET_TRACE_DATA_CONTENT__SPEC = eINSTANCE.getCGetTraceDataContent_Spec();
		public static final EAttribute CGET_TRACE_DATA_CONTENT__SYMPTOM = eINSTANCE.getCGetTraceDataContent_Symptom();
		public static final EAttribute CGET_TRACE_DATA_CONTENT__TO = eINSTANCE.getCGetTraceDataContent_To();
		/**
		 * CINFO literals list its five references and eleven attributes in index order, matching
		 * the int ids 0 to 15.
		 */
		public static final EClass CINFO = eINSTANCE.getCInfo();
		public static final EReference CINFO__VERSION_INFORMATION = eINSTANCE.getCInfo_VersionInformation();
		public static final EReference CINFO__ACCELERATOR_SETTING = eINSTANCE.getCInfo_AcceleratorSetting();
		public static final EReference CINFO__REPLICATION_INFO = eINSTANCE.getCInfo_ReplicationInfo();
		public static final EReference CINFO__PROCEDURE_PACKAGES = eINSTANCE.getCInfo_ProcedurePackages();
		public static final EReference CINFO__ENCRYPTION_INFORMATION = eINSTANCE.getCInfo_EncryptionInformation();
		public static final EAttribute CINFO__ACTIVE_ACCESS_SERVER_VERSION = eINSTANCE.getCInfo_ActiveAccessServerVersion();
		public static final EAttribute CINFO__ACTIVE_FDT_VERSION = eINSTANCE.getCInfo_ActiveFDTVersion();
		public static final EAttribute CINFO__ACTIVE_HPF_VERSION = eINSTANCE.getCInfo_ActiveHPFVersion();
		public static final EAttribute CINFO__ACTIVE_NETEZZA_VERSION = eINSTANCE.getCInfo_ActiveNetezzaVersion();
		public static final EAttribute CINFO__ACTIVE_REPLICATION_ENGINE_VERSION = eINSTANCE.getCInfo_ActiveReplicationEngineVersion();
		public static final EAttribute CINFO__ACTIVE_TRACE_PROFILE = eINSTANCE.getCInfo_ActiveTraceProfile();
		public static final EAttribute CINFO__ACTIVE_VERSION = eINSTANCE.getCInfo_ActiveVersion();
		public static final EAttribute CINFO__AUTHENTICATION_TOKEN_TIMESTAMP = eINSTANCE.getCInfo_AuthenticationTokenTimestamp();
		public static final EAttribute CINFO__CURRENT_ACCELERATOR_TIMESTAMP = eINSTANCE.getCInfo_CurrentAcceleratorTimestamp();
		public static final EAttribute CINFO__SERIAL_NUMBER = eINSTANCE.getCInfo_SerialNumber();
		public static final EAttribute CINFO__STATE = eINSTANCE.getCInfo_State();
		public static final EClass CPEER = eINSTANCE.getCPeer();
		public static final EReference CPEER__TUNNEL = eINSTANCE.getCPeer_Tunnel();
		public static final EAttribute CPEER__CERT = eINSTANCE.getCPeer_Cert();
		public static final EAttribute CPEER__NAME = eINSTANCE.getCPeer_Name();
		public static final EAttribute CPEER__REMOTE_IP = eINSTANCE.getCPeer_RemoteIP();
		public static final EClass CPEERS = eINSTANCE.getCPeers();
		public static final EReference CPEERS__PEER = eINSTANCE.getCPeers_Peer();
		public static final EClass CPROCEDURE_PACKAGE = eINSTANCE.getCProcedurePackage();
		public static final EAttribute CPROCEDURE_PACKAGE__ENABLED = eINSTANCE.getCProcedurePackage_Enabled();
		public static final EAttribute CPROCEDURE_PACKAGE__NAME = eINSTANCE.getCProcedurePackage_Name();
		public static final EAttribute CPROCEDURE_PACKAGE__VERSION = eINSTANCE.getCProcedurePackage_Version();
		public static final EClass CPROCEDURE_PACKAGE_NAME = eINSTANCE.getCProcedurePackageName();
		public static final EAttribute CPROCEDURE_PACKAGE_NAME__NAME = eINSTANCE.getCProcedurePackageName_Name();
		public static final EClass CPROCEDURE_PACKAGES = eINSTANCE.getCProcedurePackages();
		public static final EReference CPROCEDURE_PACKAGES__PACKAGE = eINSTANCE.getCProcedurePackages_Package();
		public static final EClass CREPLICATION_AGENT_STATISTIC = eINSTANCE.getCReplicationAgentStatistic();
		public static final EAttribute CREPLICATION_AGENT_STATISTIC__DELETE_COUNT = eINSTANCE.getCReplicationAgentStatistic_DeleteCount();
		public static final EAttribute CREPLICATION_AGENT_STATISTIC__INSERT_COUNT = eINSTANCE.getCReplicationAgentStatistic_InsertCount();
		public static final EAttribute CREPLICATION_AGENT_STATISTIC__UPDATE_COUNT = eINSTANCE.getCReplicationAgentStatistic_UpdateCount();
		/**
		 * Only the extended statistic's own two attributes have literals here; the counts it
		 * shares with the plain statistic use that class's literals.
		 */
		public static final EClass CREPLICATION_AGENT_STATISTIC_EXTENDED = eINSTANCE.getCReplicationAgentStatisticExtended();
		public static final EAttribute CREPLICATION_AGENT_STATISTIC_EXTENDED__SPILLED_ROWS = eINSTANCE.getCReplicationAgentStatisticExtended_SpilledRows();
		public static final EAttribute CREPLICATION_AGENT_STATISTIC_EXTENDED__SPILLED_ROWS_APPLIED = eINSTANCE.getCReplicationAgentStatisticExtended_SpilledRowsApplied();
		public static final EClass CREPLICATION_EVENT = eINSTANCE.getCReplicationEvent();
		public static final EAttribute CREPLICATION_EVENT__ID = eINSTANCE.getCReplicationEvent_Id();
		public static final EAttribute CREPLICATION_EVENT__MESSAGE = eINSTANCE.getCReplicationEvent_Message();
		public static final EAttribute CREPLICATION_EVENT__ORIGINATOR = eINSTANCE.getCReplicationEvent_Originator();
		public static final EAttribute CREPLICATION_EVENT__SEVERITY = eINSTANCE.getCReplicationEvent_Severity();
		public static final EAttribute CREPLICATION_EVENT__TIME = eINSTANCE.getCReplicationEvent_Time();
		public static final EClass CREPLICATION_INFO = eINSTANCE.getCReplicationInfo();
		public static final EReference CREPLICATION_INFO__SOURCE_AGENT = eINSTANCE.getCReplicationInfo_SourceAgent();
		public static final EReference CREPLICATION_INFO__TARGET_AGENT = eINSTANCE.getCReplicationInfo_TargetAgent();
		public static final EAttribute CREPLICATION_INFO__ACTIVE_ACCESS_SERVER_VERSION = eINSTANCE.getCReplicationInfo_ActiveAccessServerVersion();
		public static final EAttribute CREPLICATION_INFO__ACTIVE_REPLICATION_ENGINE_VERSION = eINSTANCE.getCReplicationInfo_ActiveReplicationEngineVersion();
		public static final EAttribute CREPLICATION_INFO__LAST_CHANGE_TIMESTAMP = eINSTANCE.getCReplicationInfo_LastChangeTimestamp();
		public static final EAttribute CREPLICATION_INFO__LATENCY_IN_SECONDS = eINSTANCE.getCReplicationInfo_LatencyInSeconds();
		public static final EAttribute CREPLICATION_INFO__STATE = eINSTANCE.getCReplicationInfo_State();
		public static final EClass CREPLICATION_STATUS_MESSAGES = eINSTANCE.getCReplicationStatusMessages();
		public static final EReference CREPLICATION_STATUS_MESSAGES__EVENT = eINSTANCE.getCReplicationStatusMessages_Event();
		public static final EClass CSET_AA_CONFIG = eINSTANCE.getCSetAAConfig();
		public static final EReference CSET_AA_CONFIG__ADVANCED_ANALYTICS_CONFIGURATION = eINSTANCE.getCSetAAConfig_AdvancedAnalyticsConfiguration();
		public static final EClass CSTOP_REPLICATION = eINSTANCE.getCStopReplication();
		public static final EAttribute CSTOP_REPLICATION__MODE = eINSTANCE.getCStopReplication_Mode();
		/**
		 * CTASK literals start at age in seconds; the id feature's literal is
		 * CTASK_IDENTIFIER__ID.
		 */
		public static final EClass CTASK = eINSTANCE.getCTask();
		public static final EAttribute CTASK__AGE_IN_SECONDS = eINSTANCE.getCTask_AgeInSeconds();
		public static final EAttribute CTASK__PROGRESS = eINSTANCE.getCTask_Progress();
		public static final EAttribute CTASK__PROGRESS_MESSAGE = eINSTANCE.getCTask_ProgressMessage();
		public static final EAttribute CTASK__TYPE = eINSTANCE.getCTask_Type();
		public static final EAttribute CTASK__USER = eINSTANCE.getCTask_User();
		public static final EClass CTASK_IDENTIFIER = eINSTANCE.getCTaskIdentifier();
		public static final EAttribute CTASK_IDENTIFIER__ID = eINSTANCE.getCTaskIdentifier_Id();
		public static final EClass CTRACE_COMPONENT = eINSTANCE.getCTraceComponent();
		public static final EAttribute CTRACE_COMPONENT__LEVEL = eINSTANCE.getCTraceComponent_Level();
		public static final EAttribute CTRACE_COMPONENT__NAME = eINSTANCE.getCTraceComponent_Name();
		public static final EClass CTRACE_CONFIG = eINSTANCE.getCTraceConfig();
		/**
		 * Active trace profile is listed before trace profile here, the reverse of their indices 1
		 * and 0; literal order carries no meaning.
		 */
		public static final EReference CTRACE_CONFIG__ACTIVE_TRACE_PROFILE = eINSTANCE.getCTraceConfig_ActiveTraceProfile();
		public static final EClass CTRACE_CONFIG_UPDATE = eINSTANCE.getCTraceConfigUpdate();
		public static final EReference CTRACE_CONFIG_UPDATE__REMOVE_TRACE_PROFILE = eINSTANCE.getCTraceConfigUpdate_RemoveTraceProfile();
		public static final EReference CTRACE_CONFIG_UPDATE__ADD_TRACE_PROFILE = eINSTANCE.getCTraceConfigUpdate_AddTraceProfile();
		public static final EReference CTRACE_CONFIG_UPDATE__ACTIVATE_TRACE_PROFILE = eINSTANCE.getCTraceConfigUpdate_ActivateTraceProfile();
		public static final EReference CTRACE_CONFIG__TRACE_PROFILE = eINSTANCE.getCTraceConfig_TraceProfile();
		public static final EClass CTRACE_PROFILE = eINSTANCE.getCTraceProfile();
		public static final EAttribute CTRACE_PROFILE__DESCRIPTION = eINSTANCE.getCTraceProfile_Description();
		public static final EReference CTRACE_PROFILE__COMPONENT = eINSTANCE.getCTraceProfile_Component();
		public static final EAttribute CTRACE_PROFILE__NZDBG_PARAMETERS = eINSTANCE.getCTraceProfile_NzdbgParameters();
		public static final EAttribute CTRACE_PROFILE__BACKEND_DBS_DIAGNOSTIC_PARAMETERS = eINSTANCE.getCTraceProfile_BackendDbsDiagnosticParameters();
		public static final EAttribute CTRACE_PROFILE__DEFAULT_LEVEL = eINSTANCE.getCTraceProfile_DefaultLevel();
		public static final EAttribute CTRACE_PROFILE__FORCE_RECORD_FLUSH = eINSTANCE.getCTraceProfile_ForceRecordFlush();
		public static final EAttribute CTRACE_PROFILE__TRACE_FILE_SIZE_IN_MB = eINSTANCE.getCTraceProfile_TraceFileSizeInMB();
		public static final EClass CTRACE_PROFILE_NAME = eINSTANCE.getCTraceProfileName();
		public static final EAttribute CTRACE_PROFILE_NAME__NAME = eINSTANCE.getCTraceProfileName_Name();
		public static final EClass CTUNNEL = eINSTANCE.getCTunnel();
		public static final EAttribute CTUNNEL__VALUE = eINSTANCE.getCTunnel_Value();
		public static final EAttribute CTUNNEL__IN_BYTES = eINSTANCE.getCTunnel_InBytes();
		public static final EAttribute CTUNNEL__LOCAL_IP = eINSTANCE.getCTunnel_LocalIP();

        /**
         * The table specification literals resume here; the distribution and organizing key
         * literals are at the end of the interface, so the three key literals are declared far
         * apart.
         */
        EReference TTABLE_SPECIFICATION__INFORMATIONAL_UNIQUE_KEY = eINSTANCE
                .getTTableSpecification_InformationalUniqueKey();

        EClass TTABLE_SPECIFICATIONS = eINSTANCE.getTTableSpecifications();

        EReference TTABLE_SPECIFICATIONS__TABLE = eINSTANCE.getTTableSpecifications_Table();

        EAttribute TTABLE_SPECIFICATIONS__VERSION = eINSTANCE.getTTableSpecifications_Version();

        EClass TTABLE_STATISTICS = eINSTANCE.getTTableStatistics();

        EAttribute TTABLE_STATISTICS__ARCHIVE_DISK_SPACE_IN_MB = eINSTANCE
                .getTTableStatistics_ArchiveDiskSpaceInMB();

        EAttribute TTABLE_STATISTICS__ARCHIVE_ROW_COUNT = eINSTANCE
                .getTTableStatistics_ArchiveRowCount();

        EAttribute TTABLE_STATISTICS__CAPTURE_POINT_TIMESTAMP = eINSTANCE
                .getTTableStatistics_CapturePointTimestamp();

        EAttribute TTABLE_STATISTICS__LAST_LOAD_TIMESTAMP = eINSTANCE
                .getTTableStatistics_LastLoadTimestamp();

        EAttribute TTABLE_STATISTICS__ORGANIZED_PERCENT = eINSTANCE
                .getTTableStatistics_OrganizedPercent();

        EAttribute TTABLE_STATISTICS__ROW_COUNT = eINSTANCE.getTTableStatistics_RowCount();

        EAttribute TTABLE_STATISTICS__SKEW = eINSTANCE.getTTableStatistics_Skew();

        EAttribute TTABLE_STATISTICS__USED_DISK_SPACE_IN_MB = eINSTANCE
                .getTTableStatistics_UsedDiskSpaceInMB();

        EClass TTABLE_STATUS = eINSTANCE.getTTableStatus();

        EAttribute TTABLE_STATUS__ACCELERATION_STATUS = eINSTANCE
                .getTTableStatus_AccelerationStatus();

        EAttribute TTABLE_STATUS__ARCHIVE_PROBLEM_DETECTED = eINSTANCE
                .getTTableStatus_ArchiveProblemDetected();

        EAttribute TTABLE_STATUS__ARCHIVE_STATUS = eINSTANCE.getTTableStatus_ArchiveStatus();

        EAttribute TTABLE_STATUS__ARCHIVE_SYNCHRONIZATION_STATUS = eINSTANCE
                .getTTableStatus_ArchiveSynchronizationStatus();

        EAttribute TTABLE_STATUS__INTEGRITY_STATUS = eINSTANCE.getTTableStatus_IntegrityStatus();

        EAttribute TTABLE_STATUS__LOAD_STATUS = eINSTANCE.getTTableStatus_LoadStatus();

        EAttribute TTABLE_STATUS__REPLICATION_DETAILS = eINSTANCE
                .getTTableStatus_ReplicationDetails();

        EAttribute TTABLE_STATUS__REPLICATION_STATUS = eINSTANCE
                .getTTableStatus_ReplicationStatus();

        EAttribute TTABLE_STATUS__TYPE = eINSTANCE.getTTableStatus_Type();

        /**
         * Enum literals from here return EEnum objects for ids 133 to 184, with the two class
         * groups for ids 128 and 127 placed among them.
         */
        EEnum AACCELERATOR_OPTIONS_VERSION = eINSTANCE.getAAcceleratorOptionsVersion();

        EEnum CCONTROL_COMMAND_VERSION = eINSTANCE.getCControlCommandVersion();

        EEnum CCONTROL_RESULT_VERSION = eINSTANCE.getCControlResultVersion();

        EEnum CGET_DEPLOYED_PACKAGES_SCOPE = eINSTANCE.getCGetDeployedPackagesScope();

        EEnum CGET_TRACE_DATA_ENUM = eINSTANCE.getCGetTraceDataEnum();

        EEnum CREPLICATION_SEVERITY = eINSTANCE.getCReplicationSeverity();

        EEnum CREPLICATION_STATE = eINSTANCE.getCReplicationState();

        EEnum CSERVER_STATE = eINSTANCE.getCServerState();

        EEnum CSTOP_MODE = eINSTANCE.getCStopMode();

        EEnum CTRACE_LEVEL = eINSTANCE.getCTraceLevel();

        EEnum DDIAGNOSTIC_INPUT_VERSION = eINSTANCE.getDDiagnosticInputVersion();

        EEnum DDIAGNOSTIC_OUTPUT_VERSION = eINSTANCE.getDDiagnosticOutputVersion();

        EEnum MMESSAGE_CONTROL_VERSION = eINSTANCE.getMMessageControlVersion();

        EEnum MMESSAGE_OUTPUT_VERSION = eINSTANCE.getMMessageOutputVersion();

        EEnum MSEVERITY = eINSTANCE.getMSeverity();

        EEnum MSP_KEEP_TRACE_ENUM = eINSTANCE.getMSpKeepTraceEnum();

        EEnum MSP_TRACE_LEVEL = eINSTANCE.getMSpTraceLevel();

        EEnum QORDER = eINSTANCE.getQOrder();

        EEnum QQUERY_LIST_VERSION = eINSTANCE.getQQueryListVersion();

        EEnum QQUERY_SELECTION_VERSION = eINSTANCE.getQQuerySelectionVersion();

        EEnum QSCOPE = eINSTANCE.getQScope();

        EEnum QSTATE = eINSTANCE.getQState();

        EEnum SPACKAGE_TARGET = eINSTANCE.getSPackageTarget();

        EEnum SPACKAGE_VERSION = eINSTANCE.getSPackageVersion();

        EEnum SSOFTWARE_MAINTENANCE_COMMAND_VERSION = eINSTANCE
                .getSSoftwareMaintenanceCommandVersion();

        EEnum SSOFTWARE_MAINTENANCE_RESULT_VERSION = eINSTANCE
                .getSSoftwareMaintenanceResultVersion();

        EEnum SSOFTWARE_UPDATE_RESULT_VERSION = eINSTANCE.getSSoftwareUpdateResultVersion();

        EEnum SSOFTWARE_UPDATE_VERSION = eINSTANCE.getSSoftwareUpdateVersion();

        EEnum TARCHIVE_ERROR_STATUS = eINSTANCE.getTArchiveErrorStatus();

        EEnum TARCHIVE_SYNCHRONIZATION_STATUS = eINSTANCE.getTArchiveSynchronizationStatus();

        EEnum TDETECT_CHANGES_ENUM = eINSTANCE.getTDetectChangesEnum();

        EEnum TFEDERATED_TABLE_SET_INPUT_VERSION = eINSTANCE.getTFederatedTableSetInputVersion();

        EEnum TFEDERATED_TABLE_SET_OUTPUT_VERSION = eINSTANCE.getTFederatedTableSetOutputVersion();

        EEnum THASH_ALGORITHM_TYPE_ENUM = eINSTANCE.getTHashAlgorithmTypeEnum();

        EEnum TPACKAGE_SOURCE_TYPE_ENUM = eINSTANCE.getTPackageSourceTypeEnum();

        EEnum TPARTITIONING_TYPE_ENUM = eINSTANCE.getTPartitioningTypeEnum();

        EEnum TREPLICATION_DETAILS = eINSTANCE.getTReplicationDetails();

        EEnum TTABLE_ARCHIVING_SPECIFICATIONS_VERSION = eINSTANCE
                .getTTableArchivingSpecificationsVersion();

        EEnum TTABLE_CHANGE_CATEGORY_ENUM = eINSTANCE.getTTableChangeCategoryEnum();

        EEnum TTABLE_CHANGE_INFORMATION_TYPE_ENUM = eINSTANCE.getTTableChangeInformationTypeEnum();

        EEnum TTABLE_INFORMATIONS_VERSION = eINSTANCE.getTTableInformationsVersion();

        EEnum TTABLE_INTEGRITY = eINSTANCE.getTTableIntegrity();

        EEnum TTABLE_LOAD_SPECIFICATIONS_VERSION = eINSTANCE.getTTableLoadSpecificationsVersion();

        EEnum TTABLE_LOAD_STATUS = eINSTANCE.getTTableLoadStatus();

        EEnum TTABLE_REMOVE_SPECIFICATIONS_VERSION = eINSTANCE.getTTableRemoveSpecificationsVersion();

        EEnum TTABLE_RESTORE_SPECIFICATIONS_VERSION = eINSTANCE
                .getTTableRestoreSpecificationsVersion();

        EEnum TTABLE_SET_DETAILS_VERSION = eINSTANCE.getTTableSetDetailsVersion();

        EEnum TTABLE_SET_FOR_SET_TABLES_REPLICATION_VERSION = eINSTANCE
                .getTTableSetForSetTablesReplicationVersion();

        EEnum TTABLE_SET_FOR_SYNCHRONIZE_SCHEMA_VERSION = eINSTANCE
                .getTTableSetForSynchronizeSchemaVersion();

        EClass TTABLE_SET_FOR_SYNCHRONIZE_SCHEMA = eINSTANCE.getTTableSetForSynchronizeSchema();

        EReference TTABLE_SET_FOR_SYNCHRONIZE_SCHEMA__TABLE = eINSTANCE
                .getTTableSetForSynchronizeSchema_Table();

        EAttribute TTABLE_SET_FOR_SYNCHRONIZE_SCHEMA__CONTINUE_REPLICATION = eINSTANCE
                .getTTableSetForSynchronizeSchema_ContinueReplication();

        EAttribute TTABLE_SET_FOR_SYNCHRONIZE_SCHEMA__VERSION = eINSTANCE
                .getTTableSetForSynchronizeSchema_Version();

        EClass TTABLE_SET_FOR_SET_TABLES_REPLICATION = eINSTANCE
                .getTTableSetForSetTablesReplication();

        EReference TTABLE_SET_FOR_SET_TABLES_REPLICATION__TABLE = eINSTANCE
                .getTTableSetForSetTablesReplication_Table();

        EAttribute TTABLE_SET_FOR_SET_TABLES_REPLICATION__OVERRIDE_EXISTING_KEYS = eINSTANCE
                .getTTableSetForSetTablesReplication_OverrideExistingKeys();

        EAttribute TTABLE_SET_FOR_SET_TABLES_REPLICATION__VERSION = eINSTANCE
                .getTTableSetForSetTablesReplication_Version();

        EEnum TTABLE_SET_VERSION = eINSTANCE.getTTableSetVersion();

        EEnum TTABLE_SPECIFICATIONS_VERSION = eINSTANCE.getTTableSpecificationsVersion();

        EEnum TTABLE_TYPE = eINSTANCE.getTTableType();

        /**
         * Data type literals for ids 185 to 241, each assigned from the EDataType getter of the
         * same stem.
         */
        EDataType AACCELERATOR_OPTIONS_VERSION_OBJECT = eINSTANCE
                .getAAcceleratorOptionsVersionObject();

        EDataType CCONTROL_COMMAND_VERSION_OBJECT = eINSTANCE.getCControlCommandVersionObject();

        EDataType CCONTROL_RESULT_VERSION_OBJECT = eINSTANCE.getCControlResultVersionObject();

        EDataType CGET_DEPLOYED_PACKAGES_SCOPE_OBJECT = eINSTANCE
                .getCGetDeployedPackagesScopeObject();

        EDataType CGET_TRACE_DATA_ENUM_OBJECT = eINSTANCE.getCGetTraceDataEnumObject();

        EDataType CREPLICATION_SEVERITY_OBJECT = eINSTANCE.getCReplicationSeverityObject();

        EDataType CREPLICATION_STATE_OBJECT = eINSTANCE.getCReplicationStateObject();

        EDataType CSERVER_STATE_OBJECT = eINSTANCE.getCServerStateObject();

        EDataType CSTOP_MODE_OBJECT = eINSTANCE.getCStopModeObject();

        EDataType CTRACE_LEVEL_OBJECT = eINSTANCE.getCTraceLevelObject();

        EDataType DDIAGNOSTIC_INPUT_VERSION_OBJECT = eINSTANCE
                .getDDiagnosticInputVersionObject();

        EDataType DDIAGNOSTIC_OUTPUT_VERSION_OBJECT = eINSTANCE
                .getDDiagnosticOutputVersionObject();

        EDataType MMESSAGE_CONTROL_VERSION_OBJECT = eINSTANCE.getMMessageControlVersionObject();

        EDataType MMESSAGE_OUTPUT_VERSION_OBJECT = eINSTANCE.getMMessageOutputVersionObject();

        EDataType MSEVERITY_OBJECT = eINSTANCE.getMSeverityObject();

        /**
         * MSP_KEEP_TRACE here is the standalone data type, id 200, distinct from the
         * MSP_KEEP_TRACE_ENUM literal and its _OBJECT data type.
         */
        EDataType MSP_KEEP_TRACE = eINSTANCE.getMSpKeepTrace();

        EDataType MSP_KEEP_TRACE_ENUM_OBJECT = eINSTANCE.getMSpKeepTraceEnumObject();

        EDataType MSP_TRACE_LEVEL_OBJECT = eINSTANCE.getMSpTraceLevelObject();

        EDataType NAME_TYPE = eINSTANCE.getNameType();

        EDataType NZDBG_PARAMETERS_STRING = eINSTANCE.getNzdbgParametersString();

        EDataType PARTITION_NUMBER_LIST_TYPE = eINSTANCE.getPartitionNumberListType();

        EDataType QORDER_OBJECT = eINSTANCE.getQOrderObject();

        EDataType QQUERY_LIST_VERSION_OBJECT = eINSTANCE.getQQueryListVersionObject();

        EDataType QQUERY_SELECTION_VERSION_OBJECT = eINSTANCE.getQQuerySelectionVersionObject();

        EDataType QSCOPE_OBJECT = eINSTANCE.getQScopeObject();

        EDataType QSTATE_OBJECT = eINSTANCE.getQStateObject();

        EDataType SPACKAGE_TARGET_OBJECT = eINSTANCE.getSPackageTargetObject();

        EDataType SPACKAGE_VERSION_OBJECT = eINSTANCE.getSPackageVersionObject();

        EDataType SSOFTWARE_MAINTENANCE_COMMAND_VERSION_OBJECT = eINSTANCE
                .getSSoftwareMaintenanceCommandVersionObject();

        EDataType SSOFTWARE_MAINTENANCE_RESULT_VERSION_OBJECT = eINSTANCE
                .getSSoftwareMaintenanceResultVersionObject();

        EDataType SSOFTWARE_UPDATE_RESULT_VERSION_OBJECT = eINSTANCE
                .getSSoftwareUpdateResultVersionObject();

        EDataType SSOFTWARE_UPDATE_VERSION_OBJECT = eINSTANCE.getSSoftwareUpdateVersionObject();

        EDataType TARCHIVE_ERROR_STATUS_OBJECT = eINSTANCE.getTArchiveErrorStatusObject();

        EDataType TARCHIVE_SYNCHRONIZATION_STATUS_OBJECT = eINSTANCE
                .getTArchiveSynchronizationStatusObject();

        EDataType TDETECT_CHANGES_ENUM_OBJECT = eINSTANCE.getTDetectChangesEnumObject();

        EDataType TFEDERATED_TABLE_SET_INPUT_VERSION_OBJECT = eINSTANCE
                .getTFederatedTableSetInputVersionObject();

        EDataType TFEDERATED_TABLE_SET_OUTPUT_VERSION_OBJECT = eINSTANCE
                .getTFederatedTableSetOutputVersionObject();

        EDataType THASH_ALGORITHM_TYPE_ENUM_OBJECT = eINSTANCE.getTHashAlgorithmTypeEnumObject();

        EDataType TPACKAGE_SOURCE_TYPE_ENUM_OBJECT = eINSTANCE.getTPackageSourceTypeEnumObject();

        EDataType TPARTITIONING_TYPE_ENUM_OBJECT = eINSTANCE.getTPartitioningTypeEnumObject();

        EDataType TREPLICATION_DETAILS_OBJECT = eINSTANCE.getTReplicationDetailsObject();

        EDataType TTABLE_ARCHIVING_SPECIFICATIONS_VERSION_OBJECT = eINSTANCE
                .getTTableArchivingSpecificationsVersionObject();

        EDataType TTABLE_CHANGE_CATEGORY_ENUM_OBJECT = eINSTANCE
                .getTTableChangeCategoryEnumObject();

        EDataType TTABLE_CHANGE_INFORMATION_TYPE_ENUM_OBJECT = eINSTANCE
                .getTTableChangeInformationTypeEnumObject();

        EDataType TTABLE_INFORMATIONS_VERSION_OBJECT = eINSTANCE
                .getTTableInformationsVersionObject();

        EDataType TTABLE_INTEGRITY_OBJECT = eINSTANCE.getTTableIntegrityObject();

        EDataType TTABLE_LOAD_SPECIFICATIONS_VERSION_OBJECT = eINSTANCE
                .getTTableLoadSpecificationsVersionObject();

        EDataType TTABLE_LOAD_STATUS_OBJECT = eINSTANCE.getTTableLoadStatusObject();

        EDataType TTABLE_REMOVE_SPECIFICATIONS_VERSION_OBJECT = eINSTANCE
                .getTTableRemoveSpecificationsVersionObject();

        EDataType TTABLE_RESTORE_SPECIFICATIONS_VERSION_OBJECT = eINSTANCE
                .getTTableRestoreSpecificationsVersionObject();

        EDataType TTABLE_SET_DETAILS_VERSION_OBJECT = eINSTANCE
                .getTTableSetDetailsVersionObject();

        EDataType TTABLE_SET_FOR_SET_TABLES_REPLICATION_VERSION_OBJECT = eINSTANCE
                .getTTableSetForSetTablesReplicationVersionObject();

        EDataType TTABLE_SET_FOR_SYNCHRONIZE_SCHEMA_VERSION_OBJECT = eINSTANCE
                .getTTableSetForSynchronizeSchemaVersionObject();

        EDataType TTABLE_SET_VERSION_OBJECT = eINSTANCE.getTTableSetVersionObject();

        EDataType TTABLE_SPECIFICATIONS_VERSION_OBJECT = eINSTANCE
                .getTTableSpecificationsVersionObject();

        EDataType TTABLE_TYPE_OBJECT = eINSTANCE.getTTableTypeObject();

        EDataType VALUE_TYPE = eINSTANCE.getValueType();

    /**
     * The query client information literals resume here with data sharing group name at index 8
     * and continue to workstation at 18.
     */
    EAttribute QQUERY_CLIENT_INFORMATION__DATA_SHARING_GROUP_NAME = eINSTANCE.getQQueryClientInformation_DataSharingGroupName();

    EAttribute QQUERY_CLIENT_INFORMATION__DATA_SHARING_MEMBER_NAME = eINSTANCE.getQQueryClientInformation_DataSharingMemberName();

    EAttribute QQUERY_CLIENT_INFORMATION__LOCATION_NAME = eINSTANCE.getQQueryClientInformation_LocationName();

    EAttribute QQUERY_CLIENT_INFORMATION__LU_NAME = eINSTANCE.getQQueryClientInformation_LuName();

    EAttribute QQUERY_CLIENT_INFORMATION__NETWORK_ID = eINSTANCE.getQQueryClientInformation_NetworkID();

    EAttribute QQUERY_CLIENT_INFORMATION__PACKAGE_NAME = eINSTANCE.getQQueryClientInformation_PackageName();

    EAttribute QQUERY_CLIENT_INFORMATION__PLAN_NAME = eINSTANCE.getQQueryClientInformation_PlanName();

    EAttribute QQUERY_CLIENT_INFORMATION__PRODUCT_ID = eINSTANCE.getQQueryClientInformation_ProductID();

    EAttribute QQUERY_CLIENT_INFORMATION__SUB_SYSTEM_ID = eINSTANCE.getQQueryClientInformation_SubSystemID();

    EAttribute QQUERY_CLIENT_INFORMATION__USER = eINSTANCE.getQQueryClientInformation_User();

    EAttribute QQUERY_CLIENT_INFORMATION__WORKSTATION = eINSTANCE.getQQueryClientInformation_Workstation();

    EClass QQUERY_EXECUTION_INFORMATION = eINSTANCE.getQQueryExecutionInformation();

    EAttribute QQUERY_EXECUTION_INFORMATION__CPU_TIME_SEC = eINSTANCE.getQQueryExecutionInformation_CpuTimeSec();

    EAttribute QQUERY_EXECUTION_INFORMATION__ELAPSED_TIME_SEC = eINSTANCE.getQQueryExecutionInformation_ElapsedTimeSec();

    EAttribute QQUERY_EXECUTION_INFORMATION__ERROR_DESCRIPTION = eINSTANCE.getQQueryExecutionInformation_ErrorDescription();

    EAttribute QQUERY_EXECUTION_INFORMATION__EXECUTION_TIME_SEC = eINSTANCE.getQQueryExecutionInformation_ExecutionTimeSec();

    EAttribute QQUERY_EXECUTION_INFORMATION__FETCH_TIME_SEC = eINSTANCE.getQQueryExecutionInformation_FetchTimeSec();

    EAttribute QQUERY_EXECUTION_INFORMATION__PRIORITY = eINSTANCE.getQQueryExecutionInformation_Priority();

    EAttribute QQUERY_EXECUTION_INFORMATION__PROGRESS_PERCENT = eINSTANCE.getQQueryExecutionInformation_ProgressPercent();

    EAttribute QQUERY_EXECUTION_INFORMATION__RESULT_BYTES = eINSTANCE.getQQueryExecutionInformation_ResultBytes();

    EAttribute QQUERY_EXECUTION_INFORMATION__RESULT_ROWS = eINSTANCE.getQQueryExecutionInformation_ResultRows();

    EAttribute QQUERY_EXECUTION_INFORMATION__SQL_CODE = eINSTANCE.getQQueryExecutionInformation_SqlCode();

    EAttribute QQUERY_EXECUTION_INFORMATION__SQL_STATE = eINSTANCE.getQQueryExecutionInformation_SqlState();

    EAttribute QQUERY_EXECUTION_INFORMATION__STATE = eINSTANCE.getQQueryExecutionInformation_State();

    EAttribute QQUERY_EXECUTION_INFORMATION__SUBMIT_TIMESTAMP = eINSTANCE.getQQueryExecutionInformation_SubmitTimestamp();

    EAttribute QQUERY_EXECUTION_INFORMATION__WAIT_TIME_SEC = eINSTANCE.getQQueryExecutionInformation_WaitTimeSec();

    /**
     * Query list literals: query reference at 0 and version attribute at 1.
     */
    EClass QQUERY_LIST = eINSTANCE.getQQueryList();

    EReference QQUERY_LIST__QUERY = eINSTANCE.getQQueryList_Query();

    EAttribute QQUERY_LIST__VERSION = eINSTANCE.getQQueryList_Version();

    EClass QQUERY_SELECTION = eINSTANCE.getQQuerySelection();

    EReference QQUERY_SELECTION__FILTER = eINSTANCE.getQQuerySelection_Filter();

    EReference QQUERY_SELECTION__RESULT = eINSTANCE.getQQuerySelection_Result();

    EAttribute QQUERY_SELECTION__VERSION = eINSTANCE.getQQuerySelection_Version();

    EClass QQUERY_SELECTION_FILTER = eINSTANCE.getQQuerySelectionFilter();

    EAttribute QQUERY_SELECTION_FILTER__FROM_TIMESTAMP = eINSTANCE.getQQuerySelectionFilter_FromTimestamp();

    EAttribute QQUERY_SELECTION_FILTER__MIN_ELAPSED_TIME_SEC = eINSTANCE.getQQuerySelectionFilter_MinElapsedTimeSec();

    EAttribute QQUERY_SELECTION_FILTER__MIN_EXECUTION_TIME_SEC = eINSTANCE.getQQuerySelectionFilter_MinExecutionTimeSec();

    EAttribute QQUERY_SELECTION_FILTER__SCOPE = eINSTANCE.getQQuerySelectionFilter_Scope();

    EAttribute QQUERY_SELECTION_FILTER__TO_TIMESTAMP = eINSTANCE.getQQuerySelectionFilter_ToTimestamp();

    EAttribute QQUERY_SELECTION_FILTER__USER = eINSTANCE.getQQuerySelectionFilter_User();

    EClass QQUERY_SELECTION_RESULT = eINSTANCE.getQQuerySelectionResult();

    EAttribute QQUERY_SELECTION_RESULT__MAX_ROWS = eINSTANCE.getQQuerySelectionResult_MaxRows();

    EAttribute QQUERY_SELECTION_RESULT__ORDER = eINSTANCE.getQQuerySelectionResult_Order();

    EClass QQUERY_SHORT_INFORMATION = eINSTANCE.getQQueryShortInformation();

    EReference QQUERY_SHORT_INFORMATION__CLIENT_INFO = eINSTANCE.getQQueryShortInformation_ClientInfo();

    EReference QQUERY_SHORT_INFORMATION__EXECUTION = eINSTANCE.getQQueryShortInformation_Execution();

    EReference QQUERY_SHORT_INFORMATION__TASK = eINSTANCE.getQQueryShortInformation_Task();

    EAttribute QQUERY_SHORT_INFORMATION__SQL = eINSTANCE.getQQueryShortInformation_Sql();

    EAttribute QQUERY_SHORT_INFORMATION__PLAN_ID = eINSTANCE.getQQueryShortInformation_PlanID();

    EAttribute QQUERY_SHORT_INFORMATION__USER = eINSTANCE.getQQueryShortInformation_User();

    EClass SAPPLY_TYPE = eINSTANCE.getSApplyType();

    EAttribute SAPPLY_TYPE__FILE_NAME = eINSTANCE.getSApplyType_FileName();

    EAttribute SAPPLY_TYPE__TARGET = eINSTANCE.getSApplyType_Target();

    EAttribute SAPPLY_TYPE__VERSION = eINSTANCE.getSApplyType_Version();

    EClass SDEPLOYABLE_PACKAGE = eINSTANCE.getSDeployablePackage();

    EReference SDEPLOYABLE_PACKAGE__INFORMATION = eINSTANCE.getSDeployablePackage_Information();

    EAttribute SDEPLOYABLE_PACKAGE__LOCATION = eINSTANCE.getSDeployablePackage_Location();

    EAttribute SDEPLOYABLE_PACKAGE__TARGET = eINSTANCE.getSDeployablePackage_Target();

    EClass SDEPLOYABLE_PACKAGE_LIST = eINSTANCE.getSDeployablePackageList();

    EReference SDEPLOYABLE_PACKAGE_LIST__PACKAGE = eINSTANCE.getSDeployablePackageList_Package();

    EClass SDEPLOYABLE_PACKAGE_TYPE = eINSTANCE.getSDeployablePackageType();

    EAttribute SDEPLOYABLE_PACKAGE_TYPE__ALGORITHM = eINSTANCE.getSDeployablePackageType_Algorithm();

    EAttribute SDEPLOYABLE_PACKAGE_TYPE__FILE_NAME = eINSTANCE.getSDeployablePackageType_FileName();

    EAttribute SDEPLOYABLE_PACKAGE_TYPE__FILE_SIZE_IN_BYTES = eINSTANCE.getSDeployablePackageType_FileSizeInBytes();

    EAttribute SDEPLOYABLE_PACKAGE_TYPE__HASH = eINSTANCE.getSDeployablePackageType_Hash();

    EAttribute SDEPLOYABLE_PACKAGE_TYPE__SOURCE = eINSTANCE.getSDeployablePackageType_Source();

    EClass SDEPLOYED_PACKAGES_LISTING_TYPE = eINSTANCE.getSDeployedPackagesListingType();

    EReference SDEPLOYED_PACKAGES_LISTING_TYPE__DEPLOYED_PACKAGE = eINSTANCE.getSDeployedPackagesListingType_DeployedPackage();

    EClass SDEPLOYED_PACKAGES_LIST_TYPE = eINSTANCE.getSDeployedPackagesListType();

    EReference SDEPLOYED_PACKAGES_LIST_TYPE__PACKAGE = eINSTANCE.getSDeployedPackagesListType_Package();

    EClass SDEPLOYED_PACKAGE_TYPE = eINSTANCE.getSDeployedPackageType();

    EReference SDEPLOYED_PACKAGE_TYPE__ACTIVATION_IMPACT = eINSTANCE.getSDeployedPackageType_ActivationImpact();

    EAttribute SDEPLOYED_PACKAGE_TYPE__DEPLOYMENT_TIMESTAMP = eINSTANCE.getSDeployedPackageType_DeploymentTimestamp();

    EAttribute SDEPLOYED_PACKAGE_TYPE__FILE_NAME = eINSTANCE.getSDeployedPackageType_FileName();

    EAttribute SDEPLOYED_PACKAGE_TYPE__FILE_SIZE_IN_BYTES = eINSTANCE.getSDeployedPackageType_FileSizeInBytes();

    EAttribute SDEPLOYED_PACKAGE_TYPE__REQUIRES_MANUAL_INSTALL = eINSTANCE.getSDeployedPackageType_RequiresManualInstall();

    EClass SDESCRIPTION = eINSTANCE.getSDescription();

    EAttribute SDESCRIPTION__SHORT = eINSTANCE.getSDescription_Short();

    EAttribute SDESCRIPTION__LONG = eINSTANCE.getSDescription_Long();

    EClass SFILE_ENTRY = eINSTANCE.getSFileEntry();

    EAttribute SFILE_ENTRY__PATH = eINSTANCE.getSFileEntry_Path();

    EAttribute SFILE_ENTRY__PERMISSION = eINSTANCE.getSFileEntry_Permission();

    EClass SFILES = eINSTANCE.getSFiles();

    EAttribute SFILES__GROUP = eINSTANCE.getSFiles_Group();

    EReference SFILES__ENTRY = eINSTANCE.getSFiles_Entry();

    EClass SGET_DEPLOYED_PACKAGES_TYPE = eINSTANCE.getSGetDeployedPackagesType();

    EAttribute SGET_DEPLOYED_PACKAGES_TYPE__SCOPE = eINSTANCE.getSGetDeployedPackagesType_Scope();

    EClass SIMPACT = eINSTANCE.getSImpact();

    EAttribute SIMPACT__TEXT = eINSTANCE.getSImpact_Text();

    EAttribute SIMPACT__REBOOT = eINSTANCE.getSImpact_Reboot();

    EClass SINFORMATION = eINSTANCE.getSInformation();

    EReference SINFORMATION__DESCRIPTION = eINSTANCE.getSInformation_Description();

    EAttribute SINFORMATION__BUILD_LABEL = eINSTANCE.getSInformation_BuildLabel();

    EAttribute SINFORMATION__SIMPLE_VERSION = eINSTANCE.getSInformation_SimpleVersion();

    EAttribute SINFORMATION__VERSION = eINSTANCE.getSInformation_Version();

    EClass SLIST_PACKAGES_TYPE = eINSTANCE.getSListPackagesType();

    EAttribute SLIST_PACKAGES_TYPE__ACCELERATOR_INSTALL_PREFIX = eINSTANCE.getSListPackagesType_AcceleratorInstallPrefix();

    EAttribute SLIST_PACKAGES_TYPE__HOST_PACKAGE_DIRECTORY = eINSTANCE.getSListPackagesType_HostPackageDirectory();

    EClass SMIGRATION = eINSTANCE.getSMigration();

    EAttribute SMIGRATION__GROUP = eINSTANCE.getSMigration_Group();

    EReference SMIGRATION__SOURCE_PRODUCT_VERSION = eINSTANCE.getSMigration_SourceProductVersion();

    EClass SPACKAGE = eINSTANCE.getSPackage();

    EReference SPACKAGE__INFORMATION = eINSTANCE.getSPackage_Information();

    EReference SPACKAGE__FILES = eINSTANCE.getSPackage_Files();

    EReference SPACKAGE__MIGRATION = eINSTANCE.getSPackage_Migration();

    EAttribute SPACKAGE__VERSION = eINSTANCE.getSPackage_Version();

    EClass SPACKAGE_TARGET_LIST = eINSTANCE.getSPackageTargetList();

    EAttribute SPACKAGE_TARGET_LIST__TARGET = eINSTANCE.getSPackageTargetList_Target();

    /**
     * Maintenance command literals list the five operation references at 0 to 4 and the version
     * attribute at 5.
     */
    EClass SSOFTWARE_MAINTENANCE_COMMAND = eINSTANCE.getSSoftwareMaintenanceCommand();

    EReference SSOFTWARE_MAINTENANCE_COMMAND__LIST_AVAILABLE_PACKAGES = eINSTANCE.getSSoftwareMaintenanceCommand_ListAvailablePackages();

    EReference SSOFTWARE_MAINTENANCE_COMMAND__DEPLOY_PACKAGES = eINSTANCE.getSSoftwareMaintenanceCommand_DeployPackages();

    EReference SSOFTWARE_MAINTENANCE_COMMAND__GET_DEPLOYED_PACKAGE_INFORMATION = eINSTANCE.getSSoftwareMaintenanceCommand_GetDeployedPackageInformation();

    EReference SSOFTWARE_MAINTENANCE_COMMAND__ACTIVATE_DEPLOYED_PACKAGE = eINSTANCE.getSSoftwareMaintenanceCommand_ActivateDeployedPackage();

    EReference SSOFTWARE_MAINTENANCE_COMMAND__REMOVE_DEPLOYED_PACKAGES = eINSTANCE.getSSoftwareMaintenanceCommand_RemoveDeployedPackages();

    EAttribute SSOFTWARE_MAINTENANCE_COMMAND__VERSION = eINSTANCE.getSSoftwareMaintenanceCommand_Version();

    EClass SSOFTWARE_MAINTENANCE_RESULT = eINSTANCE.getSSoftwareMaintenanceResult();

    EReference SSOFTWARE_MAINTENANCE_RESULT__AVAILABLE_PACKAGES = eINSTANCE.getSSoftwareMaintenanceResult_AvailablePackages();

    EReference SSOFTWARE_MAINTENANCE_RESULT__SOURCE_PRODUCT_VERSION = eINSTANCE.getSSoftwareMaintenanceResult_SourceProductVersion();

    EAttribute SSOFTWARE_MAINTENANCE_RESULT__VERSION = eINSTANCE.getSSoftwareMaintenanceResult_Version();

    /**
     * Update literals follow SSOFTWARE_UPDATE's own order, where remove deployed packages precedes
     * activate deployed package, unlike the maintenance command.
     */
    EClass SSOFTWARE_UPDATE = eINSTANCE.getSSoftwareUpdate();

    EReference SSOFTWARE_UPDATE__DEPLOY_PACKAGE = eINSTANCE.getSSoftwareUpdate_DeployPackage();

    EReference SSOFTWARE_UPDATE__LIST_ZPACKAGE_DIRECTORY = eINSTANCE.getSSoftwareUpdate_ListZPackageDirectory();

    EReference SSOFTWARE_UPDATE__LIST_DEPLOYED_PACKAGES = eINSTANCE.getSSoftwareUpdate_ListDeployedPackages();

    EReference SSOFTWARE_UPDATE__REMOVE_DEPLOYED_PACKAGES = eINSTANCE.getSSoftwareUpdate_RemoveDeployedPackages();

    EReference SSOFTWARE_UPDATE__ACTIVATE_DEPLOYED_PACKAGE = eINSTANCE.getSSoftwareUpdate_ActivateDeployedPackage();

    EAttribute SSOFTWARE_UPDATE__VERSION = eINSTANCE.getSSoftwareUpdate_Version();

    EClass SSOFTWARE_UPDATE_ACTIVATE_DEPLOYED_PACKAGE_TYPE = eINSTANCE.getSSoftwareUpdateActivateDeployedPackageType();

    EAttribute SSOFTWARE_UPDATE_ACTIVATE_DEPLOYED_PACKAGE_TYPE__FILE_NAME = eINSTANCE.getSSoftwareUpdateActivateDeployedPackageType_FileName();

    EClass SSOFTWARE_UPDATE_ACTIVATION_IMPACT_TYPE = eINSTANCE.getSSoftwareUpdateActivationImpactType();

    EAttribute SSOFTWARE_UPDATE_ACTIVATION_IMPACT_TYPE__IMPACT_DESCRIPTION = eINSTANCE.getSSoftwareUpdateActivationImpactType_ImpactDescription();

    EAttribute SSOFTWARE_UPDATE_ACTIVATION_IMPACT_TYPE__ESTIMATED_TIME_FOR_ACTIVATION_IN_MINUTES = eINSTANCE.getSSoftwareUpdateActivationImpactType_EstimatedTimeForActivationInMinutes();

    EClass SSOFTWARE_UPDATE_LIST_DEPLOYED_PACKAGES_TYPE = eINSTANCE.getSSoftwareUpdateListDeployedPackagesType();

		EClass SSOFTWARE_UPDATE_LIST_ZPACKAGE_DIRECTORY_TYPE = eINSTANCE.getSSoftwareUpdateListZPackageDirectoryType();

		EClass SSOFTWARE_UPDATE_REMOVE_DEPLOYED_PACKAGES_TYPE = eINSTANCE.getSSoftwareUpdateRemoveDeployedPackagesType();

		EReference SSOFTWARE_UPDATE_REMOVE_DEPLOYED_PACKAGES_TYPE__PACKAGE = eINSTANCE.getSSoftwareUpdateRemoveDeployedPackagesType_Package();

		EClass SSOFTWARE_UPDATE_REMOVE_SINGLE_PACKAGE_TYPE = eINSTANCE.getSSoftwareUpdateRemoveSinglePackageType();

		EAttribute SSOFTWARE_UPDATE_REMOVE_SINGLE_PACKAGE_TYPE__FILE_NAME = eINSTANCE.getSSoftwareUpdateRemoveSinglePackageType_FileName();

		EClass SSOFTWARE_UPDATE_RESULT = eINSTANCE.getSSoftwareUpdateResult();

		/**
		 * Same getter as SSOFTWARE_UPDATE_RESULT__Z_PACKAGE_DIRECTORY_LISTING above; both names
		 * hold the same value.
		 */
		EReference SSOFTWARE_UPDATE_RESULT__ZPACKAGE_DIRECTORY_LISTING = eINSTANCE.getSSoftwareUpdateResult_ZPackageDirectoryListing();

		EReference SSOFTWARE_UPDATE_RESULT__DEPLOYED_PACKAGES_LISTING = eINSTANCE.getSSoftwareUpdateResult_DeployedPackagesListing();

		EAttribute SSOFTWARE_UPDATE_RESULT__VERSION = eINSTANCE.getSSoftwareUpdateResult_Version();

		EClass SSOURCE_VERSION = eINSTANCE.getSSourceVersion();

		EReference SSOURCE_VERSION__DESCRIPTION = eINSTANCE.getSSourceVersion_Description();

		EReference SSOURCE_VERSION__TARGET_PRODUCT_VERSION = eINSTANCE.getSSourceVersion_TargetProductVersion();

		EAttribute SSOURCE_VERSION__BUILD_LABEL = eINSTANCE.getSSourceVersion_BuildLabel();

		EAttribute SSOURCE_VERSION__FILE_NAME = eINSTANCE.getSSourceVersion_FileName();

		EAttribute SSOURCE_VERSION__SIMPLE_VERSION = eINSTANCE.getSSourceVersion_SimpleVersion();

		EAttribute SSOURCE_VERSION__TARGET = eINSTANCE.getSSourceVersion_Target();

		EAttribute SSOURCE_VERSION__VERSION = eINSTANCE.getSSourceVersion_Version();

		/**
		 * STARGET_VERSION literals pair with the static ids at the start of the constant block:
		 * description and impact references, then four attributes.
		 */
		EClass STARGET_VERSION = eINSTANCE.getSTargetVersion();

		EReference STARGET_VERSION__DESCRIPTION = eINSTANCE.getSTargetVersion_Description();

		EReference STARGET_VERSION__IMPACT = eINSTANCE.getSTargetVersion_Impact();

		EAttribute STARGET_VERSION__BUILD_LABEL = eINSTANCE.getSTargetVersion_BuildLabel();

		EAttribute STARGET_VERSION__MINIMUM_REQUIRED_VERSION = eINSTANCE.getSTargetVersion_MinimumRequiredVersion();

		EAttribute STARGET_VERSION__SIMPLE_VERSION = eINSTANCE.getSTargetVersion_SimpleVersion();

		EAttribute STARGET_VERSION__VERSION = eINSTANCE.getSTargetVersion_Version();

		/**
		 * Only continue replication has a literal for this class; name and schema are at indices 0
		 * and 1, the same positions as TTABLE_REFERENCE.
		 */
		EClass SYNCHRONIZE_SCHEMA_TABLE = eINSTANCE.getSynchronizeSchemaTable();

		EAttribute SYNCHRONIZE_SCHEMA_TABLE__CONTINUE_REPLICATION = eINSTANCE.getSynchronizeSchemaTable_ContinueReplication();

		EClass SZ_PACKAGE_DIRECTORY_LISTING_TYPE = eINSTANCE.getSZPackageDirectoryListingType();

		EReference SZ_PACKAGE_DIRECTORY_LISTING_TYPE__DEPLOYABLE_PACKAGE = eINSTANCE.getSZPackageDirectoryListingType_DeployablePackage();

		EAttribute SZ_PACKAGE_DIRECTORY_LISTING_TYPE__DIRECTORY_NAME = eINSTANCE.getSZPackageDirectoryListingType_DirectoryName();

		EClass TBACKUP_IMAGE_LIST = eINSTANCE.getTBackupImageList();

		EAttribute TBACKUP_IMAGE_LIST__BACKUP_IMAGE = eINSTANCE.getTBackupImageList_BackupImage();

		EClass TCOLUMN_REFERENCE = eINSTANCE.getTColumnReference();

		EAttribute TCOLUMN_REFERENCE__NAME = eINSTANCE.getTColumnReference_Name();

		EClass TCOLUMN_REFERENCE_LIST = eINSTANCE.getTColumnReferenceList();

		EReference TCOLUMN_REFERENCE_LIST__COLUMN = eINSTANCE.getTColumnReferenceList_Column();

		EClass TFEDERATED_TABLE_INPUT = eINSTANCE.getTFederatedTableInput();

		EAttribute TFEDERATED_TABLE_INPUT__NAME = eINSTANCE.getTFederatedTableInput_Name();

		EAttribute TFEDERATED_TABLE_INPUT__REFERENCE_SYNONYM = eINSTANCE.getTFederatedTableInput_ReferenceSynonym();

		EAttribute TFEDERATED_TABLE_INPUT__RETURN_CODE = eINSTANCE.getTFederatedTableInput_ReturnCode();

		EAttribute TFEDERATED_TABLE_INPUT__SCHEMA = eINSTANCE.getTFederatedTableInput_Schema();

		EAttribute TFEDERATED_TABLE_INPUT__USER_SPECIFIED_AOT_NAME = eINSTANCE.getTFederatedTableInput_UserSpecifiedAotName();

		EAttribute TFEDERATED_TABLE_INPUT__USER_SPECIFIED_AOT_SCHEMA = eINSTANCE.getTFederatedTableInput_UserSpecifiedAotSchema();

		EAttribute TFEDERATED_TABLE_INPUT__USER_SPECIFIED_DATABASE = eINSTANCE.getTFederatedTableInput_UserSpecifiedDatabase();

		EAttribute TFEDERATED_TABLE_INPUT__VALID = eINSTANCE.getTFederatedTableInput_Valid();

		/**
		 * Federated output literals list column list first, matching its index 0, which offsets
		 * the remaining features by one relative to the input class.
		 */
		EClass TFEDERATED_TABLE_OUTPUT = eINSTANCE.getTFederatedTableOutput();

		EAttribute TFEDERATED_TABLE_OUTPUT__COLUMN_LIST = eINSTANCE.getTFederatedTableOutput_ColumnList();

		EAttribute TFEDERATED_TABLE_OUTPUT__NAME = eINSTANCE.getTFederatedTableOutput_Name();

		EAttribute TFEDERATED_TABLE_OUTPUT__REFERENCE_SYNONYM = eINSTANCE.getTFederatedTableOutput_ReferenceSynonym();

		EAttribute TFEDERATED_TABLE_OUTPUT__RETURN_CODE = eINSTANCE.getTFederatedTableOutput_ReturnCode();

		EAttribute TFEDERATED_TABLE_OUTPUT__SCHEMA = eINSTANCE.getTFederatedTableOutput_Schema();

		EAttribute TFEDERATED_TABLE_OUTPUT__USER_SPECIFIED_AOT_NAME = eINSTANCE.getTFederatedTableOutput_UserSpecifiedAotName();

		EAttribute TFEDERATED_TABLE_OUTPUT__USER_SPECIFIED_AOT_SCHEMA = eINSTANCE.getTFederatedTableOutput_UserSpecifiedAotSchema();

		EAttribute TFEDERATED_TABLE_OUTPUT__VALID = eINSTANCE.getTFederatedTableOutput_Valid();

		EClass TFEDERATED_TABLE_SET_INPUT = eINSTANCE.getTFederatedTableSetInput();

		EReference TFEDERATED_TABLE_SET_INPUT__TABLE = eINSTANCE.getTFederatedTableSetInput_Table();

		EAttribute TFEDERATED_TABLE_SET_INPUT__VERSION = eINSTANCE.getTFederatedTableSetInput_Version();

		EClass TFEDERATED_TABLE_SET_OUTPUT = eINSTANCE.getTFederatedTableSetOutput();

		EReference TFEDERATED_TABLE_SET_OUTPUT__TABLE = eINSTANCE.getTFederatedTableSetOutput_Table();

		EAttribute TFEDERATED_TABLE_SET_OUTPUT__VERSION = eINSTANCE.getTFederatedTableSetOutput_Version();

		EClass TPARTITION_INFORMATION = eINSTANCE.getTPartitionInformation();

		EReference TPARTITION_INFORMATION__COLUMN = eINSTANCE.getTPartitionInformation_Column();

		EAttribute TPARTITION_INFORMATION__TYPE = eINSTANCE.getTPartitionInformation_Type();

		/**
		 * Partition-with-details literals follow the getter order, change information first, not
		 * the index order where archive information is 0.
		 */
		EClass TPARTITION_WITH_DETAILS = eINSTANCE.getTPartitionWithDetails();

		EReference TPARTITION_WITH_DETAILS__CHANGE_INFORMATION = eINSTANCE.getTPartitionWithDetails_ChangeInformation();

		EAttribute TPARTITION_WITH_DETAILS__ARCHIVE_ERROR_STATUS = eINSTANCE.getTPartitionWithDetails_ArchiveErrorStatus();

		EReference TPARTITION_WITH_DETAILS__ARCHIVE_INFORMATION = eINSTANCE.getTPartitionWithDetails_ArchiveInformation();

		EAttribute TPARTITION_WITH_DETAILS__DBMS_PART_NR = eINSTANCE.getTPartitionWithDetails_DbmsPartNr();

		EAttribute TPARTITION_WITH_DETAILS__ENDING_AT = eINSTANCE.getTPartitionWithDetails_EndingAt();

		EAttribute TPARTITION_WITH_DETAILS__LOGICAL_PART_NR = eINSTANCE.getTPartitionWithDetails_LogicalPartNr();

		EClass TREMOTE_TABLE = eINSTANCE.getTRemoteTable();

		EAttribute TREMOTE_TABLE__LOCATION = eINSTANCE.getTRemoteTable_Location();

		EAttribute TREMOTE_TABLE__NAME = eINSTANCE.getTRemoteTable_Name();

		EAttribute TREMOTE_TABLE__SCHEMA = eINSTANCE.getTRemoteTable_Schema();

		EClass TTABLE_ARCHIVE_INFORMATION = eINSTANCE.getTTableArchiveInformation();

		EAttribute TTABLE_ARCHIVE_INFORMATION__ARCHIVE_TIMESTAMP = eINSTANCE.getTTableArchiveInformation_ArchiveTimestamp();

		EAttribute TTABLE_ARCHIVE_INFORMATION__DATA_SIZE_IN_MB = eINSTANCE.getTTableArchiveInformation_DataSizeInMB();

		EClass TTABLE_ARCHIVE_SPECIFICATION = eINSTANCE.getTTableArchiveSpecification();

		EAttribute TTABLE_ARCHIVE_SPECIFICATION__PARTITIONS = eINSTANCE.getTTableArchiveSpecification_Partitions();

		EClass TTABLE_ARCHIVING_SPECIFICATIONS = eINSTANCE.getTTableArchivingSpecifications();

		EReference TTABLE_ARCHIVING_SPECIFICATIONS__TABLE = eINSTANCE.getTTableArchivingSpecifications_Table();

		EAttribute TTABLE_ARCHIVING_SPECIFICATIONS__USE_PHYSICAL_PARTITION_NUMBERS = eINSTANCE.getTTableArchivingSpecifications_UsePhysicalPartitionNumbers();

		EAttribute TTABLE_ARCHIVING_SPECIFICATIONS__VERSION = eINSTANCE.getTTableArchivingSpecifications_Version();

		EClass TTABLE_CHANGE_INFORMATION = eINSTANCE.getTTableChangeInformation();

		EAttribute TTABLE_CHANGE_INFORMATION__CATEGORY = eINSTANCE.getTTableChangeInformation_Category();

		EAttribute TTABLE_CHANGE_INFORMATION__DATA_SIZE_IN_MB = eINSTANCE.getTTableChangeInformation_DataSizeInMB();

		EAttribute TTABLE_CHANGE_INFORMATION__LAST_LOAD_TIMESTAMP = eINSTANCE.getTTableChangeInformation_LastLoadTimestamp();

		EAttribute TTABLE_CHANGE_INFORMATION__SHARED_TABLESPACE = eINSTANCE.getTTableChangeInformation_SharedTablespace();

		EAttribute TTABLE_CHANGE_INFORMATION__TYPE = eINSTANCE.getTTableChangeInformation_Type();

		EClass TTABLE_DETAILS = eINSTANCE.getTTableDetails();

		EReference TTABLE_DETAILS__PART_INFORMATION = eINSTANCE.getTTableDetails_PartInformation();

		EReference TTABLE_DETAILS__PART = eINSTANCE.getTTableDetails_Part();

		EAttribute TTABLE_DETAILS__ARCHIVE_PARTITION_PREDICATE = eINSTANCE.getTTableDetails_ArchivePartitionPredicate();

		EReference TTABLE_DETAILS__CHANGE_INFORMATION = eINSTANCE.getTTableDetails_ChangeInformation();

		EClass TTABLE_INFORMATION = eINSTANCE.getTTableInformation();

		EReference TTABLE_INFORMATION__STATUS = eINSTANCE.getTTableInformation_Status();

		EReference TTABLE_INFORMATION__STATISTICS = eINSTANCE.getTTableInformation_Statistics();

		EReference TTABLE_INFORMATION__REMOTE = eINSTANCE.getTTableInformation_Remote();

		EReference TTABLE_INFORMATION__TASK = eINSTANCE.getTTableInformation_Task();

		EClass TTABLE_INFORMATIONS = eINSTANCE.getTTableInformations();

		EReference TTABLE_INFORMATIONS__TABLE = eINSTANCE.getTTableInformations_Table();

		EAttribute TTABLE_INFORMATIONS__VERSION = eINSTANCE.getTTableInformations_Version();

		EClass TTABLE_LOAD_SPECIFICATION = eINSTANCE.getTTableLoadSpecification();

		EAttribute TTABLE_LOAD_SPECIFICATION__PARTITIONS = eINSTANCE.getTTableLoadSpecification_Partitions();

		EAttribute TTABLE_LOAD_SPECIFICATION__DETECT_CHANGES = eINSTANCE.getTTableLoadSpecification_DetectChanges();

		EAttribute TTABLE_LOAD_SPECIFICATION__FORCE_FULL_RELOAD = eINSTANCE.getTTableLoadSpecification_ForceFullReload();

		/**
		 * Load specification set literals: external tool and table references, then the
		 * physical-partition flag and version attributes at 2 and 3.
		 */
		EClass TTABLE_LOAD_SPECIFICATIONS = eINSTANCE.getTTableLoadSpecifications();

		EReference TTABLE_LOAD_SPECIFICATIONS__EXTERNAL_TOOL = eINSTANCE.getTTableLoadSpecifications_ExternalTool();

		EReference TTABLE_LOAD_SPECIFICATIONS__TABLE = eINSTANCE.getTTableLoadSpecifications_Table();

		EAttribute TTABLE_LOAD_SPECIFICATIONS__USE_PHYSICAL_PARTITION_NUMBERS = eINSTANCE.getTTableLoadSpecifications_UsePhysicalPartitionNumbers();

		EAttribute TTABLE_LOAD_SPECIFICATIONS__VERSION = eINSTANCE.getTTableLoadSpecifications_Version();

		EClass TTABLE_REFERENCE = eINSTANCE.getTTableReference();

		EAttribute TTABLE_REFERENCE__NAME = eINSTANCE.getTTableReference_Name();

		EAttribute TTABLE_REFERENCE__SCHEMA = eINSTANCE.getTTableReference_Schema();

		EClass TTABLE_REMOVE_SPECIFICATIONS = eINSTANCE.getTTableRemoveSpecifications();

		EReference TTABLE_REMOVE_SPECIFICATIONS__TABLE = eINSTANCE.getTTableRemoveSpecifications_Table();

		EAttribute TTABLE_REMOVE_SPECIFICATIONS__FORCE = eINSTANCE.getTTableRemoveSpecifications_Force();

		EAttribute TTABLE_REMOVE_SPECIFICATIONS__VERSION = eINSTANCE.getTTableRemoveSpecifications_Version();

		EClass TTABLE_RESTORE_SPECIFICATION = eINSTANCE.getTTableRestoreSpecification();

		EAttribute TTABLE_RESTORE_SPECIFICATION__PARTITIONS = eINSTANCE.getTTableRestoreSpecification_Partitions();

		EClass TTABLE_RESTORE_SPECIFICATIONS = eINSTANCE.getTTableRestoreSpecifications();

		EReference TTABLE_RESTORE_SPECIFICATIONS__TABLE = eINSTANCE.getTTableRestoreSpecifications_Table();

		EAttribute TTABLE_RESTORE_SPECIFICATIONS__USE_PHYSICAL_PARTITION_NUMBERS = eINSTANCE.getTTableRestoreSpecifications_UsePhysicalPartitionNumbers();

		EAttribute TTABLE_RESTORE_SPECIFICATIONS__VERSION = eINSTANCE.getTTableRestoreSpecifications_Version();

		EClass TTABLE_SET = eINSTANCE.getTTableSet();

		EReference TTABLE_SET__TABLE = eINSTANCE.getTTableSet_Table();

		EAttribute TTABLE_SET__VERSION = eINSTANCE.getTTableSet_Version();

		EClass TTABLE_SET_DETAILS = eINSTANCE.getTTableSetDetails();

		EReference TTABLE_SET_DETAILS__TABLE = eINSTANCE.getTTableSetDetails_Table();

		EAttribute TTABLE_SET_DETAILS__VERSION = eINSTANCE.getTTableSetDetails_Version();

		EClass TTABLE_SPECIFICATION = eINSTANCE.getTTableSpecification();

		EReference TTABLE_SPECIFICATION__DISTRIBUTION_KEY = eINSTANCE.getTTableSpecification_DistributionKey();

	    /**
	     * Organizing key, index 3, is the last literal; its sibling keys at 2 and 4 are declared
	     * elsewhere in this interface.
	     */
	    EReference TTABLE_SPECIFICATION__ORGANIZING_KEY = eINSTANCE.getTTableSpecification_OrganizingKey();
  }
}
