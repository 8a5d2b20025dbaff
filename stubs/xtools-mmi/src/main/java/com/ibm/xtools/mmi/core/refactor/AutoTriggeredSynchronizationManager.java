// Stand-in for com.ibm.xtools.mmi.core.refactor.AutoTriggeredSynchronizationManager of the model mapping core
// (another product, not served): runs the synchronization requests queued for an editing domain. The stand-in
// runs a request when it is queued.
package com.ibm.xtools.mmi.core.refactor;

import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class AutoTriggeredSynchronizationManager {

	private static final Map<Object, AutoTriggeredSynchronizationManager> MANAGERS = new WeakHashMap<Object, AutoTriggeredSynchronizationManager>();

	private static final Object NO_DOMAIN = new Object();

	protected AutoTriggeredSynchronizationManager() {
	}

	public static synchronized AutoTriggeredSynchronizationManager getInstance(TransactionalEditingDomain domain) {
		Object owner = domain == null ? NO_DOMAIN : domain;
		AutoTriggeredSynchronizationManager manager = MANAGERS.get(owner);
		if (manager == null) {
			manager = new AutoTriggeredSynchronizationManager();
			MANAGERS.put(owner, manager);
		}
		return manager;
	}

	public void queueSynchronizationRequest(Runnable request) {
		request.run();
	}
}
