package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWConfigureCommandPackage extends EPackage {
	String eNAME = "configure";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure";

	String eNS_PREFIX = "LUWConfigure";

	LUWConfigureCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigureCommandPackageImpl.init();

	int LUW_CONFIGURE_COMMAND = 0;

	int LUW_CONFIGURE_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_CONFIGURE_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_CONFIGURE_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_CONFIGURE_COMMAND__PARTITIONS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND__PARTITIONS;

	int LUW_CONFIGURE_COMMAND__PARAMETERS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 0;

	int LUW_CONFIGURE_COMMAND__REGISTRY_VARIABLES = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 1;

	int LUW_CONFIGURE_COMMAND__TARGET_PARTITION_TYPE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 2;

	int LUW_CONFIGURE_COMMAND__TARGET_PARITION_NUMBER = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 3;

	int LUW_CONFIGURE_COMMAND_FEATURE_COUNT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 4;

	int LUW_CONFIGURE_INSTANCE_COMMAND = 1;

	int LUW_CONFIGURE_INSTANCE_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_CONFIGURE_INSTANCE_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_CONFIGURE_INSTANCE_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_CONFIGURE_INSTANCE_COMMAND__PARTITIONS = LUWConfigureCommandPackage.LUW_CONFIGURE_COMMAND__PARTITIONS;

	int LUW_CONFIGURE_INSTANCE_COMMAND__PARAMETERS = LUWConfigureCommandPackage.LUW_CONFIGURE_COMMAND__PARAMETERS;

	int LUW_CONFIGURE_INSTANCE_COMMAND__REGISTRY_VARIABLES = LUWConfigureCommandPackage.LUW_CONFIGURE_COMMAND__REGISTRY_VARIABLES;

	int LUW_CONFIGURE_INSTANCE_COMMAND__TARGET_PARTITION_TYPE = LUWConfigureCommandPackage.LUW_CONFIGURE_COMMAND__TARGET_PARTITION_TYPE;

	int LUW_CONFIGURE_INSTANCE_COMMAND__TARGET_PARITION_NUMBER = LUWConfigureCommandPackage.LUW_CONFIGURE_COMMAND__TARGET_PARITION_NUMBER;

	int LUW_CONFIGURE_INSTANCE_COMMAND_FEATURE_COUNT = LUWConfigureCommandPackage.LUW_CONFIGURE_COMMAND_FEATURE_COUNT + 0;

	int LUW_CONFIGURE_DATABASE_COMMAND = 2;

	int LUW_CONFIGURE_DATABASE_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_CONFIGURE_DATABASE_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_CONFIGURE_DATABASE_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_CONFIGURE_DATABASE_COMMAND__PARTITIONS = LUWConfigureCommandPackage.LUW_CONFIGURE_COMMAND__PARTITIONS;

	int LUW_CONFIGURE_DATABASE_COMMAND__PARAMETERS = LUWConfigureCommandPackage.LUW_CONFIGURE_COMMAND__PARAMETERS;

	int LUW_CONFIGURE_DATABASE_COMMAND__REGISTRY_VARIABLES = LUWConfigureCommandPackage.LUW_CONFIGURE_COMMAND__REGISTRY_VARIABLES;

	int LUW_CONFIGURE_DATABASE_COMMAND__TARGET_PARTITION_TYPE = LUWConfigureCommandPackage.LUW_CONFIGURE_COMMAND__TARGET_PARTITION_TYPE;

	int LUW_CONFIGURE_DATABASE_COMMAND__TARGET_PARITION_NUMBER = LUWConfigureCommandPackage.LUW_CONFIGURE_COMMAND__TARGET_PARITION_NUMBER;

	int LUW_CONFIGURE_DATABASE_COMMAND_FEATURE_COUNT = LUWConfigureCommandPackage.LUW_CONFIGURE_COMMAND_FEATURE_COUNT + 0;

	int LUW_CONFIGURE_COMMAND_ATTRIBUTES = 3;

	int LUW_CONFIGURE_COMMAND_ATTRIBUTES__NAME = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__NAME;

	int LUW_CONFIGURE_COMMAND_ATTRIBUTES__TITLE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__TITLE;

	int LUW_CONFIGURE_COMMAND_ATTRIBUTES__DESCRIPTION = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DESCRIPTION;

	int LUW_CONFIGURE_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__REFERENCED_OBJECT;

	int LUW_CONFIGURE_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY;

	int LUW_CONFIGURE_COMMAND_ATTRIBUTES__PARAMETER_ATTRIBUTES = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 0;

	int LUW_CONFIGURE_COMMAND_ATTRIBUTES__PARAMETER_CATEGORIES = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 1;

	int LUW_CONFIGURE_COMMAND_ATTRIBUTES__INSTANCE_CATEGORIES = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 2;

	int LUW_CONFIGURE_COMMAND_ATTRIBUTES__REGISTRY_CATEGORIES = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 3;

	int LUW_CONFIGURE_COMMAND_ATTRIBUTES__CURRENT_PARTITION = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 4;

	int LUW_CONFIGURE_COMMAND_ATTRIBUTES__DISPLAY_TYPE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 5;

	int LUW_CONFIGURE_COMMAND_ATTRIBUTES__INSTANCE_FILTER_TEXT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 6;

	int LUW_CONFIGURE_COMMAND_ATTRIBUTES__DATABASE_FILTER_TEXT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 7;

	int LUW_CONFIGURE_COMMAND_ATTRIBUTES__REGISTRY_FILTER_TEXT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 8;

	int LUW_CONFIGURE_COMMAND_ATTRIBUTES__INCLUDE_DESCRIPTION_IN_INSTANCE_FILTER = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 9;

	int LUW_CONFIGURE_COMMAND_ATTRIBUTES__INCLUDE_DESCRIPTION_IN_DATABASE_FILTER = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 10;

	int LUW_CONFIGURE_COMMAND_ATTRIBUTES_FEATURE_COUNT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 11;

	int LUW_CONFIGURATION_PARAMETER = 4;

	int LUW_CONFIGURATION_PARAMETER__NAME = 0 + 0;

	int LUW_CONFIGURATION_PARAMETER__PARAMETER_TYPE = 0 + 1;

	int LUW_CONFIGURATION_PARAMETER__VALUE = 0 + 2;

	int LUW_CONFIGURATION_PARAMETER__VALUE_FLAGS = 0 + 3;

	int LUW_CONFIGURATION_PARAMETER__DEFERRED_VALUE = 0 + 4;

	int LUW_CONFIGURATION_PARAMETER__DEFERRED_VALUE_FLAGS = 0 + 5;

	int LUW_CONFIGURATION_PARAMETER__DIRTY = 0 + 6;

	int LUW_CONFIGURATION_PARAMETER__VALID = 0 + 7;

	int LUW_CONFIGURATION_PARAMETER__IMMEDIATE = 0 + 8;

	int LUW_CONFIGURATION_PARAMETER_FEATURE_COUNT = 0 + 9;

	int LUW_CONFIGURATION_PARAMETER_ATTRIBUTES = 5;

	int LUW_CONFIGURATION_PARAMETER_ATTRIBUTES__NAME = 0 + 0;

	int LUW_CONFIGURATION_PARAMETER_ATTRIBUTES__CATEGORY = 0 + 1;

	int LUW_CONFIGURATION_PARAMETER_ATTRIBUTES__DEFAULT_VALUE = 0 + 2;

	int LUW_CONFIGURATION_PARAMETER_ATTRIBUTES__SUPPORTS_AUTOMATIC = 0 + 3;

	int LUW_CONFIGURATION_PARAMETER_ATTRIBUTES__UNITS = 0 + 4;

	int LUW_CONFIGURATION_PARAMETER_ATTRIBUTES__READ_ONLY = 0 + 5;

	int LUW_CONFIGURATION_PARAMETER_ATTRIBUTES__DESCRIPTION = 0 + 6;

	int LUW_CONFIGURATION_PARAMETER_ATTRIBUTES__RANGE = 0 + 7;

	int LUW_CONFIGURATION_PARAMETER_ATTRIBUTES__DATATYPE = 0 + 8;

	int LUW_CONFIGURATION_PARAMETER_ATTRIBUTES__SUPPORTS_IMMEDIATE = 0 + 9;

	int LUW_CONFIGURATION_PARAMETER_ATTRIBUTES__DEFAULT_IMMEDIATE = 0 + 10;

	int LUW_CONFIGURATION_PARAMETER_ATTRIBUTES__DEFAULT_VALUE_FLAGS = 0 + 11;

	int LUW_CONFIGURATION_PARAMETER_ATTRIBUTES__DATATYPE_SIZE = 0 + 12;

	int LUW_CONFIGURATION_PARAMETER_ATTRIBUTES__USER_SET_DEFERRED_VALUE = 0 + 13;

	int LUW_CONFIGURATION_PARAMETER_ATTRIBUTES_FEATURE_COUNT = 0 + 14;

	int LUW_CONFIGURATION_PARAMETER_RANGE = 6;

	int LUW_CONFIGURATION_PARAMETER_RANGE__RESTRICTED_TYPE = 0 + 0;

	int LUW_CONFIGURATION_PARAMETER_RANGE__LOWER_LIMIT = 0 + 1;

	int LUW_CONFIGURATION_PARAMETER_RANGE__UPPER_LIMIT = 0 + 2;

	int LUW_CONFIGURATION_PARAMETER_RANGE__RESTRICTED_VALUES = 0 + 3;

	int LUW_CONFIGURATION_PARAMETER_RANGE_FEATURE_COUNT = 0 + 4;

	int LUW_DATABASE_PARAMETER = 7;

	int LUW_DATABASE_PARAMETER__NAME = LUWConfigureCommandPackage.LUW_CONFIGURATION_PARAMETER__NAME;

	int LUW_DATABASE_PARAMETER__PARAMETER_TYPE = LUWConfigureCommandPackage.LUW_CONFIGURATION_PARAMETER__PARAMETER_TYPE;

	int LUW_DATABASE_PARAMETER__VALUE = LUWConfigureCommandPackage.LUW_CONFIGURATION_PARAMETER__VALUE;

	int LUW_DATABASE_PARAMETER__VALUE_FLAGS = LUWConfigureCommandPackage.LUW_CONFIGURATION_PARAMETER__VALUE_FLAGS;

	int LUW_DATABASE_PARAMETER__DEFERRED_VALUE = LUWConfigureCommandPackage.LUW_CONFIGURATION_PARAMETER__DEFERRED_VALUE;

	int LUW_DATABASE_PARAMETER__DEFERRED_VALUE_FLAGS = LUWConfigureCommandPackage.LUW_CONFIGURATION_PARAMETER__DEFERRED_VALUE_FLAGS;

	int LUW_DATABASE_PARAMETER__DIRTY = LUWConfigureCommandPackage.LUW_CONFIGURATION_PARAMETER__DIRTY;

	int LUW_DATABASE_PARAMETER__VALID = LUWConfigureCommandPackage.LUW_CONFIGURATION_PARAMETER__VALID;

	int LUW_DATABASE_PARAMETER__IMMEDIATE = LUWConfigureCommandPackage.LUW_CONFIGURATION_PARAMETER__IMMEDIATE;

	int LUW_DATABASE_PARAMETER__PARTITION_ID = LUWConfigureCommandPackage.LUW_CONFIGURATION_PARAMETER_FEATURE_COUNT + 0;

	int LUW_DATABASE_PARAMETER_FEATURE_COUNT = LUWConfigureCommandPackage.LUW_CONFIGURATION_PARAMETER_FEATURE_COUNT + 1;

	int LUW_CONFIGURE_PARAMETER_LIST = 8;

	int LUW_CONFIGURE_PARAMETER_LIST__KEY = 0 + 0;

	int LUW_CONFIGURE_PARAMETER_LIST__VALUE = 0 + 1;

	int LUW_CONFIGURE_PARAMETER_LIST_FEATURE_COUNT = 0 + 2;

	int LUW_CONFIGURATION_PARAMETER_ATTRIBUTES_LIST = 9;

	int LUW_CONFIGURATION_PARAMETER_ATTRIBUTES_LIST__KEY = 0 + 0;

	int LUW_CONFIGURATION_PARAMETER_ATTRIBUTES_LIST__VALUE = 0 + 1;

	int LUW_CONFIGURATION_PARAMETER_ATTRIBUTES_LIST_FEATURE_COUNT = 0 + 2;

	int LUW_CONFIGURE_PARAMETER_CATEGORY_ATTRIBUTES_LIST = 10;

	int LUW_CONFIGURE_PARAMETER_CATEGORY_ATTRIBUTES_LIST__KEY = 0 + 0;

	int LUW_CONFIGURE_PARAMETER_CATEGORY_ATTRIBUTES_LIST__VALUE = 0 + 1;

	int LUW_CONFIGURE_PARAMETER_CATEGORY_ATTRIBUTES_LIST_FEATURE_COUNT = 0 + 2;

	int LUW_REGISTRY_PARAMETER = 11;

	int LUW_REGISTRY_PARAMETER__NAME = LUWConfigureCommandPackage.LUW_CONFIGURATION_PARAMETER__NAME;

	int LUW_REGISTRY_PARAMETER__PARAMETER_TYPE = LUWConfigureCommandPackage.LUW_CONFIGURATION_PARAMETER__PARAMETER_TYPE;

	int LUW_REGISTRY_PARAMETER__VALUE = LUWConfigureCommandPackage.LUW_CONFIGURATION_PARAMETER__VALUE;

	int LUW_REGISTRY_PARAMETER__VALUE_FLAGS = LUWConfigureCommandPackage.LUW_CONFIGURATION_PARAMETER__VALUE_FLAGS;

	int LUW_REGISTRY_PARAMETER__DEFERRED_VALUE = LUWConfigureCommandPackage.LUW_CONFIGURATION_PARAMETER__DEFERRED_VALUE;

	int LUW_REGISTRY_PARAMETER__DEFERRED_VALUE_FLAGS = LUWConfigureCommandPackage.LUW_CONFIGURATION_PARAMETER__DEFERRED_VALUE_FLAGS;

	int LUW_REGISTRY_PARAMETER__DIRTY = LUWConfigureCommandPackage.LUW_CONFIGURATION_PARAMETER__DIRTY;

	int LUW_REGISTRY_PARAMETER__VALID = LUWConfigureCommandPackage.LUW_CONFIGURATION_PARAMETER__VALID;

	int LUW_REGISTRY_PARAMETER__IMMEDIATE = LUWConfigureCommandPackage.LUW_CONFIGURATION_PARAMETER__IMMEDIATE;

	int LUW_REGISTRY_PARAMETER__PARTITION_ID = LUWConfigureCommandPackage.LUW_CONFIGURATION_PARAMETER_FEATURE_COUNT + 0;

	int LUW_REGISTRY_PARAMETER__AGGREGATE = LUWConfigureCommandPackage.LUW_CONFIGURATION_PARAMETER_FEATURE_COUNT + 1;

	int LUW_REGISTRY_PARAMETER_FEATURE_COUNT = LUWConfigureCommandPackage.LUW_CONFIGURATION_PARAMETER_FEATURE_COUNT + 2;

	int LUW_CONFIGURATION_PARAMETER_TYPE = 12;

	int LUW_CONFIGURATION_PARAMETER_METADATA = 13;

	int LUW_CONFIGURATION_PARAMETER_TREE_COLUMN_INDEX = 14;

	int LUW_CONFIGURATION_PARAMETER_APPLY_TO_PARTITION_MODE = 15;

	int LUW_CONFIGURE_TARGET_PARTITION_TYPE = 16;

	EClass getLUWConfigureCommand();

	EReference getLUWConfigureCommand_Parameters();

	EReference getLUWConfigureCommand_RegistryVariables();

	EAttribute getLUWConfigureCommand_TargetPartitionType();

	EAttribute getLUWConfigureCommand_TargetParitionNumber();

	EClass getLUWConfigureInstanceCommand();

	EClass getLUWConfigureDatabaseCommand();

	EClass getLUWConfigureCommandAttributes();

	EReference getLUWConfigureCommandAttributes_ParameterAttributes();

	EReference getLUWConfigureCommandAttributes_ParameterCategories();

	EReference getLUWConfigureCommandAttributes_InstanceCategories();

	EReference getLUWConfigureCommandAttributes_RegistryCategories();

	EAttribute getLUWConfigureCommandAttributes_CurrentPartition();

	EAttribute getLUWConfigureCommandAttributes_DisplayType();

	EAttribute getLUWConfigureCommandAttributes_InstanceFilterText();

	EAttribute getLUWConfigureCommandAttributes_DatabaseFilterText();

	EAttribute getLUWConfigureCommandAttributes_RegistryFilterText();

	EAttribute getLUWConfigureCommandAttributes_IncludeDescriptionInInstanceFilter();

	EAttribute getLUWConfigureCommandAttributes_IncludeDescriptionInDatabaseFilter();

	EClass getLUWConfigurationParameter();

	EAttribute getLUWConfigurationParameter_Name();

	EAttribute getLUWConfigurationParameter_ParameterType();

	EAttribute getLUWConfigurationParameter_Value();

	EAttribute getLUWConfigurationParameter_Value_flags();

	EAttribute getLUWConfigurationParameter_Deferred_value();

	EAttribute getLUWConfigurationParameter_Deferred_value_flags();

	EAttribute getLUWConfigurationParameter_Dirty();

	EAttribute getLUWConfigurationParameter_Valid();

	EAttribute getLUWConfigurationParameter_Immediate();

	EClass getLUWConfigurationParameterAttributes();

	EAttribute getLUWConfigurationParameterAttributes_Name();

	EAttribute getLUWConfigurationParameterAttributes_Category();

	EAttribute getLUWConfigurationParameterAttributes_DefaultValue();

	EAttribute getLUWConfigurationParameterAttributes_SupportsAutomatic();

	EAttribute getLUWConfigurationParameterAttributes_Units();

	EAttribute getLUWConfigurationParameterAttributes_Read_only();

	EAttribute getLUWConfigurationParameterAttributes_Description();

	EReference getLUWConfigurationParameterAttributes_Range();

	EAttribute getLUWConfigurationParameterAttributes_Datatype();

	EAttribute getLUWConfigurationParameterAttributes_SupportsImmediate();

	EAttribute getLUWConfigurationParameterAttributes_DefaultImmediate();

	EAttribute getLUWConfigurationParameterAttributes_DefaultValueFlags();

	EAttribute getLUWConfigurationParameterAttributes_DatatypeSize();

	EAttribute getLUWConfigurationParameterAttributes_UserSetDeferredValue();

	EClass getLUWConfigurationParameterRange();

	EAttribute getLUWConfigurationParameterRange_Restricted_type();

	EAttribute getLUWConfigurationParameterRange_Lower_limit();

	EAttribute getLUWConfigurationParameterRange_Upper_limit();

	EAttribute getLUWConfigurationParameterRange_Restricted_values();

	EClass getLUWDatabaseParameter();

	EAttribute getLUWDatabaseParameter_PartitionId();

	EClass getLUWConfigureParameterList();

	EAttribute getLUWConfigureParameterList_Key();

	EReference getLUWConfigureParameterList_Value();

	EClass getLUWConfigurationParameterAttributesList();

	EAttribute getLUWConfigurationParameterAttributesList_Key();

	EReference getLUWConfigurationParameterAttributesList_Value();

	EClass getLUWConfigureParameterCategoryAttributesList();

	EAttribute getLUWConfigureParameterCategoryAttributesList_Key();

	EAttribute getLUWConfigureParameterCategoryAttributesList_Value();

	EClass getLUWRegistryParameter();

	EAttribute getLUWRegistryParameter_PartitionId();

	EAttribute getLUWRegistryParameter_Aggregate();

	EEnum getLUWConfigurationParameterType();

	EEnum getLUWConfigurationParameterMetadata();

	EEnum getLUWConfigurationParameterTreeColumnIndex();

	EEnum getLUWConfigurationParameterApplyToPartitionMode();

	EEnum getLUWConfigureTargetPartitionType();

	LUWConfigureCommandFactory getLUWConfigureCommandFactory();

	interface Literals {
		EClass LUW_CONFIGURE_COMMAND = eINSTANCE.getLUWConfigureCommand();

		EReference LUW_CONFIGURE_COMMAND__PARAMETERS = eINSTANCE.getLUWConfigureCommand_Parameters();

		EReference LUW_CONFIGURE_COMMAND__REGISTRY_VARIABLES = eINSTANCE.getLUWConfigureCommand_RegistryVariables();

		EAttribute LUW_CONFIGURE_COMMAND__TARGET_PARTITION_TYPE = eINSTANCE.getLUWConfigureCommand_TargetPartitionType();

		EAttribute LUW_CONFIGURE_COMMAND__TARGET_PARITION_NUMBER = eINSTANCE.getLUWConfigureCommand_TargetParitionNumber();

		EClass LUW_CONFIGURE_INSTANCE_COMMAND = eINSTANCE.getLUWConfigureInstanceCommand();

		EClass LUW_CONFIGURE_DATABASE_COMMAND = eINSTANCE.getLUWConfigureDatabaseCommand();

		EClass LUW_CONFIGURE_COMMAND_ATTRIBUTES = eINSTANCE.getLUWConfigureCommandAttributes();

		EReference LUW_CONFIGURE_COMMAND_ATTRIBUTES__PARAMETER_ATTRIBUTES = eINSTANCE.getLUWConfigureCommandAttributes_ParameterAttributes();

		EReference LUW_CONFIGURE_COMMAND_ATTRIBUTES__PARAMETER_CATEGORIES = eINSTANCE.getLUWConfigureCommandAttributes_ParameterCategories();

		EReference LUW_CONFIGURE_COMMAND_ATTRIBUTES__INSTANCE_CATEGORIES = eINSTANCE.getLUWConfigureCommandAttributes_InstanceCategories();

		EReference LUW_CONFIGURE_COMMAND_ATTRIBUTES__REGISTRY_CATEGORIES = eINSTANCE.getLUWConfigureCommandAttributes_RegistryCategories();

		EAttribute LUW_CONFIGURE_COMMAND_ATTRIBUTES__CURRENT_PARTITION = eINSTANCE.getLUWConfigureCommandAttributes_CurrentPartition();

		EAttribute LUW_CONFIGURE_COMMAND_ATTRIBUTES__DISPLAY_TYPE = eINSTANCE.getLUWConfigureCommandAttributes_DisplayType();

		EAttribute LUW_CONFIGURE_COMMAND_ATTRIBUTES__INSTANCE_FILTER_TEXT = eINSTANCE.getLUWConfigureCommandAttributes_InstanceFilterText();

		EAttribute LUW_CONFIGURE_COMMAND_ATTRIBUTES__DATABASE_FILTER_TEXT = eINSTANCE.getLUWConfigureCommandAttributes_DatabaseFilterText();

		EAttribute LUW_CONFIGURE_COMMAND_ATTRIBUTES__REGISTRY_FILTER_TEXT = eINSTANCE.getLUWConfigureCommandAttributes_RegistryFilterText();

		EAttribute LUW_CONFIGURE_COMMAND_ATTRIBUTES__INCLUDE_DESCRIPTION_IN_INSTANCE_FILTER = eINSTANCE.getLUWConfigureCommandAttributes_IncludeDescriptionInInstanceFilter();

		EAttribute LUW_CONFIGURE_COMMAND_ATTRIBUTES__INCLUDE_DESCRIPTION_IN_DATABASE_FILTER = eINSTANCE.getLUWConfigureCommandAttributes_IncludeDescriptionInDatabaseFilter();

		EClass LUW_CONFIGURATION_PARAMETER = eINSTANCE.getLUWConfigurationParameter();

		EAttribute LUW_CONFIGURATION_PARAMETER__NAME = eINSTANCE.getLUWConfigurationParameter_Name();

		EAttribute LUW_CONFIGURATION_PARAMETER__PARAMETER_TYPE = eINSTANCE.getLUWConfigurationParameter_ParameterType();

		EAttribute LUW_CONFIGURATION_PARAMETER__VALUE = eINSTANCE.getLUWConfigurationParameter_Value();

		EAttribute LUW_CONFIGURATION_PARAMETER__VALUE_FLAGS = eINSTANCE.getLUWConfigurationParameter_Value_flags();

		EAttribute LUW_CONFIGURATION_PARAMETER__DEFERRED_VALUE = eINSTANCE.getLUWConfigurationParameter_Deferred_value();

		EAttribute LUW_CONFIGURATION_PARAMETER__DEFERRED_VALUE_FLAGS = eINSTANCE.getLUWConfigurationParameter_Deferred_value_flags();

		EAttribute LUW_CONFIGURATION_PARAMETER__DIRTY = eINSTANCE.getLUWConfigurationParameter_Dirty();

		EAttribute LUW_CONFIGURATION_PARAMETER__VALID = eINSTANCE.getLUWConfigurationParameter_Valid();

		EAttribute LUW_CONFIGURATION_PARAMETER__IMMEDIATE = eINSTANCE.getLUWConfigurationParameter_Immediate();

		EClass LUW_CONFIGURATION_PARAMETER_ATTRIBUTES = eINSTANCE.getLUWConfigurationParameterAttributes();

		EAttribute LUW_CONFIGURATION_PARAMETER_ATTRIBUTES__NAME = eINSTANCE.getLUWConfigurationParameterAttributes_Name();

		EAttribute LUW_CONFIGURATION_PARAMETER_ATTRIBUTES__CATEGORY = eINSTANCE.getLUWConfigurationParameterAttributes_Category();

		EAttribute LUW_CONFIGURATION_PARAMETER_ATTRIBUTES__DEFAULT_VALUE = eINSTANCE.getLUWConfigurationParameterAttributes_DefaultValue();

		EAttribute LUW_CONFIGURATION_PARAMETER_ATTRIBUTES__SUPPORTS_AUTOMATIC = eINSTANCE.getLUWConfigurationParameterAttributes_SupportsAutomatic();

		EAttribute LUW_CONFIGURATION_PARAMETER_ATTRIBUTES__UNITS = eINSTANCE.getLUWConfigurationParameterAttributes_Units();

		EAttribute LUW_CONFIGURATION_PARAMETER_ATTRIBUTES__READ_ONLY = eINSTANCE.getLUWConfigurationParameterAttributes_Read_only();

		EAttribute LUW_CONFIGURATION_PARAMETER_ATTRIBUTES__DESCRIPTION = eINSTANCE.getLUWConfigurationParameterAttributes_Description();

		EReference LUW_CONFIGURATION_PARAMETER_ATTRIBUTES__RANGE = eINSTANCE.getLUWConfigurationParameterAttributes_Range();

		EAttribute LUW_CONFIGURATION_PARAMETER_ATTRIBUTES__DATATYPE = eINSTANCE.getLUWConfigurationParameterAttributes_Datatype();

		EAttribute LUW_CONFIGURATION_PARAMETER_ATTRIBUTES__SUPPORTS_IMMEDIATE = eINSTANCE.getLUWConfigurationParameterAttributes_SupportsImmediate();

		EAttribute LUW_CONFIGURATION_PARAMETER_ATTRIBUTES__DEFAULT_IMMEDIATE = eINSTANCE.getLUWConfigurationParameterAttributes_DefaultImmediate();

		EAttribute LUW_CONFIGURATION_PARAMETER_ATTRIBUTES__DEFAULT_VALUE_FLAGS = eINSTANCE.getLUWConfigurationParameterAttributes_DefaultValueFlags();

		EAttribute LUW_CONFIGURATION_PARAMETER_ATTRIBUTES__DATATYPE_SIZE = eINSTANCE.getLUWConfigurationParameterAttributes_DatatypeSize();

		EAttribute LUW_CONFIGURATION_PARAMETER_ATTRIBUTES__USER_SET_DEFERRED_VALUE = eINSTANCE.getLUWConfigurationParameterAttributes_UserSetDeferredValue();

		EClass LUW_CONFIGURATION_PARAMETER_RANGE = eINSTANCE.getLUWConfigurationParameterRange();

		EAttribute LUW_CONFIGURATION_PARAMETER_RANGE__RESTRICTED_TYPE = eINSTANCE.getLUWConfigurationParameterRange_Restricted_type();

		EAttribute LUW_CONFIGURATION_PARAMETER_RANGE__LOWER_LIMIT = eINSTANCE.getLUWConfigurationParameterRange_Lower_limit();

		EAttribute LUW_CONFIGURATION_PARAMETER_RANGE__UPPER_LIMIT = eINSTANCE.getLUWConfigurationParameterRange_Upper_limit();

		EAttribute LUW_CONFIGURATION_PARAMETER_RANGE__RESTRICTED_VALUES = eINSTANCE.getLUWConfigurationParameterRange_Restricted_values();

		EClass LUW_DATABASE_PARAMETER = eINSTANCE.getLUWDatabaseParameter();

		EAttribute LUW_DATABASE_PARAMETER__PARTITION_ID = eINSTANCE.getLUWDatabaseParameter_PartitionId();

		EClass LUW_CONFIGURE_PARAMETER_LIST = eINSTANCE.getLUWConfigureParameterList();

		EAttribute LUW_CONFIGURE_PARAMETER_LIST__KEY = eINSTANCE.getLUWConfigureParameterList_Key();

		EReference LUW_CONFIGURE_PARAMETER_LIST__VALUE = eINSTANCE.getLUWConfigureParameterList_Value();

		EClass LUW_CONFIGURATION_PARAMETER_ATTRIBUTES_LIST = eINSTANCE.getLUWConfigurationParameterAttributesList();

		EAttribute LUW_CONFIGURATION_PARAMETER_ATTRIBUTES_LIST__KEY = eINSTANCE.getLUWConfigurationParameterAttributesList_Key();

		EReference LUW_CONFIGURATION_PARAMETER_ATTRIBUTES_LIST__VALUE = eINSTANCE.getLUWConfigurationParameterAttributesList_Value();

		EClass LUW_CONFIGURE_PARAMETER_CATEGORY_ATTRIBUTES_LIST = eINSTANCE.getLUWConfigureParameterCategoryAttributesList();

		EAttribute LUW_CONFIGURE_PARAMETER_CATEGORY_ATTRIBUTES_LIST__KEY = eINSTANCE.getLUWConfigureParameterCategoryAttributesList_Key();

		EAttribute LUW_CONFIGURE_PARAMETER_CATEGORY_ATTRIBUTES_LIST__VALUE = eINSTANCE.getLUWConfigureParameterCategoryAttributesList_Value();

		EClass LUW_REGISTRY_PARAMETER = eINSTANCE.getLUWRegistryParameter();

		EAttribute LUW_REGISTRY_PARAMETER__PARTITION_ID = eINSTANCE.getLUWRegistryParameter_PartitionId();

		EAttribute LUW_REGISTRY_PARAMETER__AGGREGATE = eINSTANCE.getLUWRegistryParameter_Aggregate();

		EEnum LUW_CONFIGURATION_PARAMETER_TYPE = eINSTANCE.getLUWConfigurationParameterType();

		EEnum LUW_CONFIGURATION_PARAMETER_METADATA = eINSTANCE.getLUWConfigurationParameterMetadata();

		EEnum LUW_CONFIGURATION_PARAMETER_TREE_COLUMN_INDEX = eINSTANCE.getLUWConfigurationParameterTreeColumnIndex();

		EEnum LUW_CONFIGURATION_PARAMETER_APPLY_TO_PARTITION_MODE = eINSTANCE.getLUWConfigurationParameterApplyToPartitionMode();

		EEnum LUW_CONFIGURE_TARGET_PARTITION_TYPE = eINSTANCE.getLUWConfigureTargetPartitionType();
	}

} //LUWConfigureCommandPackage
