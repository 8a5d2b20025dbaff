package com.ibm.datatools.dsoe.vph.joinsequence.core.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;

/** The join sequence of a statement could not be made from its explain information. */
public class JoinSequenceGenerationException extends DSOEException {

	private static final long serialVersionUID = 1L;

	public JoinSequenceGenerationException(Throwable cause) {
		super(cause);
	}
}
