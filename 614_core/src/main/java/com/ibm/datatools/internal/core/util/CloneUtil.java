package com.ibm.datatools.internal.core.util;

import java.util.Map;

import org.eclipse.emf.ecore.EObject;

/**
 * Copies model elements with their contained elements and the references among them, keeping a map from each original to its copy.
 * The data tools platform's IBM enablement serves it as {@link org.eclipse.datatools.enablement.ibm.util.CloneUtil}.
 */
public class CloneUtil extends org.eclipse.datatools.enablement.ibm.util.CloneUtil {

	/**
	 * The element's counterpart in the map; with searchContainers, where it has none of its own,
	 * the one the served lookup finds under its nearest mapped container.
	 */
	public static EObject findMappedElement(EObject element, Map map, boolean searchContainers) {
		if (searchContainers) {
			return findMappedElement(element, map);
		}
		return (EObject) map.get(element);
	}
}
