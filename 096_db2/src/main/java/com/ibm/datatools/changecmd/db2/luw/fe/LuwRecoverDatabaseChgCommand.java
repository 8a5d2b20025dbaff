package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DB2DASCommand;

/**
 * Change command to represent a recover database command
 * 
 */
public class LuwRecoverDatabaseChgCommand extends LuwCmdChangeCommand {

	/**
	 * Text is run as given; nothing is parsed or checked.
	 */
	protected String m_cmd;
	
	/**
	 * Constructs a new LuwRecoverDatabaseChgCommand given the command text
	 * @param p_cmd
	 */
	public LuwRecoverDatabaseChgCommand(String p_cmd) {
		m_cmd = p_cmd;
	}
	
	/**
	 * Returns string representation of the command.
	 */
	public String toString() {
		return m_cmd;
	}

	/**
	 * @see com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand#getDASCommand()
	 */
	@Override
	public DASCommand getDASCommand() {
		// No connect or reset statements are added here, unlike reorg and rebind; connect and
		// attach are signalled through requiresConnect and requiresAttach.
		DB2DASCommand cmd = new DB2DASCommand();
		cmd.addCommand(this.toString());
		return cmd;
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
	
	public static String copyright() {
		return "Licensed Materials - Property of Northwind Labs 5724-X85 © Copyright Northwind Labs 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";
	}

	public void accept(LuwCmdChangeCommandVisitor p_visitor, Object p_param)
	{
		p_visitor.visit(this, p_param);
	}	
}
