package com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>LUW105 Verify DB2 Pure Cluster Status Command</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommand#isCmVerifyResources <em>Cm Verify Resources</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommand#isCmVerifyMaintenance <em>Cm Verify Maintenance</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommand#isCfsVerifyConfiguration <em>Cfs Verify Configuration</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommand#isCfsVerifyMaintenance <em>Cfs Verify Maintenance</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommand#getCfsFileSystemList <em>Cfs File System List</em>}</li>
 * </ul>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommandPackage#getLUW105VerifyDB2PureClusterStatusCommand()
 * @model
 * @generated
 */
public interface LUW105VerifyDB2PureClusterStatusCommand extends LUWVerifyDB2PureClusterStatusCommand {
  /**
   * Returns the value of the '<em><b>Cm Verify Resources</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the value of the '<em>Cm Verify Resources</em>' attribute.
   * @see #setCmVerifyResources(boolean)
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommandPackage#getLUW105VerifyDB2PureClusterStatusCommand_CmVerifyResources()
   * @model
   * @generated
   */
	boolean isCmVerifyResources();

  /**
   * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommand#isCmVerifyResources <em>Cm Verify Resources</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Cm Verify Resources</em>' attribute.
   * @see #isCmVerifyResources()
   * @generated
   */
	void setCmVerifyResources(boolean value);

  /**
   * Returns the value of the '<em><b>Cm Verify Maintenance</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the value of the '<em>Cm Verify Maintenance</em>' attribute.
   * @see #setCmVerifyMaintenance(boolean)
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommandPackage#getLUW105VerifyDB2PureClusterStatusCommand_CmVerifyMaintenance()
   * @model
   * @generated
   */
	boolean isCmVerifyMaintenance();

  /**
   * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommand#isCmVerifyMaintenance <em>Cm Verify Maintenance</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Cm Verify Maintenance</em>' attribute.
   * @see #isCmVerifyMaintenance()
   * @generated
   */
	void setCmVerifyMaintenance(boolean value);

  /**
   * Returns the value of the '<em><b>Cfs Verify Configuration</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the value of the '<em>Cfs Verify Configuration</em>' attribute.
   * @see #setCfsVerifyConfiguration(boolean)
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommandPackage#getLUW105VerifyDB2PureClusterStatusCommand_CfsVerifyConfiguration()
   * @model
   * @generated
   */
	boolean isCfsVerifyConfiguration();

  /**
   * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommand#isCfsVerifyConfiguration <em>Cfs Verify Configuration</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Cfs Verify Configuration</em>' attribute.
   * @see #isCfsVerifyConfiguration()
   * @generated
   */
	void setCfsVerifyConfiguration(boolean value);

  /**
   * Returns the value of the '<em><b>Cfs Verify Maintenance</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the value of the '<em>Cfs Verify Maintenance</em>' attribute.
   * @see #setCfsVerifyMaintenance(boolean)
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommandPackage#getLUW105VerifyDB2PureClusterStatusCommand_CfsVerifyMaintenance()
   * @model
   * @generated
   */
	boolean isCfsVerifyMaintenance();

  /**
   * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommand#isCfsVerifyMaintenance <em>Cfs Verify Maintenance</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Cfs Verify Maintenance</em>' attribute.
   * @see #isCfsVerifyMaintenance()
   * @generated
   */
	void setCfsVerifyMaintenance(boolean value);

  /**
   * Returns the value of the '<em><b>Cfs File System List</b></em>' attribute list.
   * The list contents are of type {@link java.lang.String}.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the value of the '<em>Cfs File System List</em>' attribute list.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommandPackage#getLUW105VerifyDB2PureClusterStatusCommand_CfsFileSystemList()
   * @model
   * @generated
   */
	EList<String> getCfsFileSystemList();

} // LUW105VerifyDB2PureClusterStatusCommand
