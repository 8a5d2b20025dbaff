/*
 * Registers a double-click handler as the navigator's global open action. init creates the action
 * and binds it to the site's viewer and selection provider, and fillActionBars hands it the
 * current selection before installing it.
 */
package com.ibm.datatools.uom.ui.actions.dse;

import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionConstants;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class OverridedDBClickProvider extends CommonActionProvider {

	private OverridedDbClickAction action;
	private ISelectionProvider selectionProvider;
    
	public OverridedDBClickProvider() {
	}
	
	private OverridedDbClickAction getAction() {
		return action;
	}
	
	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
		// Kept so each SelectionChangedEvent built in fillActionBars names this provider as its
		// source.
		selectionProvider = aSite.getViewSite().getSelectionProvider();
		action = new OverridedDbClickAction();
		action.initialize((CommonViewer)aSite.getStructuredViewer());		
	}
	
    public void fillActionBars(IActionBars theActionBars) {
    	// The handler is installed only for a non-empty selection whose first element is non-null,
    	// and the selection is assumed to be structured.
    	if (!getContext().getSelection().isEmpty()){
                if(((IStructuredSelection)getContext().getSelection()).getFirstElement() != null){
                    getAction().selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));
                    theActionBars.setGlobalActionHandler(ICommonActionConstants.OPEN, action);
                    return;
                }
            }
    }
    public void dispose() {
    	action = null;
        selectionProvider = null;
    	super.dispose();
    }
}
