/*
 * Presents an eight-column result through named accessors. Seven of them return primitives and
 * throw on SQL NULL, while STATSTIME returns a Timestamp that can be null. Column positions are
 * looked up once: PARTITION's in its field initializer and the rest in the constructor body.
 */
package com.ibm.datatools.dsoe.common.da;

@SuppressWarnings("all")
class EPIter919 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  /**
   * The SQLJ runtime reads this to keep the cursor open across commits.
   */
  public static final boolean holdability = true;
    public int PARTITION() throws java.sql.SQLException { return resultSet.getIntNoNull(PARTITIONNdx); }
    /**
     * This initializer runs after super(...) has set the result set, so the lookup sees the
     * columns; it also runs before the constructor body's lookups.
     */
    private int PARTITIONNdx = findColumn("PARTITION");
  public int NLEAF() throws java.sql.SQLException { return resultSet.getIntNoNull(NLEAFNdx); }
    private int NLEAFNdx;
  public int NLEVELS() throws java.sql.SQLException { return resultSet.getIntNoNull(NLEVELSNdx); }
    private int NLEVELSNdx;
  public double FIRSTKEYCARDF() throws java.sql.SQLException { return resultSet.getDoubleNoNull(FIRSTKEYCARDFNdx); }
    private int FIRSTKEYCARDFNdx;
  public double FULLKEYCARDF() throws java.sql.SQLException { return resultSet.getDoubleNoNull(FULLKEYCARDFNdx); }
    private int FULLKEYCARDFNdx;
  public double CLUSTERRATIOF() throws java.sql.SQLException { return resultSet.getDoubleNoNull(CLUSTERRATIOFNdx); }
    private int CLUSTERRATIOFNdx;
  public double DATAREPEATFACTORF() throws java.sql.SQLException { return resultSet.getDoubleNoNull(DATAREPEATFACTORFNdx); }
    private int DATAREPEATFACTORFNdx;
  public java.sql.Timestamp STATSTIME() throws java.sql.SQLException { return resultSet.getTimestamp(STATSTIMENdx); }
    private int STATSTIMENdx;
  /**
   * An SQLException from any lookup propagates, and no iterator is created.
   */
  public EPIter919(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException {
    super(resultSet);
    NLEAFNdx = findColumn("NLEAF");
    NLEVELSNdx = findColumn("NLEVELS");
    FIRSTKEYCARDFNdx = findColumn("FIRSTKEYCARDF");
    FULLKEYCARDFNdx = findColumn("FULLKEYCARDF");
    CLUSTERRATIOFNdx = findColumn("CLUSTERRATIOF");
    DATAREPEATFACTORFNdx = findColumn("DATAREPEATFACTORF");
    STATSTIMENdx = findColumn("STATSTIME");
  }
  /**
   * Forwards fetchSize and maxRows to the base iterator; its column lookups are identical to the
   * one-argument constructor and must stay so.
   */
  public EPIter919(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    NLEAFNdx = findColumn("NLEAF");
    NLEVELSNdx = findColumn("NLEVELS");
    FIRSTKEYCARDFNdx = findColumn("FIRSTKEYCARDF");
    FULLKEYCARDFNdx = findColumn("FULLKEYCARDF");
    CLUSTERRATIOFNdx = findColumn("CLUSTERRATIOF");
    DATAREPEATFACTORFNdx = findColumn("DATAREPEATFACTORF");
    STATSTIMENdx = findColumn("STATSTIME");
  }
}
