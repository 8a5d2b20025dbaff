// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLNamespaceDeclarationDefault of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

/**
 * A representation of the model object '<em><b>XMLNamespaceDeclarationDefault</b></em>'.
 * @model
 * @generated
 */
public interface XMLNamespaceDeclarationDefault extends XMLNamespaceDeclarationItem {
	/**
	 * Returns the value of the '<em><b>NoDefault</b></em>' attribute.
	 * @generated
	 */
	boolean isNoDefault();

	/**
	 * Sets the value of the '{@link #isNoDefault() <em>NoDefault</em>}' attribute.
	 * @generated
	 */
	void setNoDefault(boolean value);
} // XMLNamespaceDeclarationDefault
