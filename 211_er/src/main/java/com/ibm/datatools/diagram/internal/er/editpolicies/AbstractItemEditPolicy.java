/*
 * Ties the host edit part to its semantic element: activate passes this policy and the host's
 * resolved semantic element to EditPartAdapter.registerAdapter, and deactivate releases it through
 * EditPartAdapter.cleanUpEditPartAdapter.
 */
package com.ibm.datatools.diagram.internal.er.editpolicies;

import com.ibm.datatools.diagram.internal.er.editparts.EditPartAdapter;
import com.ibm.datatools.diagram.internal.er.editparts.IEditPartAdapter;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;

public class AbstractItemEditPolicy extends AbstractEditPolicy implements IEditPartAdapter {

	/**
	 * The cast assumes the host is an IGraphicalEditPart, and it fails with a ClassCastException
	 * otherwise.
	 */
	protected final IGraphicalEditPart host() {
		return (IGraphicalEditPart) getHost();
	}

	protected final EObject resolveSemanticElement() {
		return host().resolveSemanticElement();
	}
	
	public void activate() {
		EObject semanticEObject = resolveSemanticElement();
		EditPartAdapter.registerAdapter(this, semanticEObject);
	}
	
	public void deactivate() {
		EditPartAdapter.cleanUpEditPartAdapter(this);
	}

	public void notifyChanged(Notification notification) {
		if (notification != null) {
			Object changedFeature = notification.getFeature();
			// Only a change to the named element's name refreshes the host; a null notification or
			// any other feature is ignored.
			if (changedFeature == EcorePackage.eINSTANCE.getENamedElement_Name()) {
				host().refresh();
			}
		}
	}
	
}
