/*
 * Accepts an object for a property page only when a type mapper maps it to SetMapping.
 */
package com.ibm.datatools.metadata.mapping.ui.properties.filter;

import com.ibm.datatools.metadata.mapping.ui.properties.MappingPropertyTypeMapper;
import com.ibm.datatools.metadata.mapping.ui.util.SetMapping;

import org.eclipse.jface.viewers.IFilter;

public class MappingGroupLineFilter implements IFilter{

    public boolean select(Object toTest) {
        MappingPropertyTypeMapper mapper = new MappingPropertyTypeMapper();
        // Identity check, so only SetMapping itself passes and a subclass does not.
        if (mapper.mapType(toTest) == SetMapping.class)
            return true;
        else 
            return false;
    }

}
