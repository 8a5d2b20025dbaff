package com.ibm.datatools.dsoe.common.da;

import java.util.HashMap;
import java.util.Map;

/**
 * The statements of the index advisor's executor, by their number: catalog reads (constraints,
 * foreign keys, indexes and keys, columns, table spaces, column distribution statistics) of a
 * table or of up to 30 tables by name, the current SQL ID and time. 703 reads what 700 reads. Each
 * statement takes its host variables in the order the executor binds them.
 */
public class IASQLs
{
  private static final Map<Integer, String> sqls = new HashMap<Integer, String>();

  static
  {
    // the unique and primary key constraints of up to 30 tables (by name) with their key columns
    sqls.put(201, "SELECT C.CONSTNAME AS CCONSTNAME, C.TBCREATOR AS CTBCREATOR, C.TBNAME AS CTBNAME, C.CREATOR AS CCREATOR, "
        + "C.TYPE AS CTYPE, C.IXOWNER AS CIXOWNER, K.COLNAME AS KCOLNAME, K.COLSEQ AS KCOLSEQ, K.COLNO AS KCOLNO, "
        + "T.CARDF AS TCARDF, O.LENGTH AS OLENGTH, O.COLTYPE AS OCOLTYPE, O.NULLS AS ONULLS FROM SYSIBM.SYSTABCONST C, "
        + "SYSIBM.SYSKEYCOLUSE K, SYSIBM.SYSTABLES T, SYSIBM.SYSCOLUMNS O WHERE C.TBNAME IN (?, ?, ?, ?, ?, ?, ?, ?, ?, "
        + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) AND K.CONSTNAME = C.CONSTNAME AND K.TBCREATOR "
        + "= C.TBCREATOR AND K.TBNAME = C.TBNAME AND T.CREATOR = C.TBCREATOR AND T.NAME = C.TBNAME AND O.TBCREATOR = "
        + "C.TBCREATOR AND O.TBNAME = C.TBNAME AND O.NAME = K.COLNAME ORDER BY C.TBCREATOR, C.TBNAME, C.CONSTNAME, "
        + "K.COLSEQ");
    // the foreign keys of up to 30 tables (by name) with their columns
    sqls.put(202, "SELECT R.RELNAME AS RRELNAME, R.CREATOR AS RCREATOR, R.TBNAME AS RTBNAME, R.REFTBNAME AS RREFTBNAME, "
        + "R.REFTBCREATOR AS RREFTBCREATOR, R.IXOWNER AS RIXOWNER, F.COLNAME AS KCOLNAME, F.COLSEQ AS KCOLSEQ, F.COLNO "
        + "AS KCOLNO, T.CARDF AS TCARDF, O.LENGTH AS OLENGTH, O.COLTYPE AS OCOLTYPE, O.NULLS AS ONULLS FROM "
        + "SYSIBM.SYSRELS R, SYSIBM.SYSFOREIGNKEYS F, SYSIBM.SYSTABLES T, SYSIBM.SYSCOLUMNS O WHERE R.TBNAME IN (?, ?, "
        + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) AND F.CREATOR = R.CREATOR "
        + "AND F.TBNAME = R.TBNAME AND F.RELNAME = R.RELNAME AND T.CREATOR = R.CREATOR AND T.NAME = R.TBNAME AND "
        + "O.TBCREATOR = R.CREATOR AND O.TBNAME = R.TBNAME AND O.NAME = F.COLNAME ORDER BY R.CREATOR, R.TBNAME, "
        + "R.RELNAME, F.COLSEQ");
    // the indexes of a table with their key columns
    sqls.put(207, "SELECT I.CREATOR AS ICREATOR, I.NAME AS INAME, I.UNIQUERULE AS IUNIQUERULE, K.COLNO AS KCOLNO, K.ORDERING AS "
        + "KORDERING FROM SYSIBM.SYSINDEXES I, SYSIBM.SYSKEYS K WHERE I.TBCREATOR = ? AND I.TBNAME = ? AND K.IXCREATOR = "
        + "I.CREATOR AND K.IXNAME = I.NAME ORDER BY I.CREATOR, I.NAME, K.COLSEQ");
    // the columns of a table (creator, name) with its cardinality
    sqls.put(700, "SELECT O.LENGTH AS OLENGTH, O.COLCARDF AS OCOLCARDF, O.COLNO AS OCOLNO, O.NAME AS ONAME, B.CARDF AS BCARDF, "
        + "B.SPLIT_ROWS AS BSPLIT_ROWS FROM SYSIBM.SYSTABLES B, SYSIBM.SYSCOLUMNS O WHERE B.CREATOR = ? AND B.NAME = ? "
        + "AND O.TBCREATOR = B.CREATOR AND O.TBNAME = B.NAME ORDER BY O.COLNO");
    sqls.put(703, sqls.get(700));
    // the free space and data set size of the table space of a table (creator, name)
    sqls.put(701, "SELECT P.FREEPAGE AS PFREEPAGE, P.PCTFREE AS PPCTFREE, S.DSSIZE AS SDSSIZE, S.TYPE AS STYPE FROM "
        + "SYSIBM.SYSTABLES T, SYSIBM.SYSTABLESPACE S, SYSIBM.SYSTABLEPART P WHERE T.CREATOR = ? AND T.NAME = ? AND "
        + "S.DBNAME = T.DBNAME AND S.NAME = T.TSNAME AND P.DBNAME = T.DBNAME AND P.TSNAME = T.TSNAME ORDER BY P.PARTITION");
    // the full key cardinality of the indexes of a table with their key columns
    sqls.put(706, "SELECT I.CREATOR AS ICREATOR, I.NAME AS INAME, I.FULLKEYCARDF AS IFULLKEYCARDF, I.STATSTIME AS ISTATSTIME, "
        + "K.COLNO AS KCOLNO FROM SYSIBM.SYSINDEXES I, SYSIBM.SYSKEYS K WHERE I.TBCREATOR = ? AND I.TBNAME = ? AND "
        + "K.IXCREATOR = I.CREATOR AND K.IXNAME = I.NAME ORDER BY I.CREATOR, I.NAME, K.COLSEQ");
    // the column group cardinalities of a table
    sqls.put(707, "SELECT D.CARDF AS DCARDF, D.STATSTIME AS DSTATSTIME, D.COLGROUPCOLNO AS DCOLGROUPCOLNO FROM SYSIBM.SYSCOLDIST "
        + "D WHERE D.TBOWNER = ? AND D.TBNAME = ? AND D.TYPE = 'C'");
    // the key columns of the indexes of a table
    sqls.put(829, "SELECT I.CREATOR AS IXCREATOR, I.NAME AS IXNAME, K.COLNAME AS COLNAME FROM SYSIBM.SYSINDEXES I, "
        + "SYSIBM.SYSKEYS K WHERE I.TBCREATOR = ? AND I.TBNAME = ? AND K.IXCREATOR = I.CREATOR AND K.IXNAME = I.NAME "
        + "ORDER BY I.CREATOR, I.NAME, K.COLSEQ");
    // the explained access plan rows of one table reference (query number, query block, table number), of the
    // statement's last explain (query number given twice), by plan step
    sqls.put(803, "SELECT P.QBLOCKNO AS PQBLOCKNO, P.PLANNO AS PPLANNO, P.METHOD AS PMETHOD, P.CREATOR AS PCREATOR, P.TNAME AS "
        + "PTNAME, P.TABNO AS PTABNO, P.ACCESSTYPE AS PACCESSTYPE, P.MATCHCOLS AS PMATCHCOLS, P.ACCESSCREATOR AS PACCESSCREATOR, "
        + "P.ACCESSNAME AS PACCESSNAME, P.MIXOPSEQ AS PMIXOPSEQ, P.TABLE_TYPE AS PTABLE_TYPE, P.BIND_TIME AS PBIND_TIME FROM "
        + "PLAN_TABLE P WHERE P.QUERYNO = ? AND P.BIND_TIME = (SELECT MAX(BIND_TIME) FROM PLAN_TABLE WHERE QUERYNO = ?) AND "
        + "P.QBLOCKNO = ? AND P.TABNO = ? ORDER BY P.PLANNO, P.MIXOPSEQ");
    // the key columns of the unique constraints of a table
    sqls.put(830, "SELECT C.CONSTNAME AS CONSTNAME, K.COLNAME AS COLNAME FROM SYSIBM.SYSTABCONST C, SYSIBM.SYSKEYCOLUSE K WHERE "
        + "C.TBCREATOR = ? AND C.TBNAME = ? AND K.CONSTNAME = C.CONSTNAME AND K.TBCREATOR = C.TBCREATOR AND K.TBNAME = "
        + "C.TBNAME ORDER BY C.CONSTNAME, K.COLSEQ");
    // the cardinality and statistics time of up to 30 tables (by name)
    sqls.put(900, "SELECT T.CREATOR AS TCREATOR, T.NAME AS TNAME, T.CARDF AS TCARDF, T.STATSTIME AS TSTATSTIME FROM "
        + "SYSIBM.SYSTABLES T WHERE T.NAME IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
        + "?, ?, ?, ?, ?, ?)");
    // the column cardinalities of up to 30 tables (by name)
    sqls.put(901, "SELECT C.TBCREATOR AS CTBCREATOR, C.TBNAME AS CTBNAME, C.NAME AS CNAME, C.COLCARDF AS CCOLCARDF, C.STATSTIME "
        + "AS CSTATSTIME FROM SYSIBM.SYSCOLUMNS C WHERE C.TBNAME IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
        + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
    // the column group cardinalities of up to 30 tables (by name)
    sqls.put(902, "SELECT D.TBOWNER AS DTBOWNER, D.TBNAME AS DTBNAME, D.CARDF AS DCARDF, D.COLGROUPCOLNO AS DCOLGROUPCOLNO, "
        + "D.NUMCOLUMNS AS DNUMCOLUMNS, D.STATSTIME AS DSTATSTIME FROM SYSIBM.SYSCOLDIST D WHERE D.TYPE = 'C' AND "
        + "D.TBNAME IN (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
    // the current SQL ID
    sqls.put(1035, "SELECT CURRENT SQLID AS CURRENT_SQLID FROM SYSIBM.SYSDUMMY1");
    // the server's current time
    sqls.put(1052, "SELECT CURRENT TIMESTAMP AS CURRENT_TIMESTAMP FROM SYSIBM.SYSDUMMY1");
  }

  public static String getSQL(int sqlNo)
  {
    return sqls.get(sqlNo);
  }
}
