package com.ibm.datatools.diagram.logical.ie.internal.ui.parts.editors;

import com.ibm.datatools.diagram.er.internal.ui.parts.editors.ERDiagramActionBarContributor;

/**
 * The action bars of the logical data diagram editor: those of the data diagram editors (delete) for it.
 */
public class ERDiagramLogicalActionBarContributor extends ERDiagramActionBarContributor {

	protected String getEditorId() {
		return "ERLogicalDiagramEditor"; //$NON-NLS-1$
	}

	protected Class getEditorClass() {
		return ERDiagramLogicalEditor.class;
	}
}
