package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>LUW Manage pure scale host maintenance mode command attributes</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandAttributes#getClusterManagerMaintenanceStatus <em>Cluster Manager Maintenance Status</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandAttributes#getClusterFileSystemMaintenanceStatus <em>Cluster File System Maintenance Status</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandPackage#getLUWManagePureScaleHostMaintenanceModeCommandAttributes()
 * @model
 * @generated
 */
public interface LUWManagePureScaleHostMaintenanceModeCommandAttributes extends AdminCommandAttributes {
	/**
	 * Returns the value of the '<em><b>Cluster Manager Maintenance Status</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Cluster Manager Maintenance Status</em>' attribute.
	 * @see #setClusterManagerMaintenanceStatus(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandPackage#getLUWManagePureScaleHostMaintenanceModeCommandAttributes_ClusterManagerMaintenanceStatus()
	 * @model
	 * @generated
	 */
	String getClusterManagerMaintenanceStatus();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandAttributes#getClusterManagerMaintenanceStatus <em>Cluster Manager Maintenance Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Cluster Manager Maintenance Status</em>' attribute.
	 * @see #getClusterManagerMaintenanceStatus()
	 * @generated
	 */
	void setClusterManagerMaintenanceStatus(String value);

	/**
	 * Returns the value of the '<em><b>Cluster File System Maintenance Status</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Cluster File System Maintenance Status</em>' attribute.
	 * @see #setClusterFileSystemMaintenanceStatus(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandPackage#getLUWManagePureScaleHostMaintenanceModeCommandAttributes_ClusterFileSystemMaintenanceStatus()
	 * @model
	 * @generated
	 */
	String getClusterFileSystemMaintenanceStatus();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandAttributes#getClusterFileSystemMaintenanceStatus <em>Cluster File System Maintenance Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Cluster File System Maintenance Status</em>' attribute.
	 * @see #getClusterFileSystemMaintenanceStatus()
	 * @generated
	 */
	void setClusterFileSystemMaintenanceStatus(String value);

} // LUWManagePureScaleHostMaintenanceModeCommandAttributes
