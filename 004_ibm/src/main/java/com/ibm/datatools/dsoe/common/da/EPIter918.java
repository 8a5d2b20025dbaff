/*
 * Reads an eleven-column result row by row through named, typed accessors, with positions resolved
 * by name once per iterator. CARDF's position is set by its field initializer and the other ten in
 * whichever constructor runs, so both constructors must list the same names.
 */
package com.ibm.datatools.dsoe.common.da;

@SuppressWarnings("all")
class EPIter918 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  /**
   * true marks the cursor as holdable across commits for the SQLJ runtime.
   */
  public static final boolean holdability = true;
    /**
     * The double and int accessors go through NoNull getters, so an SQL NULL in those columns
     * raises an SQLException instead of reading as 0.
     */
    public double CARDF() throws java.sql.SQLException { return resultSet.getDoubleNoNull(CARDFNdx); }
    private int CARDFNdx = findColumn("CARDF");
  public java.sql.Timestamp STATSTIME() throws java.sql.SQLException { return resultSet.getTimestamp(STATSTIMENdx); }
    private int STATSTIMENdx;
  /**
   * String and Timestamp accessors such as this one return null for SQL NULL.
   */
  public String KEYGROUPKEYNO() throws java.sql.SQLException { return resultSet.getString(KEYGROUPKEYNONdx); }
    private int KEYGROUPKEYNONdx;
  public int NUMKEYS() throws java.sql.SQLException { return resultSet.getIntNoNull(NUMKEYSNdx); }
    private int NUMKEYSNdx;
  public String TYPE() throws java.sql.SQLException { return resultSet.getString(TYPENdx); }
    private int TYPENdx;
  public String COLVALUE() throws java.sql.SQLException { return resultSet.getString(COLVALUENdx); }
    private int COLVALUENdx;
  public double FREQUENCYF() throws java.sql.SQLException { return resultSet.getDoubleNoNull(FREQUENCYFNdx); }
    private int FREQUENCYFNdx;
  public int KEYSEQ() throws java.sql.SQLException { return resultSet.getIntNoNull(KEYSEQNdx); }
    private int KEYSEQNdx;
  public int QUANTILENO() throws java.sql.SQLException { return resultSet.getIntNoNull(QUANTILENONdx); }
    private int QUANTILENONdx;
  public String LOWVALUE() throws java.sql.SQLException { return resultSet.getString(LOWVALUENdx); }
    private int LOWVALUENdx;
  public String HIGHVALUE() throws java.sql.SQLException { return resultSet.getString(HIGHVALUENdx); }
    private int HIGHVALUENdx;
  /**
   * Runs after the CARDF initializer; an SQLException from any lookup ends construction.
   */
  public EPIter918(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException {
    super(resultSet);
    STATSTIMENdx = findColumn("STATSTIME");
    KEYGROUPKEYNONdx = findColumn("KEYGROUPKEYNO");
    NUMKEYSNdx = findColumn("NUMKEYS");
    TYPENdx = findColumn("TYPE");
    COLVALUENdx = findColumn("COLVALUE");
    FREQUENCYFNdx = findColumn("FREQUENCYF");
    KEYSEQNdx = findColumn("KEYSEQ");
    QUANTILENONdx = findColumn("QUANTILENO");
    LOWVALUENdx = findColumn("LOWVALUE");
    HIGHVALUENdx = findColumn("HIGHVALUE");
  }
  /**
   * fetchSize and maxRows go to the base iterator; the column lookups match the other constructor
   * line for line.
   */
  public EPIter918(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    STATSTIMENdx = findColumn("STATSTIME");
    KEYGROUPKEYNONdx = findColumn("KEYGROUPKEYNO");
    NUMKEYSNdx = findColumn("NUMKEYS");
    TYPENdx = findColumn("TYPE");
    COLVALUENdx = findColumn("COLVALUE");
    FREQUENCYFNdx = findColumn("FREQUENCYF");
    KEYSEQNdx = findColumn("KEYSEQ");
    QUANTILENONdx = findColumn("QUANTILENO");
    LOWVALUENdx = findColumn("LOWVALUE");
    HIGHVALUENdx = findColumn("HIGHVALUE");
  }
}
