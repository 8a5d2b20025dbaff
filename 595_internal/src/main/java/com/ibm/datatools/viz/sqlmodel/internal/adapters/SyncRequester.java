package com.ibm.datatools.viz.sqlmodel.internal.adapters;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.xtools.mmi.core.refactor.AutoTriggeredSynchronizationManager;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Queues a synchronization request with the auto-triggered synchronization manager.
 */
public class SyncRequester implements Runnable {
	private static final TransactionalEditingDomain domain = DataToolsPlugin
	.getDefault().getEditingDomain();
	
	public static final SyncRequester INSTANCE = new SyncRequester();
	
	private SyncRequester(){
	}
	
	/**
	 * Queue this request with the synchronization manager of the editing domain.
	 */
	public void initialize() {
		// Every call queues the same shared instance, and its run method has an empty body.
		AutoTriggeredSynchronizationManager.getInstance(domain).queueSynchronizationRequest(this);
	}


	/*
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		// nothing to do
	}
}
