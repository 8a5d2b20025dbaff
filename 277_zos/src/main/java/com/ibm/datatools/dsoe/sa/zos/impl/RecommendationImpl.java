/*
 * Holds the RUNSTATS commands of one recommendation; RecommendationGenerator adds to it through
 * the package-private addRunstatsCommand, and callers read the same collection from
 * getRunstatsCommands.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.sa.zos.Recommendation;
import com.ibm.datatools.dsoe.sa.zos.RunstatsCommands;

public class RecommendationImpl implements Recommendation
{
  private RunstatsCommandsImpl commands = new RunstatsCommandsImpl();

  public RecommendationImpl()
  {
  }

  @Override
  public RunstatsCommands getRunstatsCommands()
  {
    return commands;
  }

  void addRunstatsCommand(RunstatsCommandImpl command)
  {
    commands.addRunstatsCommand(command);
  }

}
