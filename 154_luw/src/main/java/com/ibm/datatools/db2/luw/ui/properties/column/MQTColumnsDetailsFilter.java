/*
 * Decides whether a property section applies to the selected item. It accepts only a DB2 column
 * whose owning table is an LUW materialized query table for which DB2UIUtility reports primary-key
 * support.
 */
package com.ibm.datatools.db2.luw.ui.properties.column;

import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

/**
 * Filter class for Primary key support property 
 * in the materialized query table.
 * @see {@link MQTPrimaryKey}
 */
public class MQTColumnsDetailsFilter extends DataToolsFilter {
	public boolean select(Object toTest) {
		boolean enable = false;
		EObject eObj = getObject(toTest);
		// A column with no table, or with a table of any other type, fails the instanceof test and
		// leaves enable false.
		if (eObj != null && eObj instanceof DB2Column) {
			Table table = ((DB2Column) eObj).getTable();
			if (table instanceof LUWMaterializedQueryTable && DB2UIUtility.isPrimaryKeySupportinMQT((LUWMaterializedQueryTable) table)){
				enable = true;
			}
			
		}
		return enable;
	}	
}
