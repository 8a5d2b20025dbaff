package com.ibm.datatools.metadata.mapping.scenario.rdb.properties.filter;

import com.ibm.datatools.metadata.mapping.scenario.rdb.properties.RDBScenarioTypeMapper;
import com.ibm.datatools.metadata.mapping.ui.util.MappingDocument;

import org.eclipse.jface.viewers.IFilter;

/**
 * This class is the filter for mapping documents.
 * 
 */
public class RDBMappingDocumentFilter implements IFilter
{
	/**
	 * Determines which elements will be allowed. Mapping documents are allowed.
	 * 
	 * @see org.eclipse.jface.viewers.IFilter#select(java.lang.Object)
	 */
	public boolean select(Object toTest)
	{
		// A fresh mapper per call; the filter keeps no state.
		RDBScenarioTypeMapper mapper = new RDBScenarioTypeMapper();
		// Only an exact MappingDocument result from the mapper passes; every other element is
		// refused.
		if (mapper.mapType(toTest) == MappingDocument.class)
		{
			return true;
		}
		return false;
	}
}
