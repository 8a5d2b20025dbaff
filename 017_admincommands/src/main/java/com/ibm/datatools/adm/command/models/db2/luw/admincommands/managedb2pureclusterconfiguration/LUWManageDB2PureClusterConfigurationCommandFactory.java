package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommandPackage
 * @generated
 */
public interface LUWManageDB2PureClusterConfigurationCommandFactory extends EFactory {
	LUWManageDB2PureClusterConfigurationCommandFactory eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.impl.LUWManageDB2PureClusterConfigurationCommandFactoryImpl.init();

	LUWManageDB2PureClusterConfigurationCommand createLUWManageDB2PureClusterConfigurationCommand();

	LUWManageDB2PureClusterConfigurationCommandAttributes createLUWManageDB2PureClusterConfigurationCommandAttributes();

	LUW105ManageDB2PureClusterConfigurationCommandAttributes createLUW105ManageDB2PureClusterConfigurationCommandAttributes();

	LUW105ManageDB2PureClusterConfigurationCommand createLUW105ManageDB2PureClusterConfigurationCommand();

	LUWManageDB2PureClusterConfigurationCommandPackage getLUWManageDB2PureClusterConfigurationCommandPackage();

} //LUWManageDB2PureClusterConfigurationCommandFactory
