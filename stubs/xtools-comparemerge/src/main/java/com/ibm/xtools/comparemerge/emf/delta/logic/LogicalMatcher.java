// Stand-in for com.ibm.xtools.comparemerge.emf.delta.logic.LogicalMatcher of the compare-merge framework (another
// product, not served): pairs the elements of logic resources: an element's id is its id in its own fragment; an id
// is looked for in each fragment of the logic resource.
package com.ibm.xtools.comparemerge.emf.delta.logic;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;

public class LogicalMatcher extends Matcher {

	private final Matcher matcher;
	private final Resource[] resources;

	public LogicalMatcher(Matcher matcher, Resource[] resources) {
		this.matcher = matcher;
		this.resources = resources;
	}

	public Resource[] getResources() {
		return resources;
	}

	protected String getMatchingIdImpl(Resource resource, EObject object) {
		return matcher.getMatchingId(object.eResource() != null ? object.eResource() : resource, object);
	}

	protected EObject findImpl(Resource resource, String matchingId) {
		if (!(resource instanceof LogicResource)) {
			return matcher.find(resource, matchingId);
		}
		for (Iterator it = ((LogicResource) resource).getFragments().iterator(); it.hasNext();) {
			EObject found = matcher.find((Resource) it.next(), matchingId);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
