/*
 * Builds the diagram viewer's right-click menu from actions held in a registry passed in by the
 * caller. Each time the menu is built, GEF's standard groups are added first, then six fixed
 * action ids are appended in order to the "rest" group. Ids with no registered action, or whose
 * action is disabled, leave no entry.
 */
package com.ibm.datatools.metadata.server.browser.ui.editors;

import com.ibm.datatools.metadata.server.browser.ui.actions.ContextMenuSelectionAction;
import com.ibm.datatools.metadata.server.browser.ui.utils.DebugUtils;

import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;

public class EditorContextMenuProvider extends ContextMenuProvider {
  private final ActionRegistry m_actionRegistry;

  public EditorContextMenuProvider(EditPartViewer viewer, ActionRegistry actionRegistry) {
    super(viewer);
    m_actionRegistry = actionRegistry;
  }

  /**
   * The standard groups must be added before any append, since appendToGroup targets a group by
   * id.
   */
  public void buildContextMenu(IMenuManager menuManager) {
    DebugUtils.println(false, "ContextMenuProvider#buildContextMenu");

    // Add standard action groups to the menu
    GEFActionConstants.addStandardActionGroups(menuManager);

    // append the registered context menu actions
    appendActionToMenu(menuManager, ContextMenuSelectionAction.ACTION_RESET_LAYOUT_ID,
        GEFActionConstants.GROUP_REST);
    appendActionToMenu(menuManager, ContextMenuSelectionAction.ACTION_EXPAND_NODE_ID,
        GEFActionConstants.GROUP_REST);
    appendActionToMenu(menuManager, ContextMenuSelectionAction.ACTION_COLLAPSE_NODE_ID,
        GEFActionConstants.GROUP_REST);
    appendActionToMenu(menuManager, ContextMenuSelectionAction.ACTION_SHOW_ALL_CHILD_NODES_ID,
        GEFActionConstants.GROUP_REST);
    appendActionToMenu(menuManager, ContextMenuSelectionAction.ACTION_HIDE_NODES_ID,
        GEFActionConstants.GROUP_REST);
    appendActionToMenu(menuManager, ContextMenuSelectionAction.ACTION_FIND_SE_NODES_ID,
        GEFActionConstants.GROUP_REST);
  }

  protected ActionRegistry getActionRegistry() {
    return m_actionRegistry;
  }

  /**
   * Looks the action up by id on each call, so enablement reflects the current selection; for
   * example, a disabled collapse action is simply left out.
   */
  private void appendActionToMenu(IMenuManager menu, String actionId, String menuGroup) {
    IAction action = getActionRegistry().getAction(actionId);
    // Only append actions that are registered and currently enabled
    if (action != null && action.isEnabled()) {
      menu.appendToGroup(menuGroup, action);
    }
  }
}
