package com.ibm.etools.sqlquery2;

/**
 * A representation of the model object '<em><b>SQLTableWithTable</b></em>'.
 * @model
 * @generated
 */
public interface SQLTableWithTable extends SQLTable {
	/**
	 * Returns the value of the '<em><b>QueryExtended</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLQueryExtended#getWithClause() <em>WithClause</em>}'.
	 * @generated
	 */
	SQLQueryExtended getQueryExtended();

	/**
	 * Sets the value of the '{@link #getQueryExtended() <em>QueryExtended</em>}' reference.
	 * @generated
	 */
	void setQueryExtended(SQLQueryExtended value);

	/**
	 * Returns the value of the '<em><b>WithSource</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLQuery#getWithTable() <em>WithTable</em>}'.
	 * @generated
	 */
	SQLQuery getWithSource();

	/**
	 * Sets the value of the '{@link #getWithSource() <em>WithSource</em>}' reference.
	 * @generated
	 */
	void setWithSource(SQLQuery value);
} // SQLTableWithTable
