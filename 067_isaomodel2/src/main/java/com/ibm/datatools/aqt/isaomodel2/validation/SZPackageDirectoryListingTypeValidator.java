/*
 * Declares boolean checks for a package directory listing: validate() for the whole object, then
 * one method per field.
 */
package com.ibm.datatools.aqt.isaomodel2.validation;

import com.ibm.datatools.aqt.isaomodel2.SDeployablePackageType;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.aqt.isaomodel2.SZPackageDirectoryListingType}.
 */
public interface SZPackageDirectoryListingTypeValidator {
	boolean validate();

	boolean validateDeployablePackage(EList<SDeployablePackageType> value);
	/**
	 * Overloads the next method. A bare null argument is ambiguous between the two overloads and
	 * will not compile without a cast.
	 */
	boolean validatePackage(EList<SDeployablePackageType> value);
	boolean validatePackage(SDeployablePackageType value);
	boolean validateDirectoryName(String value);
}
