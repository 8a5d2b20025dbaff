package com.ibm.datatools.database.accesscontrol.privileges.ui.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IActionBars;

/**
 * This provider will provide a double click action for opening the db object
 * editor for a db object right click menu when selceted db object supoort
 * opening db editor using "Ctrl+O"
 * 
 * 
 */
public class DoubleClickActionProvider extends AbstractActionProvider {
	
	/**
	 * One static action instance is shared by every provider, so enablement and viewer set here
	 * affect all of them.
	 */
	private static final RetargetDoubleClickAction action = new RetargetDoubleClickAction();
	
	protected AbstractAction getAction() {
		return action;
	}


	protected String getGroupID() {
		return "additions"; //$NON-NLS-1$
	}
	
	public void fillActionBars(IActionBars theActionBars) {
		
		// With nothing selected the Open handler is left untouched and the action is not updated.
		if (this.getContext().getSelection().isEmpty()) {
			return;
		}
		this.getAction().setCommonViewer(this.viewer);
		// The action is refreshed with the current selection before its enablement is checked, so
		// the handler only reflects this selection.
		this.getAction().selectionChanged(new SelectionChangedEvent(this.selectionProvider, this.getContext().getSelection()));
		if( action.isEnabled() )
			theActionBars.setGlobalActionHandler( "org.eclipse.ui.navigator.Open", action ); //$NON-NLS-1$
		
	}
	
	protected ActionContributionItem getActionContributionItem(){
        return ITEM;
    }
	
	/**
	 * Wraps the shared action, so every contribution item built this way points at the same
	 * instance.
	 */
	protected void initActionContributionItem(){
        ITEM = new ActionContributionItem(getAction());
    }
}
