package com.ibm.datatools.metadata.server.browser.ui.commands;

import com.ibm.datatools.metadata.server.browser.core.model.HierarchyLink;
import com.ibm.datatools.metadata.server.browser.core.model.Node;
import com.ibm.datatools.metadata.server.browser.ui.ServerBrowserUIResources;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramLayout;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramNodeEditPart;
import com.ibm.datatools.metadata.server.browser.ui.utils.DebugUtils;

import java.util.ArrayList;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;

/**
 * This is the Command class responsible for collapsing a node and its descendents.
 *
 *
 */
public class CollapseCommand extends Command {
    /**
     * _node is captured on the first execute(); undo and redo do nothing until it is set.
     */
    private EditPart _editPart;
    Node             _node = null;

    /**
     * Default constructor
     */
    public CollapseCommand() {
        super(ServerBrowserUIResources.SERVER_BROWSER_COMMANDS_DESC_COLLAPSE);
    }

    /**
     * The constructor.
     * @param label
     */
    public CollapseCommand(String label) {
        super(label);
    }

    /**
     * Checks if the command can execute.
     *
     * @return true if command can execute
     * @see org.eclipse.gef.commands.Command#canExecute()
     */
    public boolean canExecute() {
        return true;
    }

    /**
     * Get the EditPart for this Command.
     *
     * @return Returns the part.
     */
    public EditPart getEditPart() {
        // This throws a NullPointerException if it is called before setEditPart().
        DebugUtils.println(false, "CollapseCommand.getPart(): " + _editPart.toString());
        return _editPart;
    }

    /**
     * Set the EditPart. Typically, this will be set to the NodeEditPart associated with the selected node.
     *
     * @param part
     */
    public void setEditPart(EditPart part) {
        _editPart = part;
    }

    /**
     * @see org.eclipse.gef.commands.Command#execute()
     */
    public void execute() {
        // A node that is already collapsed is left as it is, so undo() will still expand it.
        if (_editPart != null && _editPart instanceof DiagramNodeEditPart) {
            _node = ((DiagramNodeEditPart) _editPart).getDiagramNode();
            // log to see if node is already collapsed
            String msg = "** Node \"" + _node.getLabel() + "\" is currently ";
            if (_node.isCollapsed())
                msg += "collapsed already, the COLLAPSE action will be ignored.";
            else {
                msg += "expanded, the action will HIDE all the child nodes";
                // Children must be hidden before the node is flagged collapsed, because
                // hideChildNodes returns early for a collapsed node.
                hideChildNodes(_editPart, _node);
                _node.setCollapsed(true);
            }
            DebugUtils.println(false, msg);
        }
    }

    /**
     * @see org.eclipse.gef.commands.Command#redo()
     */
    public void redo() {
        DebugUtils.println(false, "CollapseCommand.redo() called");
        if (_node != null) {
            hideChildNodes(_editPart, _node);
            _node.setCollapsed(true);
        }
    }

    /**
     * @see org.eclipse.gef.commands.Command#undo()
     */
    public void undo() {
        DebugUtils.println(false, "CollapseCommand.undo() called");
        if (_node != null) {
            ExpandCommand.showChildNodes(_editPart, _node, false);
            _node.setCollapsed(false);
        }
    }

    /**
     * This method takes a node and searches its desendents (ie. all child nodes children), and hides any visible
     * objects associated with each. This is used when some action is taken which collapses a subtree.
     *
     * @param node Node selected
     */
    public static void hideChildNodes(EditPart editPart, Node node) {
        if (node.getChildLinks() == null)
            return;
        // The recursion stops at collapsed descendants, since their children are already hidden.
        if (node.isCollapsed()) {
            return;
        }

        // Get the list of all the child nodes.
        ArrayList childLinks = new ArrayList();
        // The links are copied so the loop does not depend on the live list while visibility flags
        // change.
        childLinks.addAll(node.getChildLinks());

        // Iterate through children and look at their child links
        for (int i = 0; i < childLinks.size(); i++) {
            HierarchyLink hLink = (HierarchyLink) childLinks.get(i);
            Node nodeChild = hLink.getChildNode();

            // Handle handling the children of the current node.
            hideChildNodes(editPart, nodeChild);

            // Collapse the node,hide its hierarchy, and remove its relationships.
            DiagramLayout.setHierarchyLinkVisibilityFlag(editPart, hLink, false);
            DiagramLayout.setNodeVisibilityFlag(editPart, nodeChild, false);
            DiagramLayout.setRelationshipLinkVisibility(editPart, nodeChild, false);
        }        
    }
}
