/*
 * Carries one statement terminator character as a command that does nothing else, and renders it
 * as a script-options comment line through toString.
 */
package com.ibm.datatools.ddl.service.command;

public class SQLTerminationCharacterCommand extends NoOpCommand {

	private char terminator;

	public SQLTerminationCharacterCommand(char termChar) {
		super(null);
		this.terminator = termChar;
	}

	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();
		// For a terminator of '@' this builds the line --<ScriptOptions statementTerminator="@"/>,
		// which starts with the SQL comment marker.
		buf.append("--<ScriptOptions statementTerminator=\"");
		buf.append(terminator);
		buf.append("\"/>");
		return buf.toString();
	}

	/**
	 * @return the terminator
	 */
	public char getTermChar() {
		return terminator;
	}

	public static String copyright() {
		return "Licensed Materials - Property of Northwind Software 5724-X85 \ufffd Copyright Northwind Software 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software.";
	}
	
}
