// Stand-in for com.ibm.etools.rlogic.impl.RLogicPackageImpl of the older routine model (served by no registry).
package com.ibm.etools.rlogic.impl;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.impl.RDBSchemaPackageImpl;
import com.ibm.etools.rlogic.RLDBConnection;
import com.ibm.etools.rlogic.RLDeploySupport;
import com.ibm.etools.rlogic.RLExtOpt390;
import com.ibm.etools.rlogic.RLExtendedOptions;
import com.ibm.etools.rlogic.RLFunction;
import com.ibm.etools.rlogic.RLJar;
import com.ibm.etools.rlogic.RLMethod;
import com.ibm.etools.rlogic.RLParameter;
import com.ibm.etools.rlogic.RLProject;
import com.ibm.etools.rlogic.RLRoutine;
import com.ibm.etools.rlogic.RLSource;
import com.ibm.etools.rlogic.RLStoredProcedure;
import com.ibm.etools.rlogic.RLUDF;
import com.ibm.etools.rlogic.RLogicFactory;
import com.ibm.etools.rlogic.RLogicPackage;
import com.ibm.etools.sqlquery.SQLQueryPackage;
import com.ibm.etools.sqlquery.impl.SQLQueryPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * @generated
 */
public class RLogicPackageImpl extends EPackageImpl implements RLogicPackage {
	private EClass rlProjectEClass = null;

	private EClass rldbConnectionEClass = null;

	private EClass rlRoutineEClass = null;

	private EClass rlStoredProcedureEClass = null;

	private EClass rlFunctionEClass = null;

	private EClass rludfEClass = null;

	private EClass rlMethodEClass = null;

	private EClass rlParameterEClass = null;

	private EClass rlSourceEClass = null;

	private EClass rlJarEClass = null;

	private EClass rlExtendedOptionsEClass = null;

	private EClass rlExtOpt390EClass = null;

	private EClass rlDeploySupportEClass = null;

	private RLogicPackageImpl() {
		super(eNS_URI, RLogicFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static RLogicPackage init() {
		if (isInited) return (RLogicPackage)EPackage.Registry.INSTANCE.getEPackage(RLogicPackage.eNS_URI);

		// Obtain or create and register package
		RLogicPackageImpl theRLogicPackage = (RLogicPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof RLogicPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new RLogicPackageImpl());

		isInited = true;

		// Initialize simple dependencies

		// Obtain or create and register interdependencies
		Object registeredRDBSchemaPackage = EPackage.Registry.INSTANCE.getEPackage(RDBSchemaPackage.eNS_URI);
		RDBSchemaPackageImpl theRDBSchemaPackage = (RDBSchemaPackageImpl)(registeredRDBSchemaPackage instanceof RDBSchemaPackageImpl ? registeredRDBSchemaPackage : RDBSchemaPackage.eINSTANCE);
		Object registeredSQLQueryPackage = EPackage.Registry.INSTANCE.getEPackage(SQLQueryPackage.eNS_URI);
		SQLQueryPackageImpl theSQLQueryPackage = (SQLQueryPackageImpl)(registeredSQLQueryPackage instanceof SQLQueryPackageImpl ? registeredSQLQueryPackage : SQLQueryPackage.eINSTANCE);

		// Create package meta-data objects
		theRLogicPackage.createPackageContents();
		theRDBSchemaPackage.createPackageContents();
		theSQLQueryPackage.createPackageContents();

		// Initialize created meta-data
		theRLogicPackage.initializePackageContents();
		theRDBSchemaPackage.initializePackageContents();
		theSQLQueryPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theRLogicPackage.freeze();

		EPackage.Registry.INSTANCE.put(RLogicPackage.eNS_URI, theRLogicPackage);
		return theRLogicPackage;
	}

	public EClass getRLProject() {
		return rlProjectEClass;
	}

	public EAttribute getRLProject_Name() {
		return (EAttribute)rlProjectEClass.getEStructuralFeatures().get(0);
	}

	public EReference getRLProject_Connection() {
		return (EReference)rlProjectEClass.getEStructuralFeatures().get(1);
	}

	public EClass getRLDBConnection() {
		return rldbConnectionEClass;
	}

	public EAttribute getRLDBConnection_Name() {
		return (EAttribute)rldbConnectionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRLDBConnection_Userid() {
		return (EAttribute)rldbConnectionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRLDBConnection_Password() {
		return (EAttribute)rldbConnectionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getRLDBConnection_Url() {
		return (EAttribute)rldbConnectionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getRLDBConnection_Driver() {
		return (EAttribute)rldbConnectionEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getRLDBConnection_DbProductName() {
		return (EAttribute)rldbConnectionEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getRLDBConnection_DbProductVersion() {
		return (EAttribute)rldbConnectionEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getRLDBConnection_DocFileName() {
		return (EAttribute)rldbConnectionEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getRLDBConnection_JDBCUrl() {
		return (EAttribute)rldbConnectionEClass.getEStructuralFeatures().get(8);
	}

	public EReference getRLDBConnection_Routines() {
		return (EReference)rldbConnectionEClass.getEStructuralFeatures().get(9);
	}

	public EReference getRLDBConnection_RdbDb() {
		return (EReference)rldbConnectionEClass.getEStructuralFeatures().get(10);
	}

	public EReference getRLDBConnection_RDBConnection() {
		return (EReference)rldbConnectionEClass.getEStructuralFeatures().get(11);
	}

	public EReference getRLDBConnection_Project() {
		return (EReference)rldbConnectionEClass.getEStructuralFeatures().get(12);
	}

	public EClass getRLRoutine() {
		return rlRoutineEClass;
	}

	public EAttribute getRLRoutine_Name() {
		return (EAttribute)rlRoutineEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRLRoutine_SpecificName() {
		return (EAttribute)rlRoutineEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRLRoutine_Comment() {
		return (EAttribute)rlRoutineEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getRLRoutine_Language() {
		return (EAttribute)rlRoutineEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getRLRoutine_ParmStyle() {
		return (EAttribute)rlRoutineEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getRLRoutine_SqlDataAccess() {
		return (EAttribute)rlRoutineEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getRLRoutine_Deterministic() {
		return (EAttribute)rlRoutineEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getRLRoutine_ClassName() {
		return (EAttribute)rlRoutineEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getRLRoutine_Dirty() {
		return (EAttribute)rlRoutineEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getRLRoutine_Fenced() {
		return (EAttribute)rlRoutineEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getRLRoutine_Id() {
		return (EAttribute)rlRoutineEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getRLRoutine_OrigParmSig() {
		return (EAttribute)rlRoutineEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getRLRoutine_OrigSchemaName() {
		return (EAttribute)rlRoutineEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getRLRoutine_ParmCcsid() {
		return (EAttribute)rlRoutineEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getRLRoutine_ProgramType() {
		return (EAttribute)rlRoutineEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getRLRoutine_SpecialRegister() {
		return (EAttribute)rlRoutineEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getRLRoutine_Threadsafe() {
		return (EAttribute)rlRoutineEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getRLRoutine_DbInfo() {
		return (EAttribute)rlRoutineEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getRLRoutine_DirtyDDL() {
		return (EAttribute)rlRoutineEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getRLRoutine_Federated() {
		return (EAttribute)rlRoutineEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getRLRoutine_ImplicitSchema() {
		return (EAttribute)rlRoutineEClass.getEStructuralFeatures().get(20);
	}

	public EReference getRLRoutine_Schema() {
		return (EReference)rlRoutineEClass.getEStructuralFeatures().get(21);
	}

	public EReference getRLRoutine_Source() {
		return (EReference)rlRoutineEClass.getEStructuralFeatures().get(22);
	}

	public EReference getRLRoutine_Parms() {
		return (EReference)rlRoutineEClass.getEStructuralFeatures().get(23);
	}

	public EReference getRLRoutine_ExtOptions() {
		return (EReference)rlRoutineEClass.getEStructuralFeatures().get(24);
	}

	public EReference getRLRoutine_Jar() {
		return (EReference)rlRoutineEClass.getEStructuralFeatures().get(25);
	}

	public EClass getRLStoredProcedure() {
		return rlStoredProcedureEClass;
	}

	public EAttribute getRLStoredProcedure_ResultSets() {
		return (EAttribute)rlStoredProcedureEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRLStoredProcedure_OldSavepoint() {
		return (EAttribute)rlStoredProcedureEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRLStoredProcedure_JarSchema() {
		return (EAttribute)rlStoredProcedureEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getRLStoredProcedure_MethodName() {
		return (EAttribute)rlStoredProcedureEClass.getEStructuralFeatures().get(3);
	}

	public EReference getRLStoredProcedure_SupportFile() {
		return (EReference)rlStoredProcedureEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getRLStoredProcedure_ModelResultSets() {
		return (EAttribute)rlStoredProcedureEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getRLStoredProcedure_NullInput() {
		return (EAttribute)rlStoredProcedureEClass.getEStructuralFeatures().get(6);
	}

	public EClass getRLFunction() {
		return rlFunctionEClass;
	}

	public EAttribute getRLFunction_Type() {
		return (EAttribute)rlFunctionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRLFunction_TransformGroup() {
		return (EAttribute)rlFunctionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRLFunction_StaticDispatch() {
		return (EAttribute)rlFunctionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getRLFunction_NullCall() {
		return (EAttribute)rlFunctionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getRLFunction_Cardinality() {
		return (EAttribute)rlFunctionEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getRLFunction_ScratchPadLength() {
		return (EAttribute)rlFunctionEClass.getEStructuralFeatures().get(5);
	}

	public EReference getRLFunction_RtnType() {
		return (EReference)rlFunctionEClass.getEStructuralFeatures().get(6);
	}

	public EReference getRLFunction_RtnTable() {
		return (EReference)rlFunctionEClass.getEStructuralFeatures().get(7);
	}

	public EClass getRLUDF() {
		return rludfEClass;
	}

	public EAttribute getRLUDF_Predicate() {
		return (EAttribute)rludfEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRLUDF_Returns() {
		return (EAttribute)rludfEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRLUDF_AllowParallel() {
		return (EAttribute)rludfEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getRLUDF_ExternalAction() {
		return (EAttribute)rludfEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getRLUDF_FinalCall() {
		return (EAttribute)rludfEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getRLUDF_ScratchPad() {
		return (EAttribute)rludfEClass.getEStructuralFeatures().get(5);
	}

	public EClass getRLMethod() {
		return rlMethodEClass;
	}

	public EClass getRLParameter() {
		return rlParameterEClass;
	}

	public EAttribute getRLParameter_Name() {
		return (EAttribute)rlParameterEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRLParameter_Mode() {
		return (EAttribute)rlParameterEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRLParameter_Comment() {
		return (EAttribute)rlParameterEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getRLParameter_AsLocator() {
		return (EAttribute)rlParameterEClass.getEStructuralFeatures().get(3);
	}

	public EReference getRLParameter_Type() {
		return (EReference)rlParameterEClass.getEStructuralFeatures().get(4);
	}

	public EReference getRLParameter_Routine() {
		return (EReference)rlParameterEClass.getEStructuralFeatures().get(5);
	}

	public EClass getRLSource() {
		return rlSourceEClass;
	}

	public EAttribute getRLSource_Body() {
		return (EAttribute)rlSourceEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRLSource_FileName() {
		return (EAttribute)rlSourceEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRLSource_Db2PackageName() {
		return (EAttribute)rlSourceEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getRLSource_PackageName() {
		return (EAttribute)rlSourceEClass.getEStructuralFeatures().get(3);
	}

	public EReference getRLSource_Routine() {
		return (EReference)rlSourceEClass.getEStructuralFeatures().get(4);
	}

	public EClass getRLJar() {
		return rlJarEClass;
	}

	public EAttribute getRLJar_Name() {
		return (EAttribute)rlJarEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRLJar_FileName() {
		return (EAttribute)rlJarEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRLJar_Schema() {
		return (EAttribute)rlJarEClass.getEStructuralFeatures().get(2);
	}

	public EClass getRLExtendedOptions() {
		return rlExtendedOptionsEClass;
	}

	public EAttribute getRLExtendedOptions_BuildOwner() {
		return (EAttribute)rlExtendedOptionsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRLExtendedOptions_BindOpts() {
		return (EAttribute)rlExtendedOptionsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRLExtendedOptions_ClasspathCompileJars() {
		return (EAttribute)rlExtendedOptionsEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getRLExtendedOptions_Colid() {
		return (EAttribute)rlExtendedOptionsEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getRLExtendedOptions_CompileOpts() {
		return (EAttribute)rlExtendedOptionsEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getRLExtendedOptions_LinkOpts() {
		return (EAttribute)rlExtendedOptionsEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getRLExtendedOptions_PreCompileOpts() {
		return (EAttribute)rlExtendedOptionsEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getRLExtendedOptions_Built() {
		return (EAttribute)rlExtendedOptionsEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getRLExtendedOptions_ForDebug() {
		return (EAttribute)rlExtendedOptionsEClass.getEStructuralFeatures().get(8);
	}

	public EReference getRLExtendedOptions_Routine() {
		return (EReference)rlExtendedOptionsEClass.getEStructuralFeatures().get(9);
	}

	public EClass getRLExtOpt390() {
		return rlExtOpt390EClass;
	}

	public EAttribute getRLExtOpt390_Collid() {
		return (EAttribute)rlExtOpt390EClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRLExtOpt390_Wlm() {
		return (EAttribute)rlExtOpt390EClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRLExtOpt390_AsuTimeLimit() {
		return (EAttribute)rlExtOpt390EClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getRLExtOpt390_ExternalSecurity() {
		return (EAttribute)rlExtOpt390EClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getRLExtOpt390_BuildName() {
		return (EAttribute)rlExtOpt390EClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getRLExtOpt390_BuildSchema() {
		return (EAttribute)rlExtOpt390EClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getRLExtOpt390_LUName() {
		return (EAttribute)rlExtOpt390EClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getRLExtOpt390_LoadModule() {
		return (EAttribute)rlExtOpt390EClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getRLExtOpt390_PackageOwner() {
		return (EAttribute)rlExtOpt390EClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getRLExtOpt390_PrelinkOpts() {
		return (EAttribute)rlExtOpt390EClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getRLExtOpt390_RunTimeOpts() {
		return (EAttribute)rlExtOpt390EClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getRLExtOpt390_CommitOnReturn() {
		return (EAttribute)rlExtOpt390EClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getRLExtOpt390_StayResident() {
		return (EAttribute)rlExtOpt390EClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getRLExtOpt390_Verbose() {
		return (EAttribute)rlExtOpt390EClass.getEStructuralFeatures().get(13);
	}

	public EClass getRLDeploySupport() {
		return rlDeploySupportEClass;
	}

	public EAttribute getRLDeploySupport_Name() {
		return (EAttribute)rlDeploySupportEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRLDeploySupport_FileName() {
		return (EAttribute)rlDeploySupportEClass.getEStructuralFeatures().get(1);
	}

	public RLogicFactory getRLogicFactory() {
		return (RLogicFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		rlProjectEClass = createEClass(RL_PROJECT);
		createEAttribute(rlProjectEClass, RL_PROJECT__NAME);
		createEReference(rlProjectEClass, RL_PROJECT__CONNECTION);

		rldbConnectionEClass = createEClass(RLDB_CONNECTION);
		createEAttribute(rldbConnectionEClass, RLDB_CONNECTION__NAME);
		createEAttribute(rldbConnectionEClass, RLDB_CONNECTION__USERID);
		createEAttribute(rldbConnectionEClass, RLDB_CONNECTION__PASSWORD);
		createEAttribute(rldbConnectionEClass, RLDB_CONNECTION__URL);
		createEAttribute(rldbConnectionEClass, RLDB_CONNECTION__DRIVER);
		createEAttribute(rldbConnectionEClass, RLDB_CONNECTION__DB_PRODUCT_NAME);
		createEAttribute(rldbConnectionEClass, RLDB_CONNECTION__DB_PRODUCT_VERSION);
		createEAttribute(rldbConnectionEClass, RLDB_CONNECTION__DOC_FILE_NAME);
		createEAttribute(rldbConnectionEClass, RLDB_CONNECTION__JDBC_URL);
		createEReference(rldbConnectionEClass, RLDB_CONNECTION__ROUTINES);
		createEReference(rldbConnectionEClass, RLDB_CONNECTION__RDB_DB);
		createEReference(rldbConnectionEClass, RLDB_CONNECTION__RDB_CONNECTION);
		createEReference(rldbConnectionEClass, RLDB_CONNECTION__PROJECT);

		rlRoutineEClass = createEClass(RL_ROUTINE);
		createEAttribute(rlRoutineEClass, RL_ROUTINE__NAME);
		createEAttribute(rlRoutineEClass, RL_ROUTINE__SPECIFIC_NAME);
		createEAttribute(rlRoutineEClass, RL_ROUTINE__COMMENT);
		createEAttribute(rlRoutineEClass, RL_ROUTINE__LANGUAGE);
		createEAttribute(rlRoutineEClass, RL_ROUTINE__PARM_STYLE);
		createEAttribute(rlRoutineEClass, RL_ROUTINE__SQL_DATA_ACCESS);
		createEAttribute(rlRoutineEClass, RL_ROUTINE__DETERMINISTIC);
		createEAttribute(rlRoutineEClass, RL_ROUTINE__CLASS_NAME);
		createEAttribute(rlRoutineEClass, RL_ROUTINE__DIRTY);
		createEAttribute(rlRoutineEClass, RL_ROUTINE__FENCED);
		createEAttribute(rlRoutineEClass, RL_ROUTINE__ID);
		createEAttribute(rlRoutineEClass, RL_ROUTINE__ORIG_PARM_SIG);
		createEAttribute(rlRoutineEClass, RL_ROUTINE__ORIG_SCHEMA_NAME);
		createEAttribute(rlRoutineEClass, RL_ROUTINE__PARM_CCSID);
		createEAttribute(rlRoutineEClass, RL_ROUTINE__PROGRAM_TYPE);
		createEAttribute(rlRoutineEClass, RL_ROUTINE__SPECIAL_REGISTER);
		createEAttribute(rlRoutineEClass, RL_ROUTINE__THREADSAFE);
		createEAttribute(rlRoutineEClass, RL_ROUTINE__DB_INFO);
		createEAttribute(rlRoutineEClass, RL_ROUTINE__DIRTY_DDL);
		createEAttribute(rlRoutineEClass, RL_ROUTINE__FEDERATED);
		createEAttribute(rlRoutineEClass, RL_ROUTINE__IMPLICIT_SCHEMA);
		createEReference(rlRoutineEClass, RL_ROUTINE__SCHEMA);
		createEReference(rlRoutineEClass, RL_ROUTINE__SOURCE);
		createEReference(rlRoutineEClass, RL_ROUTINE__PARMS);
		createEReference(rlRoutineEClass, RL_ROUTINE__EXT_OPTIONS);
		createEReference(rlRoutineEClass, RL_ROUTINE__JAR);

		rlStoredProcedureEClass = createEClass(RL_STORED_PROCEDURE);
		createEAttribute(rlStoredProcedureEClass, RL_STORED_PROCEDURE__RESULT_SETS);
		createEAttribute(rlStoredProcedureEClass, RL_STORED_PROCEDURE__OLD_SAVEPOINT);
		createEAttribute(rlStoredProcedureEClass, RL_STORED_PROCEDURE__JAR_SCHEMA);
		createEAttribute(rlStoredProcedureEClass, RL_STORED_PROCEDURE__METHOD_NAME);
		createEReference(rlStoredProcedureEClass, RL_STORED_PROCEDURE__SUPPORT_FILE);
		createEAttribute(rlStoredProcedureEClass, RL_STORED_PROCEDURE__MODEL_RESULT_SETS);
		createEAttribute(rlStoredProcedureEClass, RL_STORED_PROCEDURE__NULL_INPUT);

		rlFunctionEClass = createEClass(RL_FUNCTION);
		createEAttribute(rlFunctionEClass, RL_FUNCTION__TYPE);
		createEAttribute(rlFunctionEClass, RL_FUNCTION__TRANSFORM_GROUP);
		createEAttribute(rlFunctionEClass, RL_FUNCTION__STATIC_DISPATCH);
		createEAttribute(rlFunctionEClass, RL_FUNCTION__NULL_CALL);
		createEAttribute(rlFunctionEClass, RL_FUNCTION__CARDINALITY);
		createEAttribute(rlFunctionEClass, RL_FUNCTION__SCRATCH_PAD_LENGTH);
		createEReference(rlFunctionEClass, RL_FUNCTION__RTN_TYPE);
		createEReference(rlFunctionEClass, RL_FUNCTION__RTN_TABLE);

		rludfEClass = createEClass(RLUDF);
		createEAttribute(rludfEClass, RLUDF__PREDICATE);
		createEAttribute(rludfEClass, RLUDF__RETURNS);
		createEAttribute(rludfEClass, RLUDF__ALLOW_PARALLEL);
		createEAttribute(rludfEClass, RLUDF__EXTERNAL_ACTION);
		createEAttribute(rludfEClass, RLUDF__FINAL_CALL);
		createEAttribute(rludfEClass, RLUDF__SCRATCH_PAD);

		rlMethodEClass = createEClass(RL_METHOD);

		rlParameterEClass = createEClass(RL_PARAMETER);
		createEAttribute(rlParameterEClass, RL_PARAMETER__NAME);
		createEAttribute(rlParameterEClass, RL_PARAMETER__MODE);
		createEAttribute(rlParameterEClass, RL_PARAMETER__COMMENT);
		createEAttribute(rlParameterEClass, RL_PARAMETER__AS_LOCATOR);
		createEReference(rlParameterEClass, RL_PARAMETER__TYPE);
		createEReference(rlParameterEClass, RL_PARAMETER__ROUTINE);

		rlSourceEClass = createEClass(RL_SOURCE);
		createEAttribute(rlSourceEClass, RL_SOURCE__BODY);
		createEAttribute(rlSourceEClass, RL_SOURCE__FILE_NAME);
		createEAttribute(rlSourceEClass, RL_SOURCE__DB2_PACKAGE_NAME);
		createEAttribute(rlSourceEClass, RL_SOURCE__PACKAGE_NAME);
		createEReference(rlSourceEClass, RL_SOURCE__ROUTINE);

		rlJarEClass = createEClass(RL_JAR);
		createEAttribute(rlJarEClass, RL_JAR__NAME);
		createEAttribute(rlJarEClass, RL_JAR__FILE_NAME);
		createEAttribute(rlJarEClass, RL_JAR__SCHEMA);

		rlExtendedOptionsEClass = createEClass(RL_EXTENDED_OPTIONS);
		createEAttribute(rlExtendedOptionsEClass, RL_EXTENDED_OPTIONS__BUILD_OWNER);
		createEAttribute(rlExtendedOptionsEClass, RL_EXTENDED_OPTIONS__BIND_OPTS);
		createEAttribute(rlExtendedOptionsEClass, RL_EXTENDED_OPTIONS__CLASSPATH_COMPILE_JARS);
		createEAttribute(rlExtendedOptionsEClass, RL_EXTENDED_OPTIONS__COLID);
		createEAttribute(rlExtendedOptionsEClass, RL_EXTENDED_OPTIONS__COMPILE_OPTS);
		createEAttribute(rlExtendedOptionsEClass, RL_EXTENDED_OPTIONS__LINK_OPTS);
		createEAttribute(rlExtendedOptionsEClass, RL_EXTENDED_OPTIONS__PRE_COMPILE_OPTS);
		createEAttribute(rlExtendedOptionsEClass, RL_EXTENDED_OPTIONS__BUILT);
		createEAttribute(rlExtendedOptionsEClass, RL_EXTENDED_OPTIONS__FOR_DEBUG);
		createEReference(rlExtendedOptionsEClass, RL_EXTENDED_OPTIONS__ROUTINE);

		rlExtOpt390EClass = createEClass(RL_EXT_OPT390);
		createEAttribute(rlExtOpt390EClass, RL_EXT_OPT390__COLLID);
		createEAttribute(rlExtOpt390EClass, RL_EXT_OPT390__WLM);
		createEAttribute(rlExtOpt390EClass, RL_EXT_OPT390__ASU_TIME_LIMIT);
		createEAttribute(rlExtOpt390EClass, RL_EXT_OPT390__EXTERNAL_SECURITY);
		createEAttribute(rlExtOpt390EClass, RL_EXT_OPT390__BUILD_NAME);
		createEAttribute(rlExtOpt390EClass, RL_EXT_OPT390__BUILD_SCHEMA);
		createEAttribute(rlExtOpt390EClass, RL_EXT_OPT390__LU_NAME);
		createEAttribute(rlExtOpt390EClass, RL_EXT_OPT390__LOAD_MODULE);
		createEAttribute(rlExtOpt390EClass, RL_EXT_OPT390__PACKAGE_OWNER);
		createEAttribute(rlExtOpt390EClass, RL_EXT_OPT390__PRELINK_OPTS);
		createEAttribute(rlExtOpt390EClass, RL_EXT_OPT390__RUN_TIME_OPTS);
		createEAttribute(rlExtOpt390EClass, RL_EXT_OPT390__COMMIT_ON_RETURN);
		createEAttribute(rlExtOpt390EClass, RL_EXT_OPT390__STAY_RESIDENT);
		createEAttribute(rlExtOpt390EClass, RL_EXT_OPT390__VERBOSE);

		rlDeploySupportEClass = createEClass(RL_DEPLOY_SUPPORT);
		createEAttribute(rlDeploySupportEClass, RL_DEPLOY_SUPPORT__NAME);
		createEAttribute(rlDeploySupportEClass, RL_DEPLOY_SUPPORT__FILE_NAME);

	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		RDBSchemaPackage theRDBSchemaPackage = (RDBSchemaPackage)EPackage.Registry.INSTANCE.getEPackage(RDBSchemaPackage.eNS_URI);

		// Add supertypes to classes
		rlStoredProcedureEClass.getESuperTypes().add(this.getRLRoutine());
		rlFunctionEClass.getESuperTypes().add(this.getRLRoutine());
		rludfEClass.getESuperTypes().add(this.getRLFunction());
		rlMethodEClass.getESuperTypes().add(this.getRLFunction());
		rlExtOpt390EClass.getESuperTypes().add(this.getRLExtendedOptions());

		// Initialize classes and features; add operations and parameters
		initEClass(rlProjectEClass, RLProject.class, "RLProject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRLProject_Name(), ecorePackage.getEString(), "name", null, 0, 1, RLProject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRLProject_Connection(), this.getRLDBConnection(), this.getRLDBConnection_Project(), "connection", null, 0, -1, RLProject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rldbConnectionEClass, RLDBConnection.class, "RLDBConnection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRLDBConnection_Name(), ecorePackage.getEString(), "name", null, 0, 1, RLDBConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLDBConnection_Userid(), ecorePackage.getEString(), "userid", null, 0, 1, RLDBConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLDBConnection_Password(), ecorePackage.getEString(), "password", null, 0, 1, RLDBConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLDBConnection_Url(), ecorePackage.getEString(), "url", null, 0, 1, RLDBConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLDBConnection_Driver(), ecorePackage.getEString(), "driver", null, 0, 1, RLDBConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLDBConnection_DbProductName(), ecorePackage.getEString(), "dbProductName", null, 0, 1, RLDBConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLDBConnection_DbProductVersion(), ecorePackage.getEString(), "dbProductVersion", null, 0, 1, RLDBConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLDBConnection_DocFileName(), ecorePackage.getEString(), "docFileName", null, 0, 1, RLDBConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLDBConnection_JDBCUrl(), ecorePackage.getEString(), "JDBCUrl", null, 0, 1, RLDBConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRLDBConnection_Routines(), this.getRLRoutine(), null, "routines", null, 0, -1, RLDBConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRLDBConnection_RdbDb(), theRDBSchemaPackage.getRDBDatabase(), null, "rdbDb", null, 0, 1, RLDBConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRLDBConnection_RDBConnection(), theRDBSchemaPackage.getRDBConnection(), null, "RDBConnection", null, 0, 1, RLDBConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRLDBConnection_Project(), this.getRLProject(), this.getRLProject_Connection(), "project", null, 0, 1, RLDBConnection.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rlRoutineEClass, RLRoutine.class, "RLRoutine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRLRoutine_Name(), ecorePackage.getEString(), "name", null, 0, 1, RLRoutine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLRoutine_SpecificName(), ecorePackage.getEString(), "specificName", null, 0, 1, RLRoutine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLRoutine_Comment(), ecorePackage.getEString(), "comment", null, 0, 1, RLRoutine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLRoutine_Language(), ecorePackage.getEString(), "language", null, 0, 1, RLRoutine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLRoutine_ParmStyle(), ecorePackage.getEString(), "parmStyle", null, 0, 1, RLRoutine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLRoutine_SqlDataAccess(), ecorePackage.getEString(), "sqlDataAccess", null, 0, 1, RLRoutine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLRoutine_Deterministic(), ecorePackage.getEBoolean(), "deterministic", null, 0, 1, RLRoutine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLRoutine_ClassName(), ecorePackage.getEString(), "className", null, 0, 1, RLRoutine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLRoutine_Dirty(), ecorePackage.getEBooleanObject(), "dirty", null, 0, 1, RLRoutine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLRoutine_Fenced(), ecorePackage.getEString(), "fenced", null, 0, 1, RLRoutine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLRoutine_Id(), ecorePackage.getEString(), "id", null, 0, 1, RLRoutine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLRoutine_OrigParmSig(), ecorePackage.getEString(), "origParmSig", null, 0, 1, RLRoutine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLRoutine_OrigSchemaName(), ecorePackage.getEString(), "origSchemaName", null, 0, 1, RLRoutine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLRoutine_ParmCcsid(), ecorePackage.getEString(), "parmCcsid", null, 0, 1, RLRoutine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLRoutine_ProgramType(), ecorePackage.getEString(), "programType", null, 0, 1, RLRoutine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLRoutine_SpecialRegister(), ecorePackage.getEString(), "specialRegister", null, 0, 1, RLRoutine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLRoutine_Threadsafe(), ecorePackage.getEString(), "threadsafe", null, 0, 1, RLRoutine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLRoutine_DbInfo(), ecorePackage.getEBoolean(), "dbInfo", null, 0, 1, RLRoutine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLRoutine_DirtyDDL(), ecorePackage.getEBoolean(), "dirtyDDL", null, 0, 1, RLRoutine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLRoutine_Federated(), ecorePackage.getEBoolean(), "federated", null, 0, 1, RLRoutine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLRoutine_ImplicitSchema(), ecorePackage.getEBoolean(), "implicitSchema", null, 0, 1, RLRoutine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRLRoutine_Schema(), theRDBSchemaPackage.getRDBSchema(), null, "schema", null, 0, 1, RLRoutine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRLRoutine_Source(), this.getRLSource(), this.getRLSource_Routine(), "source", null, 0, -1, RLRoutine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRLRoutine_Parms(), this.getRLParameter(), this.getRLParameter_Routine(), "parms", null, 0, -1, RLRoutine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRLRoutine_ExtOptions(), this.getRLExtendedOptions(), this.getRLExtendedOptions_Routine(), "extOptions", null, 0, -1, RLRoutine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRLRoutine_Jar(), this.getRLJar(), null, "jar", null, 0, 1, RLRoutine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rlStoredProcedureEClass, RLStoredProcedure.class, "RLStoredProcedure", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRLStoredProcedure_ResultSets(), ecorePackage.getEInt(), "resultSets", null, 0, 1, RLStoredProcedure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLStoredProcedure_OldSavepoint(), ecorePackage.getEBoolean(), "oldSavepoint", null, 0, 1, RLStoredProcedure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLStoredProcedure_JarSchema(), ecorePackage.getEString(), "jarSchema", null, 0, 1, RLStoredProcedure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLStoredProcedure_MethodName(), ecorePackage.getEString(), "methodName", null, 0, 1, RLStoredProcedure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRLStoredProcedure_SupportFile(), this.getRLDeploySupport(), null, "supportFile", null, 0, -1, RLStoredProcedure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLStoredProcedure_ModelResultSets(), ecorePackage.getEBoolean(), "modelResultSets", null, 0, 1, RLStoredProcedure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLStoredProcedure_NullInput(), ecorePackage.getEBoolean(), "nullInput", null, 0, 1, RLStoredProcedure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rlFunctionEClass, RLFunction.class, "RLFunction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRLFunction_Type(), ecorePackage.getEString(), "type", null, 0, 1, RLFunction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLFunction_TransformGroup(), ecorePackage.getEString(), "transformGroup", null, 0, 1, RLFunction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLFunction_StaticDispatch(), ecorePackage.getEBoolean(), "staticDispatch", null, 0, 1, RLFunction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLFunction_NullCall(), ecorePackage.getEBoolean(), "nullCall", null, 0, 1, RLFunction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLFunction_Cardinality(), ecorePackage.getEString(), "cardinality", null, 0, 1, RLFunction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLFunction_ScratchPadLength(), ecorePackage.getEString(), "scratchPadLength", null, 0, 1, RLFunction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRLFunction_RtnType(), theRDBSchemaPackage.getRDBMemberType(), null, "rtnType", null, 0, 1, RLFunction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRLFunction_RtnTable(), theRDBSchemaPackage.getRDBTable(), null, "rtnTable", null, 0, 1, RLFunction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rludfEClass, RLUDF.class, "RLUDF", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRLUDF_Predicate(), ecorePackage.getEString(), "predicate", null, 0, 1, RLUDF.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLUDF_Returns(), ecorePackage.getEString(), "returns", null, 0, 1, RLUDF.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLUDF_AllowParallel(), ecorePackage.getEBoolean(), "allowParallel", null, 0, 1, RLUDF.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLUDF_ExternalAction(), ecorePackage.getEBoolean(), "externalAction", null, 0, 1, RLUDF.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLUDF_FinalCall(), ecorePackage.getEBoolean(), "finalCall", null, 0, 1, RLUDF.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLUDF_ScratchPad(), ecorePackage.getEBoolean(), "scratchPad", null, 0, 1, RLUDF.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rlMethodEClass, RLMethod.class, "RLMethod", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(rlParameterEClass, RLParameter.class, "RLParameter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRLParameter_Name(), ecorePackage.getEString(), "name", null, 0, 1, RLParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLParameter_Mode(), ecorePackage.getEInt(), "mode", null, 0, 1, RLParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLParameter_Comment(), ecorePackage.getEString(), "comment", null, 0, 1, RLParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLParameter_AsLocator(), ecorePackage.getEBoolean(), "asLocator", null, 0, 1, RLParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRLParameter_Type(), theRDBSchemaPackage.getRDBMemberType(), null, "type", null, 0, 1, RLParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRLParameter_Routine(), this.getRLRoutine(), this.getRLRoutine_Parms(), "routine", null, 0, 1, RLParameter.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rlSourceEClass, RLSource.class, "RLSource", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRLSource_Body(), ecorePackage.getEString(), "body", null, 0, 1, RLSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLSource_FileName(), ecorePackage.getEString(), "fileName", null, 0, 1, RLSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLSource_Db2PackageName(), ecorePackage.getEString(), "db2PackageName", null, 0, 1, RLSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLSource_PackageName(), ecorePackage.getEString(), "packageName", null, 0, 1, RLSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRLSource_Routine(), this.getRLRoutine(), this.getRLRoutine_Source(), "routine", null, 0, 1, RLSource.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rlJarEClass, RLJar.class, "RLJar", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRLJar_Name(), ecorePackage.getEString(), "name", null, 0, 1, RLJar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLJar_FileName(), ecorePackage.getEString(), "fileName", null, 0, 1, RLJar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLJar_Schema(), ecorePackage.getEString(), "schema", null, 0, 1, RLJar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rlExtendedOptionsEClass, RLExtendedOptions.class, "RLExtendedOptions", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRLExtendedOptions_BuildOwner(), ecorePackage.getEString(), "buildOwner", null, 0, 1, RLExtendedOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLExtendedOptions_BindOpts(), ecorePackage.getEString(), "bindOpts", null, 0, 1, RLExtendedOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLExtendedOptions_ClasspathCompileJars(), ecorePackage.getEString(), "classpathCompileJars", null, 0, 1, RLExtendedOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLExtendedOptions_Colid(), ecorePackage.getEString(), "colid", null, 0, 1, RLExtendedOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLExtendedOptions_CompileOpts(), ecorePackage.getEString(), "compileOpts", null, 0, 1, RLExtendedOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLExtendedOptions_LinkOpts(), ecorePackage.getEString(), "linkOpts", null, 0, 1, RLExtendedOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLExtendedOptions_PreCompileOpts(), ecorePackage.getEString(), "preCompileOpts", null, 0, 1, RLExtendedOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLExtendedOptions_Built(), ecorePackage.getEBoolean(), "built", null, 0, 1, RLExtendedOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLExtendedOptions_ForDebug(), ecorePackage.getEBoolean(), "forDebug", null, 0, 1, RLExtendedOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRLExtendedOptions_Routine(), this.getRLRoutine(), this.getRLRoutine_ExtOptions(), "routine", null, 0, 1, RLExtendedOptions.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rlExtOpt390EClass, RLExtOpt390.class, "RLExtOpt390", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRLExtOpt390_Collid(), ecorePackage.getEString(), "collid", null, 0, 1, RLExtOpt390.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLExtOpt390_Wlm(), ecorePackage.getEString(), "wlm", null, 0, 1, RLExtOpt390.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLExtOpt390_AsuTimeLimit(), ecorePackage.getEInt(), "asuTimeLimit", null, 0, 1, RLExtOpt390.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLExtOpt390_ExternalSecurity(), ecorePackage.getEInt(), "externalSecurity", null, 0, 1, RLExtOpt390.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLExtOpt390_BuildName(), ecorePackage.getEString(), "buildName", null, 0, 1, RLExtOpt390.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLExtOpt390_BuildSchema(), ecorePackage.getEString(), "buildSchema", null, 0, 1, RLExtOpt390.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLExtOpt390_LUName(), ecorePackage.getEString(), "LUName", null, 0, 1, RLExtOpt390.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLExtOpt390_LoadModule(), ecorePackage.getEString(), "loadModule", null, 0, 1, RLExtOpt390.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLExtOpt390_PackageOwner(), ecorePackage.getEString(), "packageOwner", null, 0, 1, RLExtOpt390.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLExtOpt390_PrelinkOpts(), ecorePackage.getEString(), "prelinkOpts", null, 0, 1, RLExtOpt390.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLExtOpt390_RunTimeOpts(), ecorePackage.getEString(), "runTimeOpts", null, 0, 1, RLExtOpt390.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLExtOpt390_CommitOnReturn(), ecorePackage.getEBoolean(), "commitOnReturn", null, 0, 1, RLExtOpt390.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLExtOpt390_StayResident(), ecorePackage.getEBoolean(), "stayResident", null, 0, 1, RLExtOpt390.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLExtOpt390_Verbose(), ecorePackage.getEBoolean(), "verbose", null, 0, 1, RLExtOpt390.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rlDeploySupportEClass, RLDeploySupport.class, "RLDeploySupport", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRLDeploySupport_Name(), ecorePackage.getEString(), "name", null, 0, 1, RLDeploySupport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRLDeploySupport_FileName(), ecorePackage.getEString(), "fileName", null, 0, 1, RLDeploySupport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //RLogicPackageImpl
