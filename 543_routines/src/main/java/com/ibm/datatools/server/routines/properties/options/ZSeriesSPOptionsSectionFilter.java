package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2Procedure;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 * <p>ZSeriesSPOptionsSectionFilter.java</p>
 *
 * This class is used by the Properties Framework to determine if it should
 * retrieve the property section or not.
 * 
 */
public class ZSeriesSPOptionsSectionFilter extends DataToolsFilter {

	public ZSeriesSPOptionsSectionFilter()
	{
		super();
	}
	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.IFilter#select(java.lang.Object)
	 */
	public boolean select(Object toTest) 
	{
     EObject input = getObject(toTest);
		
		// Any DB2 procedure qualifies, whatever its language; DB2 functions never get this
		// section.
		if (input != null && input instanceof DB2Procedure) 
		{
			// do the actual determination
			Routine r = (Routine)input;
			// A routine with no database, or a database with no vendor, yields a null vendor.
			Database db = SQLObjectUtilities.getDatabase(r);
			String vendor = db != null ? db.getVendor() : null;
   		    // The match is exact and case-sensitive.
   		    if("DB2 UDB zSeries".equals(vendor))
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

}
