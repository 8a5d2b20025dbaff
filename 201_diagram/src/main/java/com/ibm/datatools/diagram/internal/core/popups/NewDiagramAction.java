package com.ibm.datatools.diagram.internal.core.popups;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.SelectionChangedEvent;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;

/**
 * The explorer menu entry of a new diagram action: hands it the explorer's selection and runs it,
 * which makes (and opens) a diagram of the selected diagram folder's schema or package.
 */
public class NewDiagramAction extends AbstractAction {

	private final INewDiagramAction diagramAction;

	public NewDiagramAction(INewDiagramAction diagramAction, String label, ImageDescriptor image) {
		this.diagramAction = diagramAction;
		initializeAction(image, null, label, label);
	}

	protected void initialize() {
	}

	public void selectionChanged(SelectionChangedEvent event) {
		super.selectionChanged(event);
		diagramAction.selectionChanged(event);
	}

	public void run() {
		diagramAction.run(null);
	}
}
