/*
 * Declares a command collection that reports its count and hands out an iterator.
 */
package com.ibm.datatools.dsoe.ia.zos;

public interface WIARunStatsCommands
{

  public int size();

  public WIARunStatsCommandIterator iterator();
}
