// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionDocument of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

/**
 * A representation of the model object '<em><b>XMLValueFunctionDocument</b></em>'.
 * @model
 * @generated
 */
public interface XMLValueFunctionDocument extends XMLValueFunction {
	/**
	 * Returns the value of the '<em><b>DocumentContent</b></em>' containment reference.
	 * @generated
	 */
	XMLValueFunctionDocumentContent getDocumentContent();

	/**
	 * Sets the value of the '{@link #getDocumentContent() <em>DocumentContent</em>}' reference.
	 * @generated
	 */
	void setDocumentContent(XMLValueFunctionDocumentContent value);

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
} // XMLValueFunctionDocument
