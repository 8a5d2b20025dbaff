package com.ibm.datatools.aqt.acceleditor.jobs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.jobs.Refresher;
import com.ibm.datatools.aqt.isaomodel2.TFederatedTableSetInput;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.osgi.util.NLS;

/**
 * This job calls the accelCreateReferenceTables stored procedure
 * for the given remote location and table set, and refreshes the
 * accelerated tables afterwards.
 *
 */
public class CreateReferencesJob extends Job 
{

	/**
	 * Set once the stored procedure and refresh are done and again in finally, so it is true after
	 * run ends on any path.
	 */
	boolean mIsFinished = false;
	
	/** the accelerator on which the reference tables are created */
	protected final AbstractAccelerator mAccel;

	/** helper service class for obtaining common configuration utilities */
    protected DatabaseLookupService.MultiLookupService mLookupSrv;

    /** connection profile object for the accelerator */
    protected IConnectionProfile mProfile;

    /** version of the stored procedures interface of the accelerator */
	protected StoredProcVersion mSPVer;

	/** Stored procedure communications utility */
	protected StoredProcUtilities mSPUtils;

	final TFederatedTableSetInput mTableCreateReferenceSet;
	final String mRemoteLocName;
	final String mRefSubLoc;
	
	/**
	 * @param _accel the accelerator on which the reference tables are created
	 * @param _remoteLocName the name of the remote location
	 * @param _refSubLoc the reference sub location
	 * @param _crTableSet the tables to create references for
	 */
	public CreateReferencesJob(AbstractAccelerator _accel, 
			String _remoteLocName, 
			String _refSubLoc, 
			TFederatedTableSetInput _crTableSet)
	{
		super(NLS.bind(Messages.CreateReferenceTablesJob, _refSubLoc, _remoteLocName));
				
		mAccel = _accel;
		
        mProfile = mAccel.getParent().getProfile();
        mLookupSrv = DatabaseLookupService.multiLookup(mProfile);
        mSPVer = mAccel.getStoredProcInterfaceVersion();
        mSPUtils = (StoredProcUtilities) mLookupSrv
                        .lookup(StoredProcUtilities.class);

		mTableCreateReferenceSet = _crTableSet;
		
		mRemoteLocName = _remoteLocName;
		mRefSubLoc = _refSubLoc;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	protected IStatus run(IProgressMonitor monitor)
	{
	    // The job starts out with 1200 work units for its monitor.
	    monitor.beginTask(getName(), 1200);

		IStatus status = Status.OK_STATUS;
		
        monitor.subTask(Messages.CreateReferenceTablesJob_StepCallSP);
        
        Connection conn = null;
		
		try {
            // acquire the target DB2 connection profile from the accelerator
            ConnectionManager mConnMgr = (ConnectionManager) mLookupSrv
                            .lookup(ConnectionManager.class);

            // create a connection
            conn = mConnMgr.createSQLConnection(mProfile);
            
            // Cancellation is honoured only before the stored procedure call; after that the job
            // runs to the end.
            if(monitor.isCanceled())
                return Status.CANCEL_STATUS;

			// Call the stored procedure.
            StoredProcUtilities.MessageResult result = mSPUtils
                            .callAccelCreateReferenceTables(mSPVer, conn,
                                            mProfile.getName(), mAccel.getName(), 
                                            mRemoteLocName, mTableCreateReferenceSet, null);

            // Refresh the accelerated tables of the accelerator.
            Refresher.refreshAcceleratedTables(mAccel, conn, mProfile.getName(), 
                            SubMonitor.convert(new NullProgressMonitor()),
                            null);
            
            mIsFinished = true;
            
            // The stored procedure messages are handled only after the refresh, and a null result
            // leaves the status OK.
            if (result != null) {
                result.setParam("CallerName", getName()); //$NON-NLS-1$
                if (!StoredProcUtilities.handleMsgOut2(
                                result, "com.ibm.datatools.aqt.acceleditor")) {
                    status = Status.CANCEL_STATUS;
                }
            }

		}
		catch(SQLException sqle)
		{
			String msg = sqle.getLocalizedMessage();
			status = new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", msg, sqle); //$NON-NLS-1$
		}
		catch (IOException ioe)
		{
			status = new DwaStatus(IStatus.ERROR,
				"com.ibm.datatools.aqt.acceleditor", ioe.getLocalizedMessage(), ioe);		//$NON-NLS-1$
		}
        catch (CoreException e) {
            status = e.getStatus();
        } 
		catch (Exception ex)
		{
			status = new DwaStatus(IStatus.ERROR,
				"com.ibm.datatools.aqt.acceleditor", ex.getLocalizedMessage(), ex);		//$NON-NLS-1$
		}
		finally
		{
			mIsFinished = true;
			
            ConnectionManager.close(null,
                            null, conn);

			// done is called while holding the monitor's lock, so any other code that synchronizes
			// on the same monitor cannot interleave with it.
			synchronized (monitor) {
			    monitor.done();
			}
			
		}

		return status;
	}
	
}
