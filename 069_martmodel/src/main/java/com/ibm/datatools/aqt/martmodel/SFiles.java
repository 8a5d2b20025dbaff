/*
 * Holds a package's file entries together with an EMF feature map of grouped content.
 */
package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface SFiles extends EObject{
	
	FeatureMap getGroup();

	EList<SFileEntry> getEntry();

}
