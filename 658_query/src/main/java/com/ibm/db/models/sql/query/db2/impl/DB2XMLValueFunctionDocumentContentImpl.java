package com.ibm.db.models.sql.query.db2.impl;

import com.ibm.db.models.sql.query.db2.DB2QueryPackage;
import com.ibm.db.models.sql.query.db2.DB2XMLValueFunctionDocumentContent;
import org.eclipse.datatools.modelbase.sql.xml.query.impl.XMLValueFunctionDocumentContentImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>DB2XMLValueFunctionDocumentContent</b></em>'.
 * @generated
 */
public class DB2XMLValueFunctionDocumentContentImpl extends XMLValueFunctionDocumentContentImpl implements DB2XMLValueFunctionDocumentContent {
	/**
	 * @generated
	 */
	public DB2XMLValueFunctionDocumentContentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2QueryPackage.Literals.DB2_XML_VALUE_FUNCTION_DOCUMENT_CONTENT;
	}

} //DB2XMLValueFunctionDocumentContentImpl
