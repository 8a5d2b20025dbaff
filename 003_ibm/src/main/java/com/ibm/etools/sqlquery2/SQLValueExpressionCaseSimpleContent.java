package com.ibm.etools.sqlquery2;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import java.util.Iterator;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SQLValueExpressionCaseSimpleContent</b></em>'.
 * @model
 * @generated
 */
public interface SQLValueExpressionCaseSimpleContent extends EObject {
	/**
	 * Returns the value of the '<em><b>Simple</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLValueExpressionCaseSimple#getContents() <em>Contents</em>}'.
	 * @generated
	 */
	SQLValueExpressionCaseSimple getSimple();

	/**
	 * Sets the value of the '{@link #getSimple() <em>Simple</em>}' reference.
	 * @generated
	 */
	void setSimple(SQLValueExpressionCaseSimple value);

	/**
	 * Returns the value of the '<em><b>WhenExpression</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLValueExpression#getWhenSimpleContent() <em>WhenSimpleContent</em>}'.
	 * @generated
	 */
	SQLValueExpression getWhenExpression();

	/**
	 * Sets the value of the '{@link #getWhenExpression() <em>WhenExpression</em>}' reference.
	 * @generated
	 */
	void setWhenExpression(SQLValueExpression value);

	/**
	 * Returns the value of the '<em><b>ResultExpression</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLValueExpression#getResultSimpleContent() <em>ResultSimpleContent</em>}'.
	 * @generated
	 */
	SQLValueExpression getResultExpression();

	/**
	 * Sets the value of the '{@link #getResultExpression() <em>ResultExpression</em>}' reference.
	 * @generated
	 */
	void setResultExpression(SQLValueExpression value);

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
} // SQLValueExpressionCaseSimpleContent
