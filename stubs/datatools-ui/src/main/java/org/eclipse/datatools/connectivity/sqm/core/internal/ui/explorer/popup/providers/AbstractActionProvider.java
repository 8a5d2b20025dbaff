// Stands in for the data tools explorer's AbstractActionProvider (connectivity.sqm.core.ui): a navigator
// action provider that puts its action, fed with the explorer's viewer and selection, into a group of
// the context menu.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.providers;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;

public abstract class AbstractActionProvider extends CommonActionProvider {
	protected CommonViewer viewer;
	protected ISelectionProvider selectionProvider;
	private ActionContributionItem actionContributionItem;
	/** The menu item a subclass that makes its own item keeps (see initActionContributionItem). */
	protected ActionContributionItem ITEM;

	protected abstract AbstractAction getAction();

	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
		StructuredViewer structuredViewer = aSite.getStructuredViewer();
		if (structuredViewer instanceof CommonViewer) {
			viewer = (CommonViewer) structuredViewer;
		}
		selectionProvider = aSite.getViewSite() == null ? structuredViewer : aSite.getViewSite().getSelectionProvider();
		initialize();
		// the item of the action, for a subclass that hands out ITEM as its contribution item
		if (ITEM == null && getAction() != null) {
			ITEM = new ActionContributionItem(getAction());
		}
	}

	protected void initialize() {
	}

	/** The menu group the action goes to. */
	protected String getGroupID() {
		return ICommonMenuConstants.GROUP_ADDITIONS;
	}

	protected void initActionContributionItem() {
		actionContributionItem = new ActionContributionItem(getAction());
	}

	protected ActionContributionItem getActionContributionItem() {
		if (actionContributionItem == null) {
			initActionContributionItem();
		}
		return actionContributionItem;
	}

	/** Feeds the action the viewer and the selection and adds it to its group, made if missing. */
	public void fillContextMenu(IMenuManager menu) {
		AbstractAction action = getAction();
		if (action == null) {
			return;
		}
		action.setCommonViewer(viewer);
		if (getContext() != null) {
			action.selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));
		}
		String group = getGroupID();
		if (menu.find(group) == null) {
			menu.add(new GroupMarker(group));
		}
		menu.appendToGroup(group, getActionContributionItem());
	}
}
