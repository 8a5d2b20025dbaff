/*
 * Maps a two-column, all-String result set to accessors through an SQLJ named iterator. The
 * positions of CONSTNAME and COLNAME are found once, in either constructor. Accessors read the
 * current row, so next() must have returned true first.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IAIter830 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int COLNAMENdx;
  private int CONSTNAMENdx;

  public IAIter830(RTResultSet resultSet)
    throws SQLException
  {
    // super runs before findColumn, which searches the stored result set. An absent name throws
    // SQLException here.
    super(resultSet);
    this.CONSTNAMENdx = findColumn("CONSTNAME");

    this.COLNAMENdx = findColumn("COLNAME");
  }

  public IAIter830(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.CONSTNAMENdx = findColumn("CONSTNAME");

    this.COLNAMENdx = findColumn("COLNAME");
  }

  public String CONSTNAME() throws SQLException {
    return this.resultSet.getString(this.CONSTNAMENdx);
  }

  public String COLNAME() throws SQLException {
    return this.resultSet.getString(this.COLNAMENdx);
  }
}
