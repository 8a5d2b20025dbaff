/*
 * Decides which selections get the relationship details tab: getObject turns the selection into an
 * EObject, and only a BaseTable that is not a TemporaryTable is accepted.
 */
package com.ibm.datatools.modeler.properties.table;

import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.TemporaryTable;
import org.eclipse.emf.ecore.EObject;

public class RelationshipDetailsFilter extends DataToolsFilter 
{

    public boolean select(Object toTest) 
    {
        EObject eObj = getObject( toTest );
        
        if( eObj == null ) return false;
        
        // Rejects views and other tables that are not base tables, and also temporary tables even
        // though they are base tables.
        if( eObj != null && ( ! (eObj instanceof BaseTable ) || eObj instanceof TemporaryTable ) )
        {
            return false;
        }
            
        return true;
        
    }

}
