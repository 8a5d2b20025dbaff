// Stand-in for com.ibm.xtools.mmi.core.delta.ModelChangeDelta of the model mapping core (another product, not
// served): a change made on a mapped element (its owner), to be passed on to the source: the kind of change
// (the EMF notification kinds: 1 set, 3 add, 4 remove), the feature and the value set, added or removed.
package com.ibm.xtools.mmi.core.delta;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ModelChangeDelta {

	private final EObject owner;
	private final EStructuralFeature feature;
	private final int type;
	private final Object value;

	public ModelChangeDelta(EObject owner, EStructuralFeature feature, int type, Object value) {
		this.owner = owner;
		this.feature = feature;
		this.type = type;
		this.value = value;
	}

	/** The change a notification of a mapped element tells (the new value, or the old one of a removal). */
	public static ModelChangeDelta create(Notification notification) {
		Object feature = notification.getFeature();
		int type = notification.getEventType();
		return new ModelChangeDelta((EObject) notification.getNotifier(),
				feature instanceof EStructuralFeature ? (EStructuralFeature) feature : null, type,
				type == Notification.REMOVE ? notification.getOldValue() : notification.getNewValue());
	}

	public EObject getOwner() {
		return owner;
	}

	public EStructuralFeature getFeature() {
		return feature;
	}

	public int getType() {
		return type;
	}

	public Object getValue() {
		return value;
	}
}
