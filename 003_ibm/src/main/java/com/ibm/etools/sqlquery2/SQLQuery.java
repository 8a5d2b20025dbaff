package com.ibm.etools.sqlquery2;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>SQLQuery</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface SQLQuery extends SQLTable {
	/**
	 * Returns the value of the '<em><b>Assignment</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLAssignmentExpression#getQuery() <em>Query</em>}'.
	 * @generated
	 */
	SQLAssignmentExpression getAssignment();

	/**
	 * Sets the value of the '{@link #getAssignment() <em>Assignment</em>}' reference.
	 * @generated
	 */
	void setAssignment(SQLAssignmentExpression value);

	/**
	 * Returns the value of the '<em><b>WithTable</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLTableWithTable#getWithSource() <em>WithSource</em>}'.
	 * @generated
	 */
	SQLTableWithTable getWithTable();

	/**
	 * Sets the value of the '{@link #getWithTable() <em>WithTable</em>}' reference.
	 * @generated
	 */
	void setWithTable(SQLTableWithTable value);

	/**
	 * Returns the value of the '<em><b>QueryExtended</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLQueryExtended#getQuery() <em>Query</em>}'.
	 * @generated
	 */
	SQLQueryExtended getQueryExtended();

	/**
	 * Sets the value of the '{@link #getQueryExtended() <em>QueryExtended</em>}' reference.
	 * @generated
	 */
	void setQueryExtended(SQLQueryExtended value);

	/**
	 * Returns the value of the '<em><b>CombinedLeft</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLQueryCombined#getLeftQuery() <em>LeftQuery</em>}'.
	 * @generated
	 */
	SQLQueryCombined getCombinedLeft();

	/**
	 * Sets the value of the '{@link #getCombinedLeft() <em>CombinedLeft</em>}' reference.
	 * @generated
	 */
	void setCombinedLeft(SQLQueryCombined value);

	/**
	 * Returns the value of the '<em><b>CombinedRight</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLQueryCombined#getRightQuery() <em>RightQuery</em>}'.
	 * @generated
	 */
	SQLQueryCombined getCombinedRight();

	/**
	 * Sets the value of the '{@link #getCombinedRight() <em>CombinedRight</em>}' reference.
	 * @generated
	 */
	void setCombinedRight(SQLQueryCombined value);

	/**
	 * Returns the value of the '<em><b>PredicateExists</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLPredicateExists#getQuery() <em>Query</em>}'.
	 * @generated
	 */
	SQLPredicateExists getPredicateExists();

	/**
	 * Sets the value of the '{@link #getPredicateExists() <em>PredicateExists</em>}' reference.
	 * @generated
	 */
	void setPredicateExists(SQLPredicateExists value);

	/**
	 * Returns the value of the '<em><b>ScalarSelect</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link SQLValueExpressionScalarSelect#getQuery() <em>Query</em>}'.
	 * @generated
	 */
	EList getScalarSelect();
} // SQLQuery
