package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr;

public interface LUWManageHADRPrimaryDatabase extends LUWManageHADRDatabase {
	/**
	 * Returns the value of the '<em><b>Start HADR By Force</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Start HADR By Force</em>' attribute.
	 * @see #setStartHADRByForce(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage#getLUWManageHADRPrimaryDatabase_StartHADRByForce()
	 * @model
	 * @generated
	 */
	boolean isStartHADRByForce();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRPrimaryDatabase#isStartHADRByForce <em>Start HADR By Force</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Start HADR By Force</em>' attribute.
	 * @see #isStartHADRByForce()
	 * @generated
	 */
	void setStartHADRByForce(boolean value);

} // LUWManageHADRPrimaryDatabase
