package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>LUW Manage pure scale host maintenance mode command</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommand#isMaintainClusterManager <em>Maintain Cluster Manager</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommand#isMaintainClusterFileSystem <em>Maintain Cluster File System</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommand#getMaintenanceAction <em>Maintenance Action</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommand#isApplyOnAllHosts <em>Apply On All Hosts</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandPackage#getLUWManagePureScaleHostMaintenanceModeCommand()
 * @model
 * @generated
 */
public interface LUWManagePureScaleHostMaintenanceModeCommand extends LUWGenericCommand {
	/**
	 * Returns the value of the '<em><b>Maintain Cluster Manager</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Maintain Cluster Manager</em>' attribute.
	 * @see #setMaintainClusterManager(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandPackage#getLUWManagePureScaleHostMaintenanceModeCommand_MaintainClusterManager()
	 * @model
	 * @generated
	 */
	boolean isMaintainClusterManager();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommand#isMaintainClusterManager <em>Maintain Cluster Manager</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Maintain Cluster Manager</em>' attribute.
	 * @see #isMaintainClusterManager()
	 * @generated
	 */
	void setMaintainClusterManager(boolean value);

	/**
	 * Returns the value of the '<em><b>Maintain Cluster File System</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Maintain Cluster File System</em>' attribute.
	 * @see #setMaintainClusterFileSystem(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandPackage#getLUWManagePureScaleHostMaintenanceModeCommand_MaintainClusterFileSystem()
	 * @model
	 * @generated
	 */
	boolean isMaintainClusterFileSystem();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommand#isMaintainClusterFileSystem <em>Maintain Cluster File System</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Maintain Cluster File System</em>' attribute.
	 * @see #isMaintainClusterFileSystem()
	 * @generated
	 */
	void setMaintainClusterFileSystem(boolean value);

	/**
	 * Returns the value of the '<em><b>Maintenance Action</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeActions}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Maintenance Action</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeActions
	 * @see #setMaintenanceAction(LUWManagePureScaleHostMaintenanceModeActions)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandPackage#getLUWManagePureScaleHostMaintenanceModeCommand_MaintenanceAction()
	 * @model
	 * @generated
	 */
	LUWManagePureScaleHostMaintenanceModeActions getMaintenanceAction();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommand#getMaintenanceAction <em>Maintenance Action</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Maintenance Action</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeActions
	 * @see #getMaintenanceAction()
	 * @generated
	 */
	void setMaintenanceAction(LUWManagePureScaleHostMaintenanceModeActions value);

	/**
	 * Returns the value of the '<em><b>Apply On All Hosts</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Apply On All Hosts</em>' attribute.
	 * @see #setApplyOnAllHosts(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandPackage#getLUWManagePureScaleHostMaintenanceModeCommand_ApplyOnAllHosts()
	 * @model
	 * @generated
	 */
	boolean isApplyOnAllHosts();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommand#isApplyOnAllHosts <em>Apply On All Hosts</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Apply On All Hosts</em>' attribute.
	 * @see #isApplyOnAllHosts()
	 * @generated
	 */
	void setApplyOnAllHosts(boolean value);

} // LUWManagePureScaleHostMaintenanceModeCommand
