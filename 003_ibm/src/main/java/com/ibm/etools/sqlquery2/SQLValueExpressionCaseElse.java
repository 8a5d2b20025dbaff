package com.ibm.etools.sqlquery2;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import java.util.Iterator;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SQLValueExpressionCaseElse</b></em>'.
 * @model
 * @generated
 */
public interface SQLValueExpressionCaseElse extends EObject {
	/**
	 * Returns the value of the '<em><b>Case</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLValueExpressionCase#getExpressionCaseElse() <em>ExpressionCaseElse</em>}'.
	 * @generated
	 */
	SQLValueExpressionCase getCase();

	/**
	 * Sets the value of the '{@link #getCase() <em>Case</em>}' reference.
	 * @generated
	 */
	void setCase(SQLValueExpressionCase value);

	/**
	 * Returns the value of the '<em><b>Expression</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLValueExpression#getCaseElse() <em>CaseElse</em>}'.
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
} // SQLValueExpressionCaseElse
