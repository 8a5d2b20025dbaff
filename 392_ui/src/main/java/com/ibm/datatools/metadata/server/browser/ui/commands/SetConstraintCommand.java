/*
 * Moves a diagram node to a new position as an undoable GEF command and shifts its schema child
 * nodes by the same amount. Callers set the node with setPart and the target with setLocation
 * before execute. Execute records the old position and the request's move delta, which undo and
 * redo reuse to reverse or repeat both changes.
 */
package com.ibm.datatools.metadata.server.browser.ui.commands;

import com.ibm.datatools.metadata.server.browser.core.model.Node;
import com.ibm.datatools.metadata.server.browser.ui.ServerBrowserEditorPlugin;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramLayout;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.ChangeBoundsRequest;

public class SetConstraintCommand extends Command
{

  private Point _ptNewNodePosition = null;
  private Point _ptOldNodePosition = null;
  private Point _ptMoveDelta = null;
  private Node _nodePart = null;

  private ChangeBoundsRequest _cmdRequest;

  public SetConstraintCommand( EditPart editPart,
                               ChangeBoundsRequest cmdRequest )
  {
    // The request type becomes the command label, which execute compares against the move-children
    // type.
    super((String) cmdRequest.getType());
    _cmdRequest = cmdRequest;
  }

  public void execute()
  {
    try
    {
      // Only a move-children request changes anything; otherwise the old position and delta stay
      // null, so undo and redo rely on this branch having run.
      if( RequestConstants.REQ_MOVE_CHILDREN.equals(getLabel()) )
      {
        _ptOldNodePosition = new Point(_nodePart.getXPos(), _nodePart.getYPos());

        _nodePart.setXPos(_ptNewNodePosition.x);
        _nodePart.setYPos(_ptNewNodePosition.y);

        _ptMoveDelta = _cmdRequest.getMoveDelta();

        // Child nodes get the request's relative delta, not the new absolute position.
        DiagramLayout.moveSchemaChildNodes(_nodePart, _ptMoveDelta.x, _ptMoveDelta.y);
      }
    }
    catch( Exception ex )
    {
      ServerBrowserEditorPlugin.getInstance().log(ex.getLocalizedMessage(), ex);
    }
  }

  public void undo()
  {
    _nodePart.setXPos(_ptOldNodePosition.x);
    _nodePart.setYPos(_ptOldNodePosition.y);

    // The negated delta reverses the child move, so a delta of (10,-5) is undone by (-10,5).
    DiagramLayout.moveSchemaChildNodes(_nodePart, -_ptMoveDelta.x, -_ptMoveDelta.y);
  }

  public void redo()
  {
    _nodePart.setXPos(_ptNewNodePosition.x);
    _nodePart.setYPos(_ptNewNodePosition.y);

    DiagramLayout.moveSchemaChildNodes(_nodePart, _ptMoveDelta.x, _ptMoveDelta.y);
  }

  public void setLocation(Rectangle r)
  {
    setLocation(r.getLocation());
  }

  public void setLocation(Point p)
  {
    _ptNewNodePosition = p;
  }

  public void setPart(Node nodePart)
  {
    _nodePart = nodePart;
  }

}
