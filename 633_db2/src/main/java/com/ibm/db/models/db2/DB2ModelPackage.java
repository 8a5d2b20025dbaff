package com.ibm.db.models.db2;

import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.db.models.db2.DB2ModelFactory
 * @model kind="package"
 * @generated
 */
public interface DB2ModelPackage extends EPackage {
	String eNAME = "db2";

	String eNS_URI = "http:///com/ibm/db/models/db2/db2.ecore";

	String eNS_PREFIX = "DB2Model";

	DB2ModelPackage eINSTANCE = com.ibm.db.models.db2.impl.DB2ModelPackageImpl.init();

	int DB2_DATABASE = 0;

	int DB2_DATABASE__PARTITIONED = SQLSchemaPackage.DATABASE_FEATURE_COUNT + 0;

	int DB2_DATABASE__DEFAULT_ORGANIZE_BY_ROW = SQLSchemaPackage.DATABASE_FEATURE_COUNT + 1;

	int DB2_DATABASE_FEATURE_COUNT = SQLSchemaPackage.DATABASE_FEATURE_COUNT + 2;

	int DB2_SCHEMA = 1;

	int DB2_SCHEMA__JARS = SQLSchemaPackage.SCHEMA_FEATURE_COUNT + 0;

	int DB2_SCHEMA__PACKAGES = SQLSchemaPackage.SCHEMA_FEATURE_COUNT + 1;

	int DB2_SCHEMA__XSR_OBJECTS = SQLSchemaPackage.SCHEMA_FEATURE_COUNT + 2;

	int DB2_SCHEMA__MODULES = SQLSchemaPackage.SCHEMA_FEATURE_COUNT + 3;

	int DB2_SCHEMA__GLOBAL_VARIABLES = SQLSchemaPackage.SCHEMA_FEATURE_COUNT + 4;

	int DB2_SCHEMA__MASKS = SQLSchemaPackage.SCHEMA_FEATURE_COUNT + 5;

	int DB2_SCHEMA__PERMISSIONS = SQLSchemaPackage.SCHEMA_FEATURE_COUNT + 6;

	int DB2_SCHEMA__HADOOP_PROPERTIES = SQLSchemaPackage.SCHEMA_FEATURE_COUNT + 7;

	int DB2_SCHEMA_FEATURE_COUNT = SQLSchemaPackage.SCHEMA_FEATURE_COUNT + 8;

	int DB2_ROUTINE = 2;

	int DB2_ROUTINE__EXTENDED_OPTIONS = SQLRoutinesPackage.ROUTINE_FEATURE_COUNT + 0;

	int DB2_ROUTINE__FENCED = SQLRoutinesPackage.ROUTINE_FEATURE_COUNT + 1;

	int DB2_ROUTINE__THREADSAFE = SQLRoutinesPackage.ROUTINE_FEATURE_COUNT + 2;

	int DB2_ROUTINE__FEDERATED = SQLRoutinesPackage.ROUTINE_FEATURE_COUNT + 3;

	int DB2_ROUTINE__IMPLICIT_SCHEMA = SQLRoutinesPackage.ROUTINE_FEATURE_COUNT + 4;

	int DB2_ROUTINE__DB_INFO = SQLRoutinesPackage.ROUTINE_FEATURE_COUNT + 5;

	int DB2_ROUTINE__CHANGE_STATE = SQLRoutinesPackage.ROUTINE_FEATURE_COUNT + 6;

	int DB2_ROUTINE__ORIG_SCHEMA_NAME = SQLRoutinesPackage.ROUTINE_FEATURE_COUNT + 7;

	int DB2_ROUTINE__ORIG_PARM_SIG = SQLRoutinesPackage.ROUTINE_FEATURE_COUNT + 8;

	int DB2_ROUTINE__VERSION = SQLRoutinesPackage.ROUTINE_FEATURE_COUNT + 9;

	int DB2_ROUTINE__JAVA_OPTIONS = SQLRoutinesPackage.ROUTINE_FEATURE_COUNT + 10;

	int DB2_ROUTINE__SPECIAL_REGISTER = SQLRoutinesPackage.ROUTINE_FEATURE_COUNT + 11;

	int DB2_ROUTINE__PROGRAM_TYPE = SQLRoutinesPackage.ROUTINE_FEATURE_COUNT + 12;

	int DB2_ROUTINE__PARM_CCSID = SQLRoutinesPackage.ROUTINE_FEATURE_COUNT + 13;

	int DB2_ROUTINE__DEBUG_ID = SQLRoutinesPackage.ROUTINE_FEATURE_COUNT + 14;

	int DB2_ROUTINE__ROUTINE_EXTENSIONS = SQLRoutinesPackage.ROUTINE_FEATURE_COUNT + 15;

	int DB2_ROUTINE__DIALECT = SQLRoutinesPackage.ROUTINE_FEATURE_COUNT + 16;

	int DB2_ROUTINE__ORIGIN = SQLRoutinesPackage.ROUTINE_FEATURE_COUNT + 17;

	int DB2_ROUTINE_FEATURE_COUNT = SQLRoutinesPackage.ROUTINE_FEATURE_COUNT + 18;

	int DB2_PROCEDURE = 3;

	int DB2_PROCEDURE__EXTENDED_OPTIONS = SQLRoutinesPackage.PROCEDURE_FEATURE_COUNT + 0;

	int DB2_PROCEDURE__FENCED = SQLRoutinesPackage.PROCEDURE_FEATURE_COUNT + 1;

	int DB2_PROCEDURE__THREADSAFE = SQLRoutinesPackage.PROCEDURE_FEATURE_COUNT + 2;

	int DB2_PROCEDURE__FEDERATED = SQLRoutinesPackage.PROCEDURE_FEATURE_COUNT + 3;

	int DB2_PROCEDURE__IMPLICIT_SCHEMA = SQLRoutinesPackage.PROCEDURE_FEATURE_COUNT + 4;

	int DB2_PROCEDURE__DB_INFO = SQLRoutinesPackage.PROCEDURE_FEATURE_COUNT + 5;

	int DB2_PROCEDURE__CHANGE_STATE = SQLRoutinesPackage.PROCEDURE_FEATURE_COUNT + 6;

	int DB2_PROCEDURE__ORIG_SCHEMA_NAME = SQLRoutinesPackage.PROCEDURE_FEATURE_COUNT + 7;

	int DB2_PROCEDURE__ORIG_PARM_SIG = SQLRoutinesPackage.PROCEDURE_FEATURE_COUNT + 8;

	int DB2_PROCEDURE__VERSION = SQLRoutinesPackage.PROCEDURE_FEATURE_COUNT + 9;

	int DB2_PROCEDURE__JAVA_OPTIONS = SQLRoutinesPackage.PROCEDURE_FEATURE_COUNT + 10;

	int DB2_PROCEDURE__SPECIAL_REGISTER = SQLRoutinesPackage.PROCEDURE_FEATURE_COUNT + 11;

	int DB2_PROCEDURE__PROGRAM_TYPE = SQLRoutinesPackage.PROCEDURE_FEATURE_COUNT + 12;

	int DB2_PROCEDURE__PARM_CCSID = SQLRoutinesPackage.PROCEDURE_FEATURE_COUNT + 13;

	int DB2_PROCEDURE__DEBUG_ID = SQLRoutinesPackage.PROCEDURE_FEATURE_COUNT + 14;

	int DB2_PROCEDURE__ROUTINE_EXTENSIONS = SQLRoutinesPackage.PROCEDURE_FEATURE_COUNT + 15;

	int DB2_PROCEDURE__DIALECT = SQLRoutinesPackage.PROCEDURE_FEATURE_COUNT + 16;

	int DB2_PROCEDURE__ORIGIN = SQLRoutinesPackage.PROCEDURE_FEATURE_COUNT + 17;

	int DB2_PROCEDURE__NULL_INPUT = SQLRoutinesPackage.PROCEDURE_FEATURE_COUNT + 18;

	int DB2_PROCEDURE__DEPLOY = SQLRoutinesPackage.PROCEDURE_FEATURE_COUNT + 19;

	int DB2_PROCEDURE__MODEL_RESULT_SETS = SQLRoutinesPackage.PROCEDURE_FEATURE_COUNT + 20;

	int DB2_PROCEDURE__RETURN = SQLRoutinesPackage.PROCEDURE_FEATURE_COUNT + 21;

	int DB2_PROCEDURE_FEATURE_COUNT = SQLRoutinesPackage.PROCEDURE_FEATURE_COUNT + 22;

	int DB2_FUNCTION = 4;

	int DB2_FUNCTION__EXTENDED_OPTIONS = SQLRoutinesPackage.FUNCTION_FEATURE_COUNT + 0;

	int DB2_FUNCTION__FENCED = SQLRoutinesPackage.FUNCTION_FEATURE_COUNT + 1;

	int DB2_FUNCTION__THREADSAFE = SQLRoutinesPackage.FUNCTION_FEATURE_COUNT + 2;

	int DB2_FUNCTION__FEDERATED = SQLRoutinesPackage.FUNCTION_FEATURE_COUNT + 3;

	int DB2_FUNCTION__IMPLICIT_SCHEMA = SQLRoutinesPackage.FUNCTION_FEATURE_COUNT + 4;

	int DB2_FUNCTION__DB_INFO = SQLRoutinesPackage.FUNCTION_FEATURE_COUNT + 5;

	int DB2_FUNCTION__CHANGE_STATE = SQLRoutinesPackage.FUNCTION_FEATURE_COUNT + 6;

	int DB2_FUNCTION__ORIG_SCHEMA_NAME = SQLRoutinesPackage.FUNCTION_FEATURE_COUNT + 7;

	int DB2_FUNCTION__ORIG_PARM_SIG = SQLRoutinesPackage.FUNCTION_FEATURE_COUNT + 8;

	int DB2_FUNCTION__VERSION = SQLRoutinesPackage.FUNCTION_FEATURE_COUNT + 9;

	int DB2_FUNCTION__JAVA_OPTIONS = SQLRoutinesPackage.FUNCTION_FEATURE_COUNT + 10;

	int DB2_FUNCTION__SPECIAL_REGISTER = SQLRoutinesPackage.FUNCTION_FEATURE_COUNT + 11;

	int DB2_FUNCTION__PROGRAM_TYPE = SQLRoutinesPackage.FUNCTION_FEATURE_COUNT + 12;

	int DB2_FUNCTION__PARM_CCSID = SQLRoutinesPackage.FUNCTION_FEATURE_COUNT + 13;

	int DB2_FUNCTION__DEBUG_ID = SQLRoutinesPackage.FUNCTION_FEATURE_COUNT + 14;

	int DB2_FUNCTION__ROUTINE_EXTENSIONS = SQLRoutinesPackage.FUNCTION_FEATURE_COUNT + 15;

	int DB2_FUNCTION__DIALECT = SQLRoutinesPackage.FUNCTION_FEATURE_COUNT + 16;

	int DB2_FUNCTION__ORIGIN = SQLRoutinesPackage.FUNCTION_FEATURE_COUNT + 17;

	int DB2_FUNCTION__FUNCTION_TYPE = SQLRoutinesPackage.FUNCTION_FEATURE_COUNT + 18;

	int DB2_FUNCTION__PREDICATE = SQLRoutinesPackage.FUNCTION_FEATURE_COUNT + 19;

	int DB2_FUNCTION__RETURN_CLAUSE = SQLRoutinesPackage.FUNCTION_FEATURE_COUNT + 20;

	int DB2_FUNCTION__CARDINALITY = SQLRoutinesPackage.FUNCTION_FEATURE_COUNT + 21;

	int DB2_FUNCTION__ALLOW_PARALLEL = SQLRoutinesPackage.FUNCTION_FEATURE_COUNT + 22;

	int DB2_FUNCTION__FINAL_CALL = SQLRoutinesPackage.FUNCTION_FEATURE_COUNT + 23;

	int DB2_FUNCTION__SCRATCH_PAD = SQLRoutinesPackage.FUNCTION_FEATURE_COUNT + 24;

	int DB2_FUNCTION__SCRATCH_PAD_LENGTH = SQLRoutinesPackage.FUNCTION_FEATURE_COUNT + 25;

	int DB2_FUNCTION__EXTERNAL_ACTION = SQLRoutinesPackage.FUNCTION_FEATURE_COUNT + 26;

	int DB2_FUNCTION__INLINE = SQLRoutinesPackage.FUNCTION_FEATURE_COUNT + 27;

	int DB2_FUNCTION__SECURED = SQLRoutinesPackage.FUNCTION_FEATURE_COUNT + 28;

	int DB2_FUNCTION_FEATURE_COUNT = SQLRoutinesPackage.FUNCTION_FEATURE_COUNT + 29;

	int DB2_USER_DEFINED_FUNCTION = 5;

	int DB2_USER_DEFINED_FUNCTION__EXTENDED_OPTIONS = SQLRoutinesPackage.USER_DEFINED_FUNCTION_FEATURE_COUNT + 0;

	int DB2_USER_DEFINED_FUNCTION__FENCED = SQLRoutinesPackage.USER_DEFINED_FUNCTION_FEATURE_COUNT + 1;

	int DB2_USER_DEFINED_FUNCTION__THREADSAFE = SQLRoutinesPackage.USER_DEFINED_FUNCTION_FEATURE_COUNT + 2;

	int DB2_USER_DEFINED_FUNCTION__FEDERATED = SQLRoutinesPackage.USER_DEFINED_FUNCTION_FEATURE_COUNT + 3;

	int DB2_USER_DEFINED_FUNCTION__IMPLICIT_SCHEMA = SQLRoutinesPackage.USER_DEFINED_FUNCTION_FEATURE_COUNT + 4;

	int DB2_USER_DEFINED_FUNCTION__DB_INFO = SQLRoutinesPackage.USER_DEFINED_FUNCTION_FEATURE_COUNT + 5;

	int DB2_USER_DEFINED_FUNCTION__CHANGE_STATE = SQLRoutinesPackage.USER_DEFINED_FUNCTION_FEATURE_COUNT + 6;

	int DB2_USER_DEFINED_FUNCTION__ORIG_SCHEMA_NAME = SQLRoutinesPackage.USER_DEFINED_FUNCTION_FEATURE_COUNT + 7;

	int DB2_USER_DEFINED_FUNCTION__ORIG_PARM_SIG = SQLRoutinesPackage.USER_DEFINED_FUNCTION_FEATURE_COUNT + 8;

	int DB2_USER_DEFINED_FUNCTION__VERSION = SQLRoutinesPackage.USER_DEFINED_FUNCTION_FEATURE_COUNT + 9;

	int DB2_USER_DEFINED_FUNCTION__JAVA_OPTIONS = SQLRoutinesPackage.USER_DEFINED_FUNCTION_FEATURE_COUNT + 10;

	int DB2_USER_DEFINED_FUNCTION__SPECIAL_REGISTER = SQLRoutinesPackage.USER_DEFINED_FUNCTION_FEATURE_COUNT + 11;

	int DB2_USER_DEFINED_FUNCTION__PROGRAM_TYPE = SQLRoutinesPackage.USER_DEFINED_FUNCTION_FEATURE_COUNT + 12;

	int DB2_USER_DEFINED_FUNCTION__PARM_CCSID = SQLRoutinesPackage.USER_DEFINED_FUNCTION_FEATURE_COUNT + 13;

	int DB2_USER_DEFINED_FUNCTION__DEBUG_ID = SQLRoutinesPackage.USER_DEFINED_FUNCTION_FEATURE_COUNT + 14;

	int DB2_USER_DEFINED_FUNCTION__ROUTINE_EXTENSIONS = SQLRoutinesPackage.USER_DEFINED_FUNCTION_FEATURE_COUNT + 15;

	int DB2_USER_DEFINED_FUNCTION__DIALECT = SQLRoutinesPackage.USER_DEFINED_FUNCTION_FEATURE_COUNT + 16;

	int DB2_USER_DEFINED_FUNCTION__ORIGIN = SQLRoutinesPackage.USER_DEFINED_FUNCTION_FEATURE_COUNT + 17;

	int DB2_USER_DEFINED_FUNCTION__FUNCTION_TYPE = SQLRoutinesPackage.USER_DEFINED_FUNCTION_FEATURE_COUNT + 18;

	int DB2_USER_DEFINED_FUNCTION__PREDICATE = SQLRoutinesPackage.USER_DEFINED_FUNCTION_FEATURE_COUNT + 19;

	int DB2_USER_DEFINED_FUNCTION__RETURN_CLAUSE = SQLRoutinesPackage.USER_DEFINED_FUNCTION_FEATURE_COUNT + 20;

	int DB2_USER_DEFINED_FUNCTION__CARDINALITY = SQLRoutinesPackage.USER_DEFINED_FUNCTION_FEATURE_COUNT + 21;

	int DB2_USER_DEFINED_FUNCTION__ALLOW_PARALLEL = SQLRoutinesPackage.USER_DEFINED_FUNCTION_FEATURE_COUNT + 22;

	int DB2_USER_DEFINED_FUNCTION__FINAL_CALL = SQLRoutinesPackage.USER_DEFINED_FUNCTION_FEATURE_COUNT + 23;

	int DB2_USER_DEFINED_FUNCTION__SCRATCH_PAD = SQLRoutinesPackage.USER_DEFINED_FUNCTION_FEATURE_COUNT + 24;

	int DB2_USER_DEFINED_FUNCTION__SCRATCH_PAD_LENGTH = SQLRoutinesPackage.USER_DEFINED_FUNCTION_FEATURE_COUNT + 25;

	int DB2_USER_DEFINED_FUNCTION__EXTERNAL_ACTION = SQLRoutinesPackage.USER_DEFINED_FUNCTION_FEATURE_COUNT + 26;

	int DB2_USER_DEFINED_FUNCTION__INLINE = SQLRoutinesPackage.USER_DEFINED_FUNCTION_FEATURE_COUNT + 27;

	int DB2_USER_DEFINED_FUNCTION__SECURED = SQLRoutinesPackage.USER_DEFINED_FUNCTION_FEATURE_COUNT + 28;

	int DB2_USER_DEFINED_FUNCTION_FEATURE_COUNT = SQLRoutinesPackage.USER_DEFINED_FUNCTION_FEATURE_COUNT + 29;

	int DB2_METHOD = 6;

	int DB2_METHOD__EXTENDED_OPTIONS = SQLRoutinesPackage.METHOD_FEATURE_COUNT + 0;

	int DB2_METHOD__FENCED = SQLRoutinesPackage.METHOD_FEATURE_COUNT + 1;

	int DB2_METHOD__THREADSAFE = SQLRoutinesPackage.METHOD_FEATURE_COUNT + 2;

	int DB2_METHOD__FEDERATED = SQLRoutinesPackage.METHOD_FEATURE_COUNT + 3;

	int DB2_METHOD__IMPLICIT_SCHEMA = SQLRoutinesPackage.METHOD_FEATURE_COUNT + 4;

	int DB2_METHOD__DB_INFO = SQLRoutinesPackage.METHOD_FEATURE_COUNT + 5;

	int DB2_METHOD__CHANGE_STATE = SQLRoutinesPackage.METHOD_FEATURE_COUNT + 6;

	int DB2_METHOD__ORIG_SCHEMA_NAME = SQLRoutinesPackage.METHOD_FEATURE_COUNT + 7;

	int DB2_METHOD__ORIG_PARM_SIG = SQLRoutinesPackage.METHOD_FEATURE_COUNT + 8;

	int DB2_METHOD__VERSION = SQLRoutinesPackage.METHOD_FEATURE_COUNT + 9;

	int DB2_METHOD__JAVA_OPTIONS = SQLRoutinesPackage.METHOD_FEATURE_COUNT + 10;

	int DB2_METHOD__SPECIAL_REGISTER = SQLRoutinesPackage.METHOD_FEATURE_COUNT + 11;

	int DB2_METHOD__PROGRAM_TYPE = SQLRoutinesPackage.METHOD_FEATURE_COUNT + 12;

	int DB2_METHOD__PARM_CCSID = SQLRoutinesPackage.METHOD_FEATURE_COUNT + 13;

	int DB2_METHOD__DEBUG_ID = SQLRoutinesPackage.METHOD_FEATURE_COUNT + 14;

	int DB2_METHOD__ROUTINE_EXTENSIONS = SQLRoutinesPackage.METHOD_FEATURE_COUNT + 15;

	int DB2_METHOD__DIALECT = SQLRoutinesPackage.METHOD_FEATURE_COUNT + 16;

	int DB2_METHOD__ORIGIN = SQLRoutinesPackage.METHOD_FEATURE_COUNT + 17;

	int DB2_METHOD__FUNCTION_TYPE = SQLRoutinesPackage.METHOD_FEATURE_COUNT + 18;

	int DB2_METHOD__PREDICATE = SQLRoutinesPackage.METHOD_FEATURE_COUNT + 19;

	int DB2_METHOD__RETURN_CLAUSE = SQLRoutinesPackage.METHOD_FEATURE_COUNT + 20;

	int DB2_METHOD__CARDINALITY = SQLRoutinesPackage.METHOD_FEATURE_COUNT + 21;

	int DB2_METHOD__ALLOW_PARALLEL = SQLRoutinesPackage.METHOD_FEATURE_COUNT + 22;

	int DB2_METHOD__FINAL_CALL = SQLRoutinesPackage.METHOD_FEATURE_COUNT + 23;

	int DB2_METHOD__SCRATCH_PAD = SQLRoutinesPackage.METHOD_FEATURE_COUNT + 24;

	int DB2_METHOD__SCRATCH_PAD_LENGTH = SQLRoutinesPackage.METHOD_FEATURE_COUNT + 25;

	int DB2_METHOD__EXTERNAL_ACTION = SQLRoutinesPackage.METHOD_FEATURE_COUNT + 26;

	int DB2_METHOD__INLINE = SQLRoutinesPackage.METHOD_FEATURE_COUNT + 27;

	int DB2_METHOD__SECURED = SQLRoutinesPackage.METHOD_FEATURE_COUNT + 28;

	int DB2_METHOD_FEATURE_COUNT = SQLRoutinesPackage.METHOD_FEATURE_COUNT + 29;

	int DB2_SOURCE = 7;

	int DB2_SOURCE__FILE_NAME = SQLRoutinesPackage.SOURCE_FEATURE_COUNT + 0;

	int DB2_SOURCE__DB2_PACKAGE_NAME = SQLRoutinesPackage.SOURCE_FEATURE_COUNT + 1;

	int DB2_SOURCE__PACKAGE_NAME = SQLRoutinesPackage.SOURCE_FEATURE_COUNT + 2;

	int DB2_SOURCE_FEATURE_COUNT = SQLRoutinesPackage.SOURCE_FEATURE_COUNT + 3;

	int DB2_EXTENDED_OPTIONS = 8;

	int DB2_EXTENDED_OPTIONS__FOR_DEBUG = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int DB2_EXTENDED_OPTIONS__COMPILE_OPTS = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	int DB2_EXTENDED_OPTIONS__PRE_COMPILE_OPTS = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	int DB2_EXTENDED_OPTIONS__BUILT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 3;

	int DB2_EXTENDED_OPTIONS__BIND_OPTS = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 4;

	int DB2_EXTENDED_OPTIONS__COLID = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 5;

	int DB2_EXTENDED_OPTIONS__WLM = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 6;

	int DB2_EXTENDED_OPTIONS__CLASSPATH_COMPILE_JARS = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 7;

	int DB2_EXTENDED_OPTIONS__LINK_OPTS = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 8;

	int DB2_EXTENDED_OPTIONS__ASU_TIME_LIMIT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 9;

	int DB2_EXTENDED_OPTIONS__BUILD_OWNER = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 10;

	int DB2_EXTENDED_OPTIONS__RUN_TIME_OPTS = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 11;

	int DB2_EXTENDED_OPTIONS__BUILD_NAME = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 12;

	int DB2_EXTENDED_OPTIONS__EXTERNAL_SECURITY = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 13;

	int DB2_EXTENDED_OPTIONS__BUILD_SCHEMA = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 14;

	int DB2_EXTENDED_OPTIONS__STAY_RESIDENT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 15;

	int DB2_EXTENDED_OPTIONS__PRELINK_OPTS = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 16;

	int DB2_EXTENDED_OPTIONS__BUILD_UTILITY = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 17;

	int DB2_EXTENDED_OPTIONS__PACKAGE_OWNER = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 18;

	int DB2_EXTENDED_OPTIONS_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 19;

	int DB2_ROUTINE_EXTENSION = 9;

	int DB2_ROUTINE_EXTENSION_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int DB2_JAVA_OPTIONS = 10;

	int DB2_JAVA_OPTIONS__PROCEDURE = 0 + 0;

	int DB2_JAVA_OPTIONS__JAR = 0 + 1;

	int DB2_JAVA_OPTIONS__CLASS_NAME = 0 + 2;

	int DB2_JAVA_OPTIONS__METHOD_NAME = 0 + 3;

	int DB2_JAVA_OPTIONS__SQLJ = 0 + 4;

	int DB2_JAVA_OPTIONS_FEATURE_COUNT = 0 + 5;

	int DB2_JAR = 11;

	int DB2_JAR__SCHEMA = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int DB2_JAR__PATH = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	int DB2_JAR__FILE_NAME = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	int DB2_JAR__OWNER = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 3;

	int DB2_JAR__CREATED_TS = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 4;

	int DB2_JAR__ALTERED_TS = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 5;

	int DB2_JAR__PROCEDURES = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 6;

	int DB2_JAR_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 7;

	int DB2_PROCEDURE_DEPLOY = 12;

	int DB2_PROCEDURE_DEPLOY__FILE_NAME = 0 + 0;

	int DB2_PROCEDURE_DEPLOY_FEATURE_COUNT = 0 + 1;

	int DB2_TABLE = 13;

	int DB2_TABLE__HISTORY_TABLE = SQLTablesPackage.PERSISTENT_TABLE_FEATURE_COUNT + 0;

	int DB2_TABLE__TEMPORAL_TABLE = SQLTablesPackage.PERSISTENT_TABLE_FEATURE_COUNT + 1;

	int DB2_TABLE__PERIODS = SQLTablesPackage.PERSISTENT_TABLE_FEATURE_COUNT + 2;

	int DB2_TABLE__MASKS = SQLTablesPackage.PERSISTENT_TABLE_FEATURE_COUNT + 3;

	int DB2_TABLE__PERMISSIONS = SQLTablesPackage.PERSISTENT_TABLE_FEATURE_COUNT + 4;

	int DB2_TABLE__ORGANIZE_BY = SQLTablesPackage.PERSISTENT_TABLE_FEATURE_COUNT + 5;

	int DB2_TABLE__DATA_CAPTURE = SQLTablesPackage.PERSISTENT_TABLE_FEATURE_COUNT + 6;

	int DB2_TABLE__ACTIVATE_COLUMN_ACCESS_CONTROL = SQLTablesPackage.PERSISTENT_TABLE_FEATURE_COUNT + 7;

	int DB2_TABLE__ACTIVATE_ROW_ACCESS_CONTROL = SQLTablesPackage.PERSISTENT_TABLE_FEATURE_COUNT + 8;

	int DB2_TABLE_FEATURE_COUNT = SQLTablesPackage.PERSISTENT_TABLE_FEATURE_COUNT + 9;

	int DB2_COLUMN = 14;

	int DB2_COLUMN__TRANS_START_ID = SQLTablesPackage.COLUMN_FEATURE_COUNT + 0;

	int DB2_COLUMN__ROW_BEGIN = SQLTablesPackage.COLUMN_FEATURE_COUNT + 1;

	int DB2_COLUMN__ROW_END = SQLTablesPackage.COLUMN_FEATURE_COUNT + 2;

	int DB2_COLUMN__ROW_CHANGE_TIMESTAMP = SQLTablesPackage.COLUMN_FEATURE_COUNT + 3;

	int DB2_COLUMN__GENERATION_TYPE = SQLTablesPackage.COLUMN_FEATURE_COUNT + 4;

	int DB2_COLUMN__BEGIN_PERIOD = SQLTablesPackage.COLUMN_FEATURE_COUNT + 5;

	int DB2_COLUMN__END_PERIOD = SQLTablesPackage.COLUMN_FEATURE_COUNT + 6;

	int DB2_COLUMN_FEATURE_COUNT = SQLTablesPackage.COLUMN_FEATURE_COUNT + 7;

	int DB2_PERIOD = 15;

	int DB2_PERIOD__TYPE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int DB2_PERIOD__BEGIN_COLUMN = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	int DB2_PERIOD__END_COLUMN = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	int DB2_PERIOD__TABLE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 3;

	int DB2_PERIOD_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 4;

	int DB2_ALIAS = 16;

	int DB2_ALIAS__ALIASED_TABLE = SQLTablesPackage.TABLE_FEATURE_COUNT + 0;

	int DB2_ALIAS_FEATURE_COUNT = SQLTablesPackage.TABLE_FEATURE_COUNT + 1;

	int DB2_VIEW = 17;

	int DB2_VIEW__OPERATIVE = SQLTablesPackage.VIEW_TABLE_FEATURE_COUNT + 0;

	int DB2_VIEW_FEATURE_COUNT = SQLTablesPackage.VIEW_TABLE_FEATURE_COUNT + 1;

	int DB2_MATERIALIZED_QUERY_TABLE = 18;

	int DB2_MATERIALIZED_QUERY_TABLE__REFRESH = SQLTablesPackage.DERIVED_TABLE_FEATURE_COUNT + 0;

	int DB2_MATERIALIZED_QUERY_TABLE__MAINTAINED_BY = SQLTablesPackage.DERIVED_TABLE_FEATURE_COUNT + 1;

	int DB2_MATERIALIZED_QUERY_TABLE__OPTIMIZE_QUERY = SQLTablesPackage.DERIVED_TABLE_FEATURE_COUNT + 2;

	int DB2_MATERIALIZED_QUERY_TABLE__ORGANIZE_BY = SQLTablesPackage.DERIVED_TABLE_FEATURE_COUNT + 3;

	int DB2_MATERIALIZED_QUERY_TABLE__MASKS = SQLTablesPackage.DERIVED_TABLE_FEATURE_COUNT + 4;

	int DB2_MATERIALIZED_QUERY_TABLE__PERMISSIONS = SQLTablesPackage.DERIVED_TABLE_FEATURE_COUNT + 5;

	int DB2_MATERIALIZED_QUERY_TABLE__ACTIVATE_COLUMN_ACCESS_CONTROL = SQLTablesPackage.DERIVED_TABLE_FEATURE_COUNT + 6;

	int DB2_MATERIALIZED_QUERY_TABLE__ACTIVATE_ROW_ACCESS_CONTROL = SQLTablesPackage.DERIVED_TABLE_FEATURE_COUNT + 7;

	int DB2_MATERIALIZED_QUERY_TABLE_FEATURE_COUNT = SQLTablesPackage.DERIVED_TABLE_FEATURE_COUNT + 8;

	int DB2_INDEX = 19;

	int DB2_INDEX__INDEX_TYPE = SQLConstraintsPackage.INDEX_FEATURE_COUNT + 0;

	int DB2_INDEX__BUS_PERIOD_WITHOUT_OVERLAP = SQLConstraintsPackage.INDEX_FEATURE_COUNT + 1;

	int DB2_INDEX__ENCODED_VECTOR = SQLConstraintsPackage.INDEX_FEATURE_COUNT + 2;

	int DB2_INDEX_FEATURE_COUNT = SQLConstraintsPackage.INDEX_FEATURE_COUNT + 3;

	int DB2_MULTIDIMENSIONAL_INDEX = 20;

	int DB2_MULTIDIMENSIONAL_INDEX__INDEX_TYPE = DB2ModelPackage.DB2_INDEX__INDEX_TYPE;

	int DB2_MULTIDIMENSIONAL_INDEX__BUS_PERIOD_WITHOUT_OVERLAP = DB2ModelPackage.DB2_INDEX__BUS_PERIOD_WITHOUT_OVERLAP;

	int DB2_MULTIDIMENSIONAL_INDEX__ENCODED_VECTOR = DB2ModelPackage.DB2_INDEX__ENCODED_VECTOR;

	int DB2_MULTIDIMENSIONAL_INDEX_FEATURE_COUNT = DB2ModelPackage.DB2_INDEX_FEATURE_COUNT + 0;

	int DB2_TRIGGER = 21;

	int DB2_TRIGGER__SECURED = SQLTablesPackage.TRIGGER_FEATURE_COUNT + 0;

	int DB2_TRIGGER_FEATURE_COUNT = SQLTablesPackage.TRIGGER_FEATURE_COUNT + 1;

	int DB2_MASK = 22;

	int DB2_MASK__SCHEMA = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int DB2_MASK__SUBJECT_TABLE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	int DB2_MASK__SUBJECT_MQT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	int DB2_MASK__SUBJECT_COLUMN = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 3;

	int DB2_MASK__ENABLE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 4;

	int DB2_MASK__CASE_EXPRESSION = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 5;

	int DB2_MASK__CORRELATION_NAME = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 6;

	int DB2_MASK_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 7;

	int DB2_PERMISSION = 23;

	int DB2_PERMISSION__SCHEMA = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int DB2_PERMISSION__SUBJECT_TABLE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	int DB2_PERMISSION__SUBJECT_MQT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	int DB2_PERMISSION__SEARCH_CONDITION = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 3;

	int DB2_PERMISSION__ENABLE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 4;

	int DB2_PERMISSION__CORRELATION_NAME = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 5;

	int DB2_PERMISSION_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 6;

	int DB2_IDENTITY_SPECIFIER = 24;

	int DB2_IDENTITY_SPECIFIER__CACHE = SQLSchemaPackage.IDENTITY_SPECIFIER_FEATURE_COUNT + 0;

	int DB2_IDENTITY_SPECIFIER__SYSTEM_GENERATED = SQLSchemaPackage.IDENTITY_SPECIFIER_FEATURE_COUNT + 1;

	int DB2_IDENTITY_SPECIFIER__ORDER = SQLSchemaPackage.IDENTITY_SPECIFIER_FEATURE_COUNT + 2;

	int DB2_IDENTITY_SPECIFIER__RESTART_VALUE = SQLSchemaPackage.IDENTITY_SPECIFIER_FEATURE_COUNT + 3;

	int DB2_IDENTITY_SPECIFIER_FEATURE_COUNT = SQLSchemaPackage.IDENTITY_SPECIFIER_FEATURE_COUNT + 4;

	int DB2_PACKAGE = 25;

	int DB2_PACKAGE__SCHEMA = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int DB2_PACKAGE__VERSION = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	int DB2_PACKAGE__SQL_PATH = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	int DB2_PACKAGE__DEFAULT_SCHEMA = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 3;

	int DB2_PACKAGE__VALID = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 4;

	int DB2_PACKAGE__REOPT_VAR = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 5;

	int DB2_PACKAGE__STATEMENTS = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 6;

	int DB2_PACKAGE_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 7;

	int DB2_PACKAGE_STATEMENT = 26;

	int DB2_PACKAGE_STATEMENT__SQL_STATEMENT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int DB2_PACKAGE_STATEMENT__STATEMENT_NUMBER = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	int DB2_PACKAGE_STATEMENT__SECTION_NUMBER = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	int DB2_PACKAGE_STATEMENT_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 3;

	int DB2_XSR_OBJECT = 27;

	int DB2_XSR_OBJECT__SCHEMA = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int DB2_XSR_OBJECT_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	int DB2_XML_SCHEMA = 28;

	int DB2_XML_SCHEMA__SCHEMA = DB2ModelPackage.DB2_XSR_OBJECT__SCHEMA;

	int DB2_XML_SCHEMA__XML_SCHEMA_DOCS = DB2ModelPackage.DB2_XSR_OBJECT_FEATURE_COUNT + 0;

	int DB2_XML_SCHEMA__DECOMPOSITION = DB2ModelPackage.DB2_XSR_OBJECT_FEATURE_COUNT + 1;

	int DB2_XML_SCHEMA__STATUS = DB2ModelPackage.DB2_XSR_OBJECT_FEATURE_COUNT + 2;

	int DB2_XML_SCHEMA_FEATURE_COUNT = DB2ModelPackage.DB2_XSR_OBJECT_FEATURE_COUNT + 3;

	int DB2_XML_SCHEMA_DOCUMENT = 29;

	int DB2_XML_SCHEMA_DOCUMENT__TARGET_NAMESPACE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int DB2_XML_SCHEMA_DOCUMENT__FILE_NAME = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	int DB2_XML_SCHEMA_DOCUMENT__SCHEMA_LOCATION = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	int DB2_XML_SCHEMA_DOCUMENT__DATA = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 3;

	int DB2_XML_SCHEMA_DOCUMENT__CHECKED = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 4;

	int DB2_XML_SCHEMA_DOCUMENT__PRIMARY = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 5;

	int DB2_XML_SCHEMA_DOCUMENT__XML_SCHEMA = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 6;

	int DB2_XML_SCHEMA_DOCUMENT_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 7;

	int DB2_UNIQUE_CONSTRAINT_EXTENSION = 30;

	int DB2_UNIQUE_CONSTRAINT_EXTENSION__BUS_PERIOD_WITHOUT_OVERLAP = SQLSchemaPackage.OBJECT_EXTENSION_FEATURE_COUNT + 0;

	int DB2_UNIQUE_CONSTRAINT_EXTENSION_FEATURE_COUNT = SQLSchemaPackage.OBJECT_EXTENSION_FEATURE_COUNT + 1;

	int DB2_SCHEMA_HADOOP_PROPERTIES = 31;

	int DB2_SCHEMA_HADOOP_PROPERTIES__LOCATION = 0 + 0;

	int DB2_SCHEMA_HADOOP_PROPERTIES__AUTHORIZATION = 0 + 1;

	int DB2_SCHEMA_HADOOP_PROPERTIES__SCHEMA_PROPERTIES = 0 + 2;

	int DB2_SCHEMA_HADOOP_PROPERTIES_FEATURE_COUNT = 0 + 3;

	int DB2_OLAP_OBJECT = 32;

	int DB2_OLAP_OBJECT_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int DB2_MEMBER = 33;

	int DB2_MEMBER__ID = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int DB2_MEMBER__STATE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	int DB2_MEMBER__HOME_HOST = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	int DB2_MEMBER__CURRENT_HOST = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 3;

	int DB2_MEMBER_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 4;

	int DB2_CLUSTER = 34;

	int DB2_CLUSTER__MEMBERS = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int DB2_CLUSTER_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	int DB2_DATABASE_MANAGER = 35;

	int DB2_DATABASE_MANAGER__CLUSTER = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int DB2_DATABASE_MANAGER_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	int DATA_CAPTURE_TYPE = 36;

	int DB2_TABLE_ORGANIZATION = 37;

	int DB2_PERIOD_TYPE = 38;

	int DB2_INDEX_TYPE = 39;

	int GENERATE_TYPE = 40;

	int UNIT_TYPE = 41;

	int SOURCE_DIALECT = 42;

	int DB2_XML_SCHEMA_DECOMPOSITION = 43;

	int REOPT_TYPE = 44;

	int ORIGIN_TYPE = 45;

	EClass getDB2Database();

	EAttribute getDB2Database_Partitioned();

	EAttribute getDB2Database_DefaultOrganizeByRow();

	EClass getDB2Schema();

	EReference getDB2Schema_Jars();

	EReference getDB2Schema_Packages();

	EReference getDB2Schema_XsrObjects();

	EReference getDB2Schema_Modules();

	EReference getDB2Schema_GlobalVariables();

	EReference getDB2Schema_Masks();

	EReference getDB2Schema_Permissions();

	EReference getDB2Schema_HadoopProperties();

	EClass getDB2Routine();

	EReference getDB2Routine_ExtendedOptions();

	EAttribute getDB2Routine_Fenced();

	EAttribute getDB2Routine_Threadsafe();

	EAttribute getDB2Routine_Federated();

	EAttribute getDB2Routine_ImplicitSchema();

	EAttribute getDB2Routine_DbInfo();

	EAttribute getDB2Routine_ChangeState();

	EAttribute getDB2Routine_OrigSchemaName();

	EAttribute getDB2Routine_OrigParmSig();

	EAttribute getDB2Routine_Version();

	EReference getDB2Routine_JavaOptions();

	EAttribute getDB2Routine_SpecialRegister();

	EAttribute getDB2Routine_ProgramType();

	EAttribute getDB2Routine_ParmCcsid();

	EAttribute getDB2Routine_DebugId();

	EReference getDB2Routine_RoutineExtensions();

	EAttribute getDB2Routine_Dialect();

	EAttribute getDB2Routine_Origin();

	EClass getDB2Procedure();

	EAttribute getDB2Procedure_NullInput();

	EReference getDB2Procedure_Deploy();

	EAttribute getDB2Procedure_ModelResultSets();

	EReference getDB2Procedure_Return();

	EClass getDB2Function();

	EAttribute getDB2Function_FunctionType();

	EAttribute getDB2Function_Predicate();

	EAttribute getDB2Function_ReturnClause();

	EAttribute getDB2Function_Cardinality();

	EAttribute getDB2Function_AllowParallel();

	EAttribute getDB2Function_FinalCall();

	EAttribute getDB2Function_ScratchPad();

	EAttribute getDB2Function_ScratchPadLength();

	EAttribute getDB2Function_ExternalAction();

	EAttribute getDB2Function_Inline();

	EAttribute getDB2Function_Secured();

	EClass getDB2UserDefinedFunction();

	EClass getDB2Method();

	EClass getDB2Source();

	EAttribute getDB2Source_FileName();

	EAttribute getDB2Source_Db2PackageName();

	EAttribute getDB2Source_PackageName();

	EClass getDB2ExtendedOptions();

	EAttribute getDB2ExtendedOptions_ForDebug();

	EAttribute getDB2ExtendedOptions_CompileOpts();

	EAttribute getDB2ExtendedOptions_PreCompileOpts();

	EAttribute getDB2ExtendedOptions_Built();

	EAttribute getDB2ExtendedOptions_BindOpts();

	EAttribute getDB2ExtendedOptions_Colid();

	EAttribute getDB2ExtendedOptions_Wlm();

	EAttribute getDB2ExtendedOptions_ClasspathCompileJars();

	EAttribute getDB2ExtendedOptions_LinkOpts();

	EAttribute getDB2ExtendedOptions_AsuTimeLimit();

	EAttribute getDB2ExtendedOptions_BuildOwner();

	EAttribute getDB2ExtendedOptions_RunTimeOpts();

	EAttribute getDB2ExtendedOptions_BuildName();

	EAttribute getDB2ExtendedOptions_ExternalSecurity();

	EAttribute getDB2ExtendedOptions_BuildSchema();

	EAttribute getDB2ExtendedOptions_StayResident();

	EAttribute getDB2ExtendedOptions_PrelinkOpts();

	EAttribute getDB2ExtendedOptions_BuildUtility();

	EAttribute getDB2ExtendedOptions_PackageOwner();

	EClass getDB2RoutineExtension();

	EClass getDB2JavaOptions();

	EReference getDB2JavaOptions_Procedure();

	EReference getDB2JavaOptions_Jar();

	EAttribute getDB2JavaOptions_ClassName();

	EAttribute getDB2JavaOptions_MethodName();

	EAttribute getDB2JavaOptions_Sqlj();

	EClass getDB2Jar();

	EReference getDB2Jar_Schema();

	EAttribute getDB2Jar_Path();

	EAttribute getDB2Jar_FileName();

	EAttribute getDB2Jar_Owner();

	EAttribute getDB2Jar_CreatedTS();

	EAttribute getDB2Jar_AlteredTS();

	EReference getDB2Jar_Procedures();

	EClass getDB2ProcedureDeploy();

	EAttribute getDB2ProcedureDeploy_FileName();

	EClass getDB2Table();

	EReference getDB2Table_HistoryTable();

	EReference getDB2Table_TemporalTable();

	EReference getDB2Table_Periods();

	EReference getDB2Table_Masks();

	EReference getDB2Table_Permissions();

	EAttribute getDB2Table_OrganizeBy();

	EAttribute getDB2Table_DataCapture();

	EAttribute getDB2Table_ActivateColumnAccessControl();

	EAttribute getDB2Table_ActivateRowAccessControl();

	EClass getDB2Column();

	EAttribute getDB2Column_TransStartID();

	EAttribute getDB2Column_RowBegin();

	EAttribute getDB2Column_RowEnd();

	EAttribute getDB2Column_RowChangeTimestamp();

	EAttribute getDB2Column_GenerationType();

	EReference getDB2Column_BeginPeriod();

	EReference getDB2Column_EndPeriod();

	EClass getDB2Period();

	EAttribute getDB2Period_Type();

	EReference getDB2Period_BeginColumn();

	EReference getDB2Period_EndColumn();

	EReference getDB2Period_Table();

	EClass getDB2Alias();

	EReference getDB2Alias_AliasedTable();

	EClass getDB2View();

	EAttribute getDB2View_Operative();

	EClass getDB2MaterializedQueryTable();

	EAttribute getDB2MaterializedQueryTable_Refresh();

	EAttribute getDB2MaterializedQueryTable_MaintainedBy();

	EAttribute getDB2MaterializedQueryTable_OptimizeQuery();

	EAttribute getDB2MaterializedQueryTable_OrganizeBy();

	EReference getDB2MaterializedQueryTable_Masks();

	EReference getDB2MaterializedQueryTable_Permissions();

	EAttribute getDB2MaterializedQueryTable_ActivateColumnAccessControl();

	EAttribute getDB2MaterializedQueryTable_ActivateRowAccessControl();

	EClass getDB2Index();

	EAttribute getDB2Index_IndexType();

	EAttribute getDB2Index_BusPeriodWithoutOverlap();

	EAttribute getDB2Index_EncodedVector();

	EClass getDB2MultidimensionalIndex();

	EClass getDB2Trigger();

	EAttribute getDB2Trigger_Secured();

	EClass getDB2Mask();

	EReference getDB2Mask_Schema();

	EReference getDB2Mask_SubjectTable();

	EReference getDB2Mask_SubjectMQT();

	EReference getDB2Mask_SubjectColumn();

	EAttribute getDB2Mask_Enable();

	EReference getDB2Mask_CaseExpression();

	EAttribute getDB2Mask_CorrelationName();

	EClass getDB2Permission();

	EReference getDB2Permission_Schema();

	EReference getDB2Permission_SubjectTable();

	EReference getDB2Permission_SubjectMQT();

	EReference getDB2Permission_SearchCondition();

	EAttribute getDB2Permission_Enable();

	EAttribute getDB2Permission_CorrelationName();

	EClass getDB2IdentitySpecifier();

	EAttribute getDB2IdentitySpecifier_Cache();

	EAttribute getDB2IdentitySpecifier_SystemGenerated();

	EAttribute getDB2IdentitySpecifier_Order();

	EAttribute getDB2IdentitySpecifier_RestartValue();

	EClass getDB2Package();

	EReference getDB2Package_Schema();

	EAttribute getDB2Package_Version();

	EAttribute getDB2Package_SqlPath();

	EAttribute getDB2Package_DefaultSchema();

	EAttribute getDB2Package_Valid();

	EAttribute getDB2Package_ReoptVar();

	EReference getDB2Package_Statements();

	EClass getDB2PackageStatement();

	EAttribute getDB2PackageStatement_SqlStatement();

	EAttribute getDB2PackageStatement_StatementNumber();

	EAttribute getDB2PackageStatement_SectionNumber();

	EClass getDB2XSRObject();

	EReference getDB2XSRObject_Schema();

	EClass getDB2XMLSchema();

	EReference getDB2XMLSchema_XmlSchemaDocs();

	EAttribute getDB2XMLSchema_Decomposition();

	EAttribute getDB2XMLSchema_Status();

	EClass getDB2XMLSchemaDocument();

	EAttribute getDB2XMLSchemaDocument_TargetNamespace();

	EAttribute getDB2XMLSchemaDocument_FileName();

	EAttribute getDB2XMLSchemaDocument_SchemaLocation();

	EAttribute getDB2XMLSchemaDocument_Data();

	EAttribute getDB2XMLSchemaDocument_Checked();

	EAttribute getDB2XMLSchemaDocument_Primary();

	EReference getDB2XMLSchemaDocument_XmlSchema();

	EClass getDB2UniqueConstraintExtension();

	EAttribute getDB2UniqueConstraintExtension_BusPeriodWithoutOverlap();

	EClass getDB2SchemaHadoopProperties();

	EAttribute getDB2SchemaHadoopProperties_Location();

	EAttribute getDB2SchemaHadoopProperties_Authorization();

	EReference getDB2SchemaHadoopProperties_SchemaProperties();

	EClass getDB2OLAPObject();

	EClass getDB2Member();

	EAttribute getDB2Member_Id();

	EAttribute getDB2Member_State();

	EAttribute getDB2Member_HomeHost();

	EAttribute getDB2Member_CurrentHost();

	EClass getDB2Cluster();

	EReference getDB2Cluster_Members();

	EClass getDB2DatabaseManager();

	EReference getDB2DatabaseManager_Cluster();

	EEnum getDataCaptureType();

	EEnum getDB2TableOrganization();

	EEnum getDB2PeriodType();

	EEnum getDB2IndexType();

	EEnum getGenerateType();

	EEnum getUnitType();

	EEnum getSourceDialect();

	EEnum getDB2XMLSchemaDecomposition();

	EEnum getReoptType();

	EEnum getOriginType();

	DB2ModelFactory getDB2ModelFactory();

	interface Literals {
		EClass DB2_DATABASE = eINSTANCE.getDB2Database();

		EAttribute DB2_DATABASE__PARTITIONED = eINSTANCE.getDB2Database_Partitioned();

		EAttribute DB2_DATABASE__DEFAULT_ORGANIZE_BY_ROW = eINSTANCE.getDB2Database_DefaultOrganizeByRow();

		EClass DB2_SCHEMA = eINSTANCE.getDB2Schema();

		EReference DB2_SCHEMA__JARS = eINSTANCE.getDB2Schema_Jars();

		EReference DB2_SCHEMA__PACKAGES = eINSTANCE.getDB2Schema_Packages();

		EReference DB2_SCHEMA__XSR_OBJECTS = eINSTANCE.getDB2Schema_XsrObjects();

		EReference DB2_SCHEMA__MODULES = eINSTANCE.getDB2Schema_Modules();

		EReference DB2_SCHEMA__GLOBAL_VARIABLES = eINSTANCE.getDB2Schema_GlobalVariables();

		EReference DB2_SCHEMA__MASKS = eINSTANCE.getDB2Schema_Masks();

		EReference DB2_SCHEMA__PERMISSIONS = eINSTANCE.getDB2Schema_Permissions();

		EReference DB2_SCHEMA__HADOOP_PROPERTIES = eINSTANCE.getDB2Schema_HadoopProperties();

		EClass DB2_ROUTINE = eINSTANCE.getDB2Routine();

		EReference DB2_ROUTINE__EXTENDED_OPTIONS = eINSTANCE.getDB2Routine_ExtendedOptions();

		EAttribute DB2_ROUTINE__FENCED = eINSTANCE.getDB2Routine_Fenced();

		EAttribute DB2_ROUTINE__THREADSAFE = eINSTANCE.getDB2Routine_Threadsafe();

		EAttribute DB2_ROUTINE__FEDERATED = eINSTANCE.getDB2Routine_Federated();

		EAttribute DB2_ROUTINE__IMPLICIT_SCHEMA = eINSTANCE.getDB2Routine_ImplicitSchema();

		EAttribute DB2_ROUTINE__DB_INFO = eINSTANCE.getDB2Routine_DbInfo();

		EAttribute DB2_ROUTINE__CHANGE_STATE = eINSTANCE.getDB2Routine_ChangeState();

		EAttribute DB2_ROUTINE__ORIG_SCHEMA_NAME = eINSTANCE.getDB2Routine_OrigSchemaName();

		EAttribute DB2_ROUTINE__ORIG_PARM_SIG = eINSTANCE.getDB2Routine_OrigParmSig();

		EAttribute DB2_ROUTINE__VERSION = eINSTANCE.getDB2Routine_Version();

		EReference DB2_ROUTINE__JAVA_OPTIONS = eINSTANCE.getDB2Routine_JavaOptions();

		EAttribute DB2_ROUTINE__SPECIAL_REGISTER = eINSTANCE.getDB2Routine_SpecialRegister();

		EAttribute DB2_ROUTINE__PROGRAM_TYPE = eINSTANCE.getDB2Routine_ProgramType();

		EAttribute DB2_ROUTINE__PARM_CCSID = eINSTANCE.getDB2Routine_ParmCcsid();

		EAttribute DB2_ROUTINE__DEBUG_ID = eINSTANCE.getDB2Routine_DebugId();

		EReference DB2_ROUTINE__ROUTINE_EXTENSIONS = eINSTANCE.getDB2Routine_RoutineExtensions();

		EAttribute DB2_ROUTINE__DIALECT = eINSTANCE.getDB2Routine_Dialect();

		EAttribute DB2_ROUTINE__ORIGIN = eINSTANCE.getDB2Routine_Origin();

		EClass DB2_PROCEDURE = eINSTANCE.getDB2Procedure();

		EAttribute DB2_PROCEDURE__NULL_INPUT = eINSTANCE.getDB2Procedure_NullInput();

		EReference DB2_PROCEDURE__DEPLOY = eINSTANCE.getDB2Procedure_Deploy();

		EAttribute DB2_PROCEDURE__MODEL_RESULT_SETS = eINSTANCE.getDB2Procedure_ModelResultSets();

		EReference DB2_PROCEDURE__RETURN = eINSTANCE.getDB2Procedure_Return();

		EClass DB2_FUNCTION = eINSTANCE.getDB2Function();

		EAttribute DB2_FUNCTION__FUNCTION_TYPE = eINSTANCE.getDB2Function_FunctionType();

		EAttribute DB2_FUNCTION__PREDICATE = eINSTANCE.getDB2Function_Predicate();

		EAttribute DB2_FUNCTION__RETURN_CLAUSE = eINSTANCE.getDB2Function_ReturnClause();

		EAttribute DB2_FUNCTION__CARDINALITY = eINSTANCE.getDB2Function_Cardinality();

		EAttribute DB2_FUNCTION__ALLOW_PARALLEL = eINSTANCE.getDB2Function_AllowParallel();

		EAttribute DB2_FUNCTION__FINAL_CALL = eINSTANCE.getDB2Function_FinalCall();

		EAttribute DB2_FUNCTION__SCRATCH_PAD = eINSTANCE.getDB2Function_ScratchPad();

		EAttribute DB2_FUNCTION__SCRATCH_PAD_LENGTH = eINSTANCE.getDB2Function_ScratchPadLength();

		EAttribute DB2_FUNCTION__EXTERNAL_ACTION = eINSTANCE.getDB2Function_ExternalAction();

		EAttribute DB2_FUNCTION__INLINE = eINSTANCE.getDB2Function_Inline();

		EAttribute DB2_FUNCTION__SECURED = eINSTANCE.getDB2Function_Secured();

		EClass DB2_USER_DEFINED_FUNCTION = eINSTANCE.getDB2UserDefinedFunction();

		EClass DB2_METHOD = eINSTANCE.getDB2Method();

		EClass DB2_SOURCE = eINSTANCE.getDB2Source();

		EAttribute DB2_SOURCE__FILE_NAME = eINSTANCE.getDB2Source_FileName();

		EAttribute DB2_SOURCE__DB2_PACKAGE_NAME = eINSTANCE.getDB2Source_Db2PackageName();

		EAttribute DB2_SOURCE__PACKAGE_NAME = eINSTANCE.getDB2Source_PackageName();

		EClass DB2_EXTENDED_OPTIONS = eINSTANCE.getDB2ExtendedOptions();

		EAttribute DB2_EXTENDED_OPTIONS__FOR_DEBUG = eINSTANCE.getDB2ExtendedOptions_ForDebug();

		EAttribute DB2_EXTENDED_OPTIONS__COMPILE_OPTS = eINSTANCE.getDB2ExtendedOptions_CompileOpts();

		EAttribute DB2_EXTENDED_OPTIONS__PRE_COMPILE_OPTS = eINSTANCE.getDB2ExtendedOptions_PreCompileOpts();

		EAttribute DB2_EXTENDED_OPTIONS__BUILT = eINSTANCE.getDB2ExtendedOptions_Built();

		EAttribute DB2_EXTENDED_OPTIONS__BIND_OPTS = eINSTANCE.getDB2ExtendedOptions_BindOpts();

		EAttribute DB2_EXTENDED_OPTIONS__COLID = eINSTANCE.getDB2ExtendedOptions_Colid();

		EAttribute DB2_EXTENDED_OPTIONS__WLM = eINSTANCE.getDB2ExtendedOptions_Wlm();

		EAttribute DB2_EXTENDED_OPTIONS__CLASSPATH_COMPILE_JARS = eINSTANCE.getDB2ExtendedOptions_ClasspathCompileJars();

		EAttribute DB2_EXTENDED_OPTIONS__LINK_OPTS = eINSTANCE.getDB2ExtendedOptions_LinkOpts();

		EAttribute DB2_EXTENDED_OPTIONS__ASU_TIME_LIMIT = eINSTANCE.getDB2ExtendedOptions_AsuTimeLimit();

		EAttribute DB2_EXTENDED_OPTIONS__BUILD_OWNER = eINSTANCE.getDB2ExtendedOptions_BuildOwner();

		EAttribute DB2_EXTENDED_OPTIONS__RUN_TIME_OPTS = eINSTANCE.getDB2ExtendedOptions_RunTimeOpts();

		EAttribute DB2_EXTENDED_OPTIONS__BUILD_NAME = eINSTANCE.getDB2ExtendedOptions_BuildName();

		EAttribute DB2_EXTENDED_OPTIONS__EXTERNAL_SECURITY = eINSTANCE.getDB2ExtendedOptions_ExternalSecurity();

		EAttribute DB2_EXTENDED_OPTIONS__BUILD_SCHEMA = eINSTANCE.getDB2ExtendedOptions_BuildSchema();

		EAttribute DB2_EXTENDED_OPTIONS__STAY_RESIDENT = eINSTANCE.getDB2ExtendedOptions_StayResident();

		EAttribute DB2_EXTENDED_OPTIONS__PRELINK_OPTS = eINSTANCE.getDB2ExtendedOptions_PrelinkOpts();

		EAttribute DB2_EXTENDED_OPTIONS__BUILD_UTILITY = eINSTANCE.getDB2ExtendedOptions_BuildUtility();

		EAttribute DB2_EXTENDED_OPTIONS__PACKAGE_OWNER = eINSTANCE.getDB2ExtendedOptions_PackageOwner();

		EClass DB2_ROUTINE_EXTENSION = eINSTANCE.getDB2RoutineExtension();

		EClass DB2_JAVA_OPTIONS = eINSTANCE.getDB2JavaOptions();

		EReference DB2_JAVA_OPTIONS__PROCEDURE = eINSTANCE.getDB2JavaOptions_Procedure();

		EReference DB2_JAVA_OPTIONS__JAR = eINSTANCE.getDB2JavaOptions_Jar();

		EAttribute DB2_JAVA_OPTIONS__CLASS_NAME = eINSTANCE.getDB2JavaOptions_ClassName();

		EAttribute DB2_JAVA_OPTIONS__METHOD_NAME = eINSTANCE.getDB2JavaOptions_MethodName();

		EAttribute DB2_JAVA_OPTIONS__SQLJ = eINSTANCE.getDB2JavaOptions_Sqlj();

		EClass DB2_JAR = eINSTANCE.getDB2Jar();

		EReference DB2_JAR__SCHEMA = eINSTANCE.getDB2Jar_Schema();

		EAttribute DB2_JAR__PATH = eINSTANCE.getDB2Jar_Path();

		EAttribute DB2_JAR__FILE_NAME = eINSTANCE.getDB2Jar_FileName();

		EAttribute DB2_JAR__OWNER = eINSTANCE.getDB2Jar_Owner();

		EAttribute DB2_JAR__CREATED_TS = eINSTANCE.getDB2Jar_CreatedTS();

		EAttribute DB2_JAR__ALTERED_TS = eINSTANCE.getDB2Jar_AlteredTS();

		EReference DB2_JAR__PROCEDURES = eINSTANCE.getDB2Jar_Procedures();

		EClass DB2_PROCEDURE_DEPLOY = eINSTANCE.getDB2ProcedureDeploy();

		EAttribute DB2_PROCEDURE_DEPLOY__FILE_NAME = eINSTANCE.getDB2ProcedureDeploy_FileName();

		EClass DB2_TABLE = eINSTANCE.getDB2Table();

		EReference DB2_TABLE__HISTORY_TABLE = eINSTANCE.getDB2Table_HistoryTable();

		EReference DB2_TABLE__TEMPORAL_TABLE = eINSTANCE.getDB2Table_TemporalTable();

		EReference DB2_TABLE__PERIODS = eINSTANCE.getDB2Table_Periods();

		EReference DB2_TABLE__MASKS = eINSTANCE.getDB2Table_Masks();

		EReference DB2_TABLE__PERMISSIONS = eINSTANCE.getDB2Table_Permissions();

		EAttribute DB2_TABLE__ORGANIZE_BY = eINSTANCE.getDB2Table_OrganizeBy();

		EAttribute DB2_TABLE__DATA_CAPTURE = eINSTANCE.getDB2Table_DataCapture();

		EAttribute DB2_TABLE__ACTIVATE_COLUMN_ACCESS_CONTROL = eINSTANCE.getDB2Table_ActivateColumnAccessControl();

		EAttribute DB2_TABLE__ACTIVATE_ROW_ACCESS_CONTROL = eINSTANCE.getDB2Table_ActivateRowAccessControl();

		EClass DB2_COLUMN = eINSTANCE.getDB2Column();

		EAttribute DB2_COLUMN__TRANS_START_ID = eINSTANCE.getDB2Column_TransStartID();

		EAttribute DB2_COLUMN__ROW_BEGIN = eINSTANCE.getDB2Column_RowBegin();

		EAttribute DB2_COLUMN__ROW_END = eINSTANCE.getDB2Column_RowEnd();

		EAttribute DB2_COLUMN__ROW_CHANGE_TIMESTAMP = eINSTANCE.getDB2Column_RowChangeTimestamp();

		EAttribute DB2_COLUMN__GENERATION_TYPE = eINSTANCE.getDB2Column_GenerationType();

		EReference DB2_COLUMN__BEGIN_PERIOD = eINSTANCE.getDB2Column_BeginPeriod();

		EReference DB2_COLUMN__END_PERIOD = eINSTANCE.getDB2Column_EndPeriod();

		EClass DB2_PERIOD = eINSTANCE.getDB2Period();

		EAttribute DB2_PERIOD__TYPE = eINSTANCE.getDB2Period_Type();

		EReference DB2_PERIOD__BEGIN_COLUMN = eINSTANCE.getDB2Period_BeginColumn();

		EReference DB2_PERIOD__END_COLUMN = eINSTANCE.getDB2Period_EndColumn();

		EReference DB2_PERIOD__TABLE = eINSTANCE.getDB2Period_Table();

		EClass DB2_ALIAS = eINSTANCE.getDB2Alias();

		EReference DB2_ALIAS__ALIASED_TABLE = eINSTANCE.getDB2Alias_AliasedTable();

		EClass DB2_VIEW = eINSTANCE.getDB2View();

		EAttribute DB2_VIEW__OPERATIVE = eINSTANCE.getDB2View_Operative();

		EClass DB2_MATERIALIZED_QUERY_TABLE = eINSTANCE.getDB2MaterializedQueryTable();

		EAttribute DB2_MATERIALIZED_QUERY_TABLE__REFRESH = eINSTANCE.getDB2MaterializedQueryTable_Refresh();

		EAttribute DB2_MATERIALIZED_QUERY_TABLE__MAINTAINED_BY = eINSTANCE.getDB2MaterializedQueryTable_MaintainedBy();

		EAttribute DB2_MATERIALIZED_QUERY_TABLE__OPTIMIZE_QUERY = eINSTANCE.getDB2MaterializedQueryTable_OptimizeQuery();

		EAttribute DB2_MATERIALIZED_QUERY_TABLE__ORGANIZE_BY = eINSTANCE.getDB2MaterializedQueryTable_OrganizeBy();

		EReference DB2_MATERIALIZED_QUERY_TABLE__MASKS = eINSTANCE.getDB2MaterializedQueryTable_Masks();

		EReference DB2_MATERIALIZED_QUERY_TABLE__PERMISSIONS = eINSTANCE.getDB2MaterializedQueryTable_Permissions();

		EAttribute DB2_MATERIALIZED_QUERY_TABLE__ACTIVATE_COLUMN_ACCESS_CONTROL = eINSTANCE.getDB2MaterializedQueryTable_ActivateColumnAccessControl();

		EAttribute DB2_MATERIALIZED_QUERY_TABLE__ACTIVATE_ROW_ACCESS_CONTROL = eINSTANCE.getDB2MaterializedQueryTable_ActivateRowAccessControl();

		EClass DB2_INDEX = eINSTANCE.getDB2Index();

		EAttribute DB2_INDEX__INDEX_TYPE = eINSTANCE.getDB2Index_IndexType();

		EAttribute DB2_INDEX__BUS_PERIOD_WITHOUT_OVERLAP = eINSTANCE.getDB2Index_BusPeriodWithoutOverlap();

		EAttribute DB2_INDEX__ENCODED_VECTOR = eINSTANCE.getDB2Index_EncodedVector();

		EClass DB2_MULTIDIMENSIONAL_INDEX = eINSTANCE.getDB2MultidimensionalIndex();

		EClass DB2_TRIGGER = eINSTANCE.getDB2Trigger();

		EAttribute DB2_TRIGGER__SECURED = eINSTANCE.getDB2Trigger_Secured();

		EClass DB2_MASK = eINSTANCE.getDB2Mask();

		EReference DB2_MASK__SCHEMA = eINSTANCE.getDB2Mask_Schema();

		EReference DB2_MASK__SUBJECT_TABLE = eINSTANCE.getDB2Mask_SubjectTable();

		EReference DB2_MASK__SUBJECT_MQT = eINSTANCE.getDB2Mask_SubjectMQT();

		EReference DB2_MASK__SUBJECT_COLUMN = eINSTANCE.getDB2Mask_SubjectColumn();

		EAttribute DB2_MASK__ENABLE = eINSTANCE.getDB2Mask_Enable();

		EReference DB2_MASK__CASE_EXPRESSION = eINSTANCE.getDB2Mask_CaseExpression();

		EAttribute DB2_MASK__CORRELATION_NAME = eINSTANCE.getDB2Mask_CorrelationName();

		EClass DB2_PERMISSION = eINSTANCE.getDB2Permission();

		EReference DB2_PERMISSION__SCHEMA = eINSTANCE.getDB2Permission_Schema();

		EReference DB2_PERMISSION__SUBJECT_TABLE = eINSTANCE.getDB2Permission_SubjectTable();

		EReference DB2_PERMISSION__SUBJECT_MQT = eINSTANCE.getDB2Permission_SubjectMQT();

		EReference DB2_PERMISSION__SEARCH_CONDITION = eINSTANCE.getDB2Permission_SearchCondition();

		EAttribute DB2_PERMISSION__ENABLE = eINSTANCE.getDB2Permission_Enable();

		EAttribute DB2_PERMISSION__CORRELATION_NAME = eINSTANCE.getDB2Permission_CorrelationName();

		EClass DB2_IDENTITY_SPECIFIER = eINSTANCE.getDB2IdentitySpecifier();

		EAttribute DB2_IDENTITY_SPECIFIER__CACHE = eINSTANCE.getDB2IdentitySpecifier_Cache();

		EAttribute DB2_IDENTITY_SPECIFIER__SYSTEM_GENERATED = eINSTANCE.getDB2IdentitySpecifier_SystemGenerated();

		EAttribute DB2_IDENTITY_SPECIFIER__ORDER = eINSTANCE.getDB2IdentitySpecifier_Order();

		EAttribute DB2_IDENTITY_SPECIFIER__RESTART_VALUE = eINSTANCE.getDB2IdentitySpecifier_RestartValue();

		EClass DB2_PACKAGE = eINSTANCE.getDB2Package();

		EReference DB2_PACKAGE__SCHEMA = eINSTANCE.getDB2Package_Schema();

		EAttribute DB2_PACKAGE__VERSION = eINSTANCE.getDB2Package_Version();

		EAttribute DB2_PACKAGE__SQL_PATH = eINSTANCE.getDB2Package_SqlPath();

		EAttribute DB2_PACKAGE__DEFAULT_SCHEMA = eINSTANCE.getDB2Package_DefaultSchema();

		EAttribute DB2_PACKAGE__VALID = eINSTANCE.getDB2Package_Valid();

		EAttribute DB2_PACKAGE__REOPT_VAR = eINSTANCE.getDB2Package_ReoptVar();

		EReference DB2_PACKAGE__STATEMENTS = eINSTANCE.getDB2Package_Statements();

		EClass DB2_PACKAGE_STATEMENT = eINSTANCE.getDB2PackageStatement();

		EAttribute DB2_PACKAGE_STATEMENT__SQL_STATEMENT = eINSTANCE.getDB2PackageStatement_SqlStatement();

		EAttribute DB2_PACKAGE_STATEMENT__STATEMENT_NUMBER = eINSTANCE.getDB2PackageStatement_StatementNumber();

		EAttribute DB2_PACKAGE_STATEMENT__SECTION_NUMBER = eINSTANCE.getDB2PackageStatement_SectionNumber();

		EClass DB2_XSR_OBJECT = eINSTANCE.getDB2XSRObject();

		EReference DB2_XSR_OBJECT__SCHEMA = eINSTANCE.getDB2XSRObject_Schema();

		EClass DB2_XML_SCHEMA = eINSTANCE.getDB2XMLSchema();

		EReference DB2_XML_SCHEMA__XML_SCHEMA_DOCS = eINSTANCE.getDB2XMLSchema_XmlSchemaDocs();

		EAttribute DB2_XML_SCHEMA__DECOMPOSITION = eINSTANCE.getDB2XMLSchema_Decomposition();

		EAttribute DB2_XML_SCHEMA__STATUS = eINSTANCE.getDB2XMLSchema_Status();

		EClass DB2_XML_SCHEMA_DOCUMENT = eINSTANCE.getDB2XMLSchemaDocument();

		EAttribute DB2_XML_SCHEMA_DOCUMENT__TARGET_NAMESPACE = eINSTANCE.getDB2XMLSchemaDocument_TargetNamespace();

		EAttribute DB2_XML_SCHEMA_DOCUMENT__FILE_NAME = eINSTANCE.getDB2XMLSchemaDocument_FileName();

		EAttribute DB2_XML_SCHEMA_DOCUMENT__SCHEMA_LOCATION = eINSTANCE.getDB2XMLSchemaDocument_SchemaLocation();

		EAttribute DB2_XML_SCHEMA_DOCUMENT__DATA = eINSTANCE.getDB2XMLSchemaDocument_Data();

		EAttribute DB2_XML_SCHEMA_DOCUMENT__CHECKED = eINSTANCE.getDB2XMLSchemaDocument_Checked();

		EAttribute DB2_XML_SCHEMA_DOCUMENT__PRIMARY = eINSTANCE.getDB2XMLSchemaDocument_Primary();

		EReference DB2_XML_SCHEMA_DOCUMENT__XML_SCHEMA = eINSTANCE.getDB2XMLSchemaDocument_XmlSchema();

		EClass DB2_UNIQUE_CONSTRAINT_EXTENSION = eINSTANCE.getDB2UniqueConstraintExtension();

		EAttribute DB2_UNIQUE_CONSTRAINT_EXTENSION__BUS_PERIOD_WITHOUT_OVERLAP = eINSTANCE.getDB2UniqueConstraintExtension_BusPeriodWithoutOverlap();

		EClass DB2_SCHEMA_HADOOP_PROPERTIES = eINSTANCE.getDB2SchemaHadoopProperties();

		EAttribute DB2_SCHEMA_HADOOP_PROPERTIES__LOCATION = eINSTANCE.getDB2SchemaHadoopProperties_Location();

		EAttribute DB2_SCHEMA_HADOOP_PROPERTIES__AUTHORIZATION = eINSTANCE.getDB2SchemaHadoopProperties_Authorization();

		EReference DB2_SCHEMA_HADOOP_PROPERTIES__SCHEMA_PROPERTIES = eINSTANCE.getDB2SchemaHadoopProperties_SchemaProperties();

		EClass DB2_OLAP_OBJECT = eINSTANCE.getDB2OLAPObject();

		EClass DB2_MEMBER = eINSTANCE.getDB2Member();

		EAttribute DB2_MEMBER__ID = eINSTANCE.getDB2Member_Id();

		EAttribute DB2_MEMBER__STATE = eINSTANCE.getDB2Member_State();

		EAttribute DB2_MEMBER__HOME_HOST = eINSTANCE.getDB2Member_HomeHost();

		EAttribute DB2_MEMBER__CURRENT_HOST = eINSTANCE.getDB2Member_CurrentHost();

		EClass DB2_CLUSTER = eINSTANCE.getDB2Cluster();

		EReference DB2_CLUSTER__MEMBERS = eINSTANCE.getDB2Cluster_Members();

		EClass DB2_DATABASE_MANAGER = eINSTANCE.getDB2DatabaseManager();

		EReference DB2_DATABASE_MANAGER__CLUSTER = eINSTANCE.getDB2DatabaseManager_Cluster();

		EEnum DATA_CAPTURE_TYPE = eINSTANCE.getDataCaptureType();

		EEnum DB2_TABLE_ORGANIZATION = eINSTANCE.getDB2TableOrganization();

		EEnum DB2_PERIOD_TYPE = eINSTANCE.getDB2PeriodType();

		EEnum DB2_INDEX_TYPE = eINSTANCE.getDB2IndexType();

		EEnum GENERATE_TYPE = eINSTANCE.getGenerateType();

		EEnum UNIT_TYPE = eINSTANCE.getUnitType();

		EEnum SOURCE_DIALECT = eINSTANCE.getSourceDialect();

		EEnum DB2_XML_SCHEMA_DECOMPOSITION = eINSTANCE.getDB2XMLSchemaDecomposition();

		EEnum REOPT_TYPE = eINSTANCE.getReoptType();

		EEnum ORIGIN_TYPE = eINSTANCE.getOriginType();
	}

} //DB2ModelPackage
