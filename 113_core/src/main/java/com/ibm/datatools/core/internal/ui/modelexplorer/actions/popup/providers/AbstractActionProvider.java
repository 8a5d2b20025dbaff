package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * AbstractActionProvider Provides methods that can be used by action providers in the 
 * Data Project tool. It includes caching of some required items (such as the viewer and selection provider).
 * Common methods used by sub-classes will also be defined here.
 */
public abstract class AbstractActionProvider extends AbstractCommandAwareActionProvider {
	/**
	 * Set in init and cleared in dispose, so it is null before init and after dispose.
	 */
	protected CommonViewer viewer;
	protected ActionContributionItem ITEM;
	protected abstract ActionContributionItem getActionContributionItem();

	/**
	 * Sub-classes must implement this to initialize their action
	 * contribution item instances
	 */
	protected abstract void initActionContributionItem();	
	
   /** 
	* dispose() -> void Releases any resources that were held onto by this object 
	* and nulls out cached items 
	*/
	public void dispose() {
		// The superclass dispose runs first, so the action is disposed while the cached fields
		// still hold values. The fields are nulled afterwards.
		super.dispose();
		viewer = null;
		selectionProvider = null;
		ITEM = null;
	}	

	/**
	 * Subclasses can override this to specify a group id to place their additional
	 * contributions.
	 */
	protected String getGroupID() {
		return IWorkbenchActionConstants.MB_ADDITIONS;
	}
	
	/**
	 * @param aSite
	 * init(final ICommonActionExtensionSite) -> void This implementation simply 
	 * caches the selection provider and the viewer for quick access by subclasses
	 */
	public void init(ICommonActionExtensionSite aSite) {
		// Super init runs first, which registers the flush listener. initActionContributionItem
		// runs last, so subclasses building ITEM can use the cached viewer and selection provider.
		super.init(aSite);
		selectionProvider = aSite.getViewSite().getSelectionProvider();
		viewer = (CommonViewer)aSite.getStructuredViewer();
		initActionContributionItem();
	}
	
	/**
	 * This method is called by other common nav and appends all action
	 * to the right group in the selected context
	 */
	public void fillContextMenu(IMenuManager menu){
		// The item is added only for a non-empty selection. The action gets the viewer and the
		// selection first, so its enablement matches what the menu shows.
		if(getContext() != null && getContext().getSelection() != null && !getContext().getSelection().isEmpty()){			
			getAction().setCommonViewer(viewer);
			getAction().selectionChanged(new SelectionChangedEvent(selectionProvider, 
					getContext().getSelection()));
			menu.appendToGroup(getGroupID(), getActionContributionItem());
		}
	}			
}
