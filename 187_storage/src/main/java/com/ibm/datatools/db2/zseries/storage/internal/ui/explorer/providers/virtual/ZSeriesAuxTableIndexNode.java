/*
 * Virtual folder node for the indexes of an auxiliary table; it adds only a fixed group ID and
 * offers no create or add actions.
 */
package com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.db2.zseries.storage.ui.virtual.IZSeriesAuxTableIndexNode;

public class ZSeriesAuxTableIndexNode extends VirtualNode
  implements IZSeriesAuxTableIndexNode
{
  public ZSeriesAuxTableIndexNode(Object parent, String name, String displayName)
  {
    super(parent, name, displayName);
  }

  public String getGroupID()
  {
    return "core.sql.constraints.Index";
  }
}
