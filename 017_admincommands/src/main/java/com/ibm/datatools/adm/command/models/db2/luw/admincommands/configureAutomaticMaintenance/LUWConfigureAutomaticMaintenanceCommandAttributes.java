package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;

import org.eclipse.emf.common.util.EMap;

/**
 * The "current" counterpart of LUWConfigureAutomaticMaintenanceCommand. It holds the same two
 * maintenance windows and the same backup, reorg and runstats policy types, each under a
 * Current-prefixed accessor. It also holds the database logging type and the federated and backup
 * media path flags, which the command does not carry. The partition map accessor here is
 * getCurrentPartitionParamterMap, not getPartitionParametersMap, so code shared between the two
 * interfaces cannot call one name on both. Keep each Current pair in step with its command pair
 * when a setting is added.
 */
public interface LUWConfigureAutomaticMaintenanceCommandAttributes extends
		AdminCommandAttributes {

	/**
	 * Return the partition specific parameters
	 */
	public EMap<Integer, ConfigureAutomaticMaintenanceParameters> getCurrentPartitionParamterMap();

	/**
	 * Return the database logging type
	 */
	DatabaseLoggingTypeOptions getDatabaseLoggingType();

	/**
	 * Set the database logging type
	 */
	void setDatabaseLoggingType(DatabaseLoggingTypeOptions value);

	/**
	 * Returns the value of the '<em><b>Current Online Maintenance Policy</b></em>' reference.
	 * 
	 * @return the value of the '<em>Current Online Maintenance Policy</em>' reference.
	 * @see #setCurrentOnlineMaintenancePolicy(MaintenanceWindowsInformation)
	 */
	MaintenanceWindowsInformation getCurrentOnlineMaintenancePolicy();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandAttributes#getCurrentOnlineMaintenancePolicy <em>Current Online Maintenance Policy</em>}' reference.
	 * 
	 * @param value
	 *            the new value of the '<em>Current Online Maintenance Policy</em>' reference.
	 * @see #getCurrentOnlineMaintenancePolicy()
	 */
	void setCurrentOnlineMaintenancePolicy(MaintenanceWindowsInformation value);

	/**
	 * Returns the value of the '<em><b>Current Offline Maintenance Policy</b></em>' reference.
	 * 
	 * @return the value of the '<em>Current Offline Maintenance Policy</em>' reference.
	 * @see #setCurrentOfflineMaintenancePolicy(MaintenanceWindowsInformation)
	 */
	MaintenanceWindowsInformation getCurrentOfflineMaintenancePolicy();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandAttributes#getCurrentOfflineMaintenancePolicy <em>Current Offline Maintenance Policy</em>}' reference.
	 * 
	 * @param value
	 *            the new value of the '<em>Current Offline Maintenance Policy</em>' reference.
	 * @see #getCurrentOfflineMaintenancePolicy()
	 */
	void setCurrentOfflineMaintenancePolicy(MaintenanceWindowsInformation value);

	/**
	 * Returns the value of the '<em><b>Current Backup Policy</b></em>' reference.
	 * 
	 * @return the value of the '<em>Current Backup Policy</em>' reference.
	 * @see #setCurrentBackupPolicy(AutoBackupPolicyInformation)
	 */
	AutoBackupPolicyInformation getCurrentBackupPolicy();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandAttributes#getCurrentBackupPolicy <em>Current Backup Policy</em>}' reference.
	 * 
	 * @param value
	 *            the new value of the '<em>Current Backup Policy</em>' reference.
	 * @see #getCurrentBackupPolicy()
	 */
	void setCurrentBackupPolicy(AutoBackupPolicyInformation value);

	/**
	 * Returns the value of the '<em><b>Current Reorg Policy</b></em>' reference.
	 * 
	 * @return the value of the '<em>Current Reorg Policy</em>' reference.
	 * @see #setCurrentReorgPolicy(AutoReorgPolicyInformation)
	 */
	AutoReorgPolicyInformation getCurrentReorgPolicy();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandAttributes#getCurrentReorgPolicy <em>Current Reorg Policy</em>}' reference.
	 * 
	 * @param value
	 *            the new value of the '<em>Current Reorg Policy</em>' reference.
	 * @see #getCurrentReorgPolicy()
	 */
	void setCurrentReorgPolicy(AutoReorgPolicyInformation value);

	/**
	 * Returns the value of the '<em><b>Current Runstats Policy</b></em>' reference.
	 * 
	 * @return the value of the '<em>Current Runstats Policy</em>' reference.
	 * @see #setCurrentRunstatsPolicy(AutoRunstatsPolicyInformation)
	 */
	AutoRunstatsPolicyInformation getCurrentRunstatsPolicy();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandAttributes#getCurrentRunstatsPolicy <em>Current Runstats Policy</em>}' reference.
	 * 
	 * @param value
	 *            the new value of the '<em>Current Runstats Policy</em>' reference.
	 * @see #getCurrentRunstatsPolicy()
	 */
	void setCurrentRunstatsPolicy(AutoRunstatsPolicyInformation value);

	/**
	 * A plain boolean whether the backup media path is valid. As a primitive, it cannot tell a
	 * path not yet checked apart from one found invalid; both read as false.
	 */
	boolean isBackupMediaPathIsValid();

	/**
	 * Stored as its own attribute, apart from the current backup policy reference.
	 */
	void setBackupMediaPathIsValid(boolean value);

	/**
	 * Returns the value of the '<em><b>Federated</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Federated</em>' attribute.
	 * @see #setFederated(boolean)
	 */
	boolean isFederated();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandAttributes#isFederated <em>Federated</em>}' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Federated</em>' attribute.
	 * @see #isFederated()
	 */
	void setFederated(boolean value);
}
