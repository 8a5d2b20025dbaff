package com.ibm.etools.sqlquery2;

/**
 * A representation of the model object '<em><b>SQLPredicate</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface SQLPredicate extends SQLSearchCondition {
	/**
	 * Returns the value of the '<em><b>NotPred</b></em>' attribute.
	 * @generated
	 */
	boolean isNotPred();

	/**
	 * Sets the value of the '{@link #isNotPred() <em>NotPred</em>}' attribute.
	 * @generated
	 */
	void setNotPred(boolean value);

	/**
	 * Returns the value of the '<em><b>HasSelectivity</b></em>' attribute.
	 * @generated
	 */
	boolean isHasSelectivity();

	/**
	 * Sets the value of the '{@link #isHasSelectivity() <em>HasSelectivity</em>}' attribute.
	 * @generated
	 */
	void setHasSelectivity(boolean value);

	/**
	 * Returns the value of the '<em><b>SelectivityValue</b></em>' attribute.
	 * @generated
	 */
	Integer getSelectivityValue();

	/**
	 * Sets the value of the '{@link #getSelectivityValue() <em>SelectivityValue</em>}' attribute.
	 * @generated
	 */
	void setSelectivityValue(Integer value);
} // SQLPredicate
