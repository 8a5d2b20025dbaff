/*
 * Contributes the trigger enable/disable action to the navigator's context menu. init stores the
 * view's selection provider and viewer, and each fillContextMenu hands the current selection to
 * the action before appending it to the "additions" group. As a result, the menu label, the icon
 * and the target trigger always reflect the element that was right-clicked.
 */
package com.ibm.datatools.informix.internal.ui.explorer.actions.popup.providers;

import com.ibm.datatools.informix.internal.ui.explorer.actions.popup.EnableDisableTriggerAction;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * Provides the enable/disable trigger action for the database explorer context menu.
 * 
 */
public class EnableDisableTriggerActionProvider extends CommonActionProvider {

    /**
     * Static, so every instance of this provider shares one action, and each fillContextMenu call
     * overwrites that action's viewer and selected trigger.
     */
    private static final EnableDisableTriggerAction action = new EnableDisableTriggerAction();

    protected ISelectionProvider selectionProvider;

    protected CommonViewer viewer;

    protected ActionContributionItem ITEM;
    
    /**
     * Default constructor.
     */
    public EnableDisableTriggerActionProvider() {
        super();
        
    }

    public void init(ICommonActionExtensionSite aSite) {
        super.init(aSite);
        selectionProvider = aSite.getViewSite().getSelectionProvider();
        viewer = (CommonViewer) aSite.getStructuredViewer();
        
        // initialize the enable/disable trigger action contribution item
        initActionContributionItem();
    }

    protected void initActionContributionItem() {
        // Wraps the shared static action; it is called from init after the viewer and selection
        // provider are set.
        ITEM = new ActionContributionItem(action);
    }

    /**
     * Fill the context menu with the enable/disable trigger action.
     * 
     * @see org.eclipse.ui.navigator.CommonActionProvider#fillContextMenu(org.eclipse.jface.action.IMenuManager)
     */
    public void fillContextMenu(IMenuManager menu) {

        action.setCommonViewer(viewer);
        // The action is refreshed before it is appended so its text and icon match the selected
        // trigger's state when the menu is shown.
        action.selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));
        menu.appendToGroup("additions", action); //$NON-NLS-1$
        
    }

}
