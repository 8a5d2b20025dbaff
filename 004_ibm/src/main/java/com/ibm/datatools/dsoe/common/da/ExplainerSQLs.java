/*
 * Supplies the SQL text for reading Db2 explain tables and SYSIBM catalog statistics, chosen by
 * database version and by whether the caller runs static or dynamic SQL. Each full set is an array
 * of 29 statements that share one index layout. Each partial set is a three-entry array of
 * plan-table and statement-table queries without the detail-cost join. getSQL and the two
 * getSQLPartial overloads pick an array, index into it and replace every PlaceHolder_for_Schema
 * token with the caller's schema. All arrays are built during class initialization in declaration
 * order, and later arrays reuse earlier entries by index.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import java.security.InvalidParameterException;
import java.sql.Connection;

/**
 * All members are static and all fields are static final arrays filled once when the class
 * initializes. Nothing needs an instance, and the shown methods only read the arrays, so
 * concurrent calls see the same text.
 */
public class ExplainerSQLs {

	/**
	 * Fully qualified class name, passed as the source class to the trace call when the
	 * explain-table format lookup fails in the three-argument getSQLPartial.
	 */
	private static final String className = ExplainerSQLs.class.getName();

	private static final String schemaKey = "PlaceHolder_for_Schema";

	/**
	 * Base set, also used for versions below 8 and unknown values. The other full sets keep its
	 * index meanings: 0 plan rows with detail cost for one bind time, 1 the same for the latest
	 * bind time, 2 table stats, 3 column stats, 4 indexes with keys, 5 column-group stats, 6
	 * statement cost, 7 query-block structure, 8 page ranges, 9 predicates, 10 parallel groups, 11
	 * histograms, 12 sorts, 13 view references, 14 table space partitions, 15 routines, 20 and 28
	 * virtual indexes, 22 partitions with stats, 23 constraints, 24 foreign keys, 27 distribution
	 * stats. Entries 16 to 19, 21, 25 and 26 are empty here.
	 */
	private static final String[] sqls = { "select" + //query explain outputs
			"        P.QBLOCKNO as PQBLOCKNO" + "     , P.APPLNAME as PAPPLNAME" + "     , P.PROGNAME as PPROGNAME"
			+ "     , P.PLANNO as PPLANNO" + "     , P.METHOD as PMETHOD" + "     , P.CREATOR as PCREATOR"
			+ "     , P.TNAME as PTNAME" + "     , P.TABNO as PTABNO" + "     , P.ACCESSTYPE as PACCESSTYPE"
			+ "     , P.MATCHCOLS as PMATCHCOLS" + "     , P.ACCESSCREATOR as PACCESSCREATOR"
			+ "     , P.ACCESSNAME as PACCESSNAME" + "     , P.INDEXONLY as PINDEXONLY" + "     , P.SORTN_UNIQ as PSORTN_UNIQ"
			+ "     , P.SORTN_JOIN as PSORTN_JOIN" + "     , P.SORTN_ORDERBY as PSORTN_ORDERBY"
			+ "     , P.SORTN_GROUPBY as PSORTN_GROUPBY" + "     , P.SORTC_UNIQ as PSORTC_UNIQ "
			+ "     , P.SORTC_JOIN as PSORTC_JOIN" + "     , P.SORTC_ORDERBY as PSORTC_ORDERBY"
			+ "     , P.SORTC_GROUPBY as PSORTC_GROUPBY" + "     , P.TSLOCKMODE as PTSLOCKMODE" + "     , P.TIMESTAMP as PTIMESTAMP"
			+ "     , P.REMARKS as PREMARKS" + "     , P.PREFETCH as PPREFETCH" + "     , P.COLUMN_FN_EVAL as PCOLUMN_FN_EVAL"
			+ "     , P.MIXOPSEQ as PMIXOPSEQ" + "     , P.VERSION as PVERSION" + "     , P.COLLID as PCOLLID"
			+ "     , P.ACCESS_DEGREE as PACCESS_DEGREE" + "     , P.ACCESS_PGROUP_ID as PACCESS_PGROUP_ID"
			+ "     , P.JOIN_DEGREE as PJOIN_DEGREE" + "     , P.JOIN_PGROUP_ID as PJOIN_PGROUP_ID"
			+ "     , P.SORTC_PGROUP_ID as PSORTC_PGROUP_ID" + "     , P.SORTN_PGROUP_ID as PSORTN_PGROUP_ID"
			+ "     , P.PARALLELISM_MODE as PPARALLELISM_MODE" + "     , P.MERGE_JOIN_COLS as PMERGE_JOIN_COLS"
			+ "     , P.CORRELATION_NAME as PCORRELATION_NAME" + "     , P.PAGE_RANGE as PPAGE_RANGE"
			+ "     , P.JOIN_TYPE as PJOIN_TYPE" + "     , P.GROUP_MEMBER as PGROUP_MEMBER"
			+ "     , HEX(P.IBM_SERVICE_DATA) as PIBM_SERVICE_DATA" + "     , P.WHEN_OPTIMIZE as PWHEN_OPTIMIZE"
			+ "     , P.QBLOCK_TYPE as PQBLOCK_TYPE" + "     , P.BIND_TIME as PBIND_TIME" + "     , P.OPTHINT as POPTHINT"
			+ "     , P.HINT_USED as PHINT_USED" + "     , P.PRIMARY_ACCESSTYPE as PPRIMARY_ACCESSTYP"
			+ "     , P.PARENT_QBLOCKNO as PPARENT_QBLOCKNO" + "     , P.TABLE_TYPE as PTABLE_TYPE"
			+ "     , P.TABLE_ENCODE as PTABLE_ENCODE" + "     , P.TABLE_SCCSID as PTABLE_SCCSID"
			+ "     , P.TABLE_MCCSID as PTABLE_MCCSID" + "     , P.TABLE_DCCSID as PTABLE_DCCSID"
			+ "     , P.ROUTINE_ID as PROUTINE_ID" + "     , P.CTEREF as PCTEREF" + "     , P.STMTTOKEN as PSTMTTOKEN"
			+ "     , C.ONECOMPROWS as CONECOMPROWS" + "     , C.DMSROWS as CDMSROWS" + "     , C.DMROWS as CDMROWS"
			+ "     , C.RDSROW as CRDSROW" + "     , C.COMPCARD as CCOMPCARD" + "     , C.COMPCOST as CCOMPCOST"
			+ "     , C.COMPCPUCOST as CCOMPCPUCOST" + "     , C.COMPIOCOST as CCOMPIOCOST" + "     , C.IMLEAF as CIMLEAF"
			+ "     , C.IMFF as CIMFF" + "     , C.IMFFADJ as CIMFFADJ" + "     , C.DMCOLS as CDMCOLS" + "     , C.SNCOLS as CSNCOLS"
			+ "     , C.SNROWS as CSNROWS" + "     , C.SNRECSZ as CSNRECSZ" + "     , C.SNPAGES as CSNPAGES"
			+ "     , C.SNRUNS as CSNRUNS" + "     , C.SNMERGES as CSNMERGES" + "     , C.SCCOLS as CSCCOLS" + "     , C.SCROWS as CSCROWS"
			+ "     , C.SCRECSZ as CSCRECSZ" + "     , C.SCPAGES as CSCPAGES" + "     , C.SCRUNS as CSCRUNS" + "     , HEX(C.TABREF) as CTABREF"
			+ "     , C.SCMERGES as CSCMERGES " + "from PlaceHolder_for_Schema.PLAN_TABLE P "
			+ "left outer join PlaceHolder_for_Schema.DSN_DETCOST_TABLE C " + "     ON P.QUERYNO = C.QUERYNO "
			+ "     and P.BIND_TIME = C.EXPLAIN_TIME " + "     and P.QBLOCKNO = C.QBLOCKNO " + "     and P.PLANNO = C.PLANNO "
			+ "     and P.MIXOPSEQ = C.IMSEQNO "
			+ "where    " + "   P.QUERYNO = ?" + "     and P.BIND_TIME = ? " + "\t    AND P.GROUP_MEMBER = ? "
			+ " order by " + "     P.QBLOCKNO" + "     , P.PLANNO" + "     , P.MIXOPSEQ",
			" select" + //explain outputs of the latest explain, found by max(bind_time)
					"        P.QBLOCKNO as PQBLOCKNO" + "     , P.APPLNAME as PAPPLNAME" + "     , P.PROGNAME as PPROGNAME"
					+ "     , P.PLANNO as PPLANNO" + "     , P.METHOD as PMETHOD" + "     , P.CREATOR as PCREATOR"
					+ "     , P.TNAME as PTNAME" + "     , P.TABNO as PTABNO" + "     , P.ACCESSTYPE as PACCESSTYPE"
					+ "     , P.MATCHCOLS as PMATCHCOLS" + "     , P.ACCESSCREATOR as PACCESSCREATOR"
					+ "     , P.ACCESSNAME as PACCESSNAME" + "     , P.INDEXONLY as PINDEXONLY" + "     , P.SORTN_UNIQ as PSORTN_UNIQ"
					+ "     , P.SORTN_JOIN as PSORTN_JOIN" + "     , P.SORTN_ORDERBY as PSORTN_ORDERBY"
					+ "     , P.SORTN_GROUPBY as PSORTN_GROUPBY" + "     , P.SORTC_UNIQ as PSORTC_UNIQ "
					+ "     , P.SORTC_JOIN as PSORTC_JOIN" + "     , P.SORTC_ORDERBY as PSORTC_ORDERBY"
					+ "     , P.SORTC_GROUPBY as PSORTC_GROUPBY" + "     , P.TSLOCKMODE as PTSLOCKMODE"
					+ "     , P.TIMESTAMP as PTIMESTAMP" + "     , P.REMARKS as PREMARKS" + "     , P.PREFETCH as PPREFETCH"
					+ "     , P.COLUMN_FN_EVAL as PCOLUMN_FN_EVAL" + "     , P.MIXOPSEQ as PMIXOPSEQ" + "     , P.VERSION as PVERSION"
					+ "     , P.COLLID as PCOLLID" + "     , P.ACCESS_DEGREE as PACCESS_DEGREE"
					+ "     , P.ACCESS_PGROUP_ID as PACCESS_PGROUP_ID" + "     , P.JOIN_DEGREE as PJOIN_DEGREE"
					+ "     , P.JOIN_PGROUP_ID as PJOIN_PGROUP_ID" + "     , P.SORTC_PGROUP_ID as PSORTC_PGROUP_ID"
					+ "     , P.SORTN_PGROUP_ID as PSORTN_PGROUP_ID" + "     , P.PARALLELISM_MODE as PPARALLELISM_MODE"
					+ "     , P.MERGE_JOIN_COLS as PMERGE_JOIN_COLS" + "     , P.CORRELATION_NAME as PCORRELATION_NAME"
					+ "     , P.PAGE_RANGE as PPAGE_RANGE"
					+ "     , P.JOIN_TYPE as PJOIN_TYPE"
					+ "     , P.GROUP_MEMBER as PGROUP_MEMBER"
					+ "     , HEX(P.IBM_SERVICE_DATA) as PIBM_SERVICE_DATA" + "     , P.WHEN_OPTIMIZE as PWHEN_OPTIMIZE"
					+ "     , P.QBLOCK_TYPE as PQBLOCK_TYPE" + "     , BIND_TIME as PBIND_TIME" + "     , P.OPTHINT as POPTHINT"
					+ "     , P.HINT_USED as PHINT_USED" + "     , P.PRIMARY_ACCESSTYPE as PPRIMARY_ACCESSTYP"
					+ "     , P.PARENT_QBLOCKNO as PPARENT_QBLOCKNO" + "     , P.TABLE_TYPE as PTABLE_TYPE"
					+ "     , P.TABLE_ENCODE as PTABLE_ENCODE" + "     , P.TABLE_SCCSID as PTABLE_SCCSID"
					+ "     , P.TABLE_MCCSID as PTABLE_MCCSID" + "     , P.TABLE_DCCSID as PTABLE_DCCSID"
					+ "     , P.ROUTINE_ID as PROUTINE_ID" + "     , P.CTEREF as PCTEREF" + "     , P.STMTTOKEN as PSTMTTOKEN"
					+ "     , C.ONECOMPROWS as CONECOMPROWS" + "     , C.DMSROWS as CDMSROWS" + "     , C.DMROWS as CDMROWS"
					+ "     , C.RDSROW as CRDSROW" + "     , C.COMPCARD as CCOMPCARD" + "     , C.COMPCOST as CCOMPCOST"
					+ "     , C.COMPCPUCOST as CCOMPCPUCOST" + "     , C.COMPIOCOST as CCOMPIOCOST" + "     , C.IMLEAF as CIMLEAF"
					+ "     , C.IMFF as CIMFF" + "     , C.IMFFADJ as CIMFFADJ" + "     , C.DMCOLS as CDMCOLS" + "     , C.SNCOLS as CSNCOLS"
					+ "     , C.SNROWS as CSNROWS" + "     , C.SNRECSZ as CSNRECSZ" + "     , C.SNPAGES as CSNPAGES"
					+ "     , C.SNRUNS as CSNRUNS" + "     , C.SNMERGES as CSNMERGES" + "     , C.SCCOLS as CSCCOLS"
					+ "     , C.SCROWS as CSCROWS" + "     , C.SCRECSZ as CSCRECSZ" + "     , C.SCPAGES as CSCPAGES"
					+ "     , C.SCRUNS as CSCRUNS" + "     , HEX(C.TABREF) as CTABREF" + "     , C.SCMERGES as CSCMERGES "
					+ "from PlaceHolder_for_Schema.PLAN_TABLE P "
					+ "left outer join PlaceHolder_for_Schema.DSN_DETCOST_TABLE C " + "     ON P.QUERYNO = C.QUERYNO "
					+ "     and P.BIND_TIME = C.EXPLAIN_TIME " + "     and P.QBLOCKNO = C.QBLOCKNO "
					+ "     and P.PLANNO = C.PLANNO " + "     and P.MIXOPSEQ = C.IMSEQNO "
					+ "where    " + "   P.QUERYNO = ?" + "     and P.BIND_TIME =" + "          (select" + "               MAX(BIND_TIME)"
					+ "           from PlaceHolder_for_Schema.PLAN_TABLE" + "           where" + "               QUERYNO = ?"
					+ "              AND GROUP_MEMBER = P.GROUP_MEMBER)" + "\t    AND P.GROUP_MEMBER = ?" + " order by " + "     P.QBLOCKNO"
					+ "     , P.PLANNO" + "     , P.MIXOPSEQ",
			//base table stats
			"select " + "      B.TYPE as BTYPE " + "      , B.RECLENGTH as BRECLENGTH " + "      , B.PARTKEYCOLNUM as BPARTKEYCOLNUM "
					+ "      , B.NPAGESF as BNPAGES " + "      , B.CARDF as BCARDF " + "      , B.STATSTIME as BSTATSTIME "
					+ "      , B.TSNAME as BTSNAME " + "      , B.DBNAME as BDBNAME " + "      , B.SPLIT_ROWS as BSPLIT_ROWS "
					+ "      , B.ALTEREDTS as BALTEREDTS " + "      , B.COLCOUNT as BCOLCOUNT " + "      , B.EDPROC as BEDPROC "
					+ "      , B.PCTPAGES as BPCTPAGES "
					+ " \t  , B.PARENTS as BPARENTS " + " \t  , B.CHILDREN as BCHILDREN " + "      , B.KEYCOLUMNS as BKEYCOLUMNS "
					+ "      , B.STATUS as BSTATUS " + "      , B.PCTROWCOMP as BPCTROWCOMP " + "      , B.ENCODING_SCHEME as BENCODING_SCHEME "
					+ "      , B.SPACEF as BSPACEF " + "      , B.AVGROWLEN as BAVGROWLEN " + "      , B.NUM_DEP_MQTS as BNUM_DEP_MQTS "
					+ "      , S.PARTITIONS as SPARTITIONS " + "  from " + "      SYSIBM.SYSTABLES B "
					+ "      , SYSIBM.SYSTABLESPACE S "
					//join condition and filter condition
					+ "  where " + "      B.NAME = :NAME " + "       and B.CREATOR = :CREATOR " + "       and B.DBNAME = S.DBNAME "
					+ "       and B.TSNAME = S.NAME",
			//base table columns stats
			" select " + "     NAME " + "    , COLNO " + "    , COLTYPE " + "    , LENGTH " + "    , SCALE " + "    , NULLS "
					+ "    , CCSID " + "    , DEFAULT " + "    , DEFAULTVALUE " + "    , HEX(HIGH2KEY) as HIGH2KEY " + "    , HEX(LOW2KEY) as LOW2KEY "
					+ "    , COLCARDF " + "    , STATSTIME " + "    , STATS_FORMAT " + "    , PARTKEY_COLSEQ " +
					"    , PARTKEY_ORDERING " + "    , UPDATES " + "    , KEYSEQ " + "    , FOREIGNKEY " + "    , FLDPROC "
					+ "    , COLSTATUS " + "    , LENGTH2 " + "from " + "    SYSIBM.SYSCOLUMNS " + "where "
					+ "    TBCREATOR = :TBCREATOR " + "     and TBNAME = :TBNAME",
			//indexes and their keys
			" select " + "     I.NAME as INAME " + "    , I.CREATOR as ICREATOR " + "    , I.UNIQUERULE as IUNIQUERULE "
					+ "    , I.COLCOUNT as ICOLCOUNT " + "    , I.CLUSTERING as ICLUSTERING " + "    , I.CLUSTERED as ICLUSTERED "
					+ "    , I.NLEAF as INLEAF " + "    , I.NLEVELS as INLEVELS " + "    , I.STATSTIME as ISTATSTIME "
					+ "    , I.INDEXTYPE as IINDEXTYPE " + "    , I.FIRSTKEYCARDF as IFIRSTKEYCARDF "
					+ "    , I.FULLKEYCARDF as IFULLKEYCARDF " + "    , I.CLUSTERRATIOF as ICLUSTERRATIOF "
					+ "    , I.PADDED as IPADDED " + "    , I.INDEXSPACE as IINDEXSPACE " + "    , I.BPOOL as IBPOOL "
					+ "    , I.PGSIZE as IPGSIZE " + "    , I.ERASERULE as IERASERULE " + "    , I.CLOSERULE as ICLOSERULE "
					+ "    , I.SPACE as ISPACE " + "    , I.PIECESIZE as IPIECESIZE " + "    , K.COLNAME as KCOLNAME "
					+ "    , K.COLSEQ as KCOLSEQ " + "    , K.ORDERING as KORDERING " + "from " + "    SYSIBM.SYSINDEXES I "
					+ "    , SYSIBM.SYSKEYS K " + "where " + "    TBNAME = :TBNAME " + "     and TBCREATOR = :TBCREATOR "
					+ "     and I.CREATOR = K.IXCREATOR " + "     and I.NAME = K.IXNAME "
					+ "order by "
					+ "     I.CREATOR " + "    , I.NAME",

			//column group stats
			" select " + "    CARDF " + "   , STATSTIME " + "   , HEX(COLGROUPCOLNO) as COLGROUPCOLNO" + "\t   , NAME "
					+ "   , NUMCOLUMNS " + "from " + "    SYSIBM.SYSCOLDIST " + "where " + "    TBOWNER = :TBOWNER "
					+ "    and TBNAME = :TBNAME " + "   and TYPE = 'C' order by " + "\t\t NAME, COLGROUPCOLNO, STATSTIME",
			//statements cost & resource
			" select " + "     STMT_TYPE " + "    , COST_CATEGORY " + "    , PROCMS " + "    , PROCSU " + "    , REASON "
					+ "    , GROUP_MEMBER " + "    , EXPLAIN_TIME " + "from PlaceHolder_for_Schema.DSN_STATEMNT_TABLE " + "where "
					+ "    QUERYNO = ? " + "    and EXPLAIN_TIME = ?" + "\t    AND GROUP_MEMBER = ?",
			//block level stats
			" select " + "     QBLOCKNO " + "    , TIMES " + "    , ROWCOUNT " + "    , ATOPEN " + "    , CONTEXT "
					+ "    , DOATOPEN_PARENT " + "    , QBLOCK_TYPE " + "    , PARENT " + "from PlaceHolder_for_Schema.DSN_STRUCT_TABLE "
					+ "where " + "    QUERYNO = ? " + "    and EXPLAIN_TIME = ?",
			//partition level table stats
			" select " + "     QBLOCKNO " + "    , TABNO " + "    , RANGE " + "    , FIRSTPART " + "    , LASTPART "
					+ "    , NUMPARTS " + "from PlaceHolder_for_Schema.DSN_PGRANGE_TABLE " + "where " + "    QUERYNO = ? "
					+ "    and EXPLAIN_TIME = ? " + "order by " + " \t  QBLOCKNO, TABNO, RANGE",
			//query predicates
			" select " + "     P.QBLOCKNO as PQBLOCKNO " + "    , P.PREDNO as PPREDNO " + "    , P.TYPE as PTYPE "
					+ "    , P.FILTER_FACTOR as PFILTER_FACTOR " + "    , P.BOOLEAN_TERM as PBOOLEAN_TERM " + "    , P.TEXT as PTEXT "
					+ "    , P.PARENT_PNO as PPARENT_PNO " + "    , P.LEFT_HAND_SIDE as PLEFT_HAND_SIDE "
					+ "    , P.RIGHT_HAND_SIDE as PRIGHT_HAND_SIDE " + "    , P.JOIN as PJOIN " + "    , P.AFTER_JOIN as PAFTER_JOIN "
					+ "    , P.ADDED_PRED as PADDED_PRED " + "    , P.REDUNDANT_PRED as PREDUNDANT_PRED "
					+ "    , P.DIRECT_ACCESS as PDIRECT_ACCESS " + "    , P.KEYFIELD as PKEYFIELD " + "    , P.MARKER as PMARKER "
					+ "    , P.NEGATION as PNEGATION " + "    , P.LITERALS as PLITERALS " + "    , P.LHS_TABNO as PLHS_TABNO "
					+ "    , P.RHS_TABNO as PRHS_TABNO " + "    , P.LHS_QBNO as PLHS_QBNO " + "    , P.RHS_QBNO as PRHS_QBNO "
					+ "    , P.SEARCHARG AS PSEARCHARG " + "    , F.STAGE as FSTAGE " + "    , F.PLANNO as FPLANNO "
					+ "    , F.ORDERNO as FORDERNO " + "from PlaceHolder_for_Schema.DSN_PREDICAT_TABLE P "
					+ "left outer join PlaceHolder_for_Schema.DSN_FILTER_TABLE F " + "     on P.QUERYNO = F.QUERYNO "
					+ "     and P.EXPLAIN_TIME = F.EXPLAIN_TIME " + "     and P.PREDNO = F.PREDNO " + "where " + "    P.QUERYNO = ? "
					+ "    and P.EXPLAIN_TIME = ? " + "order by " + " \t  P.QBLOCKNO " + "\t  ,F.PLANNO, P.PREDNO, F.STAGE",
			//parallel groups
			" select " + "     G.QBLOCKNO as QBLOCKNO " + "    , G.FIRSTPLAN as FIRSTPLAN " + "    , G.LASTPLAN as LASTPLAN "
					+ "    , G.GROUPID as GROUPID " + "    , G.DEGREE as DEGREE " + "    , G.MODE as MODE "
					+ "    , G.PARTKIND as PARTKIND " + "    , G.GROUPTYPE as GROUPTYPE " + "    , G.RANGEKIND as RANGEKIND "
					+ "    , G.BESTTIME as BESTTIME " + "    , G.REASON as REASON " + "    , G.LOCALCPU as LOCALCPU "
					+ "    , G.FIRSTBASE as FIRSTBASE " + "    , G.STYLE as STYLE " + "    , G.NKEYCOLS as NKEYCOLS "
					+ "    , HEX(G.LOWKEY) as LOWKEY " + "    , HEX(G.HIGHKEY) as HIGHKEY " + "    , HEX(G.FIRSTPAGE) as FIRSTPAGE "
					+ "    , HEX(G.LASTPAGE) as LASTPAGE " + "    , T.LPTNO as TLPTNO " + "    , T.KEYCOLID as TKEYCOLID "
					+ "    , HEX(T.LPTLOKEY) as TLPTLOKEY " + "    , HEX(T.LPTHIKEY) as TLPTHIKEY " + "    , HEX(T.LPTLOPG) as TLPTLOPG "
					+ "    , HEX(T.LPTHIPG) as TLPTHIPG " + "    , T.LPTLOPT as TLPTLOPT " + "    , T.LPTHIPT as TLPTHIPT "
					+ "    , T.KEYCOLDT as TKEYCOLDT " + "    , T.KEYCOLPREC as TKEYCOLPREC " + "    , T.KEYCOLSCAL as TKEYCOLSCAL "
					+ "    , T.PGDNO as TPGDNO " + "from PlaceHolder_for_Schema.DSN_PGROUP_TABLE G "
					+ "left outer join PlaceHolder_for_Schema.DSN_PTASK_TABLE T " + "     on G.QUERYNO = T.QUERYNO"
					+ "     and G.EXPLAIN_TIME = T.EXPLAIN_TIME" + "     and G.QBLOCKNO = T.QBLOCKNO" + "     and G.GROUPID = T.PGDNO "
					+ "where " + "    G.QUERYNO = ? " + "    and G.EXPLAIN_TIME = ? " + "order by " + " \t  G.QBLOCKNO, G.GROUPID, T.LPTNO, T.KEYCOLID",

			//column histograms
			" select" + " \t\t STATSTIME " + "   , TYPE " + "   , HEX(COLGROUPCOLNO) as COLGROUPCOLNO " + "   , HEX(COLVALUE) as COLVALUE "
					+ "   , FREQUENCYF " + "   , NAME " + "   , NUMCOLUMNS " + "from " + "    SYSIBM.SYSCOLDIST " + "where "
					+ "    TBOWNER = :TBOWNER " + "   and TBNAME = :TBNAME " + "   and TYPE in ('F', 'H', 'N') " + "   and NAME in ("
					+ ":h1, :h2, :h3, :h4, :h5, :h6, :h7, :h8, :h9, :h10, :h11, :h12, :h13, :h14, :h15, :h16, :h17, :h18, :h19, :h20, :h21, :h22, :h23, :h24, :h25, :h26, :h27, :h28, :h29, :h30"
					+ ") order by " + "    NAME, COLGROUPCOLNO, STATSTIME",
			//sort
			" select" + "     S.QBLOCKNO as SQBLOCKNO" + "    , S.PLANNO as SPLANNO" + "    , S.SORTNO as SSORTNO"
					+ "    , S.SORTC as SSORTC" + "    , S.SORTN as SSORTN" + "    , S.KEYSIZE as SKEYSIZE" + "    , K.ORDERNO as KORDERNO"
					+ "    , K.EXPTYPE as KEXPTYPE" + "    , K.TEXT as KTEXT" + "    , K.DATATYPE as KDATATYPE" + "    , K.LENGTH as KLENGTH"
					+ " from PlaceHolder_for_Schema.DSN_SORT_TABLE S, PlaceHolder_for_Schema.DSN_SORTKEY_TABLE K" + " where "
					+ "     S.QUERYNO = ?" + "     and S.EXPLAIN_TIME = ?" + "     and S.QUERYNO = K.QUERYNO" + "     and S.EXPLAIN_TIME = K.EXPLAIN_TIME"
					+ "     and S.QBLOCKNO = K.QBLOCKNO" + "     and S.PLANNO = K.PLANNO" + "     and S.SORTNO = K.SORTNO" + " order by"
					+ "     S.QBLOCKNO, S.PLANNO, S.SORTNO, K.ORDERNO",
			//views
			" select " + "     CREATOR" + "     , NAME" + "     , TYPE" + " from PlaceHolder_for_Schema.DSN_VIEWREF_TABLE" + " where "
					+ "    QUERYNO = ? " + "    and EXPLAIN_TIME = ? " + "    and (TYPE = 'V' OR TYPE = 'R')",

			//spaces and partitions
			" select " + "     S.DBNAME as SDBNAME " + "    ,S.NAME as SNAME " + "    ,S.CREATOR as SCREATOR "
					+ "    , S.BPOOL as SBPOOL " + "    , S.PARTITIONS as SPARTITIONS " + "    , S.LOCKRULE as SLOCKRULE "
					+ "    , S.PGSIZE as SPGSIZE " + "    , S.ERASERULE as SERASERULE " + "     , S.STATUS as SSTATUS "
					+ "     , S.IMPLICIT as SIMPLICIT" + "     , S.NTABLES as SNTABLES " + "    , S.CLOSERULE as SCLOSERULE "
					+ "    , S.SEGSIZE as SSEGSIZE " + "    , S.STATSTIME as SSTATSTIME " + "    , S.LOCKMAX as SLOCKMAX "
					+ "    , S.LOCKPART as SLOCKPART " + "    , S.TYPE as STYPE " + "    , S.ENCODING_SCHEME as SENCODING_SCHEME "
					+ "    , S.SBCS_CCSID as SSBCS_CCSID " + "    , S.DBCS_CCSID as SDBCS_CCSID " + "    , S.MIXED_CCSID as SMIXED_CCSID "
					+ "    , S.MAXROWS as SMAXROWS " + "    , S.LOG as SLOG " + "    , S.NACTIVEF as SNACTIVEF "
					+ "    , S.DSSIZE as SDSSIZE " + "    , P.PARTITION as PPARTITION " + "    , P.IXNAME as PIXNAME "
					+ "    , P.IXCREATOR as PIXCREATOR " + "    , P.LIMITKEY as PLIMITKEY " + "    , P.LOGICAL_PART as PLOGICAL_PART " + "from "
					+ "    SYSIBM.SYSTABLESPACE S" + ",SYSIBM.SYSTABLEPART P  " + "where "
					+ "S.DBNAME = P.DBNAME  and S.NAME = P.TSNAME and S.NAME = :NAME  and S.DBNAME = :DBNAME ",

			//routines
			" select " + "     ROUTINEID " + "    , SCHEMA " + "    , SPECIFICNAME " + "    , CARDINALITY "
					+ "    , RESULT_COLS " + "from " + "    SYSIBM.SYSROUTINES " + "where " + "    ROUTINEID in ("
					+ ":h1, :h2, :h3, :h4, :h5, :h6, :h7, :h8, :h9, :h10, :h11, :h12, :h13, :h14, :h15, :h16, :h17, :h18, :h19, :h20, :h21, :h22, :h23, :h24, :h25, :h26, :h27, :h28, :h29, :h30"
					+ ")",

			"",

			"",

			"",

			"",

			//virtual index by table and index name
			"select " + "      I.IXNAME as INAME"
					+ "      , I.IXCREATOR as ICREATOR"
					+ "      , I.UNIQUERULE as IUNIQUERULE"
					+ "      , I.COLCOUNT as ICOLCOUNT"
					+ "      , I.CLUSTERING as ICLUSTERING"
					+ "      , I.NLEAF as INLEAF"
					+ "      , I.NLEVELS as INLEVELS"
					+ "      , I.INDEXTYPE as IINDEXTYPE"
					+ "      , I.FIRSTKEYCARDF as IFIRSTKEYCARDF"
					+ "      , I.FULLKEYCARDF as IFULLKEYCARDF"
					+ "      , I.CLUSTERRATIOF as ICLUSTERRATIOF"
					+ "      , I.PADDED as IPADDED"
					+ "      , I.PGSIZE as IPGSIZE"

					+ "            , I.COLNO1 AS ICOLNO1"
					+ "            , I.ORDERING1 AS IORDERING1"
					+ "            , I.COLNO2 AS ICOLNO2"
					+ "            , I.ORDERING2 AS IORDERING2"

					+ "                 , I.COLNO3 AS ICOLNO3"
					+ "            , I.ORDERING3 AS IORDERING3"

					+ "          , I.COLNO4 AS ICOLNO4"
					+ "            , I.ORDERING4 AS IORDERING4"

					+ "            , I.COLNO5 AS ICOLNO5"
					+ "            , I.ORDERING5 AS IORDERING5"

					+ "            , I.COLNO6 AS ICOLNO6"
					+ "            , I.ORDERING6 AS IORDERING6"

					+ "            , I.COLNO7 AS ICOLNO7"
					+ "            , I.ORDERING7 AS IORDERING7"

					+ "            , I.COLNO8 AS ICOLNO8"
					+ "            , I.ORDERING8 AS IORDERING8"

					+ "            , I.COLNO9 AS ICOLNO9"
					+ "            , I.ORDERING9 AS IORDERING9"

					+ "            , I.COLNO10 AS ICOLNO10"
					+ "            , I.ORDERING10 AS IORDERING10"

					+ "            , I.COLNO11 AS ICOLNO11"
					+ "            , I.ORDERING11 AS IORDERING11"

					+ "            , I.COLNO12 AS ICOLNO12"
					+ "            , I.ORDERING12 AS IORDERING12"

					+ "            , I.COLNO13 AS ICOLNO13"
					+ "            , I.ORDERING13 AS IORDERING13"

					+ "            , I.COLNO14 AS ICOLNO14"
					+ "            , I.ORDERING14 AS IORDERING14"

					+ "            , I.COLNO15 AS ICOLNO15"
					+ "            , I.ORDERING15 AS IORDERING15"

					+ "            , I.COLNO16 AS ICOLNO16"
					+ "            , I.ORDERING16 AS IORDERING16"

					+ "            , I.COLNO17 AS ICOLNO17"
					+ "            , I.ORDERING17 AS IORDERING17"

					+ "            , I.COLNO18 AS ICOLNO18"
					+ "            , I.ORDERING18 AS IORDERING18"

					+ "            , I.COLNO19 AS ICOLNO19"
					+ "            , I.ORDERING19 AS IORDERING19"

					+ "            , I.COLNO20 AS ICOLNO20"
					+ "            , I.ORDERING20 AS IORDERING20"

					+ "            , I.COLNO21 AS ICOLNO21"
					+ "            , I.ORDERING21 AS IORDERING21"

					+ "            , I.COLNO22 AS ICOLNO22"
					+ "            , I.ORDERING22 AS IORDERING22"

					+ "            , I.COLNO23 AS ICOLNO23"
					+ "            , I.ORDERING23 AS IORDERING23"

					+ "            , I.COLNO24 AS ICOLNO24"
					+ "            , I.ORDERING24 AS IORDERING24"

					+ "            , I.COLNO25 AS ICOLNO25"
					+ "            , I.ORDERING25 AS IORDERING25"

					+ "            , I.COLNO26 AS ICOLNO26"
					+ "            , I.ORDERING26 AS IORDERING26"

					+ "            , I.COLNO27 AS ICOLNO27"
					+ "            , I.ORDERING27 AS IORDERING27"

					+ "            , I.COLNO28 AS ICOLNO28"
					+ "            , I.ORDERING28 AS IORDERING28"

					+ "            , I.COLNO29 AS ICOLNO29"
					+ "            , I.ORDERING29 AS IORDERING29"

					+ "            , I.COLNO30 AS ICOLNO30"
					+ "            , I.ORDERING30 AS IORDERING30"

					+ "            , I.COLNO31 AS ICOLNO31"
					+ "            , I.ORDERING31 AS IORDERING31"

					+ "            , I.COLNO32 AS ICOLNO32"
					+ "            , I.ORDERING32 AS IORDERING32"

					+ "            , I.COLNO33 AS ICOLNO33"
					+ "            , I.ORDERING33 AS IORDERING33"

					+ "            , I.COLNO34 AS ICOLNO34"
					+ "            , I.ORDERING34 AS IORDERING34"

					+ "            , I.COLNO35 AS ICOLNO35"
					+ "            , I.ORDERING35 AS IORDERING35"

					+ "            , I.COLNO36 AS ICOLNO36"
					+ "            , I.ORDERING36 AS IORDERING36"

					+ "            , I.COLNO37 AS ICOLNO37"
					+ "            , I.ORDERING37 AS IORDERING37"

					+ "            , I.COLNO38 AS ICOLNO38"
					+ "            , I.ORDERING38 AS IORDERING38"

					+ "            , I.COLNO39 AS ICOLNO39"
					+ "            , I.ORDERING39 AS IORDERING39"

					+ "            , I.COLNO40 AS ICOLNO40"
					+ "            , I.ORDERING40 AS IORDERING40"

					+ "            , I.COLNO41 AS ICOLNO41"
					+ "            , I.ORDERING41 AS IORDERING41"

					+ "            , I.COLNO42 AS ICOLNO42"
					+ "            , I.ORDERING42 AS IORDERING42"

					+ "            , I.COLNO43 AS ICOLNO43"
					+ "            , I.ORDERING43 AS IORDERING43"

					+ "            , I.COLNO44 AS ICOLNO44"
					+ "            , I.ORDERING44 AS IORDERING44"

					+ "            , I.COLNO45 AS ICOLNO45"
					+ "            , I.ORDERING45 AS IORDERING45"

					+ "            , I.COLNO46 AS ICOLNO46"
					+ "            , I.ORDERING46 AS IORDERING46"

					+ "            , I.COLNO47 AS ICOLNO47"
					+ "            , I.ORDERING47 AS IORDERING47"

					+ "            , I.COLNO48 AS ICOLNO48"
					+ "            , I.ORDERING48 AS IORDERING48"

					+ "            , I.COLNO49 AS ICOLNO49"
					+ "            , I.ORDERING49 AS IORDERING49"

					+ "            , I.COLNO50 AS ICOLNO50"
					+ "            , I.ORDERING50 AS IORDERING50"

					+ "            , I.COLNO51 AS ICOLNO51"
					+ "            , I.ORDERING51 AS IORDERING51"

					+ "            , I.COLNO52 AS ICOLNO52"
					+ "            , I.ORDERING52 AS IORDERING52"

					+ "            , I.COLNO53 AS ICOLNO53"
					+ "            , I.ORDERING53 AS IORDERING53"

					+ "            , I.COLNO54 AS ICOLNO54"
					+ "            , I.ORDERING54 AS IORDERING54"

					+ "            , I.COLNO55 AS ICOLNO55"
					+ "            , I.ORDERING55 AS IORDERING55"

					+ "            , I.COLNO56 AS ICOLNO56"
					+ "            , I.ORDERING56 AS IORDERING56"

					+ "            , I.COLNO57 AS ICOLNO57"
					+ "            , I.ORDERING57 AS IORDERING57"

					+ "            , I.COLNO58 AS ICOLNO58"
					+ "            , I.ORDERING58 AS IORDERING58"

					+ "            , I.COLNO59 AS ICOLNO59"
					+ "            , I.ORDERING59 AS IORDERING59"

					+ "            , I.COLNO60 AS ICOLNO60"
					+ "            , I.ORDERING60 AS IORDERING60"

					+ "            , I.COLNO61 AS ICOLNO61"
					+ "            , I.ORDERING61 AS IORDERING61"

					+ "            , I.COLNO62 AS ICOLNO62"
					+ "            , I.ORDERING62 AS IORDERING62"

					+ "            , I.COLNO63 AS ICOLNO63"
					+ "            , I.ORDERING63 AS IORDERING63"

					+ "            , I.COLNO64 AS ICOLNO64"
					+ "            , I.ORDERING64 AS IORDERING64"
					+ "            , I.MODE AS IMODE"
					+ "            , I.ENABLE AS IENABLE "

					+ "FROM PlaceHolder_for_Schema.DSN_VIRTUAL_INDEXES I "
					+ "WHERE I.TBCREATOR = ? " + "  AND I.TBNAME=? " + "  AND I.IXCREATOR=? " + "  AND I.IXNAME=? " + "ORDER BY ICREATOR,INAME",

			"",


			//tablespace partitions with their statistics
			"select  P.PARTITION as PPARTITION "
					+ ",          P.IXNAME as PIXNAME "
					+ ",           P.IXCREATOR as PIXCREATOR "
					+ ",           P.LIMITKEY as PLIMITKEY " //partition range column value
					+ ",           P.LOGICAL_PART as PLOGICAL_PART "
					+ ",           T.NPAGES as TNPAGES "
					+ ",           T.STATSTIME as TSTATSTIME " + ",           T.CARDF as TCARDF " + "from SYSIBM.SYSTABLES TB "
					+ "INNER JOIN SYSIBM.SYSTABLESPACE S " + "ON TB.DBNAME = S.DBNAME AND TB.TSNAME = S.NAME AND TB.TYPE = 'T' "
					+ "left outer join SYSIBM.SYSTABLEPART P  "
					//join condition and filter condition
					+ "on S.DBNAME = P.DBNAME  " + "and S.NAME = P.TSNAME  " + "left outer join SYSIBM.SYSTABSTATS T  "
					+ "on P.DBNAME = T.DBNAME  " + "and P.TSNAME = T.TSNAME  " + "AND TB.CREATOR = T.OWNER " + "AND TB.NAME = T.NAME "
					+ "and P.PARTITION = T.PARTITION " + "where S.NAME = :TSNAME  " + "and S.DBNAME = :DBNAME " + "order by S.NAME "
					+ ", P.PARTITION",

			//Constraints properties
			"SELECT " + "\t  CONSTNAME" + "    , CREATOR" + "    , TYPE" + "    , CREATEDTS" + "    , COLCOUNT" + "    , IXOWNER" + "    , IXNAME"
					+ " FROM SYSIBM.SYSTABCONST"
					+ " WHERE " + " \tTBCREATOR = :TBCREATOR " + " \tAND TBNAME = :TBNAME",

			//Foreign keys properties
			"SELECT " + "\tR.RELNAME AS CONSTNAME," + " \tR.CREATOR AS CREATOR, " + " \t'F' AS TYPE," + " \tR.TIMESTAMP AS CREATETS,"
					+ " \tR.COLCOUNT AS COLCOUNT," + " \tF.COLSEQ, " + " F.COLNO," + " \tR.REFTBCREATOR, " + " \tR.REFTBNAME, "
					+ "  R.DELETERULE," + " \tK.COLNO AS REFCOLNO," + " \tK.COLNAME AS REFCOLNA, " + " C.CONSTNAME AS REFCONST" + " FROM " + " \tSYSIBM.SYSRELS R, "
					+ " \tSYSIBM.SYSFOREIGNKEYS F, " + " \tSYSIBM.SYSINDEXES I, " + " \tSYSIBM.SYSKEYS K, " + "  SYSIBM.SYSTABCONST C" + " WHERE " + " \tR.CREATOR = F.CREATOR " + " \tAND R.TBNAME = F.TBNAME"
					+ " \tAND R.RELNAME = F.RELNAME " + " \tAND I.TBCREATOR = R.REFTBCREATOR" + " \tAND I.TBNAME = R.REFTBNAME " + " \tAND I.CREATOR = K.IXCREATOR" + " \tAND I.NAME = K.IXNAME " + " \tAND F.COLSEQ = K.COLSEQ" + " \tAND ( (R.IXOWNER = I.CREATOR AND R.IXNAME = I.NAME)" + " \t\tOR (R.IXNAME='' AND I.UNIQUERULE = 'P') ) " +
			  "  AND C.TBCREATOR = R.REFTBCREATOR" +
			  "  AND C.TBNAME = R.REFTBNAME" +
			  "  AND C.COLCOUNT = R.COLCOUNT" +
			  "  AND C.IXNAME = K.IXNAME" +
			  "  AND C.IXOWNER = K.IXCREATOR" +
			  "  AND R.CREATOR = :TBCREATOR" +

			  "  AND R.TBNAME = :TBNAME ORDER BY R.RELNAME, F.COLSEQ",

			"" ,
			"" ,
			//column distribution stats with quantiles
			"select CARDF " + ", STATSTIME " + ", TYPE " + ", HEX(COLGROUPCOLNO) as COLGROUPCOLNO " + ", HEX(COLVALUE) as COLVALUE " + ", FREQUENCYF " + ", NAME "
					+ ", NUMCOLUMNS " + ", QUANTILENO " + ", HEX(LOWVALUE) as LOWVALUE " + ", HEX(HIGHVALUE) as HIGHVALUE " + "from " + " SYSIBM.SYSCOLDIST "
					+ "where " + " TBOWNER = :TBOWNER " + "and TBNAME = :TBNAME " + "and TYPE in ('F', 'H', 'N') " + "order by " + " NAME, COLGROUPCOLNO, STATSTIME,QUANTILENO"
		//virtual indexes by table
			,"select       I.IXNAME as INAME      "
					+ ", I.IXCREATOR as ICREATOR      "
					+ ", I.UNIQUERULE as IUNIQUERULE      "
					+ ", I.COLCOUNT as ICOLCOUNT      "
					+ ", I.CLUSTERING as ICLUSTERING      "
					+ ", I.NLEAF as INLEAF      "
					+ ", I.NLEVELS as INLEVELS      "
					+ ", I.INDEXTYPE as IINDEXTYPE      "
					+ ", I.FIRSTKEYCARDF as IFIRSTKEYCARDF      "
					+ ", I.FULLKEYCARDF as IFULLKEYCARDF      "
					+ ", I.CLUSTERRATIOF as ICLUSTERRATIOF      "
					+ ", I.PADDED as IPADDED      "
					+ ", I.PGSIZE as IPGSIZE            "

					+ ", I.COLNO1 AS ICOLNO1            "
					+ ", I.ORDERING1 AS IORDERING1            "
					+ ", I.COLNO2 AS ICOLNO2            "
					+ ", I.ORDERING2 AS IORDERING2                 "

					+ ", I.COLNO3 AS ICOLNO3            "
					+ ", I.ORDERING3 AS IORDERING3          "

					+ ", I.COLNO4 AS ICOLNO4            "
					+ ", I.ORDERING4 AS IORDERING4            "

					+ ", I.COLNO5 AS ICOLNO5            "
					+ ", I.ORDERING5 AS IORDERING5            "

					+ ", I.COLNO6 AS ICOLNO6            "
					+ ", I.ORDERING6 AS IORDERING6            "

					+ ", I.COLNO7 AS ICOLNO7            "
					+ ", I.ORDERING7 AS IORDERING7            "

					+ ", I.COLNO8 AS ICOLNO8            "
					+ ", I.ORDERING8 AS IORDERING8            "

					+ ", I.COLNO9 AS ICOLNO9            "
					+ ", I.ORDERING9 AS IORDERING9            "

					+ ", I.COLNO10 AS ICOLNO10            "
					+ ", I.ORDERING10 AS IORDERING10            "

					+ ", I.COLNO11 AS ICOLNO11            "
					+ ", I.ORDERING11 AS IORDERING11            "

					+ ", I.COLNO12 AS ICOLNO12            "
					+ ", I.ORDERING12 AS IORDERING12            "

					+ ", I.COLNO13 AS ICOLNO13            "
					+ ", I.ORDERING13 AS IORDERING13            "

					+ ", I.COLNO14 AS ICOLNO14            "
					+ ", I.ORDERING14 AS IORDERING14            "

					+ ", I.COLNO15 AS ICOLNO15            "
					+ ", I.ORDERING15 AS IORDERING15            "

					+ ", I.COLNO16 AS ICOLNO16            "
					+ ", I.ORDERING16 AS IORDERING16            "

					+ ", I.COLNO17 AS ICOLNO17            "
					+ ", I.ORDERING17 AS IORDERING17            "

					+ ", I.COLNO18 AS ICOLNO18            "
					+ ", I.ORDERING18 AS IORDERING18            "

					+ ", I.COLNO19 AS ICOLNO19            "
					+ ", I.ORDERING19 AS IORDERING19            "

					+ ", I.COLNO20 AS ICOLNO20            "
					+ ", I.ORDERING20 AS IORDERING20            "

					+ ", I.COLNO21 AS ICOLNO21            "
					+ ", I.ORDERING21 AS IORDERING21            "

					+ ", I.COLNO22 AS ICOLNO22            "
					+ ", I.ORDERING22 AS IORDERING22            "

					+ ", I.COLNO23 AS ICOLNO23            "
					+ ", I.ORDERING23 AS IORDERING23            "

					+ ", I.COLNO24 AS ICOLNO24            "
					+ ", I.ORDERING24 AS IORDERING24            "

					+ ", I.COLNO25 AS ICOLNO25            "
					+ ", I.ORDERING25 AS IORDERING25            "

					+ ", I.COLNO26 AS ICOLNO26            "
					+ ", I.ORDERING26 AS IORDERING26            "

					+ ", I.COLNO27 AS ICOLNO27            "
					+ ", I.ORDERING27 AS IORDERING27            "

					+ ", I.COLNO28 AS ICOLNO28            "
					+ ", I.ORDERING28 AS IORDERING28            "

					+ ", I.COLNO29 AS ICOLNO29            "
					+ ", I.ORDERING29 AS IORDERING29            "

					+ ", I.COLNO30 AS ICOLNO30            "
					+ ", I.ORDERING30 AS IORDERING30            "

					+ ", I.COLNO31 AS ICOLNO31            "
					+ ", I.ORDERING31 AS IORDERING31            "

					+ ", I.COLNO32 AS ICOLNO32            "
					+ ", I.ORDERING32 AS IORDERING32            "

					+ ", I.COLNO33 AS ICOLNO33            "
					+ ", I.ORDERING33 AS IORDERING33            "

					+ ", I.COLNO34 AS ICOLNO34            "
					+ ", I.ORDERING34 AS IORDERING34            "

					+ ", I.COLNO35 AS ICOLNO35            "
					+ ", I.ORDERING35 AS IORDERING35            "

					+ ", I.COLNO36 AS ICOLNO36            "
					+ ", I.ORDERING36 AS IORDERING36            "

					+ ", I.COLNO37 AS ICOLNO37            "
					+ ", I.ORDERING37 AS IORDERING37            "

					+ ", I.COLNO38 AS ICOLNO38            "
					+ ", I.ORDERING38 AS IORDERING38            "

					+ ", I.COLNO39 AS ICOLNO39            "
					+ ", I.ORDERING39 AS IORDERING39            "

					+ ", I.COLNO40 AS ICOLNO40            "
					+ ", I.ORDERING40 AS IORDERING40            "

					+ ", I.COLNO41 AS ICOLNO41            "
					+ ", I.ORDERING41 AS IORDERING41            "

					+ ", I.COLNO42 AS ICOLNO42            "
					+ ", I.ORDERING42 AS IORDERING42            "

					+ ", I.COLNO43 AS ICOLNO43            "
					+ ", I.ORDERING43 AS IORDERING43            "

					+ ", I.COLNO44 AS ICOLNO44            "
					+ ", I.ORDERING44 AS IORDERING44            "

					+ ", I.COLNO45 AS ICOLNO45            "
					+ ", I.ORDERING45 AS IORDERING45            "

					+ ", I.COLNO46 AS ICOLNO46            "
					+ ", I.ORDERING46 AS IORDERING46            "

					+ ", I.COLNO47 AS ICOLNO47            "
					+ ", I.ORDERING47 AS IORDERING47            "

					+ ", I.COLNO48 AS ICOLNO48            "
					+ ", I.ORDERING48 AS IORDERING48            "

					+ ", I.COLNO49 AS ICOLNO49            "
					+ ", I.ORDERING49 AS IORDERING49            "

					+ ", I.COLNO50 AS ICOLNO50            "
					+ ", I.ORDERING50 AS IORDERING50            "

					+ ", I.COLNO51 AS ICOLNO51            "
					+ ", I.ORDERING51 AS IORDERING51            "

					+ ", I.COLNO52 AS ICOLNO52            "
					+ ", I.ORDERING52 AS IORDERING52            "

					+ ", I.COLNO53 AS ICOLNO53            "
					+ ", I.ORDERING53 AS IORDERING53            "

					+ ", I.COLNO54 AS ICOLNO54            "
					+ ", I.ORDERING54 AS IORDERING54            "

					+ ", I.COLNO55 AS ICOLNO55            "
					+ ", I.ORDERING55 AS IORDERING55            "

					+ ", I.COLNO56 AS ICOLNO56            "
					+ ", I.ORDERING56 AS IORDERING56            "

					+ ", I.COLNO57 AS ICOLNO57            "
					+ ", I.ORDERING57 AS IORDERING57            "

					+ ", I.COLNO58 AS ICOLNO58            "
					+ ", I.ORDERING58 AS IORDERING58            "

					+ ", I.COLNO59 AS ICOLNO59            "
					+ ", I.ORDERING59 AS IORDERING59            "

					+ ", I.COLNO60 AS ICOLNO60            "
					+ ", I.ORDERING60 AS IORDERING60            "

					+ ", I.COLNO61 AS ICOLNO61            "
					+ ", I.ORDERING61 AS IORDERING61            "

					+ ", I.COLNO62 AS ICOLNO62            "
					+ ", I.ORDERING62 AS IORDERING62            "

					+ ", I.COLNO63 AS ICOLNO63            "
					+ ", I.ORDERING63 AS IORDERING63            "

					+ ", I.COLNO64 AS ICOLNO64            "
					+ ", I.ORDERING64 AS IORDERING64            "
					+ ", I.MODE AS IMODE            "
					+ ", I.ENABLE AS IENABLE "

					+ "FROM PlaceHolder_for_Schema.DSN_VIRTUAL_INDEXES I "
					+ "WHERE I.TBCREATOR = ? " + "  AND I.TBNAME=? "
					+ "ORDER BY ICREATOR,INAME" };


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
     * Partial set for the base and version 8 explain tables. Entries 0 and 1 read PLAN_TABLE
     * alone: one for a given bind time, the other for the latest bind time of the query within its
     * group member. Entry 2 reuses base statement 6 from DSN_STATEMNT_TABLE. The reference to
     * sqls[6] goes through the class name, which only works because sqls is declared and filled
     * earlier. With the declaration order swapped, the qualified reference would still compile,
     * read a null array and make class initialization fail with an exception.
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

	// SQL statements for V9; entries shared with the base set are taken from sqls at the same index
	private static final String[] sqlsV9= {
		"select"
			+"        P.QBLOCKNO as PQBLOCKNO"
			+"     , P.APPLNAME as PAPPLNAME"
			+"     , P.PROGNAME as PPROGNAME"
			+"     , P.PLANNO as PPLANNO"
			+"     , P.METHOD as PMETHOD"
			+"     , P.CREATOR as PCREATOR"
			+"     , P.TNAME as PTNAME"
			+"     , P.TABNO as PTABNO"
			+"     , P.ACCESSTYPE as PACCESSTYPE"
			+"     , P.MATCHCOLS as PMATCHCOLS"
			+"     , P.ACCESSCREATOR as PACCESSCREATOR"
			+"     , P.ACCESSNAME as PACCESSNAME"
			+"     , P.INDEXONLY as PINDEXONLY"
			+"     , P.SORTN_UNIQ as PSORTN_UNIQ"
			+"     , P.SORTN_JOIN as PSORTN_JOIN"
			+"     , P.SORTN_ORDERBY as PSORTN_ORDERBY"
			+"     , P.SORTN_GROUPBY as PSORTN_GROUPBY"
			+"     , P.SORTC_UNIQ as PSORTC_UNIQ"
			+" "
			+"     , P.SORTC_JOIN as PSORTC_JOIN"
			+"     , P.SORTC_ORDERBY as PSORTC_ORDERBY"
			+"     , P.SORTC_GROUPBY as PSORTC_GROUPBY"
			+"     , P.TSLOCKMODE as PTSLOCKMODE"
			+"     , P.TIMESTAMP as PTIMESTAMP"
			+"     , P.REMARKS as PREMARKS"
			+"     , P.PREFETCH as PPREFETCH"
			+"     , P.COLUMN_FN_EVAL as PCOLUMN_FN_EVAL"
			+"     , P.MIXOPSEQ as PMIXOPSEQ"
			+"     , P.VERSION as PVERSION"
			+"     , P.COLLID as PCOLLID"
			+"     , P.ACCESS_DEGREE as PACCESS_DEGREE"
			+"     , P.ACCESS_PGROUP_ID as PACCESS_PGROUP_ID"
			+"     , P.JOIN_DEGREE as PJOIN_DEGREE"
			+"     , P.JOIN_PGROUP_ID as PJOIN_PGROUP_ID"
			+"     , P.SORTC_PGROUP_ID as PSORTC_PGROUP_ID"
			+"     , P.SORTN_PGROUP_ID as PSORTN_PGROUP_ID"
			+"     , P.PARALLELISM_MODE as PPARALLELISM_MODE"
			+"     , P.MERGE_JOIN_COLS as PMERGE_JOIN_COLS"
			+"     , P.CORRELATION_NAME as PCORRELATION_NAME"
			+"     , P.PAGE_RANGE as PPAGE_RANGE"
			+"     , P.JOIN_TYPE as PJOIN_TYPE"
			+"     , P.GROUP_MEMBER as PGROUP_MEMBER"
			+"     , HEX(P.IBM_SERVICE_DATA) as PIBM_SERVICE_DATA"
			+"     , P.WHEN_OPTIMIZE as PWHEN_OPTIMIZE"
			+"     , P.QBLOCK_TYPE as PQBLOCK_TYPE"
			+"     , P.BIND_TIME as PBIND_TIME"
			+"     , P.OPTHINT as POPTHINT"
			+"     , P.HINT_USED as PHINT_USED"
			+"     , P.PRIMARY_ACCESSTYPE as PPRIMARY_ACCESSTYP"
			+"     , P.PARENT_QBLOCKNO as PPARENT_QBLOCKNO"
			+"     , P.TABLE_TYPE as PTABLE_TYPE"
			+"     , P.TABLE_ENCODE as PTABLE_ENCODE"
			+"     , P.TABLE_SCCSID as PTABLE_SCCSID"
			+"     , P.TABLE_MCCSID as PTABLE_MCCSID"
			+"     , P.TABLE_DCCSID as PTABLE_DCCSID"
			+"     , P.ROUTINE_ID as PROUTINE_ID"
			+"     , P.CTEREF as PCTEREF"
			+"     , P.STMTTOKEN as PSTMTTOKEN"
			+"     , P.PARENT_PLANNO AS PPARENT_PLANNO"
			
			//join with DSN_DETCOST_TABLE
			+"     , C.ONECOMPROWS as CONECOMPROWS"
					+"     , C.DMSROWS as CDMSROWS"
					+"     , C.DMROWS as CDMROWS"
					+"     , C.RDSROW as CRDSROW"
					+"     , C.COMPCARD as CCOMPCARD"
				+"\t\t, CASE WHEN PADJCOST>0 THEN PADJCOST WHEN PADJCOST<=0 THEN COMPCOST END AS CCOMPCOST"
				+"\t\t, CASE WHEN PADJCPUCOST>0 THEN PADJCPUCOST WHEN PADJCPUCOST<=0 THEN COMPCPUCOST END AS CCOMPCPUCOST"
				+"\t\t, CASE WHEN PADJIOCOST>0 THEN PADJIOCOST WHEN PADJIOCOST<=0 THEN COMPIOCOST END AS CCOMPIOCOST"
					+"     , C.IMLEAF as CIMLEAF"
					+"     , C.IMFF as CIMFF"
					+"     , C.IMFFADJ as CIMFFADJ"
					+"     , C.DMCOLS as CDMCOLS"
					+"     , C.SNCOLS as CSNCOLS"
					+"     , C.SNROWS as CSNROWS"
					+"     , C.SNRECSZ as CSNRECSZ"
					+"     , C.SNPAGES as CSNPAGES"
					+"     , C.SNRUNS as CSNRUNS"
					+"     , C.SNMERGES as CSNMERGES"
					+"     , C.SCCOLS as CSCCOLS"
					+"     , C.SCROWS as CSCROWS"
					+"     , C.SCRECSZ as CSCRECSZ"
					+"     , C.SCPAGES as CSCPAGES"
					+"     , C.SCRUNS as CSCRUNS"
					+"     , HEX(C.TABREF) as CTABREF"
					+"     , C.SCMERGES as CSCMERGES"
				
			+" from PlaceHolder_for_Schema.PLAN_TABLE P"  
			+" left outer join PlaceHolder_for_Schema.DSN_DETCOST_TABLE C "
			+"     ON P.QUERYNO = C.QUERYNO "
			+"     and P.BIND_TIME = C.EXPLAIN_TIME "
			+"     and P.QBLOCKNO = C.QBLOCKNO "
			+"     and P.PLANNO = C.PLANNO "
			+"     and P.MIXOPSEQ = C.IMSEQNO"
			+" where"
			+"       P.QUERYNO = ?" 
			+"     and P.BIND_TIME = ? " 
			+"     AND P.GROUP_MEMBER = ? order by" 
			+"      P.QBLOCKNO" 
					+"     , P.PLANNO" 
					+"     , P.MIXOPSEQ",
		" select"
			+"        P.QBLOCKNO as PQBLOCKNO"
			+"     , P.APPLNAME as PAPPLNAME"
			+"     , P.PROGNAME as PPROGNAME"
			+"     , P.PLANNO as PPLANNO"
			+"     , P.METHOD as PMETHOD"
			+"     , P.CREATOR as PCREATOR"
			+"     , P.TNAME as PTNAME"
			+"     , P.TABNO as PTABNO"
			+"     , P.ACCESSTYPE as PACCESSTYPE"
			+"     , P.MATCHCOLS as PMATCHCOLS"
			+"     , P.ACCESSCREATOR as PACCESSCREATOR"
			+"     , P.ACCESSNAME as PACCESSNAME"
			+"     , P.INDEXONLY as PINDEXONLY"
			+"     , P.SORTN_UNIQ as PSORTN_UNIQ"
			+"     , P.SORTN_JOIN as PSORTN_JOIN"
			+"     , P.SORTN_ORDERBY as PSORTN_ORDERBY"
			+"     , P.SORTN_GROUPBY as PSORTN_GROUPBY"
			+"     , P.SORTC_UNIQ as PSORTC_UNIQ"
			+" "
			+"     , P.SORTC_JOIN as PSORTC_JOIN"
			+"     , P.SORTC_ORDERBY as PSORTC_ORDERBY"
			+"     , P.SORTC_GROUPBY as PSORTC_GROUPBY"
			+"     , P.TSLOCKMODE as PTSLOCKMODE"
			+"     , P.TIMESTAMP as PTIMESTAMP"
			+"     , P.REMARKS as PREMARKS"
			+"     , P.PREFETCH as PPREFETCH"
			+"     , P.COLUMN_FN_EVAL as PCOLUMN_FN_EVAL"
			+"     , P.MIXOPSEQ as PMIXOPSEQ"
			+"     , P.VERSION as PVERSION"
			+"     , P.COLLID as PCOLLID"
			+"     , P.ACCESS_DEGREE as PACCESS_DEGREE"
			+"     , P.ACCESS_PGROUP_ID as PACCESS_PGROUP_ID"
			+"     , P.JOIN_DEGREE as PJOIN_DEGREE"
			+"     , P.JOIN_PGROUP_ID as PJOIN_PGROUP_ID"
			+"     , P.SORTC_PGROUP_ID as PSORTC_PGROUP_ID"
			+"     , P.SORTN_PGROUP_ID as PSORTN_PGROUP_ID"
			+"     , P.PARALLELISM_MODE as PPARALLELISM_MODE"
			+"     , P.MERGE_JOIN_COLS as PMERGE_JOIN_COLS"
			+"     , P.CORRELATION_NAME as PCORRELATION_NAME"
			+"     , P.PAGE_RANGE as PPAGE_RANGE"
			+"     , P.JOIN_TYPE as PJOIN_TYPE"
			+"     , P.GROUP_MEMBER as PGROUP_MEMBER"
			+"     , HEX(P.IBM_SERVICE_DATA) as PIBM_SERVICE_DATA"
			+"     , P.WHEN_OPTIMIZE as PWHEN_OPTIMIZE"
			+"     , P.QBLOCK_TYPE as PQBLOCK_TYPE"
			+"     , BIND_TIME as PBIND_TIME"
			+"     , P.OPTHINT as POPTHINT"
			+"     , P.HINT_USED as PHINT_USED"
			+"     , P.PRIMARY_ACCESSTYPE as PPRIMARY_ACCESSTYP"
			+"     , P.PARENT_QBLOCKNO as PPARENT_QBLOCKNO"
			+"     , P.TABLE_TYPE as PTABLE_TYPE"
			+"     , P.TABLE_ENCODE as PTABLE_ENCODE"
			+"     , P.TABLE_SCCSID as PTABLE_SCCSID"
			+"     , P.TABLE_MCCSID as PTABLE_MCCSID"
			+"     , P.TABLE_DCCSID as PTABLE_DCCSID"
			+"     , P.ROUTINE_ID as PROUTINE_ID"
			+"     , P.CTEREF as PCTEREF"
			+"     , P.STMTTOKEN as PSTMTTOKEN"
			+"     , P.PARENT_PLANNO AS PPARENT_PLANNO"
			
			//join with DSN_DETCOST_TABLE
			+"     , C.ONECOMPROWS as CONECOMPROWS"
					+"     , C.DMSROWS as CDMSROWS"
					+"     , C.DMROWS as CDMROWS"
					+"     , C.RDSROW as CRDSROW"
					+"     , C.COMPCARD as CCOMPCARD"
				
			+"\t\t, CASE WHEN PADJCOST>0 THEN PADJCOST WHEN PADJCOST<=0 THEN COMPCOST END AS CCOMPCOST"
			+"\t\t, CASE WHEN PADJCPUCOST>0 THEN PADJCPUCOST WHEN PADJCPUCOST<=0 THEN COMPCPUCOST END AS CCOMPCPUCOST"
			+"\t\t, CASE WHEN PADJIOCOST>0 THEN PADJIOCOST WHEN PADJIOCOST<=0 THEN COMPIOCOST END AS CCOMPIOCOST"
					+"     , C.IMLEAF as CIMLEAF"
					+"     , C.IMFF as CIMFF"
					+"     , C.IMFFADJ as CIMFFADJ"
					+"     , C.DMCOLS as CDMCOLS"
					+"     , C.SNCOLS as CSNCOLS"
					+"     , C.SNROWS as CSNROWS"
					+"     , C.SNRECSZ as CSNRECSZ"
					+"     , C.SNPAGES as CSNPAGES"
					+"     , C.SNRUNS as CSNRUNS"
					+"     , C.SNMERGES as CSNMERGES"
					+"     , C.SCCOLS as CSCCOLS"
					+"     , C.SCROWS as CSCROWS"
					+"     , C.SCRECSZ as CSCRECSZ"
					+"     , C.SCPAGES as CSCPAGES"
					+"     , C.SCRUNS as CSCRUNS"
					+"     , HEX(C.TABREF) as CTABREF"
					+"     , C.SCMERGES as CSCMERGES"
				
			+" from PlaceHolder_for_Schema.PLAN_TABLE P"  
			+" left outer join PlaceHolder_for_Schema.DSN_DETCOST_TABLE C "
			+"     ON P.QUERYNO = C.QUERYNO "
			+"     and P.BIND_TIME = C.EXPLAIN_TIME "
			+"     and P.QBLOCKNO = C.QBLOCKNO "
			+"     and P.PLANNO = C.PLANNO "
			+"     and P.MIXOPSEQ = C.IMSEQNO"
			+" where"
			+"       P.QUERYNO = ?" 
			+"     and P.BIND_TIME = " 
			+"         (select " 
			+"              MAX(BIND_TIME) " 
			+"          from PlaceHolder_for_Schema.PLAN_TABLE " 
			+"          where " 
			+"              QUERYNO = ? " 
			+"             AND GROUP_MEMBER = P.GROUP_MEMBER)" 
			+"     AND P.GROUP_MEMBER = ? order by" 
			+"      P.QBLOCKNO" 
					+"     , P.PLANNO" 
					+"     , P.MIXOPSEQ",
		"select"
				+"        B.TYPE as BTYPE"
				+"       , B.RECLENGTH as BRECLENGTH"
				+"       , B.PARTKEYCOLNUM as BPARTKEYCOLNUM"
				+"       , B.NPAGESF as BNPAGES"
				+"       , B.CARDF as BCARDF"
				+"       , B.STATSTIME as BSTATSTIME"
				+"       , B.TSNAME as BTSNAME"
				+"       , B.DBNAME as BDBNAME"
				+"       , B.SPLIT_ROWS as BSPLIT_ROWS"
				+"       , B.ALTEREDTS as BALTEREDTS"
				+"       , B.COLCOUNT as BCOLCOUNT"
				+"       , B.EDPROC as BEDPROC"
				+"       , B.PCTPAGES as BPCTPAGES "
				+" "
				+"\t , B.PARENTS as BPARENTS "
				+" "
				+"\t , B.CHILDREN as BCHILDREN"
				+"       , B.KEYCOLUMNS as BKEYCOLUMNS"
				+"       , B.STATUS as BSTATUS"
				+"       , B.PCTROWCOMP as BPCTROWCOMP"
				+"       , B.ENCODING_SCHEME as BENCODING_SCHEME"
				+"       , B.SPACEF as BSPACEF"
				+"       , B.AVGROWLEN as BAVGROWLEN"
				+"       , B.NUM_DEP_MQTS as BNUM_DEP_MQTS"
				+"       , B.APPEND AS BAPPEND"
				+"       , S.PARTITIONS as SPARTITIONS" 
				+"   from"
				+"       SYSIBM.SYSTABLES B"
				+"       , SYSIBM.SYSTABLESPACE S"
				+"   where"
				+"       B.NAME = :NAME" 
				+"        and B.CREATOR = :CREATOR"
				+"        and B.DBNAME = S.DBNAME"
				+"        and B.TSNAME = S.NAME",
		sqls[3],
		sqls[4],
		sqls[5],
		" select"
			+"      STMT_TYPE"
			+"     , COST_CATEGORY"
			+"     , PROCMS"
			+"     , PROCSU"
			+"     , REASON"
			+"     , GROUP_MEMBER"
			+"     , EXPLAIN_TIME"
			+"     , TOTAL_COST "
			+" from PlaceHolder_for_Schema.DSN_STATEMNT_TABLE"
			+" where"
			+"     QUERYNO = ?"
			+"     and EXPLAIN_TIME = ?"
			+"     AND GROUP_MEMBER = ?",
		" select"
			+"      QBLOCKNO"
			+"     , TIMES"
			+"     , ROWCOUNT"
			+"     , ATOPEN"
			+"     , CONTEXT"
			+"     , DOATOPEN_PARENT"
			+"     , QBLOCK_TYPE"
			+"     , PARENT"
			+" from PlaceHolder_for_Schema.DSN_STRUCT_TABLE"
			+" where"
			+"     QUERYNO = ?"
			+"     and EXPLAIN_TIME = ?"
			+"     and (QUERY_STAGE = 'AFTER')"
			+"     AND GROUP_MEMBER = ?",
		" select"
			+"      QBLOCKNO"
			+"     , TABNO"
			+"     , RANGE"
			+"     , FIRSTPART"
			+"     , LASTPART"
			+"     , NUMPARTS"
			+" from PlaceHolder_for_Schema.DSN_PGRANGE_TABLE"
			+" where"
			+"     QUERYNO = ?"
			+"     and EXPLAIN_TIME = ?"
			+"     AND GROUP_MEMBER = ?"
			+" order by  \t  QBLOCKNO, TABNO, RANGE",
		" select"
				+"      P.QBLOCKNO as PQBLOCKNO"
				+"     , P.PREDNO as PPREDNO"
				+"     , P.TYPE as PTYPE"
				+"     , P.FILTER_FACTOR as PFILTER_FACTOR"
				+"     , P.BOOLEAN_TERM as PBOOLEAN_TERM"
				+"     , P.TEXT as PTEXT"
				+"     , P.PARENT_PNO as PPARENT_PNO"
				+"     , P.LEFT_HAND_SIDE as PLEFT_HAND_SIDE"
				+"     , P.RIGHT_HAND_SIDE as PRIGHT_HAND_SIDE"
				+"     , P.JOIN as PJOIN"
				+"     , P.AFTER_JOIN as PAFTER_JOIN"
				+"     , P.ADDED_PRED as PADDED_PRED"
				+"     , P.REDUNDANT_PRED as PREDUNDANT_PRED"
				+"     , P.DIRECT_ACCESS as PDIRECT_ACCESS"
				+"     , P.KEYFIELD as PKEYFIELD"
				+"     , P.MARKER as PMARKER"
				+"     , P.NEGATION as PNEGATION"
				+"     , P.LITERALS as PLITERALS"
				+"     , P.LHS_TABNO as PLHS_TABNO"
				+"     , P.RHS_TABNO as PRHS_TABNO"
				+"     , P.LHS_QBNO as PLHS_QBNO"
				+"     , P.RHS_QBNO as PRHS_QBNO"
				+"     , P.CLAUSE as PCLAUSE"
				+"     , P.SEARCHARG AS PSEARCHARG"
				+"     , F.STAGE as FSTAGE"
				+"     , F.PLANNO as FPLANNO"
				+"     , F.ORDERNO as FORDERNO"
				+" from PlaceHolder_for_Schema.DSN_PREDICAT_TABLE P left outer join PlaceHolder_for_Schema.DSN_FILTER_TABLE F "
				+"     on P.QUERYNO = F.QUERYNO"
				+"     and P.EXPLAIN_TIME = F.EXPLAIN_TIME"
				+"     and P.PREDNO = F.PREDNO" 
				+" where"
				+"     P.QUERYNO = ?"
				+"     and P.EXPLAIN_TIME = ?"
				+"     AND P.GROUP_MEMBER = ? order by  \t  P.QBLOCKNO",
		" select"
				+"      G.QBLOCKNO as QBLOCKNO"
				+"     , G.FIRSTPLAN as FIRSTPLAN"
				+"     , G.LASTPLAN as LASTPLAN"
				+"     , G.GROUPID as GROUPID"
				+"     , G.DEGREE as DEGREE"
				+"     , G.MODE as MODE"
				+"     , G.PARTKIND as PARTKIND"
				+"     , G.GROUPTYPE as GROUPTYPE"
				+"     , G.RANGEKIND as RANGEKIND"
				+"     , G.BESTTIME as BESTTIME"
				+"     , G.REASON as REASON"
				+"     , G.LOCALCPU as LOCALCPU"
				+"     , G.FIRSTBASE as FIRSTBASE"
				+"     , G.STYLE as STYLE"
				+"     , G.NKEYCOLS as NKEYCOLS"
				+"     , HEX(G.LOWKEY) as LOWKEY"
				+"     , HEX(G.HIGHKEY) as HIGHKEY"
				+"     , HEX(G.FIRSTPAGE) as FIRSTPAGE"
				+"     , HEX(G.LASTPAGE) as LASTPAGE"
				+"     , T.LPTNO as TLPTNO"
				+"     , T.KEYCOLID as TKEYCOLID"
				+"     , HEX(T.LPTLOKEY) as TLPTLOKEY"
				+"     , HEX(T.LPTHIKEY) as TLPTHIKEY"
				+"     , HEX(T.LPTLOPG) as TLPTLOPG"
				+"     , HEX(T.LPTHIPG) as TLPTHIPG"
				+"     , T.LPTLOPT as TLPTLOPT"
				+"     , T.LPTHIPT as TLPTHIPT"
				+"     , T.KEYCOLDT as TKEYCOLDT"
				+"     , T.KEYCOLPREC as TKEYCOLPREC"
				+"     , T.KEYCOLSCAL as TKEYCOLSCAL"
				+"     , T.PGDNO as TPGDNO"
				+" from PlaceHolder_for_Schema.DSN_PGROUP_TABLE G left outer join PlaceHolder_for_Schema.DSN_PTASK_TABLE T "
				+"     on G.QUERYNO = T.QUERYNO"
				+"     and G.EXPLAIN_TIME = T.EXPLAIN_TIME"
				+"     and G.QBLOCKNO = T.QBLOCKNO"
				+"     and G.GROUPID = T.PGDNO"
				+" where"
				+"     G.QUERYNO = ?"
				+"     and G.EXPLAIN_TIME = ?"
				+"     AND G.GROUP_MEMBER = ? order by  \t  G.QBLOCKNO, G.GROUPID, T.PGDNO, T.LPTNO, T.KEYCOLID",
				
		" select \t\t STATSTIME"    
				   +"    , TYPE" 
				   +"    , HEX(COLGROUPCOLNO) as COLGROUPCOLNO" 
				   +"    , HEX(COLVALUE) as COLVALUE" 
				   +"    , FREQUENCYF" 
				   +"    , NAME" 
				   +"    , NUMCOLUMNS" 
				    +"    , HEX(QUANTILENO) as QUANTILENO" 
				   +"    , HEX(LOWVALUE) as LOWVALUE" 
				   +"    , HEX(HIGHVALUE) as HIGHVALUE" 
		   +" from" 
		   +"     SYSIBM.SYSCOLDIST" 
		   +" where" 
		   +"     TBOWNER = :TBOWNER" 
		   +"    and TBNAME = :TBNAME" 
		   +"    and TYPE in ('F', 'H', 'N')" 
		   +"    and NAME in (:h1, :h2, :h3, :h4, :h5, :h6, :h7, :h8, :h9, :h10, :h11, :h12, :h13, :h14, :h15, :h16, :h17, :h18, :h19, :h20, :h21, :h22, :h23, :h24, :h25, :h26, :h27, :h28, :h29, :h30)" 
		   +" order by" 
		   +"     NAME, COLGROUPCOLNO, STATSTIME",
							
		" select"
			+"     S.QBLOCKNO as SQBLOCKNO"
			+"    , S.PLANNO as SPLANNO"
			+"    , S.SORTNO as SSORTNO"
			+"    , S.SORTC as SSORTC"
			+"    , S.SORTN as SSORTN"
			+"    , S.KEYSIZE as SKEYSIZE"
			+"    , K.ORDERNO as KORDERNO"
			+"    , K.EXPTYPE as KEXPTYPE"
			+"    , K.TEXT as KTEXT"
			+"    , K.DATATYPE as KDATATYPE"
			+"    , K.LENGTH as KLENGTH"
			+" from PlaceHolder_for_Schema.DSN_SORT_TABLE S, PlaceHolder_for_Schema.DSN_SORTKEY_TABLE K"
			+" where "
			+"     S.QUERYNO = ?"
			+"     and S.EXPLAIN_TIME = ?"
			+"     and S.QUERYNO = K.QUERYNO"
			+"     and S.EXPLAIN_TIME = K.EXPLAIN_TIME"
			+"     and S.QBLOCKNO = K.QBLOCKNO"
			+"     and S.PLANNO = K.PLANNO"
			+"     and S.SORTNO = K.SORTNO"
			+"     AND S.GROUP_MEMBER = ? order by"
			+"     S.QBLOCKNO, S.PLANNO, S.SORTNO, K.ORDERNO",
		" select"
				+"      CREATOR"
				+"     , NAME"
				+"     , TYPE"
				+" from PlaceHolder_for_Schema.DSN_VIEWREF_TABLE"
				+" where"
				+"     QUERYNO = ?"
				+"     and EXPLAIN_TIME = ?"
				+"     and (TYPE = 'V' OR TYPE = 'R')"
				+"     AND GROUP_MEMBER = ?",
		"select"
				+"        S.DBNAME as SDBNAME"
				+"       , S.NAME as SNAME"
				+"       , S.CREATOR as SCREATOR"
				+"       , S.BPOOL as SBPOOL"
				+"       , S.PARTITIONS as SPARTITIONS"
				+"       , S.LOCKRULE as SLOCKRULE"
				+"       , S.PGSIZE as SPGSIZE"
				+"       , S.ERASERULE as SERASERULE"
				+"       , S.STATUS as SSTATUS"
				+"       , S.IMPLICIT as SIMPLICIT"
				+"       , S.NTABLES as SNTABLES"
				+"       , S.CLOSERULE as SCLOSERULE"
				+"       , S.SEGSIZE as SSEGSIZE"
				+"       , S.STATSTIME as SSTATSTIME"
				+"       , S.LOCKMAX as SLOCKMAX"
				+"       , S.LOCKPART as SLOCKPART"
				+"       , S.TYPE as STYPE"
				
				
		 		+"       , S.ENCODING_SCHEME as SENCODING_SCHEME"
				+"       , S.SBCS_CCSID as SSBCS_CCSID"
				+"       , S.DBCS_CCSID as SDBCS_CCSID"
				+"       , S.MIXED_CCSID as SMIXED_CCSID"
				+"       , S.MAXROWS as SMAXROWS"
				+"       , S.LOG as SLOG"
				+"       , S.NACTIVEF as SNACTIVEF"
				+"       , S.DSSIZE as SDSSIZE"

			+"       , S.INSTANCE AS SINSTANCE"
			+"       , S.CLONE AS SCLONE"	
			+"       , S.MAXPARTITIONS AS SMAXPARTITIONS"	
			
			
			+"       , P.PARTITION as PPARTITION"
			+"       , P.IXNAME as PIXNAME"
			+"       , P.IXCREATOR as PIXCREATOR"
			+"       , P.LIMITKEY as PLIMITKEY"
			+"       , P.LOGICAL_PART as PLOGICAL_PART"
			+"   from" 
		    +"  \tSYSIBM.SYSTABLESPACE S " 
			+"  \tleft outer join SYSIBM.SYSTABLEPART P " 
			+"  \ton S.DBNAME = P.DBNAME and S.NAME = P.TSNAME" 
			+"    where"
			+"       S.NAME = :TSNAME"
			+"        and S.DBNAME = :DBNAME"
			+"    order by" 
			+"       S.NAME , P.PARTITION",
		   sqls[15],
		   "SELECT XMLTBOWNER AS CREATOR, XMLTBNAME AS NAME FROM SYSIBM.SYSXMLRELS WHERE TBOWNER=:OWNER" 
			+"        AND TBNAME=:TBNAME "
			+"     AND COLNAME IN(:h1, :h2, :h3, :h4, :h5, :h6, :h7, :h8, :h9, :h10, :h11, :h12, :h13 , :h14, :h15, :h16, :h17, :h18, :h19, :h20, :h21, :h22, :h23, :h24, :h25, :h26 , :h27, :h28, :h29, :h30) ",
		   
		   
		   "SELECT " 
		   	+"    KEYSEQ, " 
               +"               COLNO, " 
               +"               ORDERING, " 
               +"               TYPENAME, " 
               +"               LENGTH, "
		       +"               LENGTH2, " 
               +"               SCALE, " 
               +"               NULLS, " 
               +"               CCSID, " 
               +"               SUBTYPE, " 
               +"               DERIVED_FROM, "
		       +"               STATSTIME, " 
               +"               CARDF, " 
               +"               HEX(HIGH2KEY) AS HIGH2KEY, "
		       +"               HEX(LOW2KEY) AS LOW2KEY, " 
               +"               STATS_FORMAT "
		       +" FROM " 
               +"   SYSIBM.SYSKEYTARGETS WHERE " 
               +"  IXNAME=:NAME " 
               +"        AND IXSCHEMA=:SCHEMA" 
               +" ORDER BY KEYSEQ",

               "select"
            		+"      CARDF"
            		+"     , STATSTIME"
            		+"     , HEX(KEYGROUPKEYNO) as KEYGROUPKEYNO"
            		+"     , NUMKEYS"
            		+"     , TYPE"
            		+"     , HEX(KEYVALUE) as COLVALUE"
            		+"     , FREQUENCYF"
            		+"     , KEYSEQ"
            		+"       , QUANTILENO"
            		+"     , HEX(LOWVALUE) as LOWVALUE"
            		+"     , HEX(HIGHVALUE) as HIGHVALUE"
            		+"  from"
            		+"      SYSIBM.SYSKEYTGTDIST"
            		+"  where"
            		+"      IXSCHEMA = :IXSCHEMA"
            		+"      and IXNAME = :IXNAME"
            		+"     and TYPE IN ('C', 'F', 'H', 'N')"
            		+"  order by"
            		+"     KEYSEQ, KEYGROUPKEYNO, STATSTIME",
           
               "SELECT "
            		+" PARTITION"
            		+"     ,NLEAF"
            		+"     ,NLEVELS"
            		+"     ,FIRSTKEYCARDF"
            		+"     ,FULLKEYCARDF"
            		+"     ,CLUSTERRATIOF"
            		+"     ,DATAREPEATFACTORF"
            		+"     ,STATSTIME"
    				+" FROM SYSIBM.SYSINDEXSTATS WHERE"
    				+" OWNER =:OWNER"
            		+"   AND NAME  =:NAME"
            		+"  ORDER BY PARTITION ",
            		sqls[20],

                    "SELECT " 
                 		 +" INSTID " 
                         +",  QBLKNO             " 
                         +",  PLANNO             " 
                         +",  MIXOPSEQ           " 
                         +",  PAR_QBLKNO         " 
                         +",  PAR_PLANNO         " 
                         +",  DMSROW_EST         " 
                         +",  DMROWS_EST         " 
                         +",  RDSROW_EST         " 
                         +",  COMPCD_EST         " 
                         +",  PROCESSED_ROWS     " 
                         +",  LOOKAT_ROWS        " 
                         +",  DMROWS             " 
                         +",  RDSROWS            " 
                         +",  INDEX_FF_EST       " 
                         +",  INDEX_FFADJ_EST    " 
                         +",  IX_PROCESSED_ROWS  " 
                         +",  IX_LOOKAT_ROWS     " 
                         +",  IX_DMROWS          " 
                         +",  IX_RDSROWS                    " 
                         +",  CREATION_TS " 
                         + " FROM PlaceHolder_for_Schema.DSN_WCC_OBJ_RUNTM " 
                         + "WHERE INSTID=? " 
                         + "  AND CREATION_TS=? " 
                         + "ORDER BY QBLKNO,PLANNO,MIXOPSEQ  ",
                         sqls[22],
                         sqls[23],
                         sqls[24],
                         "",
                         "",
                         sqls[27],
                         sqls[28]
                         
	};

  /**
   * Partial set for version 9. It has the same two PLAN_TABLE queries as the version 8 partial set
   * plus PARENT_PLANNO, so readers of these rows get one more column, PPARENT_PLANNO. Entry 2 is
   * base statement 6 and lacks the TOTAL_COST column that sqlsV9 carries at index 6, so the
   * partial and full paths return different statement-table column lists on version 9. Entry 0
   * takes query number, bind time and group member; entry 1 takes the query number twice, then the
   * group member.
   */
  private static final String[] sqlsV9Partial = { 
"select        P.QBLOCKNO as PQBLOCKNO     , P.APPLNAME as PAPPLNAME     , P.PROGNAME as PPROGNAME     , P.PLANNO as PPLANNO     , P.METHOD as PMETHOD     , P.CREATOR as PCREATOR     , P.TNAME as PTNAME     , P.TABNO as PTABNO     , P.ACCESSTYPE as PACCESSTYPE     , P.MATCHCOLS as PMATCHCOLS     , P.ACCESSCREATOR as PACCESSCREATOR     , P.ACCESSNAME as PACCESSNAME     , P.INDEXONLY as PINDEXONLY     , P.SORTN_UNIQ as PSORTN_UNIQ     , P.SORTN_JOIN as PSORTN_JOIN     , P.SORTN_ORDERBY as PSORTN_ORDERBY     , P.SORTN_GROUPBY as PSORTN_GROUPBY     , P.SORTC_UNIQ as PSORTC_UNIQ      , P.SORTC_JOIN as PSORTC_JOIN     , P.SORTC_ORDERBY as PSORTC_ORDERBY     , P.SORTC_GROUPBY as PSORTC_GROUPBY     , P.TSLOCKMODE as PTSLOCKMODE     , P.TIMESTAMP as PTIMESTAMP     , P.REMARKS as PREMARKS     , P.PREFETCH as PPREFETCH     , P.COLUMN_FN_EVAL as PCOLUMN_FN_EVAL     , P.MIXOPSEQ as PMIXOPSEQ     , P.VERSION as PVERSION     , P.COLLID as PCOLLID     , P.ACCESS_DEGREE as PACCESS_DEGREE     , P.ACCESS_PGROUP_ID as PACCESS_PGROUP_ID     , P.JOIN_DEGREE as PJOIN_DEGREE     , P.JOIN_PGROUP_ID as PJOIN_PGROUP_ID     , P.SORTC_PGROUP_ID as PSORTC_PGROUP_ID     , P.SORTN_PGROUP_ID as PSORTN_PGROUP_ID     , P.PARALLELISM_MODE as PPARALLELISM_MODE     , P.MERGE_JOIN_COLS as PMERGE_JOIN_COLS     , P.CORRELATION_NAME as PCORRELATION_NAME     , P.PAGE_RANGE as PPAGE_RANGE     , P.JOIN_TYPE as PJOIN_TYPE     , P.GROUP_MEMBER as PGROUP_MEMBER     , HEX(P.IBM_SERVICE_DATA) as PIBM_SERVICE_DATA     , P.WHEN_OPTIMIZE as PWHEN_OPTIMIZE     , P.QBLOCK_TYPE as PQBLOCK_TYPE     , P.BIND_TIME as PBIND_TIME     , P.OPTHINT as POPTHINT     , P.HINT_USED as PHINT_USED     , P.PRIMARY_ACCESSTYPE as PPRIMARY_ACCESSTYP     , P.PARENT_QBLOCKNO as PPARENT_QBLOCKNO     , P.TABLE_TYPE as PTABLE_TYPE     , P.TABLE_ENCODE as PTABLE_ENCODE     , P.TABLE_SCCSID as PTABLE_SCCSID     , P.TABLE_MCCSID as PTABLE_MCCSID     , P.TABLE_DCCSID as PTABLE_DCCSID     , P.ROUTINE_ID as PROUTINE_ID     , P.CTEREF as PCTEREF     , P.STMTTOKEN as PSTMTTOKEN     , P.PARENT_PLANNO AS PPARENT_PLANNO from " + 
"PlaceHolder_for_Schema." + "PLAN_TABLE P  where       P.QUERYNO = ?     and P.BIND_TIME = ?      AND P.GROUP_MEMBER = ? order by      P.QBLOCKNO     , P.PLANNO     , P.MIXOPSEQ", 
" select        P.QBLOCKNO as PQBLOCKNO     , P.APPLNAME as PAPPLNAME     , P.PROGNAME as PPROGNAME     , P.PLANNO as PPLANNO     , P.METHOD as PMETHOD     , P.CREATOR as PCREATOR     , P.TNAME as PTNAME     , P.TABNO as PTABNO     , P.ACCESSTYPE as PACCESSTYPE     , P.MATCHCOLS as PMATCHCOLS     , P.ACCESSCREATOR as PACCESSCREATOR     , P.ACCESSNAME as PACCESSNAME     , P.INDEXONLY as PINDEXONLY     , P.SORTN_UNIQ as PSORTN_UNIQ     , P.SORTN_JOIN as PSORTN_JOIN     , P.SORTN_ORDERBY as PSORTN_ORDERBY     , P.SORTN_GROUPBY as PSORTN_GROUPBY     , P.SORTC_UNIQ as PSORTC_UNIQ      , P.SORTC_JOIN as PSORTC_JOIN     , P.SORTC_ORDERBY as PSORTC_ORDERBY     , P.SORTC_GROUPBY as PSORTC_GROUPBY     , P.TSLOCKMODE as PTSLOCKMODE     , P.TIMESTAMP as PTIMESTAMP     , P.REMARKS as PREMARKS     , P.PREFETCH as PPREFETCH     , P.COLUMN_FN_EVAL as PCOLUMN_FN_EVAL     , P.MIXOPSEQ as PMIXOPSEQ     , P.VERSION as PVERSION     , P.COLLID as PCOLLID     , P.ACCESS_DEGREE as PACCESS_DEGREE     , P.ACCESS_PGROUP_ID as PACCESS_PGROUP_ID     , P.JOIN_DEGREE as PJOIN_DEGREE     , P.JOIN_PGROUP_ID as PJOIN_PGROUP_ID     , P.SORTC_PGROUP_ID as PSORTC_PGROUP_ID     , P.SORTN_PGROUP_ID as PSORTN_PGROUP_ID     , P.PARALLELISM_MODE as PPARALLELISM_MODE     , P.MERGE_JOIN_COLS as PMERGE_JOIN_COLS     , P.CORRELATION_NAME as PCORRELATION_NAME     , P.PAGE_RANGE as PPAGE_RANGE     , P.JOIN_TYPE as PJOIN_TYPE     , P.GROUP_MEMBER as PGROUP_MEMBER     , HEX(P.IBM_SERVICE_DATA) as PIBM_SERVICE_DATA     , P.WHEN_OPTIMIZE as PWHEN_OPTIMIZE     , P.QBLOCK_TYPE as PQBLOCK_TYPE     , BIND_TIME as PBIND_TIME     , P.OPTHINT as POPTHINT     , P.HINT_USED as PHINT_USED     , P.PRIMARY_ACCESSTYPE as PPRIMARY_ACCESSTYP     , P.PARENT_QBLOCKNO as PPARENT_QBLOCKNO     , P.TABLE_TYPE as PTABLE_TYPE     , P.TABLE_ENCODE as PTABLE_ENCODE     , P.TABLE_SCCSID as PTABLE_SCCSID     , P.TABLE_MCCSID as PTABLE_MCCSID     , P.TABLE_DCCSID as PTABLE_DCCSID     , P.ROUTINE_ID as PROUTINE_ID     , P.CTEREF as PCTEREF     , P.STMTTOKEN as PSTMTTOKEN     , P.PARENT_PLANNO AS PPARENT_PLANNO from " + 
"PlaceHolder_for_Schema." + "PLAN_TABLE P  where       P.QUERYNO = ?     and P.BIND_TIME =          (select               MAX(BIND_TIME)           from " + 
"PlaceHolder_for_Schema." + "PLAN_TABLE           where               QUERYNO = ?              AND GROUP_MEMBER = P.GROUP_MEMBER)     AND P.GROUP_MEMBER = ? order by      P.QBLOCKNO     , P.PLANNO     , P.MIXOPSEQ", 
ExplainerSQLs.sqls[6] };

	/**
	 * Full set for version 10. Compared with sqlsV9, the plan queries add BIND_EXPLAIN_ONLY,
	 * SECTNOI, EXPLAIN_TIME, MERGC and MERGN. The table query adds the two VERSIONING columns,
	 * predicates add F.MIXOPSEQNO, parallel groups add STRAW_MODEL, and indexes 25 and 26 read
	 * DSN_DETCOST_TABLE alone. The subquery in index 26 has no GROUP_MEMBER condition, so it takes
	 * the query's latest bind time across all members and then keeps the given member's cost rows.
	 * If that member has no rows at that time, the result is empty.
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

	/**
	 * Full set for static SQL from version 11 on. Beyond the version 10 columns, the plan queries
	 * add EXPANSION_REASON, SCAN_DIRECTION and three detail-cost columns. The plan, predicate,
	 * parallel-group and sort joins also match on EXPANSION_REASON. Indexes 0 and 1 end with an
	 * expansion-reason marker, and 6 to 10, 12, 13, 25 and 26 end with a SECTNOI marker. Each of
	 * these takes four markers where the dynamic set takes three, so binding code must supply one
	 * more value here.
	 */
	private static final String[] sqlsV11StaticSQL = {
			/*
			 * Plan table rows joined with the detail cost table for the given
			 * query number, bind time, group member and expansion reason
			 */
			"select " + "       P.QBLOCKNO as PQBLOCKNO " + "    , P.APPLNAME as PAPPLNAME " + "    , P.PROGNAME as PPROGNAME "
					+ "    , P.PLANNO as PPLANNO " + "    , P.METHOD as PMETHOD " + "    , P.CREATOR as PCREATOR " + "    , P.TNAME as PTNAME "
					+ "    , P.TABNO as PTABNO " + "    , P.ACCESSTYPE as PACCESSTYPE " + "    , P.MATCHCOLS as PMATCHCOLS "
					+ "    , P.ACCESSCREATOR as PACCESSCREATOR " + "    , P.ACCESSNAME as PACCESSNAME "
					+ "    , P.INDEXONLY as PINDEXONLY " + "    , P.SORTN_UNIQ as PSORTN_UNIQ " + "    , P.SORTN_JOIN as PSORTN_JOIN "
					+ "    , P.SORTN_ORDERBY as PSORTN_ORDERBY " + "    , P.SORTN_GROUPBY as PSORTN_GROUPBY "
					+ "    , P.SORTC_UNIQ as PSORTC_UNIQ  " + "    , P.SORTC_JOIN as PSORTC_JOIN "
					+ "    , P.SORTC_ORDERBY as PSORTC_ORDERBY " + "    , P.SORTC_GROUPBY as PSORTC_GROUPBY "
					+ "    , P.TSLOCKMODE as PTSLOCKMODE " + "    , P.TIMESTAMP as PTIMESTAMP " + "    , P.REMARKS as PREMARKS "
					+ "    , P.PREFETCH as PPREFETCH " + "    , P.COLUMN_FN_EVAL as PCOLUMN_FN_EVAL "
					+ "    , P.MIXOPSEQ as PMIXOPSEQ " + "    , P.VERSION as PVERSION " + "    , P.COLLID as PCOLLID "
					+ "    , P.ACCESS_DEGREE as PACCESS_DEGREE " + "    , P.ACCESS_PGROUP_ID as PACCESS_PGROUP_ID "
					+ "    , P.JOIN_DEGREE as PJOIN_DEGREE " + "    , P.JOIN_PGROUP_ID as PJOIN_PGROUP_ID "
					+ "    , P.SORTC_PGROUP_ID as PSORTC_PGROUP_ID " + "    , P.SORTN_PGROUP_ID as PSORTN_PGROUP_ID "
					+ "    , P.PARALLELISM_MODE as PPARALLELISM_MODE " + "    , P.MERGE_JOIN_COLS as PMERGE_JOIN_COLS "
					+ "    , P.CORRELATION_NAME as PCORRELATION_NAME " + "    , P.PAGE_RANGE as PPAGE_RANGE "
					+ "    , P.JOIN_TYPE as PJOIN_TYPE " + "    , P.GROUP_MEMBER as PGROUP_MEMBER "
					+ "    , HEX(P.IBM_SERVICE_DATA) as PIBM_SERVICE_DATA " + "    , P.WHEN_OPTIMIZE as PWHEN_OPTIMIZE "
					+ "    , P.QBLOCK_TYPE as PQBLOCK_TYPE " + "    , P.BIND_TIME as PBIND_TIME "
					+ "    , P.OPTHINT as POPTHINT " + "    , P.HINT_USED as PHINT_USED "
					+ "    , P.PRIMARY_ACCESSTYPE as PPRIMARY_ACCESSTYP " + "    , P.PARENT_QBLOCKNO as PPARENT_QBLOCKNO "
					+ "    , P.TABLE_TYPE as PTABLE_TYPE " + "    , P.TABLE_ENCODE as PTABLE_ENCODE "
					+ "    , P.TABLE_SCCSID as PTABLE_SCCSID " + "    , P.TABLE_MCCSID as PTABLE_MCCSID "
					+ "    , P.TABLE_DCCSID as PTABLE_DCCSID " + "    , P.ROUTINE_ID as PROUTINE_ID "
					+ "    , P.CTEREF as PCTEREF " + "    , P.STMTTOKEN as PSTMTTOKEN "
					+ "    , P.PARENT_PLANNO AS PPARENT_PLANNO " + "    , P.BIND_EXPLAIN_ONLY AS PBIND_EXPLAIN_ONLY "
					+ "    , P.SECTNOI AS PSECTNOI " + "    , P.EXPLAIN_TIME AS PEXPLAIN_TIME " + "    , P.MERGC AS PMERGC "
					+ "    , P.MERGN AS PMERGN " + "    , P.EXPANSION_REASON AS PEXPANSION_REASON "
					+ "    , P.SCAN_DIRECTION AS PSCAN_DIRECTION "
					// add detail cost for plan table
					+ "    , C.ONECOMPROWS as CONECOMPROWS " + "    , C.DMSROWS as CDMSROWS " + "    , C.DMROWS as CDMROWS "
					+ "    , C.RDSROW as CRDSROW " + "    , C.COMPCARD as CCOMPCARD"
					// adjusted costs win over the computed costs when positive
					+ "\t\t, CASE WHEN PADJCOST>0 THEN PADJCOST WHEN PADJCOST<=0 THEN COMPCOST END AS CCOMPCOST"
					+ "\t\t, CASE WHEN PADJCPUCOST>0 THEN PADJCPUCOST WHEN PADJCPUCOST<=0 THEN COMPCPUCOST END AS CCOMPCPUCOST"
					+ "\t\t, CASE WHEN PADJIOCOST>0 THEN PADJIOCOST WHEN PADJIOCOST<=0 THEN COMPIOCOST END AS CCOMPIOCOST " + "    , C.IMLEAF as CIMLEAF " + "    , C.IMFF as CIMFF "
					+ "    , C.IMFFADJ as CIMFFADJ " + "    , C.DMCOLS as CDMCOLS "
					+ "    , C.SNCOLS as CSNCOLS " + "    , C.SNROWS as CSNROWS " + "    , C.SNRECSZ as CSNRECSZ "
					+ "    , C.SNPAGES as CSNPAGES " + "    , C.SNRUNS as CSNRUNS " + "    , C.SNMERGES as CSNMERGES "
					+ "    , C.SCCOLS as CSCCOLS " + "    , C.SCROWS as CSCROWS " + "    , C.SCRECSZ as CSCRECSZ "
					+ "    , C.SCPAGES as CSCPAGES " + "    , C.SCRUNS as CSCRUNS " + "    , HEX(C.TABREF) as CTABREF "
					+ "    , C.SCMERGES as CSCMERGES " + "    , C.IXSCAN_SKIP_DUPS as CIXSCAN_SKIP_DUPS "
					+ "    , C.IXSCAN_SKIP_SCREEN as CIXSCAN_SKIP_SCREEN " + "    , C.EARLY_OUT as CEARLY_OUT " + "from " + "PlaceHolder_for_Schema.PLAN_TABLE P "
					+ "left outer join " + "PlaceHolder_for_Schema.DSN_DETCOST_TABLE C " + "     ON P.QUERYNO = C.QUERYNO " + "     and P.BIND_TIME = C.EXPLAIN_TIME "
					+ "     and P.QBLOCKNO = C.QBLOCKNO " + "     and P.PLANNO = C.PLANNO " + "     and P.MIXOPSEQ = C.IMSEQNO "
					+ "    and P.EXPANSION_REASON = C.EXPANSION_REASON " + "where " + "      P.QUERYNO = ? " + "    and P.BIND_TIME = ? "
					+ "     AND P.GROUP_MEMBER = ? " + "    AND P.EXPANSION_REASON= ? " + "order by " + "     P.QBLOCKNO " + "    , P.PLANNO " + "    , P.MIXOPSEQ",

			/*
			 * The difference between this SQL and the previous one is that it
			 * doesn't take the bind time value. Instead it takes the latest
			 * bind time of the query number in the group member.
			 */
			" select " + "       P.QBLOCKNO as PQBLOCKNO " + "    , P.APPLNAME as PAPPLNAME " + "    , P.PROGNAME as PPROGNAME "
					+ "    , P.PLANNO as PPLANNO " + "    , P.METHOD as PMETHOD " + "    , P.CREATOR as PCREATOR " + "    , P.TNAME as PTNAME "
					+ "    , P.TABNO as PTABNO " + "    , P.ACCESSTYPE as PACCESSTYPE " + "    , P.MATCHCOLS as PMATCHCOLS "
					+ "    , P.ACCESSCREATOR as PACCESSCREATOR " + "    , P.ACCESSNAME as PACCESSNAME "
					+ "    , P.INDEXONLY as PINDEXONLY " + "    , P.SORTN_UNIQ as PSORTN_UNIQ " + "    , P.SORTN_JOIN as PSORTN_JOIN "
					+ "    , P.SORTN_ORDERBY as PSORTN_ORDERBY " + "    , P.SORTN_GROUPBY as PSORTN_GROUPBY "
					+ "    , P.SORTC_UNIQ as PSORTC_UNIQ  " + "    , P.SORTC_JOIN as PSORTC_JOIN "
					+ "    , P.SORTC_ORDERBY as PSORTC_ORDERBY " + "    , P.SORTC_GROUPBY as PSORTC_GROUPBY "
					+ "    , P.TSLOCKMODE as PTSLOCKMODE " + "    , P.TIMESTAMP as PTIMESTAMP " + "    , P.REMARKS as PREMARKS "
					+ "    , P.PREFETCH as PPREFETCH " + "    , P.COLUMN_FN_EVAL as PCOLUMN_FN_EVAL "
					+ "    , P.MIXOPSEQ as PMIXOPSEQ " + "    , P.VERSION as PVERSION " + "    , P.COLLID as PCOLLID "
					+ "    , P.ACCESS_DEGREE as PACCESS_DEGREE " + "    , P.ACCESS_PGROUP_ID as PACCESS_PGROUP_ID "
					+ "    , P.JOIN_DEGREE as PJOIN_DEGREE " + "    , P.JOIN_PGROUP_ID as PJOIN_PGROUP_ID "
					+ "    , P.SORTC_PGROUP_ID as PSORTC_PGROUP_ID " + "    , P.SORTN_PGROUP_ID as PSORTN_PGROUP_ID "
					+ "    , P.PARALLELISM_MODE as PPARALLELISM_MODE " + "    , P.MERGE_JOIN_COLS as PMERGE_JOIN_COLS "
					+ "    , P.CORRELATION_NAME as PCORRELATION_NAME " + "    , P.PAGE_RANGE as PPAGE_RANGE "
					+ "    , P.JOIN_TYPE as PJOIN_TYPE " + "    , P.GROUP_MEMBER as PGROUP_MEMBER "
					+ "    , HEX(P.IBM_SERVICE_DATA) as PIBM_SERVICE_DATA " + "    , P.WHEN_OPTIMIZE as PWHEN_OPTIMIZE "
					+ "    , P.QBLOCK_TYPE as PQBLOCK_TYPE " + "    , BIND_TIME as PBIND_TIME " + "    , P.OPTHINT as POPTHINT "
					+ "    , P.HINT_USED as PHINT_USED " + "    , P.PRIMARY_ACCESSTYPE as PPRIMARY_ACCESSTYP "
					+ "    , P.PARENT_QBLOCKNO as PPARENT_QBLOCKNO " + "    , P.TABLE_TYPE as PTABLE_TYPE "
					+ "    , P.TABLE_ENCODE as PTABLE_ENCODE " + "    , P.TABLE_SCCSID as PTABLE_SCCSID "
					+ "    , P.TABLE_MCCSID as PTABLE_MCCSID " + "    , P.TABLE_DCCSID as PTABLE_DCCSID "
					+ "    , P.ROUTINE_ID as PROUTINE_ID " + "    , P.CTEREF as PCTEREF " + "    , P.STMTTOKEN as PSTMTTOKEN "
					+ "    , P.PARENT_PLANNO AS PPARENT_PLANNO " + "    , P.BIND_EXPLAIN_ONLY AS PBIND_EXPLAIN_ONLY "
					+ "    , P.SECTNOI AS PSECTNOI " + "    , P.EXPLAIN_TIME AS PEXPLAIN_TIME " + "    , P.MERGC AS PMERGC "
					+ "    , P.MERGN AS PMERGN " + "    , P.EXPANSION_REASON AS PEXPANSION_REASON "
					+ "    , P.SCAN_DIRECTION AS PSCAN_DIRECTION "
					// add detail cost for plan table
					+ "    , C.ONECOMPROWS as CONECOMPROWS " + "    , C.DMSROWS as CDMSROWS " + "    , C.DMROWS as CDMROWS "
					+ "    , C.RDSROW as CRDSROW " + "    , C.COMPCARD as CCOMPCARD"
					// adjusted costs win over the computed costs when positive
					+ "\t\t, CASE WHEN PADJCOST>0 THEN PADJCOST WHEN PADJCOST<=0 THEN COMPCOST END AS CCOMPCOST"
					+ "\t\t, CASE WHEN PADJCPUCOST>0 THEN PADJCPUCOST WHEN PADJCPUCOST<=0 THEN COMPCPUCOST END AS CCOMPCPUCOST"
					+ "\t\t, CASE WHEN PADJIOCOST>0 THEN PADJIOCOST WHEN PADJIOCOST<=0 THEN COMPIOCOST END AS CCOMPIOCOST " + "    , C.IMLEAF as CIMLEAF " + "    , C.IMFF as CIMFF "
					+ "    , C.IMFFADJ as CIMFFADJ " + "    , C.DMCOLS as CDMCOLS "
					+ "    , C.SNCOLS as CSNCOLS " + "    , C.SNROWS as CSNROWS " + "    , C.SNRECSZ as CSNRECSZ "
					+ "    , C.SNPAGES as CSNPAGES " + "    , C.SNRUNS as CSNRUNS " + "    , C.SNMERGES as CSNMERGES "
					+ "    , C.SCCOLS as CSCCOLS " + "    , C.SCROWS as CSCROWS " + "    , C.SCRECSZ as CSCRECSZ "
					+ "    , C.SCPAGES as CSCPAGES " + "    , C.SCRUNS as CSCRUNS " + "    , HEX(C.TABREF) as CTABREF "
					+ "    , C.SCMERGES as CSCMERGES " + "    , C.IXSCAN_SKIP_DUPS as CIXSCAN_SKIP_DUPS "
					+ "    , C.IXSCAN_SKIP_SCREEN as CIXSCAN_SKIP_SCREEN " + "    , C.EARLY_OUT as CEARLY_OUT " + "from " + "PlaceHolder_for_Schema.PLAN_TABLE P "
					+ "left outer join " + "PlaceHolder_for_Schema.DSN_DETCOST_TABLE C " + "     ON P.QUERYNO = C.QUERYNO " + "     and P.BIND_TIME = C.EXPLAIN_TIME "
					+ "     and P.QBLOCKNO = C.QBLOCKNO " + "     and P.PLANNO = C.PLANNO " + "     and P.MIXOPSEQ = C.IMSEQNO "
					+ "    and P.EXPANSION_REASON = C.EXPANSION_REASON " + "where " + "      P.QUERYNO = ? " + "    and P.BIND_TIME = "
					+ "         (select "
					+ "              MAX(BIND_TIME) "
					+ "          from PlaceHolder_for_Schema.PLAN_TABLE "
					+ "          where "
					+ "              QUERYNO = ? "
					+ "             AND GROUP_MEMBER = P.GROUP_MEMBER) "
					+ "    AND P.GROUP_MEMBER = ? "
					+ "    AND P.EXPANSION_REASON= ? "
					+ "order by " + "     P.QBLOCKNO " + "    , P.PLANNO " + "    , P.MIXOPSEQ",

			/* This SQL is used to process sys_tables */
			"select " + "       B.TYPE as BTYPE " + "      , B.RECLENGTH as BRECLENGTH " + "      , B.PARTKEYCOLNUM as BPARTKEYCOLNUM "
					+ "      , B.NPAGESF as BNPAGES " + "      , B.CARDF as BCARDF " + "      , B.STATSTIME as BSTATSTIME "
					+ "      , B.TSNAME as BTSNAME " + "      , B.DBNAME as BDBNAME " + "      , B.SPLIT_ROWS as BSPLIT_ROWS "
					+ "      , B.ALTEREDTS as BALTEREDTS " + "      , B.COLCOUNT as BCOLCOUNT " + "      , B.EDPROC as BEDPROC "
					+ "      , B.PCTPAGES as BPCTPAGES " + " \t , B.PARENTS as BPARENTS " + " \t , B.CHILDREN as BCHILDREN "
					+ "      , B.KEYCOLUMNS as BKEYCOLUMNS " + "      , B.STATUS as BSTATUS " + "      , B.PCTROWCOMP as BPCTROWCOMP "
					+ "      , B.ENCODING_SCHEME as BENCODING_SCHEME " + "      , B.SPACEF as BSPACEF " + "      , B.AVGROWLEN as BAVGROWLEN "
					+ "      , B.NUM_DEP_MQTS as BNUM_DEP_MQTS " + "      , B.APPEND AS BAPPEND "
					+ "      , B.VERSIONING_SCHEMA AS BVERSIONING_SCHEMA " + "      , B.VERSIONING_TABLE AS BVERSIONING_TABLE "
					/* the partition count comes from SYSTABLESPACE */
					+ "      , S.PARTITIONS as SPARTITIONS " + "  from " + "      SYSIBM.SYSTABLES B " + "      , SYSIBM.SYSTABLESPACE S " + "  where "
					+ "      B.NAME = :NAME  " + "      and B.CREATOR = :CREATOR  " + "      and B.DBNAME = S.DBNAME  " + "      and B.TSNAME = S.NAME",

			ExplainerSQLs.sqls[3],

			ExplainerSQLs.sqls[4], ExplainerSQLs.sqls[5],

			// this is SQL for statmnt table
			" select "
					+ "     STMT_TYPE "
					+ "    , COST_CATEGORY "
					+ "    , PROCMS "
					+ "    , PROCSU "
					+ "    , REASON "
					+ "    , GROUP_MEMBER "
					+ "    , EXPLAIN_TIME "
					+ "    , TOTAL_COST "
					+ " from PlaceHolder_for_Schema.DSN_STATEMNT_TABLE "
					+ "where "
					+ "    QUERYNO = ? "
					+ "    and EXPLAIN_TIME = ? "
					//
					// Add for group member
					//
					+ "    AND GROUP_MEMBER = ? "
					+ "    AND SECTNOI = ?",

			/*
			 * This SQL is used to process struct table
			 */
			" select "
					+ "     QBLOCKNO "
					+ "    , TIMES "
					+ "    , ROWCOUNT "
					+ "    , ATOPEN "
					+ "    , CONTEXT "
					+ "    , DOATOPEN_PARENT "
					+ "    , QBLOCK_TYPE "
					+ "    , PARENT"
					+

					" from PlaceHolder_for_Schema.DSN_STRUCT_TABLE "
					+ "where "
					+ "    QUERYNO = ? "
					+ "    and EXPLAIN_TIME = ? "
					+ "    and (QUERY_STAGE = 'AFTER') "
					+
					//
					// Add for group member
					//
					"    AND GROUP_MEMBER = ? "
					+ "    AND SECTNOI = ?",

			/* This SQL is used to process pgrange table */
			" select " + "     QBLOCKNO " + "    , TABNO " + "    , RANGE " + "    , FIRSTPART " + "    , LASTPART " + "    , NUMPARTS"

					+ " from PlaceHolder_for_Schema.DSN_PGRANGE_TABLE " + "where " + "    QUERYNO = ? " + "    and EXPLAIN_TIME = ? "

					// Add for group member
					+ "    AND GROUP_MEMBER = ? " + "    AND SECTNOI = ? order by " + " \t  QBLOCKNO, TABNO, RANGE",

			/*
			 * This SQL is used to process predicate table
			 */
			" select "
					+ "     P.QBLOCKNO as PQBLOCKNO "
					+ "    , P.PREDNO as PPREDNO "
					+ "    , P.TYPE as PTYPE "
					+ "    , P.FILTER_FACTOR as PFILTER_FACTOR "
					+ "    , P.BOOLEAN_TERM as PBOOLEAN_TERM "
					+ "    , P.TEXT as PTEXT "
					+ "    , P.PARENT_PNO as PPARENT_PNO "
					+ "    , P.LEFT_HAND_SIDE as PLEFT_HAND_SIDE "
					+ "    , P.RIGHT_HAND_SIDE as PRIGHT_HAND_SIDE "
					+ "    , P.JOIN as PJOIN "
					+ "    , P.AFTER_JOIN as PAFTER_JOIN "
					+ "    , P.ADDED_PRED as PADDED_PRED "
					+ "    , P.REDUNDANT_PRED as PREDUNDANT_PRED "
					+ "    , P.DIRECT_ACCESS as PDIRECT_ACCESS "
					+ "    , P.KEYFIELD as PKEYFIELD "
					+ "    , P.MARKER as PMARKER "
					+ "    , P.NEGATION as PNEGATION "
					+ "    , P.LITERALS as PLITERALS "
					+ "    , P.LHS_TABNO as PLHS_TABNO "
					+ "    , P.RHS_TABNO as PRHS_TABNO "
					+ "    , P.LHS_QBNO as PLHS_QBNO "
					+ "    , P.RHS_QBNO as PRHS_QBNO "
					+ "    , P.CLAUSE as PCLAUSE "
					+ "    , P.SEARCHARG AS PSEARCHARG "
					/* the filter table is joined in as well */
					+ "    , F.STAGE as FSTAGE "
					+ "    , F.PLANNO as FPLANNO "
					+ "    , F.ORDERNO as FORDERNO "
					+ "    , F.MIXOPSEQNO as FMIXOPSEQNO"
					+

					" from PlaceHolder_for_Schema.DSN_PREDICAT_TABLE P "
					+ "left outer join PlaceHolder_for_Schema.DSN_FILTER_TABLE F "
					+ "     on P.QUERYNO = F.QUERYNO "
					+ "     and P.EXPLAIN_TIME = F.EXPLAIN_TIME "
					+ "     and P.PREDNO = F.PREDNO "
					+
					// additional join predicate by the expansion reason
					"    and P.EXPANSION_REASON = F.EXPANSION_REASON "
					+

					"where "
					+ "    P.QUERYNO = ? "
					+ "    and P.EXPLAIN_TIME = ? "
					+
					// Add for group member
					"    AND P.GROUP_MEMBER = ? "
					+ "    AND P.SECTNOI = ? order by " + " \t  P.QBLOCKNO",

			/* This SQL is used to process dsn_pgroup_table */
			" select " + "     G.QBLOCKNO as QBLOCKNO " + "    , G.FIRSTPLAN as FIRSTPLAN " + "    , G.LASTPLAN as LASTPLAN " + "    , G.GROUPID as GROUPID "
					+ "    , G.DEGREE as DEGREE " + "    , G.MODE as MODE " + "    , G.PARTKIND as PARTKIND " + "    , G.GROUPTYPE as GROUPTYPE "
					+ "    , G.RANGEKIND as RANGEKIND " + "    , G.BESTTIME as BESTTIME " + "    , G.REASON as REASON " + "    , G.LOCALCPU as LOCALCPU "
					+ "    , G.FIRSTBASE as FIRSTBASE "
					+ "    , G.STYLE as STYLE "
					+ "    , G.NKEYCOLS as NKEYCOLS "
					+ "    , G.STRAW_MODEL as STRAW_MODEL "
					+ "    , HEX(G.LOWKEY) as LOWKEY "
					+ "    , HEX(G.HIGHKEY) as HIGHKEY "
					+ "    , HEX(G.FIRSTPAGE) as FIRSTPAGE "
					+ "    , HEX(G.LASTPAGE) as LASTPAGE "
					+
					// add partition key information
					"    , T.LPTNO as TLPTNO "
					+ "    , T.KEYCOLID as TKEYCOLID "
					+ "    , HEX(T.LPTLOKEY) as TLPTLOKEY "
					+ "    , HEX(T.LPTHIKEY) as TLPTHIKEY "
					+ "    , HEX(T.LPTLOPG) as TLPTLOPG "
					+ "    , HEX(T.LPTHIPG) as TLPTHIPG "
					+ "    , T.LPTLOPT as TLPTLOPT "
					+ "    , T.LPTHIPT as TLPTHIPT "
					+ "    , T.KEYCOLDT as TKEYCOLDT "
					+ "    , T.KEYCOLPREC as TKEYCOLPREC "
					+ "    , T.KEYCOLSCAL as TKEYCOLSCAL " + "    , T.PGDNO as TPGDNO"
					+

					" from PlaceHolder_for_Schema.DSN_PGROUP_TABLE G "
					+ "left outer join PlaceHolder_for_Schema.DSN_PTASK_TABLE T "
					+ "     on G.QUERYNO = T.QUERYNO "
					+ "    and G.EXPLAIN_TIME = T.EXPLAIN_TIME "
					+ "    and G.QBLOCKNO = T.QBLOCKNO "
					+ "    and G.GROUPID = T.PGDNO "
					+
					// additional join predicate
					"    and G.EXPANSION_REASON = T.EXPANSION_REASON "
					+

					"where "
					+ "    G.QUERYNO = ? "
					+ "    and G.EXPLAIN_TIME = ? "
					+ "    AND G.GROUP_MEMBER = ? "
					+ "    AND G.SECTNOI = ? order by " + " \t  G.QBLOCKNO, G.GROUPID, T.PGDNO, T.LPTNO, T.KEYCOLID",
			/* This SQL is used to process sys_coldist */
			" select " + "\t\t STATSTIME" + "    , TYPE" + "    , HEX(COLGROUPCOLNO) as COLGROUPCOLNO" + "    , HEX(COLVALUE) as COLVALUE"
					+ "    , FREQUENCYF" + "    , NAME" + "    , NUMCOLUMNS" + "    , HEX(QUANTILENO) as QUANTILENO" + "    , HEX(LOWVALUE) as LOWVALUE"
					+ "    , HEX(HIGHVALUE) as HIGHVALUE" + " from " + "    SYSIBM.SYSCOLDIST" + " where " + "    TBOWNER = :TBOWNER" + "    and TBNAME = :TBNAME"
					+ "    and TYPE in ('F', 'H', 'N')" + "    and NAME in (:h1, :h2, :h3, :h4, :h5, :h6, :h7, :h8, :h9, :h10, "
					+ ":h11, :h12, :h13, :h14, :h15, :h16, :h17, :h18, :h19, :h20, "
					+ ":h21, :h22, :h23, :h24, :h25, :h26, :h27, :h28, :h29, :h30) order by " + "    NAME, COLGROUPCOLNO, STATSTIME",

			// this is SQL for sort table
			" select " + "    S.QBLOCKNO as SQBLOCKNO " + "   , S.PLANNO as SPLANNO " + "   , S.SORTNO as SSORTNO " + "   , S.SORTC as SSORTC "
					+ "   , S.SORTN as SSORTN " + "   , S.KEYSIZE as SKEYSIZE " + "   , K.ORDERNO as KORDERNO " + "   , K.EXPTYPE as KEXPTYPE "
					+ "   , K.TEXT as KTEXT " + "   , K.DATATYPE as KDATATYPE " + "   , K.LENGTH as KLENGTH " + "from "
					+ "PlaceHolder_for_Schema.DSN_SORT_TABLE S, PlaceHolder_for_Schema.DSN_SORTKEY_TABLE K " + "where "
					+ "     S.QUERYNO = ? " + "    and S.EXPLAIN_TIME = ? " + "    and S.QUERYNO = K.QUERYNO "
					+ "    and S.EXPLAIN_TIME = K.EXPLAIN_TIME " + "    and S.QBLOCKNO = K.QBLOCKNO " + "    and S.PLANNO = K.PLANNO "
					+ "    and S.SORTNO = K.SORTNO " + "    and S.EXPANSION_REASON = K.EXPANSION_REASON "
					+ "    AND S.GROUP_MEMBER = ? " + "    AND S.SECTNOI = ? "
					+ "order by " + "    S.QBLOCKNO, S.PLANNO, S.SORTNO, K.ORDERNO",

			/*
			 * This SQL is used to process viewref table
			 */
			" select " + "     CREATOR " + "    , NAME " + "    , TYPE"

					+ " from PlaceHolder_for_Schema.DSN_VIEWREF_TABLE " + "where " + "    QUERYNO = ? " + "    and EXPLAIN_TIME = ? "
					+ "    and (TYPE = 'V' OR TYPE = 'R') " + "    AND GROUP_MEMBER = ? " + "    AND SECTNOI = ?",

			/* This SQL is used to process sys_tablespace&table_part */
			"select "
					+ "       S.DBNAME as SDBNAME "
					+ "      , S.NAME as SNAME "
					+ "      , S.CREATOR as SCREATOR "
					+ "      , S.BPOOL as SBPOOL "
					+ "      , S.PARTITIONS as SPARTITIONS "
					+ "      , S.LOCKRULE as SLOCKRULE "
					+ "      , S.PGSIZE as SPGSIZE "
					+ "      , S.ERASERULE as SERASERULE "
					+ "      , S.STATUS as SSTATUS "
					+ "      , S.IMPLICIT as SIMPLICIT "
					+ "      , S.NTABLES as SNTABLES "
					+ "      , S.CLOSERULE as SCLOSERULE "
					+ "      , S.SEGSIZE as SSEGSIZE "
					+ "      , S.STATSTIME as SSTATSTIME "
					+ "      , S.LOCKMAX as SLOCKMAX "
					+ "      , S.LOCKPART as SLOCKPART "
					+ "      , S.TYPE as STYPE "
					+ "      , S.ENCODING_SCHEME as SENCODING_SCHEME "
					+ "      , S.SBCS_CCSID as SSBCS_CCSID "
					+ "      , S.DBCS_CCSID as SDBCS_CCSID "
					+ "      , S.MIXED_CCSID as SMIXED_CCSID "
					+ "      , S.MAXROWS as SMAXROWS "
					+ "      , S.LOG as SLOG "
					+ "      , S.NACTIVEF as SNACTIVEF "
					+ "      , S.DSSIZE as SDSSIZE "
					+ "      , S.INSTANCE AS SINSTANCE "
					+ "      , S.CLONE AS SCLONE " + "      , S.MAXPARTITIONS AS SMAXPARTITIONS "
					+ "      , P.PARTITION as PPARTITION "
					+ "      , P.IXNAME as PIXNAME "
					+ "      , P.IXCREATOR as PIXCREATOR "
					+ "      , P.LIMITKEY as PLIMITKEY "
					+ "      , P.LOGICAL_PART as PLOGICAL_PART "
					+
					"  from  \tSYSIBM.SYSTABLESPACE S " +
					"  \tleft outer join SYSIBM.SYSTABLEPART P " + "  \ton S.DBNAME = P.DBNAME and S.NAME = P.TSNAME " + "   where " + "      S.NAME = :TSNAME  "
					+ "      and S.DBNAME = :DBNAME " + "   order by " + "      S.NAME , P.PARTITION",

			ExplainerSQLs.sqls[15],

			// Query Xml Table Relationship info.
			"SELECT XMLTBOWNER AS CREATOR, XMLTBNAME AS NAME" + " FROM SYSIBM.SYSXMLRELS" + " WHERE TBOWNER=:OWNER"
					+ "        AND TBNAME=:TBNAME      AND COLNAME IN(:h1, :h2, :h3, :h4, :h5, :h6, :h7, :h8, :h9, :h10, :h11, :h12, :h13 "
					+ ", :h14, :h15, :h16, :h17, :h18, :h19, :h20, :h21, :h22, :h23, :h24, :h25, :h26 "
					+ ", :h27, :h28, :h29, :h30) ",

			/* SQL for index_key */
			"SELECT " + "    KEYSEQ, " + "               COLNO, " + "               ORDERING, " + "               TYPENAME, "
					+ "               LENGTH, " + "               LENGTH2, " + "               SCALE, " + "               NULLS, "
					+ "               CCSID, " + "               SUBTYPE, " + "               DERIVED_FROM, " + "               STATSTIME, "
					+ "               CARDF, " + "               HEX(HIGH2KEY) AS HIGH2KEY, " + "               HEX(LOW2KEY) AS LOW2KEY, "
					+ "               STATS_FORMAT " + " FROM " + "   SYSIBM.SYSKEYTARGETS " + "WHERE " + "  IXNAME=:NAME " + "        AND IXSCHEMA=:SCHEMA "
					+ "ORDER BY KEYSEQ",

			/* SQL for key_target_stats */
			"select "
					+ "     CARDF " + "    , STATSTIME " + "    , HEX(KEYGROUPKEYNO) as KEYGROUPKEYNO " + "    , NUMKEYS " + "    , TYPE "
					+ "    , HEX(KEYVALUE) as COLVALUE " + "    , FREQUENCYF " + "    , KEYSEQ " + "  " + "    , QUANTILENO " + "    , HEX(LOWVALUE) as LOWVALUE "
					+ "    , HEX(HIGHVALUE) as HIGHVALUE " + " from " + "     SYSIBM.SYSKEYTGTDIST " + " where " + "     IXSCHEMA = :IXSCHEMA "
					+ "     and IXNAME = :IXNAME " + "    and TYPE IN ('C', 'F', 'H', 'N') " + " order by " + "    KEYSEQ, KEYGROUPKEYNO, STATSTIME",

			/* SQL for index stats table */
			"SELECT "
					+ " PARTITION "
					+ "    ,NLEAF "
					+ "    ,NLEVELS "
					+ "    ,FIRSTKEYCARDF "
					+ "    ,FULLKEYCARDF "
					+ "    ,CLUSTERRATIOF "
					+ "    ,DATAREPEATFACTORF "
					+ "    ,STATSTIME "
					+ "FROM SYSIBM.SYSINDEXSTATS "
					+

					"WHERE OWNER =:OWNER  "
					+ " AND NAME  =:NAME " +

					" ORDER BY PARTITION ",

			ExplainerSQLs.sqls[20],

			/*
			 * Runtime metrics per object from DSN_WCC_OBJ_RUNTM for the given
			 * instance id and creation timestamp
			 */
			"SELECT "
					+ " INSTID "
					+ ",  QBLKNO             " + ",  PLANNO             "
					+ ",  MIXOPSEQ           "
					+ ",  PAR_QBLKNO         "
					+ ",  PAR_PLANNO         "
					+ ",  DMSROW_EST         "
					+ ",  DMROWS_EST         "
					+ ",  RDSROW_EST         "
					+ ",  COMPCD_EST         "
					+ ",  PROCESSED_ROWS     "
					+ ",  LOOKAT_ROWS        "
					+ ",  DMROWS             " + ",  RDSROWS            "
					+ ",  INDEX_FF_EST       "
					+ ",  INDEX_FFADJ_EST    "
					+ ",  IX_PROCESSED_ROWS  "
					+ ",  IX_LOOKAT_ROWS     "
					+ ",  IX_DMROWS          " + ",  IX_RDSROWS                    "
					+ ",  CREATION_TS  "
					+ "FROM PlaceHolder_for_Schema.DSN_WCC_OBJ_RUNTM "
					+ "WHERE INSTID=?   "
					+ "AND CREATION_TS=? "
					+ "ORDER BY QBLKNO,PLANNO,MIXOPSEQ  ",

			ExplainerSQLs.sqls[22], ExplainerSQLs.sqls[23], ExplainerSQLs.sqls[24],

			/*
			 * This SQL is used to process dsn_detcost_table
			 */
			" select " + "       C.ONECOMPROWS as CONECOMPROWS " + "    , C.DMSROWS as CDMSROWS " + "    , C.DMROWS as CDMROWS "
					+ "    , C.RDSROW as CRDSROW " + "    , C.COMPCARD as CCOMPCARD"
					// adjusted costs win over the computed costs when positive
					+ "\t\t, CASE WHEN PADJCOST>0 THEN PADJCOST WHEN PADJCOST<=0 THEN COMPCOST END AS CCOMPCOST"
					+ "\t\t, CASE WHEN PADJCPUCOST>0 THEN PADJCPUCOST WHEN PADJCPUCOST<=0 THEN COMPCPUCOST END AS CCOMPCPUCOST"
					+ "\t\t, CASE WHEN PADJIOCOST>0 THEN PADJIOCOST WHEN PADJIOCOST<=0 THEN COMPIOCOST END AS CCOMPIOCOST " + "    , C.IMLEAF as CIMLEAF " + "    , C.IMFF as CIMFF "
					+ "    , C.IMFFADJ as CIMFFADJ " + "    , C.DMCOLS as CDMCOLS "
					+ "    , C.SNCOLS as CSNCOLS " + "    , C.SNROWS as CSNROWS " + "    , C.SNRECSZ as CSNRECSZ "
					+ "    , C.SNPAGES as CSNPAGES " + "    , C.SNRUNS as CSNRUNS " + "    , C.SNMERGES as CSNMERGES "
					+ "    , C.SCCOLS as CSCCOLS " + "    , C.SCROWS as CSCROWS " + "    , C.SCRECSZ as CSCRECSZ "
					+ "    , C.SCPAGES as CSCPAGES " + "    , C.SCRUNS as CSCRUNS " + "    , HEX(C.TABREF) as CTABREF "
					+ "    , C.SCMERGES as CSCMERGES " + "from " + "PlaceHolder_for_Schema.DSN_DETCOST_TABLE C  " + "where   "
					+ "    C.QUERYNO = ? " + "    AND C.EXPLAIN_TIME = ? " + "    AND C.GROUP_MEMBER = ? " + "    AND C.SECTNOI = ?",

			/*
			 * This SQL is used to process dsn_detcost_table, pick the latest
			 * bind time
			 */
			" select " + "       C.ONECOMPROWS as CONECOMPROWS " + "    , C.DMSROWS as CDMSROWS " + "    , C.DMROWS as CDMROWS "
					+ "    , C.RDSROW as CRDSROW " + "    , C.COMPCARD as CCOMPCARD"
					// adjusted costs win over the computed costs when positive
					+ "\t\t, CASE WHEN PADJCOST>0 THEN PADJCOST WHEN PADJCOST<=0 THEN COMPCOST END AS CCOMPCOST"
					+ "\t\t, CASE WHEN PADJCPUCOST>0 THEN PADJCPUCOST WHEN PADJCPUCOST<=0 THEN COMPCPUCOST END AS CCOMPCPUCOST"
					+ "\t\t, CASE WHEN PADJIOCOST>0 THEN PADJIOCOST WHEN PADJIOCOST<=0 THEN COMPIOCOST END AS CCOMPIOCOST " + "    , C.IMLEAF as CIMLEAF " + "    , C.IMFF as CIMFF "
					+ "    , C.IMFFADJ as CIMFFADJ " + "    , C.DMCOLS as CDMCOLS "
					+ "    , C.SNCOLS as CSNCOLS " + "    , C.SNROWS as CSNROWS " + "    , C.SNRECSZ as CSNRECSZ "
					+ "    , C.SNPAGES as CSNPAGES " + "    , C.SNRUNS as CSNRUNS " + "    , C.SNMERGES as CSNMERGES "
					+ "    , C.SCCOLS as CSCCOLS " + "    , C.SCROWS as CSCROWS " + "    , C.SCRECSZ as CSCRECSZ "
					+ "    , C.SCPAGES as CSCPAGES " + "    , C.SCRUNS as CSCRUNS " + "    , HEX(C.TABREF) as CTABREF "
					+ "    , C.SCMERGES as CSCMERGES " + "from " + "PlaceHolder_for_Schema.DSN_DETCOST_TABLE C  " + "where   "
					+ "    C.QUERYNO = ? " + "    AND C.EXPLAIN_TIME = " + "         (select "
					+ "              MAX(BIND_TIME)           from PlaceHolder_for_Schema.PLAN_TABLE           where               QUERYNO = ?)     AND C.GROUP_MEMBER = ?     AND C.SECTNOI = ?",

			ExplainerSQLs.sqls[27], ExplainerSQLs.sqls[28] };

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

	/**
	 * Full set for dynamic SQL from version 11 on. Its plan queries select the same added columns
	 * as the static set, but no join or filter uses EXPANSION_REASON or SECTNOI, so each
	 * explain-table query keeps the version 10 marker list of three. As in sqlsV10, index 26 finds
	 * the latest bind time of the query over all group members before filtering by member.
	 */
	private static final String[] sqlsV11DynamicSQL = {
		// 0, PLAN_TABLE joined with DSN_DETCOST_TABLE for a given bind time
				"select        P.QBLOCKNO as PQBLOCKNO"
				+ "     , P.APPLNAME as PAPPLNAME"
				+ "     , P.PROGNAME as PPROGNAME"
				+ "     , P.PLANNO as PPLANNO"
				+ "     , P.METHOD as PMETHOD"
				+ "     , P.CREATOR as PCREATOR"
				+ "     , P.TNAME as PTNAME"
				+ "     , P.TABNO as PTABNO"
				+ "     , P.ACCESSTYPE as PACCESSTYPE"
				+ "     , P.MATCHCOLS as PMATCHCOLS"
				+ "     , P.ACCESSCREATOR as PACCESSCREATOR"
				+ "     , P.ACCESSNAME as PACCESSNAME"
				+ "     , P.INDEXONLY as PINDEXONLY"
				+ "     , P.SORTN_UNIQ as PSORTN_UNIQ"
				+ "     , P.SORTN_JOIN as PSORTN_JOIN"
				+ "     , P.SORTN_ORDERBY as PSORTN_ORDERBY"
				+ "     , P.SORTN_GROUPBY as PSORTN_GROUPBY"
				+ "     , P.SORTC_UNIQ as PSORTC_UNIQ"
				+ "      , P.SORTC_JOIN as PSORTC_JOIN"
				+ "     , P.SORTC_ORDERBY as PSORTC_ORDERBY"
				+ "     , P.SORTC_GROUPBY as PSORTC_GROUPBY"
				+ "     , P.TSLOCKMODE as PTSLOCKMODE"
				+ "     , P.TIMESTAMP as PTIMESTAMP"
				+ "     , P.REMARKS as PREMARKS"
				+ "     , P.PREFETCH as PPREFETCH"
				+ "     , P.COLUMN_FN_EVAL as PCOLUMN_FN_EVAL"
				+ "     , P.MIXOPSEQ as PMIXOPSEQ"
				+ "     , P.VERSION as PVERSION"
				+ "     , P.COLLID as PCOLLID"
				+ "     , P.ACCESS_DEGREE as PACCESS_DEGREE"
				+ "     , P.ACCESS_PGROUP_ID as PACCESS_PGROUP_ID"
				+ "     , P.JOIN_DEGREE as PJOIN_DEGREE"
				+ "     , P.JOIN_PGROUP_ID as PJOIN_PGROUP_ID"
				+ "     , P.SORTC_PGROUP_ID as PSORTC_PGROUP_ID"
				+ "     , P.SORTN_PGROUP_ID as PSORTN_PGROUP_ID"
				+ "     , P.PARALLELISM_MODE as PPARALLELISM_MODE"
				+ "     , P.MERGE_JOIN_COLS as PMERGE_JOIN_COLS"
				+ "     , P.CORRELATION_NAME as PCORRELATION_NAME"
				+ "     , P.PAGE_RANGE as PPAGE_RANGE"
				+ "     , P.JOIN_TYPE as PJOIN_TYPE"
				+ "     , P.GROUP_MEMBER as PGROUP_MEMBER"
				+ "     , HEX(P.IBM_SERVICE_DATA) as PIBM_SERVICE_DATA"
				+ "     , P.WHEN_OPTIMIZE as PWHEN_OPTIMIZE"
				+ "     , P.QBLOCK_TYPE as PQBLOCK_TYPE"
				+ "     , P.BIND_TIME as PBIND_TIME"
				+ "     , P.OPTHINT as POPTHINT"
				+ "     , P.HINT_USED as PHINT_USED"
				+ "     , P.PRIMARY_ACCESSTYPE as PPRIMARY_ACCESSTYP"
				+ "     , P.PARENT_QBLOCKNO as PPARENT_QBLOCKNO"
				+ "     , P.TABLE_TYPE as PTABLE_TYPE"
				+ "     , P.TABLE_ENCODE as PTABLE_ENCODE"
				+ "     , P.TABLE_SCCSID as PTABLE_SCCSID"
				+ "     , P.TABLE_MCCSID as PTABLE_MCCSID"
				+ "     , P.TABLE_DCCSID as PTABLE_DCCSID"
				+ "     , P.ROUTINE_ID as PROUTINE_ID"
				+ "     , P.CTEREF as PCTEREF"
				+ "     , P.STMTTOKEN as PSTMTTOKEN"
				+ "     , P.PARENT_PLANNO AS PPARENT_PLANNO"
				+ "     , P.BIND_EXPLAIN_ONLY AS PBIND_EXPLAIN_ONLY"
				+ "     , P.SECTNOI AS PSECTNOI"
				+ "     , P.EXPLAIN_TIME AS PEXPLAIN_TIME"
				+ "     , P.MERGC AS PMERGC"
				+ "     , P.MERGN AS PMERGN"
				+ "     , P.EXPANSION_REASON AS PEXPANSION_REASON"
				+ "     , P.SCAN_DIRECTION AS PSCAN_DIRECTION"
				+ "     , C.ONECOMPROWS as CONECOMPROWS"
				+ "     , C.DMSROWS as CDMSROWS"
				+ "     , C.DMROWS as CDMROWS"
				+ "     , C.RDSROW as CRDSROW"
				+ "     , C.COMPCARD as CCOMPCARD"
				+ "\t\t, CASE WHEN PADJCOST>0 THEN PADJCOST WHEN PADJCOST<=0 THEN COMPCOST END AS CCOMPCOST"
				+ "\t\t, CASE WHEN PADJCPUCOST>0 THEN PADJCPUCOST WHEN PADJCPUCOST<=0 THEN COMPCPUCOST END AS CCOMPCPUCOST"
				+ "\t\t, CASE WHEN PADJIOCOST>0 THEN PADJIOCOST WHEN PADJIOCOST<=0 THEN COMPIOCOST END AS CCOMPIOCOST"
				+ "     , C.IMLEAF as CIMLEAF"
				+ "     , C.IMFF as CIMFF"
				+ "     , C.IMFFADJ as CIMFFADJ"
				+ "     , C.DMCOLS as CDMCOLS"
				+ "     , C.SNCOLS as CSNCOLS"
				+ "     , C.SNROWS as CSNROWS"
				+ "     , C.SNRECSZ as CSNRECSZ"
				+ "     , C.SNPAGES as CSNPAGES"
				+ "     , C.SNRUNS as CSNRUNS"
				+ "     , C.SNMERGES as CSNMERGES"
				+ "     , C.SCCOLS as CSCCOLS"
				+ "     , C.SCROWS as CSCROWS"
				+ "     , C.SCRECSZ as CSCRECSZ"
				+ "     , C.SCPAGES as CSCPAGES"
				+ "     , C.SCRUNS as CSCRUNS"
				+ "     , HEX(C.TABREF) as CTABREF"
				+ "     , C.SCMERGES as CSCMERGES"
				+ "     , C.IXSCAN_SKIP_DUPS as CIXSCAN_SKIP_DUPS"
				+ "     , C.IXSCAN_SKIP_SCREEN as CIXSCAN_SKIP_SCREEN"
				+ "     , C.EARLY_OUT as CEARLY_OUT"
				+ " from PlaceHolder_for_Schema.PLAN_TABLE P"
				+ " left outer join PlaceHolder_for_Schema.DSN_DETCOST_TABLE C"
				+ "      ON P.QUERYNO = C.QUERYNO"
				+ "      and P.BIND_TIME = C.EXPLAIN_TIME"
				+ "      and P.QBLOCKNO = C.QBLOCKNO"
				+ "      and P.PLANNO = C.PLANNO"
				+ "      and P.MIXOPSEQ = C.IMSEQNO"
				+ " where "
				+ "      P.QUERYNO = ?"
				+ "     and P.BIND_TIME = ?"
				+ "      AND P.GROUP_MEMBER = ?"
				+ " order by "
				+ "     P.QBLOCKNO"
				+ "     , P.PLANNO"
				+ "     , P.MIXOPSEQ",

		// 1, same as 0 for the latest bind time of the query
				" select        P.QBLOCKNO as PQBLOCKNO"
				+ "     , P.APPLNAME as PAPPLNAME"
				+ "     , P.PROGNAME as PPROGNAME"
				+ "     , P.PLANNO as PPLANNO"
				+ "     , P.METHOD as PMETHOD"
				+ "     , P.CREATOR as PCREATOR"
				+ "     , P.TNAME as PTNAME"
				+ "     , P.TABNO as PTABNO"
				+ "     , P.ACCESSTYPE as PACCESSTYPE"
				+ "     , P.MATCHCOLS as PMATCHCOLS"
				+ "     , P.ACCESSCREATOR as PACCESSCREATOR"
				+ "     , P.ACCESSNAME as PACCESSNAME"
				+ "     , P.INDEXONLY as PINDEXONLY"
				+ "     , P.SORTN_UNIQ as PSORTN_UNIQ"
				+ "     , P.SORTN_JOIN as PSORTN_JOIN"
				+ "     , P.SORTN_ORDERBY as PSORTN_ORDERBY"
				+ "     , P.SORTN_GROUPBY as PSORTN_GROUPBY"
				+ "     , P.SORTC_UNIQ as PSORTC_UNIQ"
				+ "      , P.SORTC_JOIN as PSORTC_JOIN"
				+ "     , P.SORTC_ORDERBY as PSORTC_ORDERBY"
				+ "     , P.SORTC_GROUPBY as PSORTC_GROUPBY"
				+ "     , P.TSLOCKMODE as PTSLOCKMODE"
				+ "     , P.TIMESTAMP as PTIMESTAMP"
				+ "     , P.REMARKS as PREMARKS"
				+ "     , P.PREFETCH as PPREFETCH"
				+ "     , P.COLUMN_FN_EVAL as PCOLUMN_FN_EVAL"
				+ "     , P.MIXOPSEQ as PMIXOPSEQ"
				+ "     , P.VERSION as PVERSION"
				+ "     , P.COLLID as PCOLLID"
				+ "     , P.ACCESS_DEGREE as PACCESS_DEGREE"
				+ "     , P.ACCESS_PGROUP_ID as PACCESS_PGROUP_ID"
				+ "     , P.JOIN_DEGREE as PJOIN_DEGREE"
				+ "     , P.JOIN_PGROUP_ID as PJOIN_PGROUP_ID"
				+ "     , P.SORTC_PGROUP_ID as PSORTC_PGROUP_ID"
				+ "     , P.SORTN_PGROUP_ID as PSORTN_PGROUP_ID"
				+ "     , P.PARALLELISM_MODE as PPARALLELISM_MODE"
				+ "     , P.MERGE_JOIN_COLS as PMERGE_JOIN_COLS"
				+ "     , P.CORRELATION_NAME as PCORRELATION_NAME"
				+ "     , P.PAGE_RANGE as PPAGE_RANGE"
				+ "     , P.JOIN_TYPE as PJOIN_TYPE"
				+ "     , P.GROUP_MEMBER as PGROUP_MEMBER"
				+ "     , HEX(P.IBM_SERVICE_DATA) as PIBM_SERVICE_DATA"
				+ "     , P.WHEN_OPTIMIZE as PWHEN_OPTIMIZE"
				+ "     , P.QBLOCK_TYPE as PQBLOCK_TYPE"
				+ "     , BIND_TIME as PBIND_TIME"
				+ "     , P.OPTHINT as POPTHINT"
				+ "     , P.HINT_USED as PHINT_USED"
				+ "     , P.PRIMARY_ACCESSTYPE as PPRIMARY_ACCESSTYP"
				+ "     , P.PARENT_QBLOCKNO as PPARENT_QBLOCKNO"
				+ "     , P.TABLE_TYPE as PTABLE_TYPE"
				+ "     , P.TABLE_ENCODE as PTABLE_ENCODE"
				+ "     , P.TABLE_SCCSID as PTABLE_SCCSID"
				+ "     , P.TABLE_MCCSID as PTABLE_MCCSID"
				+ "     , P.TABLE_DCCSID as PTABLE_DCCSID"
				+ "     , P.ROUTINE_ID as PROUTINE_ID"
				+ "     , P.CTEREF as PCTEREF"
				+ "     , P.STMTTOKEN as PSTMTTOKEN"
				+ "     , P.PARENT_PLANNO AS PPARENT_PLANNO"
				+ "     , P.BIND_EXPLAIN_ONLY AS PBIND_EXPLAIN_ONLY"
				+ "     , P.SECTNOI AS PSECTNOI"
				+ "     , P.EXPLAIN_TIME AS PEXPLAIN_TIME"
				+ "     , P.MERGC AS PMERGC"
				+ "     , P.MERGN AS PMERGN"
				+ "     , P.EXPANSION_REASON AS PEXPANSION_REASON"
				+ "     , P.SCAN_DIRECTION AS PSCAN_DIRECTION"
				+ "     , C.ONECOMPROWS as CONECOMPROWS"
				+ "     , C.DMSROWS as CDMSROWS"
				+ "     , C.DMROWS as CDMROWS"
				+ "     , C.RDSROW as CRDSROW"
				+ "     , C.COMPCARD as CCOMPCARD"
				+ "\t\t, CASE WHEN PADJCOST>0 THEN PADJCOST WHEN PADJCOST<=0 THEN COMPCOST END AS CCOMPCOST"
				+ "\t\t, CASE WHEN PADJCPUCOST>0 THEN PADJCPUCOST WHEN PADJCPUCOST<=0 THEN COMPCPUCOST END AS CCOMPCPUCOST"
				+ "\t\t, CASE WHEN PADJIOCOST>0 THEN PADJIOCOST WHEN PADJIOCOST<=0 THEN COMPIOCOST END AS CCOMPIOCOST"
				+ "     , C.IMLEAF as CIMLEAF"
				+ "     , C.IMFF as CIMFF"
				+ "     , C.IMFFADJ as CIMFFADJ"
				+ "     , C.DMCOLS as CDMCOLS"
				+ "     , C.SNCOLS as CSNCOLS"
				+ "     , C.SNROWS as CSNROWS"
				+ "     , C.SNRECSZ as CSNRECSZ"
				+ "     , C.SNPAGES as CSNPAGES"
				+ "     , C.SNRUNS as CSNRUNS"
				+ "     , C.SNMERGES as CSNMERGES"
				+ "     , C.SCCOLS as CSCCOLS"
				+ "     , C.SCROWS as CSCROWS"
				+ "     , C.SCRECSZ as CSCRECSZ"
				+ "     , C.SCPAGES as CSCPAGES"
				+ "     , C.SCRUNS as CSCRUNS"
				+ "     , HEX(C.TABREF) as CTABREF"
				+ "     , C.SCMERGES as CSCMERGES"
				+ "     , C.IXSCAN_SKIP_DUPS as CIXSCAN_SKIP_DUPS"
				+ "     , C.IXSCAN_SKIP_SCREEN as CIXSCAN_SKIP_SCREEN"
				+ "     , C.EARLY_OUT as CEARLY_OUT"
				+ " from PlaceHolder_for_Schema.PLAN_TABLE P"
				+ " left outer join PlaceHolder_for_Schema.DSN_DETCOST_TABLE C"
				+ "      ON P.QUERYNO = C.QUERYNO"
				+ "      and P.BIND_TIME = C.EXPLAIN_TIME"
				+ "      and P.QBLOCKNO = C.QBLOCKNO"
				+ "      and P.PLANNO = C.PLANNO"
				+ "      and P.MIXOPSEQ = C.IMSEQNO"
				+ " where "
				+ "      P.QUERYNO = ?"
				+ "     and P.BIND_TIME =          (select"
				+ "               MAX(BIND_TIME)"
				+ "           from PlaceHolder_for_Schema.PLAN_TABLE"
				+ "           where"
				+ "               QUERYNO = ?"
				+ "              AND GROUP_MEMBER = P.GROUP_MEMBER)"
				+ "     AND P.GROUP_MEMBER = ?"
				+ " order by "
				+ "     P.QBLOCKNO"
				+ "     , P.PLANNO"
				+ "     , P.MIXOPSEQ",

		// 2, SYSTABLES joined with SYSTABLESPACE
				"select        B.TYPE as BTYPE"
				+ "       , B.RECLENGTH as BRECLENGTH"
				+ "       , B.PARTKEYCOLNUM as BPARTKEYCOLNUM"
				+ "       , B.NPAGESF as BNPAGES"
				+ "       , B.CARDF as BCARDF"
				+ "       , B.STATSTIME as BSTATSTIME"
				+ "       , B.TSNAME as BTSNAME"
				+ "       , B.DBNAME as BDBNAME"
				+ "       , B.SPLIT_ROWS as BSPLIT_ROWS"
				+ "       , B.ALTEREDTS as BALTEREDTS"
				+ "       , B.COLCOUNT as BCOLCOUNT"
				+ "       , B.EDPROC as BEDPROC"
				+ "       , B.PCTPAGES as BPCTPAGES"
				+ "  \t , B.PARENTS as BPARENTS"
				+ "  \t , B.CHILDREN as BCHILDREN"
				+ "       , B.KEYCOLUMNS as BKEYCOLUMNS"
				+ "       , B.STATUS as BSTATUS"
				+ "       , B.PCTROWCOMP as BPCTROWCOMP"
				+ "       , B.ENCODING_SCHEME as BENCODING_SCHEME"
				+ "       , B.SPACEF as BSPACEF"
				+ "       , B.AVGROWLEN as BAVGROWLEN"
				+ "       , B.NUM_DEP_MQTS as BNUM_DEP_MQTS"
				+ "       , B.APPEND AS BAPPEND"
				+ "       , B.VERSIONING_SCHEMA AS BVERSIONING_SCHEMA"
				+ "       , B.VERSIONING_TABLE AS BVERSIONING_TABLE"
				+ "       , S.PARTITIONS as SPARTITIONS"
				+ "   from "
				+ "      SYSIBM.SYSTABLES B"
				+ "       , SYSIBM.SYSTABLESPACE S"
				+ "   where "
				+ "      B.NAME = :NAME "
				+ "       and B.CREATOR = :CREATOR "
				+ "       and B.DBNAME = S.DBNAME "
				+ "       and B.TSNAME = S.NAME",
		// 3 - 5
				ExplainerSQLs.sqls[3], ExplainerSQLs.sqls[4], ExplainerSQLs.sqls[5],
		// 6
				" select "
						+ "     STMT_TYPE"
						+ "     , COST_CATEGORY"
						+ "     , PROCMS"
						+ "     , PROCSU"
						+ "     , REASON"
						+ "     , GROUP_MEMBER"
						+ "     , EXPLAIN_TIME"
						+ "     , TOTAL_COST "
						+ " from PlaceHolder_for_Schema.DSN_STATEMNT_TABLE"
						+ " where "
						+ "    QUERYNO = ?"
						+ "     and EXPLAIN_TIME = ?"
						+ "     AND GROUP_MEMBER = ?",
		// 7
				" select "
						+ "     QBLOCKNO"
						+ "     , TIMES"
						+ "     , ROWCOUNT"
						+ "     , ATOPEN"
						+ "     , CONTEXT"
						+ "     , DOATOPEN_PARENT"
						+ "     , QBLOCK_TYPE"
						+ "     , PARENT"
						+ " from PlaceHolder_for_Schema.DSN_STRUCT_TABLE"
						+ " where "
						+ "    QUERYNO = ?"
						+ "     and EXPLAIN_TIME = ?"
						+ "     and (QUERY_STAGE = 'AFTER')"
						+ "     AND GROUP_MEMBER = ?",
		// 8
				" select "
						+ "     QBLOCKNO"
						+ "     , TABNO"
						+ "     , RANGE"
						+ "     , FIRSTPART"
						+ "     , LASTPART"
						+ "     , NUMPARTS"
						+ " from PlaceHolder_for_Schema.DSN_PGRANGE_TABLE"
						+ " where "
						+ "    QUERYNO = ?"
						+ "     and EXPLAIN_TIME = ?"
						+ "     AND GROUP_MEMBER = ?"
						+ " order by "
						+ " \t  QBLOCKNO, TABNO, RANGE",
		// 9
				" select "
						+ "     P.QBLOCKNO as PQBLOCKNO"
						+ "     , P.PREDNO as PPREDNO"
						+ "     , P.TYPE as PTYPE"
						+ "     , P.FILTER_FACTOR as PFILTER_FACTOR"
						+ "     , P.BOOLEAN_TERM as PBOOLEAN_TERM"
						+ "     , P.TEXT as PTEXT"
						+ "     , P.PARENT_PNO as PPARENT_PNO"
						+ "     , P.LEFT_HAND_SIDE as PLEFT_HAND_SIDE"
						+ "     , P.RIGHT_HAND_SIDE as PRIGHT_HAND_SIDE"
						+ "     , P.JOIN as PJOIN"
						+ "     , P.AFTER_JOIN as PAFTER_JOIN"
						+ "     , P.ADDED_PRED as PADDED_PRED"
						+ "     , P.REDUNDANT_PRED as PREDUNDANT_PRED"
						+ "     , P.DIRECT_ACCESS as PDIRECT_ACCESS"
						+ "     , P.KEYFIELD as PKEYFIELD"
						+ "     , P.MARKER as PMARKER"
						+ "     , P.NEGATION as PNEGATION"
						+ "     , P.LITERALS as PLITERALS"
						+ "     , P.LHS_TABNO as PLHS_TABNO"
						+ "     , P.RHS_TABNO as PRHS_TABNO"
						+ "     , P.LHS_QBNO as PLHS_QBNO"
						+ "     , P.RHS_QBNO as PRHS_QBNO"
						+ "     , P.CLAUSE as PCLAUSE"
						+ "     , P.SEARCHARG AS PSEARCHARG"
						+ "     , F.STAGE as FSTAGE"
						+ "     , F.PLANNO as FPLANNO"
						+ "     , F.ORDERNO as FORDERNO"
						+ "     , F.MIXOPSEQNO as FMIXOPSEQNO"
						+ " from PlaceHolder_for_Schema.DSN_PREDICAT_TABLE P"
						+ " left outer join PlaceHolder_for_Schema.DSN_FILTER_TABLE F"
						+ "      on P.QUERYNO = F.QUERYNO"
						+ "      and P.EXPLAIN_TIME = F.EXPLAIN_TIME"
						+ "      and P.PREDNO = F.PREDNO"
						+ " where "
						+ "    P.QUERYNO = ?"
						+ "     and P.EXPLAIN_TIME = ?"
						+ "     AND P.GROUP_MEMBER = ?"
						+ " order by "
						+ " \t  P.QBLOCKNO",
		// 10, join DSN_PGROUP_TABLE AND DSN_PTASK_TABLE
				" select "
						+ "     G.QBLOCKNO as QBLOCKNO"
						+ "     , G.FIRSTPLAN as FIRSTPLAN"
						+ "     , G.LASTPLAN as LASTPLAN"
						+ "     , G.GROUPID as GROUPID"
						+ "     , G.DEGREE as DEGREE"
						+ "     , G.MODE as MODE"
						+ "     , G.PARTKIND as PARTKIND"
						+ "     , G.GROUPTYPE as GROUPTYPE"
						+ "     , G.RANGEKIND as RANGEKIND"
						+ "     , G.BESTTIME as BESTTIME"
						+ "     , G.REASON as REASON"
						+ "     , G.LOCALCPU as LOCALCPU"
						+ "     , G.FIRSTBASE as FIRSTBASE"
						+ "     , G.STYLE as STYLE"
						+ "     , G.NKEYCOLS as NKEYCOLS"
						+ "     , G.STRAW_MODEL as STRAW_MODEL"
						+ "     , HEX(G.LOWKEY) as LOWKEY"
						+ "     , HEX(G.HIGHKEY) as HIGHKEY"
						+ "     , HEX(G.FIRSTPAGE) as FIRSTPAGE"
						+ "     , HEX(G.LASTPAGE) as LASTPAGE"
						+ "     , T.LPTNO as TLPTNO"
						+ "     , T.KEYCOLID as TKEYCOLID"
						+ "     , HEX(T.LPTLOKEY) as TLPTLOKEY"
						+ "     , HEX(T.LPTHIKEY) as TLPTHIKEY"
						+ "     , HEX(T.LPTLOPG) as TLPTLOPG"
						+ "     , HEX(T.LPTHIPG) as TLPTHIPG"
						+ "     , T.LPTLOPT as TLPTLOPT"
						+ "     , T.LPTHIPT as TLPTHIPT"
						+ "     , T.KEYCOLDT as TKEYCOLDT"
						+ "     , T.KEYCOLPREC as TKEYCOLPREC"
						+ "     , T.KEYCOLSCAL as TKEYCOLSCAL"
						+ "     , T.PGDNO as TPGDNO"
						+ " from PlaceHolder_for_Schema.DSN_PGROUP_TABLE G"
						+ " left outer join PlaceHolder_for_Schema.DSN_PTASK_TABLE T"
						+ "      on G.QUERYNO = T.QUERYNO"
						+ "     and G.EXPLAIN_TIME = T.EXPLAIN_TIME"
						+ "     and G.QBLOCKNO = T.QBLOCKNO"
						+ "     and G.GROUPID = T.PGDNO"
						+ " where "
						+ "    G.QUERYNO = ?"
						+ "     and G.EXPLAIN_TIME = ?"
						+ "     AND G.GROUP_MEMBER = ?"
						+ " order by "
						+ " \t  G.QBLOCKNO, G.GROUPID, T.PGDNO, T.LPTNO, T.KEYCOLID",
		// 11, SYSIBM.SYSCOLDIST
				" select "
						+ "\t\t STATSTIME"
						+ "    , TYPE"
						+ "    , HEX(COLGROUPCOLNO) as COLGROUPCOLNO"
						+ "    , HEX(COLVALUE) as COLVALUE"
						+ "    , FREQUENCYF"
						+ "    , NAME"
						+ "    , NUMCOLUMNS"
						+ "    , HEX(QUANTILENO) as QUANTILENO"
						+ "    , HEX(LOWVALUE) as LOWVALUE"
						+ "    , HEX(HIGHVALUE) as HIGHVALUE"
						+ " from "
						+ "    SYSIBM.SYSCOLDIST"
						+ " where "
						+ "    TBOWNER = :TBOWNER"
						+ "    and TBNAME = :TBNAME"
						+ "    and TYPE in ('F', 'H', 'N')"
						+ "    and NAME in (:h1, :h2, :h3, :h4, :h5, :h6, :h7, :h8, :h9, :h10, :h11, :h12, :h13, :h14, :h15, :h16, :h17, :h18, :h19, :h20, :h21, :h22, :h23, :h24, :h25, :h26, :h27, :h28, :h29, :h30)"
						+ " order by "
						+ "    NAME, COLGROUPCOLNO, STATSTIME",
		// 12
				" select "
						+ "    S.QBLOCKNO as SQBLOCKNO"
						+ "    , S.PLANNO as SPLANNO"
						+ "    , S.SORTNO as SSORTNO"
						+ "    , S.SORTC as SSORTC"
						+ "    , S.SORTN as SSORTN"
						+ "    , S.KEYSIZE as SKEYSIZE"
						+ "    , K.ORDERNO as KORDERNO"
						+ "    , K.EXPTYPE as KEXPTYPE"
						+ "    , K.TEXT as KTEXT"
						+ "    , K.DATATYPE as KDATATYPE"
						+ "    , K.LENGTH as KLENGTH"
						+ " from PlaceHolder_for_Schema.DSN_SORT_TABLE S, PlaceHolder_for_Schema.DSN_SORTKEY_TABLE K where "
						+ "     S.QUERYNO = ?"
						+ "     and S.EXPLAIN_TIME = ?"
						+ "     and S.QUERYNO = K.QUERYNO"
						+ "     and S.EXPLAIN_TIME = K.EXPLAIN_TIME"
						+ "     and S.QBLOCKNO = K.QBLOCKNO"
						+ "     and S.PLANNO = K.PLANNO"
						+ "     and S.SORTNO = K.SORTNO"
						+ "     AND S.GROUP_MEMBER = ?"
						+ " order by "
						+ "    S.QBLOCKNO, S.PLANNO, S.SORTNO, K.ORDERNO",
		// 13
				" select "
						+ "     CREATOR"
						+ "     , NAME"
						+ "     , TYPE"
						+ " from PlaceHolder_for_Schema.DSN_VIEWREF_TABLE"
						+ " where "
						+ "    QUERYNO = ?"
						+ "     and EXPLAIN_TIME = ?"
						+ "     and (TYPE = 'V' OR TYPE = 'R')"
						+ "     AND GROUP_MEMBER = ?",
		// 14, join for SYSIBM.SYSTABLESPACE and SYSIBM.SYSTABLEPART
				"select        S.DBNAME as SDBNAME"
						+ "       , S.NAME as SNAME"
						+ "       , S.CREATOR as SCREATOR"
						+ "       , S.BPOOL as SBPOOL"
						+ "       , S.PARTITIONS as SPARTITIONS"
						+ "       , S.LOCKRULE as SLOCKRULE"
						+ "       , S.PGSIZE as SPGSIZE"
						+ "       , S.ERASERULE as SERASERULE"
						+ "       , S.STATUS as SSTATUS"
						+ "       , S.IMPLICIT as SIMPLICIT"
						+ "       , S.NTABLES as SNTABLES"
						+ "       , S.CLOSERULE as SCLOSERULE"
						+ "       , S.SEGSIZE as SSEGSIZE"
						+ "       , S.STATSTIME as SSTATSTIME"
						+ "       , S.LOCKMAX as SLOCKMAX"
						+ "       , S.LOCKPART as SLOCKPART"
						+ "       , S.TYPE as STYPE"
						+ "       , S.ENCODING_SCHEME as SENCODING_SCHEME"
						+ "       , S.SBCS_CCSID as SSBCS_CCSID"
						+ "       , S.DBCS_CCSID as SDBCS_CCSID"
						+ "       , S.MIXED_CCSID as SMIXED_CCSID"
						+ "       , S.MAXROWS as SMAXROWS"
						+ "       , S.LOG as SLOG"
						+ "       , S.NACTIVEF as SNACTIVEF"
						+ "       , S.DSSIZE as SDSSIZE"
						+ "       , S.INSTANCE AS SINSTANCE"
						+ "       , S.CLONE AS SCLONE"
						+ "       , S.MAXPARTITIONS AS SMAXPARTITIONS"
						+ "       , P.PARTITION as PPARTITION"
						+ "       , P.IXNAME as PIXNAME"
						+ "       , P.IXCREATOR as PIXCREATOR"
						+ "       , P.LIMITKEY as PLIMITKEY"
						+ "       , P.LOGICAL_PART as PLOGICAL_PART"
						+ "   from "
						+ " \tSYSIBM.SYSTABLESPACE S"
						+ "   \tleft outer join SYSIBM.SYSTABLEPART P"
						+ "   \ton S.DBNAME = P.DBNAME and S.NAME = P.TSNAME "
						+ "   where "
						+ "      S.NAME = :TSNAME "
						+ "       and S.DBNAME = :DBNAME "
						+ "   order by "
						+ "      S.NAME , P.PARTITION",
		// 15
				ExplainerSQLs.sqls[15],
		// 16, SYSIBM.SYSXMLRELS
				"SELECT XMLTBOWNER AS CREATOR, XMLTBNAME AS NAME"
						+ " FROM SYSIBM.SYSXMLRELS"
						+ " WHERE TBOWNER=:OWNER "
						+ "       AND TBNAME=:TBNAME "
						+ "     AND COLNAME IN(:h1, :h2, :h3, :h4, :h5, :h6, :h7, :h8, :h9, :h10, :h11, :h12, :h13 , :h14, :h15, :h16, :h17, :h18, :h19, :h20, :h21, :h22, :h23, :h24, :h25, :h26 , :h27, :h28, :h29, :h30) ",
		// 17, SYSIBM.SYSKEYTARGETS
				"SELECT     KEYSEQ,"
						+ "                COLNO,"
						+ "                ORDERING,"
						+ "                TYPENAME,"
						+ "                LENGTH,"
						+ "                LENGTH2,"
						+ "                SCALE,"
						+ "                NULLS,"
						+ "                CCSID,"
						+ "                SUBTYPE,"
						+ "                DERIVED_FROM,"
						+ "                STATSTIME,"
						+ "                CARDF,"
						+ "                HEX(HIGH2KEY) AS HIGH2KEY,"
						+ "                HEX(LOW2KEY) AS LOW2KEY,"
						+ "                STATS_FORMAT "
						+ " FROM    SYSIBM.SYSKEYTARGETS"
						+ " WHERE   IXNAME=:NAME "
						+ "        AND IXSCHEMA=:SCHEMA "
						+ "ORDER BY KEYSEQ",
		// 18, SYSIBM.SYSKEYTGTDIST
				"select "
						+ "     CARDF"
						+ "     , STATSTIME"
						+ "     , HEX(KEYGROUPKEYNO) as KEYGROUPKEYNO"
						+ "     , NUMKEYS"
						+ "     , TYPE"
						+ "     , HEX(KEYVALUE) as COLVALUE"
						+ "     , FREQUENCYF"
						+ "     , KEYSEQ  "
						+ "     , QUANTILENO"
						+ "     , HEX(LOWVALUE) as LOWVALUE"
						+ "     , HEX(HIGHVALUE) as HIGHVALUE "
						+ " from "
						+ "     SYSIBM.SYSKEYTGTDIST "
						+ " where "
						+ "     IXSCHEMA = :IXSCHEMA "
						+ "     and IXNAME = :IXNAME"
						+ "     and TYPE IN ('C', 'F', 'H', 'N') "
						+ " order by"
						+ "     KEYSEQ, KEYGROUPKEYNO, STATSTIME",
		// 19, SYSIBM.SYSINDEXSTATS
				"SELECT  PARTITION"
						+ "     ,NLEAF"
						+ "     ,NLEVELS"
						+ "     ,FIRSTKEYCARDF"
						+ "     ,FULLKEYCARDF"
						+ "     ,CLUSTERRATIOF"
						+ "     ,DATAREPEATFACTORF"
						+ "     ,STATSTIME"
						+ " FROM SYSIBM.SYSINDEXSTATS"
						+ " WHERE OWNER =:OWNER "
						+ "  AND NAME  =:NAME "
						+ " ORDER BY PARTITION ",
		// 20
				ExplainerSQLs.sqls[20],
		// 21
				"SELECT  INSTID "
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
				+ ",  CREATION_TS "
				+ " FROM PlaceHolder_for_Schema.DSN_WCC_OBJ_RUNTM"
				+ " WHERE INSTID=?"
				+ "   AND CREATION_TS=? ORDER BY QBLKNO,PLANNO,MIXOPSEQ  ",
		// 22 - 24
				ExplainerSQLs.sqls[22], ExplainerSQLs.sqls[23], ExplainerSQLs.sqls[24],
		// 25, DSN_DETCOST_TABLE for a given explain time
		" select        C.ONECOMPROWS as CONECOMPROWS"
            + "     , C.DMSROWS as CDMSROWS"
            + "     , C.DMROWS as CDMROWS"
            + "     , C.RDSROW as CRDSROW"
            + "     , C.COMPCARD as CCOMPCARD"
            + "\t\t, CASE WHEN PADJCOST>0 THEN PADJCOST WHEN PADJCOST<=0 THEN COMPCOST END AS CCOMPCOST"
            + "\t\t, CASE WHEN PADJCPUCOST>0 THEN PADJCPUCOST WHEN PADJCPUCOST<=0 THEN COMPCPUCOST END AS CCOMPCPUCOST"
            + "\t\t, CASE WHEN PADJIOCOST>0 THEN PADJIOCOST WHEN PADJIOCOST<=0 THEN COMPIOCOST END AS CCOMPIOCOST"
            + "     , C.IMLEAF as CIMLEAF"
            + "     , C.IMFF as CIMFF"
            + "     , C.IMFFADJ as CIMFFADJ"
            + "     , C.DMCOLS as CDMCOLS"
            + "     , C.SNCOLS as CSNCOLS"
            + "     , C.SNROWS as CSNROWS"
            + "     , C.SNRECSZ as CSNRECSZ"
            + "     , C.SNPAGES as CSNPAGES"
            + "     , C.SNRUNS as CSNRUNS"
            + "     , C.SNMERGES as CSNMERGES"
            + "     , C.SCCOLS as CSCCOLS"
            + "     , C.SCROWS as CSCROWS"
            + "     , C.SCRECSZ as CSCRECSZ"
            + "     , C.SCPAGES as CSCPAGES"
            + "     , C.SCRUNS as CSCRUNS"
            + "     , HEX(C.TABREF) as CTABREF"
            + "     , C.SCMERGES as CSCMERGES"
            + " from PlaceHolder_for_Schema.DSN_DETCOST_TABLE C "
            + " where "
            + "      C.QUERYNO = ?"
            + "     AND C.EXPLAIN_TIME = ?"
            + "     AND C.GROUP_MEMBER = ?",
            // 26, DSN_DETCOST_TABLE for the latest bind time of the query
		" select        C.ONECOMPROWS as CONECOMPROWS"
            + "     , C.DMSROWS as CDMSROWS"
            + "     , C.DMROWS as CDMROWS"
            + "     , C.RDSROW as CRDSROW"
            + "     , C.COMPCARD as CCOMPCARD"
            + "\t\t, CASE WHEN PADJCOST>0 THEN PADJCOST WHEN PADJCOST<=0 THEN COMPCOST END AS CCOMPCOST"
            + "\t\t, CASE WHEN PADJCPUCOST>0 THEN PADJCPUCOST WHEN PADJCPUCOST<=0 THEN COMPCPUCOST END AS CCOMPCPUCOST"
            + "\t\t, CASE WHEN PADJIOCOST>0 THEN PADJIOCOST WHEN PADJIOCOST<=0 THEN COMPIOCOST END AS CCOMPIOCOST"
            + "     , C.IMLEAF as CIMLEAF"
            + "     , C.IMFF as CIMFF"
            + "     , C.IMFFADJ as CIMFFADJ"
            + "     , C.DMCOLS as CDMCOLS"
            + "     , C.SNCOLS as CSNCOLS"
            + "     , C.SNROWS as CSNROWS"
            + "     , C.SNRECSZ as CSNRECSZ"
            + "     , C.SNPAGES as CSNPAGES"
            + "     , C.SNRUNS as CSNRUNS"
            + "     , C.SNMERGES as CSNMERGES"
            + "     , C.SCCOLS as CSCCOLS"
            + "     , C.SCROWS as CSCROWS"
            + "     , C.SCRECSZ as CSCRECSZ"
            + "     , C.SCPAGES as CSCPAGES"
            + "     , C.SCRUNS as CSCRUNS"
            + "     , HEX(C.TABREF) as CTABREF"
            + "     , C.SCMERGES as CSCMERGES"
            + " from PlaceHolder_for_Schema.DSN_DETCOST_TABLE C "
            + " where "
            + "      C.QUERYNO = ?"
            + "     AND C.EXPLAIN_TIME =          (select"
            + "               MAX(BIND_TIME)"
            + "           from PlaceHolder_for_Schema.PLAN_TABLE"
            + "           where"
            + "               QUERYNO = ?)"
            + "     AND C.GROUP_MEMBER = ?",
		// 27 - 28
				ExplainerSQLs.sqls[27], ExplainerSQLs.sqls[28]
	};

    /**
     * Partial set for dynamic SQL from version 11. It holds PLAN_TABLE rows with all version 11
     * columns and no cost join, and index 2 is taken from sqlsV11DynamicSQL[6]. Its two plan
     * queries are also the source of the version 10 partial set, which strips two select items by
     * exact text match. The spacing and case of those two items here must stay exactly as
     * withoutV11Columns spells them, or version 10 would keep columns it cannot select.
     */
    private static final String[] sqlsV11DynamicSQLPartial = { "select" + "        P.QBLOCKNO as PQBLOCKNO " + "    , P.APPLNAME as PAPPLNAME " + "    , P.PROGNAME as PPROGNAME " + "    , P.PLANNO as PPLANNO " + "    , P.METHOD as PMETHOD " + "    , P.CREATOR as PCREATOR " + "    , P.TNAME as PTNAME " + "    , P.TABNO as PTABNO " + "    , P.ACCESSTYPE as PACCESSTYPE " + "    , P.MATCHCOLS as PMATCHCOLS " + "    , P.ACCESSCREATOR as PACCESSCREATOR " + "    , P.ACCESSNAME as PACCESSNAME " + "    , P.INDEXONLY as PINDEXONLY " + "    , P.SORTN_UNIQ as PSORTN_UNIQ " + "    , P.SORTN_JOIN as PSORTN_JOIN " + "    , P.SORTN_ORDERBY as PSORTN_ORDERBY " + "    , P.SORTN_GROUPBY as PSORTN_GROUPBY " + "    , P.SORTC_UNIQ as PSORTC_UNIQ "
	    + "     , P.SORTC_JOIN as PSORTC_JOIN " + "    , P.SORTC_ORDERBY as PSORTC_ORDERBY " + "    , P.SORTC_GROUPBY as PSORTC_GROUPBY " + "    , P.TSLOCKMODE as PTSLOCKMODE " + "    , P.TIMESTAMP as PTIMESTAMP " + "    , P.REMARKS as PREMARKS " + "    , P.PREFETCH as PPREFETCH " + "    , P.COLUMN_FN_EVAL as PCOLUMN_FN_EVAL " + "    , P.MIXOPSEQ as PMIXOPSEQ " + "    , P.VERSION as PVERSION " + "    , P.COLLID as PCOLLID " + "    , P.ACCESS_DEGREE as PACCESS_DEGREE " + "    , P.ACCESS_PGROUP_ID as PACCESS_PGROUP_ID " + "    , P.JOIN_DEGREE as PJOIN_DEGREE "
	    + "    , P.JOIN_PGROUP_ID as PJOIN_PGROUP_ID " + "    , P.SORTC_PGROUP_ID as PSORTC_PGROUP_ID " + "    , P.SORTN_PGROUP_ID as PSORTN_PGROUP_ID " + "    , P.PARALLELISM_MODE as PPARALLELISM_MODE " + "    , P.MERGE_JOIN_COLS as PMERGE_JOIN_COLS " + "    , P.CORRELATION_NAME as PCORRELATION_NAME " + "    , P.PAGE_RANGE as PPAGE_RANGE " + "    , P.JOIN_TYPE as PJOIN_TYPE " + "    , P.GROUP_MEMBER as PGROUP_MEMBER " + "    , HEX(P.IBM_SERVICE_DATA) as PIBM_SERVICE_DATA " + "    , P.WHEN_OPTIMIZE as PWHEN_OPTIMIZE " + "    , P.QBLOCK_TYPE as PQBLOCK_TYPE " + "    , P.BIND_TIME as PBIND_TIME " + "    , P.OPTHINT as POPTHINT " + "    , P.HINT_USED as PHINT_USED "
	    + "    , P.PRIMARY_ACCESSTYPE as PPRIMARY_ACCESSTYP " + "    , P.PARENT_QBLOCKNO as PPARENT_QBLOCKNO " + "    , P.TABLE_TYPE as PTABLE_TYPE " + "    , P.TABLE_ENCODE as PTABLE_ENCODE " + "    , P.TABLE_SCCSID as PTABLE_SCCSID " + "    , P.TABLE_MCCSID as PTABLE_MCCSID " + "    , P.TABLE_DCCSID as PTABLE_DCCSID " + "    , P.ROUTINE_ID as PROUTINE_ID " + "    , P.CTEREF as PCTEREF " + "    , P.STMTTOKEN as PSTMTTOKEN " + "    , P.PARENT_PLANNO AS PPARENT_PLANNO " + "    , P.BIND_EXPLAIN_ONLY AS PBIND_EXPLAIN_ONLY " + "    , P.SECTNOI AS PSECTNOI " + "    , P.EXPLAIN_TIME AS PEXPLAIN_TIME " + "    , P.MERGC AS PMERGC " + "    , P.MERGN AS PMERGN "
	    + "    , P.EXPANSION_REASON AS PEXPANSION_REASON " + "    , P.SCAN_DIRECTION AS PSCAN_DIRECTION " + "from PlaceHolder_for_Schema.PLAN_TABLE P " + "where " + "      P.QUERYNO = ? " + "    and P.BIND_TIME = ? " + "     AND P.GROUP_MEMBER = ?" + " order by " + "     P.QBLOCKNO " + "    , P.PLANNO " + "    , P.MIXOPSEQ",
	    " select" + "        P.QBLOCKNO as PQBLOCKNO " + "    , P.APPLNAME as PAPPLNAME " + "    , P.PROGNAME as PPROGNAME " + "    , P.PLANNO as PPLANNO " + "    , P.METHOD as PMETHOD " + "    , P.CREATOR as PCREATOR " + "    , P.TNAME as PTNAME " + "    , P.TABNO as PTABNO " + "    , P.ACCESSTYPE as PACCESSTYPE " + "    , P.MATCHCOLS as PMATCHCOLS " + "    , P.ACCESSCREATOR as PACCESSCREATOR " + "    , P.ACCESSNAME as PACCESSNAME " + "    , P.INDEXONLY as PINDEXONLY " + "    , P.SORTN_UNIQ as PSORTN_UNIQ " + "    , P.SORTN_JOIN as PSORTN_JOIN " + "    , P.SORTN_ORDERBY as PSORTN_ORDERBY " + "    , P.SORTN_GROUPBY as PSORTN_GROUPBY " + "    , P.SORTC_UNIQ as PSORTC_UNIQ "
	    + "     , P.SORTC_JOIN as PSORTC_JOIN " + "    , P.SORTC_ORDERBY as PSORTC_ORDERBY " + "    , P.SORTC_GROUPBY as PSORTC_GROUPBY " + "    , P.TSLOCKMODE as PTSLOCKMODE " + "    , P.TIMESTAMP as PTIMESTAMP " + "    , P.REMARKS as PREMARKS " + "    , P.PREFETCH as PPREFETCH " + "    , P.COLUMN_FN_EVAL as PCOLUMN_FN_EVAL " + "    , P.MIXOPSEQ as PMIXOPSEQ " + "    , P.VERSION as PVERSION " + "    , P.COLLID as PCOLLID " + "    , P.ACCESS_DEGREE as PACCESS_DEGREE " + "    , P.ACCESS_PGROUP_ID as PACCESS_PGROUP_ID " + "    , P.JOIN_DEGREE as PJOIN_DEGREE "
	    + "    , P.JOIN_PGROUP_ID as PJOIN_PGROUP_ID " + "    , P.SORTC_PGROUP_ID as PSORTC_PGROUP_ID " + "    , P.SORTN_PGROUP_ID as PSORTN_PGROUP_ID " + "    , P.PARALLELISM_MODE as PPARALLELISM_MODE " + "    , P.MERGE_JOIN_COLS as PMERGE_JOIN_COLS " + "    , P.CORRELATION_NAME as PCORRELATION_NAME " + "    , P.PAGE_RANGE as PPAGE_RANGE " + "    , P.JOIN_TYPE as PJOIN_TYPE " + "    , P.GROUP_MEMBER as PGROUP_MEMBER " + "    , HEX(P.IBM_SERVICE_DATA) as PIBM_SERVICE_DATA " + "    , P.WHEN_OPTIMIZE as PWHEN_OPTIMIZE " + "    , P.QBLOCK_TYPE as PQBLOCK_TYPE " + "    , BIND_TIME as PBIND_TIME " + "    , P.OPTHINT as POPTHINT " + "    , P.HINT_USED as PHINT_USED "
	    + "    , P.PRIMARY_ACCESSTYPE as PPRIMARY_ACCESSTYP " + "    , P.PARENT_QBLOCKNO as PPARENT_QBLOCKNO " + "    , P.TABLE_TYPE as PTABLE_TYPE " + "    , P.TABLE_ENCODE as PTABLE_ENCODE " + "    , P.TABLE_SCCSID as PTABLE_SCCSID " + "    , P.TABLE_MCCSID as PTABLE_MCCSID " + "    , P.TABLE_DCCSID as PTABLE_DCCSID " + "    , P.ROUTINE_ID as PROUTINE_ID " + "    , P.CTEREF as PCTEREF " + "    , P.STMTTOKEN as PSTMTTOKEN " + "    , P.PARENT_PLANNO AS PPARENT_PLANNO " + "    , P.BIND_EXPLAIN_ONLY AS PBIND_EXPLAIN_ONLY " + "    , P.SECTNOI AS PSECTNOI " + "    , P.EXPLAIN_TIME AS PEXPLAIN_TIME " + "    , P.MERGC AS PMERGC " + "    , P.MERGN AS PMERGN "
	    + "    , P.EXPANSION_REASON AS PEXPANSION_REASON " + "    , P.SCAN_DIRECTION AS PSCAN_DIRECTION " + "from PlaceHolder_for_Schema.PLAN_TABLE P " + "where " + "      P.QUERYNO = ? " + "    and P.BIND_TIME = " + "         (select " + "              MAX(BIND_TIME) " + "          from PlaceHolder_for_Schema.PLAN_TABLE " + "          where " + "              QUERYNO = ?              AND GROUP_MEMBER = P.GROUP_MEMBER)" + "     AND P.GROUP_MEMBER = ?" + " order by " + "     P.QBLOCKNO " + "    , P.PLANNO " + "    , P.MIXOPSEQ", sqlsV11DynamicSQL[6] };

    /**
     * The V10 partial set: the V11 dynamic partial statements without the two plan table columns
     * V11 added (EXPANSION_REASON, SCAN_DIRECTION), and V10's statement 6.
     */
    private static final String[] sqlsV10Partial = { withoutV11Columns(sqlsV11DynamicSQLPartial[0]),
            withoutV11Columns(sqlsV11DynamicSQLPartial[1]), sqlsV10[6] };

    /**
     * Removes the EXPANSION_REASON and SCAN_DIRECTION select items from a statement. It is called
     * during class initialization to derive the version 10 partial set. It reads no static fields,
     * so it works even though later arrays do not exist yet when it runs.
     */
    private static String withoutV11Columns(String sql) {
        // String.replace removes every literal occurrence and returns the text unchanged when
        // there is none, so a difference in leading spaces leaves a column in place without any
        // error. Example: '... AS PMERGN     , P.EXPANSION_REASON AS PEXPANSION_REASON     ,
        // P.SCAN_DIRECTION AS PSCAN_DIRECTION from ...' loses the first item, then the second, and
        // becomes '... AS PMERGN from ...'.
        return sql.replace("    , P.EXPANSION_REASON AS PEXPANSION_REASON ", "").replace(
                "    , P.SCAN_DIRECTION AS PSCAN_DIRECTION ", "");
    }

	/**
	 * Returns one full-set statement with the schema filled in. The array comes from the
	 * connection's version, unless isReduceSelList is true; then lowerDBVer decides and the
	 * connection is not consulted. isStaticSQL only matters on the version path for 11 and above.
	 * sqlNo must lie in 0 to 28, the length of every full set. An empty entry comes back as an
	 * empty string rather than an error.
	 */
	public static String getSQL(int sqlNo, Connection conn, String schema, boolean isStaticSQL, boolean isReduceSelList, int lowerDBVer) {
		// Starting value only: every branch below assigns the array again. Whatever set ends up
		// chosen, index 11 in every set, index 15, and index 16 from version 9 use IN lists of 30
		// named markers, :h1 to :h30, and each of the 30 needs a bound value.
		String[] retValue = ExplainerSQLs.sqls;
		// The normal path asks the connection for its version. The reduced path instead uses the
		// caller's lower version, so the same index yields the column list of that older release
		// even on a newer server.
		if (!isReduceSelList) {
			// Only 8, 9, 10 and values from 11 up pick a version-specific set. Any other value,
			// such as 7, 0 or a negative number, falls through to the base set.
			int dbVersion = ConnectionFactory.getDBVersion(conn);

			// Values above 11 are treated like 11. The static and dynamic sets at this level
			// differ in marker count, so the flag must match how the caller binds its values.
			if (dbVersion >= 11) {
				// isStaticSQL chooses between the two version 11 sets only. Versions 8, 9 and 10
				// each have a single set and never read it.
				if (isStaticSQL) {
					// Static set. Index 0 binds query number, bind time, group member and
					// expansion reason. Index 1 binds query number, the query number again for the
					// MAX(BIND_TIME) subquery, group member and expansion reason. Example: query
					// 12 for member M with reason R binds 12, 12, M, R at index 1.
					retValue = ExplainerSQLs.sqlsV11StaticSQL;
				} else {
					// Dynamic set. Index 1 binds query number, query number for the subquery, and
					// group member. The subquery is correlated on GROUP_MEMBER, so the latest bind
					// time is taken within the requested member. Example: member A bound at t1 and
					// t2, member B bound later at t3; asking for A returns A's rows at t2, not
					// rows at t3.
					retValue = ExplainerSQLs.sqlsV11DynamicSQL;
				}
			} else if (dbVersion == 10) {
				// Version 10 set. From version 9 on, index 14 binds :TSNAME and :DBNAME and
				// left-joins SYSTABLEPART. The base and version 8 sets bind :NAME and :DBNAME with
				// an inner join, so a table space without partition rows only comes back from
				// version 9 on. The version 10 plan queries still join DSN_DETCOST_TABLE, next to
				// the separate cost queries at 25 and 26.
				retValue = ExplainerSQLs.sqlsV10;
			} else if (dbVersion == 9) {
				// Version 9 set, where the plan query starts using adjusted costs. CCOMPCOST is
				// PADJCOST when PADJCOST is above zero, and COMPCOST when it is zero or below.
				// Example: PADJCOST 40 and COMPCOST 55 give 40; PADJCOST 0 gives 55. A null
				// PADJCOST, as on a plan row with no matching cost row, matches neither WHEN and
				// yields null. The CPU and I/O pairs follow the same rule. Indexes 25 and 26 are
				// empty in this set.
				retValue = ExplainerSQLs.sqlsV9;
			} else if (dbVersion == 8) {
				// Version 8 set. It shares 17 entries with the base set, limits query-block
				// structure to QUERY_STAGE = 'AFTER', adds P.CLAUSE to predicates, and orders
				// predicates by QBLOCKNO alone. Indexes 16 to 19 and 21 to 26 are empty, so 22 to
				// 24 give no partitions, constraints or foreign keys here. In this and the base
				// set, indexes 7 to 10, 12 and 13 bind only query number and explain time; from
				// version 9 on they also bind the group member.
				retValue = ExplainerSQLs.sqlsNewV8;
			} else {
				// Base set for every version value not matched above. Here index 7 has no
				// QUERY_STAGE filter, and predicates are ordered by block, plan, predicate number
				// and stage rather than by block alone.
				retValue = ExplainerSQLs.sqls;
			} // assume old V8
		} else {
			// The reduced path has no version 11 branch. A lowerDBVer of 11 or more falls to the
			// base set, as does any value other than 8, 9 or 10, and isStaticSQL is ignored.
			if (lowerDBVer == 10) {
				// Same version 10 array as on the version path. Across all sets, binary columns
				// such as HIGH2KEY, LOW2KEY, COLVALUE and the parallel-group keys are read through
				// HEX(), so they arrive as hexadecimal character strings that the reader has to
				// decode.
				retValue = ExplainerSQLs.sqlsV10;
			} else if (lowerDBVer == 9) {
				// Version 9 array, chosen even when the connection is a newer release. Its plan
				// queries use a left outer join to DSN_DETCOST_TABLE, so plan rows without cost
				// rows still appear, with every C column null.
				retValue = ExplainerSQLs.sqlsV9;
			} else if (lowerDBVer == 8) {
				// Version 8 array, including its empty entries at 16 to 19 and 21 to 26.
				retValue = ExplainerSQLs.sqlsNewV8;
			} else {
				// Base array for any other lowerDBVer. Index 24, shared by the base, 9, 10 and 11
				// sets, joins a foreign key to its parent index in one of two ways. It uses the
				// index named in SYSRELS, or, when that name is an empty string, the parent
				// table's index with UNIQUERULE 'P'.
				retValue = ExplainerSQLs.sqls;
			}// assume old V8
		}
		// The schema goes through DSOECommonUtil.addQuotesIfLowerOrMixedCase, and the returned
		// form, not the raw argument, is written into the statement text.
		schema = DSOECommonUtil.addQuotesIfLowerOrMixedCase(schema);
		// Every PlaceHolder_for_Schema token is replaced, so a statement joining two explain
		// tables, or one with a subquery on PLAN_TABLE, gets the same schema in each place. SYSIBM
		// catalog queries hold no token and come back unchanged. Example: if the quoted schema is
		// Q, index 12 reads '... from Q.DSN_SORT_TABLE S, Q.DSN_SORTKEY_TABLE K ...'. An sqlNo
		// below 0 or above 28 throws ArrayIndexOutOfBoundsException.
		return retValue[sqlNo].replace("PlaceHolder_for_Schema", schema);
	}

	/**
	 * Returns one of the short plan or statement-table queries, chosen by the connection's version
	 * and, from 11 up, by static or dynamic SQL. Accepted sqlNo values are 0, 1, 2 and 6. Number 6
	 * is the full sets' index for the statement-table query and maps to index 2 of every partial
	 * array. There is no lower-version override as in getSQL.
	 */
	public static String getSQLPartial(int sqlNo, Connection conn, String schema, boolean isStaticSQL) {
		// Only numbers above 2 other than 6 are rejected here. A negative number passes this check
		// and fails later at the array access with ArrayIndexOutOfBoundsException instead.
		if (sqlNo > 2 && sqlNo != 6) {
			// InvalidParameterException extends IllegalArgumentException, so it is unchecked and
			// callers are not forced to catch it. The message is a fixed text and does not include
			// the rejected number.
			throw new InvalidParameterException("sqlNo should be letter than 16");
		}

		// Version 8 partial set as the starting value. The version 8 branch and the final else
		// assign it again, so any version outside 9, 10 and 11-and-up ends with it.
		String[] retValue = ExplainerSQLs.sqlsV8NewPartial;
		// The connection alone decides the set; unlike getSQL, no caller-supplied lower version is
		// taken into account.
		int dbVersion = ConnectionFactory.getDBVersion(conn);

		// From 11 up, both partial plan queries select EXPANSION_REASON and SCAN_DIRECTION. Only
		// the static ones also filter on it.
		if (dbVersion >= 11) {
			// The flag only matters at this level, because static and dynamic version 11
			// statements take different marker counts.
			if (isStaticSQL) {
				// Static partial set. Index 0 binds query number, bind time, group member and
				// expansion reason. Index 2 is sqlsV11StaticSQL[6], the statement-table query,
				// which ends with a SECTNOI marker, four markers in all.
				retValue = ExplainerSQLs.sqlsV11StaticSQLPartial;
			} else {
				// Dynamic partial set. Each of its three entries takes three markers, and index 2
				// is the same text as sqlsV11DynamicSQL[6].
				retValue = ExplainerSQLs.sqlsV11DynamicSQLPartial;
			}
		} else if (dbVersion == 10) {
			// Version 10 partial set. Its plan rows carry BIND_EXPLAIN_ONLY, SECTNOI,
			// EXPLAIN_TIME, MERGC and MERGN but neither version 11 column. Index 2 is sqlsV10[6],
			// which includes TOTAL_COST.
			retValue = ExplainerSQLs.sqlsV10Partial;
		} else if (dbVersion == 9) {
			// Version 9 partial set. Its plan queries include PARENT_PLANNO, and index 2 is base
			// statement 6, without TOTAL_COST.
			retValue = ExplainerSQLs.sqlsV9Partial;
		} else if (dbVersion == 8) {
			// Version 8 partial set. Its plan queries end their column list at STMTTOKEN.
			retValue = ExplainerSQLs.sqlsV8NewPartial;
		} else {
			// Versions below 8 and unknown values also get the version 8 partial set, since no
			// older partial array is defined.
			retValue = ExplainerSQLs.sqlsV8NewPartial;
		} // default to V8
		// Quoting happens after selection and before substitution, in the same order as in getSQL.
		schema = DSOECommonUtil.addQuotesIfLowerOrMixedCase(schema);

		// Initial value only; both branches below assign the statement text.
		String text = "";

		// Every partial array holds the statement-table query at index 2, so sqlNo 2 and sqlNo 6
		// return the same text here.
		if (sqlNo == 6) {
			// Example: on version 10, sqlNo 6 returns sqlsV10[6], the DSN_STATEMNT_TABLE query
			// with TOTAL_COST and markers for query number, explain time and group member.
			text = retValue[2];
		} else {
			// sqlNo 0 picks the plan query for a given bind time, and 1 picks the one for the
			// latest bind time. A negative sqlNo, which passed the check above, throws
			// ArrayIndexOutOfBoundsException here.
			text = retValue[sqlNo];
		}
		// Every token is replaced with the same schema, including the one inside the
		// MAX(BIND_TIME) subquery of index 1, so the outer rows and the subquery read the same
		// PLAN_TABLE.
		return text.replace("PlaceHolder_for_Schema", schema);

	}

	/**
	 * Chooses by the explain-table format recorded for the schema together with the version, with
	 * no static or dynamic choice. Only format 3 on version 9 leads to the version 9 partial set.
	 * Every other outcome uses the version 8 partial set, whose plan queries stop at STMTTOKEN.
	 * That includes versions 10 and 11 and a failed format lookup.
	 */
	public static String getSQLPartial(int sqlNo, Connection conn, String schema) {
		// Label passed to the trace call; it only identifies the method in trace output.
		String methodName = "getSQL(int sqlNo, Connection conn, String schema)";
		// Same rule as the four-argument overload: 0, 1, 2 and 6 pass, numbers above 2 other than
		// 6 throw, and negatives fail later at the array access.
		if (sqlNo > 2 && sqlNo != 6)
			throw new InvalidParameterException("sqlNo should be letter than 16");

		// Default kept when the format lookup throws or when no branch below matches.
		String[] retValue = ExplainerSQLs.sqlsV8NewPartial;

		// A TableManagerException raised in this block is caught below and does not end the call.
		try {
			// The lookup receives the schema exactly as passed; the quoting below is applied only
			// afterwards, for substitution.
			int format = ExplainTableManager.getFormatWithCache(conn, schema);
			// The version is read after the format, so a failed format lookup skips it. The
			// version only matters for telling 9 from 8 when the format is 3.
			int dbVersion = ConnectionFactory.getDBVersion(conn);

			// Format 2 gives the version 8 set; format 3 with version 9 gives the version 9 set;
			// format 3 with version 8 gives the version 8 set. Example: format 3 on version 10
			// matches none of these and keeps the version 8 default, as does any other format
			// value on any version.
			if (format == 2)
				retValue = ExplainerSQLs.sqlsV8NewPartial;
			else if (format == 3 && dbVersion == 9)
				retValue = ExplainerSQLs.sqlsV9Partial;
			else if (format == 3 && dbVersion == 8)
				retValue = ExplainerSQLs.sqlsV8NewPartial;
		} catch (TableManagerException tme) {

			// Tracing runs only when enabled. Whether or not it runs, the method continues with
			// the default version 8 partial set.
			if (DAConst.isTraceEnabled()) {
				// Records the exception with the class and method labels; nothing is rethrown.
				DAConst.exceptionTraceOnly(tme, ExplainerSQLs.className, methodName, "Failed checks the table format. Continue using default format.");// $NON-NLS-1$
			}

		}// non-fatal error, the default SQLs are used
		// Quoted form used only for the text replacement below.
		schema = DSOECommonUtil.addQuotesIfLowerOrMixedCase(schema);
		// As in the four-argument overload, sqlNo 6 reads index 2, the statement-table query, and
		// sqlNo 0 to 2 read their own index.
		if (sqlNo == 6)
			return retValue[2].replace("PlaceHolder_for_Schema", schema);
		else
			return retValue[sqlNo].replace("PlaceHolder_for_Schema", schema);

	}

	/**
	 * Returns the base array itself, not a copy, so its 29 entries and empty slots follow the
	 * layout described at the field. Its statements still contain the PlaceHolder_for_Schema
	 * token, unlike the results of getSQL.
	 */
	public static String[] getSqls() {
		return ExplainerSQLs.sqls;
	}

	/**
	 * Returns the version 9 array itself, with the schema token still in place. Here index 2
	 * selects BAPPEND and index 6 selects TOTAL_COST.
	 */
	public static String[] getSqlsV9() {
		return ExplainerSQLs.sqlsV9;
	}

	/**
	 * Returns the version 10 array itself, with the schema token still in place. Indexes 25 and 26
	 * hold the separate detail-cost queries.
	 */
	public static String[] getSqlsV10() {
		return ExplainerSQLs.sqlsV10;
	}
}
