/*
 * Exposes one row at a time of a sixteen-column result through typed accessors, with each column's
 * position found by name once and cached in an index field. Both constructors fill the same
 * fields. KEYSEQ's index comes from its field initializer, which Java runs after the super call
 * and before either constructor body. Adding a column means adding an accessor, an index field and
 * a lookup in both constructors.
 */
package com.ibm.datatools.dsoe.common.da;

@SuppressWarnings("all")
class EPIter917 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  /**
   * Read by the SQLJ runtime; true requests a cursor that is held open across commits.
   */
  public static final boolean holdability = true;
    /**
     * int accessors use the NoNull getter, which throws an SQLException on SQL NULL, since a
     * primitive has no way to report it.
     */
    public int KEYSEQ() throws java.sql.SQLException { return resultSet.getIntNoNull(KEYSEQNdx); }
    private int KEYSEQNdx = findColumn("KEYSEQ");
  public int COLNO() throws java.sql.SQLException { return resultSet.getIntNoNull(COLNONdx); }
    private int COLNONdx;
  public String ORDERING() throws java.sql.SQLException { return resultSet.getString(ORDERINGNdx); }
    private int ORDERINGNdx;
  public String TYPENAME() throws java.sql.SQLException { return resultSet.getString(TYPENAMENdx); }
    private int TYPENAMENdx;
  public int LENGTH() throws java.sql.SQLException { return resultSet.getIntNoNull(LENGTHNdx); }
    private int LENGTHNdx;
  public int LENGTH2() throws java.sql.SQLException { return resultSet.getIntNoNull(LENGTH2Ndx); }
    private int LENGTH2Ndx;
  public int SCALE() throws java.sql.SQLException { return resultSet.getIntNoNull(SCALENdx); }
    private int SCALENdx;
  public String NULLS() throws java.sql.SQLException { return resultSet.getString(NULLSNdx); }
    private int NULLSNdx;
  public int CCSID() throws java.sql.SQLException { return resultSet.getIntNoNull(CCSIDNdx); }
    private int CCSIDNdx;
  public String SUBTYPE() throws java.sql.SQLException { return resultSet.getString(SUBTYPENdx); }
    private int SUBTYPENdx;
  public String DERIVED_FROM() throws java.sql.SQLException { return resultSet.getString(DERIVED_FROMNdx); }
    private int DERIVED_FROMNdx;
  /**
   * Unlike the int and double accessors, the Timestamp and String accessors return null for SQL
   * NULL.
   */
  public java.sql.Timestamp STATSTIME() throws java.sql.SQLException { return resultSet.getTimestamp(STATSTIMENdx); }
    private int STATSTIMENdx;
  /**
   * This is a double column, so a NULL here also raises an SQLException rather than yielding 0.0.
   */
  public double CARDF() throws java.sql.SQLException { return resultSet.getDoubleNoNull(CARDFNdx); }
    private int CARDFNdx;
  public String HIGH2KEY() throws java.sql.SQLException { return resultSet.getString(HIGH2KEYNdx); }
    private int HIGH2KEYNdx;
  public String LOW2KEY() throws java.sql.SQLException { return resultSet.getString(LOW2KEYNdx); }
    private int LOW2KEYNdx;
  public String STATS_FORMAT() throws java.sql.SQLException { return resultSet.getString(STATS_FORMATNdx); }
    private int STATS_FORMATNdx;
  /**
   * These lookups run after super has stored the result set; an SQLException from any lookup
   * propagates out, so no iterator is returned.
   */
  public EPIter917(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException {
    super(resultSet);
    COLNONdx = findColumn("COLNO");
    ORDERINGNdx = findColumn("ORDERING");
    TYPENAMENdx = findColumn("TYPENAME");
    LENGTHNdx = findColumn("LENGTH");
    LENGTH2Ndx = findColumn("LENGTH2");
    SCALENdx = findColumn("SCALE");
    NULLSNdx = findColumn("NULLS");
    CCSIDNdx = findColumn("CCSID");
    SUBTYPENdx = findColumn("SUBTYPE");
    DERIVED_FROMNdx = findColumn("DERIVED_FROM");
    STATSTIMENdx = findColumn("STATSTIME");
    CARDFNdx = findColumn("CARDF");
    HIGH2KEYNdx = findColumn("HIGH2KEY");
    LOW2KEYNdx = findColumn("LOW2KEY");
    STATS_FORMATNdx = findColumn("STATS_FORMAT");
  }
  /**
   * Same lookups as the one-argument constructor; fetchSize and maxRows are only forwarded to the
   * base iterator.
   */
  public EPIter917(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    COLNONdx = findColumn("COLNO");
    ORDERINGNdx = findColumn("ORDERING");
    TYPENAMENdx = findColumn("TYPENAME");
    LENGTHNdx = findColumn("LENGTH");
    LENGTH2Ndx = findColumn("LENGTH2");
    SCALENdx = findColumn("SCALE");
    NULLSNdx = findColumn("NULLS");
    CCSIDNdx = findColumn("CCSID");
    SUBTYPENdx = findColumn("SUBTYPE");
    DERIVED_FROMNdx = findColumn("DERIVED_FROM");
    STATSTIMENdx = findColumn("STATSTIME");
    CARDFNdx = findColumn("CARDF");
    HIGH2KEYNdx = findColumn("HIGH2KEY");
    LOW2KEYNdx = findColumn("LOW2KEY");
    STATS_FORMATNdx = findColumn("STATS_FORMAT");
  }
}
