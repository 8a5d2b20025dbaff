/*
 * Checked exception that carries a numeric code, string tokens and a message. The message is
 * either passed in or built on first call to getErrorMessage, by putting the tokens into text
 * chosen by the code. Tokens filled in from the code's context supply the variable parts, such as
 * table names, and the code decides how many tokens the text reads.
 */
package com.ibm.datatools.dsoe.explain.zos.impl.apg;

class DVNDAException extends Exception
{
	private int errorCode;

	/**
	 * Leaves errorCode at 0, which no case in buildErrorMessage matches.
	 */
	DVNDAException()
	{
		super();
	}

	DVNDAException(int error_code)
	{
		super();
		this.errorCode = error_code;
	}

	/**
	 * Tokens set here are used later by getErrorMessage to build the text.
	 */
	DVNDAException(int error_code, String[] error_token)
	{
		super();
		this.errorCode = error_code;
		this.errorToken = error_token;
	}

	/**
	 * The message goes both to Exception, for getMessage, and to this class's own field, which
	 * getErrorMessage returns as is.
	 */
	DVNDAException(int error_code, String error_message)
	{
		super(error_message);
		this.errorCode = error_code;
		this.errorMessage = error_message;
	}

	int getErrorCode()
	{
		return errorCode;
	}

	String[] getErrorToken()
	{
		return errorToken;
	}
	
	/**
	 * Joins the tokens with ";" and no trailing separator, so {"T1","T2","T3"} gives "T1;T2;T3";
	 * the array must hold at least one token.
	 */
	String getErrorTokens()
	{
		String errorTokens = new String();
		for ( int i = 0; i < errorToken.length -1; i ++)
			errorTokens = errorTokens + errorToken[i] + ";";
		errorTokens += errorToken[errorToken.length -1];
		return errorTokens;
	}

	void setErrorCode(int error_code)
	{
		this.errorCode = error_code;
	}

	void setErrorToken(String[] error_token)
	{
		this.errorToken = error_token;
	}

	void setErrorMessage(String error_message)
	{
		this.errorMessage = error_message;
	}

	/**
	 * The message is built lazily, only when none is stored and tokens exist; a message passed in
	 * or set earlier always wins.
	 */
	String getErrorMessage()
	{
		if (errorMessage.equals("") && errorToken!= null)
			buildErrorMessage();
		return errorMessage;
	}

	/**
	 * Each case reads a fixed number of tokens, so the token array must be at least that long; a
	 * code with no case leaves the message unchanged.
	 */
	void buildErrorMessage()
	{
		switch (errorCode)
		{
		// 10104 is the value of DVNDAErrorCode.NO_CON_ERROR.
		case 10104:
			errorMessage = "No connection to the database." + this.errorToken[0];
			break;
		case DVNDAErrorCode.INPUT_ERROR:
			errorMessage = "Please input " + this.errorToken[0];
			break;
		case DVNDAErrorCode.LOAD_DRIVER_ERROR:

			errorMessage = "Fail to load JDBC Driver.\n" + this.errorToken[0];
			break;

		case DVNDAErrorCode.GET_CON_ERROR:
			errorMessage = "Fail to get connection to database.\n" + "Checks username and password.\n" + this.errorToken[0];
			break;
		case DVNDAErrorCode.DB_ACCESS_ERROR:
			errorMessage = "Database access error occurs.\n" + this.errorToken[0];
			break;
		case DVNDAErrorCode.IO_ERROR:
			// IO_ERROR reads two tokens, the action and the detail.
			errorMessage = "IO error occurs when " + this.errorToken[0] + "\n" + this.errorToken[1];
			break;
		case DVNDAErrorCode.INVALID_QUERY_ERROR:
			errorMessage = "The input SQL statement can not be executed.\n" + this.errorToken[0];
			break;
		case DVNDAErrorCode.MISSING_TB_ERROR:
			// List-style codes join every token through getErrorTokens rather than reading fixed
			// positions.
			errorMessage = "The following explain tables are missing:\n" + getErrorTokens();
			break;
		case DVNDAErrorCode.WRONG_EXPTB_ERROR:
			errorMessage = "The following tables have same table name as explain tables but with different table format:\n" + getErrorTokens();
			break;
		case DVNDAErrorCode.EXISTING_TB_ERROR:
			errorMessage = "The input explain table " + this.errorToken[0] + " already exists and does not need to be recreated.";
			break;
		case DVNDAErrorCode.WRONG_DBNAME_ERROR:
			errorMessage = "Database " + this.errorToken[0] + " does not exist.";
			break;
		case DVNDAErrorCode.WRONG_TSNAME_ERROR:
			errorMessage = "Tablespace " + this.errorToken[0] + " in database " + this.errorToken[1] + " does not exist.";
			break;
		case DVNDAErrorCode.WRONG_FORMAT_ERROR:
			// WRONG_FORMAT_ERROR reads four tokens, and WRONG_DATA_ERROR below follows the same
			// pattern.
			errorMessage = "Wrong data format for " + this.errorToken[0] + " in " + this.errorToken[1] + ": " + this.errorToken[2]
					+ "\nExpected data format: " + this.errorToken[3];
			break;
		case DVNDAErrorCode.WRONG_DATA_ERROR:
			errorMessage = "Wrong value for " + this.errorToken[0] + " in " + this.errorToken[1] + ": " + this.errorToken[2]
					+ "\nExpected values: " + this.errorToken[3];
			break;
		case DVNDAErrorCode.MISSING_DATA_ERROR:
			errorMessage = "Missing data for " + this.errorToken[0];
			break;
		case DVNDAErrorCode.V7_EXPTB_ERROR:
			errorMessage = "The following explain tables have v7 table format:\n" + getErrorTokens();
			break;
		case DVNDAErrorCode.EXPLAIN_ERROR:
			errorMessage = "The input SQL statement can not be explained.\n" + this.errorToken[0];
			break;
		case DVNDAErrorCode.EMPTY_PLAN_TABLE_ERROR:
			errorMessage = "Plan table is empty for queryno = " + this.errorToken[0] + " and timestamp = " + this.errorToken[1];
			break;

		case DVNDAErrorCode.INCOMPLETE_GRAPH_WARNING:
			errorMessage = "Access path graph for the whole query is missing if query has multiple query blocks " + "since no record is selected from  "
					+ this.errorToken[0] + ".\n" + "Only separated access path graph for each query block is available.";
			break;
		case DVNDAErrorCode.INCOMPLETE_DESC_WARNING:
			errorMessage = "Desciptor may be incomplete since no record is selected from " + this.errorToken[0];
			break;
		case DVNDAErrorCode.NO_PREDHOOK_WARNING:
			errorMessage = "Access path graph for the whole query is missing since no relationship information can be found to hook QB" + this.errorToken[0] + " and QB"
					+ this.errorToken[1] + ".";
			break;
		case DVNDAErrorCode.INVALID_COLGROUPCOLNO_WARNING:
			errorMessage = "Invalid COLGROUPCOLNO value in SYSCOLDIST for " + this.errorToken[0] + "-column distributed statistics: " + this.errorToken[1];
			break;
		case DVNDAErrorCode.WRONG_COLNO_WARNING:
			errorMessage = "No matching column number can be found in SYSCOLUMNS for COLNO " + this.errorToken[0];
			break;
		case DVNDAErrorCode.INVALID_COLVALUE_WARNING:
			errorMessage = "Invalid COLVALUE value in SYSCOLDIST for " + this.errorToken[0] + "-column distributed statistics: " + this.errorToken[1];
			break;
		case DVNDAErrorCode.NO_TABLESTATS_WARNING:
			errorMessage = "No statistics can be found in SYSTABLES for table as following:\n" + this.errorToken[0];
			break;
		case DVNDAErrorCode.NO_TABLEGROUPSTATS_WARNING:
			errorMessage = "Descriptor group " + this.errorToken[0] + " is missing since no corresponding statistics can be found in catalog tables.";
			break;
		case DVNDAErrorCode.EXIST_EXPTB_WARNING:
			errorMessage = "The following explain tables already exist and EnableIVE will not recreate them:\n" + getErrorTokens();
			break;
		case DVNDAErrorCode.CYCLE_GRAPH_WARNING:
			// CYCLE_GRAPH_WARNING uses its first token as the whole message.
			errorMessage = this.errorToken[0];
			break;
		case DVNDAErrorCode.BUG:
			errorMessage = "Location: " + this.errorToken[0] + "\n" + this.errorToken[1];
			break;
		}
	}

	/**
	 * Returns a new empty string each call.
	 */
	static String getDefaultErrorToken()
	{
		return new String();
	}

	void printErrorToken()
	{
		for (int i = 0; i < this.errorToken.length; i++)
		{
			System.out.println(this.errorToken[i]);
		}
	}

	/**
	 * Tokens stay null until set; the message starts empty, which is what lets getErrorMessage
	 * build it.
	 */
	private String[] errorToken = null;
	private String errorMessage = new String();

}
