/*
 * Places the shared ConfigAutoMaintAction into the setup/configure submenu of the navigator
 * context menu. It does so when the selected element's profile passes the same test the action's
 * shouldBeEnabled uses. init captures the selection provider and viewer. fillContextMenu checks
 * the profile and finds the submenu by its path; only then does it refresh the action's viewer and
 * selection and insert it. If that submenu is absent from the menu being filled, nothing is added.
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
 * Overview: To provide the action provider for the "Configure Automatic
 * Maintenance" Database Activity User Assistant wizard.
 * 
 */
public class ConfigAutoMaintActionProvider extends CommonActionProvider {
    /**
     * Static, so all providers of this class share one action; its viewer and selection are
     * overwritten on every menu fill.
     */
    private final static ConfigAutoMaintAction action = new ConfigAutoMaintAction();
    protected ISelectionProvider selectionProvider;
    protected CommonViewer viewer;
    protected ActionContributionItem ITEM;

    @Override
    public void init(ICommonActionExtensionSite aSite) {
        super.init(aSite);
        selectionProvider = aSite.getViewSite().getSelectionProvider();
        viewer = (CommonViewer) aSite.getStructuredViewer();
        initActionContributionItem();
    }

    @Override
    public void fillContextMenu(IMenuManager menu) {
        Object o = ((IStructuredSelection) getContext().getSelection())
                .getFirstElement();
        IConnectionProfile cp = ModelHelper.getConnectionProfile(o);
        if (cp == null)
            return;

        ModelHelper mh = new ModelHelper(cp);
        // Mirrors ConfigAutoMaintAction.shouldBeEnabled, so whenever the item is shown it is also
        // enabled; changing one condition without the other would show a disabled item or hide an
        // enabled one.
        if (mh.isDB2UDB() && ((mh.versionGreaterThan("V9.1")) || (mh
                .hasMultiplePartitions() == false))) {

            // The submenu is looked up by its id path; this provider adds only to it, never to the
            // top-level menu.
            IMenuManager submenu = menu
                    .findMenuUsingPath("com.ibm.datatools.adm.db2.luw.ui.setupconfiguremenu"); //$NON-NLS-1$
            if (submenu == null) {
                return;
            }

            action.setCommonViewer(viewer);
            action.selectionChanged((new SelectionChangedEvent(selectionProvider,
                    getContext().getSelection())));
            // Inserting before the slot1 marker gives the item a fixed position inside the
            // submenu; JFace's insertBefore throws IllegalArgumentException when no item with that
            // id is present.
            submenu.insertBefore("slot1", action); //$NON-NLS-1$

        }
    }

    protected void initActionContributionItem() {
        ITEM = new ActionContributionItem(action);
    }

    public static String copyright() {
        return "Licensed Materials - Property of Examplesoft 5724-X85 © Copyright Examplesoft 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$
    }

}
