package com.ibm.datatools.metadata.mapping.scenario.rdb.properties.filter;

import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;
import com.ibm.datatools.metadata.mapping.scenario.rdb.properties.RDBScenarioTypeMapper;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;
import com.ibm.datatools.metadata.mapping.ui.util.MappingHelperUtils;
import com.ibm.datatools.metadata.mapping.ui.util.MappingLine;

import org.eclipse.jface.viewers.IFilter;

/**
 * This class is the filter for mapping expressions. Only mapping
 * expressions (i.e. mapping lines with generateSQL = true whose root
 * contains no logical model) can get through this filter.
 * 
 */
public class RDBMappingExpressionFilter implements IFilter
{
	/**
	 * Determines which elements are allowed.
	 * 
	 * @see org.eclipse.jface.viewers.IFilter#select(java.lang.Object)
	 */
	public boolean select(Object toTest)
	{
		RDBScenarioTypeMapper mapper = new RDBScenarioTypeMapper();

		Object object = toTest;

		// The type check runs on the original element, before any unwrapping below, so a tree node
		// is judged by what the mapper makes of the node itself.
		if (mapper.mapType(object) == MappingLine.class)
		{
			// if the object is an outline view tree node, get the underlying
			// model object
			if (object instanceof OutlineViewTreeNode)
			{
				OutlineViewTreeNode node = (OutlineViewTreeNode) object;
				// The unwrap order matters: a tree node may hold a specification, which is
				// unwrapped next, so this step must come first.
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

			// only allow through filter if the object is a mapping expression
			if (object instanceof MSLMapping)
			{
				MSLMapping mapping = (MSLMapping) object;
				// The root cast assumes the mapping root is an MSLMappingRoot; anything else
				// throws a ClassCastException rather than being filtered out.
				if (!MappingHelperUtils.mappingRootContainsLogicalModel(MSLMappingModelHelper
						.getMSLMappingRootSpecification((MSLMappingRoot) mapping.getMappingRoot())))
				{
					// Both conditions must hold: no logical model in the root, and SQL generation
					// turned on for it.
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
