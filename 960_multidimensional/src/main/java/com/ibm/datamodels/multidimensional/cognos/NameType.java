package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>NameType</b></em>'.
 * @model
 * @generated
 */
public interface NameType extends EObject {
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

	/**
	 * Returns the value of the '<em><b>Locale</b></em>' attribute.
	 * @generated
	 */
	String getLocale();

	/**
	 * Sets the value of the '{@link #getLocale() <em>Locale</em>}' attribute.
	 * @generated
	 */
	void setLocale(String value);
} // NameType
