package com.ibm.db2zos.osc.sc.apg.ui.exception;

import com.ibm.db2zos.osc.sc.apg.ui.message.OSCMessage;

/**
 * Thrown when the access plan graph's resource reader cannot load a message bundle: carries the
 * underlying failure and, as its message, the id of the OSCMessage that describes it.
 */
public class ResourceReaderException extends Exception {
  private static final long serialVersionUID = 1L;

  public ResourceReaderException(Throwable t, OSCMessage m) {
    super(m == null ? null : m.getResourceID(), t);
  }
}
