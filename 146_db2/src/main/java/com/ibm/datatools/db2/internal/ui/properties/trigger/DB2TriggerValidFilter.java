/*
 * Accepts a selection only when DB2UIUtility reports invalid-state support for it and it is a DB2
 * trigger.
 */
package com.ibm.datatools.db2.internal.ui.properties.trigger;

import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2Trigger;

/**
 * Filter which passes only for DB2 triggers with validity support.
 * 
 */
public class DB2TriggerValidFilter extends DataToolsFilter {

    public boolean select(Object toTest) {
        // The support check runs on the raw object first; anything failing it, or any non-trigger,
        // yields false.
        if (DB2UIUtility.isInvalidSupported(toTest)) 
        {
            if (toTest instanceof DB2Trigger)
                return true;
        }
        return false;
    }

}
