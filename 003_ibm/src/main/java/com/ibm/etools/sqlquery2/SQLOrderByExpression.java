package com.ibm.etools.sqlquery2;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import java.util.Iterator;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SQLOrderByExpression</b></em>'.
 * @model
 * @generated
 */
public interface SQLOrderByExpression extends EObject {
	/**
	 * Returns the value of the '<em><b>Descending</b></em>' attribute.
	 * @generated
	 */
	boolean isDescending();

	/**
	 * Sets the value of the '{@link #isDescending() <em>Descending</em>}' attribute.
	 * @generated
	 */
	void setDescending(boolean value);

	/**
	 * Returns the value of the '<em><b>QueryStatement</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLQueryStatement#getOrderByClause() <em>OrderByClause</em>}'.
	 * @generated
	 */
	SQLQueryStatement getQueryStatement();

	/**
	 * Sets the value of the '{@link #getQueryStatement() <em>QueryStatement</em>}' reference.
	 * @generated
	 */
	void setQueryStatement(SQLQueryStatement value);

	/**
	 * Returns the value of the '<em><b>Expression</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLValueExpression#getOrderBy() <em>OrderBy</em>}'.
	 * @generated
	 */
	SQLValueExpression getExpression();

	/**
	 * Sets the value of the '{@link #getExpression() <em>Expression</em>}' reference.
	 * @generated
	 */
	void setExpression(SQLValueExpression value);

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
} // SQLOrderByExpression
