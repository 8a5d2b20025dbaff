package com.ibm.datatools.metadata.mapping.model.impl;

import com.ibm.datatools.metadata.mapping.model.MSLComponent;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MappingModelResources;
import com.ibm.datatools.metadata.mapping.model.util.IMSLReportHandler;

import org.eclipse.osgi.util.NLS;

/**
 * The validator of the base scenario: every input and output path of a mapping must be resolved
 * to an object of its side's model. Scenario validators extend it and report their own rules
 * through reportError. A component's validity is recorded on it (MSLComponentImpl.setValid).
 */
public class MSLMappingValidatorVisitor extends MSLTreeVisitor {
	/** The data a walk starts with: the side of a path is taken from its mapping. */
	public static final Object NO_SIDE = new Object();

	protected IMSLReportHandler reportHandler;

	public IMSLReportHandler getReportHandler() {
		return reportHandler;
	}

	public void setReportHandler(IMSLReportHandler reportHandler) {
		this.reportHandler = reportHandler;
	}

	public void reportError(String message, MSLComponent component) {
		if (reportHandler != null)
			reportHandler.reportError(message, component);
	}

	public boolean visit(MSLMappingSpecification component, Object data) {
		boolean valid = super.visit(component, data);
		((MSLComponentImpl) component).setValid(valid);
		return valid;
	}

	public boolean visit(MSLPath path, Object data) {
		boolean valid = true;
		if (path.getResourceObject() == null) {
			valid = false;
			String message;
			if (path.eContainer() instanceof MSLMappingSpecification) {
				boolean input = ((MSLMappingSpecification) path.eContainer()).getInputs().contains(path);
				message = input ? MappingModelResources.datatools_metadata_mapping_model_INVALID_INPUT_PATH
						: MappingModelResources.datatools_metadata_mapping_model_INVALID_OUTPUT_PATH;
			} else {
				message = MappingModelResources.datatools_metadata_mapping_model_INVALID_MAPPING_PATH;
			}
			reportError(NLS.bind(message, path.getValue()), path);
		}
		valid = super.visit(path, data) && valid;
		((MSLComponentImpl) path).setValid(valid);
		return valid;
	}
}
