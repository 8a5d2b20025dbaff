/*
 * Decides whether an object gets the data partition properties: it unwraps the object with
 * getObject and accepts it only when it is an LUWStorageTable whose schema leads to a database
 * with a version that parses to at least 9.1.
 */
package com.ibm.datatools.db2.luw.storage.ui.properties.dataPartitions;

import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.luw.LUWStorageTable;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

public class DataPartitionFilter extends DataToolsFilter {

	public boolean select(Object obj) {
		EObject eObj = getObject(obj);
		if (eObj!=null && (eObj instanceof LUWStorageTable)) {
			LUWStorageTable table = (LUWStorageTable)eObj;
			// The schema is reached through the Table view of the same object.
			Schema schema = ((Table)table).getSchema();
			if (schema !=null) {
				Database db = ModelHelper.getDatabase(schema);
				if (db !=null) {
					String version = db.getVersion();
					if (version !=null) {
						// data partitions are shown only for version 9.1 and later
						if (ModelHelper.getVersionAsFloat(version)>=9.1F) {
							return true;
						}
					}
				}
			}
		} 
		// Reached when the object is not a storage table, when the schema, database or version is
		// null, or when the parsed version is below 9.1.
		return false;
	}

}
