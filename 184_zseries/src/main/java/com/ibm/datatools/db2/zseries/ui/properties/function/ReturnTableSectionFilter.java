/*
 * Shows the return-table section only for a Function whose database vendor is exactly "DB2 UDB
 * zSeries" and whose return table is set.
 */
package com.ibm.datatools.db2.zseries.ui.properties.function;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.emf.ecore.EObject;

public class ReturnTableSectionFilter extends DataToolsFilter 
{
	public boolean select(Object toTest) {
		EObject eObj = getObject(toTest);
		if (eObj != null) {
			if (eObj instanceof Function) {
				Function function = (Function) eObj;
				
				String vendor = SQLObjectUtilities.getDatabase(function).getVendor();
				
				// We are displaying the Table details section if the return table is set
				if ((vendor.equals("DB2 UDB zSeries")) &&
					 function.getReturnTable() != null)
					return true;
				else
					return false;
			}
		}
		// Input that does not resolve to an EObject, or resolves to something other than a
		// Function, is rejected.
		return false;
	}
}
