/*
 * A context-menu action that turns the current selection into a GEF command and enables itself
 * only when that command can run. The resource string given to the constructor serves as the
 * action's ID and text, and as the type of the Request sent to the selected edit parts.
 * calculateEnabled() and run() both rebuild the command from the current selection through
 * createDiagramModelCommand(). That method sends a selected diagram to the reset-layout path, a
 * single node to checks on its leaf, plus/minus and collapsed state, and several nodes to a
 * show-all or hide path.
 */
package com.ibm.datatools.metadata.server.browser.ui.actions;

import com.ibm.datatools.metadata.server.browser.core.model.Node;
import com.ibm.datatools.metadata.server.browser.ui.ServerBrowserUIResources;
import com.ibm.datatools.metadata.server.browser.ui.commands.CollapseCommand;
import com.ibm.datatools.metadata.server.browser.ui.commands.ExpandCommand;
import com.ibm.datatools.metadata.server.browser.ui.commands.FindSECommand;
import com.ibm.datatools.metadata.server.browser.ui.commands.HideNodesCommand;
import com.ibm.datatools.metadata.server.browser.ui.commands.ResetLayoutCommand;
import com.ibm.datatools.metadata.server.browser.ui.commands.ShowAllHiddenNodesCommand;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramEditPart;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramNodeEditPart;
import com.ibm.datatools.metadata.server.browser.ui.utils.DebugUtils;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.ui.IWorkbenchPart;

/**
 * This class is for the context menu operations
 *
 */
public class ContextMenuSelectionAction extends SelectionAction {

	/**
	 * Compared against the ACTION_* constants to decide which node-state checks apply, and passed
	 * unchanged as the Request type and CompoundCommand label.
	 */
	private final String _commandType;
	
	// ---- context menu action IDs
	public static final String ACTION_RESET_LAYOUT_ID    	        = ServerBrowserUIResources.SERVER_BROWSER_CONTEXT_MENU_RESET_LAYOUT;
	/**
	 * These IDs are the same resource strings passed in as cmdResString, so an equals() test
	 * against _commandType tells which menu entry this instance is.
	 */
	public static final String ACTION_EXPAND_NODE_ID     	        = ServerBrowserUIResources.SERVER_BROWSER_CONTEXT_MENU_EXPAND;
	public static final String ACTION_COLLAPSE_NODE_ID   	        = ServerBrowserUIResources.SERVER_BROWSER_CONTEXT_MENU_COLLAPSE;
	public static final String ACTION_SHOW_ALL_CHILD_NODES_ID     	= ServerBrowserUIResources.SERVER_BROWSER_CONTEXT_MENU_SHOW_ALL;
	public static final String ACTION_HIDE_NODES_ID     		    = ServerBrowserUIResources.SERVER_BROWSER_CONTEXT_MENU_HIDE;
	public static final String ACTION_FIND_SE_NODES_ID     		    = ServerBrowserUIResources.SERVER_BROWSER_CONTEXT_MENU_FIND_SE;

	/**
	 * This is the constructor of context menu selection action
	 * @param part
	 * @param cmdResString
	 */
	public ContextMenuSelectionAction(IWorkbenchPart part, String cmdResString) {
		super(part);
		_commandType = cmdResString;
		// The superclass constructor runs init() before _commandType is assigned, so the ID and
		// text are set again here once the field holds the string.
		setId(cmdResString);
		setText(cmdResString);
	}

	/**
	 * Initialize the context menu selection action
	 */
	protected void init() {
		super.init();
		setText(_commandType);
		setToolTipText(_commandType);
		setId(_commandType);
		// Stays disabled until calculateEnabled() has evaluated a selection.
		setEnabled(false);
	}

	/**
	 * Run the context menu selection action
	 */
	public void run() {
		// Rebuilds the command from the selection as it is at click time rather than reusing the
		// one built for enablement, and executes it through the workbench part's command stack so
		// the commands' undo and redo apply.
		execute(createDiagramModelCommand(getSelectedObjects()));
	}

	/**
	 * Get the command type
	 * @return _commandType, the command type
	 */
	public String getCommandType() {
		return _commandType;
	}

	/**
	 * Get the workbench part
	 */
	protected IWorkbenchPart getWorkbenchPart() {
		return super.getWorkbenchPart();
	}

	/**
	 * Calculate the enabled status of the context menu selection action
	 */
	protected boolean calculateEnabled() {
		DebugUtils.println(false, "ContextMenuSelectionAction.calculateEnabled() called");

		// A null command disables the entry; otherwise GEF's CompoundCommand reports it cannot
		// execute when it holds no commands, so a command with nothing added also leaves the entry
		// disabled.
		Command cmd = createDiagramModelCommand(getSelectedObjects());
		if (cmd == null)
			return false;
		return cmd.canExecute();
	}

	/**
	 * Create Diagram Model Command
	 */
	protected Command createDiagramModelCommand(List selectedEditParts) {
		DebugUtils.println(false, "ContextMenuSelectionAction.createDiagramModelCommand() called");

		// An empty selection gives no command, so the entry is disabled.
		if (selectedEditParts.isEmpty())
			return null;
		// A single selection of any type other than these two edit parts yields null.
		if (selectedEditParts.size() == 1) {
			if (selectedEditParts.get(0) instanceof DiagramEditPart) {
				return menuAddResetLayoutCommand((DiagramEditPart) selectedEditParts.get(0));
			} else if (selectedEditParts.get(0) instanceof DiagramNodeEditPart) {
				return menuAddSingleNodeSelectionCommands((DiagramNodeEditPart) selectedEditParts.get(0));
			}
			return null;
		}
		// Two or more selected items always take the multi-node path, even when a diagram edit
		// part is among them.
		return menuAddMultipleNodesSelectionCommands(selectedEditParts);
	}

	/**
	 * Add reset layout command for context menu
	 */
	protected Command menuAddResetLayoutCommand(DiagramEditPart diagramEditPart) {
		// The edit part's edit policies map this request type to a concrete command; if the part
		// does not understand the type, the entry is disabled.
		Request reqModel = new Request(_commandType);
		if (!diagramEditPart.understandsRequest(reqModel))
			return null;
		CompoundCommand compoundCmd = new CompoundCommand(_commandType);
		Command cmd = diagramEditPart.getCommand(reqModel);
		// Only a ResetLayoutCommand is added, so any other command leaves the compound empty and
		// thus not executable.
		if (cmd instanceof ResetLayoutCommand) {
			((ResetLayoutCommand) cmd).setEditPart(diagramEditPart);
			compoundCmd.add(cmd);
		}
		return compoundCmd;
	}

	/**
	 * Add single node selection command for context menu
	 */
	protected Command menuAddSingleNodeSelectionCommands(DiagramNodeEditPart diagramNodeEditPart) {
		Request reqModel = new Request(_commandType);
		if (!diagramNodeEditPart.understandsRequest(reqModel))
			return null;
		Node node = diagramNodeEditPart.getDiagramNode();
		// A leaf node, or a non-leaf whose plus/minus figure is hidden, cannot show all, expand or
		// collapse; hide and find still pass these checks.
		if (!DiagramNodeEditPart.isLeafNode(node)) {
			if (!diagramNodeEditPart.getPlusMinusImageFigure().isVisible()) {
				if (ACTION_SHOW_ALL_CHILD_NODES_ID.equals(_commandType)
						|| ACTION_COLLAPSE_NODE_ID.equals(_commandType)
						|| ACTION_EXPAND_NODE_ID.equals(_commandType)) {
					return null;
				}
			}
		} else {
			if (ACTION_SHOW_ALL_CHILD_NODES_ID.equals(_commandType)
					|| ACTION_COLLAPSE_NODE_ID.equals(_commandType)
					|| ACTION_EXPAND_NODE_ID.equals(_commandType)) {
				return null;
			}
		}
		// At most one of expand and collapse is offered: a collapsed node rejects collapse, and an
		// expanded node rejects expand.
		boolean isNodeCollapsed = diagramNodeEditPart.getDiagramNode().isCollapsed();
		if (isNodeCollapsed) {
			if (ACTION_COLLAPSE_NODE_ID.equals(_commandType)) {
				return null;
			}
		} else {
			if (ACTION_EXPAND_NODE_ID.equals(_commandType)) {
				return null;
			}
		}

		CompoundCommand compoundCmd = new CompoundCommand(_commandType);
		// The database root node is never hidden; the hide branch below returns null for it.
		boolean isRootNode = DiagramNodeEditPart.isDatabaseRootNode(node);
		Command cmd = diagramNodeEditPart.getCommand(reqModel);
		// Each recognised command is bound to this edit part before being added; a command of any
		// other type is added without an edit part.
		if (cmd instanceof ExpandCommand) {
			((ExpandCommand) cmd).setEditPart(diagramNodeEditPart);
		} else if (cmd instanceof CollapseCommand) {
			((CollapseCommand) cmd).setEditPart(diagramNodeEditPart);
		} else if (cmd instanceof ShowAllHiddenNodesCommand) {
			((ShowAllHiddenNodesCommand) cmd).setEditPart(diagramNodeEditPart);
		} else if (cmd instanceof FindSECommand) {
			((FindSECommand) cmd).setEditPart(diagramNodeEditPart);
		} else if (cmd instanceof HideNodesCommand) {
            if (isRootNode){
                return null;
            } else {
                ((HideNodesCommand) cmd).setEditPart(diagramNodeEditPart);
            }
		}

		// A null command from the edit part leaves the compound empty, which disables the entry.
		if (cmd != null) {
			compoundCmd.add(cmd);
		}
		return compoundCmd;
	}

	/**
	 * Add multiple node selection command
	 */
	protected Command menuAddMultipleNodesSelectionCommands(List selectedEditParts) {
		// Expand and collapse are offered for single nodes only.
		if (ACTION_COLLAPSE_NODE_ID.equals(_commandType)
				|| ACTION_EXPAND_NODE_ID.equals(_commandType))
			return null;

		Request reqModel = new Request(_commandType);
		CompoundCommand compoundCmd = new CompoundCommand(_commandType);
		// First pass: show-all is rejected for the whole selection if any selected node is a leaf.
		// For example, two tables and one leaf column selected means no show-all.
		for (int iX = 0; iX < selectedEditParts.size(); iX++) {
			EditPart editPart = (EditPart) selectedEditParts.get(iX);
			if (editPart instanceof DiagramNodeEditPart) {
				Node node = ((DiagramNodeEditPart) editPart).getDiagramNode();
				if (ACTION_SHOW_ALL_CHILD_NODES_ID.equals(_commandType)
						&& DiagramNodeEditPart.isLeafNode(node))
					return null;
			}
		}

		// Second pass: each node edit part that understands the request contributes its command,
		// except that root nodes are skipped for hide.
		for (int iX = 0; iX < selectedEditParts.size(); iX++) {
			EditPart editPart = (EditPart) selectedEditParts.get(iX);
			if (selectedEditParts.get(iX) instanceof DiagramNodeEditPart) {
				if (editPart.understandsRequest(reqModel)) {
					Command cmd = editPart.getCommand(reqModel);
					if (cmd instanceof ShowAllHiddenNodesCommand) {
						((ShowAllHiddenNodesCommand) cmd).setEditPart(editPart);
					} else if (cmd instanceof HideNodesCommand) {
						if (DiagramNodeEditPart.isDatabaseRootNode(((DiagramNodeEditPart) editPart).getDiagramNode()))
							continue;
						((HideNodesCommand) cmd).setEditPart(editPart);
					}
					if (cmd != null) {
						compoundCmd.add(cmd);
					}
				}
			}
		}
		// If every part was skipped, the compound is empty and cannot execute.
		return compoundCmd;
	}

}
