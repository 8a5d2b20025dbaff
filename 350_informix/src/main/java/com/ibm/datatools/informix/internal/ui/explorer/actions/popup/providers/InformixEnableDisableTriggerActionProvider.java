/*
 * Adds the trigger enable/disable action to every context menu this provider fills, without
 * checking the selected element here. init stores the view's selection provider and viewer, and
 * each fillContextMenu call rebinds the one shared action to them before appending it, so init
 * must run first.
 */
package com.ibm.datatools.informix.internal.ui.explorer.actions.popup.providers;

import com.ibm.datatools.informix.internal.ui.explorer.actions.popup.InformixEnableDisableTriggerAction;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;

public class InformixEnableDisableTriggerActionProvider extends CommonActionProvider {

	/**
	 * Static and shared by all instances, which is why the viewer and selection are pushed into it
	 * on every menu fill instead of once.
	 */
	private static final InformixEnableDisableTriggerAction action = new InformixEnableDisableTriggerAction();
	
	protected ISelectionProvider selectionProvider;
	protected CommonViewer viewer;
	protected ActionContributionItem ITEM;

	/* (non-Javadoc)
	 * @see org.eclipse.ui.navigator.CommonActionProvider#init(org.eclipse.ui.navigator.ICommonActionExtensionSite)
	 */
	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
		selectionProvider = aSite.getViewSite().getSelectionProvider();
		viewer = (CommonViewer)aSite.getStructuredViewer();
		initActionContributionItem();
	}

	protected void initActionContributionItem() {
		ITEM = new ActionContributionItem(action);
	}

	public void fillContextMenu(IMenuManager menu) {
		action.setCommonViewer(viewer);
		// Builds a synthetic selection event from the current context selection so the action
		// refreshes its state for this menu.
		action.selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));
		menu.appendToGroup(ICommonMenuConstants.GROUP_ADDITIONS, action);
	}
	
}
