/*
 * Runs as a background job that turns acceleration on or off for a set of tables on one
 * accelerator. It first marks each table as enabling or disabling and builds a table-reference set
 * from the tables' names and schemas. That set goes to a stored procedure for a real
 * `Accelerator`, or to the virtual accelerators manager otherwise, and is then used to refresh the
 * tables. The in-progress marks are cleared in a finally block, so they are removed whether the
 * job succeeds or fails, and errors come back as an `IStatus`.
 */
package com.ibm.datatools.aqt.acceleditor.jobs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.AcceleratorRoot;
import com.ibm.datatools.aqt.dse.jobs.Refresher;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TTableInformation;
import com.ibm.datatools.aqt.isaomodel2.TTableReference;
import com.ibm.datatools.aqt.isaomodel2.TTableSet;
import com.ibm.datatools.aqt.jobs.UncancelableJob;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.VirtualAcceleratorsManager;

import java.sql.Connection;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * A job to activate or deactivate acceleration for a set of tables on an accelerator.
 */
public class SetTablesAccelerationJob extends UncancelableJob {

  /**
   * The accelerator, tables and on/off choice are fixed at construction; `mTables` is the caller's
   * set, iterated twice by `run`.
   */
  private final AbstractAccelerator mAccel;
  private final Set<AcceleratedTable> mTables;
  private final boolean mSetOn;
  private static final String COPYRIGHT = "*************************************************************\n" +  //$NON-NLS-1$
      "Licensed Materials - Property of Sample Vendor\n" +  //$NON-NLS-1$
      "5697-DA7\n" +  //$NON-NLS-1$
      "(C) Copyright Sample Vendor 2010, 2017.\n" +  //$NON-NLS-1$
      "US Government Users Restricted Rights -\n" +  //$NON-NLS-1$
      "Use, duplication or disclosure restricted by GSA ADP Schedule\n" +  //$NON-NLS-1$
      "Contract with Sample Vendor\n" +  //$NON-NLS-1$
      "*************************************************************";  //$NON-NLS-1$

  /**
   * Creates a job to set acceleration on or off on some tables.
   * 
   * @param accelerator
   *        The accelerator which the tables belong to.
   * @param onOff
   *        whether to turn acceleration on or off.
   * @param tables
   *        set of tables on which to set acceleration.
   */
  public SetTablesAccelerationJob(AbstractAccelerator accelerator, final boolean onOff, final Set<AcceleratedTable> tables) {
    super(Messages.SET_TABLES_ACCELERATION);
    mAccel = accelerator;
    mSetOn = onOff;
    mTables = tables;
  }

  @Override
  protected IStatus run(IProgressMonitor monitor) {
    // On the real-accelerator path the 100 units split as 10 for building the set, 40 for the
    // stored procedure and 50 for the refresh.
    monitor.beginTask(Messages.SET_TABLES_ACCELERATION, 100);
    SubMonitor progress = SubMonitor.convert(monitor, 100);
    
    Connection con = null;
    try {
      // The profile comes from the accelerator's parent, so the accelerator must already sit in
      // the model tree.
      IConnectionProfile profile = mAccel.getParent().getProfile();
      String db = profile.getName();
      DatabaseLookupService.MultiLookupService lookupSrv = DatabaseLookupService.multiLookup(profile);

      con = lookupSrv.lookup(ConnectionManager.class).createSQLConnection(profile);

      StoredProcUtilities utility = lookupSrv.lookup(StoredProcUtilities.class);
      StoredProcVersion spVer = mAccel.getStoredProcInterfaceVersion();

      // create the parameter
      IsaoModelFactory actFact = IsaoModelFactory.eINSTANCE;
      // The set version is taken from the accelerator's stored-procedure interface version,
      // matching what the call below expects.
      TTableSet tables = actFact.createTTableSet();
      tables.setVersion(spVer.TABLE_SET_VER);
      try {
        // The flag changes are grouped between `startBatching` and `stopBatching(mAccel)`;
        // `stopBatching` sits in a finally block, so the batch is closed even if building the set
        // fails.
        AcceleratorRoot.getInstance().startBatching();
        for (AcceleratedTable table : mTables) {
          // The flag set here depends on `mSetOn`, and the cleanup in the outer finally clears the
          // same flag.
          if (mSetOn) {
            table.setEnableInProgress(true);
          } else {
            table.setDisableInProgress(true);
          }
          // Only the name and schema are copied, which is all a table reference carries here.
          final TTableInformation ti = table.getTableInformation();
          TTableReference tableSpec = actFact.createTTableReference();
          tableSpec.setName(ti.getName());
          tableSpec.setSchema(ti.getSchema());
          tables.getTable().add(tableSpec);
        }
      } finally {
        AcceleratorRoot.getInstance().stopBatching(mAccel);
      }
      progress.worked(10);

      // call the sp
      if (mAccel instanceof Accelerator) {
        // The last argument is passed as null.
        StoredProcUtilities.MessageResult result = utility.callAccelSetTablesAcceleration(spVer, con, db, mAccel.getName(), mSetOn, tables, null);
        progress.worked(40);
        // The caller name is attached to the result before its messages are processed.
        result.setParam("CallerName", this.getName());
        StoredProcUtilities.handleMsgOut2(result, "com.ibm.datatools.aqt.acceleditor");
      } else {
        // Virtual accelerator: send messages and update model.
        VirtualAcceleratorsManager vMgr = (VirtualAcceleratorsManager) DatabaseLookupService.lookup(VirtualAcceleratorsManager.class)
            .withArgument(con).forConnectionProfile(mAccel.getParent().getProfile());
        // The virtual manager receives the same references and its own 50-unit slice of the
        // progress.
        vMgr.setAcceleration(mAccel.getName(), tables.getTable(), mSetOn, new SubProgressMonitor(progress, 50));
      }

      // refresh the accelerated tables
      Refresher.refreshAcceleratedTables(mAccel, con, db, progress.newChild(50), tables);
    } catch (Exception ex) {
      // A `CoreException` keeps its own status; any other exception becomes an ERROR `DwaStatus`
      // with its localized message.
      return ex instanceof CoreException ? ((CoreException) ex).getStatus() : new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", ex.getLocalizedMessage(),
          ex);
    } finally {
      // Closing and clearing the flags also runs on failure; `con` may still be null if the
      // connection was never created.
      ConnectionManager.close(null, null, con);
      try {
        // cleanup
        AcceleratorRoot.getInstance().startBatching();
        for (AcceleratedTable table : mTables) {
          if (mSetOn) {
            table.setEnableInProgress(false);
          } else {
            table.setDisableInProgress(false);
          }
        }
      } finally {
        AcceleratorRoot.getInstance().stopBatching(mAccel);
      }
      monitor.done();
    }
    // This return is reached only when no exception was caught.
    return Status.OK_STATUS;
  }

}
