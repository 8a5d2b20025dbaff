/*
 * Declares boolean checks for a remove-packages request: validate() for the whole object, plus one
 * check that gets the whole list of single-package entries rather than one entry per call.
 */
package com.ibm.datatools.aqt.isaomodel2.validation;

import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateRemoveSinglePackageType;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateRemoveDeployedPackagesType}.
 */
public interface SSoftwareUpdateRemoveDeployedPackagesTypeValidator {
	boolean validate();

	boolean validatePackage(EList<SSoftwareUpdateRemoveSinglePackageType> value);
}
