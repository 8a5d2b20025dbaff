package com.ibm.datatools.aqt.isaomodel2.validation;

/**
 * A sample validator interface for {@link com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateRemoveSinglePackageType}.
 */
public interface SSoftwareUpdateRemoveSinglePackageTypeValidator {
	boolean validate();

	/**
	 * A single removal is named by its file name only.
	 */
	boolean validateFileName(String value);
}
