package com.ibm.dbtools.changecmd;

/**
 * Marks where a script changes its statement terminator: the statements after it end with the
 * given character. Nothing is run.
 */
public class SQLTerminationCharacter extends NoOpCommand {

	private final char m_terminator;

	public SQLTerminationCharacter(char terminator) {
		super("--#SET TERMINATOR " + terminator); //$NON-NLS-1$
		m_terminator = terminator;
	}

	public char getTerminator() {
		return m_terminator;
	}
}
