package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>ParameterMapEntryType</b></em>'.
 * @model
 * @generated
 */
public interface ParameterMapEntryType extends EObject {
	/**
	 * Returns the value of the '<em><b>Key</b></em>' attribute.
	 * @generated
	 */
	String getKey();

	/**
	 * Sets the value of the '{@link #getKey() <em>Key</em>}' attribute.
	 * @generated
	 */
	void setKey(String value);

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * @generated
	 */
	String getValue();

	/**
	 * Sets the value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * @generated
	 */
	void setValue(String value);
} // ParameterMapEntryType
