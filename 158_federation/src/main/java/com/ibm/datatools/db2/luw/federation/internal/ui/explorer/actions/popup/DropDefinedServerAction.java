/*
 * Drops the selected catalog objects after asking about each one with a federation-specific note.
 * selectionChanged enables the action only for EObjects in core containment groups. run asks
 * through isOkayToDrop until Yes to All is chosen, runs a DropObject with each object's connection
 * info, and then refreshes the distinct real parents it collected.
 */
package com.ibm.datatools.db2.luw.federation.internal.ui.explorer.actions.popup;

import com.ibm.datatools.db2.luw.federation.ui.FederationUIResources;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.wst.rdb.server.extensions.internal.ServerExtensionsPlugin;
import org.eclipse.wst.rdb.server.extensions.internal.drop.DropObject;
import org.eclipse.wst.rdb.server.extensions.internal.util.Utility;
import org.eclipse.wst.rdb.server.internal.ui.services.IServicesManager;

public class DropDefinedServerAction extends
		org.eclipse.wst.rdb.server.extensions.internal.actions.Action {

	protected static final String NEWLINE = System.getProperty("line.separator"); //$NON-NLS-1$;
	
	public DropDefinedServerAction() {
		super();
	}

	public void run(IAction action) {

		Iterator selectionIterator = selection.iterator();
		// Holds the last answer as a button index: 0 Yes, 1 Yes to All, 2 No, 3 Cancel. Once it is
		// 1, no further prompts appear and every remaining object is dropped.
		int status = 0;
		ICatalogObject catObj;
		List parents = new ArrayList();
		while (selectionIterator.hasNext()) {
			Object next = selectionIterator.next();
			SQLObject obj = (SQLObject) next;
			if (obj != null) {
				if (status != 1) {
					status = isOkayToDrop(obj.getName());
					// Cancel, or a dialog closed without a button, stops the loop; No skips only
					// this object.
					if (status == -1 || status == 3)
						break;
					if (status == 2)
						continue;
				}
				DropObject dropObject = new DropObject(obj);
				// Stays null for selections that are not catalog objects, and DropObject then runs
				// with null.
				ConnectionInfo conInfo = null;
				Object parent = null;
				if (next instanceof ICatalogObject) {
					catObj = (ICatalogObject) next;
					conInfo = Utility.getConnectionInfo(catObj
							.getCatalogDatabase());
					parent = IServicesManager.INSTANCE
							.getServerExplorerNavigationService().getParent(
									next);
					// Only parents reached through a virtual folder node are queued, as that
					// node's own parent. Duplicates are skipped, so each container is refreshed
					// once.
					if (parent != null && parent instanceof IVirtualNode) {
						parent = ((IVirtualNode) parent).getParent();
						if (parent != null && !parents.contains(parent)) {
							parents.add(parent);
						}
					}
				}
				dropObject.run(conInfo);
			}
		}
		// Refresh runs after all drops, so a Cancel part way through still refreshes the parents
		// of objects already dropped.
		Iterator iterator = parents.iterator();
		while (iterator.hasNext()) {
			Object object = iterator.next();
			IServicesManager.INSTANCE.getServerExplorerRefreshService().refresh(
					object);
		}
	}

	/**
	 * Leaves the action disabled if the superclass disabled it. Otherwise it is enabled only when
	 * every selected element is an EObject whose containment group id starts with "core."; an
	 * empty structured selection stays enabled.
	 */
	public void selectionChanged(IAction action, ISelection selection) {

		super.selectionChanged(action, selection);
		if (action.isEnabled() == false) {
			return;
		}
		boolean isEnabled = true;
		if (selection instanceof IStructuredSelection) {
			ContainmentService cs = RDBCorePlugin.getDefault()
					.getContainmentService();
			IStructuredSelection ss = (IStructuredSelection) selection;
			for (Iterator it = ss.iterator(); it.hasNext();) {
				Object candidate = it.next();
				if (!(candidate instanceof EObject)) {
					isEnabled = false;
					break;
				}
				String id = cs.getGroupId((EObject) candidate);
				if (id == null || !id.startsWith("core.")) { //$NON-NLS-1$
					isEnabled = false;
					break;
				}
			}
		} else {
			isEnabled = false;
		}
		action.setEnabled(isEnabled);
	}
	
	/**
	 * Shows a four-button question dialog with Yes as the default and returns the pressed button's
	 * index, which run reads by its position in buttonLabel. The text is the shared drop message
	 * for name, a blank line, and the federation note.
	 */
	public static int isOkayToDrop(String name) {
		String[] buttonLabel = new String[] { IDialogConstants.YES_LABEL,
				IDialogConstants.YES_TO_ALL_LABEL, IDialogConstants.NO_LABEL,
				IDialogConstants.CANCEL_LABEL };
		StringBuffer message = new StringBuffer();
		message.append(ServerExtensionsPlugin.getString("DROP_MSG",
				new Object[] { name }));
		message.append(NEWLINE).append(NEWLINE);
		message.append(FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_DROP_DEFINED_SERVER);
		// This opens on a new, parentless Shell that is disposed once the dialog closes.
		Shell shell = new Shell();
		MessageDialog dialog = new MessageDialog(shell,
				ServerExtensionsPlugin.getString("DROP_ITEM_TITLE",
						new Object[] { name }), null, message.toString(),
				MessageDialog.QUESTION, buttonLabel, 0);
		try {
			dialog.open();
		} finally {
			shell.dispose();
		}
		return dialog.getReturnCode();
	}
}
