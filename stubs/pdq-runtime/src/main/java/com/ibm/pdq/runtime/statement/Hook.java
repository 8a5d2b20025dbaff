// Stand-in for the data access runtime's interface com.ibm.pdq.runtime.statement.Hook (the database maker's, not to be used).
package com.ibm.pdq.runtime.statement;

import com.ibm.pdq.runtime.Data;

/** Told before and after each method of a data interface runs. */
public interface Hook {
  void pre(String methodName, Data data, SqlStatementType type, Object... parameters);

  void post(String methodName, Data data, Object returnValue, SqlStatementType type, Object... parameters);
}
