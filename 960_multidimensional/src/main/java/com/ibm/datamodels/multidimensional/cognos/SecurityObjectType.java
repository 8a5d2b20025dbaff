package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SecurityObjectType</b></em>'.
 * @model
 * @generated
 */
public interface SecurityObjectType extends EObject {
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
	 * Returns the value of the '<em><b>DisplayPath</b></em>' containment reference.
	 * @generated
	 */
	DisplayPathType getDisplayPath();

	/**
	 * Sets the value of the '{@link #getDisplayPath() <em>DisplayPath</em>}' reference.
	 * @generated
	 */
	void setDisplayPath(DisplayPathType value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	TypeType1 getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(TypeType1 value);
} // SecurityObjectType
