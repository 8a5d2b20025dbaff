package com.ibm.etools.sqlquery2;

/**
 * A representation of the model object '<em><b>SQLValueExpressionCaseSearchContent</b></em>'.
 * @model
 * @generated
 */
public interface SQLValueExpressionCaseSearchContent extends SQLValueExpressionCaseSearch {
	/**
	 * Returns the value of the '<em><b>Expression</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLValueExpression#getSearchContent() <em>SearchContent</em>}'.
	 * @generated
	 */
	SQLValueExpression getExpression();

	/**
	 * Sets the value of the '{@link #getExpression() <em>Expression</em>}' reference.
	 * @generated
	 */
	void setExpression(SQLValueExpression value);

	/**
	 * Returns the value of the '<em><b>Condition</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLSearchCondition#getSearchContent() <em>SearchContent</em>}'.
	 * @generated
	 */
	SQLSearchCondition getCondition();

	/**
	 * Sets the value of the '{@link #getCondition() <em>Condition</em>}' reference.
	 * @generated
	 */
	void setCondition(SQLSearchCondition value);

	/**
	 * Returns the value of the '<em><b>Search</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLValueExpressionCaseSearch#getContents() <em>Contents</em>}'.
	 * @generated
	 */
	SQLValueExpressionCaseSearch getSearch();

	/**
	 * Sets the value of the '{@link #getSearch() <em>Search</em>}' reference.
	 * @generated
	 */
	void setSearch(SQLValueExpressionCaseSearch value);
} // SQLValueExpressionCaseSearchContent
