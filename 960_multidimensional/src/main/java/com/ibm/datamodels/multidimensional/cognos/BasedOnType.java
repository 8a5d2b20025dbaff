package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>BasedOnType</b></em>'.
 * @model
 * @generated
 */
public interface BasedOnType extends EObject {
	/**
	 * Returns the value of the '<em><b>CmSearchPath</b></em>' attribute.
	 * @generated
	 */
	String getCmSearchPath();

	/**
	 * Sets the value of the '{@link #getCmSearchPath() <em>CmSearchPath</em>}' attribute.
	 * @generated
	 */
	void setCmSearchPath(String value);
} // BasedOnType
