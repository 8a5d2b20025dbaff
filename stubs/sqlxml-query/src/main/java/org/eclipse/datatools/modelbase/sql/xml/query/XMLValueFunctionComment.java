// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionComment of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

/**
 * A representation of the model object '<em><b>XMLValueFunctionComment</b></em>'.
 * @model
 * @generated
 */
public interface XMLValueFunctionComment extends XMLValueFunction {
	/**
	 * Returns the value of the '<em><b>CommentContent</b></em>' containment reference.
	 * @generated
	 */
	XMLValueFunctionCommentContent getCommentContent();

	/**
	 * Sets the value of the '{@link #getCommentContent() <em>CommentContent</em>}' reference.
	 * @generated
	 */
	void setCommentContent(XMLValueFunctionCommentContent value);

	/**
	 * Returns the value of the '<em><b>ReturningOption</b></em>' attribute.
	 * @generated
	 */
	XMLReturningType getReturningOption();

	/**
	 * Sets the value of the '{@link #getReturningOption() <em>ReturningOption</em>}' attribute.
	 * @generated
	 */
	void setReturningOption(XMLReturningType value);
} // XMLValueFunctionComment
