package com.ibm.datatools.metadata.mapping.scenario.axsd.properties.filter;

import com.ibm.datatools.metadata.mapping.scenario.axsd.properties.helper.AXSDScenarioTypeMapper;
import com.ibm.datatools.metadata.mapping.scenario.axsd.properties.helper.FullMappingLine;
import com.ibm.datatools.metadata.mapping.ui.util.MappingLine;

import org.eclipse.jface.viewers.IFilter;

/**
 * This is a Filter class.
 * 
 */
public class AXSDMappingLineFilter implements IFilter {

    /**
     * Constructor.
     * 
     */
    public AXSDMappingLineFilter() {
        super();

    }

    /**
     * Selects objects that map to a mapping line or a full mapping line.
     * 
     * @param toTest the object to test
     * 
     * @return true if the object maps to MappingLine or FullMappingLine
     */
    public boolean select(Object toTest) {
        // Passes both kinds of mapping line, because the mapper may refine a MappingLine into a
        // FullMappingLine.
        AXSDScenarioTypeMapper mapper = new AXSDScenarioTypeMapper();
        Class mappedType = mapper.mapType(toTest);
        // Both classes are compared exactly, since the mapper returns the refined class itself and
        // not a subtype check.
        if (mappedType == MappingLine.class || mappedType == FullMappingLine.class) {
            return true;
        } else {
            return false;
        }

    }

}
