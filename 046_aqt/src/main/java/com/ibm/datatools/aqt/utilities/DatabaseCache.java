package com.ibm.datatools.aqt.utilities;

import com.ibm.datatools.aqt.DatabaseLookupService;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * The database objects of one connection as the data tools platform's SQL model holds them: its
 * schemas and their tables, looked up by name. There is one cache a connection profile; its database
 * is the one of the profile's open connection (initializing it or listing its schemas connects a profile that is not). Initializing it (init) lists the schemas and
 * tables for the table selection and loads the database's statistics (the row count provider that
 * the database lookup service gives for it), and stamps the time.
 */
public class DatabaseCache {

	private static final Map<IConnectionProfile, DatabaseCache> INSTANCES = new HashMap<IConnectionProfile, DatabaseCache>();

	private final IConnectionProfile profile;

	private final Database database;

	public DatabaseCache(Database database) {
		this.profile = null;
		this.database = database;
	}

	private DatabaseCache(IConnectionProfile profile) {
		this.profile = profile;
		this.database = null;
	}

	/**
	 * @return the cache of the profile's database, made on first use
	 */
	public static synchronized DatabaseCache getInstance(IConnectionProfile profile) {
		DatabaseCache cache = INSTANCES.get(profile);
		if (cache == null) {
			cache = new DatabaseCache(profile);
			INSTANCES.put(profile, cache);
		}
		return cache;
	}

	public IConnectionProfile getIConnectionProfile() {
		return profile;
	}

	/**
	 * @return the database model, for a profile the one of its open connection (null while it is not connected)
	 */
	public Database getDatabase() {
		if (database != null || profile == null) {
			return database;
		}
		IManagedConnection managed = profile.getManagedConnection(ConnectionInfo.class.getName());
		if (managed == null || managed.getConnection() == null) {
			return null;
		}
		ConnectionInfo info = (ConnectionInfo) managed.getConnection().getRawConnection();
		return info == null ? null : info.getSharedDatabase();
	}

	public Schema getSchemaWithName(String schemaName) {
		Database db = getDatabase();
		if (db == null) {
			return null;
		}
		for (Iterator<?> i = db.getSchemas().iterator(); i.hasNext();) {
			Schema schema = (Schema) i.next();
			if (schema.getName().equals(schemaName)) {
				return schema;
			}
		}
		return null;
	}

	public BaseTable getTableWithName(String schemaName, String tableName) {
		Schema schema = getSchemaWithName(schemaName);
		if (schema == null) {
			return null;
		}
		for (Iterator<?> i = schema.getTables().iterator(); i.hasNext();) {
			Object table = i.next();
			if (table instanceof BaseTable && ((BaseTable) table).getName().equals(tableName)) {
				return (BaseTable) table;
			}
		}
		return null;
	}

	private DatabaseSchema[] schemas;

	private TableAndStatisticsProvider rowCountProvider;

	private Timestamp timestampInitialized;

	private boolean initializing;

	private final List<IDatabaseCacheListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<IDatabaseCacheListener>();

	public void addDatabaseCacheListener(IDatabaseCacheListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeDatabaseCacheListener(IDatabaseCacheListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Lists the schemas and tables of the database and loads its statistics.
	 */
	public void init(IProgressMonitor monitor) {
		synchronized (this) {
			initializing = true;
		}
		try {
			Database db = connectedDatabase();
			List<DatabaseSchema> list = new ArrayList<DatabaseSchema>();
			if (db != null) {
				for (Schema schema : getSchemaList()) {
					DatabaseSchema dbSchema = new DatabaseSchema(schema.getName());
					List<DatabaseTable> tables = new ArrayList<DatabaseTable>();
					for (BaseTable table : getTableList(schema)) {
						tables.add(new DatabaseTable(dbSchema, table.getName(), null, false, false));
					}
					dbSchema.setTables(tables.toArray(new DatabaseTable[tables.size()]));
					list.add(dbSchema);
					if (monitor != null && monitor.isCanceled()) {
						return;
					}
				}
			}
			DatabaseSchema[] sorted = list.toArray(new DatabaseSchema[list.size()]);
			java.util.Arrays.sort(sorted);
			TableAndStatisticsProvider provider = null;
			if (db != null) {
				try {
					provider = DatabaseLookupService.lookup(TableAndStatisticsProvider.class).withArgument(this).forDatabase(db);
					if (provider != null) {
						IStatus status = provider.createCaches();
						if (status != null && status.getSeverity() == IStatus.ERROR) {
							ErrorHandler.logInfo(status.getMessage(), status.getException());
						}
					}
				} catch (RuntimeException e) {
					ErrorHandler.logInfo(e.getLocalizedMessage(), e);
				}
			}
			synchronized (this) {
				schemas = sorted;
				rowCountProvider = provider;
				timestampInitialized = db != null ? new Timestamp(System.currentTimeMillis()) : null;
			}
			for (IDatabaseCacheListener listener : listeners) {
				listener.databaseCacheUpdated(this);
			}
		} finally {
			synchronized (this) {
				initializing = false;
				notifyAll();
			}
		}
	}

	/**
	 * @param force whether to initialize it now where it is not
	 */
	public boolean isInitialized(boolean force) {
		if (!isInitializedNow() && force && !isCurrentlyBeingInitialized()) {
			init(null);
		}
		return isInitializedNow();
	}

	/**
	 * @param force whether to initialize it now where it is not
	 * @param withStatistics whether its statistics must be loaded too
	 */
	public boolean isInitialized(boolean force, boolean withStatistics) {
		boolean initialized = isInitialized(force);
		return initialized && (!withStatistics || getRowCountProvider(false) != null);
	}

	private synchronized boolean isInitializedNow() {
		return timestampInitialized != null;
	}

	public synchronized boolean isCurrentlyBeingInitialized() {
		return initializing;
	}

	/**
	 * Waits while it is being initialized (initializes it where nobody does).
	 * @return whether it is initialized
	 */
	public boolean waitUntilInitialized(IProgressMonitor monitor) {
		synchronized (this) {
			while (initializing && (monitor == null || !monitor.isCanceled())) {
				try {
					wait(200);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return isInitializedNow();
				}
			}
		}
		return isInitialized(true);
	}

	/**
	 * Forgets what it holds and initializes it again.
	 */
	public void refresh() {
		synchronized (this) {
			timestampInitialized = null;
			schemas = null;
			rowCountProvider = null;
		}
		init(null);
	}

	public synchronized Timestamp getTimestampInitialized() {
		return timestampInitialized;
	}

	public synchronized void setTimestampInitialized(Timestamp timestamp) {
		timestampInitialized = timestamp;
	}

	/**
	 * @param force whether to initialize it now where it is not
	 * @return the statistics of the database, or null where they are not loaded
	 */
	public TableAndStatisticsProvider getRowCountProvider(boolean force) {
		if (force) {
			isInitialized(true);
		}
		synchronized (this) {
			return rowCountProvider;
		}
	}

	/**
	 * @return the schemas and tables for the table selection (none before init)
	 */
	public synchronized DatabaseSchema[] getSchemas() {
		return schemas != null ? schemas : new DatabaseSchema[0];
	}

	/** The database, of the profile's connection, made now where there is none. */
	private Database connectedDatabase() {
		if (getDatabase() == null && profile != null && profile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
			profile.connect();
		}
		return getDatabase();
	}

	public Schema[] getSchemaList() {
		Database db = connectedDatabase();
		if (db == null) {
			return new Schema[0];
		}
		List<Schema> list = new ArrayList<Schema>();
		for (Object schema : db.getSchemas()) {
			list.add((Schema) schema);
		}
		return list.toArray(new Schema[list.size()]);
	}

	public static BaseTable[] getTableList(Schema schema) {
		List<BaseTable> list = new ArrayList<BaseTable>();
		for (Object table : schema.getTables()) {
			if (table instanceof BaseTable) {
				list.add((BaseTable) table);
			}
		}
		return list.toArray(new BaseTable[list.size()]);
	}

	public static Column[] getColumnList(BaseTable table) {
		List<Column> list = new ArrayList<Column>();
		for (Object column : table.getColumns()) {
			list.add((Column) column);
		}
		return list.toArray(new Column[list.size()]);
	}

	public BaseTable getBaseTableWithName(String schemaName, String tableName) {
		return getTableWithName(schemaName, tableName);
	}

	public boolean containsTable(BaseTable table) {
		return table != null && table.getSchema() != null && getTableWithName(table.getSchema().getName(), table.getName()) == table;
	}

	/**
	 * Drops the cache of its profile.
	 */
	public void close() {
		for (IDatabaseCacheListener listener : listeners) {
			listener.aboutToClose();
		}
		synchronized (DatabaseCache.class) {
			if (profile != null && INSTANCES.get(profile) == this) {
				INSTANCES.remove(profile);
			}
		}
	}

	/**
	 * @return the connection profile of the name, or null
	 */
	public static IConnectionProfile findDatabaseInPlatform(String profileName) {
		return profileName == null ? null : ProfileManager.getInstance().getProfileByName(profileName);
	}

	/**
	 * @return the connection profile whose open connection holds the database, or null
	 */
	public static IConnectionProfile findDatabaseInPlatform(Database db) {
		for (IConnectionProfile candidate : ProfileManager.getInstance().getProfiles()) {
			if (db != null && db == getInstance(candidate).getDatabase()) {
				return candidate;
			}
		}
		return null;
	}

	private UnsupportedColumnsProvider unsupportedColumnsProvider;

	private boolean unsupportedColumnsCachesCreated;

	/**
	 * @param force whether to read the unsupported columns now where they are not yet
	 * @return the database's unsupported columns (the database lookup service's provider for it),
	 *         or null where its database has none
	 */
	public synchronized UnsupportedColumnsProvider getUnsupportedColumnsProvider(boolean force) {
		Database db = getDatabase();
		if (unsupportedColumnsProvider == null && db != null) {
			unsupportedColumnsProvider = DatabaseLookupService.lookup(UnsupportedColumnsProvider.class).withArgument(this).forDatabase(db);
		}
		if (unsupportedColumnsProvider != null && force && !unsupportedColumnsCachesCreated) {
			unsupportedColumnsProvider.createCaches();
			unsupportedColumnsCachesCreated = true;
		}
		return unsupportedColumnsProvider;
	}

	/** The finder of the tables related to tables of this cache by foreign keys (the cache is loaded first if forced). */
	public ImplicitRelationshipsUtility getImplicitRelationshipsUtility(boolean force) {
		if (force) {
			isInitialized(true);
		}
		return new ImplicitRelationshipsUtility(this);
	}
}
