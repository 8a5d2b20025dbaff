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
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class DB2ModelSwitch<T> extends Switch<T> {
	protected static DB2ModelPackage modelPackage;

	public DB2ModelSwitch() {
		if (modelPackage == null) {
			modelPackage = DB2ModelPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case DB2ModelPackage.DB2_DATABASE: {
				DB2Database db2Database = (DB2Database)theEObject;
				T result = caseDB2Database(db2Database);
				if (result == null) result = caseDatabase(db2Database);
				if (result == null) result = caseSQLObject(db2Database);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_SCHEMA: {
				DB2Schema db2Schema = (DB2Schema)theEObject;
				T result = caseDB2Schema(db2Schema);
				if (result == null) result = caseSchema(db2Schema);
				if (result == null) result = caseSQLObject(db2Schema);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_ROUTINE: {
				DB2Routine db2Routine = (DB2Routine)theEObject;
				T result = caseDB2Routine(db2Routine);
				if (result == null) result = caseRoutine(db2Routine);
				if (result == null) result = caseSQLObject(db2Routine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_PROCEDURE: {
				DB2Procedure db2Procedure = (DB2Procedure)theEObject;
				T result = caseDB2Procedure(db2Procedure);
				if (result == null) result = caseProcedure(db2Procedure);
				if (result == null) result = caseDB2Routine(db2Procedure);
				if (result == null) result = caseRoutine(db2Procedure);
				if (result == null) result = caseSQLObject(db2Procedure);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_FUNCTION: {
				DB2Function db2Function = (DB2Function)theEObject;
				T result = caseDB2Function(db2Function);
				if (result == null) result = caseFunction(db2Function);
				if (result == null) result = caseDB2Routine(db2Function);
				if (result == null) result = caseRoutine(db2Function);
				if (result == null) result = caseSQLObject(db2Function);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION: {
				DB2UserDefinedFunction db2UserDefinedFunction = (DB2UserDefinedFunction)theEObject;
				T result = caseDB2UserDefinedFunction(db2UserDefinedFunction);
				if (result == null) result = caseUserDefinedFunction(db2UserDefinedFunction);
				if (result == null) result = caseDB2Function(db2UserDefinedFunction);
				if (result == null) result = caseFunction(db2UserDefinedFunction);
				if (result == null) result = caseDB2Routine(db2UserDefinedFunction);
				if (result == null) result = caseRoutine(db2UserDefinedFunction);
				if (result == null) result = caseSQLObject(db2UserDefinedFunction);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_METHOD: {
				DB2Method db2Method = (DB2Method)theEObject;
				T result = caseDB2Method(db2Method);
				if (result == null) result = caseMethod(db2Method);
				if (result == null) result = caseDB2Function(db2Method);
				if (result == null) result = caseFunction(db2Method);
				if (result == null) result = caseDB2Routine(db2Method);
				if (result == null) result = caseRoutine(db2Method);
				if (result == null) result = caseSQLObject(db2Method);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_SOURCE: {
				DB2Source db2Source = (DB2Source)theEObject;
				T result = caseDB2Source(db2Source);
				if (result == null) result = caseSource(db2Source);
				if (result == null) result = caseSQLObject(db2Source);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS: {
				DB2ExtendedOptions db2ExtendedOptions = (DB2ExtendedOptions)theEObject;
				T result = caseDB2ExtendedOptions(db2ExtendedOptions);
				if (result == null) result = caseSQLObject(db2ExtendedOptions);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_ROUTINE_EXTENSION: {
				DB2RoutineExtension db2RoutineExtension = (DB2RoutineExtension)theEObject;
				T result = caseDB2RoutineExtension(db2RoutineExtension);
				if (result == null) result = caseSQLObject(db2RoutineExtension);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_JAVA_OPTIONS: {
				DB2JavaOptions db2JavaOptions = (DB2JavaOptions)theEObject;
				T result = caseDB2JavaOptions(db2JavaOptions);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_JAR: {
				DB2Jar db2Jar = (DB2Jar)theEObject;
				T result = caseDB2Jar(db2Jar);
				if (result == null) result = caseSQLObject(db2Jar);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_PROCEDURE_DEPLOY: {
				DB2ProcedureDeploy db2ProcedureDeploy = (DB2ProcedureDeploy)theEObject;
				T result = caseDB2ProcedureDeploy(db2ProcedureDeploy);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_TABLE: {
				DB2Table db2Table = (DB2Table)theEObject;
				T result = caseDB2Table(db2Table);
				if (result == null) result = casePersistentTable(db2Table);
				if (result == null) result = caseBaseTable(db2Table);
				if (result == null) result = caseTable(db2Table);
				if (result == null) result = caseSQLObject(db2Table);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_COLUMN: {
				DB2Column db2Column = (DB2Column)theEObject;
				T result = caseDB2Column(db2Column);
				if (result == null) result = caseColumn(db2Column);
				if (result == null) result = caseTypedElement(db2Column);
				if (result == null) result = caseSQLObject(db2Column);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_PERIOD: {
				DB2Period db2Period = (DB2Period)theEObject;
				T result = caseDB2Period(db2Period);
				if (result == null) result = caseSQLObject(db2Period);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_ALIAS: {
				DB2Alias db2Alias = (DB2Alias)theEObject;
				T result = caseDB2Alias(db2Alias);
				if (result == null) result = caseTable(db2Alias);
				if (result == null) result = caseSQLObject(db2Alias);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_VIEW: {
				DB2View db2View = (DB2View)theEObject;
				T result = caseDB2View(db2View);
				if (result == null) result = caseViewTable(db2View);
				if (result == null) result = caseDerivedTable(db2View);
				if (result == null) result = caseTable(db2View);
				if (result == null) result = caseSQLObject(db2View);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE: {
				DB2MaterializedQueryTable db2MaterializedQueryTable = (DB2MaterializedQueryTable)theEObject;
				T result = caseDB2MaterializedQueryTable(db2MaterializedQueryTable);
				if (result == null) result = caseDerivedTable(db2MaterializedQueryTable);
				if (result == null) result = caseTable(db2MaterializedQueryTable);
				if (result == null) result = caseSQLObject(db2MaterializedQueryTable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_INDEX: {
				DB2Index db2Index = (DB2Index)theEObject;
				T result = caseDB2Index(db2Index);
				if (result == null) result = caseIndex(db2Index);
				if (result == null) result = caseSQLObject(db2Index);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_MULTIDIMENSIONAL_INDEX: {
				DB2MultidimensionalIndex db2MultidimensionalIndex = (DB2MultidimensionalIndex)theEObject;
				T result = caseDB2MultidimensionalIndex(db2MultidimensionalIndex);
				if (result == null) result = caseDB2Index(db2MultidimensionalIndex);
				if (result == null) result = caseIndex(db2MultidimensionalIndex);
				if (result == null) result = caseSQLObject(db2MultidimensionalIndex);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_TRIGGER: {
				DB2Trigger db2Trigger = (DB2Trigger)theEObject;
				T result = caseDB2Trigger(db2Trigger);
				if (result == null) result = caseTrigger(db2Trigger);
				if (result == null) result = caseSQLObject(db2Trigger);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_MASK: {
				DB2Mask db2Mask = (DB2Mask)theEObject;
				T result = caseDB2Mask(db2Mask);
				if (result == null) result = caseSQLObject(db2Mask);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_PERMISSION: {
				DB2Permission db2Permission = (DB2Permission)theEObject;
				T result = caseDB2Permission(db2Permission);
				if (result == null) result = caseSQLObject(db2Permission);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_IDENTITY_SPECIFIER: {
				DB2IdentitySpecifier db2IdentitySpecifier = (DB2IdentitySpecifier)theEObject;
				T result = caseDB2IdentitySpecifier(db2IdentitySpecifier);
				if (result == null) result = caseIdentitySpecifier(db2IdentitySpecifier);
				if (result == null) result = caseSQLObject(db2IdentitySpecifier);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_PACKAGE: {
				DB2Package db2Package = (DB2Package)theEObject;
				T result = caseDB2Package(db2Package);
				if (result == null) result = caseSQLObject(db2Package);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_PACKAGE_STATEMENT: {
				DB2PackageStatement db2PackageStatement = (DB2PackageStatement)theEObject;
				T result = caseDB2PackageStatement(db2PackageStatement);
				if (result == null) result = caseSQLObject(db2PackageStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_XSR_OBJECT: {
				DB2XSRObject db2xsrObject = (DB2XSRObject)theEObject;
				T result = caseDB2XSRObject(db2xsrObject);
				if (result == null) result = caseSQLObject(db2xsrObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_XML_SCHEMA: {
				DB2XMLSchema db2xmlSchema = (DB2XMLSchema)theEObject;
				T result = caseDB2XMLSchema(db2xmlSchema);
				if (result == null) result = caseDB2XSRObject(db2xmlSchema);
				if (result == null) result = caseSQLObject(db2xmlSchema);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT: {
				DB2XMLSchemaDocument db2xmlSchemaDocument = (DB2XMLSchemaDocument)theEObject;
				T result = caseDB2XMLSchemaDocument(db2xmlSchemaDocument);
				if (result == null) result = caseSQLObject(db2xmlSchemaDocument);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_UNIQUE_CONSTRAINT_EXTENSION: {
				DB2UniqueConstraintExtension db2UniqueConstraintExtension = (DB2UniqueConstraintExtension)theEObject;
				T result = caseDB2UniqueConstraintExtension(db2UniqueConstraintExtension);
				if (result == null) result = caseObjectExtension(db2UniqueConstraintExtension);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_SCHEMA_HADOOP_PROPERTIES: {
				DB2SchemaHadoopProperties db2SchemaHadoopProperties = (DB2SchemaHadoopProperties)theEObject;
				T result = caseDB2SchemaHadoopProperties(db2SchemaHadoopProperties);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_OLAP_OBJECT: {
				DB2OLAPObject db2olapObject = (DB2OLAPObject)theEObject;
				T result = caseDB2OLAPObject(db2olapObject);
				if (result == null) result = caseSQLObject(db2olapObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_MEMBER: {
				DB2Member db2Member = (DB2Member)theEObject;
				T result = caseDB2Member(db2Member);
				if (result == null) result = caseSQLObject(db2Member);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_CLUSTER: {
				DB2Cluster db2Cluster = (DB2Cluster)theEObject;
				T result = caseDB2Cluster(db2Cluster);
				if (result == null) result = caseSQLObject(db2Cluster);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DB2ModelPackage.DB2_DATABASE_MANAGER: {
				DB2DatabaseManager db2DatabaseManager = (DB2DatabaseManager)theEObject;
				T result = caseDB2DatabaseManager(db2DatabaseManager);
				if (result == null) result = caseSQLObject(db2DatabaseManager);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseDB2Database(DB2Database object) {
		return null;
	}

	public T caseDB2Schema(DB2Schema object) {
		return null;
	}

	public T caseDB2Routine(DB2Routine object) {
		return null;
	}

	public T caseDB2Procedure(DB2Procedure object) {
		return null;
	}

	public T caseDB2Function(DB2Function object) {
		return null;
	}

	public T caseDB2UserDefinedFunction(DB2UserDefinedFunction object) {
		return null;
	}

	public T caseDB2Method(DB2Method object) {
		return null;
	}

	public T caseDB2Source(DB2Source object) {
		return null;
	}

	public T caseDB2ExtendedOptions(DB2ExtendedOptions object) {
		return null;
	}

	public T caseDB2RoutineExtension(DB2RoutineExtension object) {
		return null;
	}

	public T caseDB2JavaOptions(DB2JavaOptions object) {
		return null;
	}

	public T caseDB2Jar(DB2Jar object) {
		return null;
	}

	public T caseDB2ProcedureDeploy(DB2ProcedureDeploy object) {
		return null;
	}

	public T caseDB2Table(DB2Table object) {
		return null;
	}

	public T caseDB2Column(DB2Column object) {
		return null;
	}

	public T caseDB2Period(DB2Period object) {
		return null;
	}

	public T caseDB2Alias(DB2Alias object) {
		return null;
	}

	public T caseDB2View(DB2View object) {
		return null;
	}

	public T caseDB2MaterializedQueryTable(DB2MaterializedQueryTable object) {
		return null;
	}

	public T caseDB2Index(DB2Index object) {
		return null;
	}

	public T caseDB2MultidimensionalIndex(DB2MultidimensionalIndex object) {
		return null;
	}

	public T caseDB2Trigger(DB2Trigger object) {
		return null;
	}

	public T caseDB2Mask(DB2Mask object) {
		return null;
	}

	public T caseDB2Permission(DB2Permission object) {
		return null;
	}

	public T caseDB2IdentitySpecifier(DB2IdentitySpecifier object) {
		return null;
	}

	public T caseDB2Package(DB2Package object) {
		return null;
	}

	public T caseDB2PackageStatement(DB2PackageStatement object) {
		return null;
	}

	public T caseDB2XSRObject(DB2XSRObject object) {
		return null;
	}

	public T caseDB2XMLSchema(DB2XMLSchema object) {
		return null;
	}

	public T caseDB2XMLSchemaDocument(DB2XMLSchemaDocument object) {
		return null;
	}

	public T caseDB2UniqueConstraintExtension(DB2UniqueConstraintExtension object) {
		return null;
	}

	public T caseDB2SchemaHadoopProperties(DB2SchemaHadoopProperties object) {
		return null;
	}

	public T caseDB2OLAPObject(DB2OLAPObject object) {
		return null;
	}

	public T caseDB2Member(DB2Member object) {
		return null;
	}

	public T caseDB2Cluster(DB2Cluster object) {
		return null;
	}

	public T caseDB2DatabaseManager(DB2DatabaseManager object) {
		return null;
	}

	public T caseDatabase(Database object) {
		return null;
	}

	public T caseSQLObject(SQLObject object) {
		return null;
	}

	public T caseSchema(Schema object) {
		return null;
	}

	public T caseRoutine(Routine object) {
		return null;
	}

	public T caseProcedure(Procedure object) {
		return null;
	}

	public T caseFunction(Function object) {
		return null;
	}

	public T caseUserDefinedFunction(UserDefinedFunction object) {
		return null;
	}

	public T caseMethod(Method object) {
		return null;
	}

	public T caseSource(Source object) {
		return null;
	}

	public T casePersistentTable(PersistentTable object) {
		return null;
	}

	public T caseBaseTable(BaseTable object) {
		return null;
	}

	public T caseTable(Table object) {
		return null;
	}

	public T caseColumn(Column object) {
		return null;
	}

	public T caseTypedElement(TypedElement object) {
		return null;
	}

	public T caseViewTable(ViewTable object) {
		return null;
	}

	public T caseDerivedTable(DerivedTable object) {
		return null;
	}

	public T caseIndex(Index object) {
		return null;
	}

	public T caseTrigger(Trigger object) {
		return null;
	}

	public T caseIdentitySpecifier(IdentitySpecifier object) {
		return null;
	}

	public T caseObjectExtension(ObjectExtension object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //DB2ModelSwitch
