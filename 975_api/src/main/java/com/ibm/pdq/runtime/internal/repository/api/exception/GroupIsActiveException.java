package com.ibm.pdq.runtime.internal.repository.api.exception;

import com.ibm.datatools.appmgmt.common.all.MetadataException;

/** The data of the active version of a runtime group was to be changed: its message is shown as is. */
public class GroupIsActiveException extends MetadataException {

	private static final long serialVersionUID = -3482671930558126417L;

	public GroupIsActiveException(String msg, Throwable rootCause) {
		super(msg, rootCause);
	}
}
