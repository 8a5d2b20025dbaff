/*
 * Menu action that runs one procedure or function of a PL/SQL package. selectionChanged keeps the
 * latest structured selection and, when its first element is a package node, stores that node's
 * package and enables the action only if PLSQLPackageUtil.isPackageBuilt accepts it. run
 * reconnects the profile of the package's project, fetches the routine list from the server, lets
 * the user pick a procedure or function in a dialog and opens the run view for it. When a
 * connection is refused, issueDeniedConnectionMessage posts an entry to the output view and writes
 * a log record. plsqlPackage must be set through updatePLSQLPackage before run is called.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.actions;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.plsql.nodes.PLSQLPackageNode;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.datatools.routines.core.util.OutputViewUtil;
import com.ibm.datatools.routines.dbservices.IRoutineServices;
import com.ibm.datatools.routines.dbservices.ServicesAPI;
import com.ibm.datatools.routines.plsql.plsqlpackage.PLSQLPackagePluginActivator;
import com.ibm.datatools.routines.plsql.plsqlpackage.dialogs.PLSQLPackageElementsDialog;
import com.ibm.datatools.routines.plsql.plsqlpackage.dialogs.RunPLSQLPackageRoutine;
import com.ibm.datatools.routines.plsql.plsqlpackage.util.PLSQLPackageUtil;
import com.ibm.db.models.oracle.OraclePackage;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;

public class RunPLSQLPackageAction extends Action implements
        ISelectionChangedListener {
    
    /**
     * Provider whose listener registration dispose removes; it stays null with the no-argument
     * constructor.
     */
    protected ISelectionProvider provider;

    /**
     * Last selection seen. A non-structured selection is stored as StructuredSelection.EMPTY, so
     * after the first event this is never null.
     */
    protected IStructuredSelection selection;

    /**
     * Package the action works on. It is set only through updatePLSQLPackage, and run and
     * issueDeniedConnectionMessage dereference it directly.
     */
    protected OraclePackage plsqlPackage;

    public RunPLSQLPackageAction() {
    	super();
    }

    public RunPLSQLPackageAction(String text, ISelectionProvider selProvider) {
        super(text);
    	provider = selProvider;
    }

    public void selectionChanged(SelectionChangedEvent event) {
        ISelection select = event.getSelection();
        if (select instanceof IStructuredSelection)
            this.selection = (IStructuredSelection) select;
        else
            this.selection = StructuredSelection.EMPTY;
        updateSelection(selection);
    }

    public void updatePLSQLPackage(OraclePackage pkg) {
        this.plsqlPackage = pkg;
		// The enabled state is recomputed on every update, so switching to a package that is not
		// built disables the action.
		setEnabled(PLSQLPackageUtil.isPackageBuilt(plsqlPackage));
    }

    protected void updateSelection(IStructuredSelection selection) {
        // A selection whose first element is not a package node leaves the previous package and
        // enabled state unchanged. An empty selection has a null first element and is ignored the
        // same way.
        if (selection.getFirstElement() instanceof PLSQLPackageNode){
            PLSQLPackageNode pkgNode = (PLSQLPackageNode)selection.getFirstElement();
            updatePLSQLPackage(pkgNode.getPackage());
        }
    }

    /**
     * With a null provider (no-argument constructor) this does nothing.
     */
    public void dispose() {
        if (provider != null)
            provider.removeSelectionChangedListener(this);
    }
    
    @Override
    public void runWithEvent(Event event) {
    	super.runWithEvent(event);
    }
    
    public void run() {
    	
        // Parent shell for the picker, the error dialogs and the connection prompt.
        Shell shell = PLSQLPackagePluginActivator.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
    	
		IProject project = ProjectHelper.getProject(plsqlPackage);
		IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
		// Starts empty; a failed fetch returns before the picker opens.
		Collection<Routine> rc = new ArrayList<Routine>();
	
		// This reconnect guards the server fetch. The connection is checked again after the picker
		// closes, before the run view opens.
		if (ConnectionProfileUIUtility.reestablishConnection(profile, true, false, shell)){
			// The connection info is resolved from the package itself, passed as a Routine.
			IRoutineServices services = ServicesAPI.getServices(getConnectionInfo(plsqlPackage), plsqlPackage);
		    try {
			   rc = services.getRoutineListFromServer();
			} catch (SQLException e) {
				// If fetching fails, the package's element list is cleared and the error logged.
				// The error is shown and the picker is not opened.
				plsqlPackage.getPackageElements().clear();
				RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
				MessageDialog.openError(shell, getText(), e.getMessage());
				return;
			} catch (Exception e) {
				// Any other failure is handled exactly like a SQLException.
				plsqlPackage.getPackageElements().clear();
				RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
				MessageDialog.openError(shell, getText(), e.getMessage());
				return;
			}
	
			// The dialog takes a List, so the fetched collection is copied into one.
			List<Routine> l = new ArrayList<Routine>(rc);
		    PLSQLPackageElementsDialog picker = new PLSQLPackageElementsDialog(shell, 2, plsqlPackage, l, true);
		    int action = picker.open();
		    
		    // Both indexes are read whatever closed the dialog. -1 means nothing was picked in
		    // that list, and only OK with at least one index set goes on.
		    int s = picker.getSelectedIndex();
	        int udfs = picker.getUDFSelectionIndex();
	        
		        if (action == Window.OK){
			        if((s > -1) || (udfs > -1)){
			        	
			        	Routine routine = null;
			        	// A procedure pick wins over a function pick: with s = 0 and udfs = 2,
			        	// getSP(0) is run.
			        	if(s > -1)
			        		routine = picker.getSP(s);
			        	else
			        		routine = picker.getUDF(udfs);
			        	if(routine != null && ConnectionProfileUIUtility.reestablishConnection(profile, true, false, shell)){
				        		RunPLSQLPackageRoutine runRt = new RunPLSQLPackageRoutine();
				        		runRt.showRunView(shell, routine);
			        	} else {
				           // Reached both when the picked routine is null and when reconnecting
				           // fails. With a null routine the message names only the package.
				           issueDeniedConnectionMessage(profile, routine);
			        	}
		        }
		    }
	       }
		else issueDeniedConnectionMessage(profile, null);
	}
    
    /**
     * Builds the name [schema.]package[.routine], each part passed through
     * SQLIdentifier.toSQLFormat for the profile's database definition (schema S, package P,
     * routine R gives S.P.R). It then opens an output-view entry, sets its status, appends the
     * denied-connection text and writes an error log record.
     */
    private void issueDeniedConnectionMessage(IConnectionProfile profile, Routine routine){
	    DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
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
		String driverName = ConnectionProfileUtility.getDriverClass(profile);

		// The driver class is the only value substituted into DENIED_CONNECTION.
		Object[] subs = new Object[] {driverName};
		
		// issue denied connection msg in output view
		ResultsViewAPI outputView = ResultsViewAPI.getInstance();	
					    	
		// The entry's id is built from the routine when there is one, and from the package
		// otherwise.
		OperationCommand outItem =
			    new OperationCommand(	13,
			    	NLS.bind(RoutinesCoreUIMessages.RUN_OPERATION,new Object[] { 
				    	OutputViewUtil.getUniqueId(routine != null?routine : plsqlPackage, 
				    	profile)}),
			        	fullName, 
				        profile.getName(), 
			    	    dbName);
	    
		// no job
		outputView.createNewInstance(outItem, null);
		outputView.updateStatus(outItem,  6);
		outputView.appendStatusMessage(outItem,
		    NLS.bind (RoutinesMessages.DENIED_CONNECTION,subs));
	
		RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, 
              new StringBuilder("Denied Connection in RunRoutineServerAction.run() for routine ").append(fullName).toString(), null);	
    }
    
    /**
     * Delegates to DatabaseResolver; run passes the package here.
     */
    protected ConnectionInfo getConnectionInfo(Routine routine) {
		return DatabaseResolver.determineConnectionInfo(routine);
	}
}
