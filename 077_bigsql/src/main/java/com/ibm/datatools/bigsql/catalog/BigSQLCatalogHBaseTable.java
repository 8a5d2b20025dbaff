/*
 * Represents one table from the database's system catalog and loads its parts lazily: columns,
 * constraints, referencing foreign keys, description, external flag and table properties are each
 * fetched on first access and then cached behind a pair of loaded and loading flags. Each private
 * instance loader turns off EMF notification delivery, calls a static loader that runs the catalog
 * query and fills the list or map passed to it, and sets its loaded flag in a finally block. A
 * failed load is therefore logged and reported through CatalogLoadNotifier, and it is not retried
 * while that flag stays set. The static loaders take a connection and a Table, so they can fill
 * any table in the model. Impact analysis gathers dependent tables and referencing constraints
 * into hash sets, and refresh(int) clears those sets.
 */
package com.ibm.datatools.bigsql.catalog;

import com.ibm.datatools.bigsql.catalog.query.LUWHadoopTableExternalQuery;
import com.ibm.datatools.bigsql.catalog.query.LUWHadoopTableLocationQuery;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogCheckConstraint;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogForeignKey;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogPrimaryKey;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogUniqueConstraint;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogView;
import com.ibm.datatools.core.db2.luw.load.catalog.query.LUWTableColumns;
import com.ibm.datatools.core.db2.luw.load.util.LUWUtil;
import com.ibm.datatools.core.refresh.CatalogObjectEvent;
import com.ibm.datatools.core.refresh.IEventRefreshableCatalogObject;
import com.ibm.datatools.core.refresh.RefreshEventManager;
import com.ibm.datatools.core.services.IImpactedTablesCache;
import com.ibm.datatools.core.strategy.ICatalogQuery;
import com.ibm.datatools.db2.service.IDB2TableService;
import com.ibm.datatools.internal.core.util.CatalogLoadNotifier;
import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.datatools.internal.core.util.FilterUtility;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.internal.core.util.PersistentResultSet;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2UniqueConstraintExtension;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.impl.LUWHBaseTableImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.impl.EcorePackageImpl;

/**
 * Adds lazy catalog loading on top of the generated model class, whose fields (columns,
 * constraints, tableProperties, schema) this class fills through the super getters.
 */
public class BigSQLCatalogHBaseTable extends LUWHBaseTableImpl implements ICatalogObject, IEventRefreshableCatalogObject, IImpactedTablesCache, IDB2TableService {
	
	/**
	 * Context labels handed to each PersistentResultSet, one label per kind of catalog load, so
	 * results and failures can be told apart.
	 */
	private static final String CONTEXT_IMPACTED_TABLES = "Table: getImpactedTables";
	private static final String CONTEXT_IMPACTED_CONSTRAINTS = "Table: getImpactedConstraints";
	private static final String CONTEXT_LOAD_COLS = "Table: loadColumns";
	private static final String CONTEXT_LOAD_CONSTRAINTS_WITH_CORRELATION = "Table: loadConstraints with Correlation";
	private static final String CONTEXT_LOAD_PROPS = "Table: loadProperties";
	private static final String CONTEXT_LOAD_REFERENCING_FK = "Table: loadReferencingForeignKey";
	private static final String CONTEXT_LOAD_LOCATION = "Table: loadLocation";
	private static final String CONTEXT_LOAD_EXTERNAL = "Table: loadExternal";
	
	/**
	 * Passed as the last argument of every PersistentResultSet built here; it lists all schema and
	 * table pairs sorted by TABSCHEMA, TABNAME, and each loader query also sorts first by its own
	 * schema and table key columns.
	 */
	public static final String QUERY_TABLE_ORDER = "SELECT DISTINCT TABSCHEMA, TABNAME FROM SYSCAT.TABLES ORDER BY TABSCHEMA, TABNAME FOR FETCH ONLY" ;
	
	/**
	 * Property name whose row is left out when table properties are copied into the model map.
	 */
	private static final String STORAGE_HANDLER = "storage_handler";
	private static final String DELIMITED_SERDE = "org.apache.hadoop.hive.serde2.lazy.LazySimpleSerDe";
	
    /**
     * Only the column state is reset here, so the next getColumns reloads the columns while loaded
     * constraints are kept; the event variant below resets both.
     */
    public void refresh() {
    	columnsLoaded = false;
    	reset();
    	RefreshManager.getInstance().referesh(this);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.refresh.IEventRefreshableCatalogObject#refresh(com.ibm.datatools.core.refresh.CatalogObjectEvent)
	 */
	public void refresh(CatalogObjectEvent event) {
		// The column and constraint loaders call this on every element they reuse, passing an
		// ELEMENT_REUSE event, so a reused element also drops its own cached children.
		columnsLoaded = false;
		constraintLoaded = false;
		reset();
		RefreshEventManager.getInstance().refresh(event);
	}	
	

	/**
	 * Clears only the name-to-column map; the columns list itself is rebuilt by
	 * loadColumnsFromResults on the next load.
	 */
	private void reset(){
		cachedColumn.clear();
	}

	public boolean isSystemObject() {
		return false;
	}

    /**
     * Returns null when the table has no schema or its database is not a BigSQLCatalogDatabase,
     * and the static loaders then receive that null connection.
     */
    public Connection getConnection() {
    	Database db = getCatalogDatabase();    	
    	return (db instanceof BigSQLCatalogDatabase) ? ((BigSQLCatalogDatabase) db).getConnection() : null;
    }

	/**
	 * Returns null for a table that has no schema.
	 */
	public Database getCatalogDatabase() {
		Schema schema = (Schema) getSchema();
	    return schema != null ? (Database) schema.getDatabase() : null;
	}
	
	/**
	 * The refresh type is ignored; clearing both impact caches makes the next getImpacted or
	 * getImpactedTables call query the catalog again.
	 */
	public void refresh(int refreshType) {
		impacts.clear();
		impactsLoaded = false;
		impactedTables.clear();
		impactedTablesLoaded = false;
	}
	
	/**
	 * Not synchronized: the flag check is cheap, and loadColumns is synchronized and checks the
	 * flags again before it loads.
	 */
	public EList getColumns() {
		if (!columnsLoaded){
			loadColumns();
		}
		return columns;
	}
	
	/**
	 * Synchronized on the table, so a caller cannot see the constraint list while another thread
	 * is part way through filling it.
	 */
	public synchronized EList getConstraints() {
		if (!constraintLoaded) {
			loadConstraints();
		}
		return constraints;
	}
	
	/**
	 * The first answer is cached; loadExternal returns false when no row matches or the query
	 * fails, and that false is cached as well.
	 */
	public boolean isExternal() {
		if (!externalLoaded) {
			external = loadExternal(getConnection(), this);
			externalLoaded = true;
		}
		return external;
	}
	
	/**
	 * The map is loaded once; after that the same EMap instance from the super getter is returned.
	 */
	public EMap getTableProperties(){
		if(!tablePropertiesLoaded){
			tableProperties = loadTableProperties();
		}
		return tableProperties;
	}
	
	/**
	 * Impacts are computed once and turned into a new array on each call; the array order follows
	 * a HashSet, so it is not fixed.
	 */
	public ICatalogObject[] getImpacted() {
		if (!impactsLoaded) {
			// load impacts
			impacts = getImpactedObjects();
			impactsLoaded = true;
		}
		
		return (ICatalogObject[]) impacts.toArray(new ICatalogObject[impacts.size()]);

	}
	
	/**
	 * Replaces the field with a fresh set from the static query and marks it loaded, which
	 * getImpactedObjects then reuses.
	 */
	public Collection getImpactedTables(){
		if(!impactedTablesLoaded){
			impactedTables = getImpactedTables(getConnection(), this);
			impactedTablesLoaded = true;
		}
		return impactedTables;			
	}
	
	public EList getReferencingForeignKeys() {
		if (!referencingForeignKeysLoaded)
			loadReferencingForeignKeys();
		return referencingForeignKeys;
	}
	
	/**
	 * The loading flag stops a nested call, for example from a listener or from eIsSet, from
	 * starting a second load while this one runs.
	 */
	private synchronized void loadReferencingForeignKeys() {
		if (!referencingForeignKeysLoaded && !referencingForeignKeysLoading) {
			referencingForeignKeysLoading = true;

			// the super getter is used so this class's lazy loader is not re-entered
			EList referencingForeignKeyList = super.getReferencingForeignKeys(); 
			
			// The delivery setting is saved so it can be restored in the finally block; with
			// delivery off, filling the list sends no EMF change notifications.
			boolean deliver = eDeliver();
			eSetDeliver(false);
			try {
				loadReferencingForeignKeys(getConnection(), referencingForeignKeyList, this);
			} 
			catch (Exception e) {
				DataToolsPlugin.log(e, 2);
				CatalogLoadNotifier.notifyLoadFailed(this, e);
			}
			finally {
				// Marked as loaded even after a failure, so a broken query is not run again on
				// every access.
				referencingForeignKeysLoaded = true;
				referencingForeignKeysLoading = false;
				eSetDeliver(deliver);
			}
		}
	}
	
	/**
	 * After clearing the list, this method adds nothing to it directly; for each child table row
	 * it calls getUniqueConstraint on every foreign key of that child table.
	 */
	public static void loadReferencingForeignKeys(Connection connection, EList<ForeignKey> referencingForeignKeyList, Table table)
	{
		// RI:  REFERENCES
		BigSQLCatalogSchema schema = (BigSQLCatalogSchema)table.getSchema();
		Database database = schema.getDatabase();
		
		referencingForeignKeyList.clear();
		
		// sort by parent table
		String query = "SELECT REFTABSCHEMA AS TABSCHEMA, REFTABNAME AS TABNAME, TABSCHEMA AS CHILD_TABSCHEMA, TABNAME AS CHILD_TABNAME FROM SYSCAT.REFERENCES ORDER BY TABSCHEMA, TABNAME, CHILD_TABSCHEMA, CHILD_TABNAME FOR FETCH ONLY";
		
		// The key columns TABSCHEMA and TABNAME are the aliases of REFTABSCHEMA and REFTABNAME,
		// and they are matched against this table's identifiers, so the rows are the references
		// whose parent is this table.
		PersistentResultSet r = new PersistentResultSet(
			database,
			CONTEXT_LOAD_REFERENCING_FK,
			connection,
			query,
			new String[]{ "TABSCHEMA", "TABNAME" },
			new String[]{ LUWUtil.getIdentifier(table.getSchema().getName()), LUWUtil.getIdentifier(table.getName()) },
			QUERY_TABLE_ORDER);

		try {
			while (r.next()) {
				// Child names are trimmed before the lookup because catalog values can carry
				// trailing blanks.
				String schemaForRefTable = r.getString("CHILD_TABSCHEMA");
				String tableForRefTable = r.getString("CHILD_TABNAME");
				
				if(schemaForRefTable != null)
					schemaForRefTable = schemaForRefTable.trim();	
				if(tableForRefTable != null)
					tableForRefTable = tableForRefTable.trim();				
				// A child table that cannot be found makes the next line throw, and the catch
				// block below then ends the loop for every remaining row.
				BaseTable childTable = (BaseTable) schema.getTable(schemaForRefTable, tableForRefTable);
				
				// resolve the parent unique constraint of each child foreign key
				List<ForeignKey> fkList = childTable.getForeignKeys();
				for(ForeignKey fk : fkList){
					fk.getUniqueConstraint();
				}				
			}
		}
		catch (Exception e) {
			DataToolsPlugin.log(e, 2);
			CatalogLoadNotifier.notifyLoadFailed(table, e);
		}
		finally {
			// The result set is closed and completion is announced whether or not the loop failed.
			CatalogLoadUtil.safeClose(r);
			CatalogLoadNotifier.notifyLoadComplete(table);
		}
	}
	
	/**
	 * Lets callers mark the description as loaded or not loaded from outside this class.
	 */
	public void setPropertiesLoaded(boolean propertiesLoaded) {
		this.propertiesLoaded = propertiesLoaded;
	}
	
	/**
	 * EMF reflective code asks eIsSet before it reads a feature, so the matching lazy getter runs
	 * first and the super check sees loaded content instead of an empty list.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		int id = eDerivedStructuralFeatureID(eFeature);

		if (id == 8) {
			// column
			getColumns();
		}
		else if (id == 18) {
			// constraints
			getConstraints();
		}
		else if (id == 19) {
			// referencing keys
			getReferencingForeignKeys();
		}

		return super.eIsSet(eFeature);
	}
	
	
	/**
	 * Uses the loaded and loading flags, delivery handling and finally-block flag update described
	 * for loadReferencingForeignKeys.
	 */
	private synchronized void loadColumns() {
		if (!columnsLoaded && !columnsLoading) {
			columnsLoading = true;
			EList _columns = super.getColumns();

			boolean deliver = eDeliver();
			eSetDeliver(false);
			try {
				loadColumns(getConnection(), _columns, this);
			}
			catch (Exception e) {
				DataToolsPlugin.log(e, 2);
				CatalogLoadNotifier.notifyLoadFailed(this, e);
			}
			finally {
				// Runs in the finally block, so after a partial failure getColumn still finds
				// every column that was added before the error.
				cacheColumns(_columns);
				columnsLoaded = true;
				columnsLoading = false;
				eSetDeliver(deliver);
			}
		}
	}
	
	
	/**
	 * Same flag, delivery and failure handling as loadColumns; the reused and new constraint
	 * objects are written into the super list.
	 */
	private synchronized void loadConstraints() {
		if(!constraintLoaded && !constraintLoading) {
			constraintLoading = true;
            EList constraintList = super.getConstraints();
			boolean deliver = eDeliver();
			eSetDeliver(false);
			try {
                loadConstraints(getConnection(), constraintList, this);                
			} 
			catch (Exception e) {
				DataToolsPlugin.log(e, 2);
				CatalogLoadNotifier.notifyLoadFailed(this, e);
			}
			finally {
				constraintLoaded = true;
				constraintLoading = false;
				eSetDeliver(deliver);
			}
		}
	}
	
	/**
	 * True when the schema field is null, which is also the case in which getCatalogDatabase and
	 * getConnection return null.
	 */
	private boolean isOrphanTable(){
	  return (this.schema == null) ? true : false;
	}
	//for now, properties are:
	// - description
	private synchronized void loadProperties() {
		if(!propertiesLoaded && !propertiesLoading) {
			propertiesLoading = true;
			boolean deliver = eDeliver();
			eSetDeliver(false);
			try {
				loadProperties(getConnection(), this);
			}
			catch (Exception e) {
				DataToolsPlugin.log(e, 2);
				CatalogLoadNotifier.notifyLoadFailed(this, e);
			}
			finally {
				propertiesLoaded = true;
				propertiesLoading = false;
				eSetDeliver(deliver);
			}
		}
	}
	
	
    /**
     * Builds the column query from LUWTableColumns, filtered on this table, in on-demand mode, and
     * then delegates row handling to loadColumnsFromResults.
     */
    public static void loadColumns(Connection connection, EList<Column> columnList, Table table) {
        Schema schema = table.getSchema();
        Database database = ModelHelper.getDatabase(schema);
        ICatalogQuery catalogQuery = new LUWTableColumns();
		catalogQuery.setFilterValues(table);
		catalogQuery.setUseOnDemandQuery(true);
        PersistentResultSet r = new PersistentResultSet(database, CONTEXT_LOAD_COLS, connection, catalogQuery);
        loadColumnsFromResults(database, table, r, columnList);
    }
	
	/**
	 * The old list is saved before it is cleared, so a column whose name reappears keeps its
	 * object identity and is refreshed in place, while columns that no longer exist are dropped.
	 */
	private static  void loadColumnsFromResults(Database database, Table table, ResultSet r, EList columnList) {
		// COLUMNS
		
		DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		databaseDefinition.getDataModelElementFactory();
		// Snapshot taken before the clear, so it is the only source of columns that can be reused.
		Column[] oldlist = (Column[]) columnList.toArray(new Column[columnList.size()]);
		columnList.clear();
		
		try {			
			while (r.next()) {
				
				String _colName = r.getString("COLNAME");
				String _remarks = r.getString("REMARKS");
				String _nulls = r.getString("NULLS");
				
				r.getString("TYPESCHEMA").trim();
				String _typeName = r.getString("TYPENAME");
				int _length = r.getInt("LENGTH");
				int _scale = r.getInt("SCALE");
				int _codePage = r.getInt("CODEPAGE");
				String _default = r.getString("DEFAULT");
				
				String _typeStringUnits = r.getString("TYPESTRINGUNITS");
				int _stringUnitsLength = r.getInt("STRINGUNITSLENGTH");				
				
				// Reuse needs an exact name match, an ICatalogObject and an LUWColumn subtype; the
				// cast then requires the reused column to be a BigSQLCatalogHBaseColumn.
				BigSQLCatalogHBaseColumn column = (BigSQLCatalogHBaseColumn) findElement(oldlist, _colName, LUWPackage.eINSTANCE.getLUWColumn());
				if (column != null) {
                    column.refresh(new CatalogObjectEvent(column, CatalogObjectEvent.EVENT_TYPE.ELEMENT_REUSE));
				}
				else {
					column = new BigSQLCatalogHBaseColumn();
					column.setName(_colName);
				}
				
				column.setDescription(_remarks);
				// Only "Y" means nullable and every other value means not nullable; a null NULLS
				// value throws and ends the load through the catch block.
				column.setNullable(_nulls.equals("Y") ? true : false);	

				// When the type name has no definition, no contained type is set, so a reused
				// column keeps the type it had before.
				PredefinedDataTypeDefinition typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition(_typeName);
				if (typeDefinition != null) {
					// code page 0 marks binary (FOR BIT DATA) character data
					if (_codePage == 0) {
						// Primitive type value 0 is changed to the CHAR () FOR BIT DATA
						// definition, and value 1 to LONG VARCHAR FOR BIT DATA or VARCHAR () FOR
						// BIT DATA depending on the type name; other values keep their definition.
						switch (typeDefinition.getPrimitiveType().getValue()) {
							case 0: 
								typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition("CHAR () FOR BIT DATA");
								break;
							case 1: 
								if (_typeName.equals("LONG VARCHAR"))
								  typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition("LONG VARCHAR FOR BIT DATA");
								else typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition("VARCHAR () FOR BIT DATA");
								break;
						}
					}
					
					PredefinedDataType type = databaseDefinition.getPredefinedDataType(typeDefinition);
					
					// For types that support length semantics, STRINGUNITSLENGTH replaces LENGTH,
					// so the length set below is counted in the units given by TYPESTRINGUNITS.
					if (typeDefinition.isLengthSemanticSupported()) {
						_length = _stringUnitsLength;
						BigSQLCatalogSchema.setLengthSemantic(type, _typeStringUnits);
					}					
					if (typeDefinition.isLengthSupported()) {
		    			EStructuralFeature feature = type.eClass().getEStructuralFeature("length");
		    			type.eSet(feature, _length);
					}
					else if (typeDefinition.isPrecisionSupported()) {
						// TIMESTAMP takes its fractional-seconds precision from SCALE and not from
						// LENGTH.
						if (_typeName.equals("TIMESTAMP")) {
			    			EStructuralFeature feature = type.eClass().getEStructuralFeature("fractionalSecondsPrecision");
			    			type.eSet(feature, _scale);
						}
						else {
							// The else belongs to the inner if: DECFLOAT with LENGTH 8 gets
							// precision 16, any other DECFLOAT length gets 34, and every
							// non-DECFLOAT type keeps LENGTH as its precision.
							if (_typeName.equals("DECFLOAT")) 
								if (_length == 8)
									_length = 16;
								else _length = 34;
			    			EStructuralFeature feature = type.eClass().getEStructuralFeature("precision");
			    			type.eSet(feature, _length);
						}	
					}
					// Scale is set on its own, after the length or precision branch, so a type can
					// get both precision and scale, as DECIMAL(10,2) gets 10 and 2.
					if (typeDefinition.isScaleSupported()) {
		    			EStructuralFeature feature = type.eClass().getEStructuralFeature("scale");
		    			type.eSet(feature, _scale);
					}
					column.setContainedType(type);	
				}
				
				// This substitution applies only when the table is an LUWCatalogView; for other
				// tables a null DEFAULT is stored as null.
				if(_default == null && !column.isNullable() && table instanceof LUWCatalogView){
					// system-generated default is not set in SYSCAT.columns "DEFAULT" column
					column.setDefaultValue("SYSTEM_DEFAULT");
				}
				else {
					column.setDefaultValue(_default);		
				}						

				columnList.add(column);	
								
				// Listeners are notified after each column is added, so they can follow the load
				// progress one column at a time.
				CatalogLoadNotifier.notifyLoadObject(table, column);				
			}
		} 

		catch (Exception e) {
			DataToolsPlugin.log(e, 2);
			CatalogLoadNotifier.notifyLoadFailed(table, e);
		}		
		finally {
			CatalogLoadUtil.safeClose(r);
			CatalogLoadNotifier.notifyLoadComplete(table);
		}
	}

	
	/**
	 * Only REMARKS is read; CONTROL is added to the selected columns on catalog version 10.1 or
	 * later, but no value from it is used here.
	 */
	public static void loadProperties(Connection connection, Table table) throws SQLException {
		/* retrieve only the description */
		
		Schema schema = table.getSchema();
		String schemaname = table.getSchema().getName();
		String tablename = table.getName();
		Database database = ModelHelper.getDatabase(schema);
		float version = BigSQLCatalogDatabase.getVersion(database);
		
		String query = "SELECT TABSCHEMA, TABNAME, REMARKS";
		
		// QUERY for LUW 10.1
		if (version >= 10.1f) {
			query += ", CONTROL";
		}
		query +=" FROM SYSCAT.TABLES order by TABSCHEMA, TABNAME FOR FETCH ONLY"; 

		PersistentResultSet r = new PersistentResultSet(database, CONTEXT_LOAD_PROPS, connection, query,
        		new String[] {"TABSCHEMA", "TABNAME"},
        		new String[] {LUWUtil.getIdentifier(schemaname), LUWUtil.getIdentifier(tablename)}, 
        		QUERY_TABLE_ORDER);
		try {
			while (r.next()) {
				String description = r.getString("REMARKS");
				// Each row overwrites the description, so if more than one row is returned the
				// last row's REMARKS is kept.
				table.setDescription(description);
			}
		} 
		catch (Exception e) {
			DataToolsPlugin.log(e, 2);
			CatalogLoadNotifier.notifyLoadFailed(table, e);
		}		
		finally {
			CatalogLoadUtil.safeClose(r);
			CatalogLoadNotifier.notifyLoadComplete(table);
		}
	}
	
	/**
	 * Existing constraints are saved and the list is cleared, so only constraints that the query
	 * returns survive, and matching ones keep their object identity.
	 */
	public static void loadConstraints(Connection connection, EList<Constraint> constraintList, Table table){
		Database database = table.getSchema().getDatabase();
		Constraint[] list = (Constraint[]) constraintList.toArray(new Constraint[constraintList.size()]);
		
		DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();
		constraintList.clear();
		float ver = BigSQLCatalogDatabase.getVersion(database);
		
		// check dependency filter 
		String filterstr = constructConnectionFilter(database, "DatatoolsConstraintFilterPredicate",  "A.CONSTNAME", "A.OWNER");
		if(filterstr != null){		
			// The required-list predicate is OR'ed in so that constraints named on that list are
			// loaded even if the basic filter would exclude them; an empty result adds nothing.
			String depstr = constructDependencyFilter(database, table.getSchema().getName(), "DatatoolsConstraintRequiredList", "A.CONSTNAME", "A.OWNER");
			if(depstr != null && depstr.length() > 0){
				filterstr += " OR " + depstr;
			}
		}
		
		String query;
		// QUERY for LUW 9.7
		if (ver < 10.1f) {

			query = "SELECT DISTINCT A.TABSCHEMA, A.TABNAME, " +
							"  A.CONSTNAME, A.REMARKS, A.TYPE, A.ENFORCED, " +
								"  B.TYPE AS CHECKTYPE" +
								" FROM SYSCAT.TABCONST A " +
								"  LEFT OUTER JOIN SYSCAT.CHECKS B " +
									"    ON A.CONSTNAME = B.CONSTNAME";
					if (filterstr != null && filterstr.length() > 0 ) {
						query += " WHERE " + filterstr;
					}
					query += " ORDER BY TABSCHEMA, TABNAME, TYPE DESC FOR FETCH ONLY";
		}
		else {
		    // QUERY for LUW 10.1
			query = "SELECT DISTINCT A.TABSCHEMA, A.TABNAME, " +
							"  A.CONSTNAME, A.REMARKS, A.TYPE, A.ENFORCED, A.PERIODNAME, A.PERIODPOLICY, " +
								"  B.TYPE AS CHECKTYPE" +
								" FROM SYSCAT.TABCONST A " +
								"  LEFT OUTER JOIN SYSCAT.CHECKS B " +
									"    ON A.CONSTNAME = B.CONSTNAME";
					if (filterstr != null && filterstr.length() > 0 ) {
						query += " WHERE " + filterstr;
					}
					query += " ORDER BY TABSCHEMA, TABNAME, TYPE DESC FOR FETCH ONLY";
		}

		// Keys A.TABSCHEMA and A.TABNAME are matched against this table's identifiers, and
		// QUERY_TABLE_ORDER is passed so the result set is lined up with the catalog's table
		// order.
		PersistentResultSet r = new PersistentResultSet(
			database,
			CONTEXT_LOAD_CONSTRAINTS_WITH_CORRELATION,
			connection,
			query,
			new String[]{ "A.TABSCHEMA", "A.TABNAME" },
			new String[]{
				LUWUtil.getIdentifier(table.getSchema().getName()),
				LUWUtil.getIdentifier(table.getName())},
			QUERY_TABLE_ORDER);
		
		try {			
			while (r.next()) {
				String _constName = r.getString("CONSTNAME");
				String _remarks = r.getString("REMARKS");
				String _type = r.getString("TYPE"); 
				String _enforced = r.getString("ENFORCED");
				
				String _checktype = r.getString("CHECKTYPE");
				
				EClass metaclass = null;
				// Type codes K, P, U and F select the metaclass used to match existing objects;
				// rows with any other code are skipped.
				if (_type.equals("K")) {
					metaclass = SQLConstraintsPackage.eINSTANCE.getCheckConstraint();
				} else if (_type.equals("P")) {
					metaclass = SQLConstraintsPackage.eINSTANCE.getPrimaryKey();
				} else if (_type.equals("U")) {
					metaclass = SQLConstraintsPackage.eINSTANCE.getUniqueConstraint();
				} else if (_type.equals("F")) {
					metaclass = SQLConstraintsPackage.eINSTANCE.getForeignKey();
				} 
				else continue;
				
				// A reused constraint is put back into the list before it is refreshed, and then
				// its name, description and enforced flag are set again below like those of a new
				// one.
				Object o = (Constraint) findElement(list, _constName, metaclass);
				if (o != null) {
					IEventRefreshableCatalogObject catalogObject = (IEventRefreshableCatalogObject) o;	
					((EList) constraintList).add(o);
                    catalogObject.refresh(new CatalogObjectEvent(catalogObject, CatalogObjectEvent.EVENT_TYPE.ELEMENT_REUSE));
				} else {
					if (_type.equals("K")) {
						// A new check constraint is created only when CHECKTYPE is "C"; otherwise
						// the object stays null and the row is skipped at the null check below.
						if(_checktype != null && _checktype.equals("C")) {
						   o = new LUWCatalogCheckConstraint();
						 }
					} 
					else if (_type.equals("P")) {
						o = new LUWCatalogPrimaryKey();
					}
					else if (_type.equals("U")) {
						o = new LUWCatalogUniqueConstraint();
					}
					else if (_type.equals("F")) {
						o = new LUWCatalogForeignKey();
					}
					if(o == null)	continue;
					((EList) constraintList).add(o);
					
				}		
				((Constraint) o).setName(_constName);
				((Constraint) o).setDescription(_remarks);		

				((Constraint) o).setEnforced( _enforced.equals("Y") ? true : false);	
				
				// The period columns are read only on the version whose query selects them; on
				// older versions asking for these columns would fail.
				if(ver >= 10.1f){
					String _periodName = r.getString("PERIODNAME");
					String _periodPolicy = r.getString("PERIODPOLICY");
					
					if(_periodName != null && _periodPolicy != null && o instanceof UniqueConstraint){
					   _periodName = _periodName.trim();
					   _periodPolicy = _periodPolicy.trim();
					   // The extension flag is set only for a unique constraint whose trimmed
					   // period name is BUSINESS_TIME and whose policy is "O", both compared
					   // without regard to case.
					   if(_periodName.equalsIgnoreCase("BUSINESS_TIME") && _periodPolicy.equalsIgnoreCase("O") ) {
					   	  // An extension already on the constraint is reused, so a reloaded
					   	  // constraint does not end up with two extensions.
					   	  DB2UniqueConstraintExtension uniqueConstraintExt = getDB2UniqueConstraintExtension((SQLObject) o);
						  if(uniqueConstraintExt == null){
						  	 uniqueConstraintExt = (DB2UniqueConstraintExtension) factory.create(DB2ModelPackage.eINSTANCE.getDB2UniqueConstraintExtension());
						  	 EList extensions = ((Constraint)o).getExtensions();
						  	 extensions.add(uniqueConstraintExt);
						  }
						  uniqueConstraintExt.setBusPeriodWithoutOverlap(true);
					   }
					}
				}
				CatalogLoadNotifier.notifyLoadObject(table, o);
			}
		}
		catch (Exception e) {
			DataToolsPlugin.log(e, 2);
			CatalogLoadNotifier.notifyLoadFailed(table, e);
		}
		finally {
			CatalogLoadUtil.safeClose(r);
			CatalogLoadNotifier.notifyLoadComplete(table);
		}
	}

	/**
	 * Returns the LOCATION of the last row, or null when there are no rows or the query fails;
	 * unlike the loaders above, it sends no completion notice.
	 */
	public static String loadLocation(Connection connection, Table table){
		Database database = ModelHelper.getDatabase(table.getSchema());
		ICatalogQuery catalogQuery = new LUWHadoopTableLocationQuery();
		catalogQuery.setFilterValues(table);
		catalogQuery.setUseOnDemandQuery(true);
		PersistentResultSet r = new PersistentResultSet(database, CONTEXT_LOAD_LOCATION, connection, catalogQuery);
		String location = null;
		try {
			while (r.next()) {
				location = r.getString("LOCATION");
			}
		} catch (SQLException e) {
			DataToolsPlugin.log(e, 2);
			CatalogLoadNotifier.notifyLoadFailed(table, e);
		}
		finally {
			CatalogLoadUtil.safeClose(r);
		}
		return location;
	}
	
	/**
	 * Returns true if any row has TABLE_TYPE equal to "EXTERNAL_TABLE"; with no rows or with a SQL
	 * failure it returns false.
	 */
	public static boolean loadExternal(Connection connection, Table table){
		Database database = ModelHelper.getDatabase(table.getSchema());
		ICatalogQuery catalogQuery = new LUWHadoopTableExternalQuery();
		catalogQuery.setFilterValues(table);
		catalogQuery.setUseOnDemandQuery(true);
		PersistentResultSet r = new PersistentResultSet(database, CONTEXT_LOAD_EXTERNAL, connection, catalogQuery);
		boolean external = false;
		try {
			while (r.next()) {
				String extStr = r.getString("TABLE_TYPE");
				if(extStr != null && extStr.length() > 0 && extStr.equals("EXTERNAL_TABLE")) {
					external = true;
				}
			}
		} catch (SQLException e) {
			DataToolsPlugin.log(e, 2);
			CatalogLoadNotifier.notifyLoadFailed(table, e);
		}
		finally {
			CatalogLoadUtil.safeClose(r);
		}
		
		return external;
	}
	
	/**
	 * The super map is fetched first, so on every path, including repeat calls, the same map
	 * instance is returned.
	 */
	private synchronized EMap loadTableProperties(){
		EMap tableProperties = super.getTableProperties();
		
		if (!tablePropertiesLoaded && !tablePropertiesLoading) {
			tablePropertiesLoading = true;
			Connection connection = getConnection();
			
			boolean deliver = eDeliver();
			eSetDeliver(false);
			try {
				BigSQLCatalogDatabase db = (BigSQLCatalogDatabase) getCatalogDatabase();
				// Without a BigSQLCatalogDatabase nothing is queried, but the map is still
				// announced and marked as loaded, and it stays empty.
				if(db != null)
					loadTableProperties(connection, tableProperties, this, db.getLoadOptions());			
				CatalogLoadNotifier.notifyLoadObject(this, tableProperties);
			} 
			catch (Exception e) {
				DataToolsPlugin.log(e, 2);
				CatalogLoadNotifier.notifyLoadFailed(this, e);
			}
			finally {
				tablePropertiesLoaded = true;
				tablePropertiesLoading = false;
				eSetDeliver(deliver);
			}
			
			return tableProperties;
		}
		
		return tableProperties;
	}
	
	/**
	 * Uses a plain PreparedStatement with bound schema and table identifiers instead of a
	 * PersistentResultSet, so it issues one query per table and has to close its own statement.
	 */
	private static void loadTableProperties(Connection connection, EMap tableProperties, BigSQLCatalogHBaseTable table, int options){		
		String query = "SELECT PROP_NAME, PROP_VALUE FROM SYSHADOOP.HCAT_TABLEPROPS";
		query += " WHERE TABSCHEMA=?";
		query += " AND TABNAME=?";		
		
		ResultSet r = null;		
		PreparedStatement s = null;
		try {
			s = connection.prepareStatement(query);
			s.setString(1, LUWUtil.getIdentifier(table.getSchema().getName()));
			s.setString(2, LUWUtil.getIdentifier(table.getName()));
			r = s.executeQuery();

	        while (r.next()) {	        	
	        	String _propName = r.getString("PROP_NAME");
	        	String _propValue = r.getString("PROP_VALUE");
	        	// The storage handler row is left out of the map; a null PROP_NAME would throw
	        	// here and end the loop through the catch block.
	        	if(_propName.equals(STORAGE_HANDLER))
	        		continue;
	        	
	        	EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl) 
					EcoreFactory.eINSTANCE.create(EcorePackageImpl.eINSTANCE.getEStringToStringMapEntry());													 	
	    
		    	entry.setKey(_propName);
		    	entry.setValue(_propValue);
		    	
		    	// avoid duplication
		    	if(!tableProperties.containsKey(_propName))
		    		tableProperties.add(entry);
	        }
		} 
		catch (Exception e) {
			DataToolsPlugin.log(e, 2);
			CatalogLoadNotifier.notifyLoadFailed(tableProperties);
		}
		finally{
			// The result set is closed before its statement; a failure while closing the statement
			// is only logged, and the load is still announced as complete.
			if(r != null)
				CatalogLoadUtil.safeClose(r);
			if(s != null) {
				try {
					s.close();
				}
				catch (SQLException e) {
					DataToolsPlugin.log(e, 2);
				}
			}
			CatalogLoadNotifier.notifyLoadComplete(tableProperties);
		}
	}
	
	////////////////////////////////////////////////////////////////////////////////////
	// Impact Analysis Section
	////////////////////////////////////////////////////////////////////////////////////
	private synchronized Collection<ICatalogObject> getImpactedObjects() {	
		// Shares the impactedTables cache with getImpactedTables, so the table query runs at most
		// once until refresh(int), whereas referencing constraints are queried again on every
		// call.
		Connection connection = getConnection();
		Collection<ICatalogObject> imps = new HashSet<ICatalogObject>();
		// Adds into the existing set instead of replacing it as getImpactedTables does; the set is
		// empty at this point after refresh(int).
		if (!impactedTablesLoaded) {			
			impactedTables.addAll(getImpactedTables(connection, this));
			imps.addAll(impactedTables);
			impactedTablesLoaded = true;
		}
		else{
			imps.addAll(impactedTables);
		}
		
		// add Impacted FK (constraints)
		imps.addAll(getImpactedConstraints(connection, this));		
		
		return imps;
	}
	
	/**
	 * 
	 * @param connection
	 * @param table
	 * @return A collection of impacted constraint objects
	 */
	protected static Collection<ICatalogObject> getImpactedConstraints(Connection connection, Table table){
		
		String schemaname = table.getSchema().getName();
		String tablename = table.getName();
		
		// Keyed by REFTABSCHEMA and REFTABNAME, so the rows are foreign keys in other tables that
		// point at this table.
		String query = "SELECT REFTABSCHEMA, REFTABNAME, TABSCHEMA, TABNAME, CONSTNAME FROM SYSCAT.REFERENCES ORDER BY REFTABSCHEMA, REFTABNAME FOR FETCH ONLY";
		
		PersistentResultSet r = new PersistentResultSet(
			table.getSchema().getDatabase(),
			CONTEXT_IMPACTED_CONSTRAINTS,
			connection,
			query,
			new String[]{ "REFTABSCHEMA", "REFTABNAME" },
			new String[]{ LUWUtil.getIdentifier(schemaname), LUWUtil.getIdentifier(tablename) },
			QUERY_TABLE_ORDER);
		
		Collection<ICatalogObject> impacts = new HashSet<ICatalogObject>();

		try {
			while (r.next()) {
				String schemaName = r.getString("TABSCHEMA").trim();
				String tabName = r.getString("TABNAME").trim();
				String constName = r.getString("CONSTNAME").trim();
				
				// A null result or an object that is not an ICatalogObject fails the instanceof
				// test and is left out.
				TableConstraint t = LUWCatalogView.getTableConstraint(table, schemaName, tabName, constName);
				if (t instanceof ICatalogObject)
				  impacts.add((ICatalogObject) t);
			}
		}
		
		catch (SQLException e) {
			DataToolsPlugin.log(e, 2);
			CatalogLoadNotifier.notifyLoadFailed(table, e);
		}
		
		finally {
			CatalogLoadUtil.safeClose(r);
		}

		return impacts;	
	}
	
	/**
	 * 
	 * @param connection
	 * @param table
	 * @return A collection of ImpactedTable object
	 */
	protected static Collection<ICatalogObject> getImpactedTables(Connection connection, Table table){
		String schemaname = table.getSchema().getName();
		String tablename = table.getName();		
		
		// Selects dependents whose DTYPE is one of the listed codes on base objects whose BTYPE is
		// one of the listed codes, keyed by BSCHEMA and BNAME, which are matched against this
		// table.
		String query = "SELECT BSCHEMA, BNAME, TABSCHEMA, TABNAME FROM SYSCAT.TABDEP WHERE DTYPE in ('V','S') "
			+" AND BTYPE in ('T','V','S','A','N') ORDER BY BSCHEMA, BNAME FOR FETCH ONLY";
		
		PersistentResultSet r = new PersistentResultSet(
			table.getSchema().getDatabase(),
			CONTEXT_IMPACTED_TABLES,
			connection,
			query,
			new String[]{ "BSCHEMA", "BNAME"},
			new String[]{ LUWUtil.getIdentifier(schemaname), LUWUtil.getIdentifier(tablename) },
			QUERY_TABLE_ORDER);
		
		Collection<ICatalogObject> impacts = new HashSet<ICatalogObject>();

		try {
			while (r.next()) {
				String schemaName = r.getString("TABSCHEMA").trim();
				String tabName = r.getString("TABNAME").trim();
				
				// The dependent is looked up in the model; tables that are not found or are not
				// ICatalogObjects are skipped by the instanceof test.
				Table t = LUWCatalogView.getTable(table, schemaName, tabName);
				if (t instanceof ICatalogObject)
				  impacts.add((ICatalogObject) t);
			}
		}
		
		catch (SQLException e) {
			DataToolsPlugin.log(e, 2);
			CatalogLoadNotifier.notifyLoadFailed(table, e);
		}
		
		finally {
			CatalogLoadUtil.safeClose(r);
		}

		return impacts;	
	}
	////////////////////////////////////////////////////////////////////////////////////
	
	private static String constructConnectionFilter(Database database, String filterType, String colName, String containerName){
		if(!FilterUtility.filtersExistInDatabase(database))
			return null;
		
		FilterUtility finfo = new FilterUtility(database, filterType, colName, containerName);
		return finfo.getBasicFilterString(filterType, null, colName);		
	}	

	/**
	 * Returns "" when the connection has no filter of the given required-list type; otherwise the
	 * stored predicate is parsed into a condition on the two given column names for this schema.
	 */
	private static String constructDependencyFilter(Database database, String schema, String reqListType, String colName, String schemaColName){
		ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(database);
        ConnectionFilter filter = connectionInfo.getFilter(reqListType);
        if (filter != null) {
        	String reqList = filter.getPredicate();
        	return CatalogLoadUtil.parsePredicateFromReqList(reqList, schemaColName, colName, schema);
        }
        else 
        	return "";        
	}

	/**
	 * Returns the first DB2UniqueConstraintExtension among the object's extensions, or null if
	 * there is none.
	 */
	private static DB2UniqueConstraintExtension getDB2UniqueConstraintExtension(SQLObject obj) {
		Iterator iter = obj.getExtensions().iterator();
		while (iter.hasNext()) {
			ObjectExtension oe = (ObjectExtension) iter.next();
			if (oe instanceof DB2UniqueConstraintExtension) {
				return (DB2UniqueConstraintExtension) oe;
			}
		}
		return null;
	}	
	
	/**
	 * Linear scan that returns the first element with exactly the given name that is also an
	 * ICatalogObject of the metaclass or a subtype; it returns null if none matches, and then the
	 * caller creates a new object.
	 */
	private static Object findElement(Object[] list, String name, EClass metaclass) {
		Object object = null;

		for (Object element : list) {
			SQLObject sqlObject = (SQLObject) element;
			
			EClass objclass = sqlObject.eClass();
			if (sqlObject.getName().equals(name) && sqlObject instanceof ICatalogObject && metaclass.isSuperTypeOf(objclass)) {
				object = element;
				break;
			}			
		}

		return object;
	}
	
	private void cacheColumn(EList columns){
		// get the Table columns and cache them
		for (Iterator iter = columns.iterator(); iter.hasNext();) {
			Column column = (Column) iter.next();
			cachedColumn.put(column.getName(), column);
		}
	}
	
	private void cacheColumns(List<Column> cols){
		// get the Table columns and cache them
		for (Column column : cols) {
			// Same name-keyed caching as cacheColumn, over a List instead of an EList; a repeated
			// name keeps only the last column.
			cachedColumn.put(column.getName(), column);
		}
	}
	
	// cache partition cols
	private void cachePartitionColumns(List<Column> pcols){
		// Fills the separate partition-column map, keyed by name in the same way.
		for (Column column : pcols) { 
			cachedPartitionColumn.put(column.getName(), column);
		}
	}
	
	// get the column by the name
	public Column getColumn(String columnName) {
		getColumns();			
		return (Column)cachedColumn.get(columnName);
	}
	
	/**
	 * Plain flag set by callers; nothing in this class derives it from the catalog.
	 */
	public boolean isPartOfRI() {
		return isPartOfRI;
	}
	
	public void setPartOfRI(boolean isPartOfRI) {
		this.isPartOfRI = isPartOfRI;
	}	
	
	/**
	 * Filled from the columns list at the end of every column load and cleared by reset, so it
	 * matches the list only after getColumns.
	 */
	private HashMap<String, SQLObject> cachedColumn = new HashMap<String, SQLObject>();	
	// partition column cache
	private HashMap<String, SQLObject> cachedPartitionColumn = new HashMap<String, SQLObject>();
	
	/**
	 * Volatile because getColumns reads it without holding the lock that loadColumns holds when it
	 * writes the flag.
	 */
	private volatile Boolean columnsLoaded = false;
	
	/**
	 * Each loading flag is true only while its synchronized loader runs, which keeps a nested call
	 * on the same thread from starting a second load.
	 */
	private boolean columnsLoading = false;
	
	private boolean constraintLoaded = false;	
	
	private boolean constraintLoading = false;
	
	private boolean isPartOfRI = false;
	
	private boolean referencingForeignKeysLoaded = false;
	
	private boolean referencingForeignKeysLoading = false;
	
	private boolean propertiesLoaded = false;
	
	private boolean propertiesLoading = false;
	
	/**
	 * Set by isExternal after the first query; nothing in this class sets it back to false.
	 */
	private boolean externalLoaded = false;
	
	// impact loaded ?
	private boolean impactsLoaded = false;

	// impact tables loaded ?
	private boolean impactedTablesLoaded = false;

	// table properties loaded ?
	private boolean tablePropertiesLoaded = false;
	
	// table properties loading?
	private boolean tablePropertiesLoading = false;

	// impact possible objects (SQL and RBA)
	private Collection<ICatalogObject> impacts =  new HashSet<ICatalogObject>();
	// Impacted tables collection
	private Collection<ICatalogObject> impactedTables = new HashSet<ICatalogObject>();	
}
