/*
 * A DSOEException with a public ID constant; its constructor passes the cause and message to
 * DSOEException unchanged.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class CaptureAtOnceException extends DSOEException
{

	public static final String ID = "99010306";
	
	public CaptureAtOnceException(Throwable throwable, OSCMessage message)
	{
		super(throwable, message);
	}

}
