/*
 * Places the Add Domain Constraint action inside the Add Data sub menu of the context menu. On
 * each fillContextMenu call, the action is bound to the viewer and given an id and the current
 * selection. It is then initialized, and its contribution item is added to that sub menu.
 */
package com.ibm.datatools.logical.internal.ui.explorer.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractAddActionProvider;
import com.ibm.datatools.logical.internal.ui.explorer.popup.AddDomainConstraint;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 *Add Domain Constraint will be added under Add Data.
 */
public class AddDomainConstraintProvider extends AbstractAddActionProvider {
	/**
	 * Kept as the concrete type, and per instance rather than static, so
	 * initializeDomainConstraintAction can be called without a cast.
	 */
	private AddDomainConstraint action = new AddDomainConstraint();
	protected AbstractAction getAction() {
		return action;
	}
	
	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}
	/**
	 * Find the Add Data sub menu in the context menu and add this action under it
	 */
	public void fillContextMenu(IMenuManager menu) {
		IMenuManager subMenu = (IMenuManager)menu.find("com.ibm.datatools.project.ui.commonexplorer.addDataMenu");
		getAction().setCommonViewer(viewer);
		// The id is the part after the last dot, so "x.y.AddDomainConstraint" gives
		// "AddDomainConstraint".
		getAction().setId(getActionSite().getExtensionId().substring(getActionSite().getExtensionId().lastIndexOf('.')+1));
		getAction().selectionChanged(new SelectionChangedEvent
				(selectionProvider, getContext().getSelection()));
		action.initializeDomainConstraintAction();
		subMenu.add(getActionContributionItem());
		
	}

}
