/*
 * EMF model object whose only content is a list of SPackageTarget values from getTarget;
 * SGetDeployedPackagesType and SListPackagesType extend it.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface SPackageTargetList extends EObject {
	EList<SPackageTarget> getTarget();
}
