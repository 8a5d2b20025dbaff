package com.ibm.datatools.dsoe.wcc.util;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;

public class AccessPlanManager {

	private static String className = "com.ibm.datatools.dsoe.dc.wcc.util.AccessPlanManager";

	// Copies access path rows from a source qualifier's explain tables into a target qualifier,
	// choosing the statements by DB2 version and copy format.
	public static synchronized void copyAccessPlanForCaptureSQLsFromCatalog(String sourceQualifier,
			boolean isV8, DynamicSQLExecutor executor, boolean isV9formatWCC,
			boolean isV9formatUser, String tbname, String targetQualitfier) {

		String methodName = "copyAccessPlanForCaptureSQLsFromCatalog(String qualifier, boolean isV8, DynamicSQLExecutor executor,boolean isV9formatWCC, boolean isV9formatUser)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, new StringBuilder()
					.append("starts to copy access path for qualifier: ").append(sourceQualifier)
					.toString());
		}

		boolean isDB2V10 = ConnectionFactory.getDBVersion(executor.getConnection()) == 10;
		boolean isDB2V11 = WCCConst.isDB2V11(executor.getConnection());
		String query = null;

		int copyMethod = 1; // V8 format

		if (!isV8)
			copyMethod = 2; // V9 format
		else {
			if (!isV9formatWCC)
				copyMethod = 1; // V8 format
			else {
				if (isV9formatUser)
					copyMethod = 2; // V9 format
				else
					// V9 format, filling the columns a V8 user table lacks with defaults
					copyMethod = 3;

			}
		}

		try {
			if (isDB2V11 || isDB2V10) {
				String commonInsertClause = new StringBuilder().append("INSERT INTO ")
						.append(targetQualitfier).append(".PLAN_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO,  APPLNAME, PROGNAME, PLANNO, METHOD")
						.append(
								", CREATOR, TNAME, TABNO, ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME")
						.append(
								", INDEXONLY, SORTN_UNIQ, SORTN_JOIN, SORTN_ORDERBY, SORTN_GROUPBY")
						.append(
								", SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY, SORTC_GROUPBY,")
						.append(
								"TSLOCKMODE, TIMESTAMP, REMARKS, PREFETCH, COLUMN_FN_EVAL, MIXOPSEQ, VERSION, COLLID,")
						.append(
								"ACCESS_DEGREE, ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID, SORTC_PGROUP_ID,")
						.append(
								"SORTN_PGROUP_ID, PARALLELISM_MODE, MERGE_JOIN_COLS, CORRELATION_NAME, PAGE_RANGE,")
						.append(
								"JOIN_TYPE, GROUP_MEMBER, IBM_SERVICE_DATA, WHEN_OPTIMIZE, QBLOCK_TYPE, P.BIND_TIME,")
						.append(
								"OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE, PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE,")
						.append(
								"TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID, ROUTINE_ID, CTEREF, STMTTOKEN")
						.append(", PARENT_PLANNO ")
						.toString();
				String commonPartEnd = new StringBuilder().append(" FROM ").append(tbname)
						.append(sourceQualifier).append(
								".PLAN_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.BIND_TIME")
						.toString();
				String versionDependPart = "";
				if (isDB2V10) {
					versionDependPart = ", BIND_EXPLAIN_ONLY, SECTNOI, EXPLAIN_TIME, MERGC, MERGN ";
				} else if (isDB2V11) {
					versionDependPart = ", BIND_EXPLAIN_ONLY, SECTNOI, EXPLAIN_TIME, MERGC, MERGN , SCAN_DIRECTION, EXPANSION_REASON ";
				}

				query = commonInsertClause + versionDependPart + commonPartEnd;

				executor.setSQLStatement(query);
				executor.executeUpdate();

				commonInsertClause = new StringBuilder().append("INSERT INTO ").append(
						targetQualitfier).append(".DSN_STATEMNT_TABLE SELECT ").append(
						" T.INSTID, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,")
						.append(
								"STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE ")
						.append(", TOTAL_COST ").toString();

				commonPartEnd = new StringBuilder().append(" FROM ").append(tbname).append(
						sourceQualifier).append(
						".DSN_STATEMNT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
						.toString();

				if (isDB2V10) {
					versionDependPart = ", SECTNOI, VERSION ";
				} else if (isDB2V11) {
					versionDependPart = ", SECTNOI, VERSION , EXPANSION_REASON ";
				}

				query = commonInsertClause + versionDependPart + commonPartEnd;

				executor.setSQLStatement(query);
				executor.executeUpdate();

				try {
					commonInsertClause = new StringBuilder().append("INSERT INTO ").append(
							targetQualitfier).append(".DSN_FUNCTION_TABLE SELECT ").append(
							" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, ").append(
							"COLLID, GROUP_MEMBER, EXPLAIN_TIME, ").append(
							"SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, ").append(
							"FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, ").append(
							"PATH, FUNCTION_TEXT ").toString();

					commonPartEnd = new StringBuilder().append(" FROM ").append(tbname).append(
							sourceQualifier).append(
							".DSN_FUNCTION_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();

					if (isDB2V10) {
						versionDependPart = ", FUNC_VERSION, SECURE, SECTNOI, VERSION ";
					} else if (isDB2V11) {
						versionDependPart = ", FUNC_VERSION, SECURE, SECTNOI, VERSION , EXPANSION_REASON ";
					}

					query = commonInsertClause + versionDependPart + commonPartEnd;

					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
					} else {
						throw sqle;
					}
				}

				try {
					commonInsertClause = new StringBuilder().append("INSERT INTO ").append(
							targetQualitfier).append(".DSN_PREDICAT_TABLE SELECT ").append(
							" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,").append(
							"TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, ").append(
							"LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, ").append(
							"RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, ").append(
							"SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, ").append(
							"DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, ").append(
							"CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, ").append(
							"MARKER, PARENT_PNO, NEGATION, LITERALS, CLAUSE, GROUP_MEMBER ").toString();

					commonPartEnd = new StringBuilder().append(" FROM ").append(tbname).append(
							sourceQualifier).append(
							".DSN_PREDICAT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();

					if (isDB2V10) {
						versionDependPart = ", ORIGIN, UNCERTAINTY, SECTNOI, COLLID, VERSION ";
					} else if (isDB2V11) {
						versionDependPart = ", ORIGIN, UNCERTAINTY, SECTNOI, COLLID, VERSION , EXPANSION_REASON ";
					}

					query = commonInsertClause + versionDependPart + commonPartEnd;
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
					} else {
						throw sqle;
					}
				}

				try {
					commonInsertClause = new StringBuilder().append("INSERT INTO ").append(
							targetQualitfier).append(".DSN_STRUCT_TABLE SELECT ").append(
							" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, ").append(
							"PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, ").append(
							"ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, ").append(
							"EXPLAIN_TIME, QUERY_STAGE, GROUP_MEMBER ").toString();

					commonPartEnd = new StringBuilder().append(" FROM ").append(tbname).append(
							sourceQualifier).append(
							".DSN_STRUCT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();

					if (isDB2V10) {
						versionDependPart = ", ORIGIN, SECTNOI, COLLID, VERSION ";
					} else if (isDB2V11) {
						versionDependPart = ", ORIGIN, SECTNOI, COLLID, VERSION , EXPANSION_REASON ";
					}

					query = commonInsertClause + versionDependPart + commonPartEnd;

					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
					} else {
						throw sqle;
					}
				}

				try {
					commonInsertClause = new StringBuilder().append("INSERT INTO ").append(
							targetQualitfier).append(".DSN_PGROUP_TABLE SELECT ").append(
							" T.INSTID ,QBLOCKNO, PLANNAME, COLLID, PROGNAME, ").append(
							"EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, ").append(
							"LASTPLAN, CPUCOST, IOCOST, BESTTIME, DEGREE, ").append(
							"MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, ").append(
							"LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, ").append(
							"RANGEKIND, NKEYCOLS, LOWBOUND, HIGHBOUND, ").append(
							"LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE, GROUP_MEMBER, ").append(
							"HOST_REASON, PARA_TYPE, PART_INNER, GRNU_KEYRNG, OPEN_KEYRNG ")
							.toString();

					commonPartEnd = new StringBuilder().append(" FROM ").append(tbname).append(
							sourceQualifier).append(
							".DSN_PGROUP_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();

					if (isDB2V10) {
						versionDependPart = ", APPLNAME, SECTNOI, STRAW_MODEL ";
					} else if (isDB2V11) {
						versionDependPart = ", APPLNAME, SECTNOI, STRAW_MODEL , EXPANSION_REASON ";
					}

					query = commonInsertClause + versionDependPart + commonPartEnd;
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
					} else {
						throw sqle;
					}
				}

				try {
					commonInsertClause = new StringBuilder().append("INSERT INTO ").append(
							targetQualitfier).append(".DSN_PTASK_TABLE SELECT ").append(
							" T.INSTID, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, ").append(
							"LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, ").append(
							"LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG, LPTLOPT, ").append(
							"LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME, GROUP_MEMBER ")
							.toString();

					commonPartEnd = new StringBuilder().append(" FROM ").append(tbname).append(
							sourceQualifier).append(
							".DSN_PTASK_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();

					if (isDB2V10) {
						versionDependPart = ", SECTNOI, COLLID, VERSION ";
					} else if (isDB2V11) {
						versionDependPart = ", SECTNOI, COLLID, VERSION , EXPANSION_REASON ";
					}

					query = commonInsertClause + versionDependPart + commonPartEnd;
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
					} else {
						throw sqle;
					}
				}

				try {
					commonInsertClause = new StringBuilder().append("INSERT INTO ").append(
							targetQualitfier).append(".DSN_FILTER_TABLE SELECT ").append(
							" T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, ").append(
							"COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, ").append(
							"EXPLAIN_TIME, MIXOPSEQNO, REEVAL, GROUP_MEMBER ").toString();

					commonPartEnd = new StringBuilder().append(" FROM ").append(tbname).append(
							sourceQualifier).append(
							".DSN_FILTER_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();

					if (isDB2V10) {
						versionDependPart = ", SECTNOI, VERSION, PUSHDOWN ";
					} else if (isDB2V11) {
						versionDependPart = ", SECTNOI, VERSION, PUSHDOWN , EXPANSION_REASON ";
					}

					query = commonInsertClause + versionDependPart + commonPartEnd;
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
					} else {
						throw sqle;
					}
				}

				try {
					commonInsertClause = new StringBuilder().append("INSERT INTO ").append(
							targetQualitfier).append(".DSN_DETCOST_TABLE SELECT ").append(
							" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PLANNO,").append(
							"OPENIO, OPENCPU, OPENCOST, DMIO, DMCPU, DMTOT, ").append(
							"SUBQIO, SUBQCPU, SUBQCOST, BASEIO, BASECPU, ").append(
							"BASETOT, ONECOMPROWS, IMLEAF, IMIO, IMPREFH, ").append(
							"IMMPRED, IMFF, IMSRPRED, IMFFADJ, IMSCANCST, ").append(
							"IMROWCST, IMPAGECST, IMRIDSORT, IMMERGCST, ").append(
							"IMCPU, IMTOT, IMSEQNO, DMPREFH, DMCLUDIO, ").append(
							"DMNCLUDIO, DMPREDS, DMSROWS, DMSCANCST, ").append(
							"DMCOLS, DMROWS, RDSROWCST, DMPAGECST, DMDATAIO, ").append(
							"DMDATACPU, DMDATATOT, RDSROW, SNCOLS, SNROWS, ").append(
							"SNRECSZ, SNPAGES, SNRUNS, SNMERGES, SNIOCOST, ").append(
							"SNCPUCOST, SNCOST, SNSCANIO, SNSCANCPU, SNSCANCOST, ").append(
							"SCCOLS, SCROWS, SCRECSZ, SCPAGES, SCRUNS, SCMERGES, ").append(
							"SCIOCOST, SCCPUCOST, SCCOST, SCSCANIO, SCSCANCPU, ").append(
							"SCSCANCOST, COMPCARD, COMPIOCOST, COMPCPUCOST, ").append(
							"COMPCOST, JOINCOLS, EXPLAIN_TIME, COSTBLK, COSTSTOR, ").append(
							"MPBLK, MPSTOR, COMPOSITES, CLIPPED, PARTITION, TABREF ").append(
							", MAX_COMPOSITES, MAX_STOR, MAX_CPU, MAX_ELAP").append(
							", TBL_JOINED_THRESH, STOR_USED, CPU_USED, ELAPSED  ").append(
							", MIN_CARD_KEEP, MAX_CARD_KEEP, MIN_COST_KEEP, MAX_COST_KEEP ")
							.append(
									", MIN_VALUE_KEEP, MIN_VALUE_CARD_KEEP, MIN_VALUE_COST_KEEP")
							.append(
									", MAX_VALUE_KEEP, MAX_VALUE_CARD_KEEP, MAX_VALUE_COST_KEEP ")
							.append(
									", MIN_CARD_CLIP, MAX_CARD_CLIP, MIN_COST_CLIP, MAX_COST_CLIP ")
							.append(
									", MIN_VALUE_CLIP, MIN_VALUE_CARD_CLIP, MIN_VALUE_COST_CLIP ")
							.append(
									", MAX_VALUE_CLIP, MAX_VALUE_CARD_CLIP, MAX_VALUE_COST_CLIP ")
							.append(", GROUP_MEMBER ").append(
									", PSEQIOCOST, PSEQCPUCOST, PSEQCOST, PADJIOCOST, PADJCPUCOST, PADJCOST ")
							.toString();

					commonPartEnd = new StringBuilder().append(" FROM ").append(tbname).append(
							sourceQualifier).append(
							".DSN_DETCOST_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();

					if (isDB2V10) {
						versionDependPart = ", UNCERTAINTY, UNCERTAINTY_1T, SECTNOI, COLLID, VERSION , IMNP, DMNP, IMJC, IMFC, IMJBC, IMJFC, CRED ";
					} else if (isDB2V11) {
						versionDependPart = ", UNCERTAINTY, UNCERTAINTY_1T, SECTNOI, COLLID, VERSION , IMNP, DMNP, IMJC, IMFC, IMJBC, IMJFC, CRED , IXSCAN_SKIP_DUPS, IXSCAN_SKIP_SCREEN, EARLY_OUT, EXPANSION_REASON ";
					}

					query = commonInsertClause + versionDependPart + commonPartEnd;
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
					} else {
						throw sqle;
					}
				}

				try {
					commonInsertClause = new StringBuilder().append("INSERT INTO ").append(
							targetQualitfier).append(".DSN_SORT_TABLE SELECT ").append(
							" T.INSTID, QBLOCKNO, PLANNO, APPLNAME, ").append(
							"PROGNAME, COLLID, SORTC, SORTN, SORTNO, ").append(
							"KEYSIZE, ORDERCLASS, EXPLAIN_TIME, GROUP_MEMBER ").toString();

					commonPartEnd = new StringBuilder().append(" FROM ").append(tbname).append(
							sourceQualifier).append(
							".DSN_SORT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();

					if (isDB2V10) {
						versionDependPart = ", SECTNOI, VERSION ";
					} else if (isDB2V11) {
						versionDependPart = ", SECTNOI, VERSION , EXPANSION_REASON ";
					}

					query = commonInsertClause + versionDependPart + commonPartEnd;
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
					} else {
						throw sqle;
					}
				}

				try {
					commonInsertClause = new StringBuilder().append("INSERT INTO ").append(
							targetQualitfier).append(".DSN_SORTKEY_TABLE SELECT ").append(
							" T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,").append(
							"COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, ").append(
							"COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, ").append(
							"EXPLAIN_TIME, GROUP_MEMBER ").toString();

					commonPartEnd = new StringBuilder().append(" FROM ").append(tbname).append(
							sourceQualifier).append(
							".DSN_SORTKEY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();

					if (isDB2V10) {
						versionDependPart = ", SECTNOI, VERSION ";
					} else if (isDB2V11) {
						versionDependPart = ", SECTNOI, VERSION , EXPANSION_REASON ";
					}

					query = commonInsertClause + versionDependPart + commonPartEnd;
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
					} else {
						throw sqle;
					}
				}

				try {
					commonInsertClause = new StringBuilder().append("INSERT INTO ").append(
							targetQualitfier).append(".DSN_PGRANGE_TABLE SELECT ").append(
							" T.INSTID, QBLOCKNO, TABNO, RANGE, ").append(
							"FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME, GROUP_MEMBER  ")
							.toString();

					commonPartEnd = new StringBuilder().append(" FROM ").append(tbname).append(
							sourceQualifier).append(
							".DSN_PGRANGE_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();

					if (isDB2V10) {
						versionDependPart = ", SECTNOI, APPLNAME, PROGNAME, COLLID, VERSION ";
					} else if (isDB2V11) {
						versionDependPart = ", SECTNOI, APPLNAME, PROGNAME, COLLID, VERSION , EXPANSION_REASON ";
					}

					query = commonInsertClause + versionDependPart + commonPartEnd;
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
					} else {
						throw sqle;
					}
				}

				try {
					commonInsertClause = new StringBuilder().append("INSERT INTO ").append(
							targetQualitfier).append(".DSN_VIEWREF_TABLE SELECT ").append(
							" T.INSTID, APPLNAME, PROGNAME, VERSION, ").append(
							"COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME, GROUP_MEMBER ")
							.toString();

					commonPartEnd = new StringBuilder().append(" FROM ").append(tbname).append(
							sourceQualifier).append(
							".DSN_VIEWREF_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();

					if (isDB2V10) {
						versionDependPart = ", SECTNOI ";
					} else if (isDB2V11) {
						versionDependPart = ", SECTNOI , EXPANSION_REASON ";
					}

					query = commonInsertClause + versionDependPart + commonPartEnd;
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
					} else {
						throw sqle;
					}
				}

				commonInsertClause = new StringBuilder().append("INSERT INTO ").append(
						targetQualitfier).append(".DSN_QUERY_TABLE").append("(\"QUERYNO\"").append(
						", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED ")
						.append(", SECTNOI, APPLNAME, PROGNAME, COLLID, VERSION ").toString();

				String tempVersionDepend = "";
				if (isDB2V10) {
					tempVersionDepend = ")";
				} else if (isDB2V11) {
					tempVersionDepend = ", EXPANSION_REASON)";
				}
				String commonPartBeging = " SELECT  T.INSTID, TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED ";

				commonPartEnd = new StringBuilder().append(" FROM ").append(tbname).append(
						sourceQualifier).append(
						".DSN_QUERY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
						.toString();

				if (isDB2V10) {
					versionDependPart = ", SECTNOI, APPLNAME, PROGNAME, COLLID, VERSION";
				} else if (isDB2V11) {
					versionDependPart = ", SECTNOI, APPLNAME, PROGNAME, COLLID, VERSION , EXPANSION_REASON ";
				}

				query = commonInsertClause + tempVersionDepend + commonPartBeging
						+ versionDependPart + commonPartEnd;

				executor.setSQLStatement(query);
				try {
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"fail to copy data in query table.");
					}
				}

			} else {

				if (copyMethod == 1)// V8 format
				{
					query = new StringBuilder().append("INSERT INTO ").append(targetQualitfier)
							.append(".PLAN_TABLE SELECT ").append(
									" T.INSTID, QBLOCKNO,  APPLNAME, PROGNAME, PLANNO, METHOD")
							.append(
									", CREATOR, TNAME, TABNO, ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME")
							.append(
									", INDEXONLY, SORTN_UNIQ, SORTN_JOIN, SORTN_ORDERBY, SORTN_GROUPBY")
							.append(
									", SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY, SORTC_GROUPBY,")
							.append(
									"TSLOCKMODE, TIMESTAMP, REMARKS, PREFETCH, COLUMN_FN_EVAL, MIXOPSEQ, VERSION, COLLID,")
							.append(
									"ACCESS_DEGREE, ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID, SORTC_PGROUP_ID,")
							.append(
									"SORTN_PGROUP_ID, PARALLELISM_MODE, MERGE_JOIN_COLS, CORRELATION_NAME, PAGE_RANGE,")
							.append(
									"JOIN_TYPE, GROUP_MEMBER, IBM_SERVICE_DATA, WHEN_OPTIMIZE, QBLOCK_TYPE, P.BIND_TIME,")
							.append(
									"OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE, PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE,")
							.append(
									"TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID, ROUTINE_ID, CTEREF, STMTTOKEN ")
							.append(" FROM ").append(tbname).append(sourceQualifier).append(
									".PLAN_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.BIND_TIME")
							.toString();
					executor.setSQLStatement(query);
					executor.executeUpdate();

					query = new StringBuilder().append("INSERT INTO ").append(targetQualitfier)
							.append(".DSN_STATEMNT_TABLE SELECT ").append(
									" T.INSTID, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,")
							.append(
									"STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE ")
							.append(" FROM ").append(tbname).append(sourceQualifier).append(
									".DSN_STATEMNT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();
					executor.setSQLStatement(query);
					executor.executeUpdate();

					try {

						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_FUNCTION_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, ").append(
								"COLLID, GROUP_MEMBER, EXPLAIN_TIME, ").append(
								"SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, ").append(
								"FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, ").append(
								"PATH, FUNCTION_TEXT ").append(" FROM ").append(tbname).append(
								sourceQualifier).append(
								".DSN_FUNCTION_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					try {
						if (DSOEConstants.OSC_EXTERNAL) {
							query = new StringBuilder().append("INSERT INTO ").append(
									targetQualitfier).append(".DSN_PREDICAT_TABLE SELECT ").append(
									" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,").append(
									"TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, ").append(
									"LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, ").append(
									"RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, ").append(
									"SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, ")
									.append(
											"DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, ")
									.append(
											"CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, ")
									.append(
											"MARKER, PARENT_PNO, NEGATION, LITERALS ").append(
											" FROM ").append(tbname).append(sourceQualifier)
									.append(
											".DSN_PREDICAT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
									.toString();
						} else {
							query = new StringBuilder().append("INSERT INTO ").append(
									targetQualitfier).append(".DSN_PREDICAT_TABLE SELECT ").append(
									" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,").append(
									"TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, ").append(
									"LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, ").append(
									"RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, ").append(
									"SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, ")
									.append(
											"DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, ")
									.append(
											"CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, ")
									.append(
											"MARKER, PARENT_PNO, NEGATION, LITERALS, ' ' AS CLAUSE ")
									.append(" FROM ").append(tbname).append(sourceQualifier)
									.append(
											".DSN_PREDICAT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
									.toString();

						}

						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					try {
						if (DSOEConstants.OSC_EXTERNAL) {
							query = new StringBuilder().append("INSERT INTO ").append(
									targetQualitfier).append(".DSN_STRUCT_TABLE SELECT ").append(
									" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, ").append(
									"PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, ").append(
									"ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, ").append(
									"EXPLAIN_TIME ").append(" FROM ").append(tbname).append(
									sourceQualifier).append(
									".DSN_STRUCT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
									.toString();
						} else {
							query = new StringBuilder().append("INSERT INTO ").append(
									targetQualitfier).append(".DSN_STRUCT_TABLE SELECT ").append(
									" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, ").append(
									"PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, ").append(
									"ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, ").append(
									"EXPLAIN_TIME, QUERY_STAGE ").append(" FROM ").append(tbname)
									.append(sourceQualifier).append(
											".DSN_STRUCT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
									.toString();
						}

						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_PGROUP_TABLE SELECT ").append(
								" T.INSTID ,QBLOCKNO, PLANNAME, COLLID, PROGNAME, ").append(
								"EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, ").append(
								"LASTPLAN, CPUCOST, IOCOST, BESTTIME, DEGREE, ").append(
								"MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, ").append(
								"LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, ").append(
								"RANGEKIND, NKEYCOLS, LOWBOUND, HIGHBOUND, ").append(
								"LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE ").append(" FROM ").append(
								tbname).append(sourceQualifier).append(
								".DSN_PGROUP_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_PTASK_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, ").append(
								"LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, ").append(
								"LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG, LPTLOPT, ").append(
								"LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME ")
								.append(" FROM ").append(tbname).append(sourceQualifier).append(
										".DSN_PTASK_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_FILTER_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, ").append(
								"COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, ").append(
								"EXPLAIN_TIME ").append(" FROM ").append(tbname).append(
								sourceQualifier).append(
								".DSN_FILTER_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_DETCOST_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PLANNO,").append(
								"OPENIO, OPENCPU, OPENCOST, DMIO, DMCPU, DMTOT, ").append(
								"SUBQIO, SUBQCPU, SUBQCOST, BASEIO, BASECPU, ").append(
								"BASETOT, ONECOMPROWS, IMLEAF, IMIO, IMPREFH, ").append(
								"IMMPRED, IMFF, IMSRPRED, IMFFADJ, IMSCANCST, ").append(
								"IMROWCST, IMPAGECST, IMRIDSORT, IMMERGCST, ").append(
								"IMCPU, IMTOT, IMSEQNO, DMPREFH, DMCLUDIO, ").append(
								"DMNCLUDIO, DMPREDS, DMSROWS, DMSCANCST, ").append(
								"DMCOLS, DMROWS, RDSROWCST, DMPAGECST, DMDATAIO, ").append(
								"DMDATACPU, DMDATATOT, RDSROW, SNCOLS, SNROWS, ").append(
								"SNRECSZ, SNPAGES, SNRUNS, SNMERGES, SNIOCOST, ").append(
								"SNCPUCOST, SNCOST, SNSCANIO, SNSCANCPU, SNSCANCOST, ").append(
								"SCCOLS, SCROWS, SCRECSZ, SCPAGES, SCRUNS, SCMERGES, ").append(
								"SCIOCOST, SCCPUCOST, SCCOST, SCSCANIO, SCSCANCPU, ").append(
								"SCSCANCOST, COMPCARD, COMPIOCOST, COMPCPUCOST, ").append(
								"COMPCOST, JOINCOLS, EXPLAIN_TIME, COSTBLK, COSTSTOR, ").append(
								"MPBLK, MPSTOR, COMPOSITES, CLIPPED, PARTITION, TABREF ")
								.append(" FROM ").append(tbname).append(sourceQualifier).append(
										".DSN_DETCOST_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_SORT_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, PLANNO, APPLNAME, ").append(
								"PROGNAME, COLLID, SORTC, SORTN, SORTNO, ").append(
								"KEYSIZE, ORDERCLASS, EXPLAIN_TIME ").append(" FROM ").append(
								tbname).append(sourceQualifier).append(
								".DSN_SORT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_SORTKEY_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,").append(
								"COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, ").append(
								"COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, ").append(
								"EXPLAIN_TIME ").append(" FROM ").append(tbname).append(
								sourceQualifier).append(
								".DSN_SORTKEY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_PGRANGE_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, TABNO, RANGE, ").append(
								"FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME ").append(" FROM ")
								.append(tbname).append(sourceQualifier).append(
										".DSN_PGRANGE_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_VIEWREF_TABLE SELECT ").append(
								" T.INSTID, APPLNAME, PROGNAME, VERSION, ").append(
								"COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME ").append(
								" FROM ").append(tbname).append(sourceQualifier).append(
								".DSN_VIEWREF_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					query = new StringBuilder().append("INSERT INTO ").append(targetQualitfier)
							.append(".DSN_QUERY_TABLE").append("(\"QUERYNO\"").append(
									", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, HASHKEY, HAS_PRED) SELECT ")
							.append(" T.INSTID, TYPE, QUERY_STAGE, SEQNO, ").append(
									"NODE_DATA, EXPLAIN_TIME, HASHKEY, HAS_PRED ").append(" FROM ")
							.append(tbname).append(sourceQualifier).append(
									".DSN_QUERY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();
					executor.setSQLStatement(query);
					try {
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"fail to copy data in query table.");
						}
					}
				} else if (copyMethod == 3)// V9 format, filling missing columns with defaults
				{
					query = new StringBuilder().append("INSERT INTO ").append(targetQualitfier)
							.append(".PLAN_TABLE SELECT ").append(
									" T.INSTID, QBLOCKNO,  APPLNAME, PROGNAME, PLANNO, METHOD")
							.append(
									", CREATOR, TNAME, TABNO, ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME")
							.append(
									", INDEXONLY, SORTN_UNIQ, SORTN_JOIN, SORTN_ORDERBY, SORTN_GROUPBY")
							.append(
									", SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY, SORTC_GROUPBY,")
							.append(
									"TSLOCKMODE, TIMESTAMP, REMARKS, PREFETCH, COLUMN_FN_EVAL, MIXOPSEQ, VERSION, COLLID,")
							.append(
									"ACCESS_DEGREE, ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID, SORTC_PGROUP_ID,")
							.append(
									"SORTN_PGROUP_ID, PARALLELISM_MODE, MERGE_JOIN_COLS, CORRELATION_NAME, PAGE_RANGE,")
							.append(
									"JOIN_TYPE, GROUP_MEMBER, IBM_SERVICE_DATA, WHEN_OPTIMIZE, QBLOCK_TYPE, P.BIND_TIME,")
							.append(
									"OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE, PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE,")
							.append(
									"TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID, ROUTINE_ID, CTEREF, STMTTOKEN")
							.append(",0 AS PARENT_PLANNO ").append(" FROM ").append(tbname).append(
									sourceQualifier).append(
									".PLAN_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.BIND_TIME")
							.toString();
					executor.setSQLStatement(query);
					executor.executeUpdate();

					query = new StringBuilder().append("INSERT INTO ").append(targetQualitfier)
							.append(".DSN_STATEMNT_TABLE SELECT ").append(
									" T.INSTID, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,")
							.append(
									"STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE ")
							.append(",0 AS TOTAL_COST ").append(" FROM ").append(tbname).append(
									sourceQualifier).append(
									".DSN_STATEMNT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();
					executor.setSQLStatement(query);
					executor.executeUpdate();

					try {

						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_FUNCTION_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, ").append(
								"COLLID, GROUP_MEMBER, EXPLAIN_TIME, ").append(
								"SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, ").append(
								"FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, ").append(
								"PATH, FUNCTION_TEXT ").append(" FROM ").append(tbname).append(
								sourceQualifier).append(
								".DSN_FUNCTION_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_PREDICAT_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,").append(
								"TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, ").append(
								"LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, ").append(
								"RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, ").append(
								"SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, ")
								.append(
										"DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, ")
								.append(
										"CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, ")
								.append(
										"MARKER, PARENT_PNO, NEGATION, LITERALS,'' AS CLAUSE,'' AS GROUP_MEMBER ")
								.append(" FROM ").append(tbname).append(sourceQualifier).append(
										".DSN_PREDICAT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();

						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_STRUCT_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, ").append(
								"PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, ").append(
								"ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, ").append(
								"EXPLAIN_TIME, QUERY_STAGE,'' AS GROUP_MEMBER ").append(" FROM ")
								.append(tbname).append(sourceQualifier).append(
										".DSN_STRUCT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();

						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_PGROUP_TABLE SELECT ").append(
								" T.INSTID ,QBLOCKNO, PLANNAME, COLLID, PROGNAME, ").append(
								"EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, ").append(
								"LASTPLAN, CPUCOST, IOCOST, BESTTIME, DEGREE, ").append(
								"MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, ").append(
								"LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, ").append(
								"RANGEKIND, NKEYCOLS, LOWBOUND, HIGHBOUND, ").append(
								"LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE, ").append(
								"'' AS GROUP_MEMBER, 0 AS HOST_REASON,'' AS PARA_TYPE,'' AS PART_INNER,'' AS GRNU_KEYRNG,'' AS OPEN_KEYRNG ")
								.append(" FROM ").append(tbname).append(sourceQualifier).append(
										".DSN_PGROUP_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_PTASK_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, ").append(
								"LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, ").append(
								"LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG, LPTLOPT, ").append(
								"LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME,'' AS GROUP_MEMBER ")
								.append(" FROM ").append(tbname).append(sourceQualifier).append(
										".DSN_PTASK_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_FILTER_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, ").append(
								"COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, ").append(
								"EXPLAIN_TIME,0 AS MIXOPSEQNO,'' AS REEVAL,'' AS GROUP_MEMBER ")
								.append(" FROM ").append(tbname).append(sourceQualifier).append(
										".DSN_FILTER_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_DETCOST_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PLANNO,").append(
								"OPENIO, OPENCPU, OPENCOST, DMIO, DMCPU, DMTOT, ").append(
								"SUBQIO, SUBQCPU, SUBQCOST, BASEIO, BASECPU, ").append(
								"BASETOT, ONECOMPROWS, IMLEAF, IMIO, IMPREFH, ").append(
								"IMMPRED, IMFF, IMSRPRED, IMFFADJ, IMSCANCST, ").append(
								"IMROWCST, IMPAGECST, IMRIDSORT, IMMERGCST, ").append(
								"IMCPU, IMTOT, IMSEQNO, DMPREFH, DMCLUDIO, ").append(
								"DMNCLUDIO, DMPREDS, DMSROWS, DMSCANCST, ").append(
								"DMCOLS, DMROWS, RDSROWCST, DMPAGECST, DMDATAIO, ").append(
								"DMDATACPU, DMDATATOT, RDSROW, SNCOLS, SNROWS, ").append(
								"SNRECSZ, SNPAGES, SNRUNS, SNMERGES, SNIOCOST, ").append(
								"SNCPUCOST, SNCOST, SNSCANIO, SNSCANCPU, SNSCANCOST, ").append(
								"SCCOLS, SCROWS, SCRECSZ, SCPAGES, SCRUNS, SCMERGES, ").append(
								"SCIOCOST, SCCPUCOST, SCCOST, SCSCANIO, SCSCANCPU, ").append(
								"SCSCANCOST, COMPCARD, COMPIOCOST, COMPCPUCOST, ").append(
								"COMPCOST, JOINCOLS, EXPLAIN_TIME, COSTBLK, COSTSTOR, ").append(
								"MPBLK, MPSTOR, COMPOSITES, CLIPPED, PARTITION, TABREF ").append(
								",0 AS MAX_COMPOSITES,0 AS MAX_STOR,0 AS  MAX_CPU,0 AS  MAX_ELAP")
								.append(",0 AS  TBL_JOINED_THRESH,0 AS  STOR_USED,0 AS  CPU_USED,0 AS  ELAPSED  ")
								.append(
										",0 AS  MIN_CARD_KEEP,0 AS  MAX_CARD_KEEP,0 AS  MIN_COST_KEEP,0 AS  MAX_COST_KEEP ")
								.append(
										",0 AS  MIN_VALUE_KEEP,0 AS  MIN_VALUE_CARD_KEEP,0 AS  MIN_VALUE_COST_KEEP")
								.append(
										",0 AS  MAX_VALUE_KEEP,0 AS  MAX_VALUE_CARD_KEEP,0 AS  MAX_VALUE_COST_KEEP ")
								.append(
										",0 AS  MIN_CARD_CLIP,0 AS  MAX_CARD_CLIP,0 AS  MIN_COST_CLIP,0 AS  MAX_COST_CLIP ")
								.append(
										",0 AS  MIN_VALUE_CLIP,0 AS  MIN_VALUE_CARD_CLIP,0 AS  MIN_VALUE_COST_CLIP ")
								.append(
										",0 AS  MAX_VALUE_CLIP,0 AS  MAX_VALUE_CARD_CLIP,0 AS  MAX_VALUE_COST_CLIP ")
								.append(",'' AS GROUP_MEMBER ")
								.append(
										",0 AS  PSEQIOCOST,0 AS  PSEQCPUCOST,0 AS  PSEQCOST,0 AS  PADJIOCOST,0 AS  PADJCPUCOST,0 AS  PADJCOST ")
								.append(" FROM ").append(tbname).append(sourceQualifier).append(
										".DSN_DETCOST_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_SORT_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, PLANNO, APPLNAME, ").append(
								"PROGNAME, COLLID, SORTC, SORTN, SORTNO, ").append(
								"KEYSIZE, ORDERCLASS, EXPLAIN_TIME,'' AS GROUP_MEMBER ").append(
								" FROM ").append(tbname).append(sourceQualifier).append(
								".DSN_SORT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_SORTKEY_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,").append(
								"COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, ").append(
								"COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, ").append(
								"EXPLAIN_TIME,'' AS GROUP_MEMBER ").append(" FROM ").append(tbname)
								.append(sourceQualifier).append(
										".DSN_SORTKEY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_PGRANGE_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, TABNO, RANGE, ").append(
								"FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME,'' AS GROUP_MEMBER ")
								.append(" FROM ").append(tbname).append(sourceQualifier).append(
										".DSN_PGRANGE_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_VIEWREF_TABLE SELECT ").append(
								" T.INSTID, APPLNAME, PROGNAME, VERSION, ").append(
								"COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME,'' AS GROUP_MEMBER ")
								.append(" FROM ").append(tbname).append(sourceQualifier).append(
										".DSN_VIEWREF_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					query = new StringBuilder().append("INSERT INTO ").append(targetQualitfier)
							.append(".DSN_QUERY_TABLE").append("(\"QUERYNO\"").append(
									", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED) SELECT ")
							.append(" T.INSTID, TYPE, QUERY_STAGE, SEQNO, ").append(
									"NODE_DATA, EXPLAIN_TIME,'' AS GROUP_MEMBER, HASHKEY, HAS_PRED ")
							.append(" FROM ").append(tbname).append(sourceQualifier).append(
									".DSN_QUERY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();
					executor.setSQLStatement(query);
					try {
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"fail to copy data in query table.");
						}
					}
				} else {
					query = new StringBuilder().append("INSERT INTO ").append(targetQualitfier)
							.append(".PLAN_TABLE SELECT ").append(
									" T.INSTID, QBLOCKNO,  APPLNAME, PROGNAME, PLANNO, METHOD")
							.append(
									", CREATOR, TNAME, TABNO, ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME")
							.append(
									", INDEXONLY, SORTN_UNIQ, SORTN_JOIN, SORTN_ORDERBY, SORTN_GROUPBY")
							.append(
									", SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY, SORTC_GROUPBY,")
							.append(
									"TSLOCKMODE, TIMESTAMP, REMARKS, PREFETCH, COLUMN_FN_EVAL, MIXOPSEQ, VERSION, COLLID,")
							.append(
									"ACCESS_DEGREE, ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID, SORTC_PGROUP_ID,")
							.append(
									"SORTN_PGROUP_ID, PARALLELISM_MODE, MERGE_JOIN_COLS, CORRELATION_NAME, PAGE_RANGE,")
							.append(
									"JOIN_TYPE, GROUP_MEMBER, IBM_SERVICE_DATA, WHEN_OPTIMIZE, QBLOCK_TYPE, P.BIND_TIME,")
							.append(
									"OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE, PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE,")
							.append(
									"TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID, ROUTINE_ID, CTEREF, STMTTOKEN")
							.append(", PARENT_PLANNO ").append(" FROM ").append(tbname).append(
									sourceQualifier).append(
									".PLAN_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.BIND_TIME")
							.toString();
					executor.setSQLStatement(query);
					executor.executeUpdate();

					query = new StringBuilder().append("INSERT INTO ").append(targetQualitfier)
							.append(".DSN_STATEMNT_TABLE SELECT ").append(
									" T.INSTID, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,")
							.append(
									"STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE ")
							.append(", TOTAL_COST ").append(" FROM ").append(tbname).append(
									sourceQualifier).append(
									".DSN_STATEMNT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();
					executor.setSQLStatement(query);
					executor.executeUpdate();

					try {

						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_FUNCTION_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, ").append(
								"COLLID, GROUP_MEMBER, EXPLAIN_TIME, ").append(
								"SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, ").append(
								"FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, ").append(
								"PATH, FUNCTION_TEXT ").append(" FROM ").append(tbname).append(
								sourceQualifier).append(
								".DSN_FUNCTION_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_PREDICAT_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,").append(
								"TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, ").append(
								"LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, ").append(
								"RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, ").append(
								"SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, ")
								.append(
										"DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, ")
								.append(
										"CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, ")
								.append(
										"MARKER, PARENT_PNO, NEGATION, LITERALS, CLAUSE, GROUP_MEMBER ")
								.append(" FROM ").append(tbname).append(sourceQualifier).append(
										".DSN_PREDICAT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();

						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_STRUCT_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, ").append(
								"PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, ").append(
								"ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, ").append(
								"EXPLAIN_TIME, QUERY_STAGE, GROUP_MEMBER ").append(" FROM ").append(
								tbname).append(sourceQualifier).append(
								".DSN_STRUCT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();

						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_PGROUP_TABLE SELECT ").append(
								" T.INSTID ,QBLOCKNO, PLANNAME, COLLID, PROGNAME, ").append(
								"EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, ").append(
								"LASTPLAN, CPUCOST, IOCOST, BESTTIME, DEGREE, ").append(
								"MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, ").append(
								"LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, ").append(
								"RANGEKIND, NKEYCOLS, LOWBOUND, HIGHBOUND, ").append(
								"LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE, GROUP_MEMBER, ").append(
								"HOST_REASON, PARA_TYPE, PART_INNER, GRNU_KEYRNG, OPEN_KEYRNG ")
								.append(" FROM ").append(tbname).append(sourceQualifier).append(
										".DSN_PGROUP_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_PTASK_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, ").append(
								"LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, ").append(
								"LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG, LPTLOPT, ").append(
								"LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME, GROUP_MEMBER ")
								.append(" FROM ").append(tbname).append(sourceQualifier).append(
										".DSN_PTASK_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_FILTER_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, ").append(
								"COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, ").append(
								"EXPLAIN_TIME, MIXOPSEQNO, REEVAL, GROUP_MEMBER ").append(
								" FROM ").append(tbname).append(sourceQualifier).append(
								".DSN_FILTER_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_DETCOST_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PLANNO,").append(
								"OPENIO, OPENCPU, OPENCOST, DMIO, DMCPU, DMTOT, ").append(
								"SUBQIO, SUBQCPU, SUBQCOST, BASEIO, BASECPU, ").append(
								"BASETOT, ONECOMPROWS, IMLEAF, IMIO, IMPREFH, ").append(
								"IMMPRED, IMFF, IMSRPRED, IMFFADJ, IMSCANCST, ").append(
								"IMROWCST, IMPAGECST, IMRIDSORT, IMMERGCST, ").append(
								"IMCPU, IMTOT, IMSEQNO, DMPREFH, DMCLUDIO, ").append(
								"DMNCLUDIO, DMPREDS, DMSROWS, DMSCANCST, ").append(
								"DMCOLS, DMROWS, RDSROWCST, DMPAGECST, DMDATAIO, ").append(
								"DMDATACPU, DMDATATOT, RDSROW, SNCOLS, SNROWS, ").append(
								"SNRECSZ, SNPAGES, SNRUNS, SNMERGES, SNIOCOST, ").append(
								"SNCPUCOST, SNCOST, SNSCANIO, SNSCANCPU, SNSCANCOST, ").append(
								"SCCOLS, SCROWS, SCRECSZ, SCPAGES, SCRUNS, SCMERGES, ").append(
								"SCIOCOST, SCCPUCOST, SCCOST, SCSCANIO, SCSCANCPU, ").append(
								"SCSCANCOST, COMPCARD, COMPIOCOST, COMPCPUCOST, ").append(
								"COMPCOST, JOINCOLS, EXPLAIN_TIME, COSTBLK, COSTSTOR, ").append(
								"MPBLK, MPSTOR, COMPOSITES, CLIPPED, PARTITION, TABREF ").append(
								", MAX_COMPOSITES, MAX_STOR, MAX_CPU, MAX_ELAP").append(
								", TBL_JOINED_THRESH, STOR_USED, CPU_USED, ELAPSED  ").append(
								", MIN_CARD_KEEP, MAX_CARD_KEEP, MIN_COST_KEEP, MAX_COST_KEEP ")
								.append(
										", MIN_VALUE_KEEP, MIN_VALUE_CARD_KEEP, MIN_VALUE_COST_KEEP")
								.append(
										", MAX_VALUE_KEEP, MAX_VALUE_CARD_KEEP, MAX_VALUE_COST_KEEP ")
								.append(
										", MIN_CARD_CLIP, MAX_CARD_CLIP, MIN_COST_CLIP, MAX_COST_CLIP ")
								.append(
										", MIN_VALUE_CLIP, MIN_VALUE_CARD_CLIP, MIN_VALUE_COST_CLIP ")
								.append(
										", MAX_VALUE_CLIP, MAX_VALUE_CARD_CLIP, MAX_VALUE_COST_CLIP ")
								.append(", GROUP_MEMBER ").append(
										", PSEQIOCOST, PSEQCPUCOST, PSEQCOST, PADJIOCOST, PADJCPUCOST, PADJCOST ")
								.append(" FROM ").append(tbname).append(sourceQualifier).append(
										".DSN_DETCOST_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_SORT_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, PLANNO, APPLNAME, ").append(
								"PROGNAME, COLLID, SORTC, SORTN, SORTNO, ").append(
								"KEYSIZE, ORDERCLASS, EXPLAIN_TIME, GROUP_MEMBER ").append(
								" FROM ").append(tbname).append(sourceQualifier).append(
								".DSN_SORT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_SORTKEY_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,").append(
								"COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, ").append(
								"COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, ").append(
								"EXPLAIN_TIME, GROUP_MEMBER ").append(" FROM ").append(tbname)
								.append(sourceQualifier).append(
										".DSN_SORTKEY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_PGRANGE_TABLE SELECT ").append(
								" T.INSTID, QBLOCKNO, TABNO, RANGE, ").append(
								"FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME, GROUP_MEMBER  ")
								.append(" FROM ").append(tbname).append(sourceQualifier).append(
										".DSN_PGRANGE_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					try {
						query = new StringBuilder().append("INSERT INTO ").append(
								targetQualitfier).append(".DSN_VIEWREF_TABLE SELECT ").append(
								" T.INSTID, APPLNAME, PROGNAME, VERSION, ").append(
								"COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME, GROUP_MEMBER ")
								.append(" FROM ").append(tbname).append(sourceQualifier).append(
										".DSN_VIEWREF_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
								.toString();
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
						} else {
							throw sqle;
						}
					}

					query = new StringBuilder().append("INSERT INTO ").append(targetQualitfier)
							.append(".DSN_QUERY_TABLE").append("(\"QUERYNO\"").append(
									", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED) SELECT ")
							.append(" T.INSTID, TYPE, QUERY_STAGE, SEQNO, ").append(
									"NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED ")
							.append(" FROM ").append(tbname).append(sourceQualifier).append(
									".DSN_QUERY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME")
							.toString();
					executor.setSQLStatement(query);
					try {
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"fail to copy data in query table.");
						}
					}
				}
			}

		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"ConnectionFailException occured, the update was rolled back.");
			}
		} catch (OSCSQLException oscSqlE) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(oscSqlE, className, methodName,
						"OSCSQLException occured, the update was rolled back.");
			}
		}

		query = null;

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "starts to copy access path");
		}

	}

}
