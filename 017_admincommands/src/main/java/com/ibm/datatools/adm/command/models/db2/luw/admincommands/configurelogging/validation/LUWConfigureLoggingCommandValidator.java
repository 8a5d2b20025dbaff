/*
 * Declares the validation contract for a logging configuration command, with a whole-command check
 * and one check per setting, each returning a boolean verdict.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWIndexRec;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth1;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth2;

public interface LUWConfigureLoggingCommandValidator {
	/**
	 * Takes no argument, so an implementation judges state it holds itself rather than a value
	 * passed in.
	 */
	boolean validate();

	/**
	 * Each per-setting method receives the candidate value, so one setting can be checked on its
	 * own, before or apart from the whole-command check.
	 */
	boolean validateLogArchMeth1(LUWLogArchMeth1 value);
	boolean validateLogArchMeth2(LUWLogArchMeth2 value);
	/**
	 * Even flag settings get their own check, so a flag value can be refused like any other
	 * setting.
	 */
	boolean validateBackupNeeded(boolean value);
	boolean validateLogPrimary(int value);
	boolean validateLogSecondary(int value);
	boolean validateLogFileSize(int value);
	boolean validateFailureArchiveLogPath(String value);
	boolean validateLogBufferSize(int value);
	boolean validateNewLogPath(String value);
	boolean validatePrimaryArchiveLogPath(String value);

	boolean validateMirrorLogPath(String value);
	boolean validateExistingLogPath(String value);
	boolean validateHadrEnabled(boolean value);
	boolean validateBackupImagePath(String value);

	boolean validateCompressBackup(boolean value);
	boolean validateInfiniteLogging(boolean value);
	boolean validateLogIndexBuild(boolean value);
	boolean validateIndexRec(LUWIndexRec value);
	
}
