package com.ibm.datatools.adm.db2.luw.ui.internal.util.model;

import com.ibm.datatools.changecmd.db2.DB2CmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.LuwCmdCompositeChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeListManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns backup, restore, rollforward and similar command strings into change commands, grouping
 * "set client" sequences so most run in parallel.
 */
public class BARPartitionedCommand extends PartitionedCommand {
  public static String copyright() {
    return("Licensed Materials - Property of IBM 5724-X85 " +  //$NON-NLS-1$
    "\u00A9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. " + //$NON-NLS-1$
    "US Government Users Restricted Rights - " + //$NON-NLS-1$
    "Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
    "Contract with IBM Corp."); //$NON-NLS-1$
  }

  protected String[] commands;
  
  protected static final String TERMINATOR = ";";          //$NON-NLS-1$
  
  public BARPartitionedCommand (PartitionedInstance model) {
    instance = model;
  }
  
  public void setCommands(String[] commands) {
    this.commands = commands;
  }
  
  /*
   * Create the list of change commands.
   */
  public List<ChangeCommand> generateChangeCommands() {
    // Run through each command and convert it to a change command
    // Need to special case "set client" command-pairs
    ChangeListManager clm = instance.getChangeListManager();
    List<ChangeCommand> interim = new ArrayList<ChangeCommand>();
    
    // The loop index is also advanced inside the body to consume the commands paired with a "set
    // client".
    for(int i = 0; i < commands.length; i++) {
      String command = commands[i];
      ChangeCommand currentCommand = null;
      
      /*
       * Special case the set client operation, with several possible command pairings:
       *   SET CLIENT ... CONNECT_DBPARTITIONNUM <n>;BACKUP DATABASE ...
       *   SET CLIENT ... CONNECT_DBPARTITIONNUM <n>;RESTORE DATABASE ... (Non-redirected case)
       *   SET CLIENT ... CONNECT_DBPARTITIONNUM <n>;RESTORE DATABASE ... (Redirected case)
       *   SET CLIENT ... CONNECT_DBPARTITIONNUM <n>;SET TABLESPACE...;RESTORE DATABASE ... (Redirected case)
       *   SET CLIENT ... CONNECT_DBPARTITIONNUM <n>;SET TABLESPACE...;<anything other than restore> (Redirected case)
       *   SET CLIENT ... CONNECT_DBPARTITIONNUM <n>;ROLLFORWARD...
       *   SET CLIENT ... CONNECT_DBPARTITIONNUM <n>;WRITE RESUME...
       *   SET CLIENT ... CONNECT_DBPARTITIONNUM <n>;LOAD...
       *   SET CLIENT ... CONNECT_DBPARTITIONNUM <n>;QUIESCE DATABASE IMMEDIATE...
       */
      if(command.toLowerCase().startsWith("set client")) { //$NON-NLS-1$
        int partition = getPartition(command);
        LuwCmdCompositeChangeCommand setClient = new LuwCmdCompositeChangeCommand();
        // Increment i to get the next command string
        String nextCommand = commands[++i];
        
        // Check next command to see if it is a restore redirect.
        // Redirect operations are composite multi-commands:
        // set client ...; 
        // restore ... redirect;
        // set tablespace...;
        // restore ... continue;
        if (isRedirectedRestore(nextCommand)) {
        	command = command + TERMINATOR + nextCommand;
        	// These are the "set tablespace" commands, can be many (or none)
        	nextCommand = commands[++i];
        	while (nextCommand.toLowerCase().startsWith("set tablespace")) { //$NON-NLS-1$
        		command = command + TERMINATOR + nextCommand;
        		nextCommand = commands[++i];
        	}
        	// All the "set tablespace" commands are appended,
        	// so now append the following restore, if there is one
        	if (nextCommand.toLowerCase().startsWith("restore")) { //$NON-NLS-1$
        		command = command + TERMINATOR + nextCommand;
        	} else {
        		// Not part of this sequence; step back so the loop processes it on its own
        		i--;
        	}
        }
        else //Not a redirected restore
          command = command + TERMINATOR + nextCommand;

        // Now, run the combined command through the change list manager
        List<ChangeCommand> clientList = clm.getChangeList(command);
        for(ChangeCommand c : clientList) {
          // Tag DB2 commands with the target partition
          if(c instanceof DB2CmdChangeCommand)
            ((DB2CmdChangeCommand)c).setPartition(partition);
          setClient.addChangeCommand(c);
        }
        
        currentCommand = setClient;
      }
      else {
        List<ChangeCommand> single = clm.getChangeList(command);
        // Only the first change command is kept when a plain command expands to several.
        currentCommand = single.get(0);
      }

      interim.add(currentCommand);
    }
    
    return getParallelizedExecutionList(interim);
  }
  
  /*
   * Within each BAR Partitioned command, the sublist may contain a set of "set client..." command
   * sequences. Group these "set client..." sequences in a composite change command for
   * parallel operation.
   * 
   * The first "set client..." sequence is always placed outside the parallel block, and so is
   * every sequence whose second command is a "rollforward", since rollforward commands
   * need to be serialized.
   * All other commands are kept in their original order.
   */
  protected List<ChangeCommand> getParallelizedExecutionList (List<ChangeCommand> interim) {
  	// Example: composites A, B, C (no rollforward) and plain P give [A, parallel(B, C), P]; the
  	// parallel block sits where B was.
  	List<ChangeCommand> result = new ArrayList<ChangeCommand> ();
  	
  	LuwCmdCompositeChangeCommand parallel = new LuwCmdCompositeChangeCommand();
  	parallel.setExecutionParallel(true);
  	boolean firstOccurrence = true;
  	boolean secondOccurrence = true;
  	for(ChangeCommand c : interim) {
  		if (c instanceof LuwCmdCompositeChangeCommand) {
  			if (firstOccurrence) {
  				result.add(c);
  				firstOccurrence = false;
  	    } else {
  	    	// Extract the rollforward, if it exists
  	    	List<ChangeCommand> currentComposite = ((LuwCmdCompositeChangeCommand)c).getChangeCommands();
  	    	// Assumes every composite holds at least two commands: the "set client" and the
  	    	// command it prefixes.
  	    	ChangeCommand potentialRollforward = currentComposite.get(1);
  	    	if (potentialRollforward.toString().toLowerCase().startsWith("rollforward")) { //$NON-NLS-1$
  	    		result.add(c);
  	    	} else {
    	  		// Only include the parallel block once
    	  		if (secondOccurrence) {
    	  			// The block is added when first needed and filled afterwards, so later
    	  			// composites still land inside it.
    	  			result.add(parallel);
    	  			secondOccurrence = false;
    	  		}
    	  		parallel.addChangeCommand(c);
  	    	}
  	    }
  		}
  		else
  			result.add(c);
  	}
  	
  	return (result);
  }
  
  /*
   * 
    restore db sample to <dir> redirect (or variant)
	   restore db sample to <dir> ...
     [redirect]
     [generate script ...]
     [without prompting]
   	set tablespace containers for N using devices (...)	-or-
   	set tablespace containers for N using paths (....)
      ...
    restore db sample continue

    The nature of the command can be variable, and the command is syntactically long. 
  */
  public boolean isRedirectedRestore (String command) {
  	// Trim and lowercase the string
  	String tmp = command.trim().toLowerCase();
  	
  	// Split the string on white space and keep the part after the dbname
  	String [] dbnamePieces = tmp.split("\\s+"); //$NON-NLS-1$
  	StringBuffer processing = new StringBuffer();
  	// Skips the first three words, e.g. "restore db sample", so a database named "redirect" does
  	// not match.
  	for (int i = 3; i < dbnamePieces.length; i++)
  		processing.append (dbnamePieces[i] + " "); //$NON-NLS-1$
  	tmp = processing.toString();
  	
  	// Split the string on quoted regex '"[^"]*"' so that quoted text is ignored
  	String [] pieces = tmp.split("\"[^\"]*\""); //$NON-NLS-1$
  	// Walk the unquoted portions of the string and look for redirect
  	for (int i = 0; i < pieces.length; i++) {
  		if (pieces [i].indexOf("redirect") >= 0) //$NON-NLS-1$
  			return (true);
  	}
  	
  	return (false);
  }
  
  /*
   * Return an array of the actual commands being run against the system, one string
   * per element of the array
   */
  public String[] generateCommands() {
    return commands;
  }

}
