package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 * <p>ZSeriesSQLNativeOptionsSectionFilter.java</p>
 *
 * This class is used by the Properties Framework to determine if it should
 * retrieve the property section or not.
 * 
 */
public class ZSeriesSQLNativeOptionsSectionFilter extends DataToolsFilter {

	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.IFilter#select(java.lang.Object)
	 */
	public boolean select(Object toTest) {
		// Get filtered object
		EObject input = getObject(toTest);
		// Make sure that the object is not NULL and is the routine object
		if (input != null && input instanceof DB2Routine) {
			// do the actual determination
			Routine r = (Routine)input;
			// A routine with no database, or a database with no vendor, yields a null vendor.
			Database db = SQLObjectUtilities.getDatabase(r);
			String vendor = db != null ? db.getVendor() : null;
   		    if("DB2 UDB zSeries".equals(vendor))
   		    {   		    	
   		    	// A procedure qualifies only when it carries a non-empty version; a null or empty
   		    	// version, or any function, is excluded.
   		    	if ((r instanceof DB2Procedure) && ( (((DB2Procedure)r).getVersion()!=null) && (((DB2Procedure)r).getVersion().length()>0)))
   		    	{
   		    		return true;
   		    	}
   		    	else
   		    	{
   		    		return false;
   		    	}
		     }
   		    else 
		     	return false;	
		 } 
		else
			return false;

	}

}
