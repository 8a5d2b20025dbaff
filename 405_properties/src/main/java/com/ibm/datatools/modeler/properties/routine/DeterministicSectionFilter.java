package com.ibm.datatools.modeler.properties.routine;

import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import java.lang.reflect.Method;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * This class is used to control whether or not the Deterministic attribute appears in the property sheet
 */
public class DeterministicSectionFilter extends DataToolsFilter{

    /**
     * Shown only for a Routine that has no getPackageBody method and whose database vendor is
     * neither "IBM Cloudscape" nor "Derby". Non-routines and null yield false.
     */
    public boolean select(Object toTest) {
        EObject eObj = getObject(toTest);
    	if(eObj != null) {
    	    if(eObj instanceof Routine) {
    	        Routine r = (Routine)eObj;
    	        // SPECIAL CASE: if it's a PACKAGE function or procedure, then do not include
    	        // the Deterministic attribute in the property sheet!
    	        try {
    	            // getMethod throws NoSuchMethodException instead of returning null, so
    	            // reaching the return means the method exists. The exception is swallowed, and
    	            // the vendor check follows.
    	            Method packageMethod = r.getClass().getMethod("getPackageBody", null); //$NON-NLS-1$
    	            if(packageMethod != null) {
        	            return false;
        	        }
    	        } catch(Exception e) {}
    	        
	            // SPECIAL CASE: if the schema of that routine is for a Derby
                // database, or Cloudscape database, we do not display this attribute
    	        String vendor = r.getSchema().getDatabase().getVendor();
    	        // The vendor match is exact and case-sensitive.
    	        if(!vendor.equals("IBM Cloudscape") && !vendor.equals("Derby")) //$NON-NLS-1$ //$NON-NLS-2$
                	return true; 
    	    }
    	}
    	return false;
    }
    
}
