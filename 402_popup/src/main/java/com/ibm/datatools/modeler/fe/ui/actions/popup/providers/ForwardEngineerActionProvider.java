/*
 * Supplies the generate-DDL popup action to the model explorer menu framework. One static
 * CommonForwardEngineerAction is shared by every instance of this provider.
 * initActionContributionItem wraps that action in a contribution item stored in ITEM, which
 * getActionContributionItem returns, so the item is only set once init has run.
 */
package com.ibm.datatools.modeler.fe.ui.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.modeler.fe.ui.actions.popup.CommonForwardEngineerAction;

import org.eclipse.jface.action.ActionContributionItem;

/**
 * Provides the Forward Engineer action.
 */
public class ForwardEngineerActionProvider extends AbstractActionProvider 
{
  private static final CommonForwardEngineerAction feAction = new CommonForwardEngineerAction();

  /**
   * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#getAction()
   */
  protected AbstractAction getAction()  {
    return feAction; 
  }

  protected ActionContributionItem getActionContributionItem()  {
    return ITEM;
  }

  /**
   * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#initActionContributionItem()
   */
  protected void initActionContributionItem() {
    ITEM = new ActionContributionItem(feAction);
  }

  /**
   * Returns group id.
   * @return the group id
   */
  protected String getGroupID() {
    // Fixed menu group id that this provider reports for its item.
    return "group.generate";
  }
}
