// Stand-in for com.ibm.xtools.mmi.core.ITarget of the model mapping core (another product, not served): an
// element mapped from a source model, which carries the synchronizer that keeps it in step with its source.
package com.ibm.xtools.mmi.core;

import com.ibm.xtools.mmi.core.ref.StructuredReference;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public interface ITarget extends EObject {

	/** The synchronizer of this element with its source. */
	ITargetSynchronizer getTargetSynchronizer();

	/** Binds this element to its source: the synchronizer and the reference of the source element. */
	void activate(ITargetSynchronizer synchronizer, StructuredReference reference);

	/** The reference of the source element this element stands for (null until activated). */
	StructuredReference getStructuredReference();

	/** Whether changes marked with setDirty are passed to the synchronizer. */
	void enableSynchronization(boolean enabled);

	/**
	 * The feature no longer matches the source: the synchronizer is asked to bring it in step
	 * (synchronizeFeature with the hint, e.g. the source's notification) when synchronization is on.
	 */
	void setDirty(EStructuralFeature feature, Object hint);
}
