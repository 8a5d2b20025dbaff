package com.ibm.datatools.project.internal.ui.explorer.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AddSequenceAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;

import org.eclipse.jface.action.ActionContributionItem;

/**
 * Adds an AddSequenceAction. There is no getGroupID here, so the group comes from
 * AbstractActionProvider.
 */
public class SelectSupplierProvider extends AbstractActionProvider {
	
	/**
	 * This is static, so all instances share one action.
	 */
	private static final AbstractAction action = new AddSequenceAction();
	 
	
	// return command to be used on menu selection
	protected AbstractAction getAction(){
		  return action;
	}	
	 
	// return the action contribution item
	protected ActionContributionItem getActionContributionItem(){
		return ITEM;
	}
		
	// initialize ITEM with the contribution item for the action
	protected void initActionContributionItem(){
		ITEM = new ActionContributionItem( getAction() );
	}

}
