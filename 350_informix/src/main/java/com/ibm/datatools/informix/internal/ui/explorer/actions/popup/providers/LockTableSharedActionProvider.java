/*
 * Places a lock action, constructed with flags true and false, into the lock-table submenu. The
 * constructor builds the action, init records the viewer and selection provider and creates ITEM
 * around the action, and fillContextMenu passes the current selection to the action before adding
 * ITEM. It adds ITEM only when the submenu with LOCK_TABLE_MENU_ID is already in the menu, which
 * LockTableActionGroupProvider arranges only for an unlocked Informix catalog table. The code
 * mirrors LockTableExclusiveActionProvider, differing only in the second constructor argument.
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

public class LockTableSharedActionProvider extends AbstractSubMenuActionProvider {
    
	private InformixLockTableAction m_action;

	protected ISelectionProvider selectionProvider;

	protected CommonViewer viewer;

	protected ActionContributionItem ITEM;

	/**
	 * constructor.
	 */
	public LockTableSharedActionProvider() {
		super();
		// Created here rather than in init, so getAction is non-null for the whole lifetime of the
		// provider.
		m_action = new InformixLockTableAction(true,false);
	}

	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
		selectionProvider = aSite.getViewSite().getSelectionProvider();
		viewer = (CommonViewer) aSite.getStructuredViewer();

		// initialize the action contribution item of the lock table action
        initActionContributionItem();
    }

    protected void initActionContributionItem() {
        // ITEM is what getActionContributionItem returns and what fillContextMenu adds, so it
        // stays null until init has run.
        ITEM = new ActionContributionItem(m_action);
    }
    
	/**
	 * @see org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.providers.AbstractSubMenuActionProvider#getActionContributionItem()
	 */
	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.navigator.CommonActionProvider#fillContextMenu(org.eclipse.jface.action.IMenuManager)
	 */
	public void fillContextMenu(IMenuManager menu) {
		if (getContext() != null) {

			IMenuManager subMenu = null;
			// Null when the group provider appended no submenu, in which case the selection is
			// still applied but nothing is added.
			subMenu = (IMenuManager) menu.find(getSubMenuId());
	
			m_action.setCommonViewer(viewer);
			m_action.selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));
			// The item is added to the shared submenu alongside whatever the exclusive provider
			// contributes, in the order the providers run.
			if (subMenu != null) subMenu.add(getActionContributionItem());
		}
	}

	/**
	 * @see org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.providers.AbstractSubMenuActionProvider#getSubMenuId()
	 */
	protected String getSubMenuId() {
		// Must match the id the group provider gives its MenuManager, or the submenu is never
		// found.
		return LockTableActionGroupProvider.LOCK_TABLE_MENU_ID;
	}

	/**
	 * @see org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.providers.AbstractSubMenuActionProvider#getAction()
	 */
	protected AbstractAction getAction() {
		return m_action;
	}
}
