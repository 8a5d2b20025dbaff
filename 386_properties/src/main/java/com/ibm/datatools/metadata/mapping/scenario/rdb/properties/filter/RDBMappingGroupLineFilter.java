package com.ibm.datatools.metadata.mapping.scenario.rdb.properties.filter;

import com.ibm.datatools.metadata.mapping.scenario.rdb.properties.RDBScenarioTypeMapper;
import com.ibm.datatools.metadata.mapping.ui.util.SetMapping;

import org.eclipse.jface.viewers.IFilter;

/**
 * This class is the filter for set mappings.
 * Only set mappings can pass through this filter.
 * 
 */
public class RDBMappingGroupLineFilter implements IFilter
{
	/**
	 * Determines which elements will be allowed through this filter. Only elements
	 * that are set mappings will be allowed.
	 * 
	 * @see org.eclipse.jface.viewers.IFilter#select(java.lang.Object)
	 */
	public boolean select(Object toTest)
	{
		RDBScenarioTypeMapper mapper = new RDBScenarioTypeMapper();

		// Only an exact SetMapping result from the mapper passes.
		if (mapper.mapType(toTest) == SetMapping.class)
		{
			return true;
		}
		return false;
	}
}
