/*
 * Declares a model object whose one feature is a list of package targets.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface PackageTargetListType extends EObject {
	EList<SPackageTarget> getTarget();
}
