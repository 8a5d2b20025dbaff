// Stand-in for com.ibm.xtools.mmi.core.ITarget of the model mapping core (another product, not served): an
// element mapped from a source model, which carries the synchronizer that keeps it in step with its source.
package com.ibm.xtools.mmi.core;

import org.eclipse.emf.ecore.EObject;

public interface ITarget extends EObject {

	/** The synchronizer of this element with its source. */
	ITargetSynchronizer getTargetSynchronizer();
}
