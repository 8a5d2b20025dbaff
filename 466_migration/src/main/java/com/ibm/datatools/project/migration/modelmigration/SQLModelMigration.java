/*
 * Converts an old relational model into an Eclipse datatools SQL model Database: its schemas,
 * tables, columns, constraints, routines, triggers and user-defined types. initialize must run
 * first; it records the vendor and version and loads the database definition's predefined type
 * names, which later name the converted data types. convert(RDBDatabase) resets all per-run state,
 * builds a LookupManager over the old and new databases, and walks the schemas. Plain tables are
 * converted at once, while nicknames, views, aliases and synonyms are deferred into vectors.
 * Tables with foreign keys are recorded, so their foreign keys are built only after every table
 * has an entry in old2NewTables.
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
import com.ibm.etools.rdbschema.RDBTriggerActivationTime;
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

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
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
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpressionDefault;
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
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;

/**
 * The fields below are shared by all conversion methods and cleared at the start of
 * convert(RDBDatabase), so the conversions of two databases on one instance must not interleave.
 */
@SuppressWarnings("unchecked")
public class SQLModelMigration implements ITargetModelMigration {

	/**
	 * Created anew by each convert(RDBDatabase); methods that resolve old columns, schemas,
	 * constraints or UDTs dereference it, so calling them before a database conversion throws a
	 * NullPointerException.
	 */
	protected LookupManager lookupManager;

	/**
	 * Maps each old table object to its new Table; convert(RDBAbstractTable) stores the entry
	 * before checking the result, so untranslated tables map to null. Foreign-key conversion and
	 * the deferred view and alias loops read this map.
	 */
	protected HashMap old2NewTables = new HashMap();
	protected IProject newProject = null;

	/**
	 * Old tables that own at least one constraint with a reference by key, each added once; their
	 * foreign keys are converted in a later pass of convert(RDBDatabase).
	 */
	protected Vector oldTablesWithForeignKeys = new Vector();
	/**
	 * This and the next three vectors are filled per schema by convert(RDBSchema) and drained at
	 * the end of convert(RDBDatabase) in this order: nicknames, views, aliases, synonyms.
	 */
	protected Vector oldNicknames = new Vector();
	protected Vector oldViews = new Vector();
	protected Vector oldAliases = new Vector();
	protected Vector oldSynonyms = new Vector();

	/**
	 * PrimitiveType to a Vector of type-name strings from the database definition; initialize adds
	 * to it and nothing clears it, so calling initialize twice puts each name in twice.
	 */
	protected Hashtable predefinedTypeMap = new Hashtable();

	/**
	 * Every Schema made by findSchema during a run, including the extra schemas convert(RLRoutine)
	 * creates for a development project; exposed by getSchemas.
	 */
	protected ArrayList newSchemas = new ArrayList();
	
	/**
	 * Character set name to CharacterSet, so columns naming the same set in one run share a single
	 * object.
	 */
	protected Hashtable characterSetMap = new Hashtable();

	/**
	 * Holder for table-group tables that have no schema; created lazily at most once per run, with
	 * a name that clashes with no old schema.
	 */
	protected String dummySchemaName = null;
	protected Schema dummySchema = null;
	
	/**
	 * Set by initialize; used for the definition lookup there and written onto each new Database
	 * as its vendor and version.
	 */
	protected String product = null;
	protected String version = null;
	
	/**
	 * Only the value "Development project" changes behaviour, in convert(RLRoutine); any other
	 * value makes routines use the looked-up schema.
	 */
	protected String targetProjectType = "Design project"; //$NON-NLS-1$
	
	/**
	 * Must be called before convert(RDBDatabase) to affect how routines pick their schema.
	 */
	public void setTargetProjectType(String projectType) {
		targetProjectType = projectType;
	}

	/**
	 * Groups the definition's type names by primitive type; several definitions may share one
	 * primitive type, so their names are concatenated. For example, one definition with names A
	 * and B gives a vector of size 2, and convert(RDBPredefinedType) then falls back to the old
	 * rendered string instead of a definition name.
	 */
	public void initialize(String product, String version) {
		try {
			this.product = product;
			this.version = version;
			DatabaseDefinition databaseDef = DatabaseDefinitionRegistryImpl.INSTANCE
					.getDefinition(product, version);
			// An unknown product and version give null and leave the map empty, so converted types
			// are named by their old rendered strings.
			if (databaseDef != null) {
				Iterator it = databaseDef.getPredefinedDataTypes();
				while (it.hasNext()) {
					PredefinedDataTypeDefinition pd = (PredefinedDataTypeDefinition) it
							.next();
					Vector names = (Vector) predefinedTypeMap.get(pd
							.getPrimitiveType());
					if (names != null) {
						names.addAll(pd.getName());
					} else {
						Vector newNames = new Vector();
						newNames.addAll(pd.getName());
						predefinedTypeMap.put(pd.getPrimitiveType(), newNames);
					}
				}
			}
		} catch (Exception e) {
			// Any failure is only logged; the map may be partly filled and conversion continues.
			ModelMigration.logWriter
					.write("Error loading database definition file.\n"); //$NON-NLS-1$
			ModelMigration.logWriter.flush();
		}
	}

	public void setTargetProject(IProject proj) {
		newProject = proj;

	}

	/**
	 * Returns the field itself, which the next convert(RDBDatabase) clears, so callers must read
	 * it before starting another conversion.
	 */
	public ArrayList getSchemas() {
		return newSchemas;
	}

	/**
	 * Runs in phases whose order matters: schemas and their plain tables, then table-group tables,
	 * then foreign keys once every table is mapped, then the deferred nicknames, views, aliases
	 * and synonyms.
	 */
	public Database convert(RDBDatabase oldDB) {
		Database newDB = createDatabase();
		lookupManager = new LookupManager(oldDB, newDB);
		// Clears every per-run collection so that nothing from an earlier database leaks into this
		// result.
		old2NewTables.clear();
		oldTablesWithForeignKeys.clear();
		oldNicknames.clear();
		oldViews.clear();
		oldAliases.clear();
		oldSynonyms.clear();
		newSchemas.clear();
		characterSetMap.clear();
		dummySchema = null;
		dummySchemaName = null;
		newDB.setName(oldDB.getName());
		newDB.setDescription(oldDB.getComments());
		newDB.setVendor(product);
		newDB.setVersion(version);

		// Schemas go first so that table-group tables below can be found as already converted and
		// their schemas can be resolved.
		EList schemas = oldDB.getSchemata();
		Iterator iterator = schemas.iterator();
		while (iterator.hasNext()) {
			Object content = iterator.next();
			if (content instanceof RDBSchema) {
				convert((RDBSchema) content, newDB);
			}
		}
		// Unlike the schema walk, table-group tables are not sorted into the deferred lists; each
		// goes straight to convert(RDBAbstractTable).
		EList tableGroup = oldDB.getTableGroup();
		if (tableGroup != null) {
			Iterator it = tableGroup.iterator();
			while (it.hasNext()) {
				RDBAbstractTable table = (RDBAbstractTable) it.next();
				if (!table.hasSchema()) {
					// Created on the first schemaless table only; later schemaless tables reuse
					// it.
					if (dummySchema == null) {
						dummySchema = createSchema();
						dummySchema.setDatabase(newDB);
						// createUniqueSchemaName avoids names of old schemas, and the chosen name
						// is passed to the lookup manager for later resolution of these tables.
						dummySchemaName = createUniqueSchemaName(oldDB);
						dummySchema.setName(dummySchemaName);
						lookupManager.setDummySchemaName(dummySchemaName);
					}
					convert(table, dummySchema);
				} else {
					// A table the lookup already resolves came in through its schema and is
					// skipped; a table whose schema cannot be resolved is skipped too.
					if (lookupManager.lookupTable(table) == null) {
						Schema s = lookupManager.lookupSchema(table.getSchema());
						if (s != null)
							convert(table, s);
					}
				}
			}
		}

		// Foreign keys are built here, after all tables exist, because the referenced table is
		// read from old2NewTables and would be missing if its table were converted later.
		for (int i = 0; i < oldTablesWithForeignKeys.size(); i++) {
			RDBTable oldTableWithFKey = (RDBTable) oldTablesWithForeignKeys
					.get(i);
			EList contraints = oldTableWithFKey.getConstraints();
			if (contraints != null) {
				Iterator iterContraints = contraints.iterator();
				while (iterContraints.hasNext()) {
					SQLConstraint oldConstr = (SQLConstraint) iterContraints
							.next();
					// Only reference-by-key constraints are handled here; the others were already
					// added when the table itself was converted.
					if (oldConstr.hasReferenceByKey()) {

						Constraint newConstr = convert(oldConstr);
						EList oldMembers = oldConstr.getMembers();
						Table newTable = (Table) old2NewTables
								.get(oldTableWithFKey);
						// The new table is null when untranslated, and only a BaseTable exposes a
						// constraint list, so the key is dropped in either case.
						if (newTable != null && newTable instanceof BaseTable) {
							newConstr.setDeferrable(false);
							((BaseTable) newTable).getConstraints().add(
									newConstr);
						}
					}
				}
			}
		}

		// Each nickname goes through convert(RDBAbstractTable); one that matches none of the table
		// kinds in translateInstanceSpecificTableInfo yields null and is logged as not translated.
		Iterator it = oldNicknames.iterator();
		while (it.hasNext()) {
			RDBAbstractTable oldNickname = (RDBAbstractTable) it.next();
			Schema newContainingSchema = lookupManager.lookupSchema(oldNickname
					.getSchema());
			convert(oldNickname, newContainingSchema);
		}
		it = oldViews.iterator();
		while (it.hasNext()) {
			RDBAbstractTable oldView = (RDBAbstractTable) it.next();
			// Views and aliases already mapped by the table-group pass are skipped so they are not
			// converted twice.
			if (old2NewTables.get(oldView) == null) {
				Schema newContainingSchema = lookupManager.lookupSchema(oldView
						.getSchema());
				convert(oldView, newContainingSchema);
			}
		}
		it = oldAliases.iterator();
		while (it.hasNext()) {
			RDBAbstractTable oldAlias = (RDBAbstractTable) it.next();
			if (old2NewTables.get(oldAlias) == null) {
				Schema newContainingSchema = lookupManager.lookupSchema(oldAlias
						.getSchema());
				convert(oldAlias, newContainingSchema);
			}
		}
		it = oldSynonyms.iterator();
		while (it.hasNext()) {
			RDBAbstractTable oldSynonym = (RDBAbstractTable) it.next();
			Schema newContainingSchema = lookupManager.lookupSchema(oldSynonym
					.getSchema());
			convert(oldSynonym, newContainingSchema);
		}

		return newDB;
	}
	
	/**
	 * Always creates a new Schema and records it in newSchemas; it never searches for an existing
	 * one, so each call adds another schema.
	 */
	protected Schema findSchema(String name) {
		Schema newSchema = createSchema();
		newSchema.setName(name);
		newSchema.setLabel(name);
		newSchemas.add(newSchema);
		return newSchema;
	}
	
	/**
	 * Tries Schema_1, Schema_2 and so on until the old database has no schema of that name; with
	 * Schema_1 and Schema_2 present it returns Schema_3.
	 */
	protected String createUniqueSchemaName(RDBDatabase oldDB) {
		String newSchemaName = "Schema_1"; //$NON-NLS-1$
		int i = 1;
		while (oldDB.findSchema(newSchemaName) != null) {
			i++;
			newSchemaName = "Schema_" + i; //$NON-NLS-1$
		}
		return newSchemaName;
	}

	/**
	 * Creates the new schema, converts plain tables at once and defers the other table kinds, then
	 * converts routines, triggers and user-defined types into it.
	 */
	public Schema convert(RDBSchema oldSchema, Database newContainingDB) {
		Schema newSchema = findSchema(oldSchema.getName());

		newSchema.setDatabase(newContainingDB);

		EList tables = oldSchema.getTables();
		Iterator iterator = tables.iterator();
		while (iterator.hasNext()) {
			Object content = iterator.next();
			// The checks run in order and the first match wins; only objects that are none of the
			// four deferred kinds are converted now.
			if (content instanceof RDBAbstractTable) {
				// check if the table is really a table
				if (((RDBAbstractTable) content).isANickName())
					oldNicknames.add(content);
				else if (((RDBAbstractTable) content).isAView())
					oldViews.add(content);
				else if (((RDBAbstractTable) content).isAnAlias())
					oldAliases.add(content);
				else if (((RDBAbstractTable) content).isASynonym())
					oldSynonyms.add(content);
				else
					convert((RDBAbstractTable) content, newSchema);
			}
		}
		// The result is not used here because convert(RLRoutine) attaches the routine to its
		// schema itself.
		EList routines = oldSchema.getRoutines();
		Iterator iterRoutines = routines.iterator();
		while (iterRoutines.hasNext()) {
			Object content = iterRoutines.next();
			if (content instanceof RLRoutine)
				convert((RLRoutine) content);
		}

		// Triggers are attached to the schema, not to any table.
		EList triggers = oldSchema.getTriggers();
		Iterator iterTriggers = triggers.iterator();
		while (iterTriggers.hasNext()) {
			Object content = iterTriggers.next();
			if (content instanceof RDBTrigger) {
				Trigger newTrigger = convert((RDBTrigger) content);
				newTrigger.setSchema(newSchema);
				newSchema.getTriggers().add(newTrigger);
			}
		}

		EList UDTs = oldSchema.getUserDefinedTypes();
		Iterator iterUDTs = UDTs.iterator();
		while (iterUDTs.hasNext()) {
			Object content = iterUDTs.next();
			// convert(RDBUserDefinedType, Schema) reuses a UDT the lookup already knows, or
			// creates a distinct one, and sets its schema.
			if (content instanceof RDBUserDefinedType) {
				UserDefinedType newUDT = convert((RDBUserDefinedType) content,
						newSchema);
				newUDT.setSchema(newSchema);
				newSchema.getUserDefinedTypes().add(newUDT);
			}
		}
		return newSchema;
	}

	/**
	 * Picks the new table kind from the old table's flags in this order: table, local temporary,
	 * global temporary, then view. Anything else yields null, which the caller logs. For a view,
	 * the query text is taken from the old query's toString only when it is an SQLQueryImpl;
	 * otherwise the view's SQL is null.
	 */
	protected Table translateInstanceSpecificTableInfo(
			RDBAbstractTable oldTable, Schema newContainingSchema) {
		Object o = null;
		if (oldTable.isATable()) {
			o = createPeristentTable();
		} else if (oldTable.isALocalTemporaryTable()) {
			o = createTemporaryTable();
			((TemporaryTable) o).setLocal(true);
		} else if (oldTable.isAGlobalTemporaryTable()) {
			o = createTemporaryTable();
		} else if (oldTable instanceof RDBView) {
			o = createViewTable();
			SQLQuery oldQuery = ((RDBView) oldTable).getQuery();
			QueryExpressionDefault qed = SQLExpressionsFactory.eINSTANCE
					.createQueryExpressionDefault();
			String newSQL = null;
			if (oldQuery instanceof SQLQueryImpl) {
				newSQL = ((SQLQueryImpl) oldQuery).toString();
			}
			((QueryExpression) qed).setSQL(newSQL);
			((ViewTable) o).setQueryExpression((QueryExpression) qed);
		}
		// Only a table of a known kind is added to the schema; null is returned without touching
		// it.
		if (o != null) {
			((Table) o).setSchema(newContainingSchema);
			newContainingSchema.getTables().add(o);
		}
		return (Table) o;
	}

	/**
	 * Converts columns before constraints, because constraint members are resolved through
	 * lookupColumn. Foreign keys are skipped here and the table is queued for the later pass in
	 * convert(RDBDatabase).
	 */
	public Table convert(RDBAbstractTable oldTable, Schema newContainingSchema) {
		Table newTable = translateInstanceSpecificTableInfo(oldTable,
				newContainingSchema);
		// Stored before the null check, so later passes see an explicit null entry for an
		// untranslated table.
		old2NewTables.put(oldTable, newTable);
		if (newTable != null) {
			newTable.setName(oldTable.getName());

			EList oldColumns = oldTable.getColumns();
			Iterator it = null;
			if (oldColumns != null) {
				it = oldColumns.iterator();
				while (it.hasNext()) {
					RDBColumn oldCol = (RDBColumn) it.next();
					convert(oldCol, newTable);
				}
			}
			if (oldTable instanceof RDBTable) {

				EList oldConstraints = ((RDBTable) oldTable).getConstraints();

				if (oldConstraints != null) {
					it = oldConstraints.iterator();
					while (it.hasNext()) {
						SQLConstraint oldConstr = (SQLConstraint) it.next();
						// Non-foreign-key constraints are added now, with deferrable forced to
						// false.
						if (!oldConstr.hasReferenceByKey()) {
							Constraint newConstr = convert(oldConstr);
							EList oldMembers = oldConstr.getMembers();
							if (newTable instanceof BaseTable) {
								newConstr.setDeferrable(false);
								((BaseTable) newTable).getConstraints().add(
										newConstr);
							}
						} else {
							// The contains check keeps one entry per table even when it has
							// several foreign keys.
							if (!oldTablesWithForeignKeys.contains(oldTable))
								oldTablesWithForeignKeys.add(oldTable);
						}
					}
				}
			}

		} else {
			// Untranslated tables are only logged; their columns and constraints are not
			// converted.
			ModelMigration.logWriter.write("Table " //$NON-NLS-1$
					+ oldTable.getQualifiedName() + " was not translated.\n"); //$NON-NLS-1$
			ModelMigration.logWriter.flush();
		}

		return newTable;
	}

	/**
	 * Builds a column with its type, nullability, default and identity. Predefined types go
	 * through the column-aware conversion, which defaults to CHAR(20); UDTs are resolved by lookup
	 * and may stay null; any other member type leaves the data type null.
	 */
	public Column convert(RDBColumn oldColumn, Table newContainingTable) {
		Column newCol = createColumn();

		// The table is set before the type conversion because convert(RDBPredefinedType, Column)
		// reads the table name for its log message.
		newCol.setTable(newContainingTable);
		newCol.setName(oldColumn.getName());
		RDBMemberType oldType = oldColumn.getType();
		Object o = null;
		if (oldType instanceof RDBPredefinedType) {
			o = convert((RDBPredefinedType) oldType, newCol);
		} else if (oldType instanceof RDBUserDefinedType) {
			o = lookupManager.lookupUDT((RDBUserDefinedType) oldType);
		}
		newCol.setDataType((DataType)o);
		newCol.setNullable(oldColumn.getAllowNull());
		newCol.setDefaultValue(oldColumn.getDefaultValue());
		if (oldColumn instanceof RDBIdentity) {
			// Start and increment are parsed from strings with BigInteger, so a null or
			// non-numeric value throws and stops the column conversion.
			IdentitySpecifier identitySpec = createIdentitySpecifier();
			identitySpec.setStartValue(new BigInteger(
					((RDBIdentity) oldColumn).getStartValue()));
			identitySpec.setIncrement(new BigInteger(
					((RDBIdentity) oldColumn).getIncrementValue()));
			newCol.setIdentitySpecifier(identitySpec);
		}
		return newCol;
	}

	/**
	 * Matches the exact upper-case action text; any other spelling gives null, and a null argument
	 * throws a NullPointerException.
	 */
	public ReferentialActionType convertReferenceAction(String referenceAction) {
		if (referenceAction.equals("NO ACTION")) //$NON-NLS-1$
			return ReferentialActionType.NO_ACTION_LITERAL;
		if (referenceAction.equals("RESTRICT")) //$NON-NLS-1$
			return ReferentialActionType.RESTRICT_LITERAL;
		if (referenceAction.equals("CASCADE")) //$NON-NLS-1$
			return ReferentialActionType.CASCADE_LITERAL;
		if (referenceAction.equals("SET NULL")) //$NON-NLS-1$
			return ReferentialActionType.SET_NULL_LITERAL;
		if (referenceAction.equals("SET DEFAULT")) //$NON-NLS-1$
			return ReferentialActionType.SET_DEFAULT_LITERAL;
		return null;
	}

	/**
	 * Resolves each old column through the lookup manager and drops any with no new counterpart,
	 * so the result may be shorter than the input; null input gives an empty list.
	 */
	protected EList getNewColumnReferences(EList oldColumnRefs) {
		EList list = new BasicEList();
		if (oldColumnRefs != null) {
			Iterator it = oldColumnRefs.iterator();
			while (it.hasNext()) {
				RDBColumn oldCol = (RDBColumn) it.next();
				Column newCol = lookupManager.lookupColumn(oldCol);
				if (newCol != null)
					list.add(newCol);
			}
			return list;
		}
		return list;
	}

	/**
	 * Chooses the kind in this order: primary key, foreign key, CHECK, then UNIQUE, with the last
	 * two matched case-insensitively on the type string. Callers must pass only these kinds, since
	 * any other leaves o null and the setName call at the end then throws.
	 */
	public Constraint convert(SQLConstraint oldConstr) {
		Object o = null;
		if (oldConstr.hasPrimaryKey()) {
			o = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();

			SQLReference oldPK = oldConstr.getPrimaryKey();
			EList members = oldPK.getMembers();
			if (members != null) {
				EList newColRefs = getNewColumnReferences(members);
				((PrimaryKey) o).getMembers().addAll(newColRefs);
			}
		} else if (oldConstr.hasReferenceByKey()) {
			// Relies on old2NewTables already holding the referenced table, which is why
			// convert(RDBDatabase) calls this only in its foreign-key pass.
			ForeignKey fkConstr = SQLConstraintsFactory.eINSTANCE
					.createForeignKey();

			RDBReferenceByKey ref = oldConstr.getReferenceByKey();

			SQLReference oldTarget = ref.getTarget();
			Table refTable = null;
			if (oldTarget != null) {
				// The referenced key is linked only when the lookup returns a UniqueConstraint;
				// any other result leaves it unset.
				if (oldTarget.hasConstraint()) {
					SQLConstraint c = oldTarget.getConstraint();
					Constraint nc = lookupManager.lookupConstraint(c);
					if (nc instanceof UniqueConstraint) {
						((ForeignKey) fkConstr)
								.setUniqueConstraint((UniqueConstraint) nc);
					}

				}

				// Referenced columns are added only when the target maps to a BaseTable; otherwise
				// the key keeps just its own columns.
				if (oldTarget.hasTable()) {
					refTable = (Table) this.old2NewTables.get(ref.getTarget()
							.getTable());
					if (refTable instanceof BaseTable) {
						((ForeignKey) fkConstr)
								.setBaseTable((BaseTable) refTable);
						EList refColumns = oldTarget.getMembers();
						if (refColumns != null) {
							EList newRefColumns = getNewColumnReferences(refColumns);
							((ForeignKey) fkConstr).getReferencedMembers()
									.addAll(newRefColumns);
						}
					}
				}

			}
			// These are the foreign key's own columns in the referencing table.
			EList refKeyMembers = ref.getMembers();
			if (refKeyMembers != null) {
				EList newColRefs = getNewColumnReferences(refKeyMembers);
				((ForeignKey) fkConstr).getMembers().addAll(newColRefs);
			}

			// An on-delete or on-update text that convertReferenceAction does not recognise is
			// stored as null.
			if (ref.hasOnDelete()) {
				((ForeignKey) fkConstr).setOnDelete(convertReferenceAction(ref
						.getOnDelete()));
			}
			if (ref.hasOnUpdate()) {
				((ForeignKey) fkConstr).setOnUpdate(convertReferenceAction(ref
						.getOnUpdate()));
			}

			// The target-required flag is stored as the identifying-relationship detail through
			// toString, so a null Boolean throws here. The multiplicity and role-name details get
			// new empty strings.
			Boolean targetRequired = (ref.getTargetRequired());
			EAnnotation eAnnotation = EcoreFactory.eINSTANCE
					.createEAnnotation();
			eAnnotation.setSource(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
			fkConstr.addEAnnotationDetail(eAnnotation,
					RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP, targetRequired
							.toString());
			fkConstr.addEAnnotationDetail(eAnnotation,
					RDBCorePlugin.FK_CHILD_MULTIPLICITY, new String());
			fkConstr.addEAnnotationDetail(eAnnotation,
					RDBCorePlugin.FK_CHILD_ROLE_NAME, new String());
			fkConstr.addEAnnotationDetail(eAnnotation,
					RDBCorePlugin.FK_PARENT_MULTIPLICITY, new String());
			fkConstr.addEAnnotationDetail(eAnnotation,
					RDBCorePlugin.FK_PARENT_ROLE_NAME, new String());
			// The annotation references the new parent table only when it was found.
			if (refTable != null)
				eAnnotation.getReferences().add(refTable);
			fkConstr.getEAnnotations().add(eAnnotation);

			o = fkConstr;
		} else if (oldConstr.getType().equalsIgnoreCase("CHECK")) { //$NON-NLS-1$
			o = SQLConstraintsFactory.eINSTANCE.createCheckConstraint();
			SearchCondition checkString = SQLExpressionsFactory.eINSTANCE
					.createSearchConditionDefault();
			checkString.setSQL(oldConstr.getBody());
			((CheckConstraint) o).setSearchCondition(checkString);
		} else if (oldConstr.getType().equalsIgnoreCase("UNIQUE")) { //$NON-NLS-1$
			o = SQLConstraintsFactory.eINSTANCE.createUniqueConstraint();
			EList members = oldConstr.getMembers();
			if (members != null) {
				EList uniqueCols = getNewColumnReferences(members);
				((UniqueConstraint) o).getMembers().addAll(uniqueCols);
			}
		}
		((Constraint) o).setName(oldConstr.getName());
		return (Constraint) o;
	}

	/**
	 * Copies name, comments, event and activation time only. All three event flags start false and
	 * at most one is set: value 2 sets delete, 0 insert and 1 update, while any other value leaves
	 * all three false.
	 */
	public Trigger convert(RDBTrigger oldTrigger) {
		Trigger newTrigger = createTrigger();
		newTrigger.setName(oldTrigger.getName());
		newTrigger.setDescription(oldTrigger.getComments());

		RDBTriggerEventType triggerType = oldTrigger.getType();
		newTrigger.setUpdateType(false);
		newTrigger.setDeleteType(false);
		newTrigger.setInsertType(false);
		// map the old event type to the matching trigger flag
		switch (triggerType.getValue()) {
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

		RDBTriggerActivationTime activationTime = oldTrigger
				.getActivationTime();

		// map the old activation time to the new action time
		switch (activationTime.getValue()) {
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
	 * Sets only procedure-specific fields; name, schema, parameters and source are filled in by
	 * convert(RLRoutine).
	 */
	protected Procedure convert(RLStoredProcedure oldProc) {
		Procedure newProc = createProcedure();
		newProc.setMaxResultSets(oldProc.getResultSets());
		newProc.setOldSavePoint(oldProc.isOldSavepoint());
		return newProc;
	}

	/**
	 * Null-call and static are set again in convert(RLRoutine) when the routine is also an
	 * RLFunction.
	 */
	protected UserDefinedFunction convert(RLUDF oldUDF) {
		UserDefinedFunction newUDF = createUserDefinedFunction();
		newUDF.setNullCall(oldUDF.isNullCall());
		newUDF.setStatic(oldUDF.isStaticDispatch());
		return newUDF;
	}

	/**
	 * Each column goes through convert(RDBColumn, Table), so an unconvertible column type becomes
	 * CHAR(20) and is logged under this result table's name.
	 */
	protected RoutineResultTable convertRoutineResultTable(
			RDBTable oldResultTable) {
		RoutineResultTable newResultTable = SQLRoutinesFactory.eINSTANCE
				.createRoutineResultTable();
		newResultTable.setName(oldResultTable.getName());
		RDBSchema oldSchema = oldResultTable.getSchema();
		Schema newSchema = null;
		// The schema is set only when the old table has one and the lookup finds it.
		if (oldSchema != null) {
			newSchema = lookupManager.lookupSchema(oldSchema);
			if (newSchema != null)
				newResultTable.setSchema(newSchema);
		}
		EList oldColumns = oldResultTable.getColumns();
		if (oldColumns != null) {
			Iterator it = oldColumns.iterator();
			while (it.hasNext()) {
				RDBColumn oldCol = (RDBColumn) it.next();
				convert(oldCol, newResultTable);
			}
			return newResultTable;
		}
		return newResultTable;
	}

	/**
	 * Dispatches on the old routine's kind, with the first match winning; a routine of any other
	 * kind returns null before anything is created. Shared attributes, schema, parameters and the
	 * first source are then copied onto the new object.
	 */
	public Routine convert(RLRoutine oldRoutine) {
		Routine routine = null;
		Object o = null;
		if (oldRoutine instanceof RLStoredProcedure)
			o = convert((RLStoredProcedure) oldRoutine);
		else if (oldRoutine instanceof RLUDF)
			o = convert((RLUDF) oldRoutine);
		else if (oldRoutine instanceof RLMethod) {
			Method method = createMethod();
			o = method;
		} else
			return null;

		// A return table is preferred; a scalar return is used only when there is none.
		if (o instanceof Function && oldRoutine instanceof RLFunction) {
			RLFunction oldFunction = (RLFunction) oldRoutine;
			Function newFunction = (Function) o;

			newFunction.setNullCall(oldFunction.isNullCall());
			newFunction.setStatic(oldFunction.isStaticDispatch());
			newFunction.setTransformGroup(oldFunction.getTransformGroup());

			RDBTable oldRtnTable = oldFunction.getRtnTable();

			if (oldRtnTable != null) {
				RoutineResultTable newResultTable = convertRoutineResultTable(oldRtnTable);
				newFunction.setReturnTable(newResultTable);
			} else {
				RDBMemberType oldType = oldFunction.getRtnType();
				if (oldType != null) {
					Parameter newParam = SQLRoutinesFactory.eINSTANCE
							.createParameter();

					Object o1 = null;

					// This conversion has no column, so an unconvertible predefined type stays
					// null instead of defaulting to CHAR(20).
					if (oldType instanceof RDBPredefinedType) {
						o1 = convert((RDBPredefinedType) oldType);
					} else if (oldType instanceof RDBUserDefinedType) {
						// A UDT return type is created or reused in the routine's own schema;
						// without a schema o1 stays null and the return parameter has no data
						// type.
						RDBSchema oldSchema = oldRoutine.getSchema();
						Schema newSchema = null;
						if (oldSchema != null) {
							newSchema = lookupManager.lookupSchema(oldSchema);
							o1 = convert(
									(RDBUserDefinedType) oldType, newSchema);
						}
					}
					if (o1 != null) {
						newParam.setDataType((DataType) o1);
					}
					newFunction.setReturnScalar(newParam);
				}
			}
		}
		((Routine) o).setName(oldRoutine.getName());
		((Routine) o).setSpecificName(oldRoutine.getSpecificName());
		((Routine) o).setLanguage(oldRoutine.getLanguage());
		((Routine) o).setParameterStyle(oldRoutine.getParmStyle());
		((Routine) o).setDeterministic(oldRoutine.isDeterministic());

		// Matched case-insensitively; a null or unrecognised text sets the data access to null.
		String oldSqlDataAccess = oldRoutine.getSqlDataAccess();
		DataAccess sqlDataAccess = null;

		if (oldSqlDataAccess != null) {
			if (oldSqlDataAccess.equalsIgnoreCase("MODIFIES SQL DATA")) { //$NON-NLS-1$
				sqlDataAccess = DataAccess.MODIFIES_SQL_DATA_LITERAL;
			} else if (oldSqlDataAccess.equalsIgnoreCase("CONTAINS SQL")) { //$NON-NLS-1$
				sqlDataAccess = DataAccess.CONTAINS_SQL_LITERAL;
			} else if (oldSqlDataAccess.equalsIgnoreCase("READS SQL DATA")) { //$NON-NLS-1$
				sqlDataAccess = DataAccess.READS_SQL_DATA_LITERAL;
			} else if (oldSqlDataAccess.equalsIgnoreCase("NO SQL")) { //$NON-NLS-1$
				sqlDataAccess = DataAccess.NO_SQL_LITERAL;
			}
		}
		((Routine) o).setSqlDataAccess(sqlDataAccess);

		RDBSchema oldSchema = oldRoutine.getSchema();
		Schema newSchema = null;
		if (oldSchema != null) {
			// For a development project each routine gets a fresh schema from findSchema, so two
			// routines of the same old schema land in two separate new schemas, both recorded in
			// newSchemas.
			if ("Development project".equals(targetProjectType) ) { //$NON-NLS-1$
				newSchema = findSchema(oldSchema.getName());
			} else {
				// Otherwise the schema is looked up, and the routine is then added to that
				// schema's routine list.
				newSchema = lookupManager.lookupSchema(oldSchema);
			}
			((Routine) o).setSchema(newSchema);
			newSchema.getRoutines().add(o);
		}
		((Routine) o).setDescription(oldRoutine.getComment());

		EList parameters = oldRoutine.getParms();
		Iterator iterParameters = parameters.iterator();
		while (iterParameters.hasNext()) {
			Object content = iterParameters.next();
			if (content instanceof RLParameter) {
				// Each parameter is attached only through setRoutine; non-RLParameter entries are
				// ignored.
				Parameter newParameter = convert((RLParameter) content);
				newParameter.setRoutine((Routine) o);
			}
		}

		// Only the first source entry is copied; any further ones are dropped.
		EList source = oldRoutine.getSource();
		if (source != null && !source.isEmpty()) {
			RLSource source1 = (RLSource) source.get(0);
			if (source1 != null) {
				Source newSource = convert(source1, oldRoutine);
				((Routine) o).setSource(newSource);
			}
		}
		return (Routine) o;
	}

	/**
	 * Routines in Java, matched case-insensitively, and routines with no language get a Source
	 * without a body.
	 */
	protected Source convert(RLSource oldSource, RLRoutine oldRoutine) {
		Source newSource = createSource();
		String language = oldRoutine.getLanguage();
		if (language == null)
			return newSource;
		if (!language.equalsIgnoreCase("Java")) { //$NON-NLS-1$
			newSource.setBody(oldSource.getBody());
		}
		return newSource;
	}

	protected Source createSource() {
		return SQLRoutinesFactory.eINSTANCE.createSource();
	}

	/**
	 * Only predefined types are converted; a parameter of any other type gets a null data type,
	 * and the mode is mapped by convertParmMode.
	 */
	public Parameter convert(RLParameter oldParameter) {
		Parameter newParameter = createParameter();
		newParameter.setMode(convertParmMode(oldParameter.getMode()));
		newParameter.setName(oldParameter.getName());
		newParameter.setDescription(oldParameter.getComment());
		newParameter.setLocator(oldParameter.isAsLocator());
		RDBMemberType oldType = oldParameter.getType();

		SQLDataType newType = null;

		if (oldType instanceof RDBPredefinedType) {
			newType = convert((RDBPredefinedType) oldType);
		}
		newParameter.setDataType(newType);

		return newParameter;
	}

	/**
	 * Returns null when there is no target schema. Otherwise it reuses the UDT the lookup returns
	 * or creates a distinct one, then copies only the name and adds the UDT to the schema.
	 */
	public UserDefinedType convert(RDBUserDefinedType oldUserDefinedType,
			Schema newContainingSchema) {
		if (newContainingSchema != null) {
			UserDefinedType newUDT = lookupManager.lookupUDT(oldUserDefinedType);
			if(newUDT == null)
				newUDT = createUserDefinedType();
			if (newUDT != null) {
				newUDT.setName(oldUserDefinedType.getName());
				newUDT.setSchema(newContainingSchema);
				newContainingSchema.getUserDefinedTypes().add(newUDT);
			}
			return newUDT;
		} else
			return null;
	}

	/**
	 * This and the other create methods are public and non-final and are called by the
	 * conversions, so overriding one changes the objects those conversions produce.
	 */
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
	 * For vendor values 9 and 20, DOUBLE PRECISION becomes DOUBLE and INT becomes INTEGER; any
	 * other name falls through to the check for value 7, which maps CHARACTER VARYING to VARCHAR.
	 * For example, value 20 with "character varying" returns VARCHAR through the fall-through, and
	 * all other vendors keep the name unchanged.
	 */
	protected String convertTypeName(SQLDataType newType,
			String oldRenderedTypeName, SQLVendorType vendorType) {
		int vt = vendorType.getValue();
		switch (vt) {
		case 9:
		case 20:
			if (oldRenderedTypeName.equalsIgnoreCase("DOUBLE PRECISION")) { //$NON-NLS-1$
				return "DOUBLE"; //$NON-NLS-1$
			} else if (oldRenderedTypeName.equalsIgnoreCase("INT")) { //$NON-NLS-1$
				return "INTEGER"; //$NON-NLS-1$
			}
			// falls through to the CHARACTER VARYING check
		case 7:
			if (oldRenderedTypeName.equalsIgnoreCase("CHARACTER VARYING")) { //$NON-NLS-1$
				return "VARCHAR"; //$NON-NLS-1$
			} else {
				return oldRenderedTypeName;
			}
		default:
			return oldRenderedTypeName;
		}
	}

	/**
	 * Binary multipliers matched case-sensitively: K is 1024, M is 1048576 and G is 1073741824,
	 * which still fits in an int; any other text gives 1, and null throws.
	 */
	protected int getNumericEquivalentOfMultiplier(String multiplier) {
		if (multiplier.equals("K")) { //$NON-NLS-1$
			return 1024;
		} else if (multiplier.equals("M")) { //$NON-NLS-1$
			return 1024 * 1024;
		} else if (multiplier.equals("G")) { //$NON-NLS-1$
			return 1024 * 1024 * 1024;
		} else {
			return 1;
		}
	}

	/**
	 * Falls back to CHAR(20) when no branch matched or the result still has no name, logging the
	 * qualified column name to the log writer and to standard output.
	 */
	public SQLDataType convert(RDBPredefinedType oldType, Column newContainingColumn) {
		
		SQLDataType newType = convert(oldType);
		Table table = newContainingColumn.getTable();
		String qualColumnName = table.getName() + "." + newContainingColumn.getName(); //$NON-NLS-1$

		if (newType == null || newType.getName() == null ) {
			newType = SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType();
			((CharacterStringDataType)newType).setPrimitiveType(PrimitiveType.CHARACTER_LITERAL);
			((CharacterStringDataType)newType).setLength(20);
			newType.setName("CHAR"); //$NON-NLS-1$
			ModelMigration.logWriter.write("DataType for " + qualColumnName + " was not translated. Defaulted to CHAR(20).\n");
			ModelMigration.logWriter.flush();
			System.out.println("DataType for " + qualColumnName + " was not translated. Defaulted to CHAR(20).\n"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return newType;
	}

	/**
	 * Parses as a long and clamps to Integer.MAX_VALUE, so "3000000000" becomes 2147483647. Values
	 * below the int range are not clamped and intValue truncates them, and non-numeric text throws
	 * NumberFormatException.
	 */
	protected int convertLength(String oldLength) {
		int length = 1;
		Long l = new Long(oldLength);
		length = (l.longValue() > Integer.MAX_VALUE) ? Integer.MAX_VALUE : l
				.intValue();
		return length;
	}

	/**
	 * Maps each old predefined type to a datatools type by instanceof checks, so a type matching
	 * an earlier check never reaches a later one. Lengths, precisions and options are copied when
	 * present. Afterwards, a type with no name gets the single definition name for its primitive
	 * type, or else the old rendered string.
	 */
	public SQLDataType convert(RDBPredefinedType oldType) {
		Object o = null;
		if (oldType instanceof SQLBoolean) {
			o = SQLDataTypesFactory.eINSTANCE.createBooleanDataType();
			((PredefinedDataType) o)
					.setPrimitiveType(PrimitiveType.BOOLEAN_LITERAL);
		} else if (oldType instanceof SQLCharacterStringType) {
			CharacterStringDataType charType = SQLDataTypesFactory.eINSTANCE
					.createCharacterStringDataType();
			SQLDefinedType definedType = oldType.getTypeEnum();
			// Only CHARACTER is fixed-length; every other character type starts as varying and may
			// be overridden by the LOB check below.
			if (definedType == SQLDefinedType.CHARACTER_LITERAL) {
				charType.setPrimitiveType(PrimitiveType.CHARACTER_LITERAL);
			} else {
				charType.setPrimitiveType(PrimitiveType.CHARACTER_VARYING_LITERAL);
			}

			// A missing length means 1.
			int length = 1;
			String oldLength = ((SQLCharacterStringType) oldType).getLength();
			if (oldLength != null) {
				length = convertLength(oldLength);
			}
			if (oldType instanceof SQLCharacterLargeObject) {
				charType.setPrimitiveType(PrimitiveType.CHARACTER_LARGE_OBJECT_LITERAL);
				String multiplier = ((SQLCharacterLargeObject) oldType)
						.getMultiplier();
				int mult = (multiplier != null) ? getNumericEquivalentOfMultiplier(multiplier)
						: 1;
				// The product is taken in long arithmetic and clamped: length 2 with M gives
				// 2097152, while 4 with G gives 4294967296, which is clamped to 2147483647.
				length = (int) Math.min((long) length * mult, Integer.MAX_VALUE);
			}
			charType.setLength(length);
			
			if (((SQLCharacterStringType) oldType).hasCharacterSet()){
				String name = ((SQLCharacterStringType) oldType).getCharacterSet();
				// The cache in createCharacterSet makes columns with the same set name share one
				// object.
				CharacterSet cs = createCharacterSet(name);
				charType.setCharacterSet(cs);
			}
			o = charType;
		} else if (oldType instanceof SQLNationalCharacterStringType) {
			CharacterStringDataType charType = SQLDataTypesFactory.eINSTANCE
					.createCharacterStringDataType();
			SQLDefinedType definedType = oldType.getTypeEnum();
			if (definedType == SQLDefinedType.NATIONALCHARACTER_LITERAL) {
				charType.setPrimitiveType(PrimitiveType.NATIONAL_CHARACTER_LITERAL);
			} else {
				charType.setPrimitiveType(PrimitiveType.NATIONAL_CHARACTER_VARYING_LITERAL);
			}
			
			int length = 1;
			String oldLength = ((SQLNationalCharacterStringType) oldType).getLength();
			if (oldLength != null) {
				length = convertLength(oldLength);
			}
			if (oldType instanceof SQLNationalCharacterLargeObject) {
				charType.setPrimitiveType(PrimitiveType.NATIONAL_CHARACTER_LARGE_OBJECT_LITERAL);
				String multiplier = ((SQLNationalCharacterLargeObject) oldType)
						.getMultiplier();
				int mult = (multiplier != null) ? getNumericEquivalentOfMultiplier(multiplier)
						: 1;
				length = (int) Math.min((long) length * mult, Integer.MAX_VALUE);
			}
			charType.setLength(length);
			o = charType;
		} else if (oldType instanceof SQLBinaryLargeObject) {

			BinaryStringDataType binaryType = SQLDataTypesFactory.eINSTANCE
					.createBinaryStringDataType();

			PrimitiveType primType = null;
			String oldName = oldType.getName();
			// Names are matched exactly apart from case: the fixed FOR BIT DATA form maps to
			// BINARY, the VARCHAR and LONG VARCHAR forms to BINARY VARYING, and any other name,
			// null included, to BINARY LARGE OBJECT.
			if (oldName != null
					&& oldName.equalsIgnoreCase("CHARACTER () FOR BIT DATA")) { //$NON-NLS-1$
				primType = PrimitiveType.BINARY_LITERAL;
			} else if (oldName != null
					&& (oldName.equalsIgnoreCase("VARCHAR () FOR BIT DATA") //$NON-NLS-1$
					|| oldName.equalsIgnoreCase(
							"LONG VARCHAR () FOR BIT DATA"))) { //$NON-NLS-1$
				primType = PrimitiveType.BINARY_VARYING_LITERAL;
			} else {
				primType = PrimitiveType.BINARY_LARGE_OBJECT_LITERAL;
			}
			binaryType.setPrimitiveType(primType);
			String oldLength = ((SQLBinaryLargeObject) oldType).getLength();
			int length = 1;
			if (oldLength != null) {
				length = convertLength(oldLength);
			}
			// Guarded only by hasMultiplier, so a null multiplier string here would throw in
			// getNumericEquivalentOfMultiplier.
			if (((SQLBinaryLargeObject) oldType).hasMultiplier()) {
				length = (int) Math.min((long) length
						* getNumericEquivalentOfMultiplier(((SQLBinaryLargeObject) oldType)
								.getMultiplier()), Integer.MAX_VALUE);
			}
			binaryType.setLength(length);
			o = binaryType;

		} else if (oldType instanceof RDBFloat) {
			ApproximateNumericDataType approxType = SQLDataTypesFactory.eINSTANCE
					.createApproximateNumericDataType();
			approxType.setPrimitiveType(PrimitiveType.FLOAT_LITERAL);
			// Precision text is parsed as an Integer, so non-numeric text throws
			// NumberFormatException.
			String oldPrecision = ((SQLFloat) oldType).getPrecision();
			if (oldPrecision != null) {
				approxType.setPrecision(new Integer(oldPrecision));
			}
			o = approxType;
		} else if (oldType instanceof SQLApproximateNumeric) {
			o = SQLDataTypesFactory.eINSTANCE.createApproximateNumericDataType();
			SQLDefinedType definedType = oldType.getTypeEnum();
			PrimitiveType primType = null;
			// Only REAL maps to REAL; any other approximate type becomes DOUBLE PRECISION.
			if (definedType == SQLDefinedType.REAL_LITERAL) {
				primType = PrimitiveType.REAL_LITERAL;
			} else {
				primType = PrimitiveType.DOUBLE_PRECISION_LITERAL;
			}
			((ApproximateNumericDataType)o).setPrimitiveType(primType);
		} else if (oldType instanceof SQLNumeric) {

			FixedPrecisionDataType numericType = SQLDataTypesFactory.eINSTANCE
					.createFixedPrecisionDataType();
			PrimitiveType primType = null;
			SQLDefinedType definedType = oldType.getTypeEnum();
			// Only DECIMAL maps to DECIMAL; anything else is NUMERIC, with precision and scale
			// parsed when present.
			if (definedType == SQLDefinedType.DECIMAL_LITERAL) {
				primType = PrimitiveType.DECIMAL_LITERAL;
			} else {
				primType = PrimitiveType.NUMERIC_LITERAL;
			}
			numericType.setPrimitiveType(primType);
			String oldPrecision = ((SQLNumeric) oldType).getPrecision();
			if (oldPrecision != null) {
				numericType.setPrecision(new Integer(oldPrecision));
			}
			String oldScale = ((SQLNumeric) oldType).getScale();
			if (oldScale != null) {
				numericType.setScale(new Integer(oldScale));
			}
			o = numericType;
		} else if (oldType instanceof SQLExactNumeric) {
			o = SQLDataTypesFactory.eINSTANCE.createIntegerDataType();
		
			PrimitiveType primType = null;
			SQLDefinedType definedType = oldType.getTypeEnum();
			// Only SMALLINT maps to SMALLINT; every other exact numeric becomes INTEGER.
			if (definedType == SQLDefinedType.SMALLINT_LITERAL) {
				primType = PrimitiveType.SMALLINT_LITERAL;
			} else {
				primType = PrimitiveType.INTEGER_LITERAL;
			}			
			((IntegerDataType)o).setPrimitiveType(primType);
		} else if (oldType instanceof SQLDate) {
			o = SQLDataTypesFactory.eINSTANCE.createDateDataType();
			((DateDataType)o).setPrimitiveType(PrimitiveType.DATE_LITERAL);
		} else if (oldType instanceof SQLTime) {
			
			TimeDataType timeType = SQLDataTypesFactory.eINSTANCE
					.createTimeDataType(); 
			timeType.setPrimitiveType(PrimitiveType.TIME_LITERAL);
			if (((SQLTime) oldType).hasPrecision()) {
				timeType.setFractionalSecondsPrecision(new Integer(
						((SQLTime) oldType).getPrecision()));
			}
			// The time zone flag is copied whether or not a precision is present.
			timeType.setTimeZone(((SQLTime) oldType).getTimezone());
			o = timeType;
		} else if (oldType instanceof SQLTimestamp) {	
			
			// Timestamps reuse TimeDataType and differ from times only in the primitive type.
			TimeDataType timeType = SQLDataTypesFactory.eINSTANCE
					.createTimeDataType();	
			timeType.setPrimitiveType(PrimitiveType.TIMESTAMP_LITERAL);
			if (((SQLTimestamp) oldType).hasPrecision()) {
				timeType.setFractionalSecondsPrecision(new Integer(
						((SQLTimestamp) oldType).getPrecision()));
			}
			timeType.setTimeZone(((SQLTimestamp) oldType).getTimezone());
			o = timeType;
		} else if (oldType instanceof SQLInterval) {
			
			IntervalDataType intervalType = SQLDataTypesFactory.eINSTANCE
					.createIntervalDataType();
			intervalType.setPrimitiveType(PrimitiveType.INTERVAL_LITERAL);
			
			SQLIntervalQualifier oldQualifier = ((SQLInterval) oldType)
					.getQualifier();
			IntervalQualifierType leadingQualifier = null;
			IntervalQualifierType trailingQualifier = null;
			// The vector always has two entries, leading then trailing, and either may be null.
			Vector v = getLeadingTrailingQualifier(oldQualifier);
			leadingQualifier = (IntervalQualifierType) v.get(0);
			trailingQualifier = (IntervalQualifierType) v.get(1);
			
			intervalType.setLeadingQualifier(leadingQualifier);
			intervalType.setTrailingQualifier(trailingQualifier);

			if (((SQLInterval) oldType).hasLeadingPrecision()) {
				intervalType.setLeadingFieldPrecision(new Integer(
						((SQLInterval) oldType).getLeadingPrecision()));
			}
			if (((SQLInterval) oldType).hasFractionalSecondsPrecision()) {
				intervalType.setFractionalSecondsPrecision(new Integer(
						((SQLInterval) oldType).getFractionalSecondsPrecision()));
			}
			o = intervalType;
		} else if (oldType instanceof SQLDatalink) {

			SQLDatalink dl = (SQLDatalink) oldType;
			DataLinkDataType dlType = SQLDataTypesFactory.eINSTANCE
					.createDataLinkDataType();
			dlType.setPrimitiveType(PrimitiveType.DATALINK_LITERAL);
			// Each datalink option is copied only when the old type has it; text values are
			// matched case-sensitively.
			if (dl.hasDatalinkControl()) {
				DataLinkControlOption oldControlOption = dl
						.getDatalinkControl();
				LinkControlOption newLinkControl = null;
				// An unrecognised link control option is stored as null.
				if (oldControlOption == DataLinkControlOption.FILELINKCONTROLDEFAULT_LITERAL) {
					newLinkControl = LinkControlOption.FILE_LINK_CONTROL_LITERAL;
				} else if (oldControlOption == DataLinkControlOption.NOFILELINKCONTROL_LITERAL) {
					newLinkControl = LinkControlOption.NO_FILE_LINK_CONTROL_LITERAL;
				}
				dlType.setLinkControl(newLinkControl);
			}

			
			if (dl.hasLength()) {
				dlType.setLength(convertLength(dl.getLength()));
			}
			if (dl.hasIntegrity()) {
				// Integrity defaults to NONE when the text is neither ALL nor SELECTIVE.
				IntegrityControlOption newIntegrity = IntegrityControlOption.NONE_LITERAL;
				String oldIntegrity = dl.getIntegrity();
				if (oldIntegrity.equals("ALL")) { //$NON-NLS-1$
					newIntegrity = IntegrityControlOption.ALL_LITERAL;
				} else if (oldIntegrity.equals("SELECTIVE")) { //$NON-NLS-1$
					newIntegrity = IntegrityControlOption.SELECTIVE_LITERAL;
				}
				dlType.setIntegrityControl(newIntegrity);
			}
			if (dl.hasReadPermission()) {
				String oldReadPerm = dl.getReadPermission();
				// An unrecognised read permission is stored as null.
				ReadPermissionOption newReadPermission = null;
				if (oldReadPerm.equals("DB")) { //$NON-NLS-1$
					newReadPermission = ReadPermissionOption.DB_LITERAL;
				}
				if (oldReadPerm.equals("FS")) { //$NON-NLS-1$
					newReadPermission = ReadPermissionOption.FS_LITERAL;
				}
				dlType.setReadPermission(newReadPermission);
			}
			if (dl.hasWritePermission()) {
				String oldWritePerm = dl.getWritePermission();
				WritePermissionOption newWritePermission = null;
				if (oldWritePerm.equals("BLOCKED")) { //$NON-NLS-1$
					newWritePermission = WritePermissionOption.BLOCKED_LITERAL;
				} else if (oldWritePerm.equals("FS")) { //$NON-NLS-1$
					newWritePermission = WritePermissionOption.FS_LITERAL;
				}
				dlType.setWritePermission(newWritePermission);
			}
			if (dl.hasRecovery()) {
				String oldRecovery = dl.getRecovery();
				// Recovery text other than NO or YES leaves recovery at the model's default.
				if (oldRecovery.equals("NO")) { //$NON-NLS-1$
					dlType.setRecovery(false);
				} else if (oldRecovery.equals("YES")) { //$NON-NLS-1$
					dlType.setRecovery(true);
				}
			}
			if (dl.hasUnlink()) {
				String oldUnlink = dl.getUnlink();
				// Unlink defaults to NONE when the text is neither RESTORE nor DELETE.
				UnlinkOption newUnlink = UnlinkOption.NONE_LITERAL;
				if (oldUnlink.equals("RESTORE")) { //$NON-NLS-1$
					newUnlink = UnlinkOption.RESTORE_LITERAL;
				} else if (oldUnlink.equals("DELETE")) { //$NON-NLS-1$
					newUnlink = UnlinkOption.DELETE_LITERAL;
				}
				dlType.setUnlink(newUnlink);
			}
			o = dlType;
		} else if (oldType instanceof RDBRowID) {
			// A row ID becomes an INTEGER type; when the name is not set to ROWID here, the naming
			// step at the end applies as for any integer.
			IntegerDataType rowidType = SQLDataTypesFactory.eINSTANCE
					.createIntegerDataType();
			rowidType.setPrimitiveType(PrimitiveType.INTEGER_LITERAL);
			Vector names = (Vector) predefinedTypeMap
					.get(PrimitiveType.INTEGER_LITERAL);
			if (names != null) {
				String name = null;
				// only the first integer type name is checked for ROWID
				Iterator it = names.iterator();
				name = (String) it.next();
				if ("ROWID".equalsIgnoreCase(name)) { //$NON-NLS-1$
					rowidType.setName(name);
				}
			}
			o = rowidType;
		} else if (oldType instanceof SQLBitString) {
			// Bit strings become fixed BINARY strings, with the length copied only when present.
			BinaryStringDataType binaryString = SQLDataTypesFactory.eINSTANCE.createBinaryStringDataType();
			binaryString.setPrimitiveType(PrimitiveType.BINARY_LITERAL); 
			if (((SQLBitString) oldType).hasLength())
				binaryString.setLength(convertLength(((SQLBitString) oldType).getLength()));
			o = binaryString;
		}
		// Naming runs only for types still unnamed. With one definition name for the primitive
		// type, that name is used; with several or none, the old rendered string is used. For
		// example, a vector holding only INTEGER names the type INTEGER, while one holding CHAR
		// and CHARACTER uses the old text.
		if (o != null && ((SQLDataType)o).getName() == null) {
			if( o instanceof PredefinedDataType){
				Vector names = (Vector) predefinedTypeMap
						.get(((PredefinedDataType)o).getPrimitiveType());
				if (names != null) {
					if (names.size() == 1) {
						((SQLDataType)o).setName((String)names.get(0));
					} else {
						// no single name for type
						((SQLDataType)o).setName(oldType.getRenderedString());
					}
				} else {
					// no names for type
					((SQLDataType)o).setName(oldType.getRenderedString());
				}
				
			}
			
		}
		return (SQLDataType)o;
	}

	// returns a Vector holding the leading and the trailing qualifier
	public Vector getLeadingTrailingQualifier(SQLIntervalQualifier oldQualifier) {
		IntervalQualifierType leadingQualifier = null;
		IntervalQualifierType trailingQualifier = null;
		if (oldQualifier == SQLIntervalQualifier.SQL_DAY_HOUR_LITERAL) {
			leadingQualifier = IntervalQualifierType.DAY_LITERAL;
			trailingQualifier = IntervalQualifierType.HOUR_LITERAL;
		} else if (oldQualifier == SQLIntervalQualifier.SQL_DAY_LITERAL) {
			leadingQualifier= IntervalQualifierType.DAY_LITERAL;
		} else if (oldQualifier == SQLIntervalQualifier.SQL_DAY_MINUTE_LITERAL) {
			leadingQualifier = IntervalQualifierType.DAY_LITERAL;
			trailingQualifier = IntervalQualifierType.MINUTE_LITERAL;
		} else if (oldQualifier == SQLIntervalQualifier.SQL_DAY_SECOND_LITERAL) {
			leadingQualifier = IntervalQualifierType.DAY_LITERAL;
			trailingQualifier = IntervalQualifierType.SECOND_LITERAL;
		} else if (oldQualifier == SQLIntervalQualifier.SQL_HOUR_LITERAL) {
			leadingQualifier = IntervalQualifierType.HOUR_LITERAL;
		} else if (oldQualifier == SQLIntervalQualifier.SQL_HOUR_MINUTE_LITERAL) {
			leadingQualifier = IntervalQualifierType.HOUR_LITERAL;
			trailingQualifier = IntervalQualifierType.MINUTE_LITERAL;
		} else if (oldQualifier == SQLIntervalQualifier.SQL_HOUR_SECOND_LITERAL) {
			leadingQualifier = IntervalQualifierType.HOUR_LITERAL;
			trailingQualifier = IntervalQualifierType.SECOND_LITERAL;
		} else {
			if (oldQualifier == SQLIntervalQualifier.SQL_MINUTE_LITERAL) {
				leadingQualifier = IntervalQualifierType.MINUTE_LITERAL;
			} else if (oldQualifier == SQLIntervalQualifier.SQL_DAY_HOUR_LITERAL) {
				leadingQualifier = IntervalQualifierType.DAY_LITERAL;
			} else if (oldQualifier == SQLIntervalQualifier.SQL_MINUTE_SECOND_LITERAL) {
				leadingQualifier = IntervalQualifierType.MINUTE_LITERAL;
				trailingQualifier = IntervalQualifierType.SECOND_LITERAL;
			} else if (oldQualifier == SQLIntervalQualifier.SQL_MONTH_LITERAL) {
				leadingQualifier = IntervalQualifierType.MONTH_LITERAL;
			} else if (oldQualifier == SQLIntervalQualifier.SQL_SECOND_LITERAL) {
				leadingQualifier = IntervalQualifierType.SECOND_LITERAL;
			} else if (oldQualifier == SQLIntervalQualifier.SQL_YEAR_LITERAL) {
				leadingQualifier = IntervalQualifierType.YEAR_LITERAL;
			} else if (oldQualifier == SQLIntervalQualifier.SQL_YEAR_MONTH_LITERAL) {
				leadingQualifier = IntervalQualifierType.YEAR_LITERAL;
				trailingQualifier = IntervalQualifierType.MONTH_LITERAL;
			} 
		} 
		Vector v = new Vector();
		v.add(leadingQualifier);
		v.add(trailingQualifier);
		return v;
	}

	public ConnectionInfo convert(RLDBConnection oldCon) {
		ConnectionInfo conInfo = null;
		return conInfo;

	}

	/**
	 * Returns the cached set for the name, creating and caching it on first use; the cache is
	 * cleared with each new database conversion.
	 */
	public CharacterSet createCharacterSet(String name) {
		CharacterSet cs = (CharacterSet) characterSetMap.get(name);
		if (cs == null) {
			cs = createCharacterSet();
			cs.setName(name);
			characterSetMap.put(name, cs);
		}
		return cs;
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

	/**
	 * Every UDT this class creates itself is a distinct user-defined type.
	 */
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

	/**
	 * Mode 2 gives INOUT and 4 gives OUT; every other value, including unknown ones, gives IN.
	 */
	protected ParameterMode convertParmMode(int aMode) {
		ParameterMode mode = ParameterMode.IN_LITERAL;
		if (aMode == 2)
			mode = ParameterMode.INOUT_LITERAL;
		else if (aMode == 4)
			mode = ParameterMode.OUT_LITERAL;
		return mode;
	}

	/**
	 * Returns a two-element array of product name and version for a domain code. Codes not listed
	 * leave both entries at their initial values, and codes 10 and 14 give the same pair.
	 */
	protected String[] convertProductAndVersion(int domainType,
			String db2Version) {
		String[] productAndVer = new String[2];
		productAndVer[0] = ""; // initialization //$NON-NLS-1$
		productAndVer[1] = ""; // initialization //$NON-NLS-1$

		switch (domainType) {
		case 6: // Oracle 8
			productAndVer[0] = "Oracle"; //$NON-NLS-1$
			productAndVer[1] = "8"; //$NON-NLS-1$
			break;
		case 7: // Informix 9.2
			productAndVer[0] = "Informix"; //$NON-NLS-1$
			productAndVer[1] = "9.2"; //$NON-NLS-1$
			break;
		case 8: // Sybase 11.92
			productAndVer[0] = "Sybase"; //$NON-NLS-1$
			productAndVer[1] = "V1192"; //$NON-NLS-1$
			break;
		case 9: // Sybase 12
			productAndVer[0] = "Sybase"; //$NON-NLS-1$
			productAndVer[1] = "12.0"; //$NON-NLS-1$
			break;
		case 10: // SQL Server 7
			productAndVer[0] = "SQL Server"; //$NON-NLS-1$
			productAndVer[1] = "7"; //$NON-NLS-1$
			break;
		case 11: // MY SQL
			productAndVer[0] = "MY SQL"; //$NON-NLS-1$
			productAndVer[1] = "V323"; //$NON-NLS-1$
			break;
		case 13: // Informix7
			productAndVer[0] = "Informix"; //$NON-NLS-1$
			productAndVer[1] = "V7"; //$NON-NLS-1$
			break;
		case 14: // SQL Server 7
			productAndVer[0] = "SQL Server"; //$NON-NLS-1$
			productAndVer[1] = "7"; //$NON-NLS-1$
			break;
		case 18: // Cloudscape 5
			productAndVer[0] = "Cloudscape"; //$NON-NLS-1$
			productAndVer[1] = "5.0"; //$NON-NLS-1$
			break;
		case 19: // Oracle 9
			productAndVer[0] = "Oracle"; //$NON-NLS-1$
			productAndVer[1] = "9"; //$NON-NLS-1$
			break;
		case 20: // Sybase 12.5
			productAndVer[0] = "Sybase"; //$NON-NLS-1$
			productAndVer[1] = "12.5"; //$NON-NLS-1$
			break;
		case 21: // Informix 9.3
			productAndVer[0] = "Informix"; //$NON-NLS-1$
			productAndVer[1] = "9.3"; //$NON-NLS-1$
			break;
		case 25: // Cloudscape 5.1
			productAndVer[0] = "Cloudscape"; //$NON-NLS-1$
			productAndVer[1] = "5.1"; //$NON-NLS-1$
			break;
		case 27: // Informix 9.4
			productAndVer[0] = "Informix"; //$NON-NLS-1$
			productAndVer[1] = "9.4"; //$NON-NLS-1$
			break;
		}
		return productAndVer;
	}
}
