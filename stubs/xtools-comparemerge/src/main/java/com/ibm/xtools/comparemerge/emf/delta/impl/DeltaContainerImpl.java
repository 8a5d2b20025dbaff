// Stand-in for com.ibm.xtools.comparemerge.emf.delta.impl.DeltaContainerImpl of the compare-merge framework (another
// product, not served): the deltas of a contributor, indexed by element and location id.
package com.ibm.xtools.comparemerge.emf.delta.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.resource.Resource;

import com.ibm.xtools.comparemerge.emf.delta.CompositeDelta;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.DeltaType;
import com.ibm.xtools.comparemerge.emf.delta.ListDelta;
import com.ibm.xtools.comparemerge.emf.delta.MoveDelta;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;
import com.ibm.xtools.comparemerge.emf.delta.util.LocationUtil;

public class DeltaContainerImpl implements DeltaContainer {

	protected Matcher matcher;
	private final Resource base;
	private final Resource contributor;
	private List deltas = new ArrayList();
	private final List all = new ArrayList();
	private final Map byObjectId = new HashMap();
	private final Map byLocationId = new HashMap();

	public DeltaContainerImpl(Resource base, Resource contributor, Matcher matcher) {
		this.base = base;
		this.contributor = contributor;
		this.matcher = matcher;
	}

	public Resource getBase() {
		return base;
	}

	public Resource getContributor() {
		return contributor;
	}

	public List getDeltas() {
		return deltas;
	}

	public List getDeltas(DeltaType type) {
		List result = new ArrayList();
		for (Iterator it = all.iterator(); it.hasNext();) {
			Delta delta = (Delta) it.next();
			if (delta.getType() == type) {
				result.add(delta);
			}
		}
		return result;
	}

	public Delta getDeltaByObjectId(String matchingId) {
		return matchingId == null ? null : (Delta) byObjectId.get(matchingId);
	}

	public Delta getDeltaByLocationId(String locationId) {
		return locationId == null ? null : (Delta) byLocationId.get(locationId);
	}

	public void addDelta(Delta delta) {
		if (deltas.contains(delta)) {
			return;
		}
		deltas.add(delta);
		if (delta instanceof CompositeDelta) {
			return;
		}
		all.add(delta);
		String id = delta.getAffectedObjectMatchingId();
		if (id != null && (ofElement(delta) || !byObjectId.containsKey(id))) {
			byObjectId.put(id, delta);
		}
		if (delta instanceof ListDelta) {
			byLocationId.put(((ListDelta) delta).getLocation().getId(), delta);
		} else if (delta instanceof MoveDelta) {
			byLocationId.put(((MoveDelta) delta).getDelete().getLocation().getId(), delta);
			byLocationId.put(((MoveDelta) delta).getAdd().getLocation().getId(), delta);
		} else if (delta.getSourceLocation() != null) {
			byLocationId.put(delta.getSourceLocation().getId(), delta);
		}
	}

	/** An element's own addition, deletion or move (not a reference to it, nor a change of it). */
	private static boolean ofElement(Delta delta) {
		if (delta instanceof MoveDelta) {
			return true;
		}
		return delta instanceof ListDelta && (LocationUtil.isResource(((ListDelta) delta).getLocation())
				|| LocationUtil.isContainmentReference(((ListDelta) delta).getLocation()));
	}

	public void combineComposites() {
		Set top = new LinkedHashSet();
		for (Iterator it = deltas.iterator(); it.hasNext();) {
			Delta delta = (Delta) it.next();
			while (delta.getParent() != null) {
				delta = delta.getParent();
			}
			top.add(delta);
		}
		deltas = new ArrayList(top);
	}
}
