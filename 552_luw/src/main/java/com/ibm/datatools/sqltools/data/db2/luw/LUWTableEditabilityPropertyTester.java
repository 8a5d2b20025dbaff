/*
 * Answers the "editability" property for workbench expressions: a receiver counts as editable if
 * it is an LUW table that is not a nickname, a view, a DB2 alias, or a user-maintained
 * materialized query table. Any other receiver or property name yields false.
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

/**
 * Property tester to check for LUW table editability
 * 
 */
public class LUWTableEditabilityPropertyTester extends PropertyTester {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.expressions.IPropertyTester#test(java.lang.Object,
	 * java.lang.String, java.lang.Object[], java.lang.Object)
	 */
	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		// Is it a table?
		if (receiver instanceof Table && property.equals("editability")) {
			Table t = (Table) receiver;

			// Because && binds tighter than ||, the maintained-by check applies to the
			// materialized query table term alone; views and aliases pass without checking
			// updatability or the aliased target.
			if (((t instanceof LUWTable) && !(t instanceof LUWNickname))
					|| (t instanceof ViewTable) || (t instanceof DB2Alias)
					|| (t instanceof LUWMaterializedQueryTable)
					&& (((LUWMaterializedQueryTable) t).getMaintainedBy() == MaintenanceType.USER_LITERAL))
				return true;
			else
				return false;
		} else
			return false;
	}
}
