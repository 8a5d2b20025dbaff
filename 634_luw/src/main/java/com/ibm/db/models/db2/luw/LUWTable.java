package com.ibm.db.models.db2.luw;

import com.ibm.db.models.db2.DB2Table;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.UniqueEList;

/**
 * A representation of the model object '<em><b>LUWTable</b></em>'.
 * @model
 * @generated
 */
public interface LUWTable extends DB2Table, LUWStorageTable {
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
	 * Returns the value of the '<em><b>Volatile</b></em>' attribute.
	 * @generated
	 */
	boolean isVolatile();

	/**
	 * Sets the value of the '{@link #isVolatile() <em>Volatile</em>}' attribute.
	 * @generated
	 */
	void setVolatile(boolean value);

	/**
	 * Returns the value of the '<em><b>PCTFree</b></em>' attribute.
	 * @generated
	 */
	int getPCTFree();

	/**
	 * Sets the value of the '{@link #getPCTFree() <em>PCTFree</em>}' attribute.
	 * @generated
	 */
	void setPCTFree(int value);

	/**
	 * Returns the value of the '<em><b>SecurityPolicy</b></em>' reference.
	 * @generated
	 */
	LUWSecurityPolicy getSecurityPolicy();

	/**
	 * Sets the value of the '{@link #getSecurityPolicy() <em>SecurityPolicy</em>}' reference.
	 * @generated
	 */
	void setSecurityPolicy(LUWSecurityPolicy value);

	/**
	 * Returns the value of the '<em><b>AppendMode</b></em>' attribute.
	 * @generated
	 */
	boolean isAppendMode();

	/**
	 * Sets the value of the '{@link #isAppendMode() <em>AppendMode</em>}' attribute.
	 * @generated
	 */
	void setAppendMode(boolean value);

	/**
	 * Returns the value of the '<em><b>LockSizeRow</b></em>' attribute.
	 * @generated
	 */
	boolean isLockSizeRow();

	/**
	 * Sets the value of the '{@link #isLockSizeRow() <em>LockSizeRow</em>}' attribute.
	 * @generated
	 */
	void setLockSizeRow(boolean value);

	/**
	 * Returns the value of the '<em><b>PartitionMode</b></em>' attribute.
	 * @generated
	 */
	String getPartitionMode();

	/**
	 * Sets the value of the '{@link #getPartitionMode() <em>PartitionMode</em>}' attribute.
	 * @generated
	 */
	void setPartitionMode(String value);

	/**
	 * Returns the value of the '<em><b>LogMode</b></em>' attribute.
	 * @generated
	 */
	String getLogMode();

	/**
	 * Sets the value of the '{@link #getLogMode() <em>LogMode</em>}' attribute.
	 * @generated
	 */
	void setLogMode(String value);

	/**
	 * @model
	 * @generated NOT
	 */
	EList getTableSpaces();
} // LUWTable
