/*
 * Decides whether a property section applies to a selection: it accepts only DB2 user-defined
 * functions whose database vendor string is exactly "DB2 UDB zSeries" and whose language is set to
 * something other than SQL.
 */
package com.ibm.datatools.modeler.properties.function;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import org.eclipse.emf.ecore.EObject;

public class ExternalGeneralSectionFilter extends DataToolsFilter {
	
	private static String DB2_UDB_ZSeries ="DB2 UDB zSeries";
	private static String SQL_STRING ="SQL";

	public boolean select(Object toTest) {
		EObject eObj = getObject(toTest);
		
	    // isSuperTypeOf on the EClass accepts the DB2 user-defined function class and any subclass
	    // of it, and a null object fails before any cast.
	    if((eObj != null) && (DB2ModelPackage.eINSTANCE.getDB2UserDefinedFunction().isSuperTypeOf(eObj.eClass())))
	    {
	    	DB2UserDefinedFunction f = (DB2UserDefinedFunction)eObj;
	    	String vendor = SQLObjectUtilities.getDatabase(f).getVendor();
	    	
			if (vendor.equals(DB2_UDB_ZSeries)){
				String language = f.getLanguage();
				
				// A null, empty or whitespace-only language is rejected, as is "SQL" in any letter
				// case; for example "C" or "JAVA" passes and "sql" fails.
				if (language!=null && language.trim().length()>0 && !language.equalsIgnoreCase(SQL_STRING))
					return true;				
			}	    	
		
 	    }
	    return false;
	}

}
