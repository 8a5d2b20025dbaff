/*
 * Adds context-menu actions for the accelerator category node: add-accelerator and save-trace.
 * Both actions are registered as viewer selection listeners in init, removed in dispose, and fed
 * the current selection when the menu is built; nothing is added to the action bars.
 */
package com.ibm.datatools.aqt.dse.actions;

import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.trace.SaveTraceAction;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * implements the navigator extension point actions on Data Source Explorer viewer
 */
public class AllAcceleratorsActionProvider extends CommonActionProvider {
	private AddAcceleratorAction addAcceleratorAction = new AddAcceleratorAction(DSEMessages.TREE_ALLACCELERATORS_MENU_ADD);
	private SaveTraceAction saveTraceAction = new SaveTraceAction();	
	
	public AllAcceleratorsActionProvider() {
		super();
	}

	/**
	 * Updates the state of the action corresponding to changes in the current selection.
	 */
	public void selectionChanged(IStructuredSelection selection){
		saveTraceAction.selectionChanged(selection);
		addAcceleratorAction.selectionChanged(selection);
	}
	
	/**
	 * dispose reads the viewer back from the action site set here, so init must run first.
	 */
	public void init(ICommonActionExtensionSite site) {
		super.init(site);
		StructuredViewer viewer = site.getStructuredViewer();
		viewer.addSelectionChangedListener(saveTraceAction);
		viewer.addSelectionChangedListener(addAcceleratorAction);
	}
	
	public void dispose() {
		// Removes exactly the two listeners init added; any action added to init needs a matching
		// removal here.
		StructuredViewer viewer = getActionSite().getStructuredViewer();
		viewer.removeSelectionChangedListener(saveTraceAction);
		viewer.removeSelectionChangedListener(addAcceleratorAction);
		super.dispose();
	}

	/* (non-Javadoc)
	 * @see CommonActionProvider#fillActionBars(org.eclipse.ui.IActionBars)
	 */
	public void fillActionBars(IActionBars actionBars) {
	}

	public void fillContextMenu(IMenuManager menu) {
		// The selection is refreshed into the actions before the type check, even when no items
		// end up being added.
		IStructuredSelection selection = (IStructuredSelection) getContext().getSelection();
		selectionChanged(selection);
		
		// Items are added only when the first selected element is an AcceleratorCategory; other
		// nodes get nothing from this provider.
		if(selection.getFirstElement() instanceof AcceleratorCategory){
			// "group.edit" must exist in the menu, or JFace appendToGroup throws
			// IllegalArgumentException.
			menu.appendToGroup("group.edit", addAcceleratorAction);
			menu.appendToGroup("group.edit", saveTraceAction);
		}
	}
}
