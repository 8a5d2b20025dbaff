// Stand-in for com.ibm.etools.rlogic.RLogicPackage of the older routine model (served by no registry).
package com.ibm.etools.rlogic;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.etools.rlogic.RLogicFactory
 * @model kind="package"
 * @generated
 */
public interface RLogicPackage extends EPackage {
	String eNAME = "rlogic";

	String eNS_URI = "http:///com/ibm/etools/rlogic.ecore";

	String eNS_PREFIX = "RLogic";

	RLogicPackage eINSTANCE = com.ibm.etools.rlogic.impl.RLogicPackageImpl.init();

	int RL_PROJECT = 0;

	int RL_PROJECT__NAME = 0 + 0;

	int RL_PROJECT__CONNECTION = 0 + 1;

	int RL_PROJECT_FEATURE_COUNT = 0 + 2;

	int RLDB_CONNECTION = 1;

	int RLDB_CONNECTION__NAME = 0 + 0;

	int RLDB_CONNECTION__USERID = 0 + 1;

	int RLDB_CONNECTION__PASSWORD = 0 + 2;

	int RLDB_CONNECTION__URL = 0 + 3;

	int RLDB_CONNECTION__DRIVER = 0 + 4;

	int RLDB_CONNECTION__DB_PRODUCT_NAME = 0 + 5;

	int RLDB_CONNECTION__DB_PRODUCT_VERSION = 0 + 6;

	int RLDB_CONNECTION__DOC_FILE_NAME = 0 + 7;

	int RLDB_CONNECTION__JDBC_URL = 0 + 8;

	int RLDB_CONNECTION__ROUTINES = 0 + 9;

	int RLDB_CONNECTION__RDB_DB = 0 + 10;

	int RLDB_CONNECTION__RDB_CONNECTION = 0 + 11;

	int RLDB_CONNECTION__PROJECT = 0 + 12;

	int RLDB_CONNECTION_FEATURE_COUNT = 0 + 13;

	int RL_ROUTINE = 2;

	int RL_ROUTINE__NAME = 0 + 0;

	int RL_ROUTINE__SPECIFIC_NAME = 0 + 1;

	int RL_ROUTINE__COMMENT = 0 + 2;

	int RL_ROUTINE__LANGUAGE = 0 + 3;

	int RL_ROUTINE__PARM_STYLE = 0 + 4;

	int RL_ROUTINE__SQL_DATA_ACCESS = 0 + 5;

	int RL_ROUTINE__DETERMINISTIC = 0 + 6;

	int RL_ROUTINE__CLASS_NAME = 0 + 7;

	int RL_ROUTINE__DIRTY = 0 + 8;

	int RL_ROUTINE__FENCED = 0 + 9;

	int RL_ROUTINE__ID = 0 + 10;

	int RL_ROUTINE__ORIG_PARM_SIG = 0 + 11;

	int RL_ROUTINE__ORIG_SCHEMA_NAME = 0 + 12;

	int RL_ROUTINE__PARM_CCSID = 0 + 13;

	int RL_ROUTINE__PROGRAM_TYPE = 0 + 14;

	int RL_ROUTINE__SPECIAL_REGISTER = 0 + 15;

	int RL_ROUTINE__THREADSAFE = 0 + 16;

	int RL_ROUTINE__DB_INFO = 0 + 17;

	int RL_ROUTINE__DIRTY_DDL = 0 + 18;

	int RL_ROUTINE__FEDERATED = 0 + 19;

	int RL_ROUTINE__IMPLICIT_SCHEMA = 0 + 20;

	int RL_ROUTINE__SCHEMA = 0 + 21;

	int RL_ROUTINE__SOURCE = 0 + 22;

	int RL_ROUTINE__PARMS = 0 + 23;

	int RL_ROUTINE__EXT_OPTIONS = 0 + 24;

	int RL_ROUTINE__JAR = 0 + 25;

	int RL_ROUTINE_FEATURE_COUNT = 0 + 26;

	int RL_STORED_PROCEDURE = 3;

	int RL_STORED_PROCEDURE__NAME = RLogicPackage.RL_ROUTINE__NAME;

	int RL_STORED_PROCEDURE__SPECIFIC_NAME = RLogicPackage.RL_ROUTINE__SPECIFIC_NAME;

	int RL_STORED_PROCEDURE__COMMENT = RLogicPackage.RL_ROUTINE__COMMENT;

	int RL_STORED_PROCEDURE__LANGUAGE = RLogicPackage.RL_ROUTINE__LANGUAGE;

	int RL_STORED_PROCEDURE__PARM_STYLE = RLogicPackage.RL_ROUTINE__PARM_STYLE;

	int RL_STORED_PROCEDURE__SQL_DATA_ACCESS = RLogicPackage.RL_ROUTINE__SQL_DATA_ACCESS;

	int RL_STORED_PROCEDURE__DETERMINISTIC = RLogicPackage.RL_ROUTINE__DETERMINISTIC;

	int RL_STORED_PROCEDURE__CLASS_NAME = RLogicPackage.RL_ROUTINE__CLASS_NAME;

	int RL_STORED_PROCEDURE__DIRTY = RLogicPackage.RL_ROUTINE__DIRTY;

	int RL_STORED_PROCEDURE__FENCED = RLogicPackage.RL_ROUTINE__FENCED;

	int RL_STORED_PROCEDURE__ID = RLogicPackage.RL_ROUTINE__ID;

	int RL_STORED_PROCEDURE__ORIG_PARM_SIG = RLogicPackage.RL_ROUTINE__ORIG_PARM_SIG;

	int RL_STORED_PROCEDURE__ORIG_SCHEMA_NAME = RLogicPackage.RL_ROUTINE__ORIG_SCHEMA_NAME;

	int RL_STORED_PROCEDURE__PARM_CCSID = RLogicPackage.RL_ROUTINE__PARM_CCSID;

	int RL_STORED_PROCEDURE__PROGRAM_TYPE = RLogicPackage.RL_ROUTINE__PROGRAM_TYPE;

	int RL_STORED_PROCEDURE__SPECIAL_REGISTER = RLogicPackage.RL_ROUTINE__SPECIAL_REGISTER;

	int RL_STORED_PROCEDURE__THREADSAFE = RLogicPackage.RL_ROUTINE__THREADSAFE;

	int RL_STORED_PROCEDURE__DB_INFO = RLogicPackage.RL_ROUTINE__DB_INFO;

	int RL_STORED_PROCEDURE__DIRTY_DDL = RLogicPackage.RL_ROUTINE__DIRTY_DDL;

	int RL_STORED_PROCEDURE__FEDERATED = RLogicPackage.RL_ROUTINE__FEDERATED;

	int RL_STORED_PROCEDURE__IMPLICIT_SCHEMA = RLogicPackage.RL_ROUTINE__IMPLICIT_SCHEMA;

	int RL_STORED_PROCEDURE__SCHEMA = RLogicPackage.RL_ROUTINE__SCHEMA;

	int RL_STORED_PROCEDURE__SOURCE = RLogicPackage.RL_ROUTINE__SOURCE;

	int RL_STORED_PROCEDURE__PARMS = RLogicPackage.RL_ROUTINE__PARMS;

	int RL_STORED_PROCEDURE__EXT_OPTIONS = RLogicPackage.RL_ROUTINE__EXT_OPTIONS;

	int RL_STORED_PROCEDURE__JAR = RLogicPackage.RL_ROUTINE__JAR;

	int RL_STORED_PROCEDURE__RESULT_SETS = RLogicPackage.RL_ROUTINE_FEATURE_COUNT + 0;

	int RL_STORED_PROCEDURE__OLD_SAVEPOINT = RLogicPackage.RL_ROUTINE_FEATURE_COUNT + 1;

	int RL_STORED_PROCEDURE__JAR_SCHEMA = RLogicPackage.RL_ROUTINE_FEATURE_COUNT + 2;

	int RL_STORED_PROCEDURE__METHOD_NAME = RLogicPackage.RL_ROUTINE_FEATURE_COUNT + 3;

	int RL_STORED_PROCEDURE__SUPPORT_FILE = RLogicPackage.RL_ROUTINE_FEATURE_COUNT + 4;

	int RL_STORED_PROCEDURE__MODEL_RESULT_SETS = RLogicPackage.RL_ROUTINE_FEATURE_COUNT + 5;

	int RL_STORED_PROCEDURE__NULL_INPUT = RLogicPackage.RL_ROUTINE_FEATURE_COUNT + 6;

	int RL_STORED_PROCEDURE_FEATURE_COUNT = RLogicPackage.RL_ROUTINE_FEATURE_COUNT + 7;

	int RL_FUNCTION = 4;

	int RL_FUNCTION__NAME = RLogicPackage.RL_ROUTINE__NAME;

	int RL_FUNCTION__SPECIFIC_NAME = RLogicPackage.RL_ROUTINE__SPECIFIC_NAME;

	int RL_FUNCTION__COMMENT = RLogicPackage.RL_ROUTINE__COMMENT;

	int RL_FUNCTION__LANGUAGE = RLogicPackage.RL_ROUTINE__LANGUAGE;

	int RL_FUNCTION__PARM_STYLE = RLogicPackage.RL_ROUTINE__PARM_STYLE;

	int RL_FUNCTION__SQL_DATA_ACCESS = RLogicPackage.RL_ROUTINE__SQL_DATA_ACCESS;

	int RL_FUNCTION__DETERMINISTIC = RLogicPackage.RL_ROUTINE__DETERMINISTIC;

	int RL_FUNCTION__CLASS_NAME = RLogicPackage.RL_ROUTINE__CLASS_NAME;

	int RL_FUNCTION__DIRTY = RLogicPackage.RL_ROUTINE__DIRTY;

	int RL_FUNCTION__FENCED = RLogicPackage.RL_ROUTINE__FENCED;

	int RL_FUNCTION__ID = RLogicPackage.RL_ROUTINE__ID;

	int RL_FUNCTION__ORIG_PARM_SIG = RLogicPackage.RL_ROUTINE__ORIG_PARM_SIG;

	int RL_FUNCTION__ORIG_SCHEMA_NAME = RLogicPackage.RL_ROUTINE__ORIG_SCHEMA_NAME;

	int RL_FUNCTION__PARM_CCSID = RLogicPackage.RL_ROUTINE__PARM_CCSID;

	int RL_FUNCTION__PROGRAM_TYPE = RLogicPackage.RL_ROUTINE__PROGRAM_TYPE;

	int RL_FUNCTION__SPECIAL_REGISTER = RLogicPackage.RL_ROUTINE__SPECIAL_REGISTER;

	int RL_FUNCTION__THREADSAFE = RLogicPackage.RL_ROUTINE__THREADSAFE;

	int RL_FUNCTION__DB_INFO = RLogicPackage.RL_ROUTINE__DB_INFO;

	int RL_FUNCTION__DIRTY_DDL = RLogicPackage.RL_ROUTINE__DIRTY_DDL;

	int RL_FUNCTION__FEDERATED = RLogicPackage.RL_ROUTINE__FEDERATED;

	int RL_FUNCTION__IMPLICIT_SCHEMA = RLogicPackage.RL_ROUTINE__IMPLICIT_SCHEMA;

	int RL_FUNCTION__SCHEMA = RLogicPackage.RL_ROUTINE__SCHEMA;

	int RL_FUNCTION__SOURCE = RLogicPackage.RL_ROUTINE__SOURCE;

	int RL_FUNCTION__PARMS = RLogicPackage.RL_ROUTINE__PARMS;

	int RL_FUNCTION__EXT_OPTIONS = RLogicPackage.RL_ROUTINE__EXT_OPTIONS;

	int RL_FUNCTION__JAR = RLogicPackage.RL_ROUTINE__JAR;

	int RL_FUNCTION__TYPE = RLogicPackage.RL_ROUTINE_FEATURE_COUNT + 0;

	int RL_FUNCTION__TRANSFORM_GROUP = RLogicPackage.RL_ROUTINE_FEATURE_COUNT + 1;

	int RL_FUNCTION__STATIC_DISPATCH = RLogicPackage.RL_ROUTINE_FEATURE_COUNT + 2;

	int RL_FUNCTION__NULL_CALL = RLogicPackage.RL_ROUTINE_FEATURE_COUNT + 3;

	int RL_FUNCTION__CARDINALITY = RLogicPackage.RL_ROUTINE_FEATURE_COUNT + 4;

	int RL_FUNCTION__SCRATCH_PAD_LENGTH = RLogicPackage.RL_ROUTINE_FEATURE_COUNT + 5;

	int RL_FUNCTION__RTN_TYPE = RLogicPackage.RL_ROUTINE_FEATURE_COUNT + 6;

	int RL_FUNCTION__RTN_TABLE = RLogicPackage.RL_ROUTINE_FEATURE_COUNT + 7;

	int RL_FUNCTION_FEATURE_COUNT = RLogicPackage.RL_ROUTINE_FEATURE_COUNT + 8;

	int RLUDF = 5;

	int RLUDF__NAME = RLogicPackage.RL_FUNCTION__NAME;

	int RLUDF__SPECIFIC_NAME = RLogicPackage.RL_FUNCTION__SPECIFIC_NAME;

	int RLUDF__COMMENT = RLogicPackage.RL_FUNCTION__COMMENT;

	int RLUDF__LANGUAGE = RLogicPackage.RL_FUNCTION__LANGUAGE;

	int RLUDF__PARM_STYLE = RLogicPackage.RL_FUNCTION__PARM_STYLE;

	int RLUDF__SQL_DATA_ACCESS = RLogicPackage.RL_FUNCTION__SQL_DATA_ACCESS;

	int RLUDF__DETERMINISTIC = RLogicPackage.RL_FUNCTION__DETERMINISTIC;

	int RLUDF__CLASS_NAME = RLogicPackage.RL_FUNCTION__CLASS_NAME;

	int RLUDF__DIRTY = RLogicPackage.RL_FUNCTION__DIRTY;

	int RLUDF__FENCED = RLogicPackage.RL_FUNCTION__FENCED;

	int RLUDF__ID = RLogicPackage.RL_FUNCTION__ID;

	int RLUDF__ORIG_PARM_SIG = RLogicPackage.RL_FUNCTION__ORIG_PARM_SIG;

	int RLUDF__ORIG_SCHEMA_NAME = RLogicPackage.RL_FUNCTION__ORIG_SCHEMA_NAME;

	int RLUDF__PARM_CCSID = RLogicPackage.RL_FUNCTION__PARM_CCSID;

	int RLUDF__PROGRAM_TYPE = RLogicPackage.RL_FUNCTION__PROGRAM_TYPE;

	int RLUDF__SPECIAL_REGISTER = RLogicPackage.RL_FUNCTION__SPECIAL_REGISTER;

	int RLUDF__THREADSAFE = RLogicPackage.RL_FUNCTION__THREADSAFE;

	int RLUDF__DB_INFO = RLogicPackage.RL_FUNCTION__DB_INFO;

	int RLUDF__DIRTY_DDL = RLogicPackage.RL_FUNCTION__DIRTY_DDL;

	int RLUDF__FEDERATED = RLogicPackage.RL_FUNCTION__FEDERATED;

	int RLUDF__IMPLICIT_SCHEMA = RLogicPackage.RL_FUNCTION__IMPLICIT_SCHEMA;

	int RLUDF__SCHEMA = RLogicPackage.RL_FUNCTION__SCHEMA;

	int RLUDF__SOURCE = RLogicPackage.RL_FUNCTION__SOURCE;

	int RLUDF__PARMS = RLogicPackage.RL_FUNCTION__PARMS;

	int RLUDF__EXT_OPTIONS = RLogicPackage.RL_FUNCTION__EXT_OPTIONS;

	int RLUDF__JAR = RLogicPackage.RL_FUNCTION__JAR;

	int RLUDF__TYPE = RLogicPackage.RL_FUNCTION__TYPE;

	int RLUDF__TRANSFORM_GROUP = RLogicPackage.RL_FUNCTION__TRANSFORM_GROUP;

	int RLUDF__STATIC_DISPATCH = RLogicPackage.RL_FUNCTION__STATIC_DISPATCH;

	int RLUDF__NULL_CALL = RLogicPackage.RL_FUNCTION__NULL_CALL;

	int RLUDF__CARDINALITY = RLogicPackage.RL_FUNCTION__CARDINALITY;

	int RLUDF__SCRATCH_PAD_LENGTH = RLogicPackage.RL_FUNCTION__SCRATCH_PAD_LENGTH;

	int RLUDF__RTN_TYPE = RLogicPackage.RL_FUNCTION__RTN_TYPE;

	int RLUDF__RTN_TABLE = RLogicPackage.RL_FUNCTION__RTN_TABLE;

	int RLUDF__PREDICATE = RLogicPackage.RL_FUNCTION_FEATURE_COUNT + 0;

	int RLUDF__RETURNS = RLogicPackage.RL_FUNCTION_FEATURE_COUNT + 1;

	int RLUDF__ALLOW_PARALLEL = RLogicPackage.RL_FUNCTION_FEATURE_COUNT + 2;

	int RLUDF__EXTERNAL_ACTION = RLogicPackage.RL_FUNCTION_FEATURE_COUNT + 3;

	int RLUDF__FINAL_CALL = RLogicPackage.RL_FUNCTION_FEATURE_COUNT + 4;

	int RLUDF__SCRATCH_PAD = RLogicPackage.RL_FUNCTION_FEATURE_COUNT + 5;

	int RLUDF_FEATURE_COUNT = RLogicPackage.RL_FUNCTION_FEATURE_COUNT + 6;

	int RL_METHOD = 6;

	int RL_METHOD__NAME = RLogicPackage.RL_FUNCTION__NAME;

	int RL_METHOD__SPECIFIC_NAME = RLogicPackage.RL_FUNCTION__SPECIFIC_NAME;

	int RL_METHOD__COMMENT = RLogicPackage.RL_FUNCTION__COMMENT;

	int RL_METHOD__LANGUAGE = RLogicPackage.RL_FUNCTION__LANGUAGE;

	int RL_METHOD__PARM_STYLE = RLogicPackage.RL_FUNCTION__PARM_STYLE;

	int RL_METHOD__SQL_DATA_ACCESS = RLogicPackage.RL_FUNCTION__SQL_DATA_ACCESS;

	int RL_METHOD__DETERMINISTIC = RLogicPackage.RL_FUNCTION__DETERMINISTIC;

	int RL_METHOD__CLASS_NAME = RLogicPackage.RL_FUNCTION__CLASS_NAME;

	int RL_METHOD__DIRTY = RLogicPackage.RL_FUNCTION__DIRTY;

	int RL_METHOD__FENCED = RLogicPackage.RL_FUNCTION__FENCED;

	int RL_METHOD__ID = RLogicPackage.RL_FUNCTION__ID;

	int RL_METHOD__ORIG_PARM_SIG = RLogicPackage.RL_FUNCTION__ORIG_PARM_SIG;

	int RL_METHOD__ORIG_SCHEMA_NAME = RLogicPackage.RL_FUNCTION__ORIG_SCHEMA_NAME;

	int RL_METHOD__PARM_CCSID = RLogicPackage.RL_FUNCTION__PARM_CCSID;

	int RL_METHOD__PROGRAM_TYPE = RLogicPackage.RL_FUNCTION__PROGRAM_TYPE;

	int RL_METHOD__SPECIAL_REGISTER = RLogicPackage.RL_FUNCTION__SPECIAL_REGISTER;

	int RL_METHOD__THREADSAFE = RLogicPackage.RL_FUNCTION__THREADSAFE;

	int RL_METHOD__DB_INFO = RLogicPackage.RL_FUNCTION__DB_INFO;

	int RL_METHOD__DIRTY_DDL = RLogicPackage.RL_FUNCTION__DIRTY_DDL;

	int RL_METHOD__FEDERATED = RLogicPackage.RL_FUNCTION__FEDERATED;

	int RL_METHOD__IMPLICIT_SCHEMA = RLogicPackage.RL_FUNCTION__IMPLICIT_SCHEMA;

	int RL_METHOD__SCHEMA = RLogicPackage.RL_FUNCTION__SCHEMA;

	int RL_METHOD__SOURCE = RLogicPackage.RL_FUNCTION__SOURCE;

	int RL_METHOD__PARMS = RLogicPackage.RL_FUNCTION__PARMS;

	int RL_METHOD__EXT_OPTIONS = RLogicPackage.RL_FUNCTION__EXT_OPTIONS;

	int RL_METHOD__JAR = RLogicPackage.RL_FUNCTION__JAR;

	int RL_METHOD__TYPE = RLogicPackage.RL_FUNCTION__TYPE;

	int RL_METHOD__TRANSFORM_GROUP = RLogicPackage.RL_FUNCTION__TRANSFORM_GROUP;

	int RL_METHOD__STATIC_DISPATCH = RLogicPackage.RL_FUNCTION__STATIC_DISPATCH;

	int RL_METHOD__NULL_CALL = RLogicPackage.RL_FUNCTION__NULL_CALL;

	int RL_METHOD__CARDINALITY = RLogicPackage.RL_FUNCTION__CARDINALITY;

	int RL_METHOD__SCRATCH_PAD_LENGTH = RLogicPackage.RL_FUNCTION__SCRATCH_PAD_LENGTH;

	int RL_METHOD__RTN_TYPE = RLogicPackage.RL_FUNCTION__RTN_TYPE;

	int RL_METHOD__RTN_TABLE = RLogicPackage.RL_FUNCTION__RTN_TABLE;

	int RL_METHOD_FEATURE_COUNT = RLogicPackage.RL_FUNCTION_FEATURE_COUNT + 0;

	int RL_PARAMETER = 7;

	int RL_PARAMETER__NAME = 0 + 0;

	int RL_PARAMETER__MODE = 0 + 1;

	int RL_PARAMETER__COMMENT = 0 + 2;

	int RL_PARAMETER__AS_LOCATOR = 0 + 3;

	int RL_PARAMETER__TYPE = 0 + 4;

	int RL_PARAMETER__ROUTINE = 0 + 5;

	int RL_PARAMETER_FEATURE_COUNT = 0 + 6;

	int RL_SOURCE = 8;

	int RL_SOURCE__BODY = 0 + 0;

	int RL_SOURCE__FILE_NAME = 0 + 1;

	int RL_SOURCE__DB2_PACKAGE_NAME = 0 + 2;

	int RL_SOURCE__PACKAGE_NAME = 0 + 3;

	int RL_SOURCE__ROUTINE = 0 + 4;

	int RL_SOURCE_FEATURE_COUNT = 0 + 5;

	int RL_JAR = 9;

	int RL_JAR__NAME = 0 + 0;

	int RL_JAR__FILE_NAME = 0 + 1;

	int RL_JAR__SCHEMA = 0 + 2;

	int RL_JAR_FEATURE_COUNT = 0 + 3;

	int RL_EXTENDED_OPTIONS = 10;

	int RL_EXTENDED_OPTIONS__BUILD_OWNER = 0 + 0;

	int RL_EXTENDED_OPTIONS__BIND_OPTS = 0 + 1;

	int RL_EXTENDED_OPTIONS__CLASSPATH_COMPILE_JARS = 0 + 2;

	int RL_EXTENDED_OPTIONS__COLID = 0 + 3;

	int RL_EXTENDED_OPTIONS__COMPILE_OPTS = 0 + 4;

	int RL_EXTENDED_OPTIONS__LINK_OPTS = 0 + 5;

	int RL_EXTENDED_OPTIONS__PRE_COMPILE_OPTS = 0 + 6;

	int RL_EXTENDED_OPTIONS__BUILT = 0 + 7;

	int RL_EXTENDED_OPTIONS__FOR_DEBUG = 0 + 8;

	int RL_EXTENDED_OPTIONS__ROUTINE = 0 + 9;

	int RL_EXTENDED_OPTIONS_FEATURE_COUNT = 0 + 10;

	int RL_EXT_OPT390 = 11;

	int RL_EXT_OPT390__BUILD_OWNER = RLogicPackage.RL_EXTENDED_OPTIONS__BUILD_OWNER;

	int RL_EXT_OPT390__BIND_OPTS = RLogicPackage.RL_EXTENDED_OPTIONS__BIND_OPTS;

	int RL_EXT_OPT390__CLASSPATH_COMPILE_JARS = RLogicPackage.RL_EXTENDED_OPTIONS__CLASSPATH_COMPILE_JARS;

	int RL_EXT_OPT390__COLID = RLogicPackage.RL_EXTENDED_OPTIONS__COLID;

	int RL_EXT_OPT390__COMPILE_OPTS = RLogicPackage.RL_EXTENDED_OPTIONS__COMPILE_OPTS;

	int RL_EXT_OPT390__LINK_OPTS = RLogicPackage.RL_EXTENDED_OPTIONS__LINK_OPTS;

	int RL_EXT_OPT390__PRE_COMPILE_OPTS = RLogicPackage.RL_EXTENDED_OPTIONS__PRE_COMPILE_OPTS;

	int RL_EXT_OPT390__BUILT = RLogicPackage.RL_EXTENDED_OPTIONS__BUILT;

	int RL_EXT_OPT390__FOR_DEBUG = RLogicPackage.RL_EXTENDED_OPTIONS__FOR_DEBUG;

	int RL_EXT_OPT390__ROUTINE = RLogicPackage.RL_EXTENDED_OPTIONS__ROUTINE;

	int RL_EXT_OPT390__COLLID = RLogicPackage.RL_EXTENDED_OPTIONS_FEATURE_COUNT + 0;

	int RL_EXT_OPT390__WLM = RLogicPackage.RL_EXTENDED_OPTIONS_FEATURE_COUNT + 1;

	int RL_EXT_OPT390__ASU_TIME_LIMIT = RLogicPackage.RL_EXTENDED_OPTIONS_FEATURE_COUNT + 2;

	int RL_EXT_OPT390__EXTERNAL_SECURITY = RLogicPackage.RL_EXTENDED_OPTIONS_FEATURE_COUNT + 3;

	int RL_EXT_OPT390__BUILD_NAME = RLogicPackage.RL_EXTENDED_OPTIONS_FEATURE_COUNT + 4;

	int RL_EXT_OPT390__BUILD_SCHEMA = RLogicPackage.RL_EXTENDED_OPTIONS_FEATURE_COUNT + 5;

	int RL_EXT_OPT390__LU_NAME = RLogicPackage.RL_EXTENDED_OPTIONS_FEATURE_COUNT + 6;

	int RL_EXT_OPT390__LOAD_MODULE = RLogicPackage.RL_EXTENDED_OPTIONS_FEATURE_COUNT + 7;

	int RL_EXT_OPT390__PACKAGE_OWNER = RLogicPackage.RL_EXTENDED_OPTIONS_FEATURE_COUNT + 8;

	int RL_EXT_OPT390__PRELINK_OPTS = RLogicPackage.RL_EXTENDED_OPTIONS_FEATURE_COUNT + 9;

	int RL_EXT_OPT390__RUN_TIME_OPTS = RLogicPackage.RL_EXTENDED_OPTIONS_FEATURE_COUNT + 10;

	int RL_EXT_OPT390__COMMIT_ON_RETURN = RLogicPackage.RL_EXTENDED_OPTIONS_FEATURE_COUNT + 11;

	int RL_EXT_OPT390__STAY_RESIDENT = RLogicPackage.RL_EXTENDED_OPTIONS_FEATURE_COUNT + 12;

	int RL_EXT_OPT390__VERBOSE = RLogicPackage.RL_EXTENDED_OPTIONS_FEATURE_COUNT + 13;

	int RL_EXT_OPT390_FEATURE_COUNT = RLogicPackage.RL_EXTENDED_OPTIONS_FEATURE_COUNT + 14;

	int RL_DEPLOY_SUPPORT = 12;

	int RL_DEPLOY_SUPPORT__NAME = 0 + 0;

	int RL_DEPLOY_SUPPORT__FILE_NAME = 0 + 1;

	int RL_DEPLOY_SUPPORT_FEATURE_COUNT = 0 + 2;

	EClass getRLProject();

	EAttribute getRLProject_Name();

	EReference getRLProject_Connection();

	EClass getRLDBConnection();

	EAttribute getRLDBConnection_Name();

	EAttribute getRLDBConnection_Userid();

	EAttribute getRLDBConnection_Password();

	EAttribute getRLDBConnection_Url();

	EAttribute getRLDBConnection_Driver();

	EAttribute getRLDBConnection_DbProductName();

	EAttribute getRLDBConnection_DbProductVersion();

	EAttribute getRLDBConnection_DocFileName();

	EAttribute getRLDBConnection_JDBCUrl();

	EReference getRLDBConnection_Routines();

	EReference getRLDBConnection_RdbDb();

	EReference getRLDBConnection_RDBConnection();

	EReference getRLDBConnection_Project();

	EClass getRLRoutine();

	EAttribute getRLRoutine_Name();

	EAttribute getRLRoutine_SpecificName();

	EAttribute getRLRoutine_Comment();

	EAttribute getRLRoutine_Language();

	EAttribute getRLRoutine_ParmStyle();

	EAttribute getRLRoutine_SqlDataAccess();

	EAttribute getRLRoutine_Deterministic();

	EAttribute getRLRoutine_ClassName();

	EAttribute getRLRoutine_Dirty();

	EAttribute getRLRoutine_Fenced();

	EAttribute getRLRoutine_Id();

	EAttribute getRLRoutine_OrigParmSig();

	EAttribute getRLRoutine_OrigSchemaName();

	EAttribute getRLRoutine_ParmCcsid();

	EAttribute getRLRoutine_ProgramType();

	EAttribute getRLRoutine_SpecialRegister();

	EAttribute getRLRoutine_Threadsafe();

	EAttribute getRLRoutine_DbInfo();

	EAttribute getRLRoutine_DirtyDDL();

	EAttribute getRLRoutine_Federated();

	EAttribute getRLRoutine_ImplicitSchema();

	EReference getRLRoutine_Schema();

	EReference getRLRoutine_Source();

	EReference getRLRoutine_Parms();

	EReference getRLRoutine_ExtOptions();

	EReference getRLRoutine_Jar();

	EClass getRLStoredProcedure();

	EAttribute getRLStoredProcedure_ResultSets();

	EAttribute getRLStoredProcedure_OldSavepoint();

	EAttribute getRLStoredProcedure_JarSchema();

	EAttribute getRLStoredProcedure_MethodName();

	EReference getRLStoredProcedure_SupportFile();

	EAttribute getRLStoredProcedure_ModelResultSets();

	EAttribute getRLStoredProcedure_NullInput();

	EClass getRLFunction();

	EAttribute getRLFunction_Type();

	EAttribute getRLFunction_TransformGroup();

	EAttribute getRLFunction_StaticDispatch();

	EAttribute getRLFunction_NullCall();

	EAttribute getRLFunction_Cardinality();

	EAttribute getRLFunction_ScratchPadLength();

	EReference getRLFunction_RtnType();

	EReference getRLFunction_RtnTable();

	EClass getRLUDF();

	EAttribute getRLUDF_Predicate();

	EAttribute getRLUDF_Returns();

	EAttribute getRLUDF_AllowParallel();

	EAttribute getRLUDF_ExternalAction();

	EAttribute getRLUDF_FinalCall();

	EAttribute getRLUDF_ScratchPad();

	EClass getRLMethod();

	EClass getRLParameter();

	EAttribute getRLParameter_Name();

	EAttribute getRLParameter_Mode();

	EAttribute getRLParameter_Comment();

	EAttribute getRLParameter_AsLocator();

	EReference getRLParameter_Type();

	EReference getRLParameter_Routine();

	EClass getRLSource();

	EAttribute getRLSource_Body();

	EAttribute getRLSource_FileName();

	EAttribute getRLSource_Db2PackageName();

	EAttribute getRLSource_PackageName();

	EReference getRLSource_Routine();

	EClass getRLJar();

	EAttribute getRLJar_Name();

	EAttribute getRLJar_FileName();

	EAttribute getRLJar_Schema();

	EClass getRLExtendedOptions();

	EAttribute getRLExtendedOptions_BuildOwner();

	EAttribute getRLExtendedOptions_BindOpts();

	EAttribute getRLExtendedOptions_ClasspathCompileJars();

	EAttribute getRLExtendedOptions_Colid();

	EAttribute getRLExtendedOptions_CompileOpts();

	EAttribute getRLExtendedOptions_LinkOpts();

	EAttribute getRLExtendedOptions_PreCompileOpts();

	EAttribute getRLExtendedOptions_Built();

	EAttribute getRLExtendedOptions_ForDebug();

	EReference getRLExtendedOptions_Routine();

	EClass getRLExtOpt390();

	EAttribute getRLExtOpt390_Collid();

	EAttribute getRLExtOpt390_Wlm();

	EAttribute getRLExtOpt390_AsuTimeLimit();

	EAttribute getRLExtOpt390_ExternalSecurity();

	EAttribute getRLExtOpt390_BuildName();

	EAttribute getRLExtOpt390_BuildSchema();

	EAttribute getRLExtOpt390_LUName();

	EAttribute getRLExtOpt390_LoadModule();

	EAttribute getRLExtOpt390_PackageOwner();

	EAttribute getRLExtOpt390_PrelinkOpts();

	EAttribute getRLExtOpt390_RunTimeOpts();

	EAttribute getRLExtOpt390_CommitOnReturn();

	EAttribute getRLExtOpt390_StayResident();

	EAttribute getRLExtOpt390_Verbose();

	EClass getRLDeploySupport();

	EAttribute getRLDeploySupport_Name();

	EAttribute getRLDeploySupport_FileName();

	RLogicFactory getRLogicFactory();

	interface Literals {
		EClass RL_PROJECT = eINSTANCE.getRLProject();

		EAttribute RL_PROJECT__NAME = eINSTANCE.getRLProject_Name();

		EReference RL_PROJECT__CONNECTION = eINSTANCE.getRLProject_Connection();

		EClass RLDB_CONNECTION = eINSTANCE.getRLDBConnection();

		EAttribute RLDB_CONNECTION__NAME = eINSTANCE.getRLDBConnection_Name();

		EAttribute RLDB_CONNECTION__USERID = eINSTANCE.getRLDBConnection_Userid();

		EAttribute RLDB_CONNECTION__PASSWORD = eINSTANCE.getRLDBConnection_Password();

		EAttribute RLDB_CONNECTION__URL = eINSTANCE.getRLDBConnection_Url();

		EAttribute RLDB_CONNECTION__DRIVER = eINSTANCE.getRLDBConnection_Driver();

		EAttribute RLDB_CONNECTION__DB_PRODUCT_NAME = eINSTANCE.getRLDBConnection_DbProductName();

		EAttribute RLDB_CONNECTION__DB_PRODUCT_VERSION = eINSTANCE.getRLDBConnection_DbProductVersion();

		EAttribute RLDB_CONNECTION__DOC_FILE_NAME = eINSTANCE.getRLDBConnection_DocFileName();

		EAttribute RLDB_CONNECTION__JDBC_URL = eINSTANCE.getRLDBConnection_JDBCUrl();

		EReference RLDB_CONNECTION__ROUTINES = eINSTANCE.getRLDBConnection_Routines();

		EReference RLDB_CONNECTION__RDB_DB = eINSTANCE.getRLDBConnection_RdbDb();

		EReference RLDB_CONNECTION__RDB_CONNECTION = eINSTANCE.getRLDBConnection_RDBConnection();

		EReference RLDB_CONNECTION__PROJECT = eINSTANCE.getRLDBConnection_Project();

		EClass RL_ROUTINE = eINSTANCE.getRLRoutine();

		EAttribute RL_ROUTINE__NAME = eINSTANCE.getRLRoutine_Name();

		EAttribute RL_ROUTINE__SPECIFIC_NAME = eINSTANCE.getRLRoutine_SpecificName();

		EAttribute RL_ROUTINE__COMMENT = eINSTANCE.getRLRoutine_Comment();

		EAttribute RL_ROUTINE__LANGUAGE = eINSTANCE.getRLRoutine_Language();

		EAttribute RL_ROUTINE__PARM_STYLE = eINSTANCE.getRLRoutine_ParmStyle();

		EAttribute RL_ROUTINE__SQL_DATA_ACCESS = eINSTANCE.getRLRoutine_SqlDataAccess();

		EAttribute RL_ROUTINE__DETERMINISTIC = eINSTANCE.getRLRoutine_Deterministic();

		EAttribute RL_ROUTINE__CLASS_NAME = eINSTANCE.getRLRoutine_ClassName();

		EAttribute RL_ROUTINE__DIRTY = eINSTANCE.getRLRoutine_Dirty();

		EAttribute RL_ROUTINE__FENCED = eINSTANCE.getRLRoutine_Fenced();

		EAttribute RL_ROUTINE__ID = eINSTANCE.getRLRoutine_Id();

		EAttribute RL_ROUTINE__ORIG_PARM_SIG = eINSTANCE.getRLRoutine_OrigParmSig();

		EAttribute RL_ROUTINE__ORIG_SCHEMA_NAME = eINSTANCE.getRLRoutine_OrigSchemaName();

		EAttribute RL_ROUTINE__PARM_CCSID = eINSTANCE.getRLRoutine_ParmCcsid();

		EAttribute RL_ROUTINE__PROGRAM_TYPE = eINSTANCE.getRLRoutine_ProgramType();

		EAttribute RL_ROUTINE__SPECIAL_REGISTER = eINSTANCE.getRLRoutine_SpecialRegister();

		EAttribute RL_ROUTINE__THREADSAFE = eINSTANCE.getRLRoutine_Threadsafe();

		EAttribute RL_ROUTINE__DB_INFO = eINSTANCE.getRLRoutine_DbInfo();

		EAttribute RL_ROUTINE__DIRTY_DDL = eINSTANCE.getRLRoutine_DirtyDDL();

		EAttribute RL_ROUTINE__FEDERATED = eINSTANCE.getRLRoutine_Federated();

		EAttribute RL_ROUTINE__IMPLICIT_SCHEMA = eINSTANCE.getRLRoutine_ImplicitSchema();

		EReference RL_ROUTINE__SCHEMA = eINSTANCE.getRLRoutine_Schema();

		EReference RL_ROUTINE__SOURCE = eINSTANCE.getRLRoutine_Source();

		EReference RL_ROUTINE__PARMS = eINSTANCE.getRLRoutine_Parms();

		EReference RL_ROUTINE__EXT_OPTIONS = eINSTANCE.getRLRoutine_ExtOptions();

		EReference RL_ROUTINE__JAR = eINSTANCE.getRLRoutine_Jar();

		EClass RL_STORED_PROCEDURE = eINSTANCE.getRLStoredProcedure();

		EAttribute RL_STORED_PROCEDURE__RESULT_SETS = eINSTANCE.getRLStoredProcedure_ResultSets();

		EAttribute RL_STORED_PROCEDURE__OLD_SAVEPOINT = eINSTANCE.getRLStoredProcedure_OldSavepoint();

		EAttribute RL_STORED_PROCEDURE__JAR_SCHEMA = eINSTANCE.getRLStoredProcedure_JarSchema();

		EAttribute RL_STORED_PROCEDURE__METHOD_NAME = eINSTANCE.getRLStoredProcedure_MethodName();

		EReference RL_STORED_PROCEDURE__SUPPORT_FILE = eINSTANCE.getRLStoredProcedure_SupportFile();

		EAttribute RL_STORED_PROCEDURE__MODEL_RESULT_SETS = eINSTANCE.getRLStoredProcedure_ModelResultSets();

		EAttribute RL_STORED_PROCEDURE__NULL_INPUT = eINSTANCE.getRLStoredProcedure_NullInput();

		EClass RL_FUNCTION = eINSTANCE.getRLFunction();

		EAttribute RL_FUNCTION__TYPE = eINSTANCE.getRLFunction_Type();

		EAttribute RL_FUNCTION__TRANSFORM_GROUP = eINSTANCE.getRLFunction_TransformGroup();

		EAttribute RL_FUNCTION__STATIC_DISPATCH = eINSTANCE.getRLFunction_StaticDispatch();

		EAttribute RL_FUNCTION__NULL_CALL = eINSTANCE.getRLFunction_NullCall();

		EAttribute RL_FUNCTION__CARDINALITY = eINSTANCE.getRLFunction_Cardinality();

		EAttribute RL_FUNCTION__SCRATCH_PAD_LENGTH = eINSTANCE.getRLFunction_ScratchPadLength();

		EReference RL_FUNCTION__RTN_TYPE = eINSTANCE.getRLFunction_RtnType();

		EReference RL_FUNCTION__RTN_TABLE = eINSTANCE.getRLFunction_RtnTable();

		EClass RLUDF = eINSTANCE.getRLUDF();

		EAttribute RLUDF__PREDICATE = eINSTANCE.getRLUDF_Predicate();

		EAttribute RLUDF__RETURNS = eINSTANCE.getRLUDF_Returns();

		EAttribute RLUDF__ALLOW_PARALLEL = eINSTANCE.getRLUDF_AllowParallel();

		EAttribute RLUDF__EXTERNAL_ACTION = eINSTANCE.getRLUDF_ExternalAction();

		EAttribute RLUDF__FINAL_CALL = eINSTANCE.getRLUDF_FinalCall();

		EAttribute RLUDF__SCRATCH_PAD = eINSTANCE.getRLUDF_ScratchPad();

		EClass RL_METHOD = eINSTANCE.getRLMethod();

		EClass RL_PARAMETER = eINSTANCE.getRLParameter();

		EAttribute RL_PARAMETER__NAME = eINSTANCE.getRLParameter_Name();

		EAttribute RL_PARAMETER__MODE = eINSTANCE.getRLParameter_Mode();

		EAttribute RL_PARAMETER__COMMENT = eINSTANCE.getRLParameter_Comment();

		EAttribute RL_PARAMETER__AS_LOCATOR = eINSTANCE.getRLParameter_AsLocator();

		EReference RL_PARAMETER__TYPE = eINSTANCE.getRLParameter_Type();

		EReference RL_PARAMETER__ROUTINE = eINSTANCE.getRLParameter_Routine();

		EClass RL_SOURCE = eINSTANCE.getRLSource();

		EAttribute RL_SOURCE__BODY = eINSTANCE.getRLSource_Body();

		EAttribute RL_SOURCE__FILE_NAME = eINSTANCE.getRLSource_FileName();

		EAttribute RL_SOURCE__DB2_PACKAGE_NAME = eINSTANCE.getRLSource_Db2PackageName();

		EAttribute RL_SOURCE__PACKAGE_NAME = eINSTANCE.getRLSource_PackageName();

		EReference RL_SOURCE__ROUTINE = eINSTANCE.getRLSource_Routine();

		EClass RL_JAR = eINSTANCE.getRLJar();

		EAttribute RL_JAR__NAME = eINSTANCE.getRLJar_Name();

		EAttribute RL_JAR__FILE_NAME = eINSTANCE.getRLJar_FileName();

		EAttribute RL_JAR__SCHEMA = eINSTANCE.getRLJar_Schema();

		EClass RL_EXTENDED_OPTIONS = eINSTANCE.getRLExtendedOptions();

		EAttribute RL_EXTENDED_OPTIONS__BUILD_OWNER = eINSTANCE.getRLExtendedOptions_BuildOwner();

		EAttribute RL_EXTENDED_OPTIONS__BIND_OPTS = eINSTANCE.getRLExtendedOptions_BindOpts();

		EAttribute RL_EXTENDED_OPTIONS__CLASSPATH_COMPILE_JARS = eINSTANCE.getRLExtendedOptions_ClasspathCompileJars();

		EAttribute RL_EXTENDED_OPTIONS__COLID = eINSTANCE.getRLExtendedOptions_Colid();

		EAttribute RL_EXTENDED_OPTIONS__COMPILE_OPTS = eINSTANCE.getRLExtendedOptions_CompileOpts();

		EAttribute RL_EXTENDED_OPTIONS__LINK_OPTS = eINSTANCE.getRLExtendedOptions_LinkOpts();

		EAttribute RL_EXTENDED_OPTIONS__PRE_COMPILE_OPTS = eINSTANCE.getRLExtendedOptions_PreCompileOpts();

		EAttribute RL_EXTENDED_OPTIONS__BUILT = eINSTANCE.getRLExtendedOptions_Built();

		EAttribute RL_EXTENDED_OPTIONS__FOR_DEBUG = eINSTANCE.getRLExtendedOptions_ForDebug();

		EReference RL_EXTENDED_OPTIONS__ROUTINE = eINSTANCE.getRLExtendedOptions_Routine();

		EClass RL_EXT_OPT390 = eINSTANCE.getRLExtOpt390();

		EAttribute RL_EXT_OPT390__COLLID = eINSTANCE.getRLExtOpt390_Collid();

		EAttribute RL_EXT_OPT390__WLM = eINSTANCE.getRLExtOpt390_Wlm();

		EAttribute RL_EXT_OPT390__ASU_TIME_LIMIT = eINSTANCE.getRLExtOpt390_AsuTimeLimit();

		EAttribute RL_EXT_OPT390__EXTERNAL_SECURITY = eINSTANCE.getRLExtOpt390_ExternalSecurity();

		EAttribute RL_EXT_OPT390__BUILD_NAME = eINSTANCE.getRLExtOpt390_BuildName();

		EAttribute RL_EXT_OPT390__BUILD_SCHEMA = eINSTANCE.getRLExtOpt390_BuildSchema();

		EAttribute RL_EXT_OPT390__LU_NAME = eINSTANCE.getRLExtOpt390_LUName();

		EAttribute RL_EXT_OPT390__LOAD_MODULE = eINSTANCE.getRLExtOpt390_LoadModule();

		EAttribute RL_EXT_OPT390__PACKAGE_OWNER = eINSTANCE.getRLExtOpt390_PackageOwner();

		EAttribute RL_EXT_OPT390__PRELINK_OPTS = eINSTANCE.getRLExtOpt390_PrelinkOpts();

		EAttribute RL_EXT_OPT390__RUN_TIME_OPTS = eINSTANCE.getRLExtOpt390_RunTimeOpts();

		EAttribute RL_EXT_OPT390__COMMIT_ON_RETURN = eINSTANCE.getRLExtOpt390_CommitOnReturn();

		EAttribute RL_EXT_OPT390__STAY_RESIDENT = eINSTANCE.getRLExtOpt390_StayResident();

		EAttribute RL_EXT_OPT390__VERBOSE = eINSTANCE.getRLExtOpt390_Verbose();

		EClass RL_DEPLOY_SUPPORT = eINSTANCE.getRLDeploySupport();

		EAttribute RL_DEPLOY_SUPPORT__NAME = eINSTANCE.getRLDeploySupport_Name();

		EAttribute RL_DEPLOY_SUPPORT__FILE_NAME = eINSTANCE.getRLDeploySupport_FileName();
	}

} //RLogicPackage
