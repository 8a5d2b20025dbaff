/*
 * Steps through a SQLJ query result that describes one statement per row. Each row holds integer
 * identifiers, a run of String columns such as PLANNAME, PKGNAME and the BIND_ group, three
 * timestamps, an integer EXPLAIN_STATUS and a STMT_TOKEN string. The constructors resolve all
 * twenty-four column positions by name into index fields, and the accessors read the current row
 * at those positions, so next() must succeed before any accessor is called. Integer accessors
 * reject SQL NULL with an SQLException, while String and Timestamp accessors return null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter170 extends ResultSetIterImpl implements NamedIterator 
{
  /**
   * Declares the iterator holdable, so its cursor is meant to stay open across commits.
   */
  public static final boolean holdability = true;
  
  /**
   * Declared in the reverse of the order in which the constructors fill them; this does not
   * matter, because every position is looked up by name.
   */
  private int STMT_TOKENIndex;
  private int EXPLAIN_STATUSIndex;
  private int LAST_EXPLAIN_TSIndex;
  private int LAST_UPDATE_TSIndex;
  private int CACHED_TSIndex;
  private int BIND_CHOLDIndex;
  private int BIND_SQLRLIndex;
  private int BIND_DEGREEIndex;
  private int BIND_DYNRLIndex;
  private int BIND_CDATAIndex;
  private int BIND_ISOIndex;
  private int CURSQLIDIndex;
  private int PRIMAUTHIndex;
  private int REOPTIndex;
  private int SECTNOIIndex;
  private int VERSIONIndex;
  private int PKGNAMEIndex;
  private int COLLIDIndex;
  private int PLANNAMEIndex;
  private int PERMANENTIndex;
  private int LITERALSIndex;
  private int TRANS_TIDIndex;
  private int STMT_TEXT_IDIndex;
  private int INSTIDIndex;

  
  /**
   * Resolves each name once so per-row reads skip the lookup. The three-argument constructor
   * repeats these twenty-four calls, and the two lists must stay identical, or an index left unset
   * stays 0, which is not a valid JDBC column position.
   */
  public WCCV8Iter170(RTResultSet resultSet) throws SQLException {
    super(resultSet);
    INSTIDIndex = findColumn("INSTID");
  	STMT_TEXT_IDIndex = findColumn("STMT_TEXT_ID");
  	TRANS_TIDIndex = findColumn("TRANS_TID");
  	LITERALSIndex = findColumn("LITERALS");
  	PERMANENTIndex = findColumn("PERMANENT");
  	PLANNAMEIndex = findColumn("PLANNAME");
  	COLLIDIndex = findColumn("COLLID");
  	PKGNAMEIndex = findColumn("PKGNAME");
  	VERSIONIndex = findColumn("VERSION");
  	SECTNOIIndex = findColumn("SECTNOI");
  	REOPTIndex = findColumn("REOPT");
  	PRIMAUTHIndex = findColumn("PRIMAUTH");
  	CURSQLIDIndex = findColumn("CURSQLID");
  	BIND_ISOIndex = findColumn("BIND_ISO");
  	BIND_CDATAIndex = findColumn("BIND_CDATA");
  	BIND_DYNRLIndex = findColumn("BIND_DYNRL");
  	BIND_DEGREEIndex = findColumn("BIND_DEGREE");
  	BIND_SQLRLIndex = findColumn("BIND_SQLRL");
  	BIND_CHOLDIndex = findColumn("BIND_CHOLD");
  	CACHED_TSIndex = findColumn("CACHED_TS");
  	LAST_UPDATE_TSIndex = findColumn("LAST_UPDATE_TS");
  	LAST_EXPLAIN_TSIndex = findColumn("LAST_EXPLAIN_TS");
  	EXPLAIN_STATUSIndex = findColumn("EXPLAIN_STATUS");
  	STMT_TOKENIndex = findColumn("STMT_TOKEN");
  }

  /**
   * Passes the fetch size and row limit on to the underlying iterator.
   */
  public WCCV8Iter170(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
    // Keep these lookups in step with the constructor above.
    super(resultSet, fetchSize, maxRows);
    INSTIDIndex = findColumn("INSTID");
  	STMT_TEXT_IDIndex = findColumn("STMT_TEXT_ID");
  	TRANS_TIDIndex = findColumn("TRANS_TID");
  	LITERALSIndex = findColumn("LITERALS");
  	PERMANENTIndex = findColumn("PERMANENT");
  	PLANNAMEIndex = findColumn("PLANNAME");
  	COLLIDIndex = findColumn("COLLID");
  	PKGNAMEIndex = findColumn("PKGNAME");
  	VERSIONIndex = findColumn("VERSION");
  	SECTNOIIndex = findColumn("SECTNOI");
  	REOPTIndex = findColumn("REOPT");
  	PRIMAUTHIndex = findColumn("PRIMAUTH");
  	CURSQLIDIndex = findColumn("CURSQLID");
  	BIND_ISOIndex = findColumn("BIND_ISO");
  	BIND_CDATAIndex = findColumn("BIND_CDATA");
  	BIND_DYNRLIndex = findColumn("BIND_DYNRL");
  	BIND_DEGREEIndex = findColumn("BIND_DEGREE");
  	BIND_SQLRLIndex = findColumn("BIND_SQLRL");
  	BIND_CHOLDIndex = findColumn("BIND_CHOLD");
  	CACHED_TSIndex = findColumn("CACHED_TS");
  	LAST_UPDATE_TSIndex = findColumn("LAST_UPDATE_TS");
  	LAST_EXPLAIN_TSIndex = findColumn("LAST_EXPLAIN_TS");
  	EXPLAIN_STATUSIndex = findColumn("EXPLAIN_STATUS");
  	STMT_TOKENIndex = findColumn("STMT_TOKEN");
  }
  
  /**
   * INSTID, STMT_TEXT_ID, TRANS_TID, SECTNOI and EXPLAIN_STATUS are the only int accessors; each
   * throws an SQLException on SQL NULL rather than returning 0.
   */
  public int INSTID() throws SQLException { return resultSet.getIntNoNull(INSTIDIndex); }

  public int STMT_TEXT_ID() throws SQLException { return resultSet.getIntNoNull(STMT_TEXT_IDIndex); }
  public int TRANS_TID() throws SQLException { return resultSet.getIntNoNull(TRANS_TIDIndex); }
  /**
   * String columns come back as null for SQL NULL, so callers that compare them must guard against
   * null.
   */
  public String LITERALS() throws SQLException { return resultSet.getString(LITERALSIndex); }
  public String PERMANENT() throws SQLException { return resultSet.getString(PERMANENTIndex); }
  public String PLANNAME() throws SQLException { return resultSet.getString(PLANNAMEIndex); }
  public String COLLID() throws SQLException { return resultSet.getString(COLLIDIndex); }
  public String PKGNAME() throws SQLException { return resultSet.getString(PKGNAMEIndex); }
  public String VERSION() throws SQLException { return resultSet.getString(VERSIONIndex); }
  public int SECTNOI() throws SQLException { return resultSet.getIntNoNull(SECTNOIIndex); }
  public String REOPT() throws SQLException { return resultSet.getString(REOPTIndex); }
  public String PRIMAUTH() throws SQLException { return resultSet.getString(PRIMAUTHIndex); }
  public String CURSQLID() throws SQLException { return resultSet.getString(CURSQLIDIndex); }
  public String BIND_ISO() throws SQLException { return resultSet.getString(BIND_ISOIndex); }
  public String BIND_CDATA() throws SQLException { return resultSet.getString(BIND_CDATAIndex); }
  public String BIND_DYNRL() throws SQLException { return resultSet.getString(BIND_DYNRLIndex); }
  public String BIND_DEGREE() throws SQLException { return resultSet.getString(BIND_DEGREEIndex); }
  public String BIND_SQLRL() throws SQLException { return resultSet.getString(BIND_SQLRLIndex); }
  public String BIND_CHOLD() throws SQLException { return resultSet.getString(BIND_CHOLDIndex); }
  /**
   * The three timestamps are nullable too, and each is read on its own with no ordering check
   * between them.
   */
  public Timestamp CACHED_TS() throws SQLException { return resultSet.getTimestamp(CACHED_TSIndex); }
  public Timestamp LAST_UPDATE_TS() throws SQLException { return resultSet.getTimestamp(LAST_UPDATE_TSIndex); }
  public Timestamp LAST_EXPLAIN_TS() throws SQLException { return resultSet.getTimestamp(LAST_EXPLAIN_TSIndex); }
  /**
   * Sits among nullable columns but uses the NoNull getter, so a NULL status ends the read with an
   * exception.
   */
  public int EXPLAIN_STATUS() throws SQLException { return resultSet.getIntNoNull(EXPLAIN_STATUSIndex); }
  /**
   * Like the other strings, a NULL token is returned as null.
   */
  public String STMT_TOKEN() throws SQLException { return resultSet.getString(STMT_TOKENIndex); }

}
