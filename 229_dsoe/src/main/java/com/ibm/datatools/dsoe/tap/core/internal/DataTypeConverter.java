/*
 * Sets a Property's alignment to "right" when its data is a Double, Float or Integer, or a String
 * that Integer.parseInt accepts; non-Property input is returned unchanged.
 */
package com.ibm.datatools.dsoe.tap.core.internal;

import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;

public class DataTypeConverter implements IConverter {

	@Override
	public IData convert(IData data) {
		if (data instanceof Property) {
			Property p = (Property) data;
			if (p.getData() instanceof Double || p.getData() instanceof Float || p.getData() instanceof Integer) {

				p.setAlignment("right");
			} else if (p.getData() instanceof String) {
				String d = (String) p.getData();
				try {
					// right-align strings that hold an integer
					Integer.parseInt(d);

					p.setAlignment("right");
				} catch (NumberFormatException e) {
				}

			}
			return p;
		}
		return data;
	}

}
