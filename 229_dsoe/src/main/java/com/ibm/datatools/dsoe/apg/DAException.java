/*
 * Exception carrying a numeric error code, optional string tokens and a message text.
 * getErrorMessage builds the text lazily: when the stored message is empty and tokens exist,
 * buildErrorMessage picks a template by code and fills it from fixed token positions, while
 * unknown codes leave it empty. getErrorTokens joins all tokens with semicolons for the templates
 * that list names. Only the (int, String) constructor passes text to the Exception superclass, so
 * getMessage is null after the other constructors.
 */
package com.ibm.datatools.dsoe.apg;

public class DAException extends Exception
{
	private static final long serialVersionUID = 1860594542874407432L;
	public DAException(){}

	/**
	 * The message stays empty and is built only if tokens are set later through setErrorToken.
	 */
	public DAException(int error_code)
	{
		errorCode = error_code;
	}
	/**
	 * The message is built from these tokens on the first call to getErrorMessage.
	 */
	public DAException (int error_code, String[] error_token)
	{
		errorCode = error_code;
		errorToken = error_token;
	}

	/**
	 * A non-empty message here is returned as is by getErrorMessage; null here or in
	 * setErrorMessage makes getErrorMessage throw NullPointerException.
	 */
	public DAException (int error_code, String error_message)
	{
		super(error_message);
		errorCode = error_code;
		errorMessage = error_message;
	}
	
	//Get Error Code
	public int getErrorCode ()
	{
		return errorCode;
	}

	public String[] getErrorToken()
	{
		return errorToken;
	}
	
	public String getErrorTokens()
	{
		String errorTokens = new String();
		// Stops before the last token so semicolons fall only between tokens: {"A","B","C"} gives
		// "A;B;C", null gives "", and an empty array throws ArrayIndexOutOfBoundsException when
		// the last token is read.
		for (int i = 0; errorToken != null && i < errorToken.length - 1; i++)
		{
			errorTokens = errorTokens + errorToken[i] + ";";
		}
		if (errorToken != null)
		{
			errorTokens = errorTokens + errorToken[errorToken.length - 1]; 
		}

		return errorTokens;
	}
	
	//Set Error Code
	void setErrorCode (int error_code)
	{
		errorCode = error_code;
	}
	
	void setErrorToken(String[] error_token)
	{
		errorToken = error_token;
	}
	
	void setErrorMessage (String error_message)
	{
		errorMessage = error_message;
	}
	
	String getErrorMessage ()
	{
		// After one successful build the message is non-empty and is not rebuilt; for an unknown
		// code it stays empty and is rebuilt on each call.
		if (errorMessage.equals("") && errorToken != null)
		{
			buildErrorMessage();
		}
		return errorMessage;
	}

	// Build error message according to error code and error tokens
	void buildErrorMessage()
	{
		// Cases read fixed token positions, so 101006 and 101012 need two tokens and 101013 and
		// 101014 need four; 101012 with {"TS1","DB1"} gives "Tablespace TS1 in database DB1 does
		// not exist.".
		switch (errorCode)
		{
			case 10104:
				errorMessage = "No connection to the database." + errorToken[0];
				break;
			case 101001:
				errorMessage = "Please input " + errorToken[0];
				break;
			case 101002:
				errorMessage = "Fail to load JDBC Driver.\n" + errorToken[0];
				break;
			case 101003:
				errorMessage = "Fail to get connection to database.\n" +
								"Checks username and password.\n" + errorToken[0];
				break;
			case 101005:
				errorMessage = "Database access error occurs.\n" + errorToken[0];
				break;
			case 101006:
				errorMessage = "IO error occurs when " + errorToken[0] + "\n" + errorToken[1];
				break;
			case 101007:
				errorMessage = "The input SQL statement can not be executed.\n" + errorToken[0];
				break;
			case 101008:
				// Codes 101008, 101009, 101016 and 101509 list every token through getErrorTokens
				// rather than a fixed count.
				errorMessage = "The following explain tables are missing:\n" + getErrorTokens();
				break;
			case 101009:
				errorMessage = "The following tables have same table name as explain tables but with different table format:\n" + getErrorTokens();
				break;
			case 101010:
				errorMessage = "The input explain table " + errorToken[0] + " already exists and does not need to be recreated.";
				break;
			case 101011:
				errorMessage = "Database " + errorToken[0] + " does not exist.";
				break;
			case 101012:
				errorMessage = "Tablespace " + errorToken[0] + " in database " +
				errorToken[1] + " does not exist.";
				break;
			case 101013:
				errorMessage = "Wrong data format for " + errorToken[0] + " in " +
								errorToken[1] + ": " + errorToken[2] + "\n" +
								"Expected data format: " + errorToken[3];
				break;
			case 101014:
				errorMessage = "Wrong value for " + errorToken[0] + " in " +
								errorToken[1] + ": " + errorToken[2] + "\n" +
								"Expected values: " + errorToken[3];
				break;
			case 101015:
				errorMessage = "Missing data for " + errorToken[0];
				break;
			case 101016:
				errorMessage = "The following explain tables have v7 table format:\n" + getErrorTokens();
				break;
			case 101017:
				errorMessage = "The input SQL statement can not be explained.\n" + errorToken[0];
				break;
			case 101018:
				errorMessage = "Plan table is empty for queryno = " +
				errorToken[0] + " and timestamp = " + errorToken[1];
				break;
			case 101501:
				errorMessage = "Access path graph for the whole query is missing " +
								"if query has multiple query blocks since no record is selected from  " +
								errorToken[0] + ".\n" + "Only separated access path graph for each query block is available.";
				break;
			case 101502:
				errorMessage = "Desciptor may be incomplete since no record is selected from " +
								errorToken[0];
			    break;
			case 101503:
				errorMessage = "Access path graph for the whole query is missing since no relationship information can be found " +
				 "to hook QB"	+ errorToken[0] + " and QB" + errorToken[1] + ".";
				break;
			case 101504:
				errorMessage = "Invalid COLGROUPNO value in SYSCOLDIST for " + errorToken[0] +
								"-column distributed statistics: " + errorToken[1];
				break;
			case 101505:
				errorMessage = "No matching colno can be found in SYSCOLUMNS for COLGROUPNO " +
								errorToken[0];
				 break;
			case 101506:
				errorMessage = "Invalid COLVALUE value in SYSCOLDIST for " + errorToken[0] +
								"-column distributed statistics: " + errorToken[1];
	    		break;
			case 101507:
				errorMessage = "No statistics can be found in SYSTABLES for table as following:\n" +
								errorToken[0];
				break;
			case 101508:
				errorMessage = "Descriptor group " + errorToken[0] + " is missing since no corresponding statistics can be found in catalog tables.";
				break;
			case 101509:
				errorMessage = "The following explain tables already exist and EnableIVE will not recreate them:\n" +
				getErrorTokens();
				break;
			case 101999:
				errorMessage = "Location: " + errorToken[0] + "\n" + errorToken[1];
				break;
			// An unknown code leaves errorMessage unchanged.
			default:
				break;
		}
		return;
	}

	//Return the default error token
	static String getDefaultErrorToken()
	{
		return new String();
	}

	//For Debug
	void printErrorToken()
	{
		// Requires errorToken to be non-null, or a NullPointerException is thrown.
		for (int i = 0; i < errorToken.length; i++)
		{
			System.out.println(errorToken[i]);
		}
	}
	
	private int errorCode;
	//error code
	private String errorMessage = new String();
	//error message
	private String[] errorToken = null;
	//Tokens
}
