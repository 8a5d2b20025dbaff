package com.ibm.dbtools.changecmd.visitor;

import com.ibm.dbtools.changecmd.ChangeCommand;

import java.io.Writer;

/**
 * Writes each command's text to the writer handed in as data, one command a line, ended by the
 * statement terminator.
 */
public class DumpChgListVisitor implements ChangeListVisitor {

	private final char terminator;

	public DumpChgListVisitor() {
		this(';');
	}

	public DumpChgListVisitor(char terminator) {
		this.terminator = terminator;
	}

	public Object visit(ChangeCommand command, Object data) {
		try {
			((Writer) data).write(command.toString() + terminator + System.getProperty("line.separator")); //$NON-NLS-1$
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
		return data;
	}
}
