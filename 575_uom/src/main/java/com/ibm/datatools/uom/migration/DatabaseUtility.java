package com.ibm.datatools.uom.migration;

import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * The objects a database model holds directly, by kind (schemas and authorization ids of any database; buffer
 * pools, table spaces, storage groups and partition groups of an LUW database), and their names (with the index
 * names of the schemas and the container names of the table spaces).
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

	public static List<String> findAllSchemaNames(Database db) {
		return names(findAllSchemas(db));
	}

	public static List<String> findAllTablespaceNames(Database db) {
		return names(findAllTablespaces(db));
	}

	public static List<String> findAllStorageGroupNames(Database db) {
		return names(findAllStorageGroups(db));
	}

	/** The names of the indexes of the database's schemas, each once, in schema order. */
	public static List<String> findAllIndexNames(Database db) {
		List<String> names = new ArrayList<String>();
		for (SQLObject schema : findAllSchemas(db)) {
			for (Object index : ((Schema) schema).getIndices()) {
				String name = ((SQLObject) index).getName();
				if (name != null && !names.contains(name))
					names.add(name);
			}
		}
		return names;
	}

	/** The names of the containers of an LUW database's table spaces, each once. */
	public static List<String> findAllContainerNames(Database db) {
		List<String> names = new ArrayList<String>();
		for (SQLObject ts : findAllTablespaces(db)) {
			if (ts instanceof LUWTableSpace) {
				for (Object container : ((LUWTableSpace) ts).getContainers()) {
					String name = ((SQLObject) container).getName();
					if (name != null && !names.contains(name))
						names.add(name);
				}
			}
		}
		return names;
	}

	private static List<String> names(List<SQLObject> objects) {
		List<String> names = new ArrayList<String>();
		for (SQLObject o : objects) {
			if (o.getName() != null && !names.contains(o.getName()))
				names.add(o.getName());
		}
		return names;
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
