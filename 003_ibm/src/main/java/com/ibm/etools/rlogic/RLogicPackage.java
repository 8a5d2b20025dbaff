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

	int RLDB_CONNECTION__RDB_DB = 0 + 5;

	int RLDB_CONNECTION__RDB_CONNECTION = 0 + 6;

	int RLDB_CONNECTION__PROJECT = 0 + 7;

	int RLDB_CONNECTION_FEATURE_COUNT = 0 + 8;

	int RL_ROUTINE = 2;

	int RL_ROUTINE__NAME = 0 + 0;

	int RL_ROUTINE__SPECIFIC_NAME = 0 + 1;

	int RL_ROUTINE__COMMENT = 0 + 2;

	int RL_ROUTINE__LANGUAGE = 0 + 3;

	int RL_ROUTINE__PARM_STYLE = 0 + 4;

	int RL_ROUTINE__SQL_DATA_ACCESS = 0 + 5;

	int RL_ROUTINE__DETERMINISTIC = 0 + 6;

	int RL_ROUTINE__SCHEMA = 0 + 7;

	int RL_ROUTINE__SOURCE = 0 + 8;

	int RL_ROUTINE__PARMS = 0 + 9;

	int RL_ROUTINE__EXT_OPTIONS = 0 + 10;

	int RL_ROUTINE__JAR = 0 + 11;

	int RL_ROUTINE_FEATURE_COUNT = 0 + 12;

	int RL_STORED_PROCEDURE = 3;

	int RL_STORED_PROCEDURE__NAME = RLogicPackage.RL_ROUTINE__NAME;

	int RL_STORED_PROCEDURE__SPECIFIC_NAME = RLogicPackage.RL_ROUTINE__SPECIFIC_NAME;

	int RL_STORED_PROCEDURE__COMMENT = RLogicPackage.RL_ROUTINE__COMMENT;

	int RL_STORED_PROCEDURE__LANGUAGE = RLogicPackage.RL_ROUTINE__LANGUAGE;

	int RL_STORED_PROCEDURE__PARM_STYLE = RLogicPackage.RL_ROUTINE__PARM_STYLE;

	int RL_STORED_PROCEDURE__SQL_DATA_ACCESS = RLogicPackage.RL_ROUTINE__SQL_DATA_ACCESS;

	int RL_STORED_PROCEDURE__DETERMINISTIC = RLogicPackage.RL_ROUTINE__DETERMINISTIC;

	int RL_STORED_PROCEDURE__SCHEMA = RLogicPackage.RL_ROUTINE__SCHEMA;

	int RL_STORED_PROCEDURE__SOURCE = RLogicPackage.RL_ROUTINE__SOURCE;

	int RL_STORED_PROCEDURE__PARMS = RLogicPackage.RL_ROUTINE__PARMS;

	int RL_STORED_PROCEDURE__EXT_OPTIONS = RLogicPackage.RL_ROUTINE__EXT_OPTIONS;

	int RL_STORED_PROCEDURE__JAR = RLogicPackage.RL_ROUTINE__JAR;

	int RL_STORED_PROCEDURE__RESULT_SETS = RLogicPackage.RL_ROUTINE_FEATURE_COUNT + 0;

	int RL_STORED_PROCEDURE__OLD_SAVEPOINT = RLogicPackage.RL_ROUTINE_FEATURE_COUNT + 1;

	int RL_STORED_PROCEDURE_FEATURE_COUNT = RLogicPackage.RL_ROUTINE_FEATURE_COUNT + 2;

	int RL_FUNCTION = 4;

	int RL_FUNCTION__NAME = RLogicPackage.RL_ROUTINE__NAME;

	int RL_FUNCTION__SPECIFIC_NAME = RLogicPackage.RL_ROUTINE__SPECIFIC_NAME;

	int RL_FUNCTION__COMMENT = RLogicPackage.RL_ROUTINE__COMMENT;

	int RL_FUNCTION__LANGUAGE = RLogicPackage.RL_ROUTINE__LANGUAGE;

	int RL_FUNCTION__PARM_STYLE = RLogicPackage.RL_ROUTINE__PARM_STYLE;

	int RL_FUNCTION__SQL_DATA_ACCESS = RLogicPackage.RL_ROUTINE__SQL_DATA_ACCESS;

	int RL_FUNCTION__DETERMINISTIC = RLogicPackage.RL_ROUTINE__DETERMINISTIC;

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

	int RLUDF_FEATURE_COUNT = RLogicPackage.RL_FUNCTION_FEATURE_COUNT + 0;

	int RL_METHOD = 6;

	int RL_METHOD__NAME = RLogicPackage.RL_FUNCTION__NAME;

	int RL_METHOD__SPECIFIC_NAME = RLogicPackage.RL_FUNCTION__SPECIFIC_NAME;

	int RL_METHOD__COMMENT = RLogicPackage.RL_FUNCTION__COMMENT;

	int RL_METHOD__LANGUAGE = RLogicPackage.RL_FUNCTION__LANGUAGE;

	int RL_METHOD__PARM_STYLE = RLogicPackage.RL_FUNCTION__PARM_STYLE;

	int RL_METHOD__SQL_DATA_ACCESS = RLogicPackage.RL_FUNCTION__SQL_DATA_ACCESS;

	int RL_METHOD__DETERMINISTIC = RLogicPackage.RL_FUNCTION__DETERMINISTIC;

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

	int RL_SOURCE__ROUTINE = 0 + 2;

	int RL_SOURCE_FEATURE_COUNT = 0 + 3;

	int RL_JAR = 9;

	int RL_JAR__NAME = 0 + 0;

	int RL_JAR__FILE_NAME = 0 + 1;

	int RL_JAR_FEATURE_COUNT = 0 + 2;

	int RL_EXTENDED_OPTIONS = 10;

	int RL_EXTENDED_OPTIONS__BUILD_OWNER = 0 + 0;

	int RL_EXTENDED_OPTIONS__ROUTINE = 0 + 1;

	int RL_EXTENDED_OPTIONS_FEATURE_COUNT = 0 + 2;

	int RL_EXT_OPT390 = 11;

	int RL_EXT_OPT390__BUILD_OWNER = RLogicPackage.RL_EXTENDED_OPTIONS__BUILD_OWNER;

	int RL_EXT_OPT390__ROUTINE = RLogicPackage.RL_EXTENDED_OPTIONS__ROUTINE;

	int RL_EXT_OPT390__COLLID = RLogicPackage.RL_EXTENDED_OPTIONS_FEATURE_COUNT + 0;

	int RL_EXT_OPT390__WLM = RLogicPackage.RL_EXTENDED_OPTIONS_FEATURE_COUNT + 1;

	int RL_EXT_OPT390_FEATURE_COUNT = RLogicPackage.RL_EXTENDED_OPTIONS_FEATURE_COUNT + 2;

	int RL_DEPLOY_SUPPORT = 12;

	int RL_DEPLOY_SUPPORT__NAME = 0 + 0;

	int RL_DEPLOY_SUPPORT_FEATURE_COUNT = 0 + 1;

	EClass getRLProject();

	EAttribute getRLProject_Name();

	EReference getRLProject_Connection();

	EClass getRLDBConnection();

	EAttribute getRLDBConnection_Name();

	EAttribute getRLDBConnection_Userid();

	EAttribute getRLDBConnection_Password();

	EAttribute getRLDBConnection_Url();

	EAttribute getRLDBConnection_Driver();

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

	EReference getRLRoutine_Schema();

	EReference getRLRoutine_Source();

	EReference getRLRoutine_Parms();

	EReference getRLRoutine_ExtOptions();

	EReference getRLRoutine_Jar();

	EClass getRLStoredProcedure();

	EAttribute getRLStoredProcedure_ResultSets();

	EAttribute getRLStoredProcedure_OldSavepoint();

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

	EReference getRLSource_Routine();

	EClass getRLJar();

	EAttribute getRLJar_Name();

	EAttribute getRLJar_FileName();

	EClass getRLExtendedOptions();

	EAttribute getRLExtendedOptions_BuildOwner();

	EReference getRLExtendedOptions_Routine();

	EClass getRLExtOpt390();

	EAttribute getRLExtOpt390_Collid();

	EAttribute getRLExtOpt390_Wlm();

	EClass getRLDeploySupport();

	EAttribute getRLDeploySupport_Name();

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

		EReference RL_ROUTINE__SCHEMA = eINSTANCE.getRLRoutine_Schema();

		EReference RL_ROUTINE__SOURCE = eINSTANCE.getRLRoutine_Source();

		EReference RL_ROUTINE__PARMS = eINSTANCE.getRLRoutine_Parms();

		EReference RL_ROUTINE__EXT_OPTIONS = eINSTANCE.getRLRoutine_ExtOptions();

		EReference RL_ROUTINE__JAR = eINSTANCE.getRLRoutine_Jar();

		EClass RL_STORED_PROCEDURE = eINSTANCE.getRLStoredProcedure();

		EAttribute RL_STORED_PROCEDURE__RESULT_SETS = eINSTANCE.getRLStoredProcedure_ResultSets();

		EAttribute RL_STORED_PROCEDURE__OLD_SAVEPOINT = eINSTANCE.getRLStoredProcedure_OldSavepoint();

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

		EReference RL_SOURCE__ROUTINE = eINSTANCE.getRLSource_Routine();

		EClass RL_JAR = eINSTANCE.getRLJar();

		EAttribute RL_JAR__NAME = eINSTANCE.getRLJar_Name();

		EAttribute RL_JAR__FILE_NAME = eINSTANCE.getRLJar_FileName();

		EClass RL_EXTENDED_OPTIONS = eINSTANCE.getRLExtendedOptions();

		EAttribute RL_EXTENDED_OPTIONS__BUILD_OWNER = eINSTANCE.getRLExtendedOptions_BuildOwner();

		EReference RL_EXTENDED_OPTIONS__ROUTINE = eINSTANCE.getRLExtendedOptions_Routine();

		EClass RL_EXT_OPT390 = eINSTANCE.getRLExtOpt390();

		EAttribute RL_EXT_OPT390__COLLID = eINSTANCE.getRLExtOpt390_Collid();

		EAttribute RL_EXT_OPT390__WLM = eINSTANCE.getRLExtOpt390_Wlm();

		EClass RL_DEPLOY_SUPPORT = eINSTANCE.getRLDeploySupport();

		EAttribute RL_DEPLOY_SUPPORT__NAME = eINSTANCE.getRLDeploySupport_Name();
	}

} //RLogicPackage
