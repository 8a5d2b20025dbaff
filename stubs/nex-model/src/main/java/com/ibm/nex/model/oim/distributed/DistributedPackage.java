// Stand-in for com.ibm.nex.model.oim.distributed.DistributedPackage of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.nex.model.oim.distributed.DistributedFactory
 * @model kind="package"
 * @generated
 */
public interface DistributedPackage extends EPackage {
	String eNAME = "distributed";

	String eNS_URI = "http:///com/ibm/nex/model/oim/distributed.ecore";

	String eNS_PREFIX = "distributed";

	DistributedPackage eINSTANCE = com.ibm.nex.model.oim.distributed.impl.DistributedPackageImpl.init();

	int COLUMN = 0;

	int COLUMN__NAME = 0 + 0;

	int COLUMN__DISPLAYED = 0 + 1;

	int COLUMN__HEADING_DISPLAY = 0 + 2;

	int COLUMN__HEADING_POSITION = 0 + 3;

	int COLUMN__NATIVE_LOB = 0 + 4;

	int COLUMN__EXTRACT = 0 + 5;

	int COLUMN_FEATURE_COUNT = 0 + 6;

	int TABLE = 1;

	int TABLE__NAME = 0 + 0;

	int TABLE__REFERENCE = 0 + 1;

	int TABLE__DELETE_AFTER_ARCHIVE = 0 + 2;

	int TABLE__EXTRACT_UNCOMMITTED_ROWS = 0 + 3;

	int TABLE__PREDICATE_OPERATOR = 0 + 4;

	int TABLE__VARIABLE_DELIMITER = 0 + 5;

	int TABLE__COLUMNS_MODIFIED = 0 + 6;

	int TABLE__WHERE_CLAUSE = 0 + 7;

	int TABLE__EXTRACT_LIMIT = 0 + 8;

	int TABLE__COLUMNS = 0 + 9;

	int TABLE_FEATURE_COUNT = 0 + 10;

	int ACCESS_DEFINITION_RELATIONSHIP = 2;

	int ACCESS_DEFINITION_RELATIONSHIP__NAME = 0 + 0;

	int ACCESS_DEFINITION_RELATIONSHIP__STATUS = 0 + 1;

	int ACCESS_DEFINITION_RELATIONSHIP__USAGE = 0 + 2;

	int ACCESS_DEFINITION_RELATIONSHIP__QUESTION1 = 0 + 3;

	int ACCESS_DEFINITION_RELATIONSHIP__QUESTION2 = 0 + 4;

	int ACCESS_DEFINITION_RELATIONSHIP__LIMIT = 0 + 5;

	int ACCESS_DEFINITION_RELATIONSHIP__TYPE = 0 + 6;

	int ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_NAME = 0 + 7;

	int ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_ACCESS = 0 + 8;

	int ACCESS_DEFINITION_RELATIONSHIP__PARENT_KEY_LIMIT = 0 + 9;

	int ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_NAME = 0 + 10;

	int ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_ACCESS = 0 + 11;

	int ACCESS_DEFINITION_RELATIONSHIP__CHILD_KEY_LIMIT = 0 + 12;

	int ACCESS_DEFINITION_RELATIONSHIP_FEATURE_COUNT = 0 + 13;

	int POINT_AND_SHOOT_STATE = 3;

	int POINT_AND_SHOOT_STATE__TYPE = 0 + 0;

	int POINT_AND_SHOOT_STATE_FEATURE_COUNT = 0 + 1;

	int ACCESS_DEFINITION = 4;

	int ACCESS_DEFINITION__NAME = 0 + 0;

	int ACCESS_DEFINITION__DEFAULT_QUALIFIER = 0 + 1;

	int ACCESS_DEFINITION__START_TABLE_NAME = 0 + 2;

	int ACCESS_DEFINITION__DYNAMICALLY_ADD_TABLES = 0 + 3;

	int ACCESS_DEFINITION__MODIFY_SELECTION_CRITERIA = 0 + 4;

	int ACCESS_DEFINITION__SAVE_DEFINITION_CHANGES = 0 + 5;

	int ACCESS_DEFINITION__USE_NEW = 0 + 6;

	int ACCESS_DEFINITION__POINT_AND_SHOOT_STATE = 0 + 7;

	int ACCESS_DEFINITION__TABLES = 0 + 8;

	int ACCESS_DEFINITION__RELATIONSHIPS = 0 + 9;

	int ACCESS_DEFINITION_FEATURE_COUNT = 0 + 10;

	int RELATIONSHIP = 5;

	int RELATIONSHIP__NAME = 0 + 0;

	int RELATIONSHIP__CHILD_TABLE_NAME = 0 + 1;

	int RELATIONSHIP__PARENT_TABLE_NAME = 0 + 2;

	int RELATIONSHIP__COLUMN_ASSIGNMENTS = 0 + 3;

	int RELATIONSHIP_FEATURE_COUNT = 0 + 4;

	int TABLE_ASSIGNMENT = 6;

	int TABLE_ASSIGNMENT__LEFT = 0 + 0;

	int TABLE_ASSIGNMENT__RIGHT = 0 + 1;

	int TABLE_ASSIGNMENT__COLUMN_MAP_NAME = 0 + 2;

	int TABLE_ASSIGNMENT_FEATURE_COUNT = 0 + 3;

	int TABLE_MAP = 7;

	int TABLE_MAP__NAME = 0 + 0;

	int TABLE_MAP__SOURCE_QUALIFIER1 = 0 + 1;

	int TABLE_MAP__SOURCE_QUALIFIER2 = 0 + 2;

	int TABLE_MAP__VALIDATION_RULE = 0 + 3;

	int TABLE_MAP__SOURCE_TYPE1 = 0 + 4;

	int TABLE_MAP__SOURCE_VALUE1 = 0 + 5;

	int TABLE_MAP__SOURCE_TYPE2 = 0 + 6;

	int TABLE_MAP__TABLE_ASSIGNMENTS = 0 + 7;

	int TABLE_MAP_FEATURE_COUNT = 0 + 8;

	int COLUMN_MAP = 8;

	int COLUMN_MAP__NAME = 0 + 0;

	int COLUMN_MAP__SOURCE_EXTRACT_FILE_NAME = 0 + 1;

	int COLUMN_MAP__SOURCE_TABLE_NAME = 0 + 2;

	int COLUMN_MAP__DESTINATION_TABLE_NAME = 0 + 3;

	int COLUMN_MAP__VALIDATION_RULE = 0 + 4;

	int COLUMN_MAP__COLUMN_ASSIGNMENTS = 0 + 5;

	int COLUMN_MAP_FEATURE_COUNT = 0 + 6;

	int EXTRACT_REQUEST = 9;

	int EXTRACT_REQUEST__NAME = 0 + 0;

	int EXTRACT_REQUEST__EXTRACT_FILE_NAME = 0 + 1;

	int EXTRACT_REQUEST__EXTRACT_SOURCE_TYPE = 0 + 2;

	int EXTRACT_REQUEST__COMPRESS_FILE = 0 + 3;

	int EXTRACT_REQUEST__GENERATE_STATISTICAL_REPORT = 0 + 4;

	int EXTRACT_REQUEST__PROCESS_FILE_ATTACHMENTS = 0 + 5;

	int EXTRACT_REQUEST__ROW_LIMIT = 0 + 6;

	int EXTRACT_REQUEST__DATABASE_CONNECTION_COUNT = 0 + 7;

	int EXTRACT_REQUEST__ACCESS_DEFINITION_NAME = 0 + 8;

	int EXTRACT_REQUEST__OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST = 0 + 9;

	int EXTRACT_REQUEST__IGNORE_UNKNOWN_OBJECTS = 0 + 10;

	int EXTRACT_REQUEST__ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME = 0 + 11;

	int EXTRACT_REQUEST__POINT_AND_SHOOT_START_TABLE = 0 + 12;

	int EXTRACT_REQUEST__POINT_AND_SHOOT_STATE = 0 + 13;

	int EXTRACT_REQUEST__INCLUDE_ALIASES_AND_SYNONYMS = 0 + 14;

	int EXTRACT_REQUEST__INCLUDE_ASSEMBLIES = 0 + 15;

	int EXTRACT_REQUEST__INCLUDE_DEFAULTS = 0 + 16;

	int EXTRACT_REQUEST__INCLUDE_FUNCTIONS = 0 + 17;

	int EXTRACT_REQUEST__INCLUDE_INDEXES = 0 + 18;

	int EXTRACT_REQUEST__INCLUDE_PACKAGES = 0 + 19;

	int EXTRACT_REQUEST__INCLUDE_PARTITION_FUNCTIONS = 0 + 20;

	int EXTRACT_REQUEST__INCLUDE_PARTITION_SCHEMES = 0 + 21;

	int EXTRACT_REQUEST__INCLUDE_PRIMARY_KEYS = 0 + 22;

	int EXTRACT_REQUEST__INCLUDE_PROCEDURES = 0 + 23;

	int EXTRACT_REQUEST__INCLUDE_RELATIONSHIPS = 0 + 24;

	int EXTRACT_REQUEST__INCLUDE_RULES = 0 + 25;

	int EXTRACT_REQUEST__INCLUDE_SEQUENCES = 0 + 26;

	int EXTRACT_REQUEST__INCLUDE_TRIGGERS = 0 + 27;

	int EXTRACT_REQUEST__INCLUDE_USER_DEFINED_TYPES = 0 + 28;

	int EXTRACT_REQUEST__INCLUDE_VIEWS = 0 + 29;

	int EXTRACT_REQUEST__OBJECT_DEFAULT_QUALIFIER = 0 + 30;

	int EXTRACT_REQUEST_FEATURE_COUNT = 0 + 31;

	int CURRENCY_OPTIONS = 10;

	int CURRENCY_OPTIONS__DEFAULT_TABLE_NAME = 0 + 0;

	int CURRENCY_OPTIONS_FEATURE_COUNT = 0 + 1;

	int AGING = 11;

	int AGING__AGE_TYPE = 0 + 0;

	int AGING__MULTIPLE = 0 + 1;

	int AGING__CALENDAR = 0 + 2;

	int AGING__PIVOT = 0 + 3;

	int AGING__INVALID_DATES = 0 + 4;

	int AGING__SKIPPED_DATES = 0 + 5;

	int AGING_FEATURE_COUNT = 0 + 6;

	int REPORT_OPTIONS = 12;

	int REPORT_OPTIONS__REPORT_ERRORS = 0 + 0;

	int REPORT_OPTIONS__MAXIMUM_ERRORS_PER_EXECUTION = 0 + 1;

	int REPORT_OPTIONS__MAXIMUM_ERRORS_PER_TABLE = 0 + 2;

	int REPORT_OPTIONS__REPORT_AGING_SUMMARY = 0 + 3;

	int REPORT_OPTIONS__REPORT_INVALID_DATES = 0 + 4;

	int REPORT_OPTIONS__REPORT_SKIPPED_DATES = 0 + 5;

	int REPORT_OPTIONS_FEATURE_COUNT = 0 + 6;

	int INSERT_TABLE_SETTINGS = 13;

	int INSERT_TABLE_SETTINGS__NAME = 0 + 0;

	int INSERT_TABLE_SETTINGS__DELETE_BEFORE_INSERT_METHOD = 0 + 1;

	int INSERT_TABLE_SETTINGS__INSERT_METHOD = 0 + 2;

	int INSERT_TABLE_SETTINGS_FEATURE_COUNT = 0 + 3;

	int INSERT_REQUEST = 14;

	int INSERT_REQUEST__NAME = 0 + 0;

	int INSERT_REQUEST__TABLE_MAP_NAME = 0 + 1;

	int INSERT_REQUEST__DISCARD_ROW_LIMIT = 0 + 2;

	int INSERT_REQUEST__COMMIT_FREQUENCY = 0 + 3;

	int INSERT_REQUEST__SOURCE_FILE_NAME = 0 + 4;

	int INSERT_REQUEST__CONTROL_FILE_NAME = 0 + 5;

	int INSERT_REQUEST__ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION = 0 + 6;

	int INSERT_REQUEST__LOCK_TABLES = 0 + 7;

	int INSERT_REQUEST__INSERT_METHOD = 0 + 8;

	int INSERT_REQUEST__DELETE_BEFORE_INSERT_METHOD = 0 + 9;

	int INSERT_REQUEST__ALWAYS_SHOW_CREATE_BEFORE_EXECUTION = 0 + 10;

	int INSERT_REQUEST__DISABLE_TRIGGERS = 0 + 11;

	int INSERT_REQUEST__DISABLE_CONSTRAINTS = 0 + 12;

	int INSERT_REQUEST__DELETE_CONTROL_FILE_IF_SUCCESSFUL = 0 + 13;

	int INSERT_REQUEST__CURRENCY_OPTIONS = 0 + 14;

	int INSERT_REQUEST__PROCESS_FILE_ATTACHMENTS = 0 + 15;

	int INSERT_REQUEST__FUNCTION_AGING = 0 + 16;

	int INSERT_REQUEST__GLOBAL_AGING = 0 + 17;

	int INSERT_REQUEST__REPORT_OPTIONS = 0 + 18;

	int INSERT_REQUEST__TABLE_SETTINGS = 0 + 19;

	int INSERT_REQUEST__COMMIT_DELETE_METHOD = 0 + 20;

	int INSERT_REQUEST_FEATURE_COUNT = 0 + 21;

	int COLUMN_MAP_ENTRY_ASSIGNMENT = 15;

	int COLUMN_MAP_ENTRY_ASSIGNMENT__LEFT = 0 + 0;

	int COLUMN_MAP_ENTRY_ASSIGNMENT__RIGHT = 0 + 1;

	int COLUMN_MAP_ENTRY_ASSIGNMENT_FEATURE_COUNT = 0 + 2;

	int STATUS = 16;

	int DORMANT_INITIAL_SELECTED_CHOICE = 17;

	int DEFAULT_KEY_SCAN_CHOICE = 18;

	int NONE_LOCAL_NAMED_CHOICE = 19;

	int MAP_SOURCE_TYPE = 20;

	int DELETE_BEFORE_INSERT_PROCESS_METHOD = 21;

	int ALWAYS_NEVER_PROMPT_CHOICE = 22;

	int AGE_TYPE = 23;

	int INSERT_TABLE_METHOD = 24;

	int COMMIT_DELETE_METHOD = 25;

	EClass getColumn();

	EAttribute getColumn_Name();

	EAttribute getColumn_Displayed();

	EAttribute getColumn_HeadingDisplay();

	EAttribute getColumn_HeadingPosition();

	EAttribute getColumn_NativeLOB();

	EAttribute getColumn_Extract();

	EClass getTable();

	EAttribute getTable_Name();

	EAttribute getTable_Reference();

	EAttribute getTable_DeleteAfterArchive();

	EAttribute getTable_ExtractUncommittedRows();

	EAttribute getTable_PredicateOperator();

	EAttribute getTable_VariableDelimiter();

	EAttribute getTable_ColumnsModified();

	EAttribute getTable_WhereClause();

	EAttribute getTable_ExtractLimit();

	EReference getTable_Columns();

	EClass getAccessDefinitionRelationship();

	EAttribute getAccessDefinitionRelationship_Name();

	EAttribute getAccessDefinitionRelationship_Status();

	EAttribute getAccessDefinitionRelationship_Usage();

	EAttribute getAccessDefinitionRelationship_Question1();

	EAttribute getAccessDefinitionRelationship_Question2();

	EAttribute getAccessDefinitionRelationship_Limit();

	EAttribute getAccessDefinitionRelationship_Type();

	EAttribute getAccessDefinitionRelationship_ParentTableName();

	EAttribute getAccessDefinitionRelationship_ParentTableAccess();

	EAttribute getAccessDefinitionRelationship_ParentKeyLimit();

	EAttribute getAccessDefinitionRelationship_ChildTableName();

	EAttribute getAccessDefinitionRelationship_ChildTableAccess();

	EAttribute getAccessDefinitionRelationship_ChildKeyLimit();

	EClass getPointAndShootState();

	EAttribute getPointAndShootState_Type();

	EClass getAccessDefinition();

	EAttribute getAccessDefinition_Name();

	EAttribute getAccessDefinition_DefaultQualifier();

	EAttribute getAccessDefinition_StartTableName();

	EAttribute getAccessDefinition_DynamicallyAddTables();

	EAttribute getAccessDefinition_ModifySelectionCriteria();

	EAttribute getAccessDefinition_SaveDefinitionChanges();

	EAttribute getAccessDefinition_UseNew();

	EReference getAccessDefinition_PointAndShootState();

	EReference getAccessDefinition_Tables();

	EReference getAccessDefinition_Relationships();

	EClass getRelationship();

	EAttribute getRelationship_Name();

	EAttribute getRelationship_ChildTableName();

	EAttribute getRelationship_ParentTableName();

	EReference getRelationship_ColumnAssignments();

	EClass getTableAssignment();

	EAttribute getTableAssignment_Left();

	EAttribute getTableAssignment_Right();

	EAttribute getTableAssignment_ColumnMapName();

	EClass getTableMap();

	EAttribute getTableMap_Name();

	EAttribute getTableMap_SourceQualifier1();

	EAttribute getTableMap_SourceQualifier2();

	EAttribute getTableMap_ValidationRule();

	EAttribute getTableMap_SourceType1();

	EAttribute getTableMap_SourceValue1();

	EAttribute getTableMap_SourceType2();

	EReference getTableMap_TableAssignments();

	EClass getColumnMap();

	EAttribute getColumnMap_Name();

	EAttribute getColumnMap_SourceExtractFileName();

	EAttribute getColumnMap_SourceTableName();

	EAttribute getColumnMap_DestinationTableName();

	EAttribute getColumnMap_ValidationRule();

	EReference getColumnMap_ColumnAssignments();

	EClass getExtractRequest();

	EAttribute getExtractRequest_Name();

	EAttribute getExtractRequest_ExtractFileName();

	EAttribute getExtractRequest_ExtractSourceType();

	EAttribute getExtractRequest_CompressFile();

	EAttribute getExtractRequest_GenerateStatisticalReport();

	EAttribute getExtractRequest_ProcessFileAttachments();

	EAttribute getExtractRequest_RowLimit();

	EAttribute getExtractRequest_DatabaseConnectionCount();

	EAttribute getExtractRequest_AccessDefinitionName();

	EAttribute getExtractRequest_OverrideAccessDefinitionPointAndShootList();

	EAttribute getExtractRequest_IgnoreUnknownObjects();

	EAttribute getExtractRequest_AlwaysPromptForVariableValuesAtRunTime();

	EAttribute getExtractRequest_PointAndShootStartTable();

	EReference getExtractRequest_PointAndShootState();

	EAttribute getExtractRequest_IncludeAliasesAndSynonyms();

	EAttribute getExtractRequest_IncludeAssemblies();

	EAttribute getExtractRequest_IncludeDefaults();

	EAttribute getExtractRequest_IncludeFunctions();

	EAttribute getExtractRequest_IncludeIndexes();

	EAttribute getExtractRequest_IncludePackages();

	EAttribute getExtractRequest_IncludePartitionFunctions();

	EAttribute getExtractRequest_IncludePartitionSchemes();

	EAttribute getExtractRequest_IncludePrimaryKeys();

	EAttribute getExtractRequest_IncludeProcedures();

	EAttribute getExtractRequest_IncludeRelationships();

	EAttribute getExtractRequest_IncludeRules();

	EAttribute getExtractRequest_IncludeSequences();

	EAttribute getExtractRequest_IncludeTriggers();

	EAttribute getExtractRequest_IncludeUserDefinedTypes();

	EAttribute getExtractRequest_IncludeViews();

	EAttribute getExtractRequest_ObjectDefaultQualifier();

	EClass getCurrencyOptions();

	EAttribute getCurrencyOptions_DefaultTableName();

	EClass getAging();

	EAttribute getAging_AgeType();

	EAttribute getAging_Multiple();

	EAttribute getAging_Calendar();

	EAttribute getAging_Pivot();

	EAttribute getAging_InvalidDates();

	EAttribute getAging_SkippedDates();

	EClass getReportOptions();

	EAttribute getReportOptions_ReportErrors();

	EAttribute getReportOptions_MaximumErrorsPerExecution();

	EAttribute getReportOptions_MaximumErrorsPerTable();

	EAttribute getReportOptions_ReportAgingSummary();

	EAttribute getReportOptions_ReportInvalidDates();

	EAttribute getReportOptions_ReportSkippedDates();

	EClass getInsertTableSettings();

	EAttribute getInsertTableSettings_Name();

	EAttribute getInsertTableSettings_DeleteBeforeInsertMethod();

	EAttribute getInsertTableSettings_InsertMethod();

	EClass getInsertRequest();

	EAttribute getInsertRequest_Name();

	EAttribute getInsertRequest_TableMapName();

	EAttribute getInsertRequest_DiscardRowLimit();

	EAttribute getInsertRequest_CommitFrequency();

	EAttribute getInsertRequest_SourceFileName();

	EAttribute getInsertRequest_ControlFileName();

	EAttribute getInsertRequest_AlwaysShowTableMapBeforeExecution();

	EAttribute getInsertRequest_LockTables();

	EAttribute getInsertRequest_InsertMethod();

	EAttribute getInsertRequest_DeleteBeforeInsertMethod();

	EAttribute getInsertRequest_AlwaysShowCreateBeforeExecution();

	EAttribute getInsertRequest_DisableTriggers();

	EAttribute getInsertRequest_DisableConstraints();

	EAttribute getInsertRequest_DeleteControlFileIfSuccessful();

	EReference getInsertRequest_CurrencyOptions();

	EAttribute getInsertRequest_ProcessFileAttachments();

	EReference getInsertRequest_FunctionAging();

	EReference getInsertRequest_GlobalAging();

	EReference getInsertRequest_ReportOptions();

	EReference getInsertRequest_TableSettings();

	EAttribute getInsertRequest_CommitDeleteMethod();

	EClass getColumnMapEntryAssignment();

	EAttribute getColumnMapEntryAssignment_Left();

	EAttribute getColumnMapEntryAssignment_Right();

	EEnum getStatus();

	EEnum getDormantInitialSelectedChoice();

	EEnum getDefaultKeyScanChoice();

	EEnum getNoneLocalNamedChoice();

	EEnum getMapSourceType();

	EEnum getDeleteBeforeInsertProcessMethod();

	EEnum getAlwaysNeverPromptChoice();

	EEnum getAgeType();

	EEnum getInsertTableMethod();

	EEnum getCommitDeleteMethod();

	DistributedFactory getDistributedFactory();

	interface Literals {
		EClass COLUMN = eINSTANCE.getColumn();

		EAttribute COLUMN__NAME = eINSTANCE.getColumn_Name();

		EAttribute COLUMN__DISPLAYED = eINSTANCE.getColumn_Displayed();

		EAttribute COLUMN__HEADING_DISPLAY = eINSTANCE.getColumn_HeadingDisplay();

		EAttribute COLUMN__HEADING_POSITION = eINSTANCE.getColumn_HeadingPosition();

		EAttribute COLUMN__NATIVE_LOB = eINSTANCE.getColumn_NativeLOB();

		EAttribute COLUMN__EXTRACT = eINSTANCE.getColumn_Extract();

		EClass TABLE = eINSTANCE.getTable();

		EAttribute TABLE__NAME = eINSTANCE.getTable_Name();

		EAttribute TABLE__REFERENCE = eINSTANCE.getTable_Reference();

		EAttribute TABLE__DELETE_AFTER_ARCHIVE = eINSTANCE.getTable_DeleteAfterArchive();

		EAttribute TABLE__EXTRACT_UNCOMMITTED_ROWS = eINSTANCE.getTable_ExtractUncommittedRows();

		EAttribute TABLE__PREDICATE_OPERATOR = eINSTANCE.getTable_PredicateOperator();

		EAttribute TABLE__VARIABLE_DELIMITER = eINSTANCE.getTable_VariableDelimiter();

		EAttribute TABLE__COLUMNS_MODIFIED = eINSTANCE.getTable_ColumnsModified();

		EAttribute TABLE__WHERE_CLAUSE = eINSTANCE.getTable_WhereClause();

		EAttribute TABLE__EXTRACT_LIMIT = eINSTANCE.getTable_ExtractLimit();

		EReference TABLE__COLUMNS = eINSTANCE.getTable_Columns();

		EClass ACCESS_DEFINITION_RELATIONSHIP = eINSTANCE.getAccessDefinitionRelationship();

		EAttribute ACCESS_DEFINITION_RELATIONSHIP__NAME = eINSTANCE.getAccessDefinitionRelationship_Name();

		EAttribute ACCESS_DEFINITION_RELATIONSHIP__STATUS = eINSTANCE.getAccessDefinitionRelationship_Status();

		EAttribute ACCESS_DEFINITION_RELATIONSHIP__USAGE = eINSTANCE.getAccessDefinitionRelationship_Usage();

		EAttribute ACCESS_DEFINITION_RELATIONSHIP__QUESTION1 = eINSTANCE.getAccessDefinitionRelationship_Question1();

		EAttribute ACCESS_DEFINITION_RELATIONSHIP__QUESTION2 = eINSTANCE.getAccessDefinitionRelationship_Question2();

		EAttribute ACCESS_DEFINITION_RELATIONSHIP__LIMIT = eINSTANCE.getAccessDefinitionRelationship_Limit();

		EAttribute ACCESS_DEFINITION_RELATIONSHIP__TYPE = eINSTANCE.getAccessDefinitionRelationship_Type();

		EAttribute ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_NAME = eINSTANCE.getAccessDefinitionRelationship_ParentTableName();

		EAttribute ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_ACCESS = eINSTANCE.getAccessDefinitionRelationship_ParentTableAccess();

		EAttribute ACCESS_DEFINITION_RELATIONSHIP__PARENT_KEY_LIMIT = eINSTANCE.getAccessDefinitionRelationship_ParentKeyLimit();

		EAttribute ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_NAME = eINSTANCE.getAccessDefinitionRelationship_ChildTableName();

		EAttribute ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_ACCESS = eINSTANCE.getAccessDefinitionRelationship_ChildTableAccess();

		EAttribute ACCESS_DEFINITION_RELATIONSHIP__CHILD_KEY_LIMIT = eINSTANCE.getAccessDefinitionRelationship_ChildKeyLimit();

		EClass POINT_AND_SHOOT_STATE = eINSTANCE.getPointAndShootState();

		EAttribute POINT_AND_SHOOT_STATE__TYPE = eINSTANCE.getPointAndShootState_Type();

		EClass ACCESS_DEFINITION = eINSTANCE.getAccessDefinition();

		EAttribute ACCESS_DEFINITION__NAME = eINSTANCE.getAccessDefinition_Name();

		EAttribute ACCESS_DEFINITION__DEFAULT_QUALIFIER = eINSTANCE.getAccessDefinition_DefaultQualifier();

		EAttribute ACCESS_DEFINITION__START_TABLE_NAME = eINSTANCE.getAccessDefinition_StartTableName();

		EAttribute ACCESS_DEFINITION__DYNAMICALLY_ADD_TABLES = eINSTANCE.getAccessDefinition_DynamicallyAddTables();

		EAttribute ACCESS_DEFINITION__MODIFY_SELECTION_CRITERIA = eINSTANCE.getAccessDefinition_ModifySelectionCriteria();

		EAttribute ACCESS_DEFINITION__SAVE_DEFINITION_CHANGES = eINSTANCE.getAccessDefinition_SaveDefinitionChanges();

		EAttribute ACCESS_DEFINITION__USE_NEW = eINSTANCE.getAccessDefinition_UseNew();

		EReference ACCESS_DEFINITION__POINT_AND_SHOOT_STATE = eINSTANCE.getAccessDefinition_PointAndShootState();

		EReference ACCESS_DEFINITION__TABLES = eINSTANCE.getAccessDefinition_Tables();

		EReference ACCESS_DEFINITION__RELATIONSHIPS = eINSTANCE.getAccessDefinition_Relationships();

		EClass RELATIONSHIP = eINSTANCE.getRelationship();

		EAttribute RELATIONSHIP__NAME = eINSTANCE.getRelationship_Name();

		EAttribute RELATIONSHIP__CHILD_TABLE_NAME = eINSTANCE.getRelationship_ChildTableName();

		EAttribute RELATIONSHIP__PARENT_TABLE_NAME = eINSTANCE.getRelationship_ParentTableName();

		EReference RELATIONSHIP__COLUMN_ASSIGNMENTS = eINSTANCE.getRelationship_ColumnAssignments();

		EClass TABLE_ASSIGNMENT = eINSTANCE.getTableAssignment();

		EAttribute TABLE_ASSIGNMENT__LEFT = eINSTANCE.getTableAssignment_Left();

		EAttribute TABLE_ASSIGNMENT__RIGHT = eINSTANCE.getTableAssignment_Right();

		EAttribute TABLE_ASSIGNMENT__COLUMN_MAP_NAME = eINSTANCE.getTableAssignment_ColumnMapName();

		EClass TABLE_MAP = eINSTANCE.getTableMap();

		EAttribute TABLE_MAP__NAME = eINSTANCE.getTableMap_Name();

		EAttribute TABLE_MAP__SOURCE_QUALIFIER1 = eINSTANCE.getTableMap_SourceQualifier1();

		EAttribute TABLE_MAP__SOURCE_QUALIFIER2 = eINSTANCE.getTableMap_SourceQualifier2();

		EAttribute TABLE_MAP__VALIDATION_RULE = eINSTANCE.getTableMap_ValidationRule();

		EAttribute TABLE_MAP__SOURCE_TYPE1 = eINSTANCE.getTableMap_SourceType1();

		EAttribute TABLE_MAP__SOURCE_VALUE1 = eINSTANCE.getTableMap_SourceValue1();

		EAttribute TABLE_MAP__SOURCE_TYPE2 = eINSTANCE.getTableMap_SourceType2();

		EReference TABLE_MAP__TABLE_ASSIGNMENTS = eINSTANCE.getTableMap_TableAssignments();

		EClass COLUMN_MAP = eINSTANCE.getColumnMap();

		EAttribute COLUMN_MAP__NAME = eINSTANCE.getColumnMap_Name();

		EAttribute COLUMN_MAP__SOURCE_EXTRACT_FILE_NAME = eINSTANCE.getColumnMap_SourceExtractFileName();

		EAttribute COLUMN_MAP__SOURCE_TABLE_NAME = eINSTANCE.getColumnMap_SourceTableName();

		EAttribute COLUMN_MAP__DESTINATION_TABLE_NAME = eINSTANCE.getColumnMap_DestinationTableName();

		EAttribute COLUMN_MAP__VALIDATION_RULE = eINSTANCE.getColumnMap_ValidationRule();

		EReference COLUMN_MAP__COLUMN_ASSIGNMENTS = eINSTANCE.getColumnMap_ColumnAssignments();

		EClass EXTRACT_REQUEST = eINSTANCE.getExtractRequest();

		EAttribute EXTRACT_REQUEST__NAME = eINSTANCE.getExtractRequest_Name();

		EAttribute EXTRACT_REQUEST__EXTRACT_FILE_NAME = eINSTANCE.getExtractRequest_ExtractFileName();

		EAttribute EXTRACT_REQUEST__EXTRACT_SOURCE_TYPE = eINSTANCE.getExtractRequest_ExtractSourceType();

		EAttribute EXTRACT_REQUEST__COMPRESS_FILE = eINSTANCE.getExtractRequest_CompressFile();

		EAttribute EXTRACT_REQUEST__GENERATE_STATISTICAL_REPORT = eINSTANCE.getExtractRequest_GenerateStatisticalReport();

		EAttribute EXTRACT_REQUEST__PROCESS_FILE_ATTACHMENTS = eINSTANCE.getExtractRequest_ProcessFileAttachments();

		EAttribute EXTRACT_REQUEST__ROW_LIMIT = eINSTANCE.getExtractRequest_RowLimit();

		EAttribute EXTRACT_REQUEST__DATABASE_CONNECTION_COUNT = eINSTANCE.getExtractRequest_DatabaseConnectionCount();

		EAttribute EXTRACT_REQUEST__ACCESS_DEFINITION_NAME = eINSTANCE.getExtractRequest_AccessDefinitionName();

		EAttribute EXTRACT_REQUEST__OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST = eINSTANCE.getExtractRequest_OverrideAccessDefinitionPointAndShootList();

		EAttribute EXTRACT_REQUEST__IGNORE_UNKNOWN_OBJECTS = eINSTANCE.getExtractRequest_IgnoreUnknownObjects();

		EAttribute EXTRACT_REQUEST__ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME = eINSTANCE.getExtractRequest_AlwaysPromptForVariableValuesAtRunTime();

		EAttribute EXTRACT_REQUEST__POINT_AND_SHOOT_START_TABLE = eINSTANCE.getExtractRequest_PointAndShootStartTable();

		EReference EXTRACT_REQUEST__POINT_AND_SHOOT_STATE = eINSTANCE.getExtractRequest_PointAndShootState();

		EAttribute EXTRACT_REQUEST__INCLUDE_ALIASES_AND_SYNONYMS = eINSTANCE.getExtractRequest_IncludeAliasesAndSynonyms();

		EAttribute EXTRACT_REQUEST__INCLUDE_ASSEMBLIES = eINSTANCE.getExtractRequest_IncludeAssemblies();

		EAttribute EXTRACT_REQUEST__INCLUDE_DEFAULTS = eINSTANCE.getExtractRequest_IncludeDefaults();

		EAttribute EXTRACT_REQUEST__INCLUDE_FUNCTIONS = eINSTANCE.getExtractRequest_IncludeFunctions();

		EAttribute EXTRACT_REQUEST__INCLUDE_INDEXES = eINSTANCE.getExtractRequest_IncludeIndexes();

		EAttribute EXTRACT_REQUEST__INCLUDE_PACKAGES = eINSTANCE.getExtractRequest_IncludePackages();

		EAttribute EXTRACT_REQUEST__INCLUDE_PARTITION_FUNCTIONS = eINSTANCE.getExtractRequest_IncludePartitionFunctions();

		EAttribute EXTRACT_REQUEST__INCLUDE_PARTITION_SCHEMES = eINSTANCE.getExtractRequest_IncludePartitionSchemes();

		EAttribute EXTRACT_REQUEST__INCLUDE_PRIMARY_KEYS = eINSTANCE.getExtractRequest_IncludePrimaryKeys();

		EAttribute EXTRACT_REQUEST__INCLUDE_PROCEDURES = eINSTANCE.getExtractRequest_IncludeProcedures();

		EAttribute EXTRACT_REQUEST__INCLUDE_RELATIONSHIPS = eINSTANCE.getExtractRequest_IncludeRelationships();

		EAttribute EXTRACT_REQUEST__INCLUDE_RULES = eINSTANCE.getExtractRequest_IncludeRules();

		EAttribute EXTRACT_REQUEST__INCLUDE_SEQUENCES = eINSTANCE.getExtractRequest_IncludeSequences();

		EAttribute EXTRACT_REQUEST__INCLUDE_TRIGGERS = eINSTANCE.getExtractRequest_IncludeTriggers();

		EAttribute EXTRACT_REQUEST__INCLUDE_USER_DEFINED_TYPES = eINSTANCE.getExtractRequest_IncludeUserDefinedTypes();

		EAttribute EXTRACT_REQUEST__INCLUDE_VIEWS = eINSTANCE.getExtractRequest_IncludeViews();

		EAttribute EXTRACT_REQUEST__OBJECT_DEFAULT_QUALIFIER = eINSTANCE.getExtractRequest_ObjectDefaultQualifier();

		EClass CURRENCY_OPTIONS = eINSTANCE.getCurrencyOptions();

		EAttribute CURRENCY_OPTIONS__DEFAULT_TABLE_NAME = eINSTANCE.getCurrencyOptions_DefaultTableName();

		EClass AGING = eINSTANCE.getAging();

		EAttribute AGING__AGE_TYPE = eINSTANCE.getAging_AgeType();

		EAttribute AGING__MULTIPLE = eINSTANCE.getAging_Multiple();

		EAttribute AGING__CALENDAR = eINSTANCE.getAging_Calendar();

		EAttribute AGING__PIVOT = eINSTANCE.getAging_Pivot();

		EAttribute AGING__INVALID_DATES = eINSTANCE.getAging_InvalidDates();

		EAttribute AGING__SKIPPED_DATES = eINSTANCE.getAging_SkippedDates();

		EClass REPORT_OPTIONS = eINSTANCE.getReportOptions();

		EAttribute REPORT_OPTIONS__REPORT_ERRORS = eINSTANCE.getReportOptions_ReportErrors();

		EAttribute REPORT_OPTIONS__MAXIMUM_ERRORS_PER_EXECUTION = eINSTANCE.getReportOptions_MaximumErrorsPerExecution();

		EAttribute REPORT_OPTIONS__MAXIMUM_ERRORS_PER_TABLE = eINSTANCE.getReportOptions_MaximumErrorsPerTable();

		EAttribute REPORT_OPTIONS__REPORT_AGING_SUMMARY = eINSTANCE.getReportOptions_ReportAgingSummary();

		EAttribute REPORT_OPTIONS__REPORT_INVALID_DATES = eINSTANCE.getReportOptions_ReportInvalidDates();

		EAttribute REPORT_OPTIONS__REPORT_SKIPPED_DATES = eINSTANCE.getReportOptions_ReportSkippedDates();

		EClass INSERT_TABLE_SETTINGS = eINSTANCE.getInsertTableSettings();

		EAttribute INSERT_TABLE_SETTINGS__NAME = eINSTANCE.getInsertTableSettings_Name();

		EAttribute INSERT_TABLE_SETTINGS__DELETE_BEFORE_INSERT_METHOD = eINSTANCE.getInsertTableSettings_DeleteBeforeInsertMethod();

		EAttribute INSERT_TABLE_SETTINGS__INSERT_METHOD = eINSTANCE.getInsertTableSettings_InsertMethod();

		EClass INSERT_REQUEST = eINSTANCE.getInsertRequest();

		EAttribute INSERT_REQUEST__NAME = eINSTANCE.getInsertRequest_Name();

		EAttribute INSERT_REQUEST__TABLE_MAP_NAME = eINSTANCE.getInsertRequest_TableMapName();

		EAttribute INSERT_REQUEST__DISCARD_ROW_LIMIT = eINSTANCE.getInsertRequest_DiscardRowLimit();

		EAttribute INSERT_REQUEST__COMMIT_FREQUENCY = eINSTANCE.getInsertRequest_CommitFrequency();

		EAttribute INSERT_REQUEST__SOURCE_FILE_NAME = eINSTANCE.getInsertRequest_SourceFileName();

		EAttribute INSERT_REQUEST__CONTROL_FILE_NAME = eINSTANCE.getInsertRequest_ControlFileName();

		EAttribute INSERT_REQUEST__ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION = eINSTANCE.getInsertRequest_AlwaysShowTableMapBeforeExecution();

		EAttribute INSERT_REQUEST__LOCK_TABLES = eINSTANCE.getInsertRequest_LockTables();

		EAttribute INSERT_REQUEST__INSERT_METHOD = eINSTANCE.getInsertRequest_InsertMethod();

		EAttribute INSERT_REQUEST__DELETE_BEFORE_INSERT_METHOD = eINSTANCE.getInsertRequest_DeleteBeforeInsertMethod();

		EAttribute INSERT_REQUEST__ALWAYS_SHOW_CREATE_BEFORE_EXECUTION = eINSTANCE.getInsertRequest_AlwaysShowCreateBeforeExecution();

		EAttribute INSERT_REQUEST__DISABLE_TRIGGERS = eINSTANCE.getInsertRequest_DisableTriggers();

		EAttribute INSERT_REQUEST__DISABLE_CONSTRAINTS = eINSTANCE.getInsertRequest_DisableConstraints();

		EAttribute INSERT_REQUEST__DELETE_CONTROL_FILE_IF_SUCCESSFUL = eINSTANCE.getInsertRequest_DeleteControlFileIfSuccessful();

		EReference INSERT_REQUEST__CURRENCY_OPTIONS = eINSTANCE.getInsertRequest_CurrencyOptions();

		EAttribute INSERT_REQUEST__PROCESS_FILE_ATTACHMENTS = eINSTANCE.getInsertRequest_ProcessFileAttachments();

		EReference INSERT_REQUEST__FUNCTION_AGING = eINSTANCE.getInsertRequest_FunctionAging();

		EReference INSERT_REQUEST__GLOBAL_AGING = eINSTANCE.getInsertRequest_GlobalAging();

		EReference INSERT_REQUEST__REPORT_OPTIONS = eINSTANCE.getInsertRequest_ReportOptions();

		EReference INSERT_REQUEST__TABLE_SETTINGS = eINSTANCE.getInsertRequest_TableSettings();

		EAttribute INSERT_REQUEST__COMMIT_DELETE_METHOD = eINSTANCE.getInsertRequest_CommitDeleteMethod();

		EClass COLUMN_MAP_ENTRY_ASSIGNMENT = eINSTANCE.getColumnMapEntryAssignment();

		EAttribute COLUMN_MAP_ENTRY_ASSIGNMENT__LEFT = eINSTANCE.getColumnMapEntryAssignment_Left();

		EAttribute COLUMN_MAP_ENTRY_ASSIGNMENT__RIGHT = eINSTANCE.getColumnMapEntryAssignment_Right();

		EEnum STATUS = eINSTANCE.getStatus();

		EEnum DORMANT_INITIAL_SELECTED_CHOICE = eINSTANCE.getDormantInitialSelectedChoice();

		EEnum DEFAULT_KEY_SCAN_CHOICE = eINSTANCE.getDefaultKeyScanChoice();

		EEnum NONE_LOCAL_NAMED_CHOICE = eINSTANCE.getNoneLocalNamedChoice();

		EEnum MAP_SOURCE_TYPE = eINSTANCE.getMapSourceType();

		EEnum DELETE_BEFORE_INSERT_PROCESS_METHOD = eINSTANCE.getDeleteBeforeInsertProcessMethod();

		EEnum ALWAYS_NEVER_PROMPT_CHOICE = eINSTANCE.getAlwaysNeverPromptChoice();

		EEnum AGE_TYPE = eINSTANCE.getAgeType();

		EEnum INSERT_TABLE_METHOD = eINSTANCE.getInsertTableMethod();

		EEnum COMMIT_DELETE_METHOD = eINSTANCE.getCommitDeleteMethod();
	}

} //DistributedPackage
