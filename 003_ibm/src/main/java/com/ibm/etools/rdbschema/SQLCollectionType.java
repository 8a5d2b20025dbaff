package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>SQLCollectionType</b></em>'.
 * @model
 * @generated
 */
public interface SQLCollectionType extends RDBPredefinedType {
	/**
	 * Returns the value of the '<em><b>Constructor</b></em>' attribute.
	 * @generated
	 */
	String getConstructor();

	/**
	 * Sets the value of the '{@link #getConstructor() <em>Constructor</em>}' attribute.
	 * @generated
	 */
	void setConstructor(String value);
} // SQLCollectionType
