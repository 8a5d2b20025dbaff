package com.ibm.etools.sqlquery2;

/**
 * A representation of the model object '<em><b>SQLTableJoined</b></em>'.
 * @model
 * @generated
 */
public interface SQLTableJoined extends SQLTable, SQLTableReference {
	/**
	 * Returns the value of the '<em><b>JoinOperator</b></em>' attribute.
	 * @generated
	 */
	SQLTableJoinedOperator getJoinOperator();

	/**
	 * Sets the value of the '{@link #getJoinOperator() <em>JoinOperator</em>}' attribute.
	 * @generated
	 */
	void setJoinOperator(SQLTableJoinedOperator value);

	/**
	 * Returns the value of the '<em><b>Paren</b></em>' attribute.
	 * @generated
	 */
	boolean isParen();

	/**
	 * Sets the value of the '{@link #isParen() <em>Paren</em>}' attribute.
	 * @generated
	 */
	void setParen(boolean value);

	/**
	 * Returns the value of the '<em><b>JoinCondition</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLSearchCondition#getJoinTable() <em>JoinTable</em>}'.
	 * @generated
	 */
	SQLSearchCondition getJoinCondition();

	/**
	 * Sets the value of the '{@link #getJoinCondition() <em>JoinCondition</em>}' reference.
	 * @generated
	 */
	void setJoinCondition(SQLSearchCondition value);

	/**
	 * Returns the value of the '<em><b>RightTable</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLTableReference#getJoinedRight() <em>JoinedRight</em>}'.
	 * @generated
	 */
	SQLTableReference getRightTable();

	/**
	 * Sets the value of the '{@link #getRightTable() <em>RightTable</em>}' reference.
	 * @generated
	 */
	void setRightTable(SQLTableReference value);

	/**
	 * Returns the value of the '<em><b>LeftTable</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLTableReference#getJoinedLeft() <em>JoinedLeft</em>}'.
	 * @generated
	 */
	SQLTableReference getLeftTable();

	/**
	 * Sets the value of the '{@link #getLeftTable() <em>LeftTable</em>}' reference.
	 * @generated
	 */
	void setLeftTable(SQLTableReference value);
} // SQLTableJoined
