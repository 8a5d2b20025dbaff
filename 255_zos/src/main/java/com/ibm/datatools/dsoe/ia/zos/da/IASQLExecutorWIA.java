/*
 * Answers numbered statements that read statements, table references and indexes for a session and
 * record cost estimates and winner index choices. Most executeQuery cases return a ResultSetWIA
 * object built by IADAFactory and initialized with a session id and further keys. Case 4 is
 * forwarded to the inherited static executor as statement 804. executeUpdate forwards sqlNo 1, 5,
 * 6, 13 and 14 to that executor at offset 800. It handles 7, 8 and 12 by setting fields on records
 * in the session's in-memory IADB. Several cases take the session from the inherited sessionID
 * field instead of from host variables.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.ResultSet;

public class IASQLExecutorWIA extends StaticSQLExecutor

{
    private static final String className = IASQLExecutorWIA.class.getName();

    IASQLExecutorWIA() throws StaticSQLExecutorException
    {
    }

    /**
     * Each case reads hostVars by fixed position with casts. An sqlNo without a case, such as 1 or
     * 5, leaves rs null, so null is returned.
     */
    public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
            throws ConnectionFailException, OSCSQLException

    {
        String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(
                    className,
                    methodName,
                    "Start to extract data for the SQL with sql NO: " + sqlNo);

        ResultSet rs = null;
        switch (sqlNo)
        {
            case 0: // get paras for finding winner_index_id
            {

                // hostVars[0] must be an int[] and is passed whole, together with the inherited
                // sessionID; cases 10, 17, 18 and 19 take their input the same way.
                int[] parasAry = (int[]) hostVars[0];
                ResultSetWIA0 tRs = (ResultSetWIA0) IADAFactory
                        .generate(ResultSetWIA0.class.getName());
                tRs.initialize(this.sessionID, parasAry);
                rs = tRs;
                break;
            }
            case 2: // get index type, for update est_comPhase
            {
                // hostVars is [session id, statement id], both as Integer.
                int SESSION_ID = (Integer) hostVars[0];
                int STMT_ID = (Integer) hostVars[1];
                ResultSetWIA2 tRs = (ResultSetWIA2) IADAFactory
                        .generate(ResultSetWIA2.class.getName());
                tRs.initialize(SESSION_ID, STMT_ID);
                rs = tRs;
                break;
            }
            case 3: // get est_nPage
            {

                // QUERYNO comes first in hostVars but is passed third to initialize. This is the
                // only case here that gives a result set an executor, and it is the inherited
                // dExecutor.
                int QUERYNO = (Integer) hostVars[0];
                int SESSION_ID = (Integer) hostVars[1];
                int STMT_ID = (Integer) hostVars[2];
                ResultSetWIA3 tRs = (ResultSetWIA3) IADAFactory
                        .generate(ResultSetWIA3.class.getName());
                tRs.initialize(SESSION_ID, STMT_ID, QUERYNO, this.dExecutor);
                rs = tRs;
                break;
            }
            case 4:
                // Forwarded to sExecutor as statement 804, with both arrays unchanged.
                rs = sExecutor.executeQuery(800 + sqlNo, hostVarTypes, hostVars);
                break;
            case 9:
            {
                // hostVars holds the id before the session, but initialize takes the session
                // first.
                int ID = (Integer) hostVars[0];
                int SESSION_ID = (Integer) hostVars[1];
                ResultSetWIA9 tRs = (ResultSetWIA9) IADAFactory
                        .generate(ResultSetWIA9.class.getName());
                tRs.initialize(SESSION_ID, ID);
                rs = tRs;
                break;
            }
            case 10: // get paras for finding winner_index_id
            {
                int[] parasAry = (int[]) hostVars[0];
                ResultSetWIA10 tRs = (ResultSetWIA10) IADAFactory
                        .generate(ResultSetWIA10.class.getName());
                tRs.initialize(this.sessionID, parasAry);
                rs = tRs;
                break;
            }
            case 11: // DATASET_STATS
            {
                // Cases 11, 15, 16 and 20 take only the session id from hostVars[0].
                int SESSION_ID = (Integer) hostVars[0];

                ResultSetWIA11 tRs = (ResultSetWIA11) IADAFactory
                        .generate(ResultSetWIA11.class.getName());

                tRs.initialize(SESSION_ID);

                rs = tRs;

                break;
            }
            case 15: // STATEMENT
            {
                int SESSION_ID = (Integer) hostVars[0];
                ResultSetWIA15 tRs = (ResultSetWIA15) IADAFactory
                        .generate(ResultSetWIA15.class.getName());
                tRs.initialize(SESSION_ID);
                rs = tRs;
                break;
            }
            case 16: // PACKAGE
            {
                int SESSION_ID = (Integer) hostVars[0];

                ResultSetWIA16 tRs = (ResultSetWIA16) IADAFactory
                        .generate(ResultSetWIA16.class.getName());

                tRs.initialize(SESSION_ID);

                rs = tRs;

                break;
            }
            case 17: // DYNAMIC_SQL
            {
                int[] parasAry = (int[]) hostVars[0];
                ResultSetWIA17 tRs = (ResultSetWIA17) IADAFactory
                        .generate(ResultSetWIA17.class.getName());

                tRs.initialize(this.sessionID, parasAry);

                rs = tRs;

                break;
            }
            case 18: // QUERYNO
            {
                int[] parasAry = (int[]) hostVars[0];
                ResultSetWIA18 tRs = (ResultSetWIA18) IADAFactory
                        .generate(ResultSetWIA18.class.getName());

                tRs.initialize(this.sessionID, parasAry);

                rs = tRs;

                break;
            }
            case 19: // STATEMENT
            {
                int[] parasAry = (int[]) hostVars[0];
                ResultSetWIA19 tRs = (ResultSetWIA19) IADAFactory
                        .generate(ResultSetWIA19.class.getName());

                tRs.initialize(this.sessionID, parasAry);

                rs = tRs;

                break;
            }
            case 20:
            {
                int SESSION_ID = (Integer) hostVars[0];
                ResultSetWIA20 tRs = (ResultSetWIA20) IADAFactory
                        .generate(ResultSetWIA20.class.getName());
                tRs.initialize(SESSION_ID);
                rs = tRs;
                break;
            }
        }

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(
                    className,
                    methodName,
                    "End.");
        return rs;
    }

    /**
     * Always returns 1, including for unmatched sqlNo; any value returned by
     * sExecutor.executeUpdate is not used.
     */
    public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
            throws ConnectionFailException, OSCSQLException
    {
        String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(
                    className,
                    methodName,
                    "Start to extract data for the SQL with sql NO: " + sqlNo);

        switch (sqlNo)
        {
            case 1: // P2 update winner_index_id, access_type
            case 5:
            case 6:
            case 13:
            case 14:
                // An offset of 800 maps 1, 5, 6, 13 and 14 to statements 801, 805, 806, 813 and
                // 814.
                sExecutor.executeUpdate(800 + sqlNo, hostVarTypes, hostVars);
                break;
            case 7: // for update est_cost_1, est_cpu_cost
            {
                // hostVars is [cost, cpu cost, statement id, session id]. The costs are Doubles
                // unboxed to double, so a null there throws NullPointerException.
                double EST_COST_1 = (Double) hostVars[0];
                double EST_CPU_COST_1 = (Double) hostVars[1];
                int ID = (Integer) hostVars[2];
                int SESSION_ID = (Integer) hostVars[3];
                IADB db = IADB.getDB(SESSION_ID);
                // Case 12 updates the same statement record but writes est_cost_base instead of
                // est_cost_1; both cases set est_cpu_cost_1.
                IADBStmt obj = db.getStmts().getByID(ID);
                obj.setEst_cost_1(EST_COST_1);
                obj.setEst_cpu_cost_1(EST_CPU_COST_1);

                break;
            }
            case 8: // for update winner index
            {
                // Only the winner index id is read as a boxed Integer, so it alone may be null;
                // the other six positions are unboxed and must be non-null.
                Integer WINNER_INDEX_ID = (Integer) hostVars[0];
                String ACCESS_TYPE = (String) hostVars[1];
                int MATCH_COLS = (Integer) hostVars[2];
                int SESSION_ID = (Integer) hostVars[3];
                int STMT_ID = (Integer) hostVars[4];
                int QBLOCKNO = (Integer) hostVars[5];
                int TABNO = (Integer) hostVars[6];
                IADB db = IADB.getDB(SESSION_ID);
                // The table reference is looked up by statement id, query block number and table
                // number together.
                IADBTabRef obj = db.getTabRefs().get(STMT_ID, QBLOCKNO, TABNO);
                // -2 marks a missing winner index
                obj.setWinner_index_id(WINNER_INDEX_ID != null ? WINNER_INDEX_ID : -2);
                obj.setAccess_type(ACCESS_TYPE);
                obj.setMatch_cols(MATCH_COLS);

                break;
            }
            case 12: // for update est_cost_base, est_cpu_cost
            {
                double EST_COST_BASE = (Double) hostVars[0];
                double EST_CPU_COST_1 = (Double) hostVars[1];
                int ID = (Integer) hostVars[2];
                int SESSION_ID = (Integer) hostVars[3];
                IADB db = IADB.getDB(SESSION_ID);
                IADBStmt obj = db.getStmts().getByID(ID);
                obj.setEst_cost_base(EST_COST_BASE);
                obj.setEst_cpu_cost_1(EST_CPU_COST_1);

                break;
            }
        }

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(
                    className,
                    methodName,
                    "End.");
        return 1;
    }

    /**
     * Package-private; it only delegates to the superclass cleanup.
     */
    void dispose()
    {
        super.dispose();
    }

}
