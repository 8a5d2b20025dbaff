package com.ibm.datatools.metadata.mapping.scenario.axsd.properties.filter;

import com.ibm.datatools.metadata.mapping.scenario.axsd.properties.helper.AXSDScenarioTypeMapper;
import com.ibm.datatools.metadata.mapping.scenario.axsd.properties.helper.FullMappingLine;

import org.eclipse.jface.viewers.IFilter;

/**
 * This is a Filter class.
 * 
 */
public class AXSDFullMappingLineFilter implements IFilter {

    /**
     * Constructor.
     * 
     */
    public AXSDFullMappingLineFilter() {
        super();

    }

    /**
     * Selects objects that map to a full mapping line.
     * 
     * @param toTest the object to test
     * 
     * @return true if the object maps to FullMappingLine
     */
    public boolean select(Object toTest) {
        // A new mapper is created on each call, so nothing is cached between selections.
        AXSDScenarioTypeMapper mapper = new AXSDScenarioTypeMapper();
        Class mappedType = mapper.mapType(toTest);
        // A plain MappingLine does not pass this filter; only a mapping with both inputs and
        // outputs does.
        if (mappedType == FullMappingLine.class) {
            return true;
        } else {
            return false;
        }

    }

}
