package com.ibm.datatools.metadata.server.browser.ui.commands;

import com.ibm.datatools.metadata.server.browser.core.model.HierarchyLink;
import com.ibm.datatools.metadata.server.browser.core.model.Node;
import com.ibm.datatools.metadata.server.browser.ui.ServerBrowserUIResources;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramLayout;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramNodeEditPart;

import java.util.ArrayList;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;

/**
 * This Command handles hiding nodes.
 *
 */
public class HideNodesCommand extends Command {

	private EditPart _editPart;
	private Node     _selectedNode;

    /**
     * The Default Constructor.
     */
	public HideNodesCommand() {
		super(ServerBrowserUIResources.SERVER_BROWSER_COMMANDS_DESC_HIDE_NODES);
	}

	/**
	 * Constructor for HideNodeCommand.
	 * @param label
	 */
	public HideNodesCommand(String label) {
		super(label);
	}

	/**
	 * @see org.eclipse.gef.commands.Command#getLabel()
	 */
	public String getLabel() {
		return super.getLabel();
	}

	/**
	 * @see org.eclipse.gef.commands.Command#canExecute()
	 */
	public boolean canExecute() {
		return true;
	}

	/**
	 * @return the EditPart that is the source of this Command.
	 */
	public EditPart getEditPart() {
		return _editPart;
	}

	/**
	 * Sets the EditPart for this Command.
	 * @param part the EditPart that will be the source of this Command
	 */
	public void setEditPart(EditPart part) {
		_editPart = part;
	}

	/**
	 * @see org.eclipse.gef.commands.Command#execute()
	 */
	public void execute() {
		if (_editPart != null && _editPart instanceof DiagramNodeEditPart) {
			_selectedNode = ((DiagramNodeEditPart) _editPart).getDiagramNode();
			// The selected node is hidden along with its whole subtree; undo shows the same set
			// again.
			hideSelectedNodeAndAllDesendentRecursively(_selectedNode, false );
		}
	}

	/**
	 * @see org.eclipse.gef.commands.Command#redo()
	 */
	public void redo() {
		if (_selectedNode != null) {
			hideSelectedNodeAndAllDesendentRecursively(_selectedNode,false);
		}
	}

	/**
	 * @see org.eclipse.gef.commands.Command#undo()
	 */
	public void undo() {
		if (_selectedNode != null) {
			hideSelectedNodeAndAllDesendentRecursively(_selectedNode,true);
		}
	}

	/**
	 * This method takes a node and searches its desendents (ie. all child nodes children), and shows
	 * or hides the node, its descendents and their hierarchy and relationship links.
	 *
	 * @param bShow if true, then show, else hide.
	 * @param node Node selected
	 */
	public void hideSelectedNodeAndAllDesendentRecursively(Node node, boolean bShow) {
        // The static form lets other code hide or show a subtree without creating a command.
        hideSelectedNodeAndAllDesendentRecursively (_editPart, node, bShow);
	}

    public static void hideSelectedNodeAndAllDesendentRecursively(EditPart editPart, Node node, boolean bShow) {
        ArrayList childLinks = null;
        ArrayList parentLinks = null;
        Node nodeChild = null;

        if (node == null)
            return;

        // Get the list of all the child nodes.
        childLinks = new ArrayList();
        // Unlike hideChildNodes, there is no null check here, so the node must have non-null child
        // and parent link lists.
        childLinks.addAll(node.getChildLinks());

        // Iterate through children and look at their child links
        for (int i = 0; i < childLinks.size(); i++) {
            HierarchyLink hChildLink = (HierarchyLink) childLinks.get(i);
            nodeChild = hChildLink.getChildNode();

            // Show or hide the descendents of the child first.
            hideSelectedNodeAndAllDesendentRecursively (editPart, nodeChild, bShow);

            // Hide the child's Hierarchy References, and hide the child's Relationship references.
            DiagramLayout.setHierarchyLinkVisibilityFlag(editPart, hChildLink, bShow);
            DiagramLayout.setRelationshipLinkVisibility(editPart, nodeChild, bShow);
            DiagramLayout.showOrHideNode(editPart, nodeChild, bShow);
        }

        // Hide the hierarchy links from the parent nodes to the current node
        parentLinks = new ArrayList();
        // Every incoming hierarchy link is switched too, so a hidden node leaves no link pointing
        // to it.
        parentLinks.addAll(node.getParentLinks());
        for (int i = 0; i < parentLinks.size(); i++) {
            HierarchyLink hParentLink = (HierarchyLink) parentLinks.get(i);
            DiagramLayout.setHierarchyLinkVisibilityFlag(editPart, hParentLink, bShow);
        }

        // Hide the relationship references of the current node and the node itself.
        DiagramLayout.setRelationshipLinkVisibility(editPart, node, bShow);
        DiagramLayout.showOrHideNode(editPart, node, bShow);        
    }
        
}
