/*
 * Contributes one create-connection action to a navigator's context menu. init stores the view's
 * selection provider and viewer. Each fillContextMenu call then points the action at that viewer
 * and passes it the menu's current selection before inserting it after the "slot1" entry.
 */
package com.ibm.datatools.connection.ui.internal.extensions.actions.popup;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * An ActionProvider that contributes the create connection action to the context menu.
 */
public class CreateConnectionActionProvider extends CommonActionProvider {
	/**
	 * Static, so every provider instance shares one action; fillContextMenu resets its viewer and
	 * selection each time so values from another viewer are replaced.
	 */
	private static final CreateConnectionAction action = new CreateConnectionAction();
	
	/**
	 * The selection provider.
	 */
	protected ISelectionProvider selectionProvider;

	/**
	 * Contributed viewer.
	 */
	protected CommonViewer viewer;

	public CreateConnectionActionProvider() {
		super();
	} 

	/* (non-Javadoc)
	 * @see org.eclipse.ui.navigator.CommonActionProvider#init(org.eclipse.ui.navigator.ICommonActionExtensionSite)
	 */
	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
		this.selectionProvider = aSite.getViewSite().getSelectionProvider();
		// The site's viewer must be a CommonViewer, or this cast throws during init.
		this.viewer = (CommonViewer) aSite.getStructuredViewer();
		this.initActionContributionItem();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.actions.ActionGroup#fillContextMenu(org.eclipse.jface.action.IMenuManager)
	 */
	public void fillContextMenu(IMenuManager menu) {
		action.setCommonViewer(this.viewer);
		// Builds a selection event so the action updates from the menu's context selection.
		action.selectionChanged(new SelectionChangedEvent(this.selectionProvider, this.getContext().getSelection()));
		// JFace rejects this insert when the menu has no item with id "slot1".
		menu.insertAfter("slot1", action);
	}

	/**
	 * Initialize the class level action ContributionItem
	 */
	protected void initActionContributionItem() {
		this.ITEM = new ActionContributionItem(action);
	}

	/**
	 * The action contribution item.
	 */
	protected org.eclipse.jface.action.ActionContributionItem ITEM;
}
