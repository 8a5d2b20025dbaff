/*
 * Virtual folder node for VCATs that offers one create action for a ZSeriesVCAT and no filtering.
 * Image, label and type are one-entry arrays matched at index 0; create is shown, but adding
 * existing objects is not.
 */
package com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.zseries.storage.ui.icons.ImageDescription;
import com.ibm.datatools.db2.zseries.storage.ui.virtual.IZSeriesVCATNode;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class ZSeriesVCATNode extends VirtualNode
  implements IZSeriesVCATNode
{
  public ZSeriesVCATNode(Object parent, String name, String displayName)
  {
    super(parent, name, displayName);
  }

  public String getGroupID() {
    return "core.db2.zSeries.ZSeriesVCAT";
  }

  public ImageDescriptor[] getCreateImageDescriptor()
  {
    return new ImageDescriptor[] { ImageDescription.getVCATDescriptor() };
  }

  public String[] getCreateLabel()
  {
    // The label text is fetched from resource strings under this key on every call.
    return new String[] { ResourceLoader.INSTANCE.queryString("SCHEMA_MANAGEMENT_CREATE_VCAT") };
  }

  public EClass[] getCreateType()
  {
    return new EClass[] { ZSeriesPackage.eINSTANCE.getZSeriesVCAT() };
  }

  public boolean shouldDisplayCreate() {
    return true;
  }

  public boolean shouldDisplayAdd() {
    return false;
  }
}
