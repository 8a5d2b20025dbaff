package com.ibm.datatools.aqt.utilities;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;

/**
 * The database objects of one connection as the data tools platform's SQL model holds them: its
 * schemas and their tables, looked up by name. There is one cache a connection profile; its database
 * is the one of the profile's open connection.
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
}
