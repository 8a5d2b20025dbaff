/*
 * Property filter that resolves the selection to an EObject through the inherited getObject, then
 * accepts it only if it is a DB2UserDefinedFunction for which DB2UIUtility.isSecuredSupported
 * returns true.
 */
package com.ibm.datatools.db2.internal.ui.properties.function;

import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

public class DB2UserDefinedFunctionSecuredFilter extends DataToolsFilter {

    public boolean select(Object toTest) {
        EObject eObj =  getObject(toTest); 
        
        if (eObj != null && eObj instanceof DB2UserDefinedFunction) {
            if (DB2UIUtility.isSecuredSupported((SQLObject) eObj)) {
                return true;
            }
        }
        return false;
    }
}
