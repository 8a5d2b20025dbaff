// Stand-in for com.ibm.xtools.comparemerge.emf.delta.impl.ChangeDeltaImpl of the compare-merge framework (another
// product, not served): a feature of a base element whose value differs in the contributor; the new value is kept as
// a list (its one value, or a many-valued feature's values) that the generator may point at other objects.
package com.ibm.xtools.comparemerge.emf.delta.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

import com.ibm.xtools.comparemerge.emf.delta.ChangeDelta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaType;
import com.ibm.xtools.comparemerge.emf.delta.Location;

public class ChangeDeltaImpl extends DeltaImpl implements ChangeDelta {

	private final Location location;
	private final Object oldValue;
	private final List values = new ArrayList();
	private final boolean setStateChanged;
	private final boolean newSetState;

	public ChangeDeltaImpl(Resource base, Resource contributor, Location location, Object oldValue, Object newValue,
			boolean setStateChanged, boolean newSetState) {
		super(DeltaType.CHANGE_DELTA_LITERAL, base, contributor);
		this.location = location;
		this.oldValue = oldValue;
		if (location.getFeature().isMany()) {
			values.addAll((Collection) newValue);
		} else {
			values.add(newValue);
		}
		this.setStateChanged = setStateChanged;
		this.newSetState = newSetState;
	}

	public Location getChangeLocation() {
		return location;
	}

	public Location getSourceLocation() {
		return location;
	}

	public Location getDestinationLocation() {
		return location;
	}

	public Object getChangedObject() {
		return location.getObject();
	}

	public String getChangedObjectMatchingId() {
		return location.getObjectMatchingId();
	}

	public EObject getAffectedObject() {
		return location.getObject();
	}

	public String getAffectedObjectMatchingId() {
		return location.getObjectMatchingId();
	}

	public Object getOldValue() {
		return oldValue;
	}

	public Object getNewValue() {
		return location.getFeature().isMany() ? values : values.get(0);
	}

	/** The new value as a list, changed in place by whoever points its elements at other objects. */
	public List getInternalDeltaValues() {
		return values;
	}

	public boolean isSourceSetStateChanged() {
		return setStateChanged;
	}

	public boolean getSourceNewSetState() {
		return newSetState;
	}
}
