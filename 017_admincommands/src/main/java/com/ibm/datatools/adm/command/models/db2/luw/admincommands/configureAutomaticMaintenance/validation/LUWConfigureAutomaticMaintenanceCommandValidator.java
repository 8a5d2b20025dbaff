/*
 * Declares boolean checks over an automatic maintenance command: a no-argument validate() plus one
 * check each for the Integer-keyed parameter map, the online and offline maintenance windows, and
 * the backup, reorg and runstats policies.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoBackupPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoReorgPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoRunstatsPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameters;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowsInformation;

import org.eclipse.emf.common.util.EMap;

public interface LUWConfigureAutomaticMaintenanceCommandValidator {
	boolean validate();

	/**
	 * Unlike the attributes validator, these checks have no Current prefix, and this interface has
	 * no checks for the logging type or for boolean flags.
	 */
	boolean validatePartitionParametersMap(EMap<Integer,ConfigureAutomaticMaintenanceParameters> value);
	boolean validateOnlineMaintenancePolicy(MaintenanceWindowsInformation value);
	boolean validateOfflineMaintenancePolicy(MaintenanceWindowsInformation value);
	boolean validateBackupPolicy(AutoBackupPolicyInformation value);
	boolean validateReorgPolicy(AutoReorgPolicyInformation value);
	boolean validateRunstatsPolicy(AutoRunstatsPolicyInformation value);
}
