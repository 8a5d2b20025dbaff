package com.ibm.db.models.db2.zSeries;

import com.ibm.db.models.db2.DB2ModelPackage;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.db.models.db2.zSeries.ZSeriesFactory
 * @model kind="package"
 * @generated
 */
public interface ZSeriesPackage extends EPackage {
	String eNAME = "zSeries";

	String eNS_URI = "http:///com/ibm/db/models/db2/zSeries.ecore";

	String eNS_PREFIX = "ZSeries";

	ZSeriesPackage eINSTANCE = com.ibm.db.models.db2.zSeries.impl.ZSeriesPackageImpl.init();

	int Z_SERIES_ROUTINE_EXT_OPTIONS = 0;

	int Z_SERIES_ROUTINE_EXT_OPTIONS__FOR_DEBUG = DB2ModelPackage.DB2_EXTENDED_OPTIONS__FOR_DEBUG;

	int Z_SERIES_ROUTINE_EXT_OPTIONS__COMPILE_OPTS = DB2ModelPackage.DB2_EXTENDED_OPTIONS__COMPILE_OPTS;

	int Z_SERIES_ROUTINE_EXT_OPTIONS__PRE_COMPILE_OPTS = DB2ModelPackage.DB2_EXTENDED_OPTIONS__PRE_COMPILE_OPTS;

	int Z_SERIES_ROUTINE_EXT_OPTIONS__BUILT = DB2ModelPackage.DB2_EXTENDED_OPTIONS__BUILT;

	int Z_SERIES_ROUTINE_EXT_OPTIONS__BIND_OPTS = DB2ModelPackage.DB2_EXTENDED_OPTIONS__BIND_OPTS;

	int Z_SERIES_ROUTINE_EXT_OPTIONS__COLID = DB2ModelPackage.DB2_EXTENDED_OPTIONS__COLID;

	int Z_SERIES_ROUTINE_EXT_OPTIONS__WLM = DB2ModelPackage.DB2_EXTENDED_OPTIONS__WLM;

	int Z_SERIES_ROUTINE_EXT_OPTIONS__CLASSPATH_COMPILE_JARS = DB2ModelPackage.DB2_EXTENDED_OPTIONS__CLASSPATH_COMPILE_JARS;

	int Z_SERIES_ROUTINE_EXT_OPTIONS__LINK_OPTS = DB2ModelPackage.DB2_EXTENDED_OPTIONS__LINK_OPTS;

	int Z_SERIES_ROUTINE_EXT_OPTIONS__ASU_TIME_LIMIT = DB2ModelPackage.DB2_EXTENDED_OPTIONS__ASU_TIME_LIMIT;

	int Z_SERIES_ROUTINE_EXT_OPTIONS__BUILD_OWNER = DB2ModelPackage.DB2_EXTENDED_OPTIONS__BUILD_OWNER;

	int Z_SERIES_ROUTINE_EXT_OPTIONS__RUN_TIME_OPTS = DB2ModelPackage.DB2_EXTENDED_OPTIONS__RUN_TIME_OPTS;

	int Z_SERIES_ROUTINE_EXT_OPTIONS__BUILD_NAME = DB2ModelPackage.DB2_EXTENDED_OPTIONS__BUILD_NAME;

	int Z_SERIES_ROUTINE_EXT_OPTIONS__EXTERNAL_SECURITY = DB2ModelPackage.DB2_EXTENDED_OPTIONS__EXTERNAL_SECURITY;

	int Z_SERIES_ROUTINE_EXT_OPTIONS__BUILD_SCHEMA = DB2ModelPackage.DB2_EXTENDED_OPTIONS__BUILD_SCHEMA;

	int Z_SERIES_ROUTINE_EXT_OPTIONS__STAY_RESIDENT = DB2ModelPackage.DB2_EXTENDED_OPTIONS__STAY_RESIDENT;

	int Z_SERIES_ROUTINE_EXT_OPTIONS__PRELINK_OPTS = DB2ModelPackage.DB2_EXTENDED_OPTIONS__PRELINK_OPTS;

	int Z_SERIES_ROUTINE_EXT_OPTIONS__BUILD_UTILITY = DB2ModelPackage.DB2_EXTENDED_OPTIONS__BUILD_UTILITY;

	int Z_SERIES_ROUTINE_EXT_OPTIONS__PACKAGE_OWNER = DB2ModelPackage.DB2_EXTENDED_OPTIONS__PACKAGE_OWNER;

	int Z_SERIES_ROUTINE_EXT_OPTIONS__COMMIT_ON_RETURN = DB2ModelPackage.DB2_EXTENDED_OPTIONS_FEATURE_COUNT + 0;

	int Z_SERIES_ROUTINE_EXT_OPTIONS__VERBOSE = DB2ModelPackage.DB2_EXTENDED_OPTIONS_FEATURE_COUNT + 1;

	int Z_SERIES_ROUTINE_EXT_OPTIONS__PACKAGE_VERSION = DB2ModelPackage.DB2_EXTENDED_OPTIONS_FEATURE_COUNT + 2;

	int Z_SERIES_ROUTINE_EXT_OPTIONS__PACKAGE_LOCATION = DB2ModelPackage.DB2_EXTENDED_OPTIONS_FEATURE_COUNT + 3;

	int Z_SERIES_ROUTINE_EXT_OPTIONS__ONLINE_CHECK = DB2ModelPackage.DB2_EXTENDED_OPTIONS_FEATURE_COUNT + 4;

	int Z_SERIES_ROUTINE_EXT_OPTIONS__LOAD_MODULE = DB2ModelPackage.DB2_EXTENDED_OPTIONS_FEATURE_COUNT + 5;

	int Z_SERIES_ROUTINE_EXT_OPTIONS__LU_NAME = DB2ModelPackage.DB2_EXTENDED_OPTIONS_FEATURE_COUNT + 6;

	int Z_SERIES_ROUTINE_EXT_OPTIONS_FEATURE_COUNT = DB2ModelPackage.DB2_EXTENDED_OPTIONS_FEATURE_COUNT + 7;

	int Z_SERIES_DATABASE = 1;

	int Z_SERIES_DATABASE__PARTITIONED = DB2ModelPackage.DB2_DATABASE__PARTITIONED;

	int Z_SERIES_DATABASE__DEFAULT_ORGANIZE_BY_ROW = DB2ModelPackage.DB2_DATABASE__DEFAULT_ORGANIZE_BY_ROW;

	int Z_SERIES_DATABASE__DATABASE_INSTANCES = DB2ModelPackage.DB2_DATABASE_FEATURE_COUNT + 0;

	int Z_SERIES_DATABASE__STORAGE_GROUPS = DB2ModelPackage.DB2_DATABASE_FEATURE_COUNT + 1;

	int Z_SERIES_DATABASE__VCATS = DB2ModelPackage.DB2_DATABASE_FEATURE_COUNT + 2;

	int Z_SERIES_DATABASE_FEATURE_COUNT = DB2ModelPackage.DB2_DATABASE_FEATURE_COUNT + 3;

	int Z_SERIES_DATABASE_INSTANCE = 2;

	int Z_SERIES_DATABASE_INSTANCE__DATABASE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int Z_SERIES_DATABASE_INSTANCE__TABLESPACES = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	int Z_SERIES_DATABASE_INSTANCE__STORAGE_GROUP = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	int Z_SERIES_DATABASE_INSTANCE__ENCODING_SCHEME = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 3;

	int Z_SERIES_DATABASE_INSTANCE__DATABASE_TYPE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 4;

	int Z_SERIES_DATABASE_INSTANCE__BUFFER_POOL_NAME = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 5;

	int Z_SERIES_DATABASE_INSTANCE__INDEX_BUFFER_POOL_NAME = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 6;

	int Z_SERIES_DATABASE_INSTANCE__MEMBER_NAME = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 7;

	int Z_SERIES_DATABASE_INSTANCE_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 8;

	int Z_SERIES_TABLE_SPACE = 3;

	int Z_SERIES_TABLE_SPACE__DATABASE_INSTANCE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int Z_SERIES_TABLE_SPACE__TABLES = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	int Z_SERIES_TABLE_SPACE__PARTITIONS = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	int Z_SERIES_TABLE_SPACE__TABLESPACE_TYPE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 3;

	int Z_SERIES_TABLE_SPACE__LOCK_SIZE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 4;

	int Z_SERIES_TABLE_SPACE__BUFFER_POOL_NAME = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 5;

	int Z_SERIES_TABLE_SPACE__ENCODING_SCHEME = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 6;

	int Z_SERIES_TABLE_SPACE__DS_SIZE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 7;

	int Z_SERIES_TABLE_SPACE__SEG_SIZE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 8;

	int Z_SERIES_TABLE_SPACE__MAXIMUM_ROWS = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 9;

	int Z_SERIES_TABLE_SPACE__LOG = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 10;

	int Z_SERIES_TABLE_SPACE__MEMBER_CLUSTER = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 11;

	int Z_SERIES_TABLE_SPACE__CLOSE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 12;

	int Z_SERIES_TABLE_SPACE__ERASE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 13;

	int Z_SERIES_TABLE_SPACE__IMPLICIT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 14;

	int Z_SERIES_TABLE_SPACE__MQ_TS = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 15;

	int Z_SERIES_TABLE_SPACE__AUX_TABLES = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 16;

	int Z_SERIES_TABLE_SPACE__LOCK_MAX = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 17;

	int Z_SERIES_TABLE_SPACE__DEFINE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 18;

	int Z_SERIES_TABLE_SPACE__LOCK_PART = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 19;

	int Z_SERIES_TABLE_SPACE__MAX_PARTITIONS = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 20;

	int Z_SERIES_TABLE_SPACE__AS_BATCH_LOAD = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 21;

	int Z_SERIES_TABLE_SPACE_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 22;

	int Z_SERIES_PARTITION = 4;

	int Z_SERIES_PARTITION__STORAGE_GROUP = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int Z_SERIES_PARTITION__NUMBER = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	int Z_SERIES_PARTITION__VCAT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	int Z_SERIES_PARTITION__SECONDARY_QUANTITY = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 3;

	int Z_SERIES_PARTITION__PRIMARY_QUANTITY = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 4;

	int Z_SERIES_PARTITION__PCT_FREE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 5;

	int Z_SERIES_PARTITION__FREE_PAGE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 6;

	int Z_SERIES_PARTITION__GPB_CACHE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 7;

	int Z_SERIES_PARTITION__COMPRESS = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 8;

	int Z_SERIES_PARTITION__USE_STORAGE_GROUP = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 9;

	int Z_SERIES_PARTITION__INCLUSIVE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 10;

	int Z_SERIES_PARTITION__LIMIT_KEY = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 11;

	int Z_SERIES_PARTITION__TABLE_SPACE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 12;

	int Z_SERIES_PARTITION__INDEX = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 13;

	int Z_SERIES_PARTITION__ERASE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 14;

	int Z_SERIES_PARTITION__TRACK_MOD = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 15;

	int Z_SERIES_PARTITION_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 16;

	int Z_SERIES_TABLE = 5;

	int Z_SERIES_TABLE__HISTORY_TABLE = DB2ModelPackage.DB2_TABLE__HISTORY_TABLE;

	int Z_SERIES_TABLE__TEMPORAL_TABLE = DB2ModelPackage.DB2_TABLE__TEMPORAL_TABLE;

	int Z_SERIES_TABLE__PERIODS = DB2ModelPackage.DB2_TABLE__PERIODS;

	int Z_SERIES_TABLE__MASKS = DB2ModelPackage.DB2_TABLE__MASKS;

	int Z_SERIES_TABLE__PERMISSIONS = DB2ModelPackage.DB2_TABLE__PERMISSIONS;

	int Z_SERIES_TABLE__ORGANIZE_BY = DB2ModelPackage.DB2_TABLE__ORGANIZE_BY;

	int Z_SERIES_TABLE__DATA_CAPTURE = DB2ModelPackage.DB2_TABLE__DATA_CAPTURE;

	int Z_SERIES_TABLE__ACTIVATE_COLUMN_ACCESS_CONTROL = DB2ModelPackage.DB2_TABLE__ACTIVATE_COLUMN_ACCESS_CONTROL;

	int Z_SERIES_TABLE__ACTIVATE_ROW_ACCESS_CONTROL = DB2ModelPackage.DB2_TABLE__ACTIVATE_ROW_ACCESS_CONTROL;

	int Z_SERIES_TABLE__TABLE_SPACE = DB2ModelPackage.DB2_TABLE_FEATURE_COUNT + 0;

	int Z_SERIES_TABLE__PARTITION_KEY = DB2ModelPackage.DB2_TABLE_FEATURE_COUNT + 1;

	int Z_SERIES_TABLE__ENCODING = DB2ModelPackage.DB2_TABLE_FEATURE_COUNT + 2;

	int Z_SERIES_TABLE__ACCELERATOR = DB2ModelPackage.DB2_TABLE_FEATURE_COUNT + 3;

	int Z_SERIES_TABLE__VALID_PROC = DB2ModelPackage.DB2_TABLE_FEATURE_COUNT + 4;

	int Z_SERIES_TABLE__EDIT_PROC = DB2ModelPackage.DB2_TABLE_FEATURE_COUNT + 5;

	int Z_SERIES_TABLE__AUDIT = DB2ModelPackage.DB2_TABLE_FEATURE_COUNT + 6;

	int Z_SERIES_TABLE__PARTITION_BY_SIZE = DB2ModelPackage.DB2_TABLE_FEATURE_COUNT + 7;

	int Z_SERIES_TABLE__RESTRICT_ON_DROP = DB2ModelPackage.DB2_TABLE_FEATURE_COUNT + 8;

	int Z_SERIES_TABLE__PARTITION_SIZE_LIMIT = DB2ModelPackage.DB2_TABLE_FEATURE_COUNT + 9;

	int Z_SERIES_TABLE__VOLATILE = DB2ModelPackage.DB2_TABLE_FEATURE_COUNT + 10;

	int Z_SERIES_TABLE_FEATURE_COUNT = DB2ModelPackage.DB2_TABLE_FEATURE_COUNT + 11;

	int Z_SERIES_MATERIALIZED_QUERY_TABLE = 6;

	int Z_SERIES_MATERIALIZED_QUERY_TABLE__REFRESH = DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__REFRESH;

	int Z_SERIES_MATERIALIZED_QUERY_TABLE__MAINTAINED_BY = DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__MAINTAINED_BY;

	int Z_SERIES_MATERIALIZED_QUERY_TABLE__OPTIMIZE_QUERY = DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__OPTIMIZE_QUERY;

	int Z_SERIES_MATERIALIZED_QUERY_TABLE__ORGANIZE_BY = DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__ORGANIZE_BY;

	int Z_SERIES_MATERIALIZED_QUERY_TABLE__MASKS = DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__MASKS;

	int Z_SERIES_MATERIALIZED_QUERY_TABLE__PERMISSIONS = DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__PERMISSIONS;

	int Z_SERIES_MATERIALIZED_QUERY_TABLE__ACTIVATE_COLUMN_ACCESS_CONTROL = DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__ACTIVATE_COLUMN_ACCESS_CONTROL;

	int Z_SERIES_MATERIALIZED_QUERY_TABLE__ACTIVATE_ROW_ACCESS_CONTROL = DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__ACTIVATE_ROW_ACCESS_CONTROL;

	int Z_SERIES_MATERIALIZED_QUERY_TABLE__TABLE_SPACE = DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE_FEATURE_COUNT + 0;

	int Z_SERIES_MATERIALIZED_QUERY_TABLE_FEATURE_COUNT = DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE_FEATURE_COUNT + 1;

	int Z_SERIES_AUXILIARY_TABLE = 7;

	int Z_SERIES_AUXILIARY_TABLE__TABLE_SPACE = SQLTablesPackage.TABLE_FEATURE_COUNT + 0;

	int Z_SERIES_AUXILIARY_TABLE__COLUMN = SQLTablesPackage.TABLE_FEATURE_COUNT + 1;

	int Z_SERIES_AUXILIARY_TABLE__PARTITION = SQLTablesPackage.TABLE_FEATURE_COUNT + 2;

	int Z_SERIES_AUXILIARY_TABLE_FEATURE_COUNT = SQLTablesPackage.TABLE_FEATURE_COUNT + 3;

	int Z_SERIES_GLOBAL_TEMPORARY_TABLE = 8;

	int Z_SERIES_GLOBAL_TEMPORARY_TABLE__ENCODING = SQLTablesPackage.TEMPORARY_TABLE_FEATURE_COUNT + 0;

	int Z_SERIES_GLOBAL_TEMPORARY_TABLE_FEATURE_COUNT = SQLTablesPackage.TEMPORARY_TABLE_FEATURE_COUNT + 1;

	int Z_SERIES_COLUMN = 9;

	int Z_SERIES_COLUMN__TRANS_START_ID = DB2ModelPackage.DB2_COLUMN__TRANS_START_ID;

	int Z_SERIES_COLUMN__ROW_BEGIN = DB2ModelPackage.DB2_COLUMN__ROW_BEGIN;

	int Z_SERIES_COLUMN__ROW_END = DB2ModelPackage.DB2_COLUMN__ROW_END;

	int Z_SERIES_COLUMN__ROW_CHANGE_TIMESTAMP = DB2ModelPackage.DB2_COLUMN__ROW_CHANGE_TIMESTAMP;

	int Z_SERIES_COLUMN__GENERATION_TYPE = DB2ModelPackage.DB2_COLUMN__GENERATION_TYPE;

	int Z_SERIES_COLUMN__BEGIN_PERIOD = DB2ModelPackage.DB2_COLUMN__BEGIN_PERIOD;

	int Z_SERIES_COLUMN__END_PERIOD = DB2ModelPackage.DB2_COLUMN__END_PERIOD;

	int Z_SERIES_COLUMN__FIELD_PROC_NAME = DB2ModelPackage.DB2_COLUMN_FEATURE_COUNT + 0;

	int Z_SERIES_COLUMN__AS_SECURITY_LABEL = DB2ModelPackage.DB2_COLUMN_FEATURE_COUNT + 1;

	int Z_SERIES_COLUMN__HIDDEN = DB2ModelPackage.DB2_COLUMN_FEATURE_COUNT + 2;

	int Z_SERIES_COLUMN__FIELD_PROC_PARAMETERS = DB2ModelPackage.DB2_COLUMN_FEATURE_COUNT + 3;

	int Z_SERIES_COLUMN_FEATURE_COUNT = DB2ModelPackage.DB2_COLUMN_FEATURE_COUNT + 4;

	int Z_SERIES_INDEX = 10;

	int Z_SERIES_INDEX__INDEX_TYPE = DB2ModelPackage.DB2_INDEX__INDEX_TYPE;

	int Z_SERIES_INDEX__BUS_PERIOD_WITHOUT_OVERLAP = DB2ModelPackage.DB2_INDEX__BUS_PERIOD_WITHOUT_OVERLAP;

	int Z_SERIES_INDEX__ENCODED_VECTOR = DB2ModelPackage.DB2_INDEX__ENCODED_VECTOR;

	int Z_SERIES_INDEX__PARTITIONS = DB2ModelPackage.DB2_INDEX_FEATURE_COUNT + 0;

	int Z_SERIES_INDEX__COMPRESS = DB2ModelPackage.DB2_INDEX_FEATURE_COUNT + 1;

	int Z_SERIES_INDEX__ERASE = DB2ModelPackage.DB2_INDEX_FEATURE_COUNT + 2;

	int Z_SERIES_INDEX__PIECE_SIZE = DB2ModelPackage.DB2_INDEX_FEATURE_COUNT + 3;

	int Z_SERIES_INDEX_FEATURE_COUNT = DB2ModelPackage.DB2_INDEX_FEATURE_COUNT + 4;

	int Z_SERIES_STORAGE_GROUP = 11;

	int Z_SERIES_STORAGE_GROUP__DATABASE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int Z_SERIES_STORAGE_GROUP__VCAT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	int Z_SERIES_STORAGE_GROUP__DATA_CLAS = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	int Z_SERIES_STORAGE_GROUP__MGMT_CLAS = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 3;

	int Z_SERIES_STORAGE_GROUP__STOR_CLAS = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 4;

	int Z_SERIES_STORAGE_GROUP__VOLUME_IDS = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 5;

	int Z_SERIES_STORAGE_GROUP__DATABASE_INSTANCES = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 6;

	int Z_SERIES_STORAGE_GROUP_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 7;

	int Z_SERIES_VCAT = 12;

	int Z_SERIES_VCAT__DATABASE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int Z_SERIES_VCAT_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	int Z_SERIES_PARTITION_KEY = 13;

	int Z_SERIES_PARTITION_KEY__TABLE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int Z_SERIES_PARTITION_KEY__DATA_MEMBERS = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	int Z_SERIES_PARTITION_KEY_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	int Z_SERIES_KEY_DATA_MEMBER = 14;

	int Z_SERIES_KEY_DATA_MEMBER__COLUMN = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int Z_SERIES_KEY_DATA_MEMBER__PARTITION_ELEMENTS = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	int Z_SERIES_KEY_DATA_MEMBER__ORDERING = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	int Z_SERIES_KEY_DATA_MEMBER__NULLS_LAST = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 3;

	int Z_SERIES_KEY_DATA_MEMBER_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 4;

	int Z_SERIES_PARTITION_ELEMENT = 15;

	int Z_SERIES_PARTITION_ELEMENT__ENDING_LIMIT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int Z_SERIES_PARTITION_ELEMENT__PARTITION = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	int Z_SERIES_PARTITION_ELEMENT_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	int Z_SERIES_SYNONYM = 16;

	int Z_SERIES_SYNONYM__SYNONYMED_TABLE = SQLTablesPackage.TABLE_FEATURE_COUNT + 0;

	int Z_SERIES_SYNONYM_FEATURE_COUNT = SQLTablesPackage.TABLE_FEATURE_COUNT + 1;

	int Z_SERIES_DATABASE_PACKAGE = 17;

	int Z_SERIES_DATABASE_PACKAGE__SCHEMA = DB2ModelPackage.DB2_PACKAGE__SCHEMA;

	int Z_SERIES_DATABASE_PACKAGE__VERSION = DB2ModelPackage.DB2_PACKAGE__VERSION;

	int Z_SERIES_DATABASE_PACKAGE__SQL_PATH = DB2ModelPackage.DB2_PACKAGE__SQL_PATH;

	int Z_SERIES_DATABASE_PACKAGE__DEFAULT_SCHEMA = DB2ModelPackage.DB2_PACKAGE__DEFAULT_SCHEMA;

	int Z_SERIES_DATABASE_PACKAGE__VALID = DB2ModelPackage.DB2_PACKAGE__VALID;

	int Z_SERIES_DATABASE_PACKAGE__REOPT_VAR = DB2ModelPackage.DB2_PACKAGE__REOPT_VAR;

	int Z_SERIES_DATABASE_PACKAGE__STATEMENTS = DB2ModelPackage.DB2_PACKAGE__STATEMENTS;

	int Z_SERIES_DATABASE_PACKAGE__OPERATIVE = DB2ModelPackage.DB2_PACKAGE_FEATURE_COUNT + 0;

	int Z_SERIES_DATABASE_PACKAGE__COLLECTION = DB2ModelPackage.DB2_PACKAGE_FEATURE_COUNT + 1;

	int Z_SERIES_DATABASE_PACKAGE__TYPE = DB2ModelPackage.DB2_PACKAGE_FEATURE_COUNT + 2;

	int Z_SERIES_DATABASE_PACKAGE__VALIDATE = DB2ModelPackage.DB2_PACKAGE_FEATURE_COUNT + 3;

	int Z_SERIES_DATABASE_PACKAGE__CREATE_TIME = DB2ModelPackage.DB2_PACKAGE_FEATURE_COUNT + 4;

	int Z_SERIES_DATABASE_PACKAGE__DYNAMIC_RULE = DB2ModelPackage.DB2_PACKAGE_FEATURE_COUNT + 5;

	int Z_SERIES_DATABASE_PACKAGE__GROUP_MEMBER = DB2ModelPackage.DB2_PACKAGE_FEATURE_COUNT + 6;

	int Z_SERIES_DATABASE_PACKAGE__ISOLATION = DB2ModelPackage.DB2_PACKAGE_FEATURE_COUNT + 7;

	int Z_SERIES_DATABASE_PACKAGE__LAST_BIND_TS = DB2ModelPackage.DB2_PACKAGE_FEATURE_COUNT + 8;

	int Z_SERIES_DATABASE_PACKAGE__UNIQUE_ID = DB2ModelPackage.DB2_PACKAGE_FEATURE_COUNT + 9;

	int Z_SERIES_DATABASE_PACKAGE__EXPLAIN = DB2ModelPackage.DB2_PACKAGE_FEATURE_COUNT + 10;

	int Z_SERIES_DATABASE_PACKAGE_FEATURE_COUNT = DB2ModelPackage.DB2_PACKAGE_FEATURE_COUNT + 11;

	int Z_SERIES_CHARACTER_SET = 18;

	int Z_SERIES_CHARACTER_SET__SUBTYPE = SQLDataTypesPackage.CHARACTER_SET_FEATURE_COUNT + 0;

	int Z_SERIES_CHARACTER_SET__ENCODING_SCHEME = SQLDataTypesPackage.CHARACTER_SET_FEATURE_COUNT + 1;

	int Z_SERIES_CHARACTER_SET__CCSID = SQLDataTypesPackage.CHARACTER_SET_FEATURE_COUNT + 2;

	int Z_SERIES_CHARACTER_SET_FEATURE_COUNT = SQLDataTypesPackage.CHARACTER_SET_FEATURE_COUNT + 3;

	int Z_SERIES_ARRAY_DATA_TYPE = 19;

	int Z_SERIES_ARRAY_DATA_TYPE__Z_SERIES_ARRAY_INDEX_ELEMENT_TYPE = SQLDataTypesPackage.ARRAY_DATA_TYPE_FEATURE_COUNT + 0;

	int Z_SERIES_ARRAY_DATA_TYPE_FEATURE_COUNT = SQLDataTypesPackage.ARRAY_DATA_TYPE_FEATURE_COUNT + 1;

	int Z_SERIES_ARRAY_INDEX_ELEMENT_TYPE = 20;

	int Z_SERIES_ARRAY_INDEX_ELEMENT_TYPE_FEATURE_COUNT = SQLDataTypesPackage.ELEMENT_TYPE_FEATURE_COUNT + 0;

	int Z_SERIES_DISTINCT_USER_DEFINED_TYPE = 21;

	int Z_SERIES_DISTINCT_USER_DEFINED_TYPE__WITH_COMPARISONS = SQLDataTypesPackage.DISTINCT_USER_DEFINED_TYPE_FEATURE_COUNT + 0;

	int Z_SERIES_DISTINCT_USER_DEFINED_TYPE_FEATURE_COUNT = SQLDataTypesPackage.DISTINCT_USER_DEFINED_TYPE_FEATURE_COUNT + 1;

	int Z_SERIES_FOREIGN_KEY = 22;

	int Z_SERIES_FOREIGN_KEY_FEATURE_COUNT = SQLConstraintsPackage.FOREIGN_KEY_FEATURE_COUNT + 0;

	int GBP_CACHE_TYPE = 23;

	int Z_SERIES_CHARACTER_SET_SUBTYPE = 24;

	int Z_SERIES_CHARACTER_SET_ENCODING_SCHEME = 25;

	int CCSID_TYPE = 26;

	int LOCK_SIZE_TYPE = 27;

	int Z_SERIES_TABLE_SPACE_TYPE = 28;

	int ORDERING_TYPE = 29;

	int DYNAMIC_RULE_TYPE = 30;

	int PACKAGE_TYPE = 31;

	int VALIDATE_TYPE = 32;

	int Z_SERIES_DATABASE_TYPE = 33;

	int AUDIT_TYPE = 34;

	EClass getZSeriesRoutineExtOptions();

	EAttribute getZSeriesRoutineExtOptions_CommitOnReturn();

	EAttribute getZSeriesRoutineExtOptions_Verbose();

	EAttribute getZSeriesRoutineExtOptions_PackageVersion();

	EAttribute getZSeriesRoutineExtOptions_PackageLocation();

	EAttribute getZSeriesRoutineExtOptions_OnlineCheck();

	EAttribute getZSeriesRoutineExtOptions_LoadModule();

	EAttribute getZSeriesRoutineExtOptions_LUName();

	EClass getZSeriesDatabase();

	EReference getZSeriesDatabase_DatabaseInstances();

	EReference getZSeriesDatabase_StorageGroups();

	EReference getZSeriesDatabase_Vcats();

	EClass getZSeriesDatabaseInstance();

	EReference getZSeriesDatabaseInstance_Database();

	EReference getZSeriesDatabaseInstance_Tablespaces();

	EReference getZSeriesDatabaseInstance_StorageGroup();

	EAttribute getZSeriesDatabaseInstance_EncodingScheme();

	EAttribute getZSeriesDatabaseInstance_DatabaseType();

	EAttribute getZSeriesDatabaseInstance_BufferPoolName();

	EAttribute getZSeriesDatabaseInstance_IndexBufferPoolName();

	EAttribute getZSeriesDatabaseInstance_MemberName();

	EClass getZSeriesTableSpace();

	EReference getZSeriesTableSpace_DatabaseInstance();

	EReference getZSeriesTableSpace_Tables();

	EReference getZSeriesTableSpace_Partitions();

	EAttribute getZSeriesTableSpace_TablespaceType();

	EAttribute getZSeriesTableSpace_LockSize();

	EAttribute getZSeriesTableSpace_BufferPoolName();

	EAttribute getZSeriesTableSpace_EncodingScheme();

	EAttribute getZSeriesTableSpace_DsSize();

	EAttribute getZSeriesTableSpace_SegSize();

	EAttribute getZSeriesTableSpace_MaximumRows();

	EAttribute getZSeriesTableSpace_Log();

	EAttribute getZSeriesTableSpace_MemberCluster();

	EAttribute getZSeriesTableSpace_Close();

	EAttribute getZSeriesTableSpace_Erase();

	EAttribute getZSeriesTableSpace_Implicit();

	EReference getZSeriesTableSpace_MQTs();

	EReference getZSeriesTableSpace_AuxTables();

	EAttribute getZSeriesTableSpace_LockMax();

	EAttribute getZSeriesTableSpace_Define();

	EAttribute getZSeriesTableSpace_LockPart();

	EAttribute getZSeriesTableSpace_MaxPartitions();

	EAttribute getZSeriesTableSpace_AsBatchLoad();

	EClass getZSeriesPartition();

	EReference getZSeriesPartition_StorageGroup();

	EAttribute getZSeriesPartition_Number();

	EReference getZSeriesPartition_Vcat();

	EAttribute getZSeriesPartition_SecondaryQuantity();

	EAttribute getZSeriesPartition_PrimaryQuantity();

	EAttribute getZSeriesPartition_PctFree();

	EAttribute getZSeriesPartition_FreePage();

	EAttribute getZSeriesPartition_GPBCache();

	EAttribute getZSeriesPartition_Compress();

	EAttribute getZSeriesPartition_UseStorageGroup();

	EAttribute getZSeriesPartition_Inclusive();

	EAttribute getZSeriesPartition_LimitKey();

	EReference getZSeriesPartition_TableSpace();

	EReference getZSeriesPartition_Index();

	EAttribute getZSeriesPartition_Erase();

	EAttribute getZSeriesPartition_TrackMod();

	EClass getZSeriesTable();

	EReference getZSeriesTable_TableSpace();

	EReference getZSeriesTable_PartitionKey();

	EAttribute getZSeriesTable_Encoding();

	EAttribute getZSeriesTable_Accelerator();

	EAttribute getZSeriesTable_ValidProc();

	EAttribute getZSeriesTable_EditProc();

	EAttribute getZSeriesTable_Audit();

	EAttribute getZSeriesTable_PartitionBySize();

	EAttribute getZSeriesTable_RestrictOnDrop();

	EAttribute getZSeriesTable_PartitionSizeLimit();

	EAttribute getZSeriesTable_Volatile();

	EClass getZSeriesMaterializedQueryTable();

	EReference getZSeriesMaterializedQueryTable_TableSpace();

	EClass getZSeriesAuxiliaryTable();

	EReference getZSeriesAuxiliaryTable_TableSpace();

	EReference getZSeriesAuxiliaryTable_Column();

	EReference getZSeriesAuxiliaryTable_Partition();

	EClass getZSeriesGlobalTemporaryTable();

	EAttribute getZSeriesGlobalTemporaryTable_Encoding();

	EClass getZSeriesColumn();

	EAttribute getZSeriesColumn_FieldProcName();

	EAttribute getZSeriesColumn_AsSecurityLabel();

	EAttribute getZSeriesColumn_Hidden();

	EAttribute getZSeriesColumn_FieldProcParameters();

	EClass getZSeriesIndex();

	EReference getZSeriesIndex_Partitions();

	EAttribute getZSeriesIndex_Compress();

	EAttribute getZSeriesIndex_Erase();

	EAttribute getZSeriesIndex_PieceSize();

	EClass getZSeriesStorageGroup();

	EReference getZSeriesStorageGroup_Database();

	EReference getZSeriesStorageGroup_Vcat();

	EAttribute getZSeriesStorageGroup_DataClas();

	EAttribute getZSeriesStorageGroup_MgmtClas();

	EAttribute getZSeriesStorageGroup_StorClas();

	EAttribute getZSeriesStorageGroup_VolumeIds();

	EReference getZSeriesStorageGroup_DatabaseInstances();

	EClass getZSeriesVCAT();

	EReference getZSeriesVCAT_Database();

	EClass getZSeriesPartitionKey();

	EReference getZSeriesPartitionKey_Table();

	EReference getZSeriesPartitionKey_DataMembers();

	EClass getZSeriesKeyDataMember();

	EReference getZSeriesKeyDataMember_Column();

	EReference getZSeriesKeyDataMember_PartitionElements();

	EAttribute getZSeriesKeyDataMember_Ordering();

	EAttribute getZSeriesKeyDataMember_NullsLast();

	EClass getZSeriesPartitionElement();

	EAttribute getZSeriesPartitionElement_EndingLimit();

	EReference getZSeriesPartitionElement_Partition();

	EClass getZSeriesSynonym();

	EReference getZSeriesSynonym_SynonymedTable();

	EClass getZSeriesDatabasePackage();

	EAttribute getZSeriesDatabasePackage_Operative();

	EReference getZSeriesDatabasePackage_Collection();

	EAttribute getZSeriesDatabasePackage_Type();

	EAttribute getZSeriesDatabasePackage_Validate();

	EAttribute getZSeriesDatabasePackage_CreateTime();

	EAttribute getZSeriesDatabasePackage_DynamicRule();

	EAttribute getZSeriesDatabasePackage_GroupMember();

	EAttribute getZSeriesDatabasePackage_Isolation();

	EAttribute getZSeriesDatabasePackage_LastBindTS();

	EAttribute getZSeriesDatabasePackage_UniqueID();

	EAttribute getZSeriesDatabasePackage_Explain();

	EClass getZSeriesCharacterSet();

	EAttribute getZSeriesCharacterSet_Subtype();

	EAttribute getZSeriesCharacterSet_EncodingScheme();

	EAttribute getZSeriesCharacterSet_Ccsid();

	EClass getZSeriesArrayDataType();

	EReference getZSeriesArrayDataType_ZSeriesArrayIndexElementType();

	EClass getZSeriesArrayIndexElementType();

	EClass getZSeriesDistinctUserDefinedType();

	EAttribute getZSeriesDistinctUserDefinedType_WithComparisons();

	EClass getZSeriesForeignKey();

	EEnum getGBPCacheType();

	EEnum getZSeriesCharacterSetSubtype();

	EEnum getZSeriesCharacterSetEncodingScheme();

	EEnum getCCSIDType();

	EEnum getLockSizeType();

	EEnum getZSeriesTableSpaceType();

	EEnum getOrderingType();

	EEnum getDynamicRuleType();

	EEnum getPackageType();

	EEnum getValidateType();

	EEnum getZSeriesDatabaseType();

	EEnum getAuditType();

	ZSeriesFactory getZSeriesFactory();

	interface Literals {
		EClass Z_SERIES_ROUTINE_EXT_OPTIONS = eINSTANCE.getZSeriesRoutineExtOptions();

		EAttribute Z_SERIES_ROUTINE_EXT_OPTIONS__COMMIT_ON_RETURN = eINSTANCE.getZSeriesRoutineExtOptions_CommitOnReturn();

		EAttribute Z_SERIES_ROUTINE_EXT_OPTIONS__VERBOSE = eINSTANCE.getZSeriesRoutineExtOptions_Verbose();

		EAttribute Z_SERIES_ROUTINE_EXT_OPTIONS__PACKAGE_VERSION = eINSTANCE.getZSeriesRoutineExtOptions_PackageVersion();

		EAttribute Z_SERIES_ROUTINE_EXT_OPTIONS__PACKAGE_LOCATION = eINSTANCE.getZSeriesRoutineExtOptions_PackageLocation();

		EAttribute Z_SERIES_ROUTINE_EXT_OPTIONS__ONLINE_CHECK = eINSTANCE.getZSeriesRoutineExtOptions_OnlineCheck();

		EAttribute Z_SERIES_ROUTINE_EXT_OPTIONS__LOAD_MODULE = eINSTANCE.getZSeriesRoutineExtOptions_LoadModule();

		EAttribute Z_SERIES_ROUTINE_EXT_OPTIONS__LU_NAME = eINSTANCE.getZSeriesRoutineExtOptions_LUName();

		EClass Z_SERIES_DATABASE = eINSTANCE.getZSeriesDatabase();

		EReference Z_SERIES_DATABASE__DATABASE_INSTANCES = eINSTANCE.getZSeriesDatabase_DatabaseInstances();

		EReference Z_SERIES_DATABASE__STORAGE_GROUPS = eINSTANCE.getZSeriesDatabase_StorageGroups();

		EReference Z_SERIES_DATABASE__VCATS = eINSTANCE.getZSeriesDatabase_Vcats();

		EClass Z_SERIES_DATABASE_INSTANCE = eINSTANCE.getZSeriesDatabaseInstance();

		EReference Z_SERIES_DATABASE_INSTANCE__DATABASE = eINSTANCE.getZSeriesDatabaseInstance_Database();

		EReference Z_SERIES_DATABASE_INSTANCE__TABLESPACES = eINSTANCE.getZSeriesDatabaseInstance_Tablespaces();

		EReference Z_SERIES_DATABASE_INSTANCE__STORAGE_GROUP = eINSTANCE.getZSeriesDatabaseInstance_StorageGroup();

		EAttribute Z_SERIES_DATABASE_INSTANCE__ENCODING_SCHEME = eINSTANCE.getZSeriesDatabaseInstance_EncodingScheme();

		EAttribute Z_SERIES_DATABASE_INSTANCE__DATABASE_TYPE = eINSTANCE.getZSeriesDatabaseInstance_DatabaseType();

		EAttribute Z_SERIES_DATABASE_INSTANCE__BUFFER_POOL_NAME = eINSTANCE.getZSeriesDatabaseInstance_BufferPoolName();

		EAttribute Z_SERIES_DATABASE_INSTANCE__INDEX_BUFFER_POOL_NAME = eINSTANCE.getZSeriesDatabaseInstance_IndexBufferPoolName();

		EAttribute Z_SERIES_DATABASE_INSTANCE__MEMBER_NAME = eINSTANCE.getZSeriesDatabaseInstance_MemberName();

		EClass Z_SERIES_TABLE_SPACE = eINSTANCE.getZSeriesTableSpace();

		EReference Z_SERIES_TABLE_SPACE__DATABASE_INSTANCE = eINSTANCE.getZSeriesTableSpace_DatabaseInstance();

		EReference Z_SERIES_TABLE_SPACE__TABLES = eINSTANCE.getZSeriesTableSpace_Tables();

		EReference Z_SERIES_TABLE_SPACE__PARTITIONS = eINSTANCE.getZSeriesTableSpace_Partitions();

		EAttribute Z_SERIES_TABLE_SPACE__TABLESPACE_TYPE = eINSTANCE.getZSeriesTableSpace_TablespaceType();

		EAttribute Z_SERIES_TABLE_SPACE__LOCK_SIZE = eINSTANCE.getZSeriesTableSpace_LockSize();

		EAttribute Z_SERIES_TABLE_SPACE__BUFFER_POOL_NAME = eINSTANCE.getZSeriesTableSpace_BufferPoolName();

		EAttribute Z_SERIES_TABLE_SPACE__ENCODING_SCHEME = eINSTANCE.getZSeriesTableSpace_EncodingScheme();

		EAttribute Z_SERIES_TABLE_SPACE__DS_SIZE = eINSTANCE.getZSeriesTableSpace_DsSize();

		EAttribute Z_SERIES_TABLE_SPACE__SEG_SIZE = eINSTANCE.getZSeriesTableSpace_SegSize();

		EAttribute Z_SERIES_TABLE_SPACE__MAXIMUM_ROWS = eINSTANCE.getZSeriesTableSpace_MaximumRows();

		EAttribute Z_SERIES_TABLE_SPACE__LOG = eINSTANCE.getZSeriesTableSpace_Log();

		EAttribute Z_SERIES_TABLE_SPACE__MEMBER_CLUSTER = eINSTANCE.getZSeriesTableSpace_MemberCluster();

		EAttribute Z_SERIES_TABLE_SPACE__CLOSE = eINSTANCE.getZSeriesTableSpace_Close();

		EAttribute Z_SERIES_TABLE_SPACE__ERASE = eINSTANCE.getZSeriesTableSpace_Erase();

		EAttribute Z_SERIES_TABLE_SPACE__IMPLICIT = eINSTANCE.getZSeriesTableSpace_Implicit();

		EReference Z_SERIES_TABLE_SPACE__MQ_TS = eINSTANCE.getZSeriesTableSpace_MQTs();

		EReference Z_SERIES_TABLE_SPACE__AUX_TABLES = eINSTANCE.getZSeriesTableSpace_AuxTables();

		EAttribute Z_SERIES_TABLE_SPACE__LOCK_MAX = eINSTANCE.getZSeriesTableSpace_LockMax();

		EAttribute Z_SERIES_TABLE_SPACE__DEFINE = eINSTANCE.getZSeriesTableSpace_Define();

		EAttribute Z_SERIES_TABLE_SPACE__LOCK_PART = eINSTANCE.getZSeriesTableSpace_LockPart();

		EAttribute Z_SERIES_TABLE_SPACE__MAX_PARTITIONS = eINSTANCE.getZSeriesTableSpace_MaxPartitions();

		EAttribute Z_SERIES_TABLE_SPACE__AS_BATCH_LOAD = eINSTANCE.getZSeriesTableSpace_AsBatchLoad();

		EClass Z_SERIES_PARTITION = eINSTANCE.getZSeriesPartition();

		EReference Z_SERIES_PARTITION__STORAGE_GROUP = eINSTANCE.getZSeriesPartition_StorageGroup();

		EAttribute Z_SERIES_PARTITION__NUMBER = eINSTANCE.getZSeriesPartition_Number();

		EReference Z_SERIES_PARTITION__VCAT = eINSTANCE.getZSeriesPartition_Vcat();

		EAttribute Z_SERIES_PARTITION__SECONDARY_QUANTITY = eINSTANCE.getZSeriesPartition_SecondaryQuantity();

		EAttribute Z_SERIES_PARTITION__PRIMARY_QUANTITY = eINSTANCE.getZSeriesPartition_PrimaryQuantity();

		EAttribute Z_SERIES_PARTITION__PCT_FREE = eINSTANCE.getZSeriesPartition_PctFree();

		EAttribute Z_SERIES_PARTITION__FREE_PAGE = eINSTANCE.getZSeriesPartition_FreePage();

		EAttribute Z_SERIES_PARTITION__GPB_CACHE = eINSTANCE.getZSeriesPartition_GPBCache();

		EAttribute Z_SERIES_PARTITION__COMPRESS = eINSTANCE.getZSeriesPartition_Compress();

		EAttribute Z_SERIES_PARTITION__USE_STORAGE_GROUP = eINSTANCE.getZSeriesPartition_UseStorageGroup();

		EAttribute Z_SERIES_PARTITION__INCLUSIVE = eINSTANCE.getZSeriesPartition_Inclusive();

		EAttribute Z_SERIES_PARTITION__LIMIT_KEY = eINSTANCE.getZSeriesPartition_LimitKey();

		EReference Z_SERIES_PARTITION__TABLE_SPACE = eINSTANCE.getZSeriesPartition_TableSpace();

		EReference Z_SERIES_PARTITION__INDEX = eINSTANCE.getZSeriesPartition_Index();

		EAttribute Z_SERIES_PARTITION__ERASE = eINSTANCE.getZSeriesPartition_Erase();

		EAttribute Z_SERIES_PARTITION__TRACK_MOD = eINSTANCE.getZSeriesPartition_TrackMod();

		EClass Z_SERIES_TABLE = eINSTANCE.getZSeriesTable();

		EReference Z_SERIES_TABLE__TABLE_SPACE = eINSTANCE.getZSeriesTable_TableSpace();

		EReference Z_SERIES_TABLE__PARTITION_KEY = eINSTANCE.getZSeriesTable_PartitionKey();

		EAttribute Z_SERIES_TABLE__ENCODING = eINSTANCE.getZSeriesTable_Encoding();

		EAttribute Z_SERIES_TABLE__ACCELERATOR = eINSTANCE.getZSeriesTable_Accelerator();

		EAttribute Z_SERIES_TABLE__VALID_PROC = eINSTANCE.getZSeriesTable_ValidProc();

		EAttribute Z_SERIES_TABLE__EDIT_PROC = eINSTANCE.getZSeriesTable_EditProc();

		EAttribute Z_SERIES_TABLE__AUDIT = eINSTANCE.getZSeriesTable_Audit();

		EAttribute Z_SERIES_TABLE__PARTITION_BY_SIZE = eINSTANCE.getZSeriesTable_PartitionBySize();

		EAttribute Z_SERIES_TABLE__RESTRICT_ON_DROP = eINSTANCE.getZSeriesTable_RestrictOnDrop();

		EAttribute Z_SERIES_TABLE__PARTITION_SIZE_LIMIT = eINSTANCE.getZSeriesTable_PartitionSizeLimit();

		EAttribute Z_SERIES_TABLE__VOLATILE = eINSTANCE.getZSeriesTable_Volatile();

		EClass Z_SERIES_MATERIALIZED_QUERY_TABLE = eINSTANCE.getZSeriesMaterializedQueryTable();

		EReference Z_SERIES_MATERIALIZED_QUERY_TABLE__TABLE_SPACE = eINSTANCE.getZSeriesMaterializedQueryTable_TableSpace();

		EClass Z_SERIES_AUXILIARY_TABLE = eINSTANCE.getZSeriesAuxiliaryTable();

		EReference Z_SERIES_AUXILIARY_TABLE__TABLE_SPACE = eINSTANCE.getZSeriesAuxiliaryTable_TableSpace();

		EReference Z_SERIES_AUXILIARY_TABLE__COLUMN = eINSTANCE.getZSeriesAuxiliaryTable_Column();

		EReference Z_SERIES_AUXILIARY_TABLE__PARTITION = eINSTANCE.getZSeriesAuxiliaryTable_Partition();

		EClass Z_SERIES_GLOBAL_TEMPORARY_TABLE = eINSTANCE.getZSeriesGlobalTemporaryTable();

		EAttribute Z_SERIES_GLOBAL_TEMPORARY_TABLE__ENCODING = eINSTANCE.getZSeriesGlobalTemporaryTable_Encoding();

		EClass Z_SERIES_COLUMN = eINSTANCE.getZSeriesColumn();

		EAttribute Z_SERIES_COLUMN__FIELD_PROC_NAME = eINSTANCE.getZSeriesColumn_FieldProcName();

		EAttribute Z_SERIES_COLUMN__AS_SECURITY_LABEL = eINSTANCE.getZSeriesColumn_AsSecurityLabel();

		EAttribute Z_SERIES_COLUMN__HIDDEN = eINSTANCE.getZSeriesColumn_Hidden();

		EAttribute Z_SERIES_COLUMN__FIELD_PROC_PARAMETERS = eINSTANCE.getZSeriesColumn_FieldProcParameters();

		EClass Z_SERIES_INDEX = eINSTANCE.getZSeriesIndex();

		EReference Z_SERIES_INDEX__PARTITIONS = eINSTANCE.getZSeriesIndex_Partitions();

		EAttribute Z_SERIES_INDEX__COMPRESS = eINSTANCE.getZSeriesIndex_Compress();

		EAttribute Z_SERIES_INDEX__ERASE = eINSTANCE.getZSeriesIndex_Erase();

		EAttribute Z_SERIES_INDEX__PIECE_SIZE = eINSTANCE.getZSeriesIndex_PieceSize();

		EClass Z_SERIES_STORAGE_GROUP = eINSTANCE.getZSeriesStorageGroup();

		EReference Z_SERIES_STORAGE_GROUP__DATABASE = eINSTANCE.getZSeriesStorageGroup_Database();

		EReference Z_SERIES_STORAGE_GROUP__VCAT = eINSTANCE.getZSeriesStorageGroup_Vcat();

		EAttribute Z_SERIES_STORAGE_GROUP__DATA_CLAS = eINSTANCE.getZSeriesStorageGroup_DataClas();

		EAttribute Z_SERIES_STORAGE_GROUP__MGMT_CLAS = eINSTANCE.getZSeriesStorageGroup_MgmtClas();

		EAttribute Z_SERIES_STORAGE_GROUP__STOR_CLAS = eINSTANCE.getZSeriesStorageGroup_StorClas();

		EAttribute Z_SERIES_STORAGE_GROUP__VOLUME_IDS = eINSTANCE.getZSeriesStorageGroup_VolumeIds();

		EReference Z_SERIES_STORAGE_GROUP__DATABASE_INSTANCES = eINSTANCE.getZSeriesStorageGroup_DatabaseInstances();

		EClass Z_SERIES_VCAT = eINSTANCE.getZSeriesVCAT();

		EReference Z_SERIES_VCAT__DATABASE = eINSTANCE.getZSeriesVCAT_Database();

		EClass Z_SERIES_PARTITION_KEY = eINSTANCE.getZSeriesPartitionKey();

		EReference Z_SERIES_PARTITION_KEY__TABLE = eINSTANCE.getZSeriesPartitionKey_Table();

		EReference Z_SERIES_PARTITION_KEY__DATA_MEMBERS = eINSTANCE.getZSeriesPartitionKey_DataMembers();

		EClass Z_SERIES_KEY_DATA_MEMBER = eINSTANCE.getZSeriesKeyDataMember();

		EReference Z_SERIES_KEY_DATA_MEMBER__COLUMN = eINSTANCE.getZSeriesKeyDataMember_Column();

		EReference Z_SERIES_KEY_DATA_MEMBER__PARTITION_ELEMENTS = eINSTANCE.getZSeriesKeyDataMember_PartitionElements();

		EAttribute Z_SERIES_KEY_DATA_MEMBER__ORDERING = eINSTANCE.getZSeriesKeyDataMember_Ordering();

		EAttribute Z_SERIES_KEY_DATA_MEMBER__NULLS_LAST = eINSTANCE.getZSeriesKeyDataMember_NullsLast();

		EClass Z_SERIES_PARTITION_ELEMENT = eINSTANCE.getZSeriesPartitionElement();

		EAttribute Z_SERIES_PARTITION_ELEMENT__ENDING_LIMIT = eINSTANCE.getZSeriesPartitionElement_EndingLimit();

		EReference Z_SERIES_PARTITION_ELEMENT__PARTITION = eINSTANCE.getZSeriesPartitionElement_Partition();

		EClass Z_SERIES_SYNONYM = eINSTANCE.getZSeriesSynonym();

		EReference Z_SERIES_SYNONYM__SYNONYMED_TABLE = eINSTANCE.getZSeriesSynonym_SynonymedTable();

		EClass Z_SERIES_DATABASE_PACKAGE = eINSTANCE.getZSeriesDatabasePackage();

		EAttribute Z_SERIES_DATABASE_PACKAGE__OPERATIVE = eINSTANCE.getZSeriesDatabasePackage_Operative();

		EReference Z_SERIES_DATABASE_PACKAGE__COLLECTION = eINSTANCE.getZSeriesDatabasePackage_Collection();

		EAttribute Z_SERIES_DATABASE_PACKAGE__TYPE = eINSTANCE.getZSeriesDatabasePackage_Type();

		EAttribute Z_SERIES_DATABASE_PACKAGE__VALIDATE = eINSTANCE.getZSeriesDatabasePackage_Validate();

		EAttribute Z_SERIES_DATABASE_PACKAGE__CREATE_TIME = eINSTANCE.getZSeriesDatabasePackage_CreateTime();

		EAttribute Z_SERIES_DATABASE_PACKAGE__DYNAMIC_RULE = eINSTANCE.getZSeriesDatabasePackage_DynamicRule();

		EAttribute Z_SERIES_DATABASE_PACKAGE__GROUP_MEMBER = eINSTANCE.getZSeriesDatabasePackage_GroupMember();

		EAttribute Z_SERIES_DATABASE_PACKAGE__ISOLATION = eINSTANCE.getZSeriesDatabasePackage_Isolation();

		EAttribute Z_SERIES_DATABASE_PACKAGE__LAST_BIND_TS = eINSTANCE.getZSeriesDatabasePackage_LastBindTS();

		EAttribute Z_SERIES_DATABASE_PACKAGE__UNIQUE_ID = eINSTANCE.getZSeriesDatabasePackage_UniqueID();

		EAttribute Z_SERIES_DATABASE_PACKAGE__EXPLAIN = eINSTANCE.getZSeriesDatabasePackage_Explain();

		EClass Z_SERIES_CHARACTER_SET = eINSTANCE.getZSeriesCharacterSet();

		EAttribute Z_SERIES_CHARACTER_SET__SUBTYPE = eINSTANCE.getZSeriesCharacterSet_Subtype();

		EAttribute Z_SERIES_CHARACTER_SET__ENCODING_SCHEME = eINSTANCE.getZSeriesCharacterSet_EncodingScheme();

		EAttribute Z_SERIES_CHARACTER_SET__CCSID = eINSTANCE.getZSeriesCharacterSet_Ccsid();

		EClass Z_SERIES_ARRAY_DATA_TYPE = eINSTANCE.getZSeriesArrayDataType();

		EReference Z_SERIES_ARRAY_DATA_TYPE__Z_SERIES_ARRAY_INDEX_ELEMENT_TYPE = eINSTANCE.getZSeriesArrayDataType_ZSeriesArrayIndexElementType();

		EClass Z_SERIES_ARRAY_INDEX_ELEMENT_TYPE = eINSTANCE.getZSeriesArrayIndexElementType();

		EClass Z_SERIES_DISTINCT_USER_DEFINED_TYPE = eINSTANCE.getZSeriesDistinctUserDefinedType();

		EAttribute Z_SERIES_DISTINCT_USER_DEFINED_TYPE__WITH_COMPARISONS = eINSTANCE.getZSeriesDistinctUserDefinedType_WithComparisons();

		EClass Z_SERIES_FOREIGN_KEY = eINSTANCE.getZSeriesForeignKey();

		EEnum GBP_CACHE_TYPE = eINSTANCE.getGBPCacheType();

		EEnum Z_SERIES_CHARACTER_SET_SUBTYPE = eINSTANCE.getZSeriesCharacterSetSubtype();

		EEnum Z_SERIES_CHARACTER_SET_ENCODING_SCHEME = eINSTANCE.getZSeriesCharacterSetEncodingScheme();

		EEnum CCSID_TYPE = eINSTANCE.getCCSIDType();

		EEnum LOCK_SIZE_TYPE = eINSTANCE.getLockSizeType();

		EEnum Z_SERIES_TABLE_SPACE_TYPE = eINSTANCE.getZSeriesTableSpaceType();

		EEnum ORDERING_TYPE = eINSTANCE.getOrderingType();

		EEnum DYNAMIC_RULE_TYPE = eINSTANCE.getDynamicRuleType();

		EEnum PACKAGE_TYPE = eINSTANCE.getPackageType();

		EEnum VALIDATE_TYPE = eINSTANCE.getValidateType();

		EEnum Z_SERIES_DATABASE_TYPE = eINSTANCE.getZSeriesDatabaseType();

		EEnum AUDIT_TYPE = eINSTANCE.getAuditType();
	}

} //ZSeriesPackage
