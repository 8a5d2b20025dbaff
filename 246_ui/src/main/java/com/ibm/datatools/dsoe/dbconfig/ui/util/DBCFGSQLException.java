package com.ibm.datatools.dsoe.dbconfig.ui.util;

/**
 * SQL related exception
 * 
 */
public class DBCFGSQLException extends DBCFGException {

	private int sqlCode;

	private String sqlState;

	public DBCFGSQLException() {
		this(null);
	}

	public DBCFGSQLException(Throwable exception) {
		super(exception);
	}

	public DBCFGSQLException(Throwable exception, DBCFGMessage message) {
		super(exception, message);
	}

	public DBCFGSQLException(Throwable exception, DBCFGMessage message,
			int sqlCode, String sqlState) {
		super(exception, message);
		// Only for this resource ID is the message rebuilt, with the SQL code and state as its two
		// tokens, for example tokens {"-204", "42704"}. For any other ID the message argument is
		// kept as given, and a null message is passed on as null.
		if (message != null && message.getResourceID().equals("04010201")) {
			String[] tokens = new String[2];
			tokens[0] = String.valueOf(sqlCode);
			tokens[1] = sqlState;
			this.message = new DBCFGMessage(message.getResourceID(), tokens);
		}
		this.sqlCode = sqlCode;
		this.sqlState = sqlState;
	}

	/**
	 * Get the SQL code
	 * 
	 * @return
	 */
	public String getSqlCode() {
		// Returns the code as text, and it is 0 when one of the shorter constructors was used.
		return String.valueOf(sqlCode);
	}

	/**
	 * Get the SQL state
	 * 
	 * @return
	 */
	public String getSqlState() {
		return sqlState;
	}

}
