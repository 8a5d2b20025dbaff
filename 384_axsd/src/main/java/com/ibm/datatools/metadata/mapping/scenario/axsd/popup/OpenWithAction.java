/*
 * Adds an Open With submenu to a navigator context menu when exactly one selected item is, or
 * adapts to, a file resource. init stores the view site and fillContextMenu reads the selection
 * and page from it, so init must run first.
 */
package com.ibm.datatools.metadata.mapping.scenario.axsd.popup;

import com.ibm.datatools.metadata.mapping.scenario.axsd.MappingScenarioAXSDResources;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.actions.OpenWithMenu;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

public class OpenWithAction extends CommonActionProvider {

	private ICommonViewerWorkbenchSite fViewSite;

	public OpenWithAction() {
		super();
	}

	public void fillContextMenu(IMenuManager menuManager) {
		ISelection selection = fViewSite.getSelectionProvider().getSelection();
		if (!(selection instanceof IStructuredSelection))
			return;
		IStructuredSelection structuredSelection = (IStructuredSelection) selection;
		if (structuredSelection == null)
			return;
		if (structuredSelection.size() != 1)
			return;

		IResource resObj = null;
		Object obj = structuredSelection.getFirstElement();
		if (obj instanceof IResource) {
			resObj = (IResource) obj;
		} else if (obj instanceof IAdaptable) {
			// The container adapter is tried before the plain resource adapter, so an item that
			// adapts to a folder or project is kept as that and then rejected by the file check
			// below.
			resObj = (IResource) ((IAdaptable) obj)
					.getAdapter(IContainer.class);
			if (resObj == null)
				resObj = (IResource) ((IAdaptable) obj)
						.getAdapter(IResource.class);
		}

		if (resObj == null || resObj.getType() != IResource.FILE)
			return;

		MenuManager submenu = new MenuManager(
				MappingScenarioAXSDResources.actions_openwith_label,
				"org.eclipse.ui.OpenWithSubMenu");
		submenu.add(new OpenWithMenu(fViewSite.getPage(), resObj));
		menuManager.appendToGroup("group.open", submenu);
	}

	public void init(ICommonActionExtensionSite aSite) {
		// The cast requires a workbench view site, whose selection provider and page
		// fillContextMenu uses.
		fViewSite = (ICommonViewerWorkbenchSite) aSite.getViewSite();
	}
}
