package com.ibm.datatools.modeler.re.language.parser.ddl;

import com.ibm.datatools.modeler.re.language.parser.ParseException;
import com.ibm.datatools.modeler.re.language.parser.Token;

/**
 * The DDL script ended where a parser looked for the end of a statement to go on from after an error.
 */
public class UnexpectedEOFException extends ParseException {

	private static final long serialVersionUID = 1L;

	public UnexpectedEOFException(Token token) {
		super("Unexpected end of the script at line " + token.beginLine + ", column " + token.beginColumn); //$NON-NLS-1$ //$NON-NLS-2$
		this.currentToken = token;
	}
}
