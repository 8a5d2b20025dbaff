package com.ibm.etools.sqlquery2;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import java.util.Iterator;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SQLAssignmentExpression</b></em>'.
 * @model
 * @generated
 */
public interface SQLAssignmentExpression extends EObject {
	/**
	 * Returns the value of the '<em><b>UpdateStatement</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLUpdateStatement#getAssignmentClause() <em>AssignmentClause</em>}'.
	 * @generated
	 */
	SQLUpdateStatement getUpdateStatement();

	/**
	 * Sets the value of the '{@link #getUpdateStatement() <em>UpdateStatement</em>}' reference.
	 * @generated
	 */
	void setUpdateStatement(SQLUpdateStatement value);

	/**
	 * Returns the value of the '<em><b>Columns</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link SQLValueExpressionColumn#getColumnsAssignment() <em>ColumnsAssignment</em>}'.
	 * @generated
	 */
	EList getColumns();

	/**
	 * Returns the value of the '<em><b>Query</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLQuery#getAssignment() <em>Assignment</em>}'.
	 * @generated
	 */
	SQLQuery getQuery();

	/**
	 * Sets the value of the '{@link #getQuery() <em>Query</em>}' reference.
	 * @generated
	 */
	void setQuery(SQLQuery value);

	/**
	 * Returns the value of the '<em><b>Expressions</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link SQLValueExpression#getAssignment() <em>Assignment</em>}'.
	 * @generated
	 */
	EList getExpressions();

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
} // SQLAssignmentExpression
