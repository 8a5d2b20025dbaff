package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.util.Flags;

import org.eclipse.emf.ecore.EObject;

/**
 * This class is a parent class of any command that executes an ALTER statement.
 */
public abstract class LUWSQLAlterCommand extends LUWSQLChangeCommand {
	/**
	 * Used for ALTER statements that are built from a change.
	 */
	public LUWSQLAlterCommand(Change change) {
		super(change);
	}
	
	/**
	 * Used when the before and after objects and flags are given directly.
	 */
	public LUWSQLAlterCommand(EObject beforeObj, EObject afterObj, Flags flags){
		super(beforeObj, afterObj, flags);
	}

}
