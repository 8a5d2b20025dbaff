package com.ibm.db.models.sql.query.db2;

import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionElementContentList;

/**
 * A representation of the model object '<em><b>DB2XMLValueFunctionElementContentList</b></em>'.
 * @model
 * @generated
 */
public interface DB2XMLValueFunctionElementContentList extends XMLValueFunctionElementContentList {
	/**
	 * Returns the value of the '<em><b>BinaryEncodingOption</b></em>' attribute.
	 * @generated
	 */
	DB2XMLBinaryEncodingType getBinaryEncodingOption();

	/**
	 * Sets the value of the '{@link #getBinaryEncodingOption() <em>BinaryEncodingOption</em>}' attribute.
	 * @generated
	 */
	void setBinaryEncodingOption(DB2XMLBinaryEncodingType value);
} // DB2XMLValueFunctionElementContentList
