// Stand-in for com.ibm.xtools.comparemerge.emf.delta.impl.DeltaImpl of the compare-merge framework (another product,
// not served): what every delta keeps: its kind, base and contributor, flags, prerequisites and composite.
package com.ibm.xtools.comparemerge.emf.delta.impl;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

import com.ibm.xtools.comparemerge.emf.delta.CompositeDelta;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaType;
import com.ibm.xtools.comparemerge.emf.delta.Location;

public abstract class DeltaImpl implements Delta {

	private final DeltaType type;
	private final Resource base;
	private final Resource contributor;
	private boolean systemDelta;
	private boolean conflicting;
	private final List prerequisites = new ArrayList();
	private CompositeDelta parent;

	protected DeltaImpl(DeltaType type, Resource base, Resource contributor) {
		this.type = type;
		this.base = base;
		this.contributor = contributor;
	}

	public DeltaType getType() {
		return type;
	}

	public Resource getBase() {
		return base;
	}

	public Resource getContributor() {
		return contributor;
	}

	public EObject getAffectedObject() {
		return null;
	}

	public String getAffectedObjectMatchingId() {
		return null;
	}

	public Location getSourceLocation() {
		return null;
	}

	public Location getDestinationLocation() {
		return null;
	}

	public boolean isSystemDelta() {
		return systemDelta;
	}

	public void setSystemDelta(boolean systemDelta) {
		this.systemDelta = systemDelta;
	}

	public boolean isConflicting() {
		return conflicting;
	}

	public void setConflicting(boolean conflicting) {
		this.conflicting = conflicting;
	}

	public List getPrerequisites() {
		return prerequisites;
	}

	public CompositeDelta getParent() {
		return parent;
	}

	public void setParent(CompositeDelta parent) {
		this.parent = parent;
	}

	public String toString() {
		return type + " " + getAffectedObjectMatchingId(); //$NON-NLS-1$
	}
}
