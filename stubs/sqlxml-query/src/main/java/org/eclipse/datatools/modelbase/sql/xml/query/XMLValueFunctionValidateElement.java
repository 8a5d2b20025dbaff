// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionValidateElement of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;

/**
 * A representation of the model object '<em><b>XMLValueFunctionValidateElement</b></em>'.
 * @model
 * @generated
 */
public interface XMLValueFunctionValidateElement extends SQLQueryObject {
	/**
	 * Returns the value of the '<em><b>ValidateElementNamespace</b></em>' containment reference.
	 * @generated
	 */
	XMLValueFunctionValidateElementNamespace getValidateElementNamespace();

	/**
	 * Sets the value of the '{@link #getValidateElementNamespace() <em>ValidateElementNamespace</em>}' reference.
	 * @generated
	 */
	void setValidateElementNamespace(XMLValueFunctionValidateElementNamespace value);

	/**
	 * Returns the value of the '<em><b>ValidateElementName</b></em>' containment reference.
	 * @generated
	 */
	XMLValueFunctionValidateElementName getValidateElementName();

	/**
	 * Sets the value of the '{@link #getValidateElementName() <em>ValidateElementName</em>}' reference.
	 * @generated
	 */
	void setValidateElementName(XMLValueFunctionValidateElementName value);
} // XMLValueFunctionValidateElement
