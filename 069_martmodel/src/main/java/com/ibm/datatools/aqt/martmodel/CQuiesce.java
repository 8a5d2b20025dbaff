package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.ecore.EObject;

/**
 * Marker element; being present is its whole meaning.
 */
public interface CQuiesce extends EObject {
	// Quiesce is an element with no attributes or sub-elements
}
