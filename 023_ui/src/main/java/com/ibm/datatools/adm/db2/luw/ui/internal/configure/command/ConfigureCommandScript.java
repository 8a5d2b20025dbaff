package com.ibm.datatools.adm.db2.luw.ui.internal.configure.command;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds commands in insertion order and serializes them either as a script or as two batched
 * ADMIN_CMD strings.
 */
public class ConfigureCommandScript {

	public static String copyright(){return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";}

	private List<ConfigureCommand> list;
	private String terminator;
	private String dbName;
	
	public static final String NEWLINE = "\n";//$NON-NLS-1$
	
	
	public ConfigureCommandScript() {
		list = new ArrayList<ConfigureCommand>();
		terminator = ";"; //$NON-NLS-1$
		dbName = ""; //$NON-NLS-1$
	}
	
	public String getTerminationCharacter() {
		return terminator;
	}
	
	public void setTerminationCharacter(String term) throws ConfigureCommandException {
		// A null term throws NullPointerException rather than this exception.
		if (term.length() < 1 || term.length() > 2)
			throw new ConfigureCommandException("Termination character must be 1 or 2 characters in length");//$NON-NLS-1$
		
		terminator = term;
	}
	
	public void add(ConfigureCommand command) {
		list.add(command);
	}
  
	public void setDb(String db) {
		dbName = db;
	}
	
	/*
	 * Prepares and returns the file in a String representation.
	 */
	public String serializeIncludingConnect() throws ConfigureCommandException {
		
		String result = ""; //$NON-NLS-1$
		
		//XXX decide if we should handle connecting/disconnecting
		if (!dbName.equals("")) //so it was set
			result = "CONNECT TO " + dbName + terminator + NEWLINE;//$NON-NLS-1$
		
		
		Iterator<ConfigureCommand> i = list.iterator();
		while (i.hasNext()) {
			ConfigureCommand c = (ConfigureCommand)i.next();
			result += c.serialize() + terminator + NEWLINE;//$NON-NLS-1$
		}
		
		if (!dbName.equals("")) //so it was set and need to close it //$NON-NLS-1$
			result += "CONNECT RESET" + terminator + NEWLINE;//$NON-NLS-1$
		
		return result;
	}
  
  public String[] serialize() throws ConfigureCommandException {
        // result that will store both data sets: 0 - immediate, 1 - deferred
        String[] execution = new String[2];
        int immediate = 0;
        int def = 1;

        // keep track of each command and deferred value for later use in building
        // execution string
        Iterator<ConfigureCommand> i = list.iterator();
        ConfigureCommand command = null;
        String deferred = null;
        boolean isDeferred = false;
        String actualDeferred = null; // if there is at least one deferred one

        // seed the result object with the first command
        if (i.hasNext()) {
            command = i.next(); // get first command
            deferred = command.getDeferred(); // check if deferred, get actual
                                              // deferred
            if ((deferred != null) && (deferred.length() > 1)) { // this is a deferred
                                                                 // value, so add
                                                                 // prefix
                isDeferred = true; // to determine if we need to worry later
                actualDeferred = deferred; // worry later because might need to append
                                           // a deferred comment
                execution[def] = command.serializeForAdminCmd();
            } else { // start it with the immediate
                execution[immediate] = command.serializeForAdminCmd();
            }
        }

        // build the remaining commands
        while (i.hasNext()) {
            command = (ConfigureCommand) i.next();
            deferred = command.getDeferred();
            if ((deferred != null) && (deferred.length() > 1)) { // this is a deferred
                                                                 // value, so add
                                                                 // prefix
                isDeferred = true;
                actualDeferred = deferred; // worry later because might need to append
                if (execution[def] != null) { // already started deferred
                    execution[def] += command.getParameterOnly();
                } else { // add first part of deferred
                    execution[def] = command.serializeForAdminCmd();
                }
            } else { // not deferred
                if (execution[immediate] != null) { // already started immediate
                    execution[immediate] += command.getParameterOnly();
                } else { // add first part of immediate
                    execution[immediate] = command.serializeForAdminCmd();
                }
            }

        }

        // check for deferred values and append deferred text
        if (isDeferred) {
            // The DEFERRED keyword is added once at the end, since serializeForAdminCmd leaves it
            // out of every piece.
            if (execution[def] != null) { // tacking deferred text in case multiple
                                          // deferred commands
                execution[def] += actualDeferred; // had a value
            }
        }

        // Either entry is null when no command of that kind exists; both are null for an empty
        // list.
        return execution;
  }
  
	public int size() {
		return list.size();
	}
	
	public List<ConfigureCommand> getCommands() {
		return list;
	}
}
