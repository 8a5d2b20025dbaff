package com.ibm.dbtools.changecmd.visitor;

import com.ibm.dbtools.changecmd.ChangeCommandVisitor;
import com.ibm.dbtools.changecmd.SQLChangeCommand;

/**
 * A visitor of SQL change commands; visitors of a database's commands add a visit method for
 * each kind.
 */
public interface SQLChangeCommandVisitor extends ChangeCommandVisitor {

	void visit(SQLChangeCommand command, Object data);
}
