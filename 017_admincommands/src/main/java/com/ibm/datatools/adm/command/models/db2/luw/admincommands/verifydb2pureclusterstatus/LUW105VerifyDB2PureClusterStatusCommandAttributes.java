package com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>LUW105 Verify DB2 Pure Cluster Status Command Attributes</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommandAttributes#getCfsFileSystemList <em>Cfs File System List</em>}</li>
 * </ul>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommandPackage#getLUW105VerifyDB2PureClusterStatusCommandAttributes()
 * @model
 * @generated
 */
public interface LUW105VerifyDB2PureClusterStatusCommandAttributes extends AdminCommandAttributes 
{
  /**
   * Returns the value of the '<em><b>Cfs File System List</b></em>' attribute list.
   * The list contents are of type {@link java.lang.String}.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the value of the '<em>Cfs File System List</em>' attribute list.
   * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommandPackage#getLUW105VerifyDB2PureClusterStatusCommandAttributes_CfsFileSystemList()
   * @model
   * @generated
   */
	EList<String> getCfsFileSystemList();

} // LUW105VerifyDB2PureClusterStatusCommandAttributes
