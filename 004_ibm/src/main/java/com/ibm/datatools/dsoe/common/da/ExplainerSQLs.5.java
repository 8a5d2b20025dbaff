package com.ibm.datatools.dsoe.common.da;

/**
 * Holds the SQL text for reading explain tables and catalog statistics. Each statement is a plain
 * string, so nothing here checks its syntax, its column names or its parameter count until it is
 * prepared.
 */
public class ExplainerSQLs
{

	/**
	 * Entries are found by position, not by name, so inserting, removing or reordering a slot
	 * shifts every later index. Each borrowed slot sits at the same index it has in sqls: 3, 4, 5,
	 * 15, 20, 22, 23, 24, 27 and 28. Those values are read once when the class initializes, so
	 * sqls must already hold its strings by then, and later changes to sqls are not seen here.
	 */
	private static final String[] sqlsV10 = {
			//planTable
			"select" + "        P.QBLOCKNO as PQBLOCKNO" + "     , P.APPLNAME as PAPPLNAME" + "     , P.PROGNAME as PPROGNAME"
					+ "     , P.PLANNO as PPLANNO" + "     , P.METHOD as PMETHOD" + "     , P.CREATOR as PCREATOR" + "     , P.TNAME as PTNAME"
					+ "     , P.TABNO as PTABNO" + "     , P.ACCESSTYPE as PACCESSTYPE" + "     , P.MATCHCOLS as PMATCHCOLS"
					+ "     , P.ACCESSCREATOR as PACCESSCREATOR" + "     , P.ACCESSNAME as PACCESSNAME" + "     , P.INDEXONLY as PINDEXONLY"
					+ "     , P.SORTN_UNIQ as PSORTN_UNIQ" + "     , P.SORTN_JOIN as PSORTN_JOIN" + "     , P.SORTN_ORDERBY as PSORTN_ORDERBY"
					+ "     , P.SORTN_GROUPBY as PSORTN_GROUPBY" + "     , P.SORTC_UNIQ as PSORTC_UNIQ "
					+ "     , P.SORTC_JOIN as PSORTC_JOIN" + "     , P.SORTC_ORDERBY as PSORTC_ORDERBY" + "     , P.SORTC_GROUPBY as PSORTC_GROUPBY"
					+ "     , P.TSLOCKMODE as PTSLOCKMODE" + "     , P.TIMESTAMP as PTIMESTAMP" + "     , P.REMARKS as PREMARKS"
					+ "     , P.PREFETCH as PPREFETCH" + "     , P.COLUMN_FN_EVAL as PCOLUMN_FN_EVAL" + "     , P.MIXOPSEQ as PMIXOPSEQ"
					+ "     , P.VERSION as PVERSION" + "     , P.COLLID as PCOLLID" + "     , P.ACCESS_DEGREE as PACCESS_DEGREE"
					+ "     , P.ACCESS_PGROUP_ID as PACCESS_PGROUP_ID" + "     , P.JOIN_DEGREE as PJOIN_DEGREE"
					+ "     , P.JOIN_PGROUP_ID as PJOIN_PGROUP_ID" + "     , P.SORTC_PGROUP_ID as PSORTC_PGROUP_ID"
					+ "     , P.SORTN_PGROUP_ID as PSORTN_PGROUP_ID" + "     , P.PARALLELISM_MODE as PPARALLELISM_MODE"
					+ "     , P.MERGE_JOIN_COLS as PMERGE_JOIN_COLS" + "     , P.CORRELATION_NAME as PCORRELATION_NAME"
					+ "     , P.PAGE_RANGE as PPAGE_RANGE" + "     , P.JOIN_TYPE as PJOIN_TYPE" + "     , P.GROUP_MEMBER as PGROUP_MEMBER"
					+ "     , HEX(P.IBM_SERVICE_DATA) as PIBM_SERVICE_DATA" + "     , P.WHEN_OPTIMIZE as PWHEN_OPTIMIZE"
					+ "     , P.QBLOCK_TYPE as PQBLOCK_TYPE" + "     , P.BIND_TIME as PBIND_TIME" + "     , P.OPTHINT as POPTHINT"
					+ "     , P.HINT_USED as PHINT_USED" + "     , P.PRIMARY_ACCESSTYPE as PPRIMARY_ACCESSTYP"
					+ "     , P.PARENT_QBLOCKNO as PPARENT_QBLOCKNO" + "     , P.TABLE_TYPE as PTABLE_TYPE"
					+ "     , P.TABLE_ENCODE as PTABLE_ENCODE" + "     , P.TABLE_SCCSID as PTABLE_SCCSID"
					+ "     , P.TABLE_MCCSID as PTABLE_MCCSID" + "     , P.TABLE_DCCSID as PTABLE_DCCSID"
					+ "     , P.ROUTINE_ID as PROUTINE_ID" + "     , P.CTEREF as PCTEREF" + "     , P.STMTTOKEN as PSTMTTOKEN"
					+ "     , P.PARENT_PLANNO AS PPARENT_PLANNO" + "     , P.BIND_EXPLAIN_ONLY AS PBIND_EXPLAIN_ONLY"
					+ "     , P.SECTNOI AS PSECTNOI" + "     , P.EXPLAIN_TIME AS PEXPLAIN_TIME" + "     , P.MERGC AS PMERGC"
					+ "     , P.MERGN AS PMERGN" + "     , C.ONECOMPROWS as CONECOMPROWS" + "     , C.DMSROWS as CDMSROWS"
					+ "     , C.DMROWS as CDMROWS" + "     , C.RDSROW as CRDSROW" + "     , C.COMPCARD as CCOMPCARD"
					+ "\t\t, CASE WHEN PADJCOST>0 THEN PADJCOST WHEN PADJCOST<=0 THEN COMPCOST END AS CCOMPCOST"
					+ "\t\t, CASE WHEN PADJCPUCOST>0 THEN PADJCPUCOST WHEN PADJCPUCOST<=0 THEN COMPCPUCOST END AS CCOMPCPUCOST"
					+ "\t\t, CASE WHEN PADJIOCOST>0 THEN PADJIOCOST WHEN PADJIOCOST<=0 THEN COMPIOCOST END AS CCOMPIOCOST"
					+ "     , C.IMLEAF as CIMLEAF" + "     , C.IMFF as CIMFF" + "     , C.IMFFADJ as CIMFFADJ" + "     , C.DMCOLS as CDMCOLS"
					+ "     , C.SNCOLS as CSNCOLS" + "     , C.SNROWS as CSNROWS" + "     , C.SNRECSZ as CSNRECSZ"
					+ "     , C.SNPAGES as CSNPAGES" + "     , C.SNRUNS as CSNRUNS" + "     , C.SNMERGES as CSNMERGES" + "     , C.SCCOLS as CSCCOLS"
					+ "     , C.SCROWS as CSCROWS" + "     , C.SCRECSZ as CSCRECSZ" + "     , C.SCPAGES as CSCPAGES" + "     , C.SCRUNS as CSCRUNS"
					+ "     , HEX(C.TABREF) as CTABREF" + "     , C.SCMERGES as CSCMERGES "
					+ "from PlaceHolder_for_Schema.PLAN_TABLE P left outer join PlaceHolder_for_Schema.DSN_DETCOST_TABLE C "
					+ "     ON P.QUERYNO = C.QUERYNO " + "     and P.BIND_TIME = C.EXPLAIN_TIME " + "     and P.QBLOCKNO = C.QBLOCKNO "
					+ "     and P.PLANNO = C.PLANNO " + "     and P.MIXOPSEQ = C.IMSEQNO " + "where "
					+ "      P.QUERYNO = ? "
					+ "    and P.BIND_TIME = ? " + " "
					+ "    AND P.GROUP_MEMBER = ? order by " + "     P.QBLOCKNO" + "     , P.PLANNO" + "     , P.MIXOPSEQ",

			//SQL for package level: uses the latest bind time of the query
			" select" + "        P.QBLOCKNO as PQBLOCKNO" + "     , P.APPLNAME as PAPPLNAME" + "     , P.PROGNAME as PPROGNAME"
					+ "     , P.PLANNO as PPLANNO" + "     , P.METHOD as PMETHOD" + "     , P.CREATOR as PCREATOR" + "     , P.TNAME as PTNAME"
					+ "     , P.TABNO as PTABNO" + "     , P.ACCESSTYPE as PACCESSTYPE" + "     , P.MATCHCOLS as PMATCHCOLS"
					+ "     , P.ACCESSCREATOR as PACCESSCREATOR" + "     , P.ACCESSNAME as PACCESSNAME" + "     , P.INDEXONLY as PINDEXONLY"
					+ "     , P.SORTN_UNIQ as PSORTN_UNIQ" + "     , P.SORTN_JOIN as PSORTN_JOIN" + "     , P.SORTN_ORDERBY as PSORTN_ORDERBY"
					+ "     , P.SORTN_GROUPBY as PSORTN_GROUPBY" + "     , P.SORTC_UNIQ as PSORTC_UNIQ "
					+ "     , P.SORTC_JOIN as PSORTC_JOIN" + "     , P.SORTC_ORDERBY as PSORTC_ORDERBY" + "     , P.SORTC_GROUPBY as PSORTC_GROUPBY"
					+ "     , P.TSLOCKMODE as PTSLOCKMODE" + "     , P.TIMESTAMP as PTIMESTAMP" + "     , P.REMARKS as PREMARKS"
					+ "     , P.PREFETCH as PPREFETCH" + "     , P.COLUMN_FN_EVAL as PCOLUMN_FN_EVAL" + "     , P.MIXOPSEQ as PMIXOPSEQ"
					+ "     , P.VERSION as PVERSION" + "     , P.COLLID as PCOLLID" + "     , P.ACCESS_DEGREE as PACCESS_DEGREE"
					+ "     , P.ACCESS_PGROUP_ID as PACCESS_PGROUP_ID" + "     , P.JOIN_DEGREE as PJOIN_DEGREE"
					+ "     , P.JOIN_PGROUP_ID as PJOIN_PGROUP_ID" + "     , P.SORTC_PGROUP_ID as PSORTC_PGROUP_ID"
					+ "     , P.SORTN_PGROUP_ID as PSORTN_PGROUP_ID" + "     , P.PARALLELISM_MODE as PPARALLELISM_MODE"
					+ "     , P.MERGE_JOIN_COLS as PMERGE_JOIN_COLS" + "     , P.CORRELATION_NAME as PCORRELATION_NAME"
					+ "     , P.PAGE_RANGE as PPAGE_RANGE" + "     , P.JOIN_TYPE as PJOIN_TYPE" + "     , P.GROUP_MEMBER as PGROUP_MEMBER"
					+ "     , HEX(P.IBM_SERVICE_DATA) as PIBM_SERVICE_DATA" + "     , P.WHEN_OPTIMIZE as PWHEN_OPTIMIZE"
					+ "     , P.QBLOCK_TYPE as PQBLOCK_TYPE" + "     , BIND_TIME as PBIND_TIME" + "     , P.OPTHINT as POPTHINT"
					+ "     , P.HINT_USED as PHINT_USED" + "     , P.PRIMARY_ACCESSTYPE as PPRIMARY_ACCESSTYP"
					+ "     , P.PARENT_QBLOCKNO as PPARENT_QBLOCKNO" + "     , P.TABLE_TYPE as PTABLE_TYPE"
					+ "     , P.TABLE_ENCODE as PTABLE_ENCODE" + "     , P.TABLE_SCCSID as PTABLE_SCCSID"
					+ "     , P.TABLE_MCCSID as PTABLE_MCCSID" + "     , P.TABLE_DCCSID as PTABLE_DCCSID"
					+ "     , P.ROUTINE_ID as PROUTINE_ID" + "     , P.CTEREF as PCTEREF" + "     , P.STMTTOKEN as PSTMTTOKEN"
					+ "     , P.PARENT_PLANNO AS PPARENT_PLANNO" + "     , P.BIND_EXPLAIN_ONLY AS PBIND_EXPLAIN_ONLY"
					+ "     , P.SECTNOI AS PSECTNOI" + "     , P.EXPLAIN_TIME AS PEXPLAIN_TIME" + "     , P.MERGC AS PMERGC"
					+ "     , P.MERGN AS PMERGN" + "     , C.ONECOMPROWS as CONECOMPROWS" + "     , C.DMSROWS as CDMSROWS"
					+ "     , C.DMROWS as CDMROWS" + "     , C.RDSROW as CRDSROW" + "     , C.COMPCARD as CCOMPCARD"
					+ "\t\t, CASE WHEN PADJCOST>0 THEN PADJCOST WHEN PADJCOST<=0 THEN COMPCOST END AS CCOMPCOST"
					+ "\t\t, CASE WHEN PADJCPUCOST>0 THEN PADJCPUCOST WHEN PADJCPUCOST<=0 THEN COMPCPUCOST END AS CCOMPCPUCOST"
					+ "\t\t, CASE WHEN PADJIOCOST>0 THEN PADJIOCOST WHEN PADJIOCOST<=0 THEN COMPIOCOST END AS CCOMPIOCOST"
					+ "     , C.IMLEAF as CIMLEAF" + "     , C.IMFF as CIMFF" + "     , C.IMFFADJ as CIMFFADJ" + "     , C.DMCOLS as CDMCOLS"
					+ "     , C.SNCOLS as CSNCOLS" + "     , C.SNROWS as CSNROWS" + "     , C.SNRECSZ as CSNRECSZ"
					+ "     , C.SNPAGES as CSNPAGES" + "     , C.SNRUNS as CSNRUNS" + "     , C.SNMERGES as CSNMERGES" + "     , C.SCCOLS as CSCCOLS"
					+ "     , C.SCROWS as CSCROWS" + "     , C.SCRECSZ as CSCRECSZ" + "     , C.SCPAGES as CSCPAGES" + "     , C.SCRUNS as CSCRUNS"
					+ "     , HEX(C.TABREF) as CTABREF" + "     , C.SCMERGES as CSCMERGES "
					+ "from PlaceHolder_for_Schema.PLAN_TABLE P left outer join PlaceHolder_for_Schema.DSN_DETCOST_TABLE C "
					+ "     ON P.QUERYNO = C.QUERYNO " + "     and P.BIND_TIME = C.EXPLAIN_TIME " + "     and P.QBLOCKNO = C.QBLOCKNO "
					+ "     and P.PLANNO = C.PLANNO " + "     and P.MIXOPSEQ = C.IMSEQNO " + "where "
					+ "      P.QUERYNO = ? "
					+ "    and P.BIND_TIME = " + "         (select " + "              MAX(BIND_TIME) " + "          from PlaceHolder_for_Schema.PLAN_TABLE "
					+ "          where " + "              QUERYNO = ? " + "             AND GROUP_MEMBER = P.GROUP_MEMBER)"
					+ "     AND P.GROUP_MEMBER = ? order by " + "     P.QBLOCKNO" + "     , P.PLANNO" + "     , P.MIXOPSEQ",

			//table_stats
			"select" + "        B.TYPE as BTYPE" + "       , B.RECLENGTH as BRECLENGTH" + "       , B.PARTKEYCOLNUM as BPARTKEYCOLNUM"
					+ "       , B.NPAGESF as BNPAGES" + "       , B.CARDF as BCARDF" + "       , B.STATSTIME as BSTATSTIME"
					+ "       , B.TSNAME as BTSNAME" + "       , B.DBNAME as BDBNAME" + "       , B.SPLIT_ROWS as BSPLIT_ROWS"
					+ "       , B.ALTEREDTS as BALTEREDTS" + "       , B.COLCOUNT as BCOLCOUNT" + "       , B.EDPROC as BEDPROC"
					+ "       , B.PCTPAGES as BPCTPAGES " + " \t , B.PARENTS as BPARENTS " + " \t , B.CHILDREN as BCHILDREN"
					+ "       , B.KEYCOLUMNS as BKEYCOLUMNS" + "       , B.STATUS as BSTATUS" + "       , B.PCTROWCOMP as BPCTROWCOMP"
					+ "       , B.ENCODING_SCHEME as BENCODING_SCHEME" + "       , B.SPACEF as BSPACEF" + "       , B.AVGROWLEN as BAVGROWLEN"
					+ "       , B.NUM_DEP_MQTS as BNUM_DEP_MQTS" + "       , B.APPEND AS BAPPEND"
					+ "       , B.VERSIONING_SCHEMA AS BVERSIONING_SCHEMA" + "       , B.VERSIONING_TABLE AS BVERSIONING_TABLE"
					+ "       , S.PARTITIONS as SPARTITIONS" + "   from" + "       SYSIBM.SYSTABLES B" + "       , SYSIBM.SYSTABLESPACE S"
					+ "   where" + "       B.NAME = :NAME" + "        and B.CREATOR = :CREATOR" + "        and B.DBNAME = S.DBNAME"
					+ "        and B.TSNAME = S.NAME",

			ExplainerSQLs.sqls[3], ExplainerSQLs.sqls[4], ExplainerSQLs.sqls[5],

			//SQL_STATEMENTS
			" select" + "      STMT_TYPE" + "     , COST_CATEGORY" + "     , PROCMS" + "     , PROCSU" + "     , REASON"
					+ "     , GROUP_MEMBER" + "     , EXPLAIN_TIME" + "     , TOTAL_COST " + " from PlaceHolder_for_Schema.DSN_STATEMNT_TABLE where"
					+ "     QUERYNO = ?" + "     and EXPLAIN_TIME = ?" + "     AND GROUP_MEMBER = ?",

			//SQL_STRUCTURES
			" select" + "      QBLOCKNO" + "     , TIMES" + "     , ROWCOUNT" + "     , ATOPEN" + "     , CONTEXT" + "     , DOATOPEN_PARENT"
					+ "     , QBLOCK_TYPE" + "     , PARENT " + "from PlaceHolder_for_Schema.DSN_STRUCT_TABLE where"
					+ "     QUERYNO = ?" + "     and EXPLAIN_TIME = ?" + "     and (QUERY_STAGE = 'AFTER')" + "     AND GROUP_MEMBER = ?",

			// SQL_PGRANGE
			" select" + "      QBLOCKNO" + "     , TABNO" + "     , RANGE" + "     , FIRSTPART" + "     , LASTPART" + "     , NUMPARTS "
					+ "from PlaceHolder_for_Schema.DSN_PGRANGE_TABLE where" + "     QUERYNO = ?" + "     and EXPLAIN_TIME = ?"
					+ "     AND GROUP_MEMBER = ? order by "
					+ " \t  QBLOCKNO, TABNO, RANGE",

			//SQL_JOIN: predicates with their filter information
			" select" + "      P.QBLOCKNO as PQBLOCKNO" + "     , P.PREDNO as PPREDNO" + "     , P.TYPE as PTYPE"
					+ "     , P.FILTER_FACTOR as PFILTER_FACTOR" + "     , P.BOOLEAN_TERM as PBOOLEAN_TERM" + "     , P.TEXT as PTEXT"
					+ "     , P.PARENT_PNO as PPARENT_PNO" + "     , P.LEFT_HAND_SIDE as PLEFT_HAND_SIDE"
					+ "     , P.RIGHT_HAND_SIDE as PRIGHT_HAND_SIDE" + "     , P.JOIN as PJOIN" + "     , P.AFTER_JOIN as PAFTER_JOIN"
					+ "     , P.ADDED_PRED as PADDED_PRED" + "     , P.REDUNDANT_PRED as PREDUNDANT_PRED"
					+ "     , P.DIRECT_ACCESS as PDIRECT_ACCESS" + "     , P.KEYFIELD as PKEYFIELD" + "     , P.MARKER as PMARKER"
					+ "     , P.NEGATION as PNEGATION" + "     , P.LITERALS as PLITERALS" + "     , P.LHS_TABNO as PLHS_TABNO"
					+ "     , P.RHS_TABNO as PRHS_TABNO" + "     , P.LHS_QBNO as PLHS_QBNO" + "     , P.RHS_QBNO as PRHS_QBNO"
					+ "     , P.CLAUSE as PCLAUSE" + "     , P.SEARCHARG AS PSEARCHARG"
					// dsn_filter_table
					+ "     , F.STAGE as FSTAGE" + "     , F.PLANNO as FPLANNO" + "     , F.ORDERNO as FORDERNO"
					+ "     , F.MIXOPSEQNO as FMIXOPSEQNO" + " from PlaceHolder_for_Schema.DSN_PREDICAT_TABLE P"
					+ " left outer join PlaceHolder_for_Schema.DSN_FILTER_TABLE F" + "      on P.QUERYNO = F.QUERYNO"
					+ "      and P.EXPLAIN_TIME = F.EXPLAIN_TIME" + "      and P.PREDNO = F.PREDNO" + " where" + "     P.QUERYNO = ?"
					+ "     and P.EXPLAIN_TIME = ?" + "     AND P.GROUP_MEMBER = ? order by " + " \t  P.QBLOCKNO",

			//SQL_PGROUPANDPTASK
			" select" + "      G.QBLOCKNO as QBLOCKNO" + "     , G.FIRSTPLAN as FIRSTPLAN" + "     , G.LASTPLAN as LASTPLAN"
					+ "     , G.GROUPID as GROUPID" + "     , G.DEGREE as DEGREE" + "     , G.MODE as MODE" + "     , G.PARTKIND as PARTKIND"
					+ "     , G.GROUPTYPE as GROUPTYPE" + "     , G.RANGEKIND as RANGEKIND" + "     , G.BESTTIME as BESTTIME"
					+ "     , G.REASON as REASON" + "     , G.LOCALCPU as LOCALCPU" + "     , G.FIRSTBASE as FIRSTBASE" + "     , G.STYLE as STYLE"
					+ "     , G.NKEYCOLS as NKEYCOLS" + "     , G.STRAW_MODEL as STRAW_MODEL" + "     , HEX(G.LOWKEY) as LOWKEY"
					+ "     , HEX(G.HIGHKEY) as HIGHKEY" + "     , HEX(G.FIRSTPAGE) as FIRSTPAGE" + "     , HEX(G.LASTPAGE) as LASTPAGE"
					+ "     , T.LPTNO as TLPTNO" + "     , T.KEYCOLID as TKEYCOLID" + "     , HEX(T.LPTLOKEY) as TLPTLOKEY"
					+ "     , HEX(T.LPTHIKEY) as TLPTHIKEY" + "     , HEX(T.LPTLOPG) as TLPTLOPG" + "     , HEX(T.LPTHIPG) as TLPTHIPG"
					+ "     , T.LPTLOPT as TLPTLOPT" + "     , T.LPTHIPT as TLPTHIPT" + "     , T.KEYCOLDT as TKEYCOLDT"
					+ "     , T.KEYCOLPREC as TKEYCOLPREC" + "     , T.KEYCOLSCAL as TKEYCOLSCAL" + "     , T.PGDNO as TPGDNO"
					+ " from PlaceHolder_for_Schema.DSN_PGROUP_TABLE G" + " left outer join PlaceHolder_for_Schema.DSN_PTASK_TABLE T"
					+ "      on G.QUERYNO = T.QUERYNO" + "     and G.EXPLAIN_TIME = T.EXPLAIN_TIME" + "     and G.QBLOCKNO = T.QBLOCKNO"
					+ "     and G.GROUPID = T.PGDNO" + " where" + "     G.QUERYNO = ?" + "     and G.EXPLAIN_TIME = ?"
					+ "     AND G.GROUP_MEMBER = ? order by " + " \t  G.QBLOCKNO, G.GROUPID, T.PGDNO, T.LPTNO, T.KEYCOLID",

			//SQL_COLDIST
			" select" + " \t\t STATSTIME" + "    , TYPE" + "    , HEX(COLGROUPCOLNO) as COLGROUPCOLNO" + "    , HEX(COLVALUE) as COLVALUE"
					+ "    , FREQUENCYF" + "    , NAME" + "    , NUMCOLUMNS" + "    , HEX(QUANTILENO) as QUANTILENO"
					+ "    , HEX(LOWVALUE) as LOWVALUE" + "    , HEX(HIGHVALUE) as HIGHVALUE" + " from" + "     SYSIBM.SYSCOLDIST" + " where"
					+ "     TBOWNER = :TBOWNER" + "    and TBNAME = :TBNAME" + "    and TYPE in ('F', 'H', 'N')" + "    and NAME in "
					+ "(:h1, :h2, :h3, :h4, :h5, :h6, :h7, :h8, :h9, :h10, :h11, :h12, :h13, :h14, :h15, :h16, :h17, :h18, :h19, :h20, :h21, :h22, :h23, :h24, :h25, :h26, :h27, :h28, :h29, :h30)"
					+ " order by" + "     NAME, COLGROUPCOLNO, STATSTIME",

			// Sort_table/sort_key_table
			" select" + "     S.QBLOCKNO as SQBLOCKNO" + "    , S.PLANNO as SPLANNO" + "    , S.SORTNO as SSORTNO" + "    , S.SORTC as SSORTC"
					+ "    , S.SORTN as SSORTN" + "    , S.KEYSIZE as SKEYSIZE" + "    , K.ORDERNO as KORDERNO" + "    , K.EXPTYPE as KEXPTYPE"
					+ "    , K.TEXT as KTEXT" + "    , K.DATATYPE as KDATATYPE" + "    , K.LENGTH as KLENGTH"
					+ " from PlaceHolder_for_Schema.DSN_SORT_TABLE S, PlaceHolder_for_Schema.DSN_SORTKEY_TABLE K" + " where"
					+ "      S.QUERYNO = ?" + "     and S.EXPLAIN_TIME = ?" + "     and S.QUERYNO = K.QUERYNO"
					+ "     and S.EXPLAIN_TIME = K.EXPLAIN_TIME" + "     and S.QBLOCKNO = K.QBLOCKNO" + "     and S.PLANNO = K.PLANNO"
					+ "     and S.SORTNO = K.SORTNO" + "     AND S.GROUP_MEMBER = ? order by" + "     S.QBLOCKNO, S.PLANNO, S.SORTNO, K.ORDERNO",

			// view references
			" select" + "      CREATOR" + "     , NAME" + "     , TYPE" + " from PlaceHolder_for_Schema.DSN_VIEWREF_TABLE where" + "     QUERYNO = ?"
					+ "     and EXPLAIN_TIME = ?" + "     and (TYPE = 'V' OR TYPE = 'R')" + "     AND GROUP_MEMBER = ?",

			//table space with its partitions
			"select" + "        S.DBNAME as SDBNAME" + "       , S.NAME as SNAME" + "       , S.CREATOR as SCREATOR" + "       , S.BPOOL as SBPOOL"
					+ "       , S.PARTITIONS as SPARTITIONS" + "       , S.LOCKRULE as SLOCKRULE" + "       , S.PGSIZE as SPGSIZE"
					+ "       , S.ERASERULE as SERASERULE" + "       , S.STATUS as SSTATUS" + "       , S.IMPLICIT as SIMPLICIT" + "       , S.NTABLES as SNTABLES"
					+ "       , S.CLOSERULE as SCLOSERULE" + "       , S.SEGSIZE as SSEGSIZE" + "       , S.STATSTIME as SSTATSTIME"
					+ "       , S.LOCKMAX as SLOCKMAX" + "       , S.LOCKPART as SLOCKPART"
					+ "       , S.TYPE as STYPE" + "       , S.ENCODING_SCHEME as SENCODING_SCHEME" + "       , S.SBCS_CCSID as SSBCS_CCSID"
					+ "       , S.DBCS_CCSID as SDBCS_CCSID" + "       , S.MIXED_CCSID as SMIXED_CCSID" + "       , S.MAXROWS as SMAXROWS"
					+ "       , S.LOG as SLOG" + "       , S.NACTIVEF as SNACTIVEF" + "       , S.DSSIZE as SDSSIZE"
					+ "       , S.INSTANCE AS SINSTANCE" + "       , S.CLONE AS SCLONE" + "       , S.MAXPARTITIONS AS SMAXPARTITIONS"
					// partition columns
					+ "       , P.PARTITION as PPARTITION" + "       , P.IXNAME as PIXNAME" + "       , P.IXCREATOR as PIXCREATOR"
					+ "       , P.LIMITKEY as PLIMITKEY" + "       , P.LOGICAL_PART as PLOGICAL_PART" + "   from " + " \tSYSIBM.SYSTABLESPACE S"
					+ "   \tleft outer join SYSIBM.SYSTABLEPART P" + "   \ton S.DBNAME = P.DBNAME and S.NAME = P.TSNAME" + "    where"
					+ "       S.NAME = :TSNAME" + "        and S.DBNAME = :DBNAME" + "    order by" + "       S.NAME , P.PARTITION",

			// SQL_REFOBJ
			ExplainerSQLs.sqls[15],

			//SQL_GETXMLCOLS
			"SELECT "
					+ "XMLTBOWNER AS CREATOR, "
					+ "XMLTBNAME AS NAME "
					+ "FROM "
					+ "SYSIBM.SYSXMLRELS WHERE TBOWNER=:OWNER "
					+ "       AND TBNAME=:TBNAME "
					+ "     AND COLNAME IN(:h1, :h2, :h3, :h4, :h5, :h6, :h7, :h8, :h9, :h10, :h11, :h12, :h13 "
					+ ", :h14, :h15, :h16, :h17, :h18, :h19, :h20, :h21, :h22, :h23, :h24, :h25, :h26 "
					+ ", :h27, :h28, :h29, :h30) ",

			//SQL key targets
			"SELECT  " + "   KEYSEQ,               " + " COLNO,               " + " ORDERING,               " + " TYPENAME,               "
					+ " LENGTH,               " + " LENGTH2,               " + " SCALE,               " + " NULLS,               "
					+ " CCSID,               " + " SUBTYPE,               " + " DERIVED_FROM,               " + " STATSTIME,               "
					+ " CARDF,               " + " HEX(HIGH2KEY) AS HIGH2KEY,               " + " HEX(LOW2KEY) AS LOW2KEY,               "
					+ " STATS_FORMAT  " + "FROM " + "   SYSIBM.SYSKEYTARGETS " + "WHERE " + "  IXNAME=:NAME " + "        AND IXSCHEMA=:SCHEMA "
					+ "ORDER BY KEYSEQ",

			//key targets dist
			"select" + "      CARDF" + "     , STATSTIME" + "     , HEX(KEYGROUPKEYNO) as KEYGROUPKEYNO" + "     , NUMKEYS" + "     , TYPE"
					+ "     , HEX(KEYVALUE) as COLVALUE" + "     , FREQUENCYF" + "     , KEYSEQ  " + "     , QUANTILENO"
					+ "     , HEX(LOWVALUE) as LOWVALUE" + "     , HEX(HIGHVALUE) as HIGHVALUE " + " from " + "     SYSIBM.SYSKEYTGTDIST "
					+ " where " + "     IXSCHEMA = :IXSCHEMA " + "     and IXNAME = :IXNAME" + "     and TYPE IN ('C', 'F', 'H', 'N') "
					+ " order by" + "     KEYSEQ, KEYGROUPKEYNO, STATSTIME",

			//SQL_INDEXSTATS
			"SELECT  "
					+ "PARTITION "
					+ "    ,NLEAF "
					+ "    ,NLEVELS "
					+ "    ,FIRSTKEYCARDF "
					+ "    ,FULLKEYCARDF "
					+ "    ,CLUSTERRATIOF "
					+ "    ,DATAREPEATFACTORF "
					+ "    ,STATSTIME "
					+ "FROM "
					+ "SYSIBM.SYSINDEXSTATS WHERE OWNER =:OWNER "
					+ "  AND NAME  =:NAME  "
					+ "ORDER BY PARTITION ",

			ExplainerSQLs.sqls[20],

			//SQL WCC RUNTIME
			"SELECT  "
					+ "INSTID "
					+ ",  QBLKNO             "
					+ ",  PLANNO             "
					+ ",  MIXOPSEQ           "
					+ ",  PAR_QBLKNO         "
					+ ",  PAR_PLANNO         "
					+ ",  DMSROW_EST         "
					+ ",  DMROWS_EST         "
					+ ",  RDSROW_EST         "
					+ ",  COMPCD_EST         "
					+ ",  PROCESSED_ROWS     "
					+ ",  LOOKAT_ROWS        "
					+ ",  DMROWS             "
					+ ",  RDSROWS            "
					+ ",  INDEX_FF_EST       "
					+ ",  INDEX_FFADJ_EST    "
					+ ",  IX_PROCESSED_ROWS  "
					+ ",  IX_LOOKAT_ROWS     "
					+ ",  IX_DMROWS          "
					+ ",  IX_RDSROWS                    "
					+ ",  CREATION_TS  "
					+ "FROM PlaceHolder_for_Schema.DSN_WCC_OBJ_RUNTM "
					+ "WHERE INSTID=?   AND CREATION_TS=? "
					+ "ORDER BY QBLKNO,PLANNO,MIXOPSEQ  ",

			ExplainerSQLs.sqls[22], ExplainerSQLs.sqls[23], ExplainerSQLs.sqls[24],

			//SQL_DETCOST
			" select" + "        C.ONECOMPROWS as CONECOMPROWS" + "     , C.DMSROWS as CDMSROWS"
					+ "     , C.DMROWS as CDMROWS" + "     , C.RDSROW as CRDSROW" + "     , C.COMPCARD as CCOMPCARD"
					+ "\t\t, CASE WHEN PADJCOST>0 THEN PADJCOST WHEN PADJCOST<=0 THEN COMPCOST END AS CCOMPCOST"
					+ "\t\t, CASE WHEN PADJCPUCOST>0 THEN PADJCPUCOST WHEN PADJCPUCOST<=0 THEN COMPCPUCOST END AS CCOMPCPUCOST"
					+ "\t\t, CASE WHEN PADJIOCOST>0 THEN PADJIOCOST WHEN PADJIOCOST<=0 THEN COMPIOCOST END AS CCOMPIOCOST"
					+ "     , C.IMLEAF as CIMLEAF" + "     , C.IMFF as CIMFF" + "     , C.IMFFADJ as CIMFFADJ" + "     , C.DMCOLS as CDMCOLS"
					+ "     , C.SNCOLS as CSNCOLS" + "     , C.SNROWS as CSNROWS" + "     , C.SNRECSZ as CSNRECSZ"
					+ "     , C.SNPAGES as CSNPAGES" + "     , C.SNRUNS as CSNRUNS" + "     , C.SNMERGES as CSNMERGES" + "     , C.SCCOLS as CSCCOLS"
					+ "     , C.SCROWS as CSCROWS" + "     , C.SCRECSZ as CSCRECSZ" + "     , C.SCPAGES as CSCPAGES" + "     , C.SCRUNS as CSCRUNS"
					+ "     , HEX(C.TABREF) as CTABREF" + "     , C.SCMERGES as CSCMERGES"
					+ " from PlaceHolder_for_Schema.DSN_DETCOST_TABLE C "
					+ " where "
					+ "      C.QUERYNO = ? " + "    AND C.EXPLAIN_TIME = ? " + "    AND C.GROUP_MEMBER = ?",

			//SQL_DETCOSTWITHOUTBINDTIME: uses the latest bind time of the query
			" select" + "        C.ONECOMPROWS as CONECOMPROWS" + "     , C.DMSROWS as CDMSROWS"
					+ "     , C.DMROWS as CDMROWS" + "     , C.RDSROW as CRDSROW" + "     , C.COMPCARD as CCOMPCARD"
					+ "\t\t, CASE WHEN PADJCOST>0 THEN PADJCOST WHEN PADJCOST<=0 THEN COMPCOST END AS CCOMPCOST"
					+ "\t\t, CASE WHEN PADJCPUCOST>0 THEN PADJCPUCOST WHEN PADJCPUCOST<=0 THEN COMPCPUCOST END AS CCOMPCPUCOST"
					+ "\t\t, CASE WHEN PADJIOCOST>0 THEN PADJIOCOST WHEN PADJIOCOST<=0 THEN COMPIOCOST END AS CCOMPIOCOST"
					+ "     , C.IMLEAF as CIMLEAF" + "     , C.IMFF as CIMFF" + "     , C.IMFFADJ as CIMFFADJ" + "     , C.DMCOLS as CDMCOLS"
					+ "     , C.SNCOLS as CSNCOLS" + "     , C.SNROWS as CSNROWS" + "     , C.SNRECSZ as CSNRECSZ"
					+ "     , C.SNPAGES as CSNPAGES" + "     , C.SNRUNS as CSNRUNS" + "     , C.SNMERGES as CSNMERGES" + "     , C.SCCOLS as CSCCOLS"
					+ "     , C.SCROWS as CSCROWS" + "     , C.SCRECSZ as CSCRECSZ" + "     , C.SCPAGES as CSCPAGES" + "     , C.SCRUNS as CSCRUNS"
					+ "     , HEX(C.TABREF) as CTABREF" + "     , C.SCMERGES as CSCMERGES"
					+ " from PlaceHolder_for_Schema.DSN_DETCOST_TABLE C "
					+ " where "
					+ "      C.QUERYNO = ? " + "    AND C.EXPLAIN_TIME = " + "         (select " + "              MAX(BIND_TIME) "
					+ "          from PlaceHolder_for_Schema.PLAN_TABLE " + "          where " + "              QUERYNO = ?)"
					+ "     AND C.GROUP_MEMBER = ?",

			ExplainerSQLs.sqls[27], ExplainerSQLs.sqls[28] };

}
