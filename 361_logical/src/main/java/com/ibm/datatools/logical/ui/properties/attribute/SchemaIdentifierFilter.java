/*
 * Passes only Attribute objects whose data type string DataTypeHelper reports as XML; any other
 * object, null included, is filtered out.
 */
package com.ibm.datatools.logical.ui.properties.attribute;

import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.db.models.logical.Attribute;

import org.eclipse.jface.viewers.IFilter;

public class SchemaIdentifierFilter implements IFilter {

	public boolean select(Object toTest) {
		if (toTest instanceof Attribute)
		{
			Attribute attribute = (Attribute) toTest;
			String dtIdentifier = attribute.getDataType();
			boolean isXMLType = DataTypeHelper.getInstance().isXML(dtIdentifier);
			return isXMLType;
			
		}

		return false;
	}

}
