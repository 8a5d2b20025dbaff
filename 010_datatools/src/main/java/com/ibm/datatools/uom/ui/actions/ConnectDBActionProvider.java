/*
 * Adds a Connect entry to a common navigator context menu. init wraps the connectivity
 * ConnectAction in a single ConnectionProfileAction with its label and icon. Each time the menu is
 * filled, the current selection is forwarded to that delegate. The entry is inserted after the
 * connection group only when this provider's extension id matches the connect provider id,
 * ignoring case.
 */
package com.ibm.datatools.uom.ui.actions;

import com.ibm.datatools.adm.explorer.ui.IconManager;
import com.ibm.datatools.adm.explorer.ui.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.ui.actions.ConnectAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class ConnectDBActionProvider extends CommonActionProvider {
	private ConnectionProfileAction connectAction;

	public static String copyright() {
		return "Licensed Materials - Property of Contoso 5724-X85 \ufffd Copyright Contoso Ltd. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	}

	@Override
	public void init(ICommonActionExtensionSite aConfig) {
		super.init(aConfig);
		connectAction = new ConnectionProfileAction(new ConnectAction());
		connectAction.setEvent(ConnectionProfileAction.Event.CONNECT);
		connectAction.setText(IAManager.Actions_connect);
		connectAction.setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.explorer.ui/icons/connect.png"));
	}

	@Override
	public void fillContextMenu(IMenuManager aMenu) {
		// With no context or no selection, the menu is left unchanged.
		if (getContext() != null && getContext().getSelection() != null) {
			connectAction.selectionChanged(connectAction, getContext().getSelection());
			if (getActionSite().getExtensionId().equalsIgnoreCase("com.ibm.datatools.uom.actions.provider.connect")) {
				aMenu.insertAfter("connection", connectAction);
			}
		}
	}

}
