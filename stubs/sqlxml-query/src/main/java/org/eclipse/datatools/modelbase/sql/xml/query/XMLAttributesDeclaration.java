// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLAttributesDeclaration of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>XMLAttributesDeclaration</b></em>'.
 * @model
 * @generated
 */
public interface XMLAttributesDeclaration extends SQLQueryObject {
	/**
	 * Returns the value of the '<em><b>AttributeDeclItem</b></em>' containment reference list.
	 * @generated
	 */
	EList getAttributeDeclItem();
} // XMLAttributesDeclaration
