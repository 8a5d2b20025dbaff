package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.FilterDBAction;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/** 
 * DBFilterProvider contributes the filter database action to the context menu.
 *
 */
public class DBFilterProvider extends AbstractActionProvider {

	private FilterDBAction filterDBAction;

	/**
	 * @param aSite
	 * init(final ICommonActionExtensionSite) -> void This implementation creates
	 * the filter action before the superclass initializes the contribution item
	 */
	public void init(ICommonActionExtensionSite aSite) {
		// Must come before super.init, which calls initActionContributionItem. Otherwise ITEM
		// would wrap a null action.
		filterDBAction = new FilterDBAction(aSite.getViewSite().getShell());
		super.init(aSite);	
	}
	
	/** 
	* fillContextMenu(IMenuManager) -> void Updates the filter action with the current
	* selection and appends it to the additions group
	*/
	public void fillContextMenu(IMenuManager menu) {
		// Uses getContext without a null check, so a context must be set before the menu is
		// filled.
		filterDBAction.selectionChanged(new SelectionChangedEvent(selectionProvider, 
				getContext().getSelection()));
		// "additions" is the value of IWorkbenchActionConstants.MB_ADDITIONS, the default group of
		// the base class.
		menu.appendToGroup("additions", ITEM); //$NON-NLS-1$
	}

	protected void initActionContributionItem() {
		ITEM = new ActionContributionItem(filterDBAction);
	}

	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

	protected AbstractAction getAction() {
		return filterDBAction;
	}	

}
