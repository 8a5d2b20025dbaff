package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DB2DASCommand;

/**
 * Change command to represent a restore database command
 * 
 *
 */
public class LuwRestoreDBChgCommand extends LuwCmdChangeCommand {

	protected String m_cmd;
	protected String m_intoDbName;
	protected boolean isRedirect;
	
	/**
	 * Constructs a new LuwRestoreDBChgCommand given the command text
	 * @param p_cmd
	 * @param dbName
	 */
	public LuwRestoreDBChgCommand(String p_cmd, String dbName) {
		m_cmd = p_cmd;
		m_intoDbName = dbName;
		// isRedirect is computed once from the constructor text.
		determineIsRedirect();
	}

	/**
	 * Always requires a connect
	 */
	public boolean requiresConnect() {
		return true;
	}

	/**
	 * Always requires an attach
	 */
	public boolean requiresAttach() {
		return true;
	}
	
	/**
	 * Returns string representation of the command.
	 */
	public String toString() {
		return m_cmd;
	}

	/**
	 * Determine if this restore statement is a restore with redirect option
	 */
	public void determineIsRedirect() {
		isRedirect = false;
		// Lower-casing makes the later "redirect" test case-insensitive.
		String tmp = new String(m_cmd.trim().toLowerCase());
		String[] dbnamePieces = tmp.split("\\s+");
		StringBuffer processing = new StringBuffer();
		// The first three tokens are skipped, e.g. "restore db sample redirect" leaves only
		// "redirect " to search.
		for(int i = 3; i < dbnamePieces.length; i++) {
			processing.append(dbnamePieces[i]).append(" ");
		}
		
		tmp = processing.toString();
		// remove anything within quotes
		String[] pieces = tmp.split("\"[^\"]*\"");
		
		for(int i = 0; i < pieces.length; i++) {
			// A substring match, so any unquoted token containing "redirect" counts.
			if(pieces[i].indexOf("redirect") >= 0) {
				isRedirect = true;
				return;
			}
		}
	}
	
	/**
	 * Return boolean indicating if this is a redirect restore
	 * @return
	 */
	public boolean isRedirect() {
		return isRedirect;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand#getDASCommand()
	 */
	@Override
	public DASCommand getDASCommand() {
		// Only the restore text goes into the DAS command; attach and connect are signalled
		// through requiresAttach and requiresConnect.
		DB2DASCommand cmd = new DB2DASCommand();
		cmd.addCommand(this.toString());
		return cmd;
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Northwind Labs 5724-X85 © Copyright Northwind Labs 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";
	}

	public void accept(LuwCmdChangeCommandVisitor p_visitor, Object p_param)
	{
		p_visitor.visit(this, p_param);
	}

}
