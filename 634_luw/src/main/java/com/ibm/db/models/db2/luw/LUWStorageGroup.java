package com.ibm.db.models.db2.luw;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUWStorageGroup</b></em>'.
 * @model
 * @generated
 */
public interface LUWStorageGroup extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Database</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link LUWDatabase#getStorageGroups() <em>StorageGroups</em>}'.
	 * @generated
	 */
	LUWDatabase getDatabase();

	/**
	 * Sets the value of the '{@link #getDatabase() <em>Database</em>}' reference.
	 * @generated
	 */
	void setDatabase(LUWDatabase value);

	/**
	 * Returns the value of the '<em><b>StoragePaths</b></em>' attribute list.
	 * @generated
	 */
	EList getStoragePaths();

	/**
	 * Returns the value of the '<em><b>Overhead</b></em>' attribute.
	 * @generated
	 */
	double getOverhead();

	/**
	 * Sets the value of the '{@link #getOverhead() <em>Overhead</em>}' attribute.
	 * @generated
	 */
	void setOverhead(double value);

	/**
	 * Returns the value of the '<em><b>DeviceReadRate</b></em>' attribute.
	 * @generated
	 */
	double getDeviceReadRate();

	/**
	 * Sets the value of the '{@link #getDeviceReadRate() <em>DeviceReadRate</em>}' attribute.
	 * @generated
	 */
	void setDeviceReadRate(double value);

	/**
	 * Returns the value of the '<em><b>DataTag</b></em>' attribute.
	 * @generated
	 */
	String getDataTag();

	/**
	 * Sets the value of the '{@link #getDataTag() <em>DataTag</em>}' attribute.
	 * @generated
	 */
	void setDataTag(String value);

	/**
	 * Returns the value of the '<em><b>Default</b></em>' attribute.
	 * @generated
	 */
	boolean isDefault();

	/**
	 * Sets the value of the '{@link #isDefault() <em>Default</em>}' attribute.
	 * @generated
	 */
	void setDefault(boolean value);

	/**
	 * Returns the value of the '<em><b>TableSpaces</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link LUWTableSpace#getStorageGroup() <em>StorageGroup</em>}'.
	 * @generated
	 */
	EList getTableSpaces();
} // LUWStorageGroup
