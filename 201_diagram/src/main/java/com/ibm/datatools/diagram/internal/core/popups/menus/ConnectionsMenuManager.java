package com.ibm.datatools.diagram.internal.core.popups.menus;

import org.eclipse.gmf.runtime.common.ui.action.ActionMenuManager;
import org.eclipse.jface.action.Action;

import com.ibm.datatools.diagram.internal.core.util.ResourceLoader;

/**
 * This class creates the menu called Connections of the diagram's context menu; the menu's actions
 * come from the contributions to it.
 */
public class ConnectionsMenuManager extends ActionMenuManager {

	private final static String CONNECTIONS_OBJECT = ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_CONNECTIONS_MENU;

	private static class ConnectionsMenuAction extends Action {

		public ConnectionsMenuAction() {
			super();
			setText(CONNECTIONS_OBJECT);
		}
	}

	public ConnectionsMenuManager() {
		super("Connections", new ConnectionsMenuAction(), true); //$NON-NLS-1$
	}
}
