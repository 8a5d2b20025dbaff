/*
 * Boolean checks for IXF method column details: validate() for the whole object, one check for the
 * method type, and one each for columns given by Integer position and by String name.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodTypeEnum;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadIxfMethodColumnDetails}.
 */
public interface LUWImportLoadIxfMethodColumnDetailsValidator {
	boolean validate();

	boolean validateIxfType(LUWImportLoadMethodTypeEnum value);
	boolean validateMethodPColumnPositions(EList<Integer> value);
	boolean validateMethodNColumnNames(EList<String> value);
}
