package com.ibm.datatools.routines.sybaseants.deploy.ui.actions;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.inodes.IJar;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.internal.core.ProjectExplorerViewer;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * An implementation of the CommonActionProvider class. The main purpose of this
 * class is to manage and setup the context menu actions such that they utilize
 * the common navigator in a way more consistent with CNF.
 */
public class DeployMenuAction extends CommonActionProvider implements
		ISelectionChangedListener {
	protected DeployAction deployAction;

	private ISelectionProvider selectionProvider;

	private boolean fromProjectExplorer;
	private IStructuredSelection selection;

	/**
	 * @see org.eclipse.ui.navigator.CommonActionProvider#init
	 */
	public void init(ICommonActionExtensionSite aConfig) {
		StructuredViewer strucViewer = aConfig.getStructuredViewer();

		// Only a ProjectExplorerViewer counts as Project Explorer; any other viewer is treated as
		// the object tree. Both branches register for selection changes, and dispose removes that
		// listener.
		if (strucViewer instanceof ProjectExplorerViewer) {
			deployAction = new DeployAction("deployaction", true);
			selectionProvider = aConfig.getViewSite().getSelectionProvider();
			selectionProvider.addSelectionChangedListener(this);
			fromProjectExplorer = true;
		} else {
			deployAction = new DeployAction("deployaction", false);
			selectionProvider = aConfig.getViewSite().getSelectionProvider();
			selectionProvider.addSelectionChangedListener(this);
			fromProjectExplorer = false;
		}
	}

	/**
	 * Add actions to the given context menu for the desktop. If there are
	 * actions for the menu, enable them. If no actions are to be added, do not.
	 * Called when the context menu is about to open.
	 */
	public void fillContextMenu(IMenuManager aMenu) {
		// Uses the selection stored by setContext or selectionChanged. Before either has run it is
		// null, and nothing is added.
		fillContextMenu(aMenu, selection);
	}

	public void fillContextMenu(IMenuManager menuManager,
			IStructuredSelection aSelection) {
		if (aSelection == null) {
			return;
		}

		// In either view the action is added only when isEnabled passes and
		// DeployAction.isContainedBySybase accepts the selection.
		if (isEnabled(aSelection, fromProjectExplorer)
				&& ((fromProjectExplorer && DeployAction
						.isContainedBySybase(aSelection)) || (!fromProjectExplorer && DeployAction
						.isContainedBySybase(aSelection)))) {
			// Project Explorer places the action in the build group. Other trees insert it after
			// the "additions" marker.
			if (fromProjectExplorer) {
				menuManager.appendToGroup("group.build",
						deployAction);
			} else { // DeployAction in <DB2 Object Name> tree
				menuManager.insertAfter(
						"additions", deployAction);
			}

			menuManager.update();
			// Brings the action's enablement in line with the selection this menu was built for.
			deployAction.selectionChanged(aSelection);
		}

	}

	/**
	 * Called when the selection in the viewer this action is registered with
	 * has changed. Updates the stored selection and the state of the deploy
	 * action accordingly.
	 * 
	 * @param event
	 *            - event object describing the change that has occurred in the
	 *            viewer's selection
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		setSelection(event.getSelection());
	}

	/**
	 * The action provider has been given an action bar context. Save the
	 * current selection.
	 */
	public void setContext(ActionContext context) {
		super.setContext(context);
		setSelection(context.getSelection());
	}

	private void setSelection(ISelection aSelection) {
		// Non-structured selections become the empty selection so later checks never see null. In
		// Project Explorer an empty selection has no first element, so no project is found and
		// isEnabled returns false.
		selection = aSelection instanceof IStructuredSelection ? (IStructuredSelection) aSelection
				: (IStructuredSelection) StructuredSelection.EMPTY;

		// In Project Explorer the action is only told about supported selections and otherwise
		// keeps its previous state. In other views every change is passed on.
		if ((fromProjectExplorer && isEnabled(selection, fromProjectExplorer))
				|| !fromProjectExplorer) {
			deployAction.selectionChanged(selection);
		}
	}

	/*
	 * Checks whether the selected object is supported for this menu action
	 */
	private boolean isEnabled(IStructuredSelection aSelection,
			boolean isFromProjectExplorer) {

		/*
		 * if from PE, check if the Deploy menu should be enabled or not from
		 * Logical view, check if the Deploy menu should be shown or not
		 */
		boolean isEnabled = true;

		// Outside Project Explorer no checks are made and the result is always true.
		if (isFromProjectExplorer) {
			IProject project = null;
			// Only the first selected element is inspected, so a multiple selection is judged by
			// its first item.
			if (aSelection.getFirstElement() instanceof IVirtual) {
				IVirtual virtualFolder = (IVirtual) aSelection
						.getFirstElement();
				// A virtual folder counts only when its direct parent is a database development
				// project.
				if (virtualFolder.getParent() instanceof IDatabaseDevelopmentProject) {
					IDatabaseDevelopmentProject projNode = (IDatabaseDevelopmentProject) virtualFolder
							.getParent();
					project = (IProject) projNode.getResource();
				}
			}

			else if (aSelection.getFirstElement() instanceof IRoutineNode) {
				IRoutineNode selectedResource = (IRoutineNode) aSelection
						.getFirstElement();
				// An unsupported routine disables the action, but the project is still resolved;
				// the nature check below can only disable further.
				if (!isSupportedType(selectedResource.getRoutine())) {
					isEnabled = false;
				}

				project = selectedResource.getResource().getProject();

			} else if (aSelection.getFirstElement() instanceof IJar) {
				IJar selectedResource = (IJar) aSelection.getFirstElement();
				project = selectedResource.getResource().getProject();
			}

			try {
				// The owning project must carry the database development nature. A CoreException
				// from hasNature also disables the action.
				if (project == null
						|| !project
								.hasNature("com.ibm.datatools.project.dev.DatabaseDevelopmentNature")) { //$NON-NLS-1$
					isEnabled = false;
				}
			} catch (CoreException e) {
				isEnabled = false;
			}
		}

		return isEnabled;
	}

	public void dispose() {
		// The null guard makes dispose harmless before init or when called twice.
		if (selectionProvider != null) {
			selectionProvider.removeSelectionChangedListener(this);
			selectionProvider = null;
		}

		selection = null;
		deployAction = null;
	}

	/**
	 * If the selected procedure is SQL, PL/SQL, Java or SPL, or the routine is
	 * a user-defined function, then it is considered supported
	 * 
	 */
	public boolean isSupportedType(Routine routine) {
		boolean bSupported = false;
		// A null routine or null language is unsupported. Procedure languages compare
		// case-insensitively, and any user-defined function with a language is supported.
		if (routine != null && routine.getLanguage() != null) {
			if (routine instanceof Procedure) {
				if (routine.getLanguage().equalsIgnoreCase("SQL")
						|| routine.getLanguage().equalsIgnoreCase("PL/SQL") //$NON-NLS-2$
						|| routine.getLanguage().equalsIgnoreCase("Java")
						|| routine.getLanguage().equalsIgnoreCase("SPL")) { //$NON-NLS-2$
					bSupported = true;
				}
			} else if (routine instanceof UserDefinedFunction) {
				bSupported = true;
			}
		}

		return bSupported;
	}
}
