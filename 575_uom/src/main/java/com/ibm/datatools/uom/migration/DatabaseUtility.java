package com.ibm.datatools.uom.migration;

import com.ibm.db.models.db2.luw.LUWDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * The objects a database model holds directly, by kind (schemas and authorization ids of any database; buffer
 * pools, table spaces, storage groups and partition groups of an LUW database).
 */
public class DatabaseUtility {

	public static List<SQLObject> findAllSchemas(Database db) {
		return db == null ? new ArrayList<SQLObject>() : objects(db.getSchemas());
	}

	public static List<SQLObject> findAllAuthorizationIdentifiers(Database db) {
		return db == null ? new ArrayList<SQLObject>() : objects(db.getAuthorizationIds());
	}

	public static List<SQLObject> findAllBufferPools(Database db) {
		return db instanceof LUWDatabase ? objects(((LUWDatabase) db).getBufferpools()) : new ArrayList<SQLObject>();
	}

	public static List<SQLObject> findAllTablespaces(Database db) {
		return db instanceof LUWDatabase ? objects(((LUWDatabase) db).getTablespaces()) : new ArrayList<SQLObject>();
	}

	public static List<SQLObject> findAllStorageGroups(Database db) {
		return db instanceof LUWDatabase ? objects(((LUWDatabase) db).getStorageGroups()) : new ArrayList<SQLObject>();
	}

	public static List<SQLObject> findAllPartitionGroups(Database db) {
		return db instanceof LUWDatabase ? objects(((LUWDatabase) db).getGroups()) : new ArrayList<SQLObject>();
	}

	private static List<SQLObject> objects(Collection<?> members) {
		List<SQLObject> list = new ArrayList<SQLObject>();
		for (Object o : members) {
			if (o instanceof SQLObject)
				list.add((SQLObject) o);
		}
		return list;
	}
}
