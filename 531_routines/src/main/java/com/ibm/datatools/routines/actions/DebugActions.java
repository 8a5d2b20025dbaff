/*
 * Adds a routine debug action to the project explorer's context menu. init acts only when the
 * viewer is a ProjectExplorerViewer: it builds the action and registers this provider as a
 * selection listener on the view site. Selection events and setContext both store the selection
 * through setSelection, fillContextMenu hands it to the action, and dispose unregisters the
 * listener.
 */
package com.ibm.datatools.routines.actions;

import com.ibm.datatools.project.internal.core.ProjectExplorerViewer;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * DebugActions contributes the routine debug action to the project explorer
 */
public class DebugActions extends CommonActionProvider implements ISelectionChangedListener
{
	/**
	 * Null until the first selection event or context; afterwards always a structured selection,
	 * possibly empty.
	 */
	private IStructuredSelection selection;
    private RoutineDebugAction debugAction;
    private ISelectionProvider selectionProvider;
    
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	public void selectionChanged(SelectionChangedEvent event)  {
		setSelection(event.getSelection());
	}

	/**
	 * Stops listening to the selection provider.
	 */
	public void dispose() {
		// The null check lets dispose run when init never registered a listener, and makes a
		// second call do nothing.
		if(selectionProvider != null){
			selectionProvider.removeSelectionChangedListener(this);
			selectionProvider = null;
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.navigator.ICommonActionProvider#fillContextMenu(IMenuManager)
	 */
	public void fillContextMenu(IMenuManager aMenu) {
        // Null here means no selection or context has arrived yet, so no debug entry is added.
        if (selection != null) {
			// The action receives the current selection before it is placed in the menu.
			debugAction.selectionChanged(selection);			
			aMenu.insertAfter("group.build", debugAction); //$NON-NLS-1$
    	}  
       	
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.navigator.ICommonActionProvider#fillActionBars(IActionBars)
	 */
	public void fillActionBars(IActionBars theActionBars) 
	{
	
	}

    /* (non-Javadoc)
     * @see org.eclipse.ui.navigator.CommonActionProvider#init(ICommonActionExtensionSite)
     */
    public void init(ICommonActionExtensionSite aConfig) {
        // Other viewers get no action and no listener, so this provider stays inactive there.
        if (aConfig.getStructuredViewer() instanceof ProjectExplorerViewer) {
            this.makeActions();
            selectionProvider = aConfig.getViewSite().getSelectionProvider();
            selectionProvider.addSelectionChangedListener(this);
        }
    }
     
    private void makeActions() {

        ISharedImages images=PlatformUI.getWorkbench().getSharedImages();
        this.debugAction = new RoutineDebugAction(RoutinesMessages.DEBUG_MENU);
        this.debugAction.setDisabledImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE_DISABLED));
        // getImageDescriptor turns "debug" into icons/debug.gif inside this bundle.
        this.debugAction.setImageDescriptor(RoutinesPlugin.getDefault().getImageDescriptor("debug"));		 //$NON-NLS-1$     
     }

    /* (non-Javadoc)
     * @see org.eclipse.ui.navigator.ICommonActionProvider#setContext(ActionContext)
     */
    public void setContext(ActionContext context) {
        super.setContext(context);
        //run the default behaviour
        this.setSelection(context.getSelection());        
        
    }
    
    
	/**
	 * Keeps the structured selection, or an empty one for any other selection.
	 * @param aSelection
	 */
	private void setSelection(ISelection aSelection) {
 		// For example, a text selection becomes StructuredSelection.EMPTY, which is non-null, so
 		// fillContextMenu still adds the action.
 		this.selection = aSelection instanceof IStructuredSelection ? (IStructuredSelection) aSelection : StructuredSelection.EMPTY;	  		
	}
}
