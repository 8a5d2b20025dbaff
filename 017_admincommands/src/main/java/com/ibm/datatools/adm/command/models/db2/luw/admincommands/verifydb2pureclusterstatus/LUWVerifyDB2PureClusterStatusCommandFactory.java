package com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.impl.LUWVerifyDB2PureClusterStatusCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommandPackage
 * @generated
 */
public interface LUWVerifyDB2PureClusterStatusCommandFactory extends EFactory {
  /**
   * The singleton instance of the factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  LUWVerifyDB2PureClusterStatusCommandFactory eINSTANCE = LUWVerifyDB2PureClusterStatusCommandFactoryImpl.init();

  /**
   * Returns a new object of class '<em>LUW Verify DB2 Pure Cluster Status Command</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>LUW Verify DB2 Pure Cluster Status Command</em>'.
   * @generated
   */
  LUWVerifyDB2PureClusterStatusCommand createLUWVerifyDB2PureClusterStatusCommand();

  /**
   * Returns a new object of class '<em>LUW105 Verify DB2 Pure Cluster Status Command</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>LUW105 Verify DB2 Pure Cluster Status Command</em>'.
   * @generated
   */
  LUW105VerifyDB2PureClusterStatusCommand createLUW105VerifyDB2PureClusterStatusCommand();

  /**
   * Returns a new object of class '<em>LUW105 Verify DB2 Pure Cluster Status Command Attributes</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>LUW105 Verify DB2 Pure Cluster Status Command Attributes</em>'.
   * @generated
   */
  LUW105VerifyDB2PureClusterStatusCommandAttributes createLUW105VerifyDB2PureClusterStatusCommandAttributes();

  /**
   * Returns the package supported by this factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the package supported by this factory.
   * @generated
   */
  LUWVerifyDB2PureClusterStatusCommandPackage getLUWVerifyDB2PureClusterStatusCommandPackage();

} //LUWVerifyDB2PureClusterStatusCommandFactory
