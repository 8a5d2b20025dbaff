package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 * <p>ZSeriesNonSQLNonJavaSectionFilter.java</p>
 *
 * This class is used by the Properties Framework to determine if it should
 * retrieve the property section or not.
 * 
 */
public class ZSeriesNonSQLNonJavaSectionFilter extends DataToolsFilter {

	/**
	 * @see org.eclipse.ui.views.properties.IFilter#select(java.lang.Object)
	 */
	public boolean select(Object toTest) {
		// Get filtered object
		EObject input = getObject(toTest);
		// Make sure that the object is not NULL and is the routine object
		if (input != null && input instanceof DB2Routine) {
			// do the actual determination
			Routine routine = (Routine)input;
			// A routine with no database, or a database with no vendor, yields a null vendor.
			Database db = SQLObjectUtilities.getDatabase(routine);
			String vendor = db != null ? db.getVendor() : null;
   		    // The vendor string must match exactly, including case.
   		    if("DB2 UDB zSeries".equals(vendor))
   		     {   				

   		    	 // Only procedures with a language set that is neither Java nor SQL, in any case,
   		    	 // get this section; functions and routines with no language are excluded.
   		    	 if (routine instanceof DB2Procedure && routine.getLanguage()!=null && (!"java".equalsIgnoreCase(routine.getLanguage())) && (!"sql".equalsIgnoreCase(routine.getLanguage())))
		    	 {
		    		 return true;
		    	 }
   		    	 else
		    	 {
		    		 return false;
		    	 }

		     }
   		    else 
		    {

		    	 return false;		

		     }
    	
		} else
			return false;
	}

}
