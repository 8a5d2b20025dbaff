package com.ibm.datatools.project.internal.core.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractCommandAwareActionProvider;

import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.actions.ExportResourcesAction;
import org.eclipse.ui.actions.ImportResourcesAction;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;
import org.eclipse.ui.ide.ResourceSelectionUtil;

/**
 * Contributes the workbench Import and Export actions to the context menu of this view.
 */
public class ImportExportAction extends AbstractCommandAwareActionProvider {

	private ImportResourcesAction fImportAction;
	private ExportResourcesAction fExportAction;

	/**
	 * @see org.eclipse.ui.actions.ActionGroup#dispose()
	 */
	public void dispose() {
		super.dispose();
		// After dispose, the fill methods must not run, since they use these fields unchecked.
		fImportAction = null;
		fExportAction = null;
	}

	/**
	 * Returns true if all the resources in the selection represent IAdaptables.
	 *
	 * @return boolean
	 * @param sel
	 *            org.eclipse.jface.viewers.IStructuredSelection
	 * @param adapterTypes
	 *            java.lang.Object[]
	 */
	private boolean areResourcesAdapted(IStructuredSelection sel, Class[] adapterTypes) {
		// Every element must adapt to at least one of adapterTypes. An empty selection passes, and
		// an element that is not IAdaptable fails.
		Iterator resources = sel.iterator();
		while (resources.hasNext()) {
			Object next = resources.next();
			if (!(next instanceof IAdaptable))
				return false;
			boolean adapted = false;
			for (int i = 0; i < adapterTypes.length; ++i) {
				Object adapter = ((IAdaptable) next).getAdapter(adapterTypes[i]);
				if (adapter != null) {
					adapted = true;
					break;
				}
			}
			if (!adapted)
				return false;
		}
		return true;
	}

	/**
	 * Create the actions.
	 */
	private void makeActions(ICommonViewerWorkbenchSite viewSite) {
		fImportAction = new ImportResourcesAction(viewSite.getWorkbenchWindow());
		fExportAction = new ExportResourcesAction(viewSite.getWorkbenchWindow());

	}

	@Override
	public void init(ICommonActionExtensionSite aConfig) {
		super.init(aConfig);
		// Assumes a workbench view site. The actions must exist before any menu or action bar
		// fill.
		makeActions((ICommonViewerWorkbenchSite) aConfig.getViewSite());
	}

	@Override
	public void fillActionBars(IActionBars actionBars) {

		if (actionBars == null)
			return;
		// The workbench's global Import and Export commands keep their own handlers: these actions
		// run those commands, so as the commands' handlers they would call themselves.
		actionBars.updateActionBars();
		actionBars.getMenuManager().update();

	}

	@SuppressWarnings({ "restriction", "unchecked" })
	@Override
	public void fillContextMenu(IMenuManager menuManager) {
		// Shown for an empty selection, an all-folder selection, or one where every element adapts
		// to IProject. The selection must be structured.
		if (getContext().getSelection().isEmpty() || ResourceSelectionUtil.allResourcesAreOfType(
				((IStructuredSelection) getContext().getSelection()), IResource.FOLDER)
				|| areResourcesAdapted((IStructuredSelection) getContext().getSelection(),
						new Class[] { IProject.class })) {
			// Each action is given the current selection before it is added, so it starts from
			// what is selected.
			fExportAction.selectionChanged((IStructuredSelection) getContext().getSelection());
			menuManager.appendToGroup("group.port", fExportAction); //$NON-NLS-1$
			fImportAction.selectionChanged((IStructuredSelection) getContext().getSelection());
			menuManager.appendToGroup("group.port", fImportAction); //$NON-NLS-1$
		}
	}
}
