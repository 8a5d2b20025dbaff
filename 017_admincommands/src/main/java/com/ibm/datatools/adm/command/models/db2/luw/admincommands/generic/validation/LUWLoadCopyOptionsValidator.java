/*
 * Boolean checks for load copy options: validate() for the whole object, one for the override flag
 * as a primitive boolean, one for the media type, and String checks for the copy location and the
 * vendor DLL.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyMediaType;

/**
 * A sample validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyOptions}.
 */
public interface LUWLoadCopyOptionsValidator {
	boolean validate();

	boolean validateOverrideCopyNo(boolean value);
	boolean validateMediaType(LUWLoadCopyMediaType value);
	boolean validateCopyLocation(String value);
	boolean validateVendorDLL(String value);
}
