package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Provides methods that can be used by new action providers in the 
 * Data Project tool. Override default functions to plug-in these new actions.  
 */
public abstract class AbstractAddActionProvider extends AbstractActionProvider {

	/**
	 * Define ID for the add data menu
	 */
    public static final String DATA_ADD_MENU = "com.ibm.datatools.project.ui.commonexplorer.addDataMenu"; //$NON-NLS-1$

    /** 
	* fillContextMenu(IMenuManager) -> void Updates the action with the current selection
	* and adds it to the add data menu
	*/
	public void fillContextMenu(IMenuManager menu) {		
		// get add menu
		IMenuManager found = (IMenuManager)menu.find(DATA_ADD_MENU);
		// The first provider of a context menu makes the add data menu; the others add to it.
		if (found == null) {
			found = new MenuManager("Add Data Object", DATA_ADD_MENU); //$NON-NLS-1$
			menu.appendToGroup(getGroupID(), found);
		}
		final IMenuManager addMenu = found;
		getAction().setCommonViewer(viewer);
		getAction().selectionChanged(new SelectionChangedEvent(selectionProvider,
				getContext().getSelection()));
		addMenu.add(getActionContributionItem());
	}			
	
	/**
	 * Runs from init, so getAction must already return the action at that point.
	 */
	protected void initActionContributionItem() {
		ITEM = new ActionContributionItem(getAction());
	}
}
