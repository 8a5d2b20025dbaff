/*
 * Contributes Open and Open With entries to a navigator context menu. init keeps the workbench
 * view site and builds an OpenFileAction on the site's page, so it must run before fillContextMenu
 * uses either field. On each menu fill, the open action is given the current selection, and both
 * entries are added only when areResourcesClosed accepts it. Open With appears only for a single
 * selected element that is or adapts to an IFile. dispose drops the action and site references.
 */
package com.ibm.datatools.project.internal.core.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractCommandAwareActionProvider;
import com.ibm.datatools.project.core.util.ResourceLoader;

import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IActionFilter;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.actions.OpenFileAction;
import org.eclipse.ui.actions.OpenWithMenu;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

/**
 * Open a selection of resources.
 */
public class OpenAction extends AbstractCommandAwareActionProvider {

	/**
	 * Menu id given to the Open With submenu.
	 */
	public static final String OPEN_WITH_ID = "org.eclipse.ui.OpenWithSubMenu";

	private OpenFileAction openFileAction;
	/**
	 * Submenu label taken from the project's resource strings.
	 */
	private static final String OPEN_WITH = ResourceLoader.DATATOOLS_PROJECT_UI_OPEN_WITH;
	private ICommonViewerWorkbenchSite viewSite;

	/**
	 * @see org.eclipse.ui.actions.ActionGroup#dispose()
	 */
	public void dispose() {
		super.dispose();
		this.openFileAction = null;
		this.viewSite = null;
	}

	/**
	 * Returns true if all the resources in the selection are closed.
	 * 
	 * @return boolean
	 * @param sel
	 *            org.eclipse.jface.viewers.IStructuredSelection
	 */
	private boolean areResourcesClosed(IStructuredSelection sel) {
		// An empty selection returns true. Elements that are not IActionFilter never block the
		// result; any filter answering false for a null attribute name and value "false" makes it
		// false.
		Iterator resources = sel.iterator();
		while (resources.hasNext()) {
			Object element = resources.next();
			if (element instanceof IActionFilter) {
				if (!((IActionFilter) element).testAttribute(element, null, "false")) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Create the actions.
	 */
	private void makeActions(ICommonViewerWorkbenchSite site) {
		this.openFileAction = new OpenFileAction(site.getPage());
	}

	private void fillOpenWithMenu(IMenuManager menu, IStructuredSelection selection) {
		// Only valid if selection is for a single resource
		if (selection.size() != 1) {
			return;
		}
		Object element = selection.getFirstElement();
		// The adapter may be null, which the following instanceof check rejects.
		if (element instanceof IAdaptable) {
			element = ((IAdaptable) element).getAdapter(IFile.class);
		}
		if (!(element instanceof IFile)) {
			return;
		}

		MenuManager submenu = new MenuManager(OPEN_WITH, OPEN_WITH_ID);
		submenu.add(new OpenWithMenu(this.viewSite.getPage(), (IFile) element));

		// Added to the same open group after the Open action, since fillContextMenu calls this
		// second.
		menu.appendToGroup(ICommonMenuConstants.GROUP_OPEN, submenu);
	}

	public void init(ICommonActionExtensionSite aConfig) {

		super.init(aConfig);

		// Assumes the extension runs in a workbench view site; the cast fails otherwise.
		this.viewSite = (ICommonViewerWorkbenchSite) aConfig.getViewSite();

		makeActions(this.viewSite);
	}

	/**
	 * No global action handlers are contributed.
	 */
	public void fillActionBars(IActionBars theActionBars) {

	}

	/**
	 * No state is saved or restored for this provider.
	 */
	public void restoreState(IMemento aMemento) {
	}

	public void saveState(IMemento aMemento) {
	}

	/**
	 * @see org.eclipse.ui.actions.ActionGroup#fillContextMenu(org.eclipse.jface.action.IMenuManager)
	 */
	public void fillContextMenu(IMenuManager menuManager) {
		// The action receives the selection before the check, so its own state tracks the
		// selection even when it is not added to the menu.
		this.openFileAction.selectionChanged((IStructuredSelection) getContext().getSelection());
		if (areResourcesClosed((IStructuredSelection) getContext().getSelection())) {
			menuManager.appendToGroup(ICommonMenuConstants.GROUP_OPEN, openFileAction);
			fillOpenWithMenu(menuManager, (IStructuredSelection) getContext().getSelection());
		}
	}

}
