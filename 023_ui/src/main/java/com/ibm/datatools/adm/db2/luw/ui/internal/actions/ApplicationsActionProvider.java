/*
 * Contributes the shared ApplicationsAction to the manage submenu of the navigator context menu.
 * init captures the view's selection provider and viewer. Each fillContextMenu call checks that
 * the first selected element maps to a DB2 UDB profile with versionGreaterThan("V8.2"). It then
 * gives the action the viewer and a fresh selection event, and inserts the action before the slot3
 * marker of the manage submenu.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.Copyright;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class ApplicationsActionProvider extends CommonActionProvider {
	public static String  copyright() {
	       return Copyright.IBM_COPYRIGHT;	
	}

	/**
	 * One action instance is shared by every provider instance, so each fillContextMenu call
	 * overwrites the viewer and event it holds. run acts on whichever selection was set last.
	 */
	private static final ApplicationsAction action = new ApplicationsAction();

	protected ISelectionProvider selectionProvider;
	protected CommonViewer viewer;
	protected ActionContributionItem ITEM;
	
	public ApplicationsActionProvider() {
		super();
	}
	
    public void init(ICommonActionExtensionSite aSite) {
    	super.init(aSite);
    	selectionProvider = aSite.getViewSite().getSelectionProvider();
    	viewer = (CommonViewer)aSite.getStructuredViewer();
    	initActionContributionItem();
    }
    
	public void fillContextMenu(IMenuManager menu) {
		// Get the currently selected object
		Object o = ((IStructuredSelection)getContext().getSelection()).getFirstElement();
		// Get the connectionProfile--if the object can be mapped to one
		IConnectionProfile cp = ModelHelper.getConnectionProfile(o);
		if (cp == null){
			// Its not our object
			return;
		}
		ModelHelper mh = new ModelHelper(cp);
		if (mh.isDB2UDB() && mh.versionGreaterThan("V8.2")) {
			// Get the manage menu
			IMenuManager submenu = (IMenuManager) menu.findMenuUsingPath("com.ibm.datatools.adm.db2.luw.ui.managemenu");
			// The manage submenu is found by its id path, and if it is not present in this menu
			// nothing is contributed.
			if (submenu == null){
				// No manage menu to add the action to
				return;
			}
			// Initialize the action with the selection
			action.setCommonViewer(viewer);
			action.selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));
			submenu.insertBefore("slot3", action);

		}
	}	
    protected void initActionContributionItem (){
    	ITEM = new ActionContributionItem(action);
    }
}
