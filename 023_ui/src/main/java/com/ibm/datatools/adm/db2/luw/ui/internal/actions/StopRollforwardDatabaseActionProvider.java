/*
 * Adds the shared StopRollforwardDatabaseAction to the backuprestoremenu submenu before slot2. The
 * item appears only when the first selected element resolves to a connection profile for which
 * ModelHelper's isDB2UDB() is true. init stores the selection provider and viewer. fillContextMenu
 * passes them to the action, together with a new event holding the current selection, and only
 * then inserts the action. run() reads that event, so the action runs correctly only after a menu
 * fill.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * The popup menu action provider for the Stop Rollforward Action on Databases.
 * 
 */
public class StopRollforwardDatabaseActionProvider extends CommonActionProvider {

    /**
     * Static, so every provider instance shares this one action and each menu fill replaces its
     * viewer and selection.
     */
    private static final StopRollforwardDatabaseAction action = new StopRollforwardDatabaseAction();

    protected ISelectionProvider selectionProvider;

    protected CommonViewer viewer;

    protected ActionContributionItem ITEM;

    /**
     * Constructor
     * 
     */
    public StopRollforwardDatabaseActionProvider() {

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

        // Only the first selected item is used
        Object o = ((IStructuredSelection) getContext().getSelection())
                .getFirstElement();

        // For an empty selection the first element is null; any null profile returned here stops
        // the method with no item added.
        IConnectionProfile cp = ModelHelper.getConnectionProfile(o);

        // Object is not a ConnnectionProfile
        if (cp == null)
            return;

        // The helper is built per call from the profile just found and is used only for the
        // isDB2UDB() test.
        ModelHelper mh = new ModelHelper(cp);

        // Do not display add menu entry is this is not a DB2 UDB connection
        if (!mh.isDB2UDB())
            return;

        // This is the same submenu and slot that the tablespace provider uses, so both items can
        // end up side by side.
        IMenuManager submenu = menu
                .findMenuUsingPath("com.ibm.datatools.adm.db2.luw.ui.backuprestoremenu");

        // If the submenu is missing, nothing is added anywhere in the menu.
        if (submenu == null)
            return;

        action.setCommonViewer(viewer);
        // The event captures the selection at menu time; run() later reads its first element.
        action.selectionChanged(new SelectionChangedEvent(selectionProvider,
                getContext().getSelection()));
        submenu.insertBefore("slot2", action); 
    }

    /**
     * Creates the contribution item for the action.
     */
    protected void initActionContributionItem() {
        // Wraps the shared action; the submenu receives the action directly, not this item.
        ITEM = new ActionContributionItem(action);
    }

    /**
     * Returns a constant notice string and reads no state.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Acme " //$NON-NLS-1$
                + "5724-X85 " + "\u00A9 Copyright Acme Corp. 2005, 2010. All Rights Reserved. " //$NON-NLS-1$ 
                + "US Government Users Restricted Rights - Use, duplication or disclosure restricted " //$NON-NLS-1$
                + "by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
    }
}
