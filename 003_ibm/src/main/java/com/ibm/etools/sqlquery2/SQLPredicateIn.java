package com.ibm.etools.sqlquery2;

/**
 * A representation of the model object '<em><b>SQLPredicateIn</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface SQLPredicateIn extends SQLPredicate {
	/**
	 * Returns the value of the '<em><b>NotIn</b></em>' attribute.
	 * @generated
	 */
	boolean isNotIn();

	/**
	 * Sets the value of the '{@link #isNotIn() <em>NotIn</em>}' attribute.
	 * @generated
	 */
	void setNotIn(boolean value);
} // SQLPredicateIn
