/*
 * Declares boolean checks for a software update request: validate() for the whole object, then one
 * method per operation it can carry, plus the version. The operations are DeployPackage,
 * ListZPackageDirectory, ListDeployedPackages, RemoveDeployedPackages and ActivateDeployedPackage.
 */
package com.ibm.datatools.aqt.isaomodel2.validation;

import com.ibm.datatools.aqt.isaomodel2.SDeployablePackageType;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateActivateDeployedPackageType;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateListDeployedPackagesType;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateListZPackageDirectoryType;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateRemoveDeployedPackagesType;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateVersion;

/**
 * A sample validator interface for {@link com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdate}.
 */
public interface SSoftwareUpdateValidator {
	boolean validate();

	/**
	 * The deploy operation uses SDeployablePackageType. This is the same element type that the two
	 * listing validators receive inside their EList parameters.
	 */
	boolean validateDeployPackage(SDeployablePackageType value);
	boolean validateListZPackageDirectory(SSoftwareUpdateListZPackageDirectoryType value);
	boolean validateListDeployedPackages(SSoftwareUpdateListDeployedPackagesType value);
	boolean validateRemoveDeployedPackages(SSoftwareUpdateRemoveDeployedPackagesType value);
	boolean validateActivateDeployedPackage(SSoftwareUpdateActivateDeployedPackageType value);
	boolean validateVersion(SSoftwareUpdateVersion value);
}
