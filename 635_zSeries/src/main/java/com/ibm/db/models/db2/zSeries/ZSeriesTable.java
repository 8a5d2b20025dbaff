package com.ibm.db.models.db2.zSeries;

import com.ibm.db.models.db2.DB2Table;

/**
 * A representation of the model object '<em><b>ZSeriesTable</b></em>'.
 * @model
 * @generated
 */
public interface ZSeriesTable extends DB2Table {
	/**
	 * Returns the value of the '<em><b>TableSpace</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link ZSeriesTableSpace#getTables() <em>Tables</em>}'.
	 * @generated
	 */
	ZSeriesTableSpace getTableSpace();

	/**
	 * Sets the value of the '{@link #getTableSpace() <em>TableSpace</em>}' reference.
	 * @generated
	 */
	void setTableSpace(ZSeriesTableSpace value);

	/**
	 * Returns the value of the '<em><b>PartitionKey</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link ZSeriesPartitionKey#getTable() <em>Table</em>}'.
	 * @generated
	 */
	ZSeriesPartitionKey getPartitionKey();

	/**
	 * Sets the value of the '{@link #getPartitionKey() <em>PartitionKey</em>}' reference.
	 * @generated
	 */
	void setPartitionKey(ZSeriesPartitionKey value);

	/**
	 * Returns the value of the '<em><b>Encoding</b></em>' attribute.
	 * @generated
	 */
	CCSIDType getEncoding();

	/**
	 * Sets the value of the '{@link #getEncoding() <em>Encoding</em>}' attribute.
	 * @generated
	 */
	void setEncoding(CCSIDType value);

	/**
	 * Returns the value of the '<em><b>Accelerator</b></em>' attribute.
	 * @generated
	 */
	String getAccelerator();

	/**
	 * Sets the value of the '{@link #getAccelerator() <em>Accelerator</em>}' attribute.
	 * @generated
	 */
	void setAccelerator(String value);

	/**
	 * Returns the value of the '<em><b>ValidProc</b></em>' attribute.
	 * @generated
	 */
	String getValidProc();

	/**
	 * Sets the value of the '{@link #getValidProc() <em>ValidProc</em>}' attribute.
	 * @generated
	 */
	void setValidProc(String value);

	/**
	 * Returns the value of the '<em><b>EditProc</b></em>' attribute.
	 * @generated
	 */
	String getEditProc();

	/**
	 * Sets the value of the '{@link #getEditProc() <em>EditProc</em>}' attribute.
	 * @generated
	 */
	void setEditProc(String value);

	/**
	 * Returns the value of the '<em><b>Audit</b></em>' attribute.
	 * @generated
	 */
	AuditType getAudit();

	/**
	 * Sets the value of the '{@link #getAudit() <em>Audit</em>}' attribute.
	 * @generated
	 */
	void setAudit(AuditType value);

	/**
	 * Returns the value of the '<em><b>PartitionBySize</b></em>' attribute.
	 * @generated
	 */
	boolean isPartitionBySize();

	/**
	 * Sets the value of the '{@link #isPartitionBySize() <em>PartitionBySize</em>}' attribute.
	 * @generated
	 */
	void setPartitionBySize(boolean value);

	/**
	 * Returns the value of the '<em><b>RestrictOnDrop</b></em>' attribute.
	 * @generated
	 */
	boolean isRestrictOnDrop();

	/**
	 * Sets the value of the '{@link #isRestrictOnDrop() <em>RestrictOnDrop</em>}' attribute.
	 * @generated
	 */
	void setRestrictOnDrop(boolean value);

	/**
	 * Returns the value of the '<em><b>PartitionSizeLimit</b></em>' attribute.
	 * @generated
	 */
	int getPartitionSizeLimit();

	/**
	 * Sets the value of the '{@link #getPartitionSizeLimit() <em>PartitionSizeLimit</em>}' attribute.
	 * @generated
	 */
	void setPartitionSizeLimit(int value);

	/**
	 * Returns the value of the '<em><b>Volatile</b></em>' attribute.
	 * @generated
	 */
	boolean isVolatile();

	/**
	 * Sets the value of the '{@link #isVolatile() <em>Volatile</em>}' attribute.
	 * @generated
	 */
	void setVolatile(boolean value);
} // ZSeriesTable
