package com.ibm.db.models.db2.util;

import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2Cluster;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Database;
import com.ibm.db.models.db2.DB2DatabaseManager;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2IdentitySpecifier;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2Member;
import com.ibm.db.models.db2.DB2Method;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2MultidimensionalIndex;
import com.ibm.db.models.db2.DB2OLAPObject;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.DB2PackageStatement;
import com.ibm.db.models.db2.DB2Period;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2ProcedureDeploy;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2RoutineExtension;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2SchemaHadoopProperties;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.DB2Trigger;
import com.ibm.db.models.db2.DB2UniqueConstraintExtension;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.DB2View;
import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;
import com.ibm.db.models.db2.DB2XSRObject;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Method;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.TypedElement;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.DerivedTable;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a create method for each class of the model.
 * @generated
 */
public class DB2ModelAdapterFactory extends AdapterFactoryImpl {
	protected static DB2ModelPackage modelPackage;

	public DB2ModelAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = DB2ModelPackage.eINSTANCE;
		}
	}

	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	protected DB2ModelSwitch<Adapter> modelSwitch =
		new DB2ModelSwitch<Adapter>() {
			@Override
			public Adapter caseDB2Database(DB2Database object) {
				return createDB2DatabaseAdapter();
			}
			@Override
			public Adapter caseDB2Schema(DB2Schema object) {
				return createDB2SchemaAdapter();
			}
			@Override
			public Adapter caseDB2Routine(DB2Routine object) {
				return createDB2RoutineAdapter();
			}
			@Override
			public Adapter caseDB2Procedure(DB2Procedure object) {
				return createDB2ProcedureAdapter();
			}
			@Override
			public Adapter caseDB2Function(DB2Function object) {
				return createDB2FunctionAdapter();
			}
			@Override
			public Adapter caseDB2UserDefinedFunction(DB2UserDefinedFunction object) {
				return createDB2UserDefinedFunctionAdapter();
			}
			@Override
			public Adapter caseDB2Method(DB2Method object) {
				return createDB2MethodAdapter();
			}
			@Override
			public Adapter caseDB2Source(DB2Source object) {
				return createDB2SourceAdapter();
			}
			@Override
			public Adapter caseDB2ExtendedOptions(DB2ExtendedOptions object) {
				return createDB2ExtendedOptionsAdapter();
			}
			@Override
			public Adapter caseDB2RoutineExtension(DB2RoutineExtension object) {
				return createDB2RoutineExtensionAdapter();
			}
			@Override
			public Adapter caseDB2JavaOptions(DB2JavaOptions object) {
				return createDB2JavaOptionsAdapter();
			}
			@Override
			public Adapter caseDB2Jar(DB2Jar object) {
				return createDB2JarAdapter();
			}
			@Override
			public Adapter caseDB2ProcedureDeploy(DB2ProcedureDeploy object) {
				return createDB2ProcedureDeployAdapter();
			}
			@Override
			public Adapter caseDB2Table(DB2Table object) {
				return createDB2TableAdapter();
			}
			@Override
			public Adapter caseDB2Column(DB2Column object) {
				return createDB2ColumnAdapter();
			}
			@Override
			public Adapter caseDB2Period(DB2Period object) {
				return createDB2PeriodAdapter();
			}
			@Override
			public Adapter caseDB2Alias(DB2Alias object) {
				return createDB2AliasAdapter();
			}
			@Override
			public Adapter caseDB2View(DB2View object) {
				return createDB2ViewAdapter();
			}
			@Override
			public Adapter caseDB2MaterializedQueryTable(DB2MaterializedQueryTable object) {
				return createDB2MaterializedQueryTableAdapter();
			}
			@Override
			public Adapter caseDB2Index(DB2Index object) {
				return createDB2IndexAdapter();
			}
			@Override
			public Adapter caseDB2MultidimensionalIndex(DB2MultidimensionalIndex object) {
				return createDB2MultidimensionalIndexAdapter();
			}
			@Override
			public Adapter caseDB2Trigger(DB2Trigger object) {
				return createDB2TriggerAdapter();
			}
			@Override
			public Adapter caseDB2Mask(DB2Mask object) {
				return createDB2MaskAdapter();
			}
			@Override
			public Adapter caseDB2Permission(DB2Permission object) {
				return createDB2PermissionAdapter();
			}
			@Override
			public Adapter caseDB2IdentitySpecifier(DB2IdentitySpecifier object) {
				return createDB2IdentitySpecifierAdapter();
			}
			@Override
			public Adapter caseDB2Package(DB2Package object) {
				return createDB2PackageAdapter();
			}
			@Override
			public Adapter caseDB2PackageStatement(DB2PackageStatement object) {
				return createDB2PackageStatementAdapter();
			}
			@Override
			public Adapter caseDB2XSRObject(DB2XSRObject object) {
				return createDB2XSRObjectAdapter();
			}
			@Override
			public Adapter caseDB2XMLSchema(DB2XMLSchema object) {
				return createDB2XMLSchemaAdapter();
			}
			@Override
			public Adapter caseDB2XMLSchemaDocument(DB2XMLSchemaDocument object) {
				return createDB2XMLSchemaDocumentAdapter();
			}
			@Override
			public Adapter caseDB2UniqueConstraintExtension(DB2UniqueConstraintExtension object) {
				return createDB2UniqueConstraintExtensionAdapter();
			}
			@Override
			public Adapter caseDB2SchemaHadoopProperties(DB2SchemaHadoopProperties object) {
				return createDB2SchemaHadoopPropertiesAdapter();
			}
			@Override
			public Adapter caseDB2OLAPObject(DB2OLAPObject object) {
				return createDB2OLAPObjectAdapter();
			}
			@Override
			public Adapter caseDB2Member(DB2Member object) {
				return createDB2MemberAdapter();
			}
			@Override
			public Adapter caseDB2Cluster(DB2Cluster object) {
				return createDB2ClusterAdapter();
			}
			@Override
			public Adapter caseDB2DatabaseManager(DB2DatabaseManager object) {
				return createDB2DatabaseManagerAdapter();
			}
			@Override
			public Adapter caseDatabase(Database object) {
				return createDatabaseAdapter();
			}
			@Override
			public Adapter caseSQLObject(SQLObject object) {
				return createSQLObjectAdapter();
			}
			@Override
			public Adapter caseSchema(Schema object) {
				return createSchemaAdapter();
			}
			@Override
			public Adapter caseRoutine(Routine object) {
				return createRoutineAdapter();
			}
			@Override
			public Adapter caseProcedure(Procedure object) {
				return createProcedureAdapter();
			}
			@Override
			public Adapter caseFunction(Function object) {
				return createFunctionAdapter();
			}
			@Override
			public Adapter caseUserDefinedFunction(UserDefinedFunction object) {
				return createUserDefinedFunctionAdapter();
			}
			@Override
			public Adapter caseMethod(Method object) {
				return createMethodAdapter();
			}
			@Override
			public Adapter caseSource(Source object) {
				return createSourceAdapter();
			}
			@Override
			public Adapter casePersistentTable(PersistentTable object) {
				return createPersistentTableAdapter();
			}
			@Override
			public Adapter caseBaseTable(BaseTable object) {
				return createBaseTableAdapter();
			}
			@Override
			public Adapter caseTable(Table object) {
				return createTableAdapter();
			}
			@Override
			public Adapter caseColumn(Column object) {
				return createColumnAdapter();
			}
			@Override
			public Adapter caseTypedElement(TypedElement object) {
				return createTypedElementAdapter();
			}
			@Override
			public Adapter caseViewTable(ViewTable object) {
				return createViewTableAdapter();
			}
			@Override
			public Adapter caseDerivedTable(DerivedTable object) {
				return createDerivedTableAdapter();
			}
			@Override
			public Adapter caseIndex(Index object) {
				return createIndexAdapter();
			}
			@Override
			public Adapter caseTrigger(Trigger object) {
				return createTriggerAdapter();
			}
			@Override
			public Adapter caseIdentitySpecifier(IdentitySpecifier object) {
				return createIdentitySpecifierAdapter();
			}
			@Override
			public Adapter caseObjectExtension(ObjectExtension object) {
				return createObjectExtensionAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}

	public Adapter createDB2DatabaseAdapter() {
		return null;
	}

	public Adapter createDB2SchemaAdapter() {
		return null;
	}

	public Adapter createDB2RoutineAdapter() {
		return null;
	}

	public Adapter createDB2ProcedureAdapter() {
		return null;
	}

	public Adapter createDB2FunctionAdapter() {
		return null;
	}

	public Adapter createDB2UserDefinedFunctionAdapter() {
		return null;
	}

	public Adapter createDB2MethodAdapter() {
		return null;
	}

	public Adapter createDB2SourceAdapter() {
		return null;
	}

	public Adapter createDB2ExtendedOptionsAdapter() {
		return null;
	}

	public Adapter createDB2RoutineExtensionAdapter() {
		return null;
	}

	public Adapter createDB2JavaOptionsAdapter() {
		return null;
	}

	public Adapter createDB2JarAdapter() {
		return null;
	}

	public Adapter createDB2ProcedureDeployAdapter() {
		return null;
	}

	public Adapter createDB2TableAdapter() {
		return null;
	}

	public Adapter createDB2ColumnAdapter() {
		return null;
	}

	public Adapter createDB2PeriodAdapter() {
		return null;
	}

	public Adapter createDB2AliasAdapter() {
		return null;
	}

	public Adapter createDB2ViewAdapter() {
		return null;
	}

	public Adapter createDB2MaterializedQueryTableAdapter() {
		return null;
	}

	public Adapter createDB2IndexAdapter() {
		return null;
	}

	public Adapter createDB2MultidimensionalIndexAdapter() {
		return null;
	}

	public Adapter createDB2TriggerAdapter() {
		return null;
	}

	public Adapter createDB2MaskAdapter() {
		return null;
	}

	public Adapter createDB2PermissionAdapter() {
		return null;
	}

	public Adapter createDB2IdentitySpecifierAdapter() {
		return null;
	}

	public Adapter createDB2PackageAdapter() {
		return null;
	}

	public Adapter createDB2PackageStatementAdapter() {
		return null;
	}

	public Adapter createDB2XSRObjectAdapter() {
		return null;
	}

	public Adapter createDB2XMLSchemaAdapter() {
		return null;
	}

	public Adapter createDB2XMLSchemaDocumentAdapter() {
		return null;
	}

	public Adapter createDB2UniqueConstraintExtensionAdapter() {
		return null;
	}

	public Adapter createDB2SchemaHadoopPropertiesAdapter() {
		return null;
	}

	public Adapter createDB2OLAPObjectAdapter() {
		return null;
	}

	public Adapter createDB2MemberAdapter() {
		return null;
	}

	public Adapter createDB2ClusterAdapter() {
		return null;
	}

	public Adapter createDB2DatabaseManagerAdapter() {
		return null;
	}

	public Adapter createDatabaseAdapter() {
		return null;
	}

	public Adapter createSQLObjectAdapter() {
		return null;
	}

	public Adapter createSchemaAdapter() {
		return null;
	}

	public Adapter createRoutineAdapter() {
		return null;
	}

	public Adapter createProcedureAdapter() {
		return null;
	}

	public Adapter createFunctionAdapter() {
		return null;
	}

	public Adapter createUserDefinedFunctionAdapter() {
		return null;
	}

	public Adapter createMethodAdapter() {
		return null;
	}

	public Adapter createSourceAdapter() {
		return null;
	}

	public Adapter createPersistentTableAdapter() {
		return null;
	}

	public Adapter createBaseTableAdapter() {
		return null;
	}

	public Adapter createTableAdapter() {
		return null;
	}

	public Adapter createColumnAdapter() {
		return null;
	}

	public Adapter createTypedElementAdapter() {
		return null;
	}

	public Adapter createViewTableAdapter() {
		return null;
	}

	public Adapter createDerivedTableAdapter() {
		return null;
	}

	public Adapter createIndexAdapter() {
		return null;
	}

	public Adapter createTriggerAdapter() {
		return null;
	}

	public Adapter createIdentitySpecifierAdapter() {
		return null;
	}

	public Adapter createObjectExtensionAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

} //DB2ModelAdapterFactory
