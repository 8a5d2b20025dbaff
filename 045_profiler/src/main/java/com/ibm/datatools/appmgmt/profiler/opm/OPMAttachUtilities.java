package com.ibm.datatools.appmgmt.profiler.opm;

import com.ibm.datatools.appmgmt.profiler.finder.MatchStatistics;
import com.ibm.datatools.appmgmt.profiler.finder.SQLInfoIndex;
import com.ibm.datatools.appmgmt.profiler.opm.api.OPMPerformanceData;
import com.ibm.datatools.appmgmt.common.all.MetadataException;

import java.io.PrintWriter;
import java.util.Map;

/**
 * Utility class for attaching OPM data to an application model.
 *
 */
public class OPMAttachUtilities  {
    /**
     * Method for attaching OPM data to an already created application model.
     * @param projectName - name of the project where the metadata model is defined.
     * @param data - map of data to attach
     * @param index - the index of query in the model.
     * @param runId - a unique set of data to attach to this run of metadata profiling. 
     * @param requireExactMatch - if true, then the full information about the opm data is required to perfectly match out the app model.
     * @param debugInfo - stream to debug information about how and where performance data was attached.
     * @throws MetadataException - thrown if there is a problem accessing or saving metadata
     * @return always null; no data is attached.
     */
    public static MatchStatistics attachPerformanceInfo(String projectName, Map<OPMPerformanceDataKey, OPMPerformanceData> data, 
                                                        SQLInfoIndex index, 
                                                        Object runId,                                                        
                                                        boolean requireExactMatch, 
                                                        PrintWriter debugInfo) throws MetadataException  {
        // Callers must handle a null result.
        return null;
    }
}
