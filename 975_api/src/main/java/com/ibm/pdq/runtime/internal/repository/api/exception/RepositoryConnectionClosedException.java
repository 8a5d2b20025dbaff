package com.ibm.pdq.runtime.internal.repository.api.exception;

import com.ibm.datatools.appmgmt.common.all.MetadataException;

/** The connection to the repository was closed under a repository call: the tools tell the user to reconnect. */
public class RepositoryConnectionClosedException extends MetadataException {
	private static final long serialVersionUID = 6518296032167390611L;

	public RepositoryConnectionClosedException(String msg, Throwable rootCause) {
		super(msg, rootCause);
	}
}
