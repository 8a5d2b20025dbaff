/*
 * Complement of ActiveServiceSelector, matching services with no tasks; the element must be a
 * Service.
 */
package com.ibm.datatools.cac.console.ui.explorer.providers.label;

import com.ibm.datatools.cac.models.server.cacserver.Service;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;

public class InactiveServiceSelector
  implements LabelSelector
{
  public boolean select(Object element)
  {
    return ((Service) element).getTasks().isEmpty();
  }
}
