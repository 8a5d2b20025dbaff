// Stand-in for the data access runtime's class com.ibm.pdq.runtime.internal.metadata.StatementAttributes (the database maker's, not to be used).
package com.ibm.pdq.runtime.internal.metadata;

import java.sql.ResultSet;

/** The int array form of a statement's attributes and its defaults. */
public class StatementAttributes {
  public static final int PARAMETER_TYPE = 0;
  public static final int ROW_TYPE = 1;
  public static final int CONCURRENCY = 2;
  public static final int HOLDABILITY = 3;
  public static final int ALLOW_STATIC_ROWSET_CURSORS = 5;

  /** single-row parameters, multi-row result, read only, close at commit, forward only, no static rowset cursors */
  public static int[] getStatementAttributesDefaultArray() {
    return new int[] {1, 5, ResultSet.CONCUR_READ_ONLY, ResultSet.CLOSE_CURSORS_AT_COMMIT, ResultSet.TYPE_FORWARD_ONLY, 0};
  }

  public static int getIntValueOfBooleanAllowStaticRowsetCursor(boolean allow) {
    return allow ? 1 : 0;
  }
}
