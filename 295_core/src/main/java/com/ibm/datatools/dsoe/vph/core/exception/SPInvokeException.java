package com.ibm.datatools.dsoe.vph.core.exception;

/**
 * A plan hint failure: the hint stored procedure could not be called.
 */
public class SPInvokeException extends VPHCoreException
{
	private static final long serialVersionUID = 1L;

	public SPInvokeException(Throwable exp)
	{
		super(exp);
	}
}
