/*
 * Unchecked exception raised for an enumeration value that the calling code does not handle.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.Enumerator;

public class UnknownValueException extends RuntimeException
{
  private static final long serialVersionUID = 2613109134529315237L;

  /**
   * The value must not be null, because its class name is read to build the message.
   */
  public UnknownValueException(Enumerator value)
  {
    super("Unknown value: " + value + " of enumeration: " + value.getClass().getName());
  }
}
