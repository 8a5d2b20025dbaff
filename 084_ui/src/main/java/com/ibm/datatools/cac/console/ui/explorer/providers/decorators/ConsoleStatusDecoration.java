/*
 * Lightweight decorator for explorer elements. Operator nodes get an address/port suffix, servers
 * without operator rights get a warning overlay, and services with no tasks get a stop overlay.
 * Only the first matching branch applies. refreshDecoration asks viewers to redecorate given
 * elements, posting the event to the UI thread so that callers on any thread can use it.
 */
package com.ibm.datatools.cac.console.ui.explorer.providers.decorators;

import com.ibm.datatools.cac.console.ui.services.IConsoleStatusDecorationService;
import com.ibm.datatools.cac.console.ui.util.resources.ResourceLoader;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.oper.impl.OperService;

import java.text.MessageFormat;

import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.swt.widgets.Display;

public class ConsoleStatusDecoration extends LabelProvider implements ILightweightLabelDecorator, IConsoleStatusDecorationService
{
  /**
   * For example, address "hostA" and port "5000" produce " [hostA/5000]"; decorate writes the same
   * pattern inline.
   */
  private static final String PREFIX = " [{0}/{1}]";

  public void decorate(Object element, IDecoration decoration)
  {
    if ((element instanceof IOperatorNode))
    {
      IOperatorNode oper = (IOperatorNode) element;
      // Operator nodes without operator info get no suffix.
      if (oper.getOperatorInfo() != null)
      {
        String ip = oper.getOperatorInfo().getAddress();
        String port = oper.getOperatorInfo().getPort();
        decoration.addSuffix(MessageFormat.format(" [{0}/{1}]", new String[] { 
          ip, port }));
      }
    }
    else if (((element instanceof OperServer)) && 
      (!((OperServer) element).hasOperRights()))
    {
      // Quadrant 2 is IDecoration.BOTTOM_LEFT; a server that has rights gets no overlay.
      decoration.addOverlay(ResourceLoader.INSTANCE.getImageDescriptor("warning.gif"), 2);
    }
    else if ((element instanceof OperService)) {
      OperService service = (OperService) element;
      // This is the same empty-task test that InactiveServiceSelector uses.
      if (service.getTasks().isEmpty()) {
        decoration.addOverlay(ResourceLoader.INSTANCE.getImageDescriptor("stop.gif"), 2);
      }
    }
  }

  public void refreshDecoration(Object[] elements)
  {
    fireLabelChangedEvent(new LabelProviderChangedEvent(this, elements));
  }

  protected void fireLabelChangedEvent(final LabelProviderChangedEvent event)
  {
    // asyncExec returns at once, and listeners are told later on the display thread.
    Display.getDefault().asyncExec(new Runnable()
    {
      public void run() {
        ConsoleStatusDecoration.this.fireLabelProviderChanged(event);
      }
    });
  }
}
