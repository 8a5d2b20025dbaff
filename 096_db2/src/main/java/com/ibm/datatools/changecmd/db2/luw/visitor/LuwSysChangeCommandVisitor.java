package com.ibm.datatools.changecmd.db2.luw.visitor;

import com.ibm.datatools.changecmd.db2.luw.fe.LuwDb2LookCommand;
import com.ibm.datatools.changecmd.db2.visitor.DB2SysChangeCommandVisitor;

/**
 * This interface defines an object that visits various change commands.
 * 
 */
public interface LuwSysChangeCommandVisitor extends DB2SysChangeCommandVisitor {

	/**
	 * IBM copyright statement
	 */
	final static String IBM_COPYRIGHT = "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * This is the only command added to the base system visitor here; every other visit comes from
	 * the parent interface.
	 */
	public void visit(LuwDb2LookCommand command, Object arg1); 	
}
