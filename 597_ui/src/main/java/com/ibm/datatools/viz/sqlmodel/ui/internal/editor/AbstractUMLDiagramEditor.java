package com.ibm.datatools.viz.sqlmodel.ui.internal.editor;

import com.ibm.datatools.diagram.internal.core.parts.AbstractDataDiagramEditor;

import org.eclipse.gmf.runtime.common.ui.services.dnd.core.DragDropListenerService;
import org.eclipse.swt.widgets.Composite;

/**
 * The base of the editors of UML notation diagrams of SQL objects (the UML modeler's diagram editor
 * base, which no part holds, stood in by the data diagram editor: the diagram of an editor input in the
 * data tools editing domain, its viewer, command stack and dirty state). As the modeler's editor does,
 * its viewer takes the drop listeners registered for the editor's id (the drop of model objects from
 * the explorers).
 */
public abstract class AbstractUMLDiagramEditor extends AbstractDataDiagramEditor {

	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		if (getSite() != null) {
			DragDropListenerService.getInstance().hookDropTargetListeners(getDiagramGraphicalViewer(), getSite().getId());
		}
	}
}
