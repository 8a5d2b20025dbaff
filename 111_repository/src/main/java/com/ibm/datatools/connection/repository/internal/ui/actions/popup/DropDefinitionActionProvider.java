package com.ibm.datatools.connection.repository.internal.ui.actions.popup;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * This class manages the action item UI for dropping database definition object.
 */
public class DropDefinitionActionProvider extends CommonActionProvider 
{
    /**
     * Each provider instance has its own action, pointed at that provider's viewer by init().
     */
    private final DropDefinitionAction action = new DropDefinitionAction();
       
    protected CommonViewer viewer;
    protected ActionContributionItem ITEM;
    protected ISelectionProvider selectionProvider;
    
    /* (non-Javadoc)
     * @see org.eclipse.ui.navigator.CommonActionProvider#init(org.eclipse.ui.navigator.ICommonActionExtensionSite)
     */
    public void init(ICommonActionExtensionSite aSite)
    {
        super.init(aSite);
       
        // The selection provider is kept so each context menu can build a fresh selection event.
        selectionProvider = aSite.getViewSite().getSelectionProvider();
        viewer = (CommonViewer)aSite.getStructuredViewer();
        initActionContributionItem(); 
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.navigator.CommonActionProvider#fillContextMenu(org.eclipse.jface.action.IMenuManager)
     */
    public void fillContextMenu(IMenuManager menu)
    {
        // The event is rebuilt every time the menu opens, so the action sees the current
        // selection.
        action.selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));
      
        // Add this action to the context menu.
        menu.insertAfter("slot3", action); //$NON-NLS-1$
    } 
    
    /* (non-Javadoc)
     * @see org.eclipse.ui.navigator.CommonActionProvider#fillActionBars(org.eclipse.ui.IActionBars)
     */
    public void fillActionBars(IActionBars actionBars)
    {
    	if (actionBars != null)
    	{
    		// Registers the action as the global Delete handler, so the Delete key runs the same
    		// delete as the context menu.
    		actionBars.setGlobalActionHandler(ActionFactory.DELETE.getId(), action);
    		actionBars.updateActionBars();
    		actionBars.getMenuManager().update();    		
    	}
    }
    
    /**
     * Creates the contribution item and sets the action's viewer and images.
     */
    protected void initActionContributionItem()
    {    	
    	// Also gives the action its viewer and its enabled and disabled delete icons.
    	ITEM = new ActionContributionItem(action);	    	
    	action.setCommonViewer(viewer);
    	ISharedImages images = PlatformUI.getWorkbench().getSharedImages();
        action.setDisabledImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE_DISABLED));
    	action.setImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE));
    }
}
