package com.ibm.datatools.metadata.mapping.scenario.axsd.validator;

import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.impl.MSLComponentImpl;
import com.ibm.datatools.metadata.mapping.model.impl.MSLMappingValidatorVisitor;
import com.ibm.datatools.metadata.mapping.scenario.axsd.MappingScenarioAXSDResources;

/**
 * Visitor that validates the mapping specifications of an AXSD mapping,
 * requiring a "sql:condition" annotation on specifications with a single
 * input and no outputs.
 */
public class AXSDValidatorVisitor extends MSLMappingValidatorVisitor {

	public AXSDValidatorVisitor() {
	}

	@Override
	public boolean visit(MSLMappingSpecification component, Object context) {
		boolean isValid = true;
		
		if( component.getInputs().size() == 1 && component.getOutputs().size() == 0 ) {
			// a specification with one input and no outputs must carry a condition
			String condition = (String) (component.getAnnotations().get("sql:condition"));
			// A condition of only whitespace counts as missing.
			if( condition == null || condition.trim().length() == 0 ) {
				isValid = false;
				reportError(MappingScenarioAXSDResources.validation_error_missing_condition, component);
			}
		} 
		
		// The superclass check runs even when the condition is missing, so its errors are still
		// reported; it comes first in the && so it is never skipped.
		isValid = super.visit(component, context) && isValid;

		((MSLComponentImpl)component).setValid(isValid);
		
		// The result matches what setValid just recorded on the component.
		return isValid;
	}

}
