// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLNamespaceDeclarationPrefix of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

/**
 * A representation of the model object '<em><b>XMLNamespaceDeclarationPrefix</b></em>'.
 * @model
 * @generated
 */
public interface XMLNamespaceDeclarationPrefix extends XMLNamespaceDeclarationItem {
	/**
	 * Returns the value of the '<em><b>Prefix</b></em>' attribute.
	 * @generated
	 */
	String getPrefix();

	/**
	 * Sets the value of the '{@link #getPrefix() <em>Prefix</em>}' attribute.
	 * @generated
	 */
	void setPrefix(String value);
} // XMLNamespaceDeclarationPrefix
