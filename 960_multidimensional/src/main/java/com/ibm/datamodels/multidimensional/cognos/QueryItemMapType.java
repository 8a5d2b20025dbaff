package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>QueryItemMapType</b></em>'.
 * @model
 * @generated
 */
public interface QueryItemMapType extends EObject {
	/**
	 * Returns the value of the '<em><b>KeyRef</b></em>' containment reference.
	 * @generated
	 */
	EObject getKeyRef();

	/**
	 * Sets the value of the '{@link #getKeyRef() <em>KeyRef</em>}' reference.
	 * @generated
	 */
	void setKeyRef(EObject value);

	/**
	 * Returns the value of the '<em><b>ValueRef</b></em>' containment reference.
	 * @generated
	 */
	EObject getValueRef();

	/**
	 * Sets the value of the '{@link #getValueRef() <em>ValueRef</em>}' reference.
	 * @generated
	 */
	void setValueRef(EObject value);
} // QueryItemMapType
