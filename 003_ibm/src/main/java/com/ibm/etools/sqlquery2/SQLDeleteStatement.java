package com.ibm.etools.sqlquery2;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import java.util.Iterator;

/**
 * A representation of the model object '<em><b>SQLDeleteStatement</b></em>'.
 * @model
 * @generated
 */
public interface SQLDeleteStatement extends SQLStatement {
	/**
	 * Returns the value of the '<em><b>WhereCurrentOfClause</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLCursorReference#getDeleteStatement() <em>DeleteStatement</em>}'.
	 * @generated
	 */
	SQLCursorReference getWhereCurrentOfClause();

	/**
	 * Sets the value of the '{@link #getWhereCurrentOfClause() <em>WhereCurrentOfClause</em>}' reference.
	 * @generated
	 */
	void setWhereCurrentOfClause(SQLCursorReference value);

	/**
	 * Returns the value of the '<em><b>WhereClause</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLSearchCondition#getDeleteStatement() <em>DeleteStatement</em>}'.
	 * @generated
	 */
	SQLSearchCondition getWhereClause();

	/**
	 * Sets the value of the '{@link #getWhereClause() <em>WhereClause</em>}' reference.
	 * @generated
	 */
	void setWhereClause(SQLSearchCondition value);

	/**
	 * Returns the value of the '<em><b>FromTable</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLTable#getDeleteStatement() <em>DeleteStatement</em>}'.
	 * @generated
	 */
	SQLTable getFromTable();

	/**
	 * Sets the value of the '{@link #getFromTable() <em>FromTable</em>}' reference.
	 * @generated
	 */
	void setFromTable(SQLTable value);

	/**
	 * @model
	 * @generated NOT
	 */
	String getSQL();

	/**
	 * @model
	 * @generated NOT
	 */
	String getSQL(SQLGenParms parms);
} // SQLDeleteStatement
