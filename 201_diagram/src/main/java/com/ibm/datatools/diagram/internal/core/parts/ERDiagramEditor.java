package com.ibm.datatools.diagram.internal.core.parts;

import org.eclipse.gmf.runtime.common.ui.services.dnd.core.DragDropListenerService;
import org.eclipse.swt.widgets.Composite;

/**
 * The base of the ER data diagram editors (physical and logical): a data diagram editor whose viewer
 * the editor of each notation sets up further (initializeGraphicalViewer: drop listeners and the like)
 * once it shows the diagram, and whose title can be renamed.
 */
public abstract class ERDiagramEditor extends AbstractDataDiagramEditor {

	/** The context of the ER diagrams, under which the graph layouts keep their configurations. */
	public static final String DIAGRAM_CONTEXT_ID = "com.ibm.datatools.diagram.er.diagramContext"; //$NON-NLS-1$

	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		initializeGraphicalViewer();
	}

	/**
	 * Sets up the diagram viewer once it shows the diagram: the drop listeners registered for this editor
	 * (the drop of model objects from the explorers).
	 */
	protected void initializeGraphicalViewer() {
		DragDropListenerService.getInstance().hookDropTargetListeners(getDiagramGraphicalViewer(), getSite().getId());
	}

	/** Shows the name (the diagram's new name) as the editor's title. */
	public void setName(String name) {
		setPartName(name);
	}
}
