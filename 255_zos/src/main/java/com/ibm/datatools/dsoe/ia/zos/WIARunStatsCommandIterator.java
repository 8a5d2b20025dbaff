/*
 * Declares a forward-only cursor: hasNext tests for more, next returns a command.
 */
package com.ibm.datatools.dsoe.ia.zos;

public interface WIARunStatsCommandIterator
{

  public boolean hasNext();

  public WIARunStatsCommand next();
}
