package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWGenericCommandPackage extends EPackage {
	String eNAME = "generic";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic";

	String eNS_PREFIX = "LUWGeneric";

	LUWGenericCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandPackageImpl.init();

	int LUW_GENERIC_COMMAND = 0;

	int LUW_GENERIC_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_GENERIC_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_GENERIC_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_GENERIC_COMMAND__PARTITIONS = AdminCommandsPackage.ADMIN_COMMAND_FEATURE_COUNT + 0;

	int LUW_GENERIC_COMMAND_FEATURE_COUNT = AdminCommandsPackage.ADMIN_COMMAND_FEATURE_COUNT + 1;

	int LUW_IMPORT_LOAD_COMMAND_ATTRIBUTES = 1;

	int LUW_IMPORT_LOAD_COMMAND_ATTRIBUTES__NAME = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__NAME;

	int LUW_IMPORT_LOAD_COMMAND_ATTRIBUTES__TITLE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__TITLE;

	int LUW_IMPORT_LOAD_COMMAND_ATTRIBUTES__DESCRIPTION = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DESCRIPTION;

	int LUW_IMPORT_LOAD_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__REFERENCED_OBJECT;

	int LUW_IMPORT_LOAD_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY;

	int LUW_IMPORT_LOAD_COMMAND_ATTRIBUTES__XML_SCHEMA_INFORMATION = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 0;

	int LUW_IMPORT_LOAD_COMMAND_ATTRIBUTES_FEATURE_COUNT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 1;

	int LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION = 2;

	int LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__SCHEMA = 0 + 0;

	int LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__NAME = 0 + 1;

	int LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__NAMESPACE = 0 + 2;

	int LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__LOCATION = 0 + 3;

	int LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__COMMENTS = 0 + 4;

	int LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION_FEATURE_COUNT = 0 + 5;

	int LUW_IMPORT_LOAD_COMMON_FEATURES = 3;

	int LUW_IMPORT_LOAD_COMMON_FEATURES__LOB_PATHS = 0 + 0;

	int LUW_IMPORT_LOAD_COMMON_FEATURES__XML_PATHS = 0 + 1;

	int LUW_IMPORT_LOAD_COMMON_FEATURES__MODIFIERS_GENERIC = 0 + 2;

	int LUW_IMPORT_LOAD_COMMON_FEATURES__MODIFIERS_ASCDEL = 0 + 3;

	int LUW_IMPORT_LOAD_COMMON_FEATURES__MODIFIERS_ASC = 0 + 4;

	int LUW_IMPORT_LOAD_COMMON_FEATURES__MODIFIERS_DEL = 0 + 5;

	int LUW_IMPORT_LOAD_COMMON_FEATURES__MODIFIERS_IXF = 0 + 6;

	int LUW_IMPORT_LOAD_COMMON_FEATURES__METHOD = 0 + 7;

	int LUW_IMPORT_LOAD_COMMON_FEATURES__ROW_COUNT = 0 + 8;

	int LUW_IMPORT_LOAD_COMMON_FEATURES__WARNING_COUNT = 0 + 9;

	int LUW_IMPORT_LOAD_COMMON_FEATURES__TABLE = 0 + 10;

	int LUW_IMPORT_LOAD_COMMON_FEATURES_FEATURE_COUNT = 0 + 11;

	int LUW_IMPORT_LOAD_MODIFIERS_MAP_ENTRY = 4;

	int LUW_IMPORT_LOAD_MODIFIERS_MAP_ENTRY__KEY = 0 + 0;

	int LUW_IMPORT_LOAD_MODIFIERS_MAP_ENTRY__VALUE = 0 + 1;

	int LUW_IMPORT_LOAD_MODIFIERS_MAP_ENTRY_FEATURE_COUNT = 0 + 2;

	int LUW_IMPORT_LOAD_METHOD_DETAILS = 5;

	int LUW_IMPORT_LOAD_METHOD_DETAILS__DEL_COLUMN_DETAILS = 0 + 0;

	int LUW_IMPORT_LOAD_METHOD_DETAILS__ASC_COLUMN_DETAILS = 0 + 1;

	int LUW_IMPORT_LOAD_METHOD_DETAILS__IXF_COLUMN_DETAILS = 0 + 2;

	int LUW_IMPORT_LOAD_METHOD_DETAILS_FEATURE_COUNT = 0 + 3;

	int LUW_IMPORT_LOAD_DEL_METHOD_COLUMN_DETAILS = 6;

	int LUW_IMPORT_LOAD_DEL_METHOD_COLUMN_DETAILS__MAPPED_INSERT_COLUMNS = LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_COLUMN_DETAILS__MAPPED_INSERT_COLUMNS;

	int LUW_IMPORT_LOAD_DEL_METHOD_COLUMN_DETAILS__DEL_TYPE = LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_COLUMN_DETAILS_FEATURE_COUNT + 0;

	int LUW_IMPORT_LOAD_DEL_METHOD_COLUMN_DETAILS__METHOD_P_COLUMN_POSITIONS = LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_COLUMN_DETAILS_FEATURE_COUNT + 1;

	int LUW_IMPORT_LOAD_DEL_METHOD_COLUMN_DETAILS_FEATURE_COUNT = LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_COLUMN_DETAILS_FEATURE_COUNT + 2;

	int LUW_IMPORT_LOAD_ASC_METHOD_COLUMN_DETAILS = 7;

	int LUW_IMPORT_LOAD_ASC_METHOD_COLUMN_DETAILS__MAPPED_INSERT_COLUMNS = LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_COLUMN_DETAILS__MAPPED_INSERT_COLUMNS;

	int LUW_IMPORT_LOAD_ASC_METHOD_COLUMN_DETAILS__COLUMN_NUMBERS = LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_COLUMN_DETAILS_FEATURE_COUNT + 0;

	int LUW_IMPORT_LOAD_ASC_METHOD_COLUMN_DETAILS__NULL_INDICATORS_SPECIFIED = LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_COLUMN_DETAILS_FEATURE_COUNT + 1;

	int LUW_IMPORT_LOAD_ASC_METHOD_COLUMN_DETAILS_FEATURE_COUNT = LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_COLUMN_DETAILS_FEATURE_COUNT + 2;

	int LUW_IMPORT_LOAD_IXF_METHOD_COLUMN_DETAILS = 8;

	int LUW_IMPORT_LOAD_IXF_METHOD_COLUMN_DETAILS__MAPPED_INSERT_COLUMNS = LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_COLUMN_DETAILS__MAPPED_INSERT_COLUMNS;

	int LUW_IMPORT_LOAD_IXF_METHOD_COLUMN_DETAILS__IXF_TYPE = LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_COLUMN_DETAILS_FEATURE_COUNT + 0;

	int LUW_IMPORT_LOAD_IXF_METHOD_COLUMN_DETAILS__METHOD_P_COLUMN_POSITIONS = LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_COLUMN_DETAILS_FEATURE_COUNT + 1;

	int LUW_IMPORT_LOAD_IXF_METHOD_COLUMN_DETAILS__METHOD_N_COLUMN_NAMES = LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_COLUMN_DETAILS_FEATURE_COUNT + 2;

	int LUW_IMPORT_LOAD_IXF_METHOD_COLUMN_DETAILS_FEATURE_COUNT = LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_COLUMN_DETAILS_FEATURE_COUNT + 3;

	int LUW_IMPORT_LOAD_METHOD_COLUMN_DETAILS = 9;

	int LUW_IMPORT_LOAD_METHOD_COLUMN_DETAILS__MAPPED_INSERT_COLUMNS = 0 + 0;

	int LUW_IMPORT_LOAD_METHOD_COLUMN_DETAILS_FEATURE_COUNT = 0 + 1;

	int LUW_IMPORT_LOAD_METHOD_L_COLUMN_NUMBERS = 10;

	int LUW_IMPORT_LOAD_METHOD_L_COLUMN_NUMBERS__START = 0 + 0;

	int LUW_IMPORT_LOAD_METHOD_L_COLUMN_NUMBERS__END = 0 + 1;

	int LUW_IMPORT_LOAD_METHOD_L_COLUMN_NUMBERS__NULL_INDICATOR = 0 + 2;

	int LUW_IMPORT_LOAD_METHOD_L_COLUMN_NUMBERS_FEATURE_COUNT = 0 + 3;

	int LUW_IMPORT_LOAD_XML_VALIDATION_DETAILS = 11;

	int LUW_IMPORT_LOAD_XML_VALIDATION_DETAILS__TYPE = 0 + 0;

	int LUW_IMPORT_LOAD_XML_VALIDATION_DETAILS__XDS_DETAILS = 0 + 1;

	int LUW_IMPORT_LOAD_XML_VALIDATION_DETAILS__SCHEMA = 0 + 2;

	int LUW_IMPORT_LOAD_XML_VALIDATION_DETAILS_FEATURE_COUNT = 0 + 3;

	int LUW_IMPORT_LOAD_XML_VALIDATION_XDS_DETAILS = 12;

	int LUW_IMPORT_LOAD_XML_VALIDATION_XDS_DETAILS__DEFAULT_SCHEMA = 0 + 0;

	int LUW_IMPORT_LOAD_XML_VALIDATION_XDS_DETAILS__IGNORE_SCHEMAS = 0 + 1;

	int LUW_IMPORT_LOAD_XML_VALIDATION_XDS_DETAILS__MAP_SCHEMAS = 0 + 2;

	int LUW_IMPORT_LOAD_XML_VALIDATION_XDS_DETAILS_FEATURE_COUNT = 0 + 3;

	int LUW_IMPORT_LOAD_XML_VALIDATION_SCHEMAS_MAP_ENTRY = 13;

	int LUW_IMPORT_LOAD_XML_VALIDATION_SCHEMAS_MAP_ENTRY__KEY = 0 + 0;

	int LUW_IMPORT_LOAD_XML_VALIDATION_SCHEMAS_MAP_ENTRY__VALUE = 0 + 1;

	int LUW_IMPORT_LOAD_XML_VALIDATION_SCHEMAS_MAP_ENTRY_FEATURE_COUNT = 0 + 2;

	int LUW_DATABASE_MANAGED_TABLESPACE_CONTAINER = 14;

	int LUW_DATABASE_MANAGED_TABLESPACE_CONTAINER__TYPE = 0 + 0;

	int LUW_DATABASE_MANAGED_TABLESPACE_CONTAINER__PATH = 0 + 1;

	int LUW_DATABASE_MANAGED_TABLESPACE_CONTAINER__SIZE_NUMBER_OF_PAGES = 0 + 2;

	int LUW_DATABASE_MANAGED_TABLESPACE_CONTAINER_FEATURE_COUNT = 0 + 3;

	int LUW_LOAD_COPY_OPTIONS = 15;

	int LUW_LOAD_COPY_OPTIONS__OVERRIDE_COPY_NO = 0 + 0;

	int LUW_LOAD_COPY_OPTIONS__MEDIA_TYPE = 0 + 1;

	int LUW_LOAD_COPY_OPTIONS__COPY_LOCATION = 0 + 2;

	int LUW_LOAD_COPY_OPTIONS__VENDOR_DLL = 0 + 3;

	int LUW_LOAD_COPY_OPTIONS_FEATURE_COUNT = 0 + 4;

	int LUW_NATIVE_ENCRYPT_OPTIONS = 16;

	int LUW_NATIVE_ENCRYPT_OPTIONS__CIPHER = 0 + 0;

	int LUW_NATIVE_ENCRYPT_OPTIONS__MODE = 0 + 1;

	int LUW_NATIVE_ENCRYPT_OPTIONS__KEY_LENGTH = 0 + 2;

	int LUW_NATIVE_ENCRYPT_OPTIONS__MASTER_KEY_LABEL = 0 + 3;

	int LUW_NATIVE_ENCRYPT_OPTIONS_FEATURE_COUNT = 0 + 4;

	int LUW_IMPORT_LOAD_METHOD_TYPE_ENUM = 17;

	int LUW_IMPORT_LOAD_XML_PARSE_ENUM = 18;

	int LUW_IMPORT_LOAD_XML_VALIDATE_ENUM = 19;

	int LUW_DATABASE_MANAGED_CONTAINER_TYPE_ENUM = 20;

	int LUWHADR_DATABASE_ROLE = 21;

	int LUWHADR_SYNCHRONIZATION_MODE = 22;

	int LUW_DATABASE_LOGGING_TYPE = 23;

	int LUW_BACKUP_RESTORE_COMMAND_CONSTANTS = 24;

	int LUW_LOAD_COPY_MEDIA_TYPE = 25;

	int LUW_QUIESCED_INSTANCE_ACCESS_TYPE = 26;

	int LUW_IMPORT_LOAD_GENERIC_MODIFIER_CONSTANT = 27;

	int LUW_IMPORT_LOAD_ASCDEL_MODIFIER_CONSTANT = 28;

	int LUW_IMPORT_LOAD_ASC_MODIFIER_CONSTANT = 29;

	int LUW_IMPORT_LOAD_DEL_MODIFIER_CONSTANT = 30;

	int LUW_IMPORT_LOAD_IXF_MODIFIER_CONSTANT = 31;

	int LUW_CREATE_DATABASE_ON_PATH_ENUM = 32;

	int LUWHADR_STANDBY_ISOLATION_LEVEL_ENUM = 33;

	EClass getLUWGenericCommand();

	EReference getLUWGenericCommand_Partitions();

	EClass getLUWImportLoadCommandAttributes();

	EReference getLUWImportLoadCommandAttributes_XmlSchemaInformation();

	EClass getLUWImportLoadXMLSchemaInformation();

	EAttribute getLUWImportLoadXMLSchemaInformation_Schema();

	EAttribute getLUWImportLoadXMLSchemaInformation_Name();

	EAttribute getLUWImportLoadXMLSchemaInformation_Namespace();

	EAttribute getLUWImportLoadXMLSchemaInformation_Location();

	EAttribute getLUWImportLoadXMLSchemaInformation_Comments();

	EClass getLUWImportLoadCommonFeatures();

	EAttribute getLUWImportLoadCommonFeatures_LobPaths();

	EAttribute getLUWImportLoadCommonFeatures_XmlPaths();

	EReference getLUWImportLoadCommonFeatures_ModifiersGeneric();

	EReference getLUWImportLoadCommonFeatures_ModifiersASCDEL();

	EReference getLUWImportLoadCommonFeatures_ModifiersASC();

	EReference getLUWImportLoadCommonFeatures_ModifiersDEL();

	EReference getLUWImportLoadCommonFeatures_ModifiersIXF();

	EReference getLUWImportLoadCommonFeatures_Method();

	EAttribute getLUWImportLoadCommonFeatures_RowCount();

	EAttribute getLUWImportLoadCommonFeatures_WarningCount();

	EReference getLUWImportLoadCommonFeatures_Table();

	EClass getLUWImportLoadModifiersMapEntry();

	EAttribute getLUWImportLoadModifiersMapEntry_Key();

	EAttribute getLUWImportLoadModifiersMapEntry_Value();

	EClass getLUWImportLoadMethodDetails();

	EReference getLUWImportLoadMethodDetails_DelColumnDetails();

	EReference getLUWImportLoadMethodDetails_AscColumnDetails();

	EReference getLUWImportLoadMethodDetails_IxfColumnDetails();

	EClass getLUWImportLoadDelMethodColumnDetails();

	EAttribute getLUWImportLoadDelMethodColumnDetails_DelType();

	EAttribute getLUWImportLoadDelMethodColumnDetails_MethodPColumnPositions();

	EClass getLUWImportLoadAscMethodColumnDetails();

	EReference getLUWImportLoadAscMethodColumnDetails_ColumnNumbers();

	EAttribute getLUWImportLoadAscMethodColumnDetails_NullIndicatorsSpecified();

	EClass getLUWImportLoadIxfMethodColumnDetails();

	EAttribute getLUWImportLoadIxfMethodColumnDetails_IxfType();

	EAttribute getLUWImportLoadIxfMethodColumnDetails_MethodPColumnPositions();

	EAttribute getLUWImportLoadIxfMethodColumnDetails_MethodNColumnNames();

	EClass getLUWImportLoadMethodColumnDetails();

	EReference getLUWImportLoadMethodColumnDetails_MappedInsertColumns();

	EClass getLUWImportLoadMethodLColumnNumbers();

	EAttribute getLUWImportLoadMethodLColumnNumbers_Start();

	EAttribute getLUWImportLoadMethodLColumnNumbers_End();

	EAttribute getLUWImportLoadMethodLColumnNumbers_NullIndicator();

	EClass getLUWImportLoadXMLValidationDetails();

	EAttribute getLUWImportLoadXMLValidationDetails_Type();

	EReference getLUWImportLoadXMLValidationDetails_XdsDetails();

	EAttribute getLUWImportLoadXMLValidationDetails_Schema();

	EClass getLUWImportLoadXMLValidationXDSDetails();

	EAttribute getLUWImportLoadXMLValidationXDSDetails_DefaultSchema();

	EAttribute getLUWImportLoadXMLValidationXDSDetails_IgnoreSchemas();

	EReference getLUWImportLoadXMLValidationXDSDetails_MapSchemas();

	EClass getLUWImportLoadXMLValidationSchemasMapEntry();

	EAttribute getLUWImportLoadXMLValidationSchemasMapEntry_Key();

	EAttribute getLUWImportLoadXMLValidationSchemasMapEntry_Value();

	EClass getLUWDatabaseManagedTablespaceContainer();

	EAttribute getLUWDatabaseManagedTablespaceContainer_Type();

	EAttribute getLUWDatabaseManagedTablespaceContainer_Path();

	EAttribute getLUWDatabaseManagedTablespaceContainer_SizeNumberOfPages();

	EClass getLUWLoadCopyOptions();

	EAttribute getLUWLoadCopyOptions_OverrideCopyNo();

	EAttribute getLUWLoadCopyOptions_MediaType();

	EAttribute getLUWLoadCopyOptions_CopyLocation();

	EAttribute getLUWLoadCopyOptions_VendorDLL();

	EClass getLUWNativeEncryptOptions();

	EAttribute getLUWNativeEncryptOptions_Cipher();

	EAttribute getLUWNativeEncryptOptions_Mode();

	EAttribute getLUWNativeEncryptOptions_KeyLength();

	EAttribute getLUWNativeEncryptOptions_MasterKeyLabel();

	EEnum getLUWImportLoadMethodTypeEnum();

	EEnum getLUWImportLoadXMLParseEnum();

	EEnum getLUWImportLoadXMLValidateEnum();

	EEnum getLUWDatabaseManagedContainerTypeEnum();

	EEnum getLUWHADRDatabaseRole();

	EEnum getLUWHADRSynchronizationMode();

	EEnum getLUWDatabaseLoggingType();

	EEnum getLUWBackupRestoreCommandConstants();

	EEnum getLUWLoadCopyMediaType();

	EEnum getLUWQuiescedInstanceAccessType();

	EEnum getLUWImportLoadGenericModifierConstant();

	EEnum getLUWImportLoadASCDELModifierConstant();

	EEnum getLUWImportLoadASCModifierConstant();

	EEnum getLUWImportLoadDELModifierConstant();

	EEnum getLUWImportLoadIXFModifierConstant();

	EEnum getLUWCreateDatabaseOnPathEnum();

	EEnum getLUWHADRStandbyIsolationLevelEnum();

	LUWGenericCommandFactory getLUWGenericCommandFactory();

	interface Literals {
		EClass LUW_GENERIC_COMMAND = eINSTANCE.getLUWGenericCommand();

		EReference LUW_GENERIC_COMMAND__PARTITIONS = eINSTANCE.getLUWGenericCommand_Partitions();

		EClass LUW_IMPORT_LOAD_COMMAND_ATTRIBUTES = eINSTANCE.getLUWImportLoadCommandAttributes();

		EReference LUW_IMPORT_LOAD_COMMAND_ATTRIBUTES__XML_SCHEMA_INFORMATION = eINSTANCE.getLUWImportLoadCommandAttributes_XmlSchemaInformation();

		EClass LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION = eINSTANCE.getLUWImportLoadXMLSchemaInformation();

		EAttribute LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__SCHEMA = eINSTANCE.getLUWImportLoadXMLSchemaInformation_Schema();

		EAttribute LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__NAME = eINSTANCE.getLUWImportLoadXMLSchemaInformation_Name();

		EAttribute LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__NAMESPACE = eINSTANCE.getLUWImportLoadXMLSchemaInformation_Namespace();

		EAttribute LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__LOCATION = eINSTANCE.getLUWImportLoadXMLSchemaInformation_Location();

		EAttribute LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__COMMENTS = eINSTANCE.getLUWImportLoadXMLSchemaInformation_Comments();

		EClass LUW_IMPORT_LOAD_COMMON_FEATURES = eINSTANCE.getLUWImportLoadCommonFeatures();

		EAttribute LUW_IMPORT_LOAD_COMMON_FEATURES__LOB_PATHS = eINSTANCE.getLUWImportLoadCommonFeatures_LobPaths();

		EAttribute LUW_IMPORT_LOAD_COMMON_FEATURES__XML_PATHS = eINSTANCE.getLUWImportLoadCommonFeatures_XmlPaths();

		EReference LUW_IMPORT_LOAD_COMMON_FEATURES__MODIFIERS_GENERIC = eINSTANCE.getLUWImportLoadCommonFeatures_ModifiersGeneric();

		EReference LUW_IMPORT_LOAD_COMMON_FEATURES__MODIFIERS_ASCDEL = eINSTANCE.getLUWImportLoadCommonFeatures_ModifiersASCDEL();

		EReference LUW_IMPORT_LOAD_COMMON_FEATURES__MODIFIERS_ASC = eINSTANCE.getLUWImportLoadCommonFeatures_ModifiersASC();

		EReference LUW_IMPORT_LOAD_COMMON_FEATURES__MODIFIERS_DEL = eINSTANCE.getLUWImportLoadCommonFeatures_ModifiersDEL();

		EReference LUW_IMPORT_LOAD_COMMON_FEATURES__MODIFIERS_IXF = eINSTANCE.getLUWImportLoadCommonFeatures_ModifiersIXF();

		EReference LUW_IMPORT_LOAD_COMMON_FEATURES__METHOD = eINSTANCE.getLUWImportLoadCommonFeatures_Method();

		EAttribute LUW_IMPORT_LOAD_COMMON_FEATURES__ROW_COUNT = eINSTANCE.getLUWImportLoadCommonFeatures_RowCount();

		EAttribute LUW_IMPORT_LOAD_COMMON_FEATURES__WARNING_COUNT = eINSTANCE.getLUWImportLoadCommonFeatures_WarningCount();

		EReference LUW_IMPORT_LOAD_COMMON_FEATURES__TABLE = eINSTANCE.getLUWImportLoadCommonFeatures_Table();

		EClass LUW_IMPORT_LOAD_MODIFIERS_MAP_ENTRY = eINSTANCE.getLUWImportLoadModifiersMapEntry();

		EAttribute LUW_IMPORT_LOAD_MODIFIERS_MAP_ENTRY__KEY = eINSTANCE.getLUWImportLoadModifiersMapEntry_Key();

		EAttribute LUW_IMPORT_LOAD_MODIFIERS_MAP_ENTRY__VALUE = eINSTANCE.getLUWImportLoadModifiersMapEntry_Value();

		EClass LUW_IMPORT_LOAD_METHOD_DETAILS = eINSTANCE.getLUWImportLoadMethodDetails();

		EReference LUW_IMPORT_LOAD_METHOD_DETAILS__DEL_COLUMN_DETAILS = eINSTANCE.getLUWImportLoadMethodDetails_DelColumnDetails();

		EReference LUW_IMPORT_LOAD_METHOD_DETAILS__ASC_COLUMN_DETAILS = eINSTANCE.getLUWImportLoadMethodDetails_AscColumnDetails();

		EReference LUW_IMPORT_LOAD_METHOD_DETAILS__IXF_COLUMN_DETAILS = eINSTANCE.getLUWImportLoadMethodDetails_IxfColumnDetails();

		EClass LUW_IMPORT_LOAD_DEL_METHOD_COLUMN_DETAILS = eINSTANCE.getLUWImportLoadDelMethodColumnDetails();

		EAttribute LUW_IMPORT_LOAD_DEL_METHOD_COLUMN_DETAILS__DEL_TYPE = eINSTANCE.getLUWImportLoadDelMethodColumnDetails_DelType();

		EAttribute LUW_IMPORT_LOAD_DEL_METHOD_COLUMN_DETAILS__METHOD_P_COLUMN_POSITIONS = eINSTANCE.getLUWImportLoadDelMethodColumnDetails_MethodPColumnPositions();

		EClass LUW_IMPORT_LOAD_ASC_METHOD_COLUMN_DETAILS = eINSTANCE.getLUWImportLoadAscMethodColumnDetails();

		EReference LUW_IMPORT_LOAD_ASC_METHOD_COLUMN_DETAILS__COLUMN_NUMBERS = eINSTANCE.getLUWImportLoadAscMethodColumnDetails_ColumnNumbers();

		EAttribute LUW_IMPORT_LOAD_ASC_METHOD_COLUMN_DETAILS__NULL_INDICATORS_SPECIFIED = eINSTANCE.getLUWImportLoadAscMethodColumnDetails_NullIndicatorsSpecified();

		EClass LUW_IMPORT_LOAD_IXF_METHOD_COLUMN_DETAILS = eINSTANCE.getLUWImportLoadIxfMethodColumnDetails();

		EAttribute LUW_IMPORT_LOAD_IXF_METHOD_COLUMN_DETAILS__IXF_TYPE = eINSTANCE.getLUWImportLoadIxfMethodColumnDetails_IxfType();

		EAttribute LUW_IMPORT_LOAD_IXF_METHOD_COLUMN_DETAILS__METHOD_P_COLUMN_POSITIONS = eINSTANCE.getLUWImportLoadIxfMethodColumnDetails_MethodPColumnPositions();

		EAttribute LUW_IMPORT_LOAD_IXF_METHOD_COLUMN_DETAILS__METHOD_N_COLUMN_NAMES = eINSTANCE.getLUWImportLoadIxfMethodColumnDetails_MethodNColumnNames();

		EClass LUW_IMPORT_LOAD_METHOD_COLUMN_DETAILS = eINSTANCE.getLUWImportLoadMethodColumnDetails();

		EReference LUW_IMPORT_LOAD_METHOD_COLUMN_DETAILS__MAPPED_INSERT_COLUMNS = eINSTANCE.getLUWImportLoadMethodColumnDetails_MappedInsertColumns();

		EClass LUW_IMPORT_LOAD_METHOD_L_COLUMN_NUMBERS = eINSTANCE.getLUWImportLoadMethodLColumnNumbers();

		EAttribute LUW_IMPORT_LOAD_METHOD_L_COLUMN_NUMBERS__START = eINSTANCE.getLUWImportLoadMethodLColumnNumbers_Start();

		EAttribute LUW_IMPORT_LOAD_METHOD_L_COLUMN_NUMBERS__END = eINSTANCE.getLUWImportLoadMethodLColumnNumbers_End();

		EAttribute LUW_IMPORT_LOAD_METHOD_L_COLUMN_NUMBERS__NULL_INDICATOR = eINSTANCE.getLUWImportLoadMethodLColumnNumbers_NullIndicator();

		EClass LUW_IMPORT_LOAD_XML_VALIDATION_DETAILS = eINSTANCE.getLUWImportLoadXMLValidationDetails();

		EAttribute LUW_IMPORT_LOAD_XML_VALIDATION_DETAILS__TYPE = eINSTANCE.getLUWImportLoadXMLValidationDetails_Type();

		EReference LUW_IMPORT_LOAD_XML_VALIDATION_DETAILS__XDS_DETAILS = eINSTANCE.getLUWImportLoadXMLValidationDetails_XdsDetails();

		EAttribute LUW_IMPORT_LOAD_XML_VALIDATION_DETAILS__SCHEMA = eINSTANCE.getLUWImportLoadXMLValidationDetails_Schema();

		EClass LUW_IMPORT_LOAD_XML_VALIDATION_XDS_DETAILS = eINSTANCE.getLUWImportLoadXMLValidationXDSDetails();

		EAttribute LUW_IMPORT_LOAD_XML_VALIDATION_XDS_DETAILS__DEFAULT_SCHEMA = eINSTANCE.getLUWImportLoadXMLValidationXDSDetails_DefaultSchema();

		EAttribute LUW_IMPORT_LOAD_XML_VALIDATION_XDS_DETAILS__IGNORE_SCHEMAS = eINSTANCE.getLUWImportLoadXMLValidationXDSDetails_IgnoreSchemas();

		EReference LUW_IMPORT_LOAD_XML_VALIDATION_XDS_DETAILS__MAP_SCHEMAS = eINSTANCE.getLUWImportLoadXMLValidationXDSDetails_MapSchemas();

		EClass LUW_IMPORT_LOAD_XML_VALIDATION_SCHEMAS_MAP_ENTRY = eINSTANCE.getLUWImportLoadXMLValidationSchemasMapEntry();

		EAttribute LUW_IMPORT_LOAD_XML_VALIDATION_SCHEMAS_MAP_ENTRY__KEY = eINSTANCE.getLUWImportLoadXMLValidationSchemasMapEntry_Key();

		EAttribute LUW_IMPORT_LOAD_XML_VALIDATION_SCHEMAS_MAP_ENTRY__VALUE = eINSTANCE.getLUWImportLoadXMLValidationSchemasMapEntry_Value();

		EClass LUW_DATABASE_MANAGED_TABLESPACE_CONTAINER = eINSTANCE.getLUWDatabaseManagedTablespaceContainer();

		EAttribute LUW_DATABASE_MANAGED_TABLESPACE_CONTAINER__TYPE = eINSTANCE.getLUWDatabaseManagedTablespaceContainer_Type();

		EAttribute LUW_DATABASE_MANAGED_TABLESPACE_CONTAINER__PATH = eINSTANCE.getLUWDatabaseManagedTablespaceContainer_Path();

		EAttribute LUW_DATABASE_MANAGED_TABLESPACE_CONTAINER__SIZE_NUMBER_OF_PAGES = eINSTANCE.getLUWDatabaseManagedTablespaceContainer_SizeNumberOfPages();

		EClass LUW_LOAD_COPY_OPTIONS = eINSTANCE.getLUWLoadCopyOptions();

		EAttribute LUW_LOAD_COPY_OPTIONS__OVERRIDE_COPY_NO = eINSTANCE.getLUWLoadCopyOptions_OverrideCopyNo();

		EAttribute LUW_LOAD_COPY_OPTIONS__MEDIA_TYPE = eINSTANCE.getLUWLoadCopyOptions_MediaType();

		EAttribute LUW_LOAD_COPY_OPTIONS__COPY_LOCATION = eINSTANCE.getLUWLoadCopyOptions_CopyLocation();

		EAttribute LUW_LOAD_COPY_OPTIONS__VENDOR_DLL = eINSTANCE.getLUWLoadCopyOptions_VendorDLL();

		EClass LUW_NATIVE_ENCRYPT_OPTIONS = eINSTANCE.getLUWNativeEncryptOptions();

		EAttribute LUW_NATIVE_ENCRYPT_OPTIONS__CIPHER = eINSTANCE.getLUWNativeEncryptOptions_Cipher();

		EAttribute LUW_NATIVE_ENCRYPT_OPTIONS__MODE = eINSTANCE.getLUWNativeEncryptOptions_Mode();

		EAttribute LUW_NATIVE_ENCRYPT_OPTIONS__KEY_LENGTH = eINSTANCE.getLUWNativeEncryptOptions_KeyLength();

		EAttribute LUW_NATIVE_ENCRYPT_OPTIONS__MASTER_KEY_LABEL = eINSTANCE.getLUWNativeEncryptOptions_MasterKeyLabel();

		EEnum LUW_IMPORT_LOAD_METHOD_TYPE_ENUM = eINSTANCE.getLUWImportLoadMethodTypeEnum();

		EEnum LUW_IMPORT_LOAD_XML_PARSE_ENUM = eINSTANCE.getLUWImportLoadXMLParseEnum();

		EEnum LUW_IMPORT_LOAD_XML_VALIDATE_ENUM = eINSTANCE.getLUWImportLoadXMLValidateEnum();

		EEnum LUW_DATABASE_MANAGED_CONTAINER_TYPE_ENUM = eINSTANCE.getLUWDatabaseManagedContainerTypeEnum();

		EEnum LUWHADR_DATABASE_ROLE = eINSTANCE.getLUWHADRDatabaseRole();

		EEnum LUWHADR_SYNCHRONIZATION_MODE = eINSTANCE.getLUWHADRSynchronizationMode();

		EEnum LUW_DATABASE_LOGGING_TYPE = eINSTANCE.getLUWDatabaseLoggingType();

		EEnum LUW_BACKUP_RESTORE_COMMAND_CONSTANTS = eINSTANCE.getLUWBackupRestoreCommandConstants();

		EEnum LUW_LOAD_COPY_MEDIA_TYPE = eINSTANCE.getLUWLoadCopyMediaType();

		EEnum LUW_QUIESCED_INSTANCE_ACCESS_TYPE = eINSTANCE.getLUWQuiescedInstanceAccessType();

		EEnum LUW_IMPORT_LOAD_GENERIC_MODIFIER_CONSTANT = eINSTANCE.getLUWImportLoadGenericModifierConstant();

		EEnum LUW_IMPORT_LOAD_ASCDEL_MODIFIER_CONSTANT = eINSTANCE.getLUWImportLoadASCDELModifierConstant();

		EEnum LUW_IMPORT_LOAD_ASC_MODIFIER_CONSTANT = eINSTANCE.getLUWImportLoadASCModifierConstant();

		EEnum LUW_IMPORT_LOAD_DEL_MODIFIER_CONSTANT = eINSTANCE.getLUWImportLoadDELModifierConstant();

		EEnum LUW_IMPORT_LOAD_IXF_MODIFIER_CONSTANT = eINSTANCE.getLUWImportLoadIXFModifierConstant();

		EEnum LUW_CREATE_DATABASE_ON_PATH_ENUM = eINSTANCE.getLUWCreateDatabaseOnPathEnum();

		EEnum LUWHADR_STANDBY_ISOLATION_LEVEL_ENUM = eINSTANCE.getLUWHADRStandbyIsolationLevelEnum();
	}

} //LUWGenericCommandPackage
