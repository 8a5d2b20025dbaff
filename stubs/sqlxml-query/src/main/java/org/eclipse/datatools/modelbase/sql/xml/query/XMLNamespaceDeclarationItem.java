// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLNamespaceDeclarationItem of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;

/**
 * A representation of the model object '<em><b>XMLNamespaceDeclarationItem</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface XMLNamespaceDeclarationItem extends SQLQueryObject {
	/**
	 * Returns the value of the '<em><b>Uri</b></em>' attribute.
	 * @generated
	 */
	String getUri();

	/**
	 * Sets the value of the '{@link #getUri() <em>Uri</em>}' attribute.
	 * @generated
	 */
	void setUri(String value);
} // XMLNamespaceDeclarationItem
