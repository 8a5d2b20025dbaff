package com.ibm.dbtools.cme.sql.internal.util;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;

/**
 * Helps to clone a database model.
 */
public class ModelCloner {

	/**
	 * The objects a clone of the database is to share with it rather than copy: those of the
	 * system schemas (named in the filter, any case), each mapped to itself, so that the clone's
	 * references to them point at the originals.
	 * 
	 * @param database the model to clone
	 * @param systemSchemaFilter the names of the system schemas
	 * @return the map from each shared object to itself
	 */
	public static Map<EObject, EObject> getCloneMap(Database database, Collection<String> systemSchemaFilter) {
		Map<EObject, EObject> map = new HashMap<EObject, EObject>();
		if (database == null || systemSchemaFilter == null) {
			return map;
		}
		for (Object o : database.getSchemas()) {
			Schema schema = (Schema) o;
			if (!isSystemSchema(schema.getName(), systemSchemaFilter)) {
				continue;
			}
			map.put(schema, schema);
			for (Iterator<EObject> it = schema.eAllContents(); it.hasNext();) {
				EObject contained = it.next();
				map.put(contained, contained);
			}
		}
		return map;
	}

	private static boolean isSystemSchema(String name, Collection<String> systemSchemaFilter) {
		for (String systemName : systemSchemaFilter) {
			if (systemName.equalsIgnoreCase(name)) {
				return true;
			}
		}
		return false;
	}
}
