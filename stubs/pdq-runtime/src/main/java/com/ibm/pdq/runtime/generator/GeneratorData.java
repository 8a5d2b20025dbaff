// Stand-in for the data access runtime's interface com.ibm.pdq.runtime.generator.GeneratorData (the database maker's, not to be used).
package com.ibm.pdq.runtime.generator;

import com.ibm.pdq.runtime.statement.StatementDescriptor;

import java.sql.ResultSet;

/** Runs statement descriptors on the data's connection. */
public interface GeneratorData {
  /** the query's result set, its parameters bound by the descriptor's parameter handler */
  ResultSet queryResults(StatementDescriptor sd, Object... params);

  /** the update count */
  int update(StatementDescriptor sd, Object... params);

  /** the call's result made by the descriptor's call handler (the callable statement when it has none) */
  Object call(StatementDescriptor sd, Object... params);
}
