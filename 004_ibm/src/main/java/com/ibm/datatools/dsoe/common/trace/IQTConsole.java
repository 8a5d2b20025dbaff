/*
 * Declares a sink for single text lines; FakeConsole sends each to standard output.
 */
package com.ibm.datatools.dsoe.common.trace;

public abstract interface IQTConsole
{
  public abstract void println(String paramString);

  public static class FakeConsole
    implements IQTConsole
  {
    public void println(String msg)
    {
      System.out.println(msg);
    }
  }
}
