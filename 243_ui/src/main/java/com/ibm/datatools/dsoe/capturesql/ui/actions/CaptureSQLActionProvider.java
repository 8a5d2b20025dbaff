/*
 * Adds one shared capture-SQL action to a context menu. fillContextMenu first gives the action the
 * viewer and the current selection. It then puts the action in the submenu with a fixed id, if the
 * menu has one. It also appends the action to the additions group when the first selected element
 * is a connection profile of one of two DB2 vendor types.
 */
package com.ibm.datatools.dsoe.capturesql.ui.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;

import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IWorkbenchActionConstants;

public class CaptureSQLActionProvider extends AbstractActionProvider {

	/**
	 * Static, so every provider instance hands out and wraps this same action object.
	 */
	private static final CaptureSQLAction action = new CaptureSQLAction();

	protected AbstractAction getAction() {
		return action;
	}

	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

	
	protected void initActionContributionItem() {
		ITEM = new ActionContributionItem(action);
	}
	
	protected String getGroupID() {
		return IWorkbenchActionConstants.MB_ADDITIONS;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.actions.ActionGroup#fillContextMenu(org.eclipse.jface.action.IMenuManager)
	 */
	public void fillContextMenu(IMenuManager menu) {
		// With no context or an empty selection, nothing is added to either menu.
		if (getContext() == null || getContext().getSelection() == null || getContext().getSelection().isEmpty())
		{
			return;
		}
		ISelection isel = getContext().getSelection();
		getAction().setCommonViewer(viewer);
		// The action gets the current selection before it is added, so it acts on what is selected
		// now.
		getAction().selectionChanged(new SelectionChangedEvent(selectionProvider,getContext().getSelection()));
		IMenuManager submenu = (IMenuManager) menu.find("com.ibm.datatools.dsoe.dbconfig.ui.actions.qtGroupMenu");		
		if (submenu != null){
			submenu.add(action);
			submenu.add(new Separator());
		}
		if (isel instanceof IStructuredSelection) {
			Object selObj = ((IStructuredSelection) isel).getFirstElement();
			if (selObj != null ){
				if ( selObj instanceof ConnectionProfile &&
						ConnectionProfileUtility.getVendorVersion((ConnectionProfile)selObj)[0] != null){
					String dbtype = ConnectionProfileUtility.getVendorVersion((ConnectionProfile)selObj)[0];
					// Exact string match: any other vendor text leaves the additions group
					// unchanged, though the submenu may still hold the action.
					if (dbtype.equals("DB2 UDB zSeries") || dbtype.equals("DB2 UDB"))
						menu.appendToGroup(IWorkbenchActionConstants.MB_ADDITIONS, action);
				}
			}
		}

	}
	
}
