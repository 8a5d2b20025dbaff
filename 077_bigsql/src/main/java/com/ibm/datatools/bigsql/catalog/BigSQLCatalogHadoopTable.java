/*
 * Loads a Big SQL Hadoop table's catalog metadata into the EMF table model on first access,
 * reading SYSCAT views and SYSHADOOP.HCAT tables over the owning database's connection. Most
 * getters check a loaded flag and, when it is unset, call a synchronized instance loader. That
 * loader sets a loading flag, turns off EMF notification delivery, and delegates to a static
 * loader that runs the query. A finally block then marks the part loaded and restores delivery.
 * Static loaders match existing model objects by name and metaclass and reuse them, and they
 * report each object, failure and completion through CatalogLoadNotifier. The refresh methods
 * clear some of the loaded flags, so the next getter call re-queries.
 */
package com.ibm.datatools.bigsql.catalog;

import com.ibm.datatools.bigsql.catalog.query.LUWHadoopTableExternalQuery;
import com.ibm.datatools.bigsql.catalog.query.LUWHadoopTableLocationQuery;
import com.ibm.datatools.bigsql.catalog.query.LUWHadoopTablePartitionColumnsQuery;
import com.ibm.datatools.bigsql.util.FileFormatHelper;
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
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWHadoopFileFormat;
import com.ibm.db.models.db2.luw.LUWHadoopFileFormatType;
import com.ibm.db.models.db2.luw.LUWHadoopRowFormat;
import com.ibm.db.models.db2.luw.LUWHadoopSerdeFormat;
import com.ibm.db.models.db2.luw.LUWHadoopStorageHandler;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.impl.LUWHadoopTableImpl;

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
 * Catalog-backed Hadoop table: it overrides the generated feature getters with lazy loaders and
 * adds the refresh, impact-analysis and column-lookup methods of the interfaces it implements.
 */
public class BigSQLCatalogHadoopTable extends LUWHadoopTableImpl implements ICatalogObject,
		IEventRefreshableCatalogObject , IImpactedTablesCache, IDB2TableService{
	  /**
	   * Labels of the form "Table: <operation>", the same text the static loaders below pass as
	   * the context argument of PersistentResultSet.
	   */
	  private static final String CONTEXT_IMPACTED_TABLES = "Table: getImpactedTables";
	  private static final String CONTEXT_IMPACTED_CONSTRAINTS = "Table: getImpactedConstraints";
	  private static final String CONTEXT_LOAD_COLS = "Table: loadColumns";
	  /**
	   * Partition columns carry the column-load label, and loadPartitionColumns likewise passes
	   * "Table: loadColumns".
	   */
	  private static final String CONTEXT_LOAD_PARTITION_COLS = "Table: loadColumns";
	  
	  private static final String CONTEXT_LOAD_CONSTRAINTS_WITH_CORRELATION = "Table: loadConstraints with Correlation";
	  private static final String CONTEXT_LOAD_PROPS = "Table: loadProperties";
	  private static final String CONTEXT_LOAD_REFERENCING_FK = "Table: loadReferencingForeignKey";
	  private static final String CONTEXT_LOAD_LOCATION = "Table: loadLocation";
	  private static final String CONTEXT_LOAD_EXTERNAL = "Table: loadExternal";

	  /**
	   * Clears only the columns flag and the column-name cache before RefreshManager runs, so the
	   * next getColumns call re-queries while constraints, formats and properties keep what they
	   * already hold.
	   */
	  public void refresh()
	  {
	    this.columnsLoaded = Boolean.FALSE;
	    reset();
	    RefreshManager.getInstance().referesh(this);
	  }

	  /**
	   * Event-driven refresh also drops the constraints flag, so both columns and constraints
	   * reload on next access; the event itself goes to RefreshEventManager.
	   */
	  public void refresh(CatalogObjectEvent event)
	  {
	    this.columnsLoaded = Boolean.FALSE;
	    this.constraintLoaded = false;
	    reset();
	    RefreshEventManager.getInstance().refresh(event);
	  }

	  /**
	   * Only the regular-column name map is cleared; cachedPartitionColumn keeps its entries.
	   */
	  private void reset()
	  {
	    this.cachedColumn.clear();
	  }

	  public boolean isSystemObject()
	  {
	    return false;
	  }

	  /**
	   * Returns null when there is no schema or the database is not a BigSQLCatalogDatabase; every
	   * loader receives this value unchanged as its connection.
	   */
	  public Connection getConnection() {
	    Database db = getCatalogDatabase();
	    return db instanceof BigSQLCatalogDatabase ? 
	      ((BigSQLCatalogDatabase)db).getConnection() : null;
	  }

	  public Database getCatalogDatabase() {
	    Schema schema = getSchema();
	    return schema != null ? schema.getDatabase() : null;
	  }
	  
	  /**
	   * The refresh type is not inspected; any call empties both impact caches and clears their
	   * flags, so getImpacted and getImpactedTables query again on next use.
	   */
	  public void refresh(int refreshType) {
		      this.impacts.clear();
		      this.impactsLoaded = false;
		      this.impactedTables.clear();
		      this.impactedTablesLoaded = false;
	  }

	  /**
	   * Unsynchronized fast path: columnsLoaded is volatile, so once the synchronized loader sets
	   * it, callers here skip the lock and return the filled list.
	   */
	  public EList getColumns()
	  {
	    if (!this.columnsLoaded.booleanValue())
	      loadColumns();
	    return this.columns;
	  }
	  
	  /**
	   * Loading partition columns also loads the regular columns first, because partition entries
	   * are the same column objects found in the regular column list.
	   */
	  public EList getPartitionColumns()
	  {
	    if (!this.partitionColumnsLoaded.booleanValue())
	    	loadPartitionColumns();
	    return this.partitionColumns;
	  }

	  public synchronized EList getConstraints()
	  {
	    if (!this.constraintLoaded)
	    {
	      loadConstraints();
	    }
	    return this.constraints;
	  }
	  
	  /**
	   * There is no loading guard here: the query result, null included when nothing is found or
	   * the query fails, is stored and the flag set. None of the refresh methods in this class
	   * clears locationLoaded.
	   */
	  public String getLocation()
	  {
	    if (!this.locationLoaded) {
	      this.location = loadLocation(getConnection(), this);
	      this.locationLoaded = true;
	    }
	    return this.location;
	  }
	  
	  /**
	   * Same pattern as getLocation: the first answer, false after a failed or empty query, is
	   * kept, and the refresh methods here do not clear externalLoaded.
	   */
	  public boolean isExternal()
	  {
	    if (!this.externalLoaded) {
	      this.external = loadExternal(getConnection(), this);
	      this.externalLoaded = true;
	    }
	    return this.external;
	  }

	  public LUWHadoopStorageHandler getStorageHandler() {
		    if (!this.storageHandlerLoaded) {
		      loadStorageHandler();
		    }
		    return this.storageHandler;
	  }
	  
	  /**
	   * The file format is only queried when the table has no storage handler. With a handler
	   * present the flag stays false, so each call re-checks the handler and returns whatever
	   * fileFormat already holds.
	   */
	  public LUWHadoopFileFormat getFileFormat() {
		    if ((!this.fileFormatLoaded) && (getStorageHandler() == null)) {
		      loadFileFormat();
		    }
		    return this.fileFormat;
	  }
	  
	  /**
	   * Same rule as getFileFormat: a table with a storage handler never runs the row-format
	   * query.
	   */
	  public LUWHadoopRowFormat getRowFormat() {
		    if ((!this.rowFormatLoaded) && (getStorageHandler() == null)) {
		    	loadRowFormat();
		    }
		    return this.rowFormat;
	  }
	  
	  /**
	   * loadTableProperties sets the loaded flag itself and returns the superclass map, so this
	   * assignment keeps the same map instance.
	   */
	  public EMap getTableProperties() {
		    if (!this.tablePropertiesLoaded) {
		      this.tableProperties = loadTableProperties();
		    }
		    return this.tableProperties;
	  }
	 
	  /**
	   * getImpactedObjects also fills impactedTables as a side effect; the array returned is a
	   * fresh copy, so callers cannot change the cached set through it.
	   */
	  public ICatalogObject[] getImpacted() {
		    if (!this.impactsLoaded) {
		      this.impacts = getImpactedObjects();
		      this.impactsLoaded = true;
		    }
		    return (ICatalogObject[])this.impacts.toArray(new ICatalogObject[this.impacts
		      .size()]);
	  }
	  
	  /**
	   * Replaces the cached collection with the query result rather than adding to it, unlike
	   * getImpactedObjects, which adds to the existing set.
	   */
	  public Collection getImpactedTables() {
		    if (!this.impactedTablesLoaded) {
		      this.impactedTables = getImpactedTables(getConnection(), this);
		      this.impactedTablesLoaded = true;
		    }
		    return this.impactedTables;
	  }
	  
	  public EList getReferencingForeignKeys() {
		    if (!this.referencingForeignKeysLoaded) {
		      loadReferencingForeignKeys();
		    }
		    return this.referencingForeignKeys;
	  }
	  
	  /**
	   * The loading flag stops re-entry on the same thread, since a synchronized method can be
	   * re-entered by its own thread; a nested call during the load returns the partly filled list
	   * instead of starting a second load.
	   */
	  private synchronized void loadReferencingForeignKeys()
	  {
	    if ((!this.referencingForeignKeysLoaded) && (!this.referencingForeignKeysLoading))
	    {
	      this.referencingForeignKeysLoading = true;
	      // The superclass getter returns the raw list without triggering this class's lazy load,
	      // which would otherwise recurse back here.
	      EList<ForeignKey> referencingForeignKeyList = super.getReferencingForeignKeys();
	      // Delivery is turned off so filling the list fires no EMF notifications, and it is
	      // restored to its earlier value rather than forced on.
	      boolean deliver = eDeliver();
	      eSetDeliver(false);
	      try {
	        loadReferencingForeignKeys(getConnection(), referencingForeignKeyList, this);
	      } catch (Exception e) {
	        DataToolsPlugin.log(e, 2);
	        CatalogLoadNotifier.notifyLoadFailed(this, e);
	      } finally {
	        this.referencingForeignKeysLoaded = true;
	        this.referencingForeignKeysLoading = false;
	        eSetDeliver(deliver);
	      }
	    }
	  }
	  
	  /**
	   * After clearing the list, this adds nothing to it directly. It finds every child table
	   * whose foreign key references this table and calls getUniqueConstraint on each of that
	   * child's foreign keys. The cast to BigSQLCatalogSchema sits outside the try, so another
	   * schema type throws to the caller, and the instance loader catches it.
	   */
	  public static void loadReferencingForeignKeys(Connection connection, EList<ForeignKey> referencingForeignKeyList, Table table)
	  {
		    BigSQLCatalogSchema schema = (BigSQLCatalogSchema)table.getSchema();
		    Database database = schema.getDatabase();

		    referencingForeignKeyList.clear();
		    // REFTABSCHEMA and REFTABNAME are aliased to TABSCHEMA and TABNAME so they line up
		    // with the key columns and this table's identifier values passed to
		    // PersistentResultSet below; the child columns keep distinct names.
		    String query = "SELECT REFTABSCHEMA AS TABSCHEMA, REFTABNAME AS TABNAME, TABSCHEMA AS CHILD_TABSCHEMA, TABNAME AS CHILD_TABNAME FROM SYSCAT.REFERENCES ORDER BY TABSCHEMA, TABNAME, CHILD_TABSCHEMA, CHILD_TABNAME FOR FETCH ONLY";
		    
		    
		    PersistentResultSet r = new PersistentResultSet(database, 
		      "Table: loadReferencingForeignKey", connection, query, 
		      new String[] { 
		      "TABSCHEMA", 
		      "TABNAME" }, 
		      new String[] { 
		      LUWUtil.getIdentifier(table.getSchema().getName()), 
		      LUWUtil.getIdentifier(table.getName()) }, 
		      "SELECT DISTINCT TABSCHEMA, TABNAME FROM SYSCAT.TABLES ORDER BY TABSCHEMA, TABNAME FOR FETCH ONLY");

		    try {
		      while (r.next()) {
		        String _childTBSchema = r.getString("CHILD_TABSCHEMA");
		        String _childTBName = r.getString("CHILD_TABNAME");
		        // Catalog values are trimmed so trailing blanks don't enter the schema lookup.
		        if (_childTBSchema != null)
		            _childTBSchema = _childTBSchema.trim();
		        if (_childTBName != null) {
		          _childTBName = _childTBName.trim();
		        }

		        // If the child table cannot be resolved, childTable is null and the exception from
		        // getForeignKeys ends the whole loop through the catch below.
		        BaseTable childTable = (BaseTable) schema.getTable(_childTBSchema, _childTBName);
		        List<ForeignKey> fkList = childTable.getForeignKeys();
		        for (ForeignKey fk : fkList)
		          fk.getUniqueConstraint();
		      }
		    }
		    catch (Exception e)
		    {
		      DataToolsPlugin.log(e, 2);
		      CatalogLoadNotifier.notifyLoadFailed(table, e);
		    } finally {
		      // Runs after success or failure, so the result set is always closed and listeners
		      // always receive a completion after any failure notice.
		      CatalogLoadUtil.safeClose(r);
		      CatalogLoadNotifier.notifyLoadComplete(table);
		    }
	  }

	  /**
	   * Setting this to true makes loadProperties return at once without querying; setting it
	   * false lets the next loadProperties call query again.
	   */
	  public void setPropertiesLoaded(boolean propertiesLoaded)
	  {
	    this.propertiesLoaded = propertiesLoaded;
	  }

	  /**
	   * Loads a lazily filled feature before asking the superclass whether it is set, so the
	   * answer reflects catalog content. Feature ID 8 loads columns, 18 constraints and 19
	   * referencing foreign keys. For example, eIsSet on the columns of a never-loaded table runs
	   * the column query first; other IDs go straight to the superclass.
	   */
	  public boolean eIsSet(EStructuralFeature eFeature)
	  {
	    int id = eDerivedStructuralFeatureID(eFeature);
	    if (id == 8)
	      getColumns();
	    else if (id == 18)
	      getConstraints();
	    else if (id == 19) {
	      getReferencingForeignKeys();
	    }
	    return super.eIsSet(eFeature);
	  }

	  
	  /**
	   * This follows the same guard and delivery pattern as the other loaders. The cache is filled
	   * in the finally block before the loaded flag is set, so it also runs after a failed load,
	   * using whatever columns were read.
	   */
	  private synchronized void loadColumns()
	  {
	    if ((this.columnsLoaded.booleanValue()) || (this.columnsLoading)) {
	      return;
	    }

	    this.columnsLoading = true;
	    // Raw superclass list, taken without triggering the lazy getter; the static loader clears
	    // and refills it in place.
	    EList<Column> _columns = super.getColumns();
	    boolean deliver = eDeliver();
	    eSetDeliver(false);
	    try {
	      loadColumns(getConnection(), _columns, this);
	    } catch (Exception e) {
	      DataToolsPlugin.log(e, 2);
	      CatalogLoadNotifier.notifyLoadFailed(this, e);
	    } finally {
	      cacheColumns(_columns);
	      this.columnsLoaded = Boolean.TRUE;
	      this.columnsLoading = false;
	      eSetDeliver(deliver);
	    }
	  }
	  
	  /**
	   * getColumns() is evaluated inside the try, so a column load can run here first on the same
	   * monitor; its failures are handled by its own loader, not by this catch.
	   */
	  private synchronized void loadPartitionColumns()
	  {
	    if ((this.partitionColumnsLoaded.booleanValue()) || (this.partitionColumnsLoading)) {
	      return;
	    }

	    this.partitionColumnsLoading = true;
	    EList<Column> _partitionColumns = super.getPartitionColumns();
	    boolean deliver = eDeliver();
	    eSetDeliver(false);
	    try {
	      loadPartitionColumns(getConnection(), _partitionColumns, this, getColumns());
	    } catch (Exception e) {
	      DataToolsPlugin.log(e, 2);
	      CatalogLoadNotifier.notifyLoadFailed(this, e);
	    } finally {
	      this.partitionColumnsLoaded = Boolean.TRUE;
	      this.partitionColumnsLoading = false;
	      eSetDeliver(deliver);
	    }
	    // Runs after the finally block, so the partition name map is filled from whatever the list
	    // holds, including after a caught failure.
	    cachePartitionColumns(_partitionColumns);
	  }
	  
	 /**
	  * Same guard and delivery pattern as the column loader; a failed load still marks constraints
	  * loaded, so only refresh(CatalogObjectEvent) makes them load again.
	  */
	 private synchronized void loadConstraints()
	  {
	    if ((this.constraintLoaded) || (this.constraintLoading))
	    {
	      return;
	    }

	    this.constraintLoading = true;
	    EList<Constraint> constraintList = super.getConstraints();
	    boolean deliver = eDeliver();
	    eSetDeliver(false);
	    
	    try {
	      loadConstraints(getConnection(), constraintList, this);
	    } catch (Exception e) {
	      DataToolsPlugin.log(e, 2);
	      CatalogLoadNotifier.notifyLoadFailed(this, e);
	    } finally {
	      this.constraintLoaded = true;
	      this.constraintLoading = false;
	      eSetDeliver(deliver);
	    }
	}
	  
	/**
	 * True only when the table has no owning schema.
	 */
	private boolean isOrphanTable()
	{
	    if (schema == null)
	        return true;
	    
	    return false;
	}

	  
	  /**
	   * Fills only the description; the loaded flag is set even after a failure, and
	   * setPropertiesLoaded is the way to reset it.
	   */
	  private synchronized void loadProperties()
	  {
	    if ((this.propertiesLoaded) || (this.propertiesLoading))
	    {
	      return;
	    }

	    this.propertiesLoading = true;
	    boolean deliver = eDeliver();
	    eSetDeliver(false);
	    try
	    {
	      loadProperties(getConnection(), this);
	    } catch (Exception e) {
	      DataToolsPlugin.log(e, 2);
	      CatalogLoadNotifier.notifyLoadFailed(this, e);
	    } finally {
	      this.propertiesLoaded = true;
	      this.propertiesLoading = false;
	      eSetDeliver(deliver);
	    }
	  }
	  

	  /**
	   * Builds the column catalog query filtered to this table and run on demand, then passes its
	   * rows to loadColumnsFromResults, which also closes the result set.
	   */
	  public static void loadColumns(Connection connection, EList<Column> columnList, Table table)
	  {
	    Schema schema = table.getSchema();
	    Database database = ModelHelper.getDatabase(schema);

	    ICatalogQuery catalogQuery = new LUWTableColumns();
	    catalogQuery.setFilterValues(table);
	    catalogQuery.setUseOnDemandQuery(true);
	    PersistentResultSet r = new PersistentResultSet(database, "Table: loadColumns", connection, catalogQuery);

	    loadColumnsFromResults(database, table, r, columnList);
	  }
	  

	  /**
	   * Rebuilds columnList in result order. Columns matching an old entry by exact name and LUW
	   * column metaclass are reused and refreshed, so listeners keep object identity. Unmatched
	   * rows create new BigSQLCatalogHadoopColumn objects, and old columns absent from the results
	   * are dropped. A failure stops the loop and leaves the list with the columns read so far.
	   */
	  private static void loadColumnsFromResults(Database database, Table table, ResultSet r, EList<Column> columnList)
	  {
		DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
	    databaseDefinition.getDataModelElementFactory();

	    // The old contents are copied before the clear, because findElement searches this snapshot
	    // for reusable objects.
	    Column[] oldlist = (Column[])columnList.toArray(new Column[columnList.size()]);
	    columnList.clear();

	    try
	    {	 
	      while (r.next())
	      {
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

	        // For Big SQL, use the Big SQL catalog Hadoop column
	        BigSQLCatalogHadoopColumn column = (BigSQLCatalogHadoopColumn)findElement(oldlist, _colName, LUWPackage.eINSTANCE.getLUWColumn());
	        
	        // A reused column is refreshed with ELEMENT_REUSE before its description, nullability
	        // and type are overwritten from the current row.
	        if (column != null) {
	          column.refresh(new CatalogObjectEvent(column, CatalogObjectEvent.EVENT_TYPE.ELEMENT_REUSE));
	        }
	        else {
	          column = new BigSQLCatalogHadoopColumn();
	          column.setName(_colName);
	        }
	        column.setDescription(_remarks);
	        // NULLS must be exactly "Y" for a nullable column; a null NULLS value throws and ends
	        // the load through the catch.
	        column.setNullable(_nulls.equals("Y"));

	        // FLOAT is renamed by its byte length: LENGTH 4 becomes REAL and any other length, 8
	        // for example, becomes DOUBLE, because the type definition is looked up by these
	        // names.
	        if (_typeName.equalsIgnoreCase("FLOAT"))
	        {
	          if (_length == 4)
	            _typeName = "REAL";
	          else {
	            _typeName = "DOUBLE";
	          }
	        }
	        PredefinedDataTypeDefinition typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition(_typeName);
	        // A type name with no definition leaves the column's contained type unchanged, for a
	        // reused column, or unset, for a new one.
	        if (typeDefinition != null) {
	          // Code page 0 remaps character definitions to their bit-data forms: primitive value
	          // 0 goes to CHAR FOR BIT DATA, and value 1 goes to LONG VARCHAR FOR BIT DATA for
	          // LONG VARCHAR or VARCHAR FOR BIT DATA otherwise; other values keep the looked-up
	          // definition.
	          if (_codePage == 0) {
	            switch (typeDefinition.getPrimitiveType().getValue()) {
	            case 0:
	              typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition("CHAR () FOR BIT DATA");
	              break;
	            case 1:
	              if (_typeName.equals("LONG VARCHAR"))
	                typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition("LONG VARCHAR FOR BIT DATA");
	              else {
	                typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition("VARCHAR () FOR BIT DATA");
	              }
	            }

	          }

	          // A new data type instance is built from the chosen definition for each row; it is
	          // the object attached to the column below.
	          PredefinedDataType type = (PredefinedDataType)databaseDefinition.getPredefinedDataType(typeDefinition);

	          // For types with length semantics, the length stored is STRINGUNITSLENGTH, counted
	          // in the column's string units, instead of LENGTH, and the unit name is recorded on
	          // the type.
	          if (typeDefinition.isLengthSemanticSupported()) {
	            _length = _stringUnitsLength;
	            BigSQLCatalogSchema.setLengthSemantic(type, _typeStringUnits);
	          }

	          // Length takes precedence: a type supporting length never gets a precision set, even
	          // if its definition also supports precision.
	          if (typeDefinition.isLengthSupported()) {
	            EStructuralFeature feature = type.eClass().getEStructuralFeature("length");
	            type.eSet(feature, Integer.valueOf(_length));
	          }
	          else if (typeDefinition.isPrecisionSupported())
	          {
	            // TIMESTAMP keeps its scale as fractional-seconds precision; SCALE 6 becomes
	            // fractionalSecondsPrecision 6, and the same scale is also written to scale below
	            // if the definition supports it.
	            if (_typeName.equals("TIMESTAMP")) {
	              EStructuralFeature feature = type.eClass().getEStructuralFeature("fractionalSecondsPrecision");
	              type.eSet(feature, Integer.valueOf(_scale));
	            } else {
	              // DECFLOAT's byte length becomes digits of precision: LENGTH 8 gives precision
	              // 16, and any other length, 16 for example, gives 34.
	              if (_typeName.equals("DECFLOAT"))
	              {
	                if (_length == 8)
	                  _length = 16;
	                else {
	                  _length = 34;
	                }
	              }

	              EStructuralFeature feature = type.eClass().getEStructuralFeature("precision");
	              type.eSet(feature, Integer.valueOf(_length));
	            }
	          }

	          // Scale is set independently of the length or precision branch, so DECIMAL with
	          // SCALE 2 gets both its precision and scale 2.
	          if (typeDefinition.isScaleSupported()) {
	            EStructuralFeature feature = type.eClass().getEStructuralFeature("scale");
	            type.eSet(feature, Integer.valueOf(_scale));
	          }
	          
	          column.setContainedType(type);
	        }

	        // Only for views: a non-nullable column with no catalog default is given
	        // "SYSTEM_DEFAULT"; every other column takes DEFAULT as read, null included.
	        if ((_default == null) && (!column.isNullable()) && ((table instanceof LUWCatalogView)))
	          column.setDefaultValue("SYSTEM_DEFAULT");
	        else {
	          column.setDefaultValue(_default);
	        }
	        columnList.add(column);
	        
	        CatalogLoadNotifier.notifyLoadObject(table, column);
	      }
	    } catch (Exception e) {
	      DataToolsPlugin.log(e, 2);
	      CatalogLoadNotifier.notifyLoadFailed(table, e);
	    } finally {
	      CatalogLoadUtil.safeClose(r);
	      CatalogLoadNotifier.notifyLoadComplete(table);
	    }
	  
	  }
	  
	  /**
	   * Runs the partition-column query for this table; _columns must already hold the loaded
	   * regular columns, because new partition entries reuse those objects instead of creating
	   * columns.
	   */
	  public static void loadPartitionColumns(Connection connection, EList<Column> partitionColumnList, Table table, EList<Column> _columns)
	  {
	    Schema schema = table.getSchema();
	    Database database = ModelHelper.getDatabase(schema);

	    ICatalogQuery catalogQuery = new LUWHadoopTablePartitionColumnsQuery();
	    catalogQuery.setFilterValues(table);
	    catalogQuery.setUseOnDemandQuery(true);
	    PersistentResultSet r = new PersistentResultSet(database, "Table: loadColumns", connection, catalogQuery);

	    loadPartitionColumnsFromResults(database, table, r, partitionColumnList, _columns);
	  }
	  
	  /**
	   * Rebuilds partitionColumnList from rows flagged as partition columns. Objects are reused
	   * from the old list by exact name and Hadoop column metaclass, or else taken from the
	   * regular columns by case-insensitive name. The table's partition list and column list
	   * therefore share the same column objects.
	   */
	  private static void loadPartitionColumnsFromResults(Database database, Table table, ResultSet r, EList<Column> partitionColumnList, EList<Column> _columns)
	  {
	    DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
	    databaseDefinition.getDataModelElementFactory();

	    Column[] oldlist = (Column[])partitionColumnList.toArray(new Column[partitionColumnList.size()]);
	    partitionColumnList.clear();

	    try
	    {	 
	      while (r.next())
	      {
	        String _colName = r.getString("COL_NAME");
	        r.getString("COL_COMMENT");
	        r.getString("COL_TYPE");
	        String _partition = r.getString("PARTITION");

	        // Only rows whose PARTITION is exactly "Y" are kept; a null value throws and ends the
	        // load through the catch.
	        if (!_partition.equals("Y"))
	        	continue;

	        BigSQLCatalogHadoopColumn column = (BigSQLCatalogHadoopColumn)findElement(oldlist, _colName, LUWPackage.eINSTANCE.getLUWHadoopColumn());
	        
	        if (column != null) {
	          column.refresh(new CatalogObjectEvent(column, CatalogObjectEvent.EVENT_TYPE.ELEMENT_REUSE));
	        }
	        else
	        {
	        	// Reuse the matching regular column of the table
	        	for (Column col : _columns)
	        	{
	        		// Case-insensitive match: a row named "year" picks up a regular column named
	        		// "YEAR". The first match wins, and its cast requires a
	        		// BigSQLCatalogHadoopColumn.
	        		if (col.getName().equalsIgnoreCase(_colName))
	        		{
	        			column = (BigSQLCatalogHadoopColumn) col;
	        			break;
	        		}
	        	}
	        }
	        // The contains check keeps one entry per object if the same column appears in more
	        // than one row.
	        if (!partitionColumnList.contains(column))
	        	partitionColumnList.add(column);
	        
	        CatalogLoadNotifier.notifyLoadObject(table, column);
	      }
	    } catch (Exception e) {
	      DataToolsPlugin.log(e, 2);
	      CatalogLoadNotifier.notifyLoadFailed(table, e);
	    } finally {
	      CatalogLoadUtil.safeClose(r);
	      CatalogLoadNotifier.notifyLoadComplete(table);
	    }
	  
	  }
	  /**
	   * Reads only the table's REMARKS into its description; CONTROL is added to the select list
	   * only when the database version is 10.1 or higher and is never read. With several rows, the
	   * last REMARKS wins, and a null REMARKS clears the description.
	   */
	  public static void loadProperties(Connection connection, Table table) throws SQLException {
	    Schema schema = table.getSchema();
	    String schemaname = table.getSchema().getName();
	    String tablename = table.getName();
	    Database database = ModelHelper.getDatabase(schema);
	    float version = BigSQLCatalogDatabase.getVersion(database);

	    String query = "SELECT TABSCHEMA, TABNAME, REMARKS";

	    if (version >= 10.1F) {
	      query = query + ", CONTROL";
	    }
	    query = query + " FROM SYSCAT.TABLES order by TABSCHEMA, TABNAME FOR FETCH ONLY";

	    PersistentResultSet r = new PersistentResultSet(database, "Table: loadProperties", connection, query, new String[] { "TABSCHEMA", "TABNAME" }, new String[] { LUWUtil.getIdentifier(schemaname), LUWUtil.getIdentifier(tablename) }, "SELECT DISTINCT TABSCHEMA, TABNAME FROM SYSCAT.TABLES ORDER BY TABSCHEMA, TABNAME FOR FETCH ONLY");
	    
	    try
	    {
	      while (r.next()) {
	        String description = r.getString("REMARKS");
	        table.setDescription(description);
	      }
	    } catch (Exception e) {
	      DataToolsPlugin.log(e, 2);
	      CatalogLoadNotifier.notifyLoadFailed(table, e);
	    } finally {
	      CatalogLoadUtil.safeClose(r);
	      CatalogLoadNotifier.notifyLoadComplete(table);
	    }
}
	 
	 /**
	  * Rebuilds constraintList from SYSCAT.TABCONST rows for this table, reusing old constraint
	  * objects matched by exact name and metaclass and creating LUW catalog constraints otherwise.
	  * The query may be narrowed by the connection's constraint filter. On version 10.1 or higher,
	  * it also reads business-period settings for unique constraints.
	  */
	 public static void loadConstraints(Connection connection, EList<Constraint> constraintList, Table table)   {

		    Database database = table.getSchema().getDatabase();

		    Constraint[] list = (Constraint[])constraintList.toArray(new Constraint[constraintList.size()]);

		    DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);

		    DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();

		    constraintList.clear();

		    float ver = BigSQLCatalogDatabase.getVersion(database);
		    // Null when the database has no filters, in which case neither the dependency filter
		    // nor a WHERE clause is added.
		    String filterstr = constructConnectionFilter(database, "DatatoolsConstraintFilterPredicate", "A.CONSTNAME", "A.OWNER");
		    String query;
		    // The dependency predicate is OR'd on only when a connection filter exists and the
		    // predicate is non-empty; filter "F" and predicate "D" give "F OR D".
		    if (filterstr != null) {
		      String depstr = constructDependencyFilter(database, table.getSchema().getName(), "DatatoolsConstraintRequiredList", "A.CONSTNAME", "A.OWNER");
		      if ((depstr != null) && (depstr.length() > 0)) {
		        filterstr = filterstr + " OR " + depstr;
		      }
		    }
		  

		    // Below 10.1 the PERIODNAME and PERIODPOLICY columns are not selected, which is why
		    // they are only read later under the same version test.
		    if (ver < 10.1F)
		    {
		      query = "SELECT DISTINCT A.TABSCHEMA, A.TABNAME,   A.CONSTNAME, A.REMARKS, A.TYPE, A.ENFORCED,   B.TYPE AS CHECKTYPE FROM SYSCAT.TABCONST A   LEFT OUTER JOIN SYSCAT.CHECKS B     ON A.CONSTNAME = B.CONSTNAME";
		      if ((filterstr != null) && (filterstr.length() > 0)) {
		        query = query + " WHERE " + filterstr;
		      }
		      query = query + " ORDER BY TABSCHEMA, TABNAME, TYPE DESC FOR FETCH ONLY";
		    } else {
		      query = "SELECT DISTINCT A.TABSCHEMA, A.TABNAME,   A.CONSTNAME, A.REMARKS, A.TYPE, A.ENFORCED, A.PERIODNAME, A.PERIODPOLICY,   B.TYPE AS CHECKTYPE FROM SYSCAT.TABCONST A   LEFT OUTER JOIN SYSCAT.CHECKS B     ON A.CONSTNAME = B.CONSTNAME";
		      if ((filterstr != null) && (filterstr.length() > 0)) {
		        query = query + " WHERE " + filterstr;
		      }
		      query = query + " ORDER BY TABSCHEMA, TABNAME, TYPE DESC FOR FETCH ONLY";
		    }

		    // A.TABSCHEMA and A.TABNAME are the key columns given with this table's identifiers,
		    // matching the TABSCHEMA, TABNAME ordering of the query.
		    PersistentResultSet r = new PersistentResultSet(database, "Table: loadConstraints with Correlation", connection, query, new String[] { "A.TABSCHEMA", "A.TABNAME" }, new String[] { LUWUtil.getIdentifier(table.getSchema().getName()), LUWUtil.getIdentifier(table.getName()) }, "SELECT DISTINCT TABSCHEMA, TABNAME FROM SYSCAT.TABLES ORDER BY TABSCHEMA, TABNAME FOR FETCH ONLY");
		    Object o;
		    try
		    {
		      while (r.next()) {
		        String _constName = r.getString("CONSTNAME");
		        String _remarks = r.getString("REMARKS");
		        String _type = r.getString("TYPE");
		        String _enforced = r.getString("ENFORCED");
		        String _checktype = r.getString("CHECKTYPE");

		        // Type codes K, P, U and F choose the metaclass used to find a reusable object;
		        // any other code skips the row.
		        EClass metaclass = null;
		        if (_type.equals("K"))
		          metaclass = SQLConstraintsPackage.eINSTANCE.getCheckConstraint();
		        else if (_type.equals("P"))
		          metaclass = SQLConstraintsPackage.eINSTANCE.getPrimaryKey();
		        else if (_type.equals("U"))
		          metaclass = SQLConstraintsPackage.eINSTANCE.getUniqueConstraint();
		        else if (_type.equals("F")) {
		          metaclass = SQLConstraintsPackage.eINSTANCE.getForeignKey();
		        }
		        else
		          continue;
		        o = findElement(list, _constName, metaclass);

		        // A reused object is added back in result order and refreshed with ELEMENT_REUSE
		        // before its name, description and enforced flag are overwritten.
		        if (o != null) {
		          IEventRefreshableCatalogObject catalogObject = (IEventRefreshableCatalogObject)o;

		          ((EList)constraintList).add(o);
		          catalogObject.refresh(new CatalogObjectEvent(catalogObject, CatalogObjectEvent.EVENT_TYPE.ELEMENT_REUSE));
		        }
		        else
		        {
		          // A new check constraint is made only when CHECKTYPE is "C"; other K rows leave
		          // o null and are skipped by the test below.
		          if (_type.equals("K")) {
		            if ((_checktype != null) && (_checktype.equals("C"))) {
		              o = new LUWCatalogCheckConstraint();
		            }
		          }
		          else if (_type.equals("P"))
		            o = new LUWCatalogPrimaryKey();
		          else if (_type.equals("U"))
		            o = new LUWCatalogUniqueConstraint();
		          else if (_type.equals("F")) {
		            o = new LUWCatalogForeignKey();
		          }
		          if (o == null)
		          {
		            continue;
		          }
		          ((EList)constraintList).add(o);
		        }

		        ((Constraint)o).setName(_constName);

		        ((Constraint)o).setDescription(_remarks);
		        ((Constraint)o).setEnforced(_enforced.equals("Y"));
		        
		        // A unique constraint with period BUSINESS_TIME and policy "O" gets its DB2
		        // extension's busPeriodWithoutOverlap set to true; the extension is created and
		        // attached when the constraint has none. Other period values leave an existing
		        // extension untouched.
		        if (ver >= 10.1F) {
		          String _periodName = r.getString("PERIODNAME");
		          String _periodPolicy = r.getString("PERIODPOLICY");
		         
		          if ((_periodName != null) && (_periodPolicy != null) && ((o instanceof UniqueConstraint)))
		          {
		            _periodName = _periodName.trim();
		            _periodPolicy = _periodPolicy.trim();
		            if ((_periodName.equalsIgnoreCase("BUSINESS_TIME")) && (_periodPolicy.equalsIgnoreCase("O")))
		            {
		              DB2UniqueConstraintExtension uniqueConstraintExt = getDB2UniqueConstraintExtension((SQLObject)o);
		              if (uniqueConstraintExt == null) {
		                uniqueConstraintExt = (DB2UniqueConstraintExtension)factory.create(DB2ModelPackage.eINSTANCE.getDB2UniqueConstraintExtension());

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
		    catch (Exception e)
		    {
		      DataToolsPlugin.log(e, 2);
		      CatalogLoadNotifier.notifyLoadFailed(table, e);
		    } finally {
		      CatalogLoadUtil.safeClose(r);
		      CatalogLoadNotifier.notifyLoadComplete(table);
		    }
  }
	 
	  /**
	   * Returns the LOCATION of the last row, or null when there are no rows or the query fails;
	   * failures are logged and reported to listeners, not thrown.
	   */
	  public static String loadLocation(Connection connection, Table table)
	  {
	    Database database = ModelHelper.getDatabase(table.getSchema());

	    ICatalogQuery catalogQuery = new LUWHadoopTableLocationQuery();
	    catalogQuery.setFilterValues(table);
	    catalogQuery.setUseOnDemandQuery(true);
	    PersistentResultSet r = new PersistentResultSet(database, "Table: loadLocation", connection, catalogQuery);

	    String location = null;
	    try {
	    	while (r.next()) {
		        location = r.getString("LOCATION");
		    }
	    }
	    catch (SQLException e) { 
	      DataToolsPlugin.log(e, 2); 
	      CatalogLoadNotifier.notifyLoadFailed(table, e); } finally {
	      CatalogLoadUtil.safeClose(r);
	    }
	    return location;
	    
	  }
	  
	  /**
	   * True as soon as any row has TABLE_TYPE exactly "EXTERNAL_TABLE"; no rows, other types or a
	   * query failure give false.
	   */
	  public static boolean loadExternal(Connection connection, Table table)
	  {
	    Database database = ModelHelper.getDatabase(table.getSchema());

	    ICatalogQuery catalogQuery = new LUWHadoopTableExternalQuery();
	    catalogQuery.setFilterValues(table);
	    catalogQuery.setUseOnDemandQuery(true);
	    PersistentResultSet r = new PersistentResultSet(database, "Table: loadExternal", connection, catalogQuery);

	    boolean external = false;
	    try {
	    	while (r.next()) {
		        String extStr = r.getString("TABLE_TYPE");
		        if ((extStr != null) && (extStr.length() > 0) && extStr.equals("EXTERNAL_TABLE"))
			          external = true;
		    }
	    }
	    catch (SQLException e) { 
	      DataToolsPlugin.log(e, 2); 
	      CatalogLoadNotifier.notifyLoadFailed(table, e); } finally {
	      CatalogLoadUtil.safeClose(r);
	    }
	    return external;
	    
	  }
	  
	  /**
	   * Always returns the superclass map, filled or not. With no BigSQLCatalogDatabase the query
	   * is skipped, yet the map is still reported as a loaded object and the flag is set, so it
	   * stays empty until the flag is reset.
	   */
	  private synchronized EMap loadTableProperties()
	  {
	    EMap tableProperties = super.getTableProperties();

	    if ((this.tablePropertiesLoaded) || (this.tablePropertiesLoading))
	    {
	      return tableProperties;
	    }
	    
	    this.tablePropertiesLoading = true;
	    Connection connection = getConnection();
	    boolean deliver = eDeliver();
	    eSetDeliver(false);
	    try
	    {
	      BigSQLCatalogDatabase db = (BigSQLCatalogDatabase)getCatalogDatabase();
	      if (db != null) {
	        loadTableProperties(connection, tableProperties, this, db.getLoadOptions());
	      }
	      CatalogLoadNotifier.notifyLoadObject(this, tableProperties);
	      
	    } catch (Exception e) {
	      DataToolsPlugin.log(e, 2);
	      CatalogLoadNotifier.notifyLoadFailed(this, e);
	    } finally {
	      this.tablePropertiesLoaded = true;
	      this.tablePropertiesLoading = false;
	      eSetDeliver(deliver);
	    }

	    return tableProperties;
	  }
	  
	  /**
	   * Copies every name and value pair for the table into the map except storage_handler, which
	   * loadStorageHandler reads separately. An existing key is never overwritten: with keys "a"
	   * and "a" the first value stays, and entries already in the map before the load also stay.
	   */
	  private static void loadTableProperties(Connection connection, EMap tableProperties, BigSQLCatalogHadoopTable table, int options)
	  {
	    String query = "SELECT PROP_NAME, PROP_VALUE FROM SYSHADOOP.HCAT_TABLEPROPS";
	    query = query + " WHERE TABSCHEMA=?";
	    query = query + " AND TABNAME=?";
	    String schemaName = LUWUtil.getIdentifier(table.getSchema().getName());
	    String tableName = LUWUtil.getIdentifier(table.getName());

	    ResultSet r = null;
	    PreparedStatement s = null;
	    try {
	      s = connection.prepareStatement(query);
	      s.setString(1, schemaName);
	      s.setString(2, tableName);
	      r = s.executeQuery();
	      while (r.next()) {
	        String _propName = r.getString("PROP_NAME");
	        String _propValue = r.getString("PROP_VALUE");
	       
	        // storage_handler is loaded separately as the table's storage handler
	        if (_propName.equals(STORAGE_HANDLER) )
	        	continue;

	        EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl)EcoreFactory.eINSTANCE.create(EcorePackageImpl.eINSTANCE.getEStringToStringMapEntry());
	        entry.setKey(_propName);
	        entry.setValue(_propValue);
	        if (!tableProperties.containsKey(_propName)) {
	          tableProperties.add(entry);
	        }
	      }
	    } catch (Exception e) {
	      DataToolsPlugin.log(e, 2);
	      CatalogLoadNotifier.notifyLoadFailed(tableProperties);
	    } finally {
	      if (r != null) {
	        CatalogLoadUtil.safeClose(r);
	      }
	      if (s != null) {
	        try { s.close(); } catch (SQLException e) { DataToolsPlugin.log(e, 2); }
	      }
	      CatalogLoadNotifier.notifyLoadComplete(tableProperties);
	    }
	  }
	  
	  /**
	   * Reads the storage_handler property. The loop stops at the first non-empty value, and only
	   * then is a new handler created with that class name and set on the table. When no value is
	   * found, the table's storage handler is left as it was.
	   */
	  private static void loadStorageHandlerFromTableProperties(Connection connection, BigSQLCatalogHadoopTable table, int options)
	  {
	    LUWHadoopStorageHandler storageHandler = null;
	    String query = "SELECT PROP_VALUE FROM SYSHADOOP.HCAT_TABLEPROPS";
	    query = query + " WHERE TABSCHEMA=?";
	    query = query + " AND TABNAME=?";
	    query = query + " AND PROP_NAME=\'" + STORAGE_HANDLER + "\'";
	    String schemaName = LUWUtil.getIdentifier(table.getSchema().getName());
	    String tableName = LUWUtil.getIdentifier(table.getName());

	    ResultSet r = null;
	    PreparedStatement s = null;
	    try {
	      s = connection.prepareStatement(query);
	      s.setString(1, schemaName);
	      s.setString(2, tableName);
	      r = s.executeQuery();
	      String _propValue = "";
	      while (r.next()) {
	        _propValue = r.getString("PROP_VALUE");
	        if (_propValue.length() > 0) {
	          break;
	        }
	      }
	      if ((_propValue != null) && (_propValue.length() > 0)) {
	    	  if (storageHandler == null) {
	    		  storageHandler = LUWFactory.eINSTANCE.createLUWHadoopStorageHandler();
	    	  }
	    	  storageHandler.setClassName(_propValue);
	      }
	      if (storageHandler != null) {
	        table.setStorageHandler(storageHandler);
	      }
	    }
	    catch (Exception e) {
	      DataToolsPlugin.log(e, 2);
	      CatalogLoadNotifier.notifyLoadFailed(storageHandler);
	    } finally {
	      if (r != null) {
	        CatalogLoadUtil.safeClose(r);
	      }
	      if (s != null) {
	        try { s.close(); } catch (SQLException e) { DataToolsPlugin.log(e, 2); }
	      }
	      CatalogLoadNotifier.notifyLoadComplete(storageHandler);
	    }
	  }
	  
	  /**
	   * Adds the table's SerDe properties to the storage handler's property map, keeping any
	   * existing key's value, the same no-overwrite rule as the table properties.
	   */
	  private static void loadStorageHandlerProperties(Connection connection, EMap serdeProperties, BigSQLCatalogHadoopTable table, int options)
	  {
	    String query = "SELECT PROP_NAME, PROP_VALUE FROM SYSHADOOP.HCAT_TABLESERDEPROPS";
	    query = query + " WHERE TABSCHEMA=?";
	    query = query + " AND TABNAME=?";
	    String schemaName = LUWUtil.getIdentifier(table.getSchema().getName());
	    String tableName = LUWUtil.getIdentifier(table.getName());

	    ResultSet r = null;
	    PreparedStatement s = null;
	    try {
	      s = connection.prepareStatement(query);
	      s.setString(1, schemaName);
	      s.setString(2, tableName);
	      r = s.executeQuery();
	      while (r.next()) {
	        String _propName = r.getString("PROP_NAME");
	        String _propValue = r.getString("PROP_VALUE");

	        EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl)EcoreFactory.eINSTANCE.create(EcorePackageImpl.eINSTANCE.getEStringToStringMapEntry());
	        entry.setKey(_propName);
	        entry.setValue(_propValue);
	        if (!serdeProperties.containsKey(_propName)) {
	          serdeProperties.add(entry);
	        }
	      }
	    } catch (Exception e) {
	      DataToolsPlugin.log(e, 2);
	      CatalogLoadNotifier.notifyLoadFailed(serdeProperties);
	    } finally {
	      if (r != null) {
	        CatalogLoadUtil.safeClose(r);
	      }
	      if (s != null) {
	        try { s.close(); } catch (SQLException e) { DataToolsPlugin.log(e, 2); }
	      }

	      CatalogLoadNotifier.notifyLoadComplete(serdeProperties);
	    }
	  }
	  
	  /**
	   * Uses one file format object across rows, created only for a row whose input and output
	   * format names are both non-empty. FileFormatHelper derives the type from that pair, and the
	   * class names are stored only when the type's value is 7. The object is set on the table
	   * after each row once it exists.
	   */
	  private static void loadFileFormat(Connection connection, BigSQLCatalogHadoopTable table, int options)
	  {
	    LUWHadoopFileFormat fileFormat = null;
	    String query = "SELECT INPUTFORMAT, OUTPUTFORMAT FROM SYSHADOOP.HCAT_TABLES";
	    query = query + " WHERE TABSCHEMA=?";
	    query = query + " AND TABNAME=?";
	    String schemaName = LUWUtil.getIdentifier(table.getSchema().getName());
	    String tableName = LUWUtil.getIdentifier(table.getName());

	    ResultSet r = null;
	    PreparedStatement s = null;
	    try {
	      s = connection.prepareStatement(query);
	      s.setString(1, schemaName);
	      s.setString(2, tableName);
	      r = s.executeQuery();
	      while (r.next()) {
	        String _inputFormat = r.getString("INPUTFORMAT");
	        String _outputFormat = r.getString("OUTPUTFORMAT");
	        if ((_inputFormat != null) && (_inputFormat.length() > 0) && (_outputFormat != null) && (_outputFormat.length() > 0))
	        {
	          if (fileFormat == null) {
	        	  fileFormat = LUWFactory.eINSTANCE.createLUWHadoopFileFormat();
	          }
	          LUWHadoopFileFormatType type = FileFormatHelper.getFileFormatType(_inputFormat, _outputFormat);
	          fileFormat.setType(type);
	          if (type.getValue() == 7) {
	            fileFormat.setInputFormatClassName(_inputFormat);
	            fileFormat.setOutputFormatClassName(_outputFormat);
	          }
	        }
	        if (fileFormat != null) {
		          table.setFileFormat(fileFormat);
	        }
	      }
	    } catch (Exception e) {
	      DataToolsPlugin.log(e, 2);
	      CatalogLoadNotifier.notifyLoadFailed(fileFormat);
	    } finally {
	      if (r != null) {
	        CatalogLoadUtil.safeClose(r);
	      }
	      if (s != null) {
	        try { s.close(); } catch (SQLException e) { DataToolsPlugin.log(e, 2); }
	      }
	      CatalogLoadNotifier.notifyLoadComplete(fileFormat);
	    }
	  }
	  
	  /**
	   * SERDE_LIB equal to this class name yields a delimited row format; any other non-empty
	   * value yields a SerDe format that records the class name.
	   */
	  private static final String DELIMITED_SERDE = "org.apache.hadoop.hive.serde2.lazy.LazySimpleSerDe";
	  
	  /**
	   * The first row with a non-empty SERDE_LIB decides the format kind, and later rows only
	   * update the class name of a SerDe format. A null or empty SERDE_LIB in every row leaves the
	   * table's row format unchanged.
	   */
	  private static void loadRowFormat(Connection connection, BigSQLCatalogHadoopTable table, int options)
	  {
	    LUWHadoopRowFormat rowFormat = null;
	    String query = "SELECT SERDE_LIB FROM SYSHADOOP.HCAT_TABLES";
	    query = query + " WHERE TABSCHEMA=?";
	    query = query + " AND TABNAME=?";
	    String schemaName = LUWUtil.getIdentifier(table.getSchema().getName());
	    String tableName = LUWUtil.getIdentifier(table.getName());

	    ResultSet r = null;
	    PreparedStatement s = null;
	    try {
	      s = connection.prepareStatement(query);
	      s.setString(1, schemaName);
	      s.setString(2, tableName);
	      r = s.executeQuery();
	      while (r.next()) {
	        String _serdeLib = r.getString("SERDE_LIB");
	        if ((rowFormat == null) && (_serdeLib != null) && (_serdeLib.length() > 0))
	        {
	          if (_serdeLib.equals(DELIMITED_SERDE)) {
	        	  rowFormat = LUWFactory.eINSTANCE.createLUWHadoopDelimitedFormat();
	          } else {
	        	  rowFormat = LUWFactory.eINSTANCE.createLUWHadoopSerdeFormat();
	          }
	        }
	        if ((rowFormat != null) && ((rowFormat instanceof LUWHadoopSerdeFormat)) && (_serdeLib != null) && (_serdeLib.length() > 0)) {
	          LUWHadoopSerdeFormat luwHadoopSerdeFormat = (LUWHadoopSerdeFormat)rowFormat;
	          luwHadoopSerdeFormat.setClassName(_serdeLib);
	        }
	        if (rowFormat != null)
	          table.setRowFormat(rowFormat);
	      }
	    }
	    catch (Exception e)
	    {
	      DataToolsPlugin.log(e, 2);
	      CatalogLoadNotifier.notifyLoadFailed(rowFormat);
	    } finally {
	      if (r != null) {
	        CatalogLoadUtil.safeClose(r);
	      }
	      if (s != null) {
	        try { s.close(); } catch (SQLException e) { DataToolsPlugin.log(e, 2); }
	      }
	      CatalogLoadNotifier.notifyLoadComplete(rowFormat);
	    }
	  }	  
	  
	  /**
	   * Unlike the other loaders, this does not return early on the loading flag; only the
	   * caller's loaded check stops a second load. The handler is read first and, when setting it
	   * on the table made this.storageHandler non-null, its SerDe properties are added to it.
	   */
	  private synchronized void loadStorageHandler()
	  {
	    this.storageHandlerLoading = true;
	    Connection connection = getConnection();
	    boolean deliver = eDeliver();
	    eSetDeliver(false);
	    try
	    {
	      BigSQLCatalogDatabase db = (BigSQLCatalogDatabase)getCatalogDatabase();
	      if (db != null) {
	    	loadStorageHandlerFromTableProperties(connection, this, db.getLoadOptions());    	  
	        if (this.storageHandler != null) {
	          loadStorageHandlerProperties(connection, this.storageHandler.getProperties(), this, db.getLoadOptions());
	        }
	      }
	      CatalogLoadNotifier.notifyLoadObject(this, this.storageHandler);
	    } catch (Exception e) {
	      DataToolsPlugin.log(e, 2);
	      CatalogLoadNotifier.notifyLoadFailed(this, e);
	    } finally {
	      this.storageHandlerLoaded = true;
	      this.storageHandlerLoading = false;
	      eSetDeliver(deliver);
	    }
	  }
	  
	  /**
	   * Same structure as loadStorageHandler: the flag is set even when there is no
	   * BigSQLCatalogDatabase or the query fails, so getFileFormat then returns the current field
	   * without querying again.
	   */
	  private synchronized void loadFileFormat() {
	    this.fileFormatLoading = true;
	    Connection connection = getConnection();
	    boolean deliver = eDeliver();
	    eSetDeliver(false);
	    try
	    {
	      BigSQLCatalogDatabase db = (BigSQLCatalogDatabase)getCatalogDatabase();
	     
	      if (db != null) {
	        loadFileFormat(connection, this, db.getLoadOptions());
	      }
	      CatalogLoadNotifier.notifyLoadObject(this, this.fileFormat);
	    } catch (Exception e) {
	      DataToolsPlugin.log(e, 2);
	      CatalogLoadNotifier.notifyLoadFailed(this, e);
	    } finally {
	      this.fileFormatLoaded = true;
	      this.fileFormatLoading = false;
	      eSetDeliver(deliver);
	    }
	  }
	  
	  /**
	   * Same structure as loadFileFormat, for the row format.
	   */
	  private synchronized void loadRowFormat() {
	    this.rowFormatLoading = true;
	    Connection connection = getConnection();
	    boolean deliver = eDeliver();
	    eSetDeliver(false);
	    try
	    {
	      BigSQLCatalogDatabase db = (BigSQLCatalogDatabase)getCatalogDatabase();
	      
	      if (db != null) {
	        loadRowFormat(connection, this, db.getLoadOptions());
	      }
	      CatalogLoadNotifier.notifyLoadObject(this, this.rowFormat);
	    } catch (Exception e) {
	      DataToolsPlugin.log(e, 2);
	      CatalogLoadNotifier.notifyLoadFailed(this, e);
	    } finally {
	      this.rowFormatLoaded = true;
	      this.rowFormatLoading = false;
	      eSetDeliver(deliver);
	    }
	  }
	  
	  /**
	   * Unions the impacted tables, queried once and cached, with the impacted constraints, which
	   * are queried on every call. Objects found by both queries appear once in the HashSet.
	   */
	  private synchronized Collection<ICatalogObject> getImpactedObjects()
	  {
	    Collection<ICatalogObject> imps = new HashSet<ICatalogObject>();
	    Connection connection = getConnection();
	    if (!this.impactedTablesLoaded) {
	      this.impactedTables.addAll(getImpactedTables(connection, this));
	      imps.addAll(this.impactedTables);
	      this.impactedTablesLoaded = true;
	    } else {
	      imps.addAll(this.impactedTables);
	    }
	    imps.addAll(getImpactedConstraints(connection, this));
	    return imps;
	  }
	  
	  /**
	   * Collects the child-side constraints that reference this table, found through
	   * SYSCAT.REFERENCES rows whose parent is this table. Each constraint is resolved in the
	   * model, and only those that are catalog objects are kept; query failures yield the partial
	   * set.
	   */
	  protected static Collection<ICatalogObject> getImpactedConstraints(Connection connection, Table table)
	  {
	    String schemaname = table.getSchema().getName();
	    String tablename = table.getName();

	    String query = "SELECT REFTABSCHEMA, REFTABNAME, TABSCHEMA, TABNAME, CONSTNAME FROM SYSCAT.REFERENCES ORDER BY REFTABSCHEMA, REFTABNAME FOR FETCH ONLY";
	    

	    PersistentResultSet r = new PersistentResultSet(table.getSchema().getDatabase(), "Table: getImpactedConstraints", connection, query, new String[] { "REFTABSCHEMA", "REFTABNAME" }, new String[] { LUWUtil.getIdentifier(schemaname), LUWUtil.getIdentifier(tablename) }, "SELECT DISTINCT TABSCHEMA, TABNAME FROM SYSCAT.TABLES ORDER BY TABSCHEMA, TABNAME FOR FETCH ONLY");

	    Collection impacts = new HashSet<ICatalogObject>();
	    try
	    {
	      while (r.next()) {
	        String schemaName = r.getString("TABSCHEMA").trim();
	        String tabName = r.getString("TABNAME").trim();
	        String constName = r.getString("CONSTNAME").trim();
	        TableConstraint constraint = LUWCatalogView.getTableConstraint(table, schemaName, tabName, constName);
	        if ((constraint instanceof ICatalogObject))
	          impacts.add((ICatalogObject)constraint);
	      }
	    }
	    catch (SQLException e)
	    {
	      DataToolsPlugin.log(e, 2);
	      CatalogLoadNotifier.notifyLoadFailed(table, e);
	    } finally {
	      CatalogLoadUtil.safeClose(r);
	    }

	    return impacts;
	  }
	  
	  /**
	   * Collects the dependents of this table listed in SYSCAT.TABDEP with dependent type V or S
	   * and base type T, V, S, A or N. Each dependent is resolved in the model, and only catalog
	   * objects are kept.
	   */
	  protected static Collection<ICatalogObject> getImpactedTables(Connection connection, Table table)
	  {
	    String schemaname = table.getSchema().getName();
	    String tablename = table.getName();

	    String query = "SELECT BSCHEMA, BNAME, TABSCHEMA, TABNAME FROM SYSCAT.TABDEP WHERE DTYPE in ('V','S')  AND BTYPE in ('T','V','S','A','N') ORDER BY BSCHEMA, BNAME FOR FETCH ONLY";

	    PersistentResultSet r = new PersistentResultSet(table.getSchema().getDatabase(), "Table: getImpactedTables", connection, query, new String[] { "BSCHEMA", "BNAME" }, new String[] { LUWUtil.getIdentifier(schemaname), LUWUtil.getIdentifier(tablename) }, "SELECT DISTINCT TABSCHEMA, TABNAME FROM SYSCAT.TABLES ORDER BY TABSCHEMA, TABNAME FOR FETCH ONLY");

	    Collection impacts = new HashSet<ICatalogObject>();
	    try
	    {
	      while (r.next()) {
	        String schemaName = r.getString("TABSCHEMA").trim();
	        String tabName = r.getString("TABNAME").trim();

	        Table t = LUWCatalogView.getTable(table, schemaName, tabName);
	        if ((t instanceof ICatalogObject))
	          impacts.add((ICatalogObject)t);
	      }
	    }
	    catch (SQLException e) {
	      DataToolsPlugin.log(e, 2);
	      CatalogLoadNotifier.notifyLoadFailed(table, e);
	    } finally {
	      CatalogLoadUtil.safeClose(r);
	    }

	    return impacts;
	  }

	  /**
	   * Returns null when no filter is defined on the database; otherwise returns the basic
	   * predicate of the given filter type over colName.
	   */
	  private static String constructConnectionFilter(Database database, String filterType, String colName, String containerName)
	  {
	    if (!FilterUtility.filtersExistInDatabase(database)) {
	      return null;
	    }
	    FilterUtility finfo = new FilterUtility(database, filterType, colName, containerName);

	    return finfo.getBasicFilterString(filterType, null, colName);
	  }

	  /**
	   * Returns an empty string, not null, when the connection has no filter of this type, so the
	   * caller's length check drops it.
	   */
	  private static String constructDependencyFilter(Database database, String schema, String reqListType, String colName, String schemaColName)
	  {
	    ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(database);

	    ConnectionFilter filter = connectionInfo.getFilter(reqListType);
	    if (filter != null) {
	      String reqList = filter.getPredicate();
	      return CatalogLoadUtil.parsePredicateFromReqList(reqList, schemaColName, colName, schema);
	    }
		return "";
	  }
	  
	  /**
	   * Returns the first DB2 unique-constraint extension on the object, or null when it has none.
	   */
	  private static DB2UniqueConstraintExtension getDB2UniqueConstraintExtension(SQLObject obj) {
		    Iterator iter = obj.getExtensions().iterator();
		    while (iter.hasNext()) {
		      ObjectExtension oe = (ObjectExtension)iter.next();
		      if ((oe instanceof DB2UniqueConstraintExtension)) {
		        return (DB2UniqueConstraintExtension)oe;
		      }
		    }
		    return null;
	  }
	  
	  /**
	   * The match is by exact, case-sensitive name, and the element must also be a catalog object
	   * whose class is the metaclass or a subtype of it. The first match is returned and null when
	   * none matches. A "Key" search does not find "KEY", unlike the case-insensitive reuse in the
	   * partition loader.
	   */
	  private static Object findElement(Object[] list, String name, EClass metaclass)
	  {
	    Object object = null;

	    for (Object element : list) {
	      SQLObject sqlObject = (SQLObject)element;
	      EClass objclass = sqlObject.eClass();
	      if ((sqlObject.getName().equals(name)) && ((sqlObject instanceof ICatalogObject)) && (metaclass.isSuperTypeOf(objclass)))
	      {
	        object = element;
	        break;
	      }

	    }

	    return object;
	  }
	  
	  /**
	   * Same as cacheColumns for a raw list: each column is keyed by name, and a later column with
	   * the same name replaces the earlier entry.
	   */
	  private void cacheColumn(EList columns) {
	    Iterator iter = columns.iterator();
	    while (iter.hasNext()) {
	      Column column = (Column)iter.next();

	      this.cachedColumn.put(column.getName(), column);
	    }
	  }
	  
	  /**
	   * Keys columns by exact name; duplicates keep the last one, and entries for columns no
	   * longer present stay until reset clears the map.
	   */
	  private void cacheColumns(List<Column> cols) {
		    for(Column column : cols)
		    {
		      this.cachedColumn.put(column.getName(), column);
		    }
	  }
	  
	  /**
	   * Keys partition columns by exact name; this map is never cleared in this class.
	   */
	  private void cachePartitionColumns(List<Column> pcols) {
		    for(Column column : pcols)
		    {
		      this.cachedPartitionColumn.put(column.getName(), column);
		    }
	  }
	  
	  /**
	   * Loads columns if needed, then looks up by exact name; "id" does not find a column named
	   * "ID", and an unknown name returns null.
	   */
	  public Column getColumn(String columnName)
	  {
	    getColumns();

	    return (Column)this.cachedColumn.get(columnName);
	  }
	  
	  /**
	   * Plain flag set through setPartOfRI; nothing in this class computes it from constraints.
	   */
	  public boolean isPartOfRI()
	  {
	    return this.isPartOfRI;
	  }

	  public void setPartOfRI(boolean isPartOfRI) {
	    this.isPartOfRI = isPartOfRI;
	  }

	  
	  /**
	   * Name-to-column maps filled after loads and read by getColumn; reset clears only the
	   * regular one.
	   */
	  private HashMap<String, SQLObject> cachedColumn = new HashMap<String, SQLObject>();
	  private HashMap<String, SQLObject> cachedPartitionColumn = new HashMap<String, SQLObject>();
	  
	  /**
	   * Boolean objects are compared through booleanValue(); only columnsLoaded is volatile,
	   * because getColumns reads it outside any lock.
	   */
	  private Boolean partitionColumnsLoaded = Boolean.valueOf(false);
	  /**
	   * Loading flags mark a load in progress on the current thread so re-entrant calls return
	   * early instead of recursing.
	   */
	  private boolean partitionColumnsLoading = false;
	  private volatile Boolean columnsLoaded = Boolean.valueOf(false);
	  private boolean columnsLoading = false;
	  private boolean constraintLoaded = false;
	  private boolean constraintLoading = false;
	  private boolean isPartOfRI = false;
	  private boolean referencingForeignKeysLoaded = false;
	  private boolean referencingForeignKeysLoading = false;
	  private boolean propertiesLoaded = false;
	  private boolean propertiesLoading = false;
	  private boolean locationLoaded = false;
	  private boolean externalLoaded = false;
	  /**
	   * Impact caches cleared by refresh(int); impacts and impactedTables are separate sets,
	   * filled by getImpactedObjects and getImpactedTables.
	   */
	  private boolean impactsLoaded = false;
	  private boolean impactedTablesLoaded = false;
	  private boolean tablePropertiesLoaded = false;
	  private boolean tablePropertiesLoading = false;
	  
	  private boolean storageHandlerLoaded = false;
	  private boolean storageHandlerLoading = false;
	  private boolean fileFormatLoaded = false;
	  private boolean fileFormatLoading = false;
	  private boolean rowFormatLoaded = false;
	  private boolean rowFormatLoading = false;
	  
	  private Collection<ICatalogObject> impacts = new HashSet<ICatalogObject>();
	  private Collection<ICatalogObject> impactedTables = new HashSet<ICatalogObject>();
	  
	  /**
	   * Same text as the table-order query literal passed to each PersistentResultSet here.
	   */
	  public static final String QUERY_TABLE_ORDER = "SELECT DISTINCT TABSCHEMA, TABNAME FROM SYSCAT.TABLES ORDER BY TABSCHEMA, TABNAME FOR FETCH ONLY";
	  /**
	   * Property name read by loadStorageHandlerFromTableProperties and skipped by
	   * loadTableProperties.
	   */
	  private static final String STORAGE_HANDLER = "storage_handler";
	
}
