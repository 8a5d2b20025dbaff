/*
 * Label selector that matches operator nodes whose connection is not currently connected; the
 * element must be an IOperatorNode with non-null operator info.
 */
package com.ibm.datatools.cac.console.ui.explorer.providers.label;

import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;

public class DisconnectedConnectionSelector
  implements LabelSelector
{
  public boolean select(Object element)
  {
    return !((IOperatorNode)element).getOperatorInfo().isConnected();
  }
}
