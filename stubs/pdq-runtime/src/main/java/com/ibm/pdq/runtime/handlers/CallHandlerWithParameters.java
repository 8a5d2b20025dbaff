// Stand-in for the data access runtime's interface com.ibm.pdq.runtime.handlers.CallHandlerWithParameters (the database maker's, not to be used).
package com.ibm.pdq.runtime.handlers;

import java.sql.CallableStatement;
import java.sql.SQLException;

/** Makes the result of a call from its statement, after it ran. */
public interface CallHandlerWithParameters<T> {
  T handleCall(CallableStatement cstmt, Object... params) throws SQLException;
}
