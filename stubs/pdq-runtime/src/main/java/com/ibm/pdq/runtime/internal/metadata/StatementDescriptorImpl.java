// Stand-in for the data access runtime's class com.ibm.pdq.runtime.internal.metadata.StatementDescriptorImpl (the database maker's, not to be used).
package com.ibm.pdq.runtime.internal.metadata;

import com.ibm.pdq.runtime.generator.ParameterHandler;
import com.ibm.pdq.runtime.handlers.CallHandlerWithParameters;
import com.ibm.pdq.runtime.statement.SqlStatementType;
import com.ibm.pdq.runtime.statement.StatementDescriptor;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/** A statement descriptor read from a statement file: SQL, kind, attributes and handler objects. */
public class StatementDescriptorImpl implements StatementDescriptor {
  private final String sql;
  private final SqlStatementType type;
  private final int[] attributes;
  private final ParameterHandler parameterHandler;
  private final CallHandlerWithParameters<?> callHandler;

  public StatementDescriptorImpl(String sql, SqlStatementType type, int[] attributes, ParameterHandler parameterHandler,
      CallHandlerWithParameters<?> callHandler) {
    this.sql = sql;
    this.type = type;
    this.attributes = attributes == null ? StatementAttributes.getStatementAttributesDefaultArray() : attributes;
    this.parameterHandler = parameterHandler;
    this.callHandler = callHandler;
  }

  /** the consistency token (a time in milliseconds) as it is written to a statement file */
  public static String getTimestampAsString(long token) {
    return Long.toString(token);
  }

  /** the consistency token of its text in a statement file */
  public static long getTimestampFromString(String text) {
    return Long.parseLong(text.trim());
  }

  /** the consistency token as the eight bytes (most significant first) the runtime's monitoring data carries */
  public static long bytesToTimestamp(byte[] bytes) {
    long token = 0;
    for (int i = 0; i < bytes.length && i < 8; i++) {
      token = (token << 8) | (bytes[i] & 0xff);
    }
    return token;
  }

  public String getProcessedSql() {
    return sql;
  }

  public SqlStatementType getSqlStatementType() {
    return type;
  }

  public int[] getStatementAttributes() {
    return attributes.clone();
  }

  public void handleParameters(PreparedStatement stmt, Object... params) throws SQLException {
    if (parameterHandler != null) {
      parameterHandler.handleParameters(stmt, params);
    }
  }

  public Object handleCall(CallableStatement stmt, Object... params) throws SQLException {
    return callHandler == null ? stmt : callHandler.handleCall(stmt, params);
  }

  public String toString() {
    return type + ": " + sql;
  }
}
