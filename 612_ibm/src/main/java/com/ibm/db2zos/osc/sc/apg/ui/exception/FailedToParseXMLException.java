package com.ibm.db2zos.osc.sc.apg.ui.exception;

/**
 * Thrown when an access plan graph model cannot be built from its XML document.
 */
public class FailedToParseXMLException extends Exception {
  private static final long serialVersionUID = 1L;

  public FailedToParseXMLException(String message, Throwable cause) {
    super(message, cause);
  }
}
