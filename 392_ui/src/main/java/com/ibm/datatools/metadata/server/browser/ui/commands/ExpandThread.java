/*
 * Runs the expand step for a node. ExpandCommand hands it to BusyIndicator.showWhile, which calls
 * run() directly while showing a busy cursor. If the node's children are already loaded and it is
 * collapsed, they are simply shown again. Otherwise the children are fetched with the editor's
 * refresh listener detached, and then laid out horizontally or vertically depending on the node's
 * icon type.
 */
package com.ibm.datatools.metadata.server.browser.ui.commands;

import com.ibm.datatools.metadata.server.browser.core.model.Node;
import com.ibm.datatools.metadata.server.browser.ui.ServerBrowserEditorPlugin;
import com.ibm.datatools.metadata.server.browser.ui.editors.ServerBrowserMultiPageEditor;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramLayout;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramNodeEditPart;
import com.ibm.datatools.metadata.server.browser.ui.utils.DebugUtils;

import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.EditPart;

class ExpandThread extends Thread {
	private EditPart	_editPart;
	private Node        _node   = null;

	public ExpandThread(EditPart editPart, Node node) {
		_editPart = editPart;
		_node = node;
	}

	public void run() {
		// log to see if node is already expanded or collapsed
		String msg = "** Node \"" + _node.getLabel() + "\" is currently ";
		if (_node.isCollapsed())
			msg += "collapsed, the action will EXPAND the node";
		else
			msg += "expanded, the action will COLLAPSE the node";
		DebugUtils.println(false, msg);

		// Leaf nodes have nothing to expand.
		if (DiagramNodeEditPart.isLeafNode(_node))
			return;
		
		boolean isAllChildrenRetrieved = _node.isAllChildrenRetrieved();
		// Children are already cached, so no retrieval is needed; just reveal them and mark the
		// node expanded.
		if (isAllChildrenRetrieved && _node.isCollapsed()) {
			ExpandCommand.showChildNodes(_editPart, _node, false);
			_node.setCollapsed(false);
			return;
		}

        // The editor listener is removed while children are loaded and added back afterwards, so
        // the retrieval does not notify the editor; if the loading throws, the listener is still
        // added back.
        RefreshManager.getInstance().removeListener(null,
            (ServerBrowserMultiPageEditor) ServerBrowserEditorPlugin.getInstance().getActiveEditor());

        EList childNodes;
        try {
            // This may query the server; the finally block reattaches the listener even if the
            // retrieval throws.
            childNodes = _node.getAllChildNodes();
        } finally {
            RefreshManager.getInstance().AddListener(null,
                (ServerBrowserMultiPageEditor) ServerBrowserEditorPlugin.getInstance().getActiveEditor());
        }
		// A node that turns out to have no children loses its plus/minus figure, which also makes
		// the context menu reject expand, collapse and show-all for it.
		if (_node.getChildLinks().isEmpty()) {
			((DiagramNodeEditPart) _editPart).getPlusMinusImageFigure().setVisible(false);
			((DiagramNodeEditPart) _editPart).resetIconToFiltered(_node);
			return;
		}
		// The icon type decides whether the children are laid out horizontally or vertically
		switch (_node.getIconType()) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 21:
		case 22:
		case 23:
		case 24:
			// Nodes to the right are shifted by an amount based on the child count, to make room
			// before the children are placed in a row.
			DiagramLayout.expandDBObjectMoveAllRightNodesXSpaces(_editPart, _node, childNodes.size());
            DiagramLayout.layoutChildNodesHorizontally(_editPart, _node);
			((DiagramNodeEditPart) _editPart).resetIconToFiltered(_node);
			break;
		case 5:
		case 6:
		case 25:
		case 26:
			DiagramLayout.layoutChildNodesVertically(_editPart, _node);
			((DiagramNodeEditPart) _editPart).resetIconToFiltered(_node);
			break;
		// For any other icon type, no layout is done and the icon is not reset.
		default:
			break;
		}
	}
}
