/*
 * Declares visit overloads for DB2 LUW command-style operations on top of
 * DB2CmdChangeCommandVisitor. They cover database create and drop, partition number add and drop,
 * load, import, export, unload, quiesce, rebind, reorg, runstats, insert and two load composites.
 * Each overload returns nothing and takes an untyped Object second argument, so results travel
 * through that argument or the implementer's own state. The compiler picks the overload from the
 * argument's declared type.
 */
package com.ibm.datatools.changecmd.db2.luw.visitor;

import com.ibm.datatools.changecmd.db2.luw.fe.LuwAddDBPartitionNumChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCreateDatabaseCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDB2LoadChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDB2LoadCompositeChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDB2LoadSetIntegrityCompositeChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropDBPartitionNumChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropDatabaseCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwExportChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwHPUnloadChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwImportChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwInsertCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwLpgDB2CmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwQuiesceChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwReOrgChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwRebindChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwRunstatsChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwUnQuiesceChgCommand;
import com.ibm.datatools.changecmd.db2.visitor.DB2CmdChangeCommandVisitor;

/**
 * This interface defines an object that visits various change commands.
 * 
 */
public interface LuwCmdChangeCommandVisitor extends DB2CmdChangeCommandVisitor {

	/**
	 * IBM copyright statement
	 */
	final static String IBM_COPYRIGHT = "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * This signature matches the one in LuwChangeCommandVisitor exactly, so a class implementing
	 * both interfaces has one method for it, and that one body must serve both kinds of visitor.
	 */
	public void visit(LuwAddDBPartitionNumChgCommand command, Object arg1); 	
	
	public void visit(LuwCreateDatabaseCommand command, Object arg1);
	
	public void visit(LuwDB2LoadChgCommand command, Object arg1); 
	
	public void visit(LuwDropDatabaseCommand command, Object arg1);
	
	public void visit(LuwDropDBPartitionNumChgCommand command, Object arg1); 
	
	public void visit(LuwExportChgCommand command, Object arg1);
	
	public void visit(LuwHPUnloadChgCommand command, Object arg1);
	
	public void visit(LuwImportChgCommand command, Object arg1);
	
	public void visit(LuwLpgDB2CmdChangeCommand command, Object arg1);
	
	public void visit(LuwQuiesceChgCommand command, Object arg1); 
	
	public void visit(LuwRebindChgCommand command, Object arg1); 
	
	public void visit(LuwReOrgChgCommand command, Object arg1);
	
	public void visit(LuwRunstatsChgCommand command, Object arg1); 
	
	public void visit(LuwUnQuiesceChgCommand command, Object arg1); 
	
	public void visit(LuwInsertCommand command, Object arg1);
	
	/**
	 * The load composite and the load-with-set-integrity composite are overloads separate from the
	 * plain load command above. A call reaches one of them only when the argument's declared type
	 * is that composite class or one of its subtypes.
	 */
	public void visit(LuwDB2LoadCompositeChangeCommand command, Object arg1);
	
	public void visit(LuwDB2LoadSetIntegrityCompositeChangeCommand command, Object arg1);
	
}
