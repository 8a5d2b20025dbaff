package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2Procedure;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 * <p>ZSeriesSPPackageOptionsSectionFilter.java</p>
 *
 * This class is used by the Properties Framework to determine if it should
 * retrieve the property section or not.
 * 
 */
public class ZSeriesSPPackageOptionsSectionFilter extends DataToolsFilter 
{
	public ZSeriesSPPackageOptionsSectionFilter()
	{
		super();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.IFilter#select(java.lang.Object)
	 */
	public boolean select(Object toTest) {
		// Get filtered object
		EObject input = getObject(toTest);
		// Make sure that the object is not NULL and is the routine object
		if (input != null && input instanceof DB2Procedure) 
		{
			// do the actual determination
			Routine r = (Routine)input;
			// A routine with no database, or a database with no vendor, yields a null vendor.
			Database db = SQLObjectUtilities.getDatabase(r);
			String vendor = db != null ? db.getVendor() : null;
   		    if("DB2 UDB zSeries".equals(vendor))
   		    {   		    	
   		    	// The language must be exactly "SQL" or "JAVA" in upper case, unlike the
   		    	// case-insensitive check in the non-SQL filter.
   		    	if (!(r instanceof DB2Function) && r.getLanguage()!=null && "SQL".equals(r.getLanguage()))
   		    		return true;
   		    	else if(r.getLanguage()!=null && "JAVA".equals(r.getLanguage()))
   		    	{
   		    		// The outer instanceof check already guarantees a procedure, so a Java routine
   		    		// qualifies only when its Java options exist and mark it as SQLJ.
   		    		if(r instanceof DB2Procedure)
   		    			if( ((DB2Procedure)r).getJavaOptions() != null
   		    				&& ((DB2Procedure)r).getJavaOptions().isSqlj())
   		    				return true;
   		    			else 
   		    				return false;
   		    		else return false;
   		    	}
   		    	else
   		    		return false;
		     }
   		    else 
		    	 return false;		
		} 
		else
			return false;
	}
}
