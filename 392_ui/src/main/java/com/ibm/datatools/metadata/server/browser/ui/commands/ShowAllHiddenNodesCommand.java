/*
 * Makes every descendant of a diagram node visible again. Execute acts only when the stored edit
 * part is a DiagramNodeEditPart, and it skips leaf nodes. It walks the child links recursively and
 * marks each descendant node, its hierarchy link and its relationship links visible through
 * DiagramLayout. It then calls ExpandCommand.showChildNodes for the starting node. Undo and redo
 * defer to the base Command.
 */
package com.ibm.datatools.metadata.server.browser.ui.commands;

import com.ibm.datatools.metadata.server.browser.core.model.HierarchyLink;
import com.ibm.datatools.metadata.server.browser.core.model.Node;
import com.ibm.datatools.metadata.server.browser.ui.ServerBrowserUIResources;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramLayout;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramNodeEditPart;

import java.util.ArrayList;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;

public class ShowAllHiddenNodesCommand extends Command {

	private EditPart _editPart;	
	
	public ShowAllHiddenNodesCommand() {
		super(ServerBrowserUIResources.SERVER_BROWSER_COMMANDS_DESC_SHOW_ALL_NODES);
	}
	public ShowAllHiddenNodesCommand(String label) {
		super(label);
	}
	public String getLabel() {
		return super.getLabel();
	}
	/**
	 * Always true; a missing or non-node edit part is handled in execute, which then does nothing.
	 */
	public boolean canExecute() {
		return true;
	}
	public EditPart getEditPart() {
		return _editPart;
	}
	public void setEditPart(EditPart part) {
		this._editPart = part;
	}	
	
	public void execute() {
		if (_editPart==null)
			return;
		if (_editPart instanceof DiagramNodeEditPart) {
			showAllDesendentNodes(((DiagramNodeEditPart)_editPart).getDiagramNode());
		}
	}
	
	public void redo() {
		super.redo();
	}
	public void undo() {
		super.undo();
	}
	
	public void showAllDesendentNodes(Node node) {
		if (DiagramNodeEditPart.isLeafNode(node)) {
			return;
		}
		// Descendants are marked visible before ExpandCommand shows the node's own children.
		setAllChildNodesVisibleRecursively(_editPart, node, true);
		ExpandCommand.showChildNodes(_editPart, node, true);
	}
	
	public static void setAllChildNodesVisibleRecursively(EditPart editPart, Node node, boolean bShow) {
		if (node == null)
			return;
		// The loop iterates over a copy of the child links, not the node's own list.
		ArrayList childLinks = new ArrayList();
		childLinks.addAll(node.getChildLinks());
		for (int i=0; i<childLinks.size();i++) {
			HierarchyLink hChildLink = (HierarchyLink)childLinks.get(i);
			Node nodeChild = hChildLink.getChildNode();
			// Depth-first: a child's whole subtree is processed before that child's link and node
			// are shown, and a null child ends its branch at the null check.
			setAllChildNodesVisibleRecursively(editPart, nodeChild, bShow);
			DiagramLayout.setHierarchyLinkVisibilityFlag(editPart, hChildLink, bShow);
			DiagramLayout.setRelationshipLinkVisibility(editPart, nodeChild, bShow);			
			DiagramLayout.showOrHideNode(editPart, nodeChild, bShow);
		}
	}
}
