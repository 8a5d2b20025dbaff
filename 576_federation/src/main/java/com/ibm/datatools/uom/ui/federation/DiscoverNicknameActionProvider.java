package com.ibm.datatools.uom.ui.federation;

import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWServer;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonMenuConstants;

/**
 * Discover Nickname... on the Nicknames folder of a federated server in the Data Source Explorer and
 * on the Nicknames folder of a database in the Administration Explorer: the create nickname action
 * reads the folder (its first run, flag 0: the database, the nickname type, the active change plan),
 * then the Discover Nickname wizard opens (on the folder's server, if it has one).
 */
public class DiscoverNicknameActionProvider extends CommonActionProvider
{
	public void fillContextMenu(IMenuManager menu)
	{
		final IStructuredSelection selection = (IStructuredSelection) getContext().getSelection();
		if (selection == null || !(selection.getFirstElement() instanceof IVirtualNode || selection.getFirstElement() instanceof FlatFolder))
		{
			return;
		}
		menu.appendToGroup(ICommonMenuConstants.GROUP_NEW, new Action(ResourceLoader.DISCOVER_NICKNAME_MENU) {
			public void run()
			{
				CreateDiscoverNicknameAction action = new CreateDiscoverNicknameAction();
				action.selectionChanged(this, selection);
				action.initializeMenu(null, getText(), LUWPackage.eINSTANCE.getLUWRelationalNickname(), 0);
				CreateDiscoverNicknameAction.flag = 0;
				action.run();
				new DiscoverNicknameOpenWizard(Display.getCurrent().getActiveShell(),
						new DiscoverNicknameWizard(action, action.getLUWDatabase(), server(selection.getFirstElement()), null));
			}
		});
	}

	/** The server a Nicknames folder belongs to (the nearest one above it), or null. */
	static LUWServer server(Object node)
	{
		Object parent = node;
		while (parent instanceof IVirtualNode)
		{
			parent = ((IVirtualNode) parent).getParent();
		}
		return parent instanceof LUWServer ? (LUWServer) parent : null;
	}
}
