package com.ibm.etools.sqlquery2;

/**
 * A representation of the model object '<em><b>SQLValueExpressionColumn</b></em>'.
 * @model
 * @generated
 */
public interface SQLValueExpressionColumn extends SQLValueExpression {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>ColumnsAssignment</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLAssignmentExpression#getColumns() <em>Columns</em>}'.
	 * @generated
	 */
	SQLAssignmentExpression getColumnsAssignment();

	/**
	 * Sets the value of the '{@link #getColumnsAssignment() <em>ColumnsAssignment</em>}' reference.
	 * @generated
	 */
	void setColumnsAssignment(SQLAssignmentExpression value);

	/**
	 * Returns the value of the '<em><b>InsertStatement</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLInsertStatement#getIntoColumns() <em>IntoColumns</em>}'.
	 * @generated
	 */
	SQLInsertStatement getInsertStatement();

	/**
	 * Sets the value of the '{@link #getInsertStatement() <em>InsertStatement</em>}' reference.
	 * @generated
	 */
	void setInsertStatement(SQLInsertStatement value);

	/**
	 * Returns the value of the '<em><b>SqlTable</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLTable#getColumns() <em>Columns</em>}'.
	 * @generated
	 */
	SQLTable getSqlTable();

	/**
	 * Sets the value of the '{@link #getSqlTable() <em>SqlTable</em>}' reference.
	 * @generated
	 */
	void setSqlTable(SQLTable value);

	/**
	 * Returns the value of the '<em><b>Table</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLTable#getColumnExpressions() <em>ColumnExpressions</em>}'.
	 * @generated
	 */
	SQLTable getTable();

	/**
	 * Sets the value of the '{@link #getTable() <em>Table</em>}' reference.
	 * @generated
	 */
	void setTable(SQLTable value);
} // SQLValueExpressionColumn
