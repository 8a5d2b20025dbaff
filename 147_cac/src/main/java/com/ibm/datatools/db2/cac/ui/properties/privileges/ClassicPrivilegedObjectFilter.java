package com.ibm.datatools.db2.cac.ui.properties.privileges;

import com.ibm.datatools.internal.core.util.PrivilegedObjectFilter;
import com.ibm.db.models.db2.cac.CACModelPackage;

import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * 
 * This is the filter class for 'Classic' related databases.
 * 
 */
public class ClassicPrivilegedObjectFilter implements PrivilegedObjectFilter {
    
    // This constant is used for 'Classic' database filtering
    public static final String DB_VENDOR_DB2_CAC = "DB2 Classic Integration"; //$NON-NLS-1$
    
    /**
     * This method checks if the selected objects is a supported object for the
     * privileges UI.
     * 
     * @param obj
     *            The selected object
     * 
     * @return true if the object supports privileges, false otherwise
     */
    public boolean isSupported(Database dBase, SQLObject obj) {
        // A null object is never supported, so callers need not check it before asking.
        if (obj != null) {
            return isSupported(dBase, obj.eClass());
        }
        return false;
    }
    
    /**
     * Supported kinds are base tables, derived tables, procedures and Classic databases, including
     * any subclass of these, and only when the owning database is a Classic one.
     */
    public boolean isSupported(Database dBase, EClass obj) {
    	if (isDatabaseOk(dBase)) {
            
            
        	// isSuperTypeOf also accepts the same class, so an exact match passes as well as any
        	// subtype.
        	if (SQLTablesPackage.eINSTANCE.getBaseTable().isSuperTypeOf(obj)
        			|| SQLTablesPackage.eINSTANCE.getDerivedTable().isSuperTypeOf(obj)
        			|| SQLRoutinesPackage.eINSTANCE.getProcedure().isSuperTypeOf(obj)
        			|| CACModelPackage.eINSTANCE.getCACDatabase().isSuperTypeOf(obj)
        			) {
        		return true;
        	} else {
        		return false;
        	}
            
        } else {
            return false;
        }
    }
    
    /**
     * This method checks the vendor of the object's database.
     * 
     * @param database
     *            The database to check.
     * 
     * @return true if the database exists and is a 'Classic' database
     */
    private boolean isDatabaseOk(Database database) {
        // The vendor must equal the constant exactly; the comparison is case-sensitive and a null
        // vendor fails.
        if (database != null && database.getVendor() != null
                && database.getVendor().equals(DB_VENDOR_DB2_CAC)) {
            return true;
        }
        return false;
    }

}
