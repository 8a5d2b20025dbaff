/*
 * Filter for the schema document source tab whose remapType returns the requested target type
 * unchanged and ignores the element.
 */
package com.ibm.datatools.server.xml.schema.properties;

import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

public class GeneralXMLSchemaDocumentPropertiesSectionFilter extends
		DataToolsFilter {

	public GeneralXMLSchemaDocumentPropertiesSectionFilter() {
		super();
	}

	public Class remapType(Object element, Class targetType) {
		return targetType;
	}

}
