package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Serves another fixed set of statement numbers against the in-memory session model. Unlisted
 * numbers return null from executeQuery and 1 from executeUpdate.
 */
public class IASQLExecutorCIE extends StaticSQLExecutor {

    private static final String className = IASQLExecutorCIE.class.getName();

    IASQLExecutorCIE() throws StaticSQLExecutorException {}

    /**
     * Extract the data and return the data as a ResultSet instance, users can use JDBC ResultSet calls on
     * the returned data. The hostVars must be given in the order and with the types the SQL number expects.
     * 
     * @param sqlNo, the SQL number
     * @param hostVarTypes, parameter types
     * @param hostVars
     * @return ResultSet
     * @throws ConnectionFailException
     * @throws OSCSQLException
     */
    @Override
    public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
            throws ConnectionFailException, OSCSQLException {
        final String methodName = "executeQuery(int sqlNo, Object[] hostVar)";

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(className, methodName,
                    "Start to extract data " + "for the SQL with sql NO: " + sqlNo);

        ResultSet rs = null;
        switch (sqlNo) {
        /**
         * STATS WEIGHTED, XCOUNT, XDEGREE
         * 
         * public SELECT_CAND (int SESSION_ID, double WEIGHT)
         */
        case 0: {

            // SESSION_ID stays boxed here and is unboxed when passed on; WEIGHT is unboxed at
            // once, so a null weight fails on this line.
            Integer SESSION_ID = (Integer) hostVars[0];
            double WEIGHT = (Double) hostVars[1];

            ResultSetCIE0 tRs =
                    (ResultSetCIE0) IADAFactory.generate(ResultSetCIE0.class.getName());
            tRs.initialize(SESSION_ID.intValue(), WEIGHT);
            rs = tRs;
            break;
        }

            /**
             * STATS WEIGHTED, XCOUNT, XCARD
             * 
             * public SELECT_CAND_XCARD (int SESSION_ID, double WEIGHT)
             */
        case 1: {

            Integer SESSION_ID = (Integer) hostVars[0];
            double WEIGHT = (Double) hostVars[1];

            ResultSetCIE1 tRs =
                    (ResultSetCIE1) IADAFactory.generate(ResultSetCIE1.class.getName());
            tRs.initialize(SESSION_ID.intValue(), WEIGHT);

            rs = tRs;
            break;
        }
            /**
             * WEIGHTED, XCOUNT, XCARDF NULL
             * 
             * public SELECT_CAND_XCARDF (int SESSION_ID, double WEIGHT)
             */
        case 2: {

            Integer SESSION_ID = (Integer) hostVars[0];
            double WEIGHT = (Double) hostVars[1];

            ResultSetCIE2 tRs =
                    (ResultSetCIE2) IADAFactory.generate(ResultSetCIE2.class.getName());
            tRs.initialize(SESSION_ID.intValue(), WEIGHT);

            rs = tRs;

            break;
        }

            /**
             * insert_index_trimmed
             * 
             * public INSERT_INDEX_TRIMMED (int SESSION_ID, int TABLE_ID, java.lang.String TYPE,
             * java.lang.String CREATOR, java.lang.String NAME, java.lang.String KEY_COL_NOS,
             * java.lang.String KEY_COL_ORDER, java.lang.String VI_UNIQUE_RULE, int KEYCOUNT,
             * java.lang.String TRIMMED)
             */
        case 3: {
            // The host variables are read by position 0 to 9 in the order of the
            // INSERT_INDEX_TRIMMED signature; a shorter array throws
            // ArrayIndexOutOfBoundsException.
            int SESSION_ID = (Integer) hostVars[0];
            int TABLE_ID = (Integer) hostVars[1];
            String TYPE = (String) hostVars[2];
            String CREATOR = (String) hostVars[3];
            String NAME = (String) hostVars[4];
            String KEY_COL_NOS = (String) hostVars[5];
            String KEY_COL_ORDER = (String) hostVars[6];
            String VI_UNIQUE_RULE = (String) hostVars[7];
            int KEYCOUNT = (Integer) hostVars[8];
            String TRIMMED = (String) hostVars[9];

            // 1. Insert an Index
            IADBIndex obj = (IADBIndex) IADAFactory.generate(IADBIndex.class.getName());

            // Statistics fields are not set here, so the new index keeps whatever defaults
            // IADAFactory.generate gives it.
            obj.setId(IADBIndex.getNextSequence());
            obj.setSession_id(SESSION_ID);
            obj.setTable_id(TABLE_ID);
            obj.setType(TYPE);
            obj.setCreator(CREATOR);

            obj.setName(NAME);
            obj.setKey_col_nos(KEY_COL_NOS);
            obj.setKey_col_order(KEY_COL_ORDER);
            obj.setVi_unique_rule(VI_UNIQUE_RULE);

            obj.setKeycount(KEYCOUNT);
            obj.setTrimmed(TRIMMED);

            IADB db = IADB.getDB(SESSION_ID);
            IADBIndexes objs = db.getIndexes();
            objs.addElement(obj);

            // 2. Return the id of the new Index
            ResultSetSingle tRs =
                    (ResultSetSingle) IADAFactory.generate(ResultSetSingle.class.getName());
            tRs.initialize(obj.getId());

            rs = tRs;
            break;
        }

            /**
             * RETRIEVE TAB_REF_INDEX ID FOR EACH COMB ID, COMBI ID, TABREF ID
             * 
             * public GET_AD_RESULT_INDEX_IDX (int SESSION_ID, int INDEXES_ID, int TAB_REF_ID)
             */
        case 4: {

            // Boxed ids are unboxed when passed to getDB and get; a null in any slot throws a
            // NullPointerException.
            Integer SESSION_ID = (Integer) hostVars[0];
            Integer INDEXES_ID = (Integer) hostVars[1];
            Integer TAB_REF_ID = (Integer) hostVars[2];

            IADB db = IADB.getDB(SESSION_ID);

            // Selects the existing entries for this table reference and index; each is copied
            // below under a new id.
            ArrayList tabRefIdxesAry = db.getTabrefIdxes().get(TAB_REF_ID, INDEXES_ID);

            ResultSetOneColumn tRs =
                    (ResultSetOneColumn) IADAFactory.generate(ResultSetOneColumn.class.getName());
            // Keyed by the inherited sessionID, while the copies go to the session named in
            // hostVars[0].
            tRs.initialize(sessionID);

            IADBTabrefIdxes objs = db.getTabrefIdxes();
            for (int i = 0; i < tabRefIdxesAry.size(); i++) {
                IADBTabrefIdx oldObj = (IADBTabrefIdx) tabRefIdxesAry.get(i);

                // Insert the object for Tab_ref_Index
                IADBTabrefIdx obj =
                        (IADBTabrefIdx) IADAFactory.generate(IADBTabrefIdx.class.getName());

                // Each copy gets a new sequence id but keeps the source's index id and replacement
                // id, so both old and new entries point at the same index.
                obj.setId(IADBTabrefIdx.getNextSequence());
                obj.setSession_id(SESSION_ID);
                obj.setTab_ref_id(oldObj.getTab_ref_id());
                obj.setIndexes_id(oldObj.getIndexes_id());

                obj.setGbobdist_id(oldObj.getGbobdist_id());
                obj.setNo_local_equal(oldObj.getNo_local_equal());
                obj.setNo_join(oldObj.getNo_join());
                obj.setLoc_range(oldObj.getLoc_range());

                obj.setLoc_in(oldObj.getLoc_in());
                obj.setNo_screening(oldObj.getNo_screening());
                obj.setNo_sort_avoid(oldObj.getNo_sort_avoid());
                obj.setType(oldObj.getType());
                obj.setConstraint_name(oldObj.getConstraint_name());
                obj.setReplace_by_index_id(oldObj.getReplace_by_index_id());

                // New entries are added to the same collection that get() read from, but the loop
                // runs over the separate list it returned, so the copies are not picked up again.
                objs.addElement(obj);

                // Returns the new ids in source order; with no matching entries the result set is
                // empty.
                tRs.add(String.valueOf(obj.getId()));
            }

            rs = tRs;

            // memory reclaim
            JavaFactory.drop(tabRefIdxesAry);

            break;
        }

            /**
             * public SELECT_INDEX (int SESSION_ID, int TABLE_ID, java.lang.String KEY_COL_NOS,
             * java.lang.String KEY_COL_ORDER)
             */
        case 6: {
            int SESSION_ID = (Integer) hostVars[0];
            int TABLE_ID = (Integer) hostVars[1];
            String KEY_COL_NOS = (String) hostVars[2];
            String KEY_COL_ORDER = (String) hostVars[3];

            IADB db = IADB.getDB(SESSION_ID);
            // "EBSNX" is passed to the lookup unchanged. The match is on table, key columns and
            // key order, with the key columns in the same string form that was stored.
            IADBIndex obj = db.getIndexes().get(TABLE_ID, KEY_COL_NOS, KEY_COL_ORDER, "EBSNX");

            ResultSetSingle tRs =
                    (ResultSetSingle) IADAFactory.generate(ResultSetSingle.class.getName());
            // A found index is returned by its id as a string; with no match the result is
            // initialised with false.
            if (obj != null)
                tRs.initialize(String.valueOf(obj.getId()));
            else
                tRs.initialize(false);

            rs = tRs;

            break;
        }

            /**
             * STATS WEIGHTED not NULL
             * 
             * public SELECT_CAND_VI_STATS (int SESSION_ID, double WEIGHT)
             */
        case 7: {
            Integer SESSION_ID = (Integer) hostVars[0];
            double WEIGHT = (Double) hostVars[1];

            ResultSetCIE7 tRs =
                    (ResultSetCIE7) IADAFactory.generate(ResultSetCIE7.class.getName());
            tRs.initialize(SESSION_ID.intValue(), WEIGHT);

            rs = tRs;
            break;
        }

            /**
             * WEIGHTED not NULL NEW EXT STATS
             * 
             * public SELECT_CAND_VI_STATS_NEW_EXT (int SESSION_ID, double WEIGHT)
             */
        case 8: {

            Integer SESSION_ID = (Integer) hostVars[0];
            double WEIGHT = (Double) hostVars[1];

            ResultSetCIE8 tRs =
                    (ResultSetCIE8) IADAFactory.generate(ResultSetCIE8.class.getName());
            tRs.initialize(SESSION_ID.intValue(), WEIGHT);

            rs = tRs;

            break;
        }

            /**
             * (WEIGHTED, NULL) STATS
             * 
             * public SELECT_CAND_VI_STATS_MAX (int SESSION_ID, double WEIGHT)
             */
        case 9: {

            Integer SESSION_ID = (Integer) hostVars[0];
            double WEIGHT = (Double) hostVars[1];

            ResultSetCIE9 tRs =
                    (ResultSetCIE9) IADAFactory.generate(ResultSetCIE9.class.getName());
            tRs.initialize(SESSION_ID.intValue(), WEIGHT);

            rs = tRs;
            break;
        }

            /**
             * public SELECT_ALL_STMT (int SESSION_ID)
             * 
             * ALL STATEMENTS
             */
        case 10: {

            int sessionId = (Integer) hostVars[0];

            IADB db = IADB.getDB(sessionId);
            // getForCIE picks the statements; their ids are returned as strings in list order.
            ArrayList stmts = db.getStmts().getForCIE();

            ResultSetOneColumn tRs =
                    (ResultSetOneColumn) IADAFactory.generate(ResultSetOneColumn.class.getName());
            tRs.initialize(sessionID);

            for (int i = 0; i < stmts.size(); i++) {
                IADBStmt stmt = (IADBStmt) stmts.get(i);
                tRs.add(String.valueOf(stmt.getId()));
            }

            rs = tRs;

            // memory reclaim
            JavaFactory.drop(stmts);

            break;
        }

            /**
             * public SELECT_WEIGHT (int SESSION_ID)
             * 
             * STATS
             */
        case 13: {

            // Uses the inherited sessionID, so a session id passed in hostVars is ignored.
            IADB db = IADB.getDB(sessionID);

            IADBStmts objs = db.getStmts();

            ResultSetSingle tRs =
                    (ResultSetSingle) IADAFactory.generate(ResultSetSingle.class.getName());
            // The total weight is returned as a string made by String.valueOf.
            tRs.initialize(String.valueOf(objs.getTotalWeight()));

            rs = tRs;

            break;
        }

            /**
             * public SELECT_FREQ (int SESSION_ID)
             */
        case 14: {

            IADB db = IADB.getDB(sessionID);

            IADBStmts objs = db.getStmts();

            ResultSetSingle tRs =
                    (ResultSetSingle) IADAFactory.generate(ResultSetSingle.class.getName());
            // The total frequency is returned as a string, again taken from the inherited session.
            tRs.initialize(String.valueOf(objs.getTotalFrequency()));

            rs = tRs;

            break;
        }

            /**
             * STATS DEGREE XCOUNT NO WEIGHTED
             * 
             * public SELECT_CAND_XDEGREE_XCOUNT (int SESSION_ID, double WEIGHT)
             */
        case 15: {

            Integer SESSION_ID = (Integer) hostVars[0];
            double WEIGHT = (Double) hostVars[1];

            ResultSetCIE15 tRs =
                    (ResultSetCIE15) IADAFactory.generate(ResultSetCIE15.class.getName());
            tRs.initialize(SESSION_ID.intValue(), WEIGHT);

            rs = tRs;

            break;
        }

            /**
             * public SELECT_CAND_VI_STATS_COUNT (int SESSION_ID, double WEIGHT)
             */
        case 16: {

            Integer SESSION_ID = (Integer) hostVars[0];
            double WEIGHT = (Double) hostVars[1];

            ResultSetCIE16 tRs =
                    (ResultSetCIE16) IADAFactory.generate(ResultSetCIE16.class.getName());
            tRs.initialize(SESSION_ID.intValue(), WEIGHT);

            rs = tRs;

            break;
        }

            /**
             * ACCUMULATION STATS
             * 
             * public SELECT_CAND_COMBI_USED_BY_QR (int SESSION_ID, double WEIGHT)
             */
        case 17: {

            Integer SESSION_ID = (Integer) hostVars[0];
            double WEIGHT = (Double) hostVars[1];

            ResultSetCIE17 tRs =
                    (ResultSetCIE17) IADAFactory.generate(ResultSetCIE17.class.getName());
            tRs.initialize(SESSION_ID.intValue(), WEIGHT);

            rs = tRs;

            break;
        }

            /**
             * public SELECT_CAND_EXCL (int SESSION_ID, double WEIGHT)
             */
        case 18: {

            Integer SESSION_ID = (Integer) hostVars[0];
            double WEIGHT = (Double) hostVars[1];

            ResultSetCIE18 tRs =
                    (ResultSetCIE18) IADAFactory.generate(ResultSetCIE18.class.getName());
            tRs.initialize(SESSION_ID.intValue(), WEIGHT);

            rs = tRs;

            break;
        }

            /**
             * ACCUMULATION COUNT
             * 
             * public SELECT_CAND_COMBI_USED_BY_QR_NO_WEIGHT (int SESSION_ID, double WEIGHT)
             */
        case 19: {

            Integer SESSION_ID = (Integer) hostVars[0];
            double WEIGHT = (Double) hostVars[1];

            ResultSetCIE19 tRs =
                    (ResultSetCIE19) IADAFactory.generate(ResultSetCIE19.class.getName());
            tRs.initialize(SESSION_ID.intValue(), WEIGHT);

            rs = tRs;

            break;
        }
        }
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceExit(className, methodName, "End.");
        }

        return rs;
    }// end of method

    /**
     * Update/Insert the data. The hostVars must be given in the order and with the types the SQL number
     * expects.
     * 
     * @param sqlNo
     * @param hostVarTypes
     * @param hostVars
     * @return always 1
     * @throws ConnectionFailException
     * @throws OSCSQLException
     */
    @Override
    public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
            throws ConnectionFailException, OSCSQLException {
        final String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(className, methodName,
                    "Start to extract data " + "for the SQL with sql NO: " + sqlNo);

        switch (sqlNo) {

        /**
         * public UPDATE_TAB_REFINDEX_KEY (int SESSION_ID, int INDEX_ID, int COLUMN_ID, int SEQUENCE,
         * java.lang.String ORDER)
         */
        case 5: {

            // Prepare input paras
            int SESSION_ID = (Integer) hostVars[0];
            int INDEX_ID = (Integer) hostVars[1];
            int COLUMN_ID = (Integer) hostVars[2];
            int SEQUENCE = (Integer) hostVars[3];
            String ORDER = (String) hostVars[4];

            // Store into the keys of the session
            IADBKey obj = (IADBKey) IADAFactory.generate(IADBKey.class.getName());

            // No id is assigned; the key is tied to its index only through INDEX_ID and SEQUENCE,
            // and duplicates are not checked for.
            obj.setIndex_id(INDEX_ID);
            obj.setSession_id(SESSION_ID);
            obj.setColumn_id(COLUMN_ID);
            obj.setSequence(SEQUENCE);
            obj.setOrder(ORDER);

            IADB db = IADB.getDB(SESSION_ID);
            IADBKeys objs = db.getKeys();
            objs.addElement(obj);

            break;
        }

            /**
             * public ROLLBACK_CLEAR_ALL_CAND_VI_INDEX (int sessionID)
             */
        case 11: {

            int sessionId = (Integer) hostVars[0];

            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(className, methodName,
                        "QIA doesn't support ROLLBACK! Throws exception. " + "Session ID: " + sessionId);

            // Rollback is rejected, so keys and indexes already added stay in memory.
            throw new RuntimeException("QIA doesn't support ROLLBACK!");
        }

            /**
             * public UPDATE_N_SCREEN (int INDEXES_ID, int[] parasAry)
             */
        case 12: {

            // INDEXES_ID stays boxed; how parasAry is read is left to updateIndexID.
            Integer INDEXES_ID = (Integer) hostVars[0];
            int[] parasAry = (int[]) hostVars[1];

            // Uses the inherited sessionID; no session id is passed in hostVars for this
            // statement.
            IADB db = IADB.getDB(sessionID);
            IADBTabrefIdxes objs = db.getTabrefIdxes();

            objs.updateIndexID(INDEXES_ID, parasAry);

            break;
        }
        }
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceExit(className, methodName, "End.");
        }

        return 1;
    }

    @Override
    void dispose() {
        super.dispose();
    }
}// end of class
