package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.impl.LUW97SetupHADRCommandPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains
 * accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each operation of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.LUW97SetupHADRCommandFactory
 * @generated
 */
public interface LUW97SetupHADRCommandPackage extends EPackage {

	/**
	 * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "setuphadr97";

	/**
	 * The package namespace URI. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97";

	/**
	 * The package namespace name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "LUW97setupHADR";

	/**
	 * The singleton instance of the package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	LUW97SetupHADRCommandPackage eINSTANCE = LUW97SetupHADRCommandPackageImpl.init();

	
	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.impl.LUW97SetupHADRCommandImpl <em>LUW97 Setup HADR Command</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.impl.LUW97SetupHADRCommandImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.impl.LUW97SetupHADRCommandPackageImpl#getLUW97SetupHADRCommand()
	 * @generated
	 */
	int LUW97_SETUP_HADR_COMMAND = 0;

	/**
	 * The feature id for the '<em><b>Annotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW97_SETUP_HADR_COMMAND__ANNOTATIONS = 0;

	/**
	 * The feature id for the '<em><b>Command Objects</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW97_SETUP_HADR_COMMAND__COMMAND_OBJECTS = 1;

	/**
	 * The feature id for the '<em><b>Partitions</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW97_SETUP_HADR_COMMAND__PARTITIONS = 3;

	/**
	 * The feature id for the '<em><b>Primary Database Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW97_SETUP_HADR_COMMAND__PRIMARY_DATABASE_NAME = 4;

	/**
	 * The feature id for the '<em><b>Primary Host Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW97_SETUP_HADR_COMMAND__PRIMARY_HOST_NAME = 5;

	/**
	 * The feature id for the '<em><b>Primary Instance Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW97_SETUP_HADR_COMMAND__PRIMARY_INSTANCE_NAME = 6;

	/**
	 * The feature id for the '<em><b>Primary HADR Service</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW97_SETUP_HADR_COMMAND__PRIMARY_HADR_SERVICE = 7;

	/**
	 * The feature id for the '<em><b>Standby Host Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW97_SETUP_HADR_COMMAND__STANDBY_HOST_NAME = 8;

	/**
	 * The feature id for the '<em><b>Standby Instance Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW97_SETUP_HADR_COMMAND__STANDBY_INSTANCE_NAME = 9;

	/**
	 * The feature id for the '<em><b>Standby HADR Service</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW97_SETUP_HADR_COMMAND__STANDBY_HADR_SERVICE = 10;

	/**
	 * The feature id for the '<em><b>Synchronization Mode</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW97_SETUP_HADR_COMMAND__SYNCHRONIZATION_MODE = 11;

	/**
	 * The feature id for the '<em><b>Time Out</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW97_SETUP_HADR_COMMAND__TIME_OUT = 12;

	/**
	 * The feature id for the '<em><b>Log Index Build</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW97_SETUP_HADR_COMMAND__LOG_INDEX_BUILD = 13;

	/**
	 * The feature id for the '<em><b>Index Rec</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW97_SETUP_HADR_COMMAND__INDEX_REC = 14;

	/**
	 * The feature id for the '<em><b>Client Reroute Options</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW97_SETUP_HADR_COMMAND__CLIENT_REROUTE_OPTIONS = 15;

	/**
	 * The feature id for the '<em><b>Start HADR</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW97_SETUP_HADR_COMMAND__START_HADR = 16;

	/**
	 * The feature id for the '<em><b>Peer Wait Limit</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW97_SETUP_HADR_COMMAND__PEER_WAIT_LIMIT = 17;

	/**
	 * The feature id for the '<em><b>Peer Wait Limit Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW97_SETUP_HADR_COMMAND__PEER_WAIT_LIMIT_VALUE = 18;

	/**
	 * The feature id for the '<em><b>Copy Options</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW97_SETUP_HADR_COMMAND__COPY_OPTIONS = 19;

	/**
	 * The feature id for the '<em><b>Copy Objects</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW97_SETUP_HADR_COMMAND__COPY_OBJECTS = 20;

	/**
	 * The feature id for the '<em><b>Overwrite Copy Object</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW97_SETUP_HADR_COMMAND__OVERWRITE_COPY_OBJECT = 21;

	/**
	 * The feature id for the '<em><b>Create New Standby Database</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW97_SETUP_HADR_COMMAND__CREATE_NEW_STANDBY_DATABASE = 22;

	/**
	 * The feature id for the '<em><b>Peer Window Size</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW97_SETUP_HADR_COMMAND__PEER_WINDOW_SIZE = 23;

	/**
	 * The feature id for the '<em><b>Reads On Standby</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW97_SETUP_HADR_COMMAND__READS_ON_STANDBY = 24;

	/**
	 * The feature id for the '<em><b>Reads On Standby Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW97_SETUP_HADR_COMMAND__READS_ON_STANDBY_VALUE = 25;

	/**
	 * The number of structural features of the '<em>LUW97 Setup HADR Command</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW97_SETUP_HADR_COMMAND_FEATURE_COUNT = 26;

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.LUW97SetupHADRCommand <em>LUW97 Setup HADR Command</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>LUW97 Setup HADR Command</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.LUW97SetupHADRCommand
	 * @generated
	 */
	EClass getLUW97SetupHADRCommand();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.LUW97SetupHADRCommand#isReadsOnStandby <em>Reads On Standby</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Reads On Standby</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.LUW97SetupHADRCommand#isReadsOnStandby()
	 * @see #getLUW97SetupHADRCommand()
	 * @generated
	 */
	EAttribute getLUW97SetupHADRCommand_ReadsOnStandby();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.LUW97SetupHADRCommand#isReadsOnStandbyValue <em>Reads On Standby Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Reads On Standby Value</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.LUW97SetupHADRCommand#isReadsOnStandbyValue()
	 * @see #getLUW97SetupHADRCommand()
	 * @generated
	 */
	EAttribute getLUW97SetupHADRCommand_ReadsOnStandbyValue();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	LUW97SetupHADRCommandFactory getLUW97SetupHADRCommandFactory();

	/**
	 * <!-- begin-user-doc --> Defines literals for the meta objects that
	 * represent
	 * <ul>
	 * <li>each class,</li>
	 * <li>each feature of each class,</li>
	 * <li>each operation of each class,</li>
	 * <li>each enum,</li>
	 * <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public interface Literals {
		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.impl.LUW97SetupHADRCommandImpl <em>LUW97 Setup HADR Command</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.impl.LUW97SetupHADRCommandImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.impl.LUW97SetupHADRCommandPackageImpl#getLUW97SetupHADRCommand()
		 * @generated
		 */
		EClass LUW97_SETUP_HADR_COMMAND = eINSTANCE.getLUW97SetupHADRCommand();

		/**
		 * The meta object literal for the '<em><b>Reads On Standby</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW97_SETUP_HADR_COMMAND__READS_ON_STANDBY = eINSTANCE.getLUW97SetupHADRCommand_ReadsOnStandby();

		/**
		 * The meta object literal for the '<em><b>Reads On Standby Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW97_SETUP_HADR_COMMAND__READS_ON_STANDBY_VALUE = eINSTANCE.getLUW97SetupHADRCommand_ReadsOnStandbyValue();

	}

} // LUW97SetupHADRCommandPackage
