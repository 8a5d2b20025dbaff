/*
 * Supplies the model explorer's add menu with one shared AddHierarchy action, which the superclass
 * AbstractAddActionProvider places in the menu through getAction and getActionContributionItem.
 */
package com.ibm.datatools.dimensional.ui.actions.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractAddActionProvider;
import com.ibm.datatools.dimensional.ui.actions.AddHierarchy;

import org.eclipse.jface.action.ActionContributionItem;

/**
 * Provides a contribution to a menu for adding a new hierarchy to a dimension
 *
 */
public class AddHierarchyActionProvider extends AbstractAddActionProvider {
    /**
     * Static, so one AddHierarchy instance is created per class and shared by every provider
     * instance.
     */
    private static final AbstractAction action = new AddHierarchy();
    
    @Override
    protected AbstractAction getAction() {
        return action;
    }

    protected ActionContributionItem getActionContributionItem() {
        return ITEM;
    }
}
