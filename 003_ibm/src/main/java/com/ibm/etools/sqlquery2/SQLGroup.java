package com.ibm.etools.sqlquery2;

/**
 * A representation of the model object '<em><b>SQLGroup</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface SQLGroup extends SQLGroupBySpecification {
	/**
	 * Returns the value of the '<em><b>SetsElementExpression</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLGroupingSetsElementExpression#getGroup() <em>Group</em>}'.
	 * @generated
	 */
	SQLGroupingSetsElementExpression getSetsElementExpression();

	/**
	 * Sets the value of the '{@link #getSetsElementExpression() <em>SetsElementExpression</em>}' reference.
	 * @generated
	 */
	void setSetsElementExpression(SQLGroupingSetsElementExpression value);
} // SQLGroup
