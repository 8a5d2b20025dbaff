/*
 * Builds the setup-and-configure submenu each time the context menu is filled and inserts it
 * before the parent menu's slot2 entry. The submenu carries three named separators, slot1 to
 * slot3, which act as anchors for later insertBefore or appendToGroup calls.
 * SETUP_CONFIGURE_MENU_ID is the path id by which findMenuUsingPath can locate the submenu.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.navigator.CommonActionProvider;

public class SetupConfigureSubmenuActionProvider extends CommonActionProvider {

  public static final String SETUP_CONFIGURE_MENU_ID =
      "com.ibm.datatools.adm.db2.luw.ui.setupconfiguremenu"; //$NON-NLS-1$

  public static String copyright() {
    return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }

  public void fillContextMenu(IMenuManager menu) {

    MenuManager submenu =
        new MenuManager(IAManager.Submenu_SetupConfigure,
            SETUP_CONFIGURE_MENU_ID);

    // A new MenuManager is built on every fill, so these separators are created afresh each time
    // and keep this order.
    submenu.add(new Separator("slot1"));
    submenu.add(new Separator("slot2"));
    submenu.add(new Separator("slot3"));

    menu.insertBefore("slot2", submenu);
  }
}
