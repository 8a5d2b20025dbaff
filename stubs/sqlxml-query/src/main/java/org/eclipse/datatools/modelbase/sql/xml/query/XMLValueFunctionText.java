// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionText of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

/**
 * A representation of the model object '<em><b>XMLValueFunctionText</b></em>'.
 * @model
 * @generated
 */
public interface XMLValueFunctionText extends XMLValueFunction {
	/**
	 * Returns the value of the '<em><b>TextContent</b></em>' containment reference.
	 * @generated
	 */
	XMLValueFunctionTextContent getTextContent();

	/**
	 * Sets the value of the '{@link #getTextContent() <em>TextContent</em>}' reference.
	 * @generated
	 */
	void setTextContent(XMLValueFunctionTextContent value);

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
} // XMLValueFunctionText
