/*
 * Decides whether a selection gets the trigger action body tab: only triggers qualify, and a
 * trigger is rejected when its schema's database vendor is Informix or Postgres, compared without
 * regard to case.
 */
package com.ibm.datatools.modeler.properties.trigger;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.ecore.EObject;

public class ActionBodyTriggerDetailsFilter extends DataToolsFilter 
{

    public boolean select(Object toTest) 
    {
        EObject eObj = getObject( toTest );
        
        //  if the object is not a trigger return false
        if( eObj == null ) return false;
        
        if (eObj != null) {
            if(eObj instanceof Trigger)
            {
                Trigger m_trigger = (Trigger)eObj;
                Schema schema = m_trigger.getSchema();
                // A trigger with no schema, or whose schema has no database, is accepted because
                // there is no vendor to check.
                if (schema != null) {
                    Database db = SQLObjectUtilities.getDatabase(schema);

                    if (db != null) {
                        if (db.getVendor().equalsIgnoreCase("Informix") || db.getVendor().equalsIgnoreCase("Postgres"))
                            return false;
                    }

                }
                return true;
            }

        }

        return false;
        
    }

}
