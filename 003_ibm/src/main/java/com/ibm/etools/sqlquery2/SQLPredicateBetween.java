package com.ibm.etools.sqlquery2;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import java.util.Iterator;

/**
 * A representation of the model object '<em><b>SQLPredicateBetween</b></em>'.
 * @model
 * @generated
 */
public interface SQLPredicateBetween extends SQLPredicate {
	/**
	 * Returns the value of the '<em><b>NotBetween</b></em>' attribute.
	 * @generated
	 */
	boolean isNotBetween();

	/**
	 * Sets the value of the '{@link #isNotBetween() <em>NotBetween</em>}' attribute.
	 * @generated
	 */
	void setNotBetween(boolean value);

	/**
	 * Returns the value of the '<em><b>LeftExpression</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLValueExpression#getBetweenLeft() <em>BetweenLeft</em>}'.
	 * @generated
	 */
	SQLValueExpression getLeftExpression();

	/**
	 * Sets the value of the '{@link #getLeftExpression() <em>LeftExpression</em>}' reference.
	 * @generated
	 */
	void setLeftExpression(SQLValueExpression value);

	/**
	 * Returns the value of the '<em><b>RightExpression1</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLValueExpression#getBetweenRight1() <em>BetweenRight1</em>}'.
	 * @generated
	 */
	SQLValueExpression getRightExpression1();

	/**
	 * Sets the value of the '{@link #getRightExpression1() <em>RightExpression1</em>}' reference.
	 * @generated
	 */
	void setRightExpression1(SQLValueExpression value);

	/**
	 * Returns the value of the '<em><b>RightExpression2</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLValueExpression#getBetweenRight2() <em>BetweenRight2</em>}'.
	 * @generated
	 */
	SQLValueExpression getRightExpression2();

	/**
	 * Sets the value of the '{@link #getRightExpression2() <em>RightExpression2</em>}' reference.
	 * @generated
	 */
	void setRightExpression2(SQLValueExpression value);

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
} // SQLPredicateBetween
