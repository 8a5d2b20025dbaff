package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.impl.LUWManagePureScaleHostMaintenanceModeCommandPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWManagePureScaleHostMaintenanceModeCommandPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "managepurescalehostmaintenancemode"; //$NON-NLS-1$

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode"; //$NON-NLS-1$

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "LUWManagePureScaleHostMaintenanceMode"; //$NON-NLS-1$

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	LUWManagePureScaleHostMaintenanceModeCommandPackage eINSTANCE = LUWManagePureScaleHostMaintenanceModeCommandPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.impl.LUWManagePureScaleHostMaintenanceModeCommandImpl <em>LUW Manage pure scale host maintenance mode command</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.impl.LUWManagePureScaleHostMaintenanceModeCommandImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.impl.LUWManagePureScaleHostMaintenanceModeCommandPackageImpl#getLUWManagePureScaleHostMaintenanceModeCommand()
	 * @generated
	 */
	int LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND = 0;

	/**
	 * The feature id for the '<em><b>Annotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND__ANNOTATIONS = 0;

	/**
	 * The feature id for the '<em><b>Command Objects</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND__COMMAND_OBJECTS = 1;

	/**
	 * The feature id for the '<em><b>Partitions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND__PARTITIONS = 3;

	/**
	 * The feature id for the '<em><b>Maintain Cluster Manager</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND__MAINTAIN_CLUSTER_MANAGER = 4;

	/**
	 * The feature id for the '<em><b>Maintain Cluster File System</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND__MAINTAIN_CLUSTER_FILE_SYSTEM = 5;

	/**
	 * The feature id for the '<em><b>Maintenance Action</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND__MAINTENANCE_ACTION = 6;

	/**
	 * The feature id for the '<em><b>Apply On All Hosts</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND__APPLY_ON_ALL_HOSTS = 7;

	/**
	 * The number of structural features of the '<em>LUW Manage pure scale host maintenance mode command</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_FEATURE_COUNT = 8;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.impl.LUWManagePureScaleHostMaintenanceModeCommandAttributesImpl <em>LUW Manage pure scale host maintenance mode command attributes</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.impl.LUWManagePureScaleHostMaintenanceModeCommandAttributesImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.impl.LUWManagePureScaleHostMaintenanceModeCommandPackageImpl#getLUWManagePureScaleHostMaintenanceModeCommandAttributes()
	 * @generated
	 */
	int LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES = 1;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES__NAME = 0;

	/**
	 * The feature id for the '<em><b>Title</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES__TITLE = 1;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES__DESCRIPTION = 2;

	/**
	 * The feature id for the '<em><b>Referenced Object</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = 3;

	/**
	 * The feature id for the '<em><b>Cluster Manager Maintenance Status</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES__CLUSTER_MANAGER_MAINTENANCE_STATUS = 4;

	/**
	 * The feature id for the '<em><b>Cluster File System Maintenance Status</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES__CLUSTER_FILE_SYSTEM_MAINTENANCE_STATUS = 5;

	/**
	 * The number of structural features of the '<em>LUW Manage pure scale host maintenance mode command attributes</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES_FEATURE_COUNT = 6;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.impl.LUW105ManagePureScaleHostMaintenanceModeCommandAttributesImpl <em>LUW105 Manage pure scale host maintenance mode command attributes</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.impl.LUW105ManagePureScaleHostMaintenanceModeCommandAttributesImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.impl.LUWManagePureScaleHostMaintenanceModeCommandPackageImpl#getLUW105ManagePureScaleHostMaintenanceModeCommandAttributes()
	 * @generated
	 */
	int LUW105_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW105_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES__NAME = LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES__NAME;

	/**
	 * The feature id for the '<em><b>Title</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW105_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES__TITLE = LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES__TITLE;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW105_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES__DESCRIPTION = LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Referenced Object</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW105_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES__REFERENCED_OBJECT;

	/**
	 * The feature id for the '<em><b>Cluster Manager Maintenance Status</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW105_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES__CLUSTER_MANAGER_MAINTENANCE_STATUS = LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES__CLUSTER_MANAGER_MAINTENANCE_STATUS;

	/**
	 * The feature id for the '<em><b>Cluster File System Maintenance Status</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW105_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES__CLUSTER_FILE_SYSTEM_MAINTENANCE_STATUS = LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES__CLUSTER_FILE_SYSTEM_MAINTENANCE_STATUS;

	/**
	 * The feature id for the '<em><b>Underway Maintenance</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW105_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES__UNDERWAY_MAINTENANCE = LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>LUW105 Manage pure scale host maintenance mode command attributes</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW105_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES_FEATURE_COUNT = LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeActions <em>LUW Manage pure scale host maintenance mode actions</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeActions
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.impl.LUWManagePureScaleHostMaintenanceModeCommandPackageImpl#getLUWManagePureScaleHostMaintenanceModeActions()
	 * @generated
	 */
	int LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_ACTIONS = 3;

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommand <em>LUW Manage pure scale host maintenance mode command</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>LUW Manage pure scale host maintenance mode command</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommand
	 * @generated
	 */
	EClass getLUWManagePureScaleHostMaintenanceModeCommand();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommand#isMaintainClusterManager <em>Maintain Cluster Manager</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Maintain Cluster Manager</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommand#isMaintainClusterManager()
	 * @see #getLUWManagePureScaleHostMaintenanceModeCommand()
	 * @generated
	 */
	EAttribute getLUWManagePureScaleHostMaintenanceModeCommand_MaintainClusterManager();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommand#isMaintainClusterFileSystem <em>Maintain Cluster File System</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Maintain Cluster File System</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommand#isMaintainClusterFileSystem()
	 * @see #getLUWManagePureScaleHostMaintenanceModeCommand()
	 * @generated
	 */
	EAttribute getLUWManagePureScaleHostMaintenanceModeCommand_MaintainClusterFileSystem();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommand#getMaintenanceAction <em>Maintenance Action</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Maintenance Action</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommand#getMaintenanceAction()
	 * @see #getLUWManagePureScaleHostMaintenanceModeCommand()
	 * @generated
	 */
	EAttribute getLUWManagePureScaleHostMaintenanceModeCommand_MaintenanceAction();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommand#isApplyOnAllHosts <em>Apply On All Hosts</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Apply On All Hosts</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommand#isApplyOnAllHosts()
	 * @see #getLUWManagePureScaleHostMaintenanceModeCommand()
	 * @generated
	 */
	EAttribute getLUWManagePureScaleHostMaintenanceModeCommand_ApplyOnAllHosts();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandAttributes <em>LUW Manage pure scale host maintenance mode command attributes</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>LUW Manage pure scale host maintenance mode command attributes</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandAttributes
	 * @generated
	 */
	EClass getLUWManagePureScaleHostMaintenanceModeCommandAttributes();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandAttributes#getClusterManagerMaintenanceStatus <em>Cluster Manager Maintenance Status</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Cluster Manager Maintenance Status</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandAttributes#getClusterManagerMaintenanceStatus()
	 * @see #getLUWManagePureScaleHostMaintenanceModeCommandAttributes()
	 * @generated
	 */
	EAttribute getLUWManagePureScaleHostMaintenanceModeCommandAttributes_ClusterManagerMaintenanceStatus();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandAttributes#getClusterFileSystemMaintenanceStatus <em>Cluster File System Maintenance Status</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Cluster File System Maintenance Status</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandAttributes#getClusterFileSystemMaintenanceStatus()
	 * @see #getLUWManagePureScaleHostMaintenanceModeCommandAttributes()
	 * @generated
	 */
	EAttribute getLUWManagePureScaleHostMaintenanceModeCommandAttributes_ClusterFileSystemMaintenanceStatus();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUW105ManagePureScaleHostMaintenanceModeCommandAttributes <em>LUW105 Manage pure scale host maintenance mode command attributes</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>LUW105 Manage pure scale host maintenance mode command attributes</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUW105ManagePureScaleHostMaintenanceModeCommandAttributes
	 * @generated
	 */
	EClass getLUW105ManagePureScaleHostMaintenanceModeCommandAttributes();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUW105ManagePureScaleHostMaintenanceModeCommandAttributes#isUnderwayMaintenance <em>Underway Maintenance</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Underway Maintenance</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUW105ManagePureScaleHostMaintenanceModeCommandAttributes#isUnderwayMaintenance()
	 * @see #getLUW105ManagePureScaleHostMaintenanceModeCommandAttributes()
	 * @generated
	 */
	EAttribute getLUW105ManagePureScaleHostMaintenanceModeCommandAttributes_UnderwayMaintenance();

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeActions <em>LUW Manage pure scale host maintenance mode actions</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>LUW Manage pure scale host maintenance mode actions</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeActions
	 * @generated
	 */
	EEnum getLUWManagePureScaleHostMaintenanceModeActions();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	LUWManagePureScaleHostMaintenanceModeCommandFactory getLUWManagePureScaleHostMaintenanceModeCommandFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.impl.LUWManagePureScaleHostMaintenanceModeCommandImpl <em>LUW Manage pure scale host maintenance mode command</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.impl.LUWManagePureScaleHostMaintenanceModeCommandImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.impl.LUWManagePureScaleHostMaintenanceModeCommandPackageImpl#getLUWManagePureScaleHostMaintenanceModeCommand()
		 * @generated
		 */
		EClass LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND = eINSTANCE.getLUWManagePureScaleHostMaintenanceModeCommand();

		/**
		 * The meta object literal for the '<em><b>Maintain Cluster Manager</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND__MAINTAIN_CLUSTER_MANAGER = eINSTANCE.getLUWManagePureScaleHostMaintenanceModeCommand_MaintainClusterManager();

		/**
		 * The meta object literal for the '<em><b>Maintain Cluster File System</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND__MAINTAIN_CLUSTER_FILE_SYSTEM = eINSTANCE.getLUWManagePureScaleHostMaintenanceModeCommand_MaintainClusterFileSystem();

		/**
		 * The meta object literal for the '<em><b>Maintenance Action</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND__MAINTENANCE_ACTION = eINSTANCE.getLUWManagePureScaleHostMaintenanceModeCommand_MaintenanceAction();

		/**
		 * The meta object literal for the '<em><b>Apply On All Hosts</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND__APPLY_ON_ALL_HOSTS = eINSTANCE.getLUWManagePureScaleHostMaintenanceModeCommand_ApplyOnAllHosts();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.impl.LUWManagePureScaleHostMaintenanceModeCommandAttributesImpl <em>LUW Manage pure scale host maintenance mode command attributes</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.impl.LUWManagePureScaleHostMaintenanceModeCommandAttributesImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.impl.LUWManagePureScaleHostMaintenanceModeCommandPackageImpl#getLUWManagePureScaleHostMaintenanceModeCommandAttributes()
		 * @generated
		 */
		EClass LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES = eINSTANCE.getLUWManagePureScaleHostMaintenanceModeCommandAttributes();

		/**
		 * The meta object literal for the '<em><b>Cluster Manager Maintenance Status</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES__CLUSTER_MANAGER_MAINTENANCE_STATUS = eINSTANCE.getLUWManagePureScaleHostMaintenanceModeCommandAttributes_ClusterManagerMaintenanceStatus();

		/**
		 * The meta object literal for the '<em><b>Cluster File System Maintenance Status</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES__CLUSTER_FILE_SYSTEM_MAINTENANCE_STATUS = eINSTANCE.getLUWManagePureScaleHostMaintenanceModeCommandAttributes_ClusterFileSystemMaintenanceStatus();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.impl.LUW105ManagePureScaleHostMaintenanceModeCommandAttributesImpl <em>LUW105 Manage pure scale host maintenance mode command attributes</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.impl.LUW105ManagePureScaleHostMaintenanceModeCommandAttributesImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.impl.LUWManagePureScaleHostMaintenanceModeCommandPackageImpl#getLUW105ManagePureScaleHostMaintenanceModeCommandAttributes()
		 * @generated
		 */
		EClass LUW105_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES = eINSTANCE.getLUW105ManagePureScaleHostMaintenanceModeCommandAttributes();

		/**
		 * The meta object literal for the '<em><b>Underway Maintenance</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW105_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES__UNDERWAY_MAINTENANCE = eINSTANCE.getLUW105ManagePureScaleHostMaintenanceModeCommandAttributes_UnderwayMaintenance();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeActions <em>LUW Manage pure scale host maintenance mode actions</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeActions
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.impl.LUWManagePureScaleHostMaintenanceModeCommandPackageImpl#getLUWManagePureScaleHostMaintenanceModeActions()
		 * @generated
		 */
		EEnum LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_ACTIONS = eINSTANCE.getLUWManagePureScaleHostMaintenanceModeActions();

	}

} //LUWManagePureScaleHostMaintenanceModeCommandPackage
