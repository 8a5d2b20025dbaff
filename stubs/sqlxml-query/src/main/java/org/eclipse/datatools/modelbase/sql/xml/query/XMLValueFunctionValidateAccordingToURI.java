// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionValidateAccordingToURI of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

/**
 * A representation of the model object '<em><b>XMLValueFunctionValidateAccordingToURI</b></em>'.
 * @model
 * @generated
 */
public interface XMLValueFunctionValidateAccordingToURI extends XMLValueFunctionValidateAccordingTo {
	/**
	 * Returns the value of the '<em><b>NoNamespace</b></em>' attribute.
	 * @generated
	 */
	boolean isNoNamespace();

	/**
	 * Sets the value of the '{@link #isNoNamespace() <em>NoNamespace</em>}' attribute.
	 * @generated
	 */
	void setNoNamespace(boolean value);

	/**
	 * Returns the value of the '<em><b>TargetNamespaceURI</b></em>' attribute.
	 * @generated
	 */
	String getTargetNamespaceURI();

	/**
	 * Sets the value of the '{@link #getTargetNamespaceURI() <em>TargetNamespaceURI</em>}' attribute.
	 * @generated
	 */
	void setTargetNamespaceURI(String value);

	/**
	 * Returns the value of the '<em><b>SchemaLocationURI</b></em>' attribute.
	 * @generated
	 */
	String getSchemaLocationURI();

	/**
	 * Sets the value of the '{@link #getSchemaLocationURI() <em>SchemaLocationURI</em>}' attribute.
	 * @generated
	 */
	void setSchemaLocationURI(String value);
} // XMLValueFunctionValidateAccordingToURI
