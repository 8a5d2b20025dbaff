package com.ibm.etools.sqlquery2;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import java.util.Iterator;

/**
 * A representation of the model object '<em><b>SQLPredicateBasic</b></em>'.
 * @model
 * @generated
 */
public interface SQLPredicateBasic extends SQLPredicate {
	/**
	 * Returns the value of the '<em><b>ComparisonOperator</b></em>' attribute.
	 * @generated
	 */
	SQLPredicateComparisonOperator getComparisonOperator();

	/**
	 * Sets the value of the '{@link #getComparisonOperator() <em>ComparisonOperator</em>}' attribute.
	 * @generated
	 */
	void setComparisonOperator(SQLPredicateComparisonOperator value);

	/**
	 * Returns the value of the '<em><b>RightExpression</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLValueExpression#getBasicRight() <em>BasicRight</em>}'.
	 * @generated
	 */
	SQLValueExpression getRightExpression();

	/**
	 * Sets the value of the '{@link #getRightExpression() <em>RightExpression</em>}' reference.
	 * @generated
	 */
	void setRightExpression(SQLValueExpression value);

	/**
	 * Returns the value of the '<em><b>LeftExpression</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLValueExpression#getBasicLeft() <em>BasicLeft</em>}'.
	 * @generated
	 */
	SQLValueExpression getLeftExpression();

	/**
	 * Sets the value of the '{@link #getLeftExpression() <em>LeftExpression</em>}' reference.
	 * @generated
	 */
	void setLeftExpression(SQLValueExpression value);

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
} // SQLPredicateBasic
