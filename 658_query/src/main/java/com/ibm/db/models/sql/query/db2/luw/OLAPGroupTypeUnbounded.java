package com.ibm.db.models.sql.query.db2.luw;

/**
 * A representation of the model object '<em><b>OLAPGroupTypeUnbounded</b></em>'.
 * @model
 * @generated
 */
public interface OLAPGroupTypeUnbounded extends OLAPGroupTypeRowsSpecification {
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
} // OLAPGroupTypeUnbounded
