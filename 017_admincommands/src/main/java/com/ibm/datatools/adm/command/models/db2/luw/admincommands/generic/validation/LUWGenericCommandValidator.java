/*
 * Declares two boolean checks for a generic command: validate() for the whole object, and
 * validatePartitions for its EList of LUWDatabasePartition entries.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.validation;

import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand}.
 */
public interface LUWGenericCommandValidator {
	boolean validate();

	boolean validatePartitions(EList<LUWDatabasePartition> value);
}
