/*
 * Adds the shared StopRollforwardTablespaceAction to the backuprestoremenu submenu, before slot2,
 * whenever that submenu exists. It inspects nothing about the selection. Before insertion it
 * passes the action the viewer and a fresh event holding the current selection, which the action's
 * run() later casts to an EObject.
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
 * The popup menu action provider for the Stop Rollforward Action on Tablespaces.
 * 
 */
public class StopRollforwardTablespaceActionProvider extends CommonActionProvider {

    /**
     * Static, so one action is shared across provider instances and its viewer and selection are
     * replaced on each fill.
     */
    private static final StopRollforwardTablespaceAction action = new StopRollforwardTablespaceAction();

    protected ISelectionProvider selectionProvider;

    protected CommonViewer viewer;

    protected ActionContributionItem ITEM;

    /**
     * Constructor
     * 
     */
    public StopRollforwardTablespaceActionProvider() {

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.ui.navigator.CommonActionProvider#init(org.eclipse.ui.navigator
     * .ICommonActionExtensionSite)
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
     * @see
     * org.eclipse.ui.navigator.CommonActionProvider#fillContextMenu(org.eclipse
     * .jface.action.IMenuManager)
     */
    public void fillContextMenu(IMenuManager menu) {

 
        // No check of the selected element is made, so the item is added for any selection once
        // this submenu is found.
        IMenuManager submenu = menu
                .findMenuUsingPath("com.ibm.datatools.adm.db2.luw.ui.backuprestoremenu");

        if (submenu == null)
            return;

        // The viewer and selection must be set before insertion, because run() reads the stored
        // event.
        action.setCommonViewer(viewer);
        action.selectionChanged(new SelectionChangedEvent(selectionProvider,
                getContext().getSelection()));
        // When the database provider also fills this menu, both items go before slot2, in the
        // order the calls are made, since each new item lands directly ahead of the marker.
        submenu.insertBefore("slot2", action); 
    }

    /**
     * Creates the contribution item for the action.
     */
    protected void initActionContributionItem() {
        // Wraps the shared action; the submenu receives the action itself, not this item.
        ITEM = new ActionContributionItem(action);
    }

    public static String copyright() {
        return "Licensed Materials - Property of Acme " //$NON-NLS-1$
                + "5724-X85 " + "\u00A9 Copyright Acme Corp. 2005, 2010. All Rights Reserved. " //$NON-NLS-1$ 
                + "US Government Users Restricted Rights - Use, duplication or disclosure restricted " //$NON-NLS-1$
                + "by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
    }
}
