package com.ibm.datatools.aqt.isaomodel2.validation;

/**
 * A sample validator interface for {@link com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateActivateDeployedPackageType}.
 */
public interface SSoftwareUpdateActivateDeployedPackageTypeValidator {
	/**
	 * Checks the activate request, which names one file.
	 */
	boolean validate();

	boolean validateFileName(String value);
}
