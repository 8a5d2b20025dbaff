package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;

/**
 * A representation of the model object '<em><b>LUWManageDB2PureClusterConfigurationCommandAttributes</b></em>'.
 * @model
 * @generated
 */
public interface LUWManageDB2PureClusterConfigurationCommandAttributes extends AdminCommandAttributes {
	/**
	 * Returns the value of the '<em><b>CurrentPreferredPrimary</b></em>' attribute.
	 * @generated
	 */
	String getCurrentPreferredPrimary();

	/**
	 * Sets the value of the '{@link #getCurrentPreferredPrimary() <em>CurrentPreferredPrimary</em>}' attribute.
	 * @generated
	 */
	void setCurrentPreferredPrimary(String value);
} // LUWManageDB2PureClusterConfigurationCommandAttributes
