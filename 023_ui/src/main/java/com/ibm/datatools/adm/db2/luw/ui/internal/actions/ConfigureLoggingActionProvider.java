/*
 * Adds the single shared ConfigureLoggingAction to the setup/configure submenu of a navigator
 * context menu. init records the view's selection provider and viewer. Each fillContextMenu call
 * then points the shared action at that viewer and at a fresh event built from the current context
 * selection, so run acts on the selection present when the menu opened. If the submenu is not
 * found, nothing is added.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class ConfigureLoggingActionProvider extends CommonActionProvider {
	/**
	 * Static, so one action instance serves every provider instance; whichever provider last
	 * filled a menu sets its viewer and event.
	 */
	private static final ConfigureLoggingAction action = new ConfigureLoggingAction();

	protected ISelectionProvider selectionProvider;
	protected CommonViewer viewer;
	/** Actions added to the navigator when it opens the context menu */
	protected ActionContributionItem ITEM;

	public ConfigureLoggingActionProvider() {
		super();
	}

	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
		// init must run before fillContextMenu, because the menu code passes these fields to the
		// action.
		this.selectionProvider = aSite.getViewSite().getSelectionProvider();
		this.viewer = (CommonViewer) aSite.getStructuredViewer();
		initActionContributionItem();
	}

	public void fillContextMenu(IMenuManager menu) {

		// Get the setup/configure submenu
		IMenuManager submenu = menu.findMenuUsingPath("com.ibm.datatools.adm.db2.luw.ui.setupconfiguremenu"); //$NON-NLS-1$
		if (submenu == null) {
			return;
		}
		action.setCommonViewer(viewer);
		action.selectionChanged(new SelectionChangedEvent(selectionProvider,
				getContext().getSelection()));

		// Places the action ahead of the entry with id slot1 in the submenu.
		submenu.insertBefore("slot1", action); //$NON-NLS-1$

	}

	/**
	 * Create the ActionContributionItems
	 */
	protected void initActionContributionItem() {
		ITEM = new ActionContributionItem(action);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example 5724-X85 © Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}

}
