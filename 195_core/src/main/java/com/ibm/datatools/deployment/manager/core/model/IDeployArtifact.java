package com.ibm.datatools.deployment.manager.core.model;

import java.math.BigDecimal;

import org.eclipse.emf.ecore.EObject;

/**
 * In ModelPackage, file path is feature id 0 and to-delete is id 1.
 */
public interface IDeployArtifact extends EObject, Comparable<IDeployArtifact> {

	/**
	 * This attribute represents the fully qualified path of an artifact (Local
	 * or Remote), for remote artifacts following must be present: ^[a-zA-Z]+://
	 */
	String getFilePath();

	void setFilePath(String filePath);

	BigDecimal getToDelete();

	void setToDelete(BigDecimal toDelete);

	boolean isValid();

}
