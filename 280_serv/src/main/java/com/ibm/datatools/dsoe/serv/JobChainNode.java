package com.ibm.datatools.dsoe.serv;

import java.sql.Connection;

/**
 * One step of a tuning job (explain, an advisor, the report ...): run does its work and then runs the
 * next step, so a chain runs in order on one thread. Once the service's job is cancelled no further
 * step runs.
 */
public abstract class JobChainNode implements Runnable
{
	protected Connection conn;

	protected AbstractOQWTService service;

	private JobChainNode nextJob;

	public JobChainNode(Connection conn, AbstractOQWTService service)
	{
		this.conn = conn;
		this.service = service;
	}

	public void setNextJob(JobChainNode nextJob)
	{
		this.nextJob = nextJob;
	}

	public abstract void doRun();

	public void run()
	{
		if (service != null && service.isWorkloadTunningCanceled())
			return;
		doRun();
		if (nextJob != null)
			nextJob.run();
	}
}
