package com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.impl.LUWVerifyDB2PureClusterStatusCommandPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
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
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWVerifyDB2PureClusterStatusCommandPackage extends EPackage {
  /**
   * The package name.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  String eNAME = "verifydb2pureclusterstatus";

  /**
   * The package namespace URI.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus";

  /**
   * The package namespace name.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  String eNS_PREFIX = "LUWVerifyDB2PureClusterStatus";

  /**
   * The singleton instance of the package.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  LUWVerifyDB2PureClusterStatusCommandPackage eINSTANCE = LUWVerifyDB2PureClusterStatusCommandPackageImpl.init();

  /**
   * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.impl.LUWVerifyDB2PureClusterStatusCommandImpl <em>LUW Verify DB2 Pure Cluster Status Command</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.impl.LUWVerifyDB2PureClusterStatusCommandImpl
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.impl.LUWVerifyDB2PureClusterStatusCommandPackageImpl#getLUWVerifyDB2PureClusterStatusCommand()
   * @generated
   */
  int LUW_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND = 0;

  /**
   * The feature id for the '<em><b>Annotations</b></em>' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LUW_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__ANNOTATIONS = 0;

  /**
   * The feature id for the '<em><b>Command Objects</b></em>' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LUW_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__COMMAND_OBJECTS = 1;

  /**
   * The feature id for the '<em><b>Execution Runner</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LUW_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__EXECUTION_RUNNER = 2;

  /**
   * The feature id for the '<em><b>Partitions</b></em>' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LUW_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__PARTITIONS = 3;

  /**
   * The number of structural features of the '<em>LUW Verify DB2 Pure Cluster Status Command</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LUW_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND_FEATURE_COUNT = 4;

  /**
   * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.impl.LUW105VerifyDB2PureClusterStatusCommandImpl <em>LUW105 Verify DB2 Pure Cluster Status Command</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.impl.LUW105VerifyDB2PureClusterStatusCommandImpl
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.impl.LUWVerifyDB2PureClusterStatusCommandPackageImpl#getLUW105VerifyDB2PureClusterStatusCommand()
   * @generated
   */
  int LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND = 1;

  /**
   * The feature id for the '<em><b>Annotations</b></em>' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__ANNOTATIONS = LUW_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__ANNOTATIONS;

  /**
   * The feature id for the '<em><b>Command Objects</b></em>' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__COMMAND_OBJECTS = LUW_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__COMMAND_OBJECTS;

  /**
   * The feature id for the '<em><b>Execution Runner</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__EXECUTION_RUNNER = LUW_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__EXECUTION_RUNNER;

  /**
   * The feature id for the '<em><b>Partitions</b></em>' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__PARTITIONS = LUW_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__PARTITIONS;

  /**
   * The feature id for the '<em><b>Cm Verify Resources</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CM_VERIFY_RESOURCES = LUW_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND_FEATURE_COUNT + 0;

  /**
   * The feature id for the '<em><b>Cm Verify Maintenance</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CM_VERIFY_MAINTENANCE = LUW_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND_FEATURE_COUNT + 1;

  /**
   * The feature id for the '<em><b>Cfs Verify Configuration</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CFS_VERIFY_CONFIGURATION = LUW_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND_FEATURE_COUNT + 2;

  /**
   * The feature id for the '<em><b>Cfs Verify Maintenance</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CFS_VERIFY_MAINTENANCE = LUW_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND_FEATURE_COUNT + 3;

  /**
   * The feature id for the '<em><b>Cfs File System List</b></em>' attribute list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CFS_FILE_SYSTEM_LIST = LUW_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND_FEATURE_COUNT + 4;

  /**
   * The number of structural features of the '<em>LUW105 Verify DB2 Pure Cluster Status Command</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND_FEATURE_COUNT = LUW_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND_FEATURE_COUNT + 5;

  /**
   * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.impl.LUW105VerifyDB2PureClusterStatusCommandAttributesImpl <em>LUW105 Verify DB2 Pure Cluster Status Command Attributes</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.impl.LUW105VerifyDB2PureClusterStatusCommandAttributesImpl
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.impl.LUWVerifyDB2PureClusterStatusCommandPackageImpl#getLUW105VerifyDB2PureClusterStatusCommandAttributes()
   * @generated
   */
  int LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND_ATTRIBUTES = 2;

  /**
   * The feature id for the '<em><b>Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND_ATTRIBUTES__NAME = 0;

  /**
   * The feature id for the '<em><b>Title</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND_ATTRIBUTES__TITLE = 1;

  /**
   * The feature id for the '<em><b>Description</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND_ATTRIBUTES__DESCRIPTION = 2;

  /**
   * The feature id for the '<em><b>Referenced Object</b></em>' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = 3;

  /**
   * The feature id for the '<em><b>Cfs File System List</b></em>' attribute list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND_ATTRIBUTES__CFS_FILE_SYSTEM_LIST = 4;

  /**
   * The number of structural features of the '<em>LUW105 Verify DB2 Pure Cluster Status Command Attributes</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND_ATTRIBUTES_FEATURE_COUNT = 5;

  /**
   * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommand <em>LUW Verify DB2 Pure Cluster Status Command</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>LUW Verify DB2 Pure Cluster Status Command</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommand
   * @generated
   */
  EClass getLUWVerifyDB2PureClusterStatusCommand();

  /**
   * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommand <em>LUW105 Verify DB2 Pure Cluster Status Command</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>LUW105 Verify DB2 Pure Cluster Status Command</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommand
   * @generated
   */
  EClass getLUW105VerifyDB2PureClusterStatusCommand();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommand#isCmVerifyResources <em>Cm Verify Resources</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Cm Verify Resources</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommand#isCmVerifyResources()
   * @see #getLUW105VerifyDB2PureClusterStatusCommand()
   * @generated
   */
  EAttribute getLUW105VerifyDB2PureClusterStatusCommand_CmVerifyResources();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommand#isCmVerifyMaintenance <em>Cm Verify Maintenance</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Cm Verify Maintenance</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommand#isCmVerifyMaintenance()
   * @see #getLUW105VerifyDB2PureClusterStatusCommand()
   * @generated
   */
  EAttribute getLUW105VerifyDB2PureClusterStatusCommand_CmVerifyMaintenance();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommand#isCfsVerifyConfiguration <em>Cfs Verify Configuration</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Cfs Verify Configuration</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommand#isCfsVerifyConfiguration()
   * @see #getLUW105VerifyDB2PureClusterStatusCommand()
   * @generated
   */
  EAttribute getLUW105VerifyDB2PureClusterStatusCommand_CfsVerifyConfiguration();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommand#isCfsVerifyMaintenance <em>Cfs Verify Maintenance</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Cfs Verify Maintenance</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommand#isCfsVerifyMaintenance()
   * @see #getLUW105VerifyDB2PureClusterStatusCommand()
   * @generated
   */
  EAttribute getLUW105VerifyDB2PureClusterStatusCommand_CfsVerifyMaintenance();

  /**
   * Returns the meta object for the attribute list '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommand#getCfsFileSystemList <em>Cfs File System List</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute list '<em>Cfs File System List</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommand#getCfsFileSystemList()
   * @see #getLUW105VerifyDB2PureClusterStatusCommand()
   * @generated
   */
  EAttribute getLUW105VerifyDB2PureClusterStatusCommand_CfsFileSystemList();

  /**
   * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommandAttributes <em>LUW105 Verify DB2 Pure Cluster Status Command Attributes</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>LUW105 Verify DB2 Pure Cluster Status Command Attributes</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommandAttributes
   * @generated
   */
  EClass getLUW105VerifyDB2PureClusterStatusCommandAttributes();

  /**
   * Returns the meta object for the attribute list '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommandAttributes#getCfsFileSystemList <em>Cfs File System List</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute list '<em>Cfs File System List</em>'.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommandAttributes#getCfsFileSystemList()
   * @see #getLUW105VerifyDB2PureClusterStatusCommandAttributes()
   * @generated
   */
  EAttribute getLUW105VerifyDB2PureClusterStatusCommandAttributes_CfsFileSystemList();

  /**
   * Returns the factory that creates the instances of the model.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the factory that creates the instances of the model.
   * @generated
   */
  LUWVerifyDB2PureClusterStatusCommandFactory getLUWVerifyDB2PureClusterStatusCommandFactory();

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
     * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.impl.LUWVerifyDB2PureClusterStatusCommandImpl <em>LUW Verify DB2 Pure Cluster Status Command</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.impl.LUWVerifyDB2PureClusterStatusCommandImpl
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.impl.LUWVerifyDB2PureClusterStatusCommandPackageImpl#getLUWVerifyDB2PureClusterStatusCommand()
     * @generated
     */
    EClass LUW_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND = eINSTANCE.getLUWVerifyDB2PureClusterStatusCommand();

    /**
     * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.impl.LUW105VerifyDB2PureClusterStatusCommandImpl <em>LUW105 Verify DB2 Pure Cluster Status Command</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.impl.LUW105VerifyDB2PureClusterStatusCommandImpl
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.impl.LUWVerifyDB2PureClusterStatusCommandPackageImpl#getLUW105VerifyDB2PureClusterStatusCommand()
     * @generated
     */
    EClass LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND = eINSTANCE.getLUW105VerifyDB2PureClusterStatusCommand();

    /**
     * The meta object literal for the '<em><b>Cm Verify Resources</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CM_VERIFY_RESOURCES = eINSTANCE.getLUW105VerifyDB2PureClusterStatusCommand_CmVerifyResources();

    /**
     * The meta object literal for the '<em><b>Cm Verify Maintenance</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CM_VERIFY_MAINTENANCE = eINSTANCE.getLUW105VerifyDB2PureClusterStatusCommand_CmVerifyMaintenance();

    /**
     * The meta object literal for the '<em><b>Cfs Verify Configuration</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CFS_VERIFY_CONFIGURATION = eINSTANCE.getLUW105VerifyDB2PureClusterStatusCommand_CfsVerifyConfiguration();

    /**
     * The meta object literal for the '<em><b>Cfs Verify Maintenance</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CFS_VERIFY_MAINTENANCE = eINSTANCE.getLUW105VerifyDB2PureClusterStatusCommand_CfsVerifyMaintenance();

    /**
     * The meta object literal for the '<em><b>Cfs File System List</b></em>' attribute list feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CFS_FILE_SYSTEM_LIST = eINSTANCE.getLUW105VerifyDB2PureClusterStatusCommand_CfsFileSystemList();

    /**
     * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.impl.LUW105VerifyDB2PureClusterStatusCommandAttributesImpl <em>LUW105 Verify DB2 Pure Cluster Status Command Attributes</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.impl.LUW105VerifyDB2PureClusterStatusCommandAttributesImpl
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.impl.LUWVerifyDB2PureClusterStatusCommandPackageImpl#getLUW105VerifyDB2PureClusterStatusCommandAttributes()
     * @generated
     */
    EClass LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND_ATTRIBUTES = eINSTANCE.getLUW105VerifyDB2PureClusterStatusCommandAttributes();

    /**
     * The meta object literal for the '<em><b>Cfs File System List</b></em>' attribute list feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND_ATTRIBUTES__CFS_FILE_SYSTEM_LIST = eINSTANCE.getLUW105VerifyDB2PureClusterStatusCommandAttributes_CfsFileSystemList();

  }

} //LUWVerifyDB2PureClusterStatusCommandPackage
