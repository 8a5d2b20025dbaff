/*
 * Runs a mart deployment as an Eclipse background job and takes one of two paths, chosen by
 * whether martFolder is set. One path starts from a workspace folder whose persistent property
 * names the connection, the other from mart XML text with a connection profile given by the
 * caller. Both paths call DeployMartUtility.deployMart and keep the result in the status field. On
 * success the mart is added to AcceleratorRegistry and other instances are told through
 * DeployMartRegistry, and a LoadMartJob runs in the same monitor when a load was asked for and the
 * accelerator is not virtual. The job then posts itself to the UI thread, where run() reads the
 * stored status to show the outcome.
 */
package com.ibm.datatools.aqt.martmodel.utilities.sp;

import com.ibm.datatools.aqt.composites.LoadMartLockModeComposite;
import com.ibm.datatools.aqt.factories.DatabaseUtilityFactory;
import com.ibm.datatools.aqt.utilities.AcceleratorConstants;
import com.ibm.datatools.aqt.utilities.AcceleratorRegistry;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.common.util.ConnectionProfileUtility;

import java.sql.Connection;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressConstants;
import org.eclipse.ui.statushandlers.StatusManager;

public class DeployMartJob extends Job implements Runnable {

    /**
     * Null selects the XML-text path in run(IProgressMonitor).
     */
    private IFolder martFolder = null;
    private final String acceleratorName;
    private final boolean acceleratorIsVirtual;

    private String deployMartText;
    private Database db;
    /**
     * Given by the second constructor, or replaced on the folder path by the profile found in
     * createConnectionForMart.
     */
    IConnectionProfile conProfile;
    /**
     * On the folder path this is read from the folder's persistent property in
     * createConnectionForMart.
     */
    private String connectionName;

    /**
     * Written by run(IProgressMonitor) before the UI callback is posted, then read by run() on the
     * UI thread.
     */
    private IStatus status;
    private final boolean load;

    /**
     * Turned into its stored-procedure value with getSPValue only when a load runs.
     */
    private LoadMartLockModeComposite.LockModes loadLockMode;

    /**
     * Folder-based form; the connection name, profile and database are filled in later from the
     * folder.
     */
    public DeployMartJob(String name, String acceleratorName, boolean acceleratorIsVirtual,
    		IFolder martFolder, boolean load, LoadMartLockModeComposite.LockModes loadLockMode) {
        super(name);
        this.acceleratorName = acceleratorName;
        this.acceleratorIsVirtual = acceleratorIsVirtual;
        this.martFolder = martFolder;
        this.load = load;
        this.loadLockMode = loadLockMode;
    }

    //For deploying a mart from a client process that still 'has' the mart.xml
    //This does not use martFolder
    public DeployMartJob(String name, String deployMartText, Database db, IConnectionProfile conProfile, String connectionName, String acceleratorName,
    		boolean acceleratorIsVirtual, boolean load, LoadMartLockModeComposite.LockModes loadLockMode) {
        super(name);
        this.deployMartText = deployMartText;
        this.db = db;
        this.connectionName = connectionName;
        this.acceleratorName = acceleratorName;
        this.acceleratorIsVirtual = acceleratorIsVirtual;
        this.load = load;
        this.loadLockMode = loadLockMode;
        this.conProfile=conProfile;
    }

    protected IStatus run(IProgressMonitor monitor) {
    	// KEEP_PROPERTY keeps the finished job in the progress view so its result stays visible.
    	setProperty(IProgressConstants.KEEP_PROPERTY, Boolean.valueOf(true));
    	if(load){
    		// When a load follows, the task gets 200 work units in total instead of 100.
    		monitor.beginTask(com.ibm.datatools.aqt.utilities.Messages.DeployMartJob_0, 200);
        }else{
        	monitor.beginTask(com.ibm.datatools.aqt.utilities.Messages.DeployMartJob_0, 100);
        }

        Connection con = null;
        try {
            if(martFolder!=null)
            {
            	ConnectionAndProfile pair = createConnectionForMart(monitor);
            	conProfile = pair.profile;
            	status = DeployMartUtility.deployMart(martFolder, conProfile, pair.connection, connectionName,
	                    acceleratorName, acceleratorIsVirtual, monitor, db);
            }
            else
            {
                // The XML-text path opens its own connection from the given profile; this one is
                // held in con and closed in finally.
                con = ((DatabaseUtilityFactory) DatabaseUtilityFactory.FACTORY
                        .getInstance(conProfile)).getConnectionManager()
                        .createSQLConnection(conProfile);
                status = DeployMartUtility.deployMart(deployMartText, con, connectionName, acceleratorName,
                			acceleratorIsVirtual, monitor, db);
            }
        } catch (CoreException e) {
            // A CoreException's own status becomes the job result; any other exception is wrapped
            // as AQT00001E with the exception attached.
            status = e.getStatus();
        } catch(Exception e) {
        	e.getLocalizedMessage();
        	status = new Status(IStatus.ERROR, "com.ibm.datatools.aqt.martmodel", AqtErrorMessages.AQT00001E, e); //$NON-NLS-1$
        } finally {
        	ConnectionManager.close(null, null, con);
        }

        // On an ERROR result the monitor is cancelled, and registration, notification and loading
        // are all skipped.
        if ( (status.getSeverity() & IStatus.ERROR) > 0) {
        	monitor.setCanceled(true);
        } else {
            String martName= null;
            if(martFolder!=null)
            	martName = this.martFolder.getName();
            else
            	martName = DeployMartUtility.getMartNameFromXMLText(deployMartText);

            // Registered under the profile's name, which on the folder path came from
            // createConnectionForMart.
            AcceleratorRegistry.getInstance().addMart(conProfile.getName(), acceleratorName, martName);
            // Notify other MART instances here
            IStatus one = DeployMartRegistry.getInstance().notifyAll(db, acceleratorName, martName, monitor);
            // A non-OK notification result replaces the deployment status, so a warning from
            // notifying others is what the user sees.
            if (!one.isOK()) {
            	status = one;
            }
            // Virtual accelerators are never loaded, even when a load was requested.
            if (load && !acceleratorIsVirtual) {
            	final LoadMartJob loadMartJob = new LoadMartJob(martName, acceleratorName, conProfile, db, loadLockMode.getSPValue(), true);
            	loadMartJob.runNow(monitor);
            }
            monitor.done();
        }
        // Posted on both success and failure, so run() shows the outcome on the UI thread.
        PlatformUI.getWorkbench().getDisplay().asyncExec(this);
        return status;
    }

    /**
     * Reads the connection name stored on the folder, finds its profile and database, and opens a
     * connection only when both are found. A missing name throws AQT00003E, and a failed lookup or
     * a missing profile, database or connection throws AQT00005E with the name. As side effects it
     * sets connectionName and db, which run(IProgressMonitor) then passes to deployMart.
     */
    protected ConnectionAndProfile createConnectionForMart(IProgressMonitor monitor) throws CoreException {
    	monitor.setTaskName(com.ibm.datatools.aqt.utilities.Messages.DeployMartUtility_0);
    	this.connectionName = (String) martFolder.getPersistentProperty(AcceleratorConstants.PERSISTENT_CONNECTION_INFO_KEY);
        IConnectionProfile conProfile = null;
        Connection conn = null;
        if (connectionName == null) {
        	throw new CoreException (ErrorHandler.createStatus(AqtErrorMessages.AQT00003E));
        }
        else {
            try {
                conProfile = DatabaseCache.findDatabaseInPlatform (connectionName);
                if (conProfile != null){
                	db = ConnectionProfileUtility.getDatabase(conProfile);
                	if (db != null) {
	                	conn = ((DatabaseUtilityFactory) DatabaseUtilityFactory.FACTORY
	                            .getInstance(conProfile)).
	                            getConnectionManager().
	                            createSQLConnection(conProfile);
                	}
                }
            }
            catch (CoreException e){
                final String msg = NLS.bind(AqtErrorMessages.AQT00005E, connectionName);
                throw new CoreException (ErrorHandler.createStatus(msg, e));
            }
            if (conn == null) {
                final String msg = NLS.bind(AqtErrorMessages.AQT00005E, connectionName);
                throw new CoreException (ErrorHandler.createStatus(msg));
            }
        }

        // Reports 5 units once the connection is ready.
        monitor.worked(5);
        return new ConnectionAndProfile(conn, conProfile);
    }

    /**
     * Shows the result of the deployment in the UI thread.
     */
    @Override
    public void run() {
        // With a load nothing is shown here; ERROR (4) lacks the WARNING bit (2), so error results
        // get no dialog in this method either.
        if(!load)
    	{
    		if (status.isOK()) {
    			// Uses the same source for the mart name as run(IProgressMonitor): the folder name
    			// or the name read from the XML text.
    			final String martName = martFolder != null ? martFolder.getName()
    					: DeployMartUtility.getMartNameFromXMLText(deployMartText);
    			MessageDialog.openInformation(
    					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
    					NLS.bind(AqtErrorMessages.DeployMartUtility_OKDialogTitle, martName),
    					status.getMessage());
    		} else if ( (status.getSeverity() & IStatus.WARNING) > 0) {
    			StatusManager.getManager().handle(status, StatusManager.SHOW|StatusManager.BLOCK);
    		}
    	}
    }

    @Override
    protected void canceling() {
        // A failed deployment cancels the monitor from the job's own thread, where there is no
        // workbench window to show the notice in.
        if (Display.getCurrent() == null) {
            super.canceling();
            return;
        }
        final Shell shell = PlatformUI.getWorkbench()
            .getActiveWorkbenchWindow().getShell();
        final MessageBox msgBox = new MessageBox(shell, SWT.ICON_INFORMATION);
        msgBox.setText(getName());
        msgBox.setMessage(
                com.ibm.datatools.aqt.utilities.Messages.CancelLongRunningTaskMsg);
        msgBox.open();
        super.canceling(); //continue default behavior
    }
    
    /**
     * Lets createConnectionForMart return the opened connection together with the profile it came
     * from.
     */
    static class ConnectionAndProfile
    {
      final Connection connection;
      final IConnectionProfile profile;
      ConnectionAndProfile(Connection connection, IConnectionProfile profile) {
        this.connection = connection;
        this.profile = profile;
      }
    }
}
