package com.ibm.datatools.metadata.mapping.scenario.rdb.properties.filter;

import com.ibm.datatools.metadata.mapping.scenario.rdb.properties.RDBScenarioTypeMapper;
import com.ibm.datatools.metadata.mapping.ui.util.DiscoveryLine;

import org.eclipse.jface.viewers.IFilter;

/**
 * This class is the filter for discovery lines.
 * 
 */
public class RDBDiscoveryLineFilter implements IFilter
{
	/**
	 * Determines which elements are allowed through this filter.
	 * Only discovery lines are allowed.
	 * 
	 * @see org.eclipse.jface.viewers.IFilter#select(java.lang.Object)
	 */
	public boolean select(Object toTest)
	{
		// A new mapper is built on every call, so the filter holds no state between selections.
		RDBScenarioTypeMapper mapper = new RDBScenarioTypeMapper();
		// The mapper reduces the element to one class, so only an exact DiscoveryLine result
		// passes, not a subclass.
		if (mapper.mapType(toTest) == DiscoveryLine.class)
		{
			return true;
		}
		return false;
	}
}
