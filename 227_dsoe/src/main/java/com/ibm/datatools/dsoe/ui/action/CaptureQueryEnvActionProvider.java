/*
 * Contributes the query environment capture action to the context menu of catalog objects whose
 * connection is DB2 for z/OS. fillContextMenu checks the selection and passes the viewer and
 * current selection to the action. It then places the action in a capture environment submenu
 * under the query tuning group menu, creating that submenu when it is absent. A single static
 * action instance is shared by every provider instance.
 */
package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.ui.DBConstants;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IWorkbenchActionConstants;

public class CaptureQueryEnvActionProvider extends AbstractActionProvider {
	
	/**
	 * Created once when the class loads; getAction and the contribution item both use this
	 * instance.
	 */
	private final static CaptureQueryEnvAction action = new CaptureQueryEnvAction();
	
	@Override
	protected AbstractAction getAction() {
		return action;
	}

	@Override
	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

	@Override
	protected void initActionContributionItem() {
		// Wraps the shared action; getActionContributionItem returns this item through the
		// inherited ITEM field.
		ITEM = new ActionContributionItem(action);
	}

	@Override
	protected String getGroupID() {
		return IWorkbenchActionConstants.MB_ADDITIONS;
	}
	
	/**
	 * Uses only the first selected element, and only when it is an ICatalogObject; otherwise
	 * returns null. An empty selection would give a null first element, so fillContextMenu rules
	 * that out before calling.
	 */
	public ConnectionInfo getConnectionInfo(IStructuredSelection selection) {
		if(selection == null)
			return null;
		ICatalogObject source = null;
		if (ICatalogObject.class.isAssignableFrom(selection.getFirstElement().getClass()))
			source =  (ICatalogObject) selection.getFirstElement();
		if (source != null) {
			Database db = ((ICatalogObject) source).getCatalogDatabase();
			ConnectionInfo coninfo = DatabaseConnectionRegistry
					.getInstance().getConnectionForDatabase(db);
			return coninfo;
		}
		return null;
	}
	
	@Override
	public void fillContextMenu(IMenuManager menu) {
		// Nothing is added without a context and a non-empty selection.
		if(getContext() == null || getContext().getSelection()== null || getContext().getSelection().isEmpty())
			return;
		if(!DatabaseType.DB2ZOS.equals(DatabaseUtil.genDatabaseType(getConnectionInfo((IStructuredSelection) getContext().getSelection()))))
			return;

		// The action gets the viewer and current selection before it is shown, so its run sees the
		// same selection as the menu.
		getAction().setCommonViewer(viewer);
		getAction().selectionChanged(
				new SelectionChangedEvent(selectionProvider, getContext()
						.getSelection()));
		
		IMenuManager submenu = null;
		submenu = (IMenuManager) menu.find("com.ibm.datatools.dsoe.dbconfig.ui.actions.qtGroupMenu");

		IMenuManager submenu2 = null;
		// When the query tuning menu lacks the capture environment submenu, it is created with a
		// separator after it and then looked up again by id.
		if (submenu != null) {
			submenu2 = (IMenuManager) submenu.find(DBConstants.QT_MENU_CAP_ENV_GROUP_LABEL);
			if (submenu2 == null) {
				submenu.add(new MenuManager(DBConstants.QT_MENU_CAP_ENV_GROUP_LABEL,
						"com.ibm.datatools.dsoe.dbconfig.ui.actions.qtCaptureEnvGroupMenu"));
				submenu.add(new Separator());
				submenu2 = (IMenuManager) submenu.find("com.ibm.datatools.dsoe.dbconfig.ui.actions.qtCaptureEnvGroupMenu");
			}
		}
		if (submenu2 != null) {
			submenu2.add(action);
		} else {
			// If that submenu is still not found, the action goes after a new named separator in
			// the slot3 group of the query tuning menu. When that menu is also missing, the action
			// goes into the standard additions group.
			if (submenu != null) {
				submenu.appendToGroup("slot3",
						new Separator("capEnvGroupSeparator"));
				submenu.appendToGroup("capEnvGroupSeparator", action);
			}else
				menu
						.appendToGroup(
								IWorkbenchActionConstants.MB_ADDITIONS,
								action);
		}
	}
}
