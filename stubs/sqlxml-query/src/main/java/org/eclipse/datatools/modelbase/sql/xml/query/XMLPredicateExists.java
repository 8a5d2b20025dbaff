// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLPredicateExists of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

import org.eclipse.datatools.modelbase.sql.query.Predicate;

/**
 * A representation of the model object '<em><b>XMLPredicateExists</b></em>'.
 * @model
 * @generated
 */
public interface XMLPredicateExists extends Predicate {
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
} // XMLPredicateExists
