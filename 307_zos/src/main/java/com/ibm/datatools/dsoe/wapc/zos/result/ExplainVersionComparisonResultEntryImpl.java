/*
 * Fetches the stored explain version comparison result for this entry's workload and session, and
 * updates the entry's description. Loading comes from the result cache, or on a miss from the
 * session's stored files, which are unzipped into result.zip under a new cache path and then
 * cleaned up. Results in the old format are completed after loading on both paths: connection
 * profile name, URL and workload name are copied onto both explain versions, and the matched count
 * is set. Failures raising `DSOEException` are traced and return null.
 */
package com.ibm.datatools.dsoe.wapc.zos.result;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.result.ExplainVersionResultImpl;
import com.ibm.datatools.dsoe.wapc.common.result.VersionGroupImpl;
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

public class ExplainVersionComparisonResultEntryImpl extends AbstractComparisonResultEntry {

    @Override
    public ComparisonResult getResult(Connection conn) throws DSOEException {
        final String METHOD_NAME = "ComparisonResult getResult()";
        // Created outside the try so the finally clause releases it whatever path the method
        // takes.
        DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);

        try {
            if (ResultCache.getInstance().isResultInCache(conn, this.workloadID, this.sessionID)) {
                ExplainVersionComparisonResultImpl evci = new ExplainVersionComparisonResultImpl();
                String zipFileName = ResultCache.getInstance().getResultFilePath(conn, this.workloadID, this.sessionID);
                evci.load(zipFileName);
                
                // The old-format fix runs on the cache path too, so callers see the same fields
                // whichever path loaded the result.
                if(evci.isOldFormat()){
                    processOldFormat(evci,conn);
                }
                
                return evci;

            } else {
                SessionResult sr = SessionResultManager.getSessionResult(sqlExecutor, this.sessionID);
                // A null session result, a null file list or an empty one all lead to a null
                // return.
                if (sr != null && sr.getFlist() != null && sr.getFlist().size() > 0) {
                    String path = ResultCache.getInstance().getAndCreateResultPath(conn, this.workloadID, this.sessionID);
                    // The file name is appended to the returned path without adding a separator.
                    String zipFileName = path + "result.zip";
                    ExplainVersionComparisonResultImpl evci = new ExplainVersionComparisonResultImpl();
                    try {
                        Zip.unzip(CompUtil.transFileToPath(sr.getFlist()), zipFileName);
                        evci.load(zipFileName);

                        if(evci.isOldFormat()){
                            processOldFormat(evci,conn);
                        }
                    } finally {
                        // This cleanup runs even when unzipping, loading or old-format processing
                        // throws, and deletes the parent folder of the first stored file.
                        CompUtil.deleteFolder(((File) sr.getFlist().get(0)).getParent());
                    }
                    return evci;
                } else return null;
            }
        } catch (DSOEException e) {
            // Only `DSOEException` is turned into a traced null; other exceptions propagate after
            // the executor is released.
            CompTracer.exceptionTraceOnly(e, ExplainVersionComparisonResultEntryImpl.class.getName(),
                METHOD_NAME, "Failed to get comparison result.");
            return null;
        } finally {
            SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
        }
    }
    
    /**
     * Index 0 of the returned array is used as the profile name and index 1 as the URL, and both
     * versions receive the same values. The casts assume the detail and both versions are the
     * concrete implementation classes.
     */
    private void processOldFormat(ExplainVersionComparisonResultImpl evci,Connection conn) {
        //the name and connection url are not saved in results of the old format. They need to be set with current value.
        String[] nameAndUrl=CompUtil.getConnProfileNameAndURL(conn);
        
        ExplainVersionResultImpl old=(ExplainVersionResultImpl)evci.getDetail().getOldExplainVersion();
        old.setWorkloadName(evci.getWorkloadName());
        old.setConnProfileName(nameAndUrl[0]);
        old.setConnURL(nameAndUrl[1]);
        
        ExplainVersionResultImpl newv=(ExplainVersionResultImpl)evci.getDetail().getNewExplainVersion();
        newv.setWorkloadName(evci.getWorkloadName());
        newv.setConnProfileName(nameAndUrl[0]);
        newv.setConnURL(nameAndUrl[1]);
        
        //set matched statement no
        ((VersionGroupImpl)evci.getDetail()).setMatchedNo(evci.getDetail().getStatementList().size()); 
    }


    @Override
    public void updateDescription(Connection conn, String newDescription) throws DSOEException {
        // The local description is always updated, while the stored session is changed only when
        // it is found by ID.
        super.setDescription(newDescription);
        ExplainSessionImpl session = SessionManager.getSessionByID(conn, this.sessionID);
        if (session != null) {
            session.setDescription(newDescription);
            SessionManager.updateSession(conn, session);
        }
    }
}
