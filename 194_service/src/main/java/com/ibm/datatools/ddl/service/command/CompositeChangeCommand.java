package com.ibm.datatools.ddl.service.command;

import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * The composite change command contains a group of ChangeCommands.
 *
 */
public class CompositeChangeCommand implements ChangeCommand
{
  
  /**
   * The platform line separator, so toString output uses the local line ending.
   */
  private static final String LINE_SEPARATOR = System.getProperty("line.separator");
 
  private final List<ChangeCommand> changeCommands = new ArrayList<ChangeCommand>();

  /**
   * Returns the list of ChangeCommands held by this composite command. Changes to the returned list
   * affect the state of this composite command.
   * 
   * @return the held ChangeCommands
   */
  public List<ChangeCommand> getChangeCommands()
  {
    return changeCommands;
  }
  
  public void addChangeCommand(ChangeCommand changeCommand) 
  {
    changeCommands.add(changeCommand);
  }
  
  public void removeChangeCommand(ChangeCommand changeCommand) 
  {
    changeCommands.remove(changeCommand);
  }

  @Override
  public void accept(ChangeCommandVisitor visitor) 
  {
    for(ChangeCommand cc : changeCommands) {
      // Each child's accept is called in insertion order, so nested composites are flattened and
      // the visitor sees only leaf commands.
      cc.accept(visitor);
    }
  }
  
  /**
   * Runs none of the held commands; the only input that changes the status is whether a profile
   * was given.
   */
  public ChangeCommandResult execute(IConnectionProfile profile) 
  {
    // status 3 with a profile, 4 without one
    return profile != null ?
        new ChangeCommandResult(3) :
          new ChangeCommandResult(4);
  }

  @Override
  public PKey pkey() {
    // no pkey of its own; see pkeys()
    return null;
  }

  @Override
  public Collection<PKey> pkeys() {
    Collection<PKey> result = new ArrayList<PKey>();
    for(ChangeCommand cc : changeCommands) {
      // Collects the children's pkeys in order, duplicates included, so an empty composite yields
      // an empty collection.
      result.addAll(cc.pkeys());
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sbuilder = new StringBuilder();
    for (ChangeCommand chgcmd : this.changeCommands) {
      // Every child, the last one too, is followed by a separator, so non-empty output ends with a
      // line break.
      sbuilder.append(chgcmd.toString()).append(LINE_SEPARATOR);
    }
    return sbuilder.toString();
  }

  public static String copyright() {
    return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }

}
