/*
 * Explorer tree node for an operator server's configuration records. Refreshing it asks the parent
 * server to reload its configuration, the action filter answers menu enablement tests, and a
 * search matches only its display name.
 */
package com.ibm.datatools.cac.console.ui.explorer.providers.virtual;

import com.ibm.datatools.cac.common.ISearchable;
import com.ibm.datatools.cac.console.ui.virtual.IConfigRecordNode;
import com.ibm.datatools.cac.console.ui.virtual.IRefreshNode;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.ui.IActionFilter;

public class ConfigRecordNode
  extends VirtualNode
  implements IConfigRecordNode, IRefreshNode, IActionFilter, ISearchable
{
  public ConfigRecordNode(Object parent, String name, String displayName)
  {
    super(name, displayName, parent);
  }
  
  public void refresh()
  {
    // The parent passed to the constructor must be an OperServer; any other parent makes this cast
    // throw ClassCastException.
    OperServer server = (OperServer)getParent();
    server.refreshConfig();
  }
  
  public String getGroupID()
  {
    return "core.db2.cac.ConfigRecord";
  }
  
  public boolean testAttribute(Object target, String name, String value)
  {
    // Boolean parsing yields true only for "true" in any letter case, so "canAddUser" matches only
    // when "true" is requested, "isConnected" always matches, and every other attribute fails.
    boolean testValue = new Boolean(value).booleanValue();
    if (name.equals("canAddUser")) {
      return testValue;
    }
    if (name.equals("isConnected")) {
      return true;
    }
    return false;
  }
  
  public String getSearchText(int searchIndex)
  {
    return getDisplayName();
  }
  
  public int getSearchCount()
  {
    return 1;
  }
}
