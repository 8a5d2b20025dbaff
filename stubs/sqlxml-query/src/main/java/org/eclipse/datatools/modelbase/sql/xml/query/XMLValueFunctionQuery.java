// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionQuery of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

/**
 * A representation of the model object '<em><b>XMLValueFunctionQuery</b></em>'.
 * @model
 * @generated
 */
public interface XMLValueFunctionQuery extends XMLValueFunction {
	/**
	 * Returns the value of the '<em><b>XqueryExpr</b></em>' containment reference.
	 * @generated
	 */
	XMLQueryExpression getXqueryExpr();

	/**
	 * Sets the value of the '{@link #getXqueryExpr() <em>XqueryExpr</em>}' reference.
	 * @generated
	 */
	void setXqueryExpr(XMLQueryExpression value);

	/**
	 * Returns the value of the '<em><b>XqueryArgList</b></em>' containment reference.
	 * @generated
	 */
	XMLQueryArgumentList getXqueryArgList();

	/**
	 * Sets the value of the '{@link #getXqueryArgList() <em>XqueryArgList</em>}' reference.
	 * @generated
	 */
	void setXqueryArgList(XMLQueryArgumentList value);

	/**
	 * Returns the value of the '<em><b>QueryReturning</b></em>' containment reference.
	 * @generated
	 */
	XMLValueFunctionQueryReturning getQueryReturning();

	/**
	 * Sets the value of the '{@link #getQueryReturning() <em>QueryReturning</em>}' reference.
	 * @generated
	 */
	void setQueryReturning(XMLValueFunctionQueryReturning value);

	/**
	 * Returns the value of the '<em><b>EmptyHandlingOption</b></em>' attribute.
	 * @generated
	 */
	XMLEmptyHandlingType getEmptyHandlingOption();

	/**
	 * Sets the value of the '{@link #getEmptyHandlingOption() <em>EmptyHandlingOption</em>}' attribute.
	 * @generated
	 */
	void setEmptyHandlingOption(XMLEmptyHandlingType value);
} // XMLValueFunctionQuery
