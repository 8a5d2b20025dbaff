/*
 * Adds a separator and, inside it, a labelled submenu with a fixed id to navigator context menus,
 * so other providers can find the submenu and nest their actions in it.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.dsoe.common.ui.DBConstants;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class QueryTunerGroupProvider extends CommonActionProvider {

	protected AbstractAction getAction() {
		return null;
	}
	
	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
	}
	
	public void fillContextMenu(IMenuManager menu) {
		// The separator's id becomes a new group name, and the next line appends the submenu into
		// that group.
		menu.appendToGroup("slot3", new Separator(
				"qtGroupSeparator"));
		menu.appendToGroup("qtGroupSeparator", new MenuManager(DBConstants.QT_MENU_LABEL,"com.ibm.datatools.dsoe.dbconfig.ui.actions.qtGroupMenu"));
		
	}
	
	 public void dispose() {
	      super.dispose();
	      AbstractAction action = getAction();
	      if (action != null) {
	         // Clean up if necessary.
	         action.dispose();
	      }
	   }
}
