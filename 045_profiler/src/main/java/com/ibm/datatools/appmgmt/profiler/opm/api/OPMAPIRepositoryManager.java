/*
 * Declares the profile-based repository API: checks on the repository, listing of monitored
 * databases, reading of timeframes, and export of data to an output stream for a time range,
 * schema and application. The nested AggregationInterval is its own enum, so it is a different
 * type from OPMRepositoryManager.AggregationInterval even though it has the same constants.
 */
package com.ibm.datatools.appmgmt.profiler.opm.api;

import com.ibm.datatools.appmgmt.common.all.MetadataException;

import java.io.OutputStream;
import java.util.Calendar;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public interface OPMAPIRepositoryManager {
    // OPM APIs
    public boolean isValidEIRepository() throws MetadataException;
    public boolean isOPMRepository() throws MetadataException;
    public boolean isCompatible() throws MetadataException;
    public boolean isEIActivated() throws MetadataException;
    public boolean isEISupported(OPMMonitoredDatabase opmMonitoredDatabase) throws MetadataException;
    public List<OPMMonitoredDatabase> getMonitoredDatabases() throws MetadataException;
    /**
     * The four caller-supplied lists are output parameters that the implementation fills in, not
     * inputs.
     */
    public void getTimeframes(OPMMonitoredDatabase db, List<Calendar> earliestTimes, List<Calendar> latestTimes, List<Calendar> startTimes, List<Calendar> endTimes) throws MetadataException;
    public long createEPDData ( OPMMonitoredDatabase db, OutputStream fh, AggregationInterval maxInterval, Calendar startTime, Calendar endTime, String schemaName, String applicationName, IProgressMonitor monitor, boolean uploadedJoinedTreeFile) throws MetadataException;
    public long createEPDData(List<String> extractedPlans, OPMMonitoredDatabase db, OutputStream fh, AggregationInterval maxInterval, Calendar startTime, Calendar endTime, String schemaName, String applicationName, IProgressMonitor monitor, boolean uploadedJoinedTreeFile) throws MetadataException;
    public String getVersion();
    public String getCauseErrorMessage(MetadataException me);
    public static enum AggregationInterval { _1Min, _15Min, _1Hr, _1Day };
}
