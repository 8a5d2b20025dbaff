package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>DocumentRoot</b></em>'.
 * @model
 * @generated
 */
public interface DocumentRoot extends EObject {
	/**
	 * Returns the value of the '<em><b>Project</b></em>' containment reference.
	 * @generated
	 */
	ProjectType getProject();

	/**
	 * Sets the value of the '{@link #getProject() <em>Project</em>}' reference.
	 * @generated
	 */
	void setProject(ProjectType value);
} // DocumentRoot
