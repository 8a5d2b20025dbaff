package com.ibm.db.models.db2.luw.util;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.ECrossReferenceAdapter;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Finds the federation objects that refer to a local object: the references from remote servers to
 * databases and from remote data sets to tables are one-way, so they are looked up from the other end.
 */
class RemoteReferences {

	/** The references to the object, through a cross reference adapter when one is attached, else by search. */
	static Collection<EStructuralFeature.Setting> find(EObject object) {
		if (object == null) return Collections.emptyList();
		ECrossReferenceAdapter adapter = ECrossReferenceAdapter.getCrossReferenceAdapter(object);
		if (adapter != null) return adapter.getInverseReferences(object);
		Resource resource = object.eResource();
		if (resource != null && resource.getResourceSet() != null) {
			return EcoreUtil.UsageCrossReferencer.find(object, resource.getResourceSet());
		}
		if (resource != null) return EcoreUtil.UsageCrossReferencer.find(object, resource);
		return EcoreUtil.UsageCrossReferencer.find(object, EcoreUtil.getRootContainer(object));
	}

	/** The first object that refers to the object through the feature, or <code>null</code>. */
	static EObject findSource(EObject object, EStructuralFeature feature) {
		for (EStructuralFeature.Setting setting : find(object)) {
			if (setting.getEStructuralFeature() == feature) return setting.getEObject();
		}
		return null;
	}
}
