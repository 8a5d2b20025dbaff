package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains accessors
 * for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWSetupHADRCommandPackage extends EPackage {
    /**
     * The package name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNAME = "setuphadr";

    /**
     * The package namespace URI.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR";

    /**
     * The package namespace name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_PREFIX = "LUWsetupHADR";

    /**
     * The singleton instance of the package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    LUWSetupHADRCommandPackage eINSTANCE = LUWSetupHADRCommandPackageImpl.init();

    /**
     * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandImpl <em>LUW Setup HADR Command</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandImpl
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandPackageImpl#getLUWSetupHADRCommand()
     * @generated
     */
    int LUW_SETUP_HADR_COMMAND = 0;

    /**
     * The feature id for the '<em><b>Annotations</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND__ANNOTATIONS = 0;

    /**
     * The feature id for the '<em><b>Command Objects</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND__COMMAND_OBJECTS = 1;

    /**
     * The feature id for the '<em><b>Partitions</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND__PARTITIONS = 3;

    /**
     * The feature id for the '<em><b>Primary Database Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND__PRIMARY_DATABASE_NAME = 4;

    /**
     * The feature id for the '<em><b>Primary Host Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND__PRIMARY_HOST_NAME = 5;

    /**
     * The feature id for the '<em><b>Primary Instance Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND__PRIMARY_INSTANCE_NAME = 6;

    /**
     * The feature id for the '<em><b>Primary HADR Service</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND__PRIMARY_HADR_SERVICE = 7;

    /**
     * The feature id for the '<em><b>Standby Host Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND__STANDBY_HOST_NAME = 8;

    /**
     * The feature id for the '<em><b>Standby Instance Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND__STANDBY_INSTANCE_NAME = 9;

    /**
     * The feature id for the '<em><b>Standby HADR Service</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND__STANDBY_HADR_SERVICE = 10;

    /**
     * The feature id for the '<em><b>Synchronization Mode</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND__SYNCHRONIZATION_MODE = 11;

    /**
     * The feature id for the '<em><b>Time Out</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND__TIME_OUT = 12;

    /**
     * The feature id for the '<em><b>Log Index Build</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND__LOG_INDEX_BUILD = 13;

    /**
     * The feature id for the '<em><b>Index Rec</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND__INDEX_REC = 14;

    /**
     * The feature id for the '<em><b>Client Reroute Options</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND__CLIENT_REROUTE_OPTIONS = 15;

    /**
     * The feature id for the '<em><b>Start HADR</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND__START_HADR = 16;

    /**
     * The feature id for the '<em><b>Peer Wait Limit</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND__PEER_WAIT_LIMIT = 17;

    /**
     * The feature id for the '<em><b>Peer Wait Limit Value</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND__PEER_WAIT_LIMIT_VALUE = 18;

    /**
     * The feature id for the '<em><b>Copy Options</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND__COPY_OPTIONS = 19;

    /**
     * The feature id for the '<em><b>Copy Objects</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND__COPY_OBJECTS = 20;

    /**
     * The feature id for the '<em><b>Overwrite Copy Object</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND__OVERWRITE_COPY_OBJECT = 21;

    /**
     * The feature id for the '<em><b>Create New Standby Database</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND__CREATE_NEW_STANDBY_DATABASE = 22;

    /**
     * The number of structural features of the '<em>LUW Setup HADR Command</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND_FEATURE_COUNT = 23;

    /**
     * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandAttributesImpl <em>LUW Setup HADR Command Attributes</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandAttributesImpl
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandPackageImpl#getLUWSetupHADRCommandAttributes()
     * @generated
     */
    int LUW_SETUP_HADR_COMMAND_ATTRIBUTES = 1;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND_ATTRIBUTES__NAME = 0;

    /**
     * The feature id for the '<em><b>Title</b></em>' attribute list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND_ATTRIBUTES__TITLE = 1;

    /**
     * The feature id for the '<em><b>Description</b></em>' attribute list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND_ATTRIBUTES__DESCRIPTION = 2;

    /**
     * The feature id for the '<em><b>Referenced Object</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = 3;

    /**
     * The feature id for the '<em><b>Database Logging Type</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND_ATTRIBUTES__DATABASE_LOGGING_TYPE = 4;

    /**
     * The feature id for the '<em><b>Infinite Logging</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND_ATTRIBUTES__INFINITE_LOGGING = 5;

    /**
     * The feature id for the '<em><b>Database Role</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND_ATTRIBUTES__DATABASE_ROLE = 6;

    /**
     * The feature id for the '<em><b>Primary Connection Profile</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND_ATTRIBUTES__PRIMARY_CONNECTION_PROFILE = 7;

    /**
     * The feature id for the '<em><b>Standby Connection Profile</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND_ATTRIBUTES__STANDBY_CONNECTION_PROFILE = 8;

    /**
     * The feature id for the '<em><b>Current Log Index Build</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND_ATTRIBUTES__CURRENT_LOG_INDEX_BUILD = 9;

    /**
     * The feature id for the '<em><b>Current Index Rec</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND_ATTRIBUTES__CURRENT_INDEX_REC = 10;

    /**
     * The feature id for the '<em><b>Primary Instance Bit Size</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND_ATTRIBUTES__PRIMARY_INSTANCE_BIT_SIZE = 11;

    /**
     * The number of structural features of the '<em>LUW Setup HADR Command Attributes</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COMMAND_ATTRIBUTES_FEATURE_COUNT = 12;

    /**
     * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRClientRerouteImpl <em>LUW Setup HADR Client Reroute</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRClientRerouteImpl
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandPackageImpl#getLUWSetupHADRClientReroute()
     * @generated
     */
    int LUW_SETUP_HADR_CLIENT_REROUTE = 2;

    /**
     * The feature id for the '<em><b>Client Reroute</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_CLIENT_REROUTE__CLIENT_REROUTE = 0;

    /**
     * The feature id for the '<em><b>Alternate Primary Host Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_CLIENT_REROUTE__ALTERNATE_PRIMARY_HOST_NAME = 1;

    /**
     * The feature id for the '<em><b>Alternate Primary Port Number</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_CLIENT_REROUTE__ALTERNATE_PRIMARY_PORT_NUMBER = 2;

    /**
     * The feature id for the '<em><b>Alternate Standby Host Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_CLIENT_REROUTE__ALTERNATE_STANDBY_HOST_NAME = 3;

    /**
     * The feature id for the '<em><b>Alternate Standby Port Number</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_CLIENT_REROUTE__ALTERNATE_STANDBY_PORT_NUMBER = 4;

    /**
     * The number of structural features of the '<em>LUW Setup HADR Client Reroute</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_CLIENT_REROUTE_FEATURE_COUNT = 5;

    /**
     * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCopyObjectImpl <em>LUW Setup HADR Copy Object</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCopyObjectImpl
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandPackageImpl#getLUWSetupHADRCopyObject()
     * @generated
     */
    int LUW_SETUP_HADR_COPY_OBJECT = 3;

    /**
     * The feature id for the '<em><b>Primary File Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COPY_OBJECT__PRIMARY_FILE_NAME = 0;

    /**
     * The feature id for the '<em><b>Valid Primary File</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COPY_OBJECT__VALID_PRIMARY_FILE = 1;

    /**
     * The feature id for the '<em><b>Standby Directory Location</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COPY_OBJECT__STANDBY_DIRECTORY_LOCATION = 2;

    /**
     * The feature id for the '<em><b>Valid Standby Directory Location</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COPY_OBJECT__VALID_STANDBY_DIRECTORY_LOCATION = 3;

    /**
     * The feature id for the '<em><b>Function Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COPY_OBJECT__FUNCTION_NAME = 4;

    /**
     * The number of structural features of the '<em>LUW Setup HADR Copy Object</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int LUW_SETUP_HADR_COPY_OBJECT_FEATURE_COUNT = 5;

    /**
     * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRInstanceBitSize <em>LUW Setup HADR Instance Bit Size</em>}' enum.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRInstanceBitSize
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandPackageImpl#getLUWSetupHADRInstanceBitSize()
     * @generated
     */
    int LUW_SETUP_HADR_INSTANCE_BIT_SIZE = 4;

    /**
     * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand <em>LUW Setup HADR Command</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>LUW Setup HADR Command</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand
     * @generated
     */
    EClass getLUWSetupHADRCommand();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#getPrimaryDatabaseName <em>Primary Database Name</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Primary Database Name</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#getPrimaryDatabaseName()
     * @see #getLUWSetupHADRCommand()
     * @generated
     */
    EAttribute getLUWSetupHADRCommand_PrimaryDatabaseName();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#getPrimaryHostName <em>Primary Host Name</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Primary Host Name</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#getPrimaryHostName()
     * @see #getLUWSetupHADRCommand()
     * @generated
     */
    EAttribute getLUWSetupHADRCommand_PrimaryHostName();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#getPrimaryInstanceName <em>Primary Instance Name</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Primary Instance Name</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#getPrimaryInstanceName()
     * @see #getLUWSetupHADRCommand()
     * @generated
     */
    EAttribute getLUWSetupHADRCommand_PrimaryInstanceName();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#getLogIndexBuild <em>Log Index Build</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Log Index Build</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#getLogIndexBuild()
     * @see #getLUWSetupHADRCommand()
     * @generated
     */
    EAttribute getLUWSetupHADRCommand_LogIndexBuild();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#getIndexRec <em>Index Rec</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Index Rec</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#getIndexRec()
     * @see #getLUWSetupHADRCommand()
     * @generated
     */
    EAttribute getLUWSetupHADRCommand_IndexRec();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#getSynchronizationMode <em>Synchronization Mode</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Synchronization Mode</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#getSynchronizationMode()
     * @see #getLUWSetupHADRCommand()
     * @generated
     */
    EAttribute getLUWSetupHADRCommand_SynchronizationMode();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#getTimeOut <em>Time Out</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Time Out</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#getTimeOut()
     * @see #getLUWSetupHADRCommand()
     * @generated
     */
    EAttribute getLUWSetupHADRCommand_TimeOut();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#isStartHADR <em>Start HADR</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Start HADR</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#isStartHADR()
     * @see #getLUWSetupHADRCommand()
     * @generated
     */
    EAttribute getLUWSetupHADRCommand_StartHADR();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#isPeerWaitLimit <em>Peer Wait Limit</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Peer Wait Limit</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#isPeerWaitLimit()
     * @see #getLUWSetupHADRCommand()
     * @generated
     */
    EAttribute getLUWSetupHADRCommand_PeerWaitLimit();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#getPeerWaitLimitValue <em>Peer Wait Limit Value</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Peer Wait Limit Value</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#getPeerWaitLimitValue()
     * @see #getLUWSetupHADRCommand()
     * @generated
     */
    EAttribute getLUWSetupHADRCommand_PeerWaitLimitValue();

    /**
     * Returns the meta object for the containment reference list '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#getCopyOptions <em>Copy Options</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Copy Options</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#getCopyOptions()
     * @see #getLUWSetupHADRCommand()
     * @generated
     */
    EReference getLUWSetupHADRCommand_CopyOptions();

    /**
     * Returns the meta object for the containment reference list '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#getCopyObjects <em>Copy Objects</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Copy Objects</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#getCopyObjects()
     * @see #getLUWSetupHADRCommand()
     * @generated
     */
    EReference getLUWSetupHADRCommand_CopyObjects();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#isOverwriteCopyObject <em>Overwrite Copy Object</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Overwrite Copy Object</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#isOverwriteCopyObject()
     * @see #getLUWSetupHADRCommand()
     * @generated
     */
    EAttribute getLUWSetupHADRCommand_OverwriteCopyObject();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#isCreateNewStandbyDatabase <em>Create New Standby Database</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Create New Standby Database</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#isCreateNewStandbyDatabase()
     * @see #getLUWSetupHADRCommand()
     * @generated
     */
    EAttribute getLUWSetupHADRCommand_CreateNewStandbyDatabase();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#getPrimaryHADRService <em>Primary HADR Service</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Primary HADR Service</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#getPrimaryHADRService()
     * @see #getLUWSetupHADRCommand()
     * @generated
     */
    EAttribute getLUWSetupHADRCommand_PrimaryHADRService();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#getStandbyHostName <em>Standby Host Name</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Standby Host Name</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#getStandbyHostName()
     * @see #getLUWSetupHADRCommand()
     * @generated
     */
    EAttribute getLUWSetupHADRCommand_StandbyHostName();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#getStandbyInstanceName <em>Standby Instance Name</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Standby Instance Name</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#getStandbyInstanceName()
     * @see #getLUWSetupHADRCommand()
     * @generated
     */
    EAttribute getLUWSetupHADRCommand_StandbyInstanceName();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#getStandbyHADRService <em>Standby HADR Service</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Standby HADR Service</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#getStandbyHADRService()
     * @see #getLUWSetupHADRCommand()
     * @generated
     */
    EAttribute getLUWSetupHADRCommand_StandbyHADRService();

    /**
     * Returns the meta object for the containment reference '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#getClientRerouteOptions <em>Client Reroute Options</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference '<em>Client Reroute Options</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand#getClientRerouteOptions()
     * @see #getLUWSetupHADRCommand()
     * @generated
     */
    EReference getLUWSetupHADRCommand_ClientRerouteOptions();

    /**
     * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes <em>LUW Setup HADR Command Attributes</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>LUW Setup HADR Command Attributes</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes
     * @generated
     */
    EClass getLUWSetupHADRCommandAttributes();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes#getDatabaseLoggingType <em>Database Logging Type</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Database Logging Type</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes#getDatabaseLoggingType()
     * @see #getLUWSetupHADRCommandAttributes()
     * @generated
     */
    EAttribute getLUWSetupHADRCommandAttributes_DatabaseLoggingType();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes#isInfiniteLogging <em>Infinite Logging</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Infinite Logging</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes#isInfiniteLogging()
     * @see #getLUWSetupHADRCommandAttributes()
     * @generated
     */
    EAttribute getLUWSetupHADRCommandAttributes_InfiniteLogging();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes#getDatabaseRole <em>Database Role</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Database Role</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes#getDatabaseRole()
     * @see #getLUWSetupHADRCommandAttributes()
     * @generated
     */
    EAttribute getLUWSetupHADRCommandAttributes_DatabaseRole();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes#getPrimaryConnectionProfile <em>Primary Connection Profile</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Primary Connection Profile</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes#getPrimaryConnectionProfile()
     * @see #getLUWSetupHADRCommandAttributes()
     * @generated
     */
    EAttribute getLUWSetupHADRCommandAttributes_PrimaryConnectionProfile();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes#getStandbyConnectionProfile <em>Standby Connection Profile</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Standby Connection Profile</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes#getStandbyConnectionProfile()
     * @see #getLUWSetupHADRCommandAttributes()
     * @generated
     */
    EAttribute getLUWSetupHADRCommandAttributes_StandbyConnectionProfile();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes#getCurrentLogIndexBuild <em>Current Log Index Build</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Current Log Index Build</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes#getCurrentLogIndexBuild()
     * @see #getLUWSetupHADRCommandAttributes()
     * @generated
     */
    EAttribute getLUWSetupHADRCommandAttributes_CurrentLogIndexBuild();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes#getCurrentIndexRec <em>Current Index Rec</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Current Index Rec</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes#getCurrentIndexRec()
     * @see #getLUWSetupHADRCommandAttributes()
     * @generated
     */
    EAttribute getLUWSetupHADRCommandAttributes_CurrentIndexRec();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes#getPrimaryInstanceBitSize <em>Primary Instance Bit Size</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Primary Instance Bit Size</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes#getPrimaryInstanceBitSize()
     * @see #getLUWSetupHADRCommandAttributes()
     * @generated
     */
    EAttribute getLUWSetupHADRCommandAttributes_PrimaryInstanceBitSize();

    /**
     * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRClientReroute <em>LUW Setup HADR Client Reroute</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>LUW Setup HADR Client Reroute</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRClientReroute
     * @generated
     */
    EClass getLUWSetupHADRClientReroute();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRClientReroute#getClientReroute <em>Client Reroute</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Client Reroute</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRClientReroute#getClientReroute()
     * @see #getLUWSetupHADRClientReroute()
     * @generated
     */
    EAttribute getLUWSetupHADRClientReroute_ClientReroute();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRClientReroute#getAlternatePrimaryHostName <em>Alternate Primary Host Name</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Alternate Primary Host Name</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRClientReroute#getAlternatePrimaryHostName()
     * @see #getLUWSetupHADRClientReroute()
     * @generated
     */
    EAttribute getLUWSetupHADRClientReroute_AlternatePrimaryHostName();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRClientReroute#getAlternatePrimaryPortNumber <em>Alternate Primary Port Number</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Alternate Primary Port Number</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRClientReroute#getAlternatePrimaryPortNumber()
     * @see #getLUWSetupHADRClientReroute()
     * @generated
     */
    EAttribute getLUWSetupHADRClientReroute_AlternatePrimaryPortNumber();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRClientReroute#getAlternateStandbyHostName <em>Alternate Standby Host Name</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Alternate Standby Host Name</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRClientReroute#getAlternateStandbyHostName()
     * @see #getLUWSetupHADRClientReroute()
     * @generated
     */
    EAttribute getLUWSetupHADRClientReroute_AlternateStandbyHostName();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRClientReroute#getAlternateStandbyPortNumber <em>Alternate Standby Port Number</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Alternate Standby Port Number</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRClientReroute#getAlternateStandbyPortNumber()
     * @see #getLUWSetupHADRClientReroute()
     * @generated
     */
    EAttribute getLUWSetupHADRClientReroute_AlternateStandbyPortNumber();

    /**
     * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCopyObject <em>LUW Setup HADR Copy Object</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>LUW Setup HADR Copy Object</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCopyObject
     * @generated
     */
    EClass getLUWSetupHADRCopyObject();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCopyObject#getPrimaryFileName <em>Primary File Name</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Primary File Name</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCopyObject#getPrimaryFileName()
     * @see #getLUWSetupHADRCopyObject()
     * @generated
     */
    EAttribute getLUWSetupHADRCopyObject_PrimaryFileName();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCopyObject#isValidPrimaryFile <em>Valid Primary File</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Valid Primary File</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCopyObject#isValidPrimaryFile()
     * @see #getLUWSetupHADRCopyObject()
     * @generated
     */
    EAttribute getLUWSetupHADRCopyObject_ValidPrimaryFile();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCopyObject#getStandbyDirectoryLocation <em>Standby Directory Location</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Standby Directory Location</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCopyObject#getStandbyDirectoryLocation()
     * @see #getLUWSetupHADRCopyObject()
     * @generated
     */
    EAttribute getLUWSetupHADRCopyObject_StandbyDirectoryLocation();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCopyObject#isValidStandbyDirectoryLocation <em>Valid Standby Directory Location</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Valid Standby Directory Location</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCopyObject#isValidStandbyDirectoryLocation()
     * @see #getLUWSetupHADRCopyObject()
     * @generated
     */
    EAttribute getLUWSetupHADRCopyObject_ValidStandbyDirectoryLocation();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCopyObject#getFunctionName <em>Function Name</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Function Name</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCopyObject#getFunctionName()
     * @see #getLUWSetupHADRCopyObject()
     * @generated
     */
    EAttribute getLUWSetupHADRCopyObject_FunctionName();

    /**
     * Returns the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRInstanceBitSize <em>LUW Setup HADR Instance Bit Size</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for enum '<em>LUW Setup HADR Instance Bit Size</em>'.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRInstanceBitSize
     * @generated
     */
    EEnum getLUWSetupHADRInstanceBitSize();

    /**
     * Returns the factory that creates the instances of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the factory that creates the instances of the model.
     * @generated
     */
    LUWSetupHADRCommandFactory getLUWSetupHADRCommandFactory();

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
         * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandImpl <em>LUW Setup HADR Command</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandImpl
         * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandPackageImpl#getLUWSetupHADRCommand()
         * @generated
         */
        EClass LUW_SETUP_HADR_COMMAND = eINSTANCE.getLUWSetupHADRCommand();

        /**
         * The meta object literal for the '<em><b>Primary Database Name</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_COMMAND__PRIMARY_DATABASE_NAME = eINSTANCE.getLUWSetupHADRCommand_PrimaryDatabaseName();

        /**
         * The meta object literal for the '<em><b>Primary Host Name</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_COMMAND__PRIMARY_HOST_NAME = eINSTANCE.getLUWSetupHADRCommand_PrimaryHostName();

        /**
         * The meta object literal for the '<em><b>Primary Instance Name</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_COMMAND__PRIMARY_INSTANCE_NAME = eINSTANCE.getLUWSetupHADRCommand_PrimaryInstanceName();

        /**
         * The meta object literal for the '<em><b>Log Index Build</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_COMMAND__LOG_INDEX_BUILD = eINSTANCE.getLUWSetupHADRCommand_LogIndexBuild();

        /**
         * The meta object literal for the '<em><b>Index Rec</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_COMMAND__INDEX_REC = eINSTANCE.getLUWSetupHADRCommand_IndexRec();

        /**
         * The meta object literal for the '<em><b>Synchronization Mode</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_COMMAND__SYNCHRONIZATION_MODE = eINSTANCE.getLUWSetupHADRCommand_SynchronizationMode();

        /**
         * The meta object literal for the '<em><b>Time Out</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_COMMAND__TIME_OUT = eINSTANCE.getLUWSetupHADRCommand_TimeOut();

        /**
         * The meta object literal for the '<em><b>Start HADR</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_COMMAND__START_HADR = eINSTANCE.getLUWSetupHADRCommand_StartHADR();

        /**
         * The meta object literal for the '<em><b>Peer Wait Limit</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_COMMAND__PEER_WAIT_LIMIT = eINSTANCE.getLUWSetupHADRCommand_PeerWaitLimit();

        /**
         * The meta object literal for the '<em><b>Peer Wait Limit Value</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_COMMAND__PEER_WAIT_LIMIT_VALUE = eINSTANCE.getLUWSetupHADRCommand_PeerWaitLimitValue();

        /**
         * The meta object literal for the '<em><b>Copy Options</b></em>' containment reference list feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference LUW_SETUP_HADR_COMMAND__COPY_OPTIONS = eINSTANCE.getLUWSetupHADRCommand_CopyOptions();

        /**
         * The meta object literal for the '<em><b>Copy Objects</b></em>' containment reference list feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference LUW_SETUP_HADR_COMMAND__COPY_OBJECTS = eINSTANCE.getLUWSetupHADRCommand_CopyObjects();

        /**
         * The meta object literal for the '<em><b>Overwrite Copy Object</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_COMMAND__OVERWRITE_COPY_OBJECT = eINSTANCE.getLUWSetupHADRCommand_OverwriteCopyObject();

        /**
         * The meta object literal for the '<em><b>Create New Standby Database</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_COMMAND__CREATE_NEW_STANDBY_DATABASE = eINSTANCE.getLUWSetupHADRCommand_CreateNewStandbyDatabase();

        /**
         * The meta object literal for the '<em><b>Primary HADR Service</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_COMMAND__PRIMARY_HADR_SERVICE = eINSTANCE.getLUWSetupHADRCommand_PrimaryHADRService();

        /**
         * The meta object literal for the '<em><b>Standby Host Name</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_COMMAND__STANDBY_HOST_NAME = eINSTANCE.getLUWSetupHADRCommand_StandbyHostName();

        /**
         * The meta object literal for the '<em><b>Standby Instance Name</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_COMMAND__STANDBY_INSTANCE_NAME = eINSTANCE.getLUWSetupHADRCommand_StandbyInstanceName();

        /**
         * The meta object literal for the '<em><b>Standby HADR Service</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_COMMAND__STANDBY_HADR_SERVICE = eINSTANCE.getLUWSetupHADRCommand_StandbyHADRService();

        /**
         * The meta object literal for the '<em><b>Client Reroute Options</b></em>' containment reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference LUW_SETUP_HADR_COMMAND__CLIENT_REROUTE_OPTIONS = eINSTANCE.getLUWSetupHADRCommand_ClientRerouteOptions();

        /**
         * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandAttributesImpl <em>LUW Setup HADR Command Attributes</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandAttributesImpl
         * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandPackageImpl#getLUWSetupHADRCommandAttributes()
         * @generated
         */
        EClass LUW_SETUP_HADR_COMMAND_ATTRIBUTES = eINSTANCE.getLUWSetupHADRCommandAttributes();

        /**
         * The meta object literal for the '<em><b>Database Logging Type</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_COMMAND_ATTRIBUTES__DATABASE_LOGGING_TYPE = eINSTANCE.getLUWSetupHADRCommandAttributes_DatabaseLoggingType();

        /**
         * The meta object literal for the '<em><b>Infinite Logging</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_COMMAND_ATTRIBUTES__INFINITE_LOGGING = eINSTANCE.getLUWSetupHADRCommandAttributes_InfiniteLogging();

        /**
         * The meta object literal for the '<em><b>Database Role</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_COMMAND_ATTRIBUTES__DATABASE_ROLE = eINSTANCE.getLUWSetupHADRCommandAttributes_DatabaseRole();

        /**
         * The meta object literal for the '<em><b>Primary Connection Profile</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_COMMAND_ATTRIBUTES__PRIMARY_CONNECTION_PROFILE = eINSTANCE.getLUWSetupHADRCommandAttributes_PrimaryConnectionProfile();

        /**
         * The meta object literal for the '<em><b>Standby Connection Profile</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_COMMAND_ATTRIBUTES__STANDBY_CONNECTION_PROFILE = eINSTANCE.getLUWSetupHADRCommandAttributes_StandbyConnectionProfile();

        /**
         * The meta object literal for the '<em><b>Current Log Index Build</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_COMMAND_ATTRIBUTES__CURRENT_LOG_INDEX_BUILD = eINSTANCE.getLUWSetupHADRCommandAttributes_CurrentLogIndexBuild();

        /**
         * The meta object literal for the '<em><b>Current Index Rec</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_COMMAND_ATTRIBUTES__CURRENT_INDEX_REC = eINSTANCE.getLUWSetupHADRCommandAttributes_CurrentIndexRec();

        /**
         * The meta object literal for the '<em><b>Primary Instance Bit Size</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_COMMAND_ATTRIBUTES__PRIMARY_INSTANCE_BIT_SIZE = eINSTANCE.getLUWSetupHADRCommandAttributes_PrimaryInstanceBitSize();

        /**
         * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRClientRerouteImpl <em>LUW Setup HADR Client Reroute</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRClientRerouteImpl
         * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandPackageImpl#getLUWSetupHADRClientReroute()
         * @generated
         */
        EClass LUW_SETUP_HADR_CLIENT_REROUTE = eINSTANCE.getLUWSetupHADRClientReroute();

        /**
         * The meta object literal for the '<em><b>Client Reroute</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_CLIENT_REROUTE__CLIENT_REROUTE = eINSTANCE.getLUWSetupHADRClientReroute_ClientReroute();
        EAttribute LUW_SETUP_HADR_CLIENT_REROUTE__ALTERNATE_PRIMARY_HOST_NAME = eINSTANCE.getLUWSetupHADRClientReroute_AlternatePrimaryHostName();

        /**
         * The meta object literal for the '<em><b>Alternate Primary Port Number</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_CLIENT_REROUTE__ALTERNATE_PRIMARY_PORT_NUMBER = eINSTANCE.getLUWSetupHADRClientReroute_AlternatePrimaryPortNumber();

        /**
         * The meta object literal for the '<em><b>Alternate Standby Host Name</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_CLIENT_REROUTE__ALTERNATE_STANDBY_HOST_NAME = eINSTANCE.getLUWSetupHADRClientReroute_AlternateStandbyHostName();

        /**
         * The meta object literal for the '<em><b>Alternate Standby Port Number</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_CLIENT_REROUTE__ALTERNATE_STANDBY_PORT_NUMBER = eINSTANCE.getLUWSetupHADRClientReroute_AlternateStandbyPortNumber();

        /**
         * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCopyObjectImpl <em>LUW Setup HADR Copy Object</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCopyObjectImpl
         * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandPackageImpl#getLUWSetupHADRCopyObject()
         * @generated
         */
        EClass LUW_SETUP_HADR_COPY_OBJECT = eINSTANCE.getLUWSetupHADRCopyObject();

        /**
         * The meta object literal for the '<em><b>Primary File Name</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_COPY_OBJECT__PRIMARY_FILE_NAME = eINSTANCE.getLUWSetupHADRCopyObject_PrimaryFileName();
        EAttribute LUW_SETUP_HADR_COPY_OBJECT__VALID_PRIMARY_FILE = eINSTANCE.getLUWSetupHADRCopyObject_ValidPrimaryFile();

        /**
         * The meta object literal for the '<em><b>Standby Directory Location</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_COPY_OBJECT__STANDBY_DIRECTORY_LOCATION = eINSTANCE.getLUWSetupHADRCopyObject_StandbyDirectoryLocation();

        /**
         * The meta object literal for the '<em><b>Valid Standby Directory Location</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_COPY_OBJECT__VALID_STANDBY_DIRECTORY_LOCATION = eINSTANCE.getLUWSetupHADRCopyObject_ValidStandbyDirectoryLocation();

        /**
         * The meta object literal for the '<em><b>Function Name</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute LUW_SETUP_HADR_COPY_OBJECT__FUNCTION_NAME = eINSTANCE.getLUWSetupHADRCopyObject_FunctionName();

        /**
         * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRInstanceBitSize <em>LUW Setup HADR Instance Bit Size</em>}' enum.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRInstanceBitSize
         * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandPackageImpl#getLUWSetupHADRInstanceBitSize()
         * @generated
         */
        EEnum LUW_SETUP_HADR_INSTANCE_BIT_SIZE = eINSTANCE.getLUWSetupHADRInstanceBitSize();

    }

}
