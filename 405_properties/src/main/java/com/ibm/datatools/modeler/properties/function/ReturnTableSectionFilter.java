/*
 * Accepts a selected function for the return table section only when it has a return table and its
 * database vendor is not "DB2 UDB zSeries"; null and non-function objects are rejected.
 */
package com.ibm.datatools.modeler.properties.function;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.emf.ecore.EObject;

public class ReturnTableSectionFilter extends DataToolsFilter {
	
	public boolean select(Object toTest) {
		EObject eObj = getObject(toTest);
		
	    if((eObj != null))
	    {
	    	if (eObj instanceof Function){
		    	Function f = (Function)eObj;
		    	String vendor = SQLObjectUtilities.getDatabase(f).getVendor();
		    	
				// The vendor test comes first, so zSeries functions are rejected even when they
				// have a return table.
				if (vendor.equals("DB2 UDB zSeries"))  return false;				
			
				if (f.getReturnTable()!=null) return true;
	    	}
 	    }
	    return false;
	}

}
