/*
 * Adds a lock action, constructed with both flags true, to the lock-table submenu. The constructor
 * creates the action, init captures the viewer and selection provider and wraps the action in
 * ITEM, and fillContextMenu refreshes the action with the current selection. It then adds ITEM to
 * the submenu found by LOCK_TABLE_MENU_ID. That submenu exists only when
 * LockTableActionGroupProvider created it for an Informix table that is not locked, so in every
 * other case this provider contributes nothing.
 */
package com.ibm.datatools.informix.internal.ui.explorer.actions.popup.providers;

import com.ibm.datatools.informix.internal.ui.explorer.actions.popup.InformixLockTableAction;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.providers.AbstractSubMenuActionProvider;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class LockTableExclusiveActionProvider extends AbstractSubMenuActionProvider {
    
	private InformixLockTableAction m_action;

	protected ISelectionProvider selectionProvider;

	protected CommonViewer viewer;

	protected ActionContributionItem ITEM;

	/**
	 * constructor.
	 */
	public LockTableExclusiveActionProvider() {
		super();
		// Built in the constructor, so getAction returns a usable action even before init; each
		// provider instance has its own action.
		m_action = new InformixLockTableAction(true,true);
	}

	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
		selectionProvider = aSite.getViewSite().getSelectionProvider();
		viewer = (CommonViewer) aSite.getStructuredViewer();

		initActionContributionItem();
	}

	protected void initActionContributionItem() {
		ITEM = new ActionContributionItem(m_action);
	}

	/**
	 * @see org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.providers.AbstractSubMenuActionProvider#getActionContributionItem()
	 */
	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

	/**
	 * @see org.eclipse.ui.navigator.CommonActionProvider#fillContextMenu(org.eclipse.jface.action.IMenuManager)
	 */
	public void fillContextMenu(IMenuManager menu) {
		if (getContext() != null) {

			IMenuManager subMenu = null;
			// find returns null when the group provider did not add the submenu, for example for a
			// locked table or a non-Informix selection.
			subMenu = (IMenuManager) menu.find(getSubMenuId());
	
			m_action.setCommonViewer(viewer);
			// The action gets the selection even when no submenu exists, so its state always
			// follows the latest right-click.
			m_action.selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));
			if (subMenu != null) {
				// The item is added only into the submenu and never directly to the top-level
				// menu.
				subMenu.add(getActionContributionItem());
			}
		}
	}

	/**
	 * @see org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.providers.AbstractSubMenuActionProvider#getSubMenuId()
	 */
	protected String getSubMenuId() {
		// Reuses the group provider's id so both providers refer to the same submenu.
		return LockTableActionGroupProvider.LOCK_TABLE_MENU_ID;
	}

	/**
	 * @see org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.providers.AbstractSubMenuActionProvider#getAction()
	 */
	protected AbstractAction getAction() {
		return m_action;
	}
}
