package com.ibm.db.models.sql.query.db2.luw;

/**
 * A representation of the model object '<em><b>OLAPGroupTypeConstant</b></em>'.
 * @model
 * @generated
 */
public interface OLAPGroupTypeConstant extends OLAPGroupTypeRowsSpecification {
	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * @generated
	 */
	int getValue();

	/**
	 * Sets the value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * @generated
	 */
	void setValue(int value);

	/**
	 * Returns the value of the '<em><b>Following</b></em>' attribute.
	 * @generated
	 */
	boolean isFollowing();

	/**
	 * Sets the value of the '{@link #isFollowing() <em>Following</em>}' attribute.
	 * @generated
	 */
	void setFollowing(boolean value);
} // OLAPGroupTypeConstant
