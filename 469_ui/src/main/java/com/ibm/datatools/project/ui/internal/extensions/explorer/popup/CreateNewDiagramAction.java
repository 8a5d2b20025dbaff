package com.ibm.datatools.project.ui.internal.extensions.explorer.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IStorageDiagram;
import com.ibm.datatools.diagram.internal.core.commands.AddNewDiagramCommand;
import com.ibm.xtools.mmi.core.services.map.ModelMappingService;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * The base of the explorer actions that make a new diagram of a database (storage diagrams): the
 * diagram is made in the database by the subclass's command, from the diagram folder or from the
 * explorer node it is to be linked to, and the subclass then shows it (refreshView).
 */
public abstract class CreateNewDiagramAction extends AbstractAction {

	private static final String PROJECT_EXPLORER_ID = "com.ibm.datatools.project.ui.projectExplorer"; //$NON-NLS-1$

	/**
	 * The command that makes the diagram in its container; linkToExplorerNode is the explorer node
	 * the new diagram is to be shown by, or null for a new node.
	 */
	protected abstract AddNewDiagramCommand getCommand(EObject diagramContainer, IStorageDiagram linkToExplorerNode);

	/** Shows the new diagram: opens it and adds or updates its explorer node under the folder. */
	protected abstract void refreshView(Diagram diagram, IDiagramFolder diagramFolder, EObject diagramContainer,
			IStorageDiagram linkToExplorerNode);

	/** Whether the action was called from the project explorer (not from the data source explorer). */
	protected boolean isProjectExplorer() {
		return viewer != null && viewer.getNavigatorContentService() != null
				&& PROJECT_EXPLORER_ID.equals(viewer.getNavigatorContentService().getViewerId());
	}

	/** The selected diagram folder, or the folder of the selected diagram node. */
	protected IDiagramFolder getDiagramFolder() {
		Object selected = getSelected();
		if (selected instanceof IDiagramFolder) {
			return (IDiagramFolder) selected;
		}
		if (selected instanceof IStorageDiagram && ((IStorageDiagram) selected).getParent() instanceof IDiagramFolder) {
			return (IDiagramFolder) ((IStorageDiagram) selected).getParent();
		}
		return null;
	}

	/** The model object the new diagram is made in: the object the diagram folder stands under. */
	protected EObject getDiagramContainer() {
		IDiagramFolder folder = getDiagramFolder();
		Object container = folder != null ? folder.getParent() : getSelected();
		return container instanceof EObject ? (EObject) container : null;
	}

	/** Starts the monitor's task, named after this action, of the given amount of work. */
	protected void startTask(IProgressMonitor monitor, int totalWork) {
		monitor.beginTask(getText(), totalWork);
	}

	/**
	 * Adds the element of the diagram's language (of the kind) that stands for the model object to
	 * the list, as one unit of the monitor's work; an object that maps to none is left out.
	 */
	protected void add(List elements, IProgressMonitor monitor, SQLObject object, EClass kind) {
		EObject element = ModelMappingService.getInstance().adapt(DataToolsPlugin.getDefault().getEditingDomain(), object, kind);
		if (element != null) {
			elements.add(element);
		}
		monitor.worked(1);
	}

	public void run() {
		IDiagramFolder folder = getDiagramFolder();
		EObject container = getDiagramContainer();
		if (container == null) {
			return;
		}
		Object selected = getSelected();
		IStorageDiagram link = selected instanceof IStorageDiagram ? (IStorageDiagram) selected : null;
		AddNewDiagramCommand command = getCommand(container, link);
		try {
			execute(command);
		} catch (ExecutionException e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
			return;
		}
		Diagram diagram = getCreatedDiagram(command);
		if (diagram != null) {
			refreshView(diagram, folder, container, link);
		}
	}

	/** The diagram the command made: the last one of the annotation it made or added to. */
	private static Diagram getCreatedDiagram(AddNewDiagramCommand command) {
		if (!(command.getCreatedElement() instanceof EAnnotation)) {
			return null;
		}
		List contents = ((EAnnotation) command.getCreatedElement()).getContents();
		for (int i = contents.size() - 1; i >= 0; i--) {
			if (contents.get(i) instanceof Diagram) {
				return (Diagram) contents.get(i);
			}
		}
		return null;
	}

	private Object getSelected() {
		if (event == null) {
			return null;
		}
		try {
			return getUniqueSelection(Object.class);
		} catch (NullSelectionException e) {
			return null;
		}
	}
}
