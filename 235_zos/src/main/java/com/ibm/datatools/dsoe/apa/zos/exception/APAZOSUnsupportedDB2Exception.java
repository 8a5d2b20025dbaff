/*
 * Reports an unsupported DB2 version by passing a cause and an OSCMessage to
 * UnSupportedDB2VersionException; getOSCMessage just returns what the superclass returns.
 */
package com.ibm.datatools.dsoe.apa.zos.exception;

import com.ibm.datatools.dsoe.common.exception.UnSupportedDB2VersionException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class APAZOSUnsupportedDB2Exception extends UnSupportedDB2VersionException
{
  private static final long serialVersionUID = -647252891616705182L;

  public APAZOSUnsupportedDB2Exception(Throwable exception, OSCMessage message)
  {
    super(exception, message);
  }

  public OSCMessage getOSCMessage()
  {
    return super.getOSCMessage();
  }
}
