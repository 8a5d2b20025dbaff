package com.ibm.db.models.sql.query.db2;

import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionDocumentContent;

/**
 * A representation of the model object '<em><b>DB2XMLValueFunctionDocumentContent</b></em>'.
 * @model
 * @generated
 */
public interface DB2XMLValueFunctionDocumentContent extends XMLValueFunctionDocumentContent {
} // DB2XMLValueFunctionDocumentContent
