/*
 * Shows the storage type section only for a table that is not a nickname and that can be traced
 * through its schema to a database with a version. The helper's float form of that version must be
 * at least 10.5, and any missing link returns false.
 */
package com.ibm.datatools.db2.luw.ui.properties.table;

import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWTable;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;

public class StorageTypeFilter extends DataToolsFilter {
	public boolean select(Object element) {
		EObject obj = getObject(element);
		
		if(obj == null)
			return false;
		
		if (obj instanceof LUWNickname)
			return false;
		
		if (obj instanceof LUWTable) {
			LUWTable table = (LUWTable) obj;
			Schema schema = table.getSchema();
			if(schema == null)
				return false;
			Database db = ModelHelper.getDatabase(schema);
			if(db == null)
				return false;
			String version = db.getVersion();
			if(version == null)
				return false;
			float vl = ModelHelper.getVersionAsFloat(version);	    
			// For example, a version read as 10.1f fails here, while 10.5f or 11.1f passes.
			if (vl < 10.5f)
				return false;
			return true;
		}		
		return false;
	}
}
