package com.ibm.datatools.diagram.internal.er.editpolicies.relationships;

import com.ibm.datatools.diagram.internal.er.editparts.diagram.ERDiagramNoteAttachmentEditPart;

import org.eclipse.gef.editpolicies.ConnectionEndpointEditPolicy;

public class ERNoteAttachmentSelectionEditPolicy extends
		ConnectionEndpointEditPolicy {

	/**
	 * Hides the selection and removes the highlight from the note attachment.
	 */
	protected void hideSelection() {
		super.hideSelection();
		// The cast assumes the host is always a note attachment edit part; any other host throws
		// ClassCastException.
		ERDiagramNoteAttachmentEditPart cp = (ERDiagramNoteAttachmentEditPart) getHost();
		cp.unHighLightRelationship();
	}

	/**
	 * Shows the selection and highlights the note attachment.
	 */
	protected void showSelection() {
		super.showSelection();
		ERDiagramNoteAttachmentEditPart cp = (ERDiagramNoteAttachmentEditPart) getHost();
		cp.highLightRelationship();
	}
}
