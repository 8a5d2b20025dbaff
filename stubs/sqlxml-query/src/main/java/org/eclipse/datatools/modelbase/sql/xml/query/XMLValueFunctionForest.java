// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionForest of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>XMLValueFunctionForest</b></em>'.
 * @model
 * @generated
 */
public interface XMLValueFunctionForest extends XMLValueFunction {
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
	 * Returns the value of the '<em><b>ForestContentList</b></em>' containment reference list.
	 * @generated
	 */
	EList getForestContentList();

	/**
	 * Returns the value of the '<em><b>NullHandlingOption</b></em>' attribute.
	 * @generated
	 */
	XMLNullHandlingType getNullHandlingOption();

	/**
	 * Sets the value of the '{@link #getNullHandlingOption() <em>NullHandlingOption</em>}' attribute.
	 * @generated
	 */
	void setNullHandlingOption(XMLNullHandlingType value);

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
} // XMLValueFunctionForest
