package com.ibm.etools.sqlquery2;

/**
 * A representation of the model object '<em><b>SQLSuperGroupElementExpression</b></em>'.
 * @model
 * @generated
 */
public interface SQLSuperGroupElementExpression extends SQLSuperGroupElement {
	/**
	 * Returns the value of the '<em><b>Sublist</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLSuperGroupElementSublist#getElementExpressions() <em>ElementExpressions</em>}'.
	 * @generated
	 */
	SQLSuperGroupElementSublist getSublist();

	/**
	 * Sets the value of the '{@link #getSublist() <em>Sublist</em>}' reference.
	 * @generated
	 */
	void setSublist(SQLSuperGroupElementSublist value);

	/**
	 * Returns the value of the '<em><b>GroupingExpression</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLGroupingExpression#getElementExpression() <em>ElementExpression</em>}'.
	 * @generated
	 */
	SQLGroupingExpression getGroupingExpression();

	/**
	 * Sets the value of the '{@link #getGroupingExpression() <em>GroupingExpression</em>}' reference.
	 * @generated
	 */
	void setGroupingExpression(SQLGroupingExpression value);
} // SQLSuperGroupElementExpression
