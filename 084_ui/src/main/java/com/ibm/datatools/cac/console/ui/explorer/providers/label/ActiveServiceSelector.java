/*
 * Label selector that matches services with at least one task; the element must be a Service, or
 * the cast throws.
 */
package com.ibm.datatools.cac.console.ui.explorer.providers.label;

import com.ibm.datatools.cac.models.server.cacserver.Service;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;

public class ActiveServiceSelector
  implements LabelSelector
{
  public boolean select(Object element)
  {
    return !((Service) element).getTasks().isEmpty();
  }
}
