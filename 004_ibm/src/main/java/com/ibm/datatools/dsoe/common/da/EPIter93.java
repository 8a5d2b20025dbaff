/*
 * Gives typed access to twenty-four named columns of an SQLJ result set, one method per column,
 * evaluated against the row the inherited iterator methods last moved to. Each constructor turns
 * every column name into a position with findColumn and stores it in a private int field, so the
 * per-row accessors only index into the result set. Seven accessors return int, one returns
 * double, one returns Timestamp and the other fifteen return strings.
 */
package com.ibm.datatools.dsoe.common.da;

class EPIter93 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator {
  /**
   * The SQLJ runtime reads this static constant as the iterator's declared holdability, so its
   * cursor is meant to stay open across commits.
   */
  static public final boolean holdability = true;

  private int NAMENdx;
  private int COLNONdx;
  private int COLTYPENdx;
  private int LENGTHNdx;
  private int SCALENdx;
  private int NULLSNdx;
  private int CCSIDNdx;
  private int DEFAULTNdx;
  private int DEFAULTVALUENdx;
  private int HIGH2KEYNdx;
  private int LOW2KEYNdx;
  private int COLCARDFNdx;
  private int STATSTIMENdx;
  private int STATS_FORMATNdx;
  private int UPDATESNdx;
  private int KEYSEQNdx;
  private int FOREIGNKEYNdx;
  private int FLDPROCNdx;
  private int COLSTATUSNdx;
  private int LENGTH2Ndx;
  private int PARTKEY_COLSEQNdx;
  private int PARTKEY_ORDERINGNdx;
  private int TYPESCHEMANdx;
  private int TYPENAMENdx;

  /**
   * Lookup order here has no effect on results, since each field gets its own findColumn index; an
   * accessor whose field is not assigned here would read the default index 0.
   */
  public EPIter93(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException {
    super(resultSet);
    NAMENdx = findColumn("NAME");
    COLNONdx = findColumn("COLNO");
    COLTYPENdx = findColumn("COLTYPE");
    LENGTHNdx = findColumn("LENGTH");
    SCALENdx = findColumn("SCALE");
    NULLSNdx = findColumn("NULLS");
    CCSIDNdx = findColumn("CCSID");
    DEFAULTNdx = findColumn("DEFAULT");
    DEFAULTVALUENdx = findColumn("DEFAULTVALUE");
    HIGH2KEYNdx = findColumn("HIGH2KEY");
    LOW2KEYNdx = findColumn("LOW2KEY");
    COLCARDFNdx = findColumn("COLCARDF");
    STATSTIMENdx = findColumn("STATSTIME");
    STATS_FORMATNdx = findColumn("STATS_FORMAT");
    UPDATESNdx = findColumn("UPDATES");
    KEYSEQNdx = findColumn("KEYSEQ");
    FOREIGNKEYNdx = findColumn("FOREIGNKEY");
    FLDPROCNdx = findColumn("FLDPROC");
    COLSTATUSNdx = findColumn("COLSTATUS");
    LENGTH2Ndx = findColumn("LENGTH2");
    PARTKEY_COLSEQNdx = findColumn("PARTKEY_COLSEQ");
    PARTKEY_ORDERINGNdx = findColumn("PARTKEY_ORDERING");
    TYPESCHEMANdx = findColumn("TYPESCHEMA");
    TYPENAMENdx = findColumn("TYPENAME");
  }

  /**
   * Performs the same twenty-four lookups as the one-argument constructor and forwards fetch size
   * and maximum row count to the superclass, so the two lists must stay identical.
   */
  public EPIter93(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
      throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    NAMENdx = findColumn("NAME");
    COLNONdx = findColumn("COLNO");
    COLTYPENdx = findColumn("COLTYPE");
    LENGTHNdx = findColumn("LENGTH");
    SCALENdx = findColumn("SCALE");
    NULLSNdx = findColumn("NULLS");
    CCSIDNdx = findColumn("CCSID");
    DEFAULTNdx = findColumn("DEFAULT");
    DEFAULTVALUENdx = findColumn("DEFAULTVALUE");
    HIGH2KEYNdx = findColumn("HIGH2KEY");
    LOW2KEYNdx = findColumn("LOW2KEY");
    COLCARDFNdx = findColumn("COLCARDF");
    STATSTIMENdx = findColumn("STATSTIME");
    STATS_FORMATNdx = findColumn("STATS_FORMAT");
    UPDATESNdx = findColumn("UPDATES");
    KEYSEQNdx = findColumn("KEYSEQ");
    FOREIGNKEYNdx = findColumn("FOREIGNKEY");
    FLDPROCNdx = findColumn("FLDPROC");
    COLSTATUSNdx = findColumn("COLSTATUS");
    LENGTH2Ndx = findColumn("LENGTH2");
    PARTKEY_COLSEQNdx = findColumn("PARTKEY_COLSEQ");
    PARTKEY_ORDERINGNdx = findColumn("PARTKEY_ORDERING");
    TYPESCHEMANdx = findColumn("TYPESCHEMA");
    TYPENAMENdx = findColumn("TYPENAME");
  }

  public String NAME() throws java.sql.SQLException {
    return resultSet.getString(NAMENdx);
  }

  public int COLNO() throws java.sql.SQLException {
    return resultSet.getIntNoNull(COLNONdx);
  }

  public String COLTYPE() throws java.sql.SQLException {
    return resultSet.getString(COLTYPENdx);
  }

  public int LENGTH() throws java.sql.SQLException {
    return resultSet.getIntNoNull(LENGTHNdx);
  }

  public int SCALE() throws java.sql.SQLException {
    return resultSet.getIntNoNull(SCALENdx);
  }

  public String NULLS() throws java.sql.SQLException {
    return resultSet.getString(NULLSNdx);
  }

  public int CCSID() throws java.sql.SQLException {
    return resultSet.getIntNoNull(CCSIDNdx);
  }

  public String DEFAULT() throws java.sql.SQLException {
    return resultSet.getString(DEFAULTNdx);
  }

  public String DEFAULTVALUE() throws java.sql.SQLException {
    return resultSet.getString(DEFAULTVALUENdx);
  }

  public String HIGH2KEY() throws java.sql.SQLException {
    return resultSet.getString(HIGH2KEYNdx);
  }

  public String LOW2KEY() throws java.sql.SQLException {
    return resultSet.getString(LOW2KEYNdx);
  }

  /**
   * COLCARDF is the only double accessor; getDoubleNoNull is used because a primitive double
   * cannot carry SQL NULL.
   */
  public double COLCARDF() throws java.sql.SQLException {
    return resultSet.getDoubleNoNull(COLCARDFNdx);
  }

  /**
   * Returns a null reference for SQL NULL like the String accessors, unlike the int and double
   * ones.
   */
  public java.sql.Timestamp STATSTIME() throws java.sql.SQLException {
    return resultSet.getTimestamp(STATSTIMENdx);
  }

  public String STATS_FORMAT() throws java.sql.SQLException {
    return resultSet.getString(STATS_FORMATNdx);
  }

  public String UPDATES() throws java.sql.SQLException {
    return resultSet.getString(UPDATESNdx);
  }

  public int KEYSEQ() throws java.sql.SQLException {
    return resultSet.getIntNoNull(KEYSEQNdx);
  }

  public String FOREIGNKEY() throws java.sql.SQLException {
    return resultSet.getString(FOREIGNKEYNdx);
  }

  public String FLDPROC() throws java.sql.SQLException {
    return resultSet.getString(FLDPROCNdx);
  }

  public String COLSTATUS() throws java.sql.SQLException {
    return resultSet.getString(COLSTATUSNdx);
  }

  /**
   * LENGTH2 and PARTKEY_COLSEQ, like the other int columns, go through getIntNoNull, so callers
   * get a plain int with no null check.
   */
  public int LENGTH2() throws java.sql.SQLException {
    return resultSet.getIntNoNull(LENGTH2Ndx);
  }

  public int PARTKEY_COLSEQ() throws java.sql.SQLException {
    return resultSet.getIntNoNull(PARTKEY_COLSEQNdx);
  }

  public String PARTKEY_ORDERING() throws java.sql.SQLException {
    return resultSet.getString(PARTKEY_ORDERINGNdx);
  }

  public String TYPESCHEMA() throws java.sql.SQLException {
    return resultSet.getString(TYPESCHEMANdx);
  }

  /**
   * Last accessor; adding a column after it means a new field, entries in both constructors and a
   * method like this one.
   */
  public String TYPENAME() throws java.sql.SQLException {
    return resultSet.getString(TYPENAMENdx);
  }

}
