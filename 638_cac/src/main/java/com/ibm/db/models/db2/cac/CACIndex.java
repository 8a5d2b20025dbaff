package com.ibm.db.models.db2.cac;

import com.ibm.db.models.db2.DB2Index;

/**
 * A representation of the model object '<em><b>CACIndex</b></em>'.
 * @model
 * @generated
 */
public interface CACIndex extends DB2Index {
	/**
	 * Returns the value of the '<em><b>FileNameType</b></em>' attribute.
	 * @generated
	 */
	IndexFileNameType getFileNameType();

	/**
	 * Sets the value of the '{@link #getFileNameType() <em>FileNameType</em>}' attribute.
	 * @generated
	 */
	void setFileNameType(IndexFileNameType value);

	/**
	 * Returns the value of the '<em><b>FileName</b></em>' attribute.
	 * @generated
	 */
	String getFileName();

	/**
	 * Sets the value of the '{@link #getFileName() <em>FileName</em>}' attribute.
	 * @generated
	 */
	void setFileName(String value);
} // CACIndex
