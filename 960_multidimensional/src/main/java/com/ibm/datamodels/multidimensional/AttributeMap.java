package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>AttributeMap</b></em>'.
 * @model
 * @generated
 */
public interface AttributeMap extends EObject {
	/**
	 * Returns the value of the '<em><b>KeyRef</b></em>' attribute.
	 * @generated
	 */
	String getKeyRef();

	/**
	 * Sets the value of the '{@link #getKeyRef() <em>KeyRef</em>}' attribute.
	 * @generated
	 */
	void setKeyRef(String value);

	/**
	 * Returns the value of the '<em><b>ValueRef</b></em>' attribute.
	 * @generated
	 */
	String getValueRef();

	/**
	 * Sets the value of the '{@link #getValueRef() <em>ValueRef</em>}' attribute.
	 * @generated
	 */
	void setValueRef(String value);
} // AttributeMap
