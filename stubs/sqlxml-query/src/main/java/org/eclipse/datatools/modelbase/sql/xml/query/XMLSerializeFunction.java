// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLSerializeFunction of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

/**
 * A representation of the model object '<em><b>XMLSerializeFunction</b></em>'.
 * @model
 * @generated
 */
public interface XMLSerializeFunction extends XMLValueFunction {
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
	 * Returns the value of the '<em><b>SerializeTarget</b></em>' containment reference.
	 * @generated
	 */
	XMLSerializeFunctionTarget getSerializeTarget();

	/**
	 * Sets the value of the '{@link #getSerializeTarget() <em>SerializeTarget</em>}' reference.
	 * @generated
	 */
	void setSerializeTarget(XMLSerializeFunctionTarget value);

	/**
	 * Returns the value of the '<em><b>SerializeEncoding</b></em>' containment reference.
	 * @generated
	 */
	XMLSerializeFunctionEncoding getSerializeEncoding();

	/**
	 * Sets the value of the '{@link #getSerializeEncoding() <em>SerializeEncoding</em>}' reference.
	 * @generated
	 */
	void setSerializeEncoding(XMLSerializeFunctionEncoding value);

	/**
	 * Returns the value of the '<em><b>SerializeVersion</b></em>' attribute.
	 * @generated
	 */
	String getSerializeVersion();

	/**
	 * Sets the value of the '{@link #getSerializeVersion() <em>SerializeVersion</em>}' attribute.
	 * @generated
	 */
	void setSerializeVersion(String value);

	/**
	 * Returns the value of the '<em><b>DeclarationOption</b></em>' attribute.
	 * @generated
	 */
	XMLDeclarationType getDeclarationOption();

	/**
	 * Sets the value of the '{@link #getDeclarationOption() <em>DeclarationOption</em>}' attribute.
	 * @generated
	 */
	void setDeclarationOption(XMLDeclarationType value);
} // XMLSerializeFunction
