// Stand-in for com.ibm.xtools.mmi.core.ITargetSynchronizer of the model mapping core (another product, not
// served): keeps a mapped element in step with its source; implementers add how they reach the source.
package com.ibm.xtools.mmi.core;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public interface ITargetSynchronizer {

	/** Brings the feature of the mapped element in step with its source; true when it did. */
	boolean synchronizeFeature(EObject target, EStructuralFeature feature, Object hint);

	/** Checks the contents of the feature of the mapped element against its source. */
	void verifyFeatureContents(EObject target, EStructuralFeature feature, Object hint);
}
