/*
 * Adds the new user-defined function action to the "New" submenu, creating one action instance on
 * first request and sharing it through a static field.
 */
package com.ibm.datatools.server.routines.actions.providers;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.server.routines.actions.NewUDFServerAction;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;

public class NewUDFServerActionProvider extends IBMServerActionProvider
{
  private static NewUDFServerAction action = null;

  protected String getSubMenuId()
  {
    return "com.ibm.datatools.core.ui.new";
  }

  protected AbstractAction getAction()
  {
    if (action == null)
      action = new NewUDFServerAction();
    return action;
  }

  protected boolean isActionVisible(DB2Version currentDB2Version) {
    // Shown for DB2 servers that are not DB400, and for Derby; a connection reporting both DB2 and
    // DB400 hides it.
    if ((!currentDB2Version.isDB400() && currentDB2Version.isDB2()) || currentDB2Version.isDerby())
      return true;
    else {
      return false;
    }
  }
}
