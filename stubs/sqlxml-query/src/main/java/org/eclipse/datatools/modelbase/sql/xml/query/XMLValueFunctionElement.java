// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionElement of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

/**
 * A representation of the model object '<em><b>XMLValueFunctionElement</b></em>'.
 * @model
 * @generated
 */
public interface XMLValueFunctionElement extends XMLValueFunction {
	/**
	 * Returns the value of the '<em><b>ElementName</b></em>' attribute.
	 * @generated
	 */
	String getElementName();

	/**
	 * Sets the value of the '{@link #getElementName() <em>ElementName</em>}' attribute.
	 * @generated
	 */
	void setElementName(String value);

	/**
	 * Returns the value of the '<em><b>NamespacesDecl</b></em>' containment reference.
	 * @generated
	 */
	XMLNamespacesDeclaration getNamespacesDecl();

	/**
	 * Sets the value of the '{@link #getNamespacesDecl() <em>NamespacesDecl</em>}' reference.
	 * @generated
	 */
	void setNamespacesDecl(XMLNamespacesDeclaration value);

	/**
	 * Returns the value of the '<em><b>AttributesDecl</b></em>' containment reference.
	 * @generated
	 */
	XMLAttributesDeclaration getAttributesDecl();

	/**
	 * Sets the value of the '{@link #getAttributesDecl() <em>AttributesDecl</em>}' reference.
	 * @generated
	 */
	void setAttributesDecl(XMLAttributesDeclaration value);

	/**
	 * Returns the value of the '<em><b>ElementContentList</b></em>' containment reference.
	 * @generated
	 */
	XMLValueFunctionElementContentList getElementContentList();

	/**
	 * Sets the value of the '{@link #getElementContentList() <em>ElementContentList</em>}' reference.
	 * @generated
	 */
	void setElementContentList(XMLValueFunctionElementContentList value);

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
} // XMLValueFunctionElement
