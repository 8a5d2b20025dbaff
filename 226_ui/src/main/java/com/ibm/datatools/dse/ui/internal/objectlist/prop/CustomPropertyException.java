/*
 * Checked exception that a property load may throw; PropertyLoadQueue keeps it as the property's
 * value instead of "".
 */
package com.ibm.datatools.dse.ui.internal.objectlist.prop;

import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyInfo;

public class CustomPropertyException extends Exception {

    private static final long serialVersionUID = 1L;
    public PropertyInfo property;

    public CustomPropertyException(String msg) {
        super(msg);
    }
}
