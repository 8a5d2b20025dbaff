/*
 * Declares a DSOEException subtype with a fixed serialVersionUID; its single constructor forwards
 * the cause Throwable and OSCMessage unchanged to the superclass.
 */
package com.ibm.datatools.dsoe.parse.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class XMLFileGenerateException extends DSOEException
{
	private static final long serialVersionUID = 8707133929017038743L;

	public XMLFileGenerateException(Throwable t, OSCMessage m)
	{
		super(t, m);
	}
}
