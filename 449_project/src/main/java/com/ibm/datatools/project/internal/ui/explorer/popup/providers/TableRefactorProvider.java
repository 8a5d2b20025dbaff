package com.ibm.datatools.project.internal.ui.explorer.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.project.internal.ui.explorer.popup.TableRefactorAction;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Adds the table refactor action to the refactor submenu.
 */

public class TableRefactorProvider extends AbstractActionProvider {

	/**
	 * This must equal the submenu id created by RefactorGroupProvider.
	 */
	public static final String REFACTOR_MENU = "com.ibm.datatools.project.ui.commonexplorer.refactorMenu"; //$NON-NLS-1$
	
	private static final AbstractAction action = new TableRefactorAction();
	 
	// adds the action to the refactor submenu instead of a group
	public void fillContextMenu(IMenuManager menu) {
		
		// The refactor submenu must already be in the menu, or find returns null and the add below
		// fails.
		IMenuManager submenu = (IMenuManager)menu.find(REFACTOR_MENU);
		getAction().setCommonViewer( viewer );
		// The action is updated with the current selection before being shown.
		getAction().selectionChanged((new SelectionChangedEvent(selectionProvider, getContext().getSelection()))); 
		submenu.add( getActionContributionItem() );
	}
	
	// group where this contribution item is added in context menu 
	  protected String getGroupID(){
		  // fillContextMenu above adds to the submenu and does not read this group.
		  return "group.reorganize"; //$NON-NLS-1$
	  }

	  protected AbstractAction getAction(){
		  return action;
	  }
	  
	  protected ActionContributionItem getActionContributionItem(){
		  return ITEM;
	  }
	  
	  protected void initActionContributionItem(){
		  ITEM = new ActionContributionItem( getAction() ); 
	  } 

}
