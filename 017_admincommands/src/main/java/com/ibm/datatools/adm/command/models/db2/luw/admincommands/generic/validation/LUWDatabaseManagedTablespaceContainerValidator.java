/*
 * Declares the boolean checks for an LUWDatabaseManagedTablespaceContainer: validate() for the
 * whole object, and one check each for the container type enum, the path string and the int size
 * in pages.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseManagedContainerTypeEnum;

/**
 * A sample validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseManagedTablespaceContainer}.
 */
public interface LUWDatabaseManagedTablespaceContainerValidator {
	boolean validate();

	boolean validateType(LUWDatabaseManagedContainerTypeEnum value);
	boolean validatePath(String value);
	boolean validateSizeNumberOfPages(int value);
}
