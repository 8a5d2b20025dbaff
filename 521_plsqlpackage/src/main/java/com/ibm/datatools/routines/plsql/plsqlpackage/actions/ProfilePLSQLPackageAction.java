/*
 * Lets the user pick a stored procedure or function inside a built Oracle PL/SQL package and opens
 * the run view for it. A selection change stores the package of the first selected
 * PLSQLPackageNode and enables the action only if PLSQLPackageUtil reports it built; run then
 * works on that stored package. run reconnects the project's connection profile, fetches the
 * routine list from the server, shows it in PLSQLPackageElementsDialog and runs the chosen routine
 * through RunRoutine. When a connection is denied, issueDeniedConnectionMessage writes a failed
 * operation entry to the results view and the log.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.actions;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.plsql.nodes.PLSQLPackageNode;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.datatools.routines.core.ui.dialogs.run.RunRoutine;
import com.ibm.datatools.routines.core.util.OutputViewUtil;
import com.ibm.datatools.routines.dbservices.IRoutineServices;
import com.ibm.datatools.routines.dbservices.ServicesAPI;
import com.ibm.datatools.routines.plsql.plsqlpackage.PLSQLPackagePluginActivator;
import com.ibm.datatools.routines.plsql.plsqlpackage.dialogs.PLSQLPackageElementsDialog;
import com.ibm.datatools.routines.plsql.plsqlpackage.util.PLSQLPackageUtil;
import com.ibm.datatools.routines.ui.util.RoutinesUILog;
import com.ibm.db.models.oracle.OraclePackage;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;

/**
 * This action expects a structured selection of {@link PLSQLPackageNode} objects.
 */
public class ProfilePLSQLPackageAction extends Action implements ISelectionChangedListener {
	/**
	 * Set by the label-and-provider constructor; in this class only dispose reads it, to
	 * unregister this listener.
	 */
	protected ISelectionProvider provider;
	protected IStructuredSelection selection;
	/**
	 * The package run acts on; it stays null until updatePLSQLPackage is called, so run relies on
	 * a selection change having set it.
	 */
	protected OraclePackage plsqlPackage;
	

	public ProfilePLSQLPackageAction() {
		super();
	}
	
	/**
	 * Create an action with the given label and selection provider.
	 * 
	 * @param label the string used as the label for the action
	 * @param sp the selection provider used to determine if the action is enabled
	 */
	public ProfilePLSQLPackageAction(String label, ISelectionProvider sp) {
		super(label);
		provider = sp;
	}
	
	/**
	 * When the selection changes update the enable state of the action
	 * based on the selection.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		ISelection select =  event.getSelection();
		if(select instanceof IStructuredSelection)
			selection = (IStructuredSelection)select;
		else
			selection = StructuredSelection.EMPTY;
		// Every event goes through updateSelection, including a non-structured one that has become
		// the empty selection.
		updateSelection(selection);
	}

	/**
	 * Set the action's PLSQL Package.
	 * 
	 * @param p the package being tracked by the action
	 */
	public void updatePLSQLPackage(OraclePackage p) {
		plsqlPackage = p;
		setEnabled(PLSQLPackageUtil.isPackageBuilt(plsqlPackage));
	}
	
	/*
	 * Update the selection.
	 */
	protected void updateSelection(IStructuredSelection selection) {
		// Only the first element counts; if it is not a package node, the previous package and
		// enable state are kept.
		if(selection.getFirstElement() instanceof PLSQLPackageNode)
		{
			PLSQLPackageNode pkgNode = (PLSQLPackageNode)selection.getFirstElement();
			updatePLSQLPackage(pkgNode.getPackage());
		}
	}
	
	/**
	 * Removes the listener from the provider.
	 */
	public void dispose() {
		if (provider != null)
			provider.removeSelectionChangedListener(this);
	}
	/* (non-Javadoc)
	 * @see org.eclipse.jface.action.IAction#runWithEvent(org.eclipse.swt.widgets.Event)
	 */
	public void runWithEvent(Event event) {
		super.runWithEvent(event);
	}
	
	public void run() {
		Shell shell = PLSQLPackagePluginActivator.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();

		IProject project = ProjectHelper.getProject(plsqlPackage);
		IConnectionProfile 	profile = ProjectHelper.getConnectionProfile(project);
		
        Collection<Routine> rc = new ArrayList<Routine>();
        
		if (ConnectionProfileUIUtility.reestablishConnection(profile, true, false, shell)){
            // The package is passed both as the routine whose connection info is resolved and as
            // the target of the services, so OraclePackage must be usable as a Routine.
            IRoutineServices services = ServicesAPI.getServices(this.getConnectionInfo(plsqlPackage), plsqlPackage);
            try {
                // On failure the package's element list is cleared, the error is shown and the
                // dialog below is not opened.
                rc = services.getRoutineListFromServer();
            } catch (SQLException e) {
                plsqlPackage.getPackageElements().clear();
                RoutinesUILog.error(null, e.getMessage(), null); 
                MessageDialog.openError(shell, getText(), e.getMessage());
                return;
            } catch (Exception e) {
                plsqlPackage.getPackageElements().clear();
                RoutinesUILog.error(null, e.getMessage(), null);
                MessageDialog.openError(shell, getText(), e.getMessage());
                return;
            }
		} else {
		    issueDeniedConnectionMessage(profile, null);
		    return;
		}
        // Copied into a list because the dialog takes a List while the services return a
        // Collection.
        List<Routine> l = new ArrayList<Routine>(rc);
		PLSQLPackageElementsDialog picker = new PLSQLPackageElementsDialog(shell, 2, plsqlPackage, l,true );
		int action = picker.open();
		// The dialog reports -1 when nothing is chosen in a list. A stored procedure index takes
		// precedence over a function index; for example, s=0 and udfs=2 runs the first procedure.
		int s = picker.getSelectedIndex();
		int udfs = picker.getUDFSelectionIndex();
		// Cancel, or OK with nothing chosen in either list, ends run with no message.
		if (action == Dialog.OK	&& (s > -1 || udfs > -1)) {
			Routine routine = null;
			if (s >-1){
				routine = picker.getSP(s);
			} else {
				routine = picker.getUDF(udfs);
			}
			// The connection is checked again before running, and the run view gets the project's
			// connection info and its shared connection.
			if (routine != null
					&& ConnectionProfileUIUtility.reestablishConnection(
							profile, true, false, shell)) {
				ConnectionInfo connInfo = DatabaseResolver
						.determineConnectionInfo(project);				
				RunRoutine rt = new RunRoutine(routine, connInfo,
						connInfo.getSharedConnection());
				rt.showRunView(shell);
			} else {
				// Reached when the dialog returned no routine or the second reconnection failed;
				// with a null routine the message names only the package.
				issueDeniedConnectionMessage(profile, routine);
			}
		}
	}
	
    private void issueDeniedConnectionMessage(IConnectionProfile profile, Routine routine) {
        DatabaseDefinition dbDef = 
            ConnectionProfileUtility.getDatabaseDefinition(profile);
        // Builds the qualified name schema.package[.routine], each part formatted for the database
        // definition by SQLIdentifier.toSQLFormat. With schema S, package P and routine R it
        // becomes S.P.R; without a schema, the leading part and its dot are left out.
        ReuseStringBuffer fb = ReuseStringBuffer.getBuffer();
        if (plsqlPackage.getSchema() != null) {
            String schema = SQLIdentifier.toSQLFormat(plsqlPackage.getSchema().getName(), dbDef);
            fb.append(schema).append('.');
        }
        String pkgName = SQLIdentifier.toSQLFormat(plsqlPackage.getName(), dbDef);
        fb.append(pkgName);
        if(routine != null){
        	fb.append('.');
            String rName = SQLIdentifier.toSQLFormat(routine.getName(), dbDef);
        	fb.append(rName);
        }        	
        String fullName = ReuseStringBuffer.toString(fb);
        
        String dbName = ConnectionProfileUtility.getDatabaseName(profile);
        String driverName = 
            ConnectionProfileUtility.getDriverClass(profile);
        // The driver class name is the only substitution in the denied-connection message.
        Object[] subs = { driverName };
        ResultsViewAPI outputView = ResultsViewAPI.getInstance();
        // The unique id comes from the routine when there is one, otherwise from the package; the
        // new entry then gets a status update and the denied-connection text.
        OperationCommand outItem = new OperationCommand(
                13, 
                NLS.bind(RoutinesCoreUIMessages.RUN_OPERATION,
                                          new Object[] { OutputViewUtil.getUniqueId(routine != null ? routine : plsqlPackage, profile) }),
                fullName, profile.getName(), dbName);
        outputView.createNewInstance(outItem, null);
        outputView.updateStatus(outItem, 
            6);
        outputView.appendStatusMessage(outItem, 
            NLS.bind(RoutinesCoreUIMessages.DENIED_CONNECTION, subs));
        RoutinesUILog.error(null, 
            "Denied Connection in RunRoutineServerAction.run() for routine " + fullName, null); //$NON-NLS-1$            
    }

    /**
     * Subclasses may override this; run uses it only to resolve connection info for the services
     * lookup.
     */
    protected ConnectionInfo getConnectionInfo(Routine routine) {
        return DatabaseResolver.determineConnectionInfo(routine);
    }

}
