/*
 * Answers the Eclipse "editability" property for table model objects. Alias chains are first
 * resolved to the underlying table. Non-nickname LUW tables, views and user-maintained
 * materialized query tables are then reported editable; any other receiver or property gives
 * false.
 */
package com.ibm.datatools.sqltools.data.db2.luw;

import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.MaintenanceType;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

public class LUWTableEditabilityPropertyTester extends PropertyTester {

	/*
	 * TODO this test cannot be used to determine if the "cell" is editable or not.
	 */
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		if (receiver instanceof Table) {
			if (property.equals("editability")) {
				Table table = getAliasedTable((Table) receiver);
				if ( (table instanceof LUWTable && !(table instanceof LUWNickname)) 
						|| table instanceof ViewTable
						|| table instanceof DB2Alias 
						|| (table instanceof LUWMaterializedQueryTable && ((LUWMaterializedQueryTable) table).getMaintainedBy() == MaintenanceType.USER_LITERAL)){
					return true;
				}
				return false;
			}			
		}
		return false;
	}

	private Table getAliasedTable(Table table) {
		if (!(table instanceof DB2Alias))
	         return table;
		// Recurses through alias-of-alias chains until a non-alias is reached. A null target comes
		// back as null, which every instanceof check in test rejects.
		return getAliasedTable(((DB2Alias) table).getAliasedTable());
	}
}
