package com.ibm.datatools.project.ui.search;

import org.eclipse.core.resources.IResource;
import org.eclipse.emf.ecore.EObject;

/**
 * A search match: a field of an object in the model of a file. Its element in the search result
 * is the match's EObjectInfo.
 */
public class Match extends org.eclipse.search.ui.text.Match {

	private final IResource resource;

	/**
	 * @param obj the object matched, or an EObjectInfo already describing it
	 * @param searchFor the field matched: "name", "label", "description" or "abbreviation"
	 */
	public Match(IResource resource, Object obj, String searchFor) {
		super(toInfo(obj, searchFor), 0, 0);
		this.resource = resource;
	}

	private static EObjectInfo toInfo(Object obj, String searchFor) {
		EObjectInfo info = obj instanceof EObjectInfo ? (EObjectInfo) obj : new EObjectInfo((EObject) obj);
		if (info.getSearchFor() == null) {
			info.setSearchFor(searchFor);
		}
		return info;
	}

	public EObjectInfo getObject() {
		return (EObjectInfo) getElement();
	}

	public IResource getResource() {
		return resource;
	}
}
