package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;

/**
 * A representation of the model object '<em><b>LUWManageDB2PureClusterConfigurationCommand</b></em>'.
 * @model
 * @generated
 */
public interface LUWManageDB2PureClusterConfigurationCommand extends LUWGenericCommand {
	/**
	 * Returns the value of the '<em><b>ConfigurationOption</b></em>' attribute.
	 * @generated
	 */
	LUWManageDB2PureClusterConfigurationOptions getConfigurationOption();

	/**
	 * Sets the value of the '{@link #getConfigurationOption() <em>ConfigurationOption</em>}' attribute.
	 * @generated
	 */
	void setConfigurationOption(LUWManageDB2PureClusterConfigurationOptions value);

	/**
	 * Returns the value of the '<em><b>NewPreferredPrimary</b></em>' attribute.
	 * @generated
	 */
	String getNewPreferredPrimary();

	/**
	 * Sets the value of the '{@link #getNewPreferredPrimary() <em>NewPreferredPrimary</em>}' attribute.
	 * @generated
	 */
	void setNewPreferredPrimary(String value);

	/**
	 * Returns the value of the '<em><b>ForceStopInstance</b></em>' attribute.
	 * @generated
	 */
	boolean isForceStopInstance();

	/**
	 * Sets the value of the '{@link #isForceStopInstance() <em>ForceStopInstance</em>}' attribute.
	 * @generated
	 */
	void setForceStopInstance(boolean value);
} // LUWManageDB2PureClusterConfigurationCommand
