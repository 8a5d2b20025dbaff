package com.ibm.db.models.informix.tables;

/**
 * A representation of the model object '<em><b>InformixExpressionFragment</b></em>'.
 * @model
 * @generated
 */
public interface InformixExpressionFragment extends InformixFragment {
	/**
	 * Returns the value of the '<em><b>Remainder</b></em>' attribute.
	 * @generated
	 */
	boolean isRemainder();

	/**
	 * Sets the value of the '{@link #isRemainder() <em>Remainder</em>}' attribute.
	 * @generated
	 */
	void setRemainder(boolean value);

	/**
	 * Returns the value of the '<em><b>Expression</b></em>' attribute.
	 * @generated
	 */
	String getExpression();

	/**
	 * Sets the value of the '{@link #getExpression() <em>Expression</em>}' attribute.
	 * @generated
	 */
	void setExpression(String value);
} // InformixExpressionFragment
