/*
 * Adds the shared StorageManagementAction to the managemenu submenu before slot4, with no check of
 * what is selected. init stores the view's selection provider and viewer. fillContextMenu hands
 * these to the action together with a fresh selection event, then inserts the action, which reads
 * that event in run().
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * The popup menu action provider for the Storage Management Action on Databases.
 * 
 */
public class StorageManagementActionProvider extends CommonActionProvider {

    /**
     * Static, so all provider instances share this action and each menu fill overwrites its viewer
     * and selection.
     */
    private static final StorageManagementAction action = new StorageManagementAction();

    protected ISelectionProvider selectionProvider;
    protected CommonViewer viewer;
    protected ActionContributionItem ITEM;

    /**
     * Constructor
     * 
     */
    public StorageManagementActionProvider() {
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.navigator.CommonActionProvider#init(org.eclipse.ui.navigator.ICommonActionExtensionSite)
     */
    @Override
    public void init(ICommonActionExtensionSite aSite) {
        super.init(aSite);
        selectionProvider = aSite.getViewSite().getSelectionProvider();
        // Throws ClassCastException if the site's structured viewer is not a CommonViewer.
        viewer = (CommonViewer) aSite.getStructuredViewer();
        initActionContributionItem();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.navigator.CommonActionProvider#fillContextMenu(org.eclipse.jface.action.IMenuManager)
     */
    public void fillContextMenu(IMenuManager menu) {
    	// The stop database item also goes into this submenu, before slot1, while this one goes
    	// before slot4.
    	IMenuManager submenu = menu.findMenuUsingPath("com.ibm.datatools.adm.db2.luw.ui.managemenu");
        // Without the submenu the item is dropped, not placed at the top level.
        if (submenu == null)
            return;

        action.setCommonViewer(viewer);
        // This captures the selection at menu time; run() later resolves its first element to a
        // database when it is a profile.
        action.selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));
        submenu.insertBefore("slot4", action); 
    }

    /**
     * Creates the contribution item for the action.
     */
    protected void initActionContributionItem() {
        // Wraps the shared action; the submenu receives the action directly, not this item.
        ITEM = new ActionContributionItem(action);
    }

    public static String copyright() {
        return "Licensed Materials - Property of Acme " //$NON-NLS-1$
                + "5724-X85 " + "\u00A9 Copyright Acme Corp. 2005, 2010. All Rights Reserved. " //$NON-NLS-1$ 
                + "US Government Users Restricted Rights - Use, duplication or disclosure restricted " //$NON-NLS-1$
                + "by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
    }

}
