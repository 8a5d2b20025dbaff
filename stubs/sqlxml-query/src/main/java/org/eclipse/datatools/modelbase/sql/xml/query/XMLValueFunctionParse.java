// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionParse of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

/**
 * A representation of the model object '<em><b>XMLValueFunctionParse</b></em>'.
 * @model
 * @generated
 */
public interface XMLValueFunctionParse extends XMLValueFunction {
	/**
	 * Returns the value of the '<em><b>ContentOption</b></em>' attribute.
	 * @generated
	 */
	XMLContentType getContentOption();

	/**
	 * Sets the value of the '{@link #getContentOption() <em>ContentOption</em>}' attribute.
	 * @generated
	 */
	void setContentOption(XMLContentType value);

	/**
	 * Returns the value of the '<em><b>ParseContent</b></em>' containment reference.
	 * @generated
	 */
	XMLValueFunctionParseContent getParseContent();

	/**
	 * Sets the value of the '{@link #getParseContent() <em>ParseContent</em>}' reference.
	 * @generated
	 */
	void setParseContent(XMLValueFunctionParseContent value);

	/**
	 * Returns the value of the '<em><b>WhitespaceHandlingOption</b></em>' attribute.
	 * @generated
	 */
	XMLWhitespaceHandlingType getWhitespaceHandlingOption();

	/**
	 * Sets the value of the '{@link #getWhitespaceHandlingOption() <em>WhitespaceHandlingOption</em>}' attribute.
	 * @generated
	 */
	void setWhitespaceHandlingOption(XMLWhitespaceHandlingType value);
} // XMLValueFunctionParse
