package com.ibm.datatools.metadata.mapping.scenario.rdb.properties.filter;

import com.ibm.datatools.metadata.mapping.scenario.rdb.properties.RDBScenarioTypeMapper;
import com.ibm.datatools.metadata.mapping.ui.util.DiscoveryLine;
import com.ibm.datatools.metadata.mapping.ui.util.MappingLine;
import com.ibm.datatools.metadata.mapping.ui.util.SetMapping;

import org.eclipse.jface.viewers.IFilter;

/**
 * This class is the filter for mapping lines, discovery lines and set
 * mappings.
 * 
 */
public class RDBMappingDiscoveryGroupLineFilter implements IFilter
{
	/**
	 * Allows mapping lines, discovery lines, and set mappings through this
	 * filter.
	 * 
	 * @see org.eclipse.jface.viewers.IFilter#select(java.lang.Object)
	 */
	public boolean select(Object toTest)
	{
		// A fresh mapper per call; the filter keeps no state.
		RDBScenarioTypeMapper mapper = new RDBScenarioTypeMapper();

		// The element is mapped up to three times; any one of the three exact class results is
		// enough to pass.
		if (mapper.mapType(toTest) == MappingLine.class
				|| mapper.mapType(toTest) == DiscoveryLine.class || mapper.mapType(toTest) == SetMapping.class)
		{
			return true;
		}
		return false;
	}
}
