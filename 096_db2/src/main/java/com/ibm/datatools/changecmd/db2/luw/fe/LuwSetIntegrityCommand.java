/*
 * Carries already built SET INTEGRITY text, optionally with a key, and routes it to the matching
 * visitor. Storage of the text and key is left to the superclass.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.visitor.LuwLpgSQLChangeCommandVisitor;
import com.ibm.dbtools.sql.pkey.PKey;

/**
 * This class represent a set integrity DB2 Command.
 */
public class LuwSetIntegrityCommand extends LuwLpgSQLChangeCommand
{
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}


	public LuwSetIntegrityCommand (String p_Command) 
	{
		super(p_Command);
		
	}


	public LuwSetIntegrityCommand(String p_command, PKey p_pkey)
	{
		super(p_command,p_pkey);
		
	}
	

	public void accept (
			LuwLpgSQLChangeCommandVisitor visitor, Object data) 
	{
		visitor.visit(this, data);
	}

	/**
	 * Returns the superclass key unchanged.
	 */
	public PKey pkey()
	{
		return super.pkey(); 
	}

}
