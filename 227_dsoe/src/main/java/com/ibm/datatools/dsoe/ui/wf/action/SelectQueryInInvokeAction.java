/*
 * Handles picking a statement node from the project tree while the invoke tab is active. If the
 * node behind the selected menu item is an IStatement, it becomes the context's current statement:
 * its SQL is copied into the context, the statement is stored in the session, the single-query
 * invoke menus are enabled and a version is chosen from the statement's children. Menu selection
 * is adjusted before and after this, and demo mode gets extra menu changes at the end.
 */
package com.ibm.datatools.dsoe.ui.wf.action;

import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.workflow.ui.api.IAction;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem4Project;
import com.ibm.datatools.dsoe.workflow.ui.util.Utility;

public class SelectQueryInInvokeAction implements IAction {

	/**
	 * Only the service's selected menu item is read. If it is not a MenuItem4Project, or its node
	 * is not an IStatement, statement stays null and only the menu redirect and the demo block
	 * run.
	 */
	public void execute(IContextExt context) {
		MenuItem rightClickedMenuItem = context.getService().getSelectedMenuItem();
		INode selectedNode = null;
		if (rightClickedMenuItem instanceof MenuItem4Project) {
			selectedNode = ((MenuItem4Project) rightClickedMenuItem).getNode();
		}

		IStatement statement = null;
		if ((selectedNode != null) && (selectedNode instanceof IStatement)) {
			statement = (IStatement) selectedNode;
		}

		// This redirect from MENUITEM09 to MENUITEM02 runs before any statement handling, whether
		// or not a statement was picked.
		if (context.getService().getCurrentSelectedNormaMenuItem() != null
				&& context.getService().getCurrentSelectedNormaMenuItem().getId()
						.equals("TAB04.CATEGORY01.MENUITEM09")) {
			context.getService().selectMenuItem("TAB04.CATEGORY01.MENUITEM02");
		}

		if (statement != null) {
			context.getWorkflowEditor().getContext().getStatement();

			context.setStatement(statement);
			// The previous query and the VSQL are both set from the same statement.getSQL()
			// result.
			context.setPreviousQuery(statement.getSQL());
			context.setVSQL(statement.getSQL());
			context.setRefreshSingleQueryReviewView(true);
			context.getSession().setAttribute("CURRENT_WORKIING_NODE", statement);

			Utility.enableInvokeSingleQueryMenus(context);

			if (context.hasOpenedInvokeWorkloadView() && context.isDemo()) {
				context.getService().setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM03", false);
			}

			// The current selection is kept when its parent is TAB04.CATEGORY01 or
			// TAB04.SUBMENU01, compared case-insensitively; otherwise MENUITEM02 is selected
			// through the two-argument selectMenuItem.
			if (context.getService().getCurrentSelectedNormaMenuItem() != null && (context.getService()
					.getCurrentSelectedNormaMenuItem().getParent().getId().equalsIgnoreCase("TAB04.CATEGORY01")
					|| context.getService().getCurrentSelectedNormaMenuItem().getParent().getId()
							.equalsIgnoreCase("TAB04.SUBMENU01"))) {
				// nothing to do
			} else {
				context.getService().selectMenuItem("TAB04.CATEGORY01.MENUITEM02", false);
			}

			// A statement's children are cast to IVersion. The context version is kept only when
			// its parent is this statement; otherwise the last child is used, so with three
			// children index 2 is chosen.
			if (statement.getChildren().length > 0) {
				if ((context.getVersion() == null)
						|| (!((Object) context.getVersion().getParent()).equals(statement))) {
					// use the last version of the statement
					context.setVersion((IVersion) (statement.getChildren())[statement.getChildren().length - 1]);
				}

				// TAB05 is enabled only outside demo mode, but it is disabled in every mode when
				// the statement has no versions.
				if (!context.isDemo()) {
					context.getService().setFolderTabEnabled("TAB05", true);
				}

			} else {
				context.setVersion(null);
				context.setVersionName(null);
				context.getService().setFolderTabEnabled("TAB05", false);
			}

		}

		// This reads context.getStatement(), so it covers the statement set above or one set
		// earlier.
		if (context.isDemo() && context.getStatement().getSQL().getText() != null) {
			context.getService().setCategoryMenuExpanded("TAB04.CATEGORY01", true);
			context.getService().setCategoryMenuExpanded("TAB05.CATEGORY01", true);
			context.getService().setCategoryMenuExpanded("TAB04.CATEGORY02", false);
			context.getService().setCategoryMenuExpanded("TAB05.CATEGORY02", false);
			context.getService().setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM07", false);
			context.getService().setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM08", false);
		}

	};
}
