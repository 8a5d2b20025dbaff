/*
 * Enables the navigator action only when exactly one runtime group version is selected that is not
 * already active, is not in an OPM repository and is a client optimization runtime group. run then
 * opens a repository connection, checks the version again through the runtime group manager, sets
 * it as the active version, commits, and refreshes the parent runtime group node in the explorer
 * view. Any failure is logged, rolled back and shown as an error. run relies on selectionChanged
 * having stored the selected version first.
 */
package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import com.ibm.datatools.repmgmt.explorer.actions.AbstractNavigatorViewAction;
import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupVersionNode;
import com.ibm.datatools.javatool.repmgmt.utils.Helper;
import com.ibm.datatools.javatool.repmgmt.utils.RuntimeGroupWCHelper;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.repmgmt.explorer.RepositoryExplorerView;
import com.ibm.pdq.runtime.internal.repository.api.ManagerFactory;
import com.ibm.pdq.runtime.internal.repository.api.RuntimeGroupManager;
import com.ibm.pdq.runtime.internal.repository.api.exception.RepositoryConnectionClosedException;

import java.sql.Connection;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

/**
 *         <p>
 *         Handle "Mark Active" function for a RuntimeGroupVersionNode.
 *         </p>
 * 
 * 
 */
public class MarkRuntimeGroupVersionActiveAction extends AbstractNavigatorViewAction {

	/**
	 * Written only when a structured selection holds exactly one element; when the selection size
	 * differs it keeps its previous value, and run reads whatever it holds.
	 */
	protected RuntimeGroupVersionNode selectedRuntimeGroup;

	/**
	 * Initialize for action
	 */
	protected void initialize() {
		ImageDescriptor id = RepMgmtPlugin.getImageDescriptor("icons/markActive.gif");
		String label = ResourceLoader.MarkRuntimeGroupVersionActiveAction_MarkActive;
		String toolTipText = ResourceLoader.MarkRuntimeGroupVersionActiveAction_MarkActiveToolTip;
		initializeAction(id, null, label, toolTipText);
	}

	/**
	 * Updates the selection for the action.
	 * 
	 * @param selection
	 */
	public void selectionChanged(ISelection selection) {

		// A selection that is not structured leaves both the enabled state and the stored version
		// unchanged.
		if (selection instanceof IStructuredSelection) {
			// We can only select one version to set active at a time
			if (((IStructuredSelection) selection).size() == 1) {
				// The single selected element must be a RuntimeGroupVersionNode for this cast to
				// succeed.
				selectedRuntimeGroup = (RuntimeGroupVersionNode) ((IStructuredSelection) selection).getFirstElement();

				// Cannot mark active the currently active version
				if (selectedRuntimeGroup.isActive()) {
					setEnabled(false);
					return;
				}

				// Cannot mark active versions on OPM
				if (selectedRuntimeGroup.getSQLManagement().isOPMRepository()) {
					setEnabled(false);
					return;
				}

				// Cannot mark active versions that are not client optimization
				// runtime groups
				if (!selectedRuntimeGroup.isClientOptimizationRuntimeGroup()) {
					setEnabled(false);
					return;
				}

				// Reached only after all three checks above have passed.
				setEnabled(true);

			} else {
				setEnabled(false);
			}
		}
	}

	/**
	 * Runs the action
	 */
	public void run() {
		// When no connection is returned, run does nothing and shows no message.
		Connection con = Helper.getConnectionToRepository(selectedRuntimeGroup.getSQLManagement(), true);

		if (con != null) {
			try {
				RuntimeGroupManager rgm = ManagerFactory.getRuntimeGroupManager(con, "IBMPDQ");
				
				// Checks client optimization status against the repository itself, not only the
				// node flag that selectionChanged tested.
				boolean result = RuntimeGroupWCHelper.isCORuntimeGroupVersion(rgm,
						selectedRuntimeGroup.getRuntimeGroupNode().getName(), selectedRuntimeGroup.getVersion());
				if (result)
					rgm.setActiveVersion(selectedRuntimeGroup.getRuntimeGroupNode().getName(), selectedRuntimeGroup.getVersion());
				else {
					// In this branch the version is only logged at INFO level as name-version; the
					// commit and the view refresh below still run.
					String name = selectedRuntimeGroup.getRuntimeGroupNode().getName() + "-"
							+ selectedRuntimeGroup.getVersion();
					RepMgmtPlugin
							.writeLog(
									IStatus.INFO,
									0,
									NLS.bind(
											"Cannot mark the runtime group version active. The runtime group version {0} is not a client optimization runtime group version.",
											new String[] { name }), null);
				}
				// Runs in both branches, so it commits the setActiveVersion change when one was
				// made.
				Helper.commitChanges(con, selectedRuntimeGroup.getSQLManagement());
				
				// Refresh RuntimeGroup in Navigator View
				selectedRuntimeGroup.getRuntimeGroupNode().refreshRuntimeGroupVersionCache();
				// The version cache is refreshed first so that the viewer refresh reads the new
				// active flag from the group's children.
				RepositoryExplorerView rev = RepositoryExplorerView.getRepositoryExplorerView();
				rev.getCommonViewer().refresh(selectedRuntimeGroup.getRuntimeGroupNode());
				
			} catch (Exception e) {
				RepMgmtPlugin.writeLog(e);
				// Undoes any uncommitted change from setActiveVersion when a later step throws.
				Helper.rollbackChanges(con, selectedRuntimeGroup.getSQLManagement());
				String msg = e.getMessage();
				if (e instanceof RepositoryConnectionClosedException) {
					// A closed connection is reported with the localized message rather than the
					// exception text.
					msg = ResourceLoader.ConnectionClosed;
				}
				Utils.displayErrorMsg(Display.getCurrent().getActiveShell(), msg);
			}
		}
	}
}
