/*
 * Saves a runtime group working copy, opens repository connections for it, turns it into a new
 * version and uploads that version in a background job, then refreshes the repository explorer.
 * run drives the sequence: saveChanges, getConnections, the editor's version creation and close,
 * then a scheduled Job that calls uploadRuntimeGroupInfoToRepository. The connection map built by
 * getConnections is shared by the upload and the later UI refresh, and its keys decide which
 * explorer nodes are refreshed. Progress and error messages go to the console found in the
 * constructor.
 */
package com.ibm.datatools.javatool.repmgmt.steps;

import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.model.IncrementalCapture;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupNode;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupVersion;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupWorkingCopy;
import com.ibm.datatools.javatool.repmgmt.model.SQLManagementNode;
import com.ibm.datatools.javatool.repmgmt.utils.Helper;
import com.ibm.datatools.javatool.repmgmt.utils.RuntimeGroupWCHelper;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.PluginUtil;
import com.ibm.datatools.repmgmt.explorer.RepositoryExplorerView;
import com.ibm.datatools.repmgmt.model.RepositoryConnectionProfile;
import com.ibm.pdq.runtime.internal.repository.api.exception.GroupIsActiveException;
import com.ibm.pdq.runtime.internal.repository.api.exception.RepositoryConnectionClosedException;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class UploadStep extends AbstractRuntimeGroupStep {

    public UploadStep(RuntimeGroupWorkingCopy runtimeGroupWorkingCopy) {
        this.runtimeGroupWorkingCopy = runtimeGroupWorkingCopy;
        // Looks up the console by its resource key; every printMessage call in this class writes
        // to it.
        console = PluginUtil.findConsole(ResourceLoader.PluginUtil_DataZeroConsole);
    }
    
    /**
     * Connections are gathered before the editor creates a version or closes, so a failed save or
     * connection returns early with the editor still open and no version created.
     */
    @Override
    public void run() {
        
        //1. Save all changes to working copy
        if (!saveChanges())
        {
            return;
        }

        final Map<SQLManagementNode, Connection> connections = getConnections();
        if (connections == null)
        {
            return;
        }
        
        //2. Create a new version of the Runtime group
        final RuntimeGroupVersion versionToUpdate = editor.createVersionToUpdate(runtimeGroupWorkingCopy);
        
        //3. Close runtime group working copy editor
        editor.close(false);
        
        //4. Upload the working copy to repository
        Job uploadJob = new Job(com.ibm.datatools.javatool.repmgmt.ResourceLoader.UploadStep_Upload)
        {
            protected IStatus run(IProgressMonitor monitor)
            {
                monitor.beginTask(com.ibm.datatools.javatool.repmgmt.ResourceLoader.UploadStep_Uploading, IProgressMonitor.UNKNOWN);
                printMessage("================================================================================", console); //$NON-NLS-1$
                // Runs on the job's worker thread; its boolean result is not checked, so the job
                // returns OK either way and failures reach the user only as console messages.
                uploadRuntimeGroupInfoToRepository(versionToUpdate, connections, monitor);
                monitor.done();
                return Status.OK_STATUS;
            }
        };
        // Marks the job as user-initiated so the workbench shows its progress; schedule only
        // queues it, so run returns before the upload finishes.
        uploadJob.setUser(true);
        uploadJob.schedule();
    }
    
    /*
     * Upload the Runtime Group info of the specified runtime group working copy to repository
     * 
     */
    public boolean uploadRuntimeGroupInfoToRepository(RuntimeGroupVersion versionToUpdate, Map<SQLManagementNode, Connection> connections, IProgressMonitor monitor)
    {
        // Starts true and becomes false only in the catch block, so the caller gets false for any
        // exception from the upload, the working copy removal or the display lookup.
        boolean statusOK = true; 
        try {
            printMessage("================================================================================", console); //$NON-NLS-1$
            String msg = NLS.bind(com.ibm.datatools.javatool.repmgmt.ResourceLoader.UploadStep_StartUpload,
                    new String[] {versionToUpdate.getQualifiedRuntimeGroupVersionName()});
            printMessage(msg, console);
            // The working copy is removed only after this upload returns without throwing, so a
            // failed upload leaves the working copy in place.
            Helper.uploadRuntimeGroupInfoToRepository(connections, versionToUpdate, monitor);
            RuntimeGroupWCHelper.removeRuntimeGroupWorkingCopy(runtimeGroupWorkingCopy);
            
            //update the RepositoryExplorerView to make the new version show up.
            final String rgName = runtimeGroupWorkingCopy.getRuntimeGroupName();
            Display display = PlatformUI.getWorkbench().getDisplay();
            if (display != null && !display.isDisposed()) {
                // Explorer updates must run on the UI thread while this method runs in the upload
                // job, so the refresh is posted asynchronously and runs after this method returns;
                // exceptions thrown there are not caught by the block below.
                display.asyncExec(new Runnable() {

                    public void run() {
                        // Each SQL management node used in the upload is searched for the first
                        // runtime group with the same name; a group present under the main node
                        // and under one capture repository's node is refreshed under both.
                        for (SQLManagementNode sqlMgmt : connections.keySet())
                        {
                            RuntimeGroupNode rtGroup = null;
                            for (RuntimeGroupNode rgNode : sqlMgmt.getRuntimeGroups())
                            {
                                if (rgName.equals(rgNode.getName()))
                                {
                                    rtGroup = rgNode;
                                    break;
                                }
                            }
                            // Nodes that hold no group of that name are skipped.
                            if (rtGroup != null) {
                                // The version cache is reloaded before the viewer refresh so the
                                // new version is shown.
                                rtGroup.refreshRuntimeGroupVersionCache();
                                RepositoryExplorerView.getRepositoryExplorerView().getCommonViewer().refresh(rtGroup);
                            }
                        }
                    }
                });
            }
        }
        catch (Exception exp)
        {
            // Every failure is logged, then turned into a console message: an active group keeps
            // the exception's own text, a closed connection gets a fixed message and anything else
            // is wrapped, by its toString, in the internal error text.
            RepMgmtPlugin.writeLog(exp);
            String msg;
            if (exp instanceof GroupIsActiveException)
            {
                msg = exp.getMessage();
            }
            else if (exp instanceof RepositoryConnectionClosedException)
            {
                msg = com.ibm.datatools.javatool.repmgmt.ResourceLoader.ConnectionClosed;
            }
            else
            {
                msg = NLS.bind(com.ibm.datatools.javatool.repmgmt.ResourceLoader.InternalError, new String[] {exp.toString()});
            }
            printMessage(msg, console);
            statusOK = false;
        }
        return statusOK;
    }

    /**
     * Return the connections to the SQL management repository and all repositories of the incremental captures
     * defined in them.  All connections must be valid.  If any connection is not valid return null.
     */
    public Map<SQLManagementNode, Connection> getConnections() {
        // Keys are SQL management nodes, so a repository shared by the working copy and several
        // captures is connected only once.
        Map<SQLManagementNode, Connection> connections = new HashMap<SQLManagementNode, Connection>();
        
        Connection con = Helper.getConnectionToRepository(runtimeGroupWorkingCopy.getSQLManagement(), true);
        if (con == null)
        {
            // Nothing has been opened yet, so there is nothing to commit.
            return null;
        }
        connections.put(runtimeGroupWorkingCopy.getSQLManagement(), con);
        
        for (IncrementalCapture ic : runtimeGroupWorkingCopy.getIncrementalCaptures())
        {
            RepositoryConnectionProfile repository = ic.getRepository();
            // Captures without a repository need no connection and are skipped.
            if (repository != null)
            {
                SQLManagementNode sqlMgmt = RepMgmtPlugin.getDefault().getSQLManagementNodeForRepository(repository);
                // Nodes already in the map, including the working copy's own, are not connected a
                // second time.
                if (!connections.containsKey(sqlMgmt))
                {
                    Connection icCon = Helper.getConnectionToRepository(sqlMgmt, true);
                    if (icCon == null)
                    {
                        // Connection to one of the repositories associated with the incremental captures cannot be found.
                        // Commit on the connections already opened and return null.
                        for (SQLManagementNode sqlMgmtNode : connections.keySet())
                        {
                            try
                            {
                                Helper.commitChanges(connections.get(sqlMgmtNode), sqlMgmtNode);
                            }
                            catch(Exception e)
                            {
                                RepMgmtPlugin.writeLog(e);
                            }
                        }
                        // run treats null as failure and returns before any version is created.
                        return null;
                    }
                    connections.put(sqlMgmt, icCon);
                }
            }
        }
        return connections;
    }
}
