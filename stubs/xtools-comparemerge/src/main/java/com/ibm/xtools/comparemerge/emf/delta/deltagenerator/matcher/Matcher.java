// Stand-in for com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher of the compare-merge framework
// (another product, not served): how the elements of two versions of a model are paired: an element's matching id
// in its resource, and the element of a resource with an id.
package com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public abstract class Matcher {

	/** The id pairing the object with its counterpart in another version; null for none. */
	public String getMatchingId(Resource resource, EObject object) {
		return object == null ? null : getMatchingIdImpl(resource, object);
	}

	/** The object of the resource with the matching id, or null. */
	public EObject find(Resource resource, String matchingId) {
		return matchingId == null ? null : findImpl(resource, matchingId);
	}

	protected abstract String getMatchingIdImpl(Resource resource, EObject object);

	protected abstract EObject findImpl(Resource resource, String matchingId);
}
