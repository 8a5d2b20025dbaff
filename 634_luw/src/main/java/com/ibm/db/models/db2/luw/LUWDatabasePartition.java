package com.ibm.db.models.db2.luw;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>LUWDatabasePartition</b></em>'.
 * @model
 * @generated
 */
public interface LUWDatabasePartition extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Number</b></em>' attribute.
	 * @generated
	 */
	int getNumber();

	/**
	 * Sets the value of the '{@link #getNumber() <em>Number</em>}' attribute.
	 * @generated
	 */
	void setNumber(int value);

	/**
	 * Returns the value of the '<em><b>CatalogPartition</b></em>' attribute.
	 * @generated
	 */
	boolean isCatalogPartition();

	/**
	 * Sets the value of the '{@link #isCatalogPartition() <em>CatalogPartition</em>}' attribute.
	 * @generated
	 */
	void setCatalogPartition(boolean value);

	/**
	 * Returns the value of the '<em><b>Group</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link LUWPartitionGroup#getPartitions() <em>Partitions</em>}'.
	 * @generated
	 */
	LUWPartitionGroup getGroup();

	/**
	 * Sets the value of the '{@link #getGroup() <em>Group</em>}' reference.
	 * @generated
	 */
	void setGroup(LUWPartitionGroup value);

	/**
	 * Returns the value of the '<em><b>HostName</b></em>' attribute.
	 * @generated
	 */
	String getHostName();

	/**
	 * Sets the value of the '{@link #getHostName() <em>HostName</em>}' attribute.
	 * @generated
	 */
	void setHostName(String value);

	/**
	 * Returns the value of the '<em><b>PortNumber</b></em>' attribute.
	 * @generated
	 */
	int getPortNumber();

	/**
	 * Sets the value of the '{@link #getPortNumber() <em>PortNumber</em>}' attribute.
	 * @generated
	 */
	void setPortNumber(int value);

	/**
	 * Returns the value of the '<em><b>SwitchName</b></em>' attribute.
	 * @generated
	 */
	String getSwitchName();

	/**
	 * Sets the value of the '{@link #getSwitchName() <em>SwitchName</em>}' attribute.
	 * @generated
	 */
	void setSwitchName(String value);
} // LUWDatabasePartition
