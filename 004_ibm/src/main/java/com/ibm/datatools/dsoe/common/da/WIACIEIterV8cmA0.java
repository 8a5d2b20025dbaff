package com.ibm.datatools.dsoe.common.da;

@SuppressWarnings("all")
class WIACIEIterV8cmA0 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator {
    /**
     * Constant read as the iterator's holdability setting; true asks for a cursor that stays open
     * across commits.
     */
    public static final boolean holdability =
       true;

  /**
   * SIDNdx is set by its field initializer, which Java runs right after super(resultSet) and
   * before this body, so all seventeen column positions are known before any accessor can run.
   */
  public WIACIEIterV8cmA0(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException{
    super(resultSet);
    TIDNdx = findColumn("TID");
    IIDNdx = findColumn("IID");
    ITABLE_IDNdx = findColumn("ITABLE_ID");
    ICREATORNdx = findColumn("ICREATOR");
    INAMENdx = findColumn("INAME");
    IKEY_COL_ORDERNdx = findColumn("IKEY_COL_ORDER");
    IVI_UNIQUE_RULENdx = findColumn("IVI_UNIQUE_RULE");
    ITYPENdx = findColumn("ITYPE");
    CCOL_NONdx = findColumn("CCOL_NO");
    CLENGTHNdx = findColumn("CLENGTH");
    KCOLUMN_IDNdx = findColumn("KCOLUMN_ID");
    KSEQUENCENdx = findColumn("KSEQUENCE");
    KORDERNdx = findColumn("KORDER");
    BCREATORNdx = findColumn("BCREATOR");
    BNAMENdx = findColumn("BNAME");
    BCOLCOUNTNdx = findColumn("BCOLCOUNT");
  }
  /**
   * Does the same lookups as the one-argument constructor after passing fetchSize and maxRows to
   * the superclass; a new column needs its findColumn call in both constructors.
   */
  public WIACIEIterV8cmA0(sqlj.runtime.profile.RTResultSet resultSet,int fetchSize,int maxRows) throws java.sql.SQLException{
    super(resultSet,fetchSize,maxRows);
    TIDNdx = findColumn("TID");
    IIDNdx = findColumn("IID");
    ITABLE_IDNdx = findColumn("ITABLE_ID");
    ICREATORNdx = findColumn("ICREATOR");
    INAMENdx = findColumn("INAME");
    IKEY_COL_ORDERNdx = findColumn("IKEY_COL_ORDER");
    IVI_UNIQUE_RULENdx = findColumn("IVI_UNIQUE_RULE");
    ITYPENdx = findColumn("ITYPE");
    CCOL_NONdx = findColumn("CCOL_NO");
    CLENGTHNdx = findColumn("CLENGTH");
    KCOLUMN_IDNdx = findColumn("KCOLUMN_ID");
    KSEQUENCENdx = findColumn("KSEQUENCE");
    KORDERNdx = findColumn("KORDER");
    BCREATORNdx = findColumn("BCREATOR");
    BNAMENdx = findColumn("BNAME");
    BCOLCOUNTNdx = findColumn("BCOLCOUNT");
  }

  /**
   * Integer accessors use getIntNoNull because they return a primitive int, which cannot hold
   * null; the string accessors such as ICREATOR use getString instead.
   */
  public int SID() throws java.sql.SQLException {
    int __sJT_result;
    __sJT_result = resultSet.getIntNoNull(SIDNdx);
    return __sJT_result;
  }
  /**
   * Unlike the other index fields, this one is filled by its initializer, which is why no
   * constructor body looks up SID.
   */
  private int SIDNdx = findColumn("SID");

  public int TID() throws java.sql.SQLException {
    int __sJT_result;
    __sJT_result = resultSet.getIntNoNull(TIDNdx);
    return __sJT_result;
  }
  private int TIDNdx;

  public int IID() throws java.sql.SQLException {
    int __sJT_result;
    __sJT_result = resultSet.getIntNoNull(IIDNdx);
    return __sJT_result;
  }
  private int IIDNdx;

  public int ITABLE_ID() throws java.sql.SQLException {
    int __sJT_result;
    __sJT_result = resultSet.getIntNoNull(ITABLE_IDNdx);
    return __sJT_result;
  }
  private int ITABLE_IDNdx;

  public String ICREATOR() throws java.sql.SQLException {
    String __sJT_result;
    __sJT_result = resultSet.getString(ICREATORNdx);
    return __sJT_result;
  }
  private int ICREATORNdx;

  public String INAME() throws java.sql.SQLException {
    String __sJT_result;
    __sJT_result = resultSet.getString(INAMENdx);
    return __sJT_result;
  }
  private int INAMENdx;

  public String IKEY_COL_ORDER() throws java.sql.SQLException {
    String __sJT_result;
    __sJT_result = resultSet.getString(IKEY_COL_ORDERNdx);
    return __sJT_result;
  }
  private int IKEY_COL_ORDERNdx;

  public String IVI_UNIQUE_RULE() throws java.sql.SQLException {
    String __sJT_result;
    __sJT_result = resultSet.getString(IVI_UNIQUE_RULENdx);
    return __sJT_result;
  }
  private int IVI_UNIQUE_RULENdx;

  public String ITYPE() throws java.sql.SQLException {
    String __sJT_result;
    __sJT_result = resultSet.getString(ITYPENdx);
    return __sJT_result;
  }
  private int ITYPENdx;

  /**
   * Read as a String even though the neighbouring CLENGTH is read as an int.
   */
  public String CCOL_NO() throws java.sql.SQLException {
    String __sJT_result;
    __sJT_result = resultSet.getString(CCOL_NONdx);
    return __sJT_result;
  }
  private int CCOL_NONdx;

  public int CLENGTH() throws java.sql.SQLException {
    int __sJT_result;
    __sJT_result = resultSet.getIntNoNull(CLENGTHNdx);
    return __sJT_result;
  }
  private int CLENGTHNdx;

  public int KCOLUMN_ID() throws java.sql.SQLException {
    int __sJT_result;
    __sJT_result = resultSet.getIntNoNull(KCOLUMN_IDNdx);
    return __sJT_result;
  }
  private int KCOLUMN_IDNdx;

  public int KSEQUENCE() throws java.sql.SQLException {
    int __sJT_result;
    __sJT_result = resultSet.getIntNoNull(KSEQUENCENdx);
    return __sJT_result;
  }
  private int KSEQUENCENdx;

  public String KORDER() throws java.sql.SQLException {
    String __sJT_result;
    __sJT_result = resultSet.getString(KORDERNdx);
    return __sJT_result;
  }
  private int KORDERNdx;

  public String BCREATOR() throws java.sql.SQLException {
    String __sJT_result;
    __sJT_result = resultSet.getString(BCREATORNdx);
    return __sJT_result;
  }
  private int BCREATORNdx;

  public String BNAME() throws java.sql.SQLException {
    String __sJT_result;
    __sJT_result = resultSet.getString(BNAMENdx);
    return __sJT_result;
  }
  private int BNAMENdx;

  public int BCOLCOUNT() throws java.sql.SQLException {
    int __sJT_result;
    __sJT_result = resultSet.getIntNoNull(BCOLCOUNTNdx);
    return __sJT_result;
  }
  private int BCOLCOUNTNdx;
}
