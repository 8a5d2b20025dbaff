package com.ibm.datatools.changecmd.db2.luw;

import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.changecmd.SQLChangeCommand;
import com.ibm.dbtools.changecmd.visitor.SQLChangeCommandVisitor;
import com.ibm.dbtools.sql.internal.pkey.PKeyRegistry;
import com.ibm.dbtools.sql.pkey.PKey;

/**
 * LuwChangeCommand is the base class for all IBM UDB change commands.
 * 
 */
public abstract class LuwChangeCommand extends SQLChangeCommand {
	public static String copyright() { return Copyright.IBM_COPYRIGHT; }

	/**
	 * Creates a LuwChangeCommand from a PKey.
	 * @param p_pkey
	 */
	public LuwChangeCommand (PKey p_pkey) {
		super(p_pkey);
	}
	
	/**
	 * Creates a LuwChangeCommand from a command and pKey
	 * @param p_cmd
	 * @param p_pkey
	 */
	public LuwChangeCommand (String p_cmd, PKey p_pkey) {
		super (p_cmd, p_pkey);
	}
	
	/**
	 * Create a LuwChangeCommand with the default PKey from a command
	 * @param p_cmd
	 */
	public LuwChangeCommand (String p_cmd) {
		// Commands built from text alone share the registry's default PKey, so any sorting by PKey
		// cannot tell them apart.
		this(p_cmd, PKeyRegistry.getDefaultPKey());
	}
	
	public void accept(SQLChangeCommandVisitor visitor, Object data) {
		// Visitors that are not LUW visitors are ignored without any error, so the command does
		// nothing for them.
		if (visitor instanceof LuwChangeCommandVisitor) {
			LuwChangeCommandVisitor luwVisitor = (LuwChangeCommandVisitor) visitor;
			accept(luwVisitor, data);
		}
	}
	
	public abstract void accept(LuwChangeCommandVisitor visitor, Object data);
}
