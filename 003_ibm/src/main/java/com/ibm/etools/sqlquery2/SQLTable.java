package com.ibm.etools.sqlquery2;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>SQLTable</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface SQLTable extends SQLTableReference {
	/**
	 * Returns the value of the '<em><b>CorrelationName</b></em>' attribute.
	 * @generated
	 */
	String getCorrelationName();

	/**
	 * Sets the value of the '{@link #getCorrelationName() <em>CorrelationName</em>}' attribute.
	 * @generated
	 */
	void setCorrelationName(String value);

	/**
	 * Returns the value of the '<em><b>UpdateStatement</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLUpdateStatement#getUpdateTable() <em>UpdateTable</em>}'.
	 * @generated
	 */
	SQLUpdateStatement getUpdateStatement();

	/**
	 * Sets the value of the '{@link #getUpdateStatement() <em>UpdateStatement</em>}' reference.
	 * @generated
	 */
	void setUpdateStatement(SQLUpdateStatement value);

	/**
	 * Returns the value of the '<em><b>DeleteStatement</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLDeleteStatement#getFromTable() <em>FromTable</em>}'.
	 * @generated
	 */
	SQLDeleteStatement getDeleteStatement();

	/**
	 * Sets the value of the '{@link #getDeleteStatement() <em>DeleteStatement</em>}' reference.
	 * @generated
	 */
	void setDeleteStatement(SQLDeleteStatement value);

	/**
	 * Returns the value of the '<em><b>InsertStatement</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLInsertStatement#getIntoTable() <em>IntoTable</em>}'.
	 * @generated
	 */
	SQLInsertStatement getInsertStatement();

	/**
	 * Sets the value of the '{@link #getInsertStatement() <em>InsertStatement</em>}' reference.
	 * @generated
	 */
	void setInsertStatement(SQLInsertStatement value);

	/**
	 * Returns the value of the '<em><b>Columns</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link SQLValueExpressionColumn#getSqlTable() <em>SqlTable</em>}'.
	 * @generated
	 */
	EList getColumns();

	/**
	 * Returns the value of the '<em><b>ColumnExpressions</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link SQLValueExpressionColumn#getTable() <em>Table</em>}'.
	 * @generated
	 */
	EList getColumnExpressions();
} // SQLTable
