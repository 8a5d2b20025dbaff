package com.ibm.datatools.aqt.isaomodel2.validation;

/**
 * A sample validator interface for {@link com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateListZPackageDirectoryType}.
 */
public interface SSoftwareUpdateListZPackageDirectoryTypeValidator {
	/**
	 * There are no feature checks, only the whole-object check.
	 */
	boolean validate();

}
