package com.ibm.datatools.metadata.mapping.scenario.rdb.properties.filter;

import com.ibm.datatools.metadata.mapping.scenario.rdb.properties.RDBScenarioTypeMapper;
import com.ibm.datatools.metadata.mapping.ui.util.MappingLine;

import org.eclipse.jface.viewers.IFilter;

/**
 * This class is the filter for mapping lines. Only
 * mapping lines (not set mappings) can pass through this filter.
 * 
 */
public class RDBMappingLineFilter implements IFilter
{
	/**
	 * Determines which elements are allowed through this filter. Only mapping
	 * lines can get through the filter.
	 * 
	 * @see org.eclipse.jface.viewers.IFilter#select(java.lang.Object)
	 */
	public boolean select(Object toTest)
	{
		RDBScenarioTypeMapper mapper = new RDBScenarioTypeMapper();
		// Only an exact MappingLine result passes, so set mappings and discovery lines are
		// refused.
		if (mapper.mapType(toTest) == MappingLine.class)
		{
			return true;
		}
		return false;
	}
}
