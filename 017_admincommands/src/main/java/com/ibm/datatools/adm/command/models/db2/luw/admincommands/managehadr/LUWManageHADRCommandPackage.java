package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * 
 * <!-- begin-user-doc --> The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWManageHADRCommandPackage extends EPackage {
	/**
	 * The package name.
	 * 
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "managehadr"; //$NON-NLS-1$

	/**
	 * The package namespace URI.
	 * 
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr"; //$NON-NLS-1$

	/**
	 * The package namespace name.
	 * 
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "LUWManageHADR"; //$NON-NLS-1$

	/**
	 * The singleton instance of the package.
	 * 
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	LUWManageHADRCommandPackage eINSTANCE = LUWManageHADRCommandPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandImpl <em>LUW Manage HADR Command</em>}' class.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the class's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandPackageImpl#getLUWManageHADRCommand()
	 * @generated
	 */
	int LUW_MANAGE_HADR_COMMAND = 0;

	/**
	 * The feature id for the '<em><b>Annotations</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_COMMAND__ANNOTATIONS = 0;

	/**
	 * The feature id for the '<em><b>Command Objects</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_COMMAND__COMMAND_OBJECTS = 1;

	/**
	 * The feature id for the '<em><b>Partitions</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_COMMAND__PARTITIONS = 3;

	/**
	 * The feature id for the '<em><b>Primary Database</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_COMMAND__PRIMARY_DATABASE = 4;

	/**
	 * The feature id for the '<em><b>Standby Database</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_COMMAND__STANDBY_DATABASE = 5;

	/**
	 * The number of structural features of the '<em>LUW Manage HADR Command</em>' class.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_COMMAND_FEATURE_COUNT = 6;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandAttributesImpl <em>LUW Manage HADR Command Attributes</em>}' class.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the class's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandAttributesImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandPackageImpl#getLUWManageHADRCommandAttributes()
	 * @generated
	 */
	int LUW_MANAGE_HADR_COMMAND_ATTRIBUTES = 1;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__NAME = 0;

	/**
	 * The feature id for the '<em><b>Title</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__TITLE = 1;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__DESCRIPTION = 2;

	/**
	 * The feature id for the '<em><b>Referenced Object</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = 3;

	/**
	 * The feature id for the '<em><b>Pair State</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__PAIR_STATE = 4;

	/**
	 * The feature id for the '<em><b>Synchronization Mode</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__SYNCHRONIZATION_MODE = 5;

	/**
	 * The feature id for the '<em><b>Connection Status</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__CONNECTION_STATUS = 6;

	/**
	 * The feature id for the '<em><b>Connection Changed Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__CONNECTION_CHANGED_TIME = 7;

	/**
	 * The feature id for the '<em><b>Log Gap</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__LOG_GAP = 8;

	/**
	 * The feature id for the '<em><b>Primary Database Attributes</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__PRIMARY_DATABASE_ATTRIBUTES = 9;

	/**
	 * The feature id for the '<em><b>Standby Database Attributes</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__STANDBY_DATABASE_ATTRIBUTES = 10;

	/**
	 * The feature id for the '<em><b>Hadr Setup</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__HADR_SETUP = 11;

	/**
	 * The number of structural features of the '<em>LUW Manage HADR Command Attributes</em>' class.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_COMMAND_ATTRIBUTES_FEATURE_COUNT = 12;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandDatabaseAttributesImpl <em>LUW Manage HADR Command Database Attributes</em>}' class.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the class's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandDatabaseAttributesImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandPackageImpl#getLUWManageHADRCommandDatabaseAttributes()
	 * @generated
	 */
	int LUW_MANAGE_HADR_COMMAND_DATABASE_ATTRIBUTES = 2;

	/**
	 * The feature id for the '<em><b>Connection Profile</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_COMMAND_DATABASE_ATTRIBUTES__CONNECTION_PROFILE = 0;

	/**
	 * The feature id for the '<em><b>Host Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_COMMAND_DATABASE_ATTRIBUTES__HOST_NAME = 1;

	/**
	 * The feature id for the '<em><b>Role</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_COMMAND_DATABASE_ATTRIBUTES__ROLE = 2;

	/**
	 * The feature id for the '<em><b>Log Position</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_COMMAND_DATABASE_ATTRIBUTES__LOG_POSITION = 3;

	/**
	 * The feature id for the '<em><b>Log Page</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_COMMAND_DATABASE_ATTRIBUTES__LOG_PAGE = 4;

	/**
	 * The number of structural features of the '<em>LUW Manage HADR Command Database Attributes</em>' class.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_COMMAND_DATABASE_ATTRIBUTES_FEATURE_COUNT = 5;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRDatabaseImpl <em>LUW Manage HADR Database</em>}' class.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the class's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRDatabaseImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandPackageImpl#getLUWManageHADRDatabase()
	 * @generated
	 */
	int LUW_MANAGE_HADR_DATABASE = 3;

	/**
	 * The feature id for the '<em><b>Instance Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_DATABASE__INSTANCE_NAME = 0;

	/**
	 * The feature id for the '<em><b>Start HADR</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_DATABASE__START_HADR = 1;

	/**
	 * The feature id for the '<em><b>Stop HADR</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_DATABASE__STOP_HADR = 2;

	/**
	 * The feature id for the '<em><b>Manage</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_DATABASE__MANAGE = 3;

	/**
	 * The number of structural features of the '<em>LUW Manage HADR Database</em>' class.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_DATABASE_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRPrimaryDatabaseImpl <em>LUW Manage HADR Primary Database</em>}' class.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the class's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRPrimaryDatabaseImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandPackageImpl#getLUWManageHADRPrimaryDatabase()
	 * @generated
	 */
	int LUW_MANAGE_HADR_PRIMARY_DATABASE = 4;

	/**
	 * The feature id for the '<em><b>Instance Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_PRIMARY_DATABASE__INSTANCE_NAME = LUW_MANAGE_HADR_DATABASE__INSTANCE_NAME;

	/**
	 * The feature id for the '<em><b>Start HADR</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_PRIMARY_DATABASE__START_HADR = LUW_MANAGE_HADR_DATABASE__START_HADR;

	/**
	 * The feature id for the '<em><b>Stop HADR</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_PRIMARY_DATABASE__STOP_HADR = LUW_MANAGE_HADR_DATABASE__STOP_HADR;

	/**
	 * The feature id for the '<em><b>Manage</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_PRIMARY_DATABASE__MANAGE = LUW_MANAGE_HADR_DATABASE__MANAGE;

	/**
	 * The feature id for the '<em><b>Start HADR By Force</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_PRIMARY_DATABASE__START_HADR_BY_FORCE = LUW_MANAGE_HADR_DATABASE_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>LUW Manage HADR Primary Database</em>' class.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_PRIMARY_DATABASE_FEATURE_COUNT = LUW_MANAGE_HADR_DATABASE_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRStandbyDatabaseImpl <em>LUW Manage HADR Standby Database</em>}' class.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the class's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRStandbyDatabaseImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandPackageImpl#getLUWManageHADRStandbyDatabase()
	 * @generated
	 */
	int LUW_MANAGE_HADR_STANDBY_DATABASE = 5;

	/**
	 * The feature id for the '<em><b>Instance Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_STANDBY_DATABASE__INSTANCE_NAME = LUW_MANAGE_HADR_DATABASE__INSTANCE_NAME;

	/**
	 * The feature id for the '<em><b>Start HADR</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_STANDBY_DATABASE__START_HADR = LUW_MANAGE_HADR_DATABASE__START_HADR;

	/**
	 * The feature id for the '<em><b>Stop HADR</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_STANDBY_DATABASE__STOP_HADR = LUW_MANAGE_HADR_DATABASE__STOP_HADR;

	/**
	 * The feature id for the '<em><b>Manage</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_STANDBY_DATABASE__MANAGE = LUW_MANAGE_HADR_DATABASE__MANAGE;

	/**
	 * The feature id for the '<em><b>Takeover</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_STANDBY_DATABASE__TAKEOVER = LUW_MANAGE_HADR_DATABASE_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Takeover By Force</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_STANDBY_DATABASE__TAKEOVER_BY_FORCE = LUW_MANAGE_HADR_DATABASE_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>LUW Manage HADR Standby Database</em>' class.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the feature's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_MANAGE_HADR_STANDBY_DATABASE_FEATURE_COUNT = LUW_MANAGE_HADR_DATABASE_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRPairStateEnum <em>LUWHADR Pair State Enum</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the enum's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRPairStateEnum
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandPackageImpl#getLUWHADRPairStateEnum()
	 * @generated
	 */
	int LUWHADR_PAIR_STATE_ENUM = 6;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRConnectionStatusEnum <em>LUWHADR Connection Status Enum</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If you do not see the enum's name, try deleting then reloading the generator model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRConnectionStatusEnum
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandPackageImpl#getLUWHADRConnectionStatusEnum()
	 * @generated
	 */
	int LUWHADR_CONNECTION_STATUS_ENUM = 7;


	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommand <em>LUW Manage HADR Command</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>LUW Manage HADR Command</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommand
	 * @generated
	 */
	EClass getLUWManageHADRCommand();

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommand#getPrimaryDatabase <em>Primary Database</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Primary Database</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommand#getPrimaryDatabase()
	 * @see #getLUWManageHADRCommand()
	 * @generated
	 */
	EReference getLUWManageHADRCommand_PrimaryDatabase();

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommand#getStandbyDatabase <em>Standby Database</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Standby Database</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommand#getStandbyDatabase()
	 * @see #getLUWManageHADRCommand()
	 * @generated
	 */
	EReference getLUWManageHADRCommand_StandbyDatabase();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes <em>LUW Manage HADR Command Attributes</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>LUW Manage HADR Command Attributes</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes
	 * @generated
	 */
	EClass getLUWManageHADRCommandAttributes();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#getPairState <em>Pair State</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Pair State</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#getPairState()
	 * @see #getLUWManageHADRCommandAttributes()
	 * @generated
	 */
	EAttribute getLUWManageHADRCommandAttributes_PairState();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#getSynchronizationMode <em>Synchronization Mode</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Synchronization Mode</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#getSynchronizationMode()
	 * @see #getLUWManageHADRCommandAttributes()
	 * @generated
	 */
	EAttribute getLUWManageHADRCommandAttributes_SynchronizationMode();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#getConnectionStatus <em>Connection Status</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Connection Status</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#getConnectionStatus()
	 * @see #getLUWManageHADRCommandAttributes()
	 * @generated
	 */
	EAttribute getLUWManageHADRCommandAttributes_ConnectionStatus();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#getConnectionChangedTime <em>Connection Changed Time</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Connection Changed Time</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#getConnectionChangedTime()
	 * @see #getLUWManageHADRCommandAttributes()
	 * @generated
	 */
	EAttribute getLUWManageHADRCommandAttributes_ConnectionChangedTime();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#getLogGap <em>Log Gap</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Log Gap</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#getLogGap()
	 * @see #getLUWManageHADRCommandAttributes()
	 * @generated
	 */
	EAttribute getLUWManageHADRCommandAttributes_LogGap();

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#getPrimaryDatabaseAttributes <em>Primary Database Attributes</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Primary Database Attributes</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#getPrimaryDatabaseAttributes()
	 * @see #getLUWManageHADRCommandAttributes()
	 * @generated
	 */
	EReference getLUWManageHADRCommandAttributes_PrimaryDatabaseAttributes();

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#getStandbyDatabaseAttributes <em>Standby Database Attributes</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Standby Database Attributes</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#getStandbyDatabaseAttributes()
	 * @see #getLUWManageHADRCommandAttributes()
	 * @generated
	 */
	EReference getLUWManageHADRCommandAttributes_StandbyDatabaseAttributes();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#getHadrSetup <em>Hadr Setup</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Hadr Setup</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#getHadrSetup()
	 * @see #getLUWManageHADRCommandAttributes()
	 * @generated
	 */
	EAttribute getLUWManageHADRCommandAttributes_HadrSetup();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandDatabaseAttributes <em>LUW Manage HADR Command Database Attributes</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>LUW Manage HADR Command Database Attributes</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandDatabaseAttributes
	 * @generated
	 */
	EClass getLUWManageHADRCommandDatabaseAttributes();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandDatabaseAttributes#getConnectionProfile <em>Connection Profile</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Connection Profile</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandDatabaseAttributes#getConnectionProfile()
	 * @see #getLUWManageHADRCommandDatabaseAttributes()
	 * @generated
	 */
	EAttribute getLUWManageHADRCommandDatabaseAttributes_ConnectionProfile();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandDatabaseAttributes#getHostName <em>Host Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Host Name</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandDatabaseAttributes#getHostName()
	 * @see #getLUWManageHADRCommandDatabaseAttributes()
	 * @generated
	 */
	EAttribute getLUWManageHADRCommandDatabaseAttributes_HostName();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandDatabaseAttributes#getRole <em>Role</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Role</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandDatabaseAttributes#getRole()
	 * @see #getLUWManageHADRCommandDatabaseAttributes()
	 * @generated
	 */
	EAttribute getLUWManageHADRCommandDatabaseAttributes_Role();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandDatabaseAttributes#getLogPosition <em>Log Position</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Log Position</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandDatabaseAttributes#getLogPosition()
	 * @see #getLUWManageHADRCommandDatabaseAttributes()
	 * @generated
	 */
	EAttribute getLUWManageHADRCommandDatabaseAttributes_LogPosition();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandDatabaseAttributes#getLogPage <em>Log Page</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Log Page</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandDatabaseAttributes#getLogPage()
	 * @see #getLUWManageHADRCommandDatabaseAttributes()
	 * @generated
	 */
	EAttribute getLUWManageHADRCommandDatabaseAttributes_LogPage();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRDatabase <em>LUW Manage HADR Database</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>LUW Manage HADR Database</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRDatabase
	 * @generated
	 */
	EClass getLUWManageHADRDatabase();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRDatabase#getInstanceName <em>Instance Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Instance Name</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRDatabase#getInstanceName()
	 * @see #getLUWManageHADRDatabase()
	 * @generated
	 */
	EAttribute getLUWManageHADRDatabase_InstanceName();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRDatabase#isStartHADR <em>Start HADR</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Start HADR</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRDatabase#isStartHADR()
	 * @see #getLUWManageHADRDatabase()
	 * @generated
	 */
	EAttribute getLUWManageHADRDatabase_StartHADR();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRDatabase#isStopHADR <em>Stop HADR</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Stop HADR</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRDatabase#isStopHADR()
	 * @see #getLUWManageHADRDatabase()
	 * @generated
	 */
	EAttribute getLUWManageHADRDatabase_StopHADR();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRDatabase#isManage <em>Manage</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Manage</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRDatabase#isManage()
	 * @see #getLUWManageHADRDatabase()
	 * @generated
	 */
	EAttribute getLUWManageHADRDatabase_Manage();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRPrimaryDatabase <em>LUW Manage HADR Primary Database</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>LUW Manage HADR Primary Database</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRPrimaryDatabase
	 * @generated
	 */
	EClass getLUWManageHADRPrimaryDatabase();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRPrimaryDatabase#isStartHADRByForce <em>Start HADR By Force</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Start HADR By Force</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRPrimaryDatabase#isStartHADRByForce()
	 * @see #getLUWManageHADRPrimaryDatabase()
	 * @generated
	 */
	EAttribute getLUWManageHADRPrimaryDatabase_StartHADRByForce();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRStandbyDatabase <em>LUW Manage HADR Standby Database</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>LUW Manage HADR Standby Database</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRStandbyDatabase
	 * @generated
	 */
	EClass getLUWManageHADRStandbyDatabase();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRStandbyDatabase#isTakeover <em>Takeover</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Takeover</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRStandbyDatabase#isTakeover()
	 * @see #getLUWManageHADRStandbyDatabase()
	 * @generated
	 */
	EAttribute getLUWManageHADRStandbyDatabase_Takeover();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRStandbyDatabase#isTakeoverByForce <em>Takeover By Force</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Takeover By Force</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRStandbyDatabase#isTakeoverByForce()
	 * @see #getLUWManageHADRStandbyDatabase()
	 * @generated
	 */
	EAttribute getLUWManageHADRStandbyDatabase_TakeoverByForce();

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRPairStateEnum <em>LUWHADR Pair State Enum</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>LUWHADR Pair State Enum</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRPairStateEnum
	 * @generated
	 */
	EEnum getLUWHADRPairStateEnum();

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRConnectionStatusEnum <em>LUWHADR Connection Status Enum</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>LUWHADR Connection Status Enum</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRConnectionStatusEnum
	 * @generated
	 */
	EEnum getLUWHADRConnectionStatusEnum();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	LUWManageHADRCommandFactory getLUWManageHADRCommandFactory();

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
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandImpl <em>LUW Manage HADR Command</em>}' class.
		 * <!-- begin-user-doc -->
		 * <p>
		 * If you do not see the feature's name, try deleting then reloading the generator model.
		 * </p>
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandPackageImpl#getLUWManageHADRCommand()
		 * @generated
		 */
		EClass LUW_MANAGE_HADR_COMMAND = eINSTANCE.getLUWManageHADRCommand();

		/**
		 * The meta object literal for the '<em><b>Primary Database</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <p>
		 * If you do not see the feature's name, try deleting then reloading the generator model.
		 * </p>
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference LUW_MANAGE_HADR_COMMAND__PRIMARY_DATABASE = eINSTANCE.getLUWManageHADRCommand_PrimaryDatabase();

		/**
		 * The meta object literal for the '<em><b>Standby Database</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <p>
		 * If you do not see the feature's name, try deleting then reloading the generator model.
		 * </p>
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference LUW_MANAGE_HADR_COMMAND__STANDBY_DATABASE = eINSTANCE.getLUWManageHADRCommand_StandbyDatabase();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandAttributesImpl <em>LUW Manage HADR Command Attributes</em>}' class.
		 * <!-- begin-user-doc -->
		 * <p>
		 * If you do not see the feature's name, try deleting then reloading the generator model.
		 * </p>
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandAttributesImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandPackageImpl#getLUWManageHADRCommandAttributes()
		 * @generated
		 */
		EClass LUW_MANAGE_HADR_COMMAND_ATTRIBUTES = eINSTANCE.getLUWManageHADRCommandAttributes();

		/**
		 * The meta object literal for the '<em><b>Pair State</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <p>
		 * If you do not see the feature's name, try deleting then reloading the generator model.
		 * </p>
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__PAIR_STATE = eINSTANCE.getLUWManageHADRCommandAttributes_PairState();

		/**
		 * The meta object literal for the '<em><b>Synchronization Mode</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <p>
		 * If you do not see the feature's name, try deleting then reloading the generator model.
		 * </p>
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__SYNCHRONIZATION_MODE = eINSTANCE.getLUWManageHADRCommandAttributes_SynchronizationMode();

		/**
		 * The meta object literal for the '<em><b>Connection Status</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <p>
		 * If you do not see the feature's name, try deleting then reloading the generator model.
		 * </p>
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__CONNECTION_STATUS = eINSTANCE.getLUWManageHADRCommandAttributes_ConnectionStatus();

		/**
		 * The meta object literal for the '<em><b>Connection Changed Time</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <p>
		 * If you do not see the feature's name, try deleting then reloading the generator model.
		 * </p>
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__CONNECTION_CHANGED_TIME = eINSTANCE.getLUWManageHADRCommandAttributes_ConnectionChangedTime();

		/**
		 * The meta object literal for the '<em><b>Log Gap</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <p>
		 * If you do not see the feature's name, try deleting then reloading the generator model.
		 * </p>
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__LOG_GAP = eINSTANCE.getLUWManageHADRCommandAttributes_LogGap();

		/**
		 * The meta object literal for the '<em><b>Primary Database Attributes</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <p>
		 * If you do not see the feature's name, try deleting then reloading the generator model.
		 * </p>
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__PRIMARY_DATABASE_ATTRIBUTES = eINSTANCE.getLUWManageHADRCommandAttributes_PrimaryDatabaseAttributes();

		/**
		 * The meta object literal for the '<em><b>Standby Database Attributes</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <p>
		 * If you do not see the feature's name, try deleting then reloading the generator model.
		 * </p>
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__STANDBY_DATABASE_ATTRIBUTES = eINSTANCE.getLUWManageHADRCommandAttributes_StandbyDatabaseAttributes();

		/**
		 * The meta object literal for the '<em><b>Hadr Setup</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <p>
		 * If you do not see the feature's name, try deleting then reloading the generator model.
		 * </p>
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__HADR_SETUP = eINSTANCE.getLUWManageHADRCommandAttributes_HadrSetup();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandDatabaseAttributesImpl <em>LUW Manage HADR Command Database Attributes</em>}' class.
		 * <!-- begin-user-doc -->
		 * <p>
		 * If you do not see the feature's name, try deleting then reloading the generator model.
		 * </p>
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandDatabaseAttributesImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandPackageImpl#getLUWManageHADRCommandDatabaseAttributes()
		 * @generated
		 */
		EClass LUW_MANAGE_HADR_COMMAND_DATABASE_ATTRIBUTES = eINSTANCE.getLUWManageHADRCommandDatabaseAttributes();

		/**
		 * The meta object literal for the '<em><b>Connection Profile</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <p>
		 * If you do not see the feature's name, try deleting then reloading the generator model.
		 * </p>
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_MANAGE_HADR_COMMAND_DATABASE_ATTRIBUTES__CONNECTION_PROFILE = eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_ConnectionProfile();

		/**
		 * The meta object literal for the '<em><b>Host Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <p>
		 * If you do not see the feature's name, try deleting then reloading the generator model.
		 * </p>
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_MANAGE_HADR_COMMAND_DATABASE_ATTRIBUTES__HOST_NAME = eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_HostName();

		/**
		 * The meta object literal for the '<em><b>Role</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <p>
		 * If you do not see the feature's name, try deleting then reloading the generator model.
		 * </p>
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_MANAGE_HADR_COMMAND_DATABASE_ATTRIBUTES__ROLE = eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_Role();

		/**
		 * The meta object literal for the '<em><b>Log Position</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <p>
		 * If you do not see the feature's name, try deleting then reloading the generator model.
		 * </p>
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_MANAGE_HADR_COMMAND_DATABASE_ATTRIBUTES__LOG_POSITION = eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_LogPosition();

		/**
		 * The meta object literal for the '<em><b>Log Page</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <p>
		 * If you do not see the feature's name, try deleting then reloading the generator model.
		 * </p>
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_MANAGE_HADR_COMMAND_DATABASE_ATTRIBUTES__LOG_PAGE = eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_LogPage();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRDatabaseImpl <em>LUW Manage HADR Database</em>}' class.
		 * <!-- begin-user-doc -->
		 * <p>
		 * If you do not see the feature's name, try deleting then reloading the generator model.
		 * </p>
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRDatabaseImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandPackageImpl#getLUWManageHADRDatabase()
		 * @generated
		 */
		EClass LUW_MANAGE_HADR_DATABASE = eINSTANCE.getLUWManageHADRDatabase();

		/**
		 * The meta object literal for the '<em><b>Instance Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <p>
		 * If you do not see the feature's name, try deleting then reloading the generator model.
		 * </p>
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_MANAGE_HADR_DATABASE__INSTANCE_NAME = eINSTANCE.getLUWManageHADRDatabase_InstanceName();

		/**
		 * The meta object literal for the '<em><b>Start HADR</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <p>
		 * If you do not see the feature's name, try deleting then reloading the generator model.
		 * </p>
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_MANAGE_HADR_DATABASE__START_HADR = eINSTANCE.getLUWManageHADRDatabase_StartHADR();

		/**
		 * The meta object literal for the '<em><b>Stop HADR</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <p>
		 * If you do not see the feature's name, try deleting then reloading the generator model.
		 * </p>
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_MANAGE_HADR_DATABASE__STOP_HADR = eINSTANCE.getLUWManageHADRDatabase_StopHADR();

		/**
		 * The meta object literal for the '<em><b>Manage</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <p>
		 * If you do not see the feature's name, try deleting then reloading the generator model.
		 * </p>
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_MANAGE_HADR_DATABASE__MANAGE = eINSTANCE.getLUWManageHADRDatabase_Manage();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRPrimaryDatabaseImpl <em>LUW Manage HADR Primary Database</em>}' class.
		 * <!-- begin-user-doc -->
		 * <p>
		 * If you do not see the feature's name, try deleting then reloading the generator model.
		 * </p>
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRPrimaryDatabaseImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandPackageImpl#getLUWManageHADRPrimaryDatabase()
		 * @generated
		 */
		EClass LUW_MANAGE_HADR_PRIMARY_DATABASE = eINSTANCE.getLUWManageHADRPrimaryDatabase();

		/**
		 * The meta object literal for the '<em><b>Start HADR By Force</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <p>
		 * If you do not see the feature's name, try deleting then reloading the generator model.
		 * </p>
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_MANAGE_HADR_PRIMARY_DATABASE__START_HADR_BY_FORCE = eINSTANCE.getLUWManageHADRPrimaryDatabase_StartHADRByForce();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRStandbyDatabaseImpl <em>LUW Manage HADR Standby Database</em>}' class.
		 * <!-- begin-user-doc -->
		 * <p>
		 * If you do not see the feature's name, try deleting then reloading the generator model.
		 * </p>
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRStandbyDatabaseImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandPackageImpl#getLUWManageHADRStandbyDatabase()
		 * @generated
		 */
		EClass LUW_MANAGE_HADR_STANDBY_DATABASE = eINSTANCE.getLUWManageHADRStandbyDatabase();

		/**
		 * The meta object literal for the '<em><b>Takeover</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <p>
		 * If you do not see the feature's name, try deleting then reloading the generator model.
		 * </p>
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_MANAGE_HADR_STANDBY_DATABASE__TAKEOVER = eINSTANCE.getLUWManageHADRStandbyDatabase_Takeover();

		/**
		 * The meta object literal for the '<em><b>Takeover By Force</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <p>
		 * If you do not see the feature's name, try deleting then reloading the generator model.
		 * </p>
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_MANAGE_HADR_STANDBY_DATABASE__TAKEOVER_BY_FORCE = eINSTANCE.getLUWManageHADRStandbyDatabase_TakeoverByForce();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRPairStateEnum <em>LUWHADR Pair State Enum</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <p>
		 * If you do not see the enum's name, try deleting then reloading the generator model.
		 * </p>
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRPairStateEnum
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandPackageImpl#getLUWHADRPairStateEnum()
		 * @generated
		 */
		EEnum LUWHADR_PAIR_STATE_ENUM = eINSTANCE.getLUWHADRPairStateEnum();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRConnectionStatusEnum <em>LUWHADR Connection Status Enum</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <p>
		 * If you do not see the enum's name, try deleting then reloading the generator model.
		 * </p>
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRConnectionStatusEnum
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandPackageImpl#getLUWHADRConnectionStatusEnum()
		 * @generated
		 */
		EEnum LUWHADR_CONNECTION_STATUS_ENUM = eINSTANCE.getLUWHADRConnectionStatusEnum();

	}

} //LUWManageHADRCommandPackage
