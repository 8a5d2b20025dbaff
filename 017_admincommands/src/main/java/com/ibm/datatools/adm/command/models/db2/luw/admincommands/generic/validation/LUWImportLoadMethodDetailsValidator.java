/*
 * Declares a whole-object validate() plus one boolean check per feature of import/load method
 * details. The features cover nested column-detail objects for the DEL, ASC and IXF kinds, three
 * values of one type enum, and columns given by position, by name and by L-column details.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadAscMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadDelMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadIxfMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodLColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodTypeEnum;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodDetails}.
 */
public interface LUWImportLoadMethodDetailsValidator {
	boolean validate();

	boolean validateDelColumnDetails(LUWImportLoadDelMethodColumnDetails value);
	boolean validateAscColumnDetails(LUWImportLoadAscMethodColumnDetails value);
	boolean validateIxfColumnDetails(LUWImportLoadIxfMethodColumnDetails value);
	/**
	 * validateDelType, validateIxfType and validateType all take LUWImportLoadMethodTypeEnum. The
	 * first two also appear, with the same signatures, on the DEL and IXF column-details
	 * validators.
	 */
	boolean validateDelType(LUWImportLoadMethodTypeEnum value);
	boolean validateIxfType(LUWImportLoadMethodTypeEnum value);
	boolean validateType(LUWImportLoadMethodTypeEnum value);
	boolean validateMethodPColumnPositions(EList<Integer> value);
	boolean validateMethodNColumnNames(EList<String> value);
	boolean validateMethodLColumnDetails(LUWImportLoadMethodLColumnDetails value);
}
