/*
 * Accepts an object when the type mapper maps it to XSDConcreteComponent or any subtype of it.
 */
package com.ibm.datatools.metadata.mapping.ui.properties.filter;

import com.ibm.datatools.metadata.mapping.ui.properties.MappingPropertyTypeMapper;

import org.eclipse.jface.viewers.IFilter;
import org.eclipse.xsd.XSDConcreteComponent;

public class XSDConcreteComponentFilter implements IFilter {

	public boolean select(Object toTest) {
		MappingPropertyTypeMapper mapper = new MappingPropertyTypeMapper();
		
		// A null mapping means rejection, and it also keeps isAssignableFrom from getting null.
		if (mapper.mapType(toTest) != null) {
			return XSDConcreteComponent.class.isAssignableFrom(mapper.mapType(toTest));
		}
		return false;
	}
}
