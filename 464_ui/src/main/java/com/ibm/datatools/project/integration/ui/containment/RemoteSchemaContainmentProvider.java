/*
 * Containment provider that places every object in the remote-schema group while reporting no
 * container, containment feature or children, and marking nothing displayable.
 */
package com.ibm.datatools.project.integration.ui.containment;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.internal.core.containment.ContainmentProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class RemoteSchemaContainmentProvider implements ContainmentProvider {

	public String getGroupId(EObject eObject) {
		// Same text as IGroupIDNode.REMOTE_SCHEMAS but written out rather than referenced, so the
		// two must be kept equal.
		return "com.ibm.datatools.project.integration.ui.containment.RemoteSchema";
	}

	public boolean isDisplayableElement(EObject eObject) {
		return false;
	}

	public EObject getContainer(EObject eObject) {
		return null;
	}

	public EStructuralFeature getContainmentFeature(EObject eObject) {
		return null;
	}

	public Collection getContainedElements(EObject eObject) {
		return null;
	}

	public Iterator getContainedDisplayableElements(EObject eObject) {
		return null;
	}
}
