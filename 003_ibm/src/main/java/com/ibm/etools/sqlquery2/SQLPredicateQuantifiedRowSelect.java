package com.ibm.etools.sqlquery2;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import java.util.Iterator;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>SQLPredicateQuantifiedRowSelect</b></em>'.
 * @model
 * @generated
 */
public interface SQLPredicateQuantifiedRowSelect extends SQLPredicateQuantified {
	/**
	 * Returns the value of the '<em><b>QuantifiedType</b></em>' attribute.
	 * @generated
	 */
	SQLPredicateQuantifiedType getQuantifiedType();

	/**
	 * Sets the value of the '{@link #getQuantifiedType() <em>QuantifiedType</em>}' attribute.
	 * @generated
	 */
	void setQuantifiedType(SQLPredicateQuantifiedType value);

	/**
	 * Returns the value of the '<em><b>RightQuery</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLQueryCombined#getQuantifiedRowRight() <em>QuantifiedRowRight</em>}'.
	 * @generated
	 */
	SQLQueryCombined getRightQuery();

	/**
	 * Sets the value of the '{@link #getRightQuery() <em>RightQuery</em>}' reference.
	 * @generated
	 */
	void setRightQuery(SQLQueryCombined value);

	/**
	 * Returns the value of the '<em><b>LeftExpressions</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link SQLValueExpression#getQuantifiedRowLeft() <em>QuantifiedRowLeft</em>}'.
	 * @generated
	 */
	EList getLeftExpressions();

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
} // SQLPredicateQuantifiedRowSelect
