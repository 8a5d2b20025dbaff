/*
 * Boolean checks for DEL method column details: validate() for the whole object, one check for the
 * method type enum value, and one for the EList of Integer column positions.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodTypeEnum;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadDelMethodColumnDetails}.
 */
public interface LUWImportLoadDelMethodColumnDetailsValidator {
	boolean validate();

	boolean validateDelType(LUWImportLoadMethodTypeEnum value);
	boolean validateMethodPColumnPositions(EList<Integer> value);
}
