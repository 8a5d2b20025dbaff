package com.ibm.datatools.metadata.server.browser.ui.commands;

import com.ibm.datatools.metadata.server.browser.core.model.HierarchyLink;
import com.ibm.datatools.metadata.server.browser.core.model.Node;
import com.ibm.datatools.metadata.server.browser.ui.ServerBrowserUIResources;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramLayout;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramNodeEditPart;
import com.ibm.datatools.metadata.server.browser.ui.preferences.TVPreferencePage;
import com.ibm.datatools.metadata.server.browser.ui.utils.DebugUtils;

import java.util.ArrayList;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.swt.custom.BusyIndicator;

/**
 * Expand command. This Command clas handles expanding nodes for the hierarchy view.
 *
 * @see com.ibm.datatools.metadata.server.browser.ui.commands.CollapseCommand
 */
public class ExpandCommand extends Command {

    private EditPart _editPart;
    private Node     _node;

    /**
     * Default Constructor
     */
    public ExpandCommand() {
        super(ServerBrowserUIResources.SERVER_BROWSER_COMMANDS_DESC_EXPAND);
    }
    /**
     * Constructor for Expand command.
     * 
     * @param label
     */
    public ExpandCommand(String label) {
        super(label);
    }
    /**
     * @return true, the command can always execute
     */
    public boolean canExecute() {
        return true;
    }

    /**
     * @return EditPart
     */
    public EditPart getEditPart() {
        DebugUtils.println(false, "ExpandCommand.getPart(): " + _editPart.toString());
        return _editPart;
    }

    /**
     * Set the EditPart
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
        // The expansion runs synchronously inside BusyIndicator.showWhile, so the busy cursor
        // shows; it is not started as a separate thread.
        if (_editPart != null && _editPart instanceof DiagramNodeEditPart) {
            _node = ((DiagramNodeEditPart) _editPart).getDiagramNode();

          ExpandThread expandThread = new ExpandThread(_editPart, _node);
          // This needs the edit part to be attached to a viewer with a control.
          BusyIndicator.showWhile(_editPart.getViewer().getControl().getDisplay(), expandThread);
        }
    }

    /**
     * @see org.eclipse.gef.commands.Command#redo()
     */
    public void redo() {
        DebugUtils.println(false, "ExpandCommand.redo() called");
        if (_node != null) {
            // A redo shows the children that were already retrieved instead of fetching them
            // again.
            showChildNodes(_editPart, _node, false);
            _node.setCollapsed(false);
        }
    }

    /**
     * @see org.eclipse.gef.commands.Command#undo()
     */
    public void undo() {
        DebugUtils.println(false, "ExpandCommand.undo() called");
        // Set all the child nodes other than the node we are expanding INVISIBLE. The
        // node that we are currently expanding should remain visible.
        if (_node != null) {
            CollapseCommand.hideChildNodes(_editPart, _node);
            _node.setCollapsed(true);
        }
    }

    /**
     * This method takes a node and seaches its desendents (ie. all child nodes children), and sets
     * the child nodes, their hierarchy links and their relationship links visible.
     *
     * @param editPart
     * @param node Node selected.
     * @param bShowHiddenNode if true, nodes marked hidden are shown as well
     */
    public static void showChildNodes(EditPart editPart, Node node, boolean bShowHiddenNode) {
        if (node.getChildLinks() == null)
            return;

        // Reset the icon of the node being expanded.
        ((DiagramNodeEditPart) editPart).resetIconToFiltered(node);

        ArrayList list = new ArrayList();
        list.addAll(node.getChildLinks());
        // A node is marked expanded only when it has children; a node with none keeps its flag.
        if (list.size() > 0)
            node.setCollapsed(false);

        // Iterate through children and look at their child links
        for (int i = 0; i < list.size(); i++) {
            HierarchyLink hLink = (HierarchyLink) list.get(i);
            Node nodeChild = hLink.getChildNode();

            // If the child node has not been really expanded then we will also expand the child node.
            if (!nodeChild.isCollapsed())
                showChildNodes(editPart, nodeChild, bShowHiddenNode);

            // Show the node, its hierarchy link and, depending on the preferences, its relationships.
            if (bShowHiddenNode || !nodeChild.isHidden()) {
                DiagramLayout.setHierarchyLinkVisibilityFlag(editPart, hLink, true);
                DiagramLayout.setNodeVisibilityFlag(editPart, nodeChild, true);
                DiagramLayout.setRelationshipLinkVisibility(editPart, nodeChild, TVPreferencePage.alwaysShowPeerRelationships());
            }
        }
    }
}
