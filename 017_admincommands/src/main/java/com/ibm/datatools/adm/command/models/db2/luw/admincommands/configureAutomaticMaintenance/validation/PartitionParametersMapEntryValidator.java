/*
 * Declares boolean checks for one entry of the parameters map: validate(), the Integer key, and
 * its ConfigureAutomaticMaintenanceParameters value.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameters;

public interface PartitionParametersMapEntryValidator {
	boolean validate();

	boolean validateTypedKey(Integer value);
	boolean validateTypedValue(ConfigureAutomaticMaintenanceParameters value);
}
