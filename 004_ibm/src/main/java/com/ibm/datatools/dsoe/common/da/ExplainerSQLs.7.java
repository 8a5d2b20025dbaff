package com.ibm.datatools.dsoe.common.da;

public class ExplainerSQLs {
    /*
     * PLAN_TABLE rows of one explained statement; the second query picks the
     * latest bind time of the statement's group member.
     */
    private static final String[] sqlsV11StaticSQLPartial = { 
    	//0
    	"select " +
        "       P.QBLOCKNO as PQBLOCKNO " +
        "    , P.APPLNAME as PAPPLNAME " +
        "    , P.PROGNAME as PPROGNAME " +
        "    , P.PLANNO as PPLANNO " +
        "    , P.METHOD as PMETHOD " +
        "    , P.CREATOR as PCREATOR " +
        "    , P.TNAME as PTNAME " +
        "    , P.TABNO as PTABNO " +
        "    , P.ACCESSTYPE as PACCESSTYPE " +
        "    , P.MATCHCOLS as PMATCHCOLS " +
        "    , P.ACCESSCREATOR as PACCESSCREATOR " +
        "    , P.ACCESSNAME as PACCESSNAME " +
        "    , P.INDEXONLY as PINDEXONLY " +
        "    , P.SORTN_UNIQ as PSORTN_UNIQ " +
        "    , P.SORTN_JOIN as PSORTN_JOIN " +
        "    , P.SORTN_ORDERBY as PSORTN_ORDERBY " +
        "    , P.SORTN_GROUPBY as PSORTN_GROUPBY " +
        "    , P.SORTC_UNIQ as PSORTC_UNIQ  " +
        "    , P.SORTC_JOIN as PSORTC_JOIN " +
        "    , P.SORTC_ORDERBY as PSORTC_ORDERBY " +
        "    , P.SORTC_GROUPBY as PSORTC_GROUPBY " +
        "    , P.TSLOCKMODE as PTSLOCKMODE " +
        "    , P.TIMESTAMP as PTIMESTAMP " +
        "    , P.REMARKS as PREMARKS " +
        "    , P.PREFETCH as PPREFETCH " +
        "    , P.COLUMN_FN_EVAL as PCOLUMN_FN_EVAL " +
        "    , P.MIXOPSEQ as PMIXOPSEQ " +
        "    , P.VERSION as PVERSION " +
        "    , P.COLLID as PCOLLID " +
        "    , P.ACCESS_DEGREE as PACCESS_DEGREE " +
        "    , P.ACCESS_PGROUP_ID as PACCESS_PGROUP_ID " +
        "    , P.JOIN_DEGREE as PJOIN_DEGREE " +
        "    , P.JOIN_PGROUP_ID as PJOIN_PGROUP_ID " +
        "    , P.SORTC_PGROUP_ID as PSORTC_PGROUP_ID " +
        "    , P.SORTN_PGROUP_ID as PSORTN_PGROUP_ID " +
        "    , P.PARALLELISM_MODE as PPARALLELISM_MODE " +
        "    , P.MERGE_JOIN_COLS as PMERGE_JOIN_COLS " +
        "    , P.CORRELATION_NAME as PCORRELATION_NAME " +
        "    , P.PAGE_RANGE as PPAGE_RANGE " +
        "    , P.JOIN_TYPE as PJOIN_TYPE " +
        "    , P.GROUP_MEMBER as PGROUP_MEMBER " +
        "    , HEX(P.IBM_SERVICE_DATA) as PIBM_SERVICE_DATA " +
        "    , P.WHEN_OPTIMIZE as PWHEN_OPTIMIZE " +
        "    , P.QBLOCK_TYPE as PQBLOCK_TYPE " +
        "    , P.BIND_TIME as PBIND_TIME " +
        "    , P.OPTHINT as POPTHINT " +
        "    , P.HINT_USED as PHINT_USED " +
        "    , P.PRIMARY_ACCESSTYPE as PPRIMARY_ACCESSTYP " +
        "    , P.PARENT_QBLOCKNO as PPARENT_QBLOCKNO " +
        "    , P.TABLE_TYPE as PTABLE_TYPE " +
        "    , P.TABLE_ENCODE as PTABLE_ENCODE " +
        "    , P.TABLE_SCCSID as PTABLE_SCCSID " +
        "    , P.TABLE_MCCSID as PTABLE_MCCSID " +
        "    , P.TABLE_DCCSID as PTABLE_DCCSID " +
        "    , P.ROUTINE_ID as PROUTINE_ID " +
        "    , P.CTEREF as PCTEREF " +
        "    , P.STMTTOKEN as PSTMTTOKEN " +
        "    , P.PARENT_PLANNO AS PPARENT_PLANNO " +
        "    , P.BIND_EXPLAIN_ONLY AS PBIND_EXPLAIN_ONLY " +
        "    , P.SECTNOI AS PSECTNOI " +
        "    , P.EXPLAIN_TIME AS PEXPLAIN_TIME " +
        "    , P.MERGC AS PMERGC " +
        "    , P.MERGN AS PMERGN " +
        "    , P.EXPANSION_REASON AS PEXPANSION_REASON " +
        "    , P.SCAN_DIRECTION AS PSCAN_DIRECTION from " + "PlaceHolder_for_Schema" +
        ".PLAN_TABLE P where  " + 
        "     P.QUERYNO = ? " +
   		"    and P.BIND_TIME = ? " +
        "     AND P.GROUP_MEMBER = ? " +         
        "    AND P.EXPANSION_REASON= ? order by " +
        "     P.QBLOCKNO " +
        "    , P.PLANNO " +
        "    , P.MIXOPSEQ",
        // 1
        " select " +
        "       P.QBLOCKNO as PQBLOCKNO " +
        "    , P.APPLNAME as PAPPLNAME " +
        "    , P.PROGNAME as PPROGNAME " +
        "    , P.PLANNO as PPLANNO " +
        "    , P.METHOD as PMETHOD " +
        "    , P.CREATOR as PCREATOR " +
        "    , P.TNAME as PTNAME " +
        "    , P.TABNO as PTABNO " +
        "    , P.ACCESSTYPE as PACCESSTYPE " +
        "    , P.MATCHCOLS as PMATCHCOLS " +
        "    , P.ACCESSCREATOR as PACCESSCREATOR " +
        "    , P.ACCESSNAME as PACCESSNAME " +
        "    , P.INDEXONLY as PINDEXONLY " +
        "    , P.SORTN_UNIQ as PSORTN_UNIQ " +
        "    , P.SORTN_JOIN as PSORTN_JOIN " +
        "    , P.SORTN_ORDERBY as PSORTN_ORDERBY " +
        "    , P.SORTN_GROUPBY as PSORTN_GROUPBY " +
        "    , P.SORTC_UNIQ as PSORTC_UNIQ  " +
        "    , P.SORTC_JOIN as PSORTC_JOIN " +
        "    , P.SORTC_ORDERBY as PSORTC_ORDERBY " +
        "    , P.SORTC_GROUPBY as PSORTC_GROUPBY " +
        "    , P.TSLOCKMODE as PTSLOCKMODE " +
        "    , P.TIMESTAMP as PTIMESTAMP " +
        "    , P.REMARKS as PREMARKS " +
        "    , P.PREFETCH as PPREFETCH " +
        "    , P.COLUMN_FN_EVAL as PCOLUMN_FN_EVAL " +
        "    , P.MIXOPSEQ as PMIXOPSEQ " +
        "    , P.VERSION as PVERSION " +
        "    , P.COLLID as PCOLLID " +
        "    , P.ACCESS_DEGREE as PACCESS_DEGREE " +
        "    , P.ACCESS_PGROUP_ID as PACCESS_PGROUP_ID " +
        "    , P.JOIN_DEGREE as PJOIN_DEGREE " +
        "    , P.JOIN_PGROUP_ID as PJOIN_PGROUP_ID " +
        "    , P.SORTC_PGROUP_ID as PSORTC_PGROUP_ID " +
        "    , P.SORTN_PGROUP_ID as PSORTN_PGROUP_ID " +
        "    , P.PARALLELISM_MODE as PPARALLELISM_MODE " +
        "    , P.MERGE_JOIN_COLS as PMERGE_JOIN_COLS " +
        "    , P.CORRELATION_NAME as PCORRELATION_NAME " +
        "    , P.PAGE_RANGE as PPAGE_RANGE " +
        "    , P.JOIN_TYPE as PJOIN_TYPE " +
        "    , P.GROUP_MEMBER as PGROUP_MEMBER " +
        "    , HEX(P.IBM_SERVICE_DATA) as PIBM_SERVICE_DATA " +
        "    , P.WHEN_OPTIMIZE as PWHEN_OPTIMIZE " +
        "    , P.QBLOCK_TYPE as PQBLOCK_TYPE " +
        "    , BIND_TIME as PBIND_TIME " +
        "    , P.OPTHINT as POPTHINT " +
        "    , P.HINT_USED as PHINT_USED " +
        "    , P.PRIMARY_ACCESSTYPE as PPRIMARY_ACCESSTYP " +
        "    , P.PARENT_QBLOCKNO as PPARENT_QBLOCKNO " +
        "    , P.TABLE_TYPE as PTABLE_TYPE " +
        "    , P.TABLE_ENCODE as PTABLE_ENCODE " +
        "    , P.TABLE_SCCSID as PTABLE_SCCSID " +
        "    , P.TABLE_MCCSID as PTABLE_MCCSID " +
        "    , P.TABLE_DCCSID as PTABLE_DCCSID " +
        "    , P.ROUTINE_ID as PROUTINE_ID " +
        "    , P.CTEREF as PCTEREF " +
        "    , P.STMTTOKEN as PSTMTTOKEN " +
        "    , P.PARENT_PLANNO AS PPARENT_PLANNO " +
        "    , P.BIND_EXPLAIN_ONLY AS PBIND_EXPLAIN_ONLY " +
        "    , P.SECTNOI AS PSECTNOI " +
        "    , P.EXPLAIN_TIME AS PEXPLAIN_TIME " +
        "    , P.MERGC AS PMERGC " +
        "    , P.MERGN AS PMERGN " +
        "    , P.EXPANSION_REASON AS PEXPANSION_REASON " +
        "    , P.SCAN_DIRECTION AS PSCAN_DIRECTION from " + "PlaceHolder_for_Schema" +
        ".PLAN_TABLE P  where  " +
        "     P.QUERYNO = ? " +
        "    and P.BIND_TIME = " +
        "         (select " +
        "              MAX(BIND_TIME) " +
        "          from " +  "PlaceHolder_for_Schema" + ".PLAN_TABLE " +
        "          where " +
        "              QUERYNO = ? " +
        "             AND GROUP_MEMBER = P.GROUP_MEMBER) " +
        "    AND P.GROUP_MEMBER = ? " +
        "    AND P.EXPANSION_REASON= ? order by " +
        "     P.QBLOCKNO " +
        "    , P.PLANNO " +
        "    , P.MIXOPSEQ",

        ExplainerSQLs.sqlsV11StaticSQL[6] };
}
