// Stand-in for com.ibm.xtools.comparemerge.emf.delta.deltaresolver.DeltaResolver of the compare-merge framework
// (another product, not served): merges deltas into a destination resource (a copy of the base): each delta's
// prerequisites first; an addition puts the generator's copy of the element at its place (keeping the contributor's
// ids, its references pointed at the destination's elements), a deletion removes the element and the references to
// it, a change sets the feature, a move moves the element, a composite merges its members. Elements are found in the
// destination by the matcher's ids.
package com.ibm.xtools.comparemerge.emf.delta.deltaresolver;

import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;

import com.ibm.xtools.comparemerge.emf.delta.AddDelta;
import com.ibm.xtools.comparemerge.emf.delta.ChangeDelta;
import com.ibm.xtools.comparemerge.emf.delta.CompositeDelta;
import com.ibm.xtools.comparemerge.emf.delta.DeleteDelta;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.ListDelta;
import com.ibm.xtools.comparemerge.emf.delta.Location;
import com.ibm.xtools.comparemerge.emf.delta.MoveDelta;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;
import com.ibm.xtools.comparemerge.emf.delta.impl.AddDeltaImpl;
import com.ibm.xtools.comparemerge.emf.delta.impl.ChangeDeltaImpl;
import com.ibm.xtools.comparemerge.emf.delta.util.LocationUtil;

public class DeltaResolver {

	protected Matcher matcher;
	private final Set resolved = new HashSet();

	public void init(Matcher matcher) {
		this.matcher = matcher;
		resolved.clear();
	}

	/** Merges the delta (and what it needs) into the destination; false when its place is not there. */
	public boolean resolve(Resource destination, Delta delta) {
		if (!resolved.add(delta)) {
			return true;
		}
		for (Iterator it = delta.getPrerequisites().iterator(); it.hasNext();) {
			resolve(destination, (Delta) it.next());
		}
		if (delta instanceof CompositeDelta) {
			// the elements' own additions first, so that the references among the members find them
			List members = new java.util.ArrayList();
			for (Iterator it = ((CompositeDelta) delta).getDeltas().iterator(); it.hasNext();) {
				Delta member = (Delta) it.next();
				boolean element = member instanceof AddDelta && (LocationUtil.isResource(((AddDelta) member).getLocation())
						|| LocationUtil.isContainmentReference(((AddDelta) member).getLocation()));
				members.add(element ? 0 : members.size(), member);
			}
			boolean done = true;
			for (Iterator it = members.iterator(); it.hasNext();) {
				done &= resolve(destination, (Delta) it.next());
			}
			return done;
		}
		if (delta instanceof MoveDelta) {
			return move(destination, (MoveDelta) delta);
		}
		if (delta instanceof ChangeDelta) {
			return change(destination, (ChangeDelta) delta);
		}
		ListDelta listDelta = (ListDelta) delta;
		Location location = listDelta.getLocation();
		if (LocationUtil.isResource(location) || LocationUtil.isContainmentReference(location)) {
			if (delta instanceof DeleteDelta) {
				EObject object = matcher.find(destination, listDelta.getObjectMatchingId());
				if (object != null) {
					EcoreUtil.delete(object, true);
				}
				return object != null;
			}
			return add(destination, (AddDelta) delta);
		}
		EObject owner = matcher.find(destination, location.getObjectMatchingId());
		if (owner == null) {
			return false;
		}
		List values = (List) owner.eGet(location.getFeature());
		EObject value = map(destination, delta.getContributor(), (EObject) listDelta.getObject());
		if (delta instanceof DeleteDelta) {
			values.remove(matcher.find(destination, listDelta.getObjectMatchingId()));
			return true;
		}
		if (value != null && !values.contains(value)) {
			values.add(Math.min(Math.max(location.getIndex(), 0), values.size()), value);
		}
		return value != null;
	}

	private boolean add(Resource destination, AddDelta delta) {
		Location location = delta.getLocation();
		EObject original = (EObject) delta.getObject();
		EObject copy = delta instanceof AddDeltaImpl ? ((AddDeltaImpl) delta).getCopy() : null;
		if (copy == null || copy.eResource() != null) {
			copy = EcoreUtil.copy(original);
		}
		List list;
		if (LocationUtil.isResource(location)) {
			list = destination.getContents();
		} else {
			EObject owner = matcher.find(destination, location.getObjectMatchingId());
			if (owner == null) {
				addDestinationContainer(destination, location, delta);
				owner = matcher.find(destination, location.getObjectMatchingId());
			}
			if (owner == null) {
				return false;
			}
			if (!location.getFeature().isMany()) {
				owner.eSet(location.getFeature(), copy);
				list = null;
			} else {
				list = (List) owner.eGet(location.getFeature());
			}
		}
		if (list != null) {
			list.add(Math.min(Math.max(location.getIndex(), 0), list.size()), copy);
		}
		place(destination, delta.getContributor(), original, copy);
		return true;
	}

	/** The element that holds the location is missing from the destination: copy it (from its nearest ancestor there). */
	protected void addDestinationContainer(Resource destination, Location destinationContainerLocation, Delta delta) {
		EObject missing = destinationContainerLocation.getObject();
		Resource contributor = delta.getContributor();
		while (missing != null && missing.eContainer() != null
				&& matcher.find(destination, matcher.getMatchingId(contributor, missing.eContainer())) == null) {
			missing = missing.eContainer();
		}
		if (missing == null) {
			return;
		}
		EObject copy = EcoreUtil.copy(missing);
		if (missing.eContainer() == null) {
			destination.getContents().add(copy);
		} else {
			EObject owner = matcher.find(destination, matcher.getMatchingId(contributor, missing.eContainer()));
			EStructuralFeature feature = missing.eContainmentFeature();
			if (feature.isMany()) {
				((List) owner.eGet(feature)).add(copy);
			} else {
				owner.eSet(feature, copy);
			}
		}
		place(destination, contributor, missing, copy);
	}

	/** Gives the placed copy the contributor's ids and points its references at the destination's elements. */
	private void place(Resource destination, Resource contributor, EObject original, EObject copy) {
		Map copies = new IdentityHashMap();
		copies.put(original, copy);
		for (Iterator o = original.eAllContents(), c = copy.eAllContents(); o.hasNext() && c.hasNext();) {
			copies.put(o.next(), c.next());
		}
		for (Iterator it = copies.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			if (destination instanceof XMLResource && contributor instanceof XMLResource) {
				String id = ((XMLResource) contributor).getID((EObject) entry.getKey());
				if (id != null) {
					((XMLResource) destination).setID((EObject) entry.getValue(), id);
				}
			}
		}
		for (Iterator it = copies.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			EObject from = (EObject) entry.getKey();
			EObject to = (EObject) entry.getValue();
			for (Iterator r = from.eClass().getEAllReferences().iterator(); r.hasNext();) {
				EReference reference = (EReference) r.next();
				if (reference.isContainment() || reference.isContainer() || !reference.isChangeable()
						|| reference.isDerived() || !from.eIsSet(reference)) {
					continue;
				}
				Object value = from.eGet(reference, false);
				if (reference.isMany()) {
					List values = (List) to.eGet(reference, false);
					for (Iterator v = ((List) value).iterator(); v.hasNext();) {
						EObject target = (EObject) v.next();
						EObject mapped = copies.containsKey(target) ? (EObject) copies.get(target) : map(destination, contributor, target);
						values.remove(target);
						if (mapped != null && !values.contains(mapped)) {
							values.add(mapped);
						}
					}
				} else {
					EObject target = (EObject) value;
					to.eSet(reference, copies.containsKey(target) ? copies.get(target) : map(destination, contributor, target));
				}
			}
		}
	}

	/** The destination's element paired with a contributor's; an element of another resource stays itself. */
	private EObject map(Resource destination, Resource contributor, EObject value) {
		if (value == null || value.eResource() == destination) {
			return value;
		}
		if (value.eIsProxy() || (value.eResource() != contributor && value.eResource() != null)) {
			return value;
		}
		EObject found = value.eResource() == null ? null : matcher.find(destination, matcher.getMatchingId(contributor, value));
		return found != null ? found : value.eResource() == null ? value : null;
	}

	private boolean change(Resource destination, ChangeDelta delta) {
		Location location = delta.getChangeLocation();
		EObject owner = matcher.find(destination, location.getObjectMatchingId());
		if (owner == null) {
			return false;
		}
		EStructuralFeature feature = location.getFeature();
		List values = delta instanceof ChangeDeltaImpl ? ((ChangeDeltaImpl) delta).getInternalDeltaValues()
				: java.util.Collections.singletonList(delta.getNewValue());
		if (feature instanceof EReference) {
			java.util.ArrayList mapped = new java.util.ArrayList();
			for (Iterator it = values.iterator(); it.hasNext();) {
				EObject value = (EObject) it.next();
				Resource resource = value == null ? null : value.eResource();
				mapped.add(resource == null || resource == destination ? value
						: map(destination, resource == delta.getBase() ? delta.getBase() : delta.getContributor(), value));
			}
			values = mapped;
		}
		if (feature.isMany()) {
			List list = (List) owner.eGet(feature);
			list.clear();
			list.addAll(values);
		} else if (values.get(0) == null && feature.isUnsettable()) {
			owner.eUnset(feature);
		} else {
			owner.eSet(feature, values.get(0));
		}
		return true;
	}

	private boolean move(Resource destination, MoveDelta delta) {
		EObject object = matcher.find(destination, delta.getDelete().getObjectMatchingId());
		Location location = delta.getAdd().getLocation();
		if (object == null) {
			return false;
		}
		if (LocationUtil.isResource(location)) {
			destination.getContents().add(Math.min(location.getIndex(), destination.getContents().size()), object);
			return true;
		}
		EObject owner = matcher.find(destination, location.getObjectMatchingId());
		if (owner == null) {
			return false;
		}
		if (location.getFeature().isMany()) {
			List list = (List) owner.eGet(location.getFeature());
			list.add(Math.min(location.getIndex(), list.size()), object);
		} else {
			owner.eSet(location.getFeature(), object);
		}
		return true;
	}
}
