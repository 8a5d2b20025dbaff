/*
 * EMF model object whose sole content is the list of SDeployablePackage entries returned by
 * getPackage.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface SDeployablePackageList extends EObject{
	EList<SDeployablePackage> getPackage();
}
