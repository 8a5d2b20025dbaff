/*
 * Reads query results one row at a time through typed getters. Each constructor passes the result
 * set to the SQLJ iterator superclass, then looks up every expected column name once and stores
 * its position in an index field. Callers move the cursor with the superclass's methods and call
 * the getters for each row; the getters read by the stored positions. INSTID's position comes from
 * its field initializer. Java runs that initializer right after the superclass constructor and
 * before either constructor body, so every position is set before any getter runs.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8Iter62 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  /**
   * Compile-time flag, fixed at true, marking this iterator as holdable.
   */
  public static final boolean holdability = true;
  
  public WCCV8Iter62(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
  {
  
    // The superclass must receive the result set first, because each findColumn call below looks
    // the name up in it.
    super(resultSet);
    // Looking each name up once lets every getter read by position. If the query lacks a column,
    // findColumn throws SQLException during construction rather than later in a getter.
    QUALIFIERNdx = findColumn("QUALIFIER");
    TEXTNdx = findColumn("TEXT");
    STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
    LITERALSNdx = findColumn("LITERALS");
    PLANNAMENdx = findColumn("PLANNAME");
    COLLIDNdx = findColumn("COLLID");
    PKGNAMENdx = findColumn("PKGNAME");
    VERSIONNdx = findColumn("VERSION");
    SECTNOINdx = findColumn("SECTNOI");
    REOPTNdx = findColumn("REOPT");
    PRIMAUTHNdx = findColumn("PRIMAUTH");
    CURSQLIDNdx = findColumn("CURSQLID");
    BIND_ISONdx = findColumn("BIND_ISO");
    BIND_CDATANdx = findColumn("BIND_CDATA");
    BIND_DYNRLNdx = findColumn("BIND_DYNRL");
    BIND_DEGRENdx = findColumn("BIND_DEGRE");
    BIND_SQLRLNdx = findColumn("BIND_SQLRL");
    BIND_CHOLDNdx = findColumn("BIND_CHOLD");
    CACHED_TSNdx = findColumn("CACHED_TS");
    LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
    LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
    STMT_TOKENNdx = findColumn("STMT_TOKEN");
  }
  
  /**
   * Same column lookup as the one-argument constructor, but it also passes fetch size and row
   * limit to the superclass. A new column must be looked up in both constructors.
   */
  public WCCV8Iter62(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
  {
    super(resultSet,fetchSize,maxRows);
    QUALIFIERNdx = findColumn("QUALIFIER");
    TEXTNdx = findColumn("TEXT");
    STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
    LITERALSNdx = findColumn("LITERALS");
    PLANNAMENdx = findColumn("PLANNAME");
    COLLIDNdx = findColumn("COLLID");
    PKGNAMENdx = findColumn("PKGNAME");
    VERSIONNdx = findColumn("VERSION");
    SECTNOINdx = findColumn("SECTNOI");
    REOPTNdx = findColumn("REOPT");
    PRIMAUTHNdx = findColumn("PRIMAUTH");
    CURSQLIDNdx = findColumn("CURSQLID");
    BIND_ISONdx = findColumn("BIND_ISO");
    BIND_CDATANdx = findColumn("BIND_CDATA");
    BIND_DYNRLNdx = findColumn("BIND_DYNRL");
    BIND_DEGRENdx = findColumn("BIND_DEGRE");
    BIND_SQLRLNdx = findColumn("BIND_SQLRL");
    BIND_CHOLDNdx = findColumn("BIND_CHOLD");
    CACHED_TSNdx = findColumn("CACHED_TS");
    LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
    LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
    STMT_TOKENNdx = findColumn("STMT_TOKEN");
  }
  
    /**
     * Returns a primitive int, which cannot hold SQL NULL. The String and Timestamp getters can
     * return null.
     */
    public int INSTID() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(INSTIDNdx);
  }
  public String QUALIFIER() throws java.sql.SQLException
  {
    return  resultSet.getString(QUALIFIERNdx);
  }
  public String TEXT() throws java.sql.SQLException
  {
    return  resultSet.getString(TEXTNdx);
  }
  /**
   * The long statement text comes back as a Clob rather than a String, so callers read its content
   * through the Clob.
   */
  public java.sql.Clob STMT_TEXT_LONG() throws java.sql.SQLException
  {
    return  resultSet.getClob(STMT_TEXT_LONGNdx);
  }
  public String LITERALS() throws java.sql.SQLException
  {
    return  resultSet.getString(LITERALSNdx);
  }
  public String PLANNAME() throws java.sql.SQLException
  {
    return  resultSet.getString(PLANNAMENdx);
  }
  public String COLLID() throws java.sql.SQLException
  {
    return  resultSet.getString(COLLIDNdx);
  }
  public String PKGNAME() throws java.sql.SQLException
  {
    return  resultSet.getString(PKGNAMENdx);
  }
  public String VERSION() throws java.sql.SQLException
  {
    return  resultSet.getString(VERSIONNdx);
  }
  /**
   * Like INSTID, this is read through getIntNoNull into a primitive int.
   */
  public int SECTNOI() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(SECTNOINdx);
  }
  public String REOPT() throws java.sql.SQLException
  {
    return  resultSet.getString(REOPTNdx);
  }
  public String PRIMAUTH() throws java.sql.SQLException
  {
    return  resultSet.getString(PRIMAUTHNdx);
  }
  public String CURSQLID() throws java.sql.SQLException
  {
    return  resultSet.getString(CURSQLIDNdx);
  }
  public String BIND_ISO() throws java.sql.SQLException
  {
    return  resultSet.getString(BIND_ISONdx);
  }
  public String BIND_CDATA() throws java.sql.SQLException
  {
    return  resultSet.getString(BIND_CDATANdx);
  }
  public String BIND_DYNRL() throws java.sql.SQLException
  {
    return  resultSet.getString(BIND_DYNRLNdx);
  }
  public String BIND_DEGRE() throws java.sql.SQLException
  {
    return  resultSet.getString(BIND_DEGRENdx);
  }
  public String BIND_SQLRL() throws java.sql.SQLException
  {
    return  resultSet.getString(BIND_SQLRLNdx);
  }
  public String BIND_CHOLD() throws java.sql.SQLException
  {
    return  resultSet.getString(BIND_CHOLDNdx);
  }
  /**
   * As with JDBC getTimestamp, the three timestamp getters return null when the column is NULL.
   */
  public java.sql.Timestamp CACHED_TS() throws java.sql.SQLException
  {
    return resultSet.getTimestamp(CACHED_TSNdx);
  }
  public java.sql.Timestamp LAST_UPDATE_TS() throws java.sql.SQLException
  {
    return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
  }
  public java.sql.Timestamp LAST_EXPLAIN_TS() throws java.sql.SQLException
  {
    return resultSet.getTimestamp(LAST_EXPLAIN_TSNdx);
  }
  /**
   * STMT_TOKEN is the last column mapped. Adding a column needs an index field, a findColumn call
   * in both constructors and a matching getter.
   */
  public String STMT_TOKEN() throws java.sql.SQLException
  {
    return  resultSet.getString(STMT_TOKENNdx);
  }
  //ordinal position for each column
  private int INSTIDNdx = findColumn("INSTID")
;
  /**
   * Unlike INSTIDNdx, these index fields have no initializer. They stay 0 until a constructor body
   * assigns them.
   */
  private int QUALIFIERNdx 
;
  private int TEXTNdx 
;
  private int STMT_TEXT_LONGNdx 
;
  private int LITERALSNdx 
;
  private int PLANNAMENdx 
;
  private int COLLIDNdx 
;
  private int PKGNAMENdx 
;
  private int VERSIONNdx 
;
  private int SECTNOINdx 
;
  private int REOPTNdx 
;
  private int PRIMAUTHNdx 
;
  private int CURSQLIDNdx 
;
  private int BIND_ISONdx 
;
  private int BIND_CDATANdx 
;
  private int BIND_DYNRLNdx 
;
  private int BIND_DEGRENdx 
;
  private int BIND_SQLRLNdx 
;
  private int BIND_CHOLDNdx 
;
  private int CACHED_TSNdx 
;
  private int LAST_UPDATE_TSNdx 
;
  private int LAST_EXPLAIN_TSNdx 
;
  private int STMT_TOKENNdx
;



}
