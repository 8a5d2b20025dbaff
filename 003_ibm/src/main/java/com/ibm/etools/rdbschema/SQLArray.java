package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>SQLArray</b></em>'.
 * @model
 * @generated
 */
public interface SQLArray extends SQLCollectionType {
	/**
	 * Returns the value of the '<em><b>MaxCardinality</b></em>' attribute.
	 * @generated
	 */
	String getMaxCardinality();

	/**
	 * Sets the value of the '{@link #getMaxCardinality() <em>MaxCardinality</em>}' attribute.
	 * @generated
	 */
	void setMaxCardinality(String value);

	/**
	 * Returns the value of the '<em><b>ElementType</b></em>' reference.
	 * @generated
	 */
	RDBMemberType getElementType();

	/**
	 * Sets the value of the '{@link #getElementType() <em>ElementType</em>}' reference.
	 * @generated
	 */
	void setElementType(RDBMemberType value);
} // SQLArray
