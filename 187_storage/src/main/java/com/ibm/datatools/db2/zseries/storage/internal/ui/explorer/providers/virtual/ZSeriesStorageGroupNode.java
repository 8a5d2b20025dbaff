/*
 * Virtual folder node for storage groups with a single create action and no filtering, since it
 * does not implement IFilterNode. Its image, label and ZSeriesStorageGroup type are one-entry
 * arrays matched at index 0. shouldDisplayCreate enables the action and shouldDisplayAdd keeps
 * adding existing objects off.
 */
package com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.zseries.storage.ui.icons.ImageDescription;
import com.ibm.datatools.db2.zseries.storage.ui.virtual.IZSeriesStorageGroupNode;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class ZSeriesStorageGroupNode extends VirtualNode
  implements IZSeriesStorageGroupNode
{
  public ZSeriesStorageGroupNode(Object parent, String name, String displayName)
  {
    super(parent, name, displayName);
  }

  public String getGroupID() {
    return "core.db2.zSeries.ZSeriesStorageGroup";
  }

  public ImageDescriptor[] getCreateImageDescriptor()
  {
    return new ImageDescriptor[] { ImageDescription.getStorageGroupDescriptor() };
  }

  public String[] getCreateLabel()
  {
    // The label is looked up by resource key, not hard-coded.
    return new String[] { ResourceLoader.INSTANCE.queryString("SCHEMA_MANAGEMENT_CREATE_STORAGE_GROUP") };
  }

  public EClass[] getCreateType()
  {
    return new EClass[] { ZSeriesPackage.eINSTANCE.getZSeriesStorageGroup() };
  }

  public boolean shouldDisplayCreate() {
    return true;
  }

  public boolean shouldDisplayAdd() {
    return false;
  }
}
