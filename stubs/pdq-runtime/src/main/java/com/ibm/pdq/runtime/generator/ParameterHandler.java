// Stand-in for the data access runtime's interface com.ibm.pdq.runtime.generator.ParameterHandler (the database maker's, not to be used).
package com.ibm.pdq.runtime.generator;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/** Binds the parameters of a statement before it runs. */
public interface ParameterHandler {
  void handleParameters(PreparedStatement stmt, Object... params) throws SQLException;
}
