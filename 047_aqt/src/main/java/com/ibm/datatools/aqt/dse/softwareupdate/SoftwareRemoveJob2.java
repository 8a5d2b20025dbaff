/*
 * Removes chosen software versions from an accelerator in a background job, then reports success
 * in a dialog on the UI thread. The constructor resolves the database, stored-procedure helper and
 * connection manager from the accelerator's parent chain. The monitor-taking run opens a fresh SQL
 * connection, passes it to removeAccelTargetVersions, and closes it in a finally block on every
 * exit path. Only when that call succeeds does the job queue itself on the display, so the
 * no-argument run executes afterwards and shows the dialog.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.isaomodel2.MMessageOutput;
import com.ibm.datatools.aqt.jobs.UncancelableJob;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

public class SoftwareRemoveJob2
  extends UncancelableJob
  implements Runnable
{
  private final Accelerator accelerator;
  /**
   * Version identifiers from the wizard page, passed unchanged to the stored procedure as the
   * packages to remove.
   */
  private String[] removeVersions;
  private final MMessageOutput[] mMsgOut = new MMessageOutput[1];
  private final Database database;
  private final StoredProcUtilities storedProcUtilities;
  private final IConnectionProfile connectionProfile;
  private ConnectionManager connectionManager;
  private static final String COPYRIGHT = "*************************************************************\nLicensed Materials - Property of Acme\n5697-DA7\n(C) Copyright Acme Corp. 2010, 2017.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Acme Corporation\n*************************************************************";
  
  public SoftwareRemoveJob2(String name, Accelerator accelerator, String[] removeVersions)
  {
    super(name);
    this.accelerator = accelerator;
    this.removeVersions = removeVersions;
    // The accelerator's grandparent is taken as the Database, and the stored-procedure lookup
    // below depends on it.
    this.database = this.accelerator.getParent().getParent();
    this.storedProcUtilities = ((StoredProcUtilities)DatabaseLookupService.lookup(StoredProcUtilities.class).forDatabase(this.database));
    
    this.connectionProfile = this.accelerator.getParent().getProfile();
    connectionManager = ((ConnectionManager)DatabaseLookupService.lookup(ConnectionManager.class).forConnectionProfile(this.connectionProfile));
  }
  
  protected IStatus run(IProgressMonitor monitor)
  {
    // The returned SubMonitor is discarded; each exit path below calls monitor.done() itself
    // instead.
    SubMonitor.convert(monitor, getName(), 50);
    
    Connection connection = null;
    try
    {
      try
      {

        // A new connection is made per run; if creation throws, the CoreException's own status
        // becomes the job result and connection stays null.
        connection = connectionManager.createSQLConnection(this.connectionProfile);
      }
      catch (CoreException e)
      {
        IStatus status = e.getStatus();monitor.done();return status;
      }
      String acceleratorName = this.accelerator.getName();
      String profileName = this.connectionProfile.getName();
      
      try
      {
        // A false result from the message handling ends the job with CANCEL_STATUS, so no success
        // dialog is queued.
        if (!removeAccelTargetVersions(this.accelerator.getStoredProcInterfaceVersion(), connection, profileName, acceleratorName, this.mMsgOut))
        {
          monitor.done();
          return Status.CANCEL_STATUS;
        }
      }
      catch (Exception e)
      {
        e.getLocalizedMessage();
        
        // Any SQL, IO or other exception from the call is logged through ErrorHandler, and the job
        // then ends with CANCEL_STATUS, exactly like a false result.
        ErrorHandler.logWithStatusManager(DSEMessages.SoftwareRemoveJob_RemoveError, e);
        monitor.done();
        return Status.CANCEL_STATUS;
      }
      monitor.done();
      
      // The dialog must open on the display thread, so the job passes itself as the Runnable;
      // asyncExec returns at once and the background thread reports OK without waiting for the
      // dialog.
      PlatformUI.getWorkbench().getDisplay().asyncExec(this);
      return Status.OK_STATUS;
    }
    finally
    {
      // Runs after every return above, including the early ones; a SQLException on close is
      // ignored.
      if (connection != null) {
        try
        {
          connection.close();
        }
        catch (SQLException e) {}
      }
    }
  }
  
  // Runs on the UI thread to report success.
  @Override
  public void run()
  {
    MessageDialog.openInformation(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), DSEMessages.SoftwareRemoveJob_RemoveJobTitle, DSEMessages.SoftwareRemoveJob_RemoveJobSuccess);
  }
  
  /**
   * Calls the remove-deployed-packages procedure with null in its fifth argument and
   * removeVersions as the list to remove, tags the result with the job name, and returns the
   * boolean that handleMsgOut2 produces for plug-in id "com.ibm.datatools.aqt.dse".
   */
  private boolean removeAccelTargetVersions(StoredProcVersion version, Connection connection, String profileName, String acceleratorName, MMessageOutput[] msgOut)
    throws SQLException, IOException
  {
    StoredProcUtilities.MessageResult msgResult = this.storedProcUtilities.callAccelUpdateSoftware2RemoveDeployedPackages(version, connection, profileName, acceleratorName, null, removeVersions);
    // The CallerName parameter carries the job's name into the result before it is handled.
    msgResult.setParam("CallerName", getName());
    return StoredProcUtilities.handleMsgOut2(msgResult, "com.ibm.datatools.aqt.dse");
  }
}
