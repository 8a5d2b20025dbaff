/*
 * Answers numbered statements that read and update index statistics for a session. executeQuery
 * returns ResultSetVIC0, VIC1 or VIC3 objects that are initialized with the session id and given
 * the inherited static executor. It forwards sqlNo 6 and 7 to that executor as statements 706 and
 * 707. executeUpdate works on index records in the session's in-memory IADB: it either stores
 * computed statistics on one index found by id or calls updateNLeaf with -1.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.ResultSet;

public class IASQLExecutorVIC extends StaticSQLExecutor

{
    private static final String className = IASQLExecutorVIC.class.getName();

    IASQLExecutorVIC() throws StaticSQLExecutorException
    {
    }

    /**
     * Cases 0, 1 and 3 differ only in the result set class; each reads the session id from
     * hostVars[0] and passes sExecutor through setSQLExcutor after initialize. Any other number
     * without a case returns null.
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
            case 0: // for update vi_nleaf, vi_nlevels, vi_pgsize
            {
                int SESSION_ID = (Integer) hostVars[0];
                ResultSetVIC0 tRs = (ResultSetVIC0) IADAFactory
                        .generate(ResultSetVIC0.class.getName());
                tRs.initialize(SESSION_ID);
                tRs.setSQLExcutor(this.sExecutor);
                rs = tRs;
                break;
            }
            case 1: // for update nleaf
            {
                int SESSION_ID = (Integer) hostVars[0];
                ResultSetVIC1 tRs = (ResultSetVIC1) IADAFactory
                        .generate(ResultSetVIC1.class.getName());
                tRs.initialize(SESSION_ID);
                tRs.setSQLExcutor(this.sExecutor);
                rs = tRs;
                break;
            }
            case 3:
            {
                int SESSION_ID = (Integer) hostVars[0];
                ResultSetVIC3 tRs = (ResultSetVIC3) IADAFactory
                        .generate(ResultSetVIC3.class.getName());
                tRs.initialize(SESSION_ID);
                tRs.setSQLExcutor(this.sExecutor);
                rs = tRs;
                break;
            }
            case 6:
            case 7:
                // An offset of 700 maps sqlNo 6 to statement 706 and 7 to 707 on the inherited
                // sExecutor.
                rs = sExecutor.executeQuery(700 + sqlNo, hostVarTypes, hostVars);
                break;
        }

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(
                    className,
                    methodName,
                    "End.");

        return rs;
    }

    /**
     * Returns 1 whether or not sqlNo matched a case, so the result never reflects how many records
     * changed.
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
            case 2:
            {
                // hostVars layout: nleaf, nlevels, page size, first-key and full-key cardinality
                // as Double, index size, index id, then the two derived flags as Strings; the id
                // comes seventh, after the values.
                int VI_NLEAF = (Integer) hostVars[0];
                int VI_NLEVELS = (Integer) hostVars[1];
                int VI_PGSIZE = (Integer) hostVars[2];
                double VI_FIRSTKEYCARDF = (Double) hostVars[3];
                double VI_FULLKEYCARDF = (Double) hostVars[4];
                int INDEX_SIZE = (Integer) hostVars[5];
                int ID = (Integer) hostVars[6];
                String FSTKEYCARD_DERIVED = (String) hostVars[7];
                String FULKEYCARD_DERIVED = (String) hostVars[8];
                // Takes the session from the inherited sessionID field rather than from a host
                // variable.
                IADB db = IADB.getDB(this.sessionID);
                // If getByID returns null, the first setter below throws NullPointerException.
                IADBIndex obj = db.getIndexes().getByID(ID);
                obj.setVi_nleaf(VI_NLEAF);
                obj.setVi_nlevels(VI_NLEVELS);
                obj.setVi_pgsize(VI_PGSIZE);
                obj.setVi_firstkeycardf(VI_FIRSTKEYCARDF);
                obj.setVi_fullkeycardf(VI_FULLKEYCARDF);
                obj.setIndex_size(INDEX_SIZE);
                obj.setIs_firstkeycardf_derived(FSTKEYCARD_DERIVED);
                obj.setIs_fullkeycardf_derived(FULKEYCARD_DERIVED);
                break;
            }
            case 4:
            {
                int SESSION_ID = (Integer) hostVars[0];
                IADB db = IADB.getDB(SESSION_ID);
                IADBIndexes objs = db.getIndexes();
                // Calls updateNLeaf(-1) on the session's whole index collection; case 5 passes an
                // index id as well.
                objs.updateNLeaf(-1);
                break;
            }
            case 5:
            {
                int SESSION_ID = (Integer) hostVars[0];
                int ID = (Integer) hostVars[1];
                IADB db = IADB.getDB(SESSION_ID);
                IADBIndexes objs = db.getIndexes();
                objs.updateNLeaf(-1, ID);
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
