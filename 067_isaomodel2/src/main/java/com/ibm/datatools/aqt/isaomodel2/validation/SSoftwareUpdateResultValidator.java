/*
 * Declares boolean checks for a software update result: validate() for the whole object, one
 * method for each of its two listing kinds, and one for the version. Each listing arrives as a
 * single object.
 */
package com.ibm.datatools.aqt.isaomodel2.validation;

import com.ibm.datatools.aqt.isaomodel2.SDeployedPackagesListingType;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateResultVersion;
import com.ibm.datatools.aqt.isaomodel2.SZPackageDirectoryListingType;

/**
 * A sample validator interface for {@link com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateResult}.
 */
public interface SSoftwareUpdateResultValidator {
	boolean validate();

	boolean validateZPackageDirectoryListing(SZPackageDirectoryListingType value);
	boolean validateDeployedPackagesListing(SDeployedPackagesListingType value);
	boolean validateVersion(SSoftwareUpdateResultVersion value);
}
