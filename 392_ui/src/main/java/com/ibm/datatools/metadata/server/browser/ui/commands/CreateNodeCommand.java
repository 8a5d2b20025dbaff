/*
 * A command that adds a prepared Node to a Diagram's node list, optionally placing it at a given
 * point first. setParent() and setNode() must be called before execute(); setLocation() is
 * optional. Undo removes the node from the list, and redo appends it again.
 */
package com.ibm.datatools.metadata.server.browser.ui.commands;

import com.ibm.datatools.metadata.server.browser.core.model.Diagram;
import com.ibm.datatools.metadata.server.browser.core.model.Node;
import com.ibm.datatools.metadata.server.browser.ui.ServerBrowserUIResources;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.commands.Command;

/**
 * <code> CreateNodeCommand</code> is used whenever a new Node is added to the Diagram view.
 *
 *
 */
public class CreateNodeCommand extends Command {
    /**
     * The node to add; it is supplied by the caller.
     */
    private Node     _node;
    /**
     * Drop position; null leaves the node's existing coordinates unchanged.
     */
    private Point    _location;
    private Diagram  _parentDiagram;

    /**
     * Default constructor
     */
    public CreateNodeCommand() {
        super(ServerBrowserUIResources.SERVER_BROWSER_COMMANDS_DESC_CREATE_NODE);
    }

    /**
     * @param label
     */
    public CreateNodeCommand(String label) {
        super(label);
    }
    /**
     * @see org.eclipse.gef.commands.Command#getLabel()
     */
    public String getLabel() {
        return super.getLabel();
    }
    /**
     *
     * @see org.eclipse.gef.commands.Command#execute()
     */
    public void execute() {
        // The node is added first and positioned afterwards, so its x and y are set after it is
        // already in the diagram.
        _parentDiagram.getNodes().add(_node);
        if (_location != null) {
            _node.setXPos(_location.x);
            _node.setYPos(_location.y);
        }
    }
    /**
     *
     * @return the parent Diagram
     */
    public  Diagram getParent() {
        return _parentDiagram;
    }
    /**
     * @see org.eclipse.gef.commands.Command#redo()
     */
    public void redo() {
        // Redo does not reapply the location; the node keeps the coordinates it received during
        // execute().
        _parentDiagram.getNodes().add(_node);
    }
    /**
     * @param node
     */
    public void setNode(Node node) {
        _node = node;
    }

    /**
     * @param loc
     */
    public void setLocation(Point loc) {
        this._location = loc;
    }
    /**
     * @param diagram
     */
    public void setParent(Diagram diagram) {
        _parentDiagram = diagram;
    }
    /**
     * @see org.eclipse.gef.commands.Command#undo()
     */
    public void undo() {
        // Removes the node from the diagram's node list, which reverses the add made by execute()
        // or redo().
        _parentDiagram.getNodes().remove(_node);
    }
}
