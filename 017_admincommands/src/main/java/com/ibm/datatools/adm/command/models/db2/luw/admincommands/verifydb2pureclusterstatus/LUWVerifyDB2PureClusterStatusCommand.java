package com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>LUW Verify DB2 Pure Cluster Status Command</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommandPackage#getLUWVerifyDB2PureClusterStatusCommand()
 * @model
 * @generated
 */
public interface LUWVerifyDB2PureClusterStatusCommand extends LUWGenericCommand 
{
} // LUWVerifyDB2PureClusterStatusCommand
