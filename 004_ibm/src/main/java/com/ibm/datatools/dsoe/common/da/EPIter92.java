/*
 * Maps a twenty-two-column result onto a named iterator whose accessors each read one column of
 * the current row by a cached position. Eight columns come back as String and two as Timestamp,
 * both null for SQL NULL. Nine int and three double columns use NoNull getters that throw an
 * SQLException on SQL NULL. BTYPE's position is resolved in its field initializer and the other
 * twenty-one in the body of whichever constructor runs, so each column's accessor, index field and
 * lookup must be kept in step across both constructors.
 */
package com.ibm.datatools.dsoe.common.da;

@SuppressWarnings("all")
class EPIter92 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  /**
   * The SQLJ runtime consults this constant; true means the cursor remains open after a commit.
   */
  public static final boolean holdability = true;
    public String BTYPE() throws java.sql.SQLException { return resultSet.getString(BTYPENdx); }
    /**
     * Java runs this initializer after super(...) and before the constructor body, so the result
     * set is ready and BTYPE is looked up first.
     */
    private int BTYPENdx = findColumn("BTYPE");
  /**
   * A NULL BRECLENGTH raises an SQLException rather than reading as 0, as for every int and double
   * accessor here.
   */
  public int BRECLENGTH() throws java.sql.SQLException { return resultSet.getIntNoNull(BRECLENGTHNdx); }
    private int BRECLENGTHNdx;
  public int BPARTKEYCOLNUM() throws java.sql.SQLException { return resultSet.getIntNoNull(BPARTKEYCOLNUMNdx); }
    private int BPARTKEYCOLNUMNdx;
  public double BNPAGES() throws java.sql.SQLException { return resultSet.getDoubleNoNull(BNPAGESNdx); }
    private int BNPAGESNdx;
  public double BCARDF() throws java.sql.SQLException { return resultSet.getDoubleNoNull(BCARDFNdx); }
    private int BCARDFNdx;
  /**
   * Returns null for SQL NULL, which is the only way these object-typed accessors report a missing
   * value.
   */
  public java.sql.Timestamp BSTATSTIME() throws java.sql.SQLException { return resultSet.getTimestamp(BSTATSTIMENdx); }
    private int BSTATSTIMENdx;
  public String BTSNAME() throws java.sql.SQLException { return resultSet.getString(BTSNAMENdx); }
    private int BTSNAMENdx;
  public String BDBNAME() throws java.sql.SQLException { return resultSet.getString(BDBNAMENdx); }
    private int BDBNAMENdx;
  public String BSPLIT_ROWS() throws java.sql.SQLException { return resultSet.getString(BSPLIT_ROWSNdx); }
    private int BSPLIT_ROWSNdx;
  public java.sql.Timestamp BALTEREDTS() throws java.sql.SQLException { return resultSet.getTimestamp(BALTEREDTSNdx); }
    private int BALTEREDTSNdx;
  public int BCOLCOUNT() throws java.sql.SQLException { return resultSet.getIntNoNull(BCOLCOUNTNdx); }
    private int BCOLCOUNTNdx;
  public String BEDPROC() throws java.sql.SQLException { return resultSet.getString(BEDPROCNdx); }
    private int BEDPROCNdx;
  public int BPCTPAGES() throws java.sql.SQLException { return resultSet.getIntNoNull(BPCTPAGESNdx); }
    private int BPCTPAGESNdx;
  public int BKEYCOLUMNS() throws java.sql.SQLException { return resultSet.getIntNoNull(BKEYCOLUMNSNdx); }
    private int BKEYCOLUMNSNdx;
  public String BSTATUS() throws java.sql.SQLException { return resultSet.getString(BSTATUSNdx); }
    private int BSTATUSNdx;
  public int BPCTROWCOMP() throws java.sql.SQLException { return resultSet.getIntNoNull(BPCTROWCOMPNdx); }
    private int BPCTROWCOMPNdx;
  public String BENCODING_SCHEME() throws java.sql.SQLException { return resultSet.getString(BENCODING_SCHEMENdx); }
    private int BENCODING_SCHEMENdx;
  public double BSPACEF() throws java.sql.SQLException { return resultSet.getDoubleNoNull(BSPACEFNdx); }
    private int BSPACEFNdx;
  public int BAVGROWLEN() throws java.sql.SQLException { return resultSet.getIntNoNull(BAVGROWLENNdx); }
    private int BAVGROWLENNdx;
  public int BNUM_DEP_MQTS() throws java.sql.SQLException { return resultSet.getIntNoNull(BNUM_DEP_MQTSNdx); }
    private int BNUM_DEP_MQTSNdx;
  public String BAPPEND() throws java.sql.SQLException { return resultSet.getString(BAPPENDNdx); }
    private int BAPPENDNdx;
  public int SPARTITIONS() throws java.sql.SQLException { return resultSet.getIntNoNull(SPARTITIONSNdx); }
    private int SPARTITIONSNdx;
  /**
   * Each lookup maps a column name to its position once, so accessor calls do no name search; an
   * SQLException from any lookup propagates and no iterator is returned.
   */
  public EPIter92(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException {
    super(resultSet);
    BRECLENGTHNdx = findColumn("BRECLENGTH");
    BPARTKEYCOLNUMNdx = findColumn("BPARTKEYCOLNUM");
    BNPAGESNdx = findColumn("BNPAGES");
    BCARDFNdx = findColumn("BCARDF");
    BSTATSTIMENdx = findColumn("BSTATSTIME");
    BTSNAMENdx = findColumn("BTSNAME");
    BDBNAMENdx = findColumn("BDBNAME");
    BSPLIT_ROWSNdx = findColumn("BSPLIT_ROWS");
    BALTEREDTSNdx = findColumn("BALTEREDTS");
    BCOLCOUNTNdx = findColumn("BCOLCOUNT");
    BEDPROCNdx = findColumn("BEDPROC");
    BPCTPAGESNdx = findColumn("BPCTPAGES");
    BKEYCOLUMNSNdx = findColumn("BKEYCOLUMNS");
    BSTATUSNdx = findColumn("BSTATUS");
    BPCTROWCOMPNdx = findColumn("BPCTROWCOMP");
    BENCODING_SCHEMENdx = findColumn("BENCODING_SCHEME");
    BSPACEFNdx = findColumn("BSPACEF");
    BAVGROWLENNdx = findColumn("BAVGROWLEN");
    BNUM_DEP_MQTSNdx = findColumn("BNUM_DEP_MQTS");
    BAPPENDNdx = findColumn("BAPPEND");
    // This is the last lookup. A column added to the class must also be looked up here and in the
    // three-argument constructor, or its index field keeps its default of 0.
    SPARTITIONSNdx = findColumn("SPARTITIONS");
  }
  /**
   * Forwards fetchSize and maxRows to the base iterator, then repeats the same twenty-one lookups
   * as the one-argument constructor.
   */
  public EPIter92(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    BRECLENGTHNdx = findColumn("BRECLENGTH");
    BPARTKEYCOLNUMNdx = findColumn("BPARTKEYCOLNUM");
    BNPAGESNdx = findColumn("BNPAGES");
    BCARDFNdx = findColumn("BCARDF");
    BSTATSTIMENdx = findColumn("BSTATSTIME");
    BTSNAMENdx = findColumn("BTSNAME");
    BDBNAMENdx = findColumn("BDBNAME");
    BSPLIT_ROWSNdx = findColumn("BSPLIT_ROWS");
    BALTEREDTSNdx = findColumn("BALTEREDTS");
    BCOLCOUNTNdx = findColumn("BCOLCOUNT");
    BEDPROCNdx = findColumn("BEDPROC");
    BPCTPAGESNdx = findColumn("BPCTPAGES");
    BKEYCOLUMNSNdx = findColumn("BKEYCOLUMNS");
    BSTATUSNdx = findColumn("BSTATUS");
    BPCTROWCOMPNdx = findColumn("BPCTROWCOMP");
    BENCODING_SCHEMENdx = findColumn("BENCODING_SCHEME");
    BSPACEFNdx = findColumn("BSPACEF");
    BAVGROWLENNdx = findColumn("BAVGROWLEN");
    BNUM_DEP_MQTSNdx = findColumn("BNUM_DEP_MQTS");
    BAPPENDNdx = findColumn("BAPPEND");
    SPARTITIONSNdx = findColumn("SPARTITIONS");
  }
}
