// Stand-in for com.ibm.xtools.comparemerge.emf.delta.deltagenerator.DeltaGenerator of the compare-merge framework
// (another product, not served): the deltas of a contributor resource from a base. Elements are paired by the
// matcher's ids: a contributor element the base lacks is an addition (at its container's feature, or the resource's
// top), a base element the contributor lacks a deletion, a paired element in another container a move; paired
// elements' attributes and single references that differ are changes, many references' values gained or lost
// additions and deletions. The composite strategies then group them, the prerequisite builder tells which deltas need
// which, and the added elements are copied for the merge.
package com.ibm.xtools.comparemerge.emf.delta.deltagenerator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.FeatureMapUtil;

import com.ibm.xtools.comparemerge.emf.delta.AddDelta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.DeltaType;
import com.ibm.xtools.comparemerge.emf.delta.EAnnotationLocation;
import com.ibm.xtools.comparemerge.emf.delta.EObjectLocation;
import com.ibm.xtools.comparemerge.emf.delta.Location;
import com.ibm.xtools.comparemerge.emf.delta.ResourceLocation;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.prerequisites.PrerequisiteBuilder;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.prerequisites.PrerequisiteBuilderImpl;
import com.ibm.xtools.comparemerge.emf.delta.impl.AddDeltaImpl;
import com.ibm.xtools.comparemerge.emf.delta.impl.ChangeDeltaImpl;
import com.ibm.xtools.comparemerge.emf.delta.impl.DeleteDeltaImpl;
import com.ibm.xtools.comparemerge.emf.delta.impl.DeltaContainerImpl;
import com.ibm.xtools.comparemerge.emf.delta.impl.MoveDeltaImpl;
import com.ibm.xtools.comparemerge.emf.delta.util.LocationUtil;

public class DeltaGenerator {

	protected final String resourceType;
	protected Matcher matcher;
	protected AdapterFactory itemLabelAdapterFactory;
	/** The strategies grouping the deltas, in their order (a ReferenceCompositeStrategy first). */
	protected List compositeDeltaStrategies = new ArrayList();
	protected DeltaContainer deltaContainer;
	/** The copies of the added elements (original to copy). */
	protected EcoreUtil.Copier adder;

	private Resource base;
	private Resource contributor;
	private Map baseElements;
	private Map contributorElements;

	public DeltaGenerator(String resourceType, Matcher matcher, AdapterFactory itemLabelAdapterFactory) {
		this.resourceType = resourceType;
		this.matcher = matcher;
		this.itemLabelAdapterFactory = itemLabelAdapterFactory;
		compositeDeltaStrategies.add(new ReferenceCompositeStrategy());
	}

	public Matcher getMatcher() {
		return matcher;
	}

	public AdapterFactory getItemLabelAdapterFactory() {
		return itemLabelAdapterFactory;
	}

	/** The deltas of the contributor from the base. */
	public DeltaContainer generateDeltas(Resource base, Resource contributor) {
		this.base = base;
		this.contributor = contributor;
		deltaContainer = createDeltaContainer(base, contributor, matcher);
		baseElements = elements(base);
		contributorElements = elements(contributor);
		compareContents(null, null, null, base.getContents(), contributor.getContents());
		for (Iterator it = contributorElements.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			EObject baseObject = (EObject) baseElements.get(entry.getKey());
			if (baseObject != null) {
				compare(baseObject, (EObject) entry.getValue());
			}
		}
		for (Iterator it = compositeDeltaStrategies.iterator(); it.hasNext();) {
			((CompositeDeltaStrategy) it.next()).generateComposites(deltaContainer, matcher);
		}
		deltaContainer.combineComposites();
		createPrerequisiteBuilder().buildPrerequisites();
		adder = new EcoreUtil.Copier();
		copyAddedObjects(base);
		return deltaContainer;
	}

	protected DeltaContainer createDeltaContainer(Resource target, Resource source, Matcher matcher) {
		return new DeltaContainerImpl(target, source, matcher);
	}

	public PrerequisiteBuilder createPrerequisiteBuilder() {
		return new PrerequisiteBuilderImpl(matcher, deltaContainer);
	}

	/** Copies the elements the contributor adds (with what they contain), for a merge into the target. */
	protected void copyAddedObjects(Resource target) {
		for (Iterator it = deltaContainer.getDeltas(DeltaType.ADD_DELTA_LITERAL).iterator(); it.hasNext();) {
			AddDelta delta = (AddDelta) it.next();
			if (delta instanceof AddDeltaImpl && (LocationUtil.isResource(delta.getLocation())
					|| LocationUtil.isContainmentReference(delta.getLocation()))) {
				((AddDeltaImpl) delta).setCopy(adder.copy((EObject) delta.getObject()));
			}
		}
		adder.copyReferences();
	}

	private Map elements(Resource resource) {
		Map map = new LinkedHashMap();
		for (Iterator it = resource.getAllContents(); it.hasNext();) {
			EObject object = (EObject) it.next();
			String id = matcher.getMatchingId(resource, object);
			if (id != null) {
				map.put(id, object);
			}
		}
		return map;
	}

	private void compare(EObject baseObject, EObject object) {
		for (Iterator it = object.eClass().getEAllStructuralFeatures().iterator(); it.hasNext();) {
			EStructuralFeature feature = (EStructuralFeature) it.next();
			if (!feature.isChangeable() || feature.isDerived() || feature.isTransient() || feature.isVolatile()
					|| FeatureMapUtil.isFeatureMap(feature) || baseObject.eClass().getFeatureID(feature) < 0) {
				continue;
			}
			if (feature instanceof EReference && ((EReference) feature).isContainment()) {
				compareContents(baseObject, object, (EReference) feature, values(baseObject, feature), values(object, feature));
			} else if (feature instanceof EReference && ((EReference) feature).isContainer()) {
				continue;
			} else if (feature instanceof EAttribute) {
				Object oldValue = baseObject.eGet(feature);
				Object newValue = object.eGet(feature);
				if (oldValue == null ? newValue != null : !oldValue.equals(newValue)) {
					change(baseObject, feature, oldValue, newValue);
				}
			} else if (!feature.isMany()) {
				EObject oldValue = (EObject) baseObject.eGet(feature, false);
				EObject newValue = (EObject) object.eGet(feature, false);
				String oldId = referenceId(base, oldValue);
				if (oldId == null ? newValue != null : !oldId.equals(referenceId(contributor, newValue))) {
					change(baseObject, feature, oldValue, newValue);
				}
			} else {
				compareReferences(baseObject, object, feature);
			}
		}
	}

	private void change(EObject baseObject, EStructuralFeature feature, Object oldValue, Object newValue) {
		Location location = location(baseObject, base, feature, -1, null);
		boolean newSetState = ((EObject) contributorElements.get(location.getObjectMatchingId())).eIsSet(feature);
		deltaContainer.addDelta(new ChangeDeltaImpl(base, contributor, location, oldValue,
				feature.isMany() ? new ArrayList((List) newValue) : newValue, baseObject.eIsSet(feature) != newSetState,
				newSetState));
	}

	private void compareReferences(EObject baseObject, EObject object, EStructuralFeature feature) {
		List oldValues = values(baseObject, feature);
		List newValues = values(object, feature);
		List oldIds = new ArrayList();
		for (Iterator it = oldValues.iterator(); it.hasNext();) {
			oldIds.add(referenceId(base, (EObject) it.next()));
		}
		List newIds = new ArrayList();
		for (Iterator it = newValues.iterator(); it.hasNext();) {
			newIds.add(referenceId(contributor, (EObject) it.next()));
		}
		for (int i = 0; i < newValues.size(); i++) {
			if (!oldIds.contains(newIds.get(i))) {
				String id = (String) newIds.get(i);
				deltaContainer.addDelta(new AddDeltaImpl(base, contributor, location(object, contributor, feature, i, id),
						(EObject) newValues.get(i), id));
			}
		}
		for (int i = 0; i < oldValues.size(); i++) {
			if (!newIds.contains(oldIds.get(i))) {
				String id = (String) oldIds.get(i);
				deltaContainer.addDelta(new DeleteDeltaImpl(base, contributor, location(baseObject, base, feature, i, id),
						(EObject) oldValues.get(i), id));
			}
		}
	}

	/** The contents of a resource (owners null) or of a containment of two paired elements. */
	private void compareContents(EObject baseOwner, EObject owner, EReference containment, List oldChildren, List children) {
		for (int i = 0; i < children.size(); i++) {
			EObject child = (EObject) children.get(i);
			String id = matcher.getMatchingId(contributor, child);
			EObject baseChild = (EObject) baseElements.get(id);
			Location location = owner == null ? new ResourceLocation(contributor, i, id)
					: location(owner, contributor, containment, i, id);
			AddDeltaImpl add = new AddDeltaImpl(base, contributor, location, child, id);
			if (baseChild == null) {
				deltaContainer.addDelta(add);
			} else if (baseChild.eContainmentFeature() != containment
					|| !same(matcher.getMatchingId(base, baseChild.eContainer()), owner == null ? null
							: matcher.getMatchingId(contributor, owner))) {
				EObject oldOwner = baseChild.eContainer();
				List siblings = oldOwner == null ? base.getContents() : values(oldOwner, baseChild.eContainmentFeature());
				int index = siblings.indexOf(baseChild);
				Location oldLocation = oldOwner == null ? new ResourceLocation(base, index, id)
						: location(oldOwner, base, baseChild.eContainmentFeature(), index, id);
				deltaContainer.addDelta(new MoveDeltaImpl(new DeleteDeltaImpl(base, contributor, oldLocation, baseChild, id), add));
			}
		}
		for (int i = 0; i < oldChildren.size(); i++) {
			EObject child = (EObject) oldChildren.get(i);
			String id = matcher.getMatchingId(base, child);
			if (!contributorElements.containsKey(id)) {
				Location location = baseOwner == null ? new ResourceLocation(base, i, id)
						: location(baseOwner, base, containment, i, id);
				deltaContainer.addDelta(new DeleteDeltaImpl(base, contributor, location, child, id));
			}
		}
	}

	private static boolean same(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	/** A place in a feature of an element; inside an annotation (its details or contents), an annotation place. */
	private Location location(EObject owner, Resource resource, EStructuralFeature feature, int index, String valueId) {
		String ownerId = matcher.getMatchingId(resource, owner);
		EObject annotation = owner;
		while (annotation != null && !(annotation instanceof EAnnotation)) {
			annotation = annotation.eContainer();
		}
		if (annotation != null) {
			return new EAnnotationLocation(owner, ownerId, feature, index, valueId, (EAnnotation) annotation,
					matcher.getMatchingId(resource, annotation), matcher.getMatchingId(resource, annotation.eContainer()));
		}
		return new EObjectLocation(owner, ownerId, feature, index, valueId);
	}

	/** The id of a referenced element: its matching id in the resource, else (another resource's, or a proxy) its URI. */
	private String referenceId(Resource resource, EObject value) {
		if (value == null) {
			return null;
		}
		if (value.eIsProxy()) {
			return ((InternalEObject) value).eProxyURI().toString();
		}
		return value.eResource() == resource ? matcher.getMatchingId(resource, value) : EcoreUtil.getURI(value).toString();
	}

	private static List values(EObject object, EStructuralFeature feature) {
		Object value = object.eGet(feature, false);
		if (feature.isMany()) {
			return (List) value;
		}
		return value == null ? Collections.EMPTY_LIST : Collections.singletonList(value);
	}
}
