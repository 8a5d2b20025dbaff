package com.ibm.db.models.db2.cac;

/**
 * A representation of the model object '<em><b>CACSeqTable</b></em>'.
 * @model
 * @generated
 */
public interface CACSeqTable extends CACTable {
	/**
	 * Returns the value of the '<em><b>DataSetName</b></em>' attribute.
	 * @generated
	 */
	String getDataSetName();

	/**
	 * Sets the value of the '{@link #getDataSetName() <em>DataSetName</em>}' attribute.
	 * @generated
	 */
	void setDataSetName(String value);

	/**
	 * Returns the value of the '<em><b>RecordExitName</b></em>' attribute.
	 * @generated
	 */
	String getRecordExitName();

	/**
	 * Sets the value of the '{@link #getRecordExitName() <em>RecordExitName</em>}' attribute.
	 * @generated
	 */
	void setRecordExitName(String value);

	/**
	 * Returns the value of the '<em><b>RecordExitMaxLen</b></em>' attribute.
	 * @generated
	 */
	int getRecordExitMaxLen();

	/**
	 * Sets the value of the '{@link #getRecordExitMaxLen() <em>RecordExitMaxLen</em>}' attribute.
	 * @generated
	 */
	void setRecordExitMaxLen(int value);

	/**
	 * Returns the value of the '<em><b>NameType</b></em>' attribute.
	 * @generated
	 */
	NameType getNameType();

	/**
	 * Sets the value of the '{@link #getNameType() <em>NameType</em>}' attribute.
	 * @generated
	 */
	void setNameType(NameType value);
} // CACSeqTable
