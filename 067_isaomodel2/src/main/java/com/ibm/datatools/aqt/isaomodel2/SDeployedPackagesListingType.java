/*
 * EMF model object whose only content is the list of SDeployedPackageType entries from
 * getDeployedPackage.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface SDeployedPackagesListingType extends EObject{
	EList<SDeployedPackageType> getDeployedPackage();
}
