/*
 * Reports a Table as editable for the "editability" property only when it is a ZSeriesTable or a
 * ViewTable; any other receiver or property yields false.
 */
package com.ibm.datatools.sqltools.data.db2.zseries;

import com.ibm.db.models.db2.zSeries.ZSeriesTable;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

public class ZSeriesTableEditabilityPropertyTester extends PropertyTester {

	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		boolean result = false;

		// The args and expectedValue parameters are not consulted.
		if ((receiver instanceof Table) && property.equals("editability")) { //$NON-NLS-1$
			Table table = (Table) receiver;
			if ((table instanceof ZSeriesTable)||(table instanceof ViewTable)) {
				result = true;
			}
		} 
		return result;
		
	}
}
