package com.ibm.datatools.core.forwardmigration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * A handler that replaces objects of an older model class by objects of the class that now stands
 * for them (a generic column by a vendor's column ...). The subclass's {@link EObjectMapper} pairs
 * each old object with its new one; the new object takes over the old one's values, its place in
 * its container, its XMI id and every reference to it.
 */
public abstract class DataModelResourceHandlerImpl implements DataModelResourceHandler {

	/** The mapper that pairs the resource's old objects with the new objects replacing them. */
	protected abstract EObjectMapper getEObjectMapper();

	public void postLoad(XMLResource resource) {
		EObjectMapper mapper = getEObjectMapper();
		// all objects are paired first, so that the replacing never changes the tree being walked
		for (TreeIterator<EObject> it = resource.getAllContents(); it.hasNext();) {
			mapper.process(it.next());
		}
		if (mapper.size() == 0) {
			return;
		}
		// the other objects' references to the old ones, found once before anything moves
		List<EObject> oldObjects = new ArrayList<EObject>();
		for (int i = 0; i < mapper.size(); i++) {
			oldObjects.add(mapper.getOldEObject(i));
		}
		Map<EObject, Collection<EStructuralFeature.Setting>> usages = resource.getResourceSet() != null
				? EcoreUtil.UsageCrossReferencer.findAll(oldObjects, resource.getResourceSet())
				: EcoreUtil.UsageCrossReferencer.findAll(oldObjects, resource);
		Map<EObject, EObject> replaced = new HashMap<EObject, EObject>();
		for (int i = 0; i < mapper.size(); i++) {
			EObject oldObject = mapper.getOldEObject(i), newObject = mapper.getNewEObject(i);
			Collection<EStructuralFeature.Setting> settings = usages.get(oldObject);
			replace(resource, oldObject, newObject,
					settings == null ? Collections.<EStructuralFeature.Setting> emptyList() : settings, replaced);
			replaced.put(oldObject, newObject);
		}
	}

	/**
	 * Puts newObject in oldObject's place: values, container, XMI id and the references of the
	 * other objects of the resource (or of its resource set) to it; a reference held by an object
	 * that was replaced before is now held by its replacement.
	 */
	private void replace(XMLResource resource, EObject oldObject, EObject newObject,
			Collection<EStructuralFeature.Setting> usages, Map<EObject, EObject> replaced) {
		List<EStructuralFeature> newFeatures = newObject.eClass().getEAllStructuralFeatures();
		for (EStructuralFeature feature : oldObject.eClass().getEAllStructuralFeatures()) {
			if (feature.isDerived() || !feature.isChangeable() || !newFeatures.contains(feature)
					|| !oldObject.eIsSet(feature)) {
				continue;
			}
			if (feature instanceof EReference && ((EReference) feature).isContainer()) {
				continue; // the place in the container is taken over below
			}
			Object value = oldObject.eGet(feature);
			if (feature.isMany()) {
				List<Object> values = new ArrayList<Object>((List<?>) value);
				// unset first, so that contained objects and two-way references move rather than
				// stand twice
				oldObject.eUnset(feature);
				@SuppressWarnings("unchecked")
				EList<Object> target = (EList<Object>) newObject.eGet(feature);
				target.addAll(values);
			} else {
				oldObject.eUnset(feature);
				newObject.eSet(feature, value);
			}
		}

		String id = resource.getID(oldObject);
		EcoreUtil.replace(oldObject, newObject);
		if (id != null) {
			resource.setID(oldObject, null);
			resource.setID(newObject, id);
		}

		for (EStructuralFeature.Setting setting : usages) {
			EStructuralFeature feature = setting.getEStructuralFeature();
			EObject owner = setting.getEObject() == oldObject ? newObject
					: replaced.containsKey(setting.getEObject()) ? replaced.get(setting.getEObject()) : setting.getEObject();
			if (feature.isDerived() || !feature.isChangeable()
					|| (feature instanceof EReference && ((EReference) feature).getEOpposite() != null)) {
				continue; // two-way references were moved with the old object's values
			}
			if (feature.isMany()) {
				@SuppressWarnings("unchecked")
				EList<Object> values = (EList<Object>) owner.eGet(feature);
				int index = values.indexOf(oldObject);
				if (index >= 0) {
					if (values.contains(newObject)) {
						values.remove(index);
					} else {
						values.set(index, newObject);
					}
				}
			} else if (owner.eGet(feature, false) == oldObject) {
				owner.eSet(feature, newObject);
			}
		}
	}

	/**
	 * Pairs old objects with the new objects that replace them. {@link #process(EObject)} sees
	 * every object of the resource and adds at most one pair an object; index i of the old list
	 * belongs to index i of the new one.
	 */
	protected abstract class EObjectMapper {

		protected List<EObject> oldEObjects = new ArrayList<EObject>();

		protected List<EObject> newEObjects = new ArrayList<EObject>();

		/** Looks at one object of the resource and pairs it with its replacement if it has one. */
		public abstract void process(EObject eObject);

		/** The number of pairs. */
		public int size() {
			return oldEObjects.size();
		}

		public EObject getOldEObject(int location) {
			return oldEObjects.get(location);
		}

		public EObject getNewEObject(int location) {
			return newEObjects.get(location);
		}
	}
}
