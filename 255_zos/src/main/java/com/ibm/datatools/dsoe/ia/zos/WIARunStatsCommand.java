/*
 * Declares a single accessor that returns a command's text as a String.
 */
package com.ibm.datatools.dsoe.ia.zos;

public interface WIARunStatsCommand
{
  public String getText();
}
