/*
 * Turns a property holding a Boolean into a label. True becomes the prefixed BOOLEAN_Y key and
 * false becomes an empty value; other properties and other data are returned unchanged.
 */
package com.ibm.datatools.dsoe.tap.core.internal;

import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;

public class BooleanLabelConverter extends PropertyLabelConverter implements
		IConverter {

	public IData convert(IData data) {

		if (data instanceof Property) {
			Property p = (Property) data;

			if (p.getData() instanceof Boolean) {
				String text = "" + p.getData();
				if (text.equals("Y") || text.toUpperCase().equals("TRUE")) {
					p.setValue(PREFIX + "BOOLEAN_Y");
				} else if (text.equals("N") || text.toUpperCase().equals("FALSE")) {
					p.setValue("");
				}
			}
		}
		return data;
	}
}
