/*
 * Popup action that asks the diagram service to add a database overview diagram for the current
 * selection, passing a fresh DiagramCreationCommand and a RelationshipDiagramHelper. When a
 * diagram comes back, it is registered with the server explorer manager against the first selected
 * element. run(String) delegates to run() and always returns null, and the INewDiagramAction
 * setters do nothing.
 */
package com.ibm.datatools.viz.sqlmodel.ui.internal.diagram.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.diagram.internal.core.popups.INewDiagramAction;
import com.ibm.datatools.diagram.internal.core.util.RelationshipDiagramHelper;
import com.ibm.datatools.server.diagram.services.IServerExplorerManager;
import com.ibm.datatools.server.diagram.services.IServiceManager;
import com.ibm.datatools.viz.sqlmodel.ui.internal.diagram.DiagramCreationCommand;

import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.IStructuredSelection;

public class AddOverviewDiagramAction extends AbstractAction implements INewDiagramAction {

	private static final IServerExplorerManager explorer = IServiceManager.INSTANCE
			.getServerExplorerManager();


	public AddOverviewDiagramAction() {
		super();

	}
	
	protected void initialize() {
		// don't need to do anything here
	}

	/**
	 * Run with a given parameter. Ignore the parameter and run().
	 */
	public Diagram run(String nullParameter) {
		// ignore parameter
		run();
		// Callers get null even when a diagram was created; the diagram is kept only through the
		// registration done in run().
		return null;
	}

	/**
	 * Create the overview diagram and register it when it was created.
	 */
	public void run() {
		// The event's selection must be an IStructuredSelection or this cast throws.
		Diagram newDiagram = com.ibm.datatools.diagram.core.services.IServiceManager.INSTANCE.addDBOverviewDiagram(
				new DiagramCreationCommand(),
				(IStructuredSelection) event.getSelection(),
				"SQLModelDiagramTransitoryEditor",
				null,
				null,
				null,
				"ServerExplorerDiagram",
				false,
				false,
				new RelationshipDiagramHelper());
		// A null result means no diagram was made, so nothing is registered.
		if (newDiagram != null) {
			IStructuredSelection selection = (IStructuredSelection) event.getSelection();
			explorer.registerOpenedDiagram(newDiagram, selection.getFirstElement());
		}
	}

	public void setOpenState(boolean shouldOpen) {
		// do nothing
	}

	public void setViewId(String viewId) {
		// do nothing
	}

}
