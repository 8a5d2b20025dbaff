/*
 * Named iterator over one NAME string column. The constructor resolves its index once, so each
 * read is a direct positional fetch from the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter192 extends ResultSetIterImpl implements NamedIterator {
  public static final boolean holdability = true;

  private int NAMENdx;

  public WCCV11Iter192(final sqlj.runtime.profile.RTResultSet resultSet) throws SQLException {
    super(resultSet);
    NAMENdx = findColumn("NAME");
  }

  public WCCV11Iter192(final sqlj.runtime.profile.RTResultSet resultSet, final int fetchSize,
      final int maxRows) throws SQLException {
    super(resultSet, fetchSize, maxRows);
    NAMENdx = findColumn("NAME");
  }

  public String NAME() throws SQLException {
    // An SQL NULL name is returned as null, not as an empty string.
    return resultSet.getString(NAMENdx);
  }
}
