package com.ibm.etools.sqlquery2;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import java.util.Iterator;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SQLQueryExtended</b></em>'.
 * @model
 * @generated
 */
public interface SQLQueryExtended extends EObject {
	/**
	 * Returns the value of the '<em><b>InsertStatement</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLInsertStatement#getInsertQuery() <em>InsertQuery</em>}'.
	 * @generated
	 */
	SQLInsertStatement getInsertStatement();

	/**
	 * Sets the value of the '{@link #getInsertStatement() <em>InsertStatement</em>}' reference.
	 * @generated
	 */
	void setInsertStatement(SQLInsertStatement value);

	/**
	 * Returns the value of the '<em><b>QueryStatement</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLQueryStatement#getQueryExtended() <em>QueryExtended</em>}'.
	 * @generated
	 */
	SQLQueryStatement getQueryStatement();

	/**
	 * Sets the value of the '{@link #getQueryStatement() <em>QueryStatement</em>}' reference.
	 * @generated
	 */
	void setQueryStatement(SQLQueryStatement value);

	/**
	 * Returns the value of the '<em><b>WithClause</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link SQLTableWithTable#getQueryExtended() <em>QueryExtended</em>}'.
	 * @generated
	 */
	EList getWithClause();

	/**
	 * Returns the value of the '<em><b>Query</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLQuery#getQueryExtended() <em>QueryExtended</em>}'.
	 * @generated
	 */
	SQLQuery getQuery();

	/**
	 * Sets the value of the '{@link #getQuery() <em>Query</em>}' reference.
	 * @generated
	 */
	void setQuery(SQLQuery value);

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
} // SQLQueryExtended
