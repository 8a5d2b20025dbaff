package com.ibm.datatools.dsoe.tuningservice.web.util;

import com.ibm.datatools.dsoe.tuningservice.web.ConnectionParam;
import com.ibm.datatools.dsoe.tuningservice.web.ServiceExecutor;
import com.ibm.datatools.dsoe.tuningservice.web.TuningResult;
import com.ibm.datatools.dsoe.tuningservice.web.TuningServiceException;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * What the tuning service asks of the platform it runs in: the connection profile of a request,
 * running a command on it, deleting a profile it made, and its log.
 */
public interface IPlatformService {

	/** the profile the parameters name, or one made for the server they give; null where none can be had */
	IConnectionProfile getConnectionProfile(ConnectionParam param);

	/** runs the command on the profile's connection, connecting the profile first */
	TuningResult performService(ServiceExecutor executor, IConnectionProfile profile) throws TuningServiceException;

	void deleteConnectionProfile(IConnectionProfile profile) throws TuningServiceException;

	void logError(String className, String methodName, String message);

	void logError(String className, String methodName, String message, Throwable e);

	void logInfo(String className, String methodName, String message);
}
