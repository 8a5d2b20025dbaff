/*
 * Decides how table locking appears in the context menu for an Informix catalog table. When the
 * table reports it is locked, a single lock action is appended directly to the "additions" group.
 * Otherwise an empty submenu with LOCK_TABLE_MENU_ID is appended; the shared and exclusive lock
 * providers later find it by that id and fill it. init must run before fillContextMenu, because it
 * creates m_action and captures the viewer and selection provider.
 */
package com.ibm.datatools.informix.internal.ui.explorer.actions.popup.providers;

import com.ibm.datatools.core.informix.load.catalog.InformixCatalogTable;
import com.ibm.datatools.informix.internal.ui.explorer.actions.popup.InformixLockTableAction;
import com.ibm.datatools.informix.internal.ui.util.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class LockTableActionGroupProvider extends CommonActionProvider {
	
	/**
	 * Contract with LockTableSharedActionProvider and LockTableExclusiveActionProvider, which look
	 * up the submenu by this id and add their items only if it is present.
	 */
	public static final String LOCK_TABLE_MENU_ID = "com.ibm.datatools.informix.internal.ui.explorer.actions.popup.providers.LockTableActionGroupProvider"; //$NON-NLS-1$
	
	protected ISelectionProvider selectionProvider;
	
	protected CommonViewer viewer;
	
	protected ActionContributionItem ITEM;
	
	/**
	 * Created in init with both flags false; fillContextMenu uses it only for locked tables.
	 */
	private InformixLockTableAction m_action;
	/**
	 * Last Informix table seen by fillContextMenu; it is not cleared when a later selection is
	 * something else.
	 */
	private InformixCatalogTable m_table;
	
	/**
	 * constructor.
	 */
	public LockTableActionGroupProvider() {
		super();
	}
	
	/**
	 * populate the menu based on the table lock mode in catalog
	 */
	public void fillContextMenu(IMenuManager menu) {
		
		// common case: locked table action as direct menu entry
		// alternative case: sub menu entry depending on the table lock mode.
		boolean isLocked = false;
		
		// only Informix catalog tables get a lock menu entry
		if (getContext().getSelection() instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection) getContext().getSelection();
			if (structuredSelection.getFirstElement() instanceof org.eclipse.datatools.modelbase.sql.tables.Table) {
				Table table =(Table) structuredSelection.getFirstElement();
				// Non-Table selections and tables that are not Informix catalog tables add nothing
				// to the menu.
				if (table instanceof InformixCatalogTable) {
					m_table = (InformixCatalogTable) table;
					isLocked = m_table.isLocked();

					// A locked table gets the action as a direct entry, and no submenu is created,
					// so the shared and exclusive providers find nothing to fill.
					if (isLocked){
						m_action.setCommonViewer(viewer);
						m_action.selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));
						menu.appendToGroup("additions", m_action); //$NON-NLS-1$
					} else {
						// The submenu is appended empty; its entries come from the sub-menu
						// providers, which rely on it already being in the menu when their own
						// fillContextMenu runs.
						MenuManager menuMgr = new MenuManager(ResourceLoader.LOCK_TABLE_ACTION_LOCK_TABLE,LOCK_TABLE_MENU_ID);
						menu.appendToGroup("additions", menuMgr); //$NON-NLS-1$
					}
				}
			}
		}
	
	}

	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
		selectionProvider = aSite.getViewSite().getSelectionProvider();
		viewer = (CommonViewer) aSite.getStructuredViewer();

		// initialize the lock table action and its action contribution item
		m_action = new InformixLockTableAction(false, false);
		// Must follow the action's creation so the contribution item wraps a non-null action.
		initActionContributionItem();
	}

	protected void initActionContributionItem() {
		ITEM = new ActionContributionItem(m_action);
	}
	
}
