/*
 * Passes a cause and an OSCMessage straight to DSOEException, adding no state or behaviour beyond
 * its serialization id.
 */
package com.ibm.datatools.dsoe.apg.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class APGInfoNotFoundException extends DSOEException {

  private static final long serialVersionUID = 6224128704638663075L;

  public APGInfoNotFoundException(Throwable throwable, OSCMessage message) {
    super(throwable, message);
  }
}
