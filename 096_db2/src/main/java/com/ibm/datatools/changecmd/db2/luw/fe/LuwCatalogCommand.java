/*
 * Wraps the text of a catalog command together with its key and sends that text, unchanged and as
 * a single entry, as its DAS command. Visitors are routed to the overload for this type.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DB2DASCommand;
import com.ibm.dbtools.sql.pkey.PKey;

/**
 * Change command for the catalog statement based on a DB2 catalog command
 * 
 */
public class LuwCatalogCommand extends LuwCmdChangeCommand {
	/**
	 * The key goes to the superclass, and the given text becomes both the stored change command
	 * text and what toString returns.
	 */
	public LuwCatalogCommand(String p_ChangeCommand, PKey p_pkey) {
		super(p_pkey);
		m_ChangeCommandText = p_ChangeCommand;
	}

	public String toString() {
		return m_ChangeCommandText;
	}

	public DASCommand getDASCommand() {
		DB2DASCommand cmd = new DB2DASCommand();
		cmd.addCommand(this.toString());

		return cmd;
	}

	public void accept(LuwCmdChangeCommandVisitor visitor, Object data) {
		visitor.visit(this, data);

	}

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	}
}
