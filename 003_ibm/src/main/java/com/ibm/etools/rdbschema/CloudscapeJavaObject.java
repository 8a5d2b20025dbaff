package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>CloudscapeJavaObject</b></em>'.
 * @model
 * @generated
 */
public interface CloudscapeJavaObject extends RDBPredefinedType {
	/**
	 * Returns the value of the '<em><b>JavaClassName</b></em>' attribute.
	 * @generated
	 */
	String getJavaClassName();

	/**
	 * Sets the value of the '{@link #getJavaClassName() <em>JavaClassName</em>}' attribute.
	 * @generated
	 */
	void setJavaClassName(String value);
} // CloudscapeJavaObject
