/*
 * Virtual folder node for auxiliary tables that also acts as a filter node and keeps the default
 * of no create or add actions.
 */
package com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.db2.zseries.storage.ui.virtual.IZSeriesAuxTableNode;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode;

public class ZSeriesAuxTableNode extends VirtualNode
  implements IZSeriesAuxTableNode, IFilterNode
{
  public ZSeriesAuxTableNode(Object parent, String name, String displayName)
  {
    super(parent, name, displayName);
  }

  public String getGroupID() {
    return "core.db2.zSeries.ZSeriesAuxiliaryTable";
  }

  public String getFilterName()
  {
    // Uses the table predicate, prefixed by the nearest model ancestor's name.
    return getFilterName("DatatoolsTableFilterPredicate");
  }
}
