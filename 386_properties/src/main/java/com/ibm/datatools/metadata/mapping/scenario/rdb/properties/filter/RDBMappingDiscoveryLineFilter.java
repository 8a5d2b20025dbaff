package com.ibm.datatools.metadata.mapping.scenario.rdb.properties.filter;

import com.ibm.datatools.metadata.mapping.scenario.rdb.properties.RDBScenarioTypeMapper;
import com.ibm.datatools.metadata.mapping.ui.util.DiscoveryLine;
import com.ibm.datatools.metadata.mapping.ui.util.MappingLine;

import org.eclipse.jface.viewers.IFilter;

/**
 * This class is the filter for mapping and discovery lines. Only mapping
 * and discovery lines can get through this filter.
 * 
 */
public class RDBMappingDiscoveryLineFilter implements IFilter
{
	/**
	 * Determines which elements will be allowed. Only mapping and discovery
	 * lines can pass.
	 * 
	 * @see org.eclipse.jface.viewers.IFilter#select(java.lang.Object)
	 */
	public boolean select(Object toTest)
	{
		// A fresh mapper per call; the filter keeps no state.
		RDBScenarioTypeMapper mapper = new RDBScenarioTypeMapper();

		// Passes only when the mapped class is exactly MappingLine or DiscoveryLine; set mappings
		// are refused here.
		if (mapper.mapType(toTest) == MappingLine.class
				|| mapper.mapType(toTest) == DiscoveryLine.class)
		{
			return true;
		}
		return false;
	}
}
