/*
 * Places the Add Domain action inside the Add Data sub menu of the context menu. Each
 * fillContextMenu call binds the action to the viewer, passes it the current selection and sets
 * its id. It then runs initializeDomain and adds the contribution item to that sub menu.
 */
package com.ibm.datatools.logical.internal.ui.explorer.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractAddActionProvider;
import com.ibm.datatools.logical.internal.ui.explorer.popup.AddDomain;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 *Add Domain will be added under Add Data.
 */
public class AddDomainProvider extends AbstractAddActionProvider {
	/**
	 * Typed as AddDomain so initializeDomain is reachable without a cast.
	 */
	private AddDomain action = new AddDomain();
	protected AbstractAction getAction() {
		return action;
	}
	
	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

	/**
	 * Find the Add Data sub menu in the context menu and add this action under it
	 */
	public void fillContextMenu(IMenuManager menu) {
		IMenuManager subMenu = (IMenuManager)menu.find("com.ibm.datatools.project.ui.commonexplorer.addDataMenu");
		getAction().setCommonViewer(viewer);
		getAction().selectionChanged(new SelectionChangedEvent
				(selectionProvider, getContext().getSelection()));
		// Keeps only the text after the last dot of the extension id. With no dot, lastIndexOf
		// gives -1, so the whole id is kept.
		getAction().setId(getActionSite().getExtensionId().substring(getActionSite().getExtensionId().lastIndexOf('.')+1));
		action.initializeDomain();
		subMenu.add(getActionContributionItem());
		
	}

}
