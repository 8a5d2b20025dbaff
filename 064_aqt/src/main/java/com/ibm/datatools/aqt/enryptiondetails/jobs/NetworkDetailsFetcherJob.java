package com.ibm.datatools.aqt.enryptiondetails.jobs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.utilities.AccelRefresher;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.DwaStatus;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * This class is used to fetch the network and encryption details of an
 * accelerator by refreshing its information through a stored procedure.
 */

public class NetworkDetailsFetcherJob extends Job
{

	private AbstractAccelerator accelerator;
	private AcceleratorCategory mAccelCategory;
	private IConnectionProfile mProfile;
	private ConnectionManager mConnectionManager;
	private StoredProcUtilities mSpUtil;

	private static final String COPYRIGHT =
	"*************************************************************\n" + //$NON-NLS-1$
	"Licensed Materials - Property of Acme Works\n" + //$NON-NLS-1$
	"5697-DA5\n" + //$NON-NLS-1$
	"(C) Copyright Acme Works 2010, 2015.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights -\n" + //$NON-NLS-1$
	"Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
	"Contract with Acme Works\n" + //$NON-NLS-1$
	"*************************************************************"; //$NON-NLS-1$

	/**
	 * Creates a new instance.
	 * @param accelerator must not be <code>null</code>
	 */
	public NetworkDetailsFetcherJob(AbstractAccelerator accelerator)
	{
		super(Messages.NetworkDetailsFetcherJob_EncryptionJobName);
		this.accelerator = accelerator;
		// The constructor walks accelerator to parent to profile with no null checks, so a null
		// accelerator or a missing parent fails here rather than when the job runs.
		mAccelCategory = accelerator.getParent();
		mProfile = mAccelCategory.getProfile();
		DatabaseLookupService.MultiLookupService multi =DatabaseLookupService.multiLookup(mProfile);
		mConnectionManager = (ConnectionManager) multi.lookup(ConnectionManager.class);
		mSpUtil = (StoredProcUtilities) multi.lookup(StoredProcUtilities.class);
	}


	/**
	 * Requests the network details of the accelerator from the server.
	 */
	@Override
	protected IStatus run(IProgressMonitor monitor)
	{
		// The single unit of work covers the whole stored procedure refresh; no finer progress is
		// reported.
		SubMonitor sub = SubMonitor.convert(monitor,getName(),1);
		try
		{
			if (!fetchNetworkDetailsUsingSP())
			{
				// A false result, whether from a non-Accelerator instance or from a refresh that
				// returned false, is shown as a cancel, not an error.
				return Status.CANCEL_STATUS;
			}
		}
		catch (Exception e)
		{
			//Catch all exceptions and return them as statuses.
			return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", e.getLocalizedMessage(),e); //$NON-NLS-1$
		}
		finally
		{
			// Marks the monitor done on every path, including the early return and the exception
			// path.
			sub.done();
		}
		return Status.OK_STATUS;
	}


	/**
	 * @return false if the accelerator is not a real accelerator or the refresh did not succeed
	 * @throws SQLException if an error occurs
	 * @throws IOException if an error occurs
	 * @throws CoreException if an error occurs
	 */
	private boolean fetchNetworkDetailsUsingSP()
			throws SQLException, IOException, CoreException
	{
		// The profile name is the key used to look up the matching JDBC profile in the platform.
		String dbName = accelerator.getParent().getProfile().getName();
		Connection conn = null;
		try
		{
			IConnectionProfile studioJdbcProfile = DatabaseCache.findDatabaseInPlatform(dbName);
			conn = mConnectionManager.createSQLConnection(studioJdbcProfile);
			// Only concrete Accelerator instances can be refreshed; other AbstractAccelerator
			// subtypes get no connection use beyond opening and closing it.
			if(accelerator instanceof Accelerator)
				return AccelRefresher.RealAcceleratorRefresher.refreshAccelInfo(mSpUtil, conn, dbName, (Accelerator)accelerator, true);
			else
				return false;
		}
		finally
		{
			if (conn != null)
			{
				try
				{
					// The connection is created for this job alone and closed here; an exception
					// while closing is swallowed so it cannot replace the refresh result or an
					// earlier exception.
					conn.close();
				}
				catch (SQLException ex)
				{
					//ignored if an exception occurs when closing
				}
			}
		}
	}
}
