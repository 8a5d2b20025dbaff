package com.ibm.dbtools.changecmd;

/**
 * A visitor of change commands; visitors of command kinds add a visit method for each kind.
 */
public interface ChangeCommandVisitor {

	void visit(ChangeCommand command, Object data);
}
