/*
 * A popup action that opens a create-server wizard for the selected explorer element and, when the
 * wizard finishes with OK, selects and reveals the new federated server in the server explorer.
 * The workbench feeds the selection in through selectionChanged, and run reads it. Messages go to
 * the SQL results view through one OperationCommand that getOutputItem builds lazily from the
 * created server's catalog database. So showMessage and showErrors need a completed wizard run to
 * have set createdServer before their first call.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.ui.explorer.actions.popup;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogFederatedServer;
import com.ibm.datatools.db2.luw.serverdiscovery.ServerdiscoveryPlugin;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.ServerDiscoveryUIResources;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.UiPlugin;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.wizard.CreateServerWizard;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfoImpl;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;

public class CreateServerAction implements IViewActionDelegate {

	/**
	 * Title text given to the wizard dialog's shell in run.
	 */
	private static final String CREATE_SERVER = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_CREATE_SERVER;

	String serverName;
	String serverType;
	String serverVersion;
	String db2UserID; 
	String db2Password;
	String remoteUerID; 
	String remotePassword;

	/**
	 * Latest workbench selection, written by selectionChanged and setSelection and read by run.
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
	/**
	 * Set only when the wizard returns OK; getOutputItem reads its catalog database to build the
	 * results-view command.
	 */
	private LUWCatalogFederatedServer createdServer;
	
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

	public void run(IAction action) {
		/*
		 * The UI code for this action delegate is that it will launch our Create Server wizard
		 */
		
		Object selectedObject = null;
		// A selection that is not structured leaves selectedObject null, so no wizard opens.
		if (this.selection instanceof IStructuredSelection) {
			Iterator iterator = ((IStructuredSelection) getSelection())
					.iterator();
			// Each pass overwrites selectedObject, so only the last element is used; with three
			// nodes selected, the wizard gets the third.
			while (iterator.hasNext()) {
				selectedObject = (Object) iterator.next();
			}
		}
		if(selectedObject != null){
			CreateServerWizard wizard = new CreateServerWizard(selectedObject);		
			wizard.init(PlatformUI.getWorkbench(), null);
			wizard.setNeedsProgressMonitor(true);
			WizardDialog dialog = new WizardDialog(
					Display.getCurrent().getActiveShell(), wizard);

			dialog.create();

			// Forces the dialog width to 600 pixels but keeps the height from the layout computed
			// by create().
			dialog.getShell().setSize(600, dialog.getShell().getSize().y);
			dialog.getShell().setText(CREATE_SERVER);

			int ret =dialog.open();
			UiPlugin.getDefault().trace("return from create server wizard "+ret);
			// On cancel, createdServer keeps its earlier value and nothing is selected.
			if(ret == Window.OK){
				//get the created federated server obj.
				createdServer = wizard.getFederatedServer();

				//Process pending UI events so the explorer tree is refreshed before selecting the new server
				while (Display.getCurrent().readAndDispatch ()) {}

				// Wraps the new server in a one-element selection so the explorer highlights and
				// scrolls to it.
				IServicesManager.INSTANCE.getServerExplorerContentService().selectAndReveal(new StructuredSelection(createdServer));
			}
		}
	}

	/**
	 * Now we need a handle to show the sql execution results in the sql results
	 * view
	 * 
	 * @return ouput command
	 */
	protected OperationCommand getOutputItem() {
		// Built once and cached; later calls reuse it even if a later wizard run replaced
		// createdServer.
		if (stmtOutput == null) {
			int actionType = 2;
			String displayStr = tableName;
			String consumerName = null;
				
			Database db = ((LUWCatalogFederatedServer)createdServer).getCatalogDatabase();
			ConnectionInfo connInfo = DatabaseConnectionRegistry.getConnectionForDatabase(db);	
			// The profile name comes through the ConnectionInfoImpl cast; this throws if the
			// registry returns another ConnectionInfo type.
			String connectionProfieName = ( (ConnectionInfoImpl)connInfo).getConnectionProfile().getName();
			
			String databaseName = db.getName();
			stmtOutput = new OperationCommand(actionType, displayStr,
				consumerName, connectionProfieName, databaseName);
		}
		return stmtOutput;
	}

	public void showMessage(final String messageText) {
		// Get the results view instance
		OperationCommand item = getOutputItem();
		ResultsViewAPI resultsView = ResultsViewAPI.getInstance();

		// A new results-view instance is created for the command before each message is appended.
		resultsView.createNewInstance(item, null);
		resultsView.appendPlainMessage(item, messageText);
	}
	

	/**
	 * Gets the workbench window shell
	 * 
	 * @return window shell
	 */
	Shell getShell() {
		// Shell of the active workbench window, reached through the discovery plugin's workbench.
		return ServerdiscoveryPlugin.getDefault().getWorkbench()
				.getActiveWorkbenchWindow().getShell();
	}
	
	protected void showErrors(String error, int newStatus) {
		// Get the results view instance
		OperationCommand item = getOutputItem();
		ResultsViewAPI resultsView = ResultsViewAPI.getInstance();

		// Unlike showMessage, this sets the status on the existing command and creates no new
		// instance before appending the text.
		resultsView.updateStatus(item, newStatus);
		resultsView.appendPlainMessage(item, error);
	}
	
}
