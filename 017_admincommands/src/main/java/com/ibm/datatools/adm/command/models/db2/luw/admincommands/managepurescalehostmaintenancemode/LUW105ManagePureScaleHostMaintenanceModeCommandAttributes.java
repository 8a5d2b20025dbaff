package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>LUW105 Manage pure scale host maintenance mode command attributes</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUW105ManagePureScaleHostMaintenanceModeCommandAttributes#isUnderwayMaintenance <em>Underway Maintenance</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandPackage#getLUW105ManagePureScaleHostMaintenanceModeCommandAttributes()
 * @model
 * @generated
 */
public interface LUW105ManagePureScaleHostMaintenanceModeCommandAttributes extends LUWManagePureScaleHostMaintenanceModeCommandAttributes {

	/**
	 * Returns the value of the '<em><b>Underway Maintenance</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Underway Maintenance</em>' attribute.
	 * @see #setUnderwayMaintenance(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandPackage#getLUW105ManagePureScaleHostMaintenanceModeCommandAttributes_UnderwayMaintenance()
	 * @model
	 * @generated
	 */
	boolean isUnderwayMaintenance();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUW105ManagePureScaleHostMaintenanceModeCommandAttributes#isUnderwayMaintenance <em>Underway Maintenance</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Underway Maintenance</em>' attribute.
	 * @see #isUnderwayMaintenance()
	 * @generated
	 */
	void setUnderwayMaintenance(boolean value);
} // LUW105ManagePureScaleHostMaintenanceModeCommandAttributes
