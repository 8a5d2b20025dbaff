/*
 * Virtual folder node for table spaces, placed under a ZSeriesCatalogDBInstance, that can be
 * filtered and offers one create action for a ZSeriesTableSpace. The create image, label and type
 * are one-entry arrays matched at index 0, with create shown and add hidden.
 */
package com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.db2.zseries.storage.catalog.ZSeriesCatalogDBInstance;
import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.zseries.storage.ui.icons.ImageDescription;
import com.ibm.datatools.db2.zseries.storage.ui.virtual.IZSeriesTableSpaceNode;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class ZSeriesTableSpaceNode extends VirtualNode
  implements IZSeriesTableSpaceNode, IFilterNode
{
  private ZSeriesCatalogDBInstance zSeriesCatalogDBInstance;

  public ZSeriesTableSpaceNode(Object parent, String name, String displayName)
  {
    super(parent, name, displayName);
    // This cast runs after super() has already registered the node with its parent, so a parent of
    // another type throws ClassCastException here; a null parent passes the cast.
    this.zSeriesCatalogDBInstance = ((ZSeriesCatalogDBInstance)parent);
  }

  public String getGroupID() {
    return "core.db2.zSeries.ZSeriesTableSpace";
  }

  public String getFilterName()
  {
    // Scoped like the other filter nodes, as the ancestor name plus "::" plus this predicate.
    return getFilterName("DatatoolsTablespaceFilterPredicate");
  }

  public ImageDescriptor[] getCreateImageDescriptor()
  {
    return new ImageDescriptor[] { ImageDescription.getTableSpaceDescriptor() };
  }

  public String[] getCreateLabel()
  {
    return new String[] { ResourceLoader.INSTANCE.queryString("SCHEMA_MANAGEMENT_CREATE_TABLESPACE") };
  }

  public EClass[] getCreateType()
  {
    return new EClass[] { ZSeriesPackage.eINSTANCE.getZSeriesTableSpace() };
  }

  public boolean shouldDisplayCreate() {
    return true;
  }

  public boolean shouldDisplayAdd() {
    return false;
  }
}
