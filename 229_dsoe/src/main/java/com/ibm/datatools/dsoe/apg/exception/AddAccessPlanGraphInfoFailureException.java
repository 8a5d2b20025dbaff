package com.ibm.datatools.dsoe.apg.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Signals that the access plan graph of a statement could not be added to its information.
 */
public class AddAccessPlanGraphInfoFailureException extends DSOEException {
  private static final long serialVersionUID = 1L;

  public AddAccessPlanGraphInfoFailureException(Throwable throwable, OSCMessage message) {
    super(throwable, message);
  }
}
