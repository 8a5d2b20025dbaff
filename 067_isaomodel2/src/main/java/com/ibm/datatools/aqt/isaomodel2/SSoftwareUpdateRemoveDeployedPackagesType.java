/*
 * EMF model object holding the list of SSoftwareUpdateRemoveSinglePackageType entries, each naming
 * one package file.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface SSoftwareUpdateRemoveDeployedPackagesType extends EObject{
	public EList<SSoftwareUpdateRemoveSinglePackageType> getPackage();
}
