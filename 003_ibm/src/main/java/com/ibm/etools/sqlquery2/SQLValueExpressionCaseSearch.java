package com.ibm.etools.sqlquery2;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>SQLValueExpressionCaseSearch</b></em>'.
 * @model
 * @generated
 */
public interface SQLValueExpressionCaseSearch extends SQLValueExpressionCase {
	/**
	 * Returns the value of the '<em><b>Contents</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link SQLValueExpressionCaseSearchContent#getSearch() <em>Search</em>}'.
	 * @generated
	 */
	EList getContents();
} // SQLValueExpressionCaseSearch
