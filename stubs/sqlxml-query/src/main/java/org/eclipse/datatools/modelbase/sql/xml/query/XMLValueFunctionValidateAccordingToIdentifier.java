// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionValidateAccordingToIdentifier of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

/**
 * A representation of the model object '<em><b>XMLValueFunctionValidateAccordingToIdentifier</b></em>'.
 * @model
 * @generated
 */
public interface XMLValueFunctionValidateAccordingToIdentifier extends XMLValueFunctionValidateAccordingTo {
	/**
	 * Returns the value of the '<em><b>SchemaName</b></em>' attribute.
	 * @generated
	 */
	String getSchemaName();

	/**
	 * Sets the value of the '{@link #getSchemaName() <em>SchemaName</em>}' attribute.
	 * @generated
	 */
	void setSchemaName(String value);

	/**
	 * Returns the value of the '<em><b>RegisteredXMLSchemaName</b></em>' attribute.
	 * @generated
	 */
	String getRegisteredXMLSchemaName();

	/**
	 * Sets the value of the '{@link #getRegisteredXMLSchemaName() <em>RegisteredXMLSchemaName</em>}' attribute.
	 * @generated
	 */
	void setRegisteredXMLSchemaName(String value);
} // XMLValueFunctionValidateAccordingToIdentifier
