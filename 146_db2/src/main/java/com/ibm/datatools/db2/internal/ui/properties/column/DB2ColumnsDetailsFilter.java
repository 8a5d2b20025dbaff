/*
 * Shows the column details tab for a DB2 column unless its table is an LUW materialized query
 * table for which DB2UIUtility.isPrimaryKeySupportinMQT holds. Anything that is not a DB2Column is
 * rejected.
 */
package com.ibm.datatools.db2.internal.ui.properties.column;

import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

public class DB2ColumnsDetailsFilter extends DataToolsFilter {
	

	@Override
	public boolean select(Object toTest) {
		
		boolean enable = false;
		EObject eObj = getObject(toTest);
		if (eObj!=null && eObj instanceof DB2Column) {
			DB2Column col = (DB2Column) eObj;
			Table table = col.getTable();
			// Only this combination disables the tab; columns of ordinary tables, or of MQTs
			// failing the check, enable it.
			if ((table instanceof LUWMaterializedQueryTable) && DB2UIUtility.isPrimaryKeySupportinMQT((LUWMaterializedQueryTable) table)) {
				enable = false;
			} else {
				enable = true;
			}
		}
			
		
		return enable;
	}

}
