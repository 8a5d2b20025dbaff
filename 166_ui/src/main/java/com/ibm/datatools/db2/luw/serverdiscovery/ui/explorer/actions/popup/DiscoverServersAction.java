package com.ibm.datatools.db2.luw.serverdiscovery.ui.explorer.actions.popup;

import com.ibm.datatools.db2.luw.serverdiscovery.ServerdiscoveryPlugin;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfoImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * A test for discovery dialog
 */
public class DiscoverServersAction
       implements IViewActionDelegate {

	/**
	 * Holds the latest selection from selectionChanged; getOutputItem expects its first element
	 * to be a virtual node.
	 */
	private ISelection selection;

	/**
	 * The statment output pane
	 */
	private OperationCommand stmtOutput = null;

	/**
	 * Table name
	 */
	private String tableName;
	
	protected void setSelection(ISelection selection) {
		this.selection = selection;
	}

	protected ISelection getSelection() {
		return this.selection;
	}

	public void init(IViewPart view) {
	}

	
	
	public void selectionChanged(IAction action, ISelection selection) {
		this.selection = selection;
	}

	/**
	 * Intentionally empty, so choosing this action changes nothing.
	 */
	public void run(IAction action) {
		// no action is performed
	}

	/**
	 * Now we need a handle to show the sql execution results in the sql results
	 * view
	 * 
	 * @return ouput command
	 */
	protected OperationCommand getOutputItem() {
		// Built on first use and cached; later calls ignore any change of selection.
		if (stmtOutput == null) {
			int actionType = 2;
			String displayStr = tableName;
			String consumerName = null;
				
			// The first element of a structured selection is taken as the virtual node; any
			// other element type throws here.
			Object node = selection instanceof IStructuredSelection
					? ((IStructuredSelection) selection).getFirstElement() : selection;
			SQLObject obj = (SQLObject) ((IVirtualNode) node).getParent();
			// The connection is found from the parent object of the selected node, giving the
			// database and profile names.
			ConnectionInfo connInfo = ConnectionUtil.getConnectionForEObject(obj);		
			String databaseName = connInfo.getDatabaseName();				
			String connectionProfieName = ((ConnectionInfoImpl)connInfo)
					.getConnectionProfile().getName();					
			stmtOutput = new OperationCommand(actionType, displayStr,
				consumerName, connectionProfieName, databaseName);
		}
		return stmtOutput;
	}

	public void showMessage(final String messageText) {
		// Get the results view instance
		OperationCommand item = getOutputItem();
		ResultsViewAPI resultsView = ResultsViewAPI.getInstance();

		// A new results instance is opened on every message, all sharing the cached item.
		resultsView.createNewInstance(item, null);
		resultsView.appendPlainMessage(item, messageText);
	}

	/**
	 * Gets the workbench window shell
	 * 
	 * @return window shell
	 */
	Shell getShell() {
		return ServerdiscoveryPlugin.getDefault().getWorkbench()
				.getActiveWorkbenchWindow().getShell();
	}
	
	/**
	 * The status is set before the error text is appended to the same item.
	 */
	protected void showErrors(String error, int newStatus) {
		// Get the results view instance
		OperationCommand item = getOutputItem();
		ResultsViewAPI resultsView = ResultsViewAPI.getInstance();

		resultsView.updateStatus(item, newStatus);
		resultsView.appendPlainMessage(item, error);
	
	}
}
