package com.ibm.datatools.dsoe.vph.joinsequence.core.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;

/** A join sequence could not be saved to or loaded from a stream. */
public class JoinSequencePersistenceException extends DSOEException {

	private static final long serialVersionUID = 1L;

	public JoinSequencePersistenceException(Throwable cause) {
		super(cause);
	}
}
