/*
 * Holds a fixed, numbered set of SQL statements for the index-advice tables and hands them out by
 * position. Callers fetch one statement with getSQL, or the whole array with getSqls, and no other
 * state is kept. Most reads join DSN_WIA_STMT, DSN_WIA_TAB_REF, DSN_WIA_TABLES and DSN_WIA_INDEXES
 * on session and statement ids. The writes fill and clear the virtual-index, plan, statement and
 * cost tables. Entries up to 24 that take input use named host variables such as :SESSION_ID,
 * while 26 and 32 to 34 use positional question marks, so how values are bound depends on the
 * entry chosen.
 */
package com.ibm.datatools.dsoe.common.da;

/**
 * Declares no constructor or instance fields, so every instance returns the same text for a given
 * number. Entries 1, 5 and 6 insert into, lock and empty DSN_VIRTUAL_INDEXES, and entries 21, 22
 * and 23 do the same for DSN_VIRTUAL_INDEX. Both inserts use an identical column list: 17 index
 * attributes plus 64 COLNO/ORDERING pairs, 145 columns in all. Entries 19 and 20 union two reads.
 * The first read takes indexes linked to a table reference through DSN_WIA_TABREF_IDX. The second
 * adds every type 'B' index on the referenced tables. Both sort by the SID alias because that is a
 * result column of the union.
 */
public class WIAWIASQLs
{
  /**
   * Equals the number of placeholders :h1 to :h30 in each IN list of entries 0, 10, 17, 18 and 19.
   * Entry 19 repeats the list in both halves of its union, so it has 60 such names. One execution
   * can therefore match at most thirty distinct ids, and a set of 75 statement ids needs at least
   * three executions, for example 30, 30 and 15 ids.
   */
  public final static int IN_VAR_COUNT = 30;

  /**
   * Array position is the statement number passed to getSQL, as the trailing index comments mark,
   * so inserting or removing an entry renumbers every later one. Entry 3 reads plan rows only at
   * the latest BIND_TIME for the query number and orders them by QBLOCKNO, PLANNO, MIXOPSEQ. Entry
   * 24 keeps the top-level plan row (PARENT_QBLOCKNO = 0) with the highest PLANNO at the given
   * explain time, and binds :QUERYNO and :EXPLAIN_TIME twice each. Entry 32 binds five markers in
   * order: ACCESS_TYPE, SESSION_ID, STMT_ID, CREATOR, NAME. It also sets MATCH_COLS to -1 and
   * targets the table row with the largest ID for that creator and name.
   */
  private final static String[] sqls =
      {
          // IC_GET_ALL_EXT
          " select "
              + "    T.CREATOR as TCREATOR "
              + "    , T.NAME as TNAME  "
              + "    , I.ID as IID "
              + "    , I.CREATOR as ICREATOR "
              + "    , I.NAME as INAME "
              + "    , I.TYPE as ITYPE "
              + "    , I.KEYCOUNT as IKEYCOUNT "
              + "    , I.VI_UNIQUE_RULE as IVI_UNIQUE_RULE "
              + "    , I.VI_CLUSTERING as IVI_CLUSTERING "
              + "    , I.VI_NLEAF as IVI_NLEAF "
              + "    , I.VI_NLEVELS as IVI_NLEVELS "
              + "    , I.VI_INDEXTYPE as IVI_INDEXTYPE "
              + "    , I.VI_PGSIZE as IVI_PGSIZE "
              + "    , I.VI_FIRSTKEYCARDF as IVI_FIRSTKEYCARDF "
              + "    , I.VI_FULLKEYCARDF as IVI_FULLKEYCARDF "
              + "    , K.ORDER as KORDER "
              + "    , C.COL_NO as CCOL_NO "
              + " from "
              + "      DB2OE.DSN_WIA_TABLES T "
              + "    , DB2OE.DSN_WIA_INDEXES I "
              + "    , DB2OE.DSN_WIA_KEYS K "
              + "    , DB2OE.DSN_WIA_COLUMNS C "
              + " where "
              + "    I.ID in  (:h1, :h2, :h3, :h4, :h5, :h6, :h7, :h8, :h9, :h10, :h11, :h12, :h13, :h14, :h15, :h16, :h17, :h18, :h19, :h20, :h21, :h22, :h23, :h24, :h25, :h26, :h27, :h28, :h29, :h30)"
              + "    and T.ID = I.TABLE_ID "
              + "    and I.ID = K.INDEX_ID "
              + "    and K.COLUMN_ID = C.ID "
              + " order by \t   I.ID, K.SEQUENCE", // 0
          // IR_ADD_INDEX
          " INSERT INTO DB2OE.DSN_VIRTUAL_INDEXES " + " (TBCREATOR, TBNAME, IXCREATOR, "
              + "IXNAME, ENABLE, MODE, UNIQUERULE, COLCOUNT, CLUSTERING, NLEAF, NLEVELS, "
              + "INDEXTYPE, PGSIZE, FIRSTKEYCARDF, FULLKEYCARDF, CLUSTERRATIOF, PADDED, "
              + "COLNO1, ORDERING1, COLNO2, ORDERING2, COLNO3, ORDERING3, COLNO4, ORDERING4, "
              + "COLNO5, ORDERING5, COLNO6, ORDERING6, COLNO7, ORDERING7, COLNO8, ORDERING8, "
              + "COLNO9, ORDERING9, COLNO10, ORDERING10, COLNO11, ORDERING11, COLNO12, ORDERING12, "
              + "COLNO13, ORDERING13, COLNO14, ORDERING14, COLNO15, ORDERING15, COLNO16, ORDERING16, "
              + "COLNO17, ORDERING17, COLNO18, ORDERING18, COLNO19, ORDERING19, COLNO20, ORDERING20, "
              + "COLNO21, ORDERING21, COLNO22, ORDERING22, COLNO23, ORDERING23, COLNO24, ORDERING24, "
              + "COLNO25, ORDERING25, COLNO26, ORDERING26, COLNO27, ORDERING27, COLNO28, ORDERING28, "
              + "COLNO29, ORDERING29, COLNO30, ORDERING30, COLNO31, ORDERING31, COLNO32, ORDERING32, "
              + "COLNO33, ORDERING33, COLNO34, ORDERING34, COLNO35, ORDERING35, COLNO36, ORDERING36, "
              + "COLNO37, ORDERING37, COLNO38, ORDERING38, COLNO39, ORDERING39, COLNO40, ORDERING40, "
              + "COLNO41, ORDERING41, COLNO42, ORDERING42, COLNO43, ORDERING43, COLNO44, ORDERING44, "
              + "COLNO45, ORDERING45, COLNO46, ORDERING46, COLNO47, ORDERING47, COLNO48, ORDERING48, "
              + "COLNO49, ORDERING49, COLNO50, ORDERING50, COLNO51, ORDERING51, COLNO52, ORDERING52, "
              + "COLNO53, ORDERING53, COLNO54, ORDERING54, COLNO55, ORDERING55, COLNO56, ORDERING56, "
              + "COLNO57, ORDERING57, COLNO58, ORDERING58, COLNO59, ORDERING59, COLNO60, ORDERING60, "
              + "COLNO61, ORDERING61, COLNO62, ORDERING62, COLNO63, ORDERING63, COLNO64, ORDERING64"
              + ") VALUES " + " (:TBCREATOR, "
              + ":TBNAME, :IXCREATOR, :IXNAME, :ENABLE, :MODE, :UNIQUERULE, :COLCOUNT, "
              + ":CLUSTERING, :NLEAF, :NLEVELS, :INDEXTYPE, :PGSIZE, :FIRSTKEYCARDF, "
              + ":FULLKEYCARDF, :CLUSTERRATIOF, :PADDED, :COLNO1, :ORDERING1, :COLNO2, :ORDERING2, :COLNO3, :ORDERING3, "
              + ":COLNO4, :ORDERING4, :COLNO5, :ORDERING5, :COLNO6, :ORDERING6, :COLNO7, :ORDERING7, "
              + ":COLNO8, :ORDERING8, :COLNO9, :ORDERING9, :COLNO10, :ORDERING10, :COLNO11, :ORDERING11, "
              + ":COLNO12, :ORDERING12, :COLNO13, :ORDERING13, :COLNO14, :ORDERING14, :COLNO15, :ORDERING15, "
              + ":COLNO16, :ORDERING16, :COLNO17, :ORDERING17, :COLNO18, :ORDERING18, :COLNO19, :ORDERING19, "
              + ":COLNO20, :ORDERING20, :COLNO21, :ORDERING21, :COLNO22, :ORDERING22, :COLNO23, :ORDERING23, "
              + ":COLNO24, :ORDERING24, :COLNO25, :ORDERING25, :COLNO26, :ORDERING26, :COLNO27, :ORDERING27, "
              + ":COLNO28, :ORDERING28, :COLNO29, :ORDERING29, :COLNO30, :ORDERING30, :COLNO31, :ORDERING31, "
              + ":COLNO32, :ORDERING32, :COLNO33, :ORDERING33, :COLNO34, :ORDERING34, :COLNO35, :ORDERING35, "
              + ":COLNO36, :ORDERING36, :COLNO37, :ORDERING37, :COLNO38, :ORDERING38, :COLNO39, :ORDERING39, "
              + ":COLNO40, :ORDERING40, :COLNO41, :ORDERING41, :COLNO42, :ORDERING42, :COLNO43, :ORDERING43, "
              + ":COLNO44, :ORDERING44, :COLNO45, :ORDERING45, :COLNO46, :ORDERING46, :COLNO47, :ORDERING47, "
              + ":COLNO48, :ORDERING48, :COLNO49, :ORDERING49, :COLNO50, :ORDERING50, :COLNO51, :ORDERING51, "
              + ":COLNO52, :ORDERING52, :COLNO53, :ORDERING53, :COLNO54, :ORDERING54, :COLNO55, :ORDERING55, "
              + ":COLNO56, :ORDERING56, :COLNO57, :ORDERING57, :COLNO58, :ORDERING58, :COLNO59, :ORDERING59, "
              + ":COLNO60, :ORDERING60, :COLNO61, :ORDERING61, :COLNO62, :ORDERING62, :COLNO63, :ORDERING63, "
              + ":COLNO64, :ORDERING64" + ")", // 1
          // IC_GET_STMT
          " select "
              + "    S.SQL_TEXT as SSQL_TEXT"
              + "    , S.SQL_SCHEMA as SSQL_SCHEMA"
              + "    , S.ORIGINAL_COST as SORIGINAL_COST"
              + "    , S.ORIGINAL_CPU_COST as SORIGINAL_CPU_COST"
              + "    , S.EST_COST_BASE as SEST_COST_BASE"
              + "    , S.EST_COST_1 as SEST_COST_1"
              + "    , S.COST_IMPROV_THRESH  as SCOST_IMPROV_THRES"
              + "    , S.WORKLOAD_ID as SWORKLOAD_STMT_ID" + " from "
              + "      DB2OE.DSN_WIA_STMT S" + " where "
              + "    S.SESSION_ID = :SESSION_ID" + "    and S.ID = :STMT_ID", // 2
          // IR_GET_PLAN_TABLE_ALL
          " select " + "       P.QBLOCKNO as PQBLOCKNO " + "    , P.PLANNO as PPLANNO "
              + "    , P.METHOD as PMETHOD " + "    , P.CREATOR as PCREATOR "
              + "    , P.TNAME as PTNAME " + "    , P.TABNO as PTABNO "
              + "    , P.ACCESSTYPE as PACCESSTYPE " + "    , P.MATCHCOLS as PMATCHCOLS "
              + "    , P.ACCESSCREATOR as PACCESSCREATOR " + "    , P.ACCESSNAME as PACCESSNAME "
              + "    , P.MIXOPSEQ as PMIXOPSEQ " + "    , P.TABLE_TYPE as PTABLE_TYPE "
              + "    , P.BIND_TIME as PBIND_TIME " + "    , T.ID as TID" + " from "
              + "      DB2OE.PLAN_TABLE P " + "     , DB2OE.DSN_WIA_TAB_REF T" + " where "
              + "      P.QUERYNO = :QUERYNO " + "    and P.BIND_TIME = " + "         (select "
              + "              MAX(BIND_TIME) " + "          from " + "              DB2OE.PLAN_TABLE "
              + "          where " + "              QUERYNO = :QUERYNO" + ")"
              + "    and P.QBLOCKNO = T.QBLOCKNO" + "    and P.TABNO = T.TABNO"
              + "    and T.SESSION_ID = :SESSION_ID" + "    and T.STMT_ID = :STMT_ID"
              + " order by " + "     P.QBLOCKNO " + "    , P.PLANNO " + "    , P.MIXOPSEQ", // 3
          // IR_GET_STATEMENT_TABLE
          " select " + "     TOTAL_COST " + "    , PROCMS" + " from "
              + "    DB2OE.DSN_STATEMNT_TABLE" + " where " + "    QUERYNO = :QUERYNO "
              + "    and EXPLAIN_TIME = :EXPLAIN_TIME", // 4
          // IR_LOCK_ADVICE_TABLE
          "LOCK TABLE DB2OE.DSN_VIRTUAL_INDEXES IN EXCLUSIVE MODE", // 5
          // IR_DELETE_ADVICE_TABLE
          "delete from DB2OE.DSN_VIRTUAL_INDEXES", // 6
          // IR_UPD_DSN_WIA_STMT
          " update DB2OE.DSN_WIA_STMT set " + "    EST_COST_1 = :EST_COST_1 "
              + "    , EST_CPU_COST_1 = :EST_CPU_COST_1 " + " where " + "    ID = :ID "
              + "    and SESSION_ID = :SESSION_ID", // 7
          // IC_UPD_DSN_WIA_TAB_REF
          " update DB2OE.DSN_WIA_TAB_REF set " + "    WINNER_INDEX_ID = :WINNER_INDEX_ID"
              + "    , ACCESS_TYPE = :ACCESS_TYPE " + "    , MATCH_COLS = :MATCH_COLS "
              + " where " + "    SESSION_ID = :SESSION_ID " + "    and STMT_ID = :STMT_ID"
              + "    and QBLOCKNO = :QBLOCKNO" + "    and TABNO = :TABNO", // 8
          // IR_GET_STMT_EXISTING_INDEXES
          " select distinct " + "    T.CREATOR as TCREATOR " + "    , T.NAME as TNAME  "
              + "    , I.ID as IID " + "    , I.CREATOR as ICREATOR "
              + "    , I.NAME as INAME " + "    , I.KEYCOUNT as IKEYCOUNT " + " from "
              + "    DB2OE.DSN_WIA_TAB_REF R " + "    , DB2OE.DSN_WIA_TABLES T "
              + "    , DB2OE.DSN_WIA_INDEXES I " + " where "
              + "    R.SESSION_ID = :SESSION_ID " + "    and R.STMT_ID = :ID "
              + "    and R.TABLE_ID IS NOT NULL  " + "    and T.ID = COALESCE (R.TABLE_ID, R.TABLE_ID) "
              + "    and I.TABLE_ID = COALESCE (T.ID , T.ID) " + "    and I.TYPE = 'E' " // existing DB2 indexes
              + "    and I.SESSION_ID = :SESSION_ID " // 9
          ,
          // IR_GET_EXISTING_INDEXES
          " select distinct " + "   S.ID as SID " + "    , I.ID as IID " + "  from "
              + "      DB2OE.DSN_WIA_STMT S " + "    , DB2OE.DSN_WIA_TAB_REF T "
              + "    , DB2OE.DSN_WIA_TABLES B " + "    , DB2OE.DSN_WIA_INDEXES I "
              + " where " + "    S.ID in  (:h1, :h2, :h3, :h4, :h5, :h6, :h7, :h8, :h9, :h10, :h11, :h12, :h13, :h14, :h15, :h16, :h17, :h18, :h19, :h20, :h21, :h22, :h23, :h24, :h25, :h26, :h27, :h28, :h29, :h30)"
              + "    and I.TYPE in ('B', 'S', 'N', 'X', 'C', 'O')" + "    and S.ID = T.STMT_ID "
              + "    and T.TABLE_ID = B.ID " + "    and I.TABLE_ID = B.ID "
              + "    and S.SESSION_ID = :SESSION_ID " + "    and S.SESSION_ID = T.SESSION_ID "
              + "    and S.SESSION_ID = B.SESSION_ID " + "    and S.SESSION_ID = I.SESSION_ID "
              + " order by " + "\t   S.ID", // 10
          // IR_GET_ALL_EXISTING_INDEXES
          " select distinct " + "   S.ID as SID " + "    , I.ID as IID " + "  from "
              + "      DB2OE.DSN_WIA_STMT S " + "    , DB2OE.DSN_WIA_TAB_REF T "
              + "    , DB2OE.DSN_WIA_TABLES B " + "    , DB2OE.DSN_WIA_INDEXES I "
              + " where " + "    S.SESSION_ID = :SESSION_ID "
              + "    and I.TYPE in ('B', 'S', 'N', 'X', 'C', 'O')"
              + "    and S.ID = T.STMT_ID " + "    and T.TABLE_ID = B.ID "
              + "    and I.TABLE_ID = B.ID " + " order by " + "\t   S.ID", // 11
          // IC_UPDATE_STMT
          " update DB2OE.DSN_WIA_STMT set " + "    EST_COST_BASE = :EST_COST_BASE "
              + "    , EST_CPU_COST_1 = :EST_CPU_COST_1 " + " where " + "    ID = :ID "
              + "    and SESSION_ID = :SESSION_ID", // 12
          // IR_DELETE_STATEMENT_TABLE
          " delete from DB2OE.DSN_STATEMNT_TABLE", // 13
          // IR_DELETE_PLAN_TABLE
          " delete from DB2OE.PLAN_TABLE", // 14
          // IC_GET_RECOMMENDED_QUERIES
          " select distinct " + "   S.ID as SID" + "  from " + "      DB2OE.DSN_WIA_STMT S "
              + "    , DB2OE.DSN_WIA_TAB_REF T " + "    , DB2OE.DSN_WIA_INDEXES I " + " where "
              + "    S.SESSION_ID = :SESSION_ID " + "    and S.ID = T.STMT_ID "
              + "    and T.WINNER_INDEX_ID = I.ID " + "    and I.RECOMMEND_QUERY = 'Y'"
              + "    and I.TYPE in ('B', 'S', 'N', 'X', 'C', 'O')", // 15
          // IC_GET_RECOMMENDED_INDEXES
          " select distinct " + "   S.ID as SID" + "  from " + "      DB2OE.DSN_WIA_STMT S "
              + "    , DB2OE.DSN_WIA_TAB_REF T " + "    , DB2OE.DSN_WIA_INDEXES I " + " where "
              + "    S.SESSION_ID = :SESSION_ID " + "    and S.ID = T.STMT_ID "
              + "    and T.WINNER_INDEX_ID = I.ID " + "    and I.RECOMMEND_IDX = 'Y'"
              + "    and I.TYPE in ('B', 'S', 'N', 'X', 'C', 'O')", // 16
          // IC_GET_RECOMMENDED_QUERY_INDXES
          " select distinct " + "   S.ID as SID " + "    , I.ID as IID " + "  from " + "      DB2OE.DSN_WIA_STMT S "
              + "    , DB2OE.DSN_WIA_TAB_REF T " + "    , DB2OE.DSN_WIA_TABLES B "
              + "    , DB2OE.DSN_WIA_INDEXES I " + " where "
              + "    S.ID in  (:h1, :h2, :h3, :h4, :h5, :h6, :h7, :h8, :h9, :h10, :h11, :h12, :h13, :h14, :h15, :h16, :h17, :h18, :h19, :h20, :h21, :h22, :h23, :h24, :h25, :h26, :h27, :h28, :h29, :h30)"
              + "    and I.RECOMMEND_QUERY = 'Y'" + "    and S.ID = T.STMT_ID "
              + "    and T.TABLE_ID = B.ID " + "    and I.TABLE_ID = B.ID "
              + "    and I.TYPE in ('B', 'S', 'N', 'X', 'C', 'O')"
              + "    and S.SESSION_ID = :SESSION_ID " + "    and S.SESSION_ID = T.SESSION_ID "
              + "    and S.SESSION_ID = B.SESSION_ID " + "    and S.SESSION_ID = I.SESSION_ID "
              + " order by " + "\t   S.ID", // 17
          // IC_GET_RECOMMENDED_INDEXES_4_QUERIES
          " select distinct " + "   S.ID as SID " + "    , I.ID as IID " + "  from " + "      DB2OE.DSN_WIA_STMT S "
              + "    , DB2OE.DSN_WIA_TAB_REF T " + "    , DB2OE.DSN_WIA_TABLES B "
              + "    , DB2OE.DSN_WIA_INDEXES I " + " where "
              + "    S.ID in  (:h1, :h2, :h3, :h4, :h5, :h6, :h7, :h8, :h9, :h10, :h11, :h12, :h13, :h14, :h15, :h16, :h17, :h18, :h19, :h20, :h21, :h22, :h23, :h24, :h25, :h26, :h27, :h28, :h29, :h30)"
              + "    and I.RECOMMEND_IDX = 'Y'" + "    and S.ID = T.STMT_ID "
              + "    and T.TABLE_ID = B.ID " + "    and I.TABLE_ID = B.ID "
              + "    and I.TYPE in ('B', 'S', 'N', 'X', 'C', 'O')"
              + "    and S.SESSION_ID = :SESSION_ID " + "    and S.SESSION_ID = T.SESSION_ID "
              + "    and S.SESSION_ID = B.SESSION_ID " + "    and S.SESSION_ID = I.SESSION_ID "
              + " order by " + "\t   S.ID", // 18
          // IC_GET_RECOM_QUERY_INDXES_4_QUERIES, IC_GET_RECOM_QUERY_INDEXES_4_QUERIES
          " select distinct " + "   S.ID as SID " + "    , I.ID as IID " + "  from " + "      DB2OE.DSN_WIA_STMT S "
              + "    , DB2OE.DSN_WIA_TAB_REF T " + "    , DB2OE.DSN_WIA_TABREF_IDX B "
              + "    , DB2OE.DSN_WIA_INDEXES I " + " where "
              + "    S.ID in  (:h1, :h2, :h3, :h4, :h5, :h6, :h7, :h8, :h9, :h10, :h11, :h12, :h13, :h14, :h15, :h16, :h17, :h18, :h19, :h20, :h21, :h22, :h23, :h24, :h25, :h26, :h27, :h28, :h29, :h30)"
              + "    and I.TYPE in ('B', 'S', 'N', 'X', 'C', 'O')" + "    and S.ID = T.STMT_ID "
              + "    and T.ID = B.TAB_REF_ID " + "    and I.ID = B.INDEXES_ID "
              + "    and S.SESSION_ID = :SESSION_ID " + "    and S.SESSION_ID = T.SESSION_ID "
              + "    and S.SESSION_ID = B.SESSION_ID " + "    and S.SESSION_ID = I.SESSION_ID "
              + " union " + " select distinct " + "   S.ID as SID " + "    , I.ID as IID "
              + "  from " + "      DB2OE.DSN_WIA_STMT S " + "    , DB2OE.DSN_WIA_TAB_REF T "
              + "    , DB2OE.DSN_WIA_TABLES B " + "    , DB2OE.DSN_WIA_INDEXES I "
              + " where "
              + "    S.ID in  (:h1, :h2, :h3, :h4, :h5, :h6, :h7, :h8, :h9, :h10, :h11, :h12, :h13, :h14, :h15, :h16, :h17, :h18, :h19, :h20, :h21, :h22, :h23, :h24, :h25, :h26, :h27, :h28, :h29, :h30)"
              + "    and S.ID = T.STMT_ID " + "    and T.TABLE_ID = B.ID "
              + "    and I.TABLE_ID = B.ID " + "    and I.TYPE = 'B'"
              + "    and S.SESSION_ID = :SESSION_ID " + "    and S.SESSION_ID = T.SESSION_ID "
              + "    and S.SESSION_ID = B.SESSION_ID " + "    and S.SESSION_ID = I.SESSION_ID "
              + " order by " + "\t   SID", // 19
          // IC_GET_RECOM_QUERY_INDEXES
          " select distinct " + "   S.ID as SID " + "    , I.ID as IID " + "  from " + "      DB2OE.DSN_WIA_STMT S "
              + "    , DB2OE.DSN_WIA_TAB_REF T " + "    , DB2OE.DSN_WIA_TABREF_IDX B "
              + "    , DB2OE.DSN_WIA_INDEXES I " + " where "
              + "    S.SESSION_ID = :SESSION_ID " + "    and I.TYPE in ('B', 'S', 'N', 'X', 'C', 'O')"
              + "    and S.ID = T.STMT_ID "
              + "    and T.ID = B.TAB_REF_ID " + "    and I.ID = B.INDEXES_ID " + " union "
              + " select distinct " + "   S.ID as SID " + "    , I.ID as IID " + "  from "
              + "      DB2OE.DSN_WIA_STMT S " + "    , DB2OE.DSN_WIA_TAB_REF T "
              + "    , DB2OE.DSN_WIA_TABLES B " + "    , DB2OE.DSN_WIA_INDEXES I "
              + " where " + "    S.SESSION_ID = :SESSION_ID " + "    and S.ID = T.STMT_ID "
              + "    and T.TABLE_ID = B.ID " + "    and I.TABLE_ID = B.ID "
              + "    and I.TYPE = 'B'" + " order by " + "\t   SID", // 20

          // IR_ADD_INDEX_IN_SYSIBM
          " INSERT INTO DB2OE.DSN_VIRTUAL_INDEX " + " (TBCREATOR, TBNAME, IXCREATOR, "
              + "IXNAME, ENABLE, MODE, UNIQUERULE, COLCOUNT, CLUSTERING, NLEAF, NLEVELS, "
              + "INDEXTYPE, PGSIZE, FIRSTKEYCARDF, FULLKEYCARDF, CLUSTERRATIOF, PADDED, "
              + "COLNO1, ORDERING1, COLNO2, ORDERING2, COLNO3, ORDERING3, COLNO4, ORDERING4, "
              + "COLNO5, ORDERING5, COLNO6, ORDERING6, COLNO7, ORDERING7, COLNO8, ORDERING8, "
              + "COLNO9, ORDERING9, COLNO10, ORDERING10, COLNO11, ORDERING11, COLNO12, ORDERING12, "
              + "COLNO13, ORDERING13, COLNO14, ORDERING14, COLNO15, ORDERING15, COLNO16, ORDERING16, "
              + "COLNO17, ORDERING17, COLNO18, ORDERING18, COLNO19, ORDERING19, COLNO20, ORDERING20, "
              + "COLNO21, ORDERING21, COLNO22, ORDERING22, COLNO23, ORDERING23, COLNO24, ORDERING24, "
              + "COLNO25, ORDERING25, COLNO26, ORDERING26, COLNO27, ORDERING27, COLNO28, ORDERING28, "
              + "COLNO29, ORDERING29, COLNO30, ORDERING30, COLNO31, ORDERING31, COLNO32, ORDERING32, "
              + "COLNO33, ORDERING33, COLNO34, ORDERING34, COLNO35, ORDERING35, COLNO36, ORDERING36, "
              + "COLNO37, ORDERING37, COLNO38, ORDERING38, COLNO39, ORDERING39, COLNO40, ORDERING40, "
              + "COLNO41, ORDERING41, COLNO42, ORDERING42, COLNO43, ORDERING43, COLNO44, ORDERING44, "
              + "COLNO45, ORDERING45, COLNO46, ORDERING46, COLNO47, ORDERING47, COLNO48, ORDERING48, "
              + "COLNO49, ORDERING49, COLNO50, ORDERING50, COLNO51, ORDERING51, COLNO52, ORDERING52, "
              + "COLNO53, ORDERING53, COLNO54, ORDERING54, COLNO55, ORDERING55, COLNO56, ORDERING56, "
              + "COLNO57, ORDERING57, COLNO58, ORDERING58, COLNO59, ORDERING59, COLNO60, ORDERING60, "
              + "COLNO61, ORDERING61, COLNO62, ORDERING62, COLNO63, ORDERING63, COLNO64, ORDERING64"
              + ") VALUES " + " (:TBCREATOR, "
              + ":TBNAME, :IXCREATOR, :IXNAME, :ENABLE, :MODE, :UNIQUERULE, :COLCOUNT, "
              + ":CLUSTERING, :NLEAF, :NLEVELS, :INDEXTYPE, :PGSIZE, :FIRSTKEYCARDF, "
              + ":FULLKEYCARDF, :CLUSTERRATIOF, :PADDED, :COLNO1, :ORDERING1, :COLNO2, :ORDERING2, :COLNO3, :ORDERING3, "
              + ":COLNO4, :ORDERING4, :COLNO5, :ORDERING5, :COLNO6, :ORDERING6, :COLNO7, :ORDERING7, "
              + ":COLNO8, :ORDERING8, :COLNO9, :ORDERING9, :COLNO10, :ORDERING10, :COLNO11, :ORDERING11, "
              + ":COLNO12, :ORDERING12, :COLNO13, :ORDERING13, :COLNO14, :ORDERING14, :COLNO15, :ORDERING15, "
              + ":COLNO16, :ORDERING16, :COLNO17, :ORDERING17, :COLNO18, :ORDERING18, :COLNO19, :ORDERING19, "
              + ":COLNO20, :ORDERING20, :COLNO21, :ORDERING21, :COLNO22, :ORDERING22, :COLNO23, :ORDERING23, "
              + ":COLNO24, :ORDERING24, :COLNO25, :ORDERING25, :COLNO26, :ORDERING26, :COLNO27, :ORDERING27, "
              + ":COLNO28, :ORDERING28, :COLNO29, :ORDERING29, :COLNO30, :ORDERING30, :COLNO31, :ORDERING31, "
              + ":COLNO32, :ORDERING32, :COLNO33, :ORDERING33, :COLNO34, :ORDERING34, :COLNO35, :ORDERING35, "
              + ":COLNO36, :ORDERING36, :COLNO37, :ORDERING37, :COLNO38, :ORDERING38, :COLNO39, :ORDERING39, "
              + ":COLNO40, :ORDERING40, :COLNO41, :ORDERING41, :COLNO42, :ORDERING42, :COLNO43, :ORDERING43, "
              + ":COLNO44, :ORDERING44, :COLNO45, :ORDERING45, :COLNO46, :ORDERING46, :COLNO47, :ORDERING47, "
              + ":COLNO48, :ORDERING48, :COLNO49, :ORDERING49, :COLNO50, :ORDERING50, :COLNO51, :ORDERING51, "
              + ":COLNO52, :ORDERING52, :COLNO53, :ORDERING53, :COLNO54, :ORDERING54, :COLNO55, :ORDERING55, "
              + ":COLNO56, :ORDERING56, :COLNO57, :ORDERING57, :COLNO58, :ORDERING58, :COLNO59, :ORDERING59, "
              + ":COLNO60, :ORDERING60, :COLNO61, :ORDERING61, :COLNO62, :ORDERING62, :COLNO63, :ORDERING63, "
              + ":COLNO64, :ORDERING64" + ")", // 21
          // IR_LOCK_ADVICE_TABLE_IN_SYSIBM
          "LOCK TABLE DB2OE.DSN_VIRTUAL_INDEX IN EXCLUSIVE MODE", // 22
          // IR_DELETE_ADVICE_TABLE_IN_SYSIBM
          "delete from DB2OE.DSN_VIRTUAL_INDEX", // 23

          // IR_GET_COST_AND_CPU_FROM_EXPLAIN
          " select " + "     C.COMPCOST as TOTAL_COST " + "    , S.PROCMS as PROCMS" + " from "
              + "    DB2OE.DSN_STATEMNT_TABLE S" + "    , DB2OE.DSN_DETCOST_TABLE C" + "    , DB2OE.PLAN_TABLE P"
              + " where " + "    S.QUERYNO = :QUERYNO " + "    and S.EXPLAIN_TIME = :EXPLAIN_TIME "
              + "    and C.QUERYNO = S.QUERYNO " + "    and C.EXPLAIN_TIME = S.EXPLAIN_TIME "
              + "    and P.QUERYNO = S.QUERYNO " + "    and P.BIND_TIME = S.EXPLAIN_TIME "
              + "    and P.PARENT_QBLOCKNO = 0 " + "    and P.PLANNO = " + "         (select "
              + "              MAX(PLANNO) " + "          from " + "              DB2OE.PLAN_TABLE "
              + "          where " + "              QUERYNO = :QUERYNO "
              + "             and BIND_TIME = :EXPLAIN_TIME " + "             and PARENT_QBLOCKNO = 0 "
              + "         )", // 24

          // IR_DELETE_DETCOST_TABLE
          " delete from DB2OE.DSN_DETCOST_TABLE", // 25

          // IC_GET_QB_TN_FROM_TAB_REF
          " select        ID, QBLOCKNO, TABNO" + "               from"
              + "                                          DB2OE.DSN_WIA_TAB_REF" + "             where"
              + "                                         SESSION_ID = ?" + "                      and STMT_ID = ?"
              + "                      ", // 26

          // 27 - 31: empty entries
          "",
          "",
          "",
          "",
          "",

          // IC_UPD_DSN_WIA_TAB_REF_BY_NAME
          " update DSN_WIA_TAB_REF set"
              + "                       WINNER_INDEX_ID = NULL"
              + "                      , ACCESS_TYPE = ?"
              + "                      , MATCH_COLS = -1"
              + "                    where"
              + "                      SESSION_ID = ?"
              + "                       and STMT_ID = ?"
              + "                     and TABLE_ID = ("
              + "                        select max(ID) from DSN_WIA_TABLES"
              + "                        where CREATOR = ? and NAME = ?"
              + "                     )                  ", // 32
          // IR_GET_STMT_ID_TABLEREF_IDX
          "select TR.STMT_ID "
              + " from "
              + " DSN_WIA_TAB_REF TR , DSN_WIA_TABREF_IDX TI "
              + " where "
              + " TR.SESSION_ID = ? "
              + " and TR.STMT_ID = ? "
              + " and TR.ID = ? "
              + "  and TR.ID = TI.TAB_REF_ID "
              + "  and TR.SESSION_ID = TI.SESSION_ID "
              + " and TI.INDEXES_ID = ?", // 33
          // RL_GET_ID_FROM_TAB_REF
          "select ID from  DSN_WIA_TAB_REF " + "  where  SESSION_ID = ? " + " and STMT_ID = ? "
              + " and QBLOCKNO = ? " + " and TABNO = ?", // 34

         };

  // retrieve SQL
  String getSQL(int sqlNo)
  {
    // Returns the array element directly, so a number below 0 or above 34 throws
    // ArrayIndexOutOfBoundsException. Entries 26, 33 and 34 bind their question marks in SQL
    // order. Entry 26 takes session and statement id. Entry 33 takes session, statement,
    // table-reference id and index id. Entry 34 takes session, statement, QBLOCKNO and TABNO.
    return sqls[sqlNo];
  }

  // returns all SQL statements
  static String[] getSqls()
  {
    // Returns the same array object that getSQL reads, not a copy. Any element a caller assigns
    // into it therefore changes what every later getSQL call returns for that number, on every
    // instance.
    return sqls;
  }
}
