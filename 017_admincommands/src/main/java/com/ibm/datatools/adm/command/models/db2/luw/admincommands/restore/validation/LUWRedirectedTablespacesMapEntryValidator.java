/*
 * Declares checks for one String-keyed map entry: validate() for the whole entry, plus separate
 * checks for its key and its tablespace-containers command value.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand;

public interface LUWRedirectedTablespacesMapEntryValidator {
	boolean validate();

	boolean validateTypedKey(String value);
	boolean validateTypedValue(LUWSetTablespaceContainersCommand value);
}
