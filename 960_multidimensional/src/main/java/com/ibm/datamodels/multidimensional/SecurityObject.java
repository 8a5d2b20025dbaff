package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SecurityObject</b></em>'.
 * @model
 * @generated
 */
public interface SecurityObject extends EObject {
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

	/**
	 * Returns the value of the '<em><b>DisplayPath</b></em>' attribute.
	 * @generated
	 */
	String getDisplayPath();

	/**
	 * Sets the value of the '{@link #getDisplayPath() <em>DisplayPath</em>}' attribute.
	 * @generated
	 */
	void setDisplayPath(String value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	SecurityObjectType getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(SecurityObjectType value);
} // SecurityObject
