/*
 * Accepts only Informix table constraints that reach a database through their base table and
 * schema, and whose database passes the Informix version check.
 */
package com.ibm.datatools.informix.ui.properties.constraint;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.DBVendorAndVersion;
import com.ibm.db.models.informix.constraints.InformixTableConstraint;

import org.eclipse.jface.viewers.IFilter;

/**
 * Selects Informix table constraints whose database passes the Informix
 * version check
 */
public class ConstraintFilter implements IFilter {
      
    public boolean select(Object toTest)
    {
        if ( toTest instanceof InformixTableConstraint) {
            InformixTableConstraint check = (InformixTableConstraint)toTest;
            // A missing base table, schema or database rejects the constraint before the version
            // check, so that check always receives a non-null database.
            if ( check.getBaseTable() == null )
                return false;
            else if( check.getBaseTable( ).getSchema() == null )
                return false;
            else if ( check.getBaseTable().getSchema().getDatabase() == null )
                return false;
            
            return DBVendorAndVersion.verifyInformixDbVersion(check.getBaseTable().getSchema().getDatabase());
        }
        // Any object that is not an Informix table constraint is rejected.
        return false;        
    }      
}
