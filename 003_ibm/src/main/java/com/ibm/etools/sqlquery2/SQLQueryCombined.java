package com.ibm.etools.sqlquery2;

/**
 * A representation of the model object '<em><b>SQLQueryCombined</b></em>'.
 * @model
 * @generated
 */
public interface SQLQueryCombined extends SQLQuery {
	/**
	 * Returns the value of the '<em><b>CombinedOperator</b></em>' attribute.
	 * @generated
	 */
	SQLQueryCombinedOperator getCombinedOperator();

	/**
	 * Sets the value of the '{@link #getCombinedOperator() <em>CombinedOperator</em>}' attribute.
	 * @generated
	 */
	void setCombinedOperator(SQLQueryCombinedOperator value);

	/**
	 * Returns the value of the '<em><b>InRowRight</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLPredicateInValueRowSelect#getRightQuery() <em>RightQuery</em>}'.
	 * @generated
	 */
	SQLPredicateInValueRowSelect getInRowRight();

	/**
	 * Sets the value of the '{@link #getInRowRight() <em>InRowRight</em>}' reference.
	 * @generated
	 */
	void setInRowRight(SQLPredicateInValueRowSelect value);

	/**
	 * Returns the value of the '<em><b>InValueRight</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLPredicateInValueSelect#getRightQuery() <em>RightQuery</em>}'.
	 * @generated
	 */
	SQLPredicateInValueSelect getInValueRight();

	/**
	 * Sets the value of the '{@link #getInValueRight() <em>InValueRight</em>}' reference.
	 * @generated
	 */
	void setInValueRight(SQLPredicateInValueSelect value);

	/**
	 * Returns the value of the '<em><b>QuantifiedRowRight</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLPredicateQuantifiedRowSelect#getRightQuery() <em>RightQuery</em>}'.
	 * @generated
	 */
	SQLPredicateQuantifiedRowSelect getQuantifiedRowRight();

	/**
	 * Sets the value of the '{@link #getQuantifiedRowRight() <em>QuantifiedRowRight</em>}' reference.
	 * @generated
	 */
	void setQuantifiedRowRight(SQLPredicateQuantifiedRowSelect value);

	/**
	 * Returns the value of the '<em><b>QuantifiedValueRight</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLPredicateQuantifiedValueSelect#getRightQuery() <em>RightQuery</em>}'.
	 * @generated
	 */
	SQLPredicateQuantifiedValueSelect getQuantifiedValueRight();

	/**
	 * Sets the value of the '{@link #getQuantifiedValueRight() <em>QuantifiedValueRight</em>}' reference.
	 * @generated
	 */
	void setQuantifiedValueRight(SQLPredicateQuantifiedValueSelect value);

	/**
	 * Returns the value of the '<em><b>LeftQuery</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLQuery#getCombinedLeft() <em>CombinedLeft</em>}'.
	 * @generated
	 */
	SQLQuery getLeftQuery();

	/**
	 * Sets the value of the '{@link #getLeftQuery() <em>LeftQuery</em>}' reference.
	 * @generated
	 */
	void setLeftQuery(SQLQuery value);

	/**
	 * Returns the value of the '<em><b>RightQuery</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLQuery#getCombinedRight() <em>CombinedRight</em>}'.
	 * @generated
	 */
	SQLQuery getRightQuery();

	/**
	 * Sets the value of the '{@link #getRightQuery() <em>RightQuery</em>}' reference.
	 * @generated
	 */
	void setRightQuery(SQLQuery value);
} // SQLQueryCombined
