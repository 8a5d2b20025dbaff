/*
 * EMF result object carrying an SDeployablePackageList of available packages, a list of
 * SSourceVersion entries and an unsettable SSoftwareMaintenanceResultVersion.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface SSoftwareMaintenanceResult extends EObject{
	SDeployablePackageList getAvailablePackages();

	void setAvailablePackages(SDeployablePackageList value);

	EList<SSourceVersion> getSourceProductVersion();

	SSoftwareMaintenanceResultVersion getVersion();

	void setVersion(SSoftwareMaintenanceResultVersion value);

	void unsetVersion();

	boolean isSetVersion();

}
