/*
 * Converts an in-memory database model built from one set of schema classes (RDBDatabase,
 * RDBSchema, RDBTable, RLRoutine and so on) into an equivalent model built with the datatools SQL
 * model factories. convert(RDBDatabase) is the entry point: it creates a fresh LookupManager,
 * converts each schema, and within each schema its plain tables, routines, triggers and
 * user-defined types. Nicknames, views, aliases, synonyms and foreign keys are queued in shared
 * fields and converted after all schemas, so references to other tables can be resolved through
 * old2NewTables. initialize must run first so that predefinedTypeMap can supply target type names,
 * and setProjectRoot must run before source files are located.
 */
package com.ibm.datatools.project.migration.modelmigration;

import com.ibm.etools.rdbschema.DataLinkControlOption;
import com.ibm.etools.rdbschema.RDBAbstractTable;
import com.ibm.etools.rdbschema.RDBColumn;
import com.ibm.etools.rdbschema.RDBDatabase;
import com.ibm.etools.rdbschema.RDBFloat;
import com.ibm.etools.rdbschema.RDBIdentity;
import com.ibm.etools.rdbschema.RDBMemberType;
import com.ibm.etools.rdbschema.RDBPredefinedType;
import com.ibm.etools.rdbschema.RDBReferenceByKey;
import com.ibm.etools.rdbschema.RDBRowID;
import com.ibm.etools.rdbschema.RDBSchema;
import com.ibm.etools.rdbschema.RDBTable;
import com.ibm.etools.rdbschema.RDBTrigger;
import com.ibm.etools.rdbschema.RDBTriggerEventType;
import com.ibm.etools.rdbschema.RDBUserDefinedType;
import com.ibm.etools.rdbschema.SQLApproximateNumeric;
import com.ibm.etools.rdbschema.SQLBinaryLargeObject;
import com.ibm.etools.rdbschema.SQLBitString;
import com.ibm.etools.rdbschema.SQLBoolean;
import com.ibm.etools.rdbschema.SQLCharacterLargeObject;
import com.ibm.etools.rdbschema.SQLCharacterStringType;
import com.ibm.etools.rdbschema.SQLConstraint;
import com.ibm.etools.rdbschema.SQLDatalink;
import com.ibm.etools.rdbschema.SQLDate;
import com.ibm.etools.rdbschema.SQLDefinedType;
import com.ibm.etools.rdbschema.SQLExactNumeric;
import com.ibm.etools.rdbschema.SQLFloat;
import com.ibm.etools.rdbschema.SQLInterval;
import com.ibm.etools.rdbschema.SQLIntervalQualifier;
import com.ibm.etools.rdbschema.SQLNationalCharacterLargeObject;
import com.ibm.etools.rdbschema.SQLNationalCharacterStringType;
import com.ibm.etools.rdbschema.SQLNumeric;
import com.ibm.etools.rdbschema.SQLReference;
import com.ibm.etools.rdbschema.SQLTime;
import com.ibm.etools.rdbschema.SQLTimestamp;
import com.ibm.etools.rdbschema.SQLVendorType;
import com.ibm.etools.rlogic.RLDBConnection;
import com.ibm.etools.rlogic.RLFunction;
import com.ibm.etools.rlogic.RLMethod;
import com.ibm.etools.rlogic.RLParameter;
import com.ibm.etools.rlogic.RLRoutine;
import com.ibm.etools.rlogic.RLSource;
import com.ibm.etools.rlogic.RLStoredProcedure;
import com.ibm.etools.rlogic.RLUDF;
import com.ibm.etools.sqlquery.RDBView;
import com.ibm.etools.sqlquery.SQLQuery;
import com.ibm.etools.sqlquery.impl.SQLQueryImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.ApproximateNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterSet;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataLinkDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DateDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntegerDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntegrityControlOption;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalQualifierType;
import org.eclipse.datatools.modelbase.sql.datatypes.LinkControlOption;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.ReadPermissionOption;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UnlinkOption;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.WritePermissionOption;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsFactory;
import org.eclipse.datatools.modelbase.sql.expressions.SearchCondition;
import org.eclipse.datatools.modelbase.sql.routines.DataAccess;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Method;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.RoutineResultTable;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.ActionTimeType;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.TemporaryTable;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

public class SQLModelMigration implements ITargetModelMigration{

	/**
	 * Replaced by each convert(RDBDatabase) call; the column, constraint, schema and UDT lookups
	 * used by the other converters depend on that call having been made first.
	 */
	protected LookupManager lookupManager;
	/**
	 * Maps each old table passed to convert(RDBAbstractTable, Schema) to its new table, or to null
	 * when the table kind was not translated; foreign keys read it to find their parent table.
	 */
	protected HashMap	old2NewTables = new HashMap();
	protected IProject	newProject = null;
	/**
	 * Tables that own at least one foreign key, each held once, kept for the deferred foreign-key
	 * pass in convert(RDBDatabase).
	 */
	protected Vector	oldTablesWithForeignKeys = new Vector();
	/**
	 * These four lists hold nicknames, views, aliases and synonyms found while scanning schemas,
	 * so they are converted only after every plain table exists.
	 */
	protected Vector	oldNicknames = new Vector();
	protected Vector	oldViews = new Vector();
	protected Vector	oldAliases = new Vector();
	protected Vector	oldSynonyms = new Vector();
	/**
	 * Maps a PrimitiveType to a Vector of the type names the loaded database definition gives it;
	 * filled by initialize and read when a converted type is named.
	 */
	protected Hashtable	predefinedTypeMap = new Hashtable();
	/**
	 * Caches CharacterSet objects by id; it is not cleared between conversions, so the same id
	 * always yields the same instance for the life of this object.
	 */
	protected Hashtable	characterSetMap = new Hashtable();

	/**
	 * Kept from initialize so convert(RLDBConnection) can ask the registry for the same database
	 * definition later.
	 */
	protected String product = null;
	protected String version = null;

	/**
	 * Current project directory, used by convertAbsoluteFile to rebase paths that no longer exist.
	 */
	protected File root;

	public void setProjectRoot(File root) {
		this.root = root;
	}

	/**
	 * Rebases a path stored under a different location onto the current root: it walks up the
	 * file's parents to the first directory whose name equals root's name and swaps that prefix
	 * for root's absolute path. With root /new/proj and file /old/ws/proj/src/a.sql the matching
	 * parent is /old/ws/proj and the result is /new/proj/src/a.sql. root must already be set.
	 */
	protected File convertAbsoluteFile(File file) {
		File possibleRoot = file.getParentFile();
		String rootName = root.getName();

		// Only the directory name is compared, so the nearest ancestor with that name wins even
		// when its location differs.
		while (possibleRoot != null) {
			if (possibleRoot.getName().equals(rootName))
				break;
			possibleRoot = possibleRoot.getParentFile();
		}

		if (possibleRoot != null) {
			String newRoot = root.getAbsolutePath();
			String oldRoot = possibleRoot.getAbsolutePath();
			String absoluteFile = file.getAbsolutePath();

			// The suffix after the old root keeps its leading separator, so plain concatenation
			// yields a valid path.
			int sub = oldRoot.length();
			File result = new File(newRoot + absoluteFile.substring(sub));
			// When the rebased file does not exist either, or no ancestor matched, the original
			// file is returned unchanged and the caller's open will fail on it.
			if (result.exists())
				return result;
		}

		return file;
	}

	/**
	 * Stores product and version and fills predefinedTypeMap from the registry's definition for
	 * them. Names are grouped under their primitive type in registry order. The map is not cleared
	 * first, so a second call adds to the names already there.
	 */
	public void initialize(String product, String version) {

		try {
			this.product = product;
			this.version = version;

			// An unknown product or version yields null, which leaves predefinedTypeMap untouched;
			// types are then named from the old model's rendered strings.
			DatabaseDefinition database = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(product,
					version);
			if (database != null) {
				Iterator iterator = database.getPredefinedDataTypes();
				while (iterator.hasNext()) {
					Object obj = iterator.next();
					PredefinedDataTypeDefinition predefinedType = (PredefinedDataTypeDefinition) obj;
					// The first definition seen for a primitive type creates its Vector; later
					// definitions with the same primitive type append to it, which is what makes a
					// name ambiguous during naming.
					Vector typeNames = (Vector) predefinedTypeMap
							.get(predefinedType.getPrimitiveType());
					if (typeNames != null) {
						typeNames.add(predefinedType.getName());
					} else {
						typeNames = new Vector();
						typeNames.addAll(predefinedType.getName());
						predefinedTypeMap.put(predefinedType.getPrimitiveType(),
								typeNames);
					}
				}
			}
		} catch (Exception e) {
			// Any failure is only logged; the object stays usable with whatever names were loaded
			// before the error.
			ModelMigration.logWriter.write("Error loading database definition file");
			ModelMigration.logWriter.flush();
		}
	}

	public void setTargetProject(IProject project) {
		newProject = project;
	}

	/**
	 * Builds the whole new database in phases whose order matters: schemas with their plain
	 * tables, routines, triggers and UDTs come first, then foreign keys, then nicknames, views,
	 * aliases and synonyms. Each later phase relies on old2NewTables and the lookup manager
	 * already knowing the tables from the first phase.
	 */
	public Database convert(RDBDatabase oldDatabase) {

		Database newDatabase = createDatabase();
		lookupManager = new LookupManager(oldDatabase, newDatabase);

		// The queues are instance state shared with the per-schema converters, so they are emptied
		// to keep a previous conversion's tables out of this one.
		old2NewTables.clear();
		oldTablesWithForeignKeys.clear();
		oldNicknames.clear();
		oldViews.clear();
		oldAliases.clear();
		oldSynonyms.clear();

		newDatabase.setName(oldDatabase.getName());
		newDatabase.setDescription(oldDatabase.getComments());
		// Members of the schema list that are not RDBSchema are ignored.
		Iterator iterator = oldDatabase.getSchemata().iterator();
		while (iterator.hasNext()) {
			Object obj = iterator.next();
			if (obj instanceof RDBSchema) {
				convert((RDBSchema) obj, newDatabase);
			}
		}

		// Foreign keys are migrated once all tables exist so their targets can be resolved
		for (int i = 0; i < oldTablesWithForeignKeys.size(); i++) {

			RDBTable oldTable = (RDBTable) oldTablesWithForeignKeys.get(i);
			EList oldConstraints = oldTable.getConstraints();
			if (oldConstraints != null) {
				Iterator iter = oldConstraints.iterator();
				while (iter.hasNext()) {
					SQLConstraint oldForeignKey = (SQLConstraint) iter.next();
					// Only constraints with a reference-by-key are foreign keys here; the table's
					// other constraints were already added when the table itself was converted.
					if (oldForeignKey.hasReferenceByKey()) {
						Constraint newForeignKey = convert(oldForeignKey);
						EList oldMembers = oldForeignKey.getMembers();
						// The owning table may map to null or to a non-BaseTable; in that case the
						// converted foreign key is dropped.
						Table newTable = (Table) old2NewTables.get(oldTable);

						// We should also migrate columms here

						if (newTable != null && newTable instanceof BaseTable) {
							// Every migrated foreign key is marked non-deferrable, the same as the
							// constraints added in convert(RDBAbstractTable, Schema).
							newForeignKey.setDeferrable(false);
							EList newConstraints = ((BaseTable) newTable)
									.getConstraints();
							newConstraints.add(newForeignKey);
						}

					}
				}
			}
		}

		// Deferred objects go through the same table converter; the schema is looked up because
		// the new Schema for their old schema was created in the first phase.
		Iterator iterNicknames = oldNicknames.iterator();
		while (iterNicknames.hasNext()) {
			RDBAbstractTable oldNickname = (RDBAbstractTable) iterNicknames
					.next();
			Schema newSchema = lookupManager.lookupSchema(oldNickname.getSchema());
			convert(oldNickname, newSchema);
		}

		// Views are converted after all plain tables and nicknames.
		for (Iterator iter = oldViews.iterator(); iter.hasNext();) {
			RDBAbstractTable oldTable = (RDBAbstractTable) iter.next();
			Schema newSchema = lookupManager.lookupSchema(oldTable.getSchema());
			convert(oldTable, newSchema);
		}

		for (Iterator iter = oldAliases.iterator(); iter.hasNext();) {
			RDBAbstractTable oldTable = (RDBAbstractTable) iter.next();
			Schema newSchema = lookupManager.lookupSchema(oldTable.getSchema());
			convert(oldTable, newSchema);
		}

		for (Iterator iter = oldSynonyms.iterator(); iter.hasNext();) {
			RDBAbstractTable oldTable = (RDBAbstractTable) iter.next();
			Schema newSchema = lookupManager.lookupSchema(oldTable.getSchema());
			convert(oldTable, newSchema);
		}

		return newDatabase;
	}

	/**
	 * Creates the new schema under newDatabase and converts its members in order: tables,
	 * routines, triggers, then user-defined types. Name and label are both set to the old schema
	 * name.
	 */
	public Schema convert(RDBSchema oldSchema, Database newDatabase) {

		Schema newSchema = createSchema();
		newSchema.setDatabase(newDatabase);
		newSchema.setName(oldSchema.getName());
		newSchema.setLabel(oldSchema.getName());

		for (Iterator tables = oldSchema.getTables().iterator(); tables
				.hasNext();) {
			Object next = tables.next();
			// Nicknames, views, aliases and synonyms are queued in that order of precedence, so an
			// object that answers true to more than one test lands in the first matching list;
			// only the remaining objects are converted now.
			if (next instanceof RDBAbstractTable) {
				if (((RDBAbstractTable) next).isANickName()) {
					oldNicknames.add(next);
				} else if (((RDBAbstractTable) next).isAView()) {
					oldViews.add(next);
				} else if (((RDBAbstractTable) next).isAnAlias()) {
					oldAliases.add(next);
				} else if (((RDBAbstractTable) next).isASynonym()) {
					oldSynonyms.add(next);
				} else {
					convert((RDBAbstractTable) next, newSchema);
				}
			}
		}

		// convert(RLRoutine) sets a schema holding only the name; setting newSchema here replaces
		// it with the real schema.
		for (Iterator rtns = oldSchema.getRoutines().iterator(); rtns
				.hasNext();) {
			Object next = rtns.next();
			if (next instanceof RLRoutine) {
				Routine newRoutine = convert((RLRoutine) next);
				// A routine that is not a stored procedure, UDF or method converts to null and is
				// skipped.
				if (newRoutine != null)
					newRoutine.setSchema(newSchema);
			}
		}

		for (Iterator trgs = oldSchema.getTriggers().iterator(); trgs
				.hasNext();) {
			Object next = trgs.next();
			if (next instanceof RDBTrigger) {
				// The converted trigger is attached to the schema directly; triggers are not
				// linked to their table by this code.
				convert((RDBTrigger) next).setSchema(newSchema);
			}
		}

		for (Iterator user_defined_types = oldSchema.getUserDefinedTypes()
				.iterator(); user_defined_types.hasNext();) {
			Object next = user_defined_types.next();
			if (next instanceof RDBUserDefinedType) {
				// Passing newSchema means the result is never null here, because
				// convert(RDBUserDefinedType, Schema) returns null only for a null schema.
				UserDefinedType newUDT = convert((RDBUserDefinedType) next,
						newSchema);
				newUDT.setSchema(newSchema);
			}
		}

		return newSchema;
	}

	/**
	 * Chooses the new table kind from the old object's flags: persistent table, local or global
	 * temporary table, or view. Any other object, such as a nickname, alias or synonym not also
	 * flagged as a table, yields null and is reported by the caller.
	 */
	protected Table translateInstanceSpecificTableInfo(
			RDBAbstractTable oldTable, Schema newSchema) {

		Table newTable = null;
		if (oldTable.isATable()) {
			newTable = createPeristentTable();
		} else if (oldTable.isALocalTemporaryTable()) {
			newTable = createTemporaryTable();
			((TemporaryTable) newTable).setLocal(true);
		} else if (oldTable.isAGlobalTemporaryTable()) {
			// Global temporary tables are created the same way as local ones, without the
			// setLocal(true) call.
			newTable = createTemporaryTable();
		} else if (oldTable instanceof RDBView) {
			newTable = createViewTable();
			// The view keeps only the SQL text of its query; the query is not parsed into a
			// structured model.
			SQLQuery query = ((RDBView) oldTable).getQuery();
			QueryExpression expression = SQLExpressionsFactory.eINSTANCE
					.createQueryExpressionDefault();
			String sql = null;
			// When the query is not an SQLQueryImpl, including when it is null, the expression is
			// stored with null SQL.
			if (query instanceof SQLQueryImpl)
				sql = ((SQLQueryImpl) query).toString();
			expression.setSQL(sql);
			((ViewTable) newTable).setQueryExpression(expression);
		}
		// The schema is attached before the caller sets the name and columns.
		if (newTable != null)
			newTable.setSchema(newSchema);
		return newTable;
	}

	/**
	 * Converts one table-like object: its columns in order, then its non-foreign-key constraints.
	 * Foreign keys are only noted here, because their parent table may not be converted yet.
	 */
	public Table convert(RDBAbstractTable oldTable, Schema newSchema) {

		Table newTable = translateInstanceSpecificTableInfo(oldTable, newSchema);
		// The mapping is recorded even for a null result, so the foreign-key pass finds the entry
		// and skips the table.
		old2NewTables.put(oldTable, newTable);
		if (newTable != null) {
			newTable.setName(oldTable.getName());
			EList list = oldTable.getColumns();
			if (list != null) {
				Iterator iterator = list.iterator();
				while (iterator.hasNext()) {
					Object obj = iterator.next();
					RDBColumn column = (RDBColumn) obj;
					convert(column, newTable);
				}
			}
			// Constraints are read only from RDBTable; views and other abstract tables contribute
			// columns alone.
			if (oldTable instanceof RDBTable) {

				EList oldConstraints = ((RDBTable) oldTable).getConstraints();
				if (oldConstraints != null) {
					Iterator iter = oldConstraints.iterator();
					while (iter.hasNext()) {
						Object obj = iter.next();
						SQLConstraint oldConstraint = (SQLConstraint) obj;
						// Primary key, check and unique constraints are converted now and attached
						// only when the new table is a BaseTable.
						if (!oldConstraint.hasReferenceByKey()) {
							Constraint newConstraint = convert(oldConstraint);
							oldConstraint.getMembers();
							if (newTable instanceof BaseTable) {
								newConstraint.setDeferrable(false);
								((BaseTable) newTable).getConstraints().add(
										newConstraint);
							}
						} else {
							// The contains check keeps a table with several foreign keys from
							// being queued, and so processed, more than once.
							if (!oldTablesWithForeignKeys.contains(oldTable))
								oldTablesWithForeignKeys.add(oldTable);
						}
					}
				}
			}
		} else {
			// The qualified name is logged and the caller receives null.
			ModelMigration.logWriter.write("Table "
					+ oldTable.getQualifiedName() + " was not translated.\n");
			ModelMigration.logWriter.flush();
		}
		return newTable;
	}

	/**
	 * Creates a column in newTable, converts its type and copies nullability, default value and
	 * identity settings. Predefined types go through the converter that falls back to CHAR(20);
	 * user-defined types are resolved by the lookup manager and may come back null.
	 */
	public Column convert(RDBColumn oldColumn, Table newTable) { 
		Column newColumn = createColumn();
		newColumn.setTable(newTable);
		newColumn.setName(oldColumn.getName());

		RDBMemberType oldMemberType = oldColumn.getType();
		Object dataType = null;

		// Any other member type leaves dataType null, so the column gets no data type.
		if (oldMemberType instanceof RDBPredefinedType) {
			dataType = convert((RDBPredefinedType) oldMemberType, newColumn);
		} else if (oldMemberType instanceof RDBUserDefinedType) {
			dataType = lookupManager.lookupUDT((RDBUserDefinedType) oldMemberType);
		}

		newColumn.setDataType((DataType) dataType);
		newColumn.setNullable(oldColumn.getAllowNull());
		newColumn.setDefaultValue(oldColumn.getDefaultValue());

		// Start and increment are parsed with BigInteger from the old model's strings, so a
		// non-numeric value throws NumberFormatException and aborts the conversion.
		if (oldColumn instanceof RDBIdentity) {
			IdentitySpecifier identity = createIdentitySpecifier();
			identity.setStartValue(new BigInteger(((RDBIdentity) oldColumn)
					.getStartValue()));
			identity.setIncrement(new BigInteger(((RDBIdentity) oldColumn)
					.getIncrementValue()));
			newColumn.setIdentitySpecifier(identity);
		}

		return newColumn;
	}

	/**
	 * Matches the action text exactly and case-sensitively, so "cascade" in lower case is not
	 * recognised. Unknown text returns null, and a null argument throws from equals.
	 */
	public ReferentialActionType convertReferenceAction(String action) {

		if (action.equals("NO ACTION"))
			return ReferentialActionType.NO_ACTION_LITERAL;
		else if (action.equals("RESTRICT"))
			return ReferentialActionType.RESTRICT_LITERAL;
		else if (action.equals("CASCADE"))
			return ReferentialActionType.CASCADE_LITERAL;
		else if (action.equals("SET NULL"))
			return ReferentialActionType.SET_NULL_LITERAL;
		else if (action.equals("SET DEFAULT"))
			return ReferentialActionType.SET_DEFAULT_LITERAL;

		// A null result clears the foreign key's action rather than leaving it at its default.
		return null;
	}

	/**
	 * Generate migrated column references from an EList of RDBColumns.
	 * 
	 * @param oldColumnReferences an EList of RDBColumns
	 * @return an EList of Columns
	 */
	protected EList getNewColumnReferences(EList oldColumnReferences) {
		// Columns the lookup manager cannot resolve are skipped, so the returned list can be
		// shorter than the input; a null input gives an empty list.
		EList list = new BasicEList();
		if (oldColumnReferences != null) {
			Iterator iterator = oldColumnReferences.iterator();
			while (iterator.hasNext()) {
				Object next = iterator.next();
				RDBColumn oldColumnReference = (RDBColumn) next;
				Column newColumnReference = lookupManager
						.lookupColumn(oldColumnReference);
				if (newColumnReference != null)
					list.add(newColumnReference);
			}
			return list;
		}
		return list;
	}

	/**
	 * Builds the matching constraint kind. The tests run in a fixed order: primary key first, then
	 * reference-by-key, then the type text compared case-insensitively with CHECK and UNIQUE. Each
	 * branch copies its members through getNewColumnReferences, and the name is copied at the end.
	 */
	public Constraint convert(SQLConstraint oldConstraint) {
		Constraint newConstraint = null;
		if (oldConstraint.hasPrimaryKey()) {
			newConstraint = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
			EList list = oldConstraint.getPrimaryKey().getMembers();
			if (list != null) {
				EList constraintMembers = getNewColumnReferences(list);
				((PrimaryKey) newConstraint).getMembers().addAll(
						constraintMembers);
			}
		} else if (oldConstraint.hasReferenceByKey()) {
			ForeignKey newFK = SQLConstraintsFactory.eINSTANCE.createForeignKey();
			RDBReferenceByKey rbk = oldConstraint.getReferenceByKey();
			SQLReference sr = rbk.getTarget();
			Table migratedTable = null;
			if (sr != null) {

				// When the old reference names a target constraint, the foreign key is tied to its
				// migrated form only if that form is a UniqueConstraint.
				if (sr.hasConstraint()) {
					SQLConstraint previousConstraint = sr.getConstraint();
					Constraint migratedConstraint = lookupManager
							.lookupConstraint(previousConstraint);
					if (migratedConstraint instanceof UniqueConstraint) {
						newFK.setUniqueConstraint((UniqueConstraint) migratedConstraint);
					}
				}
				// The parent table comes from old2NewTables, which is why foreign keys are
				// converted only after every schema's tables.
				if (sr.hasTable()) {
					migratedTable = (Table) old2NewTables.get(rbk.getTarget()
							.getTable());
					if (migratedTable instanceof BaseTable) {
						newFK.setBaseTable((BaseTable) migratedTable);
						EList list = sr.getMembers();
						if (list != null) {
							EList constraintMembers = getNewColumnReferences(list);
							newFK
									.getReferencedMembers()
									.addAll(constraintMembers);
						}
					}
				}
			}
			// The child members are copied whether or not the parent table was found.
			EList list = rbk.getMembers();
			if (list != null) {
				EList constraintMembers = getNewColumnReferences(list);
				newFK.getMembers().addAll(constraintMembers);
			}

			if (rbk.hasOnDelete()) {
				newFK.setOnDelete(convertReferenceAction(rbk.getOnDelete()));
			}

			if (rbk.hasOnUpdate()) {
				newFK.setOnUpdate(convertReferenceAction(rbk.getOnUpdate()));
			}

			// The identifying flag is stored as the text "true" or "false" taken from the
			// target-required value.
			Boolean boo = rbk.getTargetRequired();
			String isIdentifying = boo.toString();

			// The annotation records relationship details: the identifying flag plus four entries
			// that are always set to empty strings.
			EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
			annotation.setSource(RDBCorePlugin.FK_MODELING_RELATIONSHIP);

			newFK.addEAnnotationDetail(annotation,
					RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP,
					isIdentifying);
			newFK.addEAnnotationDetail(annotation,
					RDBCorePlugin.FK_CHILD_MULTIPLICITY, new String());
			newFK.addEAnnotationDetail(annotation,
					RDBCorePlugin.FK_CHILD_ROLE_NAME, new String());
			newFK.addEAnnotationDetail(annotation,
					RDBCorePlugin.FK_PARENT_MULTIPLICITY, new String());
			newFK.addEAnnotationDetail(annotation,
					RDBCorePlugin.FK_PARENT_ROLE_NAME, new String());
			// The parent table is referenced even when it is not a BaseTable, as long as a mapping
			// exists.
			if (migratedTable != null) {
				annotation.getReferences().add(migratedTable);
			}
			newFK.getEAnnotations().add(annotation);
			newConstraint = newFK;
		} else if (oldConstraint.getType().equalsIgnoreCase("CHECK")) {
			newConstraint = SQLConstraintsFactory.eINSTANCE
					.createCheckConstraint();
			SearchCondition condition = SQLExpressionsFactory.eINSTANCE
					.createSearchConditionDefault();
			// The check body is kept as raw SQL text in a search condition, not parsed.
			condition.setSQL(oldConstraint.getBody());
			((CheckConstraint) newConstraint).setSearchCondition(condition);
		} else if (oldConstraint.getType().equalsIgnoreCase("UNIQUE")) {
			newConstraint = SQLConstraintsFactory.eINSTANCE
					.createUniqueConstraint();
			EList list = oldConstraint.getMembers();
			if (list != null) {
				EList constraintMembers = getNewColumnReferences(list);
				((UniqueConstraint) newConstraint).getMembers().addAll(
						constraintMembers);
			}
		}
		// A constraint matching none of the branches leaves newConstraint null when this line
		// runs.
		newConstraint.setName(oldConstraint.getName());
		return newConstraint;
	}

	/**
	 * Copies name and comment and sets one event flag and the action time from the old enum
	 * values. An event value outside 0 to 2 leaves all three flags false, and an activation value
	 * other than 0 or 1 leaves the action time unset.
	 */
	public Trigger convert(RDBTrigger oldTrigger) {
		Trigger newTrigger = createTrigger();
		newTrigger.setName(oldTrigger.getName());
		newTrigger.setDescription(oldTrigger.getComments());
		RDBTriggerEventType oldEventType = oldTrigger.getType();
		// All flags start false so the switch only has to set the single matching one.
		newTrigger.setUpdateType(false);
		newTrigger.setDeleteType(false);
		newTrigger.setInsertType(false);
		// event type values: 0 = insert, 1 = update, 2 = delete
		switch (oldEventType.getValue()) {
		case 2:
			newTrigger.setDeleteType(true);
			break;
		case 0:
			newTrigger.setInsertType(true);
			break;
		case 1:
			newTrigger.setUpdateType(true);
			break;
		}

		// activation time values: 0 = before, 1 = after
		switch (oldTrigger.getActivationTime().getValue()) {
		case 1:
			newTrigger.setActionTime(ActionTimeType.AFTER_LITERAL);
			break;
		case 0:
			newTrigger.setActionTime(ActionTimeType.BEFORE_LITERAL);
			break;
		}
		return newTrigger;
	}

	/**
	 * Copies only the procedure-specific fields; the shared routine fields are set by
	 * convert(RLRoutine).
	 */
	protected Procedure convert(RLStoredProcedure oldProcedure) {
		Procedure newStoredProcedure = createProcedure();
		newStoredProcedure.setMaxResultSets(oldProcedure.getResultSets());
		newStoredProcedure.setOldSavePoint(oldProcedure.isOldSavepoint());
		return newStoredProcedure;
	}

	/**
	 * Copies only null-call and static dispatch; convert(RLRoutine) fills the rest.
	 */
	protected UserDefinedFunction convert(RLUDF oldUDF) {
		UserDefinedFunction newUDF = createUserDefinedFunction();
		newUDF.setNullCall(oldUDF.isNullCall());
		newUDF.setStatic(oldUDF.isStaticDispatch());
		return newUDF;
	}

	/**
	 * Builds the result table of a table function: name, schema found through the lookup manager,
	 * and columns converted as for any table. An old table without a schema, or one the lookup
	 * cannot map, is left without a schema.
	 */
	protected RoutineResultTable convertRoutineResultTable(RDBTable oldTable) {

		RoutineResultTable newTable = SQLRoutinesFactory.eINSTANCE.createRoutineResultTable();
		newTable.setName(oldTable.getName());
		RDBSchema oldSchema = oldTable.getSchema();
		Schema newSchema = null;
		if (oldSchema != null) {
			newSchema = lookupManager.lookupSchema(oldSchema);
			if (newSchema != null)
				newTable.setSchema(newSchema);
		}

		EList list = oldTable.getColumns();
		if (list != null) {
			Iterator iterator = list.iterator();
			while (iterator.hasNext()) {
				Object obj = iterator.next();
				RDBColumn column = (RDBColumn) obj;
				convert(column, newTable);
			}
			return newTable;
		}
		return newTable;
	}

	/**
	 * Reads the whole file into a String with the platform default charset. A path that does not
	 * exist is first rebased onto the project root with convertAbsoluteFile.
	 */
	protected String readSourceFile(String fileName)
			throws FileNotFoundException, IOException {

		File file = new File(fileName);
		if (!file.exists()) {
			file = convertAbsoluteFile(file);
		}
		InputStreamReader isr = new InputStreamReader(new FileInputStream(file));
		long length = file.length();
		// The buffer is sized by the byte count, which is at least the number of chars decoded, so
		// it is large enough; the String uses only count chars.
		char cbuf[] = new char[(int) length];
		int count = 0;
		int read;
		// read may return fewer chars than asked for, so the loop keeps reading until the buffer
		// is full or the stream ends.
		while (count < cbuf.length
				&& (read = isr.read(cbuf, count, cbuf.length - count)) > 0)
			count += read;
		isr.close();
		return new String(cbuf, 0, count);
	}

	protected Routine reparseRoutine(String routineSource) {
		return null;
	}

	/**
	 * Dispatches on the old routine kind to create a procedure, UDF or method, returning null for
	 * anything else, then copies the shared routine attributes, parameters and first source entry.
	 * The schema set here holds only the name; convert(RDBSchema, Database) replaces it with the
	 * real schema afterwards.
	 */
	public Routine convert(RLRoutine oldRoutine) {
		Routine newRoutine = null;

		if (oldRoutine instanceof RLStoredProcedure) {
			newRoutine = convert((RLStoredProcedure) oldRoutine);
		} else if (oldRoutine instanceof RLUDF) {
			newRoutine = convert((RLUDF) oldRoutine);
		} else if (oldRoutine instanceof RLMethod) {
			newRoutine = createMethod();
		} else {
			return null;
		}

		if (newRoutine instanceof Function && oldRoutine instanceof RLFunction) {

			RLFunction oldFunction = (RLFunction) oldRoutine;
			Function newFunction = (Function) newRoutine;
			String oldFunctionType = oldFunction.getType();
			RDBTable oldReturnTable = oldFunction.getRtnTable();
			// Return details are copied only when the new routine is a Function and the old one an
			// RLFunction.
			RDBMemberType oldReturnScalar = oldFunction.getRtnType();

			// "T" marks a table function, "S" a scalar function
			if (oldFunctionType.equals("T")
					&& oldReturnTable != null
					&& newFunction.getReturnTable() == null) {
				// A return table is built only when none is present yet.
				newFunction.setReturnTable(convertRoutineResultTable(oldReturnTable));
			} else if (oldFunctionType.equals("S")
					&& oldReturnScalar != null
					&& newFunction.getReturnScaler() == null
					&& oldReturnScalar != null) {
				// The return value becomes a Parameter. A predefined type is converted without the
				// CHAR(20) fallback, so an untranslatable type leaves the parameter without a data
				// type.
				Parameter newScalarParameter = SQLRoutinesFactory.eINSTANCE.createParameter();
				DataType newType = null;
				if (oldReturnScalar instanceof RDBPredefinedType) {
					newType = convert((RDBPredefinedType) oldReturnScalar);
				} else if (oldReturnScalar instanceof RDBUserDefinedType) {
					// A user-defined return type is converted only when the routine has a schema;
					// otherwise newType stays null.
					RDBSchema oldSchema = oldRoutine.getSchema();
					Schema newSchema = null;
					if (oldSchema != null) {
						newSchema = lookupManager.lookupSchema(oldSchema);
						newType = convert((RDBUserDefinedType) oldReturnScalar,
								newSchema);
					}
				}
				if (newType != null)
					newScalarParameter.setDataType(newType);
				newFunction.setReturnScaler(newScalarParameter);
			}
			// These three attributes are copied for every function, whatever its return kind.
			newFunction.setNullCall(oldFunction.isNullCall());
			newFunction.setStatic(oldFunction.isStaticDispatch());
			newFunction.setTransformGroup(oldFunction.getTransformGroup());
		}

		newRoutine.setName(oldRoutine.getName());
		newRoutine.setSpecificName(oldRoutine.getSpecificName());
		newRoutine.setLanguage(oldRoutine.getLanguage());
		newRoutine.setParameterStyle(oldRoutine.getParmStyle());
		newRoutine.setDeterministic(oldRoutine.isDeterministic());

		// The access text is compared case-insensitively; a null or unrecognised value stores a
		// null data access.
		String originalDataAccess = oldRoutine.getSqlDataAccess();
		DataAccess dataAccess = null;
		if (originalDataAccess != null) {
			if (originalDataAccess.equalsIgnoreCase("MODIFIES SQL DATA")) {
				dataAccess = DataAccess.MODIFIES_SQL_DATA_LITERAL;
			} else if (originalDataAccess.equalsIgnoreCase("CONTAINS SQL")) {
				dataAccess = DataAccess.CONTAINS_SQL_LITERAL;
			} else if (originalDataAccess.equalsIgnoreCase("READS SQL DATA")) {
				dataAccess = DataAccess.READS_SQL_DATA_LITERAL;
			} else if (originalDataAccess.equalsIgnoreCase("NO SQL")) {
				dataAccess = DataAccess.NO_SQL_LITERAL;
			}
		}
		newRoutine.setSqlDataAccess(dataAccess);

		// A new Schema is created here rather than looked up, so this object carries only the
		// name.
		RDBSchema oldSchema = oldRoutine.getSchema();
		if (oldSchema != null) {
			Schema newSchema = createSchema();
			newSchema.setName(oldSchema.getName());
			newRoutine.setSchema(newSchema);
		}

		newRoutine.setDescription(oldRoutine.getComment());

		// Each parameter is converted and attached to the routine; entries that are not
		// RLParameter are skipped.
		EList parms = oldRoutine.getParms();
		Iterator iterator = parms.iterator();
		while (iterator.hasNext()) {
			Object parameter = iterator.next();
			if (parameter instanceof RLParameter) {
				Parameter newParam = convert((RLParameter) parameter);
				newParam.setRoutine(newRoutine);
			}
		}

		// Only the first source entry is migrated. An empty list is skipped.
		EList listSource = oldRoutine.getSource();
		if (listSource != null && !listSource.isEmpty()) {
			RLSource oldSource = (RLSource) listSource.get(0);
			if (oldSource != null) {
				Source newSource = convert(oldSource, oldRoutine);
				newRoutine.setSource(newSource);
			}
		}
		return newRoutine;
	}

	protected Source convert(RLSource oldSource, RLRoutine oldRoutine) {
		Source newSource = createSource();

		// the body is only copied for non-Java routines
		String language = oldRoutine.getLanguage();
		// A routine with a null language also gets a source with no body.
		if (language != null) {
			if (!language.equalsIgnoreCase("Java")) {
				newSource.setBody(oldSource.getBody());
			}
		}
		return newSource;
	}

	protected Source createSource() {
		return SQLRoutinesFactory.eINSTANCE.createSource();
	}

	/**
	 * Copies mode, name, comment and locator flag. Only predefined types are converted, so a
	 * parameter with a user-defined type ends up with a null data type.
	 */
	public Parameter convert(RLParameter oldParameter) {

		Parameter newParameter = createParameter();
		newParameter.setMode(convertParmMode(oldParameter.getMode()));
		newParameter.setName(oldParameter.getName());
		newParameter.setDescription(oldParameter.getComment());
		newParameter.setLocator(oldParameter.isAsLocator());
		RDBMemberType memberType = oldParameter.getType();

		SQLDataType newDataType = null;
		if (memberType instanceof RDBPredefinedType) {
			newDataType = convert((RDBPredefinedType) memberType);
		}
		newParameter.setDataType(newDataType);
		return newParameter;
	}

	/**
	 * Reuses the UDT the lookup manager already knows, or creates a distinct type, then overwrites
	 * its name and schema. A null schema returns null without looking anything up.
	 */
	public UserDefinedType convert(RDBUserDefinedType oldType, Schema newSchema) {
		if (newSchema != null) {
			UserDefinedType newUDT = lookupManager.lookupUDT(oldType);
			if (newUDT == null) {
				newUDT = createUserDefinedType();
			}
			if (newUDT != null) {
				newUDT.setName(oldType.getName());
				newUDT.setSchema(newSchema);
			}
			return newUDT;
		}
		return null;
	}

	public Database createDatabase() {
		return SQLSchemaFactory.eINSTANCE.createDatabase();
	}

	public Schema createSchema() {
		return SQLSchemaFactory.eINSTANCE.createSchema();
	}

	public PersistentTable createPeristentTable() {
		return SQLTablesFactory.eINSTANCE.createPersistentTable();
	}

	public TemporaryTable createTemporaryTable() {
		return SQLTablesFactory.eINSTANCE.createTemporaryTable();
	}

	public ViewTable createViewTable() {
		return SQLTablesFactory.eINSTANCE.createViewTable();
	}

	public Column createColumn() {
		return SQLTablesFactory.eINSTANCE.createColumn();
	}

	/**
	 * Rewrites a few type spellings depending on the vendor value. Cases 9 and 20 have no break,
	 * so after their own checks they fall through to case 7 and also turn CHARACTER VARYING into
	 * VARCHAR. Any other name is returned as given.
	 */
	protected String convertTypeName(SQLDataType newDataType, String typeName,
			SQLVendorType vendorType) {

		switch (vendorType.getValue()) {

		case 9:
		case 20:
			if (typeName.equalsIgnoreCase("DOUBLE PRECISION"))
				return "DOUBLE";
			if (typeName.equalsIgnoreCase("INT"))
				return "INTEGER";

		case 7:
			if (typeName.equalsIgnoreCase("CHARACTER VARYING"))
				return "VARCHAR";
			break;
		}

		return typeName;
	}

	/**
	 * Maps a size suffix to a byte factor by exact, case-sensitive match: K gives 1024, M gives
	 * 1048576, G gives 1073741824. Any other text, including lower-case letters, gives 1.
	 */
	protected int getNumericEquivalentOfMultiplier(String multiplier) {
		if (multiplier.equals("K"))
			return 1024;
		if (multiplier.equals("M"))
			return 1024 * 1024;
		if (multiplier.equals("G"))
			return 1024 * 1024 * 1024;
		return 1;
	}

	/**
	 * If we are unable to translate the type then apply a default.
	 * 
	 * @param type the SQL type we are trying to translate.
	 * @param column the column the type belongs to.
	 * @return the translated data type, or a CHAR(20) default.
	 */
	public SQLDataType convert(RDBPredefinedType type, Column column) {

		SQLDataType newDataType = convert(type);

		// The column must already belong to a table, because the table name is used to build the
		// message text.
		Table table = column.getTable();
		String owner = table.getName() + "." + column.getName();

		// A null type, or one with no name, is replaced by CHAR(20); for column C of table T the
		// log reads "DataType for T.C was not translated".
		if (newDataType == null || newDataType.getName() == null) {
			newDataType = SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType();
			((CharacterStringDataType) newDataType)
					.setPrimitiveType(PrimitiveType.CHARACTER_LITERAL);
			((CharacterStringDataType) newDataType).setLength(20);
			newDataType.setName("CHAR");

			ModelMigration.logWriter.write("DataType for "
					+ owner
					+ " was not translated. Defaulted to CHAR(20) \n");
			ModelMigration.logWriter.flush();

			// The same message also goes to standard output.
			System.out.println("DataType for "
					+ owner
					+ " was not translated. Defaulted to CHAR(20) \n");
		}
		return newDataType;
	}
	
	/**
	 * Parses the length as a long and caps it at Integer.MAX_VALUE, so "3000000000" becomes
	 * 2147483647. Non-numeric text throws NumberFormatException; negative values pass through
	 * unchanged.
	 */
	protected int convertLength(String length) {
		final int defaultLength = 1;
		long l = new Long (length).longValue();
		if (l > Integer.MAX_VALUE) 
			return Integer.MAX_VALUE;
		return (int) l;
	}

	/**
	 * Translate oldType into a SQLDataType.
	 */
	public SQLDataType convert(RDBPredefinedType oldType) {

		Object newDataType = null;

		// The instanceof tests run in order and only the first match builds the type; a type
		// matching none of them leaves newDataType null, which the caller with a column replaces
		// with CHAR(20).
		if (oldType instanceof SQLBoolean) {
			newDataType = SQLDataTypesFactory.eINSTANCE.createBooleanDataType();
			((PredefinedDataType) newDataType).setPrimitiveType(PrimitiveType.BOOLEAN_LITERAL);

		} else if (oldType instanceof SQLCharacterStringType) {

			newDataType = SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType();
			// Only the CHARACTER enum gives a fixed-length type; every other character enum
			// becomes CHARACTER VARYING.
			if (oldType.getTypeEnum() == SQLDefinedType.CHARACTER_LITERAL) {
				((CharacterStringDataType) newDataType).setPrimitiveType(PrimitiveType.CHARACTER_LITERAL);
			} else {
				((CharacterStringDataType) newDataType).setPrimitiveType(PrimitiveType.CHARACTER_VARYING_LITERAL);
			}

			// Length defaults to 1 when the old type gives none.
			final int defaultLength = 1;

			int length = defaultLength;
			String lengthString = ((SQLCharacterStringType) oldType).getLength();
			if (lengthString != null) {
				length = convertLength(lengthString);
			}

			// A character large object replaces the primitive type set above, and its length is
			// multiplied by the suffix factor.
			if (oldType instanceof SQLCharacterLargeObject) {
				((CharacterStringDataType) newDataType).setPrimitiveType(PrimitiveType.CHARACTER_LARGE_OBJECT_LITERAL);
				String temp = ((SQLCharacterLargeObject) oldType).getMultiplier();
				int multiplyBy = (temp != null) ? getNumericEquivalentOfMultiplier(temp) : 1;
				// The multiplied length is computed as a long and capped at Integer.MAX_VALUE.
				// For example, "2" with "M" gives 2 * 1048576 = 2097152.
				length = (int) Math.min((long) length * multiplyBy, Integer.MAX_VALUE);
			}
			((CharacterStringDataType) newDataType).setLength(length);
			
			// The character set is taken from the shared cache, so columns naming the same id
			// share one CharacterSet.
			if (((SQLCharacterStringType) oldType).hasCharacterSet()) {
				String id = ((SQLCharacterStringType) oldType).getCharacterSet();
				((CharacterStringDataType) newDataType).setCharacterSet(createCharacterSet(id));
			}

		} else if (oldType instanceof SQLNationalCharacterStringType) {

			newDataType = SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType();
			if (oldType.getTypeEnum() == SQLDefinedType.NATIONALCHARACTER_LITERAL) {
				((CharacterStringDataType) newDataType)
						.setPrimitiveType(PrimitiveType.NATIONAL_CHARACTER_LITERAL);

			} else {
				((CharacterStringDataType) newDataType)
						.setPrimitiveType(PrimitiveType.NATIONAL_CHARACTER_VARYING_LITERAL);
			}

			final int defaultLength = 1;

			int length = defaultLength;
			String lengthString = ((SQLNationalCharacterStringType) oldType).getLength();
			if (lengthString != null) {
				length = convertLength(lengthString);
			}

			if (oldType instanceof SQLNationalCharacterLargeObject) {
				((CharacterStringDataType) newDataType)
						.setPrimitiveType(PrimitiveType.NATIONAL_CHARACTER_LARGE_OBJECT_LITERAL);
				String temp = ((SQLNationalCharacterLargeObject) oldType).getMultiplier();
				int multiplyBy = (temp != null) ? getNumericEquivalentOfMultiplier(temp) : 1;
				length = (int) Math.min((long) length * multiplyBy, Integer.MAX_VALUE);
			}

			((CharacterStringDataType) newDataType).setLength(length);

		} else if (oldType instanceof SQLBinaryLargeObject) {

			// The old type name text decides the binary kind: the CHARACTER FOR BIT DATA form
			// gives BINARY, the two VARCHAR forms give BINARY VARYING, and any other name gives
			// BINARY LARGE OBJECT.
			newDataType = SQLDataTypesFactory.eINSTANCE.createBinaryStringDataType();
			PrimitiveType primitiveType = null;
			String typeString = oldType.getName();
			if (typeString.equalsIgnoreCase("CHARACTER () FOR BIT DATA")) {
				primitiveType = PrimitiveType.BINARY_LITERAL;
			} else if (typeString.equalsIgnoreCase("VARCHAR () FOR BIT DATA")
					|| typeString.equalsIgnoreCase("LONG VARCHAR () FOR BIT DATA")) {
				primitiveType = PrimitiveType.BINARY_VARYING_LITERAL;
			} else {
				primitiveType = PrimitiveType.BINARY_LARGE_OBJECT_LITERAL;
			}

			((BinaryStringDataType) newDataType).setPrimitiveType(primitiveType);

			// Same default length of 1 as the character types.
			int length = 1;
			String lengthString = ((SQLBinaryLargeObject) oldType).getLength();
			if (lengthString != null) {
				length = convertLength(lengthString);
			}

			// Length "4" with multiplier "G" gives 4 * 1073741824 = 4294967296, which the cap
			// reduces to 2147483647.
			if (((SQLBinaryLargeObject) oldType).hasMultiplier()) {
				String temp = ((SQLBinaryLargeObject) oldType).getMultiplier();
				int multiplyBy = getNumericEquivalentOfMultiplier(temp);
				length = (int) Math.min((long) length * multiplyBy, Integer.MAX_VALUE);
			}

			((BinaryStringDataType) newDataType).setLength(length);
		} else if (oldType instanceof RDBFloat) {

			// Float types get the FLOAT primitive and keep their precision when one is given.
			newDataType = SQLDataTypesFactory.eINSTANCE.createApproximateNumericDataType();
			((ApproximateNumericDataType) newDataType)
					.setPrimitiveType(PrimitiveType.FLOAT_LITERAL);

			// The precision text is parsed as an Integer, so a non-numeric value throws
			// NumberFormatException.
			String precisionString = ((SQLFloat) oldType).getPrecision();
			if (precisionString != null) {
				Integer precision = new Integer(precisionString);
				((ApproximateNumericDataType) newDataType).setPrecision(precision);
			}

		} else if (oldType instanceof SQLApproximateNumeric) {

			newDataType = SQLDataTypesFactory.eINSTANCE.createApproximateNumericDataType();
			PrimitiveType primitiveType = null;
			// Only REAL stays REAL; every other approximate type becomes DOUBLE PRECISION.
			if (oldType.getTypeEnum() == SQLDefinedType.REAL_LITERAL) {
				primitiveType = PrimitiveType.REAL_LITERAL;
			} else {
				primitiveType = PrimitiveType.DOUBLE_PRECISION_LITERAL;
			}
			((ApproximateNumericDataType) newDataType).setPrimitiveType(primitiveType);

		} else if (oldType instanceof SQLNumeric) {

			newDataType = SQLDataTypesFactory.eINSTANCE.createFixedPrecisionDataType();
			PrimitiveType primitiveType = null;
			// DECIMAL keeps its name; every other numeric enum becomes NUMERIC. Precision and
			// scale are copied only when present.
			if (oldType.getTypeEnum() == SQLDefinedType.DECIMAL_LITERAL) {
				primitiveType = PrimitiveType.DECIMAL_LITERAL;
			} else {
				primitiveType = PrimitiveType.NUMERIC_LITERAL;
			}
			((FixedPrecisionDataType) newDataType).setPrimitiveType(primitiveType);

			String precisionString = ((SQLNumeric) oldType).getPrecision();
			if (precisionString != null) {
				Integer precision = new Integer(precisionString);
				((FixedPrecisionDataType) newDataType).setPrecision(precision);
			}

			String scaleString = ((SQLNumeric) oldType).getScale();
			if (scaleString != null) {
				Integer scale = new Integer(scaleString);
				((FixedPrecisionDataType) newDataType).setScale(scale);
			}
		} else if (oldType instanceof SQLExactNumeric) {

			// Only SMALLINT is kept; every other exact numeric enum becomes INTEGER.
			newDataType = SQLDataTypesFactory.eINSTANCE.createIntegerDataType();
			PrimitiveType primitiveType = null;
			if (oldType.getTypeEnum() == SQLDefinedType.SMALLINT_LITERAL) {
				primitiveType = PrimitiveType.SMALLINT_LITERAL;
			} else {
				primitiveType = PrimitiveType.INTEGER_LITERAL;
			}
			((IntegerDataType) newDataType).setPrimitiveType(primitiveType);

		} else if (oldType instanceof SQLDate) {

			newDataType = SQLDataTypesFactory.eINSTANCE.createDateDataType();
			((DateDataType) newDataType).setPrimitiveType(PrimitiveType.DATE_LITERAL);

		} else if (oldType instanceof SQLTime) {

			newDataType = SQLDataTypesFactory.eINSTANCE.createTimeDataType();
			((TimeDataType) newDataType).setPrimitiveType(PrimitiveType.TIME_LITERAL);

			// Fractional seconds precision is copied only when the old type has one; the time zone
			// is always copied.
			if (((SQLTime) oldType).hasPrecision()) {
				((TimeDataType) newDataType).setFractionalSecondsPrecision(new Integer(
						((SQLTime) oldType).getPrecision()));
			}

			((TimeDataType) newDataType).setTimeZone(((SQLTime) oldType).getTimezone());
		} else if (oldType instanceof SQLTimestamp) {

			// Timestamps also use TimeDataType, told apart from times only by the TIMESTAMP
			// primitive type.
			newDataType = SQLDataTypesFactory.eINSTANCE.createTimeDataType();
			((TimeDataType) newDataType).setPrimitiveType(PrimitiveType.TIMESTAMP_LITERAL);

			if (((SQLTimestamp) oldType).hasPrecision()) {
				((TimeDataType) newDataType).setFractionalSecondsPrecision(new Integer(
						((SQLTimestamp) oldType).getPrecision()));
			}

			((TimeDataType) newDataType).setTimeZone(((SQLTimestamp) oldType).getTimezone());
		} else if (oldType instanceof SQLInterval) {

			newDataType = SQLDataTypesFactory.eINSTANCE.createIntervalDataType();
			((IntervalDataType) newDataType).setPrimitiveType(PrimitiveType.INTERVAL_LITERAL);
			// Element 0 is the leading field and element 1 the trailing field; either may be null.
			Vector qualifiers = getLeadingTrailingQualifier(((SQLInterval) oldType).getQualifier());
			IntervalQualifierType leadingQualifier = (IntervalQualifierType) qualifiers
					.get(0);
			IntervalQualifierType trailingQualifier = (IntervalQualifierType) qualifiers
					.get(1);

			((IntervalDataType) newDataType).setLeadingQualifier(leadingQualifier);
			((IntervalDataType) newDataType).setTrailingQualifier(trailingQualifier);

			if (((SQLInterval) oldType).hasLeadingPrecision()) {

				((IntervalDataType) newDataType).setLeadingFieldPrecision(new Integer(
						((SQLInterval) oldType).getLeadingPrecision()));
			}
			if (((SQLInterval) oldType).hasFractionalSecondsPrecision()) {

				((IntervalDataType) newDataType).setFractionalSecondsPrecision(new Integer(
						((SQLInterval) oldType).getFractionalSecondsPrecision()));
			}
		} else if (oldType instanceof SQLDatalink) {
			SQLDatalink type = (SQLDatalink) oldType;

			newDataType = SQLDataTypesFactory.eINSTANCE.createDataLinkDataType();
			((DataLinkDataType) newDataType).setPrimitiveType(PrimitiveType.DATALINK_LITERAL);

			// Each datalink option is copied only when the old type has it; unrecognised text maps
			// to a null option, or to the NONE option where one is set as the starting value.
			if (type.hasDatalinkControl()) {

				DataLinkControlOption dlco = type.getDatalinkControl();
				LinkControlOption link_control = null;

				// Old control values other than these two leave the link control null.
				if (dlco == DataLinkControlOption.FILELINKCONTROLDEFAULT_LITERAL) {
					link_control = LinkControlOption.FILE_LINK_CONTROL_LITERAL;
				} else if (dlco == DataLinkControlOption.NOFILELINKCONTROL_LITERAL) {
					link_control = LinkControlOption.NO_FILE_LINK_CONTROL_LITERAL;
				}

				((DataLinkDataType) newDataType).setLinkControl(link_control);
			}

			if (type.hasLength()) {
				((DataLinkDataType) newDataType).setLength(convertLength(type.getLength()));
			}

			if (type.hasIntegrity()) {
				// Integrity starts at NONE, so text other than ALL or SELECTIVE stores NONE.
				IntegrityControlOption integrity_control = IntegrityControlOption.NONE_LITERAL;
				String integrity = type.getIntegrity();

				if (integrity.equals("ALL")) {
					integrity_control = IntegrityControlOption.ALL_LITERAL;
				} else if (integrity.equals("SELECTIVE")) {
					integrity_control = IntegrityControlOption.SELECTIVE_LITERAL;
				}

				((DataLinkDataType) newDataType).setIntegrityControl(integrity_control);
			}

			if (type.hasReadPermission()) {
				// Text other than DB or FS stores a null read permission.
				ReadPermissionOption read_permission = null;
				String permission = type.getReadPermission();

				if (permission.equals("DB")) {
					read_permission = ReadPermissionOption.DB_LITERAL;
				}
				if (permission.equals("FS")) {
					read_permission = ReadPermissionOption.FS_LITERAL;
				}

				((DataLinkDataType) newDataType).setReadPermission(read_permission);
			}

			if (type.hasWritePermission()) {
				WritePermissionOption write_permission = null;
				String permission = type.getWritePermission();

				if (permission.equals("BLOCKED")) {
					write_permission = WritePermissionOption.BLOCKED_LITERAL;

				} else if (permission.equals("FS")) {
					write_permission = WritePermissionOption.FS_LITERAL;
				}

				((DataLinkDataType) newDataType).setWritePermission(write_permission);
			}

			// Recovery is set only for the exact texts NO and YES; anything else leaves the flag
			// untouched.
			if (type.hasRecovery()) {
				String recovery = type.getRecovery();
				if (recovery.equals("NO")) {
					((DataLinkDataType) newDataType).setRecovery(false);
				} else if (recovery.equals("YES")) {
					((DataLinkDataType) newDataType).setRecovery(true);
				}
			}

			if (type.hasUnlink()) {
				String unlink = type.getUnlink();
				// Unlink starts at NONE, so text other than RESTORE or DELETE stores NONE.
				UnlinkOption unlink_option = UnlinkOption.NONE_LITERAL;

				if (unlink.equals("RESTORE")) {
					unlink_option = UnlinkOption.RESTORE_LITERAL;
				} else if (unlink.equals("DELETE")) {
					unlink_option = UnlinkOption.DELETE_LITERAL;
				}

				((DataLinkDataType) newDataType).setUnlink(unlink_option);
			}
		} else if (oldType instanceof RDBRowID) {

			// Row IDs become a row type with no primitive type and no length.
			newDataType = SQLDataTypesFactory.eINSTANCE.createRowDataType();
		} else if (oldType instanceof SQLBitString) {
			// Bit strings become BINARY, with a length only when the old type has one.
			newDataType = SQLDataTypesFactory.eINSTANCE.createBinaryStringDataType();
			((BinaryStringDataType) newDataType).setPrimitiveType(PrimitiveType.BINARY_LITERAL);

			if (((SQLBitString) oldType).hasLength()) {
				((BinaryStringDataType) newDataType).setLength(convertLength(((SQLBitString) oldType).getLength()));
			}
		}

		// use the definition's type name when it is unambiguous, otherwise the rendered old type
		if (newDataType != null && newDataType instanceof PredefinedDataType) {
			// Only predefined types are named here. One name for the primitive type in the loaded
			// definition is used directly; several names, or none, fall back to the old type's
			// rendered string.
			Vector names = (Vector) predefinedTypeMap
					.get(((PredefinedDataType) newDataType).getPrimitiveType());
			if (names != null) {
				if (names.size() == 1)
					((SQLDataType) newDataType).setName((String) names.get(0));
				else
					((SQLDataType) newDataType).setName(oldType.getRenderedString());
			} else {
				((SQLDataType) newDataType).setName(oldType.getRenderedString());
			}
		}
		return (SQLDataType) newDataType;
	}

	/**
	 * Splits an interval qualifier into leading and trailing fields and returns them as a
	 * two-element Vector. Single-field qualifiers leave the trailing field null, and an unmatched
	 * qualifier leaves both null; the Vector still has two entries, so get(0) and get(1) never
	 * fail.
	 */
	public Vector getLeadingTrailingQualifier(SQLIntervalQualifier interval_type) {
		IntervalQualifierType leadingQualifier = null;
		IntervalQualifierType trailingQualifier = null;

		if (interval_type == SQLIntervalQualifier.SQL_DAY_HOUR_LITERAL) {
			leadingQualifier = IntervalQualifierType.DAY_LITERAL;
			trailingQualifier = IntervalQualifierType.HOUR_LITERAL;
		} else if (interval_type == SQLIntervalQualifier.SQL_DAY_LITERAL) {
			leadingQualifier = IntervalQualifierType.DAY_LITERAL;
		} else if (interval_type == SQLIntervalQualifier.SQL_DAY_MINUTE_LITERAL) {
			leadingQualifier = IntervalQualifierType.DAY_LITERAL;
			trailingQualifier = IntervalQualifierType.MINUTE_LITERAL;
		} else if (interval_type == SQLIntervalQualifier.SQL_DAY_SECOND_LITERAL) {
			leadingQualifier = IntervalQualifierType.DAY_LITERAL;
			trailingQualifier = IntervalQualifierType.SECOND_LITERAL;
		} else if (interval_type == SQLIntervalQualifier.SQL_HOUR_LITERAL) {
			leadingQualifier = IntervalQualifierType.HOUR_LITERAL;
		} else if (interval_type == SQLIntervalQualifier.SQL_HOUR_MINUTE_LITERAL) {
			leadingQualifier = IntervalQualifierType.HOUR_LITERAL;
			trailingQualifier = IntervalQualifierType.MINUTE_LITERAL;
		} else if (interval_type == SQLIntervalQualifier.SQL_HOUR_SECOND_LITERAL) {
			leadingQualifier = IntervalQualifierType.HOUR_LITERAL;
			trailingQualifier = IntervalQualifierType.SECOND_LITERAL;
		} else if (interval_type == SQLIntervalQualifier.SQL_MINUTE_LITERAL) {
			leadingQualifier = IntervalQualifierType.MINUTE_LITERAL;
		} else if (interval_type == SQLIntervalQualifier.SQL_DAY_HOUR_LITERAL) {
			leadingQualifier = IntervalQualifierType.DAY_LITERAL;
		} else if (interval_type == SQLIntervalQualifier.SQL_MINUTE_SECOND_LITERAL) {
			leadingQualifier = IntervalQualifierType.MINUTE_LITERAL;
			trailingQualifier = IntervalQualifierType.SECOND_LITERAL;
		} else if (interval_type == SQLIntervalQualifier.SQL_MONTH_LITERAL) {
			leadingQualifier = IntervalQualifierType.MONTH_LITERAL;
		} else if (interval_type == SQLIntervalQualifier.SQL_SECOND_LITERAL) {
			leadingQualifier = IntervalQualifierType.SECOND_LITERAL;
		} else if (interval_type == SQLIntervalQualifier.SQL_YEAR_LITERAL) {
			leadingQualifier = IntervalQualifierType.YEAR_LITERAL;
		} else if (interval_type == SQLIntervalQualifier.SQL_YEAR_MONTH_LITERAL) {
			leadingQualifier = IntervalQualifierType.YEAR_LITERAL;
			trailingQualifier = IntervalQualifierType.MONTH_LITERAL;
		}

		Vector vector = new Vector();
		vector.add(leadingQualifier);
		vector.add(trailingQualifier);
		return vector;
	}

	/**
	 * Returns the connection already registered under the old connection's name, or creates one
	 * for the product and version stored by initialize and copies name, URL, driver, class
	 * location, user id and password into it.
	 */
	public ConnectionInfo convert(RLDBConnection oldConnection) {
		ConnectionInfo newConnection = null;
		newConnection = RDBCorePlugin.getDefault().getConnectionManager().getConnectionInfo(oldConnection.getName());
		if (newConnection == null) {
			try {
				// Depends on initialize having stored product and version; otherwise the
				// definition is looked up with null values.
				DatabaseDefinition db_definition = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(product, version);

				newConnection = RDBCorePlugin.getDefault()
						.getConnectionManager().createConnectionInfo(
								db_definition, oldConnection.getName());

				// If a setter throws after the connection was created, the partly filled
				// connection is still returned; if creation itself throws, null is returned.
				newConnection.setDatabaseName(oldConnection.getRdbDb().getName());
				newConnection.setURL(oldConnection.getUrl());
				newConnection.setDriverClassName(oldConnection.getDriver());
				newConnection.setLoadingPath(oldConnection.getRDBConnection()
						.getClassLocation());
				newConnection.setUserName(oldConnection.getUserid());
				newConnection.setPassword(oldConnection.getPassword());
			} catch (Exception e) {
				// Failures are logged by connection name and not rethrown.
				ModelMigration.logWriter.write("Migration of connection "
						+ oldConnection.getName() + " was unsuccessfull");
				ModelMigration.logWriter.flush();
			}
		}

		return newConnection;
	}

	/**
	 * Returns the cached CharacterSet for id, creating and caching one named id on first use.
	 */
	public CharacterSet createCharacterSet(String id) {
		CharacterSet newCharacterSet = (CharacterSet) characterSetMap.get(id);
		if (newCharacterSet == null) {
			newCharacterSet = createCharacterSet();
			newCharacterSet.setName(id);
			characterSetMap.put(id, newCharacterSet);
		}
		return newCharacterSet;
	}

	public CharacterSet createCharacterSet() {
		return SQLDataTypesFactory.eINSTANCE.createCharacterSet();
	}

	public IdentitySpecifier createIdentitySpecifier() {
		return SQLSchemaFactory.eINSTANCE.createIdentitySpecifier();
	}

	public Function createFunction() {
		return SQLRoutinesFactory.eINSTANCE.createFunction();
	}

	public Procedure createProcedure() {
		return SQLRoutinesFactory.eINSTANCE.createProcedure();
	}

	public Trigger createTrigger() {
		return SQLTablesFactory.eINSTANCE.createTrigger();
	}

	public UserDefinedType createUserDefinedType() {
		return SQLDataTypesFactory.eINSTANCE.createDistinctUserDefinedType();
	}

	public UserDefinedFunction createUserDefinedFunction() {
		return SQLRoutinesFactory.eINSTANCE.createUserDefinedFunction();
	}

	public Method createMethod() {
		return SQLRoutinesFactory.eINSTANCE.createMethod();
	}

	public Parameter createParameter() {
		return SQLRoutinesFactory.eINSTANCE.createParameter();
	}

	protected ParameterMode convertParmMode(int mode) {
		ParameterMode value = ParameterMode.IN_LITERAL;

		// old parameter modes: 2 = inout, 4 = out, anything else = in
		if (mode == 2) {
			value = ParameterMode.INOUT_LITERAL;
		} else if (mode == 4) {
			value = ParameterMode.OUT_LITERAL;
		}
		return value;
	}

	/**
	 * Maps a platform number to a two-element array of product name and version; for example 20
	 * gives "Sybase" and "12.5". Platforms 10 and 14 both give "SQL Server" "7".
	 */
	protected String[] convertProductAndVersion(int platform, String version) {

		String[] result = new String[2];
		String newProduct = "";
		String newVersion = "";

		switch (platform) {
		case 6:
			newProduct = "Oracle";
			newVersion = "8";
			break;

		case 19:
			newProduct = "Oracle";
			newVersion = "9";
			break;

		case 7:
			newProduct = "Informix";
			newVersion = "9.2";
			break;

		case 21:
			newProduct = "Informix";
			newVersion = "9.3";
			break;

		case 13:
			newProduct = "Informix";
			newVersion = "V7";
			break;

		case 27:
			newProduct = "Informix";
			newVersion = "9.4";
			break;

		case 8:
			newProduct = "Sybase";
			newVersion = "V1192";
			break;

		case 9:
			newProduct = "Sybase";
			newVersion = "12.0";
			break;

		case 20:
			newProduct = "Sybase";
			newVersion = "12.5";
			break;

		case 11:
			newProduct = "MY SQL";
			newVersion = "V323";
			break;

		case 10:
			newProduct = "SQL Server";
			newVersion = "7";
			break;

		case 14:
			newProduct = "SQL Server";
			newVersion = "7";
			break;

		case 18:
			newProduct = "Cloudscape";
			newVersion = "5.0";
			break;

		case 25:
			newProduct = "Cloudscape";
			newVersion = "5.1";
			break;

		// An unlisted platform returns two empty strings.
		default:
		}
		result[0] = newProduct;
		result[1] = newVersion;
		return result;
	}

}
