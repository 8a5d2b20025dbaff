package com.ibm.datatools.dsoe.wsva.luw.impl;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.trace.PerformanceTracer;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLUWImpl;
import com.ibm.datatools.dsoe.wsva.luw.WAQTMart;
import com.ibm.datatools.dsoe.wsva.luw.WSVAConfiguration;
import com.ibm.datatools.dsoe.wsva.luw.WSVAView;
import com.ibm.datatools.dsoe.wsva.luw.WSVAViewAdvisor;
import com.ibm.datatools.dsoe.wsva.luw.util.WSVATraceLogger;

import java.sql.Connection;
import java.util.LinkedList;
import java.util.List;

public class WorkloadWSVAAdvisor implements WSVAViewAdvisor
{
    private Connection conn = null;
    private Workload workload = null;
    private WSVAConfiguration config = null;
    private TAMInfo tamInfo = null;
    private WorkloadJoinAnalyzer joinInfo = null;
    private LinkedList<WSVAView> statsviewList = null;
    String explainTableSchema = null;

    /**
     * For LUW advise statistics view (sampled statistics) 
     * @return true if at least one statsview remains after optimization
     * @throws DataAccessException
     */
    public boolean optimizeStatsviews ()
            throws DataAccessException, ConnectionFailException
    {

        PerformanceTracer.atomJobStart("WSVA_LUW_STATSVIEW_PRUNE");

        // Starts true and is cleared only when the list is empty after what-if analysis and
        // validation.
        boolean foundStatsview = true;

        /*
        * Set default sample rate
        */
        if (statsviewList != null)
        {
            // Every view gets the configured sampling rate before any pruning, so
            // pruneStatsviewSampleRate starts from the same default for all views; each element
            // must be a WSVAViewImpl or the cast throws ClassCastException.
            for (WSVAView sv : statsviewList)
            {
                ((WSVAViewImpl) sv).setSampleRate(config.getSamplingRate());
            }
        }

        if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                       "Execute the Statsview advisor optimize Statsview method");

        /*
         * Only traced; processing goes on even when the model parameters are null
         */
        if (tamInfo == null)
        {
            // Only traced; processing goes on even when the model parameters are null.
            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                          "Issues with model parameters being null");
        }

        // Both the connection and the statsview list must be non-null for any pruning; if either
        // is missing the method skips straight to the final trace and returns false without ending
        // the "WSVA_LUW_STATSVIEW_PRUNE" performance job.
        if (conn != null && statsviewList != null)
        {
            if(WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "optimizeStatsviews", "Obtain statsview select estimated optimizer cost to set scalefacctors for changing estimated runstats");
            // Costs are obtained before the per-table counts and pruning steps that follow.
            obtainAllStatsviewTotalCosts();

            /*
             * Setup the map that counts the number of statsviews per table
             */
            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                          "Setup the map that counts the number of statsviews per table");

            // Per-table counts are built from the list as it stands now; the split prune runs
            // after this.
            setUpSViewsPerTable();

              
            if(WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor","optimizeStatsviews","Run the prune of the statsview list based on splitting");
            
            
            /*
             * Run prune of the list
             */
            pruneStatsviewSplit();
            
            // Trace-only dump of each view's join ids after the split prune; the strings are built
            // even when tracing is off.
            for (WAQTMart m:statsviewList)
            {
                if (WSVATraceLogger.isTraceEnabled())
                    WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                              "After reduceStatsviews Print out join ids for Statsview " + m.getName());

                // Join ids are joined with a leading space, e.g. ids 3 and 7 give " 3 7"; an empty
                // id list gives "".
                String joinStr = "";
                for (Integer jid:m.getJoinIDList())
                {
                    joinStr = joinStr + " " + jid;
                }
                if (WSVATraceLogger.isTraceEnabled())
                    WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                              "Print out join ids " + joinStr);

                joinStr = "";
                for (Integer jid:m.getJoinIDListNotInMart())
                {
                    joinStr = joinStr + " " + jid;
                }
                if (WSVATraceLogger.isTraceEnabled())
                    WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                              "Print out not in Statsview join ids " + joinStr);

            }

            if (WSVATraceLogger.isTraceEnabled())
	            WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "optimizeStatsviews",
	                                      "Run the prune of the statsview list based on sample rate");

            pruneStatsviewSampleRate();

            
            
            
            // Same join-id dump, taken after the sample-rate prune.
            for (WAQTMart m:statsviewList)
            {
                if (WSVATraceLogger.isTraceEnabled())
                    WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                              "After reduceStatsviews Print out join ids for Statsview " + m.getName());

                String joinStr = "";
                for (Integer jid:m.getJoinIDList())
                {
                    joinStr = joinStr + " " + jid;
                }
                if (WSVATraceLogger.isTraceEnabled())
                    WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                              "Print out join ids " + joinStr);

                joinStr = "";
                for (Integer jid:m.getJoinIDListNotInMart())
                {
                    joinStr = joinStr + " " + jid;
                }
                if (WSVATraceLogger.isTraceEnabled())
                    WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                              "Print out not in Statsview join ids " + joinStr);

            }

            /*
             * Setup the map that counts the number of statsviews per table
             */
            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                          "Setup the map that counts the number of statsviews per table 2");

            // The earlier split and sample-rate prunes may have removed or changed views, so the
            // per-table counts are rebuilt before the column prune uses them.
            setUpSViewsPerTable();
            
            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                          "Run the prune of the statsview list based on column splitting");

            pruneStatsviewColumns();
            
            // Same join-id dump, taken after the column prune.
            for (WAQTMart m:statsviewList)
            {
                if (WSVATraceLogger.isTraceEnabled())
                    WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                              "After reduceStatsviews Print out join ids for Statsview " + m.getName());

                String joinStr = "";
                for (Integer jid:m.getJoinIDList())
                {
                    joinStr = joinStr + " " + jid;
                }
                if (WSVATraceLogger.isTraceEnabled())
                    WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                              "Print out join ids " + joinStr);

                joinStr = "";
                for (Integer jid:m.getJoinIDListNotInMart())
                {
                    joinStr = joinStr + " " + jid;
                }
                if (WSVATraceLogger.isTraceEnabled())
                    WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                              "Print out not in Statsview join ids " + joinStr);

            }
            
            // What-if analysis runs only on the list left after all three prunes and needs the
            // workload to be a WorkloadLUWImpl; the cast throws otherwise.
            WSVAWhatIfAnalysis whatIf = new WSVAWhatIfAnalysis(conn, config.getStatsViewCreator(), explainTableSchema, (WorkloadLUWImpl)workload,this);
            whatIf.analyze();
            // Validation follows the what-if analysis, and the emptiness check below sees the list
            // it leaves.
            validateAllStatsviews(false);
            
            if (statsviewList.isEmpty())
            {
                // recommendation is empty, no statsviews will be recommend, return
                foundStatsview = false;
            }

            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                          "Finished optimize Statsview execution");

            // The performance job is ended only on this path.
            PerformanceTracer.atomJobEnd("WSVA_LUW_STATSVIEW_PRUNE");

            return foundStatsview;
        }

        if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                      "Issues with parameters being null");

        // Only a null list records an empty-recommendation reason; a null connection with a
        // non-null list returns false with no reason set.
        if (statsviewList == null)
        {
            WAQTEmptyRecommendation.setReason(1);
        }
        return false;
    }

    /**
     * Get all recommended statsviews
     * @return the list of Statsviews
     */
    @Override
    public List<WSVAView> getViews()
    {
        // Returns the live internal list, not a copy; it may be null before views are set.
        return statsviewList;
    }

    public LinkedList <WSVAView> getViewsLinkedList()
    {
        // Same live list as getViews, typed as LinkedList for callers that need it.
        return statsviewList;
    }
    
    public WorkloadJoinAnalyzer getWorklaodJoinInfo()
    {
        return joinInfo;
    }
    
    /**
     * Swaps direction codes 1 and 2 when matchOrder is 2, e.g. (1, 2) gives 2 and (2, 2) gives 1;
     * any other direction or match order is returned unchanged.
     */
    private int determineDirection(int inputDir, int matchOrder)
    {
        int outputDir = inputDir;
        if (matchOrder == 2)
        {
            if (inputDir == 1) 
            {
                outputDir = 2;
            }
            else if (inputDir == 2)
            {
                outputDir = 1;
            }
        }
        return outputDir;
    }

}
