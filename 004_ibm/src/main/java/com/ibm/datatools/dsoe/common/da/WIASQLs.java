/*
 * Holds a fixed, numbered catalogue of 81 DB2 SQL statements over the DB2OE.DSN_WIA_* tables and
 * hands them out as strings. Many inserts are wrapped in SELECT ID FROM FINAL TABLE (...), so
 * running them yields the generated ID of the new row. That ID is then bound as SESSION_ID,
 * STMT_ID, TABLE_ID, INDEX_ID and similar values in later statements. So a session row (sql 1) has
 * to exist before its child rows, and a table row (sql 4) before its columns (sql 5) and indexes
 * (sql 6). Nothing here runs SQL: callers fetch one string with getSQL or the whole array with
 * getSqls.
 */
package com.ibm.datatools.dsoe.common.da;

/**
 * Package-private holder whose members are all static; no constructor is declared, and every
 * member is reached through the class itself.
 */
class WIASQLs {

	/**
	 * Element i holds the statement labelled sql i+1, and getSQL maps numbers to positions purely
	 * by array order, so inserting or removing an element renumbers every later statement. Most
	 * entries use named markers :hv0, :hv1 and so on; sql 68 uses :REASON and :ID, and sql 71 to
	 * 77 and 79 to 81 use plain ? markers. One marker can appear several times: sql 29 uses :hv1
	 * three times in each branch. Marker numbers need not follow their order in the text: sql 14
	 * reads :hv2, :hv3, :hv0, :hv1. Queries 29, 38, 39, 40, 57 and 62 add a UNION ALL branch that
	 * fills -1 or '' for rows with no match.
	 */
	private static final String[] sqls = {
			/* sql 1 */
			"SELECT ID " + "FROM FINAL TABLE  "
					+ "(INSERT INTO DB2OE.DSN_WIA_SESSION  "
					+ "(WORKLOAD_NAME, START_TIME, CURRENT_SQLID, SUCCESS_PHASE, CURRENT_PHASE, STATUS)  "
					+ "VALUES (:hv0, :hv1, :hv2, :hv3, :hv4, :hv5))",
			/* sql 2 */
			"SELECT ID"
					+ "	FROM FINAL TABLE  "
					+ "(INSERT INTO DB2OE.DSN_WIA_STMT "
					+ "       (SESSION_ID, FREQUENCY, ACT_COST, ORIGINAL_COST, EST_COST_BASE, EST_COST_1, EST_COST_2, EST_COST_3, EST_COST_4, PROBLEM_TYPE, WEIGHT, SQL_TEXT, SQL_SCHEMA, WORKLOAD_ID, ELAPSED_TIME, ORIGINAL_CPU_COST, EST_CPU_COST_1, EST_CPU_COST_2, COST_IMPROV_THRESH, STMT_TYPE, QUALIFITIED_ROWS)"
					+ " VALUES (:hv0, :hv1, :hv2, :hv3, :hv4, :hv5, :hv6, :hv7, :hv8, :hv9, :hv10, :hv11, :hv12, :hv13, :hv14, :hv15, :hv16, :hv17, :hv18, :hv19, :hv20))",
			/* sql 3 */
			"INSERT INTO DB2OE.DSN_WIA_QBLOCK		 "
					+ "   (SESSION_ID, STMT_ID, QBLOCKNO, VIEW_ELIGIBLE, TYPE, QUALIFITIED_ROWS)	"
					+ "VALUES	(:hv1, :hv2, :hv3, :hv4, :hv5, :hv6)",
			/* sql 4 */
			"SELECT ID"
					+ "	FROM FINAL TABLE"
					+ "	(INSERT INTO DB2OE.DSN_WIA_TABLES"
					+ "	       (SESSION_ID, CREATOR, NAME, VOLATILE, CARD, CURRENT_IDX_NO, NO_EXISTING_IDX, NO_CHOSEN_IDX, WEIGHT_REF_COUNTS, BASIC_WRC, COLCOUNT, PRIORITY)"
					+ "	VALUES (:hv0, :hv1, :hv2, :hv3, :hv4, :hv5, :hv6, :hv7, :hv8, :hv9, :hv10, :hv11))",
			/* sql 5 */
			"SELECT ID"
					+ "	FROM FINAL TABLE (INSERT INTO DB2OE.DSN_WIA_COLUMNS                  "
					+ "(SESSION_ID, TABLE_ID, COL_NAME, COL_NO, WEIGHT_EQUAL, WEIGHT_RANGE, WEIGHT_IN, WEIGHT_GBOBDIS, WEIGHT_JOIN, WEIGHT_SELECT, BASIC_EQUAL_WRC, BASIC_RANGE_WRC, BASIC_IN_WRC, BASIC_JOIN_WRC, BASIC_GBOBDIST_WRC, BASIC_SELECT_WRC, LENGTH, COLTYPE, NULLABLE, IS_VARY_LENGTH, WEIGHT_STAGE1, WEIGHT_STAGE2)"
					+ "                 VALUES (:hv0, :hv1, "
					+ ":hv2, :hv3, :hv4, :hv5, :hv6, :hv7,"
					+ " :hv8, :hv9, :hv10, :hv11, :hv12, :hv13, :hv14,"
					+ " :hv15, :hv16, :hv17, :hv18, :hv19, :hv20, :hv21))",
			/* sql 6 */
			"SELECT ID FROM FINAL TABLE(INSERT INTO DB2OE.DSN_WIA_INDEXES        "
					+ "(SESSION_ID, TABLE_ID, WEIGHT, TYPE, CREATOR, NAME, KEY_COL_NOS, REF_COUNT, TRIMMED, KEYCOUNT, "
					+ "VI_UNIQUE_RULE, VI_CLUSTERING, VI_NLEAF, VI_NLEVELS, VI_INDEXTYPE, VI_PGSIZE, "
					+ "VI_FIRSTKEYCARDF, VI_FULLKEYCARDF, INDEX_SIZE, KEY_COL_ORDER, RECOMMEND_QUERY, RECOMMEND_IDX)"
					+ "	VALUES (:hv0, :hv1, :hv2, :hv3, "
					+ ":hv4, :hv5, :hv6, :hv7, :hv8, :hv9,"
					+ " :hv10, :hv11, :hv12, :hv13, :hv14,"
					+ " :hv15, :hv16, :hv17, :hv18, :hv19,"
					+ " :hv20, :hv21))",
			/* sql 7 */
			"INSERT INTO  DB2OE.DSN_WIA_KEYS        "
					+ "(SESSION_ID, INDEX_ID, COLUMN_ID, SEQUENCE, ORDER)"
					+ "VALUES  (:hv0, :hv1, :hv2, :hv3, :hv4)",
			/* sql 8 */
			"SELECT ID"
					+ "	FROM FINAL TABLE  "
					+ "(INSERT INTO DB2OE.DSN_WIA_TAB_REF"
					+ "        (SESSION_ID, STMT_ID, QBLOCKNO, TABLE_ID, "
					+ "WINNER_INDEX_ID, ACCESS_TYPE, MATCH_COLS, CORRELATION_NAME, TABNO, ORIGINAL_INDEX_ID)"
					+ " VALUES (:hv0, :hv1, :hv2, :hv3, :hv4, :hv5, :hv6, :hv7, :hv8, :hv9))",
			/* sql 9 */
			"SELECT ID"
					+ "	FROM FINAL TABLE(INSERT INTO DB2OE.DSN_WIA_COL_REF      "
					+ " (SESSION_ID, TAB_REF_ID, COLUMN_ID, PREDICATE_ID, GBOBDIST_ID, TYPE)"
					+ "VALUES (:hv0, :hv1, :hv2, :hv3, :hv4, :hv5))",
			/* sql 10 */
			"SELECT ID FROM FINAL TABLE  (INSERT INTO DB2OE.DSN_WIA_COL_SEQ  "
					+ " (SESSION_ID, TBCREATOR, TBNAME, WEIGHT, KEY_COLUMN_NOS, KEY_COL_ORDER)"
					+ " VALUES (:hv0, :hv1, :hv2, :hv3, :hv4, :hv5))",
			/* sql 11 */
			"INSERT INTO DB2OE.DSN_WIA_COLSEQ_KEY       "
					+ " (SESSION_ID, COL_SEQ_ID, SEQUENCE, COLUMN_ID, ORDER)"
					+ "VALUES  (:hv0, :hv1, :hv2, :hv3, :hv4)",
			/* sql 12 */
			"SELECT ID"
					+ "	FROM FINAL TABLE(INSERT INTO DB2OE.DSN_WIA_PREDICATE     "
					+ " (SESSION_ID, QBLOCKNO, STMT_ID, TYPE, FILTER_FACTOR)"
					+ "VALUES (:hv0, :hv1, :hv2, :hv3, :hv4))",
			/* sql 13 */
			"SELECT ID FROM FINAL TABLE (INSERT INTO DB2OE.DSN_WIA_GBOBDIST     "
					+ " (SESSION_ID, COL_SEQ_ID, QBLOCKNO, STMT_ID, TYPE)"
					+ "VALUES (:hv0, :hv1, :hv2, :hv3, :hv4))",
			/* sql 14 */
			"UPDATE  DB2OE.DSN_WIA_TABLES  "
					+ "SET (WEIGHT_REF_COUNTS, BASIC_WRC) = (WEIGHT_REF_COUNTS + :hv2, BASIC_WRC + :hv3) "
					+ "WHERE  SESSION_ID = :hv0 AND ID = :hv1",
			/* sql 15 */
			"UPDATE  DB2OE.DSN_WIA_COLUMNS 				   "
					+ " SET WEIGHT_EQUAL = WEIGHT_EQUAL + :hv1,				"
					+ "        WEIGHT_RANGE = WEIGHT_RANGE + :hv2,				"
					+ "        WEIGHT_IN = WEIGHT_IN + :hv3,				"
					+ "        WEIGHT_GBOBDIS = WEIGHT_GBOBDIS + :hv4,				"
					+ "        WEIGHT_JOIN = WEIGHT_JOIN + :hv5,				"
					+ "        WEIGHT_SELECT = WEIGHT_SELECT + :hv6,				"
					+ "        BASIC_EQUAL_WRC = BASIC_EQUAL_WRC + :hv7,				"
					+ "        BASIC_RANGE_WRC = BASIC_RANGE_WRC + :hv8,				"
					+ "        BASIC_IN_WRC = BASIC_IN_WRC + :hv9,				"
					+ "        BASIC_JOIN_WRC = BASIC_JOIN_WRC + :hv10,				"
					+ "        BASIC_GBOBDIST_WRC = BASIC_GBOBDIST_WRC + :hv11,				"
					+ "        BASIC_SELECT_WRC = BASIC_SELECT_WRC + :hv12,			"
					+ "     WEIGHT_STAGE1 = WEIGHT_STAGE1 + :hv13 , "
					+ "       WEIGHT_STAGE2 = WEIGHT_STAGE2 + :hv14 "
					+ "WHERE  ID = :hv0",
			/* sql 16 */
			"SELECT ID                                               "
					+ "FROM DB2OE.DSN_WIA_COL_SEQ                        "
					+ "WHERE SESSION_ID = :hv0		"
					+ "         					"
					+ " AND TBCREATOR = :hv1			"
					+ "						"
					+ "						"
					+ "			         AND TBNAME = :hv2		"
					+ "					"
					+ "		 AND KEY_COLUMN_NOS = :hv3  AND KEY_COL_ORDER = :hv4				",
			/* sql 17 */
			"INSERT INTO  DB2OE.DSN_WIA_SESION_HIS			   "
					+ "   (SESSION_ID, PHASE, INDEX_SPACE,	MAX_IDX_PER_TABLE, MAX_KEY_PER_INDEX, MAX_INDEX_LIST, RUNSTATS, INCREMENTAL, QW_POLICY, IDX_EXPANS_THRESH, RECOMMEND_POLICY, RESUME, STOP_AT_ANY_PHASE, CLUSTERRATIO,	LARGE_IDX_PAGE, INDEX_CREATOR, SKIP_RCA, FREEPAGE, PCTFREE, SQL_BENEFIT_THRESH, GENERATION_POLICY, HIGH_SIGNIF_THRESH, MED_SIGNIF_THRESH, TABLE_PRIORITY, HIGH_SIG_QGROUP, LOW_SIG_QGROUP, HIGH_SIG_BENEFIT, MED_SIG_BENEFIT, LOW_SIG_BENEFIT)"
					+ "VALUES  (:hv0, :hv1, :hv2, :hv3, :hv4, :hv5, :hv6, :hv7, :hv8, :hv9, :hv10, :hv11, :hv12, :hv13, :hv14, :hv15, :hv16, :hv17, :hv18, :hv19, :hv20, :hv21, :hv22, :hv23, :hv24, :hv25, :hv26, :hv27, :hv28)",
			/* sql 18 */
			"INSERT INTO  DB2OE.DSN_WIA_ERROR_HIST       "
					+ " (SESSION_ID, PHASE, ERROR_MSG_ID, ERROR_MSG_TOKENS)"
					+ "VALUES (:hv0, :hv1, :hv2, :hv3)",
			/* sql 19 */
			"UPDATE DB2OE.DSN_WIA_SESSION					   "
					+ " SET  SUCCESS_PHASE = :hv1					       "
					+ " ,CURRENT_PHASE = :hv2					           "
					+ " ,STATUS = :hv3                                       "
					+ "WHERE ID = :hv0",
			/* sql 20 */
			"DELETE FROM DB2OE.DSN_WIA_SESSION WHERE ID = :hv0",
			/* sql 21 */
			"SELECT ID			                  "
					+ "FROM DB2OE.DSN_WIA_STMT			              "
					+ "WHERE SESSION_ID = :hv0",
			/* sql 22 */
			"SELECT ID								                       "
					+ "FROM DB2OE.DSN_WIA_INDEXES				"
					+ "WHERE SESSION_ID = :hv0							  "
					+ "AND TABLE_ID = :hv1					  "
					+ "AND KEY_COL_NOS = :hv2						  "
					+ "AND KEY_COL_ORDER = :hv3",
			/* sql 23 */
			"INSERT INTO   DB2OE.DSN_WIA_TABREF_IDX				            "
					+ "(SESSION_ID, TAB_REF_ID, INDEXES_ID, GBOBDIST_ID, NO_LOCAL_EQUAL, NO_JOIN, "
					+ "LOC_RANGE, LOC_IN, NO_SCREENING, NO_SORT_AVOID, TYPE, CONSTRAINT_NAME)				"
					+ "VALUES  (:hv0, :hv1, :hv2, :hv3, :hv4, :hv5, :hv6, :hv7, :hv8, :hv9, :hv10, :hv11)",
			/* sql 24 */
			"SELECT ID, KEY_COL_NOS,VI_UNIQUE_RULE				"
					+ "FROM DB2OE.DSN_WIA_INDEXES			"
					+ "WHERE TABLE_ID = :hv0				      "
					+ "AND TYPE IN ('E', 'B')",
			/* sql 25 */
			"SELECT                                              "
					+ "TR.ID                                     "
					+ ",TR.QBLOCKNO					                  "
					+ ",TR.TABNO					                          "
					+ ",TR.TABLE_ID					                  "
					+ ",T.CREATOR					                        "
					+ ",T.NAME					                          "
					+ ",T.PRIORITY					                          "
					+ ",P.TYPE					                       "
					+ ",P.FILTER_FACTOR				                  "
					+ ",CR.PREDICATE_ID				                  "
					+ ",CR.COLUMN_ID				                  "
					+ ",C.COL_NO					                  "
					+ ",C.COL_NAME                              "
					+ ",C.LENGTH					                         	      "
					+ ",C.NULLABLE					                      "
					+ ",C.IS_VARY_LENGTH						  "
					+ ",C.CARD					                         "
					+ ",C.WEIGHT_EQUAL				                "
					+ ",C.WEIGHT_RANGE				                "
					+ ",C.WEIGHT_IN				                "
					+ ",C.WEIGHT_GBOBDIS				                "
					+ ",C.WEIGHT_JOIN				                "
					+ ",C.BASIC_EQUAL_WRC					       "
					+ ",C.BASIC_RANGE_WRC					        "
					+ ",C.BASIC_IN_WRC					        "
					+ ",C.BASIC_JOIN_WRC					        "
					+ ",C.BASIC_GBOBDIST_WRC					        "
					+ "FROM	DB2OE.DSN_WIA_COL_REF CR"
					+ "		INNER JOIN DB2OE.DSN_WIA_TAB_REF TR"
					+ "		ON CR.TAB_REF_ID = TR.ID"
					+ "		AND CR.SESSION_ID = TR.SESSION_ID "
					+ "INNER JOIN DB2OE.DSN_WIA_PREDICATE P"
					+ "		ON CR.PREDICATE_ID = P.ID"
					+ "		AND TR.STMT_ID = P.STMT_ID"
					+ "		AND TR.SESSION_ID = P.SESSION_ID "
					+ "INNER JOIN (DB2OE.DSN_WIA_COLUMNS C"
					+ "			  INNER JOIN DB2OE.DSN_WIA_TABLES T"
					+ "			  ON C.TABLE_ID = T.ID AND C.SESSION_ID = T.SESSION_ID)"
					+ "      ON CR.COLUMN_ID = C.ID"
					+ "		 AND TR.TABLE_ID = T.ID"
					+ "		 AND TR.SESSION_ID = T.SESSION_ID "
					+ "WHERE TR.STMT_ID = :hv0  AND TR.SESSION_ID = :hv1 ",
			/* sql 26 */
			"SELECT                                        "
					+ "TR.ID				                            "
					+ ",TR.QBLOCKNO				                    "
					+ ",TR.TABNO				                      "
					+ ",TR.TABLE_ID				                    "
					+ ",T.CREATOR				                     "
					+ ",T.NAME				                           "
					+ ",T.COLCOUNT				                            "
					+ ",T.PRIORITY				                         "
					+ ",CR.COLUMN_ID				                   "
					+ ",CR.GBOBDIST_ID				                  "
					+ ",G.COL_SEQ_ID				      "
					+ ",G.TYPE                             "
					+ ",CS.KEY_COLUMN_NOS				      "
					+ ",CS.KEY_COL_ORDER				              "
					+ ",C.COL_NO				                     "
					+ ",C.COL_NAME                               "
					+ ",C.LENGTH				                     "
					+ ",C.NULLABLE				                      "
					+ ",C.IS_VARY_LENGTH						  "
					+ ",C.CARD				                    "
					+ ",C.WEIGHT_EQUAL				                 "
					+ ",C.WEIGHT_RANGE				                "
					+ ",C.WEIGHT_IN				                    "
					+ ",C.WEIGHT_GBOBDIS				      "
					+ ",C.WEIGHT_JOIN				      "
					+ ",C.BASIC_EQUAL_WRC				      "
					+ ",C.BASIC_RANGE_WRC				      "
					+ ",C.BASIC_IN_WRC				      "
					+ ",C.BASIC_JOIN_WRC				      "
					+ ",C.BASIC_GBOBDIST_WRC				      "
					+ "FROM DB2OE.DSN_WIA_TAB_REF TR 				    "
					+ ",DB2OE.DSN_WIA_GBOBDIST G				    "
					+ ",DB2OE.DSN_WIA_COL_SEQ CS				    "
					+ ",DB2OE.DSN_WIA_COL_REF CR 				    "
					+ ",DB2OE.DSN_WIA_COLUMNS C				    "
					+ ",DB2OE.DSN_WIA_TABLES T				"
					+ "WHERE TR.STMT_ID = :hv0			  "
					+ "AND TR.SESSION_ID = G.SESSION_ID				  "
					+ "AND TR.TABLE_ID IS NOT NULL      "
					+ "AND TR.SESSION_ID = T.SESSION_ID				  "
					+ "AND TR.SESSION_ID = CR.SESSION_ID				  "
					+ "AND TR.SESSION_ID = C.SESSION_ID				  "
					+ "AND TR.SESSION_ID = CS.SESSION_ID				  "
					+ "AND TR.STMT_ID = G.STMT_ID 				  "
					+ "AND TR.QBLOCKNO = G.QBLOCKNO 				  "
					+ "AND CR.GBOBDIST_ID = G.ID				  "
					+ "AND G.COL_SEQ_ID = CS.ID				  "
					+ "AND CR.COLUMN_ID = C.ID				  "
					+ "AND CR.TAB_REF_ID = TR.ID				  "
					+ "AND TR.TABLE_ID = T.ID				  "
					+ "        AND C.TABLE_ID = T.ID "
					+ "AND TR.SESSION_ID = :hv1 "
					+ "AND TR.SESSION_ID = G.SESSION_ID	 "
					+ "AND G.SESSION_ID = CS.SESSION_ID	 "
					+ "AND CS.SESSION_ID = CR.SESSION_ID	 "
					+ "AND CR.SESSION_ID = C.SESSION_ID	 "
					+ "AND C.SESSION_ID = T.SESSION_ID ",
			/* sql 27 */
			"SELECT ID					                         "
					+ "FROM DB2OE.DSN_WIA_INDEXES 				      "
					+ "WHERE SESSION_ID = :hv0 					          "
					+ "AND CREATOR = :hv1 					          "
					+ "AND NAME = :hv2 ",
			/* sql 28 */
			"SELECT ID					                    "
					+ "FROM DB2OE.DSN_WIA_TABLES 					"
					+ "WHERE SESSION_ID = :hv0",
			/* sql 29 */
			"SELECT  TR.ID AS TABREF_ID " + "       ,TR.STMT_ID "
					+ "       ,TR.QBLOCKNO " + "       ,TR.TABNO "
					+ "       ,I.ID AS INDEX_ID " + "       ,I.KEY_COL_NOS "
					+ "       ,I.KEY_COL_ORDER " + "       ,TI.ID AS TABREF_IDX_ID "
					+ "       ,TI.NO_LOCAL_EQUAL " + "       ,TI.NO_JOIN "
					+ "       ,TI.LOC_RANGE " + "       ,TI.LOC_IN "
					+ "       ,TI.NO_SCREENING " + "       ,TI.NO_SORT_AVOID "
					+ "       ,TI.TYPE FROM         DB2OE.DSN_WIA_TAB_REF TR "
					+ "     ,DB2OE.DSN_WIA_INDEXES I "
					+ "     ,DB2OE.DSN_WIA_TABREF_IDX TI WHERE TR.TABLE_ID = :hv0 "
					+ "  AND TR.TABLE_ID = I.TABLE_ID "
					+ "  AND TR.WINNER_INDEX_ID = I.ID "
					+ "  AND TI.TAB_REF_ID = TR.ID "
					+ "  AND ( TI.INDEXES_ID = I.ID "
					+ "     OR TI.REPLACE_BY_IDX_ID = I.ID) "
					+ "  AND I.TYPE IN ('N', 'X') " + "  AND TI.SESSION_ID = :hv1 "
					+ "  AND I.SESSION_ID = :hv1 " + "  AND TR.SESSION_ID = :hv1 "
					+ "UNION ALL " + "SELECT  TR.ID AS TABREF_ID "
					+ "       ,TR.STMT_ID " + "       ,TR.QBLOCKNO "
					+ "       ,TR.TABNO " + "       ,I.ID AS INDEX_ID "
					+ "       ,I.KEY_COL_NOS " + "       ,I.KEY_COL_ORDER "
					+ "       ,-1 AS TABREF_IDX_ID " + "       ,-1 AS NO_LOCAL_EQUAL "
					+ "       ,-1 AS NO_JOIN " + "       ,-1 AS LOC_RANGE "
					+ "       ,-1 AS LOC_IN " + "       ,-1 AS NO_SCREENING "
					+ "       ,-1 AS NO_SORT_AVOID " + "       ,'' AS TYPE "
					+ "FROM         DB2OE.DSN_WIA_TAB_REF TR "
					+ "     ,DB2OE.DSN_WIA_INDEXES I "
					+ "     WHERE TR.TABLE_ID = :hv0 "
					+ "  AND I.TYPE IN ('N', 'X') "
					+ "  AND TR.TABLE_ID = I.TABLE_ID "
					+ "  AND TR.WINNER_INDEX_ID = I.ID "
					+ "  AND NOT EXISTS (SELECT TI.ID FROM DB2OE.DSN_WIA_TABREF_IDX TI "
					+ "     WHERE TI.TAB_REF_ID = TR.ID "
					+ "  AND ( TI.INDEXES_ID = I.ID "
					+ "     OR TI.REPLACE_BY_IDX_ID = I.ID) "
					+ "  AND TI.SESSION_ID = :hv1) "
					+ "  AND I.SESSION_ID = :hv1 "
					+ "  AND TR.SESSION_ID = :hv1 ",
			/* sql 30 */
			"SELECT TI.INDEXES_ID					"
					+ "	,TI.REPLACE_BY_IDX_ID                                 "
					+ "FROM  DB2OE.DSN_WIA_TABREF_IDX TI					     "
					+ "     ,DB2OE.DSN_WIA_TAB_REF TR					"
					+ "WHERE TR.STMT_ID = :hv0					        "
					+ "AND TI.TAB_REF_ID = TR.ID",
			/* sql 31 */
			"UPDATE     DB2OE.DSN_WIA_TABREF_IDX  "
					+ "SET REPLACE_BY_IDX_ID = :hv1 " + "WHERE INDEXES_ID = :hv0 ",
			/* sql 32 */
			"SELECT ID					                         "
					+ "FROM FINAL TABLE					    "
					+ "(INSERT INTO DB2OE.DSN_WIA_INDEXES					    	"
					+ "(SESSION_ID					    	               ," + " TABLE_ID					    	               ,"
					+ " WEIGHT					    	                   ," + " TYPE					    	                    ,"
					+ " CREATOR					              	   ," + " NAME					    	              ,"
					+ " KEY_COL_NOS					    	         ," + " KEY_COL_ORDER					    	," + " REF_COUNT					    	             ,"
					+ " TRIMMED					                   	   ," + " KEYCOUNT					    	           ,"
					+ " VI_UNIQUE_RULE					    	   ," + " VI_CLUSTERING					    	            ,"
					+ " VI_INDEXTYPE					    	   ," + " VI_PGSIZE					                     	   ," + " INDEX_SIZE)"
					+ "				    (SELECT   SESSION_ID					            ," + " TABLE_ID					            ," + " WEIGHT					                       ,"
					+ " 'C'					            ," + " CREATOR					                       ," + " NAME					            ,"
					+ " KEY_COL_NOS					            ," + " KEY_COL_ORDER					            ," + " REF_COUNT					            ,"
					+ " TRIMMED					            ," + " KEYCOUNT					            ," + " VI_UNIQUE_RULE					            ," + " VI_CLUSTERING					            ,"
					+ " VI_INDEXTYPE					            ," + " VI_PGSIZE					            ," + " INDEX_SIZE					      FROM DB2OE.DSN_WIA_INDEXES					     "
					+ "				     WHERE ID = :hv0))",
			/* sql 33 */
			"UPDATE  DB2OE.DSN_WIA_INDEXES					"
					+ "	SET  KEY_COL_NOS = :hv1					    "
					+ "	,KEY_COL_ORDER = :hv2					             "
					+ "WHERE ID = :hv0",
			/* sql 34 */
			"SELECT  CURRENT_SQLID					                       "
					+ "       ,SUCCESS_PHASE					                   "
					+ "       ,CURRENT_PHASE					                    "
					+ "FROM DB2OE.DSN_WIA_SESSION					        "
					+ "WHERE ID = :hv0",
			/* sql 35 */
			"SELECT  CURRENT SQLID AS CURRENT_SQLID					FROM SYSIBM.SYSDUMMY1",
			/* sql 36 */
			"SET CURRENT SQLID = 'SYSADM'",
			/* sql 37 */
			"UPDATE DB2OE.DSN_WIA_SESION_HIS			   "
					+ " SET   INDEX_SPACE = :hv2			       "
					+ " , MAX_IDX_PER_TABLE = :hv3			       "
					+ " , MAX_KEY_PER_INDEX = :hv4			       "
					+ " , MAX_INDEX_LIST = :hv5			       "
					+ " , RUNSTATS = :hv6			       "
					+ " , INCREMENTAL = :hv7			       "
					+ " , QW_POLICY = :hv8			       "
					+ " , IDX_EXPANS_THRESH = :hv9			       "
					+ " , RECOMMEND_POLICY = :hv10			       "
					+ " , RESUME = :hv11			       "
					+ " , STOP_AT_ANY_PHASE = :hv12			       "
					+ " , CLUSTERRATIO = :hv13			       "
					+ " , LARGE_IDX_PAGE = :hv14			       "
					+ " , INDEX_CREATOR = :hv15			       "
					+ " , SKIP_RCA = :hv16			       "
					+ " , FREEPAGE = :hv17			       "
					+ " , PCTFREE = :hv18			       "
					+ " , SQL_BENEFIT_THRESH = :hv19			"
					+ ", GENERATION_POLICY = :hv20       "
					+ ", HIGH_SIGNIF_THRESH = :hv21      "
					+ ", MED_SIGNIF_THRESH = :hv22       "
					+ ", TABLE_PRIORITY = :hv23          "
					+ ", HIGH_SIG_QGROUP = :hv24         "
					+ ", LOW_SIG_QGROUP = :hv25          "
					+ ", HIGH_SIG_BENEFIT = :hv26        "
					+ ", MED_SIG_BENEFIT = :hv27          "
					+ ", LOW_SIG_BENEFIT = :hv28           "
					+ "WHERE SESSION_ID = :hv0			           "
					+ " AND PHASE = :hv1",
			/* sql 38 */
			"SELECT  T.CREATOR AS TBCREATOR									  "
					+ "       ,T.NAME AS TBNAME					                   "
					+ "	,I.CREATOR                                    "
					+ "	,I.NAME                                       "
					+ "	,I.TABLE_ID					                  "
					+ "	,I.TYPE					                        "
					+ "	,I.EXISTING_IX_TYPE                 "
					+ "	,I.WEIGHT					       "
					+ "	,I.VI_NLEAF					                    "
					+ "	,I.VI_NLEVELS					              "
					+ "	,I.VI_PGSIZE					                  "
					+ "	,I.VI_UNIQUE_RULE"
					+ "	,I.INDEX_SIZE					       "
					+ "	,I.VI_FIRSTKEYCARDF					       "
					+ "	,I.VI_FULLKEYCARDF					       "
					+ "	,I.FSTKEYCARD_DERIVED					       "
					+ "	,I.FULKEYCARD_DERIVED					       "
					+ "	,I.IUD_COST					       "
					+ "	,C.COL_NAME					                    "
					+ "	,K.INDEX_ID					                   "
					+ "	,K.SEQUENCE					                         "
					+ "	,K.ORDER					                            "
					+ "FROM  DB2OE.DSN_WIA_TABLES T					     "
					+ "	,DB2OE.DSN_WIA_INDEXES I					     "
					+ "	,DB2OE.DSN_WIA_KEYS K					     "
					+ "	,DB2OE.DSN_WIA_COLUMNS C					"
					+ "WHERE T.SESSION_ID = :hv0					  "
					+ "	AND (I.RECOMMEND_QUERY = 'Y' OR I.TYPE = 'E')					  "
					+ "	AND T.ID = I.TABLE_ID					  "
					+ "	AND T.ID = C.TABLE_ID					  "
					+ "	AND I.ID = K.INDEX_ID					            "
					+ "	AND C.ID = K.COLUMN_ID "
					+ "AND I.SESSION_ID = T.SESSION_ID                    "
					+ "AND C.SESSION_ID = T.SESSION_ID                    "
					+ "AND K.SESSION_ID = T.SESSION_ID                     "
					+ "UNION ALL                                    "
					+ "SELECT  T.CREATOR AS TBCREATOR       "
					+ ",T.NAME AS TBNAME                               "
					+ ",'' AS CREATOR                             "
					+ ",'' AS NAME                                  "
					+ ",T.ID AS TABLE_ID                             "
					+ ",'' AS TYPE                                 "
					+ ",'' AS EXISTING_IX_TYPE                 "
					+ ",-1 AS WEIGHT                            "
					+ ",-1 AS VI_NLEAF                          "
					+ ",-1 AS VI_NLEVELS                              "
					+ ",-1 AS VI_PGSIZE                             "
					+ ",'' AS VI_UNIQUE_RULE       "
					+ ",-1 AS INDEX_SIZE       "
					+ ",-1 AS VI_FIRSTKEYCARDF       "
					+ ",-1 AS VI_FULLKEYCARDF       "
					+ ",'N' AS FSTKEYCARD_DERIVED       "
					+ ",'N' AS FULKEYCARD_DERIVED       "
					+ ",-1 AS IUD_COST            "
					+ ",'' AS COL_NAME                             "
					+ ",-1 AS INDEX_ID                                   "
					+ ",-1 AS SEQUENCE                               "
					+ ",'A' AS ORDER                            "
					+ "FROM  DB2OE.DSN_WIA_TABLES T              "
					+ "WHERE T.SESSION_ID = :hv0                   "
					+ "AND T.ID NOT IN                            "
					+ "		(SELECT I.TABLE_ID 		  "
					+ "FROM  DB2OE.DSN_WIA_INDEXES I      "
					+ " ,DB2OE.DSN_WIA_KEYS K      "
					+ " ,DB2OE.DSN_WIA_COLUMNS C"
					+ "	WHERE I.SESSION_ID = :hv0				  "
					+ "AND (I.RECOMMEND_QUERY = 'Y' OR I.TYPE = 'E') "
					+ "	AND I.ID = K.INDEX_ID				  "
					+ "	AND C.ID = K.COLUMN_ID "
					+ "AND K.SESSION_ID = I.SESSION_ID                     "
					+ "AND C.SESSION_ID = I.SESSION_ID)",
			/* sql 39 */
			"SELECT  T.CREATOR AS TBCREATOR									  "
					+ "       ,T.NAME AS TBNAME					                   "
					+ "	,I.CREATOR                                    "
					+ "	,I.NAME                                       "
					+ "	,I.TABLE_ID					                  "
					+ "	,I.TYPE					                        "
					+ "	,I.EXISTING_IX_TYPE                 "
					+ "	,I.WEIGHT					       "
					+ "	,I.VI_NLEAF					                    "
					+ "	,I.VI_NLEVELS					              "
					+ "	,I.VI_PGSIZE					                  "
					+ "	,I.INDEX_SIZE					       "
					+ "	,I.VI_FIRSTKEYCARDF					       "
					+ "	,I.VI_FULLKEYCARDF					       "
					+ "	,I.FSTKEYCARD_DERIVED					       "
					+ "	,I.FULKEYCARD_DERIVED					       "
					+ "	,I.IUD_COST					       "
					+ "	,C.COL_NAME					                    "
					+ "	,K.INDEX_ID					                   "
					+ "	,K.SEQUENCE					                         "
					+ "	,K.ORDER					                            "
					+ "FROM  DB2OE.DSN_WIA_TABLES T					     "
					+ "	,DB2OE.DSN_WIA_INDEXES I					     "
					+ "	,DB2OE.DSN_WIA_KEYS K					     "
					+ "	,DB2OE.DSN_WIA_COLUMNS C					"
					+ "WHERE T.SESSION_ID = :hv0					  "
					+ "	AND (I.RECOMMEND_IDX = 'Y' OR I.TYPE = 'E')					  "
					+ "	AND T.ID = I.TABLE_ID					  "
					+ "	AND T.ID = C.TABLE_ID					  "
					+ "	AND I.ID = K.INDEX_ID					            "
					+ "	AND C.ID = K.COLUMN_ID "
					+ "AND I.SESSION_ID = T.SESSION_ID                    "
					+ "AND C.SESSION_ID = T.SESSION_ID                    "
					+ "AND K.SESSION_ID = T.SESSION_ID                     "
					+ "UNION ALL                                    "
					+ "SELECT  T.CREATOR AS TBCREATOR       "
					+ ",T.NAME AS TBNAME                               "
					+ ",'' AS CREATOR                             "
					+ ",'' AS NAME                                  "
					+ ",T.ID AS TABLE_ID                             "
					+ ",'' AS TYPE                                 "
					+ ",'' AS EXISTING_IX_TYPE                 "
					+ ",-1 AS WEIGHT                            "
					+ ",-1 AS VI_NLEAF                          "
					+ ",-1 AS VI_NLEVELS                              "
					+ ",-1 AS VI_PGSIZE                             "
					+ ",-1 AS INDEX_SIZE       "
					+ ",-1 AS VI_FIRSTKEYCARDF       "
					+ ",-1 AS VI_FULLKEYCARDF       "
					+ ",'N' AS FSTKEYCARD_DERIVED       "
					+ ",'N' AS FULKEYCARD_DERIVED       "
					+ ",-1 AS IUD_COST            "
					+ ",'' AS COL_NAME                             "
					+ ",-1 AS INDEX_ID                                   "
					+ ",-1 AS SEQUENCE                               "
					+ ",'A' AS ORDER                            "
					+ "FROM  DB2OE.DSN_WIA_TABLES T              "
					+ "WHERE T.SESSION_ID = :hv0                   "
					+ "AND T.ID NOT IN                            "
					+ "		(SELECT I.TABLE_ID 		  "
					+ "FROM  DB2OE.DSN_WIA_INDEXES I      "
					+ " ,DB2OE.DSN_WIA_KEYS K      "
					+ " ,DB2OE.DSN_WIA_COLUMNS C"
					+ "	WHERE I.SESSION_ID = :hv0				  "
					+ "AND (I.RECOMMEND_IDX = 'Y' OR I.TYPE = 'E') "
					+ "	AND I.ID = K.INDEX_ID				  "
					+ "	AND C.ID = K.COLUMN_ID "
					+ "AND K.SESSION_ID = I.SESSION_ID                     "
					+ "AND C.SESSION_ID = I.SESSION_ID)",
			/* sql 40 */
			"SELECT  S.FREQUENCY					       "
					+ ",S.ACT_COST					       "
					+ ",S.ORIGINAL_COST					       "
					+ ",S.EST_COST_1					       "
					+ ",S.SQL_TEXT					       "
					+ ",R.STMT_ID					       "
					+ ",R.TABLE_ID					       "
					+ ",R.WINNER_INDEX_ID					       "
					+ ",R.ORIGINAL_INDEX_ID                   "
					+ ",I.TYPE					"
					+ ",S.WORKLOAD_ID                     "
					+ "FROM  DB2OE.DSN_WIA_STMT S					     "
					+ ",DB2OE.DSN_WIA_TAB_REF R					     "
					+ ",DB2OE.DSN_WIA_TABREF_IDX I					"
					+ "WHERE S.SESSION_ID = :hv0					  "
					+ "AND R.TABLE_ID IS NOT NULL					  "
					+ "AND S.ID = R.STMT_ID					  "
					+ "AND I.TAB_REF_ID = R.ID					  "
					+ "AND ( R.WINNER_INDEX_ID = I.INDEXES_ID					     "
					+ "OR R.WINNER_INDEX_ID = I.REPLACE_BY_IDX_ID) 				"
					+ "AND R.SESSION_ID = S.SESSION_ID                       "
					+ "AND I.SESSION_ID = S.SESSION_ID              "
					+ "UNION ALL				"
					+ "SELECT  S.FREQUENCY					       "
					+ ",S.ACT_COST					       "
					+ ",S.ORIGINAL_COST					       "
					+ ",S.EST_COST_1					       "
					+ ",S.SQL_TEXT					       "
					+ ",S.ID AS STMT_ID					       "
					+ ",R.TABLE_ID					       "
					+ ",R.WINNER_INDEX_ID				       "
					+ ",R.ORIGINAL_INDEX_ID                   "
					+ ",'' AS TYPE				"
					+ ",S.WORKLOAD_ID                      "
					+ "FROM  DB2OE.DSN_WIA_STMT S					     "
					+ ",DB2OE.DSN_WIA_TAB_REF R					     "
					+ "WHERE S.SESSION_ID = :hv0					  "
					+ "AND R.STMT_ID = S.ID 					  "
					+ "AND R.TABLE_ID IS NOT NULL					  "
					+ "AND R.SESSION_ID = S.SESSION_ID             "
					+ "AND NOT EXISTS (SELECT TI.ID 				                  "
					+ "FROM  DB2OE.DSN_WIA_TABREF_IDX TI					                  "
					+ "WHERE TI.TAB_REF_ID = R.ID					                    "
					+ "AND ( R.WINNER_INDEX_ID = TI.INDEXES_ID					                       "
					+ "OR R.WINNER_INDEX_ID = TI.REPLACE_BY_IDX_ID)          "
					+ "AND TI.SESSION_ID = :hv0             "
					+ "AND TI.SESSION_ID = R.SESSION_ID               "
					+ "AND TI.SESSION_ID = S.SESSION_ID)",
			/* sql 41 */
			"DELETE FROM DB2OE.DSN_WIA_INDEXES					"
					+ "WHERE SESSION_ID = :hv0					                 "
					+ "AND TYPE = 'N'",
			/* sql 42 */
			"UPDATE DB2OE.DSN_WIA_TAB_REF					    "
					+ "SET  ACCESS_TYPE = 'F'					    "
					+ "	,WINNER_INDEX_ID = NULL					"
					+ "WHERE SESSION_ID = :hv0                    "
					+ "AND WINNER_INDEX_ID IN (SELECT ID 					                 "
					+ " FROM DB2OE.DSN_WIA_INDEXES					                 "
					+ " WHERE SESSION_ID = :hv0					                   "
					+ "	AND TYPE = 'N')",
			/* sql 43 */
			"UPDATE DB2OE.DSN_WIA_TAB_REF					    "
					+ "SET  ACCESS_TYPE = 'F'					    "
					+ "	,WINNER_INDEX_ID = NULL					"
					+ "WHERE SESSION_ID = :hv0                      "
					+ "AND WINNER_INDEX_ID IN (SELECT REPLACE_BY_IDX_ID 					                 "
					+ " FROM DB2OE.DSN_WIA_TABREF_IDX					                 "
					+ " WHERE SESSION_ID = :hv0)",
			/* sql 44 */
			"UPDATE DB2OE.DSN_WIA_INDEXES					"
					+ "SET TYPE = 'N'					"
					+ "WHERE SESSION_ID = :hv0					  "
					+ "AND TYPE = 'D'					  "
					+ "AND ID IN (SELECT INDEXES_ID					             "
					+ " FROM DB2OE.DSN_WIA_TABREF_IDX					             "
					+ " WHERE SESSION_ID = :hv0					               "
					+ "	AND REPLACE_BY_IDX_ID IS NOT NULL)",
			/* sql 45 */
			"UPDATE DB2OE.DSN_WIA_TABREF_IDX					"
					+ "SET REPLACE_BY_IDX_ID = NULL					"
					+ "WHERE SESSION_ID = :hv0",
			/* sql 46 */
			"UPDATE   DB2OE.DSN_WIA_INDEXES				        "
					+ "SET TYPE = :hv1					                 "
					+ "WHERE ID = :hv0",
			/* sql 47 */
			"DELETE FROM DB2OE.DSN_WIA_TABREF_IDX					"
					+ "WHERE SESSION_ID = :hv0",
			/* sql 48 */
			"UPDATE DB2OE.DSN_WIA_TAB_REF                                   "
					+ "SET WINNER_INDEX_ID = :hv1                                   "
					+ "WHERE WINNER_INDEX_ID = :hv0",
			/* sql 49 */
			"DELETE FROM DB2OE.DSN_WIA_INDEXES                                WHERE ID = :hv0",
			/* sql 50 */
			"UPDATE DB2OE.DSN_WIA_COLUMNS					               "
					+ "SET CARD = :hv1					                  "
					+ "WHERE ID = :hv0",
			/* sql 51 */
			"SELECT  K.SESSION_ID					                 "
					+ "       ,K.COLUMN_ID					                    "
					+ "       ,K.SEQUENCE					                    "
					+ "       ,K.ORDER					                          "
					+ "       ,C.COL_NO					                      "
					+ "FROM  DB2OE.DSN_WIA_KEYS K					     "
					+ "	,DB2OE.DSN_WIA_COLUMNS C					"
					+ "WHERE K.INDEX_ID = :hv0					  "
					+ "AND K.SESSION_ID = C.SESSION_ID					  "
					+ "AND K.COLUMN_ID = C.ID",
			/* sql 52 */
			"SELECT  CURRENT TIMESTAMP AS CURRENT_TIMESTAMP					FROM SYSIBM.SYSDUMMY1",
			/* sql 53 */
			"SELECT  CREATOR, NAME					                               FROM DB2OE.DSN_WIA_TABLES				"
					+ "WHERE SESSION_ID = :hv0                  "
					+ "AND VOLATILE = 'N'",
			/* sql 54 */
			"SELECT  PHASE					                          "
					+ "       ,	INDEX_SPACE					 "
					+ " 	               , MAX_IDX_PER_TABLE					 "
					+ " 	               , QW_POLICY					 "
					+ " 	                 , SQL_BENEFIT_THRESH					 "
					+ " 	  , GENERATION_POLICY					 "
					+ " 	  , HIGH_SIGNIF_THRESH					 "
					+ " 	  , MED_SIGNIF_THRESH					"
					+ "FROM DB2OE.DSN_WIA_SESION_HIS				"
					+ "WHERE SESSION_ID = :hv0",
			/* sql 55 */
			"SELECT ID FROM DB2OE.DSN_WIA_TABLES WHERE  "
					+ "SESSION_ID = :hv0 " + "AND CREATOR = :hv1 "
					+ "AND NAME = :hv2					 ",
			/* sql 56 */
			"SELECT ID                                  "
					+ "FROM DB2OE.DSN_WIA_COLUMNS               "
					+ "WHERE SESSION_ID = :hv0                             "
					+ "AND TABLE_ID = :hv1                                  "
					+ "AND COL_NO = :hv2 ",
			/* sql 57 */
			"SELECT  T.CREATOR AS TBCREATOR									  "
					+ "       ,T.NAME AS TBNAME					                   "
					+ "	,I.CREATOR                                    "
					+ "	,I.NAME                                       "
					+ "	,I.TABLE_ID					                  "
					+ "	,I.TYPE					                        "
					+ "	,I.EXISTING_IX_TYPE                 "
					+ "	,I.WEIGHT					       "
					+ "	,I.VI_NLEAF					                    "
					+ "	,I.VI_NLEVELS					              "
					+ "	,I.VI_PGSIZE					                  "
					+ "	,I.INDEX_SIZE					       "
					+ "	,I.VI_FIRSTKEYCARDF					       "
					+ "	,I.VI_FULLKEYCARDF					       "
					+ "	,I.FSTKEYCARD_DERIVED					       "
					+ "	,I.FULKEYCARD_DERIVED					       "
					+ "	,I.IUD_COST					       "
					+ "	,C.COL_NAME					                    "
					+ "	,K.INDEX_ID					                   "
					+ "	,K.SEQUENCE					                         "
					+ "	,K.ORDER					                            "
					+ "FROM  DB2OE.DSN_WIA_TABLES T					     "
					+ "	,DB2OE.DSN_WIA_INDEXES I					     "
					+ "	,DB2OE.DSN_WIA_KEYS K					     "
					+ "	,DB2OE.DSN_WIA_COLUMNS C					"
					+ "WHERE T.SESSION_ID = :hv0					  "
					+ "	AND (I.RECOM_BENEF_RATIO = 'Y' OR I.TYPE = 'E')					  "
					+ "	AND T.ID = I.TABLE_ID					  "
					+ "	AND T.ID = C.TABLE_ID					  "
					+ "	AND I.ID = K.INDEX_ID					            "
					+ "	AND C.ID = K.COLUMN_ID "
					+ "AND I.SESSION_ID = T.SESSION_ID                    "
					+ "AND C.SESSION_ID = T.SESSION_ID                    "
					+ "AND K.SESSION_ID = T.SESSION_ID                     "
					+ "UNION ALL                                    "
					+ "SELECT  T.CREATOR AS TBCREATOR       "
					+ ",T.NAME AS TBNAME                               "
					+ ",'' AS CREATOR                             "
					+ ",'' AS NAME                                  "
					+ ",T.ID AS TABLE_ID                             "
					+ ",'' AS TYPE                                 "
					+ ",'' AS EXISTING_IX_TYPE                 "
					+ ",-1 AS WEIGHT                            "
					+ ",-1 AS VI_NLEAF                          "
					+ ",-1 AS VI_NLEVELS                              "
					+ ",-1 AS VI_PGSIZE                             "
					+ ",-1 AS INDEX_SIZE       "
					+ ",-1 AS VI_FIRSTKEYCARDF       "
					+ ",-1 AS VI_FULLKEYCARDF       "
					+ ",'N' AS FSTKEYCARD_DERIVED       "
					+ ",'N' AS FULKEYCARD_DERIVED       "
					+ ",-1 AS IUD_COST            "
					+ ",'' AS COL_NAME                             "
					+ ",-1 AS INDEX_ID                                   "
					+ ",-1 AS SEQUENCE                               "
					+ ",'A' AS ORDER                            "
					+ "FROM  DB2OE.DSN_WIA_TABLES T              "
					+ "WHERE T.SESSION_ID = :hv0                   "
					+ "AND T.ID NOT IN                            "
					+ "		(SELECT I.TABLE_ID 		  "
					+ "FROM  DB2OE.DSN_WIA_INDEXES I      "
					+ " ,DB2OE.DSN_WIA_KEYS K      "
					+ " ,DB2OE.DSN_WIA_COLUMNS C"
					+ "	WHERE I.SESSION_ID = :hv0				  "
					+ "AND (I.RECOM_BENEF_RATIO = 'Y' OR I.TYPE = 'E') "
					+ "	AND I.ID = K.INDEX_ID				  "
					+ "	AND C.ID = K.COLUMN_ID "
					+ "AND K.SESSION_ID = I.SESSION_ID                     "
					+ "AND C.SESSION_ID = I.SESSION_ID)",
			/* sql 58 */
			"DELETE FROM DB2OE.DSN_WIA_SESSION WHERE WORKLOAD_NAME = :hv0 "
					+ " AND ID < :hv1",			
			
			/* sql 59 */
			"SELECT SUM(WEIGHT) AS SWEIGHT "
					+ "FROM DB2OE.DSN_WIA_STMT "
					+ "WHERE SESSION_ID = :hv0",
								
			/* sql 60 */
			"SELECT WEIGHT "
					+ "FROM DB2OE.DSN_WIA_STMT "
					+ "WHERE SESSION_ID = :hv0 "
					+ "ORDER BY WEIGHT ASC",
					
			/* sql 61 */
			"UPDATE  DB2OE.DSN_WIA_STMT "
					+ "SET COST_IMPROV_THRESH = :hv3 "
					+ "WHERE SESSION_ID = :hv0 "
					+ " AND WEIGHT BETWEEN :hv1 AND :hv2",

			/* sql 62 */		
			"SELECT TR.ID AS TABREF_ID " 
			        +"       ,TR.STMT_ID " 
			        +"       ,TR.QBLOCKNO "
					+"       ,TR.TABNO " 
			        +"       ,I.ID AS INDEX_ID "
					+"       ,I.KEY_COL_NOS "
					+"       ,I.KEY_COL_ORDER " 
			        +"       ,TI.ID AS TABREF_IDX_ID "
					+"       ,TI.NO_LOCAL_EQUAL " 
			        +"       ,TI.NO_JOIN " 
			        +"       ,TI.LOC_RANGE "
					+"       ,TI.LOC_IN " 
			        +"       ,TI.NO_SCREENING "
					+"       ,TI.NO_SORT_AVOID " 
			        +"       ,TI.TYPE " 
			        +"FROM  DB2OE.DSN_WIA_INDEXES I " 
					+"       ,DB2OE.DSN_WIA_TABREF_IDX TI " 
			        +"       ,DB2OE.DSN_WIA_TAB_REF TR " 
					+"WHERE I.TYPE = 'E' "
			        +"  AND I.REP_IDX_ID = -1 "
					+"  AND I.VI_UNIQUE_RULE NOT IN ('U','P','C','R','G') "
					+"  AND I.ID = TI.INDEXES_ID " + "  AND TR.TABLE_ID = I.TABLE_ID "
					+"  AND TR.WINNER_INDEX_ID = I.ID "
					+"  AND TI.TAB_REF_ID = TR.ID " 
					+"  AND I.TABLE_ID = :hv0 "
					+"  AND I.SESSION_ID = :hv1 " 
					+"  AND TI.SESSION_ID = :hv1 " 
					+"  AND TR.SESSION_ID = :hv1 " 
					+"  AND TR.SESSION_ID = I.SESSION_ID " 
					+"  AND TR.SESSION_ID = TI.SESSION_ID " 
					+"  AND I.SESSION_ID = TI.SESSION_ID " 
					+"UNION ALL " + "SELECT  -1 AS TABREF_ID "
					+"       ,-1 AS STMT_ID " 
			        +"       ,-1 AS QBLOCKNO "
					+"       ,-1 AS TABNO " 
			        +"       ,I.ID AS INDEX_ID "
					+"       ,I.KEY_COL_NOS " 
			        +"       ,I.KEY_COL_ORDER "
					+"       ,-1 AS TABREF_IDX_ID " 
			        +"       ,-1 AS NO_LOCAL_EQUAL "
					+"       ,-1 AS NO_JOIN " 
			        +"       ,-1 AS LOC_RANGE "
					+"       ,-1 AS LOC_IN " 
			        +"       ,-1 AS NO_SCREENING "
					+"       ,-1 AS NO_SORT_AVOID " 
			        +"       ,'' AS TYPE "
					+"FROM  DB2OE.DSN_WIA_INDEXES I "
					+"WHERE I.TYPE = 'E' "
					+"  AND I.REP_IDX_ID = -1 "
					+"  AND I.VI_UNIQUE_RULE NOT IN ('U','P','C','R','G') "
					+"  AND I.TABLE_ID = :hv0 " 
					+"  AND I.SESSION_ID = :hv1 " 
					+"  AND I.ID NOT IN ( " 
					+"      SELECT WINNER_INDEX_ID " 
			        +"       FROM DB2OE.DSN_WIA_TAB_REF TR " 
					+"       WHERE TR.SESSION_ID = :hv1 " 
					+"         AND TR.TABLE_ID = :hv0 " 
					+"         AND TR.WINNER_INDEX_ID IS NOT NULL "
					+"       ) ",				

			/* sql 63 */				  
			"UPDATE    DB2OE.DSN_WIA_INDEXES "		
			+"SET REP_IDX_ID = :hv0 " 			
			+"WHERE ID = :hv1",		
									
			/* sql 64 */
			"UPDATE    DB2OE.DSN_WIA_INDEXES "		
			+"SET INDEX_SIZE = INDEX_SIZE + ( " 			
			+"       SELECT INDEX_SIZE"		
			+"          FROM DB2OE.DSN_WIA_INDEXES " 			
			+"       WHERE ID = :hv1" 			
			+")" 			
			+"WHERE ID = :hv0",										
										
			
			/* sql 65 */
						 "SELECT STMT_ID			                  "
							+"FROM DB2OE.DSN_WIA_QBLOCK			              "
							+"WHERE SESSION_ID = :hv0",
	
			/* sql 66 */	/* IUD */
							"SELECT I.ID AS IID "
							+"       , I.VI_NLEVELS"
							+"       , S.ID AS SID "
							+"       , S.FREQUENCY "
							+"       , Q.QUALIFITIED_ROWS "
							+"       , Q.TYPE "
							+ "FROM DB2OE.DSN_WIA_TAB_REF AS TR,    DB2OE.DSN_WIA_INDEXES AS I,    DB2OE.DSN_WIA_STMT AS S,    DB2OE.DSN_WIA_QBLOCK AS Q WHERE I.TABLE_ID = TR.TABLE_ID "
							+ "  AND TR.STMT_ID = S.ID "
	    					+ "  AND I.IUD_COST = -1 "
						    + "  AND I.SESSION_ID = :hv0 "
						    + "  AND TR.SESSION_ID = :hv0 "
						    + "  AND S.SESSION_ID = :hv0 "
						    + "  AND Q.TYPE IN ('I', 'D', 'M') "
						    + "  AND Q.SESSION_ID = :hv0 "
						    + " AND coalesce(Q.STMT_ID,q.stmt_id)  =  S.ID "
						    + "	 AND coalesce(Q.STMT_ID,q.stmt_id)  =  TR.STMT_ID "
						    + "	 AND coalesce(Q.QBLOCKNO,q.qblockno)  =  TR.QBLOCKNO"
							+ " AND Q.QUALIFITIED_ROWS <> -1 "
							+ " AND I.VI_NLEVELS <> -1 "
							+ " AND I.LOST_REASON = '' "
							+ "UNION ALL "
							+ "SELECT I.ID AS IID "
							+"       , I.VI_NLEVELS"
							+"       , S.ID AS SID "
							+"       , S.FREQUENCY "
							+"       , Q.QUALIFITIED_ROWS "
							+"       , Q.TYPE "
							+ "FROM DB2OE.DSN_WIA_TAB_REF AS TR,    DB2OE.DSN_WIA_INDEXES AS I,    DB2OE.DSN_WIA_KEYS AS K,    DB2OE.DSN_WIA_STMT AS S,    DB2OE.DSN_WIA_QBLOCK AS Q WHERE I.TABLE_ID = TR.TABLE_ID "
							+ "  AND TR.STMT_ID = S.ID "
							+ "  AND I.ID = K.INDEX_ID   "
	    					+ "  AND I.IUD_COST = -1 "
						    + "  AND I.SESSION_ID = :hv0 "
						    + "  AND TR.SESSION_ID = :hv0 "
						    + "  AND K.SESSION_ID = :hv0 "
						    + "  AND S.SESSION_ID = :hv0 "
						    + "  AND Q.TYPE = 'U' "
						    + "  AND Q.SESSION_ID = :hv0 "
						    + " AND coalesce(Q.STMT_ID,q.stmt_id)  =  S.ID "
						    + "	 AND coalesce(Q.STMT_ID,q.stmt_id)  =  TR.STMT_ID "
						    + "	 AND coalesce(Q.QBLOCKNO,q.qblockno)  =  TR.QBLOCKNO"
							+ " AND Q.QUALIFITIED_ROWS <> -1 "
							+ " AND I.VI_NLEVELS <> -1 "
							+ " AND I.LOST_REASON = '' "
							+ " AND K.COLUMN_ID IN ( "
							+ "     SELECT CR.COLUMN_ID  "
							+  "        FROM DB2OE.DSN_WIA_COL_REF AS CR "		    
							+ "      WHERE CR.TAB_REF_ID = TR.ID "
							+ "         AND CR.SESSION_ID = :hv0 "
							+ "        AND CR.TYPE = 'U' "
							+ "	  ) ",
			/* sql 67 */
							"UPDATE DB2OE.DSN_WIA_INDEXES "
							+ " SET IUD_COST = :hv1 "
							+ "WHERE  ID = :hv0", 
			/* sql 68 */
							"UPDATE DB2OE.DSN_WIA_INDEXES "
							+ "SET LOST_REASON = :REASON WHERE ID = :ID " 
							+ "  AND TYPE <> 'E'",										
			/* sql 69 */		
							"SELECT  ID "  	
	                        +"       ,WEIGHT "              
	                        +"       ,ORIGINAL_COST " 
	    			        +"       ,EST_COST_1 "         
							+"FROM  DB2OE.DSN_WIA_STMT "
							+"WHERE SESSION_ID = :hv0",									
	
							
			/* sql 70 */		
		      "UPDATE     DB2OE.DSN_WIA_TABREF_IDX  "
		    	+"SET REPLACE_BY_IDX_ID = :hv1 " 
		    	+"WHERE REPLACE_BY_IDX_ID = :hv0 ",
		    	
		    	
			/* sql 71 */	
				" SELECT TR.ID, TR.TABNO, TR.TABLE_ID, T.NAME, T.CREATOR "
				+" FROM DB2OE.DSN_WIA_TAB_REF TR, DB2OE.DSN_WIA_TABLES T, DB2OE.DSN_WIA_STMT S "
				+" WHERE TR.TABLE_ID=T.ID AND TR.STMT_ID = S.ID "
				+" AND S.SESSION_ID = ? AND S.ID = ?", 
								
			/* sql 72 */	
				" SELECT C.COL_NO, C.ID "
				+" FROM DB2OE.DSN_WIA_COLUMNS C, DB2OE.DSN_WIA_TABLES T "
				+" WHERE T.SESSION_ID = ? "
				+" AND T.SESSION_ID = C.SESSION_ID "
				+" AND T.ID = C.TABLE_ID "
				+" AND T.NAME = ? AND T.CREATOR = ? AND C.COL_NAME = ?",
								
								
			/* sql 73 */	
				" SELECT T.CREATOR AS TBCREATOR,"
				+" T.NAME AS TBNAME,"
				+ "I.CREATOR,"
				+ " I.NAME,"
				+ " I.TABLE_ID,"
				+ " I.TYPE,"
				+ " I.EXISTING_IX_TYPE,"
				+"I.VI_NLEAF,"
				+" I.VI_NLEVELS,"
				+" I.VI_PGSIZE,"
				+" I.VI_UNIQUE_RULE,"
				+" I.INDEX_SIZE,"
				+"I.VI_FIRSTKEYCARDF,"
				+" I.VI_FULLKEYCARDF,"
				+" I.FSTKEYCARD_DERIVED,"
				+"I.FULKEYCARD_DERIVED,"
				+" I.IUD_COST,"
				+" C.COL_NAME,"
				+"K.INDEX_ID,"
				+" K.SEQUENCE, K.ORDER,"
				+"I.REP_IDX_ID, I.LOST_REASON "
				+"FROM DB2OE.DSN_WIA_TABLES T, DB2OE.DSN_WIA_INDEXES I,"
				+"DB2OE.DSN_WIA_KEYS K, DB2OE.DSN_WIA_COLUMNS C"
				+" WHERE T.SESSION_ID = ?"
				+" AND T.ID = I.TABLE_ID"
				+" AND T.ID = C.TABLE_ID AND I.ID = K.INDEX_ID AND C.ID = K.COLUMN_ID"
				+" AND I.SESSION_ID = T.SESSION_ID AND C.SESSION_ID = T.SESSION_ID AND "
				+"      K.SESSION_ID = T.SESSION_ID",
				
			/* sql 74 */
					"SELECT DISTINCT C.COL_NO, CR.TYPE " 
					+"FROM  DSN_WIA_COL_REF CR, DSN_WIA_COLUMNS C " 
					+"WHERE CR.COLUMN_ID = C.ID " 
					+"AND C.TABLE_ID = ?",

			/* sql 75 */	
					"UPDATE DSN_WIA_KEYS "
					+"SET ORDER = 'I' "
					+"WHERE INDEX_ID = ? "
					+"AND SEQUENCE = ?",
					
			/* sql 76 */	
			 		"UPDATE DSN_WIA_INDEXES "
				  + "SET KEY_COL_ORDER = ? "
				  + "WHERE ID = ?",

			/* sql 77 */				  
					"SELECT I.ID " 
							+"	FROM DSN_WIA_TABLES T, DSN_WIA_INDEXES I"  
							+" WHERE T.SESSION_ID = ?"
							+" AND T.ID = I.TABLE_ID"
							+" AND I.NAME = ?"
							+" AND I.CREATOR = ?"
							+" AND T.NAME = ?"
							+" AND T.CREATOR = ? ",
			
			/* sql 78 */							
					"UPDATE DB2OE.DSN_WIA_STMT "
					  + "SET COST_IMPROV_THRESH = :hv0 / (WEIGHT + :hv1) "
					  + "WHERE SESSION_ID = :hv2",
					  
					  
					  
			/* sql 79 */
					" select ID from DSN_WIA_TAB_REF " 
							+"where "                 
							+"SESSION_ID = ? "
							+"and STMT_ID = ?;",
					  
							
			/* sql 80 */			
							" INSERT INTO  DSN_WIA_TABREF_IDX"            
							+"  (SESSION_ID, TAB_REF_ID, INDEXES_ID, GBOBDIST_ID, NO_LOCAL_EQUAL, NO_JOIN, LOC_RANGE, LOC_IN, NO_SCREENING, NO_SORT_AVOID, TYPE, REPLACE_BY_IDX_ID,CONSTRAINT_NAME)"  
							+"  (SELECT  SESSION_ID, ?, INDEXES_ID, GBOBDIST_ID, NO_LOCAL_EQUAL, NO_JOIN, LOC_RANGE, LOC_IN, NO_SCREENING, NO_SORT_AVOID, TYPE, REPLACE_BY_IDX_ID,CONSTRAINT_NAME"  
							+"  FROM  DSN_WIA_TABREF_IDX"  
							+"  WHERE SESSION_ID=? AND TAB_REF_ID=? and INDEXES_ID=?"  
							+"  );",
			/* sql 81 */
							" INSERT INTO  DSN_WIA_TABREF_IDX"            
							+"  (SESSION_ID, TAB_REF_ID, INDEXES_ID, GBOBDIST_ID, NO_LOCAL_EQUAL, NO_JOIN, LOC_RANGE, LOC_IN, NO_SCREENING, NO_SORT_AVOID, TYPE, REPLACE_BY_IDX_ID,CONSTRAINT_NAME)"  
							+"  (SELECT  SESSION_ID, ?, INDEXES_ID, GBOBDIST_ID, NO_LOCAL_EQUAL, NO_JOIN, LOC_RANGE, LOC_IN, NO_SCREENING, NO_SORT_AVOID, TYPE, REPLACE_BY_IDX_ID,CONSTRAINT_NAME"  
							+"  FROM  DSN_WIA_TABREF_IDX"  
							+"  WHERE SESSION_ID=? AND TAB_REF_ID=? and INDEXES_ID=?"  
							+"  );" };
	
	
	/**
	 * Returns the statement labelled sql sqlNo; numbering starts at 1, so valid arguments run from
	 * 1 to 81.
	 */
	public static String getSQL(int sqlNo) {
		// Shifts the 1-based number to a 0-based index: getSQL(1) reads sqls[0], the session
		// insert, and getSQL(81) reads sqls[80]. There is no range check, so 0, a negative number,
		// or 82 and above throws ArrayIndexOutOfBoundsException.
		return sqls[sqlNo - 1];
	}

	/**
	 * Gives the whole catalogue indexed from 0, so element k is the same string that getSQL(k + 1)
	 * returns.
	 */
	public static String[] getSqls() {
		// Returns the field itself, not a copy, so assigning an element of the returned array
		// changes what later getSQL calls return for every caller.
		return sqls;
	}
}
