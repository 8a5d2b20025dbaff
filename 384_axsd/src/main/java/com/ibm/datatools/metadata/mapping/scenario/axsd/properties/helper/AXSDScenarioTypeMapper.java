package com.ibm.datatools.metadata.mapping.scenario.axsd.properties.helper;

import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;
import com.ibm.datatools.metadata.mapping.ui.properties.ScenarioMappingPropertyTypeMapper;
import com.ibm.datatools.metadata.mapping.ui.util.MappingLine;

/***********************************************************************************************************************
 * This is a Type Mapper class.
 * 
 */
public class AXSDScenarioTypeMapper extends ScenarioMappingPropertyTypeMapper {

	// Scenario id constant
	public String getScenarioId() {
		// Identifies the scenario this mapper applies to.
		return "com.ibm.datatools.metadata.mapping.scenario.axsd"; //$NON-NLS-1$
	}

	/**
	 * Constructor
	 */
	public AXSDScenarioTypeMapper() {
		super();
	}

	/**
	 * Maps the input to its property type, telling full mapping lines apart from plain ones.
	 * 
	 * @param input the object to map
	 * @return the mapped type
	 */
	public Class mapType(Object input) {

		// Attempt map using the parent class,
		final Class mappedType = super.mapType(input);
		
		// If the mapped type was a 'MappingLine', check the mapping spec to see
		// if this mappingline actually represents a 'full' mapping, i.e. one
		// with both inputs and outputs.
		if (mappedType==MappingLine.class) {
			
			// Assumes getSpecification is non-null for an MSLMapping; a null specification would
			// throw here.
			if ((input instanceof MSLMapping)) {
				final MSLMappingSpecification mappingSpec = ((MSLMapping)input).getSpecification();
				// Both sides must be non-empty. A mapping with inputs but no outputs stays a plain
				// MappingLine.
				if (mappingSpec.getInputs().size()>0 && mappingSpec.getOutputs().size()>0) {
					return FullMappingLine.class;
				}
			}
		}
		
		// Same check for outline view nodes holding a mapping specification.
		if (mappedType==MappingLine.class) {				
			if (input instanceof OutlineViewTreeNode) {
				OutlineViewTreeNode node = (OutlineViewTreeNode) input;
				final Object obj = node.getAssociatedModelObject(); 
				// Any other associated model object, or null, leaves the type as MappingLine.
				if ((obj instanceof MSLMappingSpecification) && (((MSLMappingSpecification)obj).getInputs().size()>0 && ((MSLMappingSpecification)obj).getOutputs().size()>0)) {
					return FullMappingLine.class;
				}
			}
		}
		
		// Return the corresponding Class object
		return mappedType;
	}
}
