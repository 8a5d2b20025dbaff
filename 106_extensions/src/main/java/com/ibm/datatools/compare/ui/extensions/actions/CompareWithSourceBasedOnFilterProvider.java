/*
 * Adds the filter-based compare action to the right-click menu of the model explorer. It holds its
 * own static action instance, which is separate from the one the command handler uses, so
 * selection state is not shared between the menu and the command. initActionContributionItem wraps
 * that action in the inherited ITEM, which getActionContributionItem then returns.
 */
package com.ibm.datatools.compare.ui.extensions.actions;

import com.ibm.datatools.compare.internal.ui.AbstractCompareWithActionProvider;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;

import org.eclipse.jface.action.ActionContributionItem;

/**
 * Right click menu provider for Compare With Source based on filter settings.
 * 
 */
public class CompareWithSourceBasedOnFilterProvider extends AbstractCompareWithActionProvider {

    private static final CompareWithSourceBasedOnFilterAction compareWithSourceAction =
            new CompareWithSourceBasedOnFilterAction();

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.compare.internal.ui.AbstractCompareWithActionProvider#
     * getAction()
     */
    protected AbstractAction getAction() {
        return compareWithSourceAction;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.compare.internal.ui.AbstractCompareWithActionProvider#
     * getActionContributionItem()
     */
    protected ActionContributionItem getActionContributionItem() {
        return ITEM;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.compare.internal.ui.AbstractCompareWithActionProvider#
     * initActionContributionItem()
     */
    protected void initActionContributionItem() {
        ITEM = new ActionContributionItem(compareWithSourceAction);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.compare.internal.ui.AbstractCompareWithActionProvider#
     * getGroupID()
     */
    protected String getGroupID() {
    	// The menu group the contribution item is placed in.
    	return "group.search"; 
    }
}
