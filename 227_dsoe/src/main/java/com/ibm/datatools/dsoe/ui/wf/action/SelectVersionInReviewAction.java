/*
 * Handles picking a version node in the review tab. The version becomes current in the context and
 * session, is saved if unsaved and reloaded when needed, and provides the VSQL. The session is
 * then flagged for single-query review, and the menus and editor title are updated; if the node is
 * not a version, only the VSQL is cleared.
 */
package com.ibm.datatools.dsoe.ui.wf.action;

import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.workflow.ui.api.IAction;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem4Project;
import com.ibm.datatools.dsoe.workflow.ui.util.Utility;

public class SelectVersionInReviewAction implements IAction {

	public void execute(IContextExt context) {
		// get selected version
		MenuItem rightClickedMenuItem = context.getService().getSelectedMenuItem();
		INode selectedNode = null;
		if (rightClickedMenuItem instanceof MenuItem4Project) {
			selectedNode = ((MenuItem4Project) rightClickedMenuItem).getNode();
		}

		IVersion version = null;
		if ((selectedNode != null) && (selectedNode instanceof IVersion)) {
			version = (IVersion) selectedNode;
		}

		if (version != null) {
			context.setVersion(version);
			// The session's working node becomes the version's parent statement, while the version
			// itself goes under CURRENT_WORKING_VERSION.
			context.getSession().setAttribute("CURRENT_WORKIING_NODE", version.getParent());
			context.getSession().setAttribute("CURRENT_WORKING_VERSION", version);
			// Marking the version saved after save() means later selections of it skip saving.
			if (!version.isSaved()) {
				version.save();
				version.setSaved(true);
			}

			// A reload happens only when the version is neither fresh nor has its info loaded.
			if (!version.isFresh() && !version.isInfoLoaded()) {
				version.reload();
			}

			context.setVSQL(version.getSQL());
			DatabaseUtil.genProcessAdapter(version.getProjectModel().getDBType());

			// This disables TAB05.CATEGORY02.MENUITEM06, the item the report action maps to the
			// workload summary report type.
			context.getService().setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM06", false);

			context.getSession().setAttribute("SINGLE_QUERY_MINI_PROJECT_REVIEW", true);

			// The current selection is kept inside TAB05.CATEGORY01 or TAB05.SUBMENU01; otherwise
			// MENUITEM01 is selected.
			if (context.getService().getCurrentSelectedNormaMenuItem() != null && (context.getService()
					.getCurrentSelectedNormaMenuItem().getParent().getId().equalsIgnoreCase("TAB05.CATEGORY01")
					|| context.getService().getCurrentSelectedNormaMenuItem().getParent().getId()
							.equalsIgnoreCase("TAB05.SUBMENU01"))) {
				// nothing to do
			} else {
				context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM01");
			}
			Utility.enableReviewMenusAndAction(context);
			context.setRefreshSingleQueryReviewView(true);
			context.getWorkflowEditor().setPartName(Utility.getDisplayName(selectedNode));

		} else {
			// When the selection is not a version, the VSQL is cleared and everything else is left
			// unchanged.
			context.setVSQL(null);
		}

	};

}
