/*
 * Declares checks for a set-tablespace-containers command: an overall validate, plus one boolean
 * check for each input (the tablespace, its ID, the roll-forward container operations and the
 * container list).
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWRollForwardContainerOperationsEnum;
import com.ibm.db.models.db2.luw.LUWDatabaseContainer;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.emf.common.util.EList;

public interface LUWSetTablespaceContainersCommandValidator {
boolean validate();

boolean validateTableSpace(LUWTableSpace value);
boolean validateTableSpaceID(int value);
boolean validateRollForwardContainerOperations(LUWRollForwardContainerOperationsEnum value);
boolean validateContainers(EList<LUWDatabaseContainer> value);
}
