// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionValidateElementNamespace of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;

/**
 * A representation of the model object '<em><b>XMLValueFunctionValidateElementNamespace</b></em>'.
 * @model
 * @generated
 */
public interface XMLValueFunctionValidateElementNamespace extends SQLQueryObject {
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
	 * Returns the value of the '<em><b>NamespaceURI</b></em>' attribute.
	 * @generated
	 */
	String getNamespaceURI();

	/**
	 * Sets the value of the '{@link #getNamespaceURI() <em>NamespaceURI</em>}' attribute.
	 * @generated
	 */
	void setNamespaceURI(String value);
} // XMLValueFunctionValidateElementNamespace
