package com.ibm.datatools.dsoe.tuningservice.web;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * A command of the tuning service run on one data server: it executes with the connection info of
 * the profile the request named or gave and returns the result sent back to the caller.
 */
public interface ServiceExecutor {

	public TuningResult execute(ConnectionInfo connInfo) throws Throwable;
}
