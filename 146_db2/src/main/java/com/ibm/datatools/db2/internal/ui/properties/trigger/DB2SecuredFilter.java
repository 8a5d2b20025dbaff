package com.ibm.datatools.db2.internal.ui.properties.trigger;

import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

/**
 * Filter for secured details property sections. Only SQL objects that support the secured attribute are selected.
 * 
 */
public class DB2SecuredFilter extends DataToolsFilter {

    /**
     * Passes only model objects that are SQLObjects and for which DB2UIUtility reports secured
     * support; everything else, including null, is filtered out.
     */
    public boolean select(Object toTest) {
        EObject eObj = getObject(toTest);
        if (eObj != null && eObj instanceof SQLObject && DB2UIUtility.isSecuredSupported((SQLObject) eObj))
            return true;
        else
            return false;
    }

}
