// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLQueryArgumentList of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>XMLQueryArgumentList</b></em>'.
 * @model
 * @generated
 */
public interface XMLQueryArgumentList extends SQLQueryObject {
	/**
	 * Returns the value of the '<em><b>PassingMechanism</b></em>' attribute.
	 * @generated
	 */
	XMLPassingType getPassingMechanism();

	/**
	 * Sets the value of the '{@link #getPassingMechanism() <em>PassingMechanism</em>}' attribute.
	 * @generated
	 */
	void setPassingMechanism(XMLPassingType value);

	/**
	 * Returns the value of the '<em><b>XqueryArgListChildren</b></em>' containment reference list.
	 * @generated
	 */
	EList getXqueryArgListChildren();
} // XMLQueryArgumentList
