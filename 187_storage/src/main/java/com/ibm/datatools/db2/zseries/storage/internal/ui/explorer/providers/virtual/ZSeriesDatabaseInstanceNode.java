/*
 * Virtual folder node for database instances that can be filtered and offers one create action.
 * The create image, label and model type each come back as a one-entry array, so index 0 of all
 * three describes creating a ZSeriesDatabaseInstance. shouldDisplayCreate turns that action on,
 * while adding existing objects stays off.
 */
package com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.zseries.storage.ui.icons.ImageDescription;
import com.ibm.datatools.db2.zseries.storage.ui.virtual.IZSeriesDatabaseInstanceNode;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class ZSeriesDatabaseInstanceNode extends VirtualNode
  implements IZSeriesDatabaseInstanceNode, IFilterNode
{
  public ZSeriesDatabaseInstanceNode(Object parent, String name, String displayName)
  {
    super(parent, name, displayName);
  }

  public String getGroupID() {
    return "core.db2.zSeries.ZSeriesDatabaseInstance";
  }

  public String getFilterName()
  {
    // The filter key is this predicate prefixed by the nearest model ancestor's name and "::".
    return getFilterName("DatatoolsDatabaseInstanceFilterPredicate");
  }

  public ImageDescriptor[] getCreateImageDescriptor()
  {
    return new ImageDescriptor[] { ImageDescription.getDatabaseInstanceDescriptor() };
  }

  public String[] getCreateLabel()
  {
    // The label is looked up by resource key, so changing its text means changing the resource
    // entry.
    return new String[] { ResourceLoader.INSTANCE.queryString("SCHEMA_MANAGEMENT_CREATE_DATABASE_INSTANCE") };
  }

  public EClass[] getCreateType()
  {
    return new EClass[] { ZSeriesPackage.eINSTANCE.getZSeriesDatabaseInstance() };
  }

  public boolean shouldDisplayCreate() {
    return true;
  }

  public boolean shouldDisplayAdd() {
    return false;
  }
}
