/*
 * Puts the shared StopInstanceAction directly into the top-level context menu, before slot2. When
 * the first selected element is an Instance, the item is shown only if the instance's vendor
 * equals the literal checked below and its database set is non-null. Any other kind of element
 * gets the item with no check. Before insertion the provider hands the action the viewer and a
 * selection event built from the current selection, and run() reads that selection later.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.explorer.model.Instance;

import java.util.HashSet;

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
 * The popup menu action provider for the Stop Instance Action on Instances.
 * 
 */
public class StopInstanceActionProvider extends CommonActionProvider {

    /**
     * Static, so all provider instances share one action and overwrite its viewer and selection on
     * each menu fill.
     */
    private static final StopInstanceAction action = new StopInstanceAction();

    protected ISelectionProvider selectionProvider;

    protected CommonViewer viewer;

    protected ActionContributionItem ITEM;

    /**
     * Constructor
     * 
     */
    public StopInstanceActionProvider() {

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

        // Only the first selected item is checked
        IStructuredSelection selection = (IStructuredSelection) getContext().getSelection();

        if (selection.getFirstElement() instanceof Instance){
        	Instance instance = (Instance)selection.getFirstElement();
        	// A null vendor hides the item, and since equals is case-sensitive, a vendor that
        	// differs only in letter case also hides it.
        	if(instance.getVendor()==null || (!instance.getVendor().equals("DB2 UDB"))) 
        		        return;
        	
        	HashSet<IConnectionProfile> connectionProfiles = instance.getDatabases();
        	// Only null is rejected; an empty set still lets the item through.
        	if (connectionProfiles==null)
        		return;
        }
        // Non-Instance elements skip the block above and reach this point unconditionally.
        action.setCommonViewer(viewer);
        action.selectionChanged(new SelectionChangedEvent(selectionProvider,
                selection));
   
        // No submenu lookup happens here, unlike the other providers, so the item lands in the top
        // level of the menu.
        menu.insertBefore("slot2", action);
    }

    /**
     * Creates the contribution item for the action.
     */
    protected void initActionContributionItem() {
        // Wraps the same shared action; the menu receives the action itself, not this item.
        ITEM = new ActionContributionItem(action);
    }

    public static String copyright() {
        return "Licensed Materials - Property of Acme " //$NON-NLS-1$
                + "5724-X85 " + "\u00A9 Copyright Acme Corp. 2005, 2010. All Rights Reserved. " //$NON-NLS-1$ 
                + "US Government Users Restricted Rights - Use, duplication or disclosure restricted " //$NON-NLS-1$
                + "by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
    }

}
