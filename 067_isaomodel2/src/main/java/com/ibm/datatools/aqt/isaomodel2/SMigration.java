/*
 * EMF model object holding a list of SSourceVersion entries alongside a FeatureMap group for its
 * element content.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface SMigration extends EObject {
	FeatureMap getGroup();

	EList<SSourceVersion> getSourceProductVersion();
}
