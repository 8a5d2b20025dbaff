package com.ibm.datatools.metadata.mapping.model.util;

import com.ibm.datatools.metadata.mapping.model.MSLComponent;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;

/**
 * Receives the problems that validation and resource resolution find in an MSL model.
 */
public interface IMSLReportHandler {
	/** Reports an error on a component of the model. */
	public void reportError(String message, MSLComponent component);

	/** The model whose problems are reported. */
	public MSLMappingRootSpecification getModel();

	public void setModel(MSLMappingRootSpecification mslRoot);

	/** Clears the problems reported earlier for the model. */
	public void init();
}
