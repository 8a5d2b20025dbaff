package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Serves a fixed set of statement numbers by reading and changing the in-memory session model
 * through IADB, not by running SQL. Statement numbers outside the cases below fall through the
 * switch unhandled.
 */
public class IASQLExecutorCIC extends StaticSQLExecutor {

    private static final String className = IASQLExecutorCIC.class.getName();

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

        IAResultSet rs = null;
        switch (sqlNo) {
        /**
         * public SERIES_CAND (int SESSION_ID)
         */
        case 28: {
            // The cast unboxes hostVars[0], so a null or non-Integer first host variable fails
            // here with a NullPointerException or ClassCastException.
            int sessionId = (Integer) hostVars[0];
            ResultSetOneColumn tRs =
                    (ResultSetOneColumn) IADAFactory.generate(ResultSetOneColumn.class.getName());
            // The result set is keyed by the inherited sessionID, while the table list below comes
            // from the session passed in hostVars[0]; the two are not checked against each other.
            tRs.initialize(sessionID);

            // Rows are added in table index order, one id per table, so an empty table list yields
            // an empty result set rather than null.
            IADBTables tables = IADB.getDB(sessionId).getTables();
            for (int i = 0; i < tables.size(); i++)
                tRs.add(tables.getRealElement(i).getId());

            rs = tRs;
            break;
        }

            /**
             * public GET_SERIES_COMBIS (int SESSION_ID)
             */
        case 29: {
            int sessionId = (Integer) hostVars[0];
            ResultSetCIC29 tRs = (ResultSetCIC29) IADAFactory.generate(ResultSetCIC29.class.getName());
            // "NX" is passed through unchanged to the result set as its selection argument.
            tRs.initialize(sessionID, sessionId, "NX");

            rs = tRs;
            break;
        }
            /**
             * public SELECT_BY_SPECWEIGHT (int SESSION_ID)
             */
        case 30: {
            int sessionId = (Integer) hostVars[0];
            ResultSetCIC30 tRs = (ResultSetCIC30) IADAFactory.generate(ResultSetCIC30.class.getName());
            tRs.initialize(sessionID, sessionId);

            rs = tRs;
            break;
        }

            /**
             * public COPY_INDEX (int INDEX_ID)
             */
        case 32: {
            int indexId = (Integer) hostVars[0];

            // The source index is looked up through the inherited db, but the copy is added to
            // IADB.getDB(sessionID) below, so both must refer to the same session model for the
            // copy to land beside its source.
            IADBIndex oldObj = db.getIndexes().getByID(indexId);

            // 1. Create a new candidate index
            IADBIndex obj = (IADBIndex) IADAFactory.generate(IADBIndex.class.getName());
            // A fresh id from the shared sequence keeps the copy distinct from the source, which
            // keeps its own id and stays in the collection.
            obj.setId(IADBIndex.getNextSequence());
            obj.setSession_id(oldObj.getSession_id());
            obj.setTable_id(oldObj.getTable_id());
            obj.setWeight(oldObj.getWeight());
            // The copy is always stored as type "C", whatever type the source had.
            obj.setType("C");
            obj.setCreator(oldObj.getCreator());

            obj.setName(oldObj.getName());
            obj.setKey_col_nos(oldObj.getKey_col_nos());
            obj.setKey_col_order(oldObj.getKey_col_order());
            obj.setRef_count(oldObj.getRef_count());
            obj.setTrimmed(oldObj.getTrimmed());

            obj.setKeycount(oldObj.getKeycount());
            obj.setVi_unique_rule(oldObj.getVi_unique_rule());
            obj.setVi_clustering(oldObj.getVi_clustering());
            // Leaf and level counts are reset to -1, while column, order, size and recommendation
            // fields are copied from the source.
            obj.setVi_nleaf(-1);
            obj.setVi_nlevels(-1);

            obj.setVi_indextype(oldObj.getVi_indextype());
            obj.setVi_pgsize(oldObj.getVi_pgsize());
            // Both key cardinalities are reset to -1.0, and the derived flags below are set to "N"
            // to match.
            obj.setVi_firstkeycardf(-1.0);
            obj.setVi_fullkeycardf(-1.0);
            obj.setIndex_size(oldObj.getIndex_size());

            obj.setIs_firstkeycardf_derived("N");
            obj.setIs_fullkeycardf_derived("N");

            obj.setRecommend_query(oldObj.getRecommend_query());
            obj.setRecommend_idx(oldObj.getRecommend_idx());

            IADB db = IADB.getDB(sessionID);
            IADBIndexes objs = db.getIndexes();
            objs.addElement(obj);

            // 2. Return the id of the new Index
            ResultSetSingle tRs =
                    (ResultSetSingle) IADAFactory.generate(ResultSetSingle.class.getName());
            // The caller receives the new id as the single value; the source index is left
            // unchanged.
            tRs.initialize(obj.getId());

            rs = tRs;
            break;
        }

            /**
             * public SELECT_BY_CAPITAL (int SESSION_ID)
             */
        case 51: {

            int sessionId = (Integer) hostVars[0];
            ResultSetCIC51 tRs = (ResultSetCIC51) IADAFactory.generate(ResultSetCIC51.class.getName());
            // Takes both the inherited sessionID and the session from hostVars[0], as cases 29 and
            // 30 do.
            tRs.initialize(sessionID, sessionId);

            rs = tRs;
            break;
        }
        }// end of switch
        // A null rs is returned for any statement number without a case.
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

        // Every handled case changes objects in memory and the method then returns 1, whatever
        // number of objects was touched.
        switch (sqlNo) {
        /**
         * public UPDATE_USED_FLAG (int INDEX_ID, int REPLACE_BY_INDEXES_ID)
         */
        case 31: {
            int indexId = (Integer) hostVars[0];
            int replaceIndexId = (Integer) hostVars[1];

            // The -1 argument and indexId go to getByReplaceOrIndexID, and every entry it returns
            // gets replaceIndexId as its replacement.
            ArrayList objs = db.getTabrefIdxes().getByReplaceOrIndexID(-1, indexId);
            for (int i = 0; i < objs.size(); i++) {
                IADBTabrefIdx tabRefIdx = (IADBTabrefIdx) objs.get(i);
                tabRefIdx.setReplace_by_index_id(replaceIndexId);
            }

            // memory reclaim
            JavaFactory.drop(objs);
            break;
        }

            /**
             * public UPDATE_CAND_CL (int INDEX_ID, byte[] KEY_COL_NOS_S, String KEY_COL_ORDER)
             */
        case 33: {
            int indexId = (Integer) hostVars[0];
            byte[] keyColNosBytes = (byte[]) hostVars[1];
            String keyColOrder = (String) hostVars[2];

            // getByID's result is used without a null check, so an unknown indexId fails when the
            // setters are called.
            IADBIndex obj = db.getIndexes().getByID(indexId);
            // The key column bytes are stored as a hex string, so later lookups by key columns
            // compare against this text form.
            obj.setKey_col_nos(getHexString(keyColNosBytes));
            obj.setKey_col_order(keyColOrder);
            break;
        }

            /**
             * public UPDATE_USED_FOR_NEW_COMB (int SESSION_ID)
             */
        case 43: {
            int sessionId = (Integer) hostVars[0];

            IADB db = IADB.getDB(sessionId);
            db.getTabRefs().clearWinnerReplacingIndex();

            break;
        }

            /**
             * Rollback is not supported (int SESSION_ID)
             */
        case 44: {
            int sessionId = (Integer) hostVars[0];

            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(className, methodName,
                        "QIA doesn't support ROLLBACK! Throws exception. " + "Session ID: " + sessionId);

            // Rollback is rejected with an unchecked exception, so changes already made to the
            // in-memory model stay in place.
            throw new RuntimeException("QIA doesn't support ROLLBACK!");
        }

            /**
             * public UPDATE_INDEX_COMB_NEW_ID (int SESSION_ID)
             */
        case 45: {
            int sessionId = (Integer) hostVars[0];

            IADB db = IADB.getDB(sessionId);
            db.getTabrefIdxes().clearReplaceIndexID();

            break;
        }

            /**
             * public UPDATE_INDEX_TYPE (int INDEXES_ID, java.lang.String TYPE)
             */
        case 46: {
            int indexId = (Integer) hostVars[0];
            String type = (String) hostVars[1];

            // Changes only the type field, through the inherited db, with no null check on the
            // lookup.
            db.getIndexes().getByID(indexId).setType(type);

            break;
        }

            /**
             * public COMB_TABLE_USED_FLAG (int SESSION_ID)
             */
        case 47: {
            int sessionId = (Integer) hostVars[0];

            IADB db = IADB.getDB(sessionId);
            // Removes every table-reference index entry of the session named in hostVars[0].
            db.getTabrefIdxes().removeAll();

            break;
        }

            /**
             * public UPDATE_INDEX_COMB_NEW_ID (int SESSION_ID, int INDEXES_ID)
             */
        case 48: {
            int sessionId = (Integer) hostVars[0];
            int indexId = (Integer) hostVars[1];

            IADB db = IADB.getDB(sessionId);
            db.getTabRefs().reSetWinnerIndexID(sessionId, indexId);

            break;
        }

            /**
             * public REMOVE_INDEX (int INDEXES_ID)
             */
        case 49: {
            int indexId = (Integer) hostVars[0];

            // Only the index itself is removed here; entries that refer to its id are left as they
            // are.
            db.getIndexes().removeByID(indexId);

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
