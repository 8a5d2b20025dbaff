/*
 * Builds the virtual folder nodes for DB2 zSeries storage objects through INodeServiceFactory and
 * returns each one under its interface type. Each method passes parent, name and display name
 * straight to the matching constructor. The shared VirtualNode constructor adds a new node to a
 * parent that is itself a virtual node, so calling a make method also links the node into that
 * parent's child list.
 */
package com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.db2.zseries.storage.ui.virtual.INodeServiceFactory;
import com.ibm.datatools.db2.zseries.storage.ui.virtual.IZSeriesAuxTableIndexNode;
import com.ibm.datatools.db2.zseries.storage.ui.virtual.IZSeriesAuxTableNode;
import com.ibm.datatools.db2.zseries.storage.ui.virtual.IZSeriesDatabaseInstanceNode;
import com.ibm.datatools.db2.zseries.storage.ui.virtual.IZSeriesStorageGroupNode;
import com.ibm.datatools.db2.zseries.storage.ui.virtual.IZSeriesTableSpaceNode;
import com.ibm.datatools.db2.zseries.storage.ui.virtual.IZSeriesVCATNode;

public class NodeFactory implements INodeServiceFactory
{
  /**
   * The parent must be a ZSeriesCatalogDBInstance or null, because the table space node casts it
   * in its constructor.
   */
  public IZSeriesTableSpaceNode makeTableSpaceNode(Object parent, String name, String displayName)
  {
    return new ZSeriesTableSpaceNode(parent, name, displayName);
  }

  public IZSeriesVCATNode makeVCATNode(Object parent, String name, String displayName)
  {
    return new ZSeriesVCATNode(parent, name, displayName);
  }

  public IZSeriesStorageGroupNode makeStorageGroupNode(Object parent, String name, String displayName)
  {
    return new ZSeriesStorageGroupNode(parent, name, displayName);
  }

  public IZSeriesDatabaseInstanceNode makeDatabaseInstanceNode(Object parent, String name, String displayName)
  {
    return new ZSeriesDatabaseInstanceNode(parent, name, displayName);
  }

  public IZSeriesAuxTableNode makeAuxTableNode(Object parent, String name, String displayName)
  {
    return new ZSeriesAuxTableNode(parent, name, displayName);
  }

  public IZSeriesAuxTableIndexNode makeAuxTableIndexNode(Object parent, String name, String displayName)
  {
    return new ZSeriesAuxTableIndexNode(parent, name, displayName);
  }
}
