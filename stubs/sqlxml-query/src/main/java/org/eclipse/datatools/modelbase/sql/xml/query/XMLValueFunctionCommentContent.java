// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionCommentContent of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;

/**
 * A representation of the model object '<em><b>XMLValueFunctionCommentContent</b></em>'.
 * @model
 * @generated
 */
public interface XMLValueFunctionCommentContent extends SQLQueryObject {
	/**
	 * Returns the value of the '<em><b>ValueExpr</b></em>' containment reference.
	 * @generated
	 */
	QueryValueExpression getValueExpr();

	/**
	 * Sets the value of the '{@link #getValueExpr() <em>ValueExpr</em>}' reference.
	 * @generated
	 */
	void setValueExpr(QueryValueExpression value);
} // XMLValueFunctionCommentContent
