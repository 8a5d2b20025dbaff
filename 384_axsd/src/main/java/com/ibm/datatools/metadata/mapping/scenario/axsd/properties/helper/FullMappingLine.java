/*
 * Abstract MappingLine subtype used as a marker: AXSDScenarioTypeMapper returns
 * FullMappingLine.class for mappings whose specification has both inputs and outputs.
 */
package com.ibm.datatools.metadata.mapping.scenario.axsd.properties.helper;

import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.ui.util.MappingLine;

/***********************************************************************************************************************
 * This is a Mapping Line class.
 * 
 */
public abstract class FullMappingLine extends MappingLine {

    /**
     * Initializes this MappingLine.
     */
    public FullMappingLine(MSLMapping mapping) {
        super(mapping);

    }
}
