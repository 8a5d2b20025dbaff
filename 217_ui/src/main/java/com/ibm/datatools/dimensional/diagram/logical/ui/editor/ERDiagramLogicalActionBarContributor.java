/*
 * Ties the ER action-bar contributions to the dimensional logical editor by returning its editor
 * id and class to the base contributor.
 */
package com.ibm.datatools.dimensional.diagram.logical.ui.editor;

import com.ibm.datatools.diagram.er.internal.ui.parts.editors.ERDiagramActionBarContributor;

/**
 * ERDiagramLogicalActionBarContributor
 *
 */
public class ERDiagramLogicalActionBarContributor extends ERDiagramActionBarContributor {

	// Extension for DiagramActionBarContributor
	protected String getEditorId() {
		return "DimensionalERLogicalDiagramEditor"; //$NON-NLS-1$
	}

	protected Class getEditorClass() {
		return DimensionalDiagramLogicalEditor.class;
	}
}
