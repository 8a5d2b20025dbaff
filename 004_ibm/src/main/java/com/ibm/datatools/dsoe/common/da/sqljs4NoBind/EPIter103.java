/*
 * Reads the rows of a query result through typed accessors, one per column. Each constructor
 * resolves the column names to result-set positions once, so each accessor is a single positional
 * read on the current row. Strings and timestamps use plain getters, while int and double columns
 * use NoNull getters because a primitive cannot carry null. The two constructors differ only in
 * whether fetch size and row limit go to the base class. Callers must advance with the inherited
 * iteration methods before reading.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

class EPIter103 extends sqlj.runtime.ref.ResultSetIterImpl
  implements sqlj.runtime.NamedIterator
{
  /**
   * The SQLJ runtime reads this constant to open the cursor as holdable, so it stays open across
   * commits.
   */
  public static final boolean holdability = true;

  // Constructor
  public EPIter103(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException {
    // super(resultSet) must come first because findColumn resolves names against the result set
    // the base class holds. The NAME index field initializer also runs at that point, before these
    // assignments.
    super(resultSet);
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
   * Carries the same lookups as the plain constructor and only adds fetch size and row limit for
   * the base class. Both lookup lists must stay in step when a column is added or removed.
   */
  public EPIter103(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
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

  // Access methods for profile columns
  private int NAMENdx = findColumn("NAME");

  /**
   * Its index is set by the field initializer on the line above, not in the constructors, and is
   * already resolved before either constructor body starts.
   */
  public String NAME() throws java.sql.SQLException {
    return resultSet.getString(NAMENdx);
  }

  private int COLNONdx;

  /**
   * Read through the NoNull getter because the int return type has no way to hold null, unlike the
   * String accessors.
   */
  public int COLNO() throws java.sql.SQLException {
    return resultSet.getIntNoNull(COLNONdx);
  }

  private int COLTYPENdx;

  public String COLTYPE() throws java.sql.SQLException {
    return resultSet.getString(COLTYPENdx);
  }

  private int LENGTHNdx;

  public int LENGTH() throws java.sql.SQLException {
    return resultSet.getIntNoNull(LENGTHNdx);
  }

  private int SCALENdx;

  public int SCALE() throws java.sql.SQLException {
    return resultSet.getIntNoNull(SCALENdx);
  }

  private int NULLSNdx;

  public String NULLS() throws java.sql.SQLException {
    return resultSet.getString(NULLSNdx);
  }

  private int CCSIDNdx;

  public int CCSID() throws java.sql.SQLException {
    return resultSet.getIntNoNull(CCSIDNdx);
  }

  private int DEFAULTNdx;

  public String DEFAULT() throws java.sql.SQLException {
    return resultSet.getString(DEFAULTNdx);
  }

  private int DEFAULTVALUENdx;

  public String DEFAULTVALUE() throws java.sql.SQLException {
    return resultSet.getString(DEFAULTVALUENdx);
  }

  private int HIGH2KEYNdx;

  public String HIGH2KEY() throws java.sql.SQLException {
    return resultSet.getString(HIGH2KEYNdx);
  }

  private int LOW2KEYNdx;

  public String LOW2KEY() throws java.sql.SQLException {
    return resultSet.getString(LOW2KEYNdx);
  }

  private int COLCARDFNdx;

  /**
   * A double column, so it goes through the NoNull double getter for the same reason as the int
   * accessors.
   */
  public double COLCARDF() throws java.sql.SQLException {
    return resultSet.getDoubleNoNull(COLCARDFNdx);
  }

  private int STATSTIMENdx;

  /**
   * Timestamp is an object type, so this accessor uses the plain getter like the String columns.
   */
  public java.sql.Timestamp STATSTIME() throws java.sql.SQLException {
    return resultSet.getTimestamp(STATSTIMENdx);
  }

  private int STATS_FORMATNdx;

  public String STATS_FORMAT() throws java.sql.SQLException {
    return resultSet.getString(STATS_FORMATNdx);
  }

  private int UPDATESNdx;

  public String UPDATES() throws java.sql.SQLException {
    return resultSet.getString(UPDATESNdx);
  }

  private int KEYSEQNdx;

  public int KEYSEQ() throws java.sql.SQLException {
    return resultSet.getIntNoNull(KEYSEQNdx);
  }

  private int FOREIGNKEYNdx;

  public String FOREIGNKEY() throws java.sql.SQLException {
    return resultSet.getString(FOREIGNKEYNdx);
  }

  private int FLDPROCNdx;

  public String FLDPROC() throws java.sql.SQLException {
    return resultSet.getString(FLDPROCNdx);
  }

  private int COLSTATUSNdx;

  public String COLSTATUS() throws java.sql.SQLException {
    return resultSet.getString(COLSTATUSNdx);
  }

  private int LENGTH2Ndx;

  public int LENGTH2() throws java.sql.SQLException {
    return resultSet.getIntNoNull(LENGTH2Ndx);
  }

  private int PARTKEY_COLSEQNdx;

  public int PARTKEY_COLSEQ() throws java.sql.SQLException {
    return resultSet.getIntNoNull(PARTKEY_COLSEQNdx);
  }

  private int PARTKEY_ORDERINGNdx;

  public String PARTKEY_ORDERING() throws java.sql.SQLException {
    return resultSet.getString(PARTKEY_ORDERINGNdx);
  }

  private int TYPESCHEMANdx;

  public String TYPESCHEMA() throws java.sql.SQLException {
    return resultSet.getString(TYPESCHEMANdx);
  }

  private int TYPENAMENdx;

  /**
   * Like every accessor here, it reads only the row the iterator is currently on, so it gives a
   * meaningful value only after a successful advance and before the iterator is closed.
   */
  public String TYPENAME() throws java.sql.SQLException {
    return resultSet.getString(TYPENAMENdx);
  }

}
