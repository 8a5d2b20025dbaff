package com.ibm.datatools.dsoe.common.da;

/**
 * Holds the explain SQL text as arrays that are looked up by position. In sqlsNewV8, slot i holds
 * either sqls[i] unchanged or a replacement for it, so inserting, removing or moving an entry
 * shifts every later lookup. Slots 16 to 19 and 21 to 26 are empty strings, so those positions
 * have no statement in that array. Slot 7 reads only DSN_STRUCT_TABLE rows with QUERY_STAGE =
 * 'AFTER'. Slot 9 left-outer-joins DSN_FILTER_TABLE on query number, explain time and predicate
 * number, so a predicate with no filter row is still returned, with FSTAGE, FPLANNO and FORDERNO
 * null. Because the arrays copy elements of sqls while static fields are initialised, sqls must
 * already be set by then; Java runs static initialisers in textual order.
 */
public class ExplainerSQLs {

    // Statements for the newer V8 explain tables; entries taken over unchanged reuse the base statements in sqls.
    private static final String[] sqlsNewV8 = {
        ExplainerSQLs.sqls[0],
        ExplainerSQLs.sqls[1],
        ExplainerSQLs.sqls[2],
        ExplainerSQLs.sqls[3],
        ExplainerSQLs.sqls[4],
        ExplainerSQLs.sqls[5],
        ExplainerSQLs.sqls[6],
        " select      QBLOCKNO     , TIMES     , ROWCOUNT     , ATOPEN     , CONTEXT     , DOATOPEN_PARENT     , QBLOCK_TYPE     , PARENT from "
                + "PlaceHolder_for_Schema"
                + ".DSN_STRUCT_TABLE where     QUERYNO = ?     and EXPLAIN_TIME = ?     and (QUERY_STAGE = 'AFTER')",
        ExplainerSQLs.sqls[8],
        " select      P.QBLOCKNO as PQBLOCKNO     , P.PREDNO as PPREDNO     , P.TYPE as PTYPE     , P.FILTER_FACTOR as PFILTER_FACTOR     , P.BOOLEAN_TERM as PBOOLEAN_TERM     , P.TEXT as PTEXT     , P.PARENT_PNO as PPARENT_PNO     , P.LEFT_HAND_SIDE as PLEFT_HAND_SIDE     , P.RIGHT_HAND_SIDE as PRIGHT_HAND_SIDE     , P.JOIN as PJOIN     , P.AFTER_JOIN as PAFTER_JOIN     , P.ADDED_PRED as PADDED_PRED     , P.REDUNDANT_PRED as PREDUNDANT_PRED     , P.DIRECT_ACCESS as PDIRECT_ACCESS     , P.KEYFIELD as PKEYFIELD     , P.MARKER as PMARKER     , P.NEGATION as PNEGATION     , P.LITERALS as PLITERALS     , P.LHS_TABNO as PLHS_TABNO     , P.RHS_TABNO as PRHS_TABNO     , P.LHS_QBNO as PLHS_QBNO     , P.RHS_QBNO as PRHS_QBNO     , P.CLAUSE as PCLAUSE     , P.SEARCHARG AS PSEARCHARG     , F.STAGE as FSTAGE     , F.PLANNO as FPLANNO     , F.ORDERNO as FORDERNO from "
                + "PlaceHolder_for_Schema"
                + ".DSN_PREDICAT_TABLE P left outer join "
                + "PlaceHolder_for_Schema"
                + ".DSN_FILTER_TABLE F      on P.QUERYNO = F.QUERYNO      and P.EXPLAIN_TIME = F.EXPLAIN_TIME      and P.PREDNO = F.PREDNO where     P.QUERYNO = ?     and P.EXPLAIN_TIME = ? order by  "
                + "\t  P.QBLOCKNO", ExplainerSQLs.sqls[10], ExplainerSQLs.sqls[11],
        ExplainerSQLs.sqls[12], ExplainerSQLs.sqls[13], ExplainerSQLs.sqls[14],
        ExplainerSQLs.sqls[15], "", "", "", "", ExplainerSQLs.sqls[20], "", "", "", "", "", "",
        ExplainerSQLs.sqls[27], ExplainerSQLs.sqls[28] };

    /**
     * Three statements: PLAN_TABLE rows for an exact query, bind time and group member, PLAN_TABLE
     * rows at the latest bind time, then sqls[6]. Both PLAN_TABLE reads order rows by QBLOCKNO,
     * PLANNO and MIXOPSEQ. In the second, MAX(BIND_TIME) is taken per group member through the
     * correlated subquery. Its parameters bind in the order query number, query number again,
     * group member. Passing the query number only once leaves a marker unset.
     */
    private static final String[] sqlsV8NewPartial = {
            "select        P.QBLOCKNO as PQBLOCKNO     , P.APPLNAME as PAPPLNAME     , P.PROGNAME as PPROGNAME     , P.PLANNO as PPLANNO     , P.METHOD as PMETHOD     , P.CREATOR as PCREATOR     , P.TNAME as PTNAME     , P.TABNO as PTABNO     , P.ACCESSTYPE as PACCESSTYPE     , P.MATCHCOLS as PMATCHCOLS     , P.ACCESSCREATOR as PACCESSCREATOR     , P.ACCESSNAME as PACCESSNAME     , P.INDEXONLY as PINDEXONLY     , P.SORTN_UNIQ as PSORTN_UNIQ     , P.SORTN_JOIN as PSORTN_JOIN     , P.SORTN_ORDERBY as PSORTN_ORDERBY     , P.SORTN_GROUPBY as PSORTN_GROUPBY     , P.SORTC_UNIQ as PSORTC_UNIQ      , P.SORTC_JOIN as PSORTC_JOIN     , P.SORTC_ORDERBY as PSORTC_ORDERBY     , P.SORTC_GROUPBY as PSORTC_GROUPBY     , P.TSLOCKMODE as PTSLOCKMODE     , P.TIMESTAMP as PTIMESTAMP     , P.REMARKS as PREMARKS     , P.PREFETCH as PPREFETCH     , P.COLUMN_FN_EVAL as PCOLUMN_FN_EVAL     , P.MIXOPSEQ as PMIXOPSEQ     , P.VERSION as PVERSION     , P.COLLID as PCOLLID     , P.ACCESS_DEGREE as PACCESS_DEGREE     , P.ACCESS_PGROUP_ID as PACCESS_PGROUP_ID     , P.JOIN_DEGREE as PJOIN_DEGREE     , P.JOIN_PGROUP_ID as PJOIN_PGROUP_ID     , P.SORTC_PGROUP_ID as PSORTC_PGROUP_ID     , P.SORTN_PGROUP_ID as PSORTN_PGROUP_ID     , P.PARALLELISM_MODE as PPARALLELISM_MODE     , P.MERGE_JOIN_COLS as PMERGE_JOIN_COLS     , P.CORRELATION_NAME as PCORRELATION_NAME     , P.PAGE_RANGE as PPAGE_RANGE     , P.JOIN_TYPE as PJOIN_TYPE     , P.GROUP_MEMBER as PGROUP_MEMBER     , HEX(P.IBM_SERVICE_DATA) as PIBM_SERVICE_DATA     , P.WHEN_OPTIMIZE as PWHEN_OPTIMIZE     , P.QBLOCK_TYPE as PQBLOCK_TYPE     , P.BIND_TIME as PBIND_TIME     , P.OPTHINT as POPTHINT     , P.HINT_USED as PHINT_USED     , P.PRIMARY_ACCESSTYPE as PPRIMARY_ACCESSTYP     , P.PARENT_QBLOCKNO as PPARENT_QBLOCKNO     , P.TABLE_TYPE as PTABLE_TYPE     , P.TABLE_ENCODE as PTABLE_ENCODE     , P.TABLE_SCCSID as PTABLE_SCCSID     , P.TABLE_MCCSID as PTABLE_MCCSID     , P.TABLE_DCCSID as PTABLE_DCCSID     , P.ROUTINE_ID as PROUTINE_ID     , P.CTEREF as PCTEREF     , P.STMTTOKEN as PSTMTTOKEN from "
                    + "PlaceHolder_for_Schema"
                    + ".PLAN_TABLE P   where       P.QUERYNO = ?     and P.BIND_TIME = ? \t    AND P.GROUP_MEMBER = ? order by      P.QBLOCKNO     , P.PLANNO     , P.MIXOPSEQ",
            " select        P.QBLOCKNO as PQBLOCKNO     , P.APPLNAME as PAPPLNAME     , P.PROGNAME as PPROGNAME     , P.PLANNO as PPLANNO     , P.METHOD as PMETHOD     , P.CREATOR as PCREATOR     , P.TNAME as PTNAME     , P.TABNO as PTABNO     , P.ACCESSTYPE as PACCESSTYPE     , P.MATCHCOLS as PMATCHCOLS     , P.ACCESSCREATOR as PACCESSCREATOR     , P.ACCESSNAME as PACCESSNAME     , P.INDEXONLY as PINDEXONLY     , P.SORTN_UNIQ as PSORTN_UNIQ     , P.SORTN_JOIN as PSORTN_JOIN     , P.SORTN_ORDERBY as PSORTN_ORDERBY     , P.SORTN_GROUPBY as PSORTN_GROUPBY     , P.SORTC_UNIQ as PSORTC_UNIQ      , P.SORTC_JOIN as PSORTC_JOIN     , P.SORTC_ORDERBY as PSORTC_ORDERBY     , P.SORTC_GROUPBY as PSORTC_GROUPBY     , P.TSLOCKMODE as PTSLOCKMODE     , P.TIMESTAMP as PTIMESTAMP     , P.REMARKS as PREMARKS     , P.PREFETCH as PPREFETCH     , P.COLUMN_FN_EVAL as PCOLUMN_FN_EVAL     , P.MIXOPSEQ as PMIXOPSEQ     , P.VERSION as PVERSION     , P.COLLID as PCOLLID     , P.ACCESS_DEGREE as PACCESS_DEGREE     , P.ACCESS_PGROUP_ID as PACCESS_PGROUP_ID     , P.JOIN_DEGREE as PJOIN_DEGREE     , P.JOIN_PGROUP_ID as PJOIN_PGROUP_ID     , P.SORTC_PGROUP_ID as PSORTC_PGROUP_ID     , P.SORTN_PGROUP_ID as PSORTN_PGROUP_ID     , P.PARALLELISM_MODE as PPARALLELISM_MODE     , P.MERGE_JOIN_COLS as PMERGE_JOIN_COLS     , P.CORRELATION_NAME as PCORRELATION_NAME     , P.PAGE_RANGE as PPAGE_RANGE     , P.JOIN_TYPE as PJOIN_TYPE     , P.GROUP_MEMBER as PGROUP_MEMBER     , HEX(P.IBM_SERVICE_DATA) as PIBM_SERVICE_DATA     , P.WHEN_OPTIMIZE as PWHEN_OPTIMIZE     , P.QBLOCK_TYPE as PQBLOCK_TYPE     , BIND_TIME as PBIND_TIME     , P.OPTHINT as POPTHINT     , P.HINT_USED as PHINT_USED     , P.PRIMARY_ACCESSTYPE as PPRIMARY_ACCESSTYP     , P.PARENT_QBLOCKNO as PPARENT_QBLOCKNO     , P.TABLE_TYPE as PTABLE_TYPE     , P.TABLE_ENCODE as PTABLE_ENCODE     , P.TABLE_SCCSID as PTABLE_SCCSID     , P.TABLE_MCCSID as PTABLE_MCCSID     , P.TABLE_DCCSID as PTABLE_DCCSID     , P.ROUTINE_ID as PROUTINE_ID     , P.CTEREF as PCTEREF     , P.STMTTOKEN as PSTMTTOKEN from "
            + "PlaceHolder_for_Schema"
            + ".PLAN_TABLE P  where       P.QUERYNO = ?     and P.BIND_TIME =          ("
            + "select               MAX(BIND_TIME)           from "
            + "PlaceHolder_for_Schema" + ".PLAN_TABLE           where               QUERYNO = ?"
            + "              AND GROUP_MEMBER = P.GROUP_MEMBER)"
            + "     AND P.GROUP_MEMBER = ? order by      P.QBLOCKNO     , P.PLANNO     , P.MIXOPSEQ",
            ExplainerSQLs.sqls[6] };
}
