package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.commands.LuwCommand;
import com.ibm.db.models.db2.luw.commands.LuwExportCommand;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DB2DASCommand;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Change command representing a LUW DB2 export command.
 * This command requires a connection which is provided
 * via the {@link #getConnectStmt()} method.
 */
public class LuwExportChgCommand extends LuwCmdChangeCommand {

	/** the command object representing this export command */
	protected LuwExportCommand m_exportCmd = null;

	/** the primary table associated with this command */
	protected LUWTable m_table = null;

	/** these PKeys are those of tables or tablespaces accessed by this command */
	protected Collection m_tableKeys = null;

	/** the commands as submitted to db2 */
	protected String m_exportDasCmd = null;

	@Override
	public boolean requiresConnect() {
		return true; // always
	}

	@Override
	public LuwCommand getCommandObject() {
		return m_exportCmd;
	}

	/**
	 * Export Statement change command constructor to create a command obejct only
	 * @param p_cmd Export command modeled by this command
	 */
	public LuwExportChgCommand(LuwExportCommand p_cmd) {
		// Starts with an empty, mutable key list so that pkeys can add from it without a null
		// check failing.
		this(p_cmd, null, new ArrayList());
	}

	/**
	 * Export Statement change command constructor to create a command object.
	 * @param p_cmd Export command modeled by this command
	 * @param pkey a PKey of the object that owns the command, null if not needed
	 * @param keys the table PKeys to which the command refers
	 */
	public LuwExportChgCommand(LuwExportCommand p_cmd, PKey pkey, Collection keys) {
		// The other three constructors all run through this one; m_table is never set by any of
		// them.
		super(pkey);
		m_exportCmd = p_cmd;
		m_tableKeys = keys;
		m_exportDasCmd = null;
	}

	/**
	 * Creates a LuwExportChgCommand directly from a string representing the DAS
	 * text of the command
	 * @param text The DAS text of the command
	 */
	public LuwExportChgCommand(String text) {
		// Table keys stay null here, so pkeys adds nothing and getTableKeys returns null.
		this((LuwExportCommand)null, (PKey)null, (Collection)null);
		// Set after the delegating call, because that call resets this field to null.
		m_exportDasCmd = text;
	}

	/**
	 * Creates a LuwExportChgCommand directly from a string representing the DAS
	 * text of the command
	 * @param text The DAS text of the command
	 * @param pkey the parent PKey of the associated model object, if any
	 * @param keys the table PKeys to which the command refers
	 */
	public LuwExportChgCommand(String text, PKey pkey, Collection keys) {
		this((LuwExportCommand)null, pkey, keys);
		// Set after the delegating call, because that call resets this field to null.
		m_exportDasCmd = text;
	}

	/**
	 * get command 
	 */
	@Override
	public String toString() {
		// Raw DAS text, when present, wins over the model object. If neither was given, the call
		// below throws NullPointerException.
		if (m_exportDasCmd != null) {
			return m_exportDasCmd;
		}
		return m_exportCmd.getCommand();
	}

	/**
	 * Get the table associated with this export command
	 * @return the table associated with this command
	 */
	public LUWTable getTable(){
		return m_table;
	}
    
	/**
	 * Get a Das command version of this export
	 * @return DASCommand version of this export
	 */
	@Override
	public DASCommand getDASCommand() {
		// The connect statement must come first so the export runs against a connected database.
		DB2DASCommand cmd = new DB2DASCommand();
		cmd.addCommand(getConnectStmt());
		cmd.addCommand(toString());
		return cmd;
	}

	@Override
	public Collection getTableKeys(){
		return m_tableKeys;
	}

	@Override
	public Collection<PKey> pkeys(){
		// Unlike the drop commands, this assumes the superclass returns a non-null collection,
		// which is then changed in place.
		Collection<PKey> result = super.pkeys();
		if (m_tableKeys != null) {
			result.addAll(m_tableKeys);
		}
		return result;
	}

	/**
	 * @return Copyright statement.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Northwind Tools 5724-X85 \u00a9 Copyright Northwind Tools 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Tools.";
	}

	@Override
	public void accept(LuwCmdChangeCommandVisitor visitor, Object data) {
		visitor.visit(this, data);
	}
}
