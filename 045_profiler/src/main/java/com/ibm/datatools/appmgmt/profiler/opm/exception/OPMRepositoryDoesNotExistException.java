/*
 * Thrown as a MetadataException when no OPM repository exists; it keeps the message and the cause.
 */
package com.ibm.datatools.appmgmt.profiler.opm.exception;

import com.ibm.datatools.appmgmt.common.all.MetadataException;

public class OPMRepositoryDoesNotExistException extends MetadataException {

	private static final long serialVersionUID = 3849051823428433839L;

	public OPMRepositoryDoesNotExistException(String message, Throwable ex) {
		super(message, ex);
	}



}
