/*
 * Wraps a ready-made command text as an LUW change command keyed by a PKey, so toString hands that
 * text back unchanged and visitors dispatch on this class. It also carries a settable Class tag,
 * starting as LUWSQLCreateCommand, which is kept apart from the int code that type() returns.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.dbtools.sql.pkey.PKey;

/**
 * An LUW change command built directly from command text.<p>
 * 
 * The type defaults to LUWSQLCreateCommand and can be changed with setType(Class).
 */
public class LuwLpgDB2CmdChangeCommand extends LuwCmdChangeCommand {
	
	private Class m_type;
	
	/**
	 * Constructor
	 */
	public LuwLpgDB2CmdChangeCommand(String p_ChangeCommand, PKey p_pkey) {
		super(p_pkey);
		// Callers that never call setType see the create-command class from getType.
		m_type = LUWSQLCreateCommand.class;
		m_ChangeCommandText = p_ChangeCommand;
	}

	/**
	 * @see com.ibm.dbtools.changecmd.ChangeCommand#type()
	 */
	public int type() {
		return 0;
	}

	public void setType(Class p_type) {
		m_type = p_type;
	}

	public Class getType() {
		return m_type;
	}
	
	/**
	 * @see com.ibm.dbtools.changecmd.ChangeCommand#toString()
	 */
	public String toString() {
		// Returns the inherited text field that the constructor filled from p_ChangeCommand.
		return m_ChangeCommandText;
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Northwind Labs 5724-X85 © Copyright Northwind Labs 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";
	}

	public void accept(LuwCmdChangeCommandVisitor visitor, Object object)
	{
		visitor.visit(this, object);
	}
}
