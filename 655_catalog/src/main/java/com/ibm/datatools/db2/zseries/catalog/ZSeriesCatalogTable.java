/*
 * Presents one z/OS base table as a model table whose parts are read from the catalog when first
 * asked for. Each getter sets its flag, runs a loader into the superclass list, and returns that
 * list; refresh clears the loaded lists so they are read again. The table's SYSTABLES row is read
 * once by loadRow and feeds the table space, statistics and archive partner getters. Constraints
 * are built from the loaded columns and indexes, and foreign keys reach other tables through
 * ZSeriesCatalogSchema.findTable. The static column, type and index loaders take any Table whose
 * object gives a catalog connection.
 */
package com.ibm.datatools.db2.zseries.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesPartitionKey;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.db.models.db2.zSeries.impl.ZSeriesTableImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A z/OS table read from the catalog: columns (SYSIBM.SYSCOLUMNS), indexes (SYSINDEXES with
 * their keys), primary, unique and foreign keys (SYSINDEXES, SYSRELS, SYSFOREIGNKEYS), privileges
 * (SYSTABAUTH), its row of SYSTABLES (table space, statistics, archive partner) and the
 * accelerator it is added to. Each part is read when first asked for.
 */
public class ZSeriesCatalogTable extends ZSeriesTableImpl implements ICatalogObject {

	/**
	 * Fixed at construction from the catalog TYPE. It decides which direction getArchiveTable and
	 * getArchiveEnabledTable follow the same partner columns.
	 */
	private final boolean archive;
	/**
	 * One flag per part, each set before its load and cleared by refresh, so a part is read at
	 * most once between refreshes even when reading fails.
	 */
	private boolean columnsLoaded = false;
	private boolean indexLoaded = false;
	private boolean constraintsLoaded = false;
	private boolean privilegesLoaded = false;
	private boolean rowLoaded = false;
	private boolean acceleratorLoaded = false;
	/**
	 * Filled by loadRow from the table's SYSTABLES row. These stay null, and cardinality stays -1,
	 * when no row is found or the query fails.
	 */
	private String dbName;
	private String tsName;
	private String statisticsTime;
	private double cardinality = -1;
	private String archivingSchema;
	private String archivingTable;

	public ZSeriesCatalogTable() {
		this(false);
	}

	/**
	 * @param archive whether the table is an archive table (TYPE 'R')
	 */
	public ZSeriesCatalogTable(boolean archive) {
		this.archive = archive;
	}

	/**
	 * Indexes are first removed from the schemas that loadIndexes attached them to; otherwise the
	 * old index objects would stay listed there after a re-read. The row and accelerator flags are
	 * reset so their getters query again.
	 */
	public synchronized void refresh() {
		if (columnsLoaded) {
			columnsLoaded = false;
			super.getColumns().clear();
		}
		if (indexLoaded) {
			indexLoaded = false;
			removeFromSchemas(super.getIndex());
			super.getIndex().clear();
		}
		if (constraintsLoaded) {
			constraintsLoaded = false;
			super.getConstraints().clear();
		}
		if (privilegesLoaded) {
			privilegesLoaded = false;
			super.getPrivileges().clear();
		}
		rowLoaded = false;
		acceleratorLoaded = false;
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		return ((ZSeriesCatalogDatabase) getCatalogDatabase()).getConnection();
	}

	public Database getCatalogDatabase() {
		return getSchema().getDatabase();
	}

	/**
	 * The flag is set before loading, so a call that reenters while the columns load gets the
	 * partial list instead of loading twice.
	 */
	public EList getColumns() {
		if (!columnsLoaded) {
			columnsLoaded = true;
			loadColumns(this, super.getColumns());
		}
		return super.getColumns();
	}

	public EList getIndex() {
		if (!indexLoaded) {
			indexLoaded = true;
			loadIndexes(this, super.getIndex());
		}
		return super.getIndex();
	}

	public EList getConstraints() {
		if (!constraintsLoaded) {
			constraintsLoaded = true;
			loadConstraints();
		}
		return super.getConstraints();
	}

	public EList getPrivileges() {
		if (!privilegesLoaded) {
			privilegesLoaded = true;
			ZSeriesCatalogPrivilege.loadTablePrivileges(this, super.getPrivileges());
		}
		return super.getPrivileges();
	}

	/**
	 * Resolves only while no table space is set. The names come from the row, and the table space
	 * is set with notification off. When the lookup gives null, the next call asks the provider
	 * again without repeating the row query.
	 */
	public ZSeriesTableSpace getTableSpace() {
		if (tableSpace == null) {
			loadRow();
			if (dbName != null && tsName != null) {
				boolean deliver = eDeliver();
				eSetDeliver(false);
				setTableSpace(getTableSpace(this, tsName, dbName));
				eSetDeliver(deliver);
			}
		}
		return tableSpace;
	}

	/**
	 * The table space of that name in the database instance of that name of the table's
	 * database, as the storage provider reads it; null when there is no provider or no such
	 * instance.
	 */
	public static ZSeriesTableSpace getTableSpace(Table table, String tablespaceName, String dbInstanceName) {
		// Needs both a storage provider and a catalog database. The first instance whose name
		// equals dbInstanceName decides the result, and dbInstanceName must not be null.
		ZSeriesStorageProvider provider = ZSeriesCatalogDatabase.getCatalogStorageProvider();
		Database database = table.getSchema().getDatabase();
		if (provider == null || !(database instanceof ZSeriesCatalogDatabase))
			return null;
		for (Iterator iter = ((ZSeriesCatalogDatabase) database).getDatabaseInstances().iterator(); iter.hasNext();) {
			ZSeriesDatabaseInstance instance = (ZSeriesDatabaseInstance) iter.next();
			if (dbInstanceName.equals(instance.getName()))
				return provider.getTablespace(instance, tablespaceName);
		}
		return null;
	}

	/** The column of that name; null when the table has none. */
	public Column getColumn(String columnName) {
		// Reading the columns loads them if needed. The match is exact and case-sensitive, and the
		// first column with that name is returned.
		for (Iterator iter = getColumns().iterator(); iter.hasNext();) {
			Column column = (Column) iter.next();
			if (column.getName().equals(columnName))
				return column;
		}
		return null;
	}

	public ZSeriesPartitionKey getPartitionKey() {
		// Asks the storage provider while no partition key is set. A null answer leaves the key
		// unset, so the provider is asked again on the next call.
		if (partitionKey == null) {
			ZSeriesStorageProvider provider = ZSeriesCatalogDatabase.getCatalogStorageProvider();
			if (provider != null) {
				boolean deliver = eDeliver();
				eSetDeliver(false);
				setPartitionKey(provider.getPartitionKey(this));
				eSetDeliver(deliver);
			}
		}
		return partitionKey;
	}

	/**
	 * The accelerator the table is added to (SYSACCEL.SYSACCELERATEDTABLES); null when it is in
	 * none or the catalog has no accelerator tables.
	 */
	public String getAccelerator() {
		// Queried once per refresh, and only the first matching row counts. Any SQLException, such
		// as one from a catalog without these tables, gives null.
		if (!acceleratorLoaded) {
			acceleratorLoaded = true;
			PreparedStatement s = null;
			try {
				s = getConnection().prepareStatement(
						"SELECT ACCELERATORNAME FROM SYSACCEL.SYSACCELERATEDTABLES WHERE CREATOR = ? AND NAME = ?"); //$NON-NLS-1$
				s.setString(1, getSchema().getName());
				s.setString(2, getName());
				ResultSet r = s.executeQuery();
				if (r.next())
					accelerator = ZSeriesCatalogDatabase.trim(r.getString(1));
				CatalogLoadUtil.safeClose(s, r);
			} catch (SQLException e) {
				accelerator = null;
				CatalogLoadUtil.safeClose(s, null);
			}
		}
		return accelerator;
	}

	/**
	 * The archive table of this archive-enabled table; null when it has none.
	 */
	public ZSeriesCatalogTable getArchiveTable() {
		// Example: a table created with archive false returns its partner here and null from
		// getArchiveEnabledTable; an archive table of TYPE 'R' does the opposite.
		return archive ? null : getArchivingPartner();
	}

	/**
	 * The archive-enabled table of this archive table; null when this is no archive table.
	 */
	public ZSeriesCatalogTable getArchiveEnabledTable() {
		return archive ? getArchivingPartner() : null;
	}

	private ZSeriesCatalogTable getArchivingPartner() {
		// The partner is named by this table's ARCHIVING_SCHEMA and ARCHIVING_TABLE. A missing or
		// empty schema, a missing table name, or a partner that is not a catalog base table gives
		// null.
		loadRow();
		if (archivingSchema == null || archivingTable == null || archivingSchema.length() == 0)
			return null;
		Table table = ZSeriesCatalogSchema.findTable((ZSeriesCatalogSchema) getSchema(), archivingSchema, archivingTable);
		return table instanceof ZSeriesCatalogTable ? (ZSeriesCatalogTable) table : null;
	}

	/**
	 * Whether a materialized query table is defined on this table (SYSIBM.SYSVIEWDEP).
	 */
	public boolean hasDependentMQT() {
		// Queries on every call, with no caching. Returns true when at least one dependent row of
		// DTYPE 'M' exists, and false when the query fails.
		boolean dependent = false;
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			s = getConnection().prepareStatement(
					"SELECT DNAME FROM SYSIBM.SYSVIEWDEP WHERE BCREATOR = ? AND BNAME = ? AND DTYPE = 'M'"); //$NON-NLS-1$
			s.setString(1, getSchema().getName());
			s.setString(2, getName());
			r = s.executeQuery();
			dependent = r.next();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
		return dependent;
	}

	/** When statistics were last gathered (STATSTIME). */
	public String getStatisticsTime() {
		loadRow();
		return statisticsTime;
	}

	/** The number of rows of the statistics (CARDF); empty when they were never gathered. */
	public String getRowCountString() {
		loadRow();
		// A negative cardinality, including the -1 kept when no row was read, gives an empty
		// string. Otherwise the fraction is cut off: CARDF 1234.0 gives "1234" and 2.5E9 gives
		// "2500000000".
		return cardinality < 0 ? "" : String.valueOf((long) cardinality); //$NON-NLS-1$
	}

	/**
	 * Loads the named part before the superclass decides whether it is set, so features count by
	 * the catalog contents. The table space is resolved too.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		if (eFeature == SQLTablesPackage.eINSTANCE.getTable_Columns())
			getColumns();
		else if (eFeature == SQLTablesPackage.eINSTANCE.getTable_Index())
			getIndex();
		else if (eFeature == SQLTablesPackage.eINSTANCE.getBaseTable_Constraints())
			getConstraints();
		else if (eFeature == SQLSchemaPackage.eINSTANCE.getSQLObject_Privileges())
			getPrivileges();
		else if (eFeature == ZSeriesPackage.eINSTANCE.getZSeriesTable_TableSpace())
			getTableSpace();
		return super.eIsSet(eFeature);
	}

	/**
	 * Synchronized and flagged before querying, so the row is read once per refresh even when the
	 * queries fail. The archive columns use their own statement, so a failure there keeps the
	 * first query's values and only clears the archive schema.
	 */
	private synchronized void loadRow() {
		if (rowLoaded)
			return;
		rowLoaded = true;
		try {
			PreparedStatement s = getConnection().prepareStatement(
					"SELECT DBNAME, TSNAME, STATSTIME, CARDF FROM SYSIBM.SYSTABLES WHERE CREATOR = ? AND NAME = ?"); //$NON-NLS-1$
			s.setString(1, getSchema().getName());
			s.setString(2, getName());
			ResultSet r = s.executeQuery();
			if (r.next()) {
				dbName = ZSeriesCatalogDatabase.trim(r.getString("DBNAME")); //$NON-NLS-1$
				tsName = ZSeriesCatalogDatabase.trim(r.getString("TSNAME")); //$NON-NLS-1$
				statisticsTime = ZSeriesCatalogDatabase.trim(r.getString("STATSTIME")); //$NON-NLS-1$
				cardinality = r.getDouble("CARDF"); //$NON-NLS-1$
			}
			CatalogLoadUtil.safeClose(s, r);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// the archive columns came with version 11: older catalogs have no archive tables
		PreparedStatement s = null;
		try {
			s = getConnection().prepareStatement(
					"SELECT ARCHIVING_SCHEMA, ARCHIVING_TABLE FROM SYSIBM.SYSTABLES WHERE CREATOR = ? AND NAME = ?"); //$NON-NLS-1$
			s.setString(1, getSchema().getName());
			s.setString(2, getName());
			ResultSet r = s.executeQuery();
			if (r.next()) {
				archivingSchema = ZSeriesCatalogDatabase.trim(r.getString(1));
				archivingTable = ZSeriesCatalogDatabase.trim(r.getString(2));
			}
			CatalogLoadUtil.safeClose(s, r);
		} catch (SQLException e) {
			archivingSchema = null;
			CatalogLoadUtil.safeClose(s, null);
		}
	}

	/**
	 * Adds the columns of a table, view or materialized query table in their order (COLNO), with
	 * their types as the database definition knows them.
	 */
	static void loadColumns(Table table, EList columnList) {
		// The connection comes from the table as a catalog object. Finding the definition only
		// enables column types; the columns are read either way.
		Connection connection = ((ICatalogObject) table).getConnection();
		DatabaseDefinition definition = null;
		try {
			definition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(table.getSchema().getDatabase());
		} catch (RuntimeException e) {
			// no definitions outside the workbench: the columns stay without their types
		}
		// Notification is off for the whole load and restored after the statements are closed, so
		// adding the columns reports no changes.
		boolean deliver = table.eDeliver();
		table.eSetDeliver(false);
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			s = connection.prepareStatement(
					"SELECT NAME, COLTYPE, LENGTH, SCALE, NULLS, DEFAULTVALUE, REMARKS, LABEL FROM SYSIBM.SYSCOLUMNS WHERE TBCREATOR = ? AND TBNAME = ? ORDER BY COLNO"); //$NON-NLS-1$
			s.setString(1, table.getSchema().getName());
			s.setString(2, table.getName());
			r = s.executeQuery();
			// ORDER BY COLNO keeps the list in catalog column order.
			while (r.next()) {
				ZSeriesCatalogColumn column = new ZSeriesCatalogColumn();
				column.setName(r.getString("NAME").trim()); //$NON-NLS-1$
				column.setNullable("Y".equals(ZSeriesCatalogDatabase.trim(r.getString("NULLS")))); //$NON-NLS-1$ //$NON-NLS-2$
				column.setDefaultValue(ZSeriesCatalogDatabase.trim(r.getString("DEFAULTVALUE"))); //$NON-NLS-1$
				column.setDescription(r.getString("REMARKS")); //$NON-NLS-1$
				column.setLabel(ZSeriesCatalogDatabase.trim(r.getString("LABEL"))); //$NON-NLS-1$
				// A column gets a contained type only when a definition exists and knows the
				// catalog type name.
				if (definition != null) {
					PredefinedDataType type = getDataType(definition, r.getString("COLTYPE").trim(), r.getInt("LENGTH"), r.getInt("SCALE")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					if (type != null)
						column.setContainedType(type);
				}
				columnList.add(column);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
		table.eSetDeliver(deliver);
	}

	/**
	 * The predefined type of that catalog name (e.g. CHAR, VARCHAR, INTEGER, DECIMAL) with its
	 * length or precision and scale; null when the definition has no such type.
	 */
	static PredefinedDataType getDataType(DatabaseDefinition definition, String typeName, int length, int scale) {
		// The catalog name CHAR is looked up as CHARACTER. Other names, such as VARCHAR or
		// DECIMAL, are looked up unchanged.
		if ("CHAR".equals(typeName)) //$NON-NLS-1$
			typeName = "CHARACTER"; //$NON-NLS-1$
		PredefinedDataTypeDefinition typeDefinition = definition.getPredefinedDataTypeDefinition(typeName);
		if (typeDefinition == null)
			return null;
		PredefinedDataType type = definition.getPredefinedDataType(typeDefinition);
		// Each supported attribute is set by feature name, and skipped when the type's class has
		// no such feature. LENGTH fills both length and precision: for a type supporting precision
		// and scale, LENGTH 10 and SCALE 2 give precision 10 and scale 2.
		if (typeDefinition.isLengthSupported()) {
			EStructuralFeature feature = type.eClass().getEStructuralFeature("length"); //$NON-NLS-1$
			if (feature != null)
				type.eSet(feature, Integer.valueOf(length));
		}
		if (typeDefinition.isPrecisionSupported()) {
			EStructuralFeature feature = type.eClass().getEStructuralFeature("precision"); //$NON-NLS-1$
			if (feature != null)
				type.eSet(feature, Integer.valueOf(length));
		}
		if (typeDefinition.isScaleSupported()) {
			EStructuralFeature feature = type.eClass().getEStructuralFeature("scale"); //$NON-NLS-1$
			if (feature != null)
				type.eSet(feature, Integer.valueOf(scale));
		}
		return type;
	}

	/**
	 * Adds the indexes of a table (SYSIBM.SYSINDEXES by TBCREATOR and TBNAME).
	 */
	static void loadIndexes(Table table, EList indexList) {
		// Indexes are read by the table's schema and name with notification off. Each index points
		// back to the table, and its member columns are not read here.
		Connection connection = ((ICatalogObject) table).getConnection();
		boolean deliver = table.eDeliver();
		table.eSetDeliver(false);
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			s = connection.prepareStatement(
					"SELECT CREATOR, NAME, UNIQUERULE, CLUSTERING, REMARKS FROM SYSIBM.SYSINDEXES WHERE TBCREATOR = ? AND TBNAME = ?"); //$NON-NLS-1$
			s.setString(1, table.getSchema().getName());
			s.setString(2, table.getName());
			r = s.executeQuery();
			while (r.next()) {
				ZSeriesCatalogIndex index = new ZSeriesCatalogIndex();
				index.setName(r.getString("NAME").trim()); //$NON-NLS-1$
				String uniqueRule = ZSeriesCatalogDatabase.trim(r.getString("UNIQUERULE")); //$NON-NLS-1$
				index.setUniqueRule(uniqueRule);
				// Only unique rule 'D' makes an index non-unique; any other rule, such as 'U' or
				// 'P', marks it unique. The raw rule is kept for loadConstraints.
				index.setUnique(!"D".equals(uniqueRule)); //$NON-NLS-1$
				index.setClustered("Y".equals(ZSeriesCatalogDatabase.trim(r.getString("CLUSTERING")))); //$NON-NLS-1$ //$NON-NLS-2$
				index.setDescription(r.getString("REMARKS")); //$NON-NLS-1$
				index.setTable(table);
				indexList.add(index);
				// The index's schema is the one named by its CREATOR, which can differ from the
				// table's schema. When the database has no such schema, the index stays without
				// one.
				Schema schema = ((ZSeriesCatalogDatabase) table.getSchema().getDatabase()).getSchema(r.getString("CREATOR").trim()); //$NON-NLS-1$
				if (schema != null)
					index.setSchema(schema);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
		table.eSetDeliver(deliver);
	}

	static void removeFromSchemas(EList indexList) {
		// Iterates an array copy of the list rather than the live list. Indexes without a schema
		// are skipped.
		Object[] oldList = indexList.toArray();
		for (int i = 0; i < oldList.length; i++) {
			Index index = (Index) oldList[i];
			if (index.getSchema() != null)
				index.getSchema().getIndices().remove(index);
		}
	}

	/**
	 * The primary key and unique constraints are the indexes of unique rule 'P' and 'C'/'R';
	 * foreign keys the relations of SYSIBM.SYSRELS, with their columns in SYSFOREIGNKEYS.
	 */
	private void loadConstraints() {
		// Runs only from getConstraints, after its flag is set. Columns and indexes are loaded
		// first if needed and mapped by name, so index and foreign key member names resolve to
		// columns; names not found are skipped.
		EList constraintList = super.getConstraints();
		boolean deliver = eDeliver();
		eSetDeliver(false);
		HashMap columns = new HashMap();
		for (Iterator iter = getColumns().iterator(); iter.hasNext();) {
			Column column = (Column) iter.next();
			columns.put(column.getName(), column);
		}
		for (Iterator iter = getIndex().iterator(); iter.hasNext();) {
			ZSeriesCatalogIndex index = (ZSeriesCatalogIndex) iter.next();
			String uniqueRule = index.getUniqueRule();
			UniqueConstraint constraint;
			// Example: an index of rule 'P' becomes the primary key, 'C' or 'R' a unique
			// constraint, and 'U' or 'D' no constraint.
			if ("P".equals(uniqueRule)) //$NON-NLS-1$
				constraint = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
			else if ("C".equals(uniqueRule) || "R".equals(uniqueRule)) //$NON-NLS-1$ //$NON-NLS-2$
				constraint = SQLConstraintsFactory.eINSTANCE.createUniqueConstraint();
			else
				continue;
			constraint.setName(index.getName());
			for (Iterator members = index.getMemberColumnNames().iterator(); members.hasNext();) {
				Column column = (Column) columns.get(members.next());
				if (column != null)
					constraint.getMembers().add(column);
			}
			constraintList.add(constraint);
		}
		try {
			PreparedStatement s = getConnection().prepareStatement(
					"SELECT RELNAME, REFTBCREATOR, REFTBNAME, DELETERULE FROM SYSIBM.SYSRELS WHERE CREATOR = ? AND TBNAME = ?"); //$NON-NLS-1$
			s.setString(1, getSchema().getName());
			s.setString(2, getName());
			ResultSet r = s.executeQuery();
			// The key column statement is prepared once and rebound for each relation, returning
			// the columns in COLSEQ order.
			PreparedStatement k = getConnection().prepareStatement(
					"SELECT COLNAME FROM SYSIBM.SYSFOREIGNKEYS WHERE CREATOR = ? AND TBNAME = ? AND RELNAME = ? ORDER BY COLSEQ"); //$NON-NLS-1$
			while (r.next()) {
				ForeignKey foreignKey = SQLConstraintsFactory.eINSTANCE.createForeignKey();
				String relName = r.getString("RELNAME").trim(); //$NON-NLS-1$
				foreignKey.setName(relName);
				String deleteRule = ZSeriesCatalogDatabase.trim(r.getString("DELETERULE")); //$NON-NLS-1$
				// Delete rules C, N and R map to cascade, set null and restrict; any other value
				// gives no action.
				if ("C".equals(deleteRule)) //$NON-NLS-1$
					foreignKey.setOnDelete(ReferentialActionType.CASCADE_LITERAL);
				else if ("N".equals(deleteRule)) //$NON-NLS-1$
					foreignKey.setOnDelete(ReferentialActionType.SET_NULL_LITERAL);
				else if ("R".equals(deleteRule)) //$NON-NLS-1$
					foreignKey.setOnDelete(ReferentialActionType.RESTRICT_LITERAL);
				else
					foreignKey.setOnDelete(ReferentialActionType.NO_ACTION_LITERAL);
				k.setString(1, getSchema().getName());
				k.setString(2, getName());
				k.setString(3, relName);
				ResultSet keys = k.executeQuery();
				while (keys.next()) {
					Column column = (Column) columns.get(keys.getString(1).trim());
					if (column != null)
						foreignKey.getMembers().add(column);
				}
				keys.close();
				// Loading the parent's constraints finds its primary key. For a table that
				// references itself, the parent is this table; its flag is already set, so the
				// call returns this list, where the primary key was added above.
				Table parent = ZSeriesCatalogSchema.findTable((ZSeriesCatalogSchema) getSchema(), r.getString("REFTBCREATOR").trim(), r.getString("REFTBNAME").trim()); //$NON-NLS-1$ //$NON-NLS-2$
				if (parent instanceof ZSeriesCatalogTable) {
					for (Iterator iter = ((ZSeriesCatalogTable) parent).getConstraints().iterator(); iter.hasNext();) {
						Object constraint = iter.next();
						if (constraint instanceof org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey) {
							foreignKey.setUniqueConstraint((UniqueConstraint) constraint);
							break;
						}
					}
					// Every parent index of rule 'P' is set in turn, with no stop at the first.
					for (Iterator iter = parent.getIndex().iterator(); iter.hasNext();) {
						Index index = (Index) iter.next();
						if ("P".equals(((ZSeriesCatalogIndex) index).getUniqueRule())) //$NON-NLS-1$
							foreignKey.setUniqueIndex(index);
					}
				}
				constraintList.add(foreignKey);
			}
			k.close();
			CatalogLoadUtil.safeClose(s, r);
		} catch (SQLException e) {
			// A failure keeps the unique constraints and any foreign keys already added, and the
			// flag stays set until refresh.
			e.printStackTrace();
		}
		eSetDeliver(deliver);
	}
}
