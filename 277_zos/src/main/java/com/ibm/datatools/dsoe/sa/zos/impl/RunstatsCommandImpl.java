/*
 * Holds one RUNSTATS command's text and the tables it covers; the generator fills both through
 * package-private setters.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.sa.zos.RunstatsCommand;

import java.util.LinkedList;

public class RunstatsCommandImpl implements RunstatsCommand
{
  private String text;
  /**
   * A flat list of alternating creator and name. For example, A.T1 and A.T2 give [A, T1, A, T2];
   * duplicates are kept.
   */
  private LinkedList<String> tables = new LinkedList<String>();

  public RunstatsCommandImpl()
  {
  }

  @Override
  public String getText()
  {
    return text;
  }

  @Override
  public String getUnformattedText()
  {
    // Returns the same stored text as getText, with no formatting applied.
    return text;
  }

  void setText(String text)
  {
    this.text = text;
  }

  @Override
  public LinkedList<String> getTables()
  {
    // Returns the list itself, so changes a caller makes show up in this command.
    return tables;
  }

  void addTable(String creator, String name)
  {
    tables.add(creator);
    tables.add(name);
  }
}
