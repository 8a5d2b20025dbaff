/*
 * Represents an import change command that is either generated from a LuwImportCommand model
 * object or supplied as ready text. The text, when set, takes precedence in toString.
 * getDASCommand sends the connect statement from getConnectStmt first and then the import text,
 * which is why requiresConnect reports true. accept routes it to the command-line visitor.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DB2DASCommand;
import com.ibm.dbtools.sql.pkey.PKey;

public class LuwImportChgCommand extends LuwCmdChangeCommand {
	protected com.ibm.db.models.db2.luw.commands.LuwImportCommand m_importCmd;
	protected LUWTable m_table;
	protected String m_importDasCmd;

	public LuwImportChgCommand(LUWTable p_table) {
		super();
	}
	public LuwImportChgCommand(com.ibm.db.models.db2.luw.commands.LuwImportCommand p_cmd) {
		this(p_cmd, null);
	}
	/**
	 * The model and text constructors end here. m_importDasCmd is cleared, so the model object is
	 * used until a text constructor overwrites it.
	 */
	public LuwImportChgCommand(com.ibm.db.models.db2.luw.commands.LuwImportCommand p_cmd, PKey p_key) {
		super(p_key);
		m_importCmd = p_cmd;
		m_importDasCmd = null;
	}
	public LuwImportChgCommand(String text) {
		this((com.ibm.db.models.db2.luw.commands.LuwImportCommand)null, (com.ibm.dbtools.sql.pkey.PKey)null);
		m_importDasCmd = text;
	}
	public LuwImportChgCommand(String text, PKey key) {
		this((com.ibm.db.models.db2.luw.commands.LuwImportCommand)null, key);
		m_importDasCmd = text;
	}

    @Override
    public boolean requiresConnect() {
        // the DAS command begins with a connect statement
        return true;
    }
    
	public java.lang.String toString() {
		// Without text, m_importCmd must be non-null, or getCommand throws NullPointerException.
		if (m_importDasCmd != null) return m_importDasCmd; 
		return m_importCmd.getCommand();
	}
	public LUWTable getTable() {return m_table;}
	public DASCommand getDASCommand() {
		DB2DASCommand cmd = new DB2DASCommand();
		// The connect statement must come before the import text in the same DAS command.
		cmd.addCommand(getConnectStmt());
		cmd.addCommand(toString());
		return cmd;
	}
	public com.ibm.db.models.db2.luw.commands.LuwCommand getCommandObject() {return m_importCmd;}

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
	public void accept(LuwCmdChangeCommandVisitor visitor, java.lang.Object o) {
		visitor.visit(this, o);
	}
}
