/*
 * Accepts an object for a properties tab only when DiscoveryLinePropertyTypeMapper maps it to
 * SpecificDiscoveryLine.
 */
package com.ibm.datatools.metadata.mapping.ui.properties.filter;

import com.ibm.datatools.metadata.mapping.ui.properties.DiscoveryLinePropertyTypeMapper;
import com.ibm.datatools.metadata.mapping.ui.util.SpecificDiscoveryLine;

import org.eclipse.jface.viewers.IFilter;

public class SpecificDiscoveryLineFilter implements IFilter
{
    public boolean select(Object toTest)
    {
        DiscoveryLinePropertyTypeMapper mapper = new DiscoveryLinePropertyTypeMapper();
        Class mappedType = mapper.mapType(toTest);
        // Identity comparison: a subclass returned by the mapper does not pass.
        if (mappedType == SpecificDiscoveryLine.class)
            return true;
        return false;
    }

}
