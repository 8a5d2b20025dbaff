package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import com.ibm.datatools.repmgmt.explorer.actions.AbstractNavigatorViewAction;
import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupVersionNode;
import com.ibm.datatools.javatool.ui.util.Utils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;

/**
 *         <p>
 *         Handle "View" function for a RuntimeGroupVersionNode.
 *         </p>
 * 
 * 
 */
public class ViewRuntimeGroupVersionAction extends AbstractNavigatorViewAction {

	/**
	 * Versions accepted by the last selectionChanged. After a failed check the action is disabled,
	 * but earlier entries stay.
	 */
	protected List<RuntimeGroupVersionNode> runtimeGroupVersionNodeList;

	/**
	 * Initialize for action
	 */
	protected void initialize() {
		ImageDescriptor id = RepMgmtPlugin.getImageDescriptor("icons/contentsView.gif");
		String label = ResourceLoader.ViewRuntimeGroupVersionAction_ViewContents;
		String toolTipText = ResourceLoader.ViewRuntimeGroupVersionAction_ViewContentsToolTip;
		initializeAction(id, null, label, toolTipText);
	}

	/**
	 * Updates the selection for the action.
	 * 
	 * @param selection
	 */
	public void selectionChanged(ISelection selection) {

		// Refresh the selections
		runtimeGroupVersionNodeList = new ArrayList<RuntimeGroupVersionNode>();

		// Pre-assume that selections can be viewed
		setEnabled(true);

		// Assumes an IStructuredSelection. An empty one keeps the action enabled with nothing to
		// view.
		Iterator<?> iterRuntimeGroup = ((IStructuredSelection) selection).iterator();

		while (iterRuntimeGroup.hasNext()) {
			Object selected = iterRuntimeGroup.next();

			// Can only view RuntimeGroupVersionNodes
			if (!(selected instanceof RuntimeGroupVersionNode)) {
				setEnabled(false);
				break;
			}

			// Can only view CO Runtime Groups
			if (!((RuntimeGroupVersionNode) selected).isClientOptimizationRuntimeGroup()) { 
				setEnabled(false);
				break;
			}
			
			runtimeGroupVersionNodeList.add((RuntimeGroupVersionNode) selected);
		}
	}

	/**
	 * Runs the action
	 */
	public void run() {

		Iterator<RuntimeGroupVersionNode> iterRuntimeGroupVersions = runtimeGroupVersionNodeList.iterator();

		while (iterRuntimeGroupVersions.hasNext()) {
			RuntimeGroupVersionNode selectedRuntimeGroup = iterRuntimeGroupVersions.next();
			
			// Do the actual extraction and open the read-only view.
			RuntimeGroupExtractOperation op = new RuntimeGroupExtractOperation(selectedRuntimeGroup);
			// Each version gets its own read-only extraction, and this path never prompts about a
			// working copy.
			ProgressMonitorDialog dialog = new ProgressMonitorDialog(Display.getCurrent().getActiveShell());

			// Run the operation to extract the package.
			// Do writeLog here because we want to also capture the
			// stack trace and write to log file in the catch.
			try {
				// Runs in the UI thread and can be cancelled. The unwrapped target message is
				// shown without the connection-closed substitution used by the manage actions. The
				// loop then continues with the next version.
				dialog.run(false, true, op);
			} catch (Exception e) {
				RepMgmtPlugin.writeLog(e);
				String msg = e.getMessage();
				if (e instanceof InvocationTargetException) {
					msg = ((InvocationTargetException) e).getTargetException().getMessage();
				}
				Utils.displayErrorMsg(Display.getCurrent().getActiveShell(), msg);
			}

		}
	}

}
