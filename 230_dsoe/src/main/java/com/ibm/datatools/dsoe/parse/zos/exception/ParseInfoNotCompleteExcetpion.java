/*
 * Declares a DSOEException subtype with a fixed serialVersionUID; its single constructor forwards
 * the cause Throwable and OSCMessage unchanged to the superclass.
 */
package com.ibm.datatools.dsoe.parse.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class ParseInfoNotCompleteExcetpion extends DSOEException
{
	private static final long serialVersionUID = -3774212805672415704L;

	public ParseInfoNotCompleteExcetpion(Throwable t, OSCMessage m)
	{
		super(t, m);
	}
}
