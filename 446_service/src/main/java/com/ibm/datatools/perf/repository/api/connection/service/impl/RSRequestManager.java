package com.ibm.datatools.perf.repository.api.connection.service.impl;

import java.util.HashSet;
import java.util.Set;

import com.ibm.datatools.perf.repository.api.IRSRequestManager;

/**
 * Keeps the requests on the repository that are running, by the class that runs them and the request's ID, so that
 * the connection pools are not replaced while one runs.
 */
public class RSRequestManager implements IRSRequestManager
{
	private static final RSRequestManager instance = new RSRequestManager();

	private final Set<String> activeRequests = new HashSet<String>();

	public static RSRequestManager getInstance()
	{
		return instance;
	}

	public synchronized void addActiveRequest(Class<?> clazz, String requestId)
	{
		this.activeRequests.add(clazz.getName() + ':' + requestId);
	}

	public synchronized void markRequestComplete(Class<?> clazz, String requestId)
	{
		this.activeRequests.remove(clazz.getName() + ':' + requestId);
	}

	public synchronized boolean areRequestsActive()
	{
		return !this.activeRequests.isEmpty();
	}
}
