package com.ibm.datatools.om.datamovement.deployment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Runs a group's deployment tasks: takes the tasks queued before it starts (at most the group's work load) and runs
 * them as jobs, at most the given number at a time, until all have ended or the group is cancelled.
 */
public class DeploymentConsumer extends Thread {

	private final int workLoad;
	private final IProgressMonitor monitor;
	private final BlockingQueue<AbstractSimpleDeployRunnable> queue;
	private final int threads;
	private IProgressMonitor parentMonitor;
	private volatile boolean cancelled;

	public DeploymentConsumer(int workLoad, IProgressMonitor monitor, BlockingQueue<AbstractSimpleDeployRunnable> queue, Integer threads) {
		super("DeploymentConsumer"); //$NON-NLS-1$
		this.workLoad = workLoad;
		this.monitor = monitor;
		this.queue = queue;
		this.threads = threads == null || threads.intValue() < 1 ? 1 : threads.intValue();
	}

	public void setParentMonitor(IProgressMonitor parentMonitor) {
		this.parentMonitor = parentMonitor;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	private boolean isCanceled() {
		return (monitor != null && monitor.isCanceled()) || (parentMonitor != null && parentMonitor.isCanceled());
	}

	public void run() {
		List<AbstractSimpleDeployRunnable> running = new ArrayList<AbstractSimpleDeployRunnable>();
		try {
			for (int taken = 0; taken < workLoad; taken++) {
				while (running.size() >= threads) {
					running.remove(0).join();
				}
				if (isCanceled()) {
					cancelled = true;
					break;
				}
				AbstractSimpleDeployRunnable task = queue.poll();
				if (task == null) {
					break; // all queued: a group of groups counts its children's units in its work load too
				}
				task.schedule();
				running.add(task);
			}
			for (AbstractSimpleDeployRunnable task : running) {
				task.join();
			}
			cancelled |= isCanceled();
		} catch (InterruptedException e) {
			cancelled = true;
			Thread.currentThread().interrupt();
		}
	}
}
