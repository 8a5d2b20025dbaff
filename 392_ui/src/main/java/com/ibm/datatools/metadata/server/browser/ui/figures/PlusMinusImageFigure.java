/*
 * Plus/minus image that toggles its diagram node between expanded and collapsed when pressed. A
 * press builds a GEF Request from the node's collapsed state and, if the edit part understands it,
 * asks the edit part for a command and runs that command on the edit domain's command stack.
 * Double-click and release only log the event after the superclass handles it.
 */
package com.ibm.datatools.metadata.server.browser.ui.figures;

import com.ibm.datatools.metadata.server.browser.core.model.Node;
import com.ibm.datatools.metadata.server.browser.ui.actions.ContextMenuSelectionAction;
import com.ibm.datatools.metadata.server.browser.ui.commands.CollapseCommand;
import com.ibm.datatools.metadata.server.browser.ui.commands.ExpandCommand;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramNodeEditPart;
import com.ibm.datatools.metadata.server.browser.ui.utils.DebugUtils;

import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.swt.graphics.Image;

public class PlusMinusImageFigure extends ImageFigure
{

  /**
   * Source of node state and commands; only the first constructor sets it, so presses need that
   * constructor.
   */
  DiagramNodeEditPart _diagramNodeEditPart = null;
	
  public PlusMinusImageFigure(DiagramNodeEditPart editPart)
  {
    super();
    _diagramNodeEditPart = editPart;
  }
	
  public PlusMinusImageFigure(Image image)
  {
    super(image);
  }

  public PlusMinusImageFigure(Image image, int aligmnent)
  {
    super(image, aligmnent);
  }

  public void handleMouseDoubleClicked(MouseEvent me)
  {
    super.handleMouseDoubleClicked(me);
    DebugUtils.println(false, "PlusMinusImageFigure#handleMouseDoubleClicked: " + me.toString());
  }

  public void handleMousePressed(MouseEvent me)
  {
    super.handleMousePressed(me);
    DebugUtils.println(false, "PlusMinusImageFigure#handleMousePressed: " + me.toString());

    // Toggle the node: expand it if collapsed, collapse it otherwise
    String sCommandType = null;
    Node node = _diagramNodeEditPart.getDiagramNode();

    if (node.isCollapsed())
    {
        sCommandType = ContextMenuSelectionAction.ACTION_EXPAND_NODE_ID;
    }
    else
    {
        sCommandType = ContextMenuSelectionAction.ACTION_COLLAPSE_NODE_ID;
    }
    Request reqModel = new Request(sCommandType);
    
    // If the request is not understood, the press only logs.
    if (_diagramNodeEditPart.understandsRequest(reqModel))
    {
        Command cmd = _diagramNodeEditPart.getCommand(reqModel);
        // Expand and collapse commands are given this edit part before they run; other commands
        // run as returned, and a null command fails both instanceof tests and the null check, so
        // nothing runs.
        if (cmd instanceof ExpandCommand) ((ExpandCommand)cmd).setEditPart(_diagramNodeEditPart);
        else if (cmd instanceof CollapseCommand) ((CollapseCommand)cmd).setEditPart(_diagramNodeEditPart);
        if (cmd != null)
        {
            // Running through the command stack rather than calling execute directly keeps the
            // command in the stack's history and notifies the stack's listeners.
            CommandStack cmdStack = _diagramNodeEditPart.getViewer().getEditDomain().getCommandStack();
            cmdStack.execute(cmd);
        }
    }
  }

  public void handleMouseReleased(MouseEvent me)
  {
    super.handleMouseReleased(me);
    DebugUtils.println(false, "PlusMinusImageFigure#handleMouseReleased: " + me.toString());
  }
}
