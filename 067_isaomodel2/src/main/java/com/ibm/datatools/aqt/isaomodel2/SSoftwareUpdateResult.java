/*
 * EMF result object carrying a z package directory listing and a deployed packages listing,
 * together with an unsettable SSoftwareUpdateResultVersion.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface SSoftwareUpdateResult extends EObject{
	SZPackageDirectoryListingType getZPackageDirectoryListing();

	void setZPackageDirectoryListing(SZPackageDirectoryListingType value);

	SDeployedPackagesListingType getDeployedPackagesListing();

	void setDeployedPackagesListing(SDeployedPackagesListingType value);

	SSoftwareUpdateResultVersion getVersion();

	void setVersion(SSoftwareUpdateResultVersion value);

	/**
	 * Version is unsettable, so isSetVersion separates a version that was given from one that is
	 * absent.
	 */
	void unsetVersion();

	boolean isSetVersion();
}
