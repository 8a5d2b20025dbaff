// Stand-in for com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.URIFragmentMatcher of the compare-merge
// framework (another product, not served): pairs elements by their URI fragment in their resource (their id where
// the resource keeps ids, else their path).
package com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class URIFragmentMatcher extends Matcher {

	protected String getMatchingIdImpl(Resource resource, EObject object) {
		Resource own = object.eResource() != null ? object.eResource() : resource;
		return own == null ? null : own.getURIFragment(object);
	}

	protected EObject findImpl(Resource resource, String matchingId) {
		return resource.getEObject(matchingId);
	}
}
