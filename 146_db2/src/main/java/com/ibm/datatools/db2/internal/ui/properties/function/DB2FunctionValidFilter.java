/*
 * Property filter that accepts an object only when DB2UIUtility.isInvalidSupported reports support
 * for it and the object is a DB2UserDefinedFunction; anything else is rejected.
 */
package com.ibm.datatools.db2.internal.ui.properties.function;

import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

public class DB2FunctionValidFilter extends DataToolsFilter {

    public boolean select(Object toTest) {        
        
        if (DB2UIUtility.isInvalidSupported(toTest)) {
            if (toTest instanceof DB2UserDefinedFunction) {
                return true;
            }
        }
        return false;
    }
}
