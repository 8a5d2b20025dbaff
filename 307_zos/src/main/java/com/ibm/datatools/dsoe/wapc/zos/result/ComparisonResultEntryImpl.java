/*
 * Fetches the stored package comparison result for this entry's workload and session, and updates
 * the entry's description. Results are read from the result cache when present. Otherwise the
 * session's stored files are read from the database, unzipped into a result.zip under a newly
 * created cache path, loaded, and the temporary folder is deleted. A `DSOEException` on any of
 * these paths is traced and yields null.
 */
package com.ibm.datatools.dsoe.wapc.zos.result;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.service.ResultCache;
import com.ibm.datatools.dsoe.wapc.common.util.CompTracer;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wapc.common.workload.AbstractComparisonResultEntry;
import com.ibm.datatools.dsoe.wapc.common.workload.SessionResult;
import com.ibm.datatools.dsoe.wapc.zos.dao.SessionManager;
import com.ibm.datatools.dsoe.wapc.zos.dao.SessionResultManager;
import com.ibm.datatools.dsoe.wapc.zos.workload.session.ExplainSessionImpl;
import com.ibm.datatools.dsoe.wcc.util.Zip;

import java.io.File;
import java.sql.Connection;

public class ComparisonResultEntryImpl extends AbstractComparisonResultEntry {

    public ComparisonResult getResult(Connection conn) throws DSOEException {
        final String METHOD_NAME = "ComparisonResult getResult()";
        // The executor is created before the try block so the finally clause releases it on every
        // return and on every exception.
        DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
        try {
            // A cache hit loads straight from the cached zip without reading the database.
            if (ResultCache.getInstance().isResultInCache(conn, this.workloadID, this.sessionID)) {
                PackageComparisonResultImpl pcri = new PackageComparisonResultImpl();
                String zipFileName = ResultCache.getInstance().getResultFilePath(conn, this.workloadID, this.sessionID);
                pcri.load(zipFileName);
                return pcri;
            } else {
                SessionResult sr = SessionResultManager.getSessionResult(sqlExecutor, this.sessionID);
                // A missing session result, a null file list or an empty file list all give a null
                // result.
                if (sr != null && sr.getFlist() != null && sr.getFlist().size() > 0) {
                    String path = ResultCache.getInstance().getAndCreateResultPath(conn, this.workloadID, this.sessionID);
                    // The zip name is appended directly to the returned path with no separator
                    // added here.
                    String zipFileName = path + "result.zip";
                    PackageComparisonResultImpl pcri = new PackageComparisonResultImpl();
                    try {
                        Zip.unzip(CompUtil.transFileToPath(sr.getFlist()), zipFileName);
                        pcri.load(zipFileName);
                    } finally {
                        // After loading, or a failed load, the parent folder of the first stored
                        // file is deleted.
                        CompUtil.deleteFolder(((File) sr.getFlist().get(0)).getParent());
                    }
                    return pcri;

                } else return null;
            }
        } catch (DSOEException e) {
            // Only `DSOEException` is caught and turned into null; other runtime exceptions
            // propagate after the executor is released.
            CompTracer.exceptionTraceOnly(e, ComparisonResultEntryImpl.class.getName(),
                METHOD_NAME, "Failed to get comparison result.");
            return null;
        } finally {
            SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
        }
    }

    @Override
    public void updateDescription(Connection conn, String newDescription) throws DSOEException {
        super.setDescription(newDescription);
        ExplainSessionImpl session = SessionManager.getSessionByID(conn, this.sessionID);
        if (session != null) {
            session.setDescription(newDescription);
            SessionManager.updateSession(conn, session);
        }
    }

}
