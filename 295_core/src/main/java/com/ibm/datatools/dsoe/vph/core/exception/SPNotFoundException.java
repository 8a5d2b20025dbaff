package com.ibm.datatools.dsoe.vph.core.exception;

/**
 * A plan hint failure: the hint stored procedure is not on the server.
 */
public class SPNotFoundException extends VPHCoreException
{
	private static final long serialVersionUID = 1L;

	public SPNotFoundException(Throwable exp)
	{
		super(exp);
	}
}
