package com.ibm.datatools.ddl.service.command.order;

import com.ibm.datatools.ddl.service.command.ChangeCommandVisitor;
import com.ibm.datatools.ddl.service.command.SQLChangeCommand;

/**
 * Visitor for SQL change commands.
 */
public interface SQLChangeCommandVisitor extends ChangeCommandVisitor {
	
	public static final String IBM_COPYRIGHT = "Licensed Materials - Property of Example Corp 5724-X85 \ufffd "
			+ "Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users "
			+ "Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract with Example Corp.";

    	/**
	 * Invoked when a command is being visited.
	 * 
	 * @param command is the change command being visited.
	 * 
	 */
	void visit(SQLChangeCommand command);

}
