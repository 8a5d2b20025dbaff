package com.ibm.datatools.modeler.re.language.parser;

/**
 * A token the DDL parsers read: its kind (0 for the end of the input), its text and where it stands in the script, the
 * next token and the special tokens (comments, white space) before it, the last of them first.
 */
public class Token {

	public int kind;

	public int beginLine;

	public int beginColumn;

	public int endLine;

	public int endColumn;

	public String image;

	public Token next;

	public Token specialToken;

	public String toString() {
		return image;
	}
}
