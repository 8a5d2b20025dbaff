package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommandAttributes;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Load Command Attributes</b></em>'. <!-- end-user-doc -->
 *
 * <!-- begin-model-doc --> A class to manage the Load attributes
 * <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandAttributes#isDatabaseIsRecoverable
 * <em>Database Is Recoverable</em>}</li>
 * <li>
 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandAttributes#getTotalPartitions
 * <em>Total Partitions</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadCommandAttributes()
 * @model
 * @generated
 */
public interface LUWLoadCommandAttributes extends
		LUWImportLoadCommandAttributes {
	/**
	 * Returns the value of the '<em><b>Database Is Recoverable</b></em>'
	 * attribute. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Database Is Recoverable</em>' attribute isn't
	 * clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Database Is Recoverable</em>' attribute.
	 * @see #setDatabaseIsRecoverable(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadCommandAttributes_DatabaseIsRecoverable()
	 * @model
	 * @generated
	 */
	boolean isDatabaseIsRecoverable();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandAttributes#isDatabaseIsRecoverable
	 * <em>Database Is Recoverable</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param value
	 *            the new value of the '<em>Database Is Recoverable</em>'
	 *            attribute.
	 * @see #isDatabaseIsRecoverable()
	 * @generated
	 */
	void setDatabaseIsRecoverable(boolean value);

	/**
	 * Returns the value of the '<em><b>Total Partitions</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Total Partitions</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Total Partitions</em>' attribute.
	 * @see #setTotalPartitions(int)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadCommandAttributes_TotalPartitions()
	 * @model
	 * @generated
	 */
	int getTotalPartitions();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandAttributes#getTotalPartitions
	 * <em>Total Partitions</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param value
	 *            the new value of the '<em>Total Partitions</em>' attribute.
	 * @see #getTotalPartitions()
	 * @generated
	 */
	void setTotalPartitions(int value);

} // LUWLoadCommandAttributes
