package com.ibm.datatools.routines.core.util;

import com.ibm.db.models.db2.routine.extensions.DB2RoutineExecution;
import com.ibm.db.models.db2.routine.extensions.DB2RoutineRun;
import com.ibm.db.models.db2.routine.extensions.DB2zSeriesRoutineRun;

import java.util.List;

public class RetrieveDB2RoutineRunSettings {
    /**
     * Get the information out of the runtime extensions model
     * @param o      This would be a DB2RoutineRun if available
     * @param before List to hold before statements
     * @param after  List to hold after statements
     * @param id     StringBuffer to hold zSeries collection id
     * @return boolean to indicate whether information was  obtained
     */
    public static boolean getSettings(Object o, List<String> before, List<String> after, StringBuffer id) {
        // Anything that is not a DB2RoutineRun, null included, returns false and leaves the lists
        // and id unchanged.
        if (o instanceof DB2RoutineRun) {
            DB2RoutineRun r = (DB2RoutineRun) o;
            if (r.getPreExecution() != null) {
                getStatements(r.getPreExecution(), before);
            }
            if (r.getPostExecution() != null) {
                getStatements(r.getPostExecution(), after);
            }
            if (o instanceof DB2zSeriesRoutineRun) {
                String s = ((DB2zSeriesRoutineRun)o).getCollectionId();
                if (s != null) {
                    // The id is appended to and never cleared, so callers should pass an empty
                    // buffer.
                    id.append(s);
                }
            }
            return true;
        }
        return false;

    }

    /**
     * isAutoCommit
     * Get the runtime extensions model autocommit setting
     * @param o      This would be a DB2RoutineRun if available
     * @return boolean to indicate autocommit setting
     */
    public static boolean isAutoCommit(Object o) {
        if (o instanceof DB2RoutineRun) {
            DB2RoutineRun r = (DB2RoutineRun) o;
            return r.isAutoCommit();
        }
       // When no run settings exist, autocommit defaults to true.
       return true;
    }
    
    private static void  getStatements(List l, List<String> script) {
        for (Object ol:l) {
            // Other entry types are skipped; a null statement is still added.
            if ( ol instanceof DB2RoutineExecution) {
                DB2RoutineExecution p = (DB2RoutineExecution)ol;
                script.add(p.getStatement());
            }
        }
    }
}
