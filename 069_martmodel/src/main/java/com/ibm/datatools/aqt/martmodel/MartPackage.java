package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> of the mart model: the IDs of its classes, features, enums and data types, their
 * meta objects (MartPackageImpl builds them) and the {@link Literals} for each.
 * @see com.ibm.datatools.aqt.martmodel.MartFactory
 * @generated
 */
public interface MartPackage extends EPackage {
	String eNAME = "martmodel";

	String eNS_URI = "http://www.ibm.com/xmlns/prod/dwa";

	String eNS_PREFIX = "aqtmart";

	MartPackage eINSTANCE = com.ibm.datatools.aqt.martmodel.impl.MartPackageImpl.init();

	int CCANCEL_TASKS = 0;

	int CCANCEL_TASKS__TASKS = 0;

	int CCANCEL_TASKS_FEATURE_COUNT = 1;

	int CCONTROL_COMMAND = 1;

	int CCONTROL_COMMAND__SET_TRACE_CONFIG = 0;

	int CCONTROL_COMMAND__RESET_TRACE_CONFIG = 1;

	int CCONTROL_COMMAND__CLEAR_TRACE_DATA = 2;

	int CCONTROL_COMMAND__GET_TRACE_DATA = 3;

	int CCONTROL_COMMAND__GET_INFO = 4;

	int CCONTROL_COMMAND__CANCEL_TASKS = 5;

	int CCONTROL_COMMAND__VERSION = 6;

	int CCONTROL_COMMAND_FEATURE_COUNT = 7;

	int CCONTROL_RESULT = 2;

	int CCONTROL_RESULT__INFO = 0;

	int CCONTROL_RESULT__VERSION = 1;

	int CCONTROL_RESULT_FEATURE_COUNT = 2;

	int CDESCRIPTION = 3;

	int CDESCRIPTION__SHORT = 0;

	int CDESCRIPTION__LONG = 1;

	int CDESCRIPTION_FEATURE_COUNT = 2;

	int CGET_TRACE_DATA = 4;

	int CGET_TRACE_DATA__CONTENT = 0;

	int CGET_TRACE_DATA__CONFIDENTIALITY = 1;

	int CGET_TRACE_DATA__KEEP_CONFIGURATION = 2;

	int CGET_TRACE_DATA__OUTPUT_LOCATION = 3;

	int CGET_TRACE_DATA_FEATURE_COUNT = 4;

	int CIMPACT = 5;

	int CIMPACT__TEXT = 0;

	int CIMPACT__OBJECT = 1;

	int CIMPACT__REBOOT = 2;

	int CIMPACT_FEATURE_COUNT = 3;

	int CINFO = 6;

	int CINFO__TRACE_CONFIG = 0;

	int CINFO__STATE = 1;

	int CINFO__SOURCE_PRODUCT_VERSION = 2;

	int CINFO_FEATURE_COUNT = 3;

	int COBJECT_TYPE = 7;

	int COBJECT_TYPE__PARAMETER = 0;

	int COBJECT_TYPE__ACTION = 1;

	int COBJECT_TYPE__TYPE = 2;

	int COBJECT_TYPE_FEATURE_COUNT = 3;

	int COLUMN = 8;

	int COLUMN__CCSID = 0;

	int COLUMN__CHAR_ENCODING = 1;

	int COLUMN__DATA_TYPE = 2;

	int COLUMN__NAME = 3;

	int COLUMN__NULLABLE = 4;

	int COLUMN__PRECISION = 5;

	int COLUMN__SCALE = 6;

	int COLUMN__ACCELERATED = 7;

	int COLUMN_FEATURE_COUNT = 8;

	int CPARAMETER = 9;

	int CPARAMETER__NAME = 0;

	int CPARAMETER__VALUE = 1;

	int CPARAMETER_FEATURE_COUNT = 2;

	int CSOURCE_VERSION = 10;

	int CSOURCE_VERSION__DESCRIPTION = 0;

	int CSOURCE_VERSION__TARGET_PRODUCT_VERSION = 1;

	int CSOURCE_VERSION__VERSION = 2;

	int CSOURCE_VERSION_FEATURE_COUNT = 3;

	int CTARGET_VERSION = 11;

	int CTARGET_VERSION__DESCRIPTION = 0;

	int CTARGET_VERSION__IMPACT = 1;

	int CTARGET_VERSION__BUILD_LABEL = 2;

	int CTARGET_VERSION__MINIMUM_REQUIRED_VERSION = 3;

	int CTARGET_VERSION__VERSION = 4;

	int CTARGET_VERSION_FEATURE_COUNT = 5;

	int CTASK_IDENTIFIER = 12;

	int CTASK_IDENTIFIER__ID = 0;

	int CTASK_IDENTIFIER__MART_NAME = 1;

	int CTASK_IDENTIFIER__TYPE = 2;

	int CTASK_IDENTIFIER_FEATURE_COUNT = 3;

	int CTRACE_COMPONENT = 13;

	int CTRACE_COMPONENT__LEVEL = 0;

	int CTRACE_COMPONENT__NAME = 1;

	int CTRACE_COMPONENT_FEATURE_COUNT = 2;

	int CTRACE_CONFIG = 14;

	int CTRACE_CONFIG__ACTIVE_TRACE_PROFILE = 0;

	int CTRACE_CONFIG__DEFAULT_TRACE_PROFILE = 1;

	int CTRACE_CONFIG__TRACE_PROFILE = 2;

	int CTRACE_CONFIG__REMOVE_TRACE_PROFILE = 3;

	int CTRACE_CONFIG_FEATURE_COUNT = 4;

	int CTRACE_PROFILE = 15;

	int CTRACE_PROFILE__DESCRIPTION = 0;

	int CTRACE_PROFILE__COMPONENT = 1;

	int CTRACE_PROFILE__DEFAULT_LEVEL = 2;

	int CTRACE_PROFILE__FORCE_RECORD_FLUSH = 3;

	int CTRACE_PROFILE__NAME = 4;

	int CTRACE_PROFILE__TRACE_FILE_SIZE_IN_MB = 5;

	int CTRACE_PROFILE_FEATURE_COUNT = 6;

	int CTRACE_PROFILE_NAME = 16;

	int CTRACE_PROFILE_NAME__NAME = 0;

	int CTRACE_PROFILE_NAME_FEATURE_COUNT = 1;

	int DOCUMENT_ROOT = 17;

	int DOCUMENT_ROOT__MIXED = 0;

	int DOCUMENT_ROOT__X_MLNS_PREFIX_MAP = 1;

	int DOCUMENT_ROOT__X_SI_SCHEMA_LOCATION = 2;

	int DOCUMENT_ROOT__CONTROL_COMMAND = 3;

	int DOCUMENT_ROOT__CONTROL_RESULT = 4;

	int DOCUMENT_ROOT__MART_LIST = 5;

	int DOCUMENT_ROOT__MART_MODEL = 6;

	int DOCUMENT_ROOT__MART_STATUS = 7;

	int DOCUMENT_ROOT__MESSAGE_CONTROL = 8;

	int DOCUMENT_ROOT__MESSAGE_OUTPUT = 9;

	int DOCUMENT_ROOT__PACKAGE = 10;

	int DOCUMENT_ROOT__SOFTWARE_MAINTENANCE_COMMAND = 11;

	int DOCUMENT_ROOT__UPDATE_MART_TABLE_SPECIFICATION = 12;

	int DOCUMENT_ROOT_FEATURE_COUNT = 13;

	int FMART_STATUS = 18;

	int FMART_STATUS__MART = 0;

	int FMART_STATUS__VERSION = 1;

	int FMART_STATUS_FEATURE_COUNT = 2;

	int FMART_STATUS1 = 19;

	int FMART_STATUS1__DIAGNOSTIC = 0;

	int FMART_STATUS1__TASK = 1;

	int FMART_STATUS1__LAST_LOAD_TIMESTAMP = 2;

	int FMART_STATUS1__LAST_UPDATE_TIMESTAMP = 3;

	int FMART_STATUS1__MEMORY_CONSUMPTION_IN_MB = 4;

	int FMART_STATUS1__NAME = 5;

	int FMART_STATUS1__STATUS = 6;

	int FMART_STATUS1_FEATURE_COUNT = 7;

	int FTASK_PROGRESS = 20;

	int FTASK_PROGRESS__ID = 0;

	int FTASK_PROGRESS__PROGRESS = 1;

	int FTASK_PROGRESS__PROGRESS_MESSAGE = 2;

	int FTASK_PROGRESS__TYPE = 3;

	int FTASK_PROGRESS_FEATURE_COUNT = 4;

	int GUI_CONFIG = 21;

	int GUI_CONFIG__ANY = 0;

	int GUI_CONFIG_FEATURE_COUNT = 1;

	int LMART_LIST = 22;

	int LMART_LIST__MART = 0;

	int LMART_LIST__VERSION = 1;

	int LMART_LIST_FEATURE_COUNT = 2;

	int MART = 23;

	int MART__TABLE = 0;

	int MART__REFERENCE = 1;

	int MART__GUI_CONFIG = 2;

	int MART__ENABLE_DATA_CAPTURE = 3;

	int MART__NAME = 4;

	int MART_FEATURE_COUNT = 5;

	int MART_MODEL = 24;

	int MART_MODEL__MART = 0;

	int MART_MODEL__VERSION = 1;

	int MART_MODEL_FEATURE_COUNT = 2;

	int MDIAGNOSTICS = 25;

	int MDIAGNOSTICS__ANY = 0;

	int MDIAGNOSTICS_FEATURE_COUNT = 1;

	int MMESSAGE = 26;

	int MMESSAGE__TEXT = 0;

	int MMESSAGE__DIAGNOSTICS = 1;

	int MMESSAGE__REASON_CODE = 2;

	int MMESSAGE__SEVERITY = 3;

	int MMESSAGE_FEATURE_COUNT = 4;

	int MMESSAGE_CONTROL = 27;

	int MMESSAGE_CONTROL__LANGUAGE = 0;

	int MMESSAGE_CONTROL__TRACE = 1;

	int MMESSAGE_CONTROL__TRACE_CONFIG = 2;

	int MMESSAGE_CONTROL__VERSION = 3;

	int MMESSAGE_CONTROL__VERSION_ONLY = 4;

	int MMESSAGE_CONTROL_FEATURE_COUNT = 5;

	int MMESSAGE_OUTPUT = 28;

	int MMESSAGE_OUTPUT__MESSAGE = 0;

	int MMESSAGE_OUTPUT__VERSION = 1;

	int MMESSAGE_OUTPUT_FEATURE_COUNT = 2;

	int MSP_TRACE_COMPONENT = 29;

	int MSP_TRACE_COMPONENT__LEVEL = 0;

	int MSP_TRACE_COMPONENT__NAME = 1;

	int MSP_TRACE_COMPONENT_FEATURE_COUNT = 2;

	int MSP_TRACE_CONFIG = 30;

	int MSP_TRACE_CONFIG__COMPONENT = 0;

	int MSP_TRACE_CONFIG__DEFAULT_LEVEL = 1;

	int MSP_TRACE_CONFIG__KEEP_TRACE = 2;

	int MSP_TRACE_CONFIG__LOCATION = 3;

	int MSP_TRACE_CONFIG__TRACE_FILE_SIZE_IN_MB = 4;

	int MSP_TRACE_CONFIG_FEATURE_COUNT = 5;

	int REFERENCE = 31;

	int REFERENCE__PARENT_COLUMN = 0;

	int REFERENCE__DEPENDENT_COLUMN = 1;

	int REFERENCE__CHECK_UNIQUENESS = 2;

	int REFERENCE__DEPENDENT_CARDINALITY = 3;

	int REFERENCE__DEPENDENT = 4;

	int REFERENCE__DEPENDENT_TABLE_NAME = 5;

	int REFERENCE__DEPENDENT_TABLE_SCHEMA = 6;

	int REFERENCE__IS_RUNTIME_JOIN = 7;

	int REFERENCE__PARENT_CARDINALITY = 8;

	int REFERENCE__PARENT = 9;

	int REFERENCE__PARENT_TABLE_NAME = 10;

	int REFERENCE__PARENT_TABLE_SCHEMA = 11;

	int REFERENCE__REFERENCE_TYPE = 12;

	int REFERENCE__PARENT_UNIQUE_CONSTRAINT_NAME = 13;

	int REFERENCE_FEATURE_COUNT = 14;

	int REFERENCE_COLUMN_TYPE = 32;

	int REFERENCE_COLUMN_TYPE__NAME = 0;

	int REFERENCE_COLUMN_TYPE_FEATURE_COUNT = 1;

	int SAPPLY_TYPE = 33;

	int SAPPLY_TYPE__VERSION = 0;

	int SAPPLY_TYPE_FEATURE_COUNT = 1;

	int SFILE_ENTRY = 34;

	int SFILE_ENTRY__PATH = 0;

	int SFILE_ENTRY__PERMISSION = 1;

	int SFILE_ENTRY_FEATURE_COUNT = 2;

	int SFILES = 35;

	int SFILES__GROUP = 0;

	int SFILES__ENTRY = 1;

	int SFILES_FEATURE_COUNT = 2;

	int SINFORMATION = 36;

	int SINFORMATION__DESCRIPTION = 0;

	int SINFORMATION__BUILD_LABEL = 1;

	int SINFORMATION__VERSION = 2;

	int SINFORMATION_FEATURE_COUNT = 3;

	int SMIGRATION = 37;

	int SMIGRATION__GROUP = 0;

	int SMIGRATION__SOURCE_PRODUCT_VERSION = 1;

	int SMIGRATION_FEATURE_COUNT = 2;

	int SPACKAGE = 38;

	int SPACKAGE__INFORMATION = 0;

	int SPACKAGE__FILES = 1;

	int SPACKAGE__MIGRATION = 2;

	int SPACKAGE__VERSION = 3;

	int SPACKAGE_FEATURE_COUNT = 4;

	int SSOFTWARE_MAINTENANCE_COMMAND = 39;

	int SSOFTWARE_MAINTENANCE_COMMAND__APPLY = 0;

	int SSOFTWARE_MAINTENANCE_COMMAND__TRANSFER = 1;

	int SSOFTWARE_MAINTENANCE_COMMAND__VERSION = 2;

	int SSOFTWARE_MAINTENANCE_COMMAND_FEATURE_COUNT = 3;

	int STRANSFER_TYPE = 40;

	int STRANSFER_TYPE__LOCATION = 0;

	int STRANSFER_TYPE_FEATURE_COUNT = 1;

	int TABLE = 41;

	int TABLE__COLUMN = 0;

	int TABLE__CONSISTENCY_TOKEN = 1;

	int TABLE__ID = 2;

	int TABLE__IS_DIMENSION_TABLE = 3;

	int TABLE__IS_FACT_TABLE = 4;

	int TABLE__NAME = 5;

	int TABLE__SCHEMA = 6;

	int TABLE__REFERENCES_PARENT = 7;

	int TABLE__REFERENCES_DEPENDENT = 8;

	int TABLE__COMMENT = 9;

	int TABLE_FEATURE_COUNT = 10;

	int PK_COLUMN = 42;

	int PK_COLUMN__CCSID = 0;

	int PK_COLUMN__CHAR_ENCODING = 1;

	int PK_COLUMN__DATA_TYPE = 2;

	int PK_COLUMN__NAME = 3;

	int PK_COLUMN__NULLABLE = 4;

	int PK_COLUMN__PRECISION = 5;

	int PK_COLUMN__SCALE = 6;

	int PK_COLUMN__ACCELERATED = 7;

	int PK_COLUMN_FEATURE_COUNT = 8;

	int NON_PK_COLUMN = 43;

	int NON_PK_COLUMN__CCSID = 0;

	int NON_PK_COLUMN__CHAR_ENCODING = 1;

	int NON_PK_COLUMN__DATA_TYPE = 2;

	int NON_PK_COLUMN__NAME = 3;

	int NON_PK_COLUMN__NULLABLE = 4;

	int NON_PK_COLUMN__PRECISION = 5;

	int NON_PK_COLUMN__SCALE = 6;

	int NON_PK_COLUMN__ACCELERATED = 7;

	int NON_PK_COLUMN_FEATURE_COUNT = 8;

	int FK_COLUMN = 44;

	int FK_COLUMN__CCSID = 0;

	int FK_COLUMN__CHAR_ENCODING = 1;

	int FK_COLUMN__DATA_TYPE = 2;

	int FK_COLUMN__NAME = 3;

	int FK_COLUMN__NULLABLE = 4;

	int FK_COLUMN__PRECISION = 5;

	int FK_COLUMN__SCALE = 6;

	int FK_COLUMN__ACCELERATED = 7;

	int FK_COLUMN_FEATURE_COUNT = 8;

	int UTABLE_PARTITIONS = 45;

	int UTABLE_PARTITIONS__PARTITIONS = 0;

	int UTABLE_PARTITIONS__NAME = 1;

	int UTABLE_PARTITIONS__SCHEMA = 2;

	int UTABLE_PARTITIONS_FEATURE_COUNT = 3;

	int UUPDATE_MART_TABLE_SPECIFICATION = 46;

	int UUPDATE_MART_TABLE_SPECIFICATION__TABLE = 0;

	int UUPDATE_MART_TABLE_SPECIFICATION__VERSION = 1;

	int UUPDATE_MART_TABLE_SPECIFICATION_FEATURE_COUNT = 2;

	int CCONTROL_COMMAND_VERSION = 47;

	int CCONTROL_RESULT_VERSION = 48;

	int CGET_TRACE_DATA_ENUM = 49;

	int CHAR_ENCODING_TYPE = 50;

	int CHILD_CARDINALITY = 51;

	int CTRACE_LEVEL = 52;

	int DATA_TYPE = 53;

	int FMART_STATUS_VERSION = 54;

	int FSTATUS = 55;

	int IS_DIMENSION_TABLE = 56;

	int IS_FACT_TABLE = 57;

	int LMART_LIST_VERSION = 58;

	int MART_MODEL_VERSION = 59;

	int MMESSAGE_CONTROL_VERSION = 60;

	int MMESSAGE_OUTPUT_VERSION = 61;

	int MSEVERITY = 62;

	int PARENT_CARDINALITY = 63;

	int REFERENCE_TYPE = 64;

	int SPACKAGE_VERSION = 65;

	int SSOFTWARE_MAINTENANCE_COMMAND_VERSION = 66;

	int UUPDATE_MART_TABLE_SPECIFICATION_VERSION = 67;

	int CCONTROL_COMMAND_VERSION_OBJECT = 68;

	int CCONTROL_RESULT_VERSION_OBJECT = 69;

	int CGET_TRACE_DATA_ENUM_OBJECT = 70;

	int CHAR_ENCODING_TYPE_OBJECT = 71;

	int CHILD_CARDINALITY_OBJECT = 72;

	int CTRACE_LEVEL_OBJECT = 73;

	int DATA_TYPE_OBJECT = 74;

	int FMART_STATUS_VERSION_OBJECT = 75;

	int FSTATUS_OBJECT = 76;

	int IS_DIMENSION_TABLE_OBJECT = 77;

	int IS_FACT_TABLE_OBJECT = 78;

	int LMART_LIST_VERSION_OBJECT = 79;

	int MART_MODEL_VERSION_OBJECT = 80;

	int MMESSAGE_CONTROL_VERSION_OBJECT = 81;

	int MMESSAGE_OUTPUT_VERSION_OBJECT = 82;

	int MSEVERITY_OBJECT = 83;

	int PARENT_CARDINALITY_OBJECT = 84;

	int REFERENCE_TYPE_OBJECT = 85;

	int SPACKAGE_VERSION_OBJECT = 86;

	int SSOFTWARE_MAINTENANCE_COMMAND_VERSION_OBJECT = 87;

	int UUPDATE_MART_TABLE_SPECIFICATION_VERSION_OBJECT = 88;

	EClass getCCancelTasks();

	EReference getCCancelTasks_Tasks();

	EClass getColumn();

	EAttribute getColumn_Ccsid();

	EAttribute getColumn_CharEncoding();

	EAttribute getColumn_DataType();

	EAttribute getColumn_Name();

	EAttribute getColumn_Nullable();

	EAttribute getColumn_Precision();

	EAttribute getColumn_Scale();

	EAttribute getColumn_Accelerated();

	EClass getCParameter();

	EAttribute getCParameter_Name();

	EAttribute getCParameter_Value();

	EClass getCSourceVersion();

	EReference getCSourceVersion_Description();

	EReference getCSourceVersion_TargetProductVersion();

	EAttribute getCSourceVersion_Version();

	EClass getCTargetVersion();

	EReference getCTargetVersion_Description();

	EReference getCTargetVersion_Impact();

	EAttribute getCTargetVersion_BuildLabel();

	EAttribute getCTargetVersion_MinimumRequiredVersion();

	EAttribute getCTargetVersion_Version();

	EClass getCTaskIdentifier();

	EAttribute getCTaskIdentifier_Id();

	EAttribute getCTaskIdentifier_MartName();

	EAttribute getCTaskIdentifier_Type();

	EClass getReferenceColumnType();

	EAttribute getReferenceColumnType_Name();

	EClass getDocumentRoot();

	EAttribute getDocumentRoot_Mixed();

	EReference getDocumentRoot_XMLNSPrefixMap();

	EReference getDocumentRoot_XSISchemaLocation();

	EReference getDocumentRoot_ControlCommand();

	EReference getDocumentRoot_ControlResult();

	EReference getDocumentRoot_MartList();

	EReference getDocumentRoot_MartModel();

	EReference getDocumentRoot_MartStatus();

	EReference getDocumentRoot_MessageControl();

	EReference getDocumentRoot_MessageOutput();

	EReference getDocumentRoot_Package();

	EReference getDocumentRoot_SoftwareMaintenanceCommand();

	EReference getDocumentRoot_UpdateMartTableSpecification();

	EClass getFMartStatus();

	EReference getFMartStatus_Mart();

	EAttribute getFMartStatus_Version();

	EClass getFMartStatus1();

	EAttribute getFMartStatus1_Diagnostic();

	EReference getFMartStatus1_Task();

	EAttribute getFMartStatus1_LastLoadTimestamp();

	EAttribute getFMartStatus1_LastUpdateTimestamp();

	EAttribute getFMartStatus1_MemoryConsumptionInMB();

	EAttribute getFMartStatus1_Name();

	EAttribute getFMartStatus1_Status();

	EClass getFTaskProgress();

	EAttribute getFTaskProgress_Id();

	EAttribute getFTaskProgress_Progress();

	EAttribute getFTaskProgress_ProgressMessage();

	EAttribute getFTaskProgress_Type();

	EClass getGuiConfig();

	EAttribute getGuiConfig_Any();

	EClass getLMartList();

	EReference getLMartList_Mart();

	EAttribute getLMartList_Version();

	EClass getMart();

	EReference getMart_Table();

	EReference getMart_Reference();

	EReference getMart_GuiConfig();

	EAttribute getMart_EnableDataCapture();

	EAttribute getMart_Name();

	EClass getMartModel();

	EReference getMartModel_Mart();

	EAttribute getMartModel_Version();

	EClass getMDiagnostics();

	EAttribute getMDiagnostics_Any();

	EClass getMMessage();

	EAttribute getMMessage_Text();

	EReference getMMessage_Diagnostics();

	EAttribute getMMessage_ReasonCode();

	EAttribute getMMessage_Severity();

	EClass getMMessageControl();

	EAttribute getMMessageControl_Language();

	EAttribute getMMessageControl_Trace();

	EReference getMMessageControl_TraceConfig();

	EAttribute getMMessageControl_Version();

	EAttribute getMMessageControl_VersionOnly();

	EClass getMMessageOutput();

	EReference getMMessageOutput_Message();

	EAttribute getMMessageOutput_Version();

	EClass getMSpTraceComponent();

	EAttribute getMSpTraceComponent_Level();

	EAttribute getMSpTraceComponent_Name();

	EClass getMSpTraceConfig();

	EReference getMSpTraceConfig_Component();

	EAttribute getMSpTraceConfig_DefaultLevel();

	EAttribute getMSpTraceConfig_KeepTrace();

	EAttribute getMSpTraceConfig_Location();

	EAttribute getMSpTraceConfig_TraceFileSizeInMB();

	EClass getReference();

	EReference getReference_ParentColumn();

	EReference getReference_DependentColumn();

	EAttribute getReference_CheckUniqueness();

	EAttribute getReference_DependentCardinality();

	EReference getReference_Dependent();

	EAttribute getReference_DependentTableName();

	EAttribute getReference_DependentTableSchema();

	EAttribute getReference_IsRuntimeJoin();

	EAttribute getReference_ParentCardinality();

	EReference getReference_Parent();

	EAttribute getReference_ParentTableName();

	EAttribute getReference_ParentTableSchema();

	EAttribute getReference_ReferenceType();

	EAttribute getReference_ParentUniqueConstraintName();

	EClass getTable();

	EReference getTable_Column();

	EAttribute getTable_ConsistencyToken();

	EAttribute getTable_Id();

	EAttribute getTable_IsDimensionTable();

	EAttribute getTable_IsFactTable();

	EAttribute getTable_Name();

	EAttribute getTable_Schema();

	EReference getTable_ReferencesParent();

	EReference getTable_ReferencesDependent();

	EAttribute getTable_Comment();

	EClass getPKColumn();

	EClass getNonPKColumn();

	EClass getFKColumn();

	EClass getUTablePartitions();

	EAttribute getUTablePartitions_Partitions();

	EAttribute getUTablePartitions_Name();

	EAttribute getUTablePartitions_Schema();

	EClass getUUpdateMartTableSpecification();

	EReference getUUpdateMartTableSpecification_Table();

	EAttribute getUUpdateMartTableSpecification_Version();

	EEnum getCControlCommandVersion();

	EEnum getCControlResultVersion();

	EEnum getCGetTraceDataEnum();

	EClass getCControlCommand();

	EReference getCControlCommand_SetTraceConfig();

	EReference getCControlCommand_ResetTraceConfig();

	EReference getCControlCommand_ClearTraceData();

	EReference getCControlCommand_GetTraceData();

	EReference getCControlCommand_GetInfo();

	EReference getCControlCommand_CancelTasks();

	EAttribute getCControlCommand_Version();

	EClass getCControlResult();

	EReference getCControlResult_Info();

	EAttribute getCControlResult_Version();

	EClass getCDescription();

	EAttribute getCDescription_Short();

	EAttribute getCDescription_Long();

	EClass getCGetTraceData();

	EAttribute getCGetTraceData_Content();

	EAttribute getCGetTraceData_Confidentiality();

	EAttribute getCGetTraceData_KeepConfiguration();

	EAttribute getCGetTraceData_OutputLocation();

	EClass getCImpact();

	EAttribute getCImpact_Text();

	EReference getCImpact_Object();

	EAttribute getCImpact_Reboot();

	EClass getCInfo();

	EReference getCInfo_TraceConfig();

	EAttribute getCInfo_State();

	EReference getCInfo_SourceProductVersion();

	EClass getCObjectType();

	EReference getCObjectType_Parameter();

	EAttribute getCObjectType_Action();

	EAttribute getCObjectType_Type();

	EClass getCTraceComponent();

	EAttribute getCTraceComponent_Level();

	EAttribute getCTraceComponent_Name();

	EClass getCTraceConfig();

	EReference getCTraceConfig_ActiveTraceProfile();

	EReference getCTraceConfig_DefaultTraceProfile();

	EReference getCTraceConfig_TraceProfile();

	EReference getCTraceConfig_RemoveTraceProfile();

	EClass getCTraceProfile();

	EAttribute getCTraceProfile_Description();

	EReference getCTraceProfile_Component();

	EAttribute getCTraceProfile_DefaultLevel();

	EAttribute getCTraceProfile_ForceRecordFlush();

	EAttribute getCTraceProfile_Name();

	EAttribute getCTraceProfile_TraceFileSizeInMB();

	EClass getCTraceProfileName();

	EAttribute getCTraceProfileName_Name();

	EEnum getCharEncodingType();

	EEnum getChildCardinality();

	EEnum getDataType();

	EEnum getFMartStatusVersion();

	EEnum getIsFactTable();

	EEnum getLMartListVersion();

	EEnum getMartModelVersion();

	EEnum getMMessageControlVersion();

	EEnum getMMessageOutputVersion();

	EEnum getParentCardinality();

	EEnum getReferenceType();

	EEnum getSPackageVersion();

	EEnum getSSoftwareMaintenanceCommandVersion();

	EEnum getUUpdateMartTableSpecificationVersion();

	EDataType getCControlCommandVersionObject();

	EDataType getCControlResultVersionObject();

	EDataType getCGetTraceDataEnumObject();

	EEnum getCTraceLevel();

	EEnum getFStatus();

	EEnum getIsDimensionTable();

	EEnum getMSeverity();

	EDataType getCharEncodingTypeObject();

	EDataType getChildCardinalityObject();

	EDataType getDataTypeObject();

	EDataType getFMartStatusVersionObject();

	EDataType getIsFactTableObject();

	EDataType getLMartListVersionObject();

	EDataType getMartModelVersionObject();

	EDataType getMMessageControlVersionObject();

	EDataType getMMessageOutputVersionObject();

	EDataType getParentCardinalityObject();

	EDataType getReferenceTypeObject();

	EDataType getSPackageVersionObject();

	EDataType getSSoftwareMaintenanceCommandVersionObject();

	EDataType getUUpdateMartTableSpecificationVersionObject();

	EDataType getCTraceLevelObject();

	EDataType getFStatusObject();

	EDataType getIsDimensionTableObject();

	EDataType getMSeverityObject();

	MartFactory getMartFactory();

	EClass getSApplyType();

	EAttribute getSApplyType_Version();

	EClass getSFileEntry();

	EAttribute getSFileEntry_Path();

	EAttribute getSFileEntry_Permission();

	EClass getSFiles();

	EAttribute getSFiles_Group();

	EReference getSFiles_Entry();

	EClass getSInformation();

	EReference getSInformation_Description();

	EAttribute getSInformation_BuildLabel();

	EAttribute getSInformation_Version();

	EClass getSMigration();

	EAttribute getSMigration_Group();

	EReference getSMigration_SourceProductVersion();

	EClass getSPackage();

	EReference getSPackage_Information();

	EReference getSPackage_Files();

	EReference getSPackage_Migration();

	EAttribute getSPackage_Version();

	EClass getSSoftwareMaintenanceCommand();

	EReference getSSoftwareMaintenanceCommand_Apply();

	EReference getSSoftwareMaintenanceCommand_Transfer();

	EAttribute getSSoftwareMaintenanceCommand_Version();

	EClass getSTransferType();

	EAttribute getSTransferType_Location();

	/**
	 * The meta objects of the package, by name.
	 * @generated
	 */
	interface Literals {

		EClass CCANCEL_TASKS = eINSTANCE.getCCancelTasks();

		EReference CCANCEL_TASKS__TASKS = eINSTANCE.getCCancelTasks_Tasks();

		EClass CCONTROL_COMMAND = eINSTANCE.getCControlCommand();

		EReference CCONTROL_COMMAND__SET_TRACE_CONFIG = eINSTANCE.getCControlCommand_SetTraceConfig();

		EReference CCONTROL_COMMAND__RESET_TRACE_CONFIG = eINSTANCE.getCControlCommand_ResetTraceConfig();

		EReference CCONTROL_COMMAND__CLEAR_TRACE_DATA = eINSTANCE.getCControlCommand_ClearTraceData();

		EReference CCONTROL_COMMAND__GET_TRACE_DATA = eINSTANCE.getCControlCommand_GetTraceData();

		EReference CCONTROL_COMMAND__GET_INFO = eINSTANCE.getCControlCommand_GetInfo();

		EReference CCONTROL_COMMAND__CANCEL_TASKS = eINSTANCE.getCControlCommand_CancelTasks();

		EAttribute CCONTROL_COMMAND__VERSION = eINSTANCE.getCControlCommand_Version();

		EClass CCONTROL_RESULT = eINSTANCE.getCControlResult();

		EReference CCONTROL_RESULT__INFO = eINSTANCE.getCControlResult_Info();

		EAttribute CCONTROL_RESULT__VERSION = eINSTANCE.getCControlResult_Version();

		EClass CDESCRIPTION = eINSTANCE.getCDescription();

		EAttribute CDESCRIPTION__SHORT = eINSTANCE.getCDescription_Short();

		EAttribute CDESCRIPTION__LONG = eINSTANCE.getCDescription_Long();

		EClass CGET_TRACE_DATA = eINSTANCE.getCGetTraceData();

		EAttribute CGET_TRACE_DATA__CONTENT = eINSTANCE.getCGetTraceData_Content();

		EAttribute CGET_TRACE_DATA__CONFIDENTIALITY = eINSTANCE.getCGetTraceData_Confidentiality();

		EAttribute CGET_TRACE_DATA__KEEP_CONFIGURATION = eINSTANCE.getCGetTraceData_KeepConfiguration();

		EAttribute CGET_TRACE_DATA__OUTPUT_LOCATION = eINSTANCE.getCGetTraceData_OutputLocation();

		EClass CIMPACT = eINSTANCE.getCImpact();

		EAttribute CIMPACT__TEXT = eINSTANCE.getCImpact_Text();

		EReference CIMPACT__OBJECT = eINSTANCE.getCImpact_Object();

		EAttribute CIMPACT__REBOOT = eINSTANCE.getCImpact_Reboot();

		EClass CINFO = eINSTANCE.getCInfo();

		EReference CINFO__TRACE_CONFIG = eINSTANCE.getCInfo_TraceConfig();

		EAttribute CINFO__STATE = eINSTANCE.getCInfo_State();

		EReference CINFO__SOURCE_PRODUCT_VERSION = eINSTANCE.getCInfo_SourceProductVersion();

		EClass COBJECT_TYPE = eINSTANCE.getCObjectType();

		EReference COBJECT_TYPE__PARAMETER = eINSTANCE.getCObjectType_Parameter();

		EAttribute COBJECT_TYPE__ACTION = eINSTANCE.getCObjectType_Action();

		EAttribute COBJECT_TYPE__TYPE = eINSTANCE.getCObjectType_Type();

		EClass COLUMN = eINSTANCE.getColumn();

		EAttribute COLUMN__CCSID = eINSTANCE.getColumn_Ccsid();

		EAttribute COLUMN__CHAR_ENCODING = eINSTANCE.getColumn_CharEncoding();

		EAttribute COLUMN__DATA_TYPE = eINSTANCE.getColumn_DataType();

		EAttribute COLUMN__NAME = eINSTANCE.getColumn_Name();

		EAttribute COLUMN__NULLABLE = eINSTANCE.getColumn_Nullable();

		EAttribute COLUMN__PRECISION = eINSTANCE.getColumn_Precision();

		EAttribute COLUMN__SCALE = eINSTANCE.getColumn_Scale();

		EAttribute COLUMN__ACCELERATED = eINSTANCE.getColumn_Accelerated();

		EClass CPARAMETER = eINSTANCE.getCParameter();

		EAttribute CPARAMETER__NAME = eINSTANCE.getCParameter_Name();

		EAttribute CPARAMETER__VALUE = eINSTANCE.getCParameter_Value();

		EClass CSOURCE_VERSION = eINSTANCE.getCSourceVersion();

		EReference CSOURCE_VERSION__DESCRIPTION = eINSTANCE.getCSourceVersion_Description();

		EReference CSOURCE_VERSION__TARGET_PRODUCT_VERSION = eINSTANCE.getCSourceVersion_TargetProductVersion();

		EAttribute CSOURCE_VERSION__VERSION = eINSTANCE.getCSourceVersion_Version();

		EClass CTARGET_VERSION = eINSTANCE.getCTargetVersion();

		EReference CTARGET_VERSION__DESCRIPTION = eINSTANCE.getCTargetVersion_Description();

		EReference CTARGET_VERSION__IMPACT = eINSTANCE.getCTargetVersion_Impact();

		EAttribute CTARGET_VERSION__BUILD_LABEL = eINSTANCE.getCTargetVersion_BuildLabel();

		EAttribute CTARGET_VERSION__MINIMUM_REQUIRED_VERSION = eINSTANCE.getCTargetVersion_MinimumRequiredVersion();

		EAttribute CTARGET_VERSION__VERSION = eINSTANCE.getCTargetVersion_Version();

		EClass CTASK_IDENTIFIER = eINSTANCE.getCTaskIdentifier();

		EAttribute CTASK_IDENTIFIER__ID = eINSTANCE.getCTaskIdentifier_Id();

		EAttribute CTASK_IDENTIFIER__MART_NAME = eINSTANCE.getCTaskIdentifier_MartName();

		EAttribute CTASK_IDENTIFIER__TYPE = eINSTANCE.getCTaskIdentifier_Type();

		EClass CTRACE_COMPONENT = eINSTANCE.getCTraceComponent();

		EAttribute CTRACE_COMPONENT__LEVEL = eINSTANCE.getCTraceComponent_Level();

		EAttribute CTRACE_COMPONENT__NAME = eINSTANCE.getCTraceComponent_Name();

		EClass CTRACE_CONFIG = eINSTANCE.getCTraceConfig();

		EReference CTRACE_CONFIG__ACTIVE_TRACE_PROFILE = eINSTANCE.getCTraceConfig_ActiveTraceProfile();

		EReference CTRACE_CONFIG__DEFAULT_TRACE_PROFILE = eINSTANCE.getCTraceConfig_DefaultTraceProfile();

		EReference CTRACE_CONFIG__TRACE_PROFILE = eINSTANCE.getCTraceConfig_TraceProfile();

		EReference CTRACE_CONFIG__REMOVE_TRACE_PROFILE = eINSTANCE.getCTraceConfig_RemoveTraceProfile();

		EClass CTRACE_PROFILE = eINSTANCE.getCTraceProfile();

		EAttribute CTRACE_PROFILE__DESCRIPTION = eINSTANCE.getCTraceProfile_Description();

		EReference CTRACE_PROFILE__COMPONENT = eINSTANCE.getCTraceProfile_Component();

		EAttribute CTRACE_PROFILE__DEFAULT_LEVEL = eINSTANCE.getCTraceProfile_DefaultLevel();

		EAttribute CTRACE_PROFILE__FORCE_RECORD_FLUSH = eINSTANCE.getCTraceProfile_ForceRecordFlush();

		EAttribute CTRACE_PROFILE__NAME = eINSTANCE.getCTraceProfile_Name();

		EAttribute CTRACE_PROFILE__TRACE_FILE_SIZE_IN_MB = eINSTANCE.getCTraceProfile_TraceFileSizeInMB();

		EClass CTRACE_PROFILE_NAME = eINSTANCE.getCTraceProfileName();

		EAttribute CTRACE_PROFILE_NAME__NAME = eINSTANCE.getCTraceProfileName_Name();

		EClass DOCUMENT_ROOT = eINSTANCE.getDocumentRoot();

		EAttribute DOCUMENT_ROOT__MIXED = eINSTANCE.getDocumentRoot_Mixed();

		EReference DOCUMENT_ROOT__X_MLNS_PREFIX_MAP = eINSTANCE.getDocumentRoot_XMLNSPrefixMap();

		EReference DOCUMENT_ROOT__X_SI_SCHEMA_LOCATION = eINSTANCE.getDocumentRoot_XSISchemaLocation();

		EReference DOCUMENT_ROOT__CONTROL_COMMAND = eINSTANCE.getDocumentRoot_ControlCommand();

		EReference DOCUMENT_ROOT__CONTROL_RESULT = eINSTANCE.getDocumentRoot_ControlResult();

		EReference DOCUMENT_ROOT__MART_LIST = eINSTANCE.getDocumentRoot_MartList();

		EReference DOCUMENT_ROOT__MART_MODEL = eINSTANCE.getDocumentRoot_MartModel();

		EReference DOCUMENT_ROOT__MART_STATUS = eINSTANCE.getDocumentRoot_MartStatus();

		EReference DOCUMENT_ROOT__MESSAGE_CONTROL = eINSTANCE.getDocumentRoot_MessageControl();

		EReference DOCUMENT_ROOT__MESSAGE_OUTPUT = eINSTANCE.getDocumentRoot_MessageOutput();

		EReference DOCUMENT_ROOT__PACKAGE = eINSTANCE.getDocumentRoot_Package();

		EReference DOCUMENT_ROOT__SOFTWARE_MAINTENANCE_COMMAND = eINSTANCE.getDocumentRoot_SoftwareMaintenanceCommand();

		EReference DOCUMENT_ROOT__UPDATE_MART_TABLE_SPECIFICATION = eINSTANCE.getDocumentRoot_UpdateMartTableSpecification();

		EClass FMART_STATUS = eINSTANCE.getFMartStatus();

		EReference FMART_STATUS__MART = eINSTANCE.getFMartStatus_Mart();

		EAttribute FMART_STATUS__VERSION = eINSTANCE.getFMartStatus_Version();

		EClass FMART_STATUS1 = eINSTANCE.getFMartStatus1();

		EAttribute FMART_STATUS1__DIAGNOSTIC = eINSTANCE.getFMartStatus1_Diagnostic();

		EReference FMART_STATUS1__TASK = eINSTANCE.getFMartStatus1_Task();

		EAttribute FMART_STATUS1__LAST_LOAD_TIMESTAMP = eINSTANCE.getFMartStatus1_LastLoadTimestamp();

		EAttribute FMART_STATUS1__LAST_UPDATE_TIMESTAMP = eINSTANCE.getFMartStatus1_LastUpdateTimestamp();

		EAttribute FMART_STATUS1__MEMORY_CONSUMPTION_IN_MB = eINSTANCE.getFMartStatus1_MemoryConsumptionInMB();

		EAttribute FMART_STATUS1__NAME = eINSTANCE.getFMartStatus1_Name();

		EAttribute FMART_STATUS1__STATUS = eINSTANCE.getFMartStatus1_Status();

		EClass FTASK_PROGRESS = eINSTANCE.getFTaskProgress();

		EAttribute FTASK_PROGRESS__ID = eINSTANCE.getFTaskProgress_Id();

		EAttribute FTASK_PROGRESS__PROGRESS = eINSTANCE.getFTaskProgress_Progress();

		EAttribute FTASK_PROGRESS__PROGRESS_MESSAGE = eINSTANCE.getFTaskProgress_ProgressMessage();

		EAttribute FTASK_PROGRESS__TYPE = eINSTANCE.getFTaskProgress_Type();

		EClass GUI_CONFIG = eINSTANCE.getGuiConfig();

		EAttribute GUI_CONFIG__ANY = eINSTANCE.getGuiConfig_Any();

		EClass LMART_LIST = eINSTANCE.getLMartList();

		EReference LMART_LIST__MART = eINSTANCE.getLMartList_Mart();

		EAttribute LMART_LIST__VERSION = eINSTANCE.getLMartList_Version();

		EClass MART = eINSTANCE.getMart();

		EReference MART__TABLE = eINSTANCE.getMart_Table();

		EReference MART__REFERENCE = eINSTANCE.getMart_Reference();

		EReference MART__GUI_CONFIG = eINSTANCE.getMart_GuiConfig();

		EAttribute MART__ENABLE_DATA_CAPTURE = eINSTANCE.getMart_EnableDataCapture();

		EAttribute MART__NAME = eINSTANCE.getMart_Name();

		EClass MART_MODEL = eINSTANCE.getMartModel();

		EReference MART_MODEL__MART = eINSTANCE.getMartModel_Mart();

		EAttribute MART_MODEL__VERSION = eINSTANCE.getMartModel_Version();

		EClass MDIAGNOSTICS = eINSTANCE.getMDiagnostics();

		EAttribute MDIAGNOSTICS__ANY = eINSTANCE.getMDiagnostics_Any();

		EClass MMESSAGE = eINSTANCE.getMMessage();

		EAttribute MMESSAGE__TEXT = eINSTANCE.getMMessage_Text();

		EReference MMESSAGE__DIAGNOSTICS = eINSTANCE.getMMessage_Diagnostics();

		EAttribute MMESSAGE__REASON_CODE = eINSTANCE.getMMessage_ReasonCode();

		EAttribute MMESSAGE__SEVERITY = eINSTANCE.getMMessage_Severity();

		EClass MMESSAGE_CONTROL = eINSTANCE.getMMessageControl();

		EAttribute MMESSAGE_CONTROL__LANGUAGE = eINSTANCE.getMMessageControl_Language();

		EAttribute MMESSAGE_CONTROL__TRACE = eINSTANCE.getMMessageControl_Trace();

		EReference MMESSAGE_CONTROL__TRACE_CONFIG = eINSTANCE.getMMessageControl_TraceConfig();

		EAttribute MMESSAGE_CONTROL__VERSION = eINSTANCE.getMMessageControl_Version();

		EAttribute MMESSAGE_CONTROL__VERSION_ONLY = eINSTANCE.getMMessageControl_VersionOnly();

		EClass MMESSAGE_OUTPUT = eINSTANCE.getMMessageOutput();

		EReference MMESSAGE_OUTPUT__MESSAGE = eINSTANCE.getMMessageOutput_Message();

		EAttribute MMESSAGE_OUTPUT__VERSION = eINSTANCE.getMMessageOutput_Version();

		EClass MSP_TRACE_COMPONENT = eINSTANCE.getMSpTraceComponent();

		EAttribute MSP_TRACE_COMPONENT__LEVEL = eINSTANCE.getMSpTraceComponent_Level();

		EAttribute MSP_TRACE_COMPONENT__NAME = eINSTANCE.getMSpTraceComponent_Name();

		EClass MSP_TRACE_CONFIG = eINSTANCE.getMSpTraceConfig();

		EReference MSP_TRACE_CONFIG__COMPONENT = eINSTANCE.getMSpTraceConfig_Component();

		EAttribute MSP_TRACE_CONFIG__DEFAULT_LEVEL = eINSTANCE.getMSpTraceConfig_DefaultLevel();

		EAttribute MSP_TRACE_CONFIG__KEEP_TRACE = eINSTANCE.getMSpTraceConfig_KeepTrace();

		EAttribute MSP_TRACE_CONFIG__LOCATION = eINSTANCE.getMSpTraceConfig_Location();

		EAttribute MSP_TRACE_CONFIG__TRACE_FILE_SIZE_IN_MB = eINSTANCE.getMSpTraceConfig_TraceFileSizeInMB();

		EClass REFERENCE = eINSTANCE.getReference();

		EReference REFERENCE__PARENT_COLUMN = eINSTANCE.getReference_ParentColumn();

		EReference REFERENCE__DEPENDENT_COLUMN = eINSTANCE.getReference_DependentColumn();

		EAttribute REFERENCE__CHECK_UNIQUENESS = eINSTANCE.getReference_CheckUniqueness();

		EAttribute REFERENCE__DEPENDENT_CARDINALITY = eINSTANCE.getReference_DependentCardinality();

		EReference REFERENCE__DEPENDENT = eINSTANCE.getReference_Dependent();

		EAttribute REFERENCE__DEPENDENT_TABLE_NAME = eINSTANCE.getReference_DependentTableName();

		EAttribute REFERENCE__DEPENDENT_TABLE_SCHEMA = eINSTANCE.getReference_DependentTableSchema();

		EAttribute REFERENCE__IS_RUNTIME_JOIN = eINSTANCE.getReference_IsRuntimeJoin();

		EAttribute REFERENCE__PARENT_CARDINALITY = eINSTANCE.getReference_ParentCardinality();

		EReference REFERENCE__PARENT = eINSTANCE.getReference_Parent();

		EAttribute REFERENCE__PARENT_TABLE_NAME = eINSTANCE.getReference_ParentTableName();

		EAttribute REFERENCE__PARENT_TABLE_SCHEMA = eINSTANCE.getReference_ParentTableSchema();

		EAttribute REFERENCE__REFERENCE_TYPE = eINSTANCE.getReference_ReferenceType();

		EAttribute REFERENCE__PARENT_UNIQUE_CONSTRAINT_NAME = eINSTANCE.getReference_ParentUniqueConstraintName();

		EClass REFERENCE_COLUMN_TYPE = eINSTANCE.getReferenceColumnType();

		EAttribute REFERENCE_COLUMN_TYPE__NAME = eINSTANCE.getReferenceColumnType_Name();

		EClass SAPPLY_TYPE = eINSTANCE.getSApplyType();

		EAttribute SAPPLY_TYPE__VERSION = eINSTANCE.getSApplyType_Version();

		EClass SFILE_ENTRY = eINSTANCE.getSFileEntry();

		EAttribute SFILE_ENTRY__PATH = eINSTANCE.getSFileEntry_Path();

		EAttribute SFILE_ENTRY__PERMISSION = eINSTANCE.getSFileEntry_Permission();

		EClass SFILES = eINSTANCE.getSFiles();

		EAttribute SFILES__GROUP = eINSTANCE.getSFiles_Group();

		EReference SFILES__ENTRY = eINSTANCE.getSFiles_Entry();

		EClass SINFORMATION = eINSTANCE.getSInformation();

		EReference SINFORMATION__DESCRIPTION = eINSTANCE.getSInformation_Description();

		EAttribute SINFORMATION__BUILD_LABEL = eINSTANCE.getSInformation_BuildLabel();

		EAttribute SINFORMATION__VERSION = eINSTANCE.getSInformation_Version();

		EClass SMIGRATION = eINSTANCE.getSMigration();

		EAttribute SMIGRATION__GROUP = eINSTANCE.getSMigration_Group();

		EReference SMIGRATION__SOURCE_PRODUCT_VERSION = eINSTANCE.getSMigration_SourceProductVersion();

		EClass SPACKAGE = eINSTANCE.getSPackage();

		EReference SPACKAGE__INFORMATION = eINSTANCE.getSPackage_Information();

		EReference SPACKAGE__FILES = eINSTANCE.getSPackage_Files();

		EReference SPACKAGE__MIGRATION = eINSTANCE.getSPackage_Migration();

		EAttribute SPACKAGE__VERSION = eINSTANCE.getSPackage_Version();

		EClass SSOFTWARE_MAINTENANCE_COMMAND = eINSTANCE.getSSoftwareMaintenanceCommand();

		EReference SSOFTWARE_MAINTENANCE_COMMAND__APPLY = eINSTANCE.getSSoftwareMaintenanceCommand_Apply();

		EReference SSOFTWARE_MAINTENANCE_COMMAND__TRANSFER = eINSTANCE.getSSoftwareMaintenanceCommand_Transfer();

		EAttribute SSOFTWARE_MAINTENANCE_COMMAND__VERSION = eINSTANCE.getSSoftwareMaintenanceCommand_Version();

		EClass STRANSFER_TYPE = eINSTANCE.getSTransferType();

		EAttribute STRANSFER_TYPE__LOCATION = eINSTANCE.getSTransferType_Location();

		EClass TABLE = eINSTANCE.getTable();

		EReference TABLE__COLUMN = eINSTANCE.getTable_Column();

		EAttribute TABLE__CONSISTENCY_TOKEN = eINSTANCE.getTable_ConsistencyToken();

		EAttribute TABLE__ID = eINSTANCE.getTable_Id();

		EAttribute TABLE__IS_DIMENSION_TABLE = eINSTANCE.getTable_IsDimensionTable();

		EAttribute TABLE__IS_FACT_TABLE = eINSTANCE.getTable_IsFactTable();

		EAttribute TABLE__NAME = eINSTANCE.getTable_Name();

		EAttribute TABLE__SCHEMA = eINSTANCE.getTable_Schema();

		EReference TABLE__REFERENCES_PARENT = eINSTANCE.getTable_ReferencesParent();

		EReference TABLE__REFERENCES_DEPENDENT = eINSTANCE.getTable_ReferencesDependent();

		EAttribute TABLE__COMMENT = eINSTANCE.getTable_Comment();

		EClass PK_COLUMN = eINSTANCE.getPKColumn();

		EClass NON_PK_COLUMN = eINSTANCE.getNonPKColumn();

		EClass FK_COLUMN = eINSTANCE.getFKColumn();

		EClass UTABLE_PARTITIONS = eINSTANCE.getUTablePartitions();

		EAttribute UTABLE_PARTITIONS__PARTITIONS = eINSTANCE.getUTablePartitions_Partitions();

		EAttribute UTABLE_PARTITIONS__NAME = eINSTANCE.getUTablePartitions_Name();

		EAttribute UTABLE_PARTITIONS__SCHEMA = eINSTANCE.getUTablePartitions_Schema();

		EClass UUPDATE_MART_TABLE_SPECIFICATION = eINSTANCE.getUUpdateMartTableSpecification();

		EReference UUPDATE_MART_TABLE_SPECIFICATION__TABLE = eINSTANCE.getUUpdateMartTableSpecification_Table();

		EAttribute UUPDATE_MART_TABLE_SPECIFICATION__VERSION = eINSTANCE.getUUpdateMartTableSpecification_Version();

		EEnum CCONTROL_COMMAND_VERSION = eINSTANCE.getCControlCommandVersion();

		EEnum CCONTROL_RESULT_VERSION = eINSTANCE.getCControlResultVersion();

		EEnum CGET_TRACE_DATA_ENUM = eINSTANCE.getCGetTraceDataEnum();

		EEnum CHAR_ENCODING_TYPE = eINSTANCE.getCharEncodingType();

		EEnum CHILD_CARDINALITY = eINSTANCE.getChildCardinality();

		EEnum CTRACE_LEVEL = eINSTANCE.getCTraceLevel();

		EEnum DATA_TYPE = eINSTANCE.getDataType();

		EEnum FMART_STATUS_VERSION = eINSTANCE.getFMartStatusVersion();

		EEnum FSTATUS = eINSTANCE.getFStatus();

		EEnum IS_DIMENSION_TABLE = eINSTANCE.getIsDimensionTable();

		EEnum IS_FACT_TABLE = eINSTANCE.getIsFactTable();

		EEnum LMART_LIST_VERSION = eINSTANCE.getLMartListVersion();

		EEnum MART_MODEL_VERSION = eINSTANCE.getMartModelVersion();

		EEnum MMESSAGE_CONTROL_VERSION = eINSTANCE.getMMessageControlVersion();

		EEnum MMESSAGE_OUTPUT_VERSION = eINSTANCE.getMMessageOutputVersion();

		EEnum MSEVERITY = eINSTANCE.getMSeverity();

		EEnum PARENT_CARDINALITY = eINSTANCE.getParentCardinality();

		EEnum REFERENCE_TYPE = eINSTANCE.getReferenceType();

		EEnum SPACKAGE_VERSION = eINSTANCE.getSPackageVersion();

		EEnum SSOFTWARE_MAINTENANCE_COMMAND_VERSION = eINSTANCE.getSSoftwareMaintenanceCommandVersion();

		EEnum UUPDATE_MART_TABLE_SPECIFICATION_VERSION = eINSTANCE.getUUpdateMartTableSpecificationVersion();

		EDataType CCONTROL_COMMAND_VERSION_OBJECT = eINSTANCE.getCControlCommandVersionObject();

		EDataType CCONTROL_RESULT_VERSION_OBJECT = eINSTANCE.getCControlResultVersionObject();

		EDataType CGET_TRACE_DATA_ENUM_OBJECT = eINSTANCE.getCGetTraceDataEnumObject();

		EDataType CHAR_ENCODING_TYPE_OBJECT = eINSTANCE.getCharEncodingTypeObject();

		EDataType CHILD_CARDINALITY_OBJECT = eINSTANCE.getChildCardinalityObject();

		EDataType CTRACE_LEVEL_OBJECT = eINSTANCE.getCTraceLevelObject();

		EDataType DATA_TYPE_OBJECT = eINSTANCE.getDataTypeObject();

		EDataType FMART_STATUS_VERSION_OBJECT = eINSTANCE.getFMartStatusVersionObject();

		EDataType FSTATUS_OBJECT = eINSTANCE.getFStatusObject();

		EDataType IS_DIMENSION_TABLE_OBJECT = eINSTANCE.getIsDimensionTableObject();

		EDataType IS_FACT_TABLE_OBJECT = eINSTANCE.getIsFactTableObject();

		EDataType LMART_LIST_VERSION_OBJECT = eINSTANCE.getLMartListVersionObject();

		EDataType MART_MODEL_VERSION_OBJECT = eINSTANCE.getMartModelVersionObject();

		EDataType MMESSAGE_CONTROL_VERSION_OBJECT = eINSTANCE.getMMessageControlVersionObject();

		EDataType MMESSAGE_OUTPUT_VERSION_OBJECT = eINSTANCE.getMMessageOutputVersionObject();

		EDataType MSEVERITY_OBJECT = eINSTANCE.getMSeverityObject();

		EDataType PARENT_CARDINALITY_OBJECT = eINSTANCE.getParentCardinalityObject();

		EDataType REFERENCE_TYPE_OBJECT = eINSTANCE.getReferenceTypeObject();

		EDataType SPACKAGE_VERSION_OBJECT = eINSTANCE.getSPackageVersionObject();

		EDataType SSOFTWARE_MAINTENANCE_COMMAND_VERSION_OBJECT = eINSTANCE.getSSoftwareMaintenanceCommandVersionObject();

		EDataType UUPDATE_MART_TABLE_SPECIFICATION_VERSION_OBJECT = eINSTANCE.getUUpdateMartTableSpecificationVersionObject();

	}

} //MartPackage
