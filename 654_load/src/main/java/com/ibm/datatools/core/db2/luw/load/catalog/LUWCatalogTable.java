/*
 * Reads a DB2 LUW table's catalog rows into the EMF model only when they are first asked for. Each
 * getter for columns, constraints, indexes, privileges and triggers sets its flag and then calls
 * load. load turns notification off and hands the superclass list to a static loader, which
 * queries SYSCAT by the table's schema and name. The row statistics are read once into a
 * five-string array. The referencing foreign keys are found by making each child table load its
 * own constraints. refresh() resets the flags and drops cached indexes, privileges and triggers,
 * so the next access reads the catalog again.
 */
package com.ibm.datatools.core.db2.luw.load.catalog;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.IncrementType;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.ReferenceConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsFactory;
import org.eclipse.datatools.modelbase.sql.expressions.SearchCondition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

import com.ibm.datatools.core.db2.luw.load.util.LUWUtil;
import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.db.models.db2.luw.impl.LUWTableImpl;

/**
 * A table of SYSCAT.TABLES: its columns (SYSCAT.COLUMNS), constraints (SYSCAT.TABCONST with
 * SYSCAT.KEYCOLUSE, SYSCAT.REFERENCES and SYSCAT.CHECKS), indexes (SYSCAT.INDEXES), triggers
 * (SYSCAT.TRIGGERS), privileges (SYSCAT.TABAUTH) and the foreign keys of other tables that refer to it are read when first asked
 * for and read again after refresh(). The static loaders serve the views, materialized query
 * tables and nicknames as well.
 */
public class LUWCatalogTable extends LUWTableImpl implements ICatalogObject {

	/**
	 * Each flag is set before its loader runs, so a load that throws part way is not retried until
	 * refresh() resets the flag.
	 */
	private boolean columnsLoaded = false;
	private boolean constraintsLoaded = false;
	private boolean indexesLoaded = false;
	private boolean privilegesLoaded = false;
	private boolean referencingLoaded = false;
	private boolean triggersLoaded = false;
	/**
	 * Starts true, so the referencing tables are queried unless a caller has set this to false.
	 */
	private boolean partOfRI = true;
	/**
	 * Null until first read; otherwise holds CARD, STATS_TIME, TBSPACE, INDEX_TBSPACE and
	 * LONG_TBSPACE in that order.
	 */
	private String[] statistics;

	/**
	 * Synchronized on the same monitor as the lazy getters, so a refresh cannot run in the middle
	 * of a load.
	 */
	public synchronized void refresh() {
		statistics = null;
		// The column and constraint lists are not cleared here, because their loaders clear them
		// and may reuse the old objects by name.
		columnsLoaded = false;
		constraintsLoaded = false;
		if (indexesLoaded) {
			indexesLoaded = false;
			// Indexes were also added to their schemas' index lists by loadIndexes, so they are
			// taken out there before the table's list is emptied; super.getIndex() is used so no
			// new load starts.
			removeFromSchemas(super.getIndex());
			super.getIndex().clear();
		}
		if (privilegesLoaded) {
			privilegesLoaded = false;
			super.getPrivileges().clear();
		}
		referencingLoaded = false;
		if (triggersLoaded) {
			triggersLoaded = false;
			Object[] oldTriggers = super.getTriggers().toArray();
			for (int i = 0; i < oldTriggers.length; i++) {
				Trigger trigger = (Trigger) oldTriggers[i];
				// loadTriggers put each trigger into its schema's trigger list, so it is detached
				// there too.
				if (trigger.getSchema() != null)
					trigger.getSchema().getTriggers().remove(trigger);
			}
			super.getTriggers().clear();
		}
		// Listeners are told only after all state is reset, so anything they read triggers fresh
		// loads.
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		// Null when the table has no schema or its database is not a catalog object; every loader
		// is then skipped.
		return database instanceof ICatalogObject ? ((ICatalogObject) database).getConnection() : null;
	}

	public Database getCatalogDatabase() {
		return getSchema() == null ? null : getSchema().getDatabase();
	}

	/** Whether the table has parents or children in referential constraints (PARENTS, CHILDREN). */
	public boolean isPartOfRI() {
		return partOfRI;
	}

	public void setPartOfRI(boolean partOfRI) {
		this.partOfRI = partOfRI;
	}

	/** The row count of the last statistics (CARD, -1 where they were never gathered). */
	public String getRowCountString() {
		// Indexes 0 to 4 follow the column order of the SELECT in loadStatistics.
		return getStatistics()[0];
	}

	/** When the statistics were last gathered (STATS_TIME); empty where never. */
	public String getStatisticsTime() {
		return getStatistics()[1];
	}

	public String getRegularTableSpaceName() {
		return getStatistics()[2];
	}

	public String getIndexTableSpaceName() {
		return getStatistics()[3];
	}

	public String getLOBTableSpaceName() {
		return getStatistics()[4];
	}

	private synchronized String[] getStatistics() {
		// A failed query still yields an array of empty strings, and that array is cached until
		// refresh().
		if (statistics == null)
			statistics = loadStatistics(getConnection(), this);
		return statistics;
	}

	/**
	 * The row count, statistics time and table spaces (regular, index, long) of a table, nickname
	 * or materialized query table from SYSCAT.TABLES; empty strings where the catalog has none.
	 */
	static String[] loadStatistics(Connection connection, Table table) {
		// There is one slot per selected column, and each starts empty, so callers always get five
		// strings even with no connection, no schema or no row.
		String[] row = {"", "", "", "", ""}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		if (connection == null || table.getSchema() == null)
			return row;
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			s = connection.prepareStatement("SELECT CARD, STATS_TIME, TBSPACE, INDEX_TBSPACE, LONG_TBSPACE FROM SYSCAT.TABLES WHERE TABSCHEMA = ? AND TABNAME = ?"); //$NON-NLS-1$
			s.setString(1, LUWUtil.getIdentifier(table.getSchema().getName()));
			s.setString(2, LUWUtil.getIdentifier(table.getName()));
			r = s.executeQuery();
			// Only the first row is read, since a schema and a name select at most one table.
			if (r.next()) {
				for (int i = 0; i < row.length; i++) {
					// JDBC columns are 1-based, hence i + 1; a null value becomes "".
					String value = LUWCatalogDatabase.trim(r.getString(i + 1));
					row[i] = value == null ? "" : value; //$NON-NLS-1$
				}
			}
		} catch (SQLException e) {
			// the statistics stay empty
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
		return row;
	}

	/**
	 * The list is loaded on the first call; after that the superclass list is returned as it
	 * stands until refresh().
	 */
	public synchronized EList getColumns() {
		if (!columnsLoaded) {
			columnsLoaded = true;
			load(SQLTablesPackage.eINSTANCE.getTable_Columns());
		}
		return super.getColumns();
	}

	public synchronized EList getConstraints() {
		if (!constraintsLoaded) {
			constraintsLoaded = true;
			load(SQLTablesPackage.eINSTANCE.getBaseTable_Constraints());
		}
		return super.getConstraints();
	}

	public synchronized EList getIndex() {
		if (!indexesLoaded) {
			indexesLoaded = true;
			load(SQLTablesPackage.eINSTANCE.getTable_Index());
		}
		return super.getIndex();
	}

	public synchronized EList getPrivileges() {
		if (!privilegesLoaded) {
			privilegesLoaded = true;
			load(SQLSchemaPackage.eINSTANCE.getSQLObject_Privileges());
		}
		return super.getPrivileges();
	}

	public synchronized EList getTriggers() {
		if (!triggersLoaded) {
			triggersLoaded = true;
			load(SQLTablesPackage.eINSTANCE.getTable_Triggers());
		}
		return super.getTriggers();
	}

	/** The foreign keys of the tables that refer to this one, found by loading their constraints. */
	public synchronized EList getReferencingForeignKeys() {
		// When partOfRI is false, the flag is not set, so a later setPartOfRI(true) still lets the
		// next call load.
		if (!referencingLoaded && partOfRI) {
			referencingLoaded = true;
			Connection connection = getConnection();
			if (connection != null) {
				try {
					// This fills nothing itself; the list gains entries only as each child table's
					// constraint load sets the referenced table of its foreign keys.
					loadReferencingTables(connection, this);
				} catch (SQLException e) {
					// the foreign keys found so far stay
				}
			}
		}
		return super.getReferencingForeignKeys();
	}

	/**
	 * The matching lazy load runs first, so the superclass answers for the catalog contents rather
	 * than for a list that was never filled.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		if (eFeature == SQLTablesPackage.eINSTANCE.getTable_Columns())
			getColumns();
		else if (eFeature == SQLTablesPackage.eINSTANCE.getBaseTable_Constraints())
			getConstraints();
		else if (eFeature == SQLTablesPackage.eINSTANCE.getTable_Index())
			getIndex();
		else if (eFeature == SQLSchemaPackage.eINSTANCE.getSQLObject_Privileges())
			getPrivileges();
		else if (eFeature == SQLTablesPackage.eINSTANCE.getTable_Triggers())
			getTriggers();
		else if (eFeature == SQLTablesPackage.eINSTANCE.getBaseTable_ReferencingForeignKeys())
			getReferencingForeignKeys();
		return super.eIsSet(eFeature);
	}

	private void load(EStructuralFeature feature) {
		Connection connection = getConnection();
		if (connection == null)
			return;
		// Notification is off during the bulk fill and restored in finally, even when a loader
		// throws.
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			// The superclass getters are passed so the lazy getters are not entered again; any
			// feature other than the first four falls to loadPrivileges, and only the privileges
			// feature reaches it from the callers shown.
			if (feature == SQLTablesPackage.eINSTANCE.getTable_Columns())
				loadColumns(connection, super.getColumns(), this);
			else if (feature == SQLTablesPackage.eINSTANCE.getBaseTable_Constraints())
				loadConstraints(connection, super.getConstraints(), this);
			else if (feature == SQLTablesPackage.eINSTANCE.getTable_Index())
				loadIndexes(connection, super.getIndex(), this);
			else if (feature == SQLTablesPackage.eINSTANCE.getTable_Triggers())
				LUWCatalogTrigger.loadTriggers(connection, super.getTriggers(), this);
			else
				loadPrivileges(connection, super.getPrivileges(), this);
		} catch (SQLException e) {
			// what was read so far stays
		} finally {
			eSetDeliver(deliver);
		}
	}

	/**
	 * Fills the list with the columns of SYSCAT.COLUMNS in COLNO order, their types from the
	 * database's definition (a distinct type from its schema), keeping, where members are to be
	 * reused, the column objects of the same name.
	 */
	public static void loadColumns(Connection connection, EList columnList, Table table) throws SQLException {
		// The table must have a schema; it is dereferenced here without a check.
		Database database = table.getSchema().getDatabase();
		DatabaseDefinition definition = getDefinition(database);
		// The old objects are copied before clear() so they can still be looked up by name below.
		Object[] oldList = columnList.toArray();
		columnList.clear();
		PreparedStatement s = connection.prepareStatement("SELECT COLNAME, TYPESCHEMA, TYPENAME, LENGTH, SCALE, DEFAULT, NULLS, REMARKS FROM SYSCAT.COLUMNS WHERE TABSCHEMA = ? AND TABNAME = ? ORDER BY COLNO"); //$NON-NLS-1$
		ResultSet r = null;
		try {
			s.setString(1, LUWUtil.getIdentifier(table.getSchema().getName()));
			s.setString(2, LUWUtil.getIdentifier(table.getName()));
			r = s.executeQuery();
			while (r.next()) {
				String name = r.getString("COLNAME").trim(); //$NON-NLS-1$
				// Old objects are reused only when LUWOverwriteStatus.IS_SIBLING_OVERWRITE is set;
				// otherwise each row gets a new LUWCatalogColumn.
				Column column = LUWOverwriteStatus.IS_SIBLING_OVERWRITE
						? (Column) LUWCatalogDatabase.findElement(oldList, name, SQLTablesPackage.eINSTANCE.getColumn()) : null;
				if (column == null)
					column = new LUWCatalogColumn();
				column.setName(name);
				// The column is nullable unless NULLS is exactly N, so a null NULLS value also
				// gives a nullable column.
				column.setNullable(!"N".equals(LUWCatalogDatabase.trim(r.getString("NULLS")))); //$NON-NLS-1$ //$NON-NLS-2$
				column.setDefaultValue(r.getString("DEFAULT")); //$NON-NLS-1$
				column.setDescription(r.getString("REMARKS")); //$NON-NLS-1$
				// LENGTH serves as either length or precision; setType picks which one.
				setType(column, definition, database, LUWCatalogDatabase.trim(r.getString("TYPESCHEMA")), //$NON-NLS-1$
						LUWCatalogDatabase.trim(r.getString("TYPENAME")), r.getInt("LENGTH"), r.getInt("SCALE")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				columnList.add(column);
			}
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
	}

	static DatabaseDefinition getDefinition(Database database) {
		// A registry failure becomes null, and setType then leaves built-in types unset.
		try {
			return DatabaseDefinitionRegistryImpl.getInstance().getDefinition(database);
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * A built-in type (schema SYSIBM) becomes a predefined type of the definition with its length,
	 * or precision and scale; another type refers to the distinct type of its schema.
	 */
	private static void setType(Column column, DatabaseDefinition definition, Database database, String typeSchema, String typeName, int length, int scale) {
		// A null schema is treated like SYSIBM. A schema such as APP with type MONEY is matched by
		// exact name among APP's user-defined types; if none matches, the column keeps no type.
		if (typeSchema != null && !"SYSIBM".equals(typeSchema)) { //$NON-NLS-1$
			Schema schema = database instanceof LUWCatalogDatabase ? ((LUWCatalogDatabase) database).getSchema(typeSchema) : null;
			if (schema != null) {
				for (Iterator it = schema.getUserDefinedTypes().iterator(); it.hasNext();) {
					UserDefinedType type = (UserDefinedType) it.next();
					if (type.getName().equals(typeName)) {
						column.setReferencedType(type);
						return;
					}
				}
			}
			return;
		}
		if (definition == null)
			return;
		PredefinedDataTypeDefinition typeDefinition = definition.getPredefinedDataTypeDefinition(typeName);
		if (typeDefinition == null)
			return;
		PredefinedDataType type = definition.getPredefinedDataType(typeDefinition);
		// Length wins over precision. A definition that supports precision and scale but not
		// length gets precision 10 and scale 2 from LENGTH 10, SCALE 2.
		if (typeDefinition.isLengthSupported())
			setValue(type, "length", length); //$NON-NLS-1$
		else if (typeDefinition.isPrecisionSupported())
			setValue(type, "precision", length); //$NON-NLS-1$
		if (typeDefinition.isScaleSupported())
			setValue(type, "scale", scale); //$NON-NLS-1$
		column.setContainedType(type);
	}

	private static void setValue(PredefinedDataType type, String featureName, int value) {
		// The feature is looked up by name on the type's own EClass; if it is absent, the value is
		// silently not set.
		EStructuralFeature feature = type.eClass().getEStructuralFeature(featureName);
		if (feature != null)
			type.eSet(feature, Integer.valueOf(value));
	}

	/**
	 * Fills the list with the primary key, unique, foreign key and check constraints of
	 * SYSCAT.TABCONST, with their columns, referenced keys and conditions.
	 */
	public static void loadConstraints(Connection connection, EList constraintList, BaseTable table) throws SQLException {
		Object[] oldList = constraintList.toArray();
		constraintList.clear();
		String schemaName = LUWUtil.getIdentifier(table.getSchema().getName());
		String tableName = LUWUtil.getIdentifier(table.getName());
		// Maps trimmed CONSTNAME to its constraint, so the three follow-up queries can attach
		// columns, references and conditions.
		Map byName = new HashMap();
		PreparedStatement s = connection.prepareStatement("SELECT CONSTNAME, TYPE, REMARKS FROM SYSCAT.TABCONST WHERE TABSCHEMA = ? AND TABNAME = ? ORDER BY CONSTNAME"); //$NON-NLS-1$
		ResultSet r = null;
		try {
			s.setString(1, schemaName);
			s.setString(2, tableName);
			r = s.executeQuery();
			while (r.next()) {
				String name = r.getString("CONSTNAME").trim(); //$NON-NLS-1$
				String type = r.getString("TYPE").trim(); //$NON-NLS-1$
				EClass metaclass;
				// Other TYPE codes are skipped, so they never reach the list or the map.
				if ("P".equals(type)) //$NON-NLS-1$
					metaclass = SQLConstraintsPackage.eINSTANCE.getPrimaryKey();
				else if ("U".equals(type)) //$NON-NLS-1$
					metaclass = SQLConstraintsPackage.eINSTANCE.getUniqueConstraint();
				else if ("F".equals(type)) //$NON-NLS-1$
					metaclass = SQLConstraintsPackage.eINSTANCE.getForeignKey();
				else if ("K".equals(type)) //$NON-NLS-1$
					metaclass = SQLConstraintsPackage.eINSTANCE.getCheckConstraint();
				else
					continue;
				TableConstraint constraint = LUWOverwriteStatus.IS_SIBLING_OVERWRITE
						? (TableConstraint) LUWCatalogDatabase.findElement(oldList, name, metaclass) : null;
				// A reused key or foreign key loses its old members, because loadKeyColumns adds
				// them again; without this the columns would appear twice.
				if (constraint instanceof ReferenceConstraint)
					((ReferenceConstraint) constraint).getMembers().clear();
				if (constraint == null) {
					if ("P".equals(type)) //$NON-NLS-1$
						constraint = new LUWCatalogPrimaryKey();
					else if ("U".equals(type)) //$NON-NLS-1$
						constraint = new LUWCatalogUniqueConstraint();
					else if ("F".equals(type)) //$NON-NLS-1$
						constraint = new LUWCatalogForeignKey();
					else
						constraint = new LUWCatalogCheckConstraint();
				}
				constraint.setName(name);
				constraint.setDescription(r.getString("REMARKS")); //$NON-NLS-1$
				constraintList.add(constraint);
				byName.put(name, constraint);
			}
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
		// With no constraints, the three follow-up queries are skipped.
		if (byName.isEmpty())
			return;
		// References run after key columns, so a self-referencing foreign key finds its own
		// table's key with members already set.
		loadKeyColumns(connection, byName, table, schemaName, tableName);
		loadReferences(connection, byName, table, schemaName, tableName);
		loadChecks(connection, byName, schemaName, tableName);
	}

	private static void loadKeyColumns(Connection connection, Map constraints, BaseTable table, String schemaName, String tableName) throws SQLException {
		// ORDER BY COLSEQ makes the member order follow the key's column sequence.
		PreparedStatement s = connection.prepareStatement("SELECT CONSTNAME, COLNAME FROM SYSCAT.KEYCOLUSE WHERE TABSCHEMA = ? AND TABNAME = ? ORDER BY CONSTNAME, COLSEQ"); //$NON-NLS-1$
		ResultSet r = null;
		try {
			s.setString(1, schemaName);
			s.setString(2, tableName);
			r = s.executeQuery();
			while (r.next()) {
				Object constraint = constraints.get(r.getString("CONSTNAME").trim()); //$NON-NLS-1$
				Column column = findColumn(table, r.getString("COLNAME").trim()); //$NON-NLS-1$
				// Rows for names missing from the map, for check constraints and for columns
				// findColumn cannot find are all dropped.
				if (constraint instanceof ReferenceConstraint && column != null)
					((ReferenceConstraint) constraint).getMembers().add(column);
			}
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
	}

	/** The referenced key, table and referential actions of the foreign keys. */
	private static void loadReferences(Connection connection, Map constraints, BaseTable table, String schemaName, String tableName) throws SQLException {
		PreparedStatement s = connection.prepareStatement("SELECT CONSTNAME, REFKEYNAME, REFTABSCHEMA, REFTABNAME, DELETERULE, UPDATERULE FROM SYSCAT.REFERENCES WHERE TABSCHEMA = ? AND TABNAME = ?"); //$NON-NLS-1$
		ResultSet r = null;
		try {
			s.setString(1, schemaName);
			s.setString(2, tableName);
			r = s.executeQuery();
			while (r.next()) {
				Object constraint = constraints.get(r.getString("CONSTNAME").trim()); //$NON-NLS-1$
				if (!(constraint instanceof ForeignKey))
					continue;
				ForeignKey fk = (ForeignKey) constraint;
				fk.setOnDelete(getAction(LUWCatalogDatabase.trim(r.getString("DELETERULE")))); //$NON-NLS-1$
				fk.setOnUpdate(getAction(LUWCatalogDatabase.trim(r.getString("UPDATERULE")))); //$NON-NLS-1$
				String refSchema = r.getString("REFTABSCHEMA").trim(); //$NON-NLS-1$
				String refTable = r.getString("REFTABNAME").trim(); //$NON-NLS-1$
				String refKey = r.getString("REFKEYNAME").trim(); //$NON-NLS-1$
				// the table's own key when it refers to itself, whose constraints are being read
				Object key = refSchema.equals(schemaName) && refTable.equals(tableName)
						? constraints.get(refKey) : LUWCatalogView.getTableConstraint(table, refSchema, refTable, refKey);
				// Only a unique constraint or primary key can be the referenced key; otherwise
				// only the referenced table is set, and only when it is a base table.
				if (key instanceof UniqueConstraint) {
					fk.setUniqueConstraint((UniqueConstraint) key);
					fk.setReferencedTable(((UniqueConstraint) key).getBaseTable());
				} else {
					Table referenced = LUWCatalogView.getTable(table, refSchema, refTable);
					if (referenced instanceof BaseTable)
						fk.setReferencedTable((BaseTable) referenced);
				}
			}
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
	}

	/** DELETERULE and UPDATERULE: C cascade, N set null, R restrict, A (and others) no action. */
	private static ReferentialActionType getAction(String rule) {
		// A null or unknown rule falls through to no action.
		if ("C".equals(rule)) //$NON-NLS-1$
			return ReferentialActionType.CASCADE_LITERAL;
		if ("N".equals(rule)) //$NON-NLS-1$
			return ReferentialActionType.SET_NULL_LITERAL;
		if ("R".equals(rule)) //$NON-NLS-1$
			return ReferentialActionType.RESTRICT_LITERAL;
		return ReferentialActionType.NO_ACTION_LITERAL;
	}

	private static void loadChecks(Connection connection, Map constraints, String schemaName, String tableName) throws SQLException {
		PreparedStatement s = connection.prepareStatement("SELECT CONSTNAME, TEXT FROM SYSCAT.CHECKS WHERE TABSCHEMA = ? AND TABNAME = ?"); //$NON-NLS-1$
		ResultSet r = null;
		try {
			s.setString(1, schemaName);
			s.setString(2, tableName);
			r = s.executeQuery();
			while (r.next()) {
				Object constraint = constraints.get(r.getString("CONSTNAME").trim()); //$NON-NLS-1$
				if (!(constraint instanceof CheckConstraint))
					continue;
				SearchCondition condition = SQLExpressionsFactory.eINSTANCE.createSearchConditionDefault();
				// The TEXT is stored as is, as the SQL of a default search condition.
				condition.setSQL(r.getString("TEXT")); //$NON-NLS-1$
				((CheckConstraint) constraint).setSearchCondition(condition);
			}
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
	}

	/** The tables whose foreign keys refer to this one have their constraints read. */
	private static void loadReferencingTables(Connection connection, BaseTable table) throws SQLException {
		// Child names are collected first, so this result set is closed before each child runs its
		// own queries.
		List children = new ArrayList();
		PreparedStatement s = connection.prepareStatement("SELECT DISTINCT TABSCHEMA, TABNAME FROM SYSCAT.REFERENCES WHERE REFTABSCHEMA = ? AND REFTABNAME = ?"); //$NON-NLS-1$
		ResultSet r = null;
		try {
			s.setString(1, LUWUtil.getIdentifier(table.getSchema().getName()));
			s.setString(2, LUWUtil.getIdentifier(table.getName()));
			r = s.executeQuery();
			while (r.next())
				children.add(new String[] {r.getString("TABSCHEMA").trim(), r.getString("TABNAME").trim()}); //$NON-NLS-1$ //$NON-NLS-2$
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
		for (Iterator it = children.iterator(); it.hasNext();) {
			String[] child = (String[]) it.next();
			Table t = LUWCatalogView.getTable(table, child[0], child[1]);
			// The table itself is skipped, since its self-references come from its own constraint
			// load; a missing table or a view is skipped too.
			if (t instanceof BaseTable && t != table)
				((BaseTable) t).getConstraints();
		}
	}

	/**
	 * Fills the list with the indexes of SYSCAT.INDEXES on the table, their members from COLNAMES
	 * (+ ascending, - descending); each index is also one of its schema's.
	 */
	public static void loadIndexes(Connection connection, EList indexList, Table table) throws SQLException {
		// The old indexes are detached from their schemas first, since they are not reused.
		removeFromSchemas(indexList);
		indexList.clear();
		PreparedStatement s = connection.prepareStatement("SELECT INDSCHEMA, INDNAME, UNIQUERULE, COLNAMES, REMARKS FROM SYSCAT.INDEXES WHERE TABSCHEMA = ? AND TABNAME = ? ORDER BY INDNAME"); //$NON-NLS-1$
		ResultSet r = null;
		try {
			s.setString(1, LUWUtil.getIdentifier(table.getSchema().getName()));
			s.setString(2, LUWUtil.getIdentifier(table.getName()));
			r = s.executeQuery();
			while (r.next()) {
				LUWCatalogIndex index = new LUWCatalogIndex();
				index.setName(r.getString("INDNAME").trim()); //$NON-NLS-1$
				index.setDescription(r.getString("REMARKS")); //$NON-NLS-1$
				String rule = LUWCatalogDatabase.trim(r.getString("UNIQUERULE")); //$NON-NLS-1$
				index.setUnique("U".equals(rule) || "P".equals(rule)); //$NON-NLS-1$ //$NON-NLS-2$
				String colnames = r.getString("COLNAMES"); //$NON-NLS-1$
				int i = 0;
				// Each member is one order sign followed by the name up to the next sign. For
				// "+A-B": i=0 gives '+' and next stops at 2, so A is ascending; i=2 gives '-' and
				// next reaches 4, so B is descending.
				while (colnames != null && i < colnames.length()) {
					char order = colnames.charAt(i);
					int next = i + 1;
					while (next < colnames.length() && colnames.charAt(next) != '+' && colnames.charAt(next) != '-')
						next++;
					Column column = findColumn(table, colnames.substring(i + 1, next));
					// Names findColumn cannot match are left out, so an index can end up with
					// fewer members than COLNAMES lists.
					if (column != null) {
						IndexMember member = SQLConstraintsFactory.eINSTANCE.createIndexMember();
						member.setColumn(column);
						member.setIncrementType(order == '-' ? IncrementType.DESC_LITERAL : IncrementType.ASC_LITERAL);
						index.getMembers().add(member);
					}
					i = next;
				}
				// The index schema may differ from the table's schema; then it is looked up in the
				// catalog database, and if the lookup returns null the index belongs only to the
				// table's list.
				Schema schema = table.getSchema().getName().equals(r.getString("INDSCHEMA").trim()) ? table.getSchema() //$NON-NLS-1$
						: ((LUWCatalogDatabase) table.getSchema().getDatabase()).getSchema(r.getString("INDSCHEMA").trim()); //$NON-NLS-1$
				if (schema != null)
					schema.getIndices().add(index);
				indexList.add(index);
			}
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
	}

	private static void removeFromSchemas(EList indexList) {
		// The list is copied before removal from each schema.
		Object[] oldList = indexList.toArray();
		for (int i = 0; i < oldList.length; i++) {
			Index index = (Index) oldList[i];
			if (index.getSchema() != null)
				index.getSchema().getIndices().remove(index);
		}
	}

	/** The table privileges of SYSCAT.TABAUTH. */
	public static void loadPrivileges(Connection connection, EList privilegeList, Table table) throws SQLException {
		// Privileges are always rebuilt from scratch; no old objects are reused.
		privilegeList.clear();
		PreparedStatement s = connection.prepareStatement("SELECT * FROM SYSCAT.TABAUTH WHERE TABSCHEMA = ? AND TABNAME = ?"); //$NON-NLS-1$
		ResultSet r = null;
		// Each pair maps a TABAUTH column to the action name the privilege gets.
		String[][] authorities = {{"CONTROLAUTH", "CONTROL"}, {"ALTERAUTH", "ALTER"}, {"DELETEAUTH", "DELETE"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				{"INDEXAUTH", "INDEX"}, {"INSERTAUTH", "INSERT"}, {"REFAUTH", "REFERENCES"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				{"SELECTAUTH", "SELECT"}, {"UPDATEAUTH", "UPDATE"}}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		try {
			s.setString(1, LUWUtil.getIdentifier(table.getSchema().getName()));
			s.setString(2, LUWUtil.getIdentifier(table.getName()));
			r = s.executeQuery();
			while (r.next())
				addPrivileges(r, authorities, privilegeList, table.getSchema().getDatabase());
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
	}

	/**
	 * A privilege for each authority column of the row that holds Y (G: grantable); its grantee of
	 * the row's GRANTEETYPE, system granted when SYSIBM granted it.
	 */
	static void addPrivileges(ResultSet r, String[][] authorities, EList privilegeList, Database database) throws SQLException {
		String grantorId = r.getString("GRANTOR").trim(); //$NON-NLS-1$
		String granteeId = r.getString("GRANTEE").trim(); //$NON-NLS-1$
		String granteeType = LUWCatalogDatabase.trim(r.getString("GRANTEETYPE")); //$NON-NLS-1$
		for (int i = 0; i < authorities.length; i++) {
			String auth = LUWCatalogDatabase.trim(r.getString(authorities[i][0]));
			// A null or N value gives no privilege; G gives a grantable one, and any other value
			// gives a non-grantable one.
			if (auth == null || "N".equals(auth)) //$NON-NLS-1$
				continue;
			Privilege privilege = new LUWCatalogPrivilege();
			privilege.setAction(authorities[i][1]);
			privilege.setGrantable("G".equals(auth)); //$NON-NLS-1$
			privilegeList.add(privilege);
			privilege.setGrantor(LUWCatalogDatabase.getAuthorizationId(database, grantorId, null));
			privilege.setGrantee(LUWCatalogDatabase.getAuthorizationId(database, granteeId, granteeType));
			// A grant by SYSIBM is marked as system granted.
			LUWCatalogPrivilege.setAsSystemGranted(privilege, "SYSIBM".equals(grantorId)); //$NON-NLS-1$
		}
	}

	static Column findColumn(Table table, String name) {
		// Goes through table.getColumns(), which on a catalog table loads the columns first; the
		// match is exact and case-sensitive, and the first match wins.
		for (Iterator it = table.getColumns().iterator(); it.hasNext();) {
			Column column = (Column) it.next();
			if (column.getName().equals(name))
				return column;
		}
		return null;
	}

	static Constraint findConstraint(BaseTable table, String name) {
		// The first constraint whose name equals the argument exactly wins; null when none does.
		for (Iterator it = table.getConstraints().iterator(); it.hasNext();) {
			Constraint constraint = (Constraint) it.next();
			if (constraint.getName().equals(name))
				return constraint;
		}
		return null;
	}
}
