/*
 * Carries a numeric error code and, optionally, positional token strings from access plan graph
 * work, and turns them into readable text on demand. Callers such as DB2AccessUtil throw it either
 * with a code alone or with tokens. getErrorMessage builds the text lazily through
 * buildErrorMessage, which picks a template by code and fills it from the tokens by index. Only
 * the constructor that takes a message also passes it to Exception, so getMessage is null for the
 * other constructors while getErrorMessage can still produce text.
 */
package com.ibm.datatools.dsoe.apg.zos;

/**
 * The exception is thrown with errorCode and the errorToken (for embeded
 * argument values) to indicate an error occurred during access plan graph
 * extraction and creation.
 */
public class DAException extends Exception {
	private static final long serialVersionUID = 1860594542874407432L;
	private int errorCode;

	public DAException() {
	}

	public DAException(int error_code) {
		errorCode = error_code;
	}

	public DAException(int error_code, String error_token[]) {
		errorCode = error_code;
		errorToken = error_token;
	}

	/**
	 * The message goes both to Exception and to errorMessage, so getErrorMessage returns it as
	 * given and never rebuilds it from tokens.
	 */
	public DAException(int error_code, String error_message) {
		super(error_message);
		errorCode = error_code;
		errorMessage = error_message;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String[] getErrorToken() {
		return errorToken;
	}

	/**
	 * Joins every token with ';' between them and none at the end, so {"A", "B", "C"} gives
	 * "A;B;C"; with no tokens the result is empty.
	 */
	public String getErrorTokens() {
		String errorTokens = new String();
		for (int i = 0; errorToken != null && i < errorToken.length - 1; i++) {
			errorTokens += errorToken[i] + ";";
		}

		if (errorToken != null)
			errorTokens += errorToken[errorToken.length - 1];

		return errorTokens;
	}

	void setErrorCode(int error_code) {
		errorCode = error_code;
	}

	void setErrorToken(String error_token[]) {
		errorToken = error_token;
	}

	void setErrorMessage(String error_message) {
		errorMessage = error_message;
	}

	/**
	 * Builds the text only while the message is still empty and tokens exist. A message set by the
	 * constructor or setErrorMessage therefore wins, and a code without tokens gives back the
	 * empty message.
	 */
	String getErrorMessage() {
		if (errorMessage.equals("") && errorToken != null) {
			buildErrorMessage();
		}
		return errorMessage;
	}

	/**
	 * Chooses a template by errorCode and reads tokens by position, so each code needs at least as
	 * many tokens as its template uses; 101013 and 101014, for example, read four. A code without
	 * a case leaves errorMessage unchanged.
	 */
	void buildErrorMessage() {
		switch (errorCode) {

		// connection related
		case 10104:
			errorMessage = "No connection to the database." + errorToken[0];
			break;

		// params
		case 101001:
			errorMessage = "Please input " + errorToken[0];
			break;

		// driver
		case 101002:
			errorMessage = "Fail to load JDBC Driver.\n" + errorToken[0];
			break;

		// DB
		case 101003:
			errorMessage = "Fail to get connection to database.\nChecks username and password.\n" + errorToken[0];
			break;

		// SQL error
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
			// List-style codes such as this one join all tokens through getErrorTokens instead of
			// reading fixed positions.
			errorMessage = "The following explain tables are missing:\n" + getErrorTokens();
			break;
		case 101009:
			errorMessage = "The following tables have same table name as explain tables"
					+ " but with different table format:\n" + getErrorTokens();
			break;
		case 101010:
			errorMessage = "The input explain table " + errorToken[0] + " already exists"
					+ " and does not need to be recreated.";
			break;
		case 101011:
			errorMessage = "Database " + errorToken[0] + " does not exist.";
			break;
		case 101012:
			errorMessage = "Tablespace " + errorToken[0] + " in database " + errorToken[1] + " does not exist.";
			break;
		case 101013:
			errorMessage = "Wrong data format for " + errorToken[0] + " in " + errorToken[1] + ": " + errorToken[2]
					+ "\n" + "Expected data format: " + errorToken[3];
			break;
		case 101014:
			errorMessage = "Wrong value for " + errorToken[0] + " in " + errorToken[1] + ": " + errorToken[2] + "\n"
					+ "Expected values: " + errorToken[3];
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
			errorMessage = "Plan table is empty for queryno = " + errorToken[0] + " and timestamp = " + errorToken[1];
			break;

		// APG related
		case 101501:
			errorMessage = "Access path graph for the whole query is missing if query has multiple query blocks"
					+ " since no record is selected from  " + errorToken[0] + ".\n"
					+ "Only separated access path graph for each query block is available.";
			break;

		case 101502:
			errorMessage = "Desciptor may be incomplete since no record is selected from " + errorToken[0];
			break;

		case 101503:
			errorMessage = "Access path graph for the whole query is missing since no relationship information can be"
					+ " found to hook QB" + errorToken[0] + " and QB" + errorToken[1] + ".";
			break;

		case 101504:
			errorMessage = "Invalid COLGROUPNO value in SYSCOLDIST for "
					+ errorToken[0] + "-column distributed statistics: " + errorToken[1];
			break;

		case 101505:
			errorMessage = "No matching colno can be found in SYSCOLUMNS for COLGROUPNO " + errorToken[0];
			break;

		case 101506:
			errorMessage = "Invalid COLVALUE value in SYSCOLDIST for "
					+ errorToken[0] + "-column distributed statistics: " + errorToken[1];
			break;

		case 101507:
			errorMessage = "No statistics can be found in SYSTABLES for table as following:\n" + errorToken[0];
			break;
			
		case 101508:
			errorMessage = "Descriptor group " + errorToken[0]
					+ " is missing since no corresponding statistics can be found in catalog tables.";
			break;

		case 101509:
			errorMessage = "The following explain tables already exist and EnableIVE will not recreate"
					+ " them:\n" + getErrorTokens();
			break;

		case 101999:
			errorMessage = "Location: " + errorToken[0] + "\n" + errorToken[1];
			break;
		}
	}

	static String getDefaultErrorToken() {
		return new String();
	}

	void printErrorToken() {
		for (int i = 0; i < errorToken.length; i++) {
			System.out.println(errorToken[i]);
		}
	}

	/**
	 * Null until a constructor or setErrorToken sets it; getErrorTokens and getErrorMessage both
	 * test it for null before use.
	 */
	private String[] errorToken = null;
	private String errorMessage = new String();

}
