/*
 * Contributes the "New Change Plan" action to the explorer context menu. init creates one action
 * per provider and caches the view's selection provider and viewer. On each menu fill,
 * fillContextMenu sets the action's label and icon and hands it an event built from the current
 * selection. It also attaches the viewer and appends the action to the "slot1" group.
 */
package com.ibm.datatools.uom.ui.internal.actions;

import com.ibm.datatools.dse.ui.internal.i18n.IconManager;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class CreateChangePlanActionProvider extends CommonActionProvider {

	protected CommonViewer viewer;

	protected ISelectionProvider selectionProvider;

	private CreateChangePlanAction action;

	@Override
	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
		
		selectionProvider = aSite.getViewSite().getSelectionProvider();
		viewer = (CommonViewer) aSite.getStructuredViewer();
		
		action = new CreateChangePlanAction();
	}

	public void fillContextMenu(IMenuManager aMenu) {
		// With no action context set, nothing is added to the menu.
		if (this.getContext() != null) {
			// Modify text for the action
			action.setText(IAManager.CreateChangePlanActionProvider_New_Change_Plan);
			action.setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.uom.ui/icons/changePlan.gif")); //$NON-NLS-1$
			// The action reads its selection from this stored event when it runs, so the event is
			// rebuilt from the live selection on every menu fill.
			SelectionChangedEvent event = new SelectionChangedEvent(
					selectionProvider, selectionProvider.getSelection());
			action.selectionChanged(event);

			action.setCommonViewer(viewer);
			// appendToGroup throws IllegalArgumentException if the menu has no "slot1" group.
			aMenu.appendToGroup("slot1", action); //$NON-NLS-1$
		}
	}
}
