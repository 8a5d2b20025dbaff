package com.ibm.dbtools.common.util.das;

import java.util.ArrayList;
import java.util.List;

/**
 * Commands that the DB2 administration server runs in one request, in order.
 */
public abstract class DASCommand
{
  /** What separates the commands when they are written on one command line. */
  public static char SEPARATOR = ';';

  private final List<String> commands = new ArrayList<String>();

  public void addCommand(String command)
  {
    commands.add(command);
  }

  public String getCommand(int index)
  {
    return commands.get(index);
  }

  public void removeCommand(int index)
  {
    commands.remove(index);
  }

  public int size()
  {
    return commands.size();
  }

  /**
   * The commands on one line, separated by SEPARATOR.
   */
  public String toString()
  {
    StringBuilder line = new StringBuilder();
    for (String command : commands)
    {
      if (line.length() > 0)
      {
        line.append(SEPARATOR).append(' ');
      }
      line.append(command);
    }
    return line.toString();
  }
}
