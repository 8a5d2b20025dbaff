package com.ibm.datatools.dsoe.common.da;

/**
 * The statements of the statistics advisor's executor: a table's statistics profile in the
 * profile table DB2OSC.DSN_SA_PROFILES read (0), updated (1) and inserted (2), each with its
 * host variables in the order the executor binds them.
 */
class SASQLs
{
  private static final String[] sqls = {

    "SELECT PROFILE FROM DB2OSC.DSN_SA_PROFILES WHERE CREATOR = ? AND NAME = ?",

    "UPDATE DB2OSC.DSN_SA_PROFILES SET PROFILE = ? WHERE CREATOR = ? AND NAME = ?",

    "INSERT INTO DB2OSC.DSN_SA_PROFILES (CREATOR, NAME, PROFILE) VALUES (?, ?, ?)" };

  public static String getSQL(int sqlNo)
  {
    return sqls[sqlNo];
  }

  public static String[] getSqls()
  {
    return sqls;
  }
}
