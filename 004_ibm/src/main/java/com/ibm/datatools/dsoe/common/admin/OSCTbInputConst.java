/*
 * Keeps the current connection, schema, database, table space, creator and DB2 version as mutable
 * static fields, which OSCTbConst reads directly. setEnableOSCInputConst fills them in one call
 * and triggers OSCTbConst.refresh when the schema changes. setDBVersion turns the version string
 * into the v8 and v9 flags.
 */
package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.XMLParser;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.util.Calendar;
import java.util.GregorianCalendar;

class OSCTbInputConst
{
  static Connection con = null;
  static String schema = null;
  static int degree = -1;
  static String timestamp = null;
  static String javaTimestamp = null;

  public static String db2Version = new String("");
  static String dbName = null;
  static String tsName = null;
  static String creatorName = null;
  static final String default_dbName = "DSNDB04";
  static final String backup_table_suffix = "BAK";

  static XMLParser parser = null;

  static String V7_DB = "v7";
  static String V8_DB = "v8";
  static String V9_DB = "v9";
  static boolean v7 = false;
  static boolean v8 = false;
  static boolean v9 = false;

  static String baseDirectory = null;

  private static long prev_time = 0L;
  private static long delta = 0L;
  private static long total = 0L;

  /**
   * A null argument keeps the current parser. Any other object must be an XMLParser, or the cast
   * throws ClassCastException.
   */
  public static void setParser(Object parser) {
    if (parser != null)
      OSCTbInputConst.parser = (XMLParser)parser;
  }

  static void createParser() throws Exception
  {
    parser = new XMLParser();
  }

  static void setEnableOSCInputConst(Connection con, String schema, String dbName, String tsName, String creatorName)
    throws TableManagerException, OSCSQLException, ConnectionFailException
  {
    // All four null checks run before any field is written, so a rejected call leaves the previous
    // settings intact. creatorName alone is allowed to be null.
    if (con == null) {
      throw new TableManagerException(null, new OSCMessage("17020118"));
    }
    if (schema == null) {
      throw new TableManagerException(null, new OSCMessage("17020119"));
    }
    if (dbName == null) {
      throw new TableManagerException(null, new OSCMessage("17020120"));
    }
    if (tsName == null) {
      throw new TableManagerException(null, new OSCMessage("17020121"));
    }
    OSCTbInputConst.con = con;
    // The raw argument is compared with the stored trimmed, upper-cased value. Passing "abc" again
    // after it was stored as ABC therefore re-runs refresh, which rebuilds the same names.
    if (!schema.equals(OSCTbInputConst.schema)) {
      OSCTbInputConst.schema = schema.trim().toUpperCase();
      OSCTbConst.refresh();
    }
    // If setDBVersion throws here, con, schema and the CUR_ names are already updated, while
    // dbName, tsName and creatorName keep their old values.
    db2Version = TableManager.getDBVersion(con);
    setDBVersion();
    if (dbName.equals("")) {
      OSCTbInputConst.dbName = "DSNDB04";
    }
    else
      OSCTbInputConst.dbName = dbName.trim().toUpperCase();
    if (!tsName.equals(""))
      OSCTbInputConst.tsName = tsName.trim().toUpperCase();
    else {
      OSCTbInputConst.tsName = null;
    }
    // An empty tsName is stored as null, whereas a null or empty creatorName falls back to the
    // already normalized schema.
    if (creatorName != null && !creatorName.equals(""))
      OSCTbInputConst.creatorName = creatorName.trim().toUpperCase();
    else
      OSCTbInputConst.creatorName = OSCTbInputConst.schema;
  }

  public static void setCon(Connection con)
  {
    OSCTbInputConst.con = con;
  }

  public static Connection getCon() {
    return con;
  }

  public static void setBaseDirectory(String directory) {
    baseDirectory = directory;
  }

  static String getConfigPath()
  {
    return AdminConst.DDL_PATH;
  }

  /**
   * Returns the date plus the running total and the gap since the previous call, in milliseconds.
   * For example, prev_time 1000 and a current time of 1250 give a delta of 250, which is added to
   * total. Before resetTotalTime runs, prev_time is 0, so the first delta is the full epoch time.
   */
  static String getCurrentTime()
  {
    Calendar currentCalendar = new GregorianCalendar();
    long time = currentCalendar.getTime().getTime();
    delta = time - prev_time;
    total += delta;
    prev_time = time;
    String s = new StringBuilder().append(currentCalendar.getTime()).append(" (").append(Long.toString(total)).append(", ").append(Long.toString(delta)).append(")\r\n").toString();
    return s;
  }

  static void resetTotalTime()
  {
    total = 0L;

    Calendar currentCalendar = new GregorianCalendar();
    prev_time = currentCalendar.getTime().getTime();
  }

  public static void setDBVersion()
    throws TableManagerException
  {
    v9 = false;
    v8 = false;
    v7 = false;

    // The first non-zero digit of the version string decides the DB2 version
    char[] chars = db2Version.toCharArray();
    // Non-digits and zeros are skipped, so V8R1 skips V and sets v8. The digit 9 sets v9, 8 sets
    // v8, and any other first non-zero digit throws with the version text. A string with no
    // non-zero digit leaves all flags false without error.
    for (int i = 0; i < chars.length; i++) {
      if (!Character.isDigit(chars[i]))
        continue;
      if (chars[i] != '0')
      {
        if (chars[i] == '9') {
          v9 = true;
          break;
        }if (chars[i] == '8') {
          v8 = true;
          break;
        }

        throw new TableManagerException(null, new OSCMessage("17020114", db2Version));
      }
    }
  }

  static String getDbVersion()
  {
    return db2Version;
  }
}
