// Stand-in for org.eclipse.wst.common.componentcore.datamodel.properties.IFacetProjectCreationDataModelProperties
// (web tools project creation): the facet models of a new project, by facet id.
package org.eclipse.wst.common.componentcore.datamodel.properties;

import java.util.HashMap;

import org.eclipse.wst.common.frameworks.datamodel.IDataModel;

public interface IFacetProjectCreationDataModelProperties {

	String FACET_DM_MAP = "IFacetProjectCreationDataModelProperties.FACET_DM_MAP";

	String FACET_RUNTIME = "IFacetProjectCreationDataModelProperties.FACET_RUNTIME";

	class FacetDataModelMap extends HashMap<String, IDataModel> {
		private static final long serialVersionUID = 1L;
	}
}
