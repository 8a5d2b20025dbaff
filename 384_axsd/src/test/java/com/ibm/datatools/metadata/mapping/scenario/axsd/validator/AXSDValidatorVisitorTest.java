/*
 * Checks that the XML schema validator rejects a mapping with one source path and no target unless
 * it carries a condition. A new validator is built for each case, with a handler that adds each
 * reported message to the shared errors list; the list is cleared between cases. Each mapping is
 * visited directly, with no root around it.
 */
package com.ibm.datatools.metadata.mapping.scenario.axsd.validator;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.metadata.mapping.model.MSLComponent;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.util.IMSLReportHandler;
import com.ibm.datatools.metadata.mapping.scenario.axsd.MappingScenarioAXSDResources;

/** Validating an XML schema mapping: a mapping from one source to no target (a filter) must carry a condition. */
class AXSDValidatorVisitorTest {

	private final List<String> errors = new ArrayList<String>();

	/**
	 * Makes a validator whose handler records only the reported messages; the handler's model is
	 * null and its other calls do nothing.
	 */
	private AXSDValidatorVisitor validator() {
		AXSDValidatorVisitor validator = new AXSDValidatorVisitor();
		validator.setReportHandler(new IMSLReportHandler() {
			public void reportError(String message, MSLComponent component) {
				errors.add(message);
			}

			public MSLMappingRootSpecification getModel() {
				return null;
			}

			public void setModel(MSLMappingRootSpecification mslRoot) {
			}

			public void init() {
			}
		});
		return validator;
	}

	/**
	 * Makes a mapping with a single input path and no outputs, with nothing around it.
	 */
	@SuppressWarnings("unchecked")
	private static MSLMappingSpecification filterOf(String source) {
		MSLMappingSpecification mapping = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		MSLPath input = MSLFactory.eINSTANCE.createMSLPath();
		input.setValue(source);
		mapping.getInputs().add(input);
		return mapping;
	}

	@Test
	@SuppressWarnings("unchecked")
	void aMappingWithoutTargetNeedsACondition() {
		MSLMappingSpecification filter = filterOf("/orders/order"); //$NON-NLS-1$
		// With no sql:condition annotation, the visit returns false and reports the
		// missing-condition message.
		assertFalse(validator().visit(filter, null));
		assertTrue(errors.contains(MappingScenarioAXSDResources.validation_error_missing_condition), errors.toString());

		errors.clear();
		MSLMappingSpecification blank = filterOf("/orders/order"); //$NON-NLS-1$
		// A condition of only spaces is treated as no condition, so the same message is reported.
		blank.getAnnotations().put("sql:condition", "  "); //$NON-NLS-1$ //$NON-NLS-2$
		validator().visit(blank, null);
		assertTrue(errors.contains(MappingScenarioAXSDResources.validation_error_missing_condition), "a blank condition is none"); //$NON-NLS-1$

		errors.clear();
		MSLMappingSpecification conditioned = filterOf("/orders/order"); //$NON-NLS-1$
		// A condition that is not blank removes only that message; the test does not check for
		// other messages.
		conditioned.getAnnotations().put("sql:condition", "$o/total > 100"); //$NON-NLS-1$ //$NON-NLS-2$
		validator().visit(conditioned, null);
		assertFalse(errors.contains(MappingScenarioAXSDResources.validation_error_missing_condition), errors.toString());
	}
}
