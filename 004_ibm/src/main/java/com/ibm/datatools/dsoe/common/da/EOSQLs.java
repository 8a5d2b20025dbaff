/*
 * Holds the SQL texts for the SQLJ iterators, looked up by zero-based index.
 */
package com.ibm.datatools.dsoe.common.da;

class EOSQLs
{
  private static final String[] sqls = {
  
    " SELECT ACCESSPATH_HINT, OPTION_OVERRIDE, SELECTVTY_OVERRIDE, SELECTIVITY_VALID " + 
    ", COLLECTION,PACKAGE,VERSION" + 
    " FROM SYSIBM.SYSQUERY " + 
    " WHERE QUERYID = ? ", 
    
    "SELECT COUNT(*) AS COUNT FROM SYSIBM.SYSPACKAGE WHERE COLLID='OPTCOLL1' AND NAME IN ('SYSLH200','SYSSTAT')", 
    
    "SELECT COUNT(*) AS COUNT FROM  SYSIBM.SYSROUTINES WHERE SCHEMA='SYSPROC' AND NAME='SET_PLAN_HINT'" };
  
  /**
   * An index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
   */
  public static String getSQL(int sqlNo)
  {
    return sqls[sqlNo];
  }
  
  /**
   * Returns the shared array itself, not a copy.
   */
  public static String[] getSqls()
  {
    return sqls;
  }
}
