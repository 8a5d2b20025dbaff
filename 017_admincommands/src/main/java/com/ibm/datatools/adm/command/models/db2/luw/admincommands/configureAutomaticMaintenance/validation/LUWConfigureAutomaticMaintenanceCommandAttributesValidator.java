/*
 * Lists boolean checks over the attributes of an automatic maintenance command: a no-argument
 * validate() plus one check per attribute. The checks cover an Integer-keyed parameter map, a
 * logging type, online and offline window information, backup, reorg and runstats policies, and
 * three boolean flags.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoBackupPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoReorgPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoRunstatsPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameters;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.DatabaseLoggingTypeOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowsInformation;

import org.eclipse.emf.common.util.EMap;

public interface LUWConfigureAutomaticMaintenanceCommandAttributesValidator {
	boolean validate();

	/**
	 * The map is keyed by Integer, with one ConfigureAutomaticMaintenanceParameters value per key.
	 */
	boolean validateCurrentPartitionParamterMap(EMap<Integer,ConfigureAutomaticMaintenanceParameters> value);
	boolean validateDatabaseLoggingType(DatabaseLoggingTypeOptions value);
	/**
	 * The online and offline checks take the same MaintenanceWindowsInformation type, so the types
	 * alone do not tell the two policies apart.
	 */
	boolean validateCurrentOnlineMaintenancePolicy(MaintenanceWindowsInformation value);
	boolean validateCurrentOfflineMaintenancePolicy(MaintenanceWindowsInformation value);
	boolean validateCurrentBackupPolicy(AutoBackupPolicyInformation value);
	boolean validateCurrentReorgPolicy(AutoReorgPolicyInformation value);
	boolean validateCurrentRunstatsPolicy(AutoRunstatsPolicyInformation value);
	/**
	 * These three checks take primitive booleans, so null cannot be passed to them.
	 */
	boolean validateFederatedDatabase(boolean value);
	boolean validateBackupMediaPathIsValid(boolean value);
	boolean validateFederated(boolean value);
}
