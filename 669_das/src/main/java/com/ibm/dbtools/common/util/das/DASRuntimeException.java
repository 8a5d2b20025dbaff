package com.ibm.dbtools.common.util.das;

/**
 * An error the administration server reports, with its SQL code and the tokens of its message (for -22220, a
 * command that failed on the server, the command's return code).
 */
public class DASRuntimeException extends RuntimeException
{
  private static final long serialVersionUID = 1L;

  private final int sqlCode;

  private final String tokens;

  public DASRuntimeException(int sqlCode, String tokens, String message)
  {
    super(message);
    this.sqlCode = sqlCode;
    this.tokens = tokens;
  }

  public int getSqlCode()
  {
    return sqlCode;
  }

  /**
   * The administration server's return code for the request: the SQL code of its error.
   */
  public int getReturnCode()
  {
    return sqlCode;
  }

  public String getTokens()
  {
    return tokens;
  }
}
