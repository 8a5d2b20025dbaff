// Stand-in for com.ibm.xtools.comparemerge.emf.delta.logic.LogicalMatcher of the compare-merge framework (another
// product, not served): pairs the elements of logic resources: an element's id is its id in its own resource, as the
// matcher it wraps gives it.
package com.ibm.xtools.comparemerge.emf.delta.logic;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;

public class LogicalMatcher extends Matcher {

	private final Matcher matcher;

	public LogicalMatcher(Matcher matcher, Resource[] resources) {
		this.matcher = matcher;
	}

	protected String getMatchingIdImpl(Resource resource, EObject object) {
		return matcher.getMatchingId(object.eResource() != null ? object.eResource() : resource, object);
	}

	protected EObject findImpl(Resource resource, String matchingId) {
		return matcher.find(resource, matchingId);
	}
}
