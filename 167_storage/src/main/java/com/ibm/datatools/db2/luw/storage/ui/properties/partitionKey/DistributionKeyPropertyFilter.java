package com.ibm.datatools.db2.luw.storage.ui.properties.partitionKey;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWStorageTable;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

/**
 * This filter let only V9.x or above server version database expand the "Distribution Key" node
 */
public class DistributionKeyPropertyFilter extends DataToolsFilter {
	/**
	 * Only non-nickname LUW storage tables can pass; every other object is rejected.
	 */
	public boolean select(Object toTest) {
		EObject eObj = getObject(toTest);
		if (eObj != null && eObj instanceof LUWStorageTable
				&& !(eObj instanceof LUWNickname)) {
			// checking server version
			Database db = SQLObjectUtilities.getDatabase((SQLObject) eObj);
			// The version must match the whole pattern, so "V9.7" or "V10.5" pass while "V8.2" or
			// "V9" alone do not; a null database or version would throw here.
			if (db.getVersion().matches("V(9|\\d{2})\\.\\d+")) { //$NON-NLS-1$
				return true;
			}
		}
		return false;
	}
}
