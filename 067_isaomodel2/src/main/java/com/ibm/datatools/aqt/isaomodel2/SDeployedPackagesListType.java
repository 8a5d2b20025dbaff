/*
 * EMF model object holding a list of SApplyType entries, reached through getPackage.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface SDeployedPackagesListType extends EObject{
	EList<SApplyType> getPackage();
}
