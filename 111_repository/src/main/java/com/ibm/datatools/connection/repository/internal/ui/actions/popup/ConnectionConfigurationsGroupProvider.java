/*
 * Contributes an empty submenu to the navigator context menu, placed after the "slot3" entry. The
 * refresh and validate action providers then look the submenu up by its public id and add their
 * actions to it. Because of that lookup, this provider's fill must run before theirs.
 */
package com.ibm.datatools.connection.repository.internal.ui.actions.popup;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;

public class ConnectionConfigurationsGroupProvider extends CommonActionProvider {

  private static final String CONNECTION_CONFIGURATIONS_MENU_TEXT =
      Messages.getString("ConnectionConfigurationsGroupProvider.0"); //$NON-NLS-1$

  public static final String CONNECTION_CONFIGURATIONS_MENU_ID =
      "com.ibm.datatools.connection.repository.internal.ui.actions.popup.ConnectionConfigurationsMenu"; //$NON-NLS-1$

  /*
   * (non-Javadoc)
   * @see org.eclipse.ui.navigator.CommonActionProvider#fillContextMenu(org.eclipse.jface.action.IMenuManager)
   */
  @Override
  public void fillContextMenu(IMenuManager menu) {
    MenuManager configMenu = new MenuManager(CONNECTION_CONFIGURATIONS_MENU_TEXT, CONNECTION_CONFIGURATIONS_MENU_ID);
    menu.insertAfter("slot3", configMenu); //$NON-NLS-1$
  }
}
