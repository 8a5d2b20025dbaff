/*
 * Named iterator returning STMT_TEXT_ID as an int and STMT_TEXT_LONG as a Clob for each row; both
 * positions are resolved by name at construction and the accessors read the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter196 extends ResultSetIterImpl implements NamedIterator 
{
  public static final boolean holdability = true;

private int STMT_TEXT_IDNdx;
private int STMT_TEXT_LONGNdx;

public WCCV10Iter196(RTResultSet resultSet)  throws SQLException
{
  super(resultSet);
  STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
  STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
}

public WCCV10Iter196(RTResultSet resultSet, int fetchSize, int maxRows)  throws SQLException
{
  super(resultSet, fetchSize, maxRows);
  STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
  STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
}

  public int STMT_TEXT_ID() throws SQLException {
    // Throws on SQL NULL rather than returning 0.
    return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
  }

  public java.sql.Clob STMT_TEXT_LONG() throws SQLException {
    // Gives a Clob handle rather than a String; the text is read through its methods, such as
    // getSubString or getCharacterStream.
    return resultSet.getClob(STMT_TEXT_LONGNdx);
  }

}
