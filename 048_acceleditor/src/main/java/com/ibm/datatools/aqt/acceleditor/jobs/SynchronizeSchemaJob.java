/*
 * Runs as a background job that calls the schema-synchronize stored procedure for a list of tables
 * on one accelerator. Afterwards it refreshes the database cache and then the accelerated-table
 * states for those same tables. The constructor resolves the profile, services and
 * stored-procedure version up front; `run` opens and closes its own connection. Errors are
 * returned as an `IStatus` rather than thrown.
 */
package com.ibm.datatools.aqt.acceleditor.jobs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.jobs.Refresher;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.SynchronizeSchemaTable;
import com.ibm.datatools.aqt.isaomodel2.TTableReference;
import com.ibm.datatools.aqt.isaomodel2.TTableSet;
import com.ibm.datatools.aqt.isaomodel2.TTableSetForSynchronizeSchema;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.DwaStatus;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.osgi.util.NLS;

/**
 * This job performs two actions
 * One: it calls to the stored procedure ACCEL_SynchronizeSchema
 * Two: it refreshes the database cache and then the accelerated table objects
 *      of the tables that were to be synchronized.
 *
 */
public class SynchronizeSchemaJob extends Job {
  private static final String COPYRIGHT = "*************************************************************\n" + //$NON-NLS-1$
      "Licensed Materials - Property of Sample Vendor\n" + //$NON-NLS-1$
      "5697-DA7\n" + //$NON-NLS-1$
      "(C) Copyright Sample Vendor 2010, 2017.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights -\n" + //$NON-NLS-1$
      "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
      "Contract with Sample Vendor\n" + //$NON-NLS-1$
      "*************************************************************"; //$NON-NLS-1$
  
  /**
   * These fields are resolved once in the constructor from the accelerator's parent, so that
   * parent and its profile must exist when the job is created.
   */
  protected final AbstractAccelerator mAccel;
  private TTableSetForSynchronizeSchema mSpecs;
  protected DatabaseLookupService.MultiLookupService mLookupSrv;
  protected IConnectionProfile mProfile;
  protected StoredProcVersion mSPVer;
  protected StoredProcUtilities mSPUtils;
  
  public SynchronizeSchemaJob(AbstractAccelerator accelerator, TTableSetForSynchronizeSchema specs) {
    // The job name combines the accelerator's name and its parent's name, and `run` reuses it as
    // the caller name.
    super(NLS.bind(Messages.SynchronizeSchemaJob_ProgressMsg, 
        accelerator.getName(), accelerator.getParent().getName()));
    mAccel = accelerator;
    mProfile = mAccel.getParent().getProfile();
    mLookupSrv = DatabaseLookupService.multiLookup(mProfile);
    mSPVer = mAccel.getStoredProcInterfaceVersion();
    mSPUtils = mLookupSrv.lookup(StoredProcUtilities.class);
    mSpecs = specs;
  }
  
  @Override
  protected IStatus run(IProgressMonitor monitor) {
    monitor.beginTask(getName(), IProgressMonitor.UNKNOWN);
    
    Connection connection = null;
    // The status stays OK unless message handling reports false, in which case it becomes CANCEL.
    IStatus returnStatus = Status.OK_STATUS;
    try {
      ConnectionManager mgr = mLookupSrv.lookup(ConnectionManager.class);
      connection = mgr.createSQLConnection(mProfile);
      
      // Call the stored proc
      StoredProcUtilities.MessageResult result = mSPUtils.callAccelSynchronizeSchema(mSPVer, connection, mProfile.getName(), mAccel.getName(), mSpecs, null);
      
      // Process errors
      if (result!=null) {
        result.setParam("CallerName", getName());
        // A false return only changes the final status; the cache and table refresh below still
        // run.
        if (!StoredProcUtilities.handleMsgOut2(result, "com.ibm.datatools.aqt.acceleditor"))
          returnStatus = Status.CANCEL_STATUS;
      }

      // Then refresh the cache.
      DatabaseCache.getInstance(mProfile).refresh();

      // Create a TTableSet for all the synchronized tables
      IsaoModelFactory isaoFact = IsaoModelFactory.eINSTANCE;
      TTableSet tables = isaoFact.createTTableSet();
      tables.setVersion(mSPVer.TABLE_SET_VER);
      
      // Each spec's name and schema become a plain table reference, turning the synchronize input
      // into the set type that `refreshAcceleratedTables` takes.
      for (Iterator<SynchronizeSchemaTable> itr = mSpecs.getTable().iterator();itr.hasNext();) {
        SynchronizeSchemaTable table = itr.next();
        TTableReference tRef = isaoFact.createTTableReference();
        tRef.setName(table.getName());
        tRef.setSchema(table.getSchema());
        tables.getTable().add(tRef);
      }
      
      // Now use this TTableSet to refresh
      // the accelerated table states in our accelerator cache
      Refresher.refreshAcceleratedTables(mAccel, connection, mProfile.getName(), 
          new SubProgressMonitor(monitor, IProgressMonitor.UNKNOWN), tables);
    } catch (SQLException e) {
      String message = e.getLocalizedMessage();
      return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", message, e);
    } catch (IOException e) {
      return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", e.getLocalizedMessage(), e);    
    } catch (CoreException e) {
      return e.getStatus();
    } catch(Exception e) {
      return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", e.getLocalizedMessage(), e);    
    } finally {
      monitor.done();
      // The connection is closed even when a catch branch has already chosen the return value, and
      // even if it is still null.
      ConnectionManager.close(null, null, connection);
    }
    
    // Either OK or CANCEL, depending only on the stored procedure's message handling.
    return returnStatus;
  }

}
