// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionElementContentList of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>XMLValueFunctionElementContentList</b></em>'.
 * @model
 * @generated
 */
public interface XMLValueFunctionElementContentList extends SQLQueryObject {
	/**
	 * Returns the value of the '<em><b>ElementContentListChildren</b></em>' containment reference list.
	 * @generated
	 */
	EList getElementContentListChildren();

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
} // XMLValueFunctionElementContentList
