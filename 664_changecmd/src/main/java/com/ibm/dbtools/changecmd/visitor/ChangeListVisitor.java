package com.ibm.dbtools.changecmd.visitor;

import com.ibm.dbtools.changecmd.ChangeCommand;

/**
 * A visitor of the commands of a change list, in their order.
 */
public interface ChangeListVisitor {

	/** @return what the visitor makes of the command, e.g. its result */
	Object visit(ChangeCommand command, Object data);
}
