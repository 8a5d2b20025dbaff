/*
 * Declares boolean checks for the settings of a restore command. validate() covers the whole
 * command, and each other method takes one candidate value, typed as its feature is. The values
 * range from flags and strings to the target database, the tablespace list, a map of redirected
 * tablespaces and a nested roll-forward command.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreObjectTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreTargetDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

public interface LUWRestoreCommandValidator {
	boolean validate();

	boolean validateObjectType(LUWRestoreObjectTypeEnum value);
	boolean validateRestoreEntireDatabase(boolean value);
	boolean validateDatabase(LUWDatabase value);
	boolean validateTableSpaces(EList<LUWTableSpace> value);
	/**
	 * Checks the full list of backup images, while validateBackupImage checks a single image. Both
	 * exist, so a change to one does not cover the other.
	 */
	boolean validateBackupImages(EList<LUWBackupImage> value);
	boolean validateWithoutRollingForward(boolean value);
	boolean validateReplaceHistoryFile(boolean value);
	boolean validateLogTarget(String value);
	boolean validateNewLogPath(String value);
	boolean validateRestoreOnline(boolean value);
	boolean validateUseRemoteBackupImageLocation(boolean value);
	boolean validateBackupImage(LUWBackupImage value);
	boolean validateRemoteRestore(boolean value);
	boolean validateRemoteBackupImageLocation(String value);
	boolean validateRestoreTargetDatabase(boolean value);
	boolean validateTargetDatabase(LUWRestoreTargetDatabase value);
	boolean validateUseSourceDatabase(boolean value);
	boolean validateSourceDatabase(String value);
	/**
	 * Receives the whole map at once; its String keys map to tablespace-containers commands, the
	 * same pairing the entry validator checks one entry at a time.
	 */
	boolean validateRedirectedTablespaces(EMap<String, LUWSetTablespaceContainersCommand> value);
	boolean validateShowRollforwardOptions(boolean value);
	boolean validateDeactivateBeforeRestore(boolean value);
	boolean validateRestoreIntoDifferentDatabase(boolean value);
	/**
	 * Takes the nested roll-forward command object itself, not one of its fields.
	 */
	boolean validateRollForwardCommand(LUWRollForwardCommand value);
}
