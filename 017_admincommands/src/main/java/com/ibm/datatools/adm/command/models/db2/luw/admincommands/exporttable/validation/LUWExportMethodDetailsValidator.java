/*
 * Declares boolean checks for export method details: validate() for the whole object, and
 * per-feature checks for the two type values and the column-name list.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodTypeEnum;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportMethodDetails}.
 */
public interface LUWExportMethodDetailsValidator {
	boolean validate();

	boolean validateDelType(LUWImportLoadMethodTypeEnum value);
	boolean validateIxfType(LUWImportLoadMethodTypeEnum value);
	boolean validateMethodNColumnNames(EList<String> value);
}
