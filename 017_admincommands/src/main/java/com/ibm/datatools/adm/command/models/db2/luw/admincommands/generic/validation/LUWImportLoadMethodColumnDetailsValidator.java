/*
 * Two boolean checks for method column details: validate() for the whole object, and
 * validateMappedInsertColumns for its EList of LUWColumn entries.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.validation;

import com.ibm.db.models.db2.luw.LUWColumn;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodColumnDetails}.
 */
public interface LUWImportLoadMethodColumnDetailsValidator {
	boolean validate();

	boolean validateMappedInsertColumns(EList<LUWColumn> value);
}
