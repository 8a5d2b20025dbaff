package com.ibm.datatools.dsoe.common.da;

/**
 * The statements of the table acceleration advisors (WTAAStaticSQLExecutorImpl's statement catalog,
 * written from its callers in the advisors and IDAAEnablementStatus): the accelerator catalog
 * SYSACCEL.SYSACCELERATORS and SYSACCELERATEDTABLES (a virtual accelerator made, checked, filled
 * with the candidate tables and dropped), the explain's query information DSN_QUERYINFO_TABLE
 * (the reason a statement is not accelerated), the profile tables that route a client's statements
 * to the virtual accelerator, and the procedures that add tables and run DB2 commands. Each takes
 * its host variables in the order its caller binds them; the position in the array is the
 * statement number.
 */
public class WTAASQLs
{
  private static final String QUERYINFO = "SELECT REASON_CODE, QI_DATA FROM %sDSN_QUERYINFO_TABLE "
      + "WHERE QUERYNO = ? AND EXPLAIN_TIME >= ?";

  private static final String[] sqls = {

    String.format(QUERYINFO, ""),//==0 the explain's query information under the current schema

    String.format(QUERYINFO, "%s."),//==1 the same under the given schema (getSQL(1, schema))

    "INSERT INTO SYSACCEL.SYSACCELERATEDTABLES(NAME, CREATOR, ACCELERATORNAME, REMOTENAME, REMOTECREATOR, ENABLE, "
        + "CREATEDBY, SUPPORTLEVEL) VALUES(?, ?, ?, ?, ?, ?, ?, ?)",//==2

    "DELETE FROM SYSACCEL.SYSACCELERATEDTABLES WHERE ACCELERATORNAME = ?",//==3

    "DELETE FROM SYSACCEL.SYSACCELERATORS WHERE ACCELERATORNAME = ?",//==4

    "SELECT ACCELERATORNAME FROM FINAL TABLE (INSERT INTO SYSACCEL.SYSACCELERATORS(ACCELERATORNAME, LOCATION) "
        + "VALUES(?, ?))",//==5

    "SELECT CREATOR, NAME, ACCELERATORNAME, REMOTENAME, REMOTECREATOR, ENABLE, CREATEDBY, CREATEDTS, ALTEREDTS, "
        + "REFRESH_TIME, SUPPORTLEVEL, ARCHIVE FROM SYSACCEL.SYSACCELERATEDTABLES",//==6 accelerators of version 3 and above

    "SELECT ACCELERATORNAME, LOCATION FROM SYSACCEL.SYSACCELERATORS",//==7

    "SET CURRENT QUERY ACCELERATION = ?",//==8

    "CALL SYSPROC.ACCEL_ADD_TABLES(?, ?, ?)",//==9

    "SELECT COUNT(*) AS VAL FROM SYSACCEL.SYSACCELERATORS WHERE ACCELERATORNAME = ?",//==10

    "SELECT MAX(SUPPORTLEVEL) AS VAL FROM SYSACCEL.SYSACCELERATEDTABLES",//==11

    "SELECT COUNT(*) AS VAL FROM SYSIBM.SYSCOLUMNS WHERE TBCREATOR = 'SYSACCEL' "
        + "AND TBNAME = 'SYSACCELERATEDTABLES' AND NAME = 'ARCHIVE'",//==12 version 3 added the ARCHIVE column

    "SELECT 'Y' AS VAL FROM SYSIBM.SYSDUMMY1",//==13 the package test

    "SELECT CREATOR, NAME, ACCELERATORNAME, REMOTENAME, REMOTECREATOR, ENABLE, CREATEDBY, CREATEDTS, ALTEREDTS, "
        + "REFRESH_TIME, SUPPORTLEVEL, CAST(NULL AS CHAR(1)) AS ARCHIVE FROM SYSACCEL.SYSACCELERATEDTABLES",//==14 below version 3

    "SELECT CURRENT CLIENT_APPLNAME AS APPLNAME, CURRENT CLIENT_USERID AS USERID, "
        + "CURRENT CLIENT_WRKSTNNAME AS WRKSTNNAME FROM SYSIBM.SYSDUMMY1",//==15

    "SELECT PROFILEID FROM FINAL TABLE (INSERT INTO SYSIBM.DSN_PROFILE_TABLE(CLIENT_USERID, CLIENT_WRKSTNNAME, "
        + "CLIENT_APPLNAME, COLLID, PKGNAME, PROFILE_ENABLED) VALUES(?, ?, ?, ?, ?, 'Y'))",//==16

    "SELECT PROFILEID, KEYWORDS, ATTRIBUTE1 FROM FINAL TABLE (INSERT INTO SYSIBM.DSN_PROFILE_ATTRIBUTES(PROFILEID, "
        + "KEYWORDS, ATTRIBUTE1) VALUES(?, ?, ?))",//==17

    "DELETE FROM SYSIBM.DSN_PROFILE_ATTRIBUTES WHERE PROFILEID = ?",//==18

    "DELETE FROM SYSIBM.DSN_PROFILE_TABLE WHERE PROFILEID = ?",//==19

    "SELECT ACCELERATORNAME FROM SYSACCEL.SYSACCELERATORS WHERE ACCELERATORNAME = ?",//==20

    "CALL SYSPROC.ADMIN_COMMAND_DB2(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",//==21

    "SELECT COUNT(*) AS COUNT FROM SYSIBM.DSN_PROFILE_TABLE WHERE PROFILE_ENABLED = 'Y'",//==22
  };

  public static String getSQL(int sqlNo)
  {
    return sqls[sqlNo];
  }

  /** the statement with its schema placeholder filled in (statement 1's schema of the explain tables) */
  public static String getSQL(int sqlNo, String schema)
  {
    return String.format(sqls[sqlNo], schema);
  }
}
