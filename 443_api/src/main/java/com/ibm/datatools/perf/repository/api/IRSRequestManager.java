/*
 * Tracks requests, keyed by class and id, until each is marked complete.
 */
package com.ibm.datatools.perf.repository.api;

public interface IRSRequestManager {

	public void addActiveRequest(Class<?> clazz, String requestId);

	public void markRequestComplete(Class<?> clazz, String requestId);

	public boolean areRequestsActive();
}
