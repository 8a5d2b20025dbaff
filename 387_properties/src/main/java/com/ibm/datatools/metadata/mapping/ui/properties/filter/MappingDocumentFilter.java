/*
 * Accepts an object for a property tab only when the type mapper maps it to exactly
 * MappingDocument, since the check compares class identity, not assignability.
 */
package com.ibm.datatools.metadata.mapping.ui.properties.filter;

import com.ibm.datatools.metadata.mapping.ui.properties.MappingPropertyTypeMapper;
import com.ibm.datatools.metadata.mapping.ui.util.MappingDocument;

import org.eclipse.jface.viewers.IFilter;

public class MappingDocumentFilter
implements IFilter {

	public boolean select(Object toTest) {
		
		MappingPropertyTypeMapper mapper = new MappingPropertyTypeMapper();
		
		if (mapper.mapType(toTest) == MappingDocument.class) {
			return true;
		} else {
			return false;
		}
	}
}
