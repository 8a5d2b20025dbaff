/*
 * EMF command object with five slots, each holding a different request type: listing available
 * packages, deploying packages, querying deployed package information, activating a deployed
 * package and removing deployed packages. It also carries an unsettable
 * SSoftwareMaintenanceCommandVersion.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface SSoftwareMaintenanceCommand extends EObject{
	SListPackagesType getListAvailablePackages();

	void setListAvailablePackages(SListPackagesType value);

	SDeployablePackageList getDeployPackages();

	void setDeployPackages(SDeployablePackageList value);

	SGetDeployedPackagesType getGetDeployedPackageInformation();

	void setGetDeployedPackageInformation(SGetDeployedPackagesType value);

	SApplyType getActivateDeployedPackage();

	void setActivateDeployedPackage(SApplyType value);

	SDeployedPackagesListType getRemoveDeployedPackages();

	void setRemoveDeployedPackages(SDeployedPackagesListType value);

	SSoftwareMaintenanceCommandVersion getVersion();

	void setVersion(SSoftwareMaintenanceCommandVersion value);

	/**
	 * Version is unsettable, so isSetVersion shows whether a version was given at all, as distinct
	 * from whatever value getVersion returns.
	 */
	void unsetVersion();

	boolean isSetVersion();
}
