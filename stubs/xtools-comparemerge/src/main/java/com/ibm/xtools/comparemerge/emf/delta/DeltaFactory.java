// Stand-in for com.ibm.xtools.comparemerge.emf.delta.DeltaFactory of the compare-merge framework (another product, not
// served): makes composite deltas and locations.
package com.ibm.xtools.comparemerge.emf.delta;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

import com.ibm.xtools.comparemerge.emf.delta.impl.CompositeDeltaImpl;

public class DeltaFactory {

	public static final DeltaFactory eINSTANCE = new DeltaFactory();

	/** A composite of the deltas; each of them then belongs to it (the container combines it in). */
	public CompositeDelta createCompositeDelta(Resource base, Resource contributor, List deltas, boolean atomic,
			String shortName, String description) {
		return new CompositeDeltaImpl(base, contributor, deltas, atomic, shortName, description);
	}

	public EObjectLocation createEObjectLocation(EObject object, String objectMatchingId, EStructuralFeature feature,
			int index, String valueMatchingId) {
		return new EObjectLocation(object, objectMatchingId, feature, index, valueMatchingId);
	}
}
