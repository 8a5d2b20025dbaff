/*
 * Presents one Informix schema as a catalog-backed model object. Its tables, views, synonyms,
 * triggers, indexes, user-defined types, routines and sequences are read from the Informix system
 * catalog on first access. Each public getter checks a loaded flag and calls a synchronized
 * private loader, which turns off EMF notification, delegates to a static loader that builds an
 * SQL query from the load option bits and any connection filters, then restores notification. Most
 * static loaders snapshot the previous list so matching catalog objects are reused and refreshed
 * rather than recreated. A table-name cache is rebuilt on each table load and backs the table
 * lookups of the trigger and index loaders.
 */
package com.ibm.datatools.core.informix.load.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.informix.InformixModelPackage;
import com.ibm.db.models.informix.InformixSynonymType;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.impl.SchemaImpl;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Catalog-backed schema whose contents come lazily from the connection of its owning
 * InformixCatalogDatabase.
 */
public class InformixCatalogSchema extends SchemaImpl implements ICatalogObject {

	/**
	 * Bit tested in the systables flags column; when set, a newly built table is marked as a raw
	 * table.
	 */
	private static final int RAW_TABLE_FLAG = 0x0010;
	/**
	 * Lock mode values passed to setLockMode: PAGE for lock level B or P, ROW for lock level R.
	 */
	private static final int PAGE = 1;
	private static final int ROW = 2;	

	/**
	 * Clears every loaded flag so each lazy getter queries the catalog again on its next call,
	 * then hands this schema to the refresh manager; nothing is reloaded here.
	 */
	public synchronized void refresh() {
		tablesLoaded = false;
		triggersLoaded = false;
		indicesLoaded = false;
		userDefinedTypesLoaded = false;
		routinesLoaded = false;
		sequenceLoaded = false;
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject(){
			return false;
	}

	/**
	 * Assumes the owning database is an InformixCatalogDatabase; any other database type makes the
	 * cast throw ClassCastException.
	 */
	public Connection getConnection() {
		Database database = getDatabase();
		return ((InformixCatalogDatabase) database).getConnection();
	}
	
	public Database getCatalogDatabase()	{
		return getDatabase();
	}
	
	/**
	 * The lazy getters share one pattern: the first call, or the first after refresh, runs the
	 * matching loader, and later calls return the inherited list as is.
	 */
	public EList getTables() {
		if (!tablesLoaded)
			loadTables();
		return tables;
	}
	
	public EList getTriggers() {
		if (!triggersLoaded)
			loadTriggers();
		return triggers;
	}
	
	public EList getRoutines() {
		if (!routinesLoaded)
			loadRoutines();
		return routines;
	}
	
	public EList getUserDefinedTypes() {
		if (!userDefinedTypesLoaded)
			loadUserDefinedTypes();
		return userDefinedTypes;
	}

	public EList getSequences() {
		if (!sequenceLoaded)
			loadSequences();
		return sequences;
	}

	public EList getIndices() {
		if (!indicesLoaded)
			loadIndices();
		return indices;
	}
	/**
	 * Forces the lazy load of the list behind the given feature before asking the superclass, so
	 * the answer reflects catalog contents rather than a still-empty list. Ids 10, 8, 17, 15, 11
	 * and 9 go to the table, trigger, routine, user-defined type, sequence and index getters; any
	 * other id goes straight to the superclass.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		int id = eDerivedStructuralFeatureID(eFeature);
		if (id == 10)
			getTables();
		else if (id == 8)
			getTriggers();
		else if (id == 17)
			getRoutines();
		else if (id == 15)
			getUserDefinedTypes();
		else if (id == 11)
			getSequences();
		else if (id == 9)
			getIndices();

		return super.eIsSet(eFeature);
	}	

	/**
	 * The flag is set before loading, so a reentrant call during the load returns at once. A null
	 * connection or a failed load leaves the flag set, so only refresh causes another attempt.
	 */
	private synchronized void loadTables()	{
		if (tablesLoaded)
			return;
		tablesLoaded = true;
		// The inherited getter returns the backing list directly, bypassing this class's lazy-load
		// override.
		super.getTables();
		Connection connection = getConnection();
		if( connection == null )
			return;
		// Notification is off during the bulk load and restored afterward; because exceptions are
		// caught, the restore also runs after a failed load.
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			loadTables(connection, super.getTables(), this, ((InformixCatalogDatabase) getCatalogDatabase()).getLoadOptions());
		}
		catch( Exception e ) {			
		}
		eSetDeliver(deliver);
	};

	/**
	 * Finds the tables that carry triggers owned by this schema and asks each of those tables to
	 * load its own triggers; the schema's own trigger list is not filled here. The early returns
	 * leave triggersLoaded true, while a failed query resets it so the next call retries.
	 */
	private synchronized void loadTriggers()	{
		if (triggersLoaded)
			return;
		triggersLoaded = true;
		super.getTriggers();
		Connection connection = getConnection();
		InformixCatalogDatabase database = (InformixCatalogDatabase) getCatalogDatabase();
		/*
		 * if the option is not set for batch loading, return immediately.
		 */
		if (!database.isBatchLoad()) {
			return;
		}
		/*
		 * if the load filter option of TRIGGER is set, return without loading
		 * the triggers.
		 */
		int options = ((InformixCatalogDatabase) getCatalogDatabase()).getLoadOptions();
		if ((options & 2) == 2) {
			return;
		}
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			// The owning table is resolved by the table's owner, which may be a different schema
			// from this one.
			String query = "SELECT  t.tabname,t.owner " + //$NON-NLS-1$
			"FROM informix.systriggers trig, informix.systables t " + "WHERE trig.tabid = t.tabid AND trig.owner='" //$NON-NLS-1$ //$NON-NLS-2$
							+ this.getName() + "'"; //$NON-NLS-1$
			Statement s = connection.createStatement( ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE, ResultSet.HOLD_CURSORS_OVER_COMMIT);
			try {
			ResultSet r = s.executeQuery(query);
			while (r.next()) {
				String tabSchema = r.getString("owner").trim(); //$NON-NLS-1$
		  		String tabName = r.getString("tabname").trim(); //$NON-NLS-1$
				// getTable may trigger a table load in that schema. It returns null when no table
				// matches, and such rows are skipped.
				Table table = getTable(tabSchema, tabName);
				if (table != null) {
					table.getTriggers();
				}
			}
			r.close();
			} finally {
				s.close();
			}
		} catch (Exception e) {
			triggersLoaded = false;
		}
		eSetDeliver(deliver);
	}

	/**
	 * Clears the inherited index list, then builds index objects only for batch loads where option
	 * bit 1 is not set.
	 */
	private synchronized void loadIndices() {
		if (indicesLoaded)
			return;
		indicesLoaded = true;
		super.getIndices().clear();
		/*
		 * if the load filter option for INDEX is set, return immediately 
		 */
		InformixCatalogDatabase database = (InformixCatalogDatabase) getCatalogDatabase();
		if (!database.isBatchLoad()) {
			return;
		}
		int options = ((InformixCatalogDatabase) getCatalogDatabase()).getLoadOptions();
		if ((options & 1) == 1) {
			return;
		}		
		/*
		 * get the indexes on this schema, create new catalog indexes and add to indexlist
		 */
		Connection connection = getConnection();
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			String query = "SELECT t.tabname, t.owner,i.idxname,i.clustered,i.idxtype " + " FROM informix.sysindexes i, informix.systables t "+" WHERE i.tabid=t.tabid AND i.owner ='"+  getName()   + "'"; //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			Statement s =connection.createStatement( ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE, ResultSet.HOLD_CURSORS_OVER_COMMIT);
			try {
			ResultSet r = s.executeQuery(query);
			while (r.next()) {
				InformixCatalogIndex index = new InformixCatalogIndex();
				//set the name of the index. If the name of index starts with number, consider it as system generated index.
				String name = r.getString("idxname"); //$NON-NLS-1$
				index.setName(name);
				// An idxtype of 'U' gives a unique index and a clustered value of 'C' gives a
				// clustered one; any other value gives false.
				String idxtype = r.getString("idxtype");
				if(idxtype.equals("U")) //$NON-NLS-1$ //$NON-NLS-2$
				{
				index.setUnique(true);
				}else
				{
				index.setUnique(false);	
				}
				String clustered=r.getString("clustered");
				if(clustered.equals("C")) { //$NON-NLS-1$
				index.setClustered(true);
				}else{
				index.setClustered(false);	
				}
				// Names whose trimmed form starts with a digit count as system generated: "101_12"
				// matches, "idx_1" does not.
				Pattern p=Pattern.compile("[0-9].*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL); //$NON-NLS-1$
			    Matcher m = p.matcher(name.trim());
			    if(m.matches()){
			    	index.setSystemGenerated(true);
			    }else{
			    	index.setSystemGenerated(false);
			    }		
				String tabSchema = r.getString("owner").trim(); //$NON-NLS-1$
		  		String tabName = r.getString("tabname").trim(); //$NON-NLS-1$
				Table table = getTable(tabSchema, tabName);
				if (table != null) {
					index.setTable(table);
				}
				// The index is given the schema of its table's owner, which getSchema creates if
				// missing, so it need not be this schema.
				Schema indexSchema = getSchema(tabSchema);
				if(indexSchema!=null){
				index.setSchema(indexSchema);
				}
			}
			r.close();
			} finally {
				s.close();
			}
		} catch (Exception e) {
			// A failure resets the flag so the next getIndices call retries.
			indicesLoaded = false;
		}
		eSetDeliver(deliver);
	}

	/**
	 * Unlike the table loader, this one sets userDefinedTypesLoaded only after the static loader
	 * returns normally, so a failed load is retried on the next call.
	 */
	private synchronized void loadUserDefinedTypes() {
		if (userDefinedTypesLoaded)
			return;
		EList userDefinedTypeList = super.getUserDefinedTypes();
		Connection connection = getConnection();
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			loadUserDefinedTypes(connection, userDefinedTypeList, this, ((InformixCatalogDatabase) getCatalogDatabase()).getLoadOptions());
			userDefinedTypesLoaded = true;
		}
		catch( Exception e ) {}
		eSetDeliver(deliver);
	}	
	
	/**
	 * routinesLoaded is set even when loading throws, so an error is not retried until refresh.
	 */
	private synchronized void loadRoutines()	{
		if (routinesLoaded)
			return;
		EList routineList = super.getRoutines();
		boolean deliver = eDeliver();
		eSetDeliver( false );
		Connection connection = getConnection();
		try {
			loadRoutines( connection, routineList, this, ((InformixCatalogDatabase) getCatalogDatabase()).getLoadOptions() );
		}
		catch( Exception e ) {}
		routinesLoaded = true;
		eSetDeliver( deliver );
	}
	

	
	/**
	 * As with routines, sequenceLoaded is set whether or not the load succeeds.
	 */
	private synchronized void loadSequences() {
		if (sequenceLoaded)
			return;
		EList sequenceList = super.getSequences();
		boolean deliver= eDeliver();
		eSetDeliver(false);
		Connection connection =getConnection();
		try {
			loadSequences(connection, sequenceList, this, ((InformixCatalogDatabase) getCatalogDatabase()).getLoadOptions());
		} catch (Exception e) {}
		sequenceLoaded = true;
		eSetDeliver(deliver);
	}	
	
	
	/**
	 * Replaces the list contents with the tables, views and synonyms owned by the schema. Option
	 * bits 8, 0x100 and 0x200 exclude tabtype T, V and P/S rows. When all three are set it returns
	 * right after clearing, leaving an empty list and a new empty cache.
	 */
	public static void loadTables(Connection connection, EList tableList, InformixCatalogSchema schema, int options)
											throws SQLException {
		// The old elements are kept in an array so they can be matched and reused after the list
		// is cleared.
		Object[] oldList = tableList.toArray();
		tableList.clear();
		// The previous cache map is captured before iniCachedTable replaces it, so findTable can
		// still find tables cached by the last load.
		HashMap cachedElement=schema.getCachedTable();		
		schema.iniCachedTable();
		//clear the cache hashmap;
		InformixCatalogDatabase catalogDatabase = (InformixCatalogDatabase) schema.getCatalogDatabase();
		if ((options & 8) == 8 
				&& (options & 0x100) == 0x100
				&& (options & 0x200) == 0x200 ) {
			return;
		}
		// The left outer join to syslocks is restricted to this database's name. A table with no
		// matching lock row gets a null type and is marked not locked below.
		String query = "SELECT t.tabname,t.tabtype,t.flags,t.fextsize,t.nextsize,t.locklevel,l.type "
				+ "FROM informix.systables t LEFT OUTER JOIN sysmaster:informix.syslocks l ON l.tabname = t.tabname AND l.dbsname = '" //$NON-NLS-1$
				+ schema.getDatabase().getName() + "'" //$NON-NLS-1$
				+ " WHERE t.owner = '" + schema.getName() + "'"; //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
		ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(ModelHelper.getDatabase(schema));
		// Each filter is looked up first under the schema-qualified key and then under the plain
		// key, so a schema-specific filter overrides the general one.
		ConnectionFilter tableFilter = connectionInfo.getFilter(schema.getName()+"::"+"DatatoolsTableFilterPredicate"); //$NON-NLS-1$ //$NON-NLS-2$
		if(tableFilter==null){
			tableFilter = connectionInfo.getFilter("DatatoolsTableFilterPredicate"); //$NON-NLS-1$
		}
		ConnectionFilter viewFilter=connectionInfo.getFilter(schema.getName()+"::"+"DatatoolsViewFilterPredicate"); //$NON-NLS-1$ //$NON-NLS-2$
		if(viewFilter==null){
			viewFilter = connectionInfo.getFilter("DatatoolsViewFilterPredicate"); //$NON-NLS-1$
		}
		ConnectionFilter synonymFilter = connectionInfo.getFilter(schema.getName()+"::"+"DatatoolsAliasFilterPredicate"); //$NON-NLS-1$ //$NON-NLS-2$
		if(synonymFilter==null){
			synonymFilter = connectionInfo.getFilter("DatatoolsAliasFilterPredicate"); //$NON-NLS-1$
		}
		String filterStr = ""; //$NON-NLS-1$
		// Any of the three filters sets hasFilter, so the filtered form below is used.
		boolean hasFilter = tableFilter != null
				|| viewFilter != null || synonymFilter != null;
		// With filters, each included kind contributes one clause, and the clauses are joined by
		// OR. Because AND binds tighter than OR in SQL, each predicate stays paired with its
		// tabtype test. With only a table filter and options 0, the suffix is " AND (<pred> AND
		// tabtype ='T' OR tabtype='V' OR tabtype in ('P','S'))".
		if (hasFilter) {
			if ((options & 8) != 8) {
				if (tableFilter != null)
					filterStr += CatalogLoadUtil.getFilterString(tableFilter.getPredicate(), "t.tabname") + " AND tabtype ='T' "; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				else
					filterStr+="tabtype = 'T' "; //$NON-NLS-1$
			}
			if ((options & 0x100) != 0x100) {
				if (viewFilter != null) {
					if (filterStr.length() > 0) //$NON-NLS-1$
						filterStr += " OR "; //$NON-NLS-1$
					filterStr += CatalogLoadUtil.getFilterString(viewFilter.getPredicate(), "t.tabname") + " AND tabtype='V' "; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				} 
				else
					{
						if (filterStr.length() > 0) //$NON-NLS-1$
							filterStr += " OR "; 					 //$NON-NLS-1$
						filterStr += " tabtype='V' "; //$NON-NLS-1$
					}
			}
			if ((options & 0x200) != 0x200) {
				if (synonymFilter != null) {
					if (filterStr.length() > 0) 
						filterStr += " OR "; //$NON-NLS-1$
					filterStr += CatalogLoadUtil.getFilterString(synonymFilter.getPredicate(), "t.tabname ") + " AND (tabtype in ('P','S')) "; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				} 
				else
					{
					if (filterStr.length() > 0) //$NON-NLS-1$
						filterStr += " OR "; 					 //$NON-NLS-1$
					filterStr += " tabtype in ('P','S') ";						 //$NON-NLS-1$
				}
			}
			// At least one kind is included, because the early return above handles the case where
			// all three are excluded, so the string is non-empty and always gets wrapped here.
			filterStr = filterStr.length() > 0 ? " AND ("+ filterStr+")" : ""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		else
		{	
			// Without filters, the included kinds form an IN list: options 0 gives " AND tabtype
			// IN('T','V','P','S')" and options 8 gives " AND tabtype IN('V','P','S')".
			String types = "";						 //$NON-NLS-1$
			if((options & 8) != 8){
				types+="'T'"; //$NON-NLS-1$
			}
			if((options & 0x100) != 0x100){
				types +=types.length() > 0 ? ",'V'":"'V'";						 //$NON-NLS-1$ //$NON-NLS-2$
			}
			if ((options & 0x200) != 0x200) {
				types+=types.length() > 0 ? ",'P','S'" : "'P','S'"; //$NON-NLS-1$ //$NON-NLS-2$
			}
			filterStr = " AND tabtype IN("+types+")"; //$NON-NLS-1$ //$NON-NLS-2$
		}		
		query+=filterStr;
		Statement s =connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE, ResultSet.HOLD_CURSORS_OVER_COMMIT);
		try
		{
		ResultSet r = s.executeQuery(query);
		while (r.next()) {
			String tableName = r.getString("tabname").trim(); //$NON-NLS-1$
			// The no-argument getCachedTable returns the cache being filled by this loop. A name
			// already seen in this result, such as a table with several lock rows from the join,
			// is therefore added only once.
			if (schema.getCachedTable().containsKey(tableName))
				continue;
			String type = r.getString("tabtype").trim(); //$NON-NLS-1$
			int flags = r.getInt("flags"); //$NON-NLS-1$
			int fextsize = r.getInt("fextsize"); //$NON-NLS-1$
			int nextsize = r.getInt("nextsize"); //$NON-NLS-1$
			String locklevel = r.getString("locklevel");			 //$NON-NLS-1$
			String locktype =r.getString("type"); //$NON-NLS-1$
			// metaclass serves to match an existing element of exactly the same class.
			EClass metaclass = null;
			if (type.equals("T")) //$NON-NLS-1$
				metaclass = SQLTablesPackage.eINSTANCE.getPersistentTable();
			else if (type.equals("V")) //$NON-NLS-1$
				metaclass = SQLTablesPackage.eINSTANCE.getViewTable();
			else if (type.equals("P") || type.equals("S")) //$NON-NLS-1$ //$NON-NLS-2$
				metaclass = InformixModelPackage.eINSTANCE.getInformixSynonym();

			// see whether a table with this name already exists
			Object element=findTable(cachedElement,oldList, tableName, metaclass);
			if (element!= null) {
				Table table = (Table) element;
				tableList.add(table);
				schema.cacheTable(tableName, table);
				((ICatalogObject) table).refresh();
				continue;
			}

			Table table;
			if (type.equals("T")) { //$NON-NLS-1$
				// it is a table

				table = new InformixCatalogTable();
				// For new tables, extent sizes are set only when positive. A lock level of B or P
				// gives PAGE, R gives ROW, and anything else leaves the lock mode unset.
				if ((flags & RAW_TABLE_FLAG) == RAW_TABLE_FLAG) {
					((InformixCatalogTable) table).setRawType(true);
				}
				else {
					((InformixCatalogTable) table).setRawType(false);
				}

				if (fextsize > 0)
					((InformixCatalogTable) table).setFirstExtentSize(fextsize);
				if (nextsize > 0)
					((InformixCatalogTable) table).setNextExtentSize(nextsize);
				if (locklevel != null
						&& !locklevel.equals("")) { //$NON-NLS-1$
					if ((locklevel.equals("B") || locklevel.equals("P"))) //$NON-NLS-1$ //$NON-NLS-2$
						((InformixCatalogTable) table).setLockMode(PAGE);
					else if (locklevel.equals("R")) //$NON-NLS-1$
						((InformixCatalogTable) table).setLockMode(ROW);
				}
				// A non-empty lock type from the join marks the table as locked.
				if (locktype!= null
						&& !locktype.equals("")) { //$NON-NLS-1$
					((InformixCatalogTable) table).setLocked(true);
				}else{((InformixCatalogTable) table).setLocked(false);}
			} else if (type.equals("V")) { //$NON-NLS-1$
				// it is a view
				table = new InformixCatalogView();
			} else if (type.equals("P") || type.equals("S")) { //$NON-NLS-1$ //$NON-NLS-2$
				// it is a synonym
				InformixCatalogSynonym synonym = new InformixCatalogSynonym();
				if (type.equals("P")) //$NON-NLS-1$
					synonym.setType(InformixSynonymType.PRIVATE_LITERAL);
				else if (type.equals("S")) //$NON-NLS-1$
					synonym.setType(InformixSynonymType.PUBLIC_LITERAL);
				table = synonym;
			} else
				continue;

			// Unknown tabtypes were skipped by the continue above, so only tables, views and
			// synonyms get here.
			table.setName(tableName);
			tableList.add(table);
			schema.cacheTable(tableName,table);
		}
		r.close();
		}
		finally {
		s.close();
		}
	}

    /**
     * Replaces the list with the schema's user-defined types of mode B or D; option bit 0x20
     * leaves it empty instead. A UDT filter, looked up schema-specific first, appends one more AND
     * condition on udt.name.
     */
    public static void loadUserDefinedTypes( Connection connection, EList userDefinedTypeList, Schema schema, int options ) throws SQLException {
		Object [] oldList = userDefinedTypeList.toArray();
		userDefinedTypeList.clear();

    	if ((options & 0x20) == 0x20)
    		return;

		Database database = ModelHelper.getDatabase( schema );
		DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition( database );
		ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(ModelHelper.getDatabase(schema));
		ConnectionFilter udtFilter = connectionInfo.getFilter(schema.getName()+"::"+"DatatoolsUDTFilterPredicate"); //$NON-NLS-1$ //$NON-NLS-2$
		if(udtFilter==null){
			udtFilter = connectionInfo.getFilter("DatatoolsUDTFilterPredicate"); //$NON-NLS-1$
		}
		String filterStr = ""; //$NON-NLS-1$
		boolean hasFilter = udtFilter != null;
		if (hasFilter) {
					filterStr += " AND " + CatalogLoadUtil.getFilterString(udtFilter.getPredicate(), "udt.name ");  //$NON-NLS-1$ //$NON-NLS-2$
			}
	
		// The self-join on source gives the name of the type a row is based on. It is null when no
		// row matches, and constructDistintUserDefinedType handles that case.
		String query = "SELECT udt.name,udt.mode,udt.owner,udt.type,udt.maxlen,udt.length, baseType.name as sourcetype "
					+ "FROM informix.sysxtdtypes udt LEFT OUTER JOIN  informix.sysxtdtypes baseType on udt.source = baseType.extended_id  "
					+ "WHERE udt.owner='" + schema.getName() + "'"; //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		query+=" AND udt.mode in ('B','D')"; //$NON-NLS-1$
		if(hasFilter)
		query += filterStr;
	    	Statement s = connection.createStatement( ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE, ResultSet.HOLD_CURSORS_OVER_COMMIT );
			ResultSet r = s.executeQuery(query);
		try {
			while (r.next()) {
					String typeName = r.getString("name"); //$NON-NLS-1$
					UserDefinedType type = null;
					EClass metaclass = SQLDataTypesPackage.eINSTANCE.getUserDefinedType();
					// An old element matches only if its EClass is exactly UserDefinedType. A
					// match is refreshed and re-added without reading its mode.
					Object element = findElement( oldList, typeName, metaclass );
					if (element != null){
						type = (UserDefinedType) element;
						((ICatalogObject) type).refresh();
					}
					else {
						String mode= r.getString("mode"); //$NON-NLS-1$
						// Both modes build a distinct type from the row. Mode B rows named like a
						// predefined type of the database definition are skipped first, and rows
						// whose source type the definition does not know are skipped too.
						if(mode.equals("D")){ //$NON-NLS-1$
							// if new type derives new informix predefined datatype
					    	// this type should be created as distinct user defined type
					    	// which is not available as predefined type
							type = constructDistintUserDefinedType( r, schema );
							if(type ==null){
								continue;
								}
						}
						else if(mode.equals("B")){ //$NON-NLS-1$
							//any basic builtIn type is not expected here because its already loaded as part of Database definition
							PredefinedDataTypeDefinition typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition(typeName);
							if(typeDefinition!=null){
								// ignore the entry as its conflicting with the builtin type
								continue;
								}
							// constructDistinctUserDefinedType from new informix predefined data type
							type = constructDistintUserDefinedType(r,schema);
							
							if(type ==null){
								//the source type is not known to the database definition, skip it
								continue;
								}
						}
						else
							continue;
					
					
					type.setName(typeName);
				}
				userDefinedTypeList.add(type);
			}
		}
		finally {
		// The result set and statement are closed even when reading a row throws, and the
		// exception still reaches the caller.
		r.close();
		s.close();
		}
    }
	
	/**
	 * Clears and rebuilds the list on every call without reusing old objects; option bit 0x10
	 * leaves it empty.
	 */
	public static void loadRoutines(Connection connection, EList routineList, Schema schema, int options) throws SQLException {
		// clear the existing elements
		routineList.clear();

		// if routines filter option is set, return immediately
		if ((options & 0x10) == 0x10)
			return;
		ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(ModelHelper.getDatabase(schema));
		ConnectionFilter spFilter = connectionInfo.getFilter(schema.getName()+"::"+"DatatoolsSPFilterPredicate"); //$NON-NLS-1$ //$NON-NLS-2$
		if(spFilter== null){
			spFilter  = connectionInfo.getFilter("DatatoolsSPFilterPredicate"); //$NON-NLS-1$
		}
		
		ConnectionFilter udfFilter = connectionInfo.getFilter(schema.getName()+"::"+"DatatoolsUDFFilterPredicate"); //$NON-NLS-1$ //$NON-NLS-2$
		if(udfFilter== null){
			udfFilter  = connectionInfo.getFilter("DatatoolsUDFFilterPredicate"); //$NON-NLS-1$
		}
		String filterStr = ""; //$NON-NLS-1$
		// With no filters the suffix is " AND isproc in ('t','f')". With only an SP filter it is "
		// AND (<pred> AND isproc ='t' OR isproc='f' ) ", so functions load unfiltered. AND binding
		// tighter than OR keeps each predicate with its own isproc test.
		boolean hasFilter = (spFilter != null || udfFilter != null);
		
		if (hasFilter) {
			
				if (spFilter != null) {
					filterStr += CatalogLoadUtil.getFilterString(spFilter.getPredicate(), "procname ") + " AND isproc ='t'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$					
				} 
				else 
					{
					filterStr += "isproc='t' ";
				}
				if (udfFilter != null) {
					if(filterStr.length()>0)
						filterStr +=" OR " ; //$NON-NLS-1$
					filterStr+=CatalogLoadUtil.getFilterString(udfFilter.getPredicate(), "procname ") + " AND isproc='f' "; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				else
					{
						filterStr+=" OR isproc='f' "; //$NON-NLS-1$
					}
 				filterStr = " AND ("+filterStr; //$NON-NLS-1$
						filterStr += ") "; //$NON-NLS-1$
		}
		else{
				filterStr = " AND isproc in ('t','f')"; //$NON-NLS-1$
		}
		String query = "SELECT procname,specificname,isproc,procid, langname "
				+ "FROM informix.sysprocedures r, informix.sysroutinelangs l "
				+ "WHERE r.langid = l.langid AND " + " owner = '" + schema.getName() //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
				+ "'"; //$NON-NLS-1$ 	
		
		query += filterStr;
		Statement s = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE, ResultSet.HOLD_CURSORS_OVER_COMMIT);
		ResultSet r = s.executeQuery(query);
		try {
			while (r.next()) {
				String routineName = r.getString("procname").trim(); //$NON-NLS-1$
				String routineType = r.getString("isproc").trim(); //$NON-NLS-1$
				EClass metaclass = null;
				// 't' rows become procedures and 'f' rows functions, compared without case. Each
				// keeps its procid, specific name and trimmed language name, and rows with any
				// other value are skipped.
				if(routineType.equalsIgnoreCase("t")) //$NON-NLS-1$
					metaclass=SQLRoutinesPackage.eINSTANCE.getProcedure();
				else if(routineType.equalsIgnoreCase("f")) //$NON-NLS-1$
					metaclass=SQLRoutinesPackage.eINSTANCE.getUserDefinedFunction();

				int procid = r.getInt("procid"); //$NON-NLS-1$
				Routine routine = null;
				if (routineType.equalsIgnoreCase("f")) { //$NON-NLS-1$
					routine = new InformixCatalogFunction();
					((InformixCatalogFunction) routine).setProcid(procid);
				} else if (routineType.equalsIgnoreCase("t")) { //$NON-NLS-1$
					routine = new InformixCatalogProcedure();
					((InformixCatalogProcedure) routine).setProcid(procid);
				} else
					continue;
				routine.setName(routineName);
				String specificname=r.getString("specificname"); //$NON-NLS-1$
				routine.setSpecificName(specificname);
				String langName=r.getString("langname"); //$NON-NLS-1$
				routine.setLanguage(langName.trim());
				routineList.add(routine);
			}
		}
		catch( Exception e ) {}
		r.close();
		s.close();

	}	
	
	 /**
	  * Sequences are systables rows of tabtype 'Q' owned by the schema, optionally narrowed by a
	  * sequence filter; option bit 0x40 leaves the list empty.
	  */
	 public static void loadSequences( Connection connection, EList sequenceList, Schema schema, int options) throws SQLException {
		Object[] oldList = sequenceList.toArray();
		sequenceList.clear();
		if((options&0x40)==0x40)
		return;
		Database database = ModelHelper.getDatabase(schema);
		DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		databaseDefinition.getDataModelElementFactory();
		ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(ModelHelper.getDatabase(schema));
		ConnectionFilter sequenceFilter = connectionInfo.getFilter(schema.getName()+"::"+"DatatoolsSequenceFilterPredicate"); //$NON-NLS-1$ //$NON-NLS-2$
		if (sequenceFilter==null){
			sequenceFilter =  connectionInfo.getFilter("DatatoolsSequenceFilterPredicate"); //$NON-NLS-1$
		}
		String query = "SELECT tabname FROM informix.systables " + " WHERE owner='" + schema.getName() + "'"  //$NON-NLS-1$ //$NON-NLS-2$
                           + " AND tabtype='Q'";         //$NON-NLS-1$
		if(sequenceFilter!=null){
			String filterStr = " AND " + CatalogLoadUtil.getFilterString(sequenceFilter.getPredicate(), "tabname"); //$NON-NLS-1$ //$NON-NLS-2$
			query+=filterStr;
		}
   		Statement s =connection.createStatement( ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE, ResultSet.HOLD_CURSORS_OVER_COMMIT);
	    	ResultSet r = s.executeQuery(query);
	    	try {
				while (r.next()) {
					String seqName = r.getString("tabname");  //$NON-NLS-1$
					EClass metaclass = SQLSchemaPackage.eINSTANCE.getSequence();
					// An old element with the same name and exact Sequence EClass is cast to
					// InformixCatalogSequence, refreshed and reused. Otherwise a new sequence is
					// named from the row.
					Object element = findElement( oldList, seqName, metaclass );

					InformixCatalogSequence sequence;
					if( element != null )
					{
						sequence = (InformixCatalogSequence)element;
						sequence.refresh();
					}
					else
					{
						sequence = new InformixCatalogSequence();
						sequence.setName(seqName);
					}		
					sequenceList.add(sequence);
				}
	     	}
			catch( Exception e ) {}
				r.close();
				s.close();
	    
	}
	 
	 /**
	  * Builds a distinct user-defined type whose predefined representation carries size attributes
	  * decoded from the row. It returns null when the source type name is not in the database
	  * definition.
	  */
	 private static DistinctUserDefinedType constructDistintUserDefinedType(ResultSet r, Schema schema) throws SQLException {
		InformixCatalogDistinctUserDefinedType type = new InformixCatalogDistinctUserDefinedType();
		String sourceName = r.getString("sourcetype");
		// The joined source name is trimmed and upper-cased before lookup in the definition.
		// Without it, the low byte of the type column is turned into a name by
		// InformixCatalogTable.getDatatypeName.
		if (sourceName != null)
			sourceName = sourceName.trim().toUpperCase();
		else {
			int status = r.getInt("type"); //$NON-NLS-1$
			sourceName = InformixCatalogTable.getDatatypeName(status & 0x00FF); // mask with FF
		}
	    
	    Database database = ModelHelper.getDatabase( schema );
	    DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition( database );
	    PredefinedDataTypeDefinition sourceTypeDefinition = databaseDefinition.getPredefinedDataTypeDefinition( sourceName );
	    if(sourceTypeDefinition == null)
	    	return null;
	    
		PredefinedDataType sourceType = (PredefinedDataType) databaseDefinition.getPredefinedDataType(sourceTypeDefinition);
		// The length column packs the sizes. The low byte is the length for length types and also
		// the scale, and the next byte is the precision. For 0x0A02 (2562), precision is 10 and
		// scale is 2; a scale byte of 255 becomes 0.
		int length = r.getInt("length");
		if (sourceTypeDefinition.isLengthSupported()) {
			int len = length & 0xff;
			EStructuralFeature feature = sourceType.eClass().getEStructuralFeature("length");
			sourceType.eSet(feature, new Integer(len));
		} else if (sourceTypeDefinition.isPrecisionSupported()) {
			int precision = (length >> 8) & 0xff;
			EStructuralFeature feature = sourceType.eClass().getEStructuralFeature("precision");
			sourceType.eSet(feature, new Integer(precision));
		}
		if (sourceTypeDefinition.isScaleSupported()) {
			int scale = length & 0xff;
			if (scale == 255)
				scale = 0;
			EStructuralFeature feature = sourceType.eClass().getEStructuralFeature("scale");
			sourceType.eSet(feature, new Integer(scale));
		}
		// DATETIME and INTERVAL also get their time qualifier from the full, undecoded length
		// value.
		if(sourceName.equals("DATETIME")|| sourceName.equals("INTERVAL")){ //$NON-NLS-1$ //$NON-NLS-2$
			InformixCatalogTable.setTimeQualifier( sourceType,length );		
		}
		((DistinctUserDefinedType) type).setPredefinedRepresentation(sourceType);
		return (DistinctUserDefinedType) type;
	}	
	/*
	 * get the table instance from schema with the given name
	 */
	protected Table getTable(String schema, String tableName) {
		Schema s = getSchema(schema);
		s.getTables();
		if (s instanceof InformixCatalogSchema) {
			Table table = ((InformixCatalogSchema) s)
					.getCachedTable(tableName);
			if (table != null)
				return table;
		}
		for (Iterator it = s.getTables().iterator(); it.hasNext();) {
			Table t = (Table) it.next();
			if (t.getName().equals(tableName))
				return t;
		}
		return null;
	}	
	
	
	/**
	 * Lookup order is the given schema itself, then the database's schema cache, then its schema
	 * list. A name found in none of them creates a new InformixCatalogSchema attached to the
	 * database and cached there, so the result is never null.
	 */
	protected static Schema getSchema(Schema schema, String schemaName) {
		if (schema.getName().equals(schemaName))
			return schema;

		Database d = ModelHelper.getDatabase(schema);
		if (d instanceof InformixCatalogDatabase) {
			Schema s = ((InformixCatalogDatabase) d).getSchema(schemaName);
			if (s != null)
				return s;
		}

		for (Iterator it = d.getSchemas().iterator(); it.hasNext();) {
			Schema s = (Schema) it.next();
			if (s.getName().equals(schemaName))
				return s;
		}

		Schema s = new InformixCatalogSchema();
		s.setName(schemaName);
		s.setDatabase(d);
		if (d instanceof InformixCatalogDatabase)
			((InformixCatalogDatabase) d).cacheSchema(s);
		return s;
	}
	
	/**
	 * Linear search of a snapshot array for the first element with the given name, exactly the
	 * given EClass (subclasses do not match) and implementing ICatalogObject; returns null if
	 * none.
	 */
	protected static Object findElement(Object[] list, String name,
			EClass metaclass) {
		Object object = null;
		for (int i = 0; i < list.length; i++) {
			SQLObject sqlObject = (SQLObject) list[i];
			if (sqlObject.getName().equals(name)
					&& sqlObject.eClass() == metaclass
					&& sqlObject instanceof ICatalogObject) {
				object = list[i];
				break;
			}
		}
		return object;
	}
	
	

	/**
	 * Tries the previous load's name cache first with the same match rules, then falls back to the
	 * linear search of the old list.
	 */
	private static Object findTable(HashMap cachedElements, Object[] list,
			String name, EClass metaclass) {
		SQLObject sqlObject = (SQLObject) cachedElements.get(name);
		if (sqlObject != null && sqlObject.eClass() == metaclass
				&& sqlObject instanceof ICatalogObject) {
			return sqlObject;
		}
		return findElement(list, name, metaclass);
	}	
	
	
	private Schema getSchema(String schemaName) {
		return getSchema(this, schemaName);
	}
	private void cacheTable(String name, Table table) {
		cachedTables.put(name, table);
	}
	/**
	 * Runs the lazy table load first so the cache is filled before the lookup.
	 */
	private Table getCachedTable(String name) {
		getTables();
		return ((Table) cachedTables.get(name));
	}
	
	/**
	 * Returns the live map without loading; loadTables relies on this to read the cache while
	 * refilling it.
	 */
	private HashMap getCachedTable()
	{
		return cachedTables;
	}
	/**
	 * Replaces the map rather than clearing it, so a reference taken earlier still holds the old
	 * entries.
	 */
	private void iniCachedTable()
	{
		cachedTables = new HashMap();
	}

	/**
	 * Per-kind lazy-load flags: the getters read them, the loaders set them, and refresh clears
	 * them all.
	 */
	private boolean tablesLoaded = false;
	private boolean routinesLoaded = false;
	private boolean triggersLoaded = false;
	private boolean indicesLoaded = false;
	private boolean userDefinedTypesLoaded = false;
	private boolean sequenceLoaded = false;
	
	/**
	 * Maps table name to table for this schema; each table load rebuilds it.
	 */
	private HashMap cachedTables = new HashMap();
	
	}
