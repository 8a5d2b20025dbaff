package com.ibm.datatools.changecmd.db2.luw.visitor;

import com.ibm.datatools.changecmd.db2.luw.fe.LuwInsertCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwSetIntegrityCommand;
import com.ibm.dbtools.changecmd.visitor.SQLChangeCommandVisitor;

/**
 * This interface defines an object that visits various LUW change lpg sql
 * commands.
 * 
 */
public interface LuwLpgSQLChangeCommandVisitor extends SQLChangeCommandVisitor {

	/**
	 * IBM copyright statement
	 */
	final static String IBM_COPYRIGHT = "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * The same insert overload appears in the command visitor, so one method can serve both
	 * interfaces.
	 */
	public void visit(LuwInsertCommand command, Object arg1);
	
	/**
	 * Set integrity as a single command comes here, apart from the load composite that includes
	 * it.
	 */
	public void visit(LuwSetIntegrityCommand command, Object arg1);
}
