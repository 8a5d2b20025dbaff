package com.ibm.datatools.db2.internal.ui.properties.trigger;

import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2Trigger;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

/**
 * Filter for DB2 Trigger secured details property section. Only DB2 triggers that support the secured attribute are selected.
 */
public class DB2TriggerSecuredFilter extends DataToolsFilter {

    /**
     * Narrower than DB2SecuredFilter: the object must be a DB2Trigger as well as supporting the
     * secured attribute, so other secured objects do not get this trigger section.
     */
    public boolean select(Object toTest) {
        EObject eObj = getObject(toTest);
        if (eObj != null && eObj instanceof DB2Trigger
                && DB2UIUtility.isSecuredSupported((SQLObject) eObj))
            return true;
        else
            return false;
    }

}
