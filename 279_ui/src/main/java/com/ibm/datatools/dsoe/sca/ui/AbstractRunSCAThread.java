package com.ibm.datatools.dsoe.sca.ui;

import java.sql.Connection;

import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * A statistics advisor job run with a progress monitor (in a progress dialog or a job) on a
 * connection, telling its listener when it has finished.
 */
public abstract class AbstractRunSCAThread implements IRunnableWithProgress
{
	protected final IRunSCAListener listener;
	protected final Connection conn;

	public AbstractRunSCAThread(IRunSCAListener listener, Connection conn)
	{
		this.listener = listener;
		this.conn = conn;
	}

	public IRunSCAListener getListener()
	{
		return listener;
	}

	public Connection getConnection()
	{
		return conn;
	}
}
