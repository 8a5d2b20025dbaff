// Stand-in for com.ibm.xtools.comparemerge.emf.delta.impl.CompositeDeltaImpl of the compare-merge framework (another
// product, not served): deltas grouped under a label; each member knows its composite.
package com.ibm.xtools.comparemerge.emf.delta.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;

import com.ibm.xtools.comparemerge.emf.delta.CompositeDelta;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaType;

public class CompositeDeltaImpl extends DeltaImpl implements CompositeDelta {

	private final List deltas = new ArrayList();
	private final boolean atomic;
	private final String shortName;
	private final String description;

	public CompositeDeltaImpl(Resource base, Resource contributor, List deltas, boolean atomic, String shortName,
			String description) {
		super(DeltaType.COMPOSITE_DELTA_LITERAL, base, contributor);
		this.atomic = atomic;
		this.shortName = shortName;
		this.description = description;
		for (Iterator it = deltas.iterator(); it.hasNext();) {
			addDelta((Delta) it.next());
		}
	}

	public List getDeltas() {
		return deltas;
	}

	public void addDelta(Delta delta) {
		if (!deltas.contains(delta)) {
			deltas.add(delta);
			delta.setParent(this);
		}
	}

	public boolean isAtomic() {
		return atomic;
	}

	public String getShortName() {
		return shortName;
	}

	public String getLongDescription() {
		return description;
	}

	public String toString() {
		return shortName + deltas;
	}
}
