/*
 * Builds the text "? " followed by an error code. It wraps that text in a DAS command between the
 * connect and connect-reset statements, so the request runs in its own short session.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.DB2CmdChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommandVisitor;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DB2DASCommand;

public class RetrieveErrorMessageCommand extends DB2CmdChangeCommand {

	protected String m_errorCode;
	
	public RetrieveErrorMessageCommand(String errorCode){
		m_errorCode = errorCode;	
	}
	
	/**
	 * For the code SQL0204N the text is "? SQL0204N"; a null code gives "? null".
	 */
	public String toString() { 
		return new StringBuilder()
				.append("? ")
				.append(m_errorCode)
				.toString(); 		
	}

	@Override
	public DASCommand getDASCommand() {
		DB2DASCommand cmd = new DB2DASCommand();
		cmd.addCommand(getConnectStmt());
		cmd.addCommand(toString());
		// The reset comes last so that the connection opened at the start of this command is
		// ended.
		cmd.addCommand(getConnectResetStmt());
	    return cmd;		
	}	

	public static String copyright() {
		return
			"Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}	
	
	public void accept(ChangeCommandVisitor visitor, Object data) {
		visitor.visit(this, data);
	}	
		
}
