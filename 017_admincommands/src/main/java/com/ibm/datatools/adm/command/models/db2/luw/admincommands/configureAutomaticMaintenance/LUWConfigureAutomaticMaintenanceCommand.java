package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;

import org.eclipse.emf.common.util.EMap;

/**
 * Requested settings for configuring automatic maintenance: per-partition parameter values, online
 * and offline maintenance windows, and backup, reorg and runstats policies. Both windows use the
 * same type, MaintenanceWindowsInformation. Which window an object describes depends only on the
 * setter it is passed to.
 */
public interface LUWConfigureAutomaticMaintenanceCommand extends
		LUWGenericCommand {

	/**
	 * Return the partition specific parameters
	 */
	public EMap<Integer, ConfigureAutomaticMaintenanceParameters> getPartitionParametersMap();

	/**
	 * Returns the value of the '<em><b>Online Maintenance Policy</b></em>' reference.
	 * 
	 * @return the value of the '<em>Online Maintenance Policy</em>' reference.
	 * @see #setOnlineMaintenancePolicy(MaintenanceWindowsInformation)
	 */
	MaintenanceWindowsInformation getOnlineMaintenancePolicy();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommand#getOnlineMaintenancePolicy <em>Online Maintenance Policy</em>}' reference.
	 * 
	 * @param value
	 *            the new value of the '<em>Online Maintenance Policy</em>' reference.
	 * @see #getOnlineMaintenancePolicy()
	 */
	void setOnlineMaintenancePolicy(MaintenanceWindowsInformation value);

	/**
	 * Returns the value of the '<em><b>Offline Maintenance Policy</b></em>' reference.
	 * 
	 * @return the value of the '<em>Offline Maintenance Policy</em>' reference.
	 * @see #setOfflineMaintenancePolicy(MaintenanceWindowsInformation)
	 */
	MaintenanceWindowsInformation getOfflineMaintenancePolicy();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommand#getOfflineMaintenancePolicy <em>Offline Maintenance Policy</em>}' reference.
	 * 
	 * @param value
	 *            the new value of the '<em>Offline Maintenance Policy</em>' reference.
	 * @see #getOfflineMaintenancePolicy()
	 */
	void setOfflineMaintenancePolicy(MaintenanceWindowsInformation value);

	/**
	 * Backup policy to apply. Each setter below replaces the single reference held for its policy.
	 */
	AutoBackupPolicyInformation getBackupPolicy();

	void setBackupPolicy(AutoBackupPolicyInformation value);

	AutoReorgPolicyInformation getReorgPolicy();

	void setReorgPolicy(AutoReorgPolicyInformation value);

	AutoRunstatsPolicyInformation getRunstatsPolicy();

	void setRunstatsPolicy(AutoRunstatsPolicyInformation value);

}
