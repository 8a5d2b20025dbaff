/*
 * Filters the inherited type mapping by scenario. mapType unwraps an outline node, finds the
 * mapping root specification for the model object, and keeps the superclass's mapped type only
 * when that root's scenario equals the subclass's getScenarioId; otherwise it returns null.
 */
package com.ibm.datatools.metadata.mapping.ui.properties;

import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLRefinement;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;

import org.eclipse.core.resources.IFile;

public abstract class ScenarioMappingPropertyTypeMapper extends
		MappingPropertyTypeMapper {
	public Class mapType(Object input) {
		// Computed from the original input, before any outline node is unwrapped.
		Class mappedType = super.mapType(input);

		MSLMappingRootSpecification root = null;
		if (input instanceof OutlineViewTreeNode) {
			OutlineViewTreeNode node = (OutlineViewTreeNode) input;
			input = node.getAssociatedModelObject();
		}
		if (input instanceof MSLMappingSpecification) {
			root = MSLMappingModelHelper
					.getMSLMappingRootSpecification((MSLMappingSpecification) input);
		} else if (input instanceof MSLMappingRootSpecification) {
			root = (MSLMappingRootSpecification) input;
		} else if (input instanceof MSLPath) {
			root = MSLMappingModelHelper
					.getMSLMappingRootSpecification((MSLPath) input);
		} else
			if (input instanceof MSLMapping) {
			MSLMapping mapping = (MSLMapping) input;
			root = MSLMappingModelHelper
						.getMSLMappingRootSpecification(mapping
								.getSpecification());
		} else if (input instanceof MSLRefinement) {
			root = MSLMappingModelHelper
					.getMSLMappingRootSpecification((MSLRefinement) input);
		
    }else if ( input instanceof IFile ) {
      // Files skip the scenario check and keep the mapped type.
      return mappedType;
    }
		// Any other input type leaves root null, so it returns null, as do a root with no scenario
		// and a scenario that differs from getScenarioId.
		if (root != null && root.getScenario() != null
				&& root.getScenario().equals(getScenarioId())) {
			return mappedType;
		} else {
			return null;
		}
	}

	/**
	 * Subclasses give the scenario identifier, which is compared with root.getScenario() using
	 * equals.
	 */
	public abstract String getScenarioId();
}
