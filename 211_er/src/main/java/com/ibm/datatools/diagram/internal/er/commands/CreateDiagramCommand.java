/*
 * Creates a new data diagram next to a context DataDiagram. It resolves the container two levels
 * above that diagram and picks the logical or physical new-diagram action by the diagram's kind.
 * The container is handed to the action as a selection, and the action runs without opening the
 * diagram. The created diagram becomes the OK result, or the result is cancelled when none is
 * made, and the command reports that it cannot be undone.
 */
package com.ibm.datatools.diagram.internal.er.commands;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.core.popups.INewDiagramAction;
import com.ibm.datatools.diagram.internal.core.popups.ldm.NewDataDiagram;
import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;

public class CreateDiagramCommand extends AbstractSQLObjectCreationCommand {

	private static final String LABEL = ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_DIAGRAM;

	public CreateDiagramCommand(EObject context) {
		super(LABEL, DatanotationPackage.eINSTANCE.getDataDiagram(), context);
	}

	/**
	 * The context given to the constructor must be a DataDiagram, or this cast fails.
	 */
	protected DataDiagram getContext() {
		return (DataDiagram) context;
	}
	
	/**
	 * View id passed to the new-diagram action.
	 */
	private final static String PROJECT_EXPLORER_VIEW = "com.ibm.datatools.project.ui.projectExplorer";

	// stub selection provider used only as the source of the selection event
	private static final ISelectionProvider provider = new ISelectionProvider() {
		public void addSelectionChangedListener(ISelectionChangedListener listener) {
		}

		public ISelection getSelection() {
			return null;
		}

		public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		}

		public void setSelection(ISelection selection) {
		}
	};

	private Diagram createNewDataDiagram(DataDiagram parentDiagram) {
		// The new diagram goes under the parent diagram's grandparent, which must be an SQLObject.
		SQLObject container = (SQLObject) parentDiagram.eContainer().eContainer();
		INewDiagramAction action = null;
		if (parentDiagram.getKind() == DataDiagramKind.LOGICAL_LITERAL) {
			action = new NewDataDiagram();
		}
		else if (parentDiagram.getKind() == DataDiagramKind.PHYSICAL_LITERAL) {
			action = new com.ibm.datatools.diagram.internal.core.popups.pdm.NewDataDiagram();
		}
		// A kind other than logical or physical leaves action null, so no diagram is created and
		// execute gives a cancelled result.
		if (action != null) {
			action.setViewId(PROJECT_EXPLORER_VIEW);
			action.setOpenState(false);
			// The action takes its target from a selection event, so the container is wrapped in a
			// StructuredSelection; the stub provider serves only as the event source.
			action.selectionChanged(new SelectionChangedEvent(provider, new StructuredSelection(container)));
			return action.run(null);
		}
		return null;
	}

	protected Diagram createDataDiagram() {
		return createNewDataDiagram(getContext());
	}

	@Override
	protected CommandResult execute() throws ExecutionException {
		Diagram diagram = createDataDiagram();
		// A null diagram, from an unknown kind or a failed action, turns into a cancelled result.
		setResult(diagram != null ? (CommandResult) CommandResult.newOKCommandResult(diagram) : (CommandResult) CommandResult.newCancelledCommandResult());
		return getCommandResult();
	}

	/**
	 * Undo is refused, so a diagram created here stays in place.
	 */
	@Override
	public boolean canUndo() {
		return false;
	}
	
	
}
