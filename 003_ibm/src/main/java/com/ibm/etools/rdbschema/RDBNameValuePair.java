package com.ibm.etools.rdbschema;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>RDBNameValuePair</b></em>'.
 * @model
 * @generated
 */
public interface RDBNameValuePair extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @generated
	 */
	void setName(String value);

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
} // RDBNameValuePair
