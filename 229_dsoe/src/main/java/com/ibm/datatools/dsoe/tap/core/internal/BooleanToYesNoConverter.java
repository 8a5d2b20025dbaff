/*
 * Maps a Boolean property to a label key, true to the prefixed BOOLEAN_Y and false to the prefixed
 * BOOLEAN_N, so both states show a label; other data is returned untouched.
 */
package com.ibm.datatools.dsoe.tap.core.internal;

import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;

public class BooleanToYesNoConverter extends PropertyLabelConverter implements IConverter {

    @Override
    public IData convert(IData data) {
        if (data instanceof Property) {
            Property p = (Property) data;

            if (p.getData() instanceof Boolean) {
                // Concatenation yields "true" or "false" for a Boolean, which the case-insensitive
                // checks below match.
                String text = "" + p.getData();
                if (text.equals("Y") || text.toUpperCase().equals("TRUE")) {
                    p.setValue(PREFIX + "BOOLEAN_Y");
                } else if (text.equals("N") || text.toUpperCase().equals("FALSE")) {
                    p.setValue(PREFIX + "BOOLEAN_N");
                }
            }
        }
        return data;
    }
}
