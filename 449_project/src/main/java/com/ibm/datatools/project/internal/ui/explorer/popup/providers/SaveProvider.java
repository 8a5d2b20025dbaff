/*
 * Adds the save action to the project resource-actions group of the context menu by giving the
 * base provider the group id, the action and its contribution item.
 */
package com.ibm.datatools.project.internal.ui.explorer.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.project.internal.ui.explorer.popup.SaveAction;

import org.eclipse.jface.action.ActionContributionItem;

public class SaveProvider extends AbstractActionProvider {

	/**
	 * The action is static, so every SaveProvider instance shares one SaveAction.
	 */
	private static final AbstractAction action = new SaveAction();
	 
	// group where this contribution item is added in context menu 
	  protected String getGroupID(){
		  return "group.com.ibm.datatools.project.core.resourceactions"; //$NON-NLS-1$
	  }

	  protected AbstractAction getAction(){
		  return action;
	  }
	  
	  protected ActionContributionItem getActionContributionItem(){
		  return ITEM;
	  }
	  
	  protected void initActionContributionItem(){
		  // ITEM is an inherited field, and getActionContributionItem returns whatever this method
		  // last stored there.
		  ITEM = new ActionContributionItem( getAction() ); 
	  } 

}
