package com.ibm.db.models.sql.query.db2.luw;

/**
 * A representation of the model object '<em><b>OLAPGroupTypeBetween</b></em>'.
 * @model
 * @generated
 */
public interface OLAPGroupTypeBetween extends OLAPGroupType {
	/**
	 * Returns the value of the '<em><b>Bound1</b></em>' containment reference.
	 * @generated
	 */
	OLAPGroupTypeRowsSpecification getBound1();

	/**
	 * Sets the value of the '{@link #getBound1() <em>Bound1</em>}' reference.
	 * @generated
	 */
	void setBound1(OLAPGroupTypeRowsSpecification value);

	/**
	 * Returns the value of the '<em><b>Bound2</b></em>' containment reference.
	 * @generated
	 */
	OLAPGroupTypeRowsSpecification getBound2();

	/**
	 * Sets the value of the '{@link #getBound2() <em>Bound2</em>}' reference.
	 * @generated
	 */
	void setBound2(OLAPGroupTypeRowsSpecification value);
} // OLAPGroupTypeBetween
