/*
 * Provides icons and text for explorer elements. Each icon comes from the label service that the
 * services manager returns for that element. Text follows the first type matched in a fixed order.
 * Several model types render as "name [qualifier]", falling back to the EMF name and then to
 * LabelProvider's default.
 */
package com.ibm.datatools.cac.console.ui.explorer.providers.label;

import com.ibm.datatools.cac.console.ui.services.IServicesManager;
import com.ibm.datatools.cac.models.server.cacserver.ConfigRecord;
import com.ibm.datatools.cac.models.server.cacserver.Service;
import com.ibm.datatools.cac.models.server.cacserver.Task;
import com.ibm.datatools.cac.models.server.cacserver.UserRecord;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ConsoleExplorerLabelProvider extends LabelProvider
  implements ILabelProvider
{
  private static final IServicesManager imageService = IServicesManager.INSTANCE;

  public Image getImage(Object element)
  {
    // The label service found for the element must be non-null.
    return imageService.getLabelService(element).getIcon();
  }

  @Override
  public String getText(Object element)
  {
    // Virtual nodes are checked first, so their display name wins over any other type they may
    // also have.
    if ((element instanceof IVirtualNode))
      return ((IVirtualNode)element).getDisplayName();
    if ((element instanceof UserRecord)) {
      // String.valueOf writes a null name as "null"; for example, user u1 under service s1 gives
      // "u1 [s1]".
      return new StringBuilder(String.valueOf(((UserRecord)element).getName())).append(" [")
        .append(((UserRecord)element).getServiceName()).append("]")
        .toString();
    }
    if ((element instanceof ConfigRecord))
      return new StringBuilder(String.valueOf(((ConfigRecord)element).getName())).append(" [")
        .append(((ConfigRecord)element).getClassType()).append("]")
        .toString();
    if ((element instanceof Service)) {
      // The service's own record supplies the class type shown, so that record must be non-null.
      return new StringBuilder(String.valueOf(((Service)element).getName())).append(" [")
        .append(((Service)element).getServiceRecord().getClassType()).append("]")
        .toString();
    }
    if ((element instanceof Task))
      return new StringBuilder(String.valueOf(((Task)element).getTaskID())).append(" [")
        .append(((Task)element).getStatus()).append("]")
        .toString();
    if ((element instanceof OperServer)) {
      return ((OperServer)element).getLabel();
    }
    // Checked after the specific types, so their formats take precedence for an element that is
    // also a named EMF element.
    if ((element instanceof ENamedElement))
    {
      return ((ENamedElement)element).getName();
    }
    // LabelProvider returns the element's toString, or an empty string for null.
    return super.getText(element);
  }
}
