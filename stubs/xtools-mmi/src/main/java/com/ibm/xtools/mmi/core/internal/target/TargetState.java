// Part of the stand-in for the model mapping core (another product, not served): what a mapped UML element
// keeps of its source (synchronizer, reference) and whether its changes are synchronized; shared by the
// mapped element classes MMICoreUtil makes. It watches its element: a change not made by the synchronizer is handed
// to the source synchronization service while synchronization is on.
package com.ibm.xtools.mmi.core.internal.target;

import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ITargetSynchronizer;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.sync.SourceSynchronizationService;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EStructuralFeature;

public final class TargetState extends AdapterImpl {

	private ITargetSynchronizer synchronizer;
	private StructuredReference reference;
	private boolean synchronizing = true;
	private boolean inSynchronization;

	public ITargetSynchronizer getTargetSynchronizer() {
		return synchronizer;
	}

	public StructuredReference getStructuredReference() {
		return reference;
	}

	public void activate(ITargetSynchronizer synchronizer, StructuredReference reference) {
		this.synchronizer = synchronizer;
		this.reference = reference;
	}

	public void enableSynchronization(boolean enabled) {
		synchronizing = enabled;
	}

	/** The synchronizer brings the feature in step at once (not again while it does). */
	public void setDirty(ITarget target, EStructuralFeature feature, Object hint) {
		if (!synchronizing || synchronizer == null || inSynchronization) {
			return;
		}
		inSynchronization = true;
		try {
			synchronizer.synchronizeFeature(target, feature, hint);
		} finally {
			inSynchronization = false;
		}
	}

	public void notifyChanged(Notification notification) {
		if (synchronizing && synchronizer != null && !inSynchronization) {
			SourceSynchronizationService.emit(notification);
		}
	}
}
