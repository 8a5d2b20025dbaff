/*
 * Filter for the schema tab whose remapType returns the requested target type unchanged and
 * ignores the element.
 */
package com.ibm.datatools.server.xml.schema.properties;

import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

public class GeneralXMLSchemaPropertiesSectionFilter extends DataToolsFilter {

	public GeneralXMLSchemaPropertiesSectionFilter() {
		super();
	}

	public Class remapType(Object element, Class targetType) {
		return targetType;
	}

}
