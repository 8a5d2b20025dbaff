package com.ibm.datatools.metadata.mapping.scenario.rdb.properties.filter;

import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;
import com.ibm.datatools.metadata.mapping.scenario.rdb.properties.RDBScenarioTypeMapper;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;
import com.ibm.datatools.metadata.mapping.ui.util.MappingHelperUtils;
import com.ibm.datatools.metadata.mapping.ui.util.SetMapping;

import org.eclipse.jface.viewers.IFilter;

/**
 * This class is the filter for set mapping expressions. Only set
 * mapping expressions (i.e. set mappings with generateSQL = true whose root
 * contains no logical model) can get through this filter.
 * 
 */
public class RDBMappingGroupExpressionFilter implements IFilter
{
	/**
	 * Determines which elements are allowed through this filter.
	 * 
	 * @see org.eclipse.jface.viewers.IFilter#select(java.lang.Object)
	 */
	public boolean select(Object toTest)
	{
		RDBScenarioTypeMapper mapper = new RDBScenarioTypeMapper();

		Object object = toTest;

		// The type check runs on the original element, before unwrapping, so a tree node is judged
		// by the mapper's view of the node.
		if (mapper.mapType(object) == SetMapping.class)
		{
			// if the object is an outline view tree node, get the underlying
			// model object
			if (object instanceof OutlineViewTreeNode)
			{
				OutlineViewTreeNode node = (OutlineViewTreeNode) object;
				// This must run before the specification step, because a node may wrap a
				// specification.
				object = node.getAssociatedModelObject();
			}

			// if the object is a mapping specification, get the underlying
			// MSLMapping object
			if (object instanceof MSLMappingSpecification)
			{
				MSLMappingSpecification spec = (MSLMappingSpecification) object;
				// After this the object is expected to be the mapping that carries the root.
				object = spec.getMapObject();
			}

			// only allow through filter if the object is a set mapping
			// expression
			if (object instanceof MSLMapping)
			{
				MSLMapping mapping = (MSLMapping) object;
				// The root cast assumes an MSLMappingRoot; any other root type throws instead of
				// being filtered out.
				if (!MappingHelperUtils.mappingRootContainsLogicalModel(MSLMappingModelHelper
						.getMSLMappingRootSpecification((MSLMappingRoot) mapping.getMappingRoot())))
				{
					// A set mapping passes only if its root has no logical model and has SQL
					// generation turned on.
					if (MSLMappingModelHelper
							.getMSLMappingRootSpecification((MSLMappingRoot) mapping.getMappingRoot())
							.isGenerate_SQL())
					{
						return true;
					}
				}
			}
		}
		return false;
	}
}
