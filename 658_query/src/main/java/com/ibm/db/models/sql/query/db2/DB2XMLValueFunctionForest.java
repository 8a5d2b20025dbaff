package com.ibm.db.models.sql.query.db2;

import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionForest;

/**
 * A representation of the model object '<em><b>DB2XMLValueFunctionForest</b></em>'.
 * @model
 * @generated
 */
public interface DB2XMLValueFunctionForest extends XMLValueFunctionForest {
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
} // DB2XMLValueFunctionForest
