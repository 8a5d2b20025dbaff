/*
 * Supplies factory methods that wrap a command string in a DB2 version 9 load, import, export,
 * reorg, runstats or backup change command. For load, import and export, one overload also takes a
 * pkey that names the object the command acts on. The export factory can also take the collection
 * of pkeys for every object the command changes. Each method returns a new command object and
 * keeps no state between calls.
 */
package com.ibm.datatools.changecmd.db2.luw;

import com.ibm.datatools.changecmd.db2.luw.fe.v9.LuwBackupCommandV9;
import com.ibm.datatools.changecmd.db2.luw.fe.v9.LuwDB2LoadChgCommandV9;
import com.ibm.datatools.changecmd.db2.luw.fe.v9.LuwExportChgCommandV9;
import com.ibm.datatools.changecmd.db2.luw.fe.v9.LuwImportChgCommandV9;
import com.ibm.datatools.changecmd.db2.luw.fe.v9.LuwReOrgChgCommandV9;
import com.ibm.datatools.changecmd.db2.luw.fe.v9.LuwRunstatsChgCommandV9;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.Collection;

/**
 * LuwChangeListManagerV9 is a change list manager that generates UDB DB2 9 change commands
 * 
 */
public class LuwChangeListManagerV9 extends LuwChangeListManager {

	
	protected ChangeCommand getLuwDB2LoadChgCommand(String command) {
		return new LuwDB2LoadChgCommandV9(command);
	}
	
	/**
	 * The pkey is handed straight to the command; the one-argument overload leaves the key to the
	 * command's own constructor.
	 */
	protected ChangeCommand getLuwDB2LoadChgCommand(String command, PKey pkey) {
		return new LuwDB2LoadChgCommandV9(command, pkey);
	}
	
	protected ChangeCommand getLuwImportChgCommand(String command) {
		return new LuwImportChgCommandV9(command);
	}
	
	protected ChangeCommand getLuwImportChgCommand(String command, PKey pkey) {
		return new LuwImportChgCommandV9(command, pkey);
	}
	
	protected ChangeCommand getLuwExportChgCommand(String command) {
		return new LuwExportChgCommandV9(command);
	}
	

	/**
	 * Create an export change command for this pkey
	 * @param command
	 * @param pkey
	 * @param pkeys - The pkeys of the objects changed by the command
	 * @return ChangeCommand
	 */
	protected ChangeCommand getLuwExportChgCommand(String command, PKey pkey, Collection pkeys) {
		// pkey is the command's main key, while pkeys lists each object the export changes, so the
		// command can be sorted against others.
		return new LuwExportChgCommandV9(command, pkey, pkeys);
	}

	/**
	 * @param command
	 */
	protected ChangeCommand getLuwReOrgChgCommand(String command) {
		return new LuwReOrgChgCommandV9(command);
	}

	protected ChangeCommand getLuwRunstatsChgCommandV9(String command) {
		return new LuwRunstatsChgCommandV9(command);
	}
	
	protected ChangeCommand getLuwBackupChgCommand(String command) {
		// Backup has no pkey overload here, so the second constructor argument is always null.
		return new LuwBackupCommandV9(command, null);
	}

	public static String copyright() { return Copyright.IBM_COPYRIGHT; }

}
