package com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommandPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>LUWVerifyDB2PureClusterStatusCommand</b></em>'.
 * @generated
 */
public class LUWVerifyDB2PureClusterStatusCommandImpl extends LUWGenericCommandImpl implements LUWVerifyDB2PureClusterStatusCommand {
	/**
	 * @generated
	 */
	public LUWVerifyDB2PureClusterStatusCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWVerifyDB2PureClusterStatusCommandPackage.Literals.LUW_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND;
	}

} //LUWVerifyDB2PureClusterStatusCommandImpl
