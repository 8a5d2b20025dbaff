package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import java.sql.Connection;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Builds a new connection from a connection info in a user job (shown with its progress), and
 * waits for it: process gives the connection, or null when it failed or was cancelled.
 */
class BuildConnectionProcessor
{
	private final ConnectionInfo info;

	private Connection connection;

	public BuildConnectionProcessor(ConnectionInfo info)
	{
		this.info = info;
	}

	public Connection process()
	{
		Job job = new Job(OSCUIMessages.CONNECTION_THREAD_CONNECT_TO_DB)
		{
			protected IStatus run(IProgressMonitor monitor)
			{
				try
				{
					connection = ConnectionFactory.buildConnection(info);
					return Status.OK_STATUS;
				}
				catch (ConnectionFailException e)
				{
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(e, BuildConnectionProcessor.class.getName(), "process()", //$NON-NLS-1$
								"Failed to build the connection."); //$NON-NLS-1$
					return Status.CANCEL_STATUS;
				}
			}
		};
		job.setUser(true);
		job.schedule();
		try
		{
			job.join();
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
		return connection;
	}
}
