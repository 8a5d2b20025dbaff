package com.ibm.etools.sqlquery2;

/**
 * A representation of the model object '<em><b>SQLGroupingExpression</b></em>'.
 * @model
 * @generated
 */
public interface SQLGroupingExpression extends SQLGroup {
	/**
	 * Returns the value of the '<em><b>Expression</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLValueExpression#getGrouping() <em>Grouping</em>}'.
	 * @generated
	 */
	SQLValueExpression getExpression();

	/**
	 * Sets the value of the '{@link #getExpression() <em>Expression</em>}' reference.
	 * @generated
	 */
	void setExpression(SQLValueExpression value);

	/**
	 * Returns the value of the '<em><b>ElementExpression</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLSuperGroupElementExpression#getGroupingExpression() <em>GroupingExpression</em>}'.
	 * @generated
	 */
	SQLSuperGroupElementExpression getElementExpression();

	/**
	 * Sets the value of the '{@link #getElementExpression() <em>ElementExpression</em>}' reference.
	 * @generated
	 */
	void setElementExpression(SQLSuperGroupElementExpression value);
} // SQLGroupingExpression
