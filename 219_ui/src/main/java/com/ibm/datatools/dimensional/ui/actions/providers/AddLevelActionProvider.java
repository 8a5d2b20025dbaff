/*
 * Supplies the add menu with one shared AddLevel action, which the superclass
 * AbstractAddActionProvider uses through getAction and getActionContributionItem.
 */
package com.ibm.datatools.dimensional.ui.actions.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractAddActionProvider;
import com.ibm.datatools.dimensional.ui.actions.AddLevel;

import org.eclipse.jface.action.ActionContributionItem;

/**
 * Provides the action to add a level to a dimension
 *
 */
public class AddLevelActionProvider extends AbstractAddActionProvider {
    /**
     * Static, so one action instance serves every instance of this provider.
     */
    private static final AbstractAction action = new AddLevel();
    
    protected AbstractAction getAction() {
        return action;
    }

    protected ActionContributionItem getActionContributionItem() {
        return ITEM;
    }
}
