/*
 * Shows an access path comparison in the workflow navigation tree by reusing the result-menu flow
 * of EventHandlerAdapter. handleEvent acts only when the event's
 * "DATA_FOR_SHOW_COMPARISON_ACCESS_PATH" entry is an AccessPathSessionData. In that case it
 * publishes the held result in the session and writes the parent menu ID back into that data. It
 * then finds or creates the label submenu and its item, binds the data to the item and selects it.
 * Unlike the base flow, the workload name and label come from the result itself, not from the
 * session.
 */
package com.ibm.datatools.dsoe.wapc.ui.result.event;

import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.result.model.BaseResult;
import com.ibm.datatools.dsoe.wapc.ui.result.model.StatementInformation;
import com.ibm.datatools.dsoe.wapc.ui.util.EventHandlerConstant;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;
import com.ibm.datatools.dsoe.workflow.ui.model.Submenu;

import java.text.MessageFormat;

public abstract class AbstractAccessPathEventHandlerAdapter extends
		EventHandlerAdapter {

	/**
	 * Supplied by subclasses; the inherited getMenuItem binds it to new items and showFunctionView
	 * opens it.
	 */
	protected abstract String getFunctionViewId();

	protected String getMenuItemName() {
		return Messages.VIEW_MENU_APC;
	}

	protected String getMenuItemDescription(Object[] args) {
		return MessageFormat.format(Messages.VIEW_MENU_APC_TOOLTIP_XX,
				args);
	}

	protected String getMenuItemId(String workloadName, String time) {
		return EventHandlerConstant.getPackageAccessPathMenuItemId(
				workloadName, time);
	}

	/**
	 * Builds the ID from the workload name and the menu label passed as time, and handleEvent
	 * stores it in AccessPathSessionData.parentID. EventHandlerAdapter declares no such method, so
	 * this does not override anything.
	 */
	protected String getParentMenuItemId(String workloadName,
			String time) {
		return EventHandlerConstant.getPackageSQLMenuItemId(workloadName, time);
	}

	/**
	 * Ignores result and re-reads the event entry. From handleEvent that entry is the same
	 * AccessPathSessionData, so the item carries the whole data object rather than only its
	 * BaseResult.
	 */
	protected void registerMenuItemSessionData(IContextExt context,
			Event event, MenuItem menuItem, Object result) {
		Object o = event.getData().get("DATA_FOR_SHOW_COMPARISON_ACCESS_PATH");

		menuItem.setSessionData(o);
	}

	public void handleEvent(IContextExt context, Event event) {
		IWorklfowEditorService service = context.getService();

		Object data = event.getData().get(
				"DATA_FOR_SHOW_COMPARISON_ACCESS_PATH");
		// Any other value, including a missing entry, leaves the session and the menus untouched.
		if ((data instanceof AccessPathSessionData)) {
			// The held result is dereferenced right away for the label and the workload name, so
			// it has to be set before the event fires.
			BaseResult result = ((AccessPathSessionData) data).getResult();
			context.getSession().setAttribute("RESULT_FOR_SHOW_COMPARISON",
					result);

			String label = result.toString();
			// The menu label, not toString, names the label submenu and is part of every ID built
			// below.
			label = result.getMenuLabel();

			String workloadName = result.getWorkloadName();

			// Used only when a new label submenu has to be created under the workload's package
			// submenu.
			String parentSubmenuId = getParentSubMenuID(workloadName);

			((AccessPathSessionData)data).setParentID(getParentMenuItemId(workloadName,label));
			
			// If a token item exists and its parent is a Submenu, repeated events reuse that
			// submenu instead of adding another one.
			MenuItem tokenMenuItem = findMenuItem(context,
					getTokenMenuItemId(workloadName, label));

			Submenu timeNodeSubMenu = null;
			if ((tokenMenuItem == null)
					|| (!(tokenMenuItem.getParent() instanceof Submenu))) {
				timeNodeSubMenu = createLabelNodeSubMenu(service,
						parentSubmenuId, workloadName, label);
			} else {
				timeNodeSubMenu = (Submenu) tokenMenuItem.getParent();
			}

			MenuItem menuItem = getMenuItem(timeNodeSubMenu, workloadName,
					label);

			registerMenuItemSessionData(context, event, menuItem, data);

			expandSubmenu(timeNodeSubMenu);

			showFunctionView(service, menuItem);
		}
	}

	/**
	 * Carries what a comparison view needs about one access path: the result, the statement,
	 * target workload and connection details, the source profile and partial-explain flags for
	 * source and target. parentID is filled in by handleEvent, and both booleans default to false.
	 */
	public static class AccessPathSessionData {
		private BaseResult result;
		private String parentName;
		private StatementInformation statementInformation;
		private String targetWorkloadName;
		private String targetConnectionProfile;
		private String targetConnURL;
		private String parentID;
		private String sourceConnectionProfile;

		private boolean isSourcePartilExplainInfo;
		private boolean isTargetPartilExplainInfo;
		
		public String getSourceConnectionProfile() {
			return sourceConnectionProfile;
		}

		public BaseResult getResult() {
			return this.result;
		}

		public void setResult(BaseResult result) {
			this.result = result;
		}

		public void setSourceConnectionProfile(
				String sourceConnectionProfile) {
			this.sourceConnectionProfile = sourceConnectionProfile;
		}

		public String getTargetConnURL() {
			return targetConnURL;
		}

		public void setTargetConnURL(String targetConnURL) {
			this.targetConnURL = targetConnURL;
		}

		public String getParentID() {
			return parentID;
		}

		public void setParentID(String parentID) {
			this.parentID = parentID;
		}

		public String getTargetWorkloadName() {
			return targetWorkloadName;
		}

		public void setTargetWorkloadName(String targetWorkloadName) {
			this.targetWorkloadName = targetWorkloadName;
		}

		public String getTargetConnectionProfile() {
			return targetConnectionProfile;
		}

		public void setTargetConnectionProfile(String targetConnectionProfile) {
			this.targetConnectionProfile = targetConnectionProfile;
		}

		public String getParentName() {
			return parentName;
		}

		public StatementInformation getStatementInformation() {
			return statementInformation;
		}

		public void setParentName(String parentName) {
			this.parentName = parentName;
		}

		public void setStatementInformation(
				StatementInformation statementInformation) {
			this.statementInformation = statementInformation;
		}

		public boolean isSourcePartilExplainInfo() {
			return isSourcePartilExplainInfo;
		}

		public void setSourcePartilExplainInfo(boolean isSourcePartilExplainInfo) {
			this.isSourcePartilExplainInfo = isSourcePartilExplainInfo;
		}

		public boolean isTargetPartilExplainInfo() {
			return isTargetPartilExplainInfo;
		}

		public void setTargetPartilExplainInfo(boolean isTargetPartilExplainInfo) {
			this.isTargetPartilExplainInfo = isTargetPartilExplainInfo;
		}
	}
}
