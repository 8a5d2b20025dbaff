// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLQueryExpression of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;

/**
 * A representation of the model object '<em><b>XMLQueryExpression</b></em>'.
 * @model
 * @generated
 */
public interface XMLQueryExpression extends SQLQueryObject {
	/**
	 * Returns the value of the '<em><b>XqueryExprContent</b></em>' attribute.
	 * @generated
	 */
	String getXqueryExprContent();

	/**
	 * Sets the value of the '{@link #getXqueryExprContent() <em>XqueryExprContent</em>}' attribute.
	 * @generated
	 */
	void setXqueryExprContent(String value);
} // XMLQueryExpression
