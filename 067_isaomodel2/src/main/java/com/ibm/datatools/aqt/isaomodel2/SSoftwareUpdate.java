/*
 * EMF command object with five request slots: deploy one package, list a z package directory, list
 * deployed packages, remove deployed packages and activate a deployed package. It also carries an
 * unsettable SSoftwareUpdateVersion, whose only constant has the literal "1.0".
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface SSoftwareUpdate extends EObject{
	SDeployablePackageType getDeployPackage();

	void setDeployPackage(SDeployablePackageType value);

	SSoftwareUpdateListZPackageDirectoryType getListZPackageDirectory();

	void setListZPackageDirectory(SSoftwareUpdateListZPackageDirectoryType value);

	SSoftwareUpdateListDeployedPackagesType getListDeployedPackages();

	void setListDeployedPackages(SSoftwareUpdateListDeployedPackagesType value);

	SSoftwareUpdateRemoveDeployedPackagesType getRemoveDeployedPackages();

	void setRemoveDeployedPackages(SSoftwareUpdateRemoveDeployedPackagesType value);

	SSoftwareUpdateActivateDeployedPackageType getActivateDeployedPackage();

	void setActivateDeployedPackage(SSoftwareUpdateActivateDeployedPackageType value);

	SSoftwareUpdateVersion getVersion();

	void setVersion(SSoftwareUpdateVersion value);

	/**
	 * unsetVersion removes the version value and isSetVersion reports whether one is present;
	 * getVersion by itself cannot show absence.
	 */
	void unsetVersion();

	boolean isSetVersion();
}
