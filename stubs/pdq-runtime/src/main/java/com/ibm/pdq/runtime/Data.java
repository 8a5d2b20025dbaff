// Stand-in for the data access runtime's interface com.ibm.pdq.runtime.Data (the database maker's, not to be used).
package com.ibm.pdq.runtime;

import java.util.Iterator;

/**
 * The inline data access object the runtime hands out (also behind each data interface it implements): SQL run on its
 * connection, parameters by `?`, `?n`, `?n.property` and `:property` markers, rows as beans of the class asked for.
 */
public interface Data {
  void setAutoCommit(boolean autoCommit);

  void commit();

  void rollback();

  /** closes the connection */
  void close();

  /** the rows of the query, each a returnClass (a bean, a Map or the first column's value) */
  <T> Iterator<T> queryIterator(String sql, Class<T> returnClass, Object... parameters);

  /** the first row of the query, or null */
  <T> T queryFirst(String sql, Class<T> returnClass, Object... parameters);

  /** the update count */
  int update(String sql, Object... parameters);
}
