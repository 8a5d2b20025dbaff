package com.ibm.datatools.adm.db2.luw.ui.internal.util.model;

import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.common.ConnectionService;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base for commands that run against a partitioned instance; subclasses set instance before
 * getPartition is used.
 */
public abstract class PartitionedCommand {
  public static String copyright() {
    return("Licensed Materials - Property of IBM 5724-X85 " +  //$NON-NLS-1$
    "\u00A9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. " + //$NON-NLS-1$
    "US Government Users Restricted Rights - " + //$NON-NLS-1$
    "Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
    "Contract with IBM Corp."); //$NON-NLS-1$
  }

  protected PartitionedInstance instance;
  public static final String CATALOG_PART_NUM = "CATALOG_DBPARTITIONNUM"; //$NON-NLS-1$

  /**
   * Return an array of the actual commands being run against the system, one string
   * per element of the array
   * 
   */
  public abstract String[] generateCommands();

  /**
   * Return a list of change commands to be executed against the system
   * 
   */
  public List<ChangeCommand> generateChangeCommands() {
    // Default yields null; only subclasses that override it produce change commands.
    return null;
  }

  /**
   * Convenience function that combines the commands generated and appends a semi-colon
   * to each of them and returns the combined string
   * 
   */
  public String getCommandsAsString() {
    StringBuffer buf = new StringBuffer();
    for(String cmd : generateCommands()) {
      // Every command, including the last, gets a trailing ";", e.g. {"a","b"} gives "a;b;".
      buf.append(cmd).append(';');
    }
    return buf.toString();
  }
  
  /*
   * Extract the partition from the set client command.
   * We rely on the expectation that the only expression used past the keyword is of
   * the form:
   *   set client ... <KEYWORD> <PARTNUM>
   *   
   * Remember that <PARTNUM> can be numeric, or the keyword CATALOG_DBPARTITIONNUM
   * 
   * @param command "Set Client..." command
   * @return The int value associated with the CONNECT_DBPARTITIONNUM operation
   */
  protected int getPartition(String command) {
    int partNum = -1;
    // Greedy ".*" takes the last CONNECT_DBPARTITIONNUM in the command; \w+ accepts a number or
    // the catalog keyword.
    String pattern = "set\\s+client\\s+.*CONNECT_DBPARTITIONNUM\\s+(\\w+)"; //$NON-NLS-1$
    Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
    Matcher m = p.matcher(command);
    // Without a match, group(1) throws IllegalStateException; a non-numeric, non-catalog value
    // throws NumberFormatException.
    m.find();
    String partString = m.group(1);
    if(CATALOG_PART_NUM.equalsIgnoreCase(partString)) {
      partNum = ConnectionService.getCatalogPartition(instance.getConnectionProfile());
    }
    else {
      partNum = Integer.parseInt(partString);
    }
    return partNum;
  }
}
