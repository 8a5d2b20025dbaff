/*
 * Checked exception that carries a message and its underlying cause.
 */
package com.ibm.datatools.appmgmt.explain;

/**
 * Explain exception domain class.
 */
public class ExplainException extends Exception {

  public ExplainException(String message, Throwable cause) {
    super(message, cause);
  }
}
