/*
 * Checked exception ParsedTrigger throws when trigger SQL breaks the expected syntax; each
 * constructor passes its arguments straight to Exception.
 */
package com.ibm.datatools.teradata.ddl;

public class TeradataDdlParseException
extends Exception
{
	private static final long serialVersionUID = 4214385761635584427L;

	public TeradataDdlParseException()
	{
		super();
	}

	public TeradataDdlParseException(String message)
	{
		super(message);
	}

	public TeradataDdlParseException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public TeradataDdlParseException(Throwable cause)
	{
		super(cause);
	}

}
