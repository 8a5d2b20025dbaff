/*
 * Named SQLJ iterator over rows pairing an integer STMT_TEXT_ID with a STMT_TEXT_LONG character
 * large object. The id position is resolved in the field initializer and the text position in the
 * constructor. Each accessor reads the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter196
  extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int STMT_TEXT_LONGNdx;
  private int STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");

  public WCCV8CMIter196(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    // Both constructors must repeat this lookup, because STMT_TEXT_LONG has no field initializer.
    this.STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
  }

  public WCCV8CMIter196(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException { super(resultSet, fetchSize, maxRows);
    this.STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
  }

  public int STMT_TEXT_ID() throws SQLException {
    return this.resultSet.getIntNoNull(this.STMT_TEXT_IDNdx);
  }

  public Clob STMT_TEXT_LONG() throws SQLException {
    // Hands back a Clob object rather than a String, so callers read the text through the Clob
    // interface.
    return this.resultSet.getClob(this.STMT_TEXT_LONGNdx);
  }
}
