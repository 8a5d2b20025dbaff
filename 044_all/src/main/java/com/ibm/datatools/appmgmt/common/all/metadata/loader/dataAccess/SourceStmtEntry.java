/*
 * Holds one SRC_STMT row as four nullable public fields, filled by the constructor and compared
 * field by field in equals.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess;

import com.ibm.datatools.appmgmt.common.all.metadata.Constants;

/**
 * SrcStmt entries from SRC_STMT table
 */
public class SourceStmtEntry {

    public Integer stackId = null;
    public Integer stmtKey = null;
    public Constants.SourceOpType stmtOp = null;
    public Integer appKey = null;
    
    public SourceStmtEntry(Integer stackId, Integer stmtKey, Constants.SourceOpType stmtOp, Integer appKey) {
        this.stackId = stackId;
        this.stmtKey = stmtKey;
        this.stmtOp = stmtOp;
        this.appKey = appKey;
    }
    
    /**
     * Two entries are equal when each field is null in both or equal in both; e.g. (1, 5, op,
     * null) equals (1, 5, op, null) but not (1, 5, op, 2).
     */
    @Override
    public boolean equals (Object o) {
        boolean equals = false;
        if (o != null && o instanceof SourceStmtEntry) {
            SourceStmtEntry other = (SourceStmtEntry) o;
            if ((stackId == null && other.stackId == null || (stackId != null && other.stackId != null && stackId.equals(other.stackId))) &&
                (stmtKey == null && other.stmtKey == null || (stmtKey != null && other.stmtKey != null && stmtKey.equals(other.stmtKey))) &&
                (stmtOp == null && other.stmtOp == null || (stmtOp != null && other.stmtOp != null && stmtOp.equals(other.stmtOp))) &&
                (appKey == null && other.appKey == null || (appKey != null && other.appKey != null && appKey.equals(other.appKey)))) {
                equals = true;
            }
        }
        else {
            // For null or another type this falls back to Object's identity test, which gives
            // false here.
            equals = super.equals(o);
        }
        return equals;
    }
}
