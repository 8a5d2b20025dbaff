package com.ibm.etools.sqlquery2;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import java.util.Iterator;

/**
 * A representation of the model object '<em><b>SQLPredicateNull</b></em>'.
 * @model
 * @generated
 */
public interface SQLPredicateNull extends SQLPredicate {
	/**
	 * Returns the value of the '<em><b>NotNull</b></em>' attribute.
	 * @generated
	 */
	boolean isNotNull();

	/**
	 * Sets the value of the '{@link #isNotNull() <em>NotNull</em>}' attribute.
	 * @generated
	 */
	void setNotNull(boolean value);

	/**
	 * Returns the value of the '<em><b>Expression</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLValueExpression#getPredicateNull() <em>PredicateNull</em>}'.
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
} // SQLPredicateNull
