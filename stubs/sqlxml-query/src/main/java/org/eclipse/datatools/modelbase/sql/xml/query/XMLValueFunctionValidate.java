// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionValidate of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

/**
 * A representation of the model object '<em><b>XMLValueFunctionValidate</b></em>'.
 * @model
 * @generated
 */
public interface XMLValueFunctionValidate extends XMLValueFunction {
	/**
	 * Returns the value of the '<em><b>ContentOption</b></em>' attribute.
	 * @generated
	 */
	XMLContentType2 getContentOption();

	/**
	 * Sets the value of the '{@link #getContentOption() <em>ContentOption</em>}' attribute.
	 * @generated
	 */
	void setContentOption(XMLContentType2 value);

	/**
	 * Returns the value of the '<em><b>ValidateContent</b></em>' containment reference.
	 * @generated
	 */
	XMLValueFunctionValidateContent getValidateContent();

	/**
	 * Sets the value of the '{@link #getValidateContent() <em>ValidateContent</em>}' reference.
	 * @generated
	 */
	void setValidateContent(XMLValueFunctionValidateContent value);

	/**
	 * Returns the value of the '<em><b>ValidateAccordingTo</b></em>' containment reference.
	 * @generated
	 */
	XMLValueFunctionValidateAccordingTo getValidateAccordingTo();

	/**
	 * Sets the value of the '{@link #getValidateAccordingTo() <em>ValidateAccordingTo</em>}' reference.
	 * @generated
	 */
	void setValidateAccordingTo(XMLValueFunctionValidateAccordingTo value);
} // XMLValueFunctionValidate
