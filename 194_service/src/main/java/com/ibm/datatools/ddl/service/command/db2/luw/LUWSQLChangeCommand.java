package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.SQLChangeCommand;
import com.ibm.datatools.ddl.service.command.order.SQLChangeCommandVisitor;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.datatools.ddl.service.util.Flags;

import org.eclipse.emf.ecore.EObject;

/**
 * This class is a parent class for all DB2 LUW-specific commands.
 *
 */
public abstract class LUWSQLChangeCommand extends SQLChangeCommand {

	public LUWSQLChangeCommand(Change change) {
		super(change);
	}
	
    public LUWSQLChangeCommand(EObject beforeObj, EObject afterObj, Flags flags) {
        super(beforeObj, afterObj, flags);
    }

	public LUWSQLChangeCommand(EObject obj) {
		super(obj);
	}

	/**
	 * Dispatches only to DB2 LUW visitors; other visitors are ignored.
	 */
	@Override
	public void accept(SQLChangeCommandVisitor visitor) {
		// Non-LUW visitors are ignored; the cast is needed so the LUW-specific overload is
		// selected, since a plain call would recurse into this method.
		if (visitor instanceof LuwChangeCommandVisitor)
			accept((LuwChangeCommandVisitor)visitor);
	}
	/**
	 * Accepts a DB2 LUW Change Command Visitor.
	 * @param visitor is the visitor.
	 */
	public abstract void accept(LuwChangeCommandVisitor visitor);

}
