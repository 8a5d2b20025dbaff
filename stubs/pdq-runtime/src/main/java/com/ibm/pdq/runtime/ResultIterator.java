// Stand-in for the data access runtime's interface com.ibm.pdq.runtime.ResultIterator (the database maker's, not to be used).
package com.ibm.pdq.runtime;

import java.util.Iterator;

/** The rows of a query as they are read; close frees its result set before the last row is read. */
public interface ResultIterator<T> extends Iterator<T> {
  void close();
}
