/*
 * Named iterator over a result with CREATOR and NAME string columns, each null for SQL NULL;
 * column positions are resolved once, at construction.
 */
package com.ibm.datatools.dsoe.common.da;

@SuppressWarnings("all")
class EPIter916 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  public static final boolean holdability = true;
    public String CREATOR() throws java.sql.SQLException { return resultSet.getString(CREATORNdx); }
    /**
     * This initializer runs right after super returns, so the base result set is already set when
     * findColumn is called.
     */
    private int CREATORNdx = findColumn("CREATOR");
  public String NAME() throws java.sql.SQLException { return resultSet.getString(NAMENdx); }
    private int NAMENdx;
  public EPIter916(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException {
    super(resultSet);
    NAMENdx = findColumn("NAME");
  }
  public EPIter916(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    NAMENdx = findColumn("NAME");
  }
}
