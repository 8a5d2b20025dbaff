package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration;

/**
 * A representation of the model object '<em><b>LUW105ManageDB2PureClusterConfigurationCommand</b></em>'.
 * @model
 * @generated
 */
public interface LUW105ManageDB2PureClusterConfigurationCommand extends LUWManageDB2PureClusterConfigurationCommand {
	/**
	 * Returns the value of the '<em><b>HostFailureDetectionTime</b></em>' attribute.
	 * @generated
	 */
	int getHostFailureDetectionTime();

	/**
	 * Sets the value of the '{@link #getHostFailureDetectionTime() <em>HostFailureDetectionTime</em>}' attribute.
	 * @generated
	 */
	void setHostFailureDetectionTime(int value);

	/**
	 * Returns the value of the '<em><b>AutoFailBack</b></em>' attribute.
	 * @generated
	 */
	boolean isAutoFailBack();

	/**
	 * Sets the value of the '{@link #isAutoFailBack() <em>AutoFailBack</em>}' attribute.
	 * @generated
	 */
	void setAutoFailBack(boolean value);

	/**
	 * Returns the value of the '<em><b>CmTieBreaker</b></em>' attribute.
	 * @generated
	 */
	String getCmTieBreaker();

	/**
	 * Sets the value of the '{@link #getCmTieBreaker() <em>CmTieBreaker</em>}' attribute.
	 * @generated
	 */
	void setCmTieBreaker(String value);

	/**
	 * Returns the value of the '<em><b>CfsTieBreaker</b></em>' attribute.
	 * @generated
	 */
	String getCfsTieBreaker();

	/**
	 * Sets the value of the '{@link #getCfsTieBreaker() <em>CfsTieBreaker</em>}' attribute.
	 * @generated
	 */
	void setCfsTieBreaker(String value);
} // LUW105ManageDB2PureClusterConfigurationCommand
