/*
 * Declares boolean checks for an automatic backup policy: validate() takes no argument, while each
 * other method takes one candidate setting value and returns a boolean result.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.BackupMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ModeOptions;

public interface AutoBackupPolicyInformationValidator {
	boolean validate();

	boolean validateMediaTypeValue(BackupMediaType value);
	boolean validateMode(ModeOptions value);
	/**
	 * These four checks take primitive int values, so a missing value cannot be passed to them as
	 * null.
	 */
	boolean validateTimeSinceLastBackup(int value);
	boolean validateNumberOfFullBackups(int value);
	boolean validateLogSpaceConsumedSinceLastBackup(int value);
	boolean validateNumberOfSessions(int value);
	boolean validatePathOrLibFileName(String value);
	boolean validateLibOptions(String value);
}
