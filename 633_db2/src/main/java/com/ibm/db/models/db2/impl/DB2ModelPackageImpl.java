package com.ibm.db.models.db2.impl;

import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2Cluster;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Database;
import com.ibm.db.models.db2.DB2DatabaseManager;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2IdentitySpecifier;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.DB2IndexType;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2Member;
import com.ibm.db.models.db2.DB2Method;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2MultidimensionalIndex;
import com.ibm.db.models.db2.DB2OLAPObject;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.DB2PackageStatement;
import com.ibm.db.models.db2.DB2Period;
import com.ibm.db.models.db2.DB2PeriodType;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2ProcedureDeploy;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2RoutineExtension;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2SchemaHadoopProperties;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.DB2TableOrganization;
import com.ibm.db.models.db2.DB2Trigger;
import com.ibm.db.models.db2.DB2UniqueConstraintExtension;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.DB2View;
import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.DB2XMLSchemaDecomposition;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;
import com.ibm.db.models.db2.DB2XSRObject;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.GenerateType;
import com.ibm.db.models.db2.OriginType;
import com.ibm.db.models.db2.ReoptType;
import com.ibm.db.models.db2.SourceDialect;
import com.ibm.db.models.db2.UnitType;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.impl.LUWPackageImpl;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * @generated
 */
public class DB2ModelPackageImpl extends EPackageImpl implements DB2ModelPackage {
	private EClass db2DatabaseEClass = null;

	private EClass db2SchemaEClass = null;

	private EClass db2RoutineEClass = null;

	private EClass db2ProcedureEClass = null;

	private EClass db2FunctionEClass = null;

	private EClass db2UserDefinedFunctionEClass = null;

	private EClass db2MethodEClass = null;

	private EClass db2SourceEClass = null;

	private EClass db2ExtendedOptionsEClass = null;

	private EClass db2RoutineExtensionEClass = null;

	private EClass db2JavaOptionsEClass = null;

	private EClass db2JarEClass = null;

	private EClass db2ProcedureDeployEClass = null;

	private EClass db2TableEClass = null;

	private EClass db2ColumnEClass = null;

	private EClass db2PeriodEClass = null;

	private EClass db2AliasEClass = null;

	private EClass db2ViewEClass = null;

	private EClass db2MaterializedQueryTableEClass = null;

	private EClass db2IndexEClass = null;

	private EClass db2MultidimensionalIndexEClass = null;

	private EClass db2TriggerEClass = null;

	private EClass db2MaskEClass = null;

	private EClass db2PermissionEClass = null;

	private EClass db2IdentitySpecifierEClass = null;

	private EClass db2PackageEClass = null;

	private EClass db2PackageStatementEClass = null;

	private EClass db2xsrObjectEClass = null;

	private EClass db2xmlSchemaEClass = null;

	private EClass db2xmlSchemaDocumentEClass = null;

	private EClass db2UniqueConstraintExtensionEClass = null;

	private EClass db2SchemaHadoopPropertiesEClass = null;

	private EClass db2olapObjectEClass = null;

	private EClass db2MemberEClass = null;

	private EClass db2ClusterEClass = null;

	private EClass db2DatabaseManagerEClass = null;

	private EEnum dataCaptureTypeEEnum = null;

	private EEnum db2TableOrganizationEEnum = null;

	private EEnum db2PeriodTypeEEnum = null;

	private EEnum db2IndexTypeEEnum = null;

	private EEnum generateTypeEEnum = null;

	private EEnum unitTypeEEnum = null;

	private EEnum sourceDialectEEnum = null;

	private EEnum db2xmlSchemaDecompositionEEnum = null;

	private EEnum reoptTypeEEnum = null;

	private EEnum originTypeEEnum = null;

	private DB2ModelPackageImpl() {
		super(eNS_URI, DB2ModelFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static DB2ModelPackage init() {
		if (isInited) return (DB2ModelPackage)EPackage.Registry.INSTANCE.getEPackage(DB2ModelPackage.eNS_URI);

		// Obtain or create and register package
		DB2ModelPackageImpl theDB2ModelPackage = (DB2ModelPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof DB2ModelPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new DB2ModelPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		SQLSchemaPackage.eINSTANCE.eClass();
		SQLRoutinesPackage.eINSTANCE.eClass();
		SQLDataTypesPackage.eINSTANCE.eClass();
		SQLTablesPackage.eINSTANCE.eClass();
		SQLConstraintsPackage.eINSTANCE.eClass();
		SQLExpressionsPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		Object registeredLUWPackage = EPackage.Registry.INSTANCE.getEPackage(LUWPackage.eNS_URI);
		LUWPackageImpl theLUWPackage = (LUWPackageImpl)(registeredLUWPackage instanceof LUWPackageImpl ? registeredLUWPackage : LUWPackage.eINSTANCE);

		// Create package meta-data objects
		theDB2ModelPackage.createPackageContents();
		theLUWPackage.createPackageContents();

		// Initialize created meta-data
		theDB2ModelPackage.initializePackageContents();
		theLUWPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDB2ModelPackage.freeze();

		EPackage.Registry.INSTANCE.put(DB2ModelPackage.eNS_URI, theDB2ModelPackage);
		return theDB2ModelPackage;
	}

	public EClass getDB2Database() {
		return db2DatabaseEClass;
	}

	public EAttribute getDB2Database_Partitioned() {
		return (EAttribute)db2DatabaseEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDB2Database_DefaultOrganizeByRow() {
		return (EAttribute)db2DatabaseEClass.getEStructuralFeatures().get(1);
	}

	public EClass getDB2Schema() {
		return db2SchemaEClass;
	}

	public EReference getDB2Schema_Jars() {
		return (EReference)db2SchemaEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDB2Schema_Packages() {
		return (EReference)db2SchemaEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDB2Schema_XsrObjects() {
		return (EReference)db2SchemaEClass.getEStructuralFeatures().get(2);
	}

	public EReference getDB2Schema_Modules() {
		return (EReference)db2SchemaEClass.getEStructuralFeatures().get(3);
	}

	public EReference getDB2Schema_GlobalVariables() {
		return (EReference)db2SchemaEClass.getEStructuralFeatures().get(4);
	}

	public EReference getDB2Schema_Masks() {
		return (EReference)db2SchemaEClass.getEStructuralFeatures().get(5);
	}

	public EReference getDB2Schema_Permissions() {
		return (EReference)db2SchemaEClass.getEStructuralFeatures().get(6);
	}

	public EReference getDB2Schema_HadoopProperties() {
		return (EReference)db2SchemaEClass.getEStructuralFeatures().get(7);
	}

	public EClass getDB2Routine() {
		return db2RoutineEClass;
	}

	public EReference getDB2Routine_ExtendedOptions() {
		return (EReference)db2RoutineEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDB2Routine_Fenced() {
		return (EAttribute)db2RoutineEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDB2Routine_Threadsafe() {
		return (EAttribute)db2RoutineEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDB2Routine_Federated() {
		return (EAttribute)db2RoutineEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDB2Routine_ImplicitSchema() {
		return (EAttribute)db2RoutineEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getDB2Routine_DbInfo() {
		return (EAttribute)db2RoutineEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getDB2Routine_ChangeState() {
		return (EAttribute)db2RoutineEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getDB2Routine_OrigSchemaName() {
		return (EAttribute)db2RoutineEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getDB2Routine_OrigParmSig() {
		return (EAttribute)db2RoutineEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getDB2Routine_Version() {
		return (EAttribute)db2RoutineEClass.getEStructuralFeatures().get(9);
	}

	public EReference getDB2Routine_JavaOptions() {
		return (EReference)db2RoutineEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getDB2Routine_SpecialRegister() {
		return (EAttribute)db2RoutineEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getDB2Routine_ProgramType() {
		return (EAttribute)db2RoutineEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getDB2Routine_ParmCcsid() {
		return (EAttribute)db2RoutineEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getDB2Routine_DebugId() {
		return (EAttribute)db2RoutineEClass.getEStructuralFeatures().get(14);
	}

	public EReference getDB2Routine_RoutineExtensions() {
		return (EReference)db2RoutineEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getDB2Routine_Dialect() {
		return (EAttribute)db2RoutineEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getDB2Routine_Origin() {
		return (EAttribute)db2RoutineEClass.getEStructuralFeatures().get(17);
	}

	public EClass getDB2Procedure() {
		return db2ProcedureEClass;
	}

	public EAttribute getDB2Procedure_NullInput() {
		return (EAttribute)db2ProcedureEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDB2Procedure_Deploy() {
		return (EReference)db2ProcedureEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDB2Procedure_ModelResultSets() {
		return (EAttribute)db2ProcedureEClass.getEStructuralFeatures().get(2);
	}

	public EReference getDB2Procedure_Return() {
		return (EReference)db2ProcedureEClass.getEStructuralFeatures().get(3);
	}

	public EClass getDB2Function() {
		return db2FunctionEClass;
	}

	public EAttribute getDB2Function_FunctionType() {
		return (EAttribute)db2FunctionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDB2Function_Predicate() {
		return (EAttribute)db2FunctionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDB2Function_ReturnClause() {
		return (EAttribute)db2FunctionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDB2Function_Cardinality() {
		return (EAttribute)db2FunctionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDB2Function_AllowParallel() {
		return (EAttribute)db2FunctionEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getDB2Function_FinalCall() {
		return (EAttribute)db2FunctionEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getDB2Function_ScratchPad() {
		return (EAttribute)db2FunctionEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getDB2Function_ScratchPadLength() {
		return (EAttribute)db2FunctionEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getDB2Function_ExternalAction() {
		return (EAttribute)db2FunctionEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getDB2Function_Inline() {
		return (EAttribute)db2FunctionEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getDB2Function_Secured() {
		return (EAttribute)db2FunctionEClass.getEStructuralFeatures().get(10);
	}

	public EClass getDB2UserDefinedFunction() {
		return db2UserDefinedFunctionEClass;
	}

	public EClass getDB2Method() {
		return db2MethodEClass;
	}

	public EClass getDB2Source() {
		return db2SourceEClass;
	}

	public EAttribute getDB2Source_FileName() {
		return (EAttribute)db2SourceEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDB2Source_Db2PackageName() {
		return (EAttribute)db2SourceEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDB2Source_PackageName() {
		return (EAttribute)db2SourceEClass.getEStructuralFeatures().get(2);
	}

	public EClass getDB2ExtendedOptions() {
		return db2ExtendedOptionsEClass;
	}

	public EAttribute getDB2ExtendedOptions_ForDebug() {
		return (EAttribute)db2ExtendedOptionsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDB2ExtendedOptions_CompileOpts() {
		return (EAttribute)db2ExtendedOptionsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDB2ExtendedOptions_PreCompileOpts() {
		return (EAttribute)db2ExtendedOptionsEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDB2ExtendedOptions_Built() {
		return (EAttribute)db2ExtendedOptionsEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDB2ExtendedOptions_BindOpts() {
		return (EAttribute)db2ExtendedOptionsEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getDB2ExtendedOptions_Colid() {
		return (EAttribute)db2ExtendedOptionsEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getDB2ExtendedOptions_Wlm() {
		return (EAttribute)db2ExtendedOptionsEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getDB2ExtendedOptions_ClasspathCompileJars() {
		return (EAttribute)db2ExtendedOptionsEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getDB2ExtendedOptions_LinkOpts() {
		return (EAttribute)db2ExtendedOptionsEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getDB2ExtendedOptions_AsuTimeLimit() {
		return (EAttribute)db2ExtendedOptionsEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getDB2ExtendedOptions_BuildOwner() {
		return (EAttribute)db2ExtendedOptionsEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getDB2ExtendedOptions_RunTimeOpts() {
		return (EAttribute)db2ExtendedOptionsEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getDB2ExtendedOptions_BuildName() {
		return (EAttribute)db2ExtendedOptionsEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getDB2ExtendedOptions_ExternalSecurity() {
		return (EAttribute)db2ExtendedOptionsEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getDB2ExtendedOptions_BuildSchema() {
		return (EAttribute)db2ExtendedOptionsEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getDB2ExtendedOptions_StayResident() {
		return (EAttribute)db2ExtendedOptionsEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getDB2ExtendedOptions_PrelinkOpts() {
		return (EAttribute)db2ExtendedOptionsEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getDB2ExtendedOptions_BuildUtility() {
		return (EAttribute)db2ExtendedOptionsEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getDB2ExtendedOptions_PackageOwner() {
		return (EAttribute)db2ExtendedOptionsEClass.getEStructuralFeatures().get(18);
	}

	public EClass getDB2RoutineExtension() {
		return db2RoutineExtensionEClass;
	}

	public EClass getDB2JavaOptions() {
		return db2JavaOptionsEClass;
	}

	public EReference getDB2JavaOptions_Procedure() {
		return (EReference)db2JavaOptionsEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDB2JavaOptions_Jar() {
		return (EReference)db2JavaOptionsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDB2JavaOptions_ClassName() {
		return (EAttribute)db2JavaOptionsEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDB2JavaOptions_MethodName() {
		return (EAttribute)db2JavaOptionsEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDB2JavaOptions_Sqlj() {
		return (EAttribute)db2JavaOptionsEClass.getEStructuralFeatures().get(4);
	}

	public EClass getDB2Jar() {
		return db2JarEClass;
	}

	public EReference getDB2Jar_Schema() {
		return (EReference)db2JarEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDB2Jar_Path() {
		return (EAttribute)db2JarEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDB2Jar_FileName() {
		return (EAttribute)db2JarEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDB2Jar_Owner() {
		return (EAttribute)db2JarEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDB2Jar_CreatedTS() {
		return (EAttribute)db2JarEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getDB2Jar_AlteredTS() {
		return (EAttribute)db2JarEClass.getEStructuralFeatures().get(5);
	}

	public EReference getDB2Jar_Procedures() {
		return (EReference)db2JarEClass.getEStructuralFeatures().get(6);
	}

	public EClass getDB2ProcedureDeploy() {
		return db2ProcedureDeployEClass;
	}

	public EAttribute getDB2ProcedureDeploy_FileName() {
		return (EAttribute)db2ProcedureDeployEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDB2Table() {
		return db2TableEClass;
	}

	public EReference getDB2Table_HistoryTable() {
		return (EReference)db2TableEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDB2Table_TemporalTable() {
		return (EReference)db2TableEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDB2Table_Periods() {
		return (EReference)db2TableEClass.getEStructuralFeatures().get(2);
	}

	public EReference getDB2Table_Masks() {
		return (EReference)db2TableEClass.getEStructuralFeatures().get(3);
	}

	public EReference getDB2Table_Permissions() {
		return (EReference)db2TableEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getDB2Table_OrganizeBy() {
		return (EAttribute)db2TableEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getDB2Table_DataCapture() {
		return (EAttribute)db2TableEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getDB2Table_ActivateColumnAccessControl() {
		return (EAttribute)db2TableEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getDB2Table_ActivateRowAccessControl() {
		return (EAttribute)db2TableEClass.getEStructuralFeatures().get(8);
	}

	public EClass getDB2Column() {
		return db2ColumnEClass;
	}

	public EAttribute getDB2Column_TransStartID() {
		return (EAttribute)db2ColumnEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDB2Column_RowBegin() {
		return (EAttribute)db2ColumnEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDB2Column_RowEnd() {
		return (EAttribute)db2ColumnEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDB2Column_RowChangeTimestamp() {
		return (EAttribute)db2ColumnEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDB2Column_GenerationType() {
		return (EAttribute)db2ColumnEClass.getEStructuralFeatures().get(4);
	}

	public EReference getDB2Column_BeginPeriod() {
		return (EReference)db2ColumnEClass.getEStructuralFeatures().get(5);
	}

	public EReference getDB2Column_EndPeriod() {
		return (EReference)db2ColumnEClass.getEStructuralFeatures().get(6);
	}

	public EClass getDB2Period() {
		return db2PeriodEClass;
	}

	public EAttribute getDB2Period_Type() {
		return (EAttribute)db2PeriodEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDB2Period_BeginColumn() {
		return (EReference)db2PeriodEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDB2Period_EndColumn() {
		return (EReference)db2PeriodEClass.getEStructuralFeatures().get(2);
	}

	public EReference getDB2Period_Table() {
		return (EReference)db2PeriodEClass.getEStructuralFeatures().get(3);
	}

	public EClass getDB2Alias() {
		return db2AliasEClass;
	}

	public EReference getDB2Alias_AliasedTable() {
		return (EReference)db2AliasEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDB2View() {
		return db2ViewEClass;
	}

	public EAttribute getDB2View_Operative() {
		return (EAttribute)db2ViewEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDB2MaterializedQueryTable() {
		return db2MaterializedQueryTableEClass;
	}

	public EAttribute getDB2MaterializedQueryTable_Refresh() {
		return (EAttribute)db2MaterializedQueryTableEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDB2MaterializedQueryTable_MaintainedBy() {
		return (EAttribute)db2MaterializedQueryTableEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDB2MaterializedQueryTable_OptimizeQuery() {
		return (EAttribute)db2MaterializedQueryTableEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDB2MaterializedQueryTable_OrganizeBy() {
		return (EAttribute)db2MaterializedQueryTableEClass.getEStructuralFeatures().get(3);
	}

	public EReference getDB2MaterializedQueryTable_Masks() {
		return (EReference)db2MaterializedQueryTableEClass.getEStructuralFeatures().get(4);
	}

	public EReference getDB2MaterializedQueryTable_Permissions() {
		return (EReference)db2MaterializedQueryTableEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getDB2MaterializedQueryTable_ActivateColumnAccessControl() {
		return (EAttribute)db2MaterializedQueryTableEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getDB2MaterializedQueryTable_ActivateRowAccessControl() {
		return (EAttribute)db2MaterializedQueryTableEClass.getEStructuralFeatures().get(7);
	}

	public EClass getDB2Index() {
		return db2IndexEClass;
	}

	public EAttribute getDB2Index_IndexType() {
		return (EAttribute)db2IndexEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDB2Index_BusPeriodWithoutOverlap() {
		return (EAttribute)db2IndexEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDB2Index_EncodedVector() {
		return (EAttribute)db2IndexEClass.getEStructuralFeatures().get(2);
	}

	public EClass getDB2MultidimensionalIndex() {
		return db2MultidimensionalIndexEClass;
	}

	public EClass getDB2Trigger() {
		return db2TriggerEClass;
	}

	public EAttribute getDB2Trigger_Secured() {
		return (EAttribute)db2TriggerEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDB2Mask() {
		return db2MaskEClass;
	}

	public EReference getDB2Mask_Schema() {
		return (EReference)db2MaskEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDB2Mask_SubjectTable() {
		return (EReference)db2MaskEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDB2Mask_SubjectMQT() {
		return (EReference)db2MaskEClass.getEStructuralFeatures().get(2);
	}

	public EReference getDB2Mask_SubjectColumn() {
		return (EReference)db2MaskEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDB2Mask_Enable() {
		return (EAttribute)db2MaskEClass.getEStructuralFeatures().get(4);
	}

	public EReference getDB2Mask_CaseExpression() {
		return (EReference)db2MaskEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getDB2Mask_CorrelationName() {
		return (EAttribute)db2MaskEClass.getEStructuralFeatures().get(6);
	}

	public EClass getDB2Permission() {
		return db2PermissionEClass;
	}

	public EReference getDB2Permission_Schema() {
		return (EReference)db2PermissionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDB2Permission_SubjectTable() {
		return (EReference)db2PermissionEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDB2Permission_SubjectMQT() {
		return (EReference)db2PermissionEClass.getEStructuralFeatures().get(2);
	}

	public EReference getDB2Permission_SearchCondition() {
		return (EReference)db2PermissionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDB2Permission_Enable() {
		return (EAttribute)db2PermissionEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getDB2Permission_CorrelationName() {
		return (EAttribute)db2PermissionEClass.getEStructuralFeatures().get(5);
	}

	public EClass getDB2IdentitySpecifier() {
		return db2IdentitySpecifierEClass;
	}

	public EAttribute getDB2IdentitySpecifier_Cache() {
		return (EAttribute)db2IdentitySpecifierEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDB2IdentitySpecifier_SystemGenerated() {
		return (EAttribute)db2IdentitySpecifierEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDB2IdentitySpecifier_Order() {
		return (EAttribute)db2IdentitySpecifierEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDB2IdentitySpecifier_RestartValue() {
		return (EAttribute)db2IdentitySpecifierEClass.getEStructuralFeatures().get(3);
	}

	public EClass getDB2Package() {
		return db2PackageEClass;
	}

	public EReference getDB2Package_Schema() {
		return (EReference)db2PackageEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDB2Package_Version() {
		return (EAttribute)db2PackageEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDB2Package_SqlPath() {
		return (EAttribute)db2PackageEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDB2Package_DefaultSchema() {
		return (EAttribute)db2PackageEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDB2Package_Valid() {
		return (EAttribute)db2PackageEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getDB2Package_ReoptVar() {
		return (EAttribute)db2PackageEClass.getEStructuralFeatures().get(5);
	}

	public EReference getDB2Package_Statements() {
		return (EReference)db2PackageEClass.getEStructuralFeatures().get(6);
	}

	public EClass getDB2PackageStatement() {
		return db2PackageStatementEClass;
	}

	public EAttribute getDB2PackageStatement_SqlStatement() {
		return (EAttribute)db2PackageStatementEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDB2PackageStatement_StatementNumber() {
		return (EAttribute)db2PackageStatementEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDB2PackageStatement_SectionNumber() {
		return (EAttribute)db2PackageStatementEClass.getEStructuralFeatures().get(2);
	}

	public EClass getDB2XSRObject() {
		return db2xsrObjectEClass;
	}

	public EReference getDB2XSRObject_Schema() {
		return (EReference)db2xsrObjectEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDB2XMLSchema() {
		return db2xmlSchemaEClass;
	}

	public EReference getDB2XMLSchema_XmlSchemaDocs() {
		return (EReference)db2xmlSchemaEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDB2XMLSchema_Decomposition() {
		return (EAttribute)db2xmlSchemaEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDB2XMLSchema_Status() {
		return (EAttribute)db2xmlSchemaEClass.getEStructuralFeatures().get(2);
	}

	public EClass getDB2XMLSchemaDocument() {
		return db2xmlSchemaDocumentEClass;
	}

	public EAttribute getDB2XMLSchemaDocument_TargetNamespace() {
		return (EAttribute)db2xmlSchemaDocumentEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDB2XMLSchemaDocument_FileName() {
		return (EAttribute)db2xmlSchemaDocumentEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDB2XMLSchemaDocument_SchemaLocation() {
		return (EAttribute)db2xmlSchemaDocumentEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDB2XMLSchemaDocument_Data() {
		return (EAttribute)db2xmlSchemaDocumentEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDB2XMLSchemaDocument_Checked() {
		return (EAttribute)db2xmlSchemaDocumentEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getDB2XMLSchemaDocument_Primary() {
		return (EAttribute)db2xmlSchemaDocumentEClass.getEStructuralFeatures().get(5);
	}

	public EReference getDB2XMLSchemaDocument_XmlSchema() {
		return (EReference)db2xmlSchemaDocumentEClass.getEStructuralFeatures().get(6);
	}

	public EClass getDB2UniqueConstraintExtension() {
		return db2UniqueConstraintExtensionEClass;
	}

	public EAttribute getDB2UniqueConstraintExtension_BusPeriodWithoutOverlap() {
		return (EAttribute)db2UniqueConstraintExtensionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDB2SchemaHadoopProperties() {
		return db2SchemaHadoopPropertiesEClass;
	}

	public EAttribute getDB2SchemaHadoopProperties_Location() {
		return (EAttribute)db2SchemaHadoopPropertiesEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDB2SchemaHadoopProperties_Authorization() {
		return (EAttribute)db2SchemaHadoopPropertiesEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDB2SchemaHadoopProperties_SchemaProperties() {
		return (EReference)db2SchemaHadoopPropertiesEClass.getEStructuralFeatures().get(2);
	}

	public EClass getDB2OLAPObject() {
		return db2olapObjectEClass;
	}

	public EClass getDB2Member() {
		return db2MemberEClass;
	}

	public EAttribute getDB2Member_Id() {
		return (EAttribute)db2MemberEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDB2Member_State() {
		return (EAttribute)db2MemberEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDB2Member_HomeHost() {
		return (EAttribute)db2MemberEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDB2Member_CurrentHost() {
		return (EAttribute)db2MemberEClass.getEStructuralFeatures().get(3);
	}

	public EClass getDB2Cluster() {
		return db2ClusterEClass;
	}

	public EReference getDB2Cluster_Members() {
		return (EReference)db2ClusterEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDB2DatabaseManager() {
		return db2DatabaseManagerEClass;
	}

	public EReference getDB2DatabaseManager_Cluster() {
		return (EReference)db2DatabaseManagerEClass.getEStructuralFeatures().get(0);
	}

	public EEnum getDataCaptureType() {
		return dataCaptureTypeEEnum;
	}

	public EEnum getDB2TableOrganization() {
		return db2TableOrganizationEEnum;
	}

	public EEnum getDB2PeriodType() {
		return db2PeriodTypeEEnum;
	}

	public EEnum getDB2IndexType() {
		return db2IndexTypeEEnum;
	}

	public EEnum getGenerateType() {
		return generateTypeEEnum;
	}

	public EEnum getUnitType() {
		return unitTypeEEnum;
	}

	public EEnum getSourceDialect() {
		return sourceDialectEEnum;
	}

	public EEnum getDB2XMLSchemaDecomposition() {
		return db2xmlSchemaDecompositionEEnum;
	}

	public EEnum getReoptType() {
		return reoptTypeEEnum;
	}

	public EEnum getOriginType() {
		return originTypeEEnum;
	}

	public DB2ModelFactory getDB2ModelFactory() {
		return (DB2ModelFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		db2DatabaseEClass = createEClass(DB2_DATABASE);
		createEAttribute(db2DatabaseEClass, DB2_DATABASE__PARTITIONED);
		createEAttribute(db2DatabaseEClass, DB2_DATABASE__DEFAULT_ORGANIZE_BY_ROW);

		db2SchemaEClass = createEClass(DB2_SCHEMA);
		createEReference(db2SchemaEClass, DB2_SCHEMA__JARS);
		createEReference(db2SchemaEClass, DB2_SCHEMA__PACKAGES);
		createEReference(db2SchemaEClass, DB2_SCHEMA__XSR_OBJECTS);
		createEReference(db2SchemaEClass, DB2_SCHEMA__MODULES);
		createEReference(db2SchemaEClass, DB2_SCHEMA__GLOBAL_VARIABLES);
		createEReference(db2SchemaEClass, DB2_SCHEMA__MASKS);
		createEReference(db2SchemaEClass, DB2_SCHEMA__PERMISSIONS);
		createEReference(db2SchemaEClass, DB2_SCHEMA__HADOOP_PROPERTIES);

		db2RoutineEClass = createEClass(DB2_ROUTINE);
		createEReference(db2RoutineEClass, DB2_ROUTINE__EXTENDED_OPTIONS);
		createEAttribute(db2RoutineEClass, DB2_ROUTINE__FENCED);
		createEAttribute(db2RoutineEClass, DB2_ROUTINE__THREADSAFE);
		createEAttribute(db2RoutineEClass, DB2_ROUTINE__FEDERATED);
		createEAttribute(db2RoutineEClass, DB2_ROUTINE__IMPLICIT_SCHEMA);
		createEAttribute(db2RoutineEClass, DB2_ROUTINE__DB_INFO);
		createEAttribute(db2RoutineEClass, DB2_ROUTINE__CHANGE_STATE);
		createEAttribute(db2RoutineEClass, DB2_ROUTINE__ORIG_SCHEMA_NAME);
		createEAttribute(db2RoutineEClass, DB2_ROUTINE__ORIG_PARM_SIG);
		createEAttribute(db2RoutineEClass, DB2_ROUTINE__VERSION);
		createEReference(db2RoutineEClass, DB2_ROUTINE__JAVA_OPTIONS);
		createEAttribute(db2RoutineEClass, DB2_ROUTINE__SPECIAL_REGISTER);
		createEAttribute(db2RoutineEClass, DB2_ROUTINE__PROGRAM_TYPE);
		createEAttribute(db2RoutineEClass, DB2_ROUTINE__PARM_CCSID);
		createEAttribute(db2RoutineEClass, DB2_ROUTINE__DEBUG_ID);
		createEReference(db2RoutineEClass, DB2_ROUTINE__ROUTINE_EXTENSIONS);
		createEAttribute(db2RoutineEClass, DB2_ROUTINE__DIALECT);
		createEAttribute(db2RoutineEClass, DB2_ROUTINE__ORIGIN);

		db2ProcedureEClass = createEClass(DB2_PROCEDURE);
		createEAttribute(db2ProcedureEClass, DB2_PROCEDURE__NULL_INPUT);
		createEReference(db2ProcedureEClass, DB2_PROCEDURE__DEPLOY);
		createEAttribute(db2ProcedureEClass, DB2_PROCEDURE__MODEL_RESULT_SETS);
		createEReference(db2ProcedureEClass, DB2_PROCEDURE__RETURN);

		db2FunctionEClass = createEClass(DB2_FUNCTION);
		createEAttribute(db2FunctionEClass, DB2_FUNCTION__FUNCTION_TYPE);
		createEAttribute(db2FunctionEClass, DB2_FUNCTION__PREDICATE);
		createEAttribute(db2FunctionEClass, DB2_FUNCTION__RETURN_CLAUSE);
		createEAttribute(db2FunctionEClass, DB2_FUNCTION__CARDINALITY);
		createEAttribute(db2FunctionEClass, DB2_FUNCTION__ALLOW_PARALLEL);
		createEAttribute(db2FunctionEClass, DB2_FUNCTION__FINAL_CALL);
		createEAttribute(db2FunctionEClass, DB2_FUNCTION__SCRATCH_PAD);
		createEAttribute(db2FunctionEClass, DB2_FUNCTION__SCRATCH_PAD_LENGTH);
		createEAttribute(db2FunctionEClass, DB2_FUNCTION__EXTERNAL_ACTION);
		createEAttribute(db2FunctionEClass, DB2_FUNCTION__INLINE);
		createEAttribute(db2FunctionEClass, DB2_FUNCTION__SECURED);

		db2UserDefinedFunctionEClass = createEClass(DB2_USER_DEFINED_FUNCTION);

		db2MethodEClass = createEClass(DB2_METHOD);

		db2SourceEClass = createEClass(DB2_SOURCE);
		createEAttribute(db2SourceEClass, DB2_SOURCE__FILE_NAME);
		createEAttribute(db2SourceEClass, DB2_SOURCE__DB2_PACKAGE_NAME);
		createEAttribute(db2SourceEClass, DB2_SOURCE__PACKAGE_NAME);

		db2ExtendedOptionsEClass = createEClass(DB2_EXTENDED_OPTIONS);
		createEAttribute(db2ExtendedOptionsEClass, DB2_EXTENDED_OPTIONS__FOR_DEBUG);
		createEAttribute(db2ExtendedOptionsEClass, DB2_EXTENDED_OPTIONS__COMPILE_OPTS);
		createEAttribute(db2ExtendedOptionsEClass, DB2_EXTENDED_OPTIONS__PRE_COMPILE_OPTS);
		createEAttribute(db2ExtendedOptionsEClass, DB2_EXTENDED_OPTIONS__BUILT);
		createEAttribute(db2ExtendedOptionsEClass, DB2_EXTENDED_OPTIONS__BIND_OPTS);
		createEAttribute(db2ExtendedOptionsEClass, DB2_EXTENDED_OPTIONS__COLID);
		createEAttribute(db2ExtendedOptionsEClass, DB2_EXTENDED_OPTIONS__WLM);
		createEAttribute(db2ExtendedOptionsEClass, DB2_EXTENDED_OPTIONS__CLASSPATH_COMPILE_JARS);
		createEAttribute(db2ExtendedOptionsEClass, DB2_EXTENDED_OPTIONS__LINK_OPTS);
		createEAttribute(db2ExtendedOptionsEClass, DB2_EXTENDED_OPTIONS__ASU_TIME_LIMIT);
		createEAttribute(db2ExtendedOptionsEClass, DB2_EXTENDED_OPTIONS__BUILD_OWNER);
		createEAttribute(db2ExtendedOptionsEClass, DB2_EXTENDED_OPTIONS__RUN_TIME_OPTS);
		createEAttribute(db2ExtendedOptionsEClass, DB2_EXTENDED_OPTIONS__BUILD_NAME);
		createEAttribute(db2ExtendedOptionsEClass, DB2_EXTENDED_OPTIONS__EXTERNAL_SECURITY);
		createEAttribute(db2ExtendedOptionsEClass, DB2_EXTENDED_OPTIONS__BUILD_SCHEMA);
		createEAttribute(db2ExtendedOptionsEClass, DB2_EXTENDED_OPTIONS__STAY_RESIDENT);
		createEAttribute(db2ExtendedOptionsEClass, DB2_EXTENDED_OPTIONS__PRELINK_OPTS);
		createEAttribute(db2ExtendedOptionsEClass, DB2_EXTENDED_OPTIONS__BUILD_UTILITY);
		createEAttribute(db2ExtendedOptionsEClass, DB2_EXTENDED_OPTIONS__PACKAGE_OWNER);

		db2RoutineExtensionEClass = createEClass(DB2_ROUTINE_EXTENSION);

		db2JavaOptionsEClass = createEClass(DB2_JAVA_OPTIONS);
		createEReference(db2JavaOptionsEClass, DB2_JAVA_OPTIONS__PROCEDURE);
		createEReference(db2JavaOptionsEClass, DB2_JAVA_OPTIONS__JAR);
		createEAttribute(db2JavaOptionsEClass, DB2_JAVA_OPTIONS__CLASS_NAME);
		createEAttribute(db2JavaOptionsEClass, DB2_JAVA_OPTIONS__METHOD_NAME);
		createEAttribute(db2JavaOptionsEClass, DB2_JAVA_OPTIONS__SQLJ);

		db2JarEClass = createEClass(DB2_JAR);
		createEReference(db2JarEClass, DB2_JAR__SCHEMA);
		createEAttribute(db2JarEClass, DB2_JAR__PATH);
		createEAttribute(db2JarEClass, DB2_JAR__FILE_NAME);
		createEAttribute(db2JarEClass, DB2_JAR__OWNER);
		createEAttribute(db2JarEClass, DB2_JAR__CREATED_TS);
		createEAttribute(db2JarEClass, DB2_JAR__ALTERED_TS);
		createEReference(db2JarEClass, DB2_JAR__PROCEDURES);

		db2ProcedureDeployEClass = createEClass(DB2_PROCEDURE_DEPLOY);
		createEAttribute(db2ProcedureDeployEClass, DB2_PROCEDURE_DEPLOY__FILE_NAME);

		db2TableEClass = createEClass(DB2_TABLE);
		createEReference(db2TableEClass, DB2_TABLE__HISTORY_TABLE);
		createEReference(db2TableEClass, DB2_TABLE__TEMPORAL_TABLE);
		createEReference(db2TableEClass, DB2_TABLE__PERIODS);
		createEReference(db2TableEClass, DB2_TABLE__MASKS);
		createEReference(db2TableEClass, DB2_TABLE__PERMISSIONS);
		createEAttribute(db2TableEClass, DB2_TABLE__ORGANIZE_BY);
		createEAttribute(db2TableEClass, DB2_TABLE__DATA_CAPTURE);
		createEAttribute(db2TableEClass, DB2_TABLE__ACTIVATE_COLUMN_ACCESS_CONTROL);
		createEAttribute(db2TableEClass, DB2_TABLE__ACTIVATE_ROW_ACCESS_CONTROL);

		db2ColumnEClass = createEClass(DB2_COLUMN);
		createEAttribute(db2ColumnEClass, DB2_COLUMN__TRANS_START_ID);
		createEAttribute(db2ColumnEClass, DB2_COLUMN__ROW_BEGIN);
		createEAttribute(db2ColumnEClass, DB2_COLUMN__ROW_END);
		createEAttribute(db2ColumnEClass, DB2_COLUMN__ROW_CHANGE_TIMESTAMP);
		createEAttribute(db2ColumnEClass, DB2_COLUMN__GENERATION_TYPE);
		createEReference(db2ColumnEClass, DB2_COLUMN__BEGIN_PERIOD);
		createEReference(db2ColumnEClass, DB2_COLUMN__END_PERIOD);

		db2PeriodEClass = createEClass(DB2_PERIOD);
		createEAttribute(db2PeriodEClass, DB2_PERIOD__TYPE);
		createEReference(db2PeriodEClass, DB2_PERIOD__BEGIN_COLUMN);
		createEReference(db2PeriodEClass, DB2_PERIOD__END_COLUMN);
		createEReference(db2PeriodEClass, DB2_PERIOD__TABLE);

		db2AliasEClass = createEClass(DB2_ALIAS);
		createEReference(db2AliasEClass, DB2_ALIAS__ALIASED_TABLE);

		db2ViewEClass = createEClass(DB2_VIEW);
		createEAttribute(db2ViewEClass, DB2_VIEW__OPERATIVE);

		db2MaterializedQueryTableEClass = createEClass(DB2_MATERIALIZED_QUERY_TABLE);
		createEAttribute(db2MaterializedQueryTableEClass, DB2_MATERIALIZED_QUERY_TABLE__REFRESH);
		createEAttribute(db2MaterializedQueryTableEClass, DB2_MATERIALIZED_QUERY_TABLE__MAINTAINED_BY);
		createEAttribute(db2MaterializedQueryTableEClass, DB2_MATERIALIZED_QUERY_TABLE__OPTIMIZE_QUERY);
		createEAttribute(db2MaterializedQueryTableEClass, DB2_MATERIALIZED_QUERY_TABLE__ORGANIZE_BY);
		createEReference(db2MaterializedQueryTableEClass, DB2_MATERIALIZED_QUERY_TABLE__MASKS);
		createEReference(db2MaterializedQueryTableEClass, DB2_MATERIALIZED_QUERY_TABLE__PERMISSIONS);
		createEAttribute(db2MaterializedQueryTableEClass, DB2_MATERIALIZED_QUERY_TABLE__ACTIVATE_COLUMN_ACCESS_CONTROL);
		createEAttribute(db2MaterializedQueryTableEClass, DB2_MATERIALIZED_QUERY_TABLE__ACTIVATE_ROW_ACCESS_CONTROL);

		db2IndexEClass = createEClass(DB2_INDEX);
		createEAttribute(db2IndexEClass, DB2_INDEX__INDEX_TYPE);
		createEAttribute(db2IndexEClass, DB2_INDEX__BUS_PERIOD_WITHOUT_OVERLAP);
		createEAttribute(db2IndexEClass, DB2_INDEX__ENCODED_VECTOR);

		db2MultidimensionalIndexEClass = createEClass(DB2_MULTIDIMENSIONAL_INDEX);

		db2TriggerEClass = createEClass(DB2_TRIGGER);
		createEAttribute(db2TriggerEClass, DB2_TRIGGER__SECURED);

		db2MaskEClass = createEClass(DB2_MASK);
		createEReference(db2MaskEClass, DB2_MASK__SCHEMA);
		createEReference(db2MaskEClass, DB2_MASK__SUBJECT_TABLE);
		createEReference(db2MaskEClass, DB2_MASK__SUBJECT_MQT);
		createEReference(db2MaskEClass, DB2_MASK__SUBJECT_COLUMN);
		createEAttribute(db2MaskEClass, DB2_MASK__ENABLE);
		createEReference(db2MaskEClass, DB2_MASK__CASE_EXPRESSION);
		createEAttribute(db2MaskEClass, DB2_MASK__CORRELATION_NAME);

		db2PermissionEClass = createEClass(DB2_PERMISSION);
		createEReference(db2PermissionEClass, DB2_PERMISSION__SCHEMA);
		createEReference(db2PermissionEClass, DB2_PERMISSION__SUBJECT_TABLE);
		createEReference(db2PermissionEClass, DB2_PERMISSION__SUBJECT_MQT);
		createEReference(db2PermissionEClass, DB2_PERMISSION__SEARCH_CONDITION);
		createEAttribute(db2PermissionEClass, DB2_PERMISSION__ENABLE);
		createEAttribute(db2PermissionEClass, DB2_PERMISSION__CORRELATION_NAME);

		db2IdentitySpecifierEClass = createEClass(DB2_IDENTITY_SPECIFIER);
		createEAttribute(db2IdentitySpecifierEClass, DB2_IDENTITY_SPECIFIER__CACHE);
		createEAttribute(db2IdentitySpecifierEClass, DB2_IDENTITY_SPECIFIER__SYSTEM_GENERATED);
		createEAttribute(db2IdentitySpecifierEClass, DB2_IDENTITY_SPECIFIER__ORDER);
		createEAttribute(db2IdentitySpecifierEClass, DB2_IDENTITY_SPECIFIER__RESTART_VALUE);

		db2PackageEClass = createEClass(DB2_PACKAGE);
		createEReference(db2PackageEClass, DB2_PACKAGE__SCHEMA);
		createEAttribute(db2PackageEClass, DB2_PACKAGE__VERSION);
		createEAttribute(db2PackageEClass, DB2_PACKAGE__SQL_PATH);
		createEAttribute(db2PackageEClass, DB2_PACKAGE__DEFAULT_SCHEMA);
		createEAttribute(db2PackageEClass, DB2_PACKAGE__VALID);
		createEAttribute(db2PackageEClass, DB2_PACKAGE__REOPT_VAR);
		createEReference(db2PackageEClass, DB2_PACKAGE__STATEMENTS);

		db2PackageStatementEClass = createEClass(DB2_PACKAGE_STATEMENT);
		createEAttribute(db2PackageStatementEClass, DB2_PACKAGE_STATEMENT__SQL_STATEMENT);
		createEAttribute(db2PackageStatementEClass, DB2_PACKAGE_STATEMENT__STATEMENT_NUMBER);
		createEAttribute(db2PackageStatementEClass, DB2_PACKAGE_STATEMENT__SECTION_NUMBER);

		db2xsrObjectEClass = createEClass(DB2_XSR_OBJECT);
		createEReference(db2xsrObjectEClass, DB2_XSR_OBJECT__SCHEMA);

		db2xmlSchemaEClass = createEClass(DB2_XML_SCHEMA);
		createEReference(db2xmlSchemaEClass, DB2_XML_SCHEMA__XML_SCHEMA_DOCS);
		createEAttribute(db2xmlSchemaEClass, DB2_XML_SCHEMA__DECOMPOSITION);
		createEAttribute(db2xmlSchemaEClass, DB2_XML_SCHEMA__STATUS);

		db2xmlSchemaDocumentEClass = createEClass(DB2_XML_SCHEMA_DOCUMENT);
		createEAttribute(db2xmlSchemaDocumentEClass, DB2_XML_SCHEMA_DOCUMENT__TARGET_NAMESPACE);
		createEAttribute(db2xmlSchemaDocumentEClass, DB2_XML_SCHEMA_DOCUMENT__FILE_NAME);
		createEAttribute(db2xmlSchemaDocumentEClass, DB2_XML_SCHEMA_DOCUMENT__SCHEMA_LOCATION);
		createEAttribute(db2xmlSchemaDocumentEClass, DB2_XML_SCHEMA_DOCUMENT__DATA);
		createEAttribute(db2xmlSchemaDocumentEClass, DB2_XML_SCHEMA_DOCUMENT__CHECKED);
		createEAttribute(db2xmlSchemaDocumentEClass, DB2_XML_SCHEMA_DOCUMENT__PRIMARY);
		createEReference(db2xmlSchemaDocumentEClass, DB2_XML_SCHEMA_DOCUMENT__XML_SCHEMA);

		db2UniqueConstraintExtensionEClass = createEClass(DB2_UNIQUE_CONSTRAINT_EXTENSION);
		createEAttribute(db2UniqueConstraintExtensionEClass, DB2_UNIQUE_CONSTRAINT_EXTENSION__BUS_PERIOD_WITHOUT_OVERLAP);

		db2SchemaHadoopPropertiesEClass = createEClass(DB2_SCHEMA_HADOOP_PROPERTIES);
		createEAttribute(db2SchemaHadoopPropertiesEClass, DB2_SCHEMA_HADOOP_PROPERTIES__LOCATION);
		createEAttribute(db2SchemaHadoopPropertiesEClass, DB2_SCHEMA_HADOOP_PROPERTIES__AUTHORIZATION);
		createEReference(db2SchemaHadoopPropertiesEClass, DB2_SCHEMA_HADOOP_PROPERTIES__SCHEMA_PROPERTIES);

		db2olapObjectEClass = createEClass(DB2_OLAP_OBJECT);

		db2MemberEClass = createEClass(DB2_MEMBER);
		createEAttribute(db2MemberEClass, DB2_MEMBER__ID);
		createEAttribute(db2MemberEClass, DB2_MEMBER__STATE);
		createEAttribute(db2MemberEClass, DB2_MEMBER__HOME_HOST);
		createEAttribute(db2MemberEClass, DB2_MEMBER__CURRENT_HOST);

		db2ClusterEClass = createEClass(DB2_CLUSTER);
		createEReference(db2ClusterEClass, DB2_CLUSTER__MEMBERS);

		db2DatabaseManagerEClass = createEClass(DB2_DATABASE_MANAGER);
		createEReference(db2DatabaseManagerEClass, DB2_DATABASE_MANAGER__CLUSTER);

		// Create enums
		dataCaptureTypeEEnum = createEEnum(DATA_CAPTURE_TYPE);
		db2TableOrganizationEEnum = createEEnum(DB2_TABLE_ORGANIZATION);
		db2PeriodTypeEEnum = createEEnum(DB2_PERIOD_TYPE);
		db2IndexTypeEEnum = createEEnum(DB2_INDEX_TYPE);
		generateTypeEEnum = createEEnum(GENERATE_TYPE);
		unitTypeEEnum = createEEnum(UNIT_TYPE);
		sourceDialectEEnum = createEEnum(SOURCE_DIALECT);
		db2xmlSchemaDecompositionEEnum = createEEnum(DB2_XML_SCHEMA_DECOMPOSITION);
		reoptTypeEEnum = createEEnum(REOPT_TYPE);
		originTypeEEnum = createEEnum(ORIGIN_TYPE);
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
		SQLSchemaPackage theSQLSchemaPackage = (SQLSchemaPackage)EPackage.Registry.INSTANCE.getEPackage(SQLSchemaPackage.eNS_URI);
		LUWPackage theLUWPackage = (LUWPackage)EPackage.Registry.INSTANCE.getEPackage(LUWPackage.eNS_URI);
		SQLRoutinesPackage theSQLRoutinesPackage = (SQLRoutinesPackage)EPackage.Registry.INSTANCE.getEPackage(SQLRoutinesPackage.eNS_URI);
		SQLDataTypesPackage theSQLDataTypesPackage = (SQLDataTypesPackage)EPackage.Registry.INSTANCE.getEPackage(SQLDataTypesPackage.eNS_URI);
		SQLTablesPackage theSQLTablesPackage = (SQLTablesPackage)EPackage.Registry.INSTANCE.getEPackage(SQLTablesPackage.eNS_URI);
		SQLConstraintsPackage theSQLConstraintsPackage = (SQLConstraintsPackage)EPackage.Registry.INSTANCE.getEPackage(SQLConstraintsPackage.eNS_URI);
		SQLExpressionsPackage theSQLExpressionsPackage = (SQLExpressionsPackage)EPackage.Registry.INSTANCE.getEPackage(SQLExpressionsPackage.eNS_URI);

		// Add supertypes to classes
		db2DatabaseEClass.getESuperTypes().add(theSQLSchemaPackage.getDatabase());
		db2SchemaEClass.getESuperTypes().add(theSQLSchemaPackage.getSchema());
		db2RoutineEClass.getESuperTypes().add(theSQLRoutinesPackage.getRoutine());
		db2ProcedureEClass.getESuperTypes().add(theSQLRoutinesPackage.getProcedure());
		db2ProcedureEClass.getESuperTypes().add(this.getDB2Routine());
		db2FunctionEClass.getESuperTypes().add(theSQLRoutinesPackage.getFunction());
		db2FunctionEClass.getESuperTypes().add(this.getDB2Routine());
		db2UserDefinedFunctionEClass.getESuperTypes().add(theSQLRoutinesPackage.getUserDefinedFunction());
		db2UserDefinedFunctionEClass.getESuperTypes().add(this.getDB2Function());
		db2MethodEClass.getESuperTypes().add(theSQLRoutinesPackage.getMethod());
		db2MethodEClass.getESuperTypes().add(this.getDB2Function());
		db2SourceEClass.getESuperTypes().add(theSQLRoutinesPackage.getSource());
		db2ExtendedOptionsEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		db2RoutineExtensionEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		db2JarEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		db2TableEClass.getESuperTypes().add(theSQLTablesPackage.getPersistentTable());
		db2ColumnEClass.getESuperTypes().add(theSQLTablesPackage.getColumn());
		db2PeriodEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		db2AliasEClass.getESuperTypes().add(theSQLTablesPackage.getTable());
		db2ViewEClass.getESuperTypes().add(theSQLTablesPackage.getViewTable());
		db2MaterializedQueryTableEClass.getESuperTypes().add(theSQLTablesPackage.getDerivedTable());
		db2IndexEClass.getESuperTypes().add(theSQLConstraintsPackage.getIndex());
		db2MultidimensionalIndexEClass.getESuperTypes().add(this.getDB2Index());
		db2TriggerEClass.getESuperTypes().add(theSQLTablesPackage.getTrigger());
		db2MaskEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		db2PermissionEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		db2IdentitySpecifierEClass.getESuperTypes().add(theSQLSchemaPackage.getIdentitySpecifier());
		db2PackageEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		db2PackageStatementEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		db2xsrObjectEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		db2xmlSchemaEClass.getESuperTypes().add(this.getDB2XSRObject());
		db2xmlSchemaDocumentEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		db2UniqueConstraintExtensionEClass.getESuperTypes().add(theSQLSchemaPackage.getObjectExtension());
		db2olapObjectEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		db2MemberEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		db2ClusterEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		db2DatabaseManagerEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());

		// Initialize classes and features; add operations and parameters
		initEClass(db2DatabaseEClass, DB2Database.class, "DB2Database", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2Database_Partitioned(), ecorePackage.getEBoolean(), "partitioned", null, 0, 1, DB2Database.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Database_DefaultOrganizeByRow(), ecorePackage.getEBoolean(), "defaultOrganizeByRow", "true", 0, 1, DB2Database.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2SchemaEClass, DB2Schema.class, "DB2Schema", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDB2Schema_Jars(), this.getDB2Jar(), this.getDB2Jar_Schema(), "jars", null, 0, -1, DB2Schema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2Schema_Packages(), this.getDB2Package(), this.getDB2Package_Schema(), "packages", null, 0, -1, DB2Schema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2Schema_XsrObjects(), this.getDB2XSRObject(), this.getDB2XSRObject_Schema(), "xsrObjects", null, 0, -1, DB2Schema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2Schema_Modules(), theLUWPackage.getLUWModule(), theLUWPackage.getLUWModule_OwningSchema(), "modules", null, 0, -1, DB2Schema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2Schema_GlobalVariables(), theLUWPackage.getLUWGlobalVariable(), theLUWPackage.getLUWGlobalVariable_Schema(), "globalVariables", null, 0, -1, DB2Schema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2Schema_Masks(), this.getDB2Mask(), this.getDB2Mask_Schema(), "masks", null, 0, -1, DB2Schema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2Schema_Permissions(), this.getDB2Permission(), this.getDB2Permission_Schema(), "permissions", null, 0, -1, DB2Schema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2Schema_HadoopProperties(), this.getDB2SchemaHadoopProperties(), null, "hadoopProperties", null, 0, 1, DB2Schema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2RoutineEClass, DB2Routine.class, "DB2Routine", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDB2Routine_ExtendedOptions(), this.getDB2ExtendedOptions(), null, "extendedOptions", null, 0, -1, DB2Routine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Routine_Fenced(), ecorePackage.getEString(), "fenced", null, 0, 1, DB2Routine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Routine_Threadsafe(), ecorePackage.getEString(), "threadsafe", null, 0, 1, DB2Routine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Routine_Federated(), ecorePackage.getEBoolean(), "federated", null, 0, 1, DB2Routine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Routine_ImplicitSchema(), ecorePackage.getEBoolean(), "implicitSchema", null, 0, 1, DB2Routine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Routine_DbInfo(), ecorePackage.getEBoolean(), "dbInfo", null, 0, 1, DB2Routine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Routine_ChangeState(), ecorePackage.getEInt(), "changeState", null, 0, 1, DB2Routine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Routine_OrigSchemaName(), ecorePackage.getEString(), "origSchemaName", null, 0, 1, DB2Routine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Routine_OrigParmSig(), ecorePackage.getEString(), "origParmSig", null, 0, 1, DB2Routine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Routine_Version(), ecorePackage.getEString(), "version", null, 0, 1, DB2Routine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2Routine_JavaOptions(), this.getDB2JavaOptions(), this.getDB2JavaOptions_Procedure(), "javaOptions", null, 0, 1, DB2Routine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Routine_SpecialRegister(), ecorePackage.getEString(), "specialRegister", null, 0, 1, DB2Routine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Routine_ProgramType(), ecorePackage.getEString(), "programType", null, 0, 1, DB2Routine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Routine_ParmCcsid(), ecorePackage.getEString(), "parmCcsid", null, 0, 1, DB2Routine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Routine_DebugId(), ecorePackage.getEString(), "debugId", null, 0, 1, DB2Routine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2Routine_RoutineExtensions(), this.getDB2RoutineExtension(), null, "routineExtensions", null, 0, -1, DB2Routine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Routine_Dialect(), this.getSourceDialect(), "dialect", "DB2SQLPL", 0, 1, DB2Routine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Routine_Origin(), this.getOriginType(), "origin", "NONE", 0, 1, DB2Routine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2ProcedureEClass, DB2Procedure.class, "DB2Procedure", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2Procedure_NullInput(), ecorePackage.getEBoolean(), "nullInput", null, 0, 1, DB2Procedure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2Procedure_Deploy(), this.getDB2ProcedureDeploy(), null, "deploy", null, 0, 1, DB2Procedure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Procedure_ModelResultSets(), ecorePackage.getEBoolean(), "modelResultSets", null, 0, 1, DB2Procedure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2Procedure_Return(), theSQLDataTypesPackage.getIntegerDataType(), null, "return", null, 0, 1, DB2Procedure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2FunctionEClass, DB2Function.class, "DB2Function", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2Function_FunctionType(), ecorePackage.getEString(), "functionType", null, 0, 1, DB2Function.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Function_Predicate(), ecorePackage.getEString(), "predicate", null, 0, 1, DB2Function.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Function_ReturnClause(), ecorePackage.getEString(), "returnClause", null, 0, 1, DB2Function.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Function_Cardinality(), ecorePackage.getEInt(), "cardinality", null, 0, 1, DB2Function.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Function_AllowParallel(), ecorePackage.getEBoolean(), "allowParallel", null, 0, 1, DB2Function.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Function_FinalCall(), ecorePackage.getEBoolean(), "finalCall", null, 0, 1, DB2Function.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Function_ScratchPad(), ecorePackage.getEBoolean(), "scratchPad", null, 0, 1, DB2Function.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Function_ScratchPadLength(), ecorePackage.getEInt(), "scratchPadLength", null, 0, 1, DB2Function.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Function_ExternalAction(), ecorePackage.getEBoolean(), "externalAction", null, 0, 1, DB2Function.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Function_Inline(), ecorePackage.getEBoolean(), "inline", null, 0, 1, DB2Function.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Function_Secured(), ecorePackage.getEBoolean(), "secured", null, 0, 1, DB2Function.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2UserDefinedFunctionEClass, DB2UserDefinedFunction.class, "DB2UserDefinedFunction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(db2MethodEClass, DB2Method.class, "DB2Method", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(db2SourceEClass, DB2Source.class, "DB2Source", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2Source_FileName(), ecorePackage.getEString(), "fileName", null, 0, 1, DB2Source.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Source_Db2PackageName(), ecorePackage.getEString(), "db2PackageName", null, 0, 1, DB2Source.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Source_PackageName(), ecorePackage.getEString(), "packageName", null, 0, 1, DB2Source.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2ExtendedOptionsEClass, DB2ExtendedOptions.class, "DB2ExtendedOptions", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2ExtendedOptions_ForDebug(), ecorePackage.getEBoolean(), "forDebug", null, 0, 1, DB2ExtendedOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2ExtendedOptions_CompileOpts(), ecorePackage.getEString(), "compileOpts", null, 0, 1, DB2ExtendedOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2ExtendedOptions_PreCompileOpts(), ecorePackage.getEString(), "preCompileOpts", null, 0, 1, DB2ExtendedOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2ExtendedOptions_Built(), ecorePackage.getEBoolean(), "built", null, 0, 1, DB2ExtendedOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2ExtendedOptions_BindOpts(), ecorePackage.getEString(), "bindOpts", null, 0, 1, DB2ExtendedOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2ExtendedOptions_Colid(), ecorePackage.getEString(), "colid", null, 0, 1, DB2ExtendedOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2ExtendedOptions_Wlm(), ecorePackage.getEString(), "wlm", null, 0, 1, DB2ExtendedOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2ExtendedOptions_ClasspathCompileJars(), ecorePackage.getEString(), "classpathCompileJars", null, 0, 1, DB2ExtendedOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2ExtendedOptions_LinkOpts(), ecorePackage.getEString(), "linkOpts", null, 0, 1, DB2ExtendedOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2ExtendedOptions_AsuTimeLimit(), ecorePackage.getEInt(), "asuTimeLimit", null, 0, 1, DB2ExtendedOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2ExtendedOptions_BuildOwner(), ecorePackage.getEString(), "buildOwner", null, 0, 1, DB2ExtendedOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2ExtendedOptions_RunTimeOpts(), ecorePackage.getEString(), "runTimeOpts", null, 0, 1, DB2ExtendedOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2ExtendedOptions_BuildName(), ecorePackage.getEString(), "buildName", null, 0, 1, DB2ExtendedOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2ExtendedOptions_ExternalSecurity(), ecorePackage.getEInt(), "externalSecurity", null, 0, 1, DB2ExtendedOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2ExtendedOptions_BuildSchema(), ecorePackage.getEString(), "buildSchema", null, 0, 1, DB2ExtendedOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2ExtendedOptions_StayResident(), ecorePackage.getEBoolean(), "stayResident", null, 0, 1, DB2ExtendedOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2ExtendedOptions_PrelinkOpts(), ecorePackage.getEString(), "prelinkOpts", null, 0, 1, DB2ExtendedOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2ExtendedOptions_BuildUtility(), ecorePackage.getEString(), "buildUtility", null, 0, 1, DB2ExtendedOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2ExtendedOptions_PackageOwner(), ecorePackage.getEString(), "packageOwner", null, 0, 1, DB2ExtendedOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2RoutineExtensionEClass, DB2RoutineExtension.class, "DB2RoutineExtension", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(db2JavaOptionsEClass, DB2JavaOptions.class, "DB2JavaOptions", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDB2JavaOptions_Procedure(), this.getDB2Routine(), this.getDB2Routine_JavaOptions(), "procedure", null, 0, 1, DB2JavaOptions.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2JavaOptions_Jar(), this.getDB2Jar(), this.getDB2Jar_Procedures(), "jar", null, 0, 1, DB2JavaOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2JavaOptions_ClassName(), ecorePackage.getEString(), "className", null, 0, 1, DB2JavaOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2JavaOptions_MethodName(), ecorePackage.getEString(), "methodName", null, 0, 1, DB2JavaOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2JavaOptions_Sqlj(), ecorePackage.getEBoolean(), "sqlj", null, 0, 1, DB2JavaOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2JarEClass, DB2Jar.class, "DB2Jar", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDB2Jar_Schema(), this.getDB2Schema(), this.getDB2Schema_Jars(), "schema", null, 0, 1, DB2Jar.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Jar_Path(), ecorePackage.getEString(), "path", null, 0, 1, DB2Jar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Jar_FileName(), ecorePackage.getEString(), "fileName", null, 0, 1, DB2Jar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Jar_Owner(), ecorePackage.getEString(), "owner", null, 0, 1, DB2Jar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Jar_CreatedTS(), ecorePackage.getEString(), "createdTS", null, 0, 1, DB2Jar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Jar_AlteredTS(), ecorePackage.getEString(), "alteredTS", null, 0, 1, DB2Jar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2Jar_Procedures(), this.getDB2JavaOptions(), this.getDB2JavaOptions_Jar(), "procedures", null, 0, -1, DB2Jar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2ProcedureDeployEClass, DB2ProcedureDeploy.class, "DB2ProcedureDeploy", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2ProcedureDeploy_FileName(), ecorePackage.getEString(), "fileName", null, 0, 1, DB2ProcedureDeploy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2TableEClass, DB2Table.class, "DB2Table", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDB2Table_HistoryTable(), this.getDB2Table(), this.getDB2Table_TemporalTable(), "historyTable", null, 0, 1, DB2Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2Table_TemporalTable(), this.getDB2Table(), this.getDB2Table_HistoryTable(), "temporalTable", null, 0, 1, DB2Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2Table_Periods(), this.getDB2Period(), this.getDB2Period_Table(), "periods", null, 0, -1, DB2Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2Table_Masks(), this.getDB2Mask(), this.getDB2Mask_SubjectTable(), "masks", null, 0, -1, DB2Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2Table_Permissions(), this.getDB2Permission(), this.getDB2Permission_SubjectTable(), "permissions", null, 0, -1, DB2Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Table_OrganizeBy(), this.getDB2TableOrganization(), "organizeBy", "UNSPECIFIED", 0, 1, DB2Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Table_DataCapture(), this.getDataCaptureType(), "dataCapture", "NONE", 0, 1, DB2Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Table_ActivateColumnAccessControl(), ecorePackage.getEBoolean(), "activateColumnAccessControl", null, 0, 1, DB2Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Table_ActivateRowAccessControl(), ecorePackage.getEBoolean(), "activateRowAccessControl", null, 0, 1, DB2Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2ColumnEClass, DB2Column.class, "DB2Column", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2Column_TransStartID(), ecorePackage.getEBoolean(), "transStartID", null, 0, 1, DB2Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Column_RowBegin(), ecorePackage.getEBoolean(), "rowBegin", null, 0, 1, DB2Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Column_RowEnd(), ecorePackage.getEBoolean(), "rowEnd", null, 0, 1, DB2Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Column_RowChangeTimestamp(), ecorePackage.getEBoolean(), "rowChangeTimestamp", null, 0, 1, DB2Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Column_GenerationType(), this.getGenerateType(), "generationType", "ALWAYS", 0, 1, DB2Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2Column_BeginPeriod(), this.getDB2Period(), this.getDB2Period_BeginColumn(), "beginPeriod", null, 0, 1, DB2Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2Column_EndPeriod(), this.getDB2Period(), this.getDB2Period_EndColumn(), "endPeriod", null, 0, 1, DB2Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2PeriodEClass, DB2Period.class, "DB2Period", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2Period_Type(), this.getDB2PeriodType(), "type", "SYSTEM_TIME", 0, 1, DB2Period.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2Period_BeginColumn(), this.getDB2Column(), this.getDB2Column_BeginPeriod(), "beginColumn", null, 0, 1, DB2Period.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2Period_EndColumn(), this.getDB2Column(), this.getDB2Column_EndPeriod(), "endColumn", null, 0, 1, DB2Period.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2Period_Table(), this.getDB2Table(), this.getDB2Table_Periods(), "table", null, 0, 1, DB2Period.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2AliasEClass, DB2Alias.class, "DB2Alias", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDB2Alias_AliasedTable(), theSQLTablesPackage.getTable(), null, "aliasedTable", null, 0, 1, DB2Alias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2ViewEClass, DB2View.class, "DB2View", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2View_Operative(), ecorePackage.getEBoolean(), "operative", null, 0, 1, DB2View.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2MaterializedQueryTableEClass, DB2MaterializedQueryTable.class, "DB2MaterializedQueryTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2MaterializedQueryTable_Refresh(), theLUWPackage.getRefreshType(), "refresh", "DEFERRED", 0, 1, DB2MaterializedQueryTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2MaterializedQueryTable_MaintainedBy(), theLUWPackage.getMaintenanceType(), "maintainedBy", "SYSTEM", 0, 1, DB2MaterializedQueryTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2MaterializedQueryTable_OptimizeQuery(), ecorePackage.getEBoolean(), "optimizeQuery", null, 0, 1, DB2MaterializedQueryTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2MaterializedQueryTable_OrganizeBy(), this.getDB2TableOrganization(), "organizeBy", "UNSPECIFIED", 0, 1, DB2MaterializedQueryTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2MaterializedQueryTable_Masks(), this.getDB2Mask(), this.getDB2Mask_SubjectMQT(), "masks", null, 0, -1, DB2MaterializedQueryTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2MaterializedQueryTable_Permissions(), this.getDB2Permission(), this.getDB2Permission_SubjectMQT(), "permissions", null, 0, -1, DB2MaterializedQueryTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2MaterializedQueryTable_ActivateColumnAccessControl(), ecorePackage.getEBoolean(), "activateColumnAccessControl", null, 0, 1, DB2MaterializedQueryTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2MaterializedQueryTable_ActivateRowAccessControl(), ecorePackage.getEBoolean(), "activateRowAccessControl", null, 0, 1, DB2MaterializedQueryTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2IndexEClass, DB2Index.class, "DB2Index", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2Index_IndexType(), this.getDB2IndexType(), "indexType", "REGULAR", 0, 1, DB2Index.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Index_BusPeriodWithoutOverlap(), ecorePackage.getEBoolean(), "busPeriodWithoutOverlap", null, 0, 1, DB2Index.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Index_EncodedVector(), ecorePackage.getEBoolean(), "encodedVector", null, 0, 1, DB2Index.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2MultidimensionalIndexEClass, DB2MultidimensionalIndex.class, "DB2MultidimensionalIndex", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(db2TriggerEClass, DB2Trigger.class, "DB2Trigger", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2Trigger_Secured(), ecorePackage.getEBoolean(), "secured", null, 0, 1, DB2Trigger.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2MaskEClass, DB2Mask.class, "DB2Mask", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDB2Mask_Schema(), this.getDB2Schema(), this.getDB2Schema_Masks(), "schema", null, 0, 1, DB2Mask.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2Mask_SubjectTable(), this.getDB2Table(), this.getDB2Table_Masks(), "subjectTable", null, 0, 1, DB2Mask.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2Mask_SubjectMQT(), this.getDB2MaterializedQueryTable(), this.getDB2MaterializedQueryTable_Masks(), "subjectMQT", null, 0, 1, DB2Mask.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2Mask_SubjectColumn(), theSQLTablesPackage.getColumn(), null, "subjectColumn", null, 0, 1, DB2Mask.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Mask_Enable(), ecorePackage.getEBoolean(), "enable", null, 0, 1, DB2Mask.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2Mask_CaseExpression(), theSQLExpressionsPackage.getQueryExpression(), null, "caseExpression", null, 0, 1, DB2Mask.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Mask_CorrelationName(), ecorePackage.getEString(), "correlationName", null, 0, 1, DB2Mask.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2PermissionEClass, DB2Permission.class, "DB2Permission", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDB2Permission_Schema(), this.getDB2Schema(), this.getDB2Schema_Permissions(), "schema", null, 0, 1, DB2Permission.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2Permission_SubjectTable(), this.getDB2Table(), this.getDB2Table_Permissions(), "subjectTable", null, 0, 1, DB2Permission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2Permission_SubjectMQT(), this.getDB2MaterializedQueryTable(), this.getDB2MaterializedQueryTable_Permissions(), "subjectMQT", null, 0, 1, DB2Permission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2Permission_SearchCondition(), theSQLExpressionsPackage.getQueryExpression(), null, "searchCondition", null, 0, 1, DB2Permission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Permission_Enable(), ecorePackage.getEBoolean(), "enable", null, 0, 1, DB2Permission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Permission_CorrelationName(), ecorePackage.getEString(), "correlationName", null, 0, 1, DB2Permission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2IdentitySpecifierEClass, DB2IdentitySpecifier.class, "DB2IdentitySpecifier", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2IdentitySpecifier_Cache(), ecorePackage.getEInt(), "cache", null, 0, 1, DB2IdentitySpecifier.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2IdentitySpecifier_SystemGenerated(), ecorePackage.getEBoolean(), "systemGenerated", null, 0, 1, DB2IdentitySpecifier.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2IdentitySpecifier_Order(), ecorePackage.getEBoolean(), "order", null, 0, 1, DB2IdentitySpecifier.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2IdentitySpecifier_RestartValue(), ecorePackage.getEBigInteger(), "restartValue", null, 0, 1, DB2IdentitySpecifier.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2PackageEClass, DB2Package.class, "DB2Package", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDB2Package_Schema(), this.getDB2Schema(), this.getDB2Schema_Packages(), "schema", null, 0, 1, DB2Package.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Package_Version(), ecorePackage.getEString(), "version", null, 0, 1, DB2Package.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Package_SqlPath(), ecorePackage.getEString(), "sqlPath", null, 0, 1, DB2Package.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Package_DefaultSchema(), ecorePackage.getEString(), "defaultSchema", null, 0, 1, DB2Package.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Package_Valid(), ecorePackage.getEString(), "valid", null, 0, 1, DB2Package.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Package_ReoptVar(), this.getReoptType(), "reoptVar", "NONE", 0, 1, DB2Package.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2Package_Statements(), this.getDB2PackageStatement(), null, "statements", null, 0, -1, DB2Package.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2PackageStatementEClass, DB2PackageStatement.class, "DB2PackageStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2PackageStatement_SqlStatement(), ecorePackage.getEString(), "sqlStatement", null, 0, 1, DB2PackageStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2PackageStatement_StatementNumber(), ecorePackage.getEInt(), "statementNumber", null, 0, 1, DB2PackageStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2PackageStatement_SectionNumber(), ecorePackage.getEInt(), "sectionNumber", null, 0, 1, DB2PackageStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2xsrObjectEClass, DB2XSRObject.class, "DB2XSRObject", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDB2XSRObject_Schema(), this.getDB2Schema(), this.getDB2Schema_XsrObjects(), "schema", null, 0, 1, DB2XSRObject.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2xmlSchemaEClass, DB2XMLSchema.class, "DB2XMLSchema", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDB2XMLSchema_XmlSchemaDocs(), this.getDB2XMLSchemaDocument(), this.getDB2XMLSchemaDocument_XmlSchema(), "xmlSchemaDocs", null, 0, -1, DB2XMLSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2XMLSchema_Decomposition(), this.getDB2XMLSchemaDecomposition(), "decomposition", "NOT_ENABLED", 0, 1, DB2XMLSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2XMLSchema_Status(), ecorePackage.getEString(), "status", null, 0, 1, DB2XMLSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2xmlSchemaDocumentEClass, DB2XMLSchemaDocument.class, "DB2XMLSchemaDocument", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2XMLSchemaDocument_TargetNamespace(), ecorePackage.getEString(), "targetNamespace", null, 0, 1, DB2XMLSchemaDocument.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2XMLSchemaDocument_FileName(), ecorePackage.getEString(), "fileName", null, 0, 1, DB2XMLSchemaDocument.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2XMLSchemaDocument_SchemaLocation(), ecorePackage.getEString(), "schemaLocation", null, 0, 1, DB2XMLSchemaDocument.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2XMLSchemaDocument_Data(), ecorePackage.getEString(), "data", null, 0, 1, DB2XMLSchemaDocument.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2XMLSchemaDocument_Checked(), ecorePackage.getEString(), "checked", null, 0, 1, DB2XMLSchemaDocument.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2XMLSchemaDocument_Primary(), ecorePackage.getEBoolean(), "primary", null, 0, 1, DB2XMLSchemaDocument.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2XMLSchemaDocument_XmlSchema(), this.getDB2XMLSchema(), this.getDB2XMLSchema_XmlSchemaDocs(), "xmlSchema", null, 0, 1, DB2XMLSchemaDocument.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2UniqueConstraintExtensionEClass, DB2UniqueConstraintExtension.class, "DB2UniqueConstraintExtension", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2UniqueConstraintExtension_BusPeriodWithoutOverlap(), ecorePackage.getEBoolean(), "busPeriodWithoutOverlap", null, 0, 1, DB2UniqueConstraintExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2SchemaHadoopPropertiesEClass, DB2SchemaHadoopProperties.class, "DB2SchemaHadoopProperties", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2SchemaHadoopProperties_Location(), ecorePackage.getEString(), "location", null, 0, 1, DB2SchemaHadoopProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2SchemaHadoopProperties_Authorization(), ecorePackage.getEString(), "authorization", null, 0, 1, DB2SchemaHadoopProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2SchemaHadoopProperties_SchemaProperties(), ecorePackage.getEStringToStringMapEntry(), null, "schemaProperties", null, 0, -1, DB2SchemaHadoopProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2olapObjectEClass, DB2OLAPObject.class, "DB2OLAPObject", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(db2MemberEClass, DB2Member.class, "DB2Member", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2Member_Id(), ecorePackage.getEInt(), "id", null, 0, 1, DB2Member.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Member_State(), ecorePackage.getEString(), "state", null, 0, 1, DB2Member.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Member_HomeHost(), ecorePackage.getEString(), "homeHost", null, 0, 1, DB2Member.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2Member_CurrentHost(), ecorePackage.getEString(), "currentHost", null, 0, 1, DB2Member.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2ClusterEClass, DB2Cluster.class, "DB2Cluster", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDB2Cluster_Members(), this.getDB2Member(), null, "members", null, 0, -1, DB2Cluster.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2DatabaseManagerEClass, DB2DatabaseManager.class, "DB2DatabaseManager", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDB2DatabaseManager_Cluster(), this.getDB2Cluster(), null, "cluster", null, 0, 1, DB2DatabaseManager.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(dataCaptureTypeEEnum, DataCaptureType.class, "DataCaptureType");
		addEEnumLiteral(dataCaptureTypeEEnum, DataCaptureType.NONE_LITERAL);
		addEEnumLiteral(dataCaptureTypeEEnum, DataCaptureType.CHANGES_LITERAL);

		initEEnum(db2TableOrganizationEEnum, DB2TableOrganization.class, "DB2TableOrganization");
		addEEnumLiteral(db2TableOrganizationEEnum, DB2TableOrganization.UNSPECIFIED_LITERAL);
		addEEnumLiteral(db2TableOrganizationEEnum, DB2TableOrganization.ROW_LITERAL);
		addEEnumLiteral(db2TableOrganizationEEnum, DB2TableOrganization.COLUMN_LITERAL);

		initEEnum(db2PeriodTypeEEnum, DB2PeriodType.class, "DB2PeriodType");
		addEEnumLiteral(db2PeriodTypeEEnum, DB2PeriodType.SYSTEM_TIME_LITERAL);
		addEEnumLiteral(db2PeriodTypeEEnum, DB2PeriodType.BUSINESS_TIME_LITERAL);

		initEEnum(db2IndexTypeEEnum, DB2IndexType.class, "DB2IndexType");
		addEEnumLiteral(db2IndexTypeEEnum, DB2IndexType.REGULAR_LITERAL);
		addEEnumLiteral(db2IndexTypeEEnum, DB2IndexType.DIMENSION_LITERAL);
		addEEnumLiteral(db2IndexTypeEEnum, DB2IndexType.XMLCOLUMN_LOGICAL_LITERAL);

		initEEnum(generateTypeEEnum, GenerateType.class, "GenerateType");
		addEEnumLiteral(generateTypeEEnum, GenerateType.ALWAYS_LITERAL);
		addEEnumLiteral(generateTypeEEnum, GenerateType.BY_DEFAULT_LITERAL);

		initEEnum(unitTypeEEnum, UnitType.class, "UnitType");
		addEEnumLiteral(unitTypeEEnum, UnitType.K_LITERAL);
		addEEnumLiteral(unitTypeEEnum, UnitType.M_LITERAL);
		addEEnumLiteral(unitTypeEEnum, UnitType.G_LITERAL);

		initEEnum(sourceDialectEEnum, SourceDialect.class, "SourceDialect");
		addEEnumLiteral(sourceDialectEEnum, SourceDialect.DB2SQLPL_LITERAL);
		addEEnumLiteral(sourceDialectEEnum, SourceDialect.PLSQL_LITERAL);

		initEEnum(db2xmlSchemaDecompositionEEnum, DB2XMLSchemaDecomposition.class, "DB2XMLSchemaDecomposition");
		addEEnumLiteral(db2xmlSchemaDecompositionEEnum, DB2XMLSchemaDecomposition.NOT_ENABLED_LITERAL);
		addEEnumLiteral(db2xmlSchemaDecompositionEEnum, DB2XMLSchemaDecomposition.ENABLED_LITERAL);

		initEEnum(reoptTypeEEnum, ReoptType.class, "ReoptType");
		addEEnumLiteral(reoptTypeEEnum, ReoptType.NONE_LITERAL);
		addEEnumLiteral(reoptTypeEEnum, ReoptType.ALWAYS_LITERAL);
		addEEnumLiteral(reoptTypeEEnum, ReoptType.ONCE_LITERAL);
		addEEnumLiteral(reoptTypeEEnum, ReoptType.AUTO_LITERAL);

		initEEnum(originTypeEEnum, OriginType.class, "OriginType");
		addEEnumLiteral(originTypeEEnum, OriginType.NONE_LITERAL);
		addEEnumLiteral(originTypeEEnum, OriginType.SOURCE_LITERAL);
		addEEnumLiteral(originTypeEEnum, OriginType.TEMPLATE_LITERAL);

		// Create resource
		createResource(eNS_URI);
	}

} //DB2ModelPackageImpl
