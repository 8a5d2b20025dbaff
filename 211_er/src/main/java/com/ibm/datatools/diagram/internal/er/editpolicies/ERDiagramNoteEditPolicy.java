package com.ibm.datatools.diagram.internal.er.editpolicies;

import org.eclipse.emf.common.notify.Notification;

/**
 * Keeps a diagram note (a note standing for a diagram) in step with its diagram: a rename or a
 * new documentation of the diagram refreshes the note.
 */
public class ERDiagramNoteEditPolicy extends AbstractItemEditPolicy {

	public void notifyChanged(Notification notification) {
		super.notifyChanged(notification);
		if (notification != null && notification.getFeature() != null
				&& "documentation".equals(((org.eclipse.emf.ecore.EStructuralFeature) notification.getFeature()).getName())) { //$NON-NLS-1$
			host().refresh();
		}
	}
}
