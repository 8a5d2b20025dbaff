package com.ibm.etools.sqlquery2;

/**
 * A representation of the model object '<em><b>SQLGroupingSetsElementExpression</b></em>'.
 * @model
 * @generated
 */
public interface SQLGroupingSetsElementExpression extends SQLGroupingSetsElement {
	/**
	 * Returns the value of the '<em><b>Sublist</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLGroupingSetsElementSublist#getSetsElementExpressions() <em>SetsElementExpressions</em>}'.
	 * @generated
	 */
	SQLGroupingSetsElementSublist getSublist();

	/**
	 * Sets the value of the '{@link #getSublist() <em>Sublist</em>}' reference.
	 * @generated
	 */
	void setSublist(SQLGroupingSetsElementSublist value);

	/**
	 * Returns the value of the '<em><b>Group</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLGroup#getSetsElementExpression() <em>SetsElementExpression</em>}'.
	 * @generated
	 */
	SQLGroup getGroup();

	/**
	 * Sets the value of the '{@link #getGroup() <em>Group</em>}' reference.
	 * @generated
	 */
	void setGroup(SQLGroup value);
} // SQLGroupingSetsElementExpression
