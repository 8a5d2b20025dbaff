/*
 * Supplies the navigator context menu and the Delete key handler for accelerator nodes. Each
 * provider creates one instance of each action; init registers them all as selection listeners on
 * the viewer, and dispose removes the same set. fillContextMenu also pushes the current selection
 * into every action before adding it, so enablement matches the menu being shown. Any
 * AbstractAccelerator gets start, stop, deploy-mart and remove; only an Accelerator also gets the
 * software, trace and token actions. Remove exists twice: one instance for the menu and one bound
 * to Delete.
 */
package com.ibm.datatools.aqt.dse.actions;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.softwareupdate.SoftwareDeployAction;
import com.ibm.datatools.aqt.dse.softwareupdate.SoftwareVersionAction;
import com.ibm.datatools.aqt.dse.trace.ClearTraceAction;
import com.ibm.datatools.aqt.dse.trace.ConfigureTraceAction;
import com.ibm.datatools.aqt.dse.trace.SaveTraceAction;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * implements the navigator extension point actions on Data Source Explorer viewer
 */
public class AcceleratorActionProvider extends CommonActionProvider {
	private StartAcceleratorAction startAcceleratorAction = new StartAcceleratorAction();
	private StopAcceleratorAction stopAcceleratorAction = new StopAcceleratorAction();
	private SoftwareDeployAction softwareDeployAcion = new SoftwareDeployAction();
	private SoftwareVersionAction softwareChangeversionAction = new SoftwareVersionAction();
	private ConfigureTraceAction configureTraceAction = new ConfigureTraceAction();
	private SaveTraceAction saveTraceAction = new SaveTraceAction();
	private ClearTraceAction clearTraceAction = new ClearTraceAction();
	private DeployMartSourceAction deployMartSourceAction = new DeployMartSourceAction(DSEMessages.SHARED_ACCELERATOR_DEPLOYMART);
	private RemoveAcceleratorAction removeAcceleratorAction = new RemoveAcceleratorAction(DSEMessages.TREE_ALLACCELERATORS_MENU_REMOVE);
	/**
	 * A second remove instance, used only as the global Delete handler in fillActionBars, so the
	 * key binding and the menu item are separate action objects.
	 */
	private RemoveAcceleratorAction removeAcceleratorActionDelKey = new RemoveAcceleratorAction(DSEMessages.TREE_ALLACCELERATORS_MENU_REMOVE);
	private ChangeTokenAction changeTokenAction = new ChangeTokenAction();
	
	public AcceleratorActionProvider() {
		super();
	}

	/**
	 * Updates the state of the action corresponding to changes in the current selection.
	 */
	public void selectionChanged(IStructuredSelection selection){
		// Called from fillContextMenu so that each action's enabled state reflects the selection
		// at the moment the menu is built.
		startAcceleratorAction.selectionChanged(selection);
		stopAcceleratorAction.selectionChanged(selection);
		softwareDeployAcion.selectionChanged(selection);
		softwareChangeversionAction.selectionChanged(selection);
		configureTraceAction.selectionChanged(selection);
		saveTraceAction.selectionChanged(selection);
		clearTraceAction.selectionChanged(selection);
		deployMartSourceAction.selectionChanged(selection);
		removeAcceleratorAction.selectionChanged(selection);
		removeAcceleratorActionDelKey.selectionChanged(selection);
		changeTokenAction.selectionChanged(selection);
	}
	
	public void init(ICommonActionExtensionSite site) {
		super.init(site);
		StructuredViewer viewer = site.getStructuredViewer();
		// Every action added here must also be removed in dispose, or the viewer keeps references
		// to this provider's actions after it is disposed.
		viewer.addSelectionChangedListener(startAcceleratorAction);
		viewer.addSelectionChangedListener(stopAcceleratorAction);
		viewer.addSelectionChangedListener(softwareDeployAcion);
		viewer.addSelectionChangedListener(softwareChangeversionAction);
		viewer.addSelectionChangedListener(configureTraceAction);
		viewer.addSelectionChangedListener(saveTraceAction);
		viewer.addSelectionChangedListener(clearTraceAction);
		viewer.addSelectionChangedListener(deployMartSourceAction);
		viewer.addSelectionChangedListener(removeAcceleratorAction);
		viewer.addSelectionChangedListener(removeAcceleratorActionDelKey);
		viewer.addSelectionChangedListener(changeTokenAction);
	}
	
	public void dispose() {
		// Reads the viewer from the action site that init set, so dispose assumes init has run.
		StructuredViewer viewer = getActionSite().getStructuredViewer();
		viewer.removeSelectionChangedListener(startAcceleratorAction);
		viewer.removeSelectionChangedListener(stopAcceleratorAction);
		viewer.removeSelectionChangedListener(softwareDeployAcion);
		viewer.removeSelectionChangedListener(softwareChangeversionAction);
		viewer.removeSelectionChangedListener(configureTraceAction);
		viewer.removeSelectionChangedListener(saveTraceAction);
		viewer.removeSelectionChangedListener(clearTraceAction);
		viewer.removeSelectionChangedListener(deployMartSourceAction);
		viewer.removeSelectionChangedListener(removeAcceleratorAction);
		viewer.removeSelectionChangedListener(removeAcceleratorActionDelKey);
		viewer.removeSelectionChangedListener(changeTokenAction);
		super.dispose();
	}

	/* (non-Javadoc)
	 * @see CommonActionProvider#fillActionBars(org.eclipse.ui.IActionBars)
	 */
	public void fillActionBars(IActionBars actionBars) {
		if(actionBars != null){
			// The Delete key is routed to remove only when the first selected element is an
			// accelerator; otherwise the handler is left as it was.
			IStructuredSelection selection = (IStructuredSelection) getContext().getSelection();
			if(selection.getFirstElement() instanceof AbstractAccelerator){
				actionBars.setGlobalActionHandler(ActionFactory.DELETE.getId(), removeAcceleratorActionDelKey);
			}
		}
	}

	public void fillContextMenu(IMenuManager menu) {
		IStructuredSelection selection = (IStructuredSelection) getContext().getSelection();
		selectionChanged(selection);
		
		// Only the first element decides the menu, so a mixed selection is judged by whichever
		// item comes first.
		if(selection.getFirstElement() instanceof AbstractAccelerator){
			((AbstractAccelerator)selection.getFirstElement()).getStatus();
			// Every item goes into "group.edit", which must already exist in the menu; JFace
			// appendToGroup throws IllegalArgumentException for an unknown group.
			menu.appendToGroup("group.edit", startAcceleratorAction);
			menu.appendToGroup("group.edit", stopAcceleratorAction);
			menu.appendToGroup("group.edit", new Separator());
			menu.appendToGroup("group.edit", deployMartSourceAction);
			menu.appendToGroup("group.edit", new Separator());
			
			// Only an Accelerator, not just any AbstractAccelerator, gets the software, trace and
			// token actions, placed between deploy-mart and remove.
			if(selection.getFirstElement() instanceof Accelerator){
				menu.appendToGroup("group.edit", softwareDeployAcion);
				menu.appendToGroup("group.edit", softwareChangeversionAction);
				menu.appendToGroup("group.edit", new Separator());
				menu.appendToGroup("group.edit", configureTraceAction);
				menu.appendToGroup("group.edit", saveTraceAction);
				menu.appendToGroup("group.edit", clearTraceAction);
				menu.appendToGroup("group.edit", new Separator());
				menu.appendToGroup("group.edit", changeTokenAction);
			}
			// Remove always ends the accelerator section, followed by a separator.
			menu.appendToGroup("group.edit", removeAcceleratorAction);
			menu.appendToGroup("group.edit", new Separator());
		}
	}
}
