package com.ibm.etools.sqlquery2;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>SQLInsertStatement</b></em>'.
 * @model
 * @generated
 */
public interface SQLInsertStatement extends SQLStatement {
	/**
	 * Returns the value of the '<em><b>InsertQuery</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLQueryExtended#getInsertStatement() <em>InsertStatement</em>}'.
	 * @generated
	 */
	SQLQueryExtended getInsertQuery();

	/**
	 * Sets the value of the '{@link #getInsertQuery() <em>InsertQuery</em>}' reference.
	 * @generated
	 */
	void setInsertQuery(SQLQueryExtended value);

	/**
	 * Returns the value of the '<em><b>InsertRows</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link SQLValuesRow#getInsertStatement() <em>InsertStatement</em>}'.
	 * @generated
	 */
	EList getInsertRows();

	/**
	 * Returns the value of the '<em><b>IntoColumns</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link SQLValueExpressionColumn#getInsertStatement() <em>InsertStatement</em>}'.
	 * @generated
	 */
	EList getIntoColumns();

	/**
	 * Returns the value of the '<em><b>IntoTable</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLTable#getInsertStatement() <em>InsertStatement</em>}'.
	 * @generated
	 */
	SQLTable getIntoTable();

	/**
	 * Sets the value of the '{@link #getIntoTable() <em>IntoTable</em>}' reference.
	 * @generated
	 */
	void setIntoTable(SQLTable value);
} // SQLInsertStatement
