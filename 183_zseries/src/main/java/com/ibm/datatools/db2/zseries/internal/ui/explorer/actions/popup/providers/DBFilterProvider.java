package com.ibm.datatools.db2.zseries.internal.ui.explorer.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.db2.zseries.internal.ui.explorer.actions.popup.FilterZSeriesDBAction;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class DBFilterProvider extends AbstractActionProvider
{
   /**
    * One action instance is shared by every menu fill; the contribution item wraps this same
    * object.
    */
   private FilterZSeriesDBAction filterDBAction = new FilterZSeriesDBAction();

   /**
    * Appends the filter action to the additions group of the context menu.
    * 
    * @param menu IMenuManager
    */
   public void fillContextMenu(IMenuManager menu) 
   {
      // The action's enablement is recomputed from the current explorer selection each time the
      // menu opens, so it never reflects a stale selection.
      filterDBAction.selectionChanged(new SelectionChangedEvent(selectionProvider,  getContext().getSelection()));
      menu.appendToGroup("additions", ITEM);
   }
   
   /**
    * Initialize the action contribution items for menu contribution later on.
    */
   protected void initActionContributionItem() 
   {
      // ITEM must be set here before fillContextMenu runs, or a null item would be appended.
      ITEM = new ActionContributionItem(filterDBAction);
   }
   
   /**
    * Retrieve the action contribution item. 
    * 
    * @return ActionContributionItem
    */
   protected ActionContributionItem getActionContributionItem() 
   {
      return ITEM;
   }
}
