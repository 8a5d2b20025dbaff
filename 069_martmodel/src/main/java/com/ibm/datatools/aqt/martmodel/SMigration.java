/*
 * Holds a list of source product versions together with an EMF feature map of grouped content.
 */
package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface SMigration extends EObject {
	FeatureMap getGroup();

	EList<CSourceVersion> getSourceProductVersion();
}
