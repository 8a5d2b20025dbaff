/*
 * Builds a schema's catalog model on demand from the DBC dictionary views. Each getter checks a
 * per-kind loaded flag and, on first use, calls a synchronized loader that queries the owning
 * catalog database's connection. Each loader turns off EMF notification while it fills the list,
 * then restores the previous setting. Loaders honour skip bits from the database's load options
 * and connection filters, looking first for the "schemaName::predicate" key and then for the
 * global key. Table loading reuses existing catalog objects and fills a name-to-table cache, which
 * getTable reads first when indices and triggers look up their tables.
 */
package com.ibm.datatools.teradata.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.teradata.ddl.TeradataDdlParser;
import com.ibm.datatools.teradata.util.TeradataUtil;
import com.ibm.db.models.teradata.TeradataModelPackage;
import com.ibm.db.models.teradata.impl.TeradataSchemaImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.ActionGranularityType;
import org.eclipse.datatools.modelbase.sql.tables.ActionTimeType;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The five loaded flags at the end of the class gate lazy loading, and refresh resets them so the
 * next getter reloads from the catalog.
 */
public class TeradataCatalogSchema extends TeradataSchemaImpl implements ICatalogObject {
	/**
	 * Lists are not cleared here; each loader clears or rebuilds its list when it runs next. The
	 * flags are reset before RefreshManager is told, so any getter called while the refresh is
	 * handled reloads.
	 */
	public synchronized void refresh() {
		tablesLoaded = false;
		routinesLoaded = false;
		userDefinedTypesLoaded = false;
		indicesLoaded = false;
		triggersLoaded = false;
		RefreshManager.getInstance().referesh(this);
	}
	
	public boolean isSystemObject() {
		return false;
	}
	
	/**
	 * Casts the owning database, so it throws ClassCastException unless this schema belongs to a
	 * TeradataCatalogDatabase.
	 */
	public Connection getConnection() {
		Database database = this.getDatabase();
		return ((TeradataCatalogDatabase)database).getConnection();
	}
	
	public Database getCatalogDatabase() {
		return (Database)this.getDatabase();
	}
	
	/**
	 * The loader fills the inherited list through super.getTables(), so the list returned here is
	 * the one it populated.
	 */
	public EList getTables() {
		if (!tablesLoaded) {
			loadTables();
		}
		return tables;
	}
	
	public EList getRoutines() {
		if (!routinesLoaded) {
			loadRoutines();
		}
		return routines;
	}
	
	public EList getUserDefinedTypes() {
		if (!userDefinedTypesLoaded) {
			loadUserDefinedTypes();
		}
		return userDefinedTypes;
	}

	public EList getIndices() {
		if (!indicesLoaded) {
			loadIndices();
		}
		return indices;
	}
	
	public EList getTriggers() {
		if (!triggersLoaded) {
			loadTriggers();
		}
		return triggers;
	}

	/**
	 * Forcing the lazy load first lets super.eIsSet see a filled list instead of an empty one that
	 * has not been loaded yet. Triggers have no branch, so for them the result reflects only what
	 * is already loaded.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		int id = eDerivedStructuralFeatureID(eFeature);
		if (id == 10) { // tables
			getTables();
		} else if (id == 17) { // routines
			getRoutines();
		} else if (id == 15) { // user defined types
			getUserDefinedTypes();
		} else if (id == 9) { // indices
			getIndices();
		}
		return super.eIsSet(eFeature);
	}
	
	/**
	 * The flag is set before the query, so a nested getTables call on the same thread returns the
	 * partly filled list instead of starting a second load.
	 */
	private synchronized void loadTables() {
		if (tablesLoaded) {
			return;
		}
		tablesLoaded = true;
		
		EList tableList = super.getTables();
		
		// Notifications stay off while rows are added, so listeners see no per-table events; the
		// previous setting is restored at the end.
		boolean deliver = eDeliver();
		eSetDeliver(false);
		
		Connection connection = getConnection();
		// The cache is replaced before loading and filled after the try block, so it holds
		// whatever tables were added before any SQLException stopped the query.
		iniCachedTable();
		try {
			loadTables(connection, tableList, this, ((TeradataCatalogDatabase)getCatalogDatabase()).getLoadOptions());
		} catch (SQLException e) {
		}
		cacheTable(tableList);
		eSetDeliver(deliver);		
	}
	
	/**
	 * Stored procedures and user-defined functions share one routine list, in that order.
	 */
	private synchronized void loadRoutines() {
		if (routinesLoaded) {
			return;
		}
		
		routinesLoaded = true;
		
		EList routineList = super.getRoutines();
		routineList.clear();
		
		// The list is already cleared and the flag set, so with the skip bit on, for example
		// options 0x30, where 0x30 & 0x10 = 16, the routine list stays empty until the next
		// refresh.
		int options = ((TeradataCatalogDatabase)getCatalogDatabase()).getLoadOptions();
		// load option bit 0x10: skip routines
		if ((options & 0x10) == 16) {
			return;
		}
		
		boolean deliver = eDeliver();
		eSetDeliver(false);
		
		Connection connection = getConnection();
		iniCachedTable();
		try {
			loadStoredProcedures(connection, routineList, this);
			loadUserDefinedFunctions(connection, routineList, this);
		} catch (SQLException e) {
		}
		eSetDeliver(deliver);
	}
	
	/**
	 * Unlike the other loaders, the flag is set only after the query. When bit 0x20 is set, each
	 * getUserDefinedTypes call clears the list and checks the options again.
	 */
	private synchronized void loadUserDefinedTypes() {
		if (userDefinedTypesLoaded) {
			return;
		}
		
		EList userDefinedTypeList = super.getUserDefinedTypes();
		userDefinedTypeList.clear();
		
		int options = ((TeradataCatalogDatabase)getCatalogDatabase()).getLoadOptions();
		// load option bit 0x20: skip user defined types
		if ((options & 0x20) == 32) {
			return;
		}
		
		boolean deliver = this.eDeliver();
		this.eSetDeliver(false);
		
		Connection connection = getConnection();
		try {
			loadUserDefinedTypes(connection, userDefinedTypeList, this);
		} catch (SQLException e) {
		}
		userDefinedTypesLoaded = true;
		
		this.eSetDeliver(deliver);
	}
	
	/**
	 * Indices load only when the database is in batch-load mode and bit 0x1 is clear. Otherwise
	 * the list is left empty with the flag set.
	 */
	public synchronized void loadIndices() {
		if (indicesLoaded) {
			return;
		}
		
		indicesLoaded = true;
		
		((EList)super.getIndices()).clear();
		
		TeradataCatalogDatabase db = (TeradataCatalogDatabase)this.getCatalogDatabase();
		if (!db.isBatchLoad()) {
			return;
		} else if ((db.getLoadOptions() & 1) == 1) { // load option bit 0x1: skip indices
			return;
		}
		
		Connection connection = getConnection();
		Database database = this.getDatabase();
		
		DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		
		boolean deliver = this.eDeliver();
		this.eSetDeliver(false);
		
		try {
			// The database name is bound as a parameter. P and Q rows are marked clustered below,
			// and S rows are not.
			String query = "SELECT DISTINCT IndexNumber"
				+ ", TRIM(TRAILING FROM IndexName) AS Name"
				+ ",TRIM(TRAILING FROM TableName) AS TableName"
				+ ", TRIM(UniqueFlag) AS IsUnique" // Y,N
				+ ",IndexType "
				+ " FROM DBC.Indices " +
					" WHERE DatabaseName=?" +
					" AND IndexType In ('P','S','Q')";
			
			// Add table filter
			ConnectionInfo info = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(database);

			// The filter predicate is applied to TableName, so only indexes on tables that pass
			// the table filter are loaded.
			ConnectionFilter tableFilter = info.getFilter(this.getName() + "::" + "DatatoolsTableFilterPredicate");

			if(tableFilter == null)
				tableFilter = info.getFilter("DatatoolsTableFilterPredicate");
			
			if(tableFilter != null)
				query = query + " AND " + CatalogLoadUtil.getFilterString(tableFilter.getPredicate(), "TableName");
			
			PreparedStatement s = connection.prepareStatement(query);
			try {
			s.setString(1, this.getName());
			ResultSet r = s.executeQuery();
			
			int nameOrdinal = r.findColumn("Name");
			int tableOrdinal = r.findColumn("TableName");
			int uniqueOrdinal = r.findColumn("IsUnique");
			int typeOrdinal = r.findColumn("IndexType");
			int IndexNumberOrdinal = r.findColumn("IndexNumber");
			
			while (r.next()) {
				// A new index joins the model only through setTable and setSchema below. Rows
				// whose table cannot be resolved reach the continue, and their index object is
				// discarded.
				TeradataCatalogIndex index = new TeradataCatalogIndex();
				
				int indexNumber = r.getInt(IndexNumberOrdinal);
				index.setIndexNumber(indexNumber);
				String type = r.getString(typeOrdinal);
				if ("P".equals(type) || "Q".equals(type)) {
					index.setClustered(true);
				} else {
					index.setClustered(false);
				}
				String isUnique = r.getString(uniqueOrdinal);
				if (isUnique.startsWith("Y")) {
					index.setUnique(true);
				}
				String tabName = r.getString(tableOrdinal);
				// Looks up this schema's cache first, then its table list, which may itself
				// trigger the table load.
				Table table = getTable(this, getName(), tabName);
				if (table == null) {
					continue;
				}
				
				String idxName = r.getString(nameOrdinal);
				// An unnamed index, one with a null IndexName, gets a generated name built from
				// the table's existing indexes and the expanded index string from preferences.
				index.setName((idxName != null) ? idxName : TeradataCatalogTable.createName(table.getIndex(), PreferenceUtil.getExpandedIndexString(table, null)));
				
				index.setTable(table);
				index.setSchema(this);
			}
			r.close();
			} finally {
				s.close();
			}
		} catch (SQLException e) {
		}
		this.eSetDeliver(deliver);
	}
	
	/**
	 * Load triggers
	 */
	private synchronized void loadTriggers() {
		if (triggersLoaded) {
			return;
		}
		triggersLoaded = true;
		((EList)super.getTriggers()).clear();
		
		Connection connection = getConnection();
		TeradataCatalogDatabase db = (TeradataCatalogDatabase)this.getCatalogDatabase();
		if (db.isBatchLoad()) {
			// load option bit 0x2: skip triggers
			if ((db.getLoadOptions() & 2) == 2) {
				return;
			}
		} else {
			return;
		}
				
		boolean deliver = this.eDeliver();
		this.eSetDeliver(false);
		try {
			// Rows are selected by the database that stores the trigger. The subject table's
			// database, TableSchema, is read separately and can name another schema.
			String query = "SELECT TRIM(TRAILING FROM TriggerName) AS TriggerName" +
									", TRIM(TRAILING FROM SubjectTableDataBaseName) AS TableSchema" +
									", TRIM(TRAILING FROM TableName) AS TableName" +
									", TRIM(Event) AS Event" +
									", TRIM(ActionTime) AS ActionTime" +
									", TRIM(Kind) AS Kind, RequestText" +
									", TRIM(EnabledFlag) AS EnabledFlag, OrderNumber" +
									", TriggerComment "+
									" FROM DBC.Triggers "+
									"  WHERE DataBaseName='" + TeradataUtil.getIdentifier(getName()) + "'";
			Statement s = connection.createStatement();
			try {
			ResultSet r = s.executeQuery(query);
			while (r.next()) {
				TeradataCatalogTrigger trigger = new TeradataCatalogTrigger();
				
				String name = r.getString("TriggerName");
				trigger.setName(name);
				
				String event = r.getString("Event");
				// Each Event code sets exactly one of the three flags; any other code leaves all
				// three false.
				trigger.setInsertType(("I".equals(event)) ? true : false);
				trigger.setDeleteType(("D".equals(event)) ? true : false);
				trigger.setUpdateType(("U".equals(event)) ? true : false);
				
				String actionTime = r.getString("ActionTime");
				if ("A".equals(actionTime)) {
					trigger.setActionTime(ActionTimeType.AFTER_LITERAL);
				} else if ("B".equals(actionTime)) {
					trigger.setActionTime(ActionTimeType.BEFORE_LITERAL);
				} else if ("I".equals(actionTime)) {
					trigger.setActionTime(ActionTimeType.INSTEADOF_LITERAL);
				}
				
				String kind = r.getString("Kind");
				if ("S".equals(kind)) {
					trigger.setActionGranularity(ActionGranularityType.STATEMENT_LITERAL);
				} else if ("R".equals(kind)) {
					trigger.setActionGranularity(ActionGranularityType.ROW_LITERAL);
				}
				
				String comments = r.getString("TriggerComment");
				trigger.setDescription(comments);
				
				String tableSchema = r.getString("TableSchema");
				String tableName = r.getString("TableName");
				// getTable may resolve or create another schema. A trigger whose subject table is
				// not found is attached neither to a table nor to this schema.
				Table subjectTable = getTable(this, tableSchema, tableName);
				if (subjectTable != null) {
					trigger.setSubjectTable(subjectTable);
					trigger.setSchema(this);
				}
			}
			r.close();
			} finally {
				s.close();
			}
		} catch (SQLException e) {
		}
		this.eSetDeliver(deliver);
	}
	
	/**
	 * A snapshot of the old list is taken before clearing, so catalog objects that still exist are
	 * reused and refreshed instead of replaced.
	 */
	private static void loadTables(Connection connection, EList tableList, TeradataCatalogSchema schema, int options) throws SQLException {
		Object[] oldList = tableList.toArray();
		tableList.clear();
		
		// The minor version decides whether base tables must also have a non-empty UtilVersion,
		// which applies from version 6 up.
		int minorVersion = connection.getMetaData().getDatabaseMinorVersion();
		TeradataCatalogDatabase database = (TeradataCatalogDatabase)schema.getCatalogDatabase();
		
		// load option bits: 0x8 skip tables, 0x100 skip views, 0x200 skip join indexes
		if ((options & 8) == 8 && 
				((options & 0x100) == 256) &&
				((options & 0x200) == 512)) {
			return;
		}
		
		String query = "SELECT TRIM(TRAILING FROM TableName)as TableName, TableKind, CommentString "+
				"FROM DBC.Tables "+
				"WHERE DatabaseName= '" + TeradataUtil.getIdentifier(schema.getName())+ "'";
		
		ConnectionFilter tableFilter = null;
		ConnectionFilter viewFilter = null;
		ConnectionFilter mqtFilter  = null;
		
		// Add table filter, view filter, MQT filter
		ConnectionInfo info = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(database);

		//--- Table filter
		tableFilter = info.getFilter(schema.getName() + "::" + "DatatoolsTableFilterPredicate");

		if(tableFilter == null)
			tableFilter = info.getFilter("DatatoolsTableFilterPredicate");
		
		//--- View filter
		viewFilter = info.getFilter(schema.getName() + "::" + "DatatoolsViewFilterPredicate");
		if(viewFilter == null)
			viewFilter = info.getFilter("DatatoolsViewFilterPredicate");
		
		//--- MQT filter
		mqtFilter = info.getFilter(schema.getName() + "::" + "DatatoolsMQTFilterPredicate");
		if(mqtFilter == null)
			mqtFilter = info.getFilter("DatatoolsMQTFilterPredicate");
		
		//--- Assemble the filter query string
		String filterStr = "";
		
		// When any filter exists, each kind that is not skipped adds one term, and the terms are
		// joined with OR and wrapped in AND (...). For example, with only a view filter, options 0
		// and minor version 5, the clause is "TableKind = 'T' OR <view predicate> AND
		// TableKind='V' OR TableKind='I'". Because AND binds tighter than OR, each predicate
		// restricts only its own kind.
		boolean hasFilter = tableFilter != null || viewFilter != null || mqtFilter != null; 
		
		if(hasFilter) {
			if ((options & 8) != 8) {	
				if(tableFilter != null)
					filterStr = filterStr + 
						CatalogLoadUtil.getFilterString(tableFilter.getPredicate(), "TableName") +
						" AND TableKind ='T' ";
				else
					filterStr = filterStr + "TableKind = 'T' ";
			
				if (minorVersion >= 6) {
					filterStr = filterStr + " AND UtilVersion <> ''";
				}
			}
			
			if ((options & 0x100) != 256) {
				if(viewFilter != null) {
					if(filterStr.length() > 0)
						filterStr = filterStr + " OR ";
					filterStr = filterStr + 
						CatalogLoadUtil.getFilterString(viewFilter.getPredicate(), "TableName")
						+ " AND TableKind='V' ";
				} else {
					if(filterStr.length() > 0)
						filterStr = filterStr + " OR ";
					filterStr = filterStr + 
						" TableKind='V' ";
				}
			}
			
			if ((options & 0x200) != 512) {
				if(mqtFilter != null) {
					if(filterStr.length() > 0)
						filterStr = filterStr + " OR ";
					filterStr = filterStr + 
						CatalogLoadUtil.getFilterString(mqtFilter.getPredicate(), "TableName")
						+ " AND TableKind='I' ";
				} else {
					if(filterStr.length() > 0)
						filterStr = filterStr + " OR ";
					filterStr = filterStr + " TableKind='I' ";
				}
			}
			if(filterStr.length() > 0)
				filterStr = " AND (" + filterStr + ")";
		} else {
			// no existing filter 
			String types = "";
			
			// With options 0 and minor version 6 this builds " AND ( (TableKind = 'T' AND
			// UtilVersion <>'')OR TableKind='V' OR TableKind='I')".
			if ((options & 8) != 8) {	
				if (minorVersion >= 6) {
						types = types + " (TableKind = 'T' AND UtilVersion <>'')";
				} else {
						types = types + " (TableKind = 'T')";
				}
			} 
			
			if ((options & 0x100) != 256) {
				types = types + ((types.length() > 0) ? "OR TableKind='V'" : "TableKind='V'");
			}
			if ((options & 0x200) != 512) {
				types = types + ((types.length() > 0) ? " OR TableKind='I'" : "TableKind='I'");
			}
			filterStr = " AND (" + types + ")";
		}
		
		query = query + filterStr;
		//-- filter end
		
		Statement s = connection.createStatement();
		try {
		ResultSet r = s.executeQuery(query);
		while (r.next()) {			
			// The name and kind are trimmed again, so CHAR padding in TableKind cannot break the
			// equality tests below.
			String tableName  = r.getString("TableName").trim();
			String type  = r.getString("TableKind").trim();
			EClass metaclass = null;
			if (type.equals("T")) {
				metaclass = SQLTablesPackage.eINSTANCE.getPersistentTable();
			} else if (type.equals("V")) {
				metaclass = SQLTablesPackage.eINSTANCE.getViewTable();
			} else if (type.equals("I")) {
				metaclass = TeradataModelPackage.eINSTANCE.getTeradataJoinIndex();
			}
			// An old object with the same name and a compatible metaclass is kept and refreshed.
			// Old objects not matched by any row drop out, because the list was cleared.
			Object element = findElement(oldList, tableName, metaclass);
			Table table;
			if (element != null) {
				table = (Table)element;
				((ICatalogObject)table).refresh();
			} else {
				if (type.equals("T")) {
					table = new TeradataCatalogTable();
				} else if (type.equals("V")) {
					table = new TeradataCatalogView();
				} else if (type.equals("I")) {
					table = new TeradataCatalogJoinIndex();
				} else {
					continue;
				}
				table.setName(tableName);
			}
			// The description is overwritten on every load, for reused objects as well as new
			// ones.
			String remarks = r.getString("CommentString");
			table.setDescription(remarks);
			tableList.add(table);
		}
		r.close();
		} finally {
			s.close();
		}
	}
	
	/**
	 * Kind P gives a plain procedure and kind E an external one; any other kind is skipped.
	 */
	private static void loadStoredProcedures(Connection connection, EList routineList, Schema schema) throws SQLException
	{
		// Add SP filter
		String filterStr = "";
		
		ConnectionInfo info = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(ModelHelper.getDatabase(schema));
		// The same filter is looked up first under the schema-qualified key, then under the global
		// key.
		ConnectionFilter spFilter = info.getFilter(schema.getName() + "::" + "DatatoolsSPFilterPredicate");

		if(spFilter == null)
			spFilter = info.getFilter("DatatoolsSPFilterPredicate");
		
		if(spFilter != null) {
			filterStr = filterStr + " AND " + 
				CatalogLoadUtil.getFilterString(spFilter.getPredicate(), "ProcedureName");
		}
		
		String query = "SELECT TRIM(TRAILING FROM TableName) AS ProcedureName, TableKind AS routineType ,CommentString " +
		           "FROM DBC.Tables " +
		            " WHERE TableKind IN  ('P','E') AND DatabaseName='" + 
		            TeradataUtil.getIdentifier(schema.getName()) + "'";
		query = query + filterStr;
		// -- End filter for stored procedure
		Statement s = connection.createStatement();
		try {
		ResultSet r = s.executeQuery(query);
		while (r.next()) {
			String name = r.getString("ProcedureName");
			TeradataCatalogProcedure routine = new TeradataCatalogProcedure();
			
			String routineType = r.getString("routineType");
			if ("P".equalsIgnoreCase(routineType)) {
				// ok
			} else if ("E".equalsIgnoreCase(routineType)) {
				routine.setExternal(true);
			} else {
				continue;
			}
			
			routine.setName(name);
			
			String comments = r.getString("CommentString");
			routine.setDescription(comments);
			
			routineList.add(routine);
		}
		r.close();
		} finally {
			s.close();
		}
	}
	
	/**
	 * Uses the stored-procedure filter keys, but applies the predicate to FunctionName.
	 */
	private static void loadUserDefinedFunctions(Connection connection, EList routineList, Schema schema) throws SQLException {
		// add SP filter
		String filterStr = "";
		
		ConnectionInfo info = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(ModelHelper.getDatabase(schema));
		ConnectionFilter spFilter = info.getFilter(schema.getName() + "::" + "DatatoolsSPFilterPredicate");

		if(spFilter == null)
			spFilter = info.getFilter("DatatoolsSPFilterPredicate");
		
		if(spFilter != null) {
			filterStr = filterStr + " AND " + 
				CatalogLoadUtil.getFilterString(spFilter.getPredicate(), "FunctionName");
		}
		
		 String query = "SELECT TRIM(TRAILING FROM FunctionName) AS FunctionName" + 
            ", TRIM(FunctionType) AS FunctionType" +
            ",  TRIM(SrcFileLanguage) AS SrcFileLanguage" +
            ", TRIM(DeterministicOpt) AS DeterministicOpt" +  // Y, N
            ",  TRIM(ExternalName) AS ExternalName" + 
            ", ExtFileReference" +
			", TRIM(NullCall) AS NullCall"+  // Y, N
            ",  TRIM(SpecificName) AS SpecificName"+
            ", TRIM(ParameterStyle) AS ParameterStyle " +
            " FROM DBC.Functions " +
            " WHERE DatabaseName='" + TeradataUtil.getIdentifier(schema.getName()) + "'";
		
		query = query + filterStr;
		Statement s = connection.createStatement();
		try {
		ResultSet r = s.executeQuery(query);
		while (r.next()) {
			TeradataCatalogUserDefinedFunction function = new TeradataCatalogUserDefinedFunction();
			
			String name = r.getString("FunctionName");
			function.setName(name);
			
			String language = r.getString("SrcFileLanguage");
			function.setLanguage(language);
			
			String deterministic = r.getString("DeterministicOpt");
			// DeterministicOpt and NullCall are Y/N flags, so only a value beginning with Y sets
			// true.
			function.setDeterministic(deterministic.startsWith("Y"));
			
			String externamNmae = r.getString("ExternalName");
			function.setExternalName(externamNmae);
			
			String specificName = r.getString("SpecificName");
			function.setSpecificName(specificName);
			
			String paramStyle = r.getString("ParameterStyle");
			function.setParameterStyle(paramStyle);
			
			String nullCall = r.getString("NullCall");
			function.setNullCall(nullCall.startsWith("Y"));
			
			String functionType = r.getString("FunctionType");
			// FunctionType R marks a table function; any other type leaves the default.
			if ("R".equals(functionType)) {
				function.setAsTableFuntion(true);
			}
            routineList.add(function);
		}
		r.close();
		} finally {
			s.close();
		}
	}
    
	/** 
	 * Load user define type
	 * 
	 * @param connection
	 * @param userDefinedTypeList
	 * @param schema
	 * @throws SQLException
	 */
	public static void loadUserDefinedTypes(Connection connection, EList userDefinedTypeList, Schema schema) throws SQLException{
		Database database = ModelHelper.getDatabase(schema);
		DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		
		// Add UDT filter
		String filterStr = "";
		
		ConnectionInfo info = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(database);
		ConnectionFilter udtFilter = info.getFilter(schema.getName() + "::" + "DatatoolsUDTFilterPredicate");

		if(udtFilter == null)
			udtFilter = info.getFilter("DatatoolsUDTFilterPredicate");
		
		boolean hasFilter = udtFilter != null; 
		
		if(hasFilter) {
			filterStr = " AND " + 
				CatalogLoadUtil.getFilterString(udtFilter.getPredicate(), "TypeName");
		}
		
		String query = "SELECT TRIM(TRAILING FROM TableName) AS TypeName, " +
				" TRIM(RequestText) AS RequestText,CommentString " +
				" FROM DBC.Tables " +
				" WHERE TableKind='U' AND DatabaseName=?";
			query = query + filterStr;
		// -- End UDT filter
		PreparedStatement s = connection.prepareStatement(query);
		try {
		s.setString(1, schema.getName());
		ResultSet r = s.executeQuery();
		while (r.next()) {
			String typeName = r.getString("TypeName");
			UserDefinedType type = null;
			
			String text = r.getString("RequestText");
			
			// the DDL parser reports "D" for distinct and "S" for structured types
			TeradataDdlParser teradataddlparser = new TeradataDdlParser(databaseDefinition);
			// A new parser is built for each row, each with the same database definition.
			String mode = teradataddlparser.parseKindUDTRequest(text);
			if (mode.equals("D")) {
				type = new TeradataCatalogDistinctUserDefinedType();
			} else if (mode.equals("S")) {
				type = new TeradataCatalogStructuredUserDefinedType();
			} else {
				continue;
			}

			type.setName(typeName);
			
			String comments = r.getString("CommentString");
			type.setDescription(comments);
			
			userDefinedTypeList.add(type);
		}
		r.close();
		} finally {
			s.close();
		}
	}
	
	/**
	 * A linear scan returns the first entry whose name matches exactly, whose class is the given
	 * metaclass or a subtype of it, and which is a catalog object. It returns null if none
	 * qualifies, so a row whose kind changed gets a new object.
	 */
	protected static Object findElement(Object[] list, String name, EClass metaclass) {
		Object object = null;
		for (int i=0; i<list.length; i++) {
			SQLObject sqlObject = (SQLObject)list[i];
			if (sqlObject.getName().equals(name)) {
				if (metaclass.isSuperTypeOf(sqlObject.eClass())) {
					if (sqlObject instanceof ICatalogObject) {
						object = list[i];
						break;
					}
				}
			}
		}
		return object;
	}
	
	/**
	 * Resolution order is the given schema if its name matches, then the catalog database's schema
	 * cache, then the database's schema list.
	 */
	protected static Schema getSchema(Schema schema, String schemaName) {
		if (schema.getName().equals(schemaName)) {
			return schema;
		}
		
		Database d = ModelHelper.getDatabase(schema);
		if (d instanceof TeradataCatalogDatabase) {
			Schema s = ((TeradataCatalogDatabase)d).getSchema(schemaName);
			if (s != null) {
				return s;
			}
		}
		
		for (Iterator i = d.getSchemas().iterator(); i.hasNext(); ) {
			Schema s = (Schema)i.next();
			if (s.getName().equals(schemaName)) {
				return s;
			}
		}
		// When nothing matches, a new catalog schema is created, attached to the database and, for
		// a catalog database, cached, so later lookups of the same name find it.
		Schema s = new TeradataCatalogSchema();
		s.setName(schemaName);
		s.setDatabase(d);
		
		if (d instanceof TeradataCatalogDatabase) {
			((TeradataCatalogDatabase)d).cacheSchema(s);
		}
		return s;
	}
	
	/**
	 * The name cache is tried first. The fallback scan calls getTables, which may lazily load that
	 * schema's tables. Returns null when no table name matches exactly.
	 */
	protected static Table getTable(Schema schema, String schemaName, String tableName) {
		Schema s = getSchema(schema, schemaName);
		if (s instanceof TeradataCatalogSchema) {
			Table table = ((TeradataCatalogSchema)s).getCachedTable(tableName);
			if (table != null) {
				return table;
			}
		}
		
		for (Iterator i = s.getTables().iterator(); i.hasNext(); ) {
			Table t = (Table)i.next();
			if (t.getName().equals(tableName)) {
				return t;
			}
		}
		return null;
	}
	
	/**
	 * Replaces the map instead of clearing it, so entries from a previous load are dropped.
	 */
	private void iniCachedTable() {
		cachedTables = new HashMap();
	}
	
	private void cacheTable(EList tables) {
		Iterator iter = tables.iterator();
		while (iter.hasNext()) {
			Table table = (Table)iter.next();
			
			// If two tables share a name, the later one in list order replaces the earlier entry.
			cachedTables.put(table.getName(), table);
		}
	}
	
	private Table getCachedTable(String name) {
		return (Table)cachedTables.get(name);
	}
	
	/**
	 * Maps a table name to its Table. It is filled after each table load and read by getTable
	 * through getCachedTable.
	 */
	private HashMap cachedTables = new HashMap();
	
	private boolean tablesLoaded = false;
	private boolean routinesLoaded = false;
	private boolean userDefinedTypesLoaded = false;
	private boolean indicesLoaded = false;
	private boolean triggersLoaded = false;
}
