package com.ibm.datatools.db2.zseries.ui.properties.routine;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2ModelPackage;

import java.lang.reflect.Method;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.emf.ecore.EObject;

/**
 * The selection filter for DB2 ZSeries Stored Procedures
 */
@SuppressWarnings("restriction")
public class SPFilter extends DataToolsFilter {
               
    public SPFilter() {
        super();        
    }
    /*
     * Selects DB2 zSeries routines that are neither package routines,
     * federated procedures nor user-defined functions.
     */
    public boolean select(Object toTest) {
    	EObject eObj = getObject(toTest);
    	if (eObj != null) {
    		if (eObj instanceof Routine){
                Routine r = (Routine) eObj;
                // Assumes every routine belongs to a database with a non-null vendor; otherwise
                // this throws.
                String vendor = SQLObjectUtilities.getDatabase(r).getVendor();
                if(vendor.equals("DB2 UDB zSeries")) {
                	// Do not show this routine if it has a package body
                	try {
                		// Reflection detects routine classes with a package body accessor; an
                		// absent method throws and is ignored, so the routine stays eligible.
                		Method packageMethod = r.getClass().getMethod("getPackageBody", null);
                		if (packageMethod != null){
                			return false;
                		}
                	}catch(Exception ex) {   
                	}
                	
                	// Compared by EClass name, so any class named FederatedProcedure is excluded
                	// whatever its package.
                	if (r.eClass().getName().equals("FederatedProcedure")) {
                		return false;
                	}
					// User-defined functions, including subtypes, are left out; only procedures
					// remain.
					if (DB2ModelPackage.eINSTANCE.getDB2UserDefinedFunction().isSuperTypeOf(r.eClass())) {
						return false;
					}
                    return true;
                }
            }
    	}
    	return false;
    }
}
