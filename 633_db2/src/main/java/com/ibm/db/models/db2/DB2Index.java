package com.ibm.db.models.db2;

import org.eclipse.datatools.modelbase.sql.constraints.Index;

/**
 * A representation of the model object '<em><b>DB2Index</b></em>'.
 * @model
 * @generated
 */
public interface DB2Index extends Index {
	/**
	 * Returns the value of the '<em><b>IndexType</b></em>' attribute.
	 * @generated
	 */
	DB2IndexType getIndexType();

	/**
	 * Sets the value of the '{@link #getIndexType() <em>IndexType</em>}' attribute.
	 * @generated
	 */
	void setIndexType(DB2IndexType value);

	/**
	 * Returns the value of the '<em><b>BusPeriodWithoutOverlap</b></em>' attribute.
	 * @generated
	 */
	boolean isBusPeriodWithoutOverlap();

	/**
	 * Sets the value of the '{@link #isBusPeriodWithoutOverlap() <em>BusPeriodWithoutOverlap</em>}' attribute.
	 * @generated
	 */
	void setBusPeriodWithoutOverlap(boolean value);

	/**
	 * Returns the value of the '<em><b>EncodedVector</b></em>' attribute.
	 * @generated
	 */
	boolean isEncodedVector();

	/**
	 * Sets the value of the '{@link #isEncodedVector() <em>EncodedVector</em>}' attribute.
	 * @generated
	 */
	void setEncodedVector(boolean value);
} // DB2Index
