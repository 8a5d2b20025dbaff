/*
 * Decides whether a selected object belongs on the mapping property page by asking a fresh type
 * mapper which class the object maps to.
 */
package com.ibm.datatools.metadata.mapping.ui.properties.filter;

import com.ibm.datatools.metadata.mapping.ui.properties.MappingPropertyTypeMapper;
import com.ibm.datatools.metadata.mapping.ui.util.DiscoveryLine;
import com.ibm.datatools.metadata.mapping.ui.util.MappingLine;

import org.eclipse.jface.viewers.IFilter;

/**
 * Filter for allowing types that are acceptable in the Mapping Property page
 *
 */
public class MappingDiscoveryLineFilter implements IFilter{

    public boolean select(Object toTest) {
        MappingPropertyTypeMapper mapper = new MappingPropertyTypeMapper();
        // Class identity is compared, so only MappingLine or DiscoveryLine themselves pass and any
        // subclass returned by the mapper is rejected.
        if (mapper.mapType(toTest) == MappingLine.class || mapper.mapType(toTest) == DiscoveryLine.class)
            return true;
        else 
            return false;
    }

}
