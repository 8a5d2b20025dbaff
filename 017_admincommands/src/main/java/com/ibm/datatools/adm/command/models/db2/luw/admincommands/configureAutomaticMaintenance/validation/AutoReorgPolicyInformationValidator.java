/*
 * Declares boolean checks for an automatic reorganization policy: a no-argument validate() and one
 * check per setting, each taking the candidate value.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.DictionaryOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ModeOptions;

public interface AutoReorgPolicyInformationValidator {
	boolean validate();

	boolean validateDictionaryOption(DictionaryOptions value);
	/**
	 * The index reorg mode check takes the same ModeOptions type that the backup policy's mode
	 * check takes.
	 */
	boolean validateIndexReorgMode(ModeOptions value);
	boolean validateUseSystemTemporaryTableSpace(boolean value);
	boolean validateFilterClause(String value);
	boolean validateMaximumReorgTableSize(int value);
}
