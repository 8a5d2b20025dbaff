/*
 * Adds a new user-defined-function entry to the navigator's context menu. init stores the view's
 * selection provider and viewer. Each later fillContextMenu call relabels one shared action, hands
 * it the current selection and viewer, and appends it to the menu's slot1 group, so init must run
 * before any menu is filled.
 */
package com.ibm.datatools.adm.explorer.db2.luw.ui.action.provider;

import com.ibm.datatools.adm.explorer.db2.luw.ui.action.NewUDFAction;
import com.ibm.datatools.adm.explorer.db2.luw.ui.i18n.IAManager;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class NewUDFActionProvider extends CommonActionProvider {

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}

	/**
	 * One action instance is made per provider and reused on every menu opening. Each fill
	 * overwrites the selection and viewer it got the last time.
	 */
	private NewUDFAction action = new NewUDFAction();

	protected CommonViewer			viewer;
	protected ISelectionProvider	selectionProvider;

	public NewUDFActionProvider() {
	}

	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
		// The selection comes from the view site, and fillContextMenu reads it afresh each time
		// the menu opens.
		this.selectionProvider = aSite.getViewSite().getSelectionProvider();
		this.viewer = (CommonViewer) aSite.getStructuredViewer();
	}

	public void fillContextMenu(IMenuManager aMenu) {
		// Without a context the menu is left unchanged.
		if (getContext() != null) {
			action.setText(IAManager.ContextMenuActions_NewUDF);

			// The current selection is passed as an event, so the action updates just as it would
			// on a real selection change.
			SelectionChangedEvent event =
					new SelectionChangedEvent(selectionProvider, selectionProvider.getSelection());
			action.selectionChanged(event);
			action.setCommonViewer(viewer);
			aMenu.appendToGroup("slot1", action); //$NON-NLS-1$
		}

	}
}
