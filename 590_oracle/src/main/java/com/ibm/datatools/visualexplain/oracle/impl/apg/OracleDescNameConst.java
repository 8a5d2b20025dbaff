/*
 * Holds the string constants shared across this package: descriptor type tags such as TABLE and
 * COLUMN, the group labels under which those descriptors are collected, and source names such as
 * plan_table and user_tablespaces.
 */
package com.ibm.datatools.visualexplain.oracle.impl.apg;

/*
 * Class OracleDescNameConst
 * Description: keeps the constant tags in descriptors file
 */

class OracleDescNameConst
{
  static final String TABLE = "TABLE";
  static final String COL = "COLUMN";
  static final String TS = "TBSPACE";
  static final String TP = "TBLPART";
  static final String INDEX = "INDEX";  
  static final String IDXKEY = "KEY";  
  static final String IXP = "IXPART";

  /**
   * Group labels are distinct strings from the type tags above; INDEX_GROUP and INDEX1_GROUP are
   * separate values.
   */
  static final String COL_GROUP = "Columns";
  static final String INDEX_GROUP = "Indexes";
  static final String INDEX1_GROUP = "Index";
  static final String IDXKEY_GROUP = "Keys";
  static final String TS_GROUP = "Tablespace";
  static final String TP_GROUP = "Table_Partitions";
  static final String TABLE_GROUP = "Table";

  /**
   * Kept as a String rather than an int, so it must be compared with equals.
   */
  static final String ATTR_NORMAL = "8";

  static final String ALL = "all";
  static final String PLAN_TABLE = "plan_table";
  static final String USER_TABLESPACES = "user_tablespaces";
  static final String USER_IND_PARTITIONS = "user_ind_partitions";
  static final String DEFAULT_OPERATOR = "operators";
}
