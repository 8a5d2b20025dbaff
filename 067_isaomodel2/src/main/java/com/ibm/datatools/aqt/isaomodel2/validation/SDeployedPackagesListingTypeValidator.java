/*
 * Declares boolean checks for a deployed-package listing: validate() for the whole object, plus
 * one check that receives the whole list of deployable packages at once.
 */
package com.ibm.datatools.aqt.isaomodel2.validation;

import com.ibm.datatools.aqt.isaomodel2.SDeployablePackageType;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.aqt.isaomodel2.SDeployedPackagesListingType}.
 */
public interface SDeployedPackagesListingTypeValidator {
	boolean validate();

	boolean validateDeployedPackage(EList<SDeployablePackageType> value);
}
