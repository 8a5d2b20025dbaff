/*
 * EMF model object holding a list of SFileEntry items next to a FeatureMap group, EMF's structure
 * for mixed element content.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface SFiles extends EObject {

	FeatureMap getGroup();
	EList<SFileEntry> getEntry();
}
