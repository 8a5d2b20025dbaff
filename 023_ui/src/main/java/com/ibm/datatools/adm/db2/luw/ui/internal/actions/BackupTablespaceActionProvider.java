/*
 * Contributes the shared BackupTablespaceAction to a tablespace's context menu. fillContextMenu
 * takes the first selected element as an LUWTableSpace and reads its database's version string.
 * When the version qualifies, it gives the action the viewer and a new selection event, then
 * appends it to the additions group. init records the selection provider and viewer and wraps the
 * action in a contribution item.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.Copyright;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * Adds the tablespace backup action only when the tablespace belongs to a V9 or later database.
 */
public class BackupTablespaceActionProvider extends CommonActionProvider {

	public static String  copyright() {
	       return Copyright.IBM_COPYRIGHT;	
	}


	private static final BackupTablespaceAction action = new BackupTablespaceAction();

	protected ISelectionProvider selectionProvider;
	protected CommonViewer viewer;
	protected ActionContributionItem ITEM;

	public BackupTablespaceActionProvider() {
		super();
	}

	public void init(ICommonActionExtensionSite aSite) 
	{
		super.init(aSite);
		selectionProvider = aSite.getViewSite().getSelectionProvider();
		viewer = (CommonViewer)aSite.getStructuredViewer();
		initActionContributionItem();
	}

	public void fillContextMenu(IMenuManager menu) {
		// The cast has no type check, so this provider relies on being invoked only for tablespace
		// selections whose database and version are set.
		LUWTableSpace tb =(LUWTableSpace) ((IStructuredSelection)getContext().getSelection()).getFirstElement();
		Database db = tb.getDatabase();
		String version = db.getVersion();
		// Only versions V9 and later qualify, unlike the V8.2 check used by the other backup
		// providers.
		if (version.startsWith("V9") || version.matches("V[1-9][0-9].*")) {
			action.setCommonViewer(viewer);
			action.selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));

			menu.appendToGroup("additions", action);
		}
	}

	protected void initActionContributionItem (){
		ITEM = new ActionContributionItem(action);
	}


}
