/*
 * Wraps a result set whose rows carry S-prefixed and P-prefixed columns, and gives one typed
 * accessor per column. Each column's position is looked up by name once, when the iterator is
 * built, and kept in the matching Ndx field. Each accessor then reads the current row of the
 * inherited resultSet at that stored position. The caller moves between rows with the inherited
 * next() and may read only while positioned on a row. String and Timestamp columns come back as
 * null for SQL NULL, while int and double columns use the NoNull getters, so a NULL there becomes
 * an exception rather than a zero.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Package-private, so only code in this package can build or read it. It adds no navigation of its
 * own and relies on the superclass for row movement and closing.
 */
@SuppressWarnings("all")
class EPIter1014 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * Constant flag that can be read without an instance; true requests a holdable cursor, one meant
   * to stay open across commits.
   */
  public static final boolean holdability = true;
  /**
   * This initializer runs inside every constructor, right after super(...) has attached the result
   * set and before the constructor body, so SDBNAME is looked up first and only once per iterator.
   */
  private int SDBNAMENdx = findColumn("SDBNAME");
  /**
   * The remaining index fields are filled by whichever constructor runs, so every one of them must
   * be assigned in both constructors or its accessor reads from an unassigned position.
   */
  private int SNAMENdx;
  private int SCREATORNdx;
  private int SBPOOLNdx;
  private int SPARTITIONSNdx;
  private int SLOCKRULENdx;
  private int SPGSIZENdx;
  private int SERASERULENdx;
  private int SSTATUSNdx;
  private int SIMPLICITNdx;
  private int SNTABLESNdx;
  private int SCLOSERULENdx;
  private int SSEGSIZENdx;
  private int SSTATSTIMENdx;
  private int SLOCKMAXNdx;
  private int SLOCKPARTNdx;
  private int STYPENdx;
  private int SENCODING_SCHEMENdx;
  private int SSBCS_CCSIDNdx;
  private int SDBCS_CCSIDNdx;
  private int SMIXED_CCSIDNdx;
  private int SMAXROWSNdx;
  private int SLOGNdx;
  private int SNACTIVEFNdx;
  private int SDSSIZENdx;
  private int SINSTANCENdx;
  private int SCLONENdx;
  private int SMAXPARTITIONSNdx;
  private int PPARTITIONNdx;
  private int PIXNAMENdx;
  private int PIXCREATORNdx;
  private int PLIMITKEYNdx;
  private int PLOGICAL_PARTNdx;

  /**
   * Builds the iterator over an already executed result set with default fetch settings. Resolving
   * every name here means each later accessor call is one positional read with no name lookup.
   */
  public EPIter1014(RTResultSet resultSet)
    throws SQLException
  {
    // super(resultSet) must come first because findColumn and the inherited resultSet work on the
    // wrapped result set, and the SDBNAME field initializer runs right after this call.
    super(resultSet);
    // These lookups must match the list in the other constructor one for one. Adding a column
    // means adding a new index field, a findColumn line in both constructors and an accessor.
    this.SNAMENdx = findColumn("SNAME");
    this.SCREATORNdx = findColumn("SCREATOR");
    this.SBPOOLNdx = findColumn("SBPOOL");
    this.SPARTITIONSNdx = findColumn("SPARTITIONS");
    this.SLOCKRULENdx = findColumn("SLOCKRULE");
    this.SPGSIZENdx = findColumn("SPGSIZE");
    this.SERASERULENdx = findColumn("SERASERULE");
    this.SSTATUSNdx = findColumn("SSTATUS");
    this.SIMPLICITNdx = findColumn("SIMPLICIT");
    this.SNTABLESNdx = findColumn("SNTABLES");
    this.SCLOSERULENdx = findColumn("SCLOSERULE");
    this.SSEGSIZENdx = findColumn("SSEGSIZE");
    this.SSTATSTIMENdx = findColumn("SSTATSTIME");
    this.SLOCKMAXNdx = findColumn("SLOCKMAX");
    this.SLOCKPARTNdx = findColumn("SLOCKPART");
    this.STYPENdx = findColumn("STYPE");
    this.SENCODING_SCHEMENdx = findColumn("SENCODING_SCHEME");
    this.SSBCS_CCSIDNdx = findColumn("SSBCS_CCSID");
    this.SDBCS_CCSIDNdx = findColumn("SDBCS_CCSID");
    this.SMIXED_CCSIDNdx = findColumn("SMIXED_CCSID");
    this.SMAXROWSNdx = findColumn("SMAXROWS");
    this.SLOGNdx = findColumn("SLOG");
    this.SNACTIVEFNdx = findColumn("SNACTIVEF");
    this.SDSSIZENdx = findColumn("SDSSIZE");
    this.SINSTANCENdx = findColumn("SINSTANCE");
    this.SCLONENdx = findColumn("SCLONE");
    this.SMAXPARTITIONSNdx = findColumn("SMAXPARTITIONS");
    this.PPARTITIONNdx = findColumn("PPARTITION");
    this.PIXNAMENdx = findColumn("PIXNAME");
    this.PIXCREATORNdx = findColumn("PIXCREATOR");
    this.PLIMITKEYNdx = findColumn("PLIMITKEY");
    this.PLOGICAL_PARTNdx = findColumn("PLOGICAL_PART");
  }

  /**
   * Performs the same lookups as the one-argument constructor but also hands fetchSize and maxRows
   * to the superclass; the column indexes do not depend on them.
   */
  public EPIter1014(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.SNAMENdx = findColumn("SNAME");
    this.SCREATORNdx = findColumn("SCREATOR");
    this.SBPOOLNdx = findColumn("SBPOOL");
    this.SPARTITIONSNdx = findColumn("SPARTITIONS");
    this.SLOCKRULENdx = findColumn("SLOCKRULE");
    this.SPGSIZENdx = findColumn("SPGSIZE");
    this.SERASERULENdx = findColumn("SERASERULE");
    this.SSTATUSNdx = findColumn("SSTATUS");
    this.SIMPLICITNdx = findColumn("SIMPLICIT");
    this.SNTABLESNdx = findColumn("SNTABLES");
    this.SCLOSERULENdx = findColumn("SCLOSERULE");
    this.SSEGSIZENdx = findColumn("SSEGSIZE");
    this.SSTATSTIMENdx = findColumn("SSTATSTIME");
    this.SLOCKMAXNdx = findColumn("SLOCKMAX");
    this.SLOCKPARTNdx = findColumn("SLOCKPART");
    this.STYPENdx = findColumn("STYPE");
    this.SENCODING_SCHEMENdx = findColumn("SENCODING_SCHEME");
    this.SSBCS_CCSIDNdx = findColumn("SSBCS_CCSID");
    this.SDBCS_CCSIDNdx = findColumn("SDBCS_CCSID");
    this.SMIXED_CCSIDNdx = findColumn("SMIXED_CCSID");
    this.SMAXROWSNdx = findColumn("SMAXROWS");
    this.SLOGNdx = findColumn("SLOG");
    this.SNACTIVEFNdx = findColumn("SNACTIVEF");
    this.SDSSIZENdx = findColumn("SDSSIZE");
    this.SINSTANCENdx = findColumn("SINSTANCE");
    this.SCLONENdx = findColumn("SCLONE");
    this.SMAXPARTITIONSNdx = findColumn("SMAXPARTITIONS");
    this.PPARTITIONNdx = findColumn("PPARTITION");
    this.PIXNAMENdx = findColumn("PIXNAME");
    this.PIXCREATORNdx = findColumn("PIXCREATOR");
    this.PLIMITKEYNdx = findColumn("PLIMITKEY");
    this.PLOGICAL_PARTNdx = findColumn("PLOGICAL_PART");
  }

  /**
   * String accessors return whatever getString yields for the current row, so an SQL NULL in
   * SDBNAME arrives as null and callers must check for it.
   */
  public String SDBNAME()
    throws SQLException
  {
    return this.resultSet.getString(this.SDBNAMENdx);
  }

  public String SNAME()
    throws SQLException
  {
    return this.resultSet.getString(this.SNAMENdx);
  }

  public String SCREATOR()
    throws SQLException
  {
    return this.resultSet.getString(this.SCREATORNdx);
  }

  public String SBPOOL()
    throws SQLException
  {
    return this.resultSet.getString(this.SBPOOLNdx);
  }

  /**
   * int accessors use getIntNoNull because a primitive int cannot carry NULL; a NULL in
   * SPARTITIONS is reported as an SQLException instead of silently becoming 0.
   */
  public int SPARTITIONS()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.SPARTITIONSNdx);
  }

  public String SLOCKRULE()
    throws SQLException
  {
    return this.resultSet.getString(this.SLOCKRULENdx);
  }

  public int SPGSIZE()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.SPGSIZENdx);
  }

  public String SERASERULE()
    throws SQLException
  {
    return this.resultSet.getString(this.SERASERULENdx);
  }

  public String SSTATUS()
    throws SQLException
  {
    return this.resultSet.getString(this.SSTATUSNdx);
  }

  public String SIMPLICIT()
    throws SQLException
  {
    return this.resultSet.getString(this.SIMPLICITNdx);
  }

  public int SNTABLES()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.SNTABLESNdx);
  }

  public String SCLOSERULE()
    throws SQLException
  {
    return this.resultSet.getString(this.SCLOSERULENdx);
  }

  public int SSEGSIZE()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.SSEGSIZENdx);
  }

  /**
   * SSTATSTIME is the only Timestamp column in this iterator; it is returned as java.sql.Timestamp
   * and is null when the column is NULL.
   */
  public Timestamp SSTATSTIME()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.SSTATSTIMENdx);
  }

  public int SLOCKMAX()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.SLOCKMAXNdx);
  }

  public String SLOCKPART()
    throws SQLException
  {
    return this.resultSet.getString(this.SLOCKPARTNdx);
  }

  public String STYPE()
    throws SQLException
  {
    return this.resultSet.getString(this.STYPENdx);
  }

  public String SENCODING_SCHEME()
    throws SQLException
  {
    return this.resultSet.getString(this.SENCODING_SCHEMENdx);
  }

  /**
   * The three CCSID columns are read as int with getIntNoNull, so each must be non-NULL for its
   * accessor to succeed.
   */
  public int SSBCS_CCSID()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.SSBCS_CCSIDNdx);
  }

  public int SDBCS_CCSID()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.SDBCS_CCSIDNdx);
  }

  public int SMIXED_CCSID()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.SMIXED_CCSIDNdx);
  }

  public int SMAXROWS()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.SMAXROWSNdx);
  }

  public String SLOG()
    throws SQLException
  {
    return this.resultSet.getString(this.SLOGNdx);
  }

  /**
   * SNACTIVEF is the only double column here; getDoubleNoNull, like the int getters, turns a NULL
   * into an exception instead of 0.0.
   */
  public double SNACTIVEF()
    throws SQLException
  {
    return this.resultSet.getDoubleNoNull(this.SNACTIVEFNdx);
  }

  public int SDSSIZE()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.SDSSIZENdx);
  }

  public int SINSTANCE()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.SINSTANCENdx);
  }

  public String SCLONE()
    throws SQLException
  {
    return this.resultSet.getString(this.SCLONENdx);
  }

  public int SMAXPARTITIONS()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.SMAXPARTITIONSNdx);
  }

  /**
   * From PPARTITION on, the accessors read the P-prefixed columns of the same row, so a single
   * next() makes both groups of values readable together.
   */
  public int PPARTITION()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.PPARTITIONNdx);
  }

  public String PIXNAME()
    throws SQLException
  {
    return this.resultSet.getString(this.PIXNAMENdx);
  }

  public String PIXCREATOR()
    throws SQLException
  {
    return this.resultSet.getString(this.PIXCREATORNdx);
  }

  public String PLIMITKEY()
    throws SQLException
  {
    return this.resultSet.getString(this.PLIMITKEYNdx);
  }

  /**
   * PLOGICAL_PART, like PPARTITION, goes through getIntNoNull. A row whose P-prefixed columns are
   * all NULL therefore makes these two accessors throw, while PIXNAME, PIXCREATOR and PLIMITKEY
   * return null.
   */
  public int PLOGICAL_PART()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.PLOGICAL_PARTNdx);
  }
}
