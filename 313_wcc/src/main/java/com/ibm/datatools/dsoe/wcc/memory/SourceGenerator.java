package com.ibm.datatools.dsoe.wcc.memory;

import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.wcc.MonitorStatusType;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.impl.SourceImpl;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;

/**
 * To generate the Source instance.
 *
 */
public class SourceGenerator {

    /**
     * Generate method
     * 
     * @param filter
     *            Filter object the source is built from.
     * @param workload
     *            WorkloadImpl type. Workload the source belongs to.
     * @return SourceImpl
     * @throws DataAccessException
     *             if error is occurred
     * @throws IllegalArgumentException
     *             if error is occurred
     * @throws DuplicateNameException
     *             if error is occurred
     * 
     */
    public static final SourceImpl generate(Filter filter, WorkloadImpl workload)
            throws DataAccessException, IllegalArgumentException, DuplicateNameException {
        // Label passed to the log and trace calls only; it has no effect on the returned source.
        String methodName = "generate(Filter filter, WorkloadImpl workload)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
            WCCConst.entryLogTrace(className, methodName,
                    "starts to generate a source " + filter.getName() + " with user input information");
        }
        // The filter's type is turned into a SourceType and then into the int code that
        // SourceFactory.create takes, so the class of the created source follows the filter's
        // type.
        int type = SourceType.getSourceType(filter.getType()).toInt();
        SourceImpl source = SourceFactory.create(type);

        // The name and description come from the filter itself, and the filter object is stored on
        // the source as well.
        source.setAttributes(workload, filter.getName(), filter.getDescription(), filter);
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
            WCCConst.exitLogTrace(className, methodName,
                    "succeeds to generate a source " + filter.getName() + " with user input information");
        }
        return source;

    }

    /**
     * Generate method.
     * 
     * @param type
     *            SourceType type.
     * @param id
     *            int type. Source Id.
     * @param name
     *            Source name.
     * @param description
     *            Source description.
     * @param filter
     *            Filter object.
     * @param workload
     *            WorkloadImpl Type. Workload object.
     * @param queryCount
     *            int type .query count.
     * @param srcStatus
     *            WorkloadStatusType
     * @param consolidationStatus
     *            WorkloadStatusType
     * @param monitorStatus
     *            MonitorStatusType
     * @param profileId
     *            int type; only valid for MON-PRO Source
     * @param isMonitorEnabled
     *            String type; monitor enabled flag.
     * @return SourceImpl Object.
     *
     */
    public static final SourceImpl generate(int type, int id, String name, String description, Filter filter, WorkloadImpl workload,
            int queryCount, WorkloadStatusType srcStatus, WorkloadStatusType consolidationStatus, MonitorStatusType monitorStatus,
            int profileId, String isMonitorEnabled) {
        String methodName = "generate(int type, int id, String name,"
                + "String description, Filter filter, WorkloadImpl workload,"
                + "int queryCount, WorkloadStatusType srcStatus,"
                + "WorkloadStatusType consolidationStatus, boolean profileEnabled,int profileId)";
        // workload.getName() is read only when tracing is on.
        if (WCCConst.isTraceEnabled()) {
            WCCConst.entryTraceOnly(
                    className, methodName, "starts to generate source " + name + " for workload " + workload.getName());
        }

        // The caller supplies the int type code directly, and the same value goes to both the
        // factory and setAttributes, so the created class and the stored type agree.
        SourceImpl source = SourceFactory.create(type);
        source.setAttributes(id, name, description, filter, type, workload, queryCount, srcStatus, consolidationStatus,
                monitorStatus, profileId, isMonitorEnabled);
        if (WCCConst.isTraceEnabled()) {
            WCCConst.exitTraceOnly(
                    className, methodName, "succeeds to generate source " + name + " for workload " + workload.getName());
        }
        return source;
    }

    /**
     * Class label passed to every log and trace call in this class.
     */
    private static String className = "com.ibm.datatools.dsoe.dc.wcc.memory.SourceGenerator";
}
