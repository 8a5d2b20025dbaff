package com.ibm.db.models.sql.query.db2;

import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionDocument;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>DB2XMLValueFunctionDocument</b></em>'.
 * @model
 * @generated
 */
public interface DB2XMLValueFunctionDocument extends XMLValueFunctionDocument {
	/**
	 * Returns the value of the '<em><b>Db2DocumentContentList</b></em>' containment reference list.
	 * @generated
	 */
	EList getDb2DocumentContentList();
} // DB2XMLValueFunctionDocument
