/*
 * Holds the SQL text of the statements run against the session tables and the Db2 catalog. Each
 * statement is one string in a fixed array and is fetched by its position, so callers and the
 * array must agree on every index. The :NAME markers are host-variable placeholders kept in the
 * text.
 */
package com.ibm.datatools.dsoe.common.da;

/**
 * VI_NLEAF = -1 links the statements. Entries 4 and 5 write it for a whole session or for one
 * index, entry 8 selects only rows that hold it, and entries 3 and 9 skip those rows by requiring
 * VI_NLEAF >= 0.
 */
public class WIAVICSQLs {
    /**
     * By position: 0 returns one row per key column of the session's indexes of types B, S, N, X,
     * C and O, ordered by table, index and key sequence so that each index's keys arrive together
     * and in order. 1 returns tablespace DSSIZE and TYPE per session table. 2 updates one index's
     * VI_ columns, INDEX_SIZE and derived flags by ID. 3 repeats 0 for indexes with a derived flag
     * of 'Y'. 6 returns one table's catalog indexes with their key column numbers. 7 returns that
     * table's column-group cardinalities. 8 and 9 repeat 0 and 3 for type E without INDEX_SIZE.
     */
    private static final String[] sqls = {
            "  select     I.ID as IID    , I.VI_UNIQUE_RULE as IVI_UNIQUE_RULE    , I.KEY_COL_NOS as IKEY_COL_NOS    , O.LENGTH as OLENGTH    , O.COLCARDF as OCOLCARDF    , O.COLNO as OCOLNO    , T.ID as TID     , T.VOLATILE as TVOLATILE    , T.CREATOR as TCREATOR     , T.NAME as TNAME     , B.CARDF as BCARDF     , I.INDEX_SIZE as INDEX_SIZE  from     DB2OE.DSN_WIA_TABLES T     join DB2OE.DSN_WIA_INDEXES I     on T.ID = I.TABLE_ID     join DB2OE.DSN_WIA_KEYS K     on I.ID = K.INDEX_ID    join DB2OE.DSN_WIA_COLUMNS C     on T.ID = C.TABLE_ID         and C.ID = K.COLUMN_ID    join SYSIBM.SYSCOLUMNS O     on T.CREATOR = O.TBCREATOR         and T.NAME = O.TBNAME        and C.COL_NAME = O.NAME    join SYSIBM.SYSTABLES B     on T.CREATOR = B.CREATOR         and T.NAME = B.NAME where     T.SESSION_ID = :SESSION_ID    and I.SESSION_ID = :SESSION_ID     and I.TYPE in ('B', 'S', 'N', 'X', 'C', 'O')  order by     T.ID, I.ID, K.SEQUENCE",
            "select      T.ID as TID      , S.DSSIZE as SDSSIZE      , S.TYPE as STYPE   from      DB2OE.DSN_WIA_TABLES T      , SYSIBM.SYSTABLESPACE S      , SYSIBM.SYSTABLES B   where      T.SESSION_ID = :SESSION_ID      and S.NAME = B.TSNAME      and S.DBNAME = B.DBNAME     and T.CREATOR = B.CREATOR     and T.NAME = B.NAME  order by  \tT.ID ",
            " update DB2OE.DSN_WIA_INDEXES set     VI_NLEAF = :VI_NLEAF     , VI_NLEVELS = :VI_NLEVELS     , VI_PGSIZE = :VI_PGSIZE     , VI_FIRSTKEYCARDF = :VI_FIRSTKEYCARDF     , VI_FULLKEYCARDF = :VI_FULLKEYCARDF     , INDEX_SIZE = :INDEX_SIZE     , FSTKEYCARD_DERIVED = :FSTKEYCARD_DERIVED     , FULKEYCARD_DERIVED = :FULKEYCARD_DERIVED  where     ID = :ID ",
            "  select     I.ID as IID    , I.VI_UNIQUE_RULE as IVI_UNIQUE_RULE    , I.KEY_COL_NOS as IKEY_COL_NOS    , O.LENGTH as OLENGTH    , O.COLCARDF as OCOLCARDF    , O.COLNO as OCOLNO    , T.ID as TID     , T.VOLATILE as TVOLATILE    , T.CREATOR as TCREATOR     , T.NAME as TNAME     , B.CARDF as BCARDF     , I.INDEX_SIZE as INDEX_SIZE  from     DB2OE.DSN_WIA_TABLES T     join DB2OE.DSN_WIA_INDEXES I     on T.ID = I.TABLE_ID     join DB2OE.DSN_WIA_KEYS K     on I.ID = K.INDEX_ID    join DB2OE.DSN_WIA_COLUMNS C     on T.ID = C.TABLE_ID         and C.ID = K.COLUMN_ID    join SYSIBM.SYSCOLUMNS O     on T.CREATOR = O.TBCREATOR         and T.NAME = O.TBNAME        and C.COL_NAME = O.NAME    join SYSIBM.SYSTABLES B     on T.CREATOR = B.CREATOR         and T.NAME = B.NAME where     T.SESSION_ID = :SESSION_ID    and I.VI_NLEAF >= 0     and (I.FSTKEYCARD_DERIVED = 'Y'     or I.FULKEYCARD_DERIVED = 'Y')     and I.TYPE in ('B', 'S', 'N', 'X', 'C', 'O')  order by     T.ID, I.ID, K.SEQUENCE",
            " update DB2OE.DSN_WIA_INDEXES set     VI_NLEAF = -1   where     SESSION_ID = :SESSION_ID",
            " update DB2OE.DSN_WIA_INDEXES set     VI_NLEAF = -1   where     SESSION_ID = :SESSION_ID    and ID = :ID",
            "  select     I.CREATOR as ICREATOR    , I.NAME as INAME    , I.FULLKEYCARDF as IFULLKEYCARDF    , I.STATSTIME as ISTATSTIME    , K.COLNO as KCOLNO from     SYSIBM.SYSINDEXES I    , SYSIBM.SYSKEYS K where     I.CREATOR = K.IXCREATOR    and I.NAME = K.IXNAME    and I.TBCREATOR = :TBCREATOR    and I.TBNAME = :TBNAME order by     I.CREATOR, I.NAME",
            " select     CARDF as DCARDF    , STATSTIME as DSTATSTIME    , HEX(COLGROUPCOLNO) as DCOLGROUPCOLNO from     SYSIBM.SYSCOLDIST D where     TBOWNER = :TBOWNER     and TBNAME = :TBNAME    and TYPE = 'C'",
            "  select     I.ID as IID    , I.VI_UNIQUE_RULE as IVI_UNIQUE_RULE    , I.KEY_COL_NOS as IKEY_COL_NOS    , O.LENGTH as OLENGTH    , O.COLCARDF as OCOLCARDF    , O.COLNO as OCOLNO    , T.ID as TID     , T.VOLATILE as TVOLATILE    , T.CREATOR as TCREATOR     , T.NAME as TNAME     , B.CARDF as BCARDF  from     DB2OE.DSN_WIA_TABLES T     join DB2OE.DSN_WIA_INDEXES I     on T.ID = I.TABLE_ID     join DB2OE.DSN_WIA_KEYS K     on I.ID = K.INDEX_ID    join DB2OE.DSN_WIA_COLUMNS C     on T.ID = C.TABLE_ID         and C.ID = K.COLUMN_ID    join SYSIBM.SYSCOLUMNS O     on T.CREATOR = O.TBCREATOR         and T.NAME = O.TBNAME        and C.COL_NAME = O.NAME    join SYSIBM.SYSTABLES B     on T.CREATOR = B.CREATOR         and T.NAME = B.NAME where     T.SESSION_ID = :SESSION_ID    and I.VI_NLEAF = -1     and I.TYPE = 'E'  order by     T.ID, I.ID, K.SEQUENCE",
            "  select     I.ID as IID    , I.VI_UNIQUE_RULE as IVI_UNIQUE_RULE    , I.KEY_COL_NOS as IKEY_COL_NOS    , O.LENGTH as OLENGTH    , O.COLCARDF as OCOLCARDF    , O.COLNO as OCOLNO    , T.ID as TID     , T.VOLATILE as TVOLATILE    , T.CREATOR as TCREATOR     , T.NAME as TNAME     , B.CARDF as BCARDF  from     DB2OE.DSN_WIA_TABLES T     join DB2OE.DSN_WIA_INDEXES I     on T.ID = I.TABLE_ID     join DB2OE.DSN_WIA_KEYS K     on I.ID = K.INDEX_ID    join DB2OE.DSN_WIA_COLUMNS C     on T.ID = C.TABLE_ID         and C.ID = K.COLUMN_ID    join SYSIBM.SYSCOLUMNS O     on T.CREATOR = O.TBCREATOR         and T.NAME = O.TBNAME        and C.COL_NAME = O.NAME    join SYSIBM.SYSTABLES B     on T.CREATOR = B.CREATOR         and T.NAME = B.NAME where     T.SESSION_ID = :SESSION_ID    and I.VI_NLEAF >= 0     and (I.FSTKEYCARD_DERIVED = 'Y'     or I.FULKEYCARD_DERIVED = 'Y')     and I.TYPE = 'E'  order by     T.ID, I.ID, K.SEQUENCE",};

    /**
     * Returns the statement at position sqlNo; any number outside 0 to 9 throws
     * ArrayIndexOutOfBoundsException.
     */
    String getSQL(int sqlNo) {
        return sqls[sqlNo];
    }

    /**
     * Returns the array itself, not a copy, so a write into it changes what getSQL returns for
     * every later caller.
     */
    static String[] getSqls() {
        return sqls;
    }
}
